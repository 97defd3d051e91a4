// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

import java.util.Iterator;
import java.util.List;

import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.container.CloseableRowIterator;

public class BufferedDataTable implements Iterable<DataRow> {

    private final DataTableSpec m_spec;

    /**
     * Rows stay in this in-memory list; the platform's table can buffer them to disk.
     */
    private final List<DataRow> m_rows;

    BufferedDataTable(final DataTableSpec spec, final List<DataRow> rows) {
        m_spec = spec;
        m_rows = rows;
    }

    public long size() {
        return m_rows.size();
    }

    public int getRowCount() {
        return m_rows.size();
    }

    public DataTableSpec getSpec() {
        return m_spec;
    }

    public DataTableSpec getDataTableSpec() {
        return m_spec;
    }

    @Override
    public CloseableRowIterator iterator() {
        final Iterator<DataRow> rows = m_rows.iterator();
        return new CloseableRowIterator() {
            @Override
            public boolean hasNext() {
                return rows.hasNext();
            }

            @Override
            public DataRow next() {
                return rows.next();
            }
        };
    }
}
