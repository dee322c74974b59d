package appcore;

/** The options an app is configured with. */
public final class AppOptions {
    public final String apiKey, appId, projectId;

    /**
     * Stored as given; CorePlugin copies all three into an OptionsMessage.
     */
    public AppOptions(String apiKey, String appId, String projectId) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.projectId = projectId;
    }
}
