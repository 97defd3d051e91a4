// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node.defaultnodesettings;

import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.knime.core.data.DataTableSpec;

/** A combo box of strings. */
public class DialogComponentStringSelection extends DialogComponent {

    private final SettingsModelString m_model;

    final JComboBox<String> m_comboBox = new JComboBox<String>();

    public DialogComponentStringSelection(final SettingsModelString model, final String label,
            final Collection<String> list) {
        super(model);
        m_model = model;
        // An empty list gives an empty box in this stub; KNIME's component rejects an empty list.
        for (String item : list) {
            m_comboBox.addItem(item);
        }
        getComponentPanel().add(new JLabel(label));
        getComponentPanel().add(m_comboBox);
    }

    /** Selects the model's value where it is listed, else keeps the first item. */
    @Override
    void updateComponent(final DataTableSpec[] specs) {
        if (m_model.getStringValue() != null) {
            m_comboBox.setSelectedItem(m_model.getStringValue());
        }
    }

    @Override
    void updateModel() {
        m_model.setStringValue((String)m_comboBox.getSelectedItem());
    }
}
