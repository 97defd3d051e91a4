package ws.alnodex.nodes.extraction.date;

import org.knime.core.data.StringValue;
import org.knime.core.node.defaultnodesettings.DefaultNodeSettingsPane;
import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.DialogComponentColumnNameSelection;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * Dialog for the alnodex date extractor. Allows to choose the input column.
 * 
 */
public class DateExtractorNodeDialog extends DefaultNodeSettingsPane {

	/**
	 * Constructor of the dialog element.
	 */
	protected DateExtractorNodeDialog() {
		// Only columns compatible with StringValue are offered, and the chosen name is stored
		// under the model's column key.
		addDialogComponent(new DialogComponentColumnNameSelection(
				createSettingsColumnName(), "Input", 0, StringValue.class));

		addDialogComponent(new DialogComponentBoolean(
				createSettingsFormatColumn(),
				"Append a column with the parse pattern"));
	}

	/**
	 * Creates the settings model for the column name.
	 * 
	 * @return Settings model for the column name.
	 */
	static SettingsModelString createSettingsColumnName() {
		// The null default means no column is chosen until the user picks one or configure guesses
		// one.
		return new SettingsModelString(DateExtractorNodeModel.CFGKEY_COLUMN_NAME, null);
	}

	/**
	 * Off by default; when on, the model adds a third Format column with the parse pattern.
	 */
	static SettingsModelBoolean createSettingsFormatColumn() {
		return new SettingsModelBoolean(
				DateExtractorNodeModel.CFGKEY_FORMAT_COLUMN, false);
	}

}
