package player;

import video.VideoListener;

/** Hears the player's components on its behalf. */
public final class ComponentListener implements VideoListener {
    /**
     * The player whose components this listener hears.
     */
    public final PlayerCore player;

    public ComponentListener(PlayerCore player) {
        this.player = player;
    }
}
