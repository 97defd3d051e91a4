// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.util;

import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.RowKey;
import org.knime.core.data.def.DefaultRow;
import org.knime.core.node.BufferedDataContainer;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.ExecutionContext;
import org.knime.ext.textprocessing.data.Document;
import org.knime.ext.textprocessing.data.DocumentBlobCell;

/** Builds tables of one document column. */
public class DocumentDataTableBuilder {

    private BufferedDataContainer m_container;

    private long m_rowIndex;

    public DataTableSpec createDataTableSpec() {
        return new DataTableSpec(new DataColumnSpecCreator("Document", DocumentBlobCell.TYPE).createSpec());
    }

    public void openDataTable(final ExecutionContext exec) {
        m_container = exec.createDataContainer(createDataTableSpec());
        m_rowIndex = 0;
    }

    public void addDocument(final Document document) {
        m_container.addRowToTable(new DefaultRow(RowKey.createRowKey(m_rowIndex++), new DocumentBlobCell(document)));
    }

    public BufferedDataTable getAndCloseDataTable() {
        m_container.close();
        return m_container.getTable();
    }
}
