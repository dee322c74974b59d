package webview;

/** Forwards a legacy web view client's calls to its api. */
public final class LegacyClientBridge {
    /**
     * Every forwarded call goes to this api.
     */
    public final BridgeApi api;

    public LegacyClientBridge(BridgeApi api) {
        this.api = api;
    }
}
