package core;

/** An item that may be selected. */
public interface Item {
    Descriptor getDescriptor();

    /**
     * Ids are ints, matching the Integer keys of DescriptorCache.
     */
    int getId();
}
