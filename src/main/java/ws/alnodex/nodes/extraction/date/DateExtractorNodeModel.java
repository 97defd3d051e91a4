package ws.alnodex.nodes.extraction.date;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.DataType;
import org.knime.core.data.RowKey;
import org.knime.core.data.StringValue;
import org.knime.core.data.date.DateAndTimeCell;
import org.knime.core.data.def.DefaultRow;
import org.knime.core.data.def.StringCell;
import org.knime.core.node.BufferedDataContainer;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.CanceledExecutionException;
import org.knime.core.node.ExecutionContext;
import org.knime.core.node.ExecutionMonitor;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeLogger;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.knime.ext.textprocessing.data.DocumentValue;

import ws.alnodex.helper.date.DateExactness;
import ws.alnodex.helper.date.DateParser;
import ws.alnodex.helper.date.ExtractedDate;
import ws.alnodex.nodes.helper.AlnodexKnimeHelper;

/**
 * This is the model implementation of date extractor. The wrapping of the alnodex date parser.
 * 
 */
public class DateExtractorNodeModel extends NodeModel {

	private static final NodeLogger logger = NodeLogger
			.getLogger(DateExtractorNodeModel.class);

	/** Input column name as key for the dialog. */
	static final String CFGKEY_COLUMN_NAME = "inputColumnName";

	/**
	 * Settings key for the optional Format column. If the entry is absent, loading ignores it and
	 * keeps the current value.
	 */
	static final String CFGKEY_FORMAT_COLUMN = "appendFormatColumn";

	/**
	 * Built by the dialog's factories so the key and default match what the dialog writes.
	 */
	private final SettingsModelString settingColumnName = DateExtractorNodeDialog
			.createSettingsColumnName();

	private final SettingsModelBoolean settingAppendFormat = DateExtractorNodeDialog
			.createSettingsFormatColumn();

	/**
	 * Constructor with one data in and one data out port.
	 */
	protected DateExtractorNodeModel() {
		// One input port holds the text column. One output port gets one row per extracted date.
		super(1, 1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BufferedDataTable[] execute(final BufferedDataTable[] inData,
			final ExecutionContext exec) throws Exception {
		// Initialize the output data container
		BufferedDataContainer buf = exec.createDataContainer(createOutputSpec());

		// Initialize the helping values for progression tracking
		long inRowCount = inData[0].size();
		long inRowIndex = 0;
		// Output row keys are counted apart from input rows, because one input row can give zero
		// or several dates. Inputs giving 2, 0 and 1 dates get keys 0, 1 and 2.
		long outRowIndex = 0;

		// Get the integer index of the column to process
		int inputColumnIndex = inData[0].getSpec().findColumnIndex(
				settingColumnName.getStringValue());
		// Relies on configure having stored a column name that exists in the input spec.
		assert inputColumnIndex > -1;

		// for each row of the input table
		for (DataRow inRow : inData[0]) {
			DataCell cell = inRow.getCell(inputColumnIndex);

			// Missing cells add no output row but still count as a processed row.
			if (cell.isMissing()) {
				logger.debug("Ignoring missing cell (" + inRow.getKey() + ")");
				exec.checkCanceled();
				inRowIndex++;
				continue;
			}
			String text = getText(cell);
			// Each date becomes its own row repeating the full source text. An empty list adds no
			// row.
			List<ExtractedDate> extractedDates = DateParser.findDates(text);

			for (ExtractedDate extractedDate : extractedDates) {
				// created the new row for the output
				logger.debug("Extracted " + extractedDate + " from '" + text
						+ "'.");
				// The cell count must match createOutputSpec, which reads the same flag to add the
				// Format column.
				DataCell[] cells = new DataCell[settingAppendFormat
						.getBooleanValue() ? 3 : 2];
				cells[0] = new StringCell(text);
				cells[1] = createDateAndTimeCell(extractedDate);
				if (settingAppendFormat.getBooleanValue()) {
					cells[2] = new StringCell(extractedDate.getFormat());
				}
				// set the cell in the row
				buf.addRowToTable(new DefaultRow(RowKey.createRowKey(outRowIndex++),
						cells));
			}
			// enable to cancel the processing if requested by the user
			exec.checkCanceled();
			// Uses the index before the increment, so this reports rows finished before the
			// current one.
			exec.setProgress((double) inRowIndex / inRowCount,
					"Date Extracted for " + (inRowIndex + 1));
			inRowIndex++;
		}

		// create the output port with the above filled data container
		buf.close();
		return new BufferedDataTable[] { buf.getTable() };
	}

	/**
	 * Maps a date to a DateAndTimeCell. A null date, or one not exact to the day, gives a missing
	 * cell.
	 */
	private DataCell createDateAndTimeCell(ExtractedDate extractedDate) {
		if (extractedDate == null) {
			return DataType.getMissingCell();
		}

		// field indices of ExtractedDate: 1 year, 2 month, 3 day, 4 hour,
		// 5 minute, 6 second
		int year = extractedDate.get(1);
		// The cell constructor takes 0-based months, so a parsed month of 3 is passed as 2.
		int month = extractedDate.get(2) - 1;
		int dayOfMonth = extractedDate.get(3);

		// Time fields are read only when exactness reaches seconds. A date exact to the day gets a
		// date-only cell.
		if (extractedDate.getExactness().provides(DateExactness.SECOND)) {
			int hourOfDay = extractedDate.get(4);
			int minute = extractedDate.get(5);
			int second = extractedDate.get(6);
			return new DateAndTimeCell(year, month, dayOfMonth, hourOfDay,
					minute, second);
		} else if (extractedDate.getExactness().provides(DateExactness.DAY)) {
			return new DateAndTimeCell(year, month, dayOfMonth);
		}
		// Dates not exact to the day cannot fill a date cell.
		return DataType.getMissingCell();
	}

	/**
	 * Document cells give their full text and string cells give their value. Any other type
	 * throws.
	 */
	private String getText(DataCell cell) {
		String text;
		DataType cellType = cell.getType();
		if (cellType.isCompatible(DocumentValue.class)) {
			text = ((DocumentValue) cell).getDocument().getText();
		} else if (cellType.isCompatible(StringValue.class)) {
			text = ((StringValue) cell).getStringValue();
		} else {
			throw new IllegalArgumentException(
					"Column type incompatible: " + cellType.toString());
		}
		return text;
	}

	/**
	 * Creates the output specification.
	 * 
	 * @return The specification with the document and date columns, plus the format column if enabled.
	 */
	private DataTableSpec createOutputSpec() {
		// This layout must match the cell arrays filled in execute.
		DataColumnSpec[] allColSpecs = new DataColumnSpec[settingAppendFormat
				.getBooleanValue() ? 3 : 2];

		allColSpecs[0] = new DataColumnSpecCreator("Document", StringCell.TYPE)
				.createSpec();
		allColSpecs[1] = new DataColumnSpecCreator("Date",
				DateAndTimeCell.TYPE).createSpec();
		if (settingAppendFormat.getBooleanValue()) {
			allColSpecs[2] = new DataColumnSpecCreator("Format",
					StringCell.TYPE).createSpec();
		}

		return new DataTableSpec(allColSpecs);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void reset() {
		// has nothing to do here
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected DataTableSpec[] configure(final DataTableSpec[] inSpecs)
			throws InvalidSettingsException {
		DataTableSpec inSpec = inSpecs[0];

		// the user settings must match the input table
		DataColumnSpec columnSpec = AlnodexKnimeHelper.getColumn(inSpec,
				settingColumnName.getStringValue(), StringValue.class);
		// if the input column is invalid (no match between user settings and
		// input table), try to find an
		// input column name by its self
		if (columnSpec == null) {
			// Reached when the stored column is absent or not string-compatible. Storing the
			// guessed name makes execute read the same column.
			columnSpec = AlnodexKnimeHelper.guessColumn(inSpec, StringValue.class);
			String columnName = columnSpec.getName();

			super.setWarningMessage("Guessing input column: " + columnName);
			settingColumnName.setStringValue(columnName);
		}

		return new DataTableSpec[] { createOutputSpec() };
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void saveSettingsTo(final NodeSettingsWO settings) {
		settingColumnName.saveSettingsTo(settings);
		settingAppendFormat.saveSettingsTo(settings);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void loadValidatedSettingsFrom(final NodeSettingsRO settings)
			throws InvalidSettingsException {
		settingColumnName.loadSettingsFrom(settings);
		try {
			// The format flag may be absent from stored settings. In that case the model keeps its
			// current value.
			settingAppendFormat.loadSettingsFrom(settings);
		} catch (InvalidSettingsException e) {
			// do nothing
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void validateSettings(final NodeSettingsRO settings)
			throws InvalidSettingsException {
		settingColumnName.validateSettings(settings);
		try {
			// Matches the load above: an absent format flag does not make the settings invalid.
			settingAppendFormat.validateSettings(settings);
		} catch (InvalidSettingsException e) {
			// do nothing
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void loadInternals(final File internDir,
			final ExecutionMonitor exec) throws IOException,
			CanceledExecutionException {
		// has nothing to do here
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void saveInternals(final File internDir,
			final ExecutionMonitor exec) throws IOException,
			CanceledExecutionException {
		// has nothing to do here
	}

}
