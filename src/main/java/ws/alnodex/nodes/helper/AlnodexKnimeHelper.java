/*
 * Locates the column a node reads: by its configured name and type, or else the first column of a
 * fitting type.
 */
package ws.alnodex.nodes.helper;

import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.DataValue;
import org.knime.core.node.InvalidSettingsException;

/**
 * Finds the input columns of the nodes.
 * 
 */
public class AlnodexKnimeHelper {

	private AlnodexKnimeHelper() {

	}

	/**
	 * Gives the named column if it exists and is compatible with one of the value classes, else
	 * null.
	 */
	@SafeVarargs
	public static DataColumnSpec getColumn(DataTableSpec spec, String columnName,
			Class<? extends DataValue>... valueClasses) {
		int index = spec.findColumnIndex(columnName);
		// A negative index means no column of that name; a column of the wrong type counts as
		// absent too, so callers can fall back to guessColumn.
		if (index < 0 || !isCompatible(spec.getColumnSpec(index), valueClasses)) {
			return null;
		}
		return spec.getColumnSpec(index);
	}

	/**
	 * Gives the first column compatible with one of the value classes.
	 * 
	 * @throws InvalidSettingsException if there is none
	 */
	@SafeVarargs
	public static DataColumnSpec guessColumn(DataTableSpec spec,
			Class<? extends DataValue>... valueClasses) throws InvalidSettingsException {
		// Columns are tried in table order, so the leftmost compatible one is chosen.
		for (DataColumnSpec columnSpec : spec) {
			if (isCompatible(columnSpec, valueClasses)) {
				return columnSpec;
			}
		}
		throw new InvalidSettingsException("No input column of a compatible type");
	}

	private static boolean isCompatible(DataColumnSpec columnSpec,
			Class<? extends DataValue>[] valueClasses) {
		// With no value classes given, nothing is compatible.
		for (Class<? extends DataValue> valueClass : valueClasses) {
			if (columnSpec.getType().isCompatible(valueClass)) {
				return true;
			}
		}
		return false;
	}

}
