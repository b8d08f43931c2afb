/*
 * value() and message() return each constant's code and text; NETWORK_ERROR carries -1 and a
 * no-network message.
 */
package unnamed

/**
 * Result codes of the server's replies; OK is the code of a successful reply.
 */
enum class ResultCode(private val code: Int, private val text: String) {
    OK(200, "成功"),
    NETWORK_ERROR(-1, "网络不可用，请检查网络连接");

    fun value(): Int = code

    fun message(): String = text
}
