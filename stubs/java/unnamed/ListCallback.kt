// Stands in for the video downloader's task-list callback (JeffMony VideoDownloader), which no registry
// serves: DownloadManager.loadTasks hands it the saved tasks on the main thread.
package unnamed

fun interface ListCallback {
    fun onTasks(list: List<VideoTaskItem>)
}
