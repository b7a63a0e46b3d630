package app.transform;

import options.LoadOptions;

import resource.ImageResource;

/**
 * Turns one image resource into another, using the given load options.
 */
public interface Transformer {

    ImageResource transform(ImageResource input, LoadOptions options);
}
