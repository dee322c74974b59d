package callbacks;

/** A callback. */
public interface Callback {
}
