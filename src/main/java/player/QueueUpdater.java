package player;

import analytics.DefaultCollector;

/** Updates the collector's period queue. */
public final class QueueUpdater {
    /**
     * The collector whose period queue this updates.
     */
    public final DefaultCollector collector;

    public QueueUpdater(DefaultCollector collector) {
        this.collector = collector;
    }
}
