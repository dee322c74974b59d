package core;

import app.bridge.DispatchAdapter;

/** A source of selection updates; its link's target is the Selection. */
public final class UpdateSource {
    public final DispatchAdapter link;

    public UpdateSource(DispatchAdapter link) {
        // The link is fixed at construction.
        this.link = link;
    }
}
