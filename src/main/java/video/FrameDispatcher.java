package video;

/** Dispatches video frame events. */
public class FrameDispatcher {
}
