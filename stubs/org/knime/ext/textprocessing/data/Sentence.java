// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.data;

import java.util.List;
import java.util.stream.Collectors;

public class Sentence {

    private final List<Term> m_terms;

    public Sentence(final List<Term> terms) {
        m_terms = terms;
    }

    public List<Term> getTerms() {
        return m_terms;
    }

    public String getText() {
        return m_terms.stream().map(Term::getText).collect(Collectors.joining(" "));
    }

    @Override
    public String toString() {
        return m_terms.stream().map(Term::toString).collect(Collectors.joining(" "));
    }
}
