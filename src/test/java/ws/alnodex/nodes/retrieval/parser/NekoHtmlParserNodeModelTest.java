/*
 * Checks the NekoHTML parser node on a small page that is not well-formed XML, read either from a
 * temporary file or from an HTTP result, with the absolute-URL setting on and off. Each run builds
 * a fresh node and overwrites only that setting, as the text true or false. It returns the output
 * rows as strings. Those rows hold the page as XML with upper-case tags and self-closed empty
 * elements.
 */
package ws.alnodex.nodes.retrieval.parser;

import static org.junit.Assert.assertEquals;
import static ws.alnodex.nodes.NodeTesting.rows;
import static ws.alnodex.nodes.NodeTesting.table;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.knime.core.data.DataType;
import org.knime.core.data.def.StringCell;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.Node;
import org.knime.core.node.NodeSettings;

import ws.alnodex.nodes.retrieval.HttpResultCell;
import ws.alnodex.retrieval.HttpResult;

public class NekoHtmlParserNodeModelTest {

    private static final String PAGE = "<html><head><title>T</title></head><body><p>Hi <a href=\"b/c.html\">c</a>"
            + "<img src=\"/i.png\"></body></html>";

    /**
     * The folder is new for each test, so every test can create page.html again without a clash.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static List<String> parse(boolean absoluteUrls, BufferedDataTable input) throws Exception {
        Node node = new Node(new NekoHtmlParserNodeFactory());
        NodeSettings settings = node.getSettings();
        settings.addString("settingAbsoluteUrls", String.valueOf(absoluteUrls));
        node.loadSettings(settings);
        return rows(node.execute(input));
    }

    private String writePage() throws Exception {
        File page = folder.newFile("page.html");
        Files.write(page.toPath(), PAGE.getBytes(StandardCharsets.UTF_8));
        return page.getPath();
    }

    @Test
    public void parsesReadablePagesWithAbsoluteLinksAndDropsTheOthers() throws Exception {
        // There are three inputs: the written page, a path that was never created, and a missing
        // cell. Only the first yields a row, and the other two are dropped.
        List<String> rows = parse(true, table("Input", new StringCell(writePage()),
                new StringCell(new File(folder.getRoot(), "missing.html").getPath()), DataType.getMissingCell()));
        assertEquals(1, rows.size());
        // Relative links resolve against the page's location. The folder's URI ends in a slash, so
        // b/c.html becomes, for example, file:/tmp/junit1/b/c.html. The root-relative /i.png keeps
        // only the scheme and becomes file:/i.png.
        assertEquals(true, rows.get(0).contains("<A href=\"" + folder.getRoot().toURI() + "b/c.html\">c</A>"
                + "<IMG src=\"file:/i.png\"/>"));
    }

    @Test
    public void keepsLinksAsWritten() throws Exception {
        List<String> rows = parse(false, table("Input", new StringCell(writePage())));
        assertEquals(true, rows.get(0).contains("<A href=\"b/c.html\">c</A><IMG src=\"/i.png\"/>"));
    }

    @Test
    public void readsHttpResults() throws Exception {
        List<String> rows = parse(true, table("Result", new HttpResultCell(new HttpResult(PAGE.getBytes("UTF-8")))));
        // The result is built from the page bytes alone. The test expects the link as written,
        // b/c.html, even with the setting on.
        assertEquals(true, rows.get(0).contains("<TITLE>T</TITLE></HEAD><BODY><P>Hi <A href=\"b/c.html\">"));
    }
}
