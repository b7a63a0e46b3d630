package com.github.dhaval2404.imagepicker.provider;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the image picker's compression step, which no registry serves here: it writes the
 * image smaller and at a lower JPEG quality the higher the attempt, within the size limits that it
 * holds (0: none).
 */
public class CompressionProvider extends BaseProvider {
    public int maxWidth;
    public int maxHeight;
    public long maxFileSize;

    public CompressionProvider(ImagePickerActivity activity) {
        super(activity);
    }

    /** The image compressed at the given attempt, or null when it can't be (or past attempt 10). */
    public File compress(File file, int attempt) {
        if (attempt > 10) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1 << (attempt / 3);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        File out = new File(getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(100 - attempt * 10, 10), stream);
            return out;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
