package authapi;

/** A failed sign-in, with the metadata of the call that failed. */
public class AuthException extends Exception {
    /**
     * Left null by the constructor; it is set after creation.
     */
    public Object metadata;

    public AuthException(String message) {
        super(message);
    }
}
