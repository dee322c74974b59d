package crash;

/** Entry point of crash reporting. */
public final class CrashCore {
    public final CrashController controller;

    /**
     * The controller is fixed at construction.
     */
    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
