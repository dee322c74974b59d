package core;

/** The selected id and the controller it drives. */
public final class Selection {
    /**
     * Starts null, before any id is selected.
     */
    public String selectedId;
    public final Controller controller;

    public Selection(Controller controller) {
        this.controller = controller;
    }
}
