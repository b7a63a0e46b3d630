/*
 * Key built from a title, an author and an index. Equality and hashing use only the index and the
 * title; the author is stored but never compared. A null title on either side matches any title
 * with the same index.
 */
package app.ui3;

public final class CacheKey {
    public final String title;
    public final String author;
    public final int index;

    public CacheKey(String str, String str2, int i) {
        this.title = str;
        this.author = str2;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Casting inside the try sends an object of another type into the catch, which returns
        // false instead of throwing; a null argument fails the null check instead.
        try {
            CacheKey cacheKey = (CacheKey) obj;
            if (cacheKey != null && this.index == cacheKey.index) {
                String str = this.title;
                if (str == null || cacheKey.title == null || str.equals(cacheKey.title)) {
                    return true;
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.index;
        String str = this.title;
        if (str == null) {
            return i;
        }
        return i + str.hashCode();
    }
}
