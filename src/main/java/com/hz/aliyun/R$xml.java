/*
 * Holds the int identifiers for XML resources, in the form Android uses for resource IDs, as
 * compile-time constants that javac inlines into callers.
 */
package com.hz.aliyun;

public final class R$xml {
    /**
     * The five standalone_badge entries take consecutive values from 2131951629 to 2131951633, in
     * the alphabetical order of their names.
     */
    public static final int standalone_badge = 2131951629;
    public static final int standalone_badge_gravity_bottom_end = 2131951630;
    public static final int standalone_badge_gravity_bottom_start = 2131951631;
    public static final int standalone_badge_gravity_top_start = 2131951632;
    public static final int standalone_badge_offset = 2131951633;

    private R$xml() {
    }
}
