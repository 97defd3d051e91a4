// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data;

/** One value of a row; cells print through toString. */
public abstract class DataCell {

    public boolean isMissing() {
        return false;
    }

    public DataType getType() {
        return DataType.getType(getClass());
    }
}
