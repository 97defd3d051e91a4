// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data;

public final class RowKey {

    private final String m_id;

    private RowKey(final String id) {
        m_id = id;
    }

    public static RowKey createRowKey(final long index) {
        return new RowKey("Row" + index);
    }

    @Override
    public String toString() {
        return m_id;
    }
}
