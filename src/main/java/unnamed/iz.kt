package unnamed

/** The channels that u4 extends and returns. */
interface iz<E>

interface iw<E>
