/*
 * toString wraps the name in angle brackets, so a symbol named done prints as <done>.
 */
package unnamed

/** A marker value known by its name. */
class NamedSymbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
