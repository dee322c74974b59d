package crashevents;

import measurement.EventLogger;

/** Connects crash reporting to the app's analytics. */
public final class AnalyticsConnector {
    public final EventLogger sdk;

    /**
     * The logger that crash events reach analytics through.
     */
    public AnalyticsConnector(EventLogger sdk) {
        this.sdk = sdk;
    }
}
