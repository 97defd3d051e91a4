/*
 * Holds a response body; the byte array is stored and returned as is, not copied.
 */
package ws.alnodex.retrieval;

/**
 * <p>
 * The result of an HTTP request: the bytes of the response body.
 * </p>
 * 
 */
public class HttpResult {

    private final byte[] content;

    public HttpResult(byte[] content) {
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }

}
