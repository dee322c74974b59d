package webview;

/** The reply to a call a legacy client forwarded; kind says which call. */
public final class ReplyCallback {
    /**
     * Says which forwarded call this reply answers.
     */
    public final int kind;

    public ReplyCallback(int kind) {
        this.kind = kind;
    }
}
