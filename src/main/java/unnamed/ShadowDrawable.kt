/*
 * Implementations take an elevation and an offset, and report through isDirty when the offset has
 * to be recomputed.
 */
package unnamed

/** A background drawable that draws a shadow for an elevation. */
interface ShadowDrawable {
    fun setElevation(elevation: Float)

    /** True when the offset has to follow the view's elevation again. */
    fun isDirty(): Boolean

    fun setOffset(offset: Float)
}
