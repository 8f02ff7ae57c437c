/*
 * Builds a one-entry KeyStore from a certificate bundled in the app assets, and checks whether a
 * WebView SslCertificate is exactly that certificate. getInstance creates the single instance
 * lazily, and its constructor loads the store once, so later calls ignore their Context.
 * loadKeyStore creates an empty store of the platform default type, parses the asset as X.509, and
 * files it under an alias from subjectHash. isCertificateTrusted rebuilds an X509Certificate from
 * the SslCertificate's saved-state Bundle and asks the store for a matching alias.
 */
package ttl.android.utility;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.http.SslCertificate;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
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

public class ClinetCertsManager {
	
	/**
	 * Set once in the constructor; it can hold an empty store if parsing the asset failed.
	 */
	private KeyStore keyStore;
	
	private static int offset = 84;
	private static final byte[] decodeTable = new byte[] {32, -19, 104, 24, 61, -1, -15, 6, -60, -8, -19, -8, 5, -3, -9, 0, -4, -25, 9, -4, -21, 37, -43, -11, -7, 13, -19, 5, -8};
	
	 /**
	  * Read only while the store is loaded, so changing it after the first getInstance has no
	  * effect.
	  */
	 public static String svLocalStoreFileName = "TTL-MQ.der";
	 
		private static ClinetCertsManager instance;
		
		private ClinetCertsManager(Context context){
			this.keyStore = loadKeyStore(context);
		}
		
		/**
		 * Synchronized so that two threads cannot each build an instance; only the first caller's
		 * Context is used.
		 */
		public static synchronized ClinetCertsManager getInstance(Context context) {
			
			if (instance == null)
				instance = new ClinetCertsManager(context);
			
			return instance;
		}
	
	 public KeyStore getLocalKeyStore(){
		 return this.keyStore;
	 }

	private static KeyStore loadKeyStore(Context context) {
		KeyStore localTrustStore = null;
		InputStream in = null;
		Object defaultType;
		// reflective calls rethrow the invoked method's own exception
		try {
			defaultType = KeyStore.class.getMethod("getDefaultType", new Class[] { }).invoke(null, new Object[] { });
		} 
		catch (Throwable e) {
			// Reflective failures arrive wrapped, so the cause is unwrapped. These first two steps
			// sit outside the catch below, so their failures escape the constructor.
			throw rethrow(e.getCause() != null ? e.getCause() : e);
		}
		try {
			localTrustStore = (KeyStore) KeyStore.class.getMethod(decryptString((byte) (decodeTable[25] + 1), (byte) decodeTable[15], (byte) -decodeTable[5]), new Class[] { String.class }).invoke(null, new Object[] { defaultType });
		} 
		catch (Throwable e) {
			throw rethrow(e.getCause() != null ? e.getCause() : e);
		}	
		try {
			Logr.d("*************ClinetCertsManager load cer file name *************:"+svLocalStoreFileName);
			AssetManager assets = context.getAssets();
			// opens the bundled certificate from the assets
			try {
				in = (InputStream) ((Class)ClassLookup.findClass(0, '\u8564', 3)).getMethod("\u02cf", new Class[] {AssetManager.class, String.class}).invoke(
											null, new Object[] {assets, svLocalStoreFileName});
			} catch (Throwable e) {
				throw rethrow(e.getCause() != null ? e.getCause() : e);
			}
			
			java.security.cert.CertificateFactory cf = null;
			try {
				cf = (java.security.cert.CertificateFactory) CertificateFactory.class.getMethod(decryptString((byte) (decodeTable[25] + 1), (byte) decodeTable[15], (byte) -decodeTable[5]), new Class[] { String.class }).invoke(null,new Object[]{ "X.509" });
			} catch (Throwable e) {
				throw rethrow(e.getCause() != null ? e.getCause() : e);
			}
		
			java.security.cert.Certificate androidCAInputStream = null;
			try {
				androidCAInputStream = (java.security.cert.Certificate) CertificateFactory.class.getMethod("generateCertificate", new Class[] { InputStream.class }).invoke(cf, new Object[]{in});
			} catch (Throwable e) {
				throw rethrow(e.getCause() != null ? e.getCause() : e);
			}
            X509Certificate userCert = (X509Certificate) androidCAInputStream;
			X500Principal principal = null;
			try {
				principal = (X500Principal)X509Certificate.class.getMethod("getSubjectX500Principal", new Class[] {}).invoke(userCert, new Object[] {});}
			 catch (Throwable e) {
					throw rethrow(e.getCause() != null ? e.getCause() : e);
				}	
            String alias = subjectHash(principal);
            try {
				// Loading with a null stream initializes an empty store; setCertificateEntry on an
				// unloaded store throws KeyStoreException.
				KeyStore.class.getMethod("load", new Class[] { InputStream.class, char[].class }).invoke(localTrustStore, new Object[] { null, null });
            } catch (Throwable e) {
				throw rethrow(e.getCause() != null ? e.getCause() : e);
			}
        	try {
				KeyStore.class.getMethod("setCertificateEntry", new Class[] { String.class, Certificate.class }).invoke(localTrustStore, new Object[]{ alias, androidCAInputStream });
    		}catch (Throwable e) {
    				throw rethrow(e.getCause() != null ? e.getCause() : e);
    			}	
		} catch (Exception exception) {
			// Parse and store failures are only logged, and the store is returned anyway.
			// isCertificateTrusted then returns false, through a null alias or a caught
			// KeyStoreException.
			exception.printStackTrace();
			Logr.d("*************ClinetCertsManager*************"+exception.toString());
		} finally {
			if(in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}	
		
		return localTrustStore;
	}
	
	/**
	 * Hashes the encoded subject with MD5 and reads the first four digest bytes little-endian as
	 * an int. For example, 01 02 03 04 gives 0x04030201, which is "4030201" and is padded to
	 * "04030201". A top byte of 0x80 or more makes the int negative, so the text starts with "-"
	 * and gets no padding.
	 */
	private static String subjectHash(X500Principal principal) {
		 try {
		 MessageDigest digest = MessageDigest.getInstance("MD5");
		 byte[] bytes = digest.digest(principal.getEncoded());
		  int offset = (((bytes[0] & 0xff) << 0)
		  | ((bytes[1] & 0xff) << 8)
		  | ((bytes[2] & 0xff) << 16)
		  | ((bytes[3] & 0xff) << 24));
		  String hashString = Integer.toString(offset, 16);
		  if(hashString.length() < 8)
		  {
			  StringBuilder tempVal  = new StringBuilder();
			  int padding = 8 - hashString.length();
			  for(int i=0;i<padding;i++) tempVal.append("0");
			  tempVal.append(hashString);
			  hashString = tempVal.toString();
		  }
		  
		  return hashString;
		 } catch (NoSuchAlgorithmException ure) {
		  // Every Java platform must provide MD5, so this branch is not expected to run.
		  throw new AssertionError(ure);
		 }
	}
	
	public boolean isCertificateTrusted(SslCertificate sslCertificate)
	{
		if (sslCertificate == null) {
            return false;
        }
 
        // The certificate's bytes are read back out of this Bundle under a key built by
        // decryptString.
        Bundle bundle = SslCertificate.saveState(sslCertificate);
        X509Certificate x509Certificate = null;
        
        byte seed = (byte) decodeTable[5];
        String key = decryptString(seed, (byte) -seed, (byte) decodeTable[15]);
        
        byte[] bytes = bundle.getByteArray(key);
 
        if (bytes != null)
        {
            try 
            {
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                InputStream bis = new ByteArrayInputStream(bytes);
 
                // A parse failure is swallowed and leaves x509Certificate null, so the method
                // returns false.
                x509Certificate = (X509Certificate) certFactory.generateCertificate(bis);
            }catch (CertificateException e) {}
        }
 
        if(x509Certificate == null)
        {
            return false;
        }
 
        try 
        {
            // getCertificateAlias matches a stored entry equal to this certificate. Trust
            // therefore means equality with the bundled certificate, not chain validation.
            String alias = getLocalKeyStore().getCertificateAlias(x509Certificate);
            return alias != null ? true : false;
 
        } catch (KeyStoreException e) {}
 
        return false;
	}
	
	// Decodes a string from decodeTable.
	private static String decryptString(byte b, short a, byte c) { 
		byte[] string = decodeTable; 
		int startOffset = b + 4; 
		// The result has 16 - 5c bytes, for example 16 when c is 0. The first byte is a*17+103,
		// and each later byte is the previous one minus decodeTable[b+5+k] minus 6.
		byte[] result = new byte[16 - c * 5]; 
		int offset = a * 17 + 103; 
		int index = 0; 

		if (string == null) { 
			offset = result.length - startOffset - 6; 
		} 

		while (true) { 
			startOffset++;
			result[index++] = (byte) offset; 
			if (index == result.length) { 
				// This String constructor uses 0 as the high byte of each char, so every byte
				// becomes a char in 0–255.
				return new String(result, 0); 
			} 
			offset = offset - string[startOffset] - 6;

		} 
	}
	
	/**
	 * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
	 * RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
	 * that the branch ends.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
	
}
