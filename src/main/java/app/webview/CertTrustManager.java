package app.webview;

import javax.net.ssl.X509TrustManager;

/**
 * A trust manager for server certificate chains, handed to TlsConnectionConfigurer.
 */
public interface CertTrustManager extends X509TrustManager {
}
