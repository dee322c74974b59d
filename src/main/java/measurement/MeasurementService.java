/*
 * Builds the measurement components for one context and flags each one as initialized as soon as
 * it is built. Field initializers run first, so clock, log and the session tracker exist before
 * any component constructor runs. The components are then built as prefs, utils, eventLogger, then
 * sessionManager, so a constructor sees the components built after it as still null. The static
 * checks turn a null component or log into IllegalStateException.
 */
package measurement;

import android.content.Context;

import java.time.Clock;

/** Creates the measurement components and hands them to each other. */
public final class MeasurementService implements MeasurementHost {
    public final Context context;
    public final Clock clock = Clock.systemUTC();
    public final MeasurementLog log = new MeasurementLog();
    public final MeasurementPrefs prefs;
    public final MeasurementUtils utils;
    public final EventLogger eventLogger;
    public final SessionManager sessionManager;
    private final SessionTracker sessionTracker = new SessionTracker();
    /**
     * Read by isEnabled; it is public and mutable, so a change shows on the next read.
     */
    public boolean enabled = true;

    public MeasurementService(Context context) {
        this.context = context;
        prefs = initialized(new MeasurementPrefs(this));
        utils = initialized(new MeasurementUtils(this));
        eventLogger = initialized(new EventLogger(this));
        sessionManager = initialized(new SessionManager(this));
    }

    private static <T extends MeasurementComponent> T initialized(T component) {
        component.initialized = true;
        return component;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SessionTracker sessionTracker() {
        return sessionTracker;
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkLog(MeasurementLog log) {
        if (log == null) {
            throw new IllegalStateException("Log not created");
        }
    }

    public static void checkStarted(MeasurementComponent component) {
        component.checkInitialized();
    }
}
