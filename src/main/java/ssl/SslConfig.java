/*
 * TLS settings of the app's own OkHttp clients: the platform's default trust store (the system's
 * certificate authorities) and the platform's default host name check.
 */
package ssl;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SslConfig {

    private static X509TrustManager trustManager;
    private static SSLSocketFactory socketFactory;

    private SslConfig() {
    }

    /** The default X509 trust manager of the platform. */
    public static synchronized X509TrustManager geX509tTrustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("No default trust manager", e);
            }
            if (trustManager == null) {
                throw new IllegalStateException("No default X509 trust manager");
            }
        }
        return trustManager;
    }

    /** A TLS socket factory that checks server certificates with geX509tTrustManager(). */
    public static synchronized SSLSocketFactory getSSLSocketFactory() {
        if (socketFactory == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{geX509tTrustManager()}, null);
                socketFactory = context.getSocketFactory();
            } catch (Exception e) {
                throw new IllegalStateException("No TLS context", e);
            }
        }
        return socketFactory;
    }

    /** The platform's default host name check. */
    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
