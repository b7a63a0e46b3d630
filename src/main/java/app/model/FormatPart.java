/*
 * Describes one piece of a format: request headers, a list of URLs and a byte size, so that a
 * FormatInfo can hold several pieces. equals and hashCode both use the three fields in the order
 * headers, urlList, size.
 */
package app.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import strings.StringDecoder;

public final class FormatPart implements Serializable
{
    private Map<String, String> headers;
    private List<String> urlList;
    private long size;

    /**
     * The map and list are stored as given, not copied, so the caller's later edits show through
     * getHeaders and getUrlList.
     */
    public FormatPart(HashMap hashmap, List list, long l)
    {
        headers = hashmap;
        urlList = list;
        size = l;
    }

    public final Map getHeaders()
    {
        return headers;
    }

    public final long getSize()
    {
        return size;
    }

    public final List getUrlList()
    {
        return urlList;
    }

    public final void setSize(long l)
    {
        size = l;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FormatPart))
            return false;
        FormatPart other = (FormatPart)obj;
        Map map = headers;
        Map map1 = other.headers;
        if(map != null ? !map.equals(map1) : map1 != null)
            return false;
        List list = urlList;
        List list1 = other.urlList;
        return (list != null ? list.equals(list1) : list1 == null) && size == other.size;
    }

    @Override
    public final int hashCode()
    {
        int i = headers != null ? headers.hashCode() : 0;
        i += 31;
        // With null headers, a null urlList and size 0, this gives (31 * 31) * 31 = 29791.
        return (i * 31 + (urlList == null ? 0 : urlList.hashCode())) * 31 + (int)(size ^ size >>> 32);
    }

    @Override
    public final String toString()
    {
        String as[] = StringDecoder.table;
        // Places the headers, urlList and size values between decoded text fragments.
        return StringDecoder.decode(-2691107726494836L, as) + headers + StringDecoder.decode(-2691219395644532L, as) + urlList + StringDecoder.decode(-2691266640284788L, as) + size + StringDecoder.decode(-2691301000023156L, as);
    }

    private static final long serialVersionUID = -8638344568473582564L;
}
