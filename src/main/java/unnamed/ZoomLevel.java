package unnamed;

/**
 * Declaration order sets ordinal(), so reordering changes any stored or compared ordinals.
 */
public enum ZoomLevel {
    /**
     * 1倍放大
     */
    One,

    OneQuartern,

    OneHalf,

    /**
     * 2倍放大
     */
    Twice
}
