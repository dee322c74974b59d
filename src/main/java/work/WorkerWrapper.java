package work;

/** Runs the worker of one WorkSpec. */
public final class WorkerWrapper {
    public final WorkSpec workSpec;

    public WorkerWrapper(WorkSpec workSpec) {
        // The spec whose worker this wrapper runs.
        this.workSpec = workSpec;
    }
}
