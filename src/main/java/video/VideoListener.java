package video;

/** Hears video events. */
public interface VideoListener {
}
