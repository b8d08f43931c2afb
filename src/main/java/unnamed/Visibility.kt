/*
 * Names four declaration visibility levels, matching Kotlin's public, protected, internal and
 * private.
 */
package unnamed

public enum class Visibility {
    /**
     * public
     */
    PUBLIC,

    /**
     * protected
     */
    PROTECTED,

    /**
     * internal
     */
    INTERNAL,

    /**
     * private
     */
    PRIVATE,
    ;
}
