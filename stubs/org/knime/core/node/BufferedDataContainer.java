// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

import java.util.ArrayList;
import java.util.List;

import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;

/** Collects rows in memory; close() turns them into the table. */
public class BufferedDataContainer {

    private final DataTableSpec m_spec;

    private final List<DataRow> m_rows = new ArrayList<DataRow>();

    private BufferedDataTable m_table;

    BufferedDataContainer(final DataTableSpec spec) {
        m_spec = spec;
    }

    public void addRowToTable(final DataRow row) {
        if (row.getNumCells() != m_spec.getNumColumns()) {
            throw new IllegalArgumentException("Row " + row.getKey() + " has " + row.getNumCells()
                    + " cells, the table " + m_spec.getNumColumns() + " columns");
        }
        // Duplicate row keys pass here; KNIME's container rejects them.
        m_rows.add(row);
    }

    public void close() {
        m_table = new BufferedDataTable(m_spec, m_rows);
    }

    /** @return the table, once closed */
    public BufferedDataTable getTable() {
        // Gives null before close; KNIME throws IllegalStateException.
        return m_table;
    }
}
