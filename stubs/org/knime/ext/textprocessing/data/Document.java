// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.data;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/** A text document: its title sentence first, then the sentences of its sections. */
public class Document {

    private final List<Sentence> m_sentences;

    public Document(final List<Sentence> sentences) {
        m_sentences = sentences;
    }

    public String getTitle() {
        return m_sentences.get(0).getText();
    }

    public List<Sentence> getSentences() {
        return m_sentences;
    }

    /** @return the title and all sentences */
    public String getText() {
        return join(Sentence::getText);
    }

    /** Shows tagged terms with their tags. */
    @Override
    public String toString() {
        return join(Sentence::toString);
    }

    private String join(final Function<Sentence, String> text) {
        return m_sentences.stream().map(text).filter(s -> !s.isEmpty()).collect(Collectors.joining(" "));
    }
}
