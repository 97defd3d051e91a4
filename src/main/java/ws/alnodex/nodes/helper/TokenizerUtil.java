package ws.alnodex.nodes.helper;

/**
 * Bundles functionality related to the Document or Sentence tokenizer.
 * 
 */
public class TokenizerUtil {

	private TokenizerUtil() {

	}

	/**
	 * Names the tokenizer that the NER document tagger passes to its base class.
	 */
	public static String giveMeSomeTokenizer() {
		return "OpenNLP WhitespaceTokenizer";
	}

}
