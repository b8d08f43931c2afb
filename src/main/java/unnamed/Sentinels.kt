/*
 * Declares named sentinel symbols; only NULL is public and exposed as a Java field.
 */
package unnamed

@JvmField
val NULL = NamedSymbol("NULL")

@Suppress("unused")
private val UNINITIALIZED = NamedSymbol("UNINITIALIZED")

@Suppress("unused")
private val DONE = NamedSymbol("DONE")
