/*
 * Chooses a Transition from a result's data source and whether that result is stale.
 */
package animation;

import com.bumptech.glide.load.DataSource;

public interface TransitionProvider {

    Transition transitionFor(DataSource dataSource, boolean isStale);

}
