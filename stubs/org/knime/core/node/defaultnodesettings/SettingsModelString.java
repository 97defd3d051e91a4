// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node.defaultnodesettings;

public class SettingsModelString extends SettingsModel {

    public SettingsModelString(final String configName, final String defaultValue) {
        super(configName, defaultValue);
    }

    public String getStringValue() {
        return getValue();
    }

    public void setStringValue(final String value) {
        setValue(value);
    }
}
