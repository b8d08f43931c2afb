// Stands in for the video download manager (JeffMony VideoDownloader), which no registry serves. It really
// downloads: an HTTP GET through OkHttp into <filesDir>/downloads/ via a .part file, resumed with a Range
// header, on a small pool of threads. The task list is kept in downloads/tasks.json (Gson), so it survives a
// restart. Every callback comes on the main thread.
package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.dallevan.lib.base.BaseApp
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class DownloadManager private constructor(private val app: Application) {
    companion object {
        private var instance: DownloadManager? = null

        /** One manager per application. */
        @JvmStatic
        @Synchronized
        fun getInstance(): DownloadManager {
            val app = BaseApp.getApp()
            return instance?.takeIf { it.app === app } ?: DownloadManager(app).also { instance = it }
        }
    }

    private val dir = File(app.filesDir, "downloads")
    private val store = File(dir, "tasks.json")
    private val gson = Gson()
    private val client = OkHttpClient()
    private val executor = Executors.newFixedThreadPool(2) { r -> Thread(r, "download").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    /** Guards tasks, jobs, the files and the store. */
    private val lock = Any()
    private val tasks = LinkedHashMap<String, VideoTaskItem>()
    private val jobs = HashMap<String, Job>()

    private var downloadListener: DownloadListener? = null
    private val listeners = CopyOnWriteArrayList<DownloadListener>()
    private val listCallbacks = CopyOnWriteArrayList<ListCallback>()

    init {
        dir.mkdirs()
        if (store.exists()) {
            for (item in gson.fromJson(store.readText(), Array<VideoTaskItem>::class.java)) {
                if (item.state == VideoTaskItem.STATE_PREPARING || item.state == VideoTaskItem.STATE_DOWNLOADING) {
                    item.state = VideoTaskItem.STATE_PAUSED
                }
                if (item.state != VideoTaskItem.STATE_FINISHED) item.downloadedBytes = partFile(item.url).length()
                tasks[item.url] = item
            }
        }
    }

    /** The listener of the downloads screen; a later call replaces it, null clears it. */
    fun setDownloadListener(listener: DownloadListener?) {
        downloadListener = listener
    }

    fun addDownloadListener(listener: DownloadListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeDownloadListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    /** Hands [callback] the tasks of [groupName], or all tasks when it is null, unless removed before. */
    fun loadTasks(groupName: String?, callback: ListCallback) {
        val list = synchronized(lock) { tasks.values.filter { groupName == null || it.groupName == groupName } }
        listCallbacks.add(callback)
        main.post { if (listCallbacks.remove(callback)) callback.onTasks(list) }
    }

    fun removeListCallback(callback: ListCallback) {
        listCallbacks.remove(callback)
    }

    /** Adds [item] and queues it, unless a task for its url is queued, running or finished. */
    fun startDownload(item: VideoTaskItem?) {
        if (item == null) return
        synchronized(lock) {
            val old = tasks[item.url]
            if (old != null && (jobs.containsKey(item.url) || old.isPending)) return
            tasks[item.url] = item
            enqueue(item)
        }
    }

    /** Queues a saved task that is not running. */
    fun start(url: String) {
        synchronized(lock) { tasks[url]?.let { enqueue(it) } }
    }

    /** Goes on with a stopped task from the bytes already saved. */
    fun resume(url: String) {
        start(url)
    }

    fun delete(url: String, deleteFile: Boolean) {
        remove(url, deleteFile)
    }

    fun cancelTask(url: String, deleteFile: Boolean) {
        remove(url, deleteFile)
    }

    /** Where the download of [url] ends up. */
    internal fun fileFor(url: String): File {
        val name = url.substringBefore('?').substringAfterLast('/')
        val ext = name.substringAfterLast('.', "").takeIf { it.isNotEmpty() && it.length <= 5 }
        val hash = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(dir, if (ext == null) hash else "$hash.$ext")
    }

    private fun partFile(url: String) = File(fileFor(url).path + ".part")

    private fun enqueue(item: VideoTaskItem) {
        if (jobs.containsKey(item.url) || item.isPending) return
        val job = Job(item)
        jobs[item.url] = job
        item.state = VideoTaskItem.STATE_WAITING
        save()
        notify { it.onDownloadPending(item) }
        executor.execute(job)
    }

    private fun remove(url: String, deleteFile: Boolean) {
        val item = synchronized(lock) {
            jobs.remove(url)?.cancel()
            if (deleteFile) {
                fileFor(url).delete()
                partFile(url).delete()
            }
            tasks.remove(url)?.also { save() }
        } ?: return
        item.state = VideoTaskItem.STATE_IDLE
        item.downloadedBytes = 0
        item.localFile = null
        notify { it.onDownloadDefault(item) }
    }

    private fun save() {
        val tmp = File(dir, "tasks.json.tmp")
        tmp.writeText(gson.toJson(tasks.values.toList()))
        tmp.renameTo(store)
    }

    private fun notify(event: (DownloadListener) -> Unit) {
        main.post {
            downloadListener?.let(event)
            listeners.forEach(event)
        }
    }

    private inner class Job(private val item: VideoTaskItem) : Runnable {
        @Volatile
        private var cancelled = false
        @Volatile
        private var call: Call? = null

        fun cancel() {
            cancelled = true
            call?.cancel()
        }

        override fun run() {
            if (cancelled) return
            item.state = VideoTaskItem.STATE_PREPARING
            notify { it.onDownloadPrepare(item) }
            try {
                download()
            } catch (e: IOException) {
                synchronized(lock) {
                    if (cancelled) return
                    jobs.remove(item.url)
                    item.state = VideoTaskItem.STATE_ERROR
                    save()
                }
                notify { it.onDownloadError(item) }
            }
        }

        /**
         * This stub fetches the url as one file with a single GET, unlike the JeffMony downloader,
         * which also handles M3U8 playlists by fetching their segments; here an M3U8 url saves
         * only the playlist text as the download.
         */
        private fun download() {
            val part = partFile(item.url)
            var done = part.length()
            val request = Request.Builder().url(item.url)
                .apply { if (done > 0) header("Range", "bytes=$done-") }
                .build()
            val newCall = client.newCall(request)
            call = newCall
            if (cancelled) return
            newCall.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code()} for ${item.url}")
                // Anything but a partial answer is the whole file again.
                if (response.code() != 206) done = 0
                val body = response.body()!!
                val length = body.contentLength()
                item.downloadedBytes = done
                item.totalBytes = if (length < 0) -1 else done + length
                item.state = VideoTaskItem.STATE_DOWNLOADING
                notify { it.onDownloadStart(item) }
                var lastProgress = 0L
                FileOutputStream(part, done > 0).use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        if (cancelled) return
                        out.write(buffer, 0, n)
                        item.downloadedBytes += n
                        val now = SystemClock.uptimeMillis()
                        if (now - lastProgress >= 500) {
                            lastProgress = now
                            notify { it.onDownloadProgress(item) }
                        }
                    }
                }
            }
            synchronized(lock) {
                if (cancelled) return
                val file = fileFor(item.url)
                file.delete()
                if (!part.renameTo(file)) throw IOException("cannot rename $part")
                jobs.remove(item.url)
                if (item.totalBytes < 0) item.totalBytes = item.downloadedBytes
                item.localFile = file.path
                item.state = VideoTaskItem.STATE_FINISHED
                save()
            }
            notify { it.onDownloadSuccess(item) }
        }
    }
}
