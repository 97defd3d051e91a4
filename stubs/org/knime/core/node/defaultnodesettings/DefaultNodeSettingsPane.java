// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node.defaultnodesettings;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.knime.core.data.DataTableSpec;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;

/** A dialog that stacks its components from top to bottom. */
public class DefaultNodeSettingsPane extends NodeDialogPane {

    /**
     * One vertical panel holds every component; the platform's pane puts them under an Options tab
     * and also offers groups and more tabs.
     */
    private final JPanel m_panel = new JPanel();

    private final List<DialogComponent> m_components = new ArrayList<DialogComponent>();

    public DefaultNodeSettingsPane() {
        m_panel.setLayout(new BoxLayout(m_panel, BoxLayout.Y_AXIS));
    }

    public final void addDialogComponent(final DialogComponent component) {
        m_components.add(component);
        m_panel.add(component.getComponentPanel());
    }

    @Override
    protected JPanel getPanel() {
        return m_panel;
    }

    @Override
    protected void loadSettingsFrom(final NodeSettingsRO settings, final DataTableSpec[] specs)
            throws InvalidSettingsException {
        for (DialogComponent component : m_components) {
            component.loadSettingsFrom(settings, specs);
        }
    }

    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {
        for (DialogComponent component : m_components) {
            component.saveSettingsTo(settings);
        }
    }
}
