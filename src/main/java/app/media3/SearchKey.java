/*
 * Wraps a nullable string as a value object so it can be used in sets and maps.
 */
package app.media3;

import strings.StringDecoder;

public final class SearchKey {
    public String value;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchKey)) {
            return false;
        }
        SearchKey searchKey = (SearchKey) obj;
        String str = this.value;
        String str2 = searchKey.value;
        // Two keys are equal when both values are null or the two strings are equal, which agrees
        // with hashCode below.
        return str != null ? str.equals(str2) : str2 == null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.value;
        // The hash is the string's hash plus 31, or 31 for a null value, so equal keys always hash
        // alike.
        return (str == null ? 0 : str.hashCode()) + 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        String[] MediaSizeConstant = StringDecoder.table;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(-393862863850612L, MediaSizeConstant));
        sb.append(this.value);
        sb.append(StringDecoder.decode(-393978827967604L, MediaSizeConstant));
        return sb.toString();
    }
}
