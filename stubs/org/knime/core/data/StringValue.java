// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data;

public interface StringValue extends DataValue {

    String getStringValue();
}
