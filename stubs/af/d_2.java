package af;

/**
 * Replacement for the NewPipe extractor's service lookup by URL (not served here). No streaming
 * service is registered, so every lookup throws f_2 and the links stay with the browser.
 */
public final class d_2 {
    private d_2() {
    }

    public static Service l(String url) throws ds.f_2 {
        throw new ds.f_2(url);
    }

    /** A streaming service: the kind of link that a URL of it is. */
    public abstract static class Service {
        public abstract zr.m_2 e(String url) throws ds.f_2;
    }
}
