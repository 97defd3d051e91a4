/*
 * Wraps an AlnodexNer instance, built from a model path, as a KNIME document tagger. For each
 * sentence it turns the NER annotations into tagged entities named by the annotation's text and
 * tag. It maps a tag name to a Tag of type NE only when the model lists that name.
 */
package ws.alnodex.nodes.preprocessing.nlp.ner;

import java.util.ArrayList;
import java.util.List;

import org.knime.core.node.NodeLogger;
import org.knime.ext.textprocessing.data.Document;
import org.knime.ext.textprocessing.data.Sentence;
import org.knime.ext.textprocessing.data.Tag;
import org.knime.ext.textprocessing.nodes.tagging.AbstractDocumentTagger;
import org.knime.ext.textprocessing.nodes.tagging.TaggedEntity;

import ws.alnodex.core.Annotation;
import ws.alnodex.extraction.entity.tagger.AlnodexNer;
import ws.alnodex.nodes.helper.TokenizerUtil;

/**
 * Document tagger that runs Alnodex NER on each sentence and reports the annotations as entities
 * of tag type NE.
 */
public class AlnodexNerDocumentTagger extends AbstractDocumentTagger {

	private static final NodeLogger LOGGER = NodeLogger.getLogger(AlnodexNerDocumentTagger.class);

	/**
	 * Tag type given to every Tag that getTags creates.
	 */
	private static final String TAG_TYPE = "NE";

	/**
	 * Created once in the constructor and shared by getTags and tagEntities, so one tagger uses a
	 * single NER model for all its sentences.
	 */
	private final AlnodexNer alnodexNer;

	public AlnodexNerDocumentTagger(boolean setUnmodifiable, String modelPath) {
		// Passes the fixed tokenizer name that TokenizerUtil returns, "OpenNLP
		// WhitespaceTokenizer", to the superclass.
		super(setUnmodifiable, TokenizerUtil.giveMeSomeTokenizer());
		alnodexNer = new AlnodexNer(modelPath);
	}

	@Override
	protected void preprocess(Document doc) {
		// do nothing so far...
	}

	@Override
	protected List<Tag> getTags(String tag) {
		List<Tag> tags = new ArrayList<Tag>();
		// Example: if the model tags are PERSON and LOCATION, "PERSON" gives one Tag(PERSON, NE)
		// and an unknown name gives an empty list. A name listed twice would give two entries.
		for (String category : alnodexNer.getModel().getTags()) {
			if (category.equals(tag)) {
				tags.add(new Tag(category, TAG_TYPE));
			}
		}
		return tags;
	}

	@Override
	public List<TaggedEntity> tagEntities(Sentence sentence) {

		List<TaggedEntity> taggedEntities = new ArrayList<TaggedEntity>();

		// Each annotation of the sentence text becomes one entity. A sentence with no annotations
		// gives an empty list.
		for (Annotation annotation : alnodexNer.getAnnotations(sentence.getText())) {
			String entity = annotation.getValue();
			String tagName = annotation.getTag();
			LOGGER.debug("entity=" + entity + " tagName=" + tagName);

			taggedEntities.add(new TaggedEntity(entity, tagName));
		}
		return taggedEntities;
	}
}
