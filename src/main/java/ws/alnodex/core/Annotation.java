package ws.alnodex.core;

/**
 * A piece of text with the tag that classifies it.
 * 
 */
public interface Annotation {

    /**
     * @return the annotated text
     */
    String getValue();

    /**
     * @return its category
     */
    String getTag();

}
