/*
 * Wraps a failure, taking the cause's toString as message so its class name shows.
 */
package ws.alnodex.retrieval.parser;

/**
 * <p>
 * Thrown where a page can't be read or parsed.
 * </p>
 * 
 */
public class ParserException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParserException(Throwable cause) {
        super(cause.toString(), cause);
    }

}
