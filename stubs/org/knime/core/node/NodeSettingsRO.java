// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

public interface NodeSettingsRO {

    /** @throws InvalidSettingsException where the key is absent */
    String getString(String key) throws InvalidSettingsException;
}
