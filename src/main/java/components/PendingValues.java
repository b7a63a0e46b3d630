package components;

import app.provider.ValueProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of values that its providers give: until the values exist, the providers added are kept in
 * providers; once values is set, a provider's value goes straight into it. Callers hold its lock.
 */
public final class PendingValues {
    public Set<Object> values;
    public final Set<ValueProvider> providers = new HashSet<>();
}
