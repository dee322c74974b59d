package webview;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** Receives the calls a web view client forwards; the caller hands it in. */
public interface BridgeApi {
    /**
     * The caller hands in the reply and the bridge, which are passed through untouched.
     */
    void forwardRequest(Object bridge, WebView webView, WebResourceRequest request, Object reply);

    void forwardCertRequest(Object bridge, WebView webView, ClientCertRequest request, Object reply);
}
