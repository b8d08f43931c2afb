/*
 * Holds the single int identifier for a plural resource, in the form Android uses for resource
 * IDs.
 */
package com.hz.aliyun;

public final class R$plurals {
    /**
     * A compile-time constant, so callers compiled against it carry this value inlined.
     */
    public static final int mtrl_badge_content_description = 2131623936;

    private R$plurals() {
    }
}
