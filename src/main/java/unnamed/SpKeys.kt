/*
 * Gathers the stored-setting keys, the id of the check-in task, the server's base URL and the page
 * size in one object; getBaseUrl reads the system property again on every call, so a change to it
 * applies to the next read.
 */
package unnamed

/**
 * Keys of the stored settings and the app's server settings.
 */
object SpKeys {
    /** The id of the daily check-in task on the server. */
    const val checkInTask = "1"

    /** The signed-in user, stored as UserModel JSON; absent when signed out. */
    fun getUserKey(): String = "user"

    /** The server's base URL, ending in '/'; the JVM property qt.baseUrl points it elsewhere. */
    fun getBaseUrl(): String = System.getProperty("qt.baseUrl") ?: "http://127.0.0.1:8080/"

    /** Videos per page of a type list; the server pages by the same size. */
    fun getPageSize(): Int = 12

    fun settingSwitchKey(): String = "setting_switch"

    /** The type ids shown on the home page, joined by '|'. */
    fun typeIdsKey(): String = "type_ids"
}
