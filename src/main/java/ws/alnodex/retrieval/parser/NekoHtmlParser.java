/*
 * Parses an HTML page into a DOM through NekoHTML, turning any read or parse failure into a
 * ParserException that keeps the cause.
 */
package ws.alnodex.retrieval.parser;

import java.io.IOException;

import org.cyberneko.html.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>
 * Parses HTML pages with NekoHTML; element names are upper case, and the document keeps the URI it
 * was read from.
 * </p>
 * 
 */
public class NekoHtmlParser implements DocumentParser {

    @Override
    public Document parse(InputSource inputSource) throws ParserException {
        // A fresh DOMParser per call, so no parser state carries over from one page to the next.
        DOMParser parser = new DOMParser();
        try {
            parser.parse(inputSource);
        } catch (SAXException | IOException e) {
            throw new ParserException(e);
        }
        return parser.getDocument();
    }

}
