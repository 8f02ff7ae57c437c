/*
 * An Apache socket factory whose TLS sockets come from its own SSLContext. In that context,
 * servers are trusted only when their chain passes the given key store's trust manager, while
 * client checks and accepted issuers come from the platform's default trust store. Each socket it
 * creates has TLS 1.2, 1.1 and 1.0 enabled, and layered sockets are checked against the host by
 * the configured hostname verifier before being returned.
 */
package ttl.android.winvest.servlet;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

import ttl.android.utility.Logr;

public class TLS12SSLSocketFactory extends SSLSocketFactory {

    /**
     * Set on every created socket; enabling a protocol the platform does not support makes
     * setEnabledProtocols throw IllegalArgumentException.
     */
    static final String[] protocols = new String[]{"TLSv1.2", "TLSv1.1", "TLSv1"};

    /**
     * Because this initializer can throw NoSuchAlgorithmException, the constructor must declare
     * it.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

    public TLS12SSLSocketFactory(KeyStore keyStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(keyStore);
        final X509TrustManager defaultTrustManager, storeTrustManager;
        // Initializing with a null key store makes this factory use the platform's default trust
        // anchors.
        TrustManagerFactory tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmFactory.init((KeyStore) null);

        TrustManagerFactory tmFactorySecond = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmFactorySecond.init(keyStore);

        storeTrustManager = (X509TrustManager) tmFactorySecond.getTrustManagers()[0];
        defaultTrustManager = (X509TrustManager) tmFactory.getTrustManagers()[0];

        X509TrustManager tm = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                defaultTrustManager.checkClientTrusted(chain, authType);
            }
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                CertificateException lastException = null;
                // An empty chain or an empty auth type is rejected before the store is consulted;
                // every failure is logged and rethrown wrapped in a new CertificateException.
                if ((chain == null) || (0 == chain.length)) {
                    lastException = new CertificateException("Certificate chain is invalid.");
                } else {
                    if ((authType == null) || (0 == authType.length())) {
                        lastException = new CertificateException("Authentication type is invalid.");
                    } else {
                        try {
                            storeTrustManager.checkServerTrusted(chain, authType);
                        } catch (CertificateException e) {
                            lastException = e;
                        }
                    }
                }

                if (lastException != null) {
                    Logr.e("Certificate error" + lastException);
                    throw new CertificateException(lastException);
                }
            }
            public X509Certificate[] getAcceptedIssuers() {
                return defaultTrustManager.getAcceptedIssuers();
            }
        };

        // Null key managers and a null random source leave those to the provider defaults; the
        // trust manager above decides every server check for this context.
        sslContext.init(null, new TrustManager[]{tm}, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The protocols are set before the verifier runs, because asking for the session starts
        // the handshake.
        Socket s = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        if(s != null && s instanceof SSLSocket){
            ((SSLSocket)s).setEnabledProtocols(protocols);
            // A name mismatch throws here, so the socket reaches the caller only after the host
            // check passes.
            getHostnameVerifier().verify(host, (SSLSocket)s);
        }
        return s;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The socket is not yet connected: its protocols are set now, but no host is known, so
        // this method does no name check.
        Socket s = sslContext.getSocketFactory().createSocket();
        if(s != null && s instanceof SSLSocket){
            ((SSLSocket)s).setEnabledProtocols(protocols);
        }
        return s;
    }
}
