package measurement;

/** The kinds of consent a user gives. */
public enum ConsentType {
    /**
     * Each type's ordinal follows the declaration order, so reordering changes the ordinals.
     */
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
