package ws.alnodex.nodes.preprocessing.scraping;

import org.knime.core.data.xml.XMLValue;
import org.knime.core.node.defaultnodesettings.DefaultNodeSettingsPane;
import org.knime.core.node.defaultnodesettings.DialogComponentColumnNameSelection;
import org.knime.core.node.defaultnodesettings.DialogComponentStringSelection;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * <p>
 * Node Dialog of the content extractor. The dialog allows to configure the applied extraction algorithm and the input
 * column of the node.
 * </p>
 * 
 */
public class ContentExtractorNodeDialog extends DefaultNodeSettingsPane {

    /**
     * Creates a new instance of <code>ContentExtractorNodeDialog</code>.
     */
    protected ContentExtractorNodeDialog() {
        super();
        
        // Only columns compatible with XMLValue are offered, and the choice is stored under the
        // key the model reads in configure and execute.
        addDialogComponent(new DialogComponentColumnNameSelection(
                createSettingsDocumentColumn(), "Input", 0, XMLValue.class));
        addDialogComponent(new DialogComponentStringSelection(createSettingsExtractionAlgorithm(),
                "Extraction algorithm", ContentExtractorNodeModel.CONTENT_EXTRACTORS));
    }

    /** The settings for the extraction algorithm. */
    static SettingsModelString createSettingsExtractionAlgorithm() {
        // Dialog and model both create their settings through these methods, so key and default
        // always match on both sides.
        return new SettingsModelString(ContentExtractorNodeModel.CFGKEY_EXTRACTOR_TYPE,
                ContentExtractorNodeModel.DEFAULT_EXTRACTOR_TYPE);
    }
    
    /** The settings for the input column. */
    static SettingsModelString createSettingsDocumentColumn() {
        // There is no default column, so configure picks one when no matching column is set.
        return new SettingsModelString(ContentExtractorNodeModel.CFGKEY_DOCUMENT_COLUMN_NAME, null);
    }
}
