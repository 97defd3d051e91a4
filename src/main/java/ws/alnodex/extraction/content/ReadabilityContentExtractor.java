/*
 * Scores a candidate content block for the base extractor from its class and id names and its
 * longer paragraphs, then scales the sum down by the share of its text that sits in links.
 */
package ws.alnodex.extraction.content;

import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * <p>
 * The readability method: a block scores by its paragraphs' text (length and commas) and by the
 * class and id names that it has, less its link density.
 * </p>
 * 
 */
public class ReadabilityContentExtractor extends WebPageContentExtractor {

    private static final Pattern POSITIVE = Pattern.compile("article|body|content|entry|main|page|post|story|text|blog");

    private static final Pattern NEGATIVE = Pattern
            .compile("comment|footer|footnote|nav|sidebar|sponsor|menu|masthead|meta|related|share|widget|ad-");

    private static final int MIN_PARAGRAPH_LENGTH = 25;

    @Override
    protected double score(Element block) {
        String names = (block.getAttribute("class") + " " + block.getAttribute("id")).toLowerCase();
        // Both patterns match anywhere in the names, so class "main-menu" gets +25 and -25, 0 in
        // all.
        double score = (POSITIVE.matcher(names).find() ? 25 : 0) - (NEGATIVE.matcher(names).find() ? 25 : 0);
        for (Element paragraph : getParagraphs(block)) {
            String text = getText(paragraph);
            if (text.length() >= MIN_PARAGRAPH_LENGTH) {
                int commas = text.length() - text.replace(",", "").length();
                // A 250-character paragraph with two commas adds 1 + 2 + 2 = 5; the length bonus
                // stops at 3 from 300 characters on.
                score += 1 + commas + Math.min(text.length() / 100, 3);
            }
        }
        // The floor of 1 keeps an empty block from dividing by zero; half the text in links halves
        // the score.
        int textLength = Math.max(getText(block).length(), 1);
        return score * (1 - (double) getLinkTextLength(block) / textLength);
    }

}
