package com.github.dhaval2404.imagepicker.provider;

import java.io.File;

/**
 * Stand-in for the image picker's camera step, which no registry serves here: the file that the
 * camera wrote.
 */
public class CameraProvider {
    public File imageFile;
}
