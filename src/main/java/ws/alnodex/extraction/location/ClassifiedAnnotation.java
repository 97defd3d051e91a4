/*
 * Holds a piece of text and its tag, fixed at construction; AlnodexNer creates one per entity
 * match, with the model's category as tag.
 */
package ws.alnodex.extraction.location;

import ws.alnodex.core.Annotation;

/**
 * An annotation of a text found by a classifier, such as a named entity and its category.
 * 
 */
public class ClassifiedAnnotation implements Annotation {

    private final String value;

    private final String tag;

    public ClassifiedAnnotation(String value, String tag) {
        this.value = value;
        this.tag = tag;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getTag() {
        return tag;
    }

}
