/*
 * Runs the NER node over one document with a small model written to a temporary gzip file,
 * checking the tagged text, the unmodifiable flag and the errors for a missing model.
 */
package ws.alnodex.nodes.preprocessing.nlp.ner;

import static org.junit.Assert.assertEquals;
import static ws.alnodex.nodes.NodeTesting.rows;
import static ws.alnodex.nodes.NodeTesting.table;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.knime.core.data.DataType;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.Node;
import org.knime.core.node.NodeSettings;
import org.knime.ext.textprocessing.data.DocumentBlobCell;
import org.knime.ext.textprocessing.data.DocumentBuilder;
import org.knime.ext.textprocessing.data.SectionAnnotation;

public class AlnodexNerNodeModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Configures a fresh node with the model path and the flag, builds a one-section document from
     * the text and returns the output rows.
     */
    private List<String> tag(String modelPath, boolean unmodifiable, String text) throws Exception {
        Node node = new Node(new AlnodexNerNodeFactory());
        NodeSettings settings = node.getSettings();
        settings.addString("nerModelPath", modelPath);
        settings.addString("unmodifiable", String.valueOf(unmodifiable));
        node.loadSettings(settings);
        DocumentBuilder builder = new DocumentBuilder("OpenNLP WhitespaceTokenizer");
        builder.addSection(text, SectionAnnotation.UNKNOWN);
        // The missing cell after the document adds no row.
        return rows(node.execute(table("Doc", new DocumentBlobCell(builder.createDocument()), DataType.getMissingCell())));
    }

    private String model() throws Exception {
        // A new file per call, inside the folder that the rule removes after each test.
        File model = folder.newFile("model.gz");
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(model))) {
            // "New York" beside "New York City" tests the longest-first rule, and "Merk" the
            // whole-word rule against "Merkel".
            out.write("PERSON\tBarack Obama\nLOCATION\tNew York\nLOCATION\tNew York City\nORG\tMerk\nLOCATION\tBerlin\n"
                    .getBytes(StandardCharsets.UTF_8));
        }
        return model.getPath();
    }

    @Test
    public void tagsTheLongestWholeWordEntities() throws Exception {
        // Each match prints as [text|CATEGORY(NE)], with |unmodifiable added when the flag is set;
        // "Merkel" stays plain, and both "Berlin" occurrences are tagged.
        assertEquals(Arrays.asList("Merkel met [Barack Obama|PERSON(NE)|unmodifiable] in "
                + "[New York City|LOCATION(NE)|unmodifiable] and [Berlin|LOCATION(NE)|unmodifiable] today. "
                + "[Berlin|LOCATION(NE)|unmodifiable] again."),
                tag(model(), true, "Merkel met Barack Obama in New York City and Berlin today. Berlin again."));
    }

    @Test
    public void leavesEntitiesModifiableWhenSet() throws Exception {
        assertEquals(Arrays.asList("[Berlin|LOCATION(NE)] is big."), tag(model(), false, "Berlin is big."));
    }

    @Test
    public void failsConfigureWithoutAModelFile() throws Exception {
        // A null path and a path to a file that doesn't exist must each fail with its own message.
        for (String path : new String[] { null, new File(folder.getRoot(), "none.gz").getPath() }) {
            try {
                tag(path, true, "Berlin");
            } catch (InvalidSettingsException e) {
                assertEquals(path == null ? "Model file not defined. Please configure the node."
                        : "Model file " + path + " not found.", e.getMessage());
                // continue skips the AssertionError below once the expected exception has been
                // checked.
                continue;
            }
            // Reached only if tag returned normally for this path.
            throw new AssertionError("no error for " + path);
        }
    }
}
