package core;

/** Describes an item. */
public class Descriptor {
}
