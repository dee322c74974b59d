package coreplugin;

/** An app's options as sent to the caller. */
public final class OptionsMessage {
    public final String apiKey, appId, projectId;

    /**
     * The field order matches AppOptions, so CorePlugin copies the fields by position.
     */
    public OptionsMessage(String apiKey, String appId, String projectId) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.projectId = projectId;
    }
}
