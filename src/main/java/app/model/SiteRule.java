/*
 * Binds a host suffix to a list of pattern strings, with value equality on both fields. When
 * SiteListInfo compares its lists, each element is compared through this equals.
 */
package app.model;

import java.io.Serializable;
import java.util.List;
import strings.StringDecoder;

public final class SiteRule implements Serializable
{
    private String hostSuffix;
    private List<String> videoPagePatternList;

    /**
     * The pattern list is stored and later returned as the same reference, without a copy.
     */
    public SiteRule(String hostSuffix, List videoPagePatternList)
    {
        this.hostSuffix = hostSuffix;
        this.videoPagePatternList = videoPagePatternList;
    }

    public final String getHostSuffix()
    {
        return hostSuffix;
    }

    public final List<String> getVideoPagePatternList()
    {
        return videoPagePatternList;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof SiteRule))
            return false;
        SiteRule other = (SiteRule)obj;
        String s = hostSuffix;
        String s1 = other.hostSuffix;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        List list = videoPagePatternList;
        List list1 = other.videoPagePatternList;
        if(list != null)
            return list.equals(list1);
        return list1 == null;
    }

    @Override
    public final int hashCode()
    {
        int i;
        if(hostSuffix == null)
            i = 0;
        else
            i = hostSuffix.hashCode();
        i += 31;
        // Adds 31 to the hostSuffix hash (or 0 if it is null), multiplies by 31 and adds the list
        // hash (or 0 if the list is null).
        return i * 31 + (videoPagePatternList != null ? videoPagePatternList.hashCode() : 0);
    }

    @Override
    public final String toString()
    {
        String as[] = StringDecoder.table;
        // Joins decoded text with the two field values, adding a literal quote after hostSuffix
        // and a closing brace at the end.
        return StringDecoder.decode(-2691661777276020L, as) + hostSuffix + "'" + StringDecoder.decode(-2691790626294900L, as) + videoPagePatternList + "}";
    }

    private static final long serialVersionUID = 2498959746735057187L;
}
