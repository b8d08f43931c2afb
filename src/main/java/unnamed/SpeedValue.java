/*
 * Enumerates four speed values, from the one-times speed up to the two-times speed.
 */
package unnamed;

/**
 * Declaration order sets ordinal(), so reordering changes any stored or compared ordinals.
 */
public enum SpeedValue {
    /**
     * 1倍速
     */
    One,

    OneQuartern,

    OneHalf,

    /**
     * 2倍速
     */
    Twice
}
