package remote;

/** A client bound to a remote service. */
public final class RemoteClient {
    private final Object service;

    public RemoteClient(Object service) {
        this.service = service;
    }

    /**
     * Returns the service given to the constructor.
     */
    public Object getService() {
        return service;
    }
}
