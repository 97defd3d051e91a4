// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node.defaultnodesettings;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import org.knime.core.data.DataTableSpec;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;

/** A Swing widget bound to one settings model. */
public abstract class DialogComponent {

    private final JPanel m_panel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    private final SettingsModel m_model;

    DialogComponent(final SettingsModel model) {
        m_model = model;
    }

    JPanel getComponentPanel() {
        return m_panel;
    }

    /** Shows the model's value, given the input specs. */
    abstract void updateComponent(DataTableSpec[] specs);

    /** Puts the widget's value into the model. */
    abstract void updateModel();

    void loadSettingsFrom(final NodeSettingsRO settings, final DataTableSpec[] specs)
            throws InvalidSettingsException {
        m_model.loadSettingsFrom(settings);
        updateComponent(specs);
    }

    void saveSettingsTo(final NodeSettingsWO settings) {
        updateModel();
        m_model.saveSettingsTo(settings);
    }
}
