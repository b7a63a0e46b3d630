package animation;

import load.DataSource;

public interface TransitionProvider {

    /**
     * isStale and dataSource may pick a different transition per load.
     */
    Transition transitionFor(DataSource dataSource, boolean isStale);

}
