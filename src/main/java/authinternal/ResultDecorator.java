package authinternal;

/** Adds metadata to sign-in results. */
public final class ResultDecorator {
    public final Object metadata;

    /**
     * Metadata is stored as given, of any type, and may be null.
     */
    public ResultDecorator(Object metadata) {
        this.metadata = metadata;
    }
}
