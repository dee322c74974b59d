package support;

/** The id of a piece of work. */
public final class WorkId {
    /**
     * The id of the WorkSpec this work belongs to.
     */
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
