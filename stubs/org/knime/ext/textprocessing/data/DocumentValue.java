// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.data;

import org.knime.core.data.DataValue;

public interface DocumentValue extends DataValue {

    Document getDocument();
}
