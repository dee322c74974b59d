package core;

/** Holds the descriptor cache. */
public final class Registry {
    /**
     * One cache per registry, created with it and never replaced.
     */
    public final DescriptorCache cache = new DescriptorCache();
}
