// Stands in for the video downloader's task (JeffMony VideoDownloader's VideoTaskItem), which no registry
// serves: one download, keyed by its url, with its state and progress. DownloadManager changes it.
package unnamed;

public class VideoTaskItem {
    /** Never queued. */
    static final int STATE_IDLE = 0;
    /** Queued, not running yet. */
    static final int STATE_WAITING = 1;
    /** Connecting. */
    static final int STATE_PREPARING = 2;
    static final int STATE_DOWNLOADING = 3;
    /** Stopped by a restart of the app while running; resume goes on from the bytes already saved. */
    static final int STATE_PAUSED = 4;
    static final int STATE_ERROR = 5;
    static final int STATE_FINISHED = 6;

    private final String url;
    private final String coverUrl;
    private final String title;
    private final String groupName;
    private volatile int state = STATE_IDLE;
    private volatile long downloadedBytes;
    /** -1 while unknown. */
    private volatile long totalBytes = -1;
    private volatile String localFile;

    public VideoTaskItem(String url, String coverUrl, String title, String groupName) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.title = title;
        this.groupName = groupName;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    String getGroupName() {
        return groupName;
    }

    /** The finished file's path; null until the download has finished. */
    public String getLocalFile() {
        return localFile;
    }

    /** One of the STATE_ values. */
    int getState() {
        return state;
    }

    /** 0 to 100; 0 while the size is unknown. */
    public float getPercent() {
        if (state == STATE_FINISHED) return 100f;
        long total = totalBytes;
        return total > 0 ? downloadedBytes * 100f / total : 0f;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isWaiting() {
        return state == STATE_WAITING;
    }

    /** Paused or failed: resume goes on. */
    public boolean isStopped() {
        return state == STATE_PAUSED || state == STATE_ERROR;
    }

    /** Finished: the file is complete at getLocalFile(). */
    public boolean isPending() {
        return state == STATE_FINISHED;
    }

    void setState(int state) {
        this.state = state;
    }

    long getDownloadedBytes() {
        return downloadedBytes;
    }

    void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    long getTotalBytes() {
        return totalBytes;
    }

    void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    @Override
    public String toString() {
        return "VideoTaskItem{url=" + url + ", group=" + groupName + ", state=" + state
                + ", percent=" + getPercent() + ", localFile=" + localFile + "}";
    }
}
