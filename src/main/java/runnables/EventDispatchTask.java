package runnables;

import android.os.Bundle;

import app.bridge.DispatchAdapter;

import measurement.EventRelay;

/** Logs an event that an EventRelay scheduled, with the app id as its origin. */
public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final DispatchAdapter adapter;
    public final String appId, name;
    public final Bundle params;

    public EventDispatchTask(DispatchAdapter adapter, String appId, String name, Bundle params, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    /**
     * adapter.target must be an EventRelay, or the cast throws ClassCastException.
     */
    public void run() {
        ((EventRelay) adapter.target).service.eventLogger.logEvent(appId, name, params);
    }
}
