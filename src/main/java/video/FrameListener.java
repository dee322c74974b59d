package video;

/** Hears video frame events. */
public interface FrameListener {
}
