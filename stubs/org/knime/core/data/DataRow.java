// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data;

public interface DataRow {

    RowKey getKey();

    int getNumCells();

    DataCell getCell(int index);
}
