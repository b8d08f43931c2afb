package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = g5<Unit>(lk.b(uCont), 1)
        cont.y()
        // Long.MAX_VALUE schedules no resume here.
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.getDelay().c(timeMillis, cont)
        }
        cont.v()
    }
}

public fun b9.getDelay(): ta =
    get(v8) as? ta ?: la.a()
