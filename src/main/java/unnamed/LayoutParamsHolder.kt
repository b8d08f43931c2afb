package unnamed

/** The layout parameters a picker is laid out with. */
class LayoutParamsHolder
