// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.nodes.tagging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.knime.ext.textprocessing.data.Document;
import org.knime.ext.textprocessing.data.DocumentBuilder;
import org.knime.ext.textprocessing.data.Sentence;
import org.knime.ext.textprocessing.data.Tag;
import org.knime.ext.textprocessing.data.Term;

/**
 * Tags documents sentence by sentence: the first untagged run of terms whose words are those of an
 * entity becomes one term with the entity's tags. Entities are split into words at white space, the
 * only tokenizer here.
 */
public abstract class AbstractDocumentTagger {

    private final boolean m_setUnmodifiable;

    public AbstractDocumentTagger(final boolean setUnmodifiable, final String tokenizerName) {
        m_setUnmodifiable = setUnmodifiable;
    }

    protected abstract void preprocess(Document doc);

    protected abstract List<Tag> getTags(String tag);

    public abstract List<TaggedEntity> tagEntities(Sentence sentence);

    /** @return a new document with the entities tagged */
    public Document tag(final Document doc) {
        preprocess(doc);
        List<Sentence> sentences = new ArrayList<Sentence>();
        for (Sentence sentence : doc.getSentences()) {
            List<Term> terms = new ArrayList<Term>(sentence.getTerms());
            for (TaggedEntity entity : tagEntities(sentence)) {
                List<String> words = DocumentBuilder.tokenize(entity.getEntity());
                int start = find(terms, words);
                List<Tag> tags = getTags(entity.getTagName());
                if (start >= 0 && !tags.isEmpty()) {
                    terms.subList(start, start + words.size()).clear();
                    terms.add(start, new Term(words, tags, m_setUnmodifiable));
                }
            }
            sentences.add(new Sentence(terms));
        }
        return new Document(sentences);
    }

    /** @return the index of the first run of untagged one-word terms of these words, or -1 */
    private static int find(final List<Term> terms, final List<String> words) {
        for (int start = 0; start + words.size() <= terms.size(); start++) {
            int matched = 0;
            while (matched < words.size() && terms.get(start + matched).getTags().isEmpty()
                    && terms.get(start + matched).getWords().equals(Collections.singletonList(words.get(matched)))) {
                matched++;
            }
            if (matched == words.size() && matched > 0) {
                return start;
            }
        }
        return -1;
    }
}
