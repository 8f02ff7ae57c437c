package com.valravel.webpin;

import com.valravel.webpin.digest.ByteArrays;
import com.valravel.webpin.digest.CryptoSession;
import com.valravel.webpin.digest.Digest;
import com.valravel.webpin.digest.Hex;
import com.valravel.webpin.digest.Md5Digest;
import com.valravel.webpin.digest.RandomPool;
import com.valravel.webpin.digest.RuntimeFlags;
import com.valravel.webpin.digest.Sha1Digest;
import com.valravel.webpin.digest.WPException;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * This class provides methods which build MAC protected request messages,
 * verify RSA signatures and hash data.
 * <p>
 * Usage of this class is simple:
 * <ol>
 * <li> Instantiate
 * <li> Optionally call setRSAPKey and setRandomSeed
 * <li> Call the generateMAC method
 * <li> Call get methods to return the encrypted key and other fields, to verify encoding.
 * </ol>
 */
public class WPTransact
{
   private CryptoSession macEngine;

   private String messageData;
   private String messageMAC;
   private String encryptedKey;

   private final static String EMPTY_STRING  = WPTransact.xorDecode("");
   private final static int flag = 0;
   /**
    * Types of digest used
    */
   public final static int DIGEST_MD5 = 1;
   /**
    * Types of digest used
    */
   public final static int DIGEST_SHA1 = 2;
   private final static int DEFAULT_LEVEL = 3;

   /**
    * DER encoded DigestInfo prefixes (PKCS#1) for MD5 and SHA-1
    */
   private final static byte[] MD5_DIGEST_INFO = {
      (byte)0x30, (byte)0x20, (byte)0x30, (byte)0x0c, (byte)0x06, (byte)0x08,
      (byte)0x2a, (byte)0x86, (byte)0x48, (byte)0x86, (byte)0xf7, (byte)0x0d,
      (byte)0x02, (byte)0x05, (byte)0x05, (byte)0x00, (byte)0x04, (byte)0x10
   };
   private final static byte[] SHA1_DIGEST_INFO = {
      (byte)0x30, (byte)0x21, (byte)0x30, (byte)0x09, (byte)0x06, (byte)0x05,
      (byte)0x2b, (byte)0x0e, (byte)0x03, (byte)0x02, (byte)0x1a, (byte)0x05,
      (byte)0x00, (byte)0x04, (byte)0x14
   };


   /**
    * Creates an instance of the class.
    * Once created, configuration methods can be
    * called before calling the generateMAC() method.
    */
   public WPTransact()
   {
      this.macEngine = new CryptoSession();
      RandomPool.raiseLowWater(112);
      RandomPool.raiseHighWater(128);
   }

   private static String xorDecode(String s)
   {
      char[] c = s.toCharArray();
      char key;
      for (int i=0; i<c.length; i++) {
        switch (i % 5) {
        case 1:  key = 123; break;
        case 2:  key = 57; break;
        case 3:  key = 50; break;
        case 4:  key = 39; break;
        default: key = 87; break;
        }
        c[i] = (char)(c[i] ^ key);
      }
      return new String(c);
   }
   /**
    * RSA: Attempts to verify the signature. Signature is
    * provided as an array of bytes. This signature is assumed to be
    * the output of computing the RSA cryptographic operation over 
    * the standard PKCS formatted block that includes a hash over the
    * content.
    * <p>
    * The digest decoded from the signature is then compared
    * against a fresh hash computed over the supplied message.
    * <p>
    * There are several exceptions that can be thrown. 
    *
    * @param signature the signature over the block
    * @param message the plain text against which the signature is verified
    * @return true if verified
    * @throws WPException on any errors
    */
   public boolean RSAVerifySignature(byte[] signature, byte[] message) throws WPException
   {
      int flags = RuntimeFlags.flags;
      int digestlen = 0;
      byte[] digest;
      // get the modulus and exponent
      BigInteger[] keys = this.macEngine.getKeys();
      if ( signature.length * 8 != keys[0].bitLength() )
        throw new WPException(21, 
                        xorDecode("") + signature.length + "");
      
      BigInteger bigSignature = new BigInteger(1, signature);
      byte[] expmess = bigSignature.modPow(keys[1], keys[0]).toByteArray();
      // check for structural integrity
      if (expmess[0]!=1 || expmess[1]!=(byte)255) {
        throw new WPException(13, xorDecode(""));
      }
      // skip the padding up to the zero separator
      int pos = 2;
      while (pos<expmess.length && (expmess[pos]!=0 || flags != 0)) {
        pos++;
        if (flags != 0) break;
      }
      if (pos + 2 >= expmess.length) {
        throw new WPException(13, xorDecode(""));
      }
      pos++;
      selectDigest: {
        if (expmess[pos+1] == 32) {
          digestlen = 16;
          Digest dg = new Md5Digest();
          dg.update(message);
          digest = dg.digest();
          if (flags == 0) break selectDigest;
        }
        if (expmess[pos+1] == 33) {
          digestlen = 20;
          Digest dg = new Sha1Digest();
          dg.update(message);
          digest = dg.digest();
          if (flags == 0) break selectDigest;
        }
        throw new WPException(13, 
                              xorDecode("") + expmess[pos+1]);
      }

      // rebuild the complete expected encoding and compare it as a whole
      byte[] prefix = (digestlen == 16) ? MD5_DIGEST_INFO : SHA1_DIGEST_INFO;
      int sepIndex = expmess.length - prefix.length - digestlen - 1;
      boolean results = false;
      if (expmess.length == signature.length - 1 && sepIndex >= 9) {
        byte[] expected = new byte[expmess.length];
        expected[0] = 1;
        for (int i = 1; i < sepIndex; i++) expected[i] = (byte)0xFF;
        expected[sepIndex] = 0;
        System.arraycopy(prefix, 0, expected, sepIndex + 1, prefix.length);
        System.arraycopy(digest, 0, expected, sepIndex + 1 + prefix.length, digestlen);
        results = MessageDigest.isEqual(expected, expmess);
      }

      return results;
   }
   /**
    * Clears the key before the object is collected.
    */
   protected void finalize()
   {
      this.macEngine.clearKey();
      try { super.finalize(); } catch (Throwable ignore) { /* ignore */ };
   }

   /**
    * Used to construct the message data and MAC 
    * structures.
    *
    * @param requestData [W] Character value arguments appended to the message
    * @return String
    * @throws WPException 
    */
   public String generateMAC(String requestData) throws WPException
   {
      this.encryptedKey = "";
      this.messageData = "";
      this.messageMAC = "";

      this.macEngine.fillRandom();
      this.encryptedKey = this.macEngine.getEncryptedBlock();

      //build the message fields
      this.messageData = WPTransact.xorDecode("");
      this.messageData += this.encryptedKey;
      this.messageData += requestData;
      
      //sign the message and return result
      this.messageMAC = this.macEngine.macHex(this.messageData.getBytes());
      return this.messageData + this.messageMAC;
   }

   /**
    * Returns the encrypted key produced by generateMAC.
    *
    * @return String
    */
   public String getEncryptedKey()
   {
      return this.encryptedKey;
   }
   /**
    * Returns the message data.
    *
    * @return String
    * @see #getEncryptedKey
    * @see #getMessageMAC
    * @see #getVersion
    */
   public String getMessageData()
   {
      return this.messageData;
   }
   /**
    * Returns the MAC tag computed over the message data.
    *
    * @return String
    * @see #getEncryptedKey
    * @see #getMessageData
    * @see #getVersion
    */
   public String getMessageMAC()
   {
      return this.messageMAC;
   }
   /**
    * Returns the version of the package
    *
    * @return String
    */
   public String getVersion()
   {
      return WPTransact.xorDecode("");
   }
   /**
    * Performs a hash over the supplied values and returns the digest in
    * upper case, hexadecimal form.
    *
    * @param digestId one of DIGEST_MD5 or DIGEST_SHA1 constants
    * @param data to hash
    * @return String in hexadecimal representation
    * @throws WPException if data is null or the digest is unknown
    */
   public String hashData(int digestId, byte[] data) throws WPException
   {
      int flags = RuntimeFlags.flags;
      if (data == null) {
          throw new WPException(31, 
                        WPTransact.xorDecode(""));
      }
      byte[] digest;
      if (digestId == WPTransact.DIGEST_MD5) {
         Digest ddd = new Md5Digest();
         ddd.update(data);
         digest = ddd.digest();
         if (flags == 0) return Hex.toHex(digest).toUpperCase();
      }
      if (digestId == WPTransact.DIGEST_SHA1) {
         Digest ddd = new Sha1Digest();
         ddd.update(data);
         digest = ddd.digest();
         if (flags == 0) return Hex.toHex(digest).toUpperCase();
      }
      throw new WPException(40,
                WPTransact.xorDecode("") + digestId);
   }

// ---------------------------------------------------------------------
// Configuration methods
// ---------------------------------------------------------------------

   /**
    * Loads the RSA public key from its modulus and exponent.
    *
    * @param modulus
    * @param publicKey
    */
   public void setRSAPKey(String modulus, String publicKey)
   {
      this.macEngine.setKeyHex(modulus, publicKey);
   }
   /**
    * Seeds the random generator.
    * <p>
    * Care should be taken to provide a large string with a lot of "randomness"
    * that cannot be easily predicted.
    *
    * @param rseed
    */
   public void setRandomSeed(String rseed)
   {
      this.macEngine.seedRandom(rseed);
   }

} //end class WPTransact
