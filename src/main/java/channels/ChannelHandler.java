package channels;

/** Handles the messages of a channel. */
public interface ChannelHandler {
    /**
     * The handler answers through the reply it is given for this message.
     */
    void onMessage(Object message, Reply reply);
}
