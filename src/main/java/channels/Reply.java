package channels;

/** The engine's answer callback. */
public interface Reply {
}
