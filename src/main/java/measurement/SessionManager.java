package measurement;

/** Starts and tracks measurement sessions. */
public final class SessionManager extends MeasurementComponent {
    /**
     * Created by MeasurementService and marked initialized there.
     */
    public SessionManager(MeasurementHost owner) {
        super(owner);
    }
}
