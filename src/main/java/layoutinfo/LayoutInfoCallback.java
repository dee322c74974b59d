package layoutinfo;

/** Receives window layout values. */
public interface LayoutInfoCallback {
    /**
     * ConsumerHandler passes values already cast to the referenced class.
     */
    void onLayoutInfo(Object info);
}
