package player;

import analytics.DefaultCollector;

/** Holds the player's analytics collector. */
public class PlayerHost {
    /**
     * Assigned in the PlayerCore constructor.
     */
    public DefaultCollector analytics;
}
