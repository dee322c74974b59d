package app.tasks;

/** A logical key and the physical key it maps to. */
public final class KeyMapping {
    public final long logicalKey, physicalKey;

    /**
     * Both keys are stored as given; no pairing between them is checked.
     */
    public KeyMapping(long logicalKey, long physicalKey) {
        this.logicalKey = logicalKey;
        this.physicalKey = physicalKey;
    }
}
