// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node.defaultnodesettings;

import javax.swing.JCheckBox;

import org.knime.core.data.DataTableSpec;

/** A check box. */
public class DialogComponentBoolean extends DialogComponent {

    private final SettingsModelBoolean m_model;

    private final JCheckBox m_checkBox;

    public DialogComponentBoolean(final SettingsModelBoolean model, final String label) {
        super(model);
        m_model = model;
        m_checkBox = new JCheckBox(label);
        getComponentPanel().add(m_checkBox);
    }

    @Override
    void updateComponent(final DataTableSpec[] specs) {
        m_checkBox.setSelected(m_model.getBooleanValue());
    }

    @Override
    void updateModel() {
        // Runs only on save; the platform's check box updates its model at each click.
        m_model.setBooleanValue(m_checkBox.isSelected());
    }
}
