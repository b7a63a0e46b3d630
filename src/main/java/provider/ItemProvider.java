package provider;

import java.util.Map;

/**
 * Hands out one keyed item; MappingFunction's kind 24 reads the item's value.
 */
public interface ItemProvider
{
    Map.Entry<?, ?> getItem();
}
