/*
 * Moves a finished download into shared storage, first turning it into a tagged MP3 with embedded
 * artwork when MP3 is asked for. saveToDevice renames the download to a temporary name in its
 * folder and, for MP3, runs FFmpeg and writes tags. It then copies the result into a Music or
 * Videos folder under Downloads: through a file stream before Android 10, and through MediaStore
 * from Android 10 on. The listener gets the saved path with true on success, null with false when
 * FFmpeg fails, and ".." with false when an exception escapes.
 */
package app.ui3;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedList;

public final class MediaSaver {

    /**
     * Shared by every instance and keyed by item id; the entry found, possibly none, feeds
     * writeTags. As a plain HashMap it does no locking of its own.
     */
    public static final HashMap conversions;

    public final String musicPath;
    public final String musicFolder;
    public final String musicSubfolder;
    public final String videoFolder;
    public final String musicRoot;
    public final String videoRoot;
    public final ps.AudioTrack2 item;
    public final com.rennolix.mp4mp3.app.x.StorageFile folderInfo;
    public final app.callback.Observer listener;

    static {
        conversions = new HashMap();
    }

    public MediaSaver(ps.AudioTrack2 item, com.rennolix.mp4mp3.app.x.StorageFile folder, app.callback.Observer ml) {
        // Every path starts from external storage: musicRoot is <storage>/Music, musicPath is
        // <storage>/Music/Music, and videoRoot is built from musicRoot, a separator and Videos.
        this.musicRoot = android.os.Environment.getExternalStorageDirectory() + File.separator + "Music";
        this.musicPath = this.musicRoot + File.separator + "Music";
        this.musicFolder = "Music";
        this.musicSubfolder = "Music";
        this.videoFolder = "Videos";
        this.videoRoot = app.text.MediaUtils.concat3(this.musicRoot, File.separator, "Videos");
        this.item = item;
        this.folderInfo = folder;
        this.listener = ml;
    }

    /**
     * fileType "mp3" selects conversion and tagging; any other type is copied unchanged. The final
     * MP3 name is the download's folder plus ext plus "mp3" with no dot added between them. The
     * method blocks on file I/O and on FFmpeg until each finishes.
     */
    public final void saveToDevice(String fileType, final HomeActivity home, String ext, String targetFile) {
        Exception oce = null;
        File StreamFile = null;
        OutputStream ctx = null;
        final app.callback.Observer ml = this.listener;
        final ps.AudioTrack2 item = this.item;
        try {
            DownloadTask dl = new DownloadTask(item);
            com.rennolix.mp4mp3.app.x.StorageFile folderInfo = this.folderInfo;
            String path = folderInfo.file.getPath();
            int EndIndex = path.lastIndexOf(File.separator);
            // BaseName keeps the trailing separator, so /a/b/song.m4a gives /a/b/.
            String BaseName = folderInfo.file.getPath().substring(0, EndIndex + 1);
            String Fullpath = BaseName + ext;
            // Temporary names come from the hash of Fullpath with the first character dropped. A
            // hash of -12345 gives a source of 12345. and an output of 123451., each followed by
            // targetFile. For a positive hash the first digit is dropped instead.
            String str = "" + Fullpath.hashCode();
            String SrcFile = (str + ".").substring(1) + targetFile;
            String DestFile = (str + "1.").substring(1) + targetFile;
            final AbstractHolder cvht = (AbstractHolder) conversions.get(item.id);
            File sf = new File(BaseName, SrcFile);
            final File df = new File(BaseName, DestFile);
            // From here on sf names the media data, while folderInfo.file still supplies the
            // original name used for the final copy.
            folderInfo.file.renameTo(sf);
            Bitmap bitmap = null;
            if (fileType.equals("mp3")) {
                bitmap = ArtworkTagger.loadArtwork(home, item);
                // The cover is written as a full-quality JPEG in app-private storage, named after
                // the download's base id, so FFmpeg can read it as its second input.
                StreamFile = new File(home.getFilesDir() + File.separator + "tmp-" + dl.getBaseId() + ".jpeg");
                ctx = null;
                try {
                    ctx = new FileOutputStream(StreamFile);
                } catch (FileNotFoundException error) {
                    error.printStackTrace();
                }
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ctx);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ctx.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String spath = sf.getAbsolutePath();
                LinkedList<String> commands = new LinkedList<>();
                Config.enableStatisticsCallback(new spinAndLogResponse());
                // Overwrites any existing output, takes audio from input 0 and the picture from
                // input 1, and writes ID3v2.4 tags with title, empty album, artist and a fixed
                // comment. Audio is encoded with LAME at quality 0, its highest VBR setting.
                // Commas in paths are escaped with a backslash.
                commands.add("-y");
                commands.add("-i");
                commands.add(spath.replaceAll(",", "\\,"));
                commands.add("-i");
                commands.add(StreamFile.getAbsolutePath().replaceAll(",", "\\,"));
                commands.add("-map");
                commands.add("0:0");
                commands.add("-map");
                commands.add("1:0");
                commands.add("-codec");
                commands.add("copy");
                commands.add("-id3v2_version");
                commands.add("4");
                commands.add("-metadata");
                commands.add("title=" + item.name);
                commands.add("-metadata");
                commands.add("album=");
                commands.add("-metadata");
                commands.add("artist=" + item.getArtist());
                commands.add("-metadata");
                commands.add("comment='RevTube'");
                commands.add("-c:a");
                commands.add("libmp3lame");
                commands.add("-q:a");
                commands.add("0");
                // The FFmpeg output is the temporary output name with known media extensions
                // swapped for .mp3.
                String outFmp3 = df.getAbsolutePath().replaceAll(".m4a", ".mp3");
                outFmp3 = outFmp3.replaceAll(".mp4", ".mp3");
                outFmp3 = outFmp3.replaceAll(",", "\\,");
                outFmp3 = outFmp3.replaceAll(".webm", ".mp3");
                outFmp3 = outFmp3.replaceAll(".opus", ".mp3");
                commands.add(outFmp3);

                String[] cmds = commands.toArray(new String[commands.size()]);
                // execute blocks until FFmpeg exits, and a return of 0 means success.
                int Done = FFmpeg.execute(cmds);
                if (Done == 0) {
                    sf.delete();
                    File Nf = new File(df.getAbsolutePath().replaceAll(".m4a", ".mp3"));
                    Nf = new File(Nf.getAbsolutePath().replaceAll(".mp4", ".mp3"));
                    Nf = new File(Nf.getAbsolutePath().replaceAll(".webm", ".mp3"));
                    Nf = new File(Nf.getAbsolutePath().replaceAll(".opus", ".mp3"));
                    File mp3File = new File(Fullpath.concat("mp3"));
                    // The converted file takes its final name, Fullpath plus mp3, and becomes sf,
                    // the file copied below.
                    Nf.renameTo(mp3File);
                    sf = mp3File;
                } else {
                    // On failure the cover is deleted, the listener gets null and false, and the
                    // method returns with the renamed source still in place.
                    StreamFile.delete();
                    if (ml != null) {
                        ml.onResult(null, false);
                    }
                    return;
                }
                StreamFile.delete();

            }

            boolean mp3_download = fileType.equals("mp3");
            if (mp3_download) {
                try {
                    // Tagging failures are only printed; the untagged file is still saved.
                    ArtworkTagger.writeTags(home, sf, dl, item, cvht);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String targetSubfolder = this.musicFolder;
            String batp;
            boolean isMp3 = fileType.equals("mp3");
            // MP3s go to musicPath with relative path Download/Music/Music; other files go to
            // videoRoot with Download/Music/Videos. The relative path is used only on Android 10
            // and later.
            if (isMp3) {
                batp = musicPath;
                targetSubfolder = android.os.Environment.DIRECTORY_DOWNLOADS + File.separator
                        + this.musicFolder + File.separator + this.musicSubfolder;
            } else {
                batp = videoRoot;
                targetSubfolder = android.os.Environment.DIRECTORY_DOWNLOADS + File.separator
                        + this.musicFolder + File.separator + this.videoFolder;
            }
            File nfile = null;
            String ofile = folderInfo.file.getName();
            // The saved name is the download's original name, with its extension switched to .mp3
            // for MP3 output.
            if (isMp3) {
                ofile = ofile.replaceAll(".m4a", ".mp3");
                ofile = ofile.replaceAll(".mp4", ".mp3");
                ofile = ofile.replaceAll(".webm", ".mp3");
                ofile = ofile.replaceAll(".opus", ".mp3");
            }
            nfile = new File(batp + File.separator + ofile);
            File nmd = new File(batp);
            if (!nmd.exists()) {
                nmd.mkdirs();
            }
            ctx = null;
            // Before Android 10 nfile is opened directly. From Android 10 on, a Downloads entry is
            // inserted into MediaStore with name, MIME type and relative path, and written through
            // the content resolver.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    ctx = new FileOutputStream(nfile);
                } catch (FileNotFoundException error) {
                    error.printStackTrace();
                }
            } else {
                ContentValues cltd = new ContentValues();
                cltd.put("_display_name", nfile.getName());
                if (fileType.equals("mp3")) {
                    cltd.put("mime_type", "audio/mpeg");
                } else {
                    cltd.put("mime_type", "video/mp4");
                }

                cltd.put("relative_path", targetSubfolder);
                Uri uriSavedVideo = home.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cltd);
                // A null URI or null stream is only logged, so ctx stays null for the copy below.
                if (uriSavedVideo == null) {
                    try {
                        throw new Exception("uri is null");
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                } else {
                    try {
                        ctx = home.getContentResolver().openOutputStream(uriSavedVideo);
                    } catch (FileNotFoundException error) {
                        error.printStackTrace();
                    }
                    if (ctx == null) {
                        try {
                            throw new Exception("os is null");
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }
                }
            }
            FileInputStream savedVideoFileInFile = null;
            try {
                savedVideoFileInFile = new FileInputStream(sf);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            int length;
            byte[] dataByte = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of file; a read error leaves
            // length at 0, which also ends the loop.
            while (true) {
                length = 0;
                try {
                    length = savedVideoFileInFile.read(dataByte);
                } catch (IOException error) {
                    error.printStackTrace();
                }
                int len = length;
                if (len <= 0) {
                    break;
                }
                try {
                    ctx.write(dataByte, 0, len);
                } catch (IOException error) {
                    error.printStackTrace();
                    // A write error is rethrown so the outer catch reports failure instead of the
                    // success path running.
                    throw error;
                }
            }
            try {
                ctx.close();
                savedVideoFileInFile.close();
                // The temporary file is deleted only after both streams close; an error while
                // closing skips the delete.
                sf.delete();
            } catch (IOException error) {
                error.printStackTrace();
            }
            // Asks the media scanner to index nfile's path so the file appears in media listings.
            MediaScannerConnection.scanFile(home, new String[] {
                    nfile.getAbsolutePath()
            }, null, new EmptyScanListener());
            if (ml != null) {
                ml.onResult(nfile.getAbsolutePath(), true);
            }
            return;
        } catch (Exception error) {
            oce = error;
        }

        // Any exception that escapes the steps above ends here: the listener gets ".." with false,
        // and the error goes to AppUtils.reportError.
        oce.printStackTrace();
        if (ml != null) {
            ml.onResult("..", false);
        }

        AppUtils.reportError("Over", oce);
    }

}
