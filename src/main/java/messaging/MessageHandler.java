package messaging;

import channels.Reply;

import java.nio.ByteBuffer;

/** Handles a binary message. */
public interface MessageHandler {
    /**
     * The reply is handed through together with the buffer.
     */
    void handleBuffer(ByteBuffer buffer, Reply reply);
}
