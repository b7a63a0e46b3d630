/*
 * Holds one downloadable format: an alias and extension, a byte size, a tag, an optional list of
 * FormatPart pieces and a thumbnail, plus mime, codec and quality values that take part in
 * equality. An instance is built from its alias and extension and then filled in through setters.
 * equals and hashCode use the same nine fields in the same order, so equal objects always hash
 * alike. toString places each field value between decoded text fragments.
 */
package app.model;

import java.io.Serializable;
import java.util.List;
import strings.StringDecoder;

public final class FormatInfo implements Serializable
{
    private String formatAlias;
    private String formatExt;
    private long size;
    private String tag;
    /**
     * Each element is a FormatPart. The list is kept by reference, so getPartList and setPartList
     * share it with the caller, and later edits to it change equals and hashCode.
     */
    private List<FormatPart> partList;
    private String mime;
    private Integer codec;
    private Integer quality;
    private String thumbnail;

    public FormatInfo(String formatAlias, String formatExt)
    {
        // tag starts as a decoded constant rather than null and keeps that value until setTag
        // replaces it.
        tag = StringDecoder.decode(-2691039007018100L, StringDecoder.table);
        this.formatAlias = formatAlias;
        this.formatExt = formatExt;
    }

    public final String getFormatAlias()
    {
        return formatAlias;
    }

    public final String getFormatExt()
    {
        return formatExt;
    }

    public final List getPartList()
    {
        return partList;
    }

    public final long getSize()
    {
        return size;
    }

    public final String getTag()
    {
        return tag;
    }

    /**
     * Compares every field null-safely: two nulls match, and a null never matches a non-null.
     * partList goes through List.equals, so parts are compared in order by FormatPart.equals.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FormatInfo))
            return false;
        FormatInfo other = (FormatInfo)obj;
        String s = formatExt;
        String s1 = other.formatExt;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        s = tag;
        s1 = other.tag;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        s = formatAlias;
        s1 = other.formatAlias;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        if(size != other.size)
            return false;
        s = mime;
        s1 = other.mime;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        Integer n = codec;
        Integer n1 = other.codec;
        if(n != null ? !n.equals(n1) : n1 != null)
            return false;
        n = quality;
        n1 = other.quality;
        if(n != null ? !n.equals(n1) : n1 != null)
            return false;
        s = thumbnail;
        s1 = other.thumbnail;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        List list = partList;
        List list1 = other.partList;
        if(list != null)
            return list.equals(list1);
        return list1 == null;
    }

    public final String getThumbnail()
    {
        return thumbnail;
    }

    public final void setPartList(List list)
    {
        partList = list;
    }

    public final void setSize(long l)
    {
        size = l;
    }

    /**
     * Builds a 31-multiplier chain in the same field order as equals, and a null field adds 0. For
     * example, a lone formatExt of "a" (hash 97) gives a first term of 31 + 97 = 128. Each later
     * field multiplies the running value by 31 and then adds its own hash.
     */
    @Override
    public final int hashCode()
    {
        int i = 0;
        int j;
        int i1;
        long l;
        int l1;
        int i2;
        int j2;
        if(formatExt == null)
            j = 0;
        else
            j = formatExt.hashCode();
        i1 = 31;
        l1 = i1 + j;
        if(tag == null)
            j = 0;
        else
            j = tag.hashCode();
        i2 = l1 * 31 + j;
        if(formatAlias == null)
            j = 0;
        else
            j = formatAlias.hashCode();
        l = size;
        // Folds the 64-bit size into an int by XOR of its high and low halves, so a size of
        // 4294967301 (high 1, low 5) gives 4.
        i1 = (int)(l ^ l >>> 32);
        if(mime == null)
            j2 = 0;
        else
            j2 = mime.hashCode();
        j = ((i2 * 31 + j) * 31 + i1) * 31 + j2;
        if(codec == null)
            i1 = 0;
        else
            i1 = codec.hashCode();
        i1 = j * 31 + i1;
        if(quality == null)
            j = 0;
        else
            j = quality.hashCode();
        j = i1 * 31 + j;
        if(thumbnail == null)
            i1 = 0;
        else
            i1 = thumbnail.hashCode();
        i1 = j * 31 + i1;
        j = i1 * 31;
        // i is still 0 here, so a null partList adds nothing to the sum.
        i1 = i;
        if(partList != null)
            i1 = partList.hashCode();
        return j + i1;
    }

    public final void setTag(String s)
    {
        tag = s;
    }

    public final void setThumbnail(String s)
    {
        thumbnail = s;
    }

    @Override
    public final String toString()
    {
        String as[] = StringDecoder.table;
        return StringDecoder.decode(-2690570855582836L, as) + formatExt + StringDecoder.decode(-2690673934797940L, as) + tag + StringDecoder.decode(-2690703999569012L, as) + formatAlias + StringDecoder.decode(-2690768424078452L, as) + size + StringDecoder.decode(-2690802783816820L, as) + mime + StringDecoder.decode(-2690837143555188L, as) + codec + StringDecoder.decode(-2690875798260852L, as) + quality + StringDecoder.decode(-2690923042901108L, as) + thumbnail + StringDecoder.decode(-2690978877475956L, as) + partList + StringDecoder.decode(-2691030417083508L, as);
    }

    /**
     * This fixed id lets serialized instances load across builds while it stays unchanged, and
     * changing it makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = 8008208045087329062L;
}
