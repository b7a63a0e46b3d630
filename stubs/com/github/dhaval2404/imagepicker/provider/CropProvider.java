package com.github.dhaval2404.imagepicker.provider;

import java.io.File;

/**
 * Stand-in for the image picker's crop step, which no registry serves here: the file that the
 * crop wrote.
 */
public class CropProvider {
    public File outputFile;
}
