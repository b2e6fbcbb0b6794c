/*
 * Stand-in for the Infosec TLS SDK: SSL socket factories built with the platform's JSSE. The
 * protocol names the SSLContext; the cipher suites given (those the platform supports) are the
 * ones enabled on every socket. With PFX files, both key stores (signing and encryption) are
 * loaded as PKCS12 and offered as client keys; the SM2 dual-certificate handshake itself is not
 * available on the platform stack.
 */
package cn.com.infosec.mobile.tls;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Builds socket factories from an SSLContext for the named protocol, either with no client keys or
 * with the key managers of both PKCS12 stores; each PFX stream is closed after it is loaded, a
 * null password is read as an empty one, and the alias arguments are never read. Requested suites
 * that the delegate does not support are dropped, and if none remain, sockets keep the delegate's
 * default suites instead of a narrowed list.
 */
public class TLSAndroidUtils {

    public static SSLSocketFactory createSSLSocketFactory(String protocol, String[] cipherSuites)
            throws IOException, GeneralSecurityException {
        SSLContext context = SSLContext.getInstance(protocol);
        context.init(null, null, null);
        return new SuiteSocketFactory(context.getSocketFactory(), cipherSuites);
    }

    public static SSLSocketFactory createSSLSocketFactory(String protocol, String[] cipherSuites,
                                                          InputStream signPfx, String signPassword, String signAlias,
                                                          InputStream encPfx, String encPassword, String encAlias)
            throws IOException, GeneralSecurityException {
        List<KeyManager> keyManagers = new ArrayList<>();
        keyManagers.addAll(Arrays.asList(keyManagers(signPfx, signPassword)));
        keyManagers.addAll(Arrays.asList(keyManagers(encPfx, encPassword)));
        SSLContext context = SSLContext.getInstance(protocol);
        context.init(keyManagers.toArray(new KeyManager[0]), null, null);
        return new SuiteSocketFactory(context.getSocketFactory(), cipherSuites);
    }

    private static KeyManager[] keyManagers(InputStream pfx, String password)
            throws IOException, GeneralSecurityException {
        char[] secret = password == null ? new char[0] : password.toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try {
            store.load(pfx, secret);
        } finally {
            if (pfx != null) {
                pfx.close();
            }
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, secret);
        return factory.getKeyManagers();
    }

    private static final class SuiteSocketFactory extends SSLSocketFactory {
        private final SSLSocketFactory delegate;
        private final String[] suites;

        SuiteSocketFactory(SSLSocketFactory delegate, String[] wanted) {
            this.delegate = delegate;
            if (wanted == null || wanted.length == 0) {
                this.suites = null;
            } else {
                List<String> supported = Arrays.asList(delegate.getSupportedCipherSuites());
                List<String> kept = new ArrayList<>();
                for (String suite : wanted) {
                    if (supported.contains(suite)) {
                        kept.add(suite);
                    }
                }
                this.suites = kept.isEmpty() ? null : kept.toArray(new String[0]);
            }
        }

        private Socket configure(Socket socket) {
            if (suites != null && socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledCipherSuites(suites);
            }
            return socket;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return suites != null ? suites.clone() : delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return configure(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return configure(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return configure(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return configure(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                throws IOException {
            return configure(delegate.createSocket(address, port, localAddress, localPort));
        }
    }
}
