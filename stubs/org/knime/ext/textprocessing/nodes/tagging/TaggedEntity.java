// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.nodes.tagging;

/** An entity found in a sentence and the name of its tag. */
public class TaggedEntity {

    private final String m_entity;

    private final String m_tagName;

    public TaggedEntity(final String entity, final String tagName) {
        m_entity = entity;
        m_tagName = tagName;
    }

    public String getEntity() {
        return m_entity;
    }

    public String getTagName() {
        return m_tagName;
    }
}
