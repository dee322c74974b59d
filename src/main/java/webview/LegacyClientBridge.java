package webview;

/** Forwards a legacy web view client's calls to its api. */
public final class LegacyClientBridge {
    public static final int flags = 0;

    public final BridgeApi api;

    public LegacyClientBridge(BridgeApi api) {
        this.api = api;
    }
}
