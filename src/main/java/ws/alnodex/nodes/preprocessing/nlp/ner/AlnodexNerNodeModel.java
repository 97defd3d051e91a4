/*
 * Node model that tags the documents in one input column with an Alnodex NER model and writes the
 * tagged documents to one output table. configure checks that the input has a document column and
 * stores its index. It also requires that the model path is set and that the file exists. execute
 * checks the spec again to refresh that index, then builds a tagger from the current settings. It
 * streams the rows, skips missing cells, and adds each tagged document to a builder that is held
 * in a field. The builder must be opened before documents are added, and the table it returns
 * closes it.
 */
package ws.alnodex.nodes.preprocessing.nlp.ner;

import java.io.File;
import java.io.IOException;

import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.container.CloseableRowIterator;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.CanceledExecutionException;
import org.knime.core.node.ExecutionContext;
import org.knime.core.node.ExecutionMonitor;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.knime.ext.textprocessing.data.DocumentValue;
import org.knime.ext.textprocessing.util.DataTableSpecVerifier;
import org.knime.ext.textprocessing.util.DocumentDataTableBuilder;

import ws.alnodex.helper.io.FileHelper;

/**
 * This is the model implementation of AlnodexNer. Wrapper for the alnodex tagger.
 * 
 */
public class AlnodexNerNodeModel extends NodeModel {

    // configuration key
    public static final String CFGKEY_NER_MODEL_PATH = "nerModelPath";
    public static final String CFGKEY_ENTITIES_UNMODIFIABLE = "unmodifiable";
    /**
     * The dialog uses this value as the checkbox default.
     */
    public static final boolean DEFAULT_ENTITIES_UNMODIFIABLE = true;

    // settings

    private final SettingsModelString settingModelPath = AlnodexNerNodeDialog.createSettingsModelModelFile();

    /**
     * Passed to the tagger's constructor as its setUnmodifiable flag.
     */
    private final SettingsModelBoolean settingEntitiesUnmodifiable = AlnodexNerNodeDialog
	    .createSettingsEntitiesUnmodifiable();

    // document data table element
    private final DocumentDataTableBuilder documentDataTableBuilder = new DocumentDataTableBuilder();
    /**
     * Written only by checkDataTableSpec and read in execute's loop. It is therefore valid only
     * after a spec check of the table being processed.
     */
    private int documentColumnIndex;

    /**
     * Constructor. Will create the node with exactly one in- and one outport.
     */
    protected AlnodexNerNodeModel() {
	super(1, 1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected BufferedDataTable[] execute(final BufferedDataTable[] inData, final ExecutionContext exec)
	    throws Exception {

	// Done again here rather than trusting the value from configure, so the index matches the
	// table actually given to execute.
	checkDataTableSpec(inData[0].getDataTableSpec());

	final String modelPath = settingModelPath.getStringValue();
	// A new tagger, and so a new NER model instance, is built on each execution from the path
	// saved in the settings.
	AlnodexNerDocumentTagger tagger = new AlnodexNerDocumentTagger(
		settingEntitiesUnmodifiable.getBooleanValue(), modelPath);

	exec.setProgress("Loading model from " + modelPath);

	CloseableRowIterator it = inData[0].iterator();
	long rowCount = inData[0].size();
	// Starts at 1 and is used before it is incremented. With 4 rows, progress reports 0.25, 0.5,
	// 0.75 and 1.0. With 0 rows the loop never runs, so no division by zero happens.
	long currentDoc = 1;

	documentDataTableBuilder.openDataTable(exec);

	try {
	    while (it.hasNext()) {
		exec.setProgress((double) currentDoc / rowCount, "Tagging document " + currentDoc + " of " + rowCount);
		// A cancel exits through the finally block, so the row iterator is still closed.
		exec.checkCanceled();
		currentDoc++;

		DataRow row = it.next();
		// A missing cell adds no document.
		if (row.getCell(documentColumnIndex).isMissing()) {
		    continue;
		}
		// The cast relies on the verifier having chosen a column that holds document values.
		documentDataTableBuilder.addDocument(tagger.tag(((DocumentValue) row.getCell(documentColumnIndex)).getDocument()));
	    }
	} finally {
	    // Releases the iterator on a normal end, on cancel and on a tagging error.
	    it.close();
	}

	// Closes the builder that openDataTable started and returns its table as the only output.
	return new BufferedDataTable[] { documentDataTableBuilder.getAndCloseDataTable() };
    }

    private void checkDataTableSpec(DataTableSpec spec) throws InvalidSettingsException {

	DataTableSpecVerifier verifier = new DataTableSpecVerifier(spec);
	verifier.verifyDocumentCell(true);
	// Both configure and execute reach this line, so the stored index always comes from the latest
	// spec checked.
	documentColumnIndex = verifier.getDocumentCellIndex();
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
    protected DataTableSpec[] configure(final DataTableSpec[] inSpecs) throws InvalidSettingsException {
	checkDataTableSpec(inSpecs[0]);

	final String modelPath = settingModelPath.getStringValue();
	if (modelPath == null) {
	    // Null is the dialog's default, so a node that was never configured fails here.
	    throw new InvalidSettingsException("Model file not defined. Please configure the node.");
	}
	if (!FileHelper.fileExists(modelPath)) {
	    // Only configure checks that the file exists; execute passes the path straight to the
	    // tagger.
	    throw new InvalidSettingsException("Model file " + modelPath + " not found.");
	}
	// The output spec comes from the document table builder, not from the input spec.
	return new DataTableSpec[] { documentDataTableBuilder.createDataTableSpec() };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {
	settingModelPath.saveSettingsTo(settings);
	settingEntitiesUnmodifiable.saveSettingsTo(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings) throws InvalidSettingsException {
	settingModelPath.loadSettingsFrom(settings);
	// Unlike the date extractor, a missing unmodifiable key is not ignored here; the exception
	// reaches the caller.
	settingEntitiesUnmodifiable.loadSettingsFrom(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateSettings(final NodeSettingsRO settings) throws InvalidSettingsException {
	settingModelPath.validateSettings(settings);
	// Both keys must be present for the settings to pass validation.
	settingEntitiesUnmodifiable.validateSettings(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadInternals(final File internDir, final ExecutionMonitor exec) throws IOException,
	    CanceledExecutionException {
	// has nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveInternals(final File internDir, final ExecutionMonitor exec) throws IOException,
	    CanceledExecutionException {
	// has nothing to do here
    }

}
