/*
 * Loads cover images with Glide and writes ID3 tags into downloaded MP3 files. Each loader makes
 * blocking Glide requests at original size. When those fail, it requests a fixed image under
 * Settings2.baseUrl, and it returns null only when every request fails. writeTags reads the file's
 * existing tag and builds a new ID3v2.4 tag from its non-empty fields plus artwork from
 * loadThumbnail. It then writes that tag back and swallows any error. The static decodedStrings
 * array is decoded once when the class loads, and its length sets how many first-pass attempts
 * loadArtwork makes.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Bitmap;

import app.common.Settings2;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import ps.AudioTrack2;
import strings.StringDecoder;
import util.StaticInit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.ID3v24Tag;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.images.ArtworkFactory;

public abstract class ArtworkTagger {

    /**
     * The loaders read this array's length; loadArtwork makes one first-pass attempt per entry.
     */
    public static final String[] decodedStrings;

    static {
        String[] table = StringDecoder.table;
        String[] strings = {
                StringDecoder.decode(-1902813723954292L, table),
                StringDecoder.decode(-1902873853496436L, table),
                StringDecoder.decode(-1902916803169396L, table),
                StringDecoder.decode(-1902959752842356L, table),
                StringDecoder.decode(-1903002702515316L, table)
        };
        decodedStrings = strings;
    }

    /**
     * Tries the task's source URL, then the fallback image, and returns null when both fail; the
     * first failure is not printed.
     */
    public static Bitmap loadThumbnail(Context context, DownloadTask params) {
        final String[] decodedStrings = ArtworkTagger.decodedStrings;
        int tempDecodedStringsLength = decodedStrings.length;
        Bitmap bitmap = null;
        try {
            // get() blocks until Glide finishes, so callers have to be on a background thread.
            bitmap = (Bitmap) Glide.with(context)
                    .asBitmap()
                    .load(params.source.getUrl())
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            try {
                // Fall back to the default image on the base URL
                bitmap = (Bitmap) Glide.with(context)
                        .asBitmap()
                        .load(Settings2.baseUrl + StringDecoder.decode(-1900911053442164L, StringDecoder.table))
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (Exception ignored) {
            }
        }
        return bitmap;
    }

    /**
     * Tries the URL as a bitmap request, then once more, then the fallback image under
     * the base URL. Returns null only when all three fail.
     */
    public static Bitmap loadBitmapFromUrl(Context context, String url) {
        final String[] table = StringDecoder.table;
        final String[] decodedStrings = ArtworkTagger.decodedStrings;
        int tempDecodedStringsLength = decodedStrings.length;
        String firstEntry = decodedStrings[0];
        try {
            Object initValue = StaticInit.value;
            return (Bitmap) Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (final Exception e) {
            e.printStackTrace();
            try {
                // The same bitmap request is tried once more before the fallback image.
                Bitmap bitmap = (Bitmap) Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                StringDecoder.decode(-1901950435527796L, table);
                StringDecoder.decode(-1901971910364276L, table);
                return bitmap;
            } catch (final Exception retryError) {
                StringDecoder.decode(-1902062104677492L, table);
                StringDecoder.decode(-1902083579513972L, table);
                try {
                    Bitmap bitmap = (Bitmap) Glide.with(context)
                            .asBitmap()
                            .load(Settings2.baseUrl + StringDecoder.decode(-1902186658729076L, table))
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    StringDecoder.decode(-1902229608402036L, table);
                    StringDecoder.decode(-1902251083238516L, table);
                    return bitmap;
                } catch (final Exception fallbackError) {
                    StringDecoder.decode(-1902336982584436L, table);
                    StringDecoder.decode(-1902358457420916L, table);
                    fallbackError.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Requests the track URL once per decodedStrings entry, which is five times as initialized,
     * then once more, then the fallback image. That is up to seven requests before null is
     * returned. Each failed attempt in the loop is printed, and the loop moves on.
     */
    public static Bitmap loadArtwork(HomeActivity context, AudioTrack2 track) {
        final String[] table = StringDecoder.table;
        final String[] decodedStrings = ArtworkTagger.decodedStrings;
        int tempDecodedStringsLength = decodedStrings.length;
        // One attempt per entry of decodedStrings
        for (int tempDecodedStrings = 0; tempDecodedStrings < tempDecodedStringsLength; tempDecodedStrings++) {
            String entry = decodedStrings[tempDecodedStrings];
            try {
                Object initValue = StaticInit.value;
                String url = track.getUrl();
                Bitmap bitmap = (Bitmap) Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                StringDecoder.decode(-1901237470956660L, table);
                track.getUrl();
                StringDecoder.decode(-1901258945793140L, table);
                return bitmap;
            } catch (Exception ex) {
                StringDecoder.decode(-1901293305531508L, table);
                track.getUrl();
                StringDecoder.decode(-1901314780367988L, table);
                ex.printStackTrace();
            }
        }

        try {
            Bitmap bitmap = (Bitmap) Glide.with(context)
                    .asBitmap()
                    .load(track.getUrl())
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            StringDecoder.decode(-1901387794812020L, table);
            StringDecoder.decode(-1901409269648500L, table);
            return bitmap;
        } catch (Exception retryError) {
            StringDecoder.decode(-1901499463961716L, table);
            StringDecoder.decode(-1901520938798196L, table);

            try {
                Bitmap bitmap = (Bitmap) Glide.with(context)
                        .asBitmap()
                        .load(Settings2.baseUrl + StringDecoder.decode(-1901624018013300L, table))
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                StringDecoder.decode(-1901666967686260L, table);
                StringDecoder.decode(-1901688442522740L, table);
                return bitmap;
            } catch (Exception fallbackError) {
                StringDecoder.decode(-1901774341868660L, table);
                StringDecoder.decode(-1901795816705140L, table);
                fallbackError.printStackTrace();
                return null;
            }
        }
    }

    /**
     * The holder parameter is not read here; context is used for Glide and for the external files
     * directory.
     */
    public static void writeTags(final HomeActivity context, final File file, final DownloadTask params, final AudioTrack2 track, final AbstractHolder holder) {

        try {
            // Because of this cast, a file that reads as another audio format throws
            // ClassCastException, which the outer catch prints.
            final MP3File mp3File = (MP3File) AudioFileIO.read(file);
            if (mp3File != null) {
                // A field that is absent reads as an empty string, so the trims below work and
                // empty fields are skipped when the new tag is built.
                final Tag existingTag = mp3File.getTagOrCreateDefault();
                final String title = existingTag.getFirst(FieldKey.TITLE).trim();
                String artist = existingTag.getFirst(FieldKey.ARTIST).trim();
                final String genre = existingTag.getFirst(FieldKey.GENRE).trim();
                final String year = existingTag.getFirst(FieldKey.YEAR).trim();
                final String comment = existingTag.getFirst(FieldKey.COMMENT).trim();
                final String trackNumber = existingTag.getFirst(FieldKey.TRACK).trim();
                // Only an empty artist falls back to the track's artist, which may be null, so the
                // artist check below also tests for null.
                if (artist.length() <= 0) {
                    artist = track.getArtist();
                }

                final Bitmap artwork = loadThumbnail(context, params);
                // A fresh tag is built rather than editing the old one. Only the title, artist,
                // genre, year, comment and track fields, plus artwork, survive the write.
                final AbstractID3v2Tag tag = (new ID3v24Tag());
                // The existing title is also written as the album.
                if (title.length() > 0) {
                    tag.setField(FieldKey.ALBUM, title);
                }

                if (title.length() > 0) {
                    tag.setField(FieldKey.TITLE, title);
                }

                if (artist != null && artist.length() > 0) {
                    tag.addField(FieldKey.ARTIST, artist);
                }

                if (genre.length() > 0) {
                    tag.addField(FieldKey.GENRE, genre);
                }

                if (year.length() > 0) {
                    tag.setField(FieldKey.YEAR, year);
                }

                if (trackNumber.length() > 0) {
                    tag.setField(FieldKey.TRACK, trackNumber);
                }

                if (comment.length() > 0) {
                    tag.setField(FieldKey.COMMENT, comment);
                }

                if (artwork != null) {
                    final String[] table = StringDecoder.table;
                    // The artwork goes to a temporary JPEG in the app's external files directory,
                    // named with the task's base id, because ArtworkFactory reads artwork from a
                    // file.
                    final File artworkFile = new File(context.getExternalFilesDir(null)
                            + StringDecoder.decode(-1902491601407092L, table) + params.getBaseId()
                            + StringDecoder.decode(-1902513076243572L, table)
                    );

                    try {
                        // The JPEG is written at quality 100. A write failure or an invalid field
                        // only drops the artwork, and the tag is still written below.
                        artwork.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(artworkFile));
                        final Artwork artworkField = ArtworkFactory.createArtworkFromFile(artworkFile);
                        tag.setField(artworkField);
                        // The temporary file is deleted once the artwork field has been read from
                        // it; whether the deletion succeeds changes nothing else.
                        if (artworkFile.delete()) {
                            StringDecoder.decode(-1902538846047348L, table);
                            StringDecoder.decode(-1902568910818420L, table);
                        }
                        else {
                            StringDecoder.decode(-1902667695066228L, table);
                            StringDecoder.decode(-1902697759837300L, table);
                        }
                    } catch (FieldDataInvalidException | IOException e) {
                        e.printStackTrace();
                    }
                }
                mp3File.setTag(tag);
                // Writes the new tag into the file in place. Any Exception or Error is swallowed,
                // so callers cannot tell whether tagging succeeded.
                AudioFileIO.write(mp3File);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error ignored) {

        }
    }
}
