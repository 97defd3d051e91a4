/*
 * Runs the date extractor node on small tables and checks its rows, its warning and its failure on
 * a table without text.
 */
package ws.alnodex.nodes.extraction.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static ws.alnodex.nodes.NodeTesting.rows;
import static ws.alnodex.nodes.NodeTesting.table;

import java.util.Arrays;

import org.junit.Test;
import org.knime.core.data.DataType;
import org.knime.core.data.date.DateAndTimeCell;
import org.knime.core.data.def.StringCell;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.Node;
import org.knime.core.node.NodeSettings;
import org.knime.ext.textprocessing.data.DocumentBlobCell;
import org.knime.ext.textprocessing.data.DocumentBuilder;
import org.knime.ext.textprocessing.data.SectionAnnotation;

public class DateExtractorNodeModelTest {

    /**
     * Writes the two settings under the node's keys and loads them, the flag as the text "true" or
     * "false".
     */
    private static Node node(String column, boolean appendFormat) throws InvalidSettingsException {
        Node node = new Node(new DateExtractorNodeFactory());
        NodeSettings settings = node.getSettings();
        settings.addString("inputColumnName", column);
        settings.addString("appendFormatColumn", String.valueOf(appendFormat));
        node.loadSettings(settings);
        return node;
    }

    @Test
    public void extractsOneRowPerDateWithItsFormat() throws Exception {
        Node node = node("Text", true);
        // Each date gets its own row of input text, date and layout; the month-only "July 2010"
        // shows ? as its date, and the missing input cell adds no row.
        assertEquals(Arrays.asList("Due 2010-07-02 13:45, not July 2010.\t2010-07-02\tYYYY-MM-DD hh:mm",
                "Due 2010-07-02 13:45, not July 2010.\t?\tMonth YYYY",
                "Fri, 02 Jul 2010 13:45:00 GMT\t2010-07-02T13:45:00\tEEE, DD Month YYYY hh:mm:ss GMT"),
                rows(node.execute(table("Text", new StringCell("Due 2010-07-02 13:45, not July 2010."),
                        DataType.getMissingCell(), new StringCell("Fri, 02 Jul 2010 13:45:00 GMT")))));
        // A column of the configured name needs no guess, so no warning.
        assertNull(node.getWarningMessage());
    }

    @Test
    public void guessesTheColumnAndReadsDocuments() throws Exception {
        DocumentBuilder builder = new DocumentBuilder("OpenNLP WhitespaceTokenizer");
        builder.addTitle("News of 02.07.2010");
        builder.addSection("Nothing else.", SectionAnnotation.UNKNOWN);
        // No column is called "Nope", so the node must fall back to the document column and warn
        // about it.
        Node node = node("Nope", false);
        // Title and section are joined by a space, and with the format flag off only text and date
        // are written.
        assertEquals(Arrays.asList("News of 02.07.2010 Nothing else.\t2010-07-02"),
                rows(node.execute(table("Doc", new DocumentBlobCell(builder.createDocument())))));
        assertEquals("Guessing input column: Doc", node.getWarningMessage());
    }

    @Test(expected = InvalidSettingsException.class)
    public void failsWithoutATextColumn() throws Exception {
        // A date-and-time column is no text, so no column fits and execution fails.
        node("Date", false).execute(table("Date", new DateAndTimeCell(2010, 6, 2)));
    }
}
