// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node.defaultnodesettings;

import org.knime.core.node.InvalidSettingsException;

public class SettingsModelBoolean extends SettingsModel {

    public SettingsModelBoolean(final String configName, final boolean defaultValue) {
        // Stores the value as a string; the platform's model keeps and saves a boolean.
        super(configName, String.valueOf(defaultValue));
    }

    public boolean getBooleanValue() {
        return Boolean.parseBoolean(getValue());
    }

    public void setBooleanValue(final boolean value) {
        setValue(String.valueOf(value));
    }

    @Override
    String check(final String key, final String value) throws InvalidSettingsException {
        if (!"true".equals(value) && !"false".equals(value)) {
            throw new InvalidSettingsException("Setting " + key + " is true or false, not " + value);
        }
        return value;
    }
}
