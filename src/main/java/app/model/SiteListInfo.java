/*
 * Pairs a checksum string with a list of SiteRule entries. Equality and hashing use both fields,
 * so two objects holding equal rules but different checksums are not equal.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import strings.StringDecoder;

public final class SiteListInfo implements Serializable
{
    private String checkSum;
    private List<SiteRule> siteList;

    /**
     * The ArrayList is kept by reference, and getSiteList returns that same list.
     */
    public SiteListInfo(String checkSum, ArrayList siteList)
    {
        this.checkSum = checkSum;
        this.siteList = siteList;
    }

    public final List<SiteRule> getSiteList()
    {
        return siteList;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof SiteListInfo))
            return false;
        SiteListInfo other = (SiteListInfo)obj;
        String s = checkSum;
        String s1 = other.checkSum;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        List list = siteList;
        List list1 = other.siteList;
        if(list != null)
            return list.equals(list1);
        return list1 == null;
    }

    @Override
    public final int hashCode()
    {
        int i;
        if(checkSum == null)
            i = 0;
        else
            i = checkSum.hashCode();
        i += 31;
        // With both fields null this returns 31 * 31 = 961. A non-null list adds its
        // List.hashCode, which combines each SiteRule.hashCode in order.
        return i * 31 + (siteList != null ? siteList.hashCode() : 0);
    }

    @Override
    public final String toString()
    {
        String as[] = StringDecoder.table;
        // Places checkSum and siteList between decoded text fragments.
        return StringDecoder.decode(-2689918020553844L, as) + checkSum + StringDecoder.decode(-2690072639376500L, as) + siteList + StringDecoder.decode(-2690124178984052L, as);
    }

    private static final long serialVersionUID = 3808111470817263587L;
}
