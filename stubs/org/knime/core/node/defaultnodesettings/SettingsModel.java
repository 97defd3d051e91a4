// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node.defaultnodesettings;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;

/** One setting, saved, validated and loaded under its key. */
public abstract class SettingsModel {

    private final String m_key;

    /**
     * Every model keeps its value as a string and saves it with addString; KNIME's boolean model
     * saves a boolean instead.
     */
    private String m_value;

    SettingsModel(final String key, final String value) {
        m_key = key;
        m_value = value;
    }

    String getValue() {
        return m_value;
    }

    void setValue(final String value) {
        m_value = value;
    }

    /** @return the value, if this model takes it */
    String check(final String key, final String value) throws InvalidSettingsException {
        return value;
    }

    public void saveSettingsTo(final NodeSettingsWO settings) {
        settings.addString(m_key, m_value);
    }

    public void validateSettings(final NodeSettingsRO settings) throws InvalidSettingsException {
        check(m_key, settings.getString(m_key));
    }

    public void loadSettingsFrom(final NodeSettingsRO settings) throws InvalidSettingsException {
        m_value = check(m_key, settings.getString(m_key));
    }
}
