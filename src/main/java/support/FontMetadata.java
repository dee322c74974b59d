/*
 * Holds font bytes; the caller's array is kept, not copied.
 */
package support;

/** A loaded font. */
public final class FontMetadata {
    public final byte[] fontData;

    public FontMetadata(byte[] fontData) {
        this.fontData = fontData;
    }
}
