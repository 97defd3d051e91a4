// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data.xml;

import org.knime.core.data.DataValue;
import org.w3c.dom.Document;

public interface XMLValue extends DataValue {

    Document getDocument();
}
