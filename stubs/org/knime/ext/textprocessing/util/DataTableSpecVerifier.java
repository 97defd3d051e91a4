// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.util;

import org.knime.core.data.DataTableSpec;
import org.knime.core.node.InvalidSettingsException;
import org.knime.ext.textprocessing.data.DocumentValue;

/** Finds the document column of a table spec. */
public class DataTableSpecVerifier {

    private int m_documentCellIndex = -1;

    public DataTableSpecVerifier(final DataTableSpec spec) {
        for (int i = spec.getNumColumns() - 1; i >= 0; i--) {
            if (spec.getColumnSpec(i).getType().isCompatible(DocumentValue.class)) {
                m_documentCellIndex = i;
            }
        }
    }

    /** @throws InvalidSettingsException if a document column must be there and is not */
    public void verifyDocumentCell(final boolean mustExist) throws InvalidSettingsException {
        if (mustExist && m_documentCellIndex < 0) {
            throw new InvalidSettingsException("The input table has no document column.");
        }
    }

    /** @return the index of the first document column, or -1 */
    public int getDocumentCellIndex() {
        return m_documentCellIndex;
    }
}
