package loading;

import support.FontMetadata;

/** Hears how a font load ended; callers extend it. */
public abstract class LoadCallback {
    public abstract void onLoaded(FontMetadata metadata);

    /**
     * FontLoader calls this for any Throwable from opening or reading, and then does not call
     * onLoaded.
     */
    public abstract void onFailed(Throwable error);
}
