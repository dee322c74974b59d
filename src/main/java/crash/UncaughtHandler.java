package crash;

import java.util.concurrent.atomic.AtomicBoolean;

/** Handles uncaught exceptions; handling is set while a crash is being handled. */
public final class UncaughtHandler {
    /**
     * Atomic, so threads see changes at once and one compareAndSet can claim the flag.
     */
    public final AtomicBoolean handling = new AtomicBoolean();
}
