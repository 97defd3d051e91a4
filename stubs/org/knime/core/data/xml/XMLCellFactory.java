// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data.xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.knime.core.data.DataCell;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class XMLCellFactory {

    private XMLCellFactory() {
    }

    /** @return an XML cell of the parsed string */
    public static DataCell create(final String xml) throws IOException, ParserConfigurationException, SAXException {
        return new XMLCell(xml, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))));
    }
}
