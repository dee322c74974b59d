/*
 * Keeps the measurement service's session and deep-link state in one private SharedPreferences
 * file, opened once in the constructor. Each Entry pairs a key with a fallback and reads or writes
 * through that one file, so all Entry objects of an instance see the same data. isSessionExpired
 * compares a given time with the stored last active time.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement state kept in one SharedPreferences file. */
public final class MeasurementPrefs extends MeasurementComponent {
    static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;

    private final SharedPreferences prefs;
    public final Entry<Boolean> startNewSession = new Entry<>("start_new_session", false);
    public final Entry<Boolean> deepLinkRetrieved = new Entry<>("deep_link_retrieved", false);
    public final Entry<Long> lastActiveTime = new Entry<>("last_active_time", 0L);
    public final Entry<Long> sessionId = new Entry<>("session_id", 0L);
    public final Entry<String> firstReferrer = new Entry<>("first_referrer", null);

    public MeasurementPrefs(MeasurementService owner) {
        super(owner);
        prefs = owner.context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
    }

    /**
     * The comparison is strictly greater, in milliseconds. With lastActiveTime 5,060,000, a
     * timestamp of 6,860,000 is exactly 30 minutes later and not expired, while 7,000,000 is
     * expired.
     */
    public boolean isSessionExpired(long timestamp) {
        return timestamp - lastActiveTime.get() > SESSION_TIMEOUT_MS;
    }

    /** One typed value of the file. */
    public final class Entry<T> {
        private final String key;
        private final T fallback;

        Entry(String key, T fallback) {
            this.key = key;
            this.fallback = fallback;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            // A missing key yields fallback. The cast is unchecked, so a stored value of another
            // type fails only where the caller uses it as T.
            Object value = prefs.getAll().get(key);
            return value == null ? fallback : (T) value;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                // Any value that is neither Boolean nor Long takes this branch, including null.
                editor.putString(key, (String) value);
            }
            editor.apply();
        }
    }
}
