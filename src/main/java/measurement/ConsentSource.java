package measurement;

/** Where a consent setting came from, each with its code in the encoded consent string. */
public enum ConsentSource {
    UNSET('-'), API('a'), MANIFEST('m'), TCF('t'), INITIALIZATION('i');

    /**
     * Each source has its own character, so a code maps back to a single source.
     */
    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
