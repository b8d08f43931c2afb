package unnamed

/** The model that ModelHolder keeps. */
class sj
