package app.avatar;

import item.ItemContext;
import com.grack.nanojson.JsonObject;

/**
 * A {@link VideoRendererItem} that always reports a duration of -1.
 */
public final class UnknownDurationItem extends VideoRendererItem
{
    public UnknownDurationItem(JsonObject json, ItemContext ic)
    {
        super(json, ic);
    }

    /**
     * Returns -1 for every instance, whatever the JSON holds.
     */
    @Override
    public final long getDurationMs()
    {
        return -1L;
    }
}
