package work;

import support.WorkId;

/** Hears when work has executed. */
public interface ExecutionListener {
    /**
     * needsReschedule tells the listener whether the work must run again.
     */
    void onExecuted(WorkId id, boolean needsReschedule);
}
