/*
 * Parses HTML from a column of HTTP results or strings into DOM documents and writes each one as
 * an XML cell in a single-column output table. configure checks or guesses the input column and
 * stores its name in the setting that execute reads. execute turns each cell into a SAX input
 * source, parses it with one shared parser, optionally rewrites links as absolute URLs, and
 * serializes the DOM back to a string for the XML cell. Rows whose input is missing or whose
 * parsing or conversion fails are left out, so the output can have fewer rows than the input.
 */
package ws.alnodex.nodes.retrieval.parser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.DataType;
import org.knime.core.data.RowKey;
import org.knime.core.data.StringValue;
import org.knime.core.data.def.DefaultRow;
import org.knime.core.data.xml.XMLCell;
import org.knime.core.data.xml.XMLCellFactory;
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
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import ws.alnodex.helper.UrlHelper;
import ws.alnodex.helper.html.HtmlHelper;
import ws.alnodex.nodes.helper.AlnodexKnimeHelper;
import ws.alnodex.nodes.retrieval.HttpResultValue;
import ws.alnodex.retrieval.HttpResult;
import ws.alnodex.retrieval.parser.DocumentParser;
import ws.alnodex.retrieval.parser.NekoHtmlParser;
import ws.alnodex.retrieval.parser.ParserException;

/**
 * <p>
 * The <code>NekoHtmlParserNodeModel</code> parses an input document using the HTMLParser based on Neko.
 * </p>
 * 
 */
@Deprecated
public class NekoHtmlParserNodeModel extends NodeModel {

    private static final NodeLogger logger = NodeLogger.getLogger(NekoHtmlParserNodeModel.class);

    static final String CFGKEY_INPUT_COLUMN_NAME = "httpResultColumn";

    static final String CFGKEY_MAKE_ABSOLUTE_URLS = "settingAbsoluteUrls";

    static final boolean DEFAULT_MAKE_ABSOLUTE_URLS = true;
    
    /**
     * Settings come from the dialog's factory methods, so both use the same keys and defaults.
     */
    private final SettingsModelString settingColumnName = NekoHtmlParserNodeDialog.createSettingsColumnName();

    private final SettingsModelBoolean settingAbsoluteUrls = NekoHtmlParserNodeDialog.createSettingsAbsoluteUrls();

    /**
     * One parser instance serves every row of every execution.
     */
    private final DocumentParser parser = new NekoHtmlParser();

    protected NekoHtmlParserNodeModel() {
        super(1, 1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected BufferedDataTable[] execute(final BufferedDataTable[] inData, final ExecutionContext exec) throws Exception {

        BufferedDataTable inputTable = inData[0];
        BufferedDataContainer container = exec.createDataContainer(createOutputSpec());

        // Depends on configure having stored a valid column name; the assert only fires when
        // assertions are enabled.
        int inputColumnIndex = inData[0].getSpec().findColumnIndex(settingColumnName.getStringValue());
        assert inputColumnIndex > -1;

        // rowIndex counts input rows from 1 and is incremented before any skip, so log messages
        // and progress name the true input position; outRowIndex numbers only the rows actually
        // written.
        int rowIndex = 0;
        int outRowIndex = 0;
        
        for (DataRow row : inputTable) {
            rowIndex++;

            // get content from input; a missing cell drops the row like a parse failure
            DataCell inputCell = row.getCell(inputColumnIndex);
            if (inputCell.isMissing()) {
                continue;
            }
            InputSource inputSource = getInputSource(inputCell);
            
            // do the parsing
            Document document;
            try {
                document = parser.parse(inputSource);
            } catch (ParserException e) {
                // The row is logged and dropped, and execution goes on with the next row.
                logger.warn("error parsing document in row " + rowIndex + ": " + e.getMessage());
                continue;
            }
            
            if (settingAbsoluteUrls.getBooleanValue()) {
                // Runs on the DOM before serialization, so the rewritten links end up in the
                // output cell.
                UrlHelper.makeAbsoluteUrls(document);
            }

            // create output
            DataCell[] cells = new DataCell[1];
            try {
                // The DOM is serialized to a string and parsed again by the cell factory; any
                // failure here drops the row with a logged warning and stack trace.
                cells[0] = XMLCellFactory.create(HtmlHelper.xmlToString(document));
            } catch (Exception e) {
                logger.warn("error creating the result in row " + rowIndex + ": " + e.getMessage(), e);
                continue;
            }
            
            // Keys stay consecutive despite dropped rows: if rows 2 and 4 of five fail, the output
            // keys are Row0, Row1 and Row2.
            container.addRowToTable(new DefaultRow(RowKey.createRowKey(outRowIndex++), cells));

            // handle cancel and progress
            exec.checkCanceled();
            // Progress uses the 1-based input count, so the last processed row reports 1.0; the
            // message shows the parsed document's URI.
            exec.setProgress((double)rowIndex / inputTable.getRowCount(), "parsed " + document.getDocumentURI());
        }

        container.close();
        return new BufferedDataTable[] {container.getTable()};
    }

    /**
     * Picks the source by cell type, checking HTTP results first, so a cell compatible with both
     * is read from its raw content bytes. A string cell is passed as the InputSource system
     * identifier, which SAX treats as a URI to read from rather than as markup. Any other type
     * throws IllegalStateException.
     */
    private InputSource getInputSource(DataCell inputCell) {
        InputSource inputSource;
        
        DataType type = inputCell.getType();
        if (type.isCompatible(HttpResultValue.class)) {
            HttpResult httpResult = ((HttpResultValue) inputCell).getHttpResult();
            inputSource = new InputSource(new ByteArrayInputStream(httpResult.getContent()));
        } else if (type.isCompatible(StringValue.class)) {
            inputSource = new InputSource(((StringValue) inputCell).getStringValue());
        } else {
            throw new IllegalStateException("Unsupported type: " + type);
        }

        return inputSource;
    }
    
    /**
     * A single XML column named "Document"; configure and execute both call this, so their specs
     * match.
     */
    private DataTableSpec createOutputSpec() {
        DataColumnSpec[] allColSpecs = new DataColumnSpec[1];
        allColSpecs[0] = new DataColumnSpecCreator("Document", XMLCell.TYPE).createSpec();
        return new DataTableSpec(allColSpecs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void reset() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DataTableSpec[] configure(final DataTableSpec[] inSpecs) throws InvalidSettingsException {
        DataTableSpec inSpec = inSpecs[0];
        DataColumnSpec columnSpec = AlnodexKnimeHelper.getColumn(inSpec, settingColumnName.getStringValue(),
                HttpResultValue.class, StringValue.class);

        // If the stored name is unset or not a compatible column, a guessed HTTP result or string
        // column is stored and a warning shows its name.
        if (columnSpec == null) {
            columnSpec = AlnodexKnimeHelper.guessColumn(inSpec, HttpResultValue.class, StringValue.class);
            String columnName = columnSpec.getName();
            this.setWarningMessage("Guessing input column: " + columnName);
            settingColumnName.setStringValue(columnName);
        }

        return new DataTableSpec[] {createOutputSpec()};
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {
        // The same two settings are saved, validated and loaded in the same order.
        settingColumnName.saveSettingsTo(settings);
        settingAbsoluteUrls.saveSettingsTo(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings) throws InvalidSettingsException {
        settingColumnName.loadSettingsFrom(settings);
        settingAbsoluteUrls.loadSettingsFrom(settings);
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateSettings(final NodeSettingsRO settings) throws InvalidSettingsException {
        settingColumnName.validateSettings(settings);
        settingAbsoluteUrls.validateSettings(settings);
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadInternals(final File internDir, final ExecutionMonitor exec) throws IOException,
            CanceledExecutionException {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveInternals(final File internDir, final ExecutionMonitor exec) throws IOException,
            CanceledExecutionException {
    }

}
