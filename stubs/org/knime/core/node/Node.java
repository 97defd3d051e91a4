// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

import javax.swing.JOptionPane;

import org.knime.core.data.DataTableSpec;

/**
 * Runs one node the way the platform does: the factory makes the model, settings pass through
 * saveSettingsTo, validateSettings and loadValidatedSettingsFrom, the dialog is optional, and a run
 * is configure, then execute.
 */
public final class Node {

    private final NodeFactory<? extends NodeModel> m_factory;

    private final NodeModel m_model;

    public Node(final NodeFactory<? extends NodeModel> factory) {
        m_factory = factory;
        m_model = factory.createNodeModel();
    }

    /** @return the model's current settings */
    public NodeSettings getSettings() {
        NodeSettings settings = new NodeSettings();
        m_model.saveSettingsTo(settings);
        return settings;
    }

    public void loadSettings(final NodeSettingsRO settings) throws InvalidSettingsException {
        m_model.validateSettings(settings);
        m_model.loadValidatedSettingsFrom(settings);
    }

    /** Opens the node's dialog, if it has one, on the input spec; OK hands its settings to the model. */
    public void openDialog(final DataTableSpec inSpec) throws InvalidSettingsException {
        if (!m_factory.hasDialog()) {
            return;
        }
        NodeDialogPane dialog = m_factory.createNodeDialogPane();
        dialog.loadSettingsFrom(getSettings(), new DataTableSpec[] {inSpec});
        if (JOptionPane.showConfirmDialog(null, dialog.getPanel(), m_factory.getClass().getSimpleName(),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            NodeSettings settings = new NodeSettings();
            dialog.saveSettingsTo(settings);
            loadSettings(settings);
        }
    }

    /** Configures the node on the table's spec, then executes it. */
    public BufferedDataTable execute(final BufferedDataTable in) throws Exception {
        m_model.setWarningMessage(null);
        m_model.configure(new DataTableSpec[] {in.getDataTableSpec()});
        return m_model.execute(new BufferedDataTable[] {in}, new ExecutionContext())[0];
    }

    /** @return the warning of the last run, or null */
    public String getWarningMessage() {
        return m_model.getWarningMessage();
    }
}
