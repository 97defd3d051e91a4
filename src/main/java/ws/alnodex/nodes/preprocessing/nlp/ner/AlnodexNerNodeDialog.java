/*
 * Dialog for the NER node with two settings: whether found entities are set unmodifiable, and the
 * model file, chosen with a file chooser that filters on ".gz". Both settings models come from
 * static methods that the node model also calls, so the dialog and the model read and write the
 * same config keys.
 */
package ws.alnodex.nodes.preprocessing.nlp.ner;

import org.knime.core.node.defaultnodesettings.DefaultNodeSettingsPane;
import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.DialogComponentFileChooser;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * 
 * <code>NodeDialog</code> for the "AlnodexNer" Node.
 * 
 */
public class AlnodexNerNodeDialog extends DefaultNodeSettingsPane {

    protected AlnodexNerNodeDialog() {

        addDialogComponent(new DialogComponentBoolean(createSettingsEntitiesUnmodifiable(),
                "Set named entities unmodifiable"));

        // The string argument is the file chooser's history id, used as it stands.
        addDialogComponent(new DialogComponentFileChooser(createSettingsModelModelFile(),
                "ws.alnodex.nodes.preprocessing.nlp.ner.AlnodexNer.modelFile", new String[] { ".gz" }));
    }

    static SettingsModelString createSettingsModelModelFile() {
        // The default is null, meaning no file is chosen. AlnodexNerNodeModel.configure rejects
        // null with a request to configure the node.
        return new SettingsModelString(AlnodexNerNodeModel.CFGKEY_NER_MODEL_PATH, null);
    }

    static SettingsModelBoolean createSettingsEntitiesUnmodifiable() {
        // The default comes from the model's constant, so a new node sets entities unmodifiable.
        return new SettingsModelBoolean(AlnodexNerNodeModel.CFGKEY_ENTITIES_UNMODIFIABLE,
                AlnodexNerNodeModel.DEFAULT_ENTITIES_UNMODIFIABLE);
    }
}
