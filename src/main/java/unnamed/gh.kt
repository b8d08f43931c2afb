package unnamed

/** A function returning R (the base of UnaryFunction). */
interface gh<out R>
