package com.valravel.webpin;

import com.valravel.webpin.crypto.BlockCipher;
import com.valravel.webpin.crypto.KeyBuilder;
import com.valravel.webpin.crypto.PinBlock;
import com.valravel.webpin.digest.ByteArrays;
import com.valravel.webpin.digest.Hex;
import com.valravel.webpin.digest.RandomPool;
import com.valravel.webpin.digest.RuntimeFlags;
import com.valravel.webpin.digest.WPException;

/**
 * This class provides methods which perform protect functions.  
 * An instance of this class accepts a PIN and an account number as input, 
 * performs encryption, and returns an encrypted PIN packaged into a 
 * message protected by a MAC. 
 * <p>
 * Usage of this class is simple:
 * <ol>
 * <li> Instantiate
 * <li> Optionally call setRSAPKey and setRandomSeed
 * <li> Call an encrypt method
 * <li> Call get methods to return encrypted PIN, IV and other fields, to verify encoding.
 * </ol>
 */
public class WPProtect
{
   private BlockCipher cryptoEngine;
   private String encryptedKey;
   private String encryptedPINBlock;
   private String encryptedNewPINBlock;
   private String messageData;
   private String packagedMessage;
   private String messageMAC;

   private final static String EMPTY_STRING  = WPProtect.xorDecode("");
   /**
    * "none" hash modes
    */
   public final static int HASH_MODE_NONE_SHORT = 0x00;
   public final static int HASH_MODE_NONE_LONG  = 0x04;

   /**
    * Hash modes
    */
   public final static int HASH_MODE_MD5_CLEAR = 0x01;
   public final static int HASH_MODE_MD5_XOR = 0x02;
   public final static int HASH_MODE_SHA1_XOR = 0x03;

   /**
    * DES mode of operation 
    */
   public final static int DES_MODE_ECB = 0x01;
   /**
    * DES mode of operation 
    */
   public final static int DES_MODE_CBC = 0x02;

   protected void finalize()
   {
      reset();
      try { super.finalize(); } catch (Throwable ignore) { /* ignore */ };
   }


   /**
    * Creates an instance of the class.
    * Once created, configuration methods can be
    * called before calling an encrypt method.
    */
   public WPProtect()
   {
      cryptoEngine = new BlockCipher();
      RandomPool.raiseLowWater(112);
      RandomPool.raiseHighWater(264);
   }

   /**
    * Clears the key and resets the output fields.
    */
   private void reset()
   {
     this.cryptoEngine.clearKey();
     this.encryptedKey = "";
     this.encryptedPINBlock = "";
     this.encryptedNewPINBlock = "";
     this.messageData = "";
     this.messageMAC = "";
     this.packagedMessage = "";
   }

   private static String xorDecode(String s)
   {
      char[] c = s.toCharArray();
      char key;
      for (int i=0; i<c.length; i++) {
        switch (i % 5) {
        case 1:  key = 124; break;
        case 2:  key = 13; break;
        case 3:  key = 79; break;
        case 4:  key = 79; break;
        default: key = 23; break;
        }
        c[i] = (char)(c[i] ^ key);
      }
      return new String(c);
   }

   /**
    * Encrypts the supplied alpha PIN and packages it, with a MAC, into a message.
    *
    * @param keyType [R] type of key, written as one hex digit into the message
    * @param mode [R] mode, written as one hex digit into the message
    * @param iv [R] initialization vector, or null to skip setting it
    * @param ResourcePassDigest [W] value loaded as the key
    * @param accountNumber [R] account number
    * @param resourceType [R] resource qualifier appended to the message
    * @return the packaged message
    * @throws WPException if any errors occur processing the supplied PIN
    */
   public String encryptAlphaPINAndGenerateMAC(int keyType, int mode, byte[] iv, String ResourcePassDigest, String accountNumber, String resourceType)
      throws WPException
   {
      this.reset();
      KeyBuilder ks = new KeyBuilder();
      ks.setCheckDigits(accountNumber);
      ks.setKey(ResourcePassDigest);

      this.cryptoEngine.fillRandom();
      if (iv != null) this.cryptoEngine.setIv(iv);
      this.encryptedKey = this.cryptoEngine.getEncryptedBlock();
      this.encryptedPINBlock =
         this.cryptoEngine.encryptHex(ks.getKey(keyType), mode, 2);
      ks.clear();

      //build the message fields
      this.messageData = WPProtect.xorDecode("");
      this.messageData += this.encryptedKey;
      this.messageData += Character.forDigit(keyType, 16);
      this.messageData += Character.forDigit(mode, 16);
      this.messageData += this.encryptedPINBlock;
      this.messageData += resourceType;

      //sign the complete message with integrity check
      this.messageMAC = this.cryptoEngine.macHex(this.messageData.getBytes());

      //package output
      this.packagedMessage = this.messageData + this.messageMAC;
      return this.packagedMessage;
   }
   
   /**
    * Encrypts the supplied old and new alpha PINs and packages them, with a MAC,
    * into a message.
    *
    * @param keyType [R] type of key, written as one hex digit into the message
    * @param mode [R] mode, written as one hex digit into the message
    * @param iv [R] initialization vector, or null to skip setting it
    * @param oldRPK [W] old value loaded as the key
    * @param newRPK [W] new value loaded as the key
    * @param accountNumber [R] account number
    * @param resourceType [R] resource qualifier appended to the message
    * @return the packaged message
    * @throws WPException if any errors occur processing the supplied PIN
    */
   public String encryptChangeAlphaPINAndGenerateMAC(int keyType, int mode, byte[] iv, String oldRPK, String newRPK,
      String accountNumber, String resourceType) throws WPException
   {
      int flags = RuntimeFlags.flags;
      this.reset();
      KeyBuilder oldk = new KeyBuilder();
      oldk.setCheckDigits(accountNumber);
      oldk.setKey(oldRPK);
      KeyBuilder newk = new KeyBuilder();
      newk.setCheckDigits(accountNumber);
      newk.setKey(newRPK);

      this.cryptoEngine.fillRandom();
      if (iv != null) this.cryptoEngine.setIv(iv);
      this.encryptedKey = this.cryptoEngine.getEncryptedBlock();
      this.encryptedPINBlock =
         this.cryptoEngine.encryptHex(oldk.getKey(keyType), mode, 2);
      this.encryptedNewPINBlock =
         this.cryptoEngine.encryptHex(newk.getKey(keyType), mode, 2);
      oldk.clear();
      newk.clear();

      //build the message fields
      this.messageData = WPProtect.xorDecode("");
      this.messageData += this.encryptedKey;
      this.messageData += Character.forDigit(keyType, 16);
      this.messageData += Character.forDigit(mode, 16);
      this.messageData += this.encryptedPINBlock;
      this.messageData += this.encryptedNewPINBlock;
      this.messageData += resourceType;

      //sign the complete message with integrity check
      this.messageMAC = this.cryptoEngine.macHex(this.messageData.getBytes());

      //package output
      this.packagedMessage = this.messageData + this.messageMAC;
      String result = this.packagedMessage;
      // update the shared runtime state
      if (flags != 0) {
         ByteArrays.toggled = !ByteArrays.toggled;
      }
      return result;
   }
   
   /**
    * Encrypts the supplied old and new PINs with the account number, and generates a MAC tag
    *
    * @param oldPIN [W] String - old PIN to protect
    * @param newPIN [W] String - new PIN to protect
    * @param accountNumber [R] String - Account number (PAN)
    * @param resourceType [R] String - Resource qualifier
    * @return the packaged message
    * @throws WPException if any errors occur processing the supplied PIN
    */
   public String encryptChangePINAndGenerateMAC(String oldPIN, String newPIN, String accountNumber, String resourceType) 
         throws WPException
   {
      int flags = RuntimeFlags.flags;
      this.reset();
      PinBlock pbOld = new PinBlock();
      pbOld.setPin(oldPIN);
      pbOld.setPan(accountNumber);
      PinBlock pbNew = new PinBlock();
      pbNew.setPin(newPIN);
      pbNew.setPan(accountNumber);

      this.cryptoEngine.fillRandom();
      this.encryptedKey = this.cryptoEngine.getEncryptedBlock();
      this.encryptedPINBlock =
         this.cryptoEngine.encryptHex(pbOld.xorPinWithPan(), 2, 0);
      this.encryptedNewPINBlock =
         this.cryptoEngine.encryptHex(pbNew.xorPinWithPan(), 2, 0);
      pbOld.clear();
      pbNew.clear();

      //build the message fields
      this.messageData = WPProtect.xorDecode("");
      this.messageData += this.encryptedKey;
      this.messageData += this.encryptedPINBlock;
      this.messageData += this.encryptedNewPINBlock;
      this.messageData += accountNumber;
      this.messageData += resourceType;

      //sign the complete message with integrity check
      this.messageMAC = this.cryptoEngine.macHex(this.messageData.getBytes());

      //package output
      this.packagedMessage = this.messageData + this.messageMAC;
      String result = this.packagedMessage;
      // update the shared runtime state
      if (ByteArrays.toggled) {
         flags++;
         RuntimeFlags.flags = flags;
      }
      return result;
   }
   
   /**
    * Encrypts supplied PIN and account number, and generates a MAC tag
    *
    * @param pin [W] String - PIN to protect
    * @param accountNumber [R] String - Account number (PAN)
    * @param resourceType [R] String - Resource qualifier
    * @return the packaged message
    * @throws WPException if any errors occur processing the supplied PIN
    */
   public String encryptPINAndGenerateMAC(String pin, String accountNumber, String resourceType) 
         throws WPException
   {
      this.reset();
      PinBlock pb = new PinBlock();
      pb.setPin(pin);
      pb.setPan(accountNumber);

      this.cryptoEngine.fillRandom();
      this.encryptedKey = this.cryptoEngine.getEncryptedBlock();
      this.encryptedPINBlock =
         this.cryptoEngine.encryptHex(pb.xorPinWithPan(), 2, 0);
      pb.clear();

      //build the message fields
      this.messageData = WPProtect.xorDecode("");
      this.messageData += this.encryptedKey;
      this.messageData += this.encryptedPINBlock;
      this.messageData += accountNumber;
      this.messageData += resourceType;

      //sign the remaining message with integrity check
      this.messageMAC = this.cryptoEngine.macHex(this.messageData.getBytes());

      //package output
      this.packagedMessage = this.messageData + this.messageMAC;
      return this.packagedMessage;
   }

   /**
    * Returns the encrypted key produced by an encrypt method.
    *
    * @return String
    * @see #getEncryptedPINBlock
    * @see #getMessageData
    * @see #getMessageMAC
    */
   public String getEncryptedKey()
   {
      return this.encryptedKey;
   }
   /**
    * Returns the encrypted new PIN block.
    *
    * @return String
    * @see #getEncryptedKey
    * @see #getIV
    * @see #getMessageData
    * @see #getMessageMAC
    */
   public String getEncryptedNewPINBlock()
   {
      return this.encryptedNewPINBlock;
   }
   /**
    * Returns the encrypted PIN block.
    *
    * @return String
    * @see #getEncryptedKey
    * @see #getIV
    * @see #getMessageData
    * @see #getMessageMAC
    */
   public String getEncryptedPINBlock()
   {
      return this.encryptedPINBlock;
   }
   /**
    * Returns the raw initialization vector.
    *
    * @return byte[]
    * @see #getEncryptedKey
    * @see #getMessageData
    * @see #getMessageMAC
    */
   public byte[] getIV()
   {
      return this.cryptoEngine.getIv();
   }
   /**
    * Returns the initialization vector as an upper case hex string.
    *
    * @return String
    * @see #getEncryptedKey
    * @see #getMessageData
    * @see #getMessageMAC
    */
   public String getIVHex()
   {
      return Hex.toHex(this.cryptoEngine.getIv()).toUpperCase();
   }
   /**
    * Returns the message data to be signed for integrity.
    *
    * @return String
    * @see #getEncryptedKey
    * @see #getEncryptedPINBlock
    * @see #getMessageMAC
    */
   public String getMessageData()
   {
      return this.messageData;
   }
   /**
    * Returns the MAC tag output from an encrypt method.
    *
    * @return String
    * @see #getEncryptedKey
    * @see #getEncryptedPINBlock
    * @see #getMessageData
    */
   public String getMessageMAC()
   {
      return this.messageMAC;
   }
   /**
    * Returns the packaged message output as produced by an encrypt method.
    *
    * @return String
    * @see #getEncryptedKey
    * @see #getEncryptedPINBlock
    * @see #getMessageData
    * @see #getMessageMAC
    */
   public String getPackagedMessage()
   {
      return this.packagedMessage;
   }
   /**
    * Returns the version of the package
    *
    * @return String
    */
   public String getVersion()
   {
      return WPProtect.xorDecode("");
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
      this.cryptoEngine.setKeyHex(modulus, publicKey);
   }
   /**
    * Seeds the random generator.
    * <p>
    * Care should be taken to provide a large string with a lot of "randomness"
    * that cannot be easily recreated.
    *
    * @param rseed
    */
   public void setRandomSeed(String rseed)
   {
      this.cryptoEngine.seedRandom(rseed);
   }

} //end class WPProtect
