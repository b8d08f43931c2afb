/*
 * Size is an immutable pair of a whole-number width and height.
 */
package unnamed

/** Draws a Renderable; Size is a measured width and height. */
interface Renderer {
    class Size(val width: Int, val height: Int)
}
