package files;

import java.io.File;

/** The folder that crash reports and settings are kept in. */
public final class FileStore {
    public final File rootDir;

    public FileStore(File rootDir) {
        // The root folder is fixed at construction.
        this.rootDir = rootDir;
    }
}
