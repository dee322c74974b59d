package events;

import android.os.Bundle;

/** Records analytics events. */
public interface EventBundleListener {
    /**
     * Takes the event as a Bundle; implementations decide how it is recorded.
     */
    void recordAutoEventOnce(Bundle bundle);
}
