package webview;

/** The reply to a forwarded call; kind says which call. */
public final class ReplyHandler {
    /**
     * Says which forwarded call this reply answers.
     */
    public final int kind;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }
}
