package measurement;

import android.os.Handler;

/** Relays events logged on behalf of an app to the service's scheduler. */
public final class EventRelay {
    public final MeasurementService service;
    private final Handler scheduler;

    public EventRelay(MeasurementService service, Handler scheduler) {
        this.service = service;
        this.scheduler = scheduler;
    }

    /**
     * Always the handler given at construction.
     */
    public Handler scheduler() {
        return scheduler;
    }
}
