package crash;

import sessions.ReportCoordinator;

/** Holds the open session and hands events to the report coordinator. */
public final class CrashController {
    public final UncaughtHandler uncaughtHandler;
    public final ReportCoordinator reportCoordinator;
    /**
     * Null until a session opens. currentSessionId returns the field as it is, null included.
     */
    public String sessionId;

    public CrashController(UncaughtHandler uncaughtHandler, ReportCoordinator reportCoordinator) {
        this.uncaughtHandler = uncaughtHandler;
        this.reportCoordinator = reportCoordinator;
    }

    public String currentSessionId() {
        return sessionId;
    }
}
