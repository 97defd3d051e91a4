// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds a document from a title and sections. Sentences end at '.', '!' or '?', words at white
 * space, as the whitespace tokenizer does; that is the only tokenizer here.
 */
public class DocumentBuilder {

    private Sentence m_title = new Sentence(Collections.<Term>emptyList());

    private final List<Sentence> m_sentences = new ArrayList<Sentence>();

    public DocumentBuilder(final String tokenizerName) {
    }

    public void addTitle(final String title) {
        m_title = sentence(title);
    }

    /**
     * The annotation is ignored and sections are not kept apart, since their sentences join one
     * list after the title; KNIME's builder records each section with its annotation.
     */
    public void addSection(final String section, final SectionAnnotation annotation) {
        for (String sentence : section.trim().split("(?<=[.!?])\\s+")) {
            m_sentences.add(sentence(sentence));
        }
    }

    public Document createDocument() {
        List<Sentence> sentences = new ArrayList<Sentence>();
        sentences.add(m_title);
        sentences.addAll(m_sentences);
        return new Document(sentences);
    }

    /** @return the words of a text, split at white space */
    public static List<String> tokenize(final String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(trimmed.split("\\s+"));
    }

    private static Sentence sentence(final String text) {
        List<Term> terms = new ArrayList<Term>();
        for (String word : tokenize(text)) {
            terms.add(new Term(Collections.singletonList(word), Collections.<Tag>emptyList(), false));
        }
        return new Sentence(terms);
    }
}
