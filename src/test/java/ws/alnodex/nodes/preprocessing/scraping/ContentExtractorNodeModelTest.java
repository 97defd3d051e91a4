/*
 * Checks the content-extractor node end to end through the Node harness. Each run builds a fresh
 * node, overwrites only the algorithm setting and executes the node on a one-column table that
 * holds the sample page and a missing cell. Every algorithm listed in CONTENT_EXTRACTORS must give
 * the same rows. An unknown algorithm name must end in an IllegalStateException.
 */
package ws.alnodex.nodes.preprocessing.scraping;

import static org.junit.Assert.assertEquals;
import static ws.alnodex.nodes.NodeTesting.rows;
import static ws.alnodex.nodes.NodeTesting.table;

import java.util.Arrays;

import org.junit.Test;
import org.knime.core.data.DataType;
import org.knime.core.data.xml.XMLCellFactory;
import org.knime.core.node.Node;
import org.knime.core.node.NodeSettings;

public class ContentExtractorNodeModelTest {

    /** The main text beside a comment, a footer and links that would win without their rules. */
    private static final String PAGE = "<HTML><HEAD><TITLE>T</TITLE></HEAD><BODY>"
            + "<DIV class=\"comments\"><P>Nice post, thanks, great, so true, yes.</P></DIV>"
            + "<FOOTER><P>Copyright by the example site, all rights reserved, since ages, and more text here.</P></FOOTER>"
            + "<DIV id=\"main\"><P>The main story is told here, at length.</P><P>It goes on for a second sentence.</P></DIV>"
            + "<DIV class=\"nav\"><P><A href=\"a\">Read all the other stories of this week and the weeks before in our archive.</A></P></DIV>"
            + "</BODY></HTML>";

    private static Node node(String algorithm) throws Exception {
        Node node = new Node(new ContentExtractorNodeFactory());
        // Starting from the model's own saved settings keeps every other key present, because the
        // stub's getString throws on an absent key during validation. The addString below then
        // replaces only the algorithm.
        NodeSettings settings = node.getSettings();
        settings.addString("contentExtractorAlgorithm", algorithm);
        node.loadSettings(settings);
        return node;
    }

    @Test
    public void extractsTitleAndMainTextWithEitherAlgorithm() throws Exception {
        for (String algorithm : ContentExtractorNodeModel.CONTENT_EXTRACTORS) {
            // The algorithm name is the failure message. The first expected row is the title T,
            // then the two paragraphs of the main div joined by single spaces, with the comment,
            // footer and link text all dropped. The missing cell stays missing and prints as ?.
            assertEquals(algorithm, Arrays.asList("T The main story is told here, at length. It goes on for a second sentence.", "?"),
                    rows(node(algorithm).execute(table("Page", XMLCellFactory.create(PAGE), DataType.getMissingCell()))));
        }
    }

    /**
     * Only the exception type is checked, so it may come from loading the settings or from the
     * run.
     */
    @Test(expected = IllegalStateException.class)
    public void failsOnAnUnknownAlgorithm() throws Exception {
        node("Other").execute(table("Page", XMLCellFactory.create(PAGE)));
    }
}
