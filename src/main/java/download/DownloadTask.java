package download;

/**
 * One download and what the app knows of it: the source URL, where the file goes, its progress and
 * state, and the row that the download list keeps of it (table video_download_info).
 */
public final class DownloadTask {
    public String id;
    public String url;
    public String finalUrl;
    public String tag;
    public String query;
    public String title;
    public String groupName;
    public String mimeType;
    public String format;
    public String suffix;
    public int type;
    public int videoType;

    public String directory;
    public String path;
    public String tempPath;
    public String baseName;
    public String outputName;
    public String fileName;
    public String filePath;
    public long fileLength;

    public String thumbnailUrl;
    public String thumbnailPath;
    public String coverUrl;
    public String coverPath;

    public int status;
    public int taskState;
    public boolean completed;
    public boolean saved;
    public float percent;
    public float progress;
    public float speed;
    public long downloadedBytes;
    public long totalBytes;
    public long done;
    public long length;
    public long cachedLength;
    public long totalLength;
    public int cachedTs;
    public int totalTs;
    public int partIndex;
    public int partCount;
    public long downloadTime;

    public DownloadTask() {
    }

    public DownloadTask(String id, String thumbnailUrl, String title, String mimeType, String format) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.mimeType = mimeType;
        this.format = format;
    }
}
