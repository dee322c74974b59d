package pigeon;

/** The caller's reference to an app, by name. */
public final class AppRef {
    /**
     * Identifies the app only by its name.
     */
    public final String appName;

    public AppRef(String appName) {
        this.appName = appName;
    }
}
