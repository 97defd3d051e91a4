// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

import java.util.LinkedHashMap;
import java.util.Map;

/** The settings of one node: values under their keys, null values included. */
public class NodeSettings implements NodeSettingsRO, NodeSettingsWO {

    /**
     * Strings only and no name; KNIME's NodeSettings takes a key and stores typed values.
     */
    private final Map<String, String> m_values = new LinkedHashMap<String, String>();

    @Override
    public void addString(final String key, final String value) {
        m_values.put(key, value);
    }

    @Override
    public String getString(final String key) throws InvalidSettingsException {
        if (!containsKey(key)) {
            throw new InvalidSettingsException("Setting " + key + " not found");
        }
        return m_values.get(key);
    }

    public boolean containsKey(final String key) {
        return m_values.containsKey(key);
    }
}
