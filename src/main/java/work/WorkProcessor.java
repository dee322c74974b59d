package work;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Keeps the running workers by work spec id, and the listeners told when one has executed. */
public final class WorkProcessor {
    public static final String TAG = "Processor";

    /**
     * HashMap is not thread-safe, and neither lookup below takes this lock itself.
     */
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    public final Map<String, WorkerWrapper> workers = new HashMap<>();

    public WorkerWrapper findWorker(String workSpecId) {
        // Null when no worker runs under that id.
        return workers.get(workSpecId);
    }

    public WorkerWrapper removeWorker(String workSpecId) {
        // Returns the removed worker, or null when none was present.
        return workers.remove(workSpecId);
    }
}
