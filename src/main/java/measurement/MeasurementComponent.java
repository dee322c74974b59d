package measurement;

import android.os.Looper;

/** A part of the measurement service: holds its owner and the checks every part makes. */
public class MeasurementComponent {
    public final MeasurementHost owner;
    /**
     * Package-private; it starts false until code in this package sets it.
     */
    boolean initialized;

    public MeasurementComponent(MeasurementHost owner) {
        this.owner = owner;
    }

    public void checkOnWorkerThread() {
        // Compares loopers, so any thread other than the main one passes, including threads with
        // no looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Called on the main thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
