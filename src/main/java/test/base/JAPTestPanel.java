/*
 * Drives a test panel for the WPProtect and WPTransact classes. The constructor fills the
 * inherited form fields with sample keys, PINs, an account number and a message, loads the RSA
 * public key into both objects, then wires each button to a handler. Each handler reads the form,
 * calls one protect or transact operation and, on success, copies that object's results into the
 * output fields through displayResults: mode 1 for protect, mode 2 for transact. In the PIN, MAC
 * and hash handlers a failure is only printed to standard output, so the previous output stays on
 * screen. Drop-down indexes are turned into library mode numbers, and hex text is decoded by
 * hexToBytes.
 */
package test.base;

import com.valravel.webpin.WPProtect;
import com.valravel.webpin.WPTransact;
import com.valravel.webpin.digest.WPException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The text fields, choices and buttons used below come from JAPTestPanelBase; this class fills
 * them and reacts to their events.
 */
public class JAPTestPanel extends JAPTestPanelBase {

    /**
     * Used by all four PIN handlers; displayResults mode 1 reads its results back after each call.
     */
    WPProtect protect = new WPProtect();
    /**
     * Used for MAC generation, hashing and signature checks; displayResults mode 2 reads its
     * results back.
     */
    WPTransact transact = new WPTransact();

    /**
     * Holds the string returned by the last successful generateMAC call, which displayResults mode
     * 2 shows as the sent message; it stays empty until such a call succeeds.
     */
    String lastMac = "";

    /**
     * Construct the panel
     */
    public JAPTestPanel() {
        super();

        // Sample signature, public modulus and public exponent, all as hex text; VerifySignature
        // decodes the signature field, while setRSAKeys passes the other two on as text.
        RSASigTextField.setText("02B43E15AD361DBBDAFF0B55D612069452E00EB7E851E991D8456F44F22FAD70B88B0F670B35961D37A0C67322C837C4C57412BD53F408659FCC49C9F919C01679E9D2497A369159356D70BC235B43436DBDC95537A4DA1415C3386C587D18BB8D2A917CC7363DC19252913C5CADF0DFD60A7BB4E413E856905901D3BAC6A3A7");

        PublicKeyNTextField.setText("ACF605251215DFFFB7A5E24684333128B73A78E1F3372B912C806B8FBD1798996E842BB4E100BF24A7C7DEBDB595382EAD4B6A9D7AB2DF57520ACC75F9FBD3D0CDF16656526F4B84E6E8FCA32D7991D81C5D15469B491AC12859BFBE4BBCBAF0414A2AAC5EC16CF2F672E31BC9198852CA487354F5D335A5C7E7801142074B1D");

        PublicKeyETextField.setText("010001");

        // Numeric sample PINs, matching the first PINChoice entry; the PINChoice listener swaps
        // both fields when the selection changes.
        PINTextField.setText("1234");
        newPINTextField.setText("4321");

        AccountNumberTextField.setText("123456789012");

        MessageDataTextField.setText("Hi! How are you?");

        PINChoice.add("Numeric");
        PINChoice.add("Alphanumeric");

        // The order of these entries matters, because getHashMode maps the selected index, not the
        // label, to a library mode number.
        HashModeChoice.add("NONE  (short)");
        HashModeChoice.add("NONE  (long)");
        HashModeChoice.add("MD5  (clear)");
        HashModeChoice.add("MD5  (XOR'd w/account)");
        HashModeChoice.add("SHA1  (XOR'd w/account)");

        // getDesMode maps these by index too: the first entry gives mode 1, the second mode 2.
        DesModeChoice.add("ECB Encryption");
        DesModeChoice.add("CBC Encryption");

        // Has to run after the modulus and exponent fields are filled, since it reads them from
        // the form.
        setRSAKeys();

        attachActionsToButtons();
    }

    /**
     * Reads both key fields at call time, so edits to them take effect only when this runs again
     * through SetRSAKeyButton; both objects always get the same key.
     */
    public void setRSAKeys() {
        protect.setRSAPKey(PublicKeyNTextField.getText(),
                PublicKeyETextField.getText());
        transact.setRSAPKey(PublicKeyNTextField.getText(),
                PublicKeyETextField.getText());
    }

    /**
     * Blanks every output field but leaves the input fields (PINs, account number, message, IV and
     * key fields) as they are.
     */
    public void clearResults() {
        HexIVTextField.setText("");
        EncKeyTextField.setText("");
        EncKeyLenField.setText("");
        encryptedDataTextField.setText("");
        SHA1TextField.setText("");
        MD5TextField.setText("");
        SendMessageTextArea.setText("");
        EncryptedKeyTextField.setText("");
        EncKeyLen.setText("");
        EncryptedPINBlockTextField.setText("");
        EncPINLen.setText("");
        EncryptedNewPINBlockTextField.setText("");
        EncNewPINLen.setText("");
        MACTextField.setText("");
        MsgMACLen.setText("");
        ResultMessageDataTextField.setText("");
        MsgDataLen.setText("");
    }

    /**
     * Mode 1 copies the protect results into the output fields, and mode 2 copies the transact
     * results and blanks the IV and PIN block fields; any other value changes nothing. Each length
     * field shows the character count of its hex string, so a 16-byte value shows 32.
     */
    public void displayResults(int Mode) {
        String encKeyHex;
        String encryptedPINBlockHex;
        String mac;
        String encryptedNewPINBlockHex;
        if (Mode == 1) {

            encKeyHex = protect.getEncryptedKey();
            encryptedPINBlockHex = protect.getEncryptedPINBlock();
            encryptedNewPINBlockHex = protect.getEncryptedNewPINBlock();
            // Its length fills MsgMACLen.
            mac = protect.getMessageMAC();
            String messageData = protect.getMessageData();

            EncKeyTextField.setText(encKeyHex);
            EncKeyLenField.setText(String.valueOf(encKeyHex.length()));
            HexIVTextField.setText(protect.getIVHex());
            encryptedDataTextField.setText("");
            SHA1TextField.setText("");
            MD5TextField.setText("");

            SendMessageTextArea.setText(protect.getPackagedMessage());
            EncryptedKeyTextField.setText(encKeyHex);

            EncKeyLen.setText(String.valueOf(encKeyHex.length()));
            EncryptedPINBlockTextField.setText(encryptedPINBlockHex);
            EncPINLen.setText(String.valueOf(encryptedPINBlockHex.length()));

            EncryptedNewPINBlockTextField.setText(encryptedNewPINBlockHex);
            // Plain PIN requests leave the new PIN block empty; the length field is then blank
            // rather than showing 0.
            if (encryptedNewPINBlockHex.length() > 0) {
                EncNewPINLen.setText(String.valueOf(encryptedNewPINBlockHex
                        .length()));
            } else {
                EncNewPINLen.setText("");
            }
            ResultMessageDataTextField.setText(messageData);
            MsgDataLen.setText(String.valueOf(messageData.length()));

            MACTextField.setText(protect.getMessageMAC());
            MsgMACLen.setText(String.valueOf(mac.length()));

        } else if (Mode == 2) {

            encKeyHex = transact.getEncryptedKey();
            mac = transact.getMessageMAC();
            String messageData = transact.getMessageData();

            EncKeyTextField.setText(encKeyHex);
            EncKeyLenField.setText(String.valueOf(encKeyHex.length()));
            HexIVTextField.setText("");
            encryptedDataTextField.setText("");
            SHA1TextField.setText("");
            MD5TextField.setText("");

            // Shows the stored lastMac, so generateMACMessage has to set it before calling this
            // mode.
            SendMessageTextArea.setText(lastMac);
            EncryptedKeyTextField.setText(encKeyHex);

            EncKeyLen.setText(String.valueOf(encKeyHex.length()));
            EncryptedPINBlockTextField.setText("");
            EncPINLen.setText("");

            EncryptedNewPINBlockTextField.setText("");
            EncNewPINLen.setText("");

            ResultMessageDataTextField.setText(transact.getMessageData());
            MsgDataLen.setText(String.valueOf(messageData.length()));

            MACTextField.setText(mac);
            MsgMACLen.setText(String.valueOf(mac.length()));

        }
    }

    /**
     * Numeric PIN path: on success the protect results are shown; on failure nothing on screen
     * changes.
     */
    public void generateMessage() {

        try {

            protect.encryptPINAndGenerateMAC(PINTextField.getText(),
                    AccountNumberTextField.getText(),
                    MessageDataTextField.getText());

            displayResults(1);

        } catch (WPException wex) {
            // The library error number is printed alongside the message to tell failures apart.
            int code = wex.getErrorNum();
            System.out.println(" Unable to process Request " + wex.getMessage()
                    + " code : " + code);
        } catch (Exception t) {
            t.printStackTrace();
            System.out.println(" Unable to process Request " + t.getMessage());
        }

    }

    /**
     * Same flow as generateMessage, but the new PIN field is sent too, so the new PIN block output
     * gets filled.
     */
    public void generateChangePINMessage() {

        try {

            protect.encryptChangePINAndGenerateMAC(PINTextField.getText(),
                    newPINTextField.getText(), AccountNumberTextField.getText(),
                    MessageDataTextField.getText());

            displayResults(1);

        } catch (WPException wex) {
            int code = wex.getErrorNum();
            System.out.println(" Unable to process Request " + wex.getMessage()
                    + " code : " + code);
        } catch (Exception t) {
            t.printStackTrace();
            System.out.println(" Unable to process Request " + t.getMessage());
        }

    }

    /**
     * Turns the HashModeChoice index into the library hash mode: index 0 gives 0, 1 gives 4, 2
     * gives 1, 3 gives 2 and 4 gives 3. No selection (index -1) falls through the switch and
     * returns 0.
     */
    private int getHashMode() {
        int hashMode = 0;
        int HashModeSelectedindex = HashModeChoice.getSelectedIndex();
        switch (HashModeSelectedindex) {
            case 0:
                hashMode = 0;
                break;
            case 1:
                hashMode = 4;
                break;
            case 2:
                hashMode = 1;
                break;
            case 3:
                hashMode = 2;
                break;
            case 4:
                hashMode = 3;
                break;
        }
        return hashMode;
    }

    /**
     * Index 0 gives mode 1 (ECB entry) and index 1 gives mode 2 (CBC entry); any other index,
     * including no selection, defaults to 1.
     */
    private int getDesMode() {
        int DesModeSelectedindex = DesModeChoice.getSelectedIndex();
        int desMode;
        switch (DesModeSelectedindex) {
            case 0:
                desMode = 1;
                break;
            case 1:
                desMode = 2;
                break;
            default:
                desMode = 1;
        }
        return desMode;
    }

    /**
     * Alphanumeric PIN path using the chosen hash and DES modes. An empty IV field passes null;
     * otherwise the field is hex-decoded, so "ABC" becomes the two bytes 0xAB and 0xC0.
     */
    public void generateANPINMessage() {

        int hashMode = getHashMode();

        int Desmode = getDesMode();
        byte[] IV = null;
        if (IVTextField.getText().length() > 0) {
            IV = hexToBytes(IVTextField.getText());
        }

        try {
            protect.encryptAlphaPINAndGenerateMAC(hashMode, Desmode, IV, PINTextField.getText(), AccountNumberTextField.getText(), MessageDataTextField.getText());

            displayResults(1);
        } catch (WPException wex) {
            int code = wex.getErrorNum();
            System.out.println(" Unable to process Request " + wex.getMessage() + " code : " + code);
        } catch (Exception t) {
            t.printStackTrace();
            System.out.println(" Unable to process Request " + t.getMessage());
        }

    }

    /**
     * Same steps as generateANPINMessage, with the new PIN field passed after the current PIN.
     */
    public void generateChangeANPINMessage() {

        int hashMode = getHashMode();

        int Desmode = getDesMode();
        byte[] IV = null;
        if (IVTextField.getText().length() > 0) {
            IV = hexToBytes(IVTextField.getText());
        }

        try {

            protect.encryptChangeAlphaPINAndGenerateMAC(hashMode,
                    Desmode, IV, PINTextField.getText(), newPINTextField.getText(),
                    AccountNumberTextField.getText(), MessageDataTextField.getText());

            displayResults(1);

        } catch (WPException wex) {

            int code = wex.getErrorNum();
            System.out.println(" Unable to process Request " + wex.getMessage()
                    + " code : " + code);
        } catch (Exception t) {
            t.printStackTrace();
            System.out.println(" Unable to process Request " + t.getMessage());
        }

    }

    /**
     * lastMac is replaced only when generateMAC returns normally; if it throws, the earlier value
     * and output remain.
     */
    public void generateMACMessage() {

        try {
            lastMac = transact.generateMAC(MessageDataTextField.getText());
            displayResults(2);

        } catch (WPException wex) {
            int code = wex.getErrorNum();
            System.out.println(" Unable to process Request " + wex.getMessage()
                    + " code : " + code);
        } catch (Exception t) {
            System.out.println(" Unable to process Request " + t.getMessage());
        }

    }

    /**
     * clearResults runs only after both hashes are computed, so a failing hash leaves the previous
     * output untouched.
     */
    public void GenHash() {

        try {

            // getBytes uses the platform default charset, so the bytes hashed for non-ASCII text
            // depend on that setting.
            byte[] bytesdata = MessageDataTextField.getText().getBytes();

            // hash mode 2 is SHA1, 1 is MD5
            String sha1HashString = transact.hashData(2, bytesdata);
            String md5HashString = transact.hashData(1, bytesdata);

            clearResults();

            SHA1TextField.setText(sha1HashString);
            MD5TextField.setText(md5HashString);

            SendMessageTextArea.setText("SHA1 : " + sha1HashString + "\nMD5  : " + md5HashString);

        } catch (WPException wex) {
            int code = wex.getErrorNum();
            System.out.println(" Unable to process Request " + wex.getMessage() + " code : " + code);
        } catch (Exception t) {
            System.out.println(" Unable to process Request " + t.getMessage());
        }

    }

    /**
     * verifyResult starts false so that both catch branches still report a result line, showing
     * false when the check throws.
     */
    public void VerifySignature() {

        boolean verifyResult = false;
        byte[] bytesSigdata;
        String HexSignature = RSASigTextField.getText();

        try {
            bytesSigdata = hexToBytes(HexSignature);

            byte[] bytesdata = MessageDataTextField.getText().getBytes();

            // Runs after decoding, so an exception from the verify call leaves the output already
            // cleared apart from the result line.
            clearResults();

            encryptedDataTextField.setText(HexSignature);
            verifyResult = transact.RSAVerifySignature(bytesSigdata, bytesdata);
            ResultMessageDataTextField.setText(MessageDataTextField.getText());
            MsgDataLen.setText(String.valueOf(MessageDataTextField.getText().length()));
            SendMessageTextArea.setText("Signature:  " + HexSignature + "\nVerify signature:  " + verifyResult);

        } catch (WPException wex) {

            int code = wex.getErrorNum();
            System.out.println(" Unable to process Request " + wex.getMessage() + " code : " + code);
            SendMessageTextArea.setText("Signature:  " + HexSignature + "\nVerify signature:  " + verifyResult);

        } catch (Exception t) {
            System.out.println(" Unable to process Request " + t.getMessage());
            SendMessageTextArea.setText("Signature:  " + HexSignature + "\nVerify signature:  " + verifyResult);
        }

    }

    /**
     * Decodes hex text two characters per byte. Odd-length input is padded with a trailing '0', so
     * "F" gives 0xF0, and an empty string gives an empty array.
     */
    public static byte[] hexToBytes(String s) {
        int num = s.length();
        if ((num & 1) > 0) {
            s = s + "0";
        }
        num = s.length() / 2;
        char[] cArray = s.toCharArray();
        byte[] bArray = new byte[num];

        byte b = 0;
        for (int n = 0; n < num * 2; n++) {
            if ((n & 1) == 0) {
                b = 0;
            }
            // Keeps the low four bits of each character: '0' to '9' give 0 to 9, while 'A'/'a' to
            // 'F'/'f' give 1 to 6, which the switch below raises by 9 to 10 to 15. For "3F": after
            // '3', b is 3; after 'F', b is 0x36, and adding 9 makes 0x3F.
            b = (byte) ((b << 4) | (cArray[n] & 0x000F));
            switch (cArray[n]) {
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                    b += 9;
                    break;
                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'f':
                    b += 9;
                    break;
            }
            // A byte is stored only after its second digit; b is reset at every even position, so
            // digits never carry into the next byte.
            if ((n & 1) > 0) {
                bArray[n / 2] = b;
            }

        }
        return bArray;
    }


    /**
     * Attach actions to all of the buttons
     */
    public void attachActionsToButtons() {

        // Switches the sample PINs between numeric and alphanumeric values to match the chosen
        // entry; any index other than 0 selects the alphanumeric pair.
        PINChoice.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                int index = PINChoice.getSelectedIndex();
                if (index == 0) {
                    PINTextField.setText("1234");
                    newPINTextField.setText("4321");
                } else {
                    PINTextField.setText("ABcd");
                    newPINTextField.setText("DCba");
                }
            }
        });

        SetRSAKeyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setRSAKeys();
            }
        });

        ClearResultsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearResults();
            }
        });

        GenPINMessageButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                generateMessage();
            }
        });

        GenNewPINMessageButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                generateChangePINMessage();
            }
        });

        GenANPINMessageButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                generateANPINMessage();
            }
        });

        GenNewANPINMessageButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                generateChangeANPINMessage();
            }
        });

        GenMACButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                generateMACMessage();
            }
        });


        ExitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Ends the whole JVM, not just this panel.
                System.exit(0);
            }
        });

        VerifySignatureButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                VerifySignature();
            }
        });

        GenHashButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                GenHash();
            }
        });
        GenHashButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                GenHash();
            }
        });


    }

}
