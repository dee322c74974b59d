package source;

/** Identifies a media period; ids are matched by their period uid. */
public final class PeriodId {
    /**
     * Ids are matched by this uid.
     */
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
