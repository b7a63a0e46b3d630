package dl;

import java.util.ArrayList;

/**
 * Search settings: the filters chosen for the next search request.
 */
public abstract class AbstractRequest {
    public ArrayList filters = new ArrayList();
}
