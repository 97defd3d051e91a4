/*
 * Tags known entities in text: the constructor loads the name-to-category model and builds one
 * regular expression from all names, and getAnnotations scans text with it, pairing each match
 * with the category looked up by the matched text.
 */
package ws.alnodex.extraction.entity.tagger;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ws.alnodex.extraction.location.ClassifiedAnnotation;

/**
 * Named entity recognition from a model of known entities: an entity is found where its name
 * stands as whole words, the longest one first, not overlapping, in text order.
 * 
 */
public class AlnodexNer {

    private final AlnodexNerModel model;

    private final Pattern entities;

    /**
     * Loads the model.
     * 
     * @throws UncheckedIOException if the model file can't be read
     */
    public AlnodexNer(String modelPath) {
        try {
            model = new AlnodexNerModel(modelPath);
        } catch (IOException e) {
            throw new UncheckedIOException("Model file " + modelPath + " can't be read", e);
        }
        List<String> names = new ArrayList<String>(model.getCategories().keySet());
        // Longest names first, because the alternation takes the first alternative that fits: "New
        // York City" must come before "New York".
        Collections.sort(names, (name, other) -> other.length() - name.length());
        // (?!) never matches; it lets every name follow a | and leaves an empty model with a valid
        // pattern that finds nothing.
        StringBuilder regex = new StringBuilder("(?!)");
        for (String name : names) {
            regex.append('|').append(Pattern.quote(name));
        }
        // No word character may stand just before or after, so "Merk" is not found in "Merkel".
        entities = Pattern.compile("(?<!\\w)(?:" + regex + ")(?!\\w)");
    }

    public AlnodexNerModel getModel() {
        return model;
    }

    /**
     * @return the entities in the text, each with its category
     */
    public List<ClassifiedAnnotation> getAnnotations(String text) {
        List<ClassifiedAnnotation> annotations = new ArrayList<ClassifiedAnnotation>();
        Matcher matcher = entities.matcher(text);
        while (matcher.find()) {
            annotations.add(new ClassifiedAnnotation(matcher.group(), model.getCategories().get(matcher.group())));
        }
        return annotations;
    }

}
