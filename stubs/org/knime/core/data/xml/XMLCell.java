// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data.xml;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataType;
import org.w3c.dom.Document;

/** An XML document; it prints as the XML it was made from. */
public class XMLCell extends DataCell implements XMLValue {

    public static final DataType TYPE = DataType.getType(XMLCell.class);

    private final String m_xml;

    private final Document m_document;

    XMLCell(final String xml, final Document document) {
        m_xml = xml;
        m_document = document;
    }

    @Override
    public Document getDocument() {
        return m_document;
    }

    @Override
    public String toString() {
        return m_xml;
    }
}
