/*
 * Scores a candidate content block for the base extractor by how much sentence-like text outside
 * links its own paragraphs hold, and gives 0 to any block that lies inside page furniture.
 */
package ws.alnodex.extraction.content;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>
 * The Alnodex method: the block whose paragraphs hold the most sentence text outside links wins.
 * Blocks in script, style, nav, header, footer, aside or form are left out.
 * </p>
 * 
 */
public class AlnodexContentExtractor extends WebPageContentExtractor {

    private static final List<String> LEFT_OUT = Arrays.asList("SCRIPT", "STYLE", "NAV", "HEADER", "FOOTER",
            "ASIDE", "FORM");

    private static final Pattern SENTENCE_END = Pattern.compile("[.!?](\\s|$)");

    @Override
    protected double score(Element block) {
        // Walks from the block itself up through every ancestor, so any block under a NAV scores
        // 0; upper-casing lets lower-case DOM names match too.
        for (Node node = block; node != null; node = node.getParentNode()) {
            if (LEFT_OUT.contains(node.getNodeName().toUpperCase())) {
                return 0;
            }
        }
        int sentenceText = 0;
        for (Element paragraph : getParagraphs(block)) {
            // Only a paragraph with ., ! or ? before white space or the end counts; "See the
            // docs." with a link "the docs" adds 13 - 8 = 5.
            if (SENTENCE_END.matcher(getText(paragraph)).find()) {
                sentenceText += getText(paragraph).length() - getLinkTextLength(paragraph);
            }
        }
        return sentenceText;
    }

}
