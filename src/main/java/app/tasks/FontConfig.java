package app.tasks;

/** An emoji font config: the loader of its font. */
public final class FontConfig {
    public final FontLoader loader;

    /**
     * Holds the loader as given; the config does no loading itself.
     */
    public FontConfig(FontLoader loader) {
        this.loader = loader;
    }
}
