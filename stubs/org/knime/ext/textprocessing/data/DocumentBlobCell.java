// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.data;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataType;
import org.knime.core.data.StringValue;

/** A document cell; as a string value it is the document's title. */
public class DocumentBlobCell extends DataCell implements DocumentValue, StringValue {

    public static final DataType TYPE = DataType.getType(DocumentBlobCell.class);

    private final Document m_document;

    public DocumentBlobCell(final Document document) {
        m_document = document;
    }

    @Override
    public Document getDocument() {
        return m_document;
    }

    @Override
    public String getStringValue() {
        return m_document.getTitle();
    }

    @Override
    public String toString() {
        return m_document.toString();
    }
}
