package ws.alnodex.retrieval.parser;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * <p>
 * Parses a page into a W3C DOM document.
 * </p>
 * 
 */
public interface DocumentParser {

    /**
     * @throws ParserException if the page can't be read or parsed
     */
    Document parse(InputSource inputSource) throws ParserException;

}
