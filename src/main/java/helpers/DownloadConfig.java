package helpers;

/**
 * Settings of the downloader: the connect and read timeout in milliseconds, and the folder under
 * which each download gets its own directory.
 */
public class DownloadConfig {
    public int TIME_OUT = 60 * 1000;
    public String baseDir;
}
