// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

import java.io.File;
import java.io.IOException;

import org.knime.core.data.DataTableSpec;

/** What a node does; {@link Node} calls it as the platform would. */
public abstract class NodeModel {

    private String m_warningMessage;

    /** Every node of this plug-in has one table in and one out, so the counts are not kept. */
    protected NodeModel(final int nrInDataPorts, final int nrOutDataPorts) {
    }

    protected void setWarningMessage(final String warningMessage) {
        m_warningMessage = warningMessage;
    }

    String getWarningMessage() {
        return m_warningMessage;
    }

    protected abstract BufferedDataTable[] execute(BufferedDataTable[] inData, ExecutionContext exec)
            throws Exception;

    protected abstract DataTableSpec[] configure(DataTableSpec[] inSpecs) throws InvalidSettingsException;

    protected abstract void reset();

    protected abstract void saveSettingsTo(NodeSettingsWO settings);

    protected abstract void validateSettings(NodeSettingsRO settings) throws InvalidSettingsException;

    protected abstract void loadValidatedSettingsFrom(NodeSettingsRO settings) throws InvalidSettingsException;

    protected abstract void loadInternals(File internDir, ExecutionMonitor exec)
            throws IOException, CanceledExecutionException;

    protected abstract void saveInternals(File internDir, ExecutionMonitor exec)
            throws IOException, CanceledExecutionException;
}
