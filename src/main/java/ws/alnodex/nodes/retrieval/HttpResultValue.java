/*
 * Lets table code read an HttpResult from any cell that carries one.
 */
package ws.alnodex.nodes.retrieval;

import org.knime.core.data.DataValue;

import ws.alnodex.retrieval.HttpResult;

/**
 * <p>
 * A value holding an {@link HttpResult}.
 * </p>
 * 
 */
public interface HttpResultValue extends DataValue {

    HttpResult getHttpResult();

}
