/*
 * A single-method contract that converts one Glide Resource into another, given Glide Options.
 */
package app.transform;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Transformer {

    Resource transform(Resource input, Options options);
}
