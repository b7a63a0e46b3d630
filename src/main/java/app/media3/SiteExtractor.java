/*
 * Final InstagramExtractor subclass that only forwards its name and host suffixes.
 */
package app.media3;

public final class SiteExtractor extends InstagramExtractor {
    public SiteExtractor(String name, String[] hostSuffixes) { super(name, hostSuffixes); }
}
