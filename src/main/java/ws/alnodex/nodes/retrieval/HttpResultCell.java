/*
 * Wraps one HttpResult as a table cell; getHttpResult returns the very object passed to the
 * constructor.
 */
package ws.alnodex.nodes.retrieval;

import org.knime.core.data.DataCell;

import ws.alnodex.retrieval.HttpResult;

/**
 * <p>
 * The cell that carries an {@link HttpResult} in a table.
 * </p>
 * 
 */
public class HttpResultCell extends DataCell implements HttpResultValue {

    private final HttpResult httpResult;

    public HttpResultCell(HttpResult httpResult) {
        this.httpResult = httpResult;
    }

    @Override
    public HttpResult getHttpResult() {
        return httpResult;
    }

}
