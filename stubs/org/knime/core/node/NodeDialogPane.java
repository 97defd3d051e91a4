// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

import javax.swing.JPanel;

import org.knime.core.data.DataTableSpec;

/** A node's dialog: filled from the node's settings and input specs; OK saves its settings. */
public abstract class NodeDialogPane {

    protected abstract JPanel getPanel();

    protected abstract void loadSettingsFrom(NodeSettingsRO settings, DataTableSpec[] specs)
            throws InvalidSettingsException;

    protected abstract void saveSettingsTo(NodeSettingsWO settings) throws InvalidSettingsException;
}
