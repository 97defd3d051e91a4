// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.data;

import java.util.List;
import java.util.stream.Collectors;

/** One or more words with their tags; a tagged term may be unmodifiable by later nodes. */
public class Term {

    private final List<String> m_words;

    private final List<Tag> m_tags;

    private final boolean m_unmodifiable;

    public Term(final List<String> words, final List<Tag> tags, final boolean unmodifiable) {
        m_words = words;
        m_tags = tags;
        m_unmodifiable = unmodifiable;
    }

    public List<String> getWords() {
        return m_words;
    }

    public List<Tag> getTags() {
        return m_tags;
    }

    public String getText() {
        return String.join(" ", m_words);
    }

    /** Prints a tagged term as [words|tags] or [words|tags|unmodifiable]. */
    @Override
    public String toString() {
        if (m_tags.isEmpty()) {
            return getText();
        }
        return "[" + getText() + "|" + m_tags.stream().map(Tag::toString).collect(Collectors.joining(","))
                + (m_unmodifiable ? "|unmodifiable]" : "]");
    }
}
