/*
 * Picks the main content of a parsed page: each distinct parent of a P element becomes a candidate
 * block, the subclass's score ranks them, and the winner's direct P children are joined into the
 * result. The title comes separately from the first TITLE element. setDocument must be called
 * before either result method, and the static helpers, shared with the scoring subclasses, compare
 * names ignoring case so upper- and lower-case DOMs both work.
 */
package ws.alnodex.extraction.content;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * Extracts the title and the main content of a web page. The content is the block, among the
 * parents of the paragraphs, that the algorithm scores highest, given paragraph by paragraph.
 * Element names are matched in any case.
 * </p>
 * 
 */
public abstract class WebPageContentExtractor {

    private Document document;

    /**
     * Sets the page (its W3C DOM) that the results are read from.
     */
    public void setDocument(Document document) {
        this.document = document;
    }

    /**
     * @return the text of the page's title, or an empty string
     */
    public String getResultTitle() {
        List<Element> titles = getElements(document.getDocumentElement(), "TITLE");
        return titles.isEmpty() ? "" : getText(titles.get(0));
    }

    /**
     * @return the paragraphs of the best block, one a line, or an empty string
     */
    public String getResultText() {
        // The linked set keeps each parent once, in document order, however many paragraphs it
        // holds.
        Set<Element> blocks = new LinkedHashSet<Element>();
        for (Element paragraph : getElements(document.getDocumentElement(), "P")) {
            if (paragraph.getParentNode() instanceof Element) {
                blocks.add((Element) paragraph.getParentNode());
            }
        }
        Element best = null;
        // Starting at 0 with a strict comparison means a block must score above 0 to win, and
        // among equal scores the first in document order stays.
        double bestScore = 0;
        for (Element block : blocks) {
            double score = score(block);
            if (score > bestScore) {
                best = block;
                bestScore = score;
            }
        }
        StringBuilder text = new StringBuilder();
        // With no winning block, including a page without any P, the result is an empty string.
        for (Element paragraph : best == null ? new ArrayList<Element>() : getParagraphs(best)) {
            text.append(text.length() > 0 ? "\n" : "").append(getText(paragraph));
        }
        return text.toString();
    }

    /**
     * @return how much the block looks like the main content; the highest score above 0 wins
     */
    protected abstract double score(Element block);

    /**
     * @return the paragraphs that are children of the block
     */
    protected static List<Element> getParagraphs(Element block) {
        List<Element> paragraphs = new ArrayList<Element>();
        // Only direct children count: a P inside a nested DIV belongs to that DIV's block instead.
        for (Node child = block.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeName().equalsIgnoreCase("P")) {
                paragraphs.add((Element) child);
            }
        }
        return paragraphs;
    }

    /**
     * @return the elements of the name below the root
     */
    protected static List<Element> getElements(Element root, String name) {
        List<Element> elements = new ArrayList<Element>();
        // The wildcard lists the root's descendants, not the root itself, in document order.
        NodeList all = root.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            if (all.item(i).getNodeName().equalsIgnoreCase(name)) {
                elements.add((Element) all.item(i));
            }
        }
        return elements;
    }

    /**
     * @return the length of the text in the links below the element
     */
    protected static int getLinkTextLength(Element element) {
        int length = 0;
        for (Element link : getElements(element, "A")) {
            length += getText(link).length();
        }
        return length;
    }

    /**
     * @return the text of the node, its white space folded
     */
    protected static String getText(Node node) {
        // Runs of spaces, tabs and line breaks become one space and the ends are trimmed, so
        // lengths used in scoring ignore markup layout.
        return node.getTextContent().replaceAll("\\s+", " ").trim();
    }

}
