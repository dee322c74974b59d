/*
 * Keeps a process-wide map from name to handle, so forName finds any registered app. Constructing
 * a handle registers it and replaces any earlier handle of the same name. delete marks the handle
 * as deleted and unregisters it, and later checkNotDeleted calls then throw.
 */
package appcore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A named app; it is registered under its name until deleted. */
public final class AppHandle {
    private static final Map<String, AppHandle> apps = new ConcurrentHashMap<>();

    public final String name;
    public final AppOptions options;
    private final boolean dataCollectionEnabled;
    /**
     * Volatile, so a delete on one thread is seen by checkNotDeleted on another.
     */
    private volatile boolean deleted;

    public AppHandle(String name, AppOptions options, boolean dataCollectionEnabled) {
        this.name = name;
        this.options = options;
        this.dataCollectionEnabled = dataCollectionEnabled;
        apps.put(name, this);
    }

    public static AppHandle forName(String name) {
        AppHandle app = apps.get(name);
        if (app == null) {
            throw new IllegalStateException("No app named " + name);
        }
        return app;
    }

    public boolean dataCollectionEnabled() {
        return dataCollectionEnabled;
    }

    public void delete() {
        deleted = true;
        // The two-argument remove drops the entry only while it still maps to this handle, so
        // deleting a replaced handle leaves its successor registered.
        apps.remove(name, this);
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("App " + name + " was deleted");
        }
    }
}
