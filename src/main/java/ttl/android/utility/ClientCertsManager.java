/*
 * Builds key stores of certificates read from the app assets, behind one lazily created instance.
 * init loads the named certificate file into a default store and, when a company property enables
 * it, one store per file in the "cers" folder. isCertificateTrusted turns a platform SSL
 * certificate into X.509 and returns true only when one of those stores holds an equal
 * certificate. Both store fields are set and read under one lock, and until init has run every
 * check returns false.
 */
package ttl.android.utility;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.http.SslCertificate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

import app.webview.ClassLookup;

import ttl.android.winvest.Winvest;

/**
 * This class maintains the ssl client certificates
 */
public class ClientCertsManager {

	/**
	 * Static state shared by every loadKeyStore call: each step sets counter from flag, and flag
	 * is set from counter just before the entry is added, so the values carry over between calls.
	 */
	private static int counter = 0;
    private static int flag = 1;
    /**
     * Byte table read by decryptString, both as its run of differences and, through fixed indexes,
     * as the arguments that select each string it builds.
     */
    private static final byte[] encodedBytes = {118, 45, -17, 102, 61, -1, -15, 6, -60, -8, -19, -8, 5, -3, -9, 0, -4, -25, 9, -4, -21, 37, -43, -11, -7, 13, -19, 5, -8};
    private static int seed = 225;
	private static ClientCertsManager instance;
	private KeyStore defaultKeyStore;
	/**
	 * Every store that isCertificateTrusted searches; null until init, and holding only the
	 * default store unless the folder load runs.
	 */
	private KeyStore[] localKeyStores;
	private String certFileName = "TTL-MQ.der";
	private boolean multipleCertsEnabled = false;
	private Object lock = new Object(); // The lock for localKeyStores and defaultKeyStore
	
	private ClientCertsManager() {
		
	}

	/**
	 * Loads the default certificate and, if enabled, every certificate in the "cers" assets folder.
	 * @param context
	 * @param certFile
	 */
	public void init(final Context context, final String certFile) {
		synchronized (lock) {
            // Read before the try, so a null value makes the unboxing throw NullPointerException
            // out of init before any store changes.
            multipleCertsEnabled = ((Boolean) Winvest.getInstance().getCompanyProperty("SSLSocketMultipleCertEnable"))
                    .booleanValue();
            try {
                certFileName = certFile;
                // If this load throws, the catches below only log, leaving both store fields as
                // they were, which is null on the first call.
                defaultKeyStore = loadKeyStore(context, certFileName);
                localKeyStores = (new KeyStore[] { defaultKeyStore });
                if (multipleCertsEnabled) {
                    try {
                        String[] certFiles = context.getAssets().list("cers");
                        if (certFiles != null) {
                            // One extra slot is kept when the default file is absent from the
                            // folder: with files a.der and b.der, slots 0 and 1 get their own
                            // stores and slot 2 the default store.
                            if (Utils.inArray(certFileName, certFiles)) {
                                localKeyStores = new KeyStore[certFiles.length];
                            } else {
                                localKeyStores = new KeyStore[certFiles.length + 1];
                            }
                            for (int cfi = 0; cfi < certFiles.length; cfi++) {
                                String cf = certFiles[cfi];
                                KeyStore ks = loadKeyStore(context, "cers/".concat(String.valueOf(cf)));
                                // Matching ignores case; the file has already been loaded just
                                // above, but that store is dropped in favour of the default one.
                                if (certFileName.equalsIgnoreCase(cf)) { // reuse the default keystore object
                                    ks = defaultKeyStore;
                                }
                                localKeyStores[cfi] = ks;
                                Logr.d("*************load cers :*************".concat(String.valueOf(cf)));
                            }
                            if (localKeyStores.length > certFiles.length) { // the default cert file is not in the cers folder
                                // add defaultKeyStore
                                localKeyStores[localKeyStores.length - 1] = defaultKeyStore;
                            }
                        }
                    } catch (Exception e) {
                        // If the listing itself fails, the single default store remains; a failure
                        // partway through the loop keeps the slots already filled, and the rest
                        // stay null and are skipped when searching.
                        e.printStackTrace();
                        Logr.d("*************ClinetCertsManager load cers exception*************" + e.toString());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
	}

	public static ClientCertsManager getInstance() {
		synchronized (ClientCertsManager.class) {
			// Created on first call with both stores null; init must run before the getters or
			// isCertificateTrusted give anything useful.
			if (instance == null) {
				instance = new ClientCertsManager();
			}
			return instance;
		}
	}
	
	public KeyStore getDefaultKeyStore(){
		synchronized (lock) {
			return defaultKeyStore;
		}
	}
	
	public KeyStore[] getLocalKeyStores() {
		synchronized (lock) {
			return localKeyStores;
		}
	}

	/**
	 * Creates an empty key store and adds the certificate read from the given asset file.
	 * Reflective failures are rethrown with their cause unwrapped.
	 */
	private static KeyStore loadKeyStore(final Context context, final String fileName)
			throws IOException, GeneralSecurityException {
        try {
            InputStream inputStream = null;
            counter = (flag + 101) % 128;
            Object keyStoreType;
            try {
                // Each reflective step is wrapped the same way: when the target method itself
                // fails, its cause is rethrown, and a lookup failure with no cause is rethrown
                // unchanged.
                keyStoreType = KeyStore.class.getMethod("getDefaultType", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            counter = (flag + 105) % 128;
            KeyStore keyStore;
            try {
                // A static KeyStore method, named by a string from decryptString and given the
                // default type, creates the empty store.
                keyStore = (KeyStore) KeyStore.class.getMethod(decryptString((byte) encodedBytes[15], (byte) -encodedBytes[5], (byte) encodedBytes[15]), new Class[]{java.lang.String.class}).invoke(null, new Object[]{keyStoreType});
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            try {
                Logr.d("*************ClinetCertsManager getKeyStore*************:" + String.valueOf(fileName));
                AssetManager assetManager = context.getAssets();
                try {
                    // The asset stream comes from a static method on a class resolved through
                    // ClassLookup, given the AssetManager and file name; the finally block closes
                    // it.
                    inputStream = (InputStream) ((Class) (ClassLookup.lookupClass(0, '\u8564', 3))).getMethod("\u02CF", new Class[]{android.content.res.AssetManager.class, java.lang.String.class}).invoke(null, new Object[]{assetManager, fileName});
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                counter = (flag + 99) % 128;
                Object certificateFactory;
                try {
                    certificateFactory = CertificateFactory.class.getMethod(decryptString((byte) encodedBytes[15], (byte) -encodedBytes[5], (byte) encodedBytes[15]), new Class[]{java.lang.String.class}).invoke(null, new Object[]{"X.509"});
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                counter = (flag + 75) % 128;
                Object certificate;
                try {
                    certificate = CertificateFactory.class.getMethod("generateCertificate", new Class[]{java.io.InputStream.class}).invoke(certificateFactory, new Object[]{inputStream});
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                X509Certificate x509Certificate = (X509Certificate) certificate;
                X500Principal x500Principal;
                try {
                    x500Principal = (X500Principal) X509Certificate.class.getMethod("getSubjectX500Principal", new Class[0]).invoke(x509Certificate, new Object[0]);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                String alias = subjectHash(x500Principal);
                try {
                	// A null stream and password start the store empty; entries can only be set
                	// once it is loaded.
                	KeyStore.class.getMethod("load", new Class[]{java.io.InputStream.class, char[].class}).invoke(keyStore, new Object[]{null, null});
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // flag starts odd and every write to counter adds an odd constant to it, so
                // counter stays even, next is odd and the two-argument call in the else branch
                // runs; for instance flag 1 gives counter 76, next 183 and flag 55.
                int next = counter + 107;
                flag = next % 128;
                try {
                    if (next % 2 == 0) {
                        Class[] types = new Class[5];
                        types[0] = java.security.cert.Certificate.class;
                        types[1] = java.lang.String.class;
                        Object[] args = new Object[5];
                        args[0] = certificate;
                        args[1] = alias;
                        KeyStore.class.getMethod("setCertificateEntry", types).invoke(keyStore, args);
                    } else {
                        KeyStore.class.getMethod("setCertificateEntry", new Class[]{java.lang.String.class, java.security.cert.Certificate.class}).invoke(keyStore, new Object[]{alias, certificate});
                    }
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            } catch (Exception exception) {
                // Failures after the store exists are only logged, so the store is still returned,
                // possibly unloaded or without an entry; throwables that are not Exceptions skip
                // this catch.
                exception.printStackTrace();
                Logr.d("*************ClinetCertsManager getKeyStore exception*************" + exception.toString());
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            return keyStore;
        } catch (Throwable throwable) {
            // Anything escaping the inner catch is rethrown through sneakyThrow, checked or not,
            // without wrapping.
            throw sneakyThrow(throwable);
        }
    }
	
	/**
	 * Hex of the first four MD5 bytes of the subject's DER encoding, read little-endian: bytes 01
	 * 02 03 04 give 0x04030201, "4030201", padded to "04030201".
	 */
	private static String subjectHash(final X500Principal principal) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5"); //$NON-NLS-1$
			byte[] bytes = digest.digest(principal.getEncoded());
			int offset = (bytes[0] & 0xff) << 0 | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
			// When the fourth byte is 0x80 or more the int is negative, so the string starts with
			// a minus sign and any padding zeros go before that sign: 0xFFFFFFFF gives "-1" and so
			// "000000-1".
			String hex = Integer.toString(offset, 16);
			if (hex.length()<8) {
				StringBuilder sb = new StringBuilder();
				int a = 8-hex.length();
				for (int i=0;i<a;i++) {
					sb.append("0");
				}
				sb.append(hex);
				hex = sb.toString();
			}
			return hex;
		} catch (NoSuchAlgorithmException e) {
			throw new AssertionError(e);
		}
	}
	
	/**
	 * Given a certificate, returns whether it is trusted.
	 */
	public boolean isCertificateTrusted(final SslCertificate certificate) {
		// Convert the SslCertificate to an X509Certificate.
		if (certificate == null) {
			return false;
		}
		// The certificate bytes are read from the saved state under a key from decryptString; no
		// bytes, or bytes that fail to parse, give false.
		byte[] bytes = SslCertificate.saveState(certificate).getByteArray(decryptString((byte) -encodedBytes[5], (byte) encodedBytes[15], (byte) -encodedBytes[5]));
		X509Certificate x509Certificate = null;
		if (bytes != null) {
			try {
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				x509Certificate = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(bytes));
			} catch (CertificateException e) {}
		}
		if (x509Certificate == null) {
			return false;
		}
		try {
			// Trusted means some local store holds an equal certificate; no chain or expiry is
			// checked. Before init nothing is trusted, and a KeyStoreException from any store ends
			// the search with false.
			KeyStore[] stores = getLocalKeyStores();
			if (stores == null) {
				return false;
			}
			for (KeyStore ks : stores) {
				if (ks == null) {
					continue;
				}
				String alias = ks.getCertificateAlias(x509Certificate);
				if (alias != null) {
					return true;
				}
			}
			return false;
		} catch (KeyStoreException e) {
			return false;
		}
	}
	
	/**
	 * Builds a string of length seedVal * 5 + 11: the first byte is 120 - keyVal * 17, and each
	 * next byte is the previous one minus encodedBytes at the next index, starting at 19 -
	 * cryptVal * 15, and minus a further 6.
	 */
	private static String decryptString(short seedVal, byte keyVal, byte cryptVal) {
        int tempChar = 120 - keyVal * 17;
        int length = seedVal * 5 + 11;
        byte[] cryptBytes = encodedBytes;
        int cryptBytesOffset = 19 - cryptVal * 15;
        int index = 0;
        byte[] tempBytes = new byte[length];
        if (cryptBytes == null) {
            tempChar = cryptBytesOffset++ + -tempChar - 6;
        }
        while (true) {
            tempBytes[index++] = (byte) tempChar;
            if (index == length) {
                // This constructor turns each byte into a character whose high byte is 0, so byte
                // -1 becomes U+00FF.
                return new String(tempBytes, 0);
            }
            tempChar = tempChar + -cryptBytes[cryptBytesOffset++] - 6;
        }
    }

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
