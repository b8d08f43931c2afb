package unnamed

/** Holds the adapter of a picker's items. */
class AdapterHolder
