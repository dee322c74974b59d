package work;

/** Describes a piece of work. */
public final class WorkSpec {
    public final String id;

    public WorkSpec(String id) {
        // The id other parts use as the work spec id.
        this.id = id;
    }
}
