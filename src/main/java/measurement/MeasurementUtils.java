package measurement;

/** Helpers of the measurement service. */
public final class MeasurementUtils extends MeasurementComponent {
    /**
     * Created by MeasurementService and marked initialized there.
     */
    public MeasurementUtils(MeasurementHost owner) {
        super(owner);
    }
}
