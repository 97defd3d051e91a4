/*
 * Writes a DOM document out as XML text through the standard identity transformer.
 */
package ws.alnodex.helper.html;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * <p>
 * Helps with HTML documents.
 * </p>
 * 
 */
public class HtmlHelper {

    private HtmlHelper() {
    }

    /**
     * Serialises the DOM as XML; for an HTML root the output method must be set, or the
     * transformer writes HTML.
     */
    public static String xmlToString(Document document) throws TransformerException {
        // A new factory and transformer on every call; the transformer copies the whole tree
        // unchanged into a string buffer, by default with an XML declaration in front.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        StringWriter xml = new StringWriter();
        transformer.transform(new DOMSource(document), new StreamResult(xml));
        return xml.toString();
    }

}
