/*
 * Turns a table of parsed XML web pages into a table of text-processing documents, one output row
 * per input row. configure checks or guesses the XML input column and stores its name in the
 * column setting, which execute then looks up. execute builds one extractor from the algorithm
 * setting and, for each row, hands it the DOM and copies its title and main text into a new
 * document cell; missing inputs stay missing. configure and execute both take the output spec from
 * the same table builder, so the two specs agree.
 */
package ws.alnodex.nodes.preprocessing.scraping;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.DataType;
import org.knime.core.data.RowKey;
import org.knime.core.data.def.DefaultRow;
import org.knime.core.data.xml.XMLValue;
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
import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.knime.ext.textprocessing.data.DocumentBlobCell;
import org.knime.ext.textprocessing.data.DocumentBuilder;
import org.knime.ext.textprocessing.data.SectionAnnotation;
import org.knime.ext.textprocessing.util.DocumentDataTableBuilder;
import org.w3c.dom.Document;

import ws.alnodex.extraction.content.AlnodexContentExtractor;
import ws.alnodex.extraction.content.ReadabilityContentExtractor;
import ws.alnodex.extraction.content.WebPageContentExtractor;
import ws.alnodex.nodes.helper.AlnodexKnimeHelper;
import ws.alnodex.nodes.helper.TokenizerUtil;

/**
 * <p>
 * Node Model implementation of the content extractor. The node expects an {@link XMLValue} as input, and outputs a
 * document containing the respective title and contents of the parsed web page.
 * </p>
 * 
 */
public class ContentExtractorNodeModel extends NodeModel {

    private static final NodeLogger logger = NodeLogger.getLogger(ContentExtractorNodeModel.class);

    /**
     * Saved settings are looked up by these keys, so changing one stops older saved settings from
     * loading.
     */
    static final String CFGKEY_DOCUMENT_COLUMN_NAME = "settingDocumentColumn";

    static final String CFGKEY_EXTRACTOR_TYPE = "contentExtractorAlgorithm";

    static final String CONTENT_EXTRACTOR_READABILITY = "Readability";

    static final String CONTENT_EXTRACTOR_ALNODEX = "Alnodex";

    /**
     * The choices offered in the dialog; each entry needs a matching branch in
     * createContentExtractor, which throws for any other name.
     */
    static final List<String> CONTENT_EXTRACTORS = Arrays.asList(CONTENT_EXTRACTOR_READABILITY,
            CONTENT_EXTRACTOR_ALNODEX);

    static final String DEFAULT_EXTRACTOR_TYPE = CONTENT_EXTRACTOR_READABILITY;

    /**
     * Both settings come from the dialog's factory methods, so model and dialog share the same
     * keys and defaults.
     */
    private final SettingsModelString settingExtractorType = ContentExtractorNodeDialog.createSettingsExtractionAlgorithm();

    private final SettingsModelString settingDocumentColumn = ContentExtractorNodeDialog.createSettingsDocumentColumn();

    /**
     * Supplies the output spec for both configure and execute.
     */
    private DocumentDataTableBuilder dataTableBuilder = new DocumentDataTableBuilder();

    /**
     * Creates a new instance of <code>ContentExtractorNodeModel</code>.
     */
    protected ContentExtractorNodeModel() {
        super(1, 1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected BufferedDataTable[] execute(final BufferedDataTable[] inData, final ExecutionContext exec) throws Exception {

        BufferedDataContainer buf = exec.createDataContainer(dataTableBuilder.createDataTableSpec());
        // The extractor is built once and reused for every row; each row's document is set on it
        // before its title and text are read.
        WebPageContentExtractor extractor = createContentExtractor(settingExtractorType.getStringValue());

        long inRowCount = inData[0].size();
        long inRowIndex = 0;
        long outRowIndex = 0;

        // Relies on configure having written a valid column name into the setting; the assert only
        // reports -1 when assertions are enabled.
        int inputColumnIndex = inData[0].getSpec().findColumnIndex(settingDocumentColumn.getStringValue());
        assert inputColumnIndex > -1;

        for (DataRow inRow : inData[0]) {
            DataRow outRow;
            // Output keys are numbered from 0 in input order, independent of the input row keys.
            RowKey key = RowKey.createRowKey(outRowIndex++);
            DataCell inputCell = inRow.getCell(inputColumnIndex);
            if (inputCell.isMissing()) {
                // A missing input yields a one-cell row holding a missing cell, so every input row
                // still produces exactly one output row.
                outRow = new DefaultRow(key, DataType.getMissingCell());
            } else {
                Document document = ((XMLValue) inputCell).getDocument();
                // A new builder per row keeps the title and section of one page out of the next
                // page's document.
                DocumentBuilder builder = new DocumentBuilder(TokenizerUtil.giveMeSomeTokenizer());

                extractor.setDocument(document);
                builder.addTitle(extractor.getResultTitle());
                builder.addSection(extractor.getResultText(), SectionAnnotation.UNKNOWN);

                DocumentBlobCell documentCell = new DocumentBlobCell(builder.createDocument());
                outRow = new DefaultRow(key, documentCell);
            }

            buf.addRowToTable(outRow);
            exec.checkCanceled();
            // Progress is the fraction of rows finished before this one: with 4 rows it reports 0,
            // 0.25, 0.5 and 0.75. An empty table never enters the loop, so the division by zero
            // never runs.
            exec.setProgress((double)inRowIndex++ / inRowCount);
        }

        // The container must be closed before getTable can return the finished table.
        buf.close();
        return new BufferedDataTable[] {buf.getTable()};
    }

    /**
     * Maps the algorithm name from the settings to an implementation. The match is exact and
     * case-sensitive, so "readability" ends in an IllegalStateException.
     */
    private WebPageContentExtractor createContentExtractor(String contentExtractorName) {
        logger.debug("creating " + contentExtractorName);

        if (CONTENT_EXTRACTOR_READABILITY.equals(contentExtractorName)) {
            return new ReadabilityContentExtractor();
        }

        if (CONTENT_EXTRACTOR_ALNODEX.equals(contentExtractorName)) {
            return new AlnodexContentExtractor();
        }

        throw new IllegalStateException("Unknown content extractor: " + contentExtractorName);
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
        DataColumnSpec columnSpec = AlnodexKnimeHelper.getColumn(inSpec, settingDocumentColumn.getStringValue(),
                XMLValue.class);

        // If the stored name is unset or not an XML column, a guessed XML column replaces it and a
        // warning names it; execute uses whatever name is stored here.
        if (columnSpec == null) {
            columnSpec = AlnodexKnimeHelper.guessColumn(inSpec, XMLValue.class);
            String columnName = columnSpec.getName();
            this.setWarningMessage("Guessing input column: " + columnName);
            settingDocumentColumn.setStringValue(columnName);
        }

        return new DataTableSpec[] {dataTableBuilder.createDataTableSpec()};
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {
        // Save, validate and load handle the same two settings in the same order.
        this.settingExtractorType.saveSettingsTo(settings);
        this.settingDocumentColumn.saveSettingsTo(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings) throws InvalidSettingsException {
        this.settingExtractorType.loadSettingsFrom(settings);
        this.settingDocumentColumn.loadSettingsFrom(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateSettings(final NodeSettingsRO settings) throws InvalidSettingsException {
        this.settingExtractorType.validateSettings(settings);
        this.settingDocumentColumn.validateSettings(settings);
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
