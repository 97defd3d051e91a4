// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data;

import java.util.Arrays;
import java.util.Iterator;

/** The columns of a table, in order. */
public final class DataTableSpec implements Iterable<DataColumnSpec> {

    private final DataColumnSpec[] m_columns;

    public DataTableSpec(final DataColumnSpec... columns) {
        // Duplicate names pass here; KNIME's DataTableSpec rejects them with an
        // IllegalArgumentException.
        m_columns = columns.clone();
    }

    /** @return the index of the named column, or -1 where there is none */
    public int findColumnIndex(final String name) {
        for (int i = 0; i < m_columns.length; i++) {
            if (m_columns[i].getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public int getNumColumns() {
        return m_columns.length;
    }

    public DataColumnSpec getColumnSpec(final int index) {
        return m_columns[index];
    }

    @Override
    public Iterator<DataColumnSpec> iterator() {
        return Arrays.asList(m_columns).iterator();
    }
}
