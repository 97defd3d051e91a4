// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

public interface NodeSettingsWO {

    void addString(String key, String value);
}
