// Stands in for the video downloader's cache lookup (JeffMony VideoDownloader), which no registry serves:
// maps a download's remote url to the local file that DownloadManager saves it in.
package unnamed

class CacheVideoManager private constructor() {
    companion object {
        private val instance = CacheVideoManager()

        @JvmStatic
        fun getInstance() = instance
    }

    fun forPath(url: String) = CachedVideo(DownloadManager.getInstance().fileFor(url).path)

    class CachedVideo(private val path: String) {
        fun getUri(): String = path
    }
}
