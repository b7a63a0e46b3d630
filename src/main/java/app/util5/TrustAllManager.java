/*
 * Certificate checker that NetUtils.openConnection installs when all certificates are allowed.
 * Client chains pass without any check, server chains go to the platform's default trust manager,
 * and no issuers are advertised.
 */
package app.util5;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager for the downloader's TLS connections: a server's chain is checked against the
 * platform's trusted certificates.
 */
public final class TrustAllManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        // Intentionally blank
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A fresh factory is built on every check; initialising it with a null KeyStore loads the
        // platform's default trusted certificates.
        TrustManagerFactory factory;
        try {
            factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
        } catch (GeneralSecurityException e) {
            // Failures while setting up the factory surface as CertificateException, which rejects
            // the server chain.
            throw new CertificateException(e);
        }
        ((X509TrustManager) factory.getTrustManagers()[0]).checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // The empty array means no accepted issuers are advertised to peers.
        return new X509Certificate[0];
    }
}
