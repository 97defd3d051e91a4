/*
 * Resolves the relative href and src values of every element against the document's own URI,
 * changing the DOM in place.
 */
package ws.alnodex.helper;

import java.net.MalformedURLException;
import java.net.URL;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p>
 * Helps with the URLs in web pages.
 * </p>
 * 
 */
public class UrlHelper {

    private static final String[] URL_ATTRIBUTES = { "href", "src" };

    private UrlHelper() {
    }

    /**
     * Rewrites relative href and src attributes against the document's URI, in place. A document
     * without URI, and a value that is no URL, stay as they are.
     */
    public static void makeAbsoluteUrls(Document document) {
        if (document.getDocumentURI() == null) {
            return;
        }
        // The wildcard on the document itself takes in the root element too, in document order.
        NodeList elements = document.getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            for (String attribute : URL_ATTRIBUTES) {
                if (element.hasAttribute(attribute)) {
                    try {
                        // Resolution follows java.net.URL: in a document at .../a/b.html, src
                        // "img/x.png" becomes .../a/img/x.png, and an absolute value keeps its own
                        // protocol and host; if the document URI itself is malformed, every
                        // attribute stays unchanged.
                        URL absolute = new URL(new URL(document.getDocumentURI()), element.getAttribute(attribute));
                        element.setAttribute(attribute, absolute.toString());
                    } catch (MalformedURLException e) {
                        // not a URL, e.g. javascript:
                    }
                }
            }
        }
    }

}
