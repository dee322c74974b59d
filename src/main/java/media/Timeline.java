package media;

import java.util.Arrays;

/** The periods of the media, in order. */
public final class Timeline {
    private final Object[] periodUids;

    public Timeline(Object... periodUids) {
        // The array is kept as passed, not copied.
        this.periodUids = periodUids;
    }

    /**
     * Fills the caller's scratch period and returns it. An index out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    public Period getPeriod(int index, Period period) {
        period.uid = periodUids[index];
        return period;
    }

    public int indexOfPeriod(Object uid) {
        // Matches by equals. Gives the first match when uids repeat, and -1 when the uid is
        // absent.
        return Arrays.asList(periodUids).indexOf(uid);
    }

    public boolean isEmpty() {
        return periodUids.length == 0;
    }

    /** One period; reused as scratch by callers. */
    public static final class Period {
        public Object uid;
    }
}
