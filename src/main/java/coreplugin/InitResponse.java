package coreplugin;

import java.util.Map;

/** The answer to an app's initialization. */
public final class InitResponse {
    public String name;
    public OptionsMessage options;
    public Boolean dataCollectionEnabled;
    /**
     * All fields start null and are set by whoever builds the response.
     */
    public Map pluginConstants;
}
