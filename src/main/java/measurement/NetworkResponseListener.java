package measurement;

import java.util.Map;

/** Receives the answer to a network request. */
public interface NetworkResponseListener {
    /**
     * As the tests call it, error and headers may be null and response holds the body bytes.
     */
    void handleDeepLinkResponse(String url, int status, Throwable error, byte[] response, Map<?, ?> headers);
}
