/*
 * Supplies TLS sockets to the Apache HTTP client from its own SSLContext rather than the parent
 * factory's, and that context trusts whatever the KeyStoresTrustManager built from the given key
 * stores accepts. Both socket-creating overrides restrict the enabled protocols to the three TLS
 * versions in tlsProtocols. Only the layered variant also runs the inherited hostname verifier
 * against the target host.
 */
package ttl.android.winvest.servlet;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

import ttl.android.utility.Logr;

public  class MultiSSLSocketFactory extends SSLSocketFactory {
	/**
	 * Applied to each SSLSocket this class returns, so protocols outside these three stay disabled
	 * even though the context is requested as TLSv1.2.
	 */
	static final String[] tlsProtocols = { "TLSv1","TLSv1.1","TLSv1.2" };
protected SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

public MultiSSLSocketFactory(KeyStore... keyStores) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
super(null, null, null, null, null, null);
 
TrustManager multiTrustManager = new KeyStoresTrustManager(keyStores); 
 // Null key managers and a null SecureRandom let the installed providers' defaults apply, so only
 // the trust side is customised.
 sslContext.init(null, new TrustManager[] { multiTrustManager }, null);
}


@Override
public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
 Socket ret = this.sslContext.getSocketFactory().createSocket(socket,host,port,autoClose);
 if(ret != null && ret instanceof SSLSocket) {
		 	SSLSocket ss = (SSLSocket) ret;
		 	ss.setEnabledProtocols(tlsProtocols);			
		 	getHostnameVerifier().verify(host, ss);
		}
 Logr.d(new StringBuilder()
		 .append(Thread.currentThread().getName())
		 .append(",****MultiSSLSocketFactory***createSocket1")
		 .toString()); 
 return ret;
}

@Override
 public Socket createSocket() throws IOException {
	 Logr.d(new StringBuilder()
			 .append(Thread.currentThread().getName())
			 .append(",****MultiSSLSocketFactory***createSocket2")
			 .toString()); 
	 Socket ret = this.sslContext.getSocketFactory().createSocket();
	 if(ret != null && ret instanceof SSLSocket) {
			 	SSLSocket ss = (SSLSocket) ret;
			 	ss.setEnabledProtocols(tlsProtocols);			
			}
	 return ret;

 }

}
