/*
 * Holds one value given at construction, readable as source.
 */
package unnamed

internal class ModelHolder(val source: sj)
