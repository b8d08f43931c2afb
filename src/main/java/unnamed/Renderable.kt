/*
 * Contract for items that are measured against maximum width and height and drawn onto a Canvas.
 */
package unnamed

import android.graphics.Canvas

interface Renderable {
    fun measure(maxWidth: Int, maxHeight: Int): Renderer.Size
    fun draw(canvas: Canvas)
}
