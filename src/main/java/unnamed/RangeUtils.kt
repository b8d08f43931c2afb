package unnamed

object RangeUtils {
    /** The larger of the two. */
    fun coerceAtLeast(value: Float, minimum: Float): Float = if (value < minimum) minimum else value
}
