package futures;

import java.util.concurrent.CompletableFuture;

/** A result that is set later. */
public class PendingFuture<V> extends CompletableFuture<V> {
}
