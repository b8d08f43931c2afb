// Stands in for the video downloader's listener (JeffMony VideoDownloader), which no registry serves:
// DownloadManager calls it on the main thread as a task moves on.
package unnamed

interface DownloadListener {
    /** The task was removed (cancelled or deleted) and is idle again. */
    fun onDownloadDefault(item: VideoTaskItem)

    fun onDownloadError(item: VideoTaskItem)

    /** Not called: tasks stop only when the app stops, while no listener is set. */
    fun onDownloadPause(item: VideoTaskItem)

    /** Queued. */
    fun onDownloadPending(item: VideoTaskItem)

    /** Connecting. */
    fun onDownloadPrepare(item: VideoTaskItem)

    /** Bytes arrived; at most about twice a second. */
    fun onDownloadProgress(item: VideoTaskItem)

    /** The server answered and the transfer begins. */
    fun onDownloadStart(item: VideoTaskItem)

    fun onDownloadSuccess(item: VideoTaskItem)
}
