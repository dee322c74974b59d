/*
 * Immutable record of a format change: when and in which period it happened, the new track format,
 * its reuse evaluation and the kind code.
 */
package analytics;

import media.TrackFormat;

import player.ReuseEvaluation;

/** A format change; kind is 1 for audio and 0 for video. */
public final class FormatEvent {
    public final EventTime eventTime;
    public final TrackFormat format;
    public final ReuseEvaluation evaluation;
    public final int kind;

    public FormatEvent(EventTime eventTime, TrackFormat format, ReuseEvaluation evaluation, int kind) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
        this.kind = kind;
    }
}
