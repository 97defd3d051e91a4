/*
 * Reads the entity list once, in the constructor, into a map from entity name to category that
 * keeps file order; AlnodexNer reads that map, and getTags gives the distinct categories, sorted.
 */
package ws.alnodex.extraction.entity.tagger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.GZIPInputStream;

/**
 * The entities that the NER knows, with their categories: a gzipped UTF-8 text file of lines
 * CATEGORY&lt;TAB&gt;entity name.
 * 
 */
public class AlnodexNerModel {

    private final Map<String, String> categories = new LinkedHashMap<String, String>();

    AlnodexNerModel(String modelPath) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new GZIPInputStream(new FileInputStream(modelPath)), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Splitting only at the first tab lets a name hold tabs; an empty line gives one
                // part and aborts the whole load.
                String[] categoryAndName = line.split("\t", 2);
                if (categoryAndName.length < 2 || categoryAndName[1].trim().isEmpty()) {
                    throw new IOException("Not a line CATEGORY<TAB>entity name: " + line);
                }
                // The name is trimmed but the category is not; a name listed twice keeps its first
                // place but takes the later category.
                categories.put(categoryAndName[1].trim(), categoryAndName[0]);
            }
        }
    }

    /**
     * @return the categories of the entities
     */
    public Set<String> getTags() {
        return new TreeSet<String>(categories.values());
    }

    /**
     * @return the entity names and their categories
     */
    Map<String, String> getCategories() {
        return categories;
    }

}
