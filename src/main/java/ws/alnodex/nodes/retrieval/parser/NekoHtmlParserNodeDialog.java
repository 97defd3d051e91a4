/*
 * Dialog for the HTML parser node: a column selector limited to columns holding HTTP results or
 * strings, and a checkbox for rewriting links as absolute URLs. Its static factory methods are
 * also used by the model, so both sides share keys and defaults.
 */
package ws.alnodex.nodes.retrieval.parser;

import org.knime.core.data.StringValue;
import org.knime.core.node.defaultnodesettings.DefaultNodeSettingsPane;
import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.DialogComponentColumnNameSelection;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

import ws.alnodex.nodes.retrieval.HttpResultValue;

/**
 * <p>
 * The dialog that allows to configure the node.
 * </p>
 * 
 */
@Deprecated
public class NekoHtmlParserNodeDialog extends DefaultNodeSettingsPane {
    
    protected NekoHtmlParserNodeDialog() {
        super();
        
        addDialogComponent(new DialogComponentColumnNameSelection(
                createSettingsColumnName(), "Input", 0, HttpResultValue.class, StringValue.class));
        
        addDialogComponent(new DialogComponentBoolean(createSettingsAbsoluteUrls(), "Make absolute URLs"));
        
    }

    /** The settings for the column. */
    static SettingsModelString createSettingsColumnName() {
        // No default column name; the model's configure guesses a column while this is unset.
        return new SettingsModelString(NekoHtmlParserNodeModel.CFGKEY_INPUT_COLUMN_NAME, null);
    }

    /** The settings for the absolute URL checkbox. */
    static SettingsModelBoolean createSettingsAbsoluteUrls() {
        // Defaults to true, taken from the model's constant.
        return new SettingsModelBoolean(NekoHtmlParserNodeModel.CFGKEY_MAKE_ABSOLUTE_URLS,
                NekoHtmlParserNodeModel.DEFAULT_MAKE_ABSOLUTE_URLS);
    }
    
}
