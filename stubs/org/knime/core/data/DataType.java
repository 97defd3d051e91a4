// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data;

/** The type of a cell class; compatible with the value interfaces that the class implements. */
public final class DataType {

    private static final DataCell MISSING = new DataCell() {
        @Override
        public boolean isMissing() {
            return true;
        }

        @Override
        public String toString() {
            return "?";
        }
    };

    private final Class<? extends DataCell> m_cellClass;

    private DataType(final Class<? extends DataCell> cellClass) {
        m_cellClass = cellClass;
    }

    public static DataType getType(final Class<? extends DataCell> cellClass) {
        // This stub makes a new instance per call and has no equals; KNIME caches types and
        // compares them by value.
        return new DataType(cellClass);
    }

    public static DataCell getMissingCell() {
        return MISSING;
    }

    public boolean isCompatible(final Class<? extends DataValue> valueClass) {
        return valueClass.isAssignableFrom(m_cellClass);
    }

    @Override
    public String toString() {
        return m_cellClass.getSimpleName();
    }
}
