package flutter;

import java.util.HashMap;
import java.util.Map;

/** Keeps which keys are pressed and sends synthesized key events to the engine side. */
public final class KeyResponder {
    public final Map<Long, Long> pressedKeys = new HashMap<>();
    private final Sender sender;

    public KeyResponder(Sender sender) {
        this.sender = sender;
    }

    public void synthesizeKey(boolean isDown, long logicalKey, long physicalKey, long timestamp) {
        if (isDown) {
            // Keyed by physical key, so another press of the same key replaces its logical key.
            pressedKeys.put(physicalKey, logicalKey);
        } else {
            // A release removes the entry by physical key, whatever logical key was pressed.
            pressedKeys.remove(physicalKey);
        }
        // Sent for presses and releases alike, even for keys not recorded as pressed.
        sender.send(isDown, logicalKey, physicalKey, timestamp);
    }

    /** Sends key events to the engine; the caller supplies it. */
    public interface Sender {
        void send(boolean isDown, long logicalKey, long physicalKey, long timestamp);
    }
}
