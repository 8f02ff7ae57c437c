/*
 * Decorates another SSLSocketFactory. Each createSocket overload passes its arguments to the
 * delegate unchanged and hands the result to enableTls, which enables TLS 1.0, 1.1 and 1.2 on SSL
 * sockets. Cipher-suite queries go straight to the delegate.
 */
package ttl.android.winvest.servlet;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps a socket factory and turns on the TLS protocols on every socket it makes.
 */
public class TLS1SSLSocketFactory extends SSLSocketFactory {

	/**
	 * setEnabledProtocols enables only the protocols listed, so any protocol left out of this
	 * array is turned off on each new socket rather than kept.
	 */
	static final String[] protocols = new String[] { "TLSv1", "TLSv1.1", "TLSv1.2" };

	private final SSLSocketFactory delegate;

	public TLS1SSLSocketFactory(SSLSocketFactory delegate) {
		this.delegate = delegate;
	}

	private Socket enableTls(Socket socket) {
		// A socket that is not an SSLSocket comes back unchanged.
		if (socket instanceof SSLSocket) {
			try {
				((SSLSocket) socket).setEnabledProtocols(protocols);
			} catch (IllegalArgumentException e) {
				// a protocol this platform lacks: keep its defaults
			}
		}
		return socket;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// This overload layers TLS over the already connected socket s, and autoClose decides
		// whether closing the new socket also closes s.
		return enableTls(delegate.createSocket(s, host, port, autoClose));
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return enableTls(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return enableTls(delegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return enableTls(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return enableTls(delegate.createSocket(address, port, localAddress, localPort));
	}
}
