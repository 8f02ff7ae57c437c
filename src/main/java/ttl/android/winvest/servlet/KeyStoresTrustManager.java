/*
 * Combines trust from several key stores into one X509 trust manager. The constructor builds a
 * default-algorithm TrustManagerFactory for each store and keeps every X509 manager it yields.
 * Each check then asks those managers in order until one accepts, and a chain fails only when all
 * of them reject it.
 */
package ttl.android.winvest.servlet;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server chain when any one of the given key stores trusts it.
 */
public class KeyStoresTrustManager implements X509TrustManager {

	private final List<X509TrustManager> trustManagers = new ArrayList<X509TrustManager>();

	/**
	 * A null array leaves the list empty, and so does one whose factories yield no X509 managers.
	 * Then every check throws its default exception and getAcceptedIssuers returns an empty array.
	 */
	public KeyStoresTrustManager(KeyStore... keyStores) throws NoSuchAlgorithmException, KeyStoreException {
		if (keyStores != null) {
			for (KeyStore keyStore : keyStores) {
				TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				factory.init(keyStore);
				for (TrustManager tm : factory.getTrustManagers()) {
					if (tm instanceof X509TrustManager) {
						trustManagers.add((X509TrustManager) tm);
					}
				}
			}
		}
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// This default is thrown only when the list is empty. Otherwise each rejection replaces
		// it, so the caller sees the last manager's reason.
		CertificateException last = new CertificateException("No trust manager accepts the client chain.");
		for (X509TrustManager tm : trustManagers) {
			try {
				tm.checkClientTrusted(chain, authType);
				return;
			} catch (CertificateException e) {
				last = e;
			}
		}
		throw last;
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		CertificateException last = new CertificateException("No trust manager accepts the server chain.");
		for (X509TrustManager tm : trustManagers) {
			try {
				tm.checkServerTrusted(chain, authType);
				return;
			} catch (CertificateException e) {
				last = e;
			}
		}
		throw last;
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// Issuers are joined in list order with no de-duplication, so one trusted by two stores
		// appears twice.
		List<X509Certificate> issuers = new ArrayList<X509Certificate>();
		for (X509TrustManager tm : trustManagers) {
			for (X509Certificate c : tm.getAcceptedIssuers()) {
				issuers.add(c);
			}
		}
		return issuers.toArray(new X509Certificate[issuers.size()]);
	}
}
