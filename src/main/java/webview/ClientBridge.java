package webview;

/** Forwards a web view client's calls to its api. */
public final class ClientBridge {
    /**
     * Every forwarded call goes to this api.
     */
    public final BridgeApi api;

    public ClientBridge(BridgeApi api) {
        this.api = api;
    }
}
