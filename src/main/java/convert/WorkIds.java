/*
 * Builds a work id from a work spec's id.
 */
package convert;

import support.WorkId;

import work.WorkSpec;

/** Ids of work. */
public final class WorkIds {
    public static WorkId idOf(WorkSpec spec) {
        return new WorkId(spec.id);
    }
}
