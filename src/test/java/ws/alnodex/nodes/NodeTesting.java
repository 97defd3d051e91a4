/*
 * Builds single-column test tables and prints node output tables as tab-separated strings for
 * comparison.
 */
package ws.alnodex.nodes;

import java.util.ArrayList;
import java.util.List;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.RowKey;
import org.knime.core.data.def.DefaultRow;
import org.knime.core.node.BufferedDataContainer;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.ExecutionContext;

/**
 * Builds the one-column input tables of the node tests and reads their output.
 */
public final class NodeTesting {

    private NodeTesting() {
    }

    /** @return a table of one column of the given name, a row per cell */
    public static BufferedDataTable table(final String columnName, final DataCell... cells) {
        BufferedDataContainer container = new ExecutionContext().createDataContainer(
                new DataTableSpec(new DataColumnSpecCreator(columnName, cells[0].getType()).createSpec()));
        for (int i = 0; i < cells.length; i++) {
            // Row keys are built from the index, giving each row a distinct key.
            container.addRowToTable(new DefaultRow(RowKey.createRowKey(i), cells[i]));
        }
        // The container has to be closed before getTable hands out the table.
        container.close();
        return container.getTable();
    }

    /** @return each row's cells as printed, separated by tabs */
    public static List<String> rows(final BufferedDataTable table) {
        List<String> rows = new ArrayList<String>();
        for (DataRow row : table) {
            StringBuilder cells = new StringBuilder();
            for (int i = 0; i < row.getNumCells(); i++) {
                // Cells print through toString; a missing cell prints as ?, as the node tests
                // expect.
                cells.append(i > 0 ? "\t" : "").append(row.getCell(i));
            }
            rows.add(cells.toString());
        }
        return rows;
    }
}
