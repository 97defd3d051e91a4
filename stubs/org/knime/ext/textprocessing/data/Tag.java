// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.data;

public class Tag {

    private final String m_value;

    private final String m_type;

    public Tag(final String tagValue, final String tagType) {
        m_value = tagValue;
        m_type = tagType;
    }

    @Override
    public String toString() {
        return m_value + "(" + m_type + ")";
    }
}
