package measurement;

/** What owns the measurement components. */
public interface MeasurementHost {
}
