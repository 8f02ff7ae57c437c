package test.base;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

import ui.TabPane;

/**
 * This panel only builds the components and their layout, and it attaches no listeners. Every
 * control is a public field, so code outside the panel reads the inputs, writes the results and
 * wires the buttons.
 */
public class JAPTestPanelBase extends Panel
{
    public Label JLabel2;
    public Label JLabel3;
    public Label JLabel6;
    public Label JLabel8;
    public Label JLabel9;
    public TextField PINBlockTextField;
    public TextField PINKeyTextField;
    public TextField newPINBlockTextField;
    /**
     * One Font instance is shared by every hex or result field set to it below. AWT Font objects
     * are immutable, so the sharing has no side effects, and replacing this value changes all of
     * those fields at once.
     */
    Font monospacedFont = new Font("Monospaced", Font.PLAIN, 12);
    public Label JLabelRSASig;
    public TextField RSASigTextField;
    public Label JLabel0;
    public TextField PublicKeyNTextField;
    public Label JLabel1;
    public TextField PublicKeyETextField;
    public Panel RSAKeyPanel;
    public Choice PINChoice;
    public Label JLabel32;
    public TextField PINTextField;
    public Label JLabel33;
    public TextField newPINTextField;
    public Panel PinPanel;
    public Label HashModeLabel;
    public Choice HashModeChoice;
    public Label DesModeLabel;
    public Choice DesModeChoice;
    public Label IVLabel;
    public TextField IVTextField;
    public Label JLabel4;
    public TextField AccountNumberTextField;
    public Label JLabel5;
    public TextField MessageDataTextField;
    public Panel UserDataPanel;
    public Panel UserData;
    public Label JLabel7;
    public TextField EncKeyTextField;
    public Label EncKeyLabel;
    public TextField EncKeyLenField;
    public Panel EncKeyPanel;
    public Label JLabel10;
    public TextField HexIVTextField;
    public Label JLabel20;
    public TextField encryptedDataTextField;
    public Label JLabel25;
    public TextField SHA1TextField;
    public Label JLabel26;
    public TextField MD5TextField;
    public Panel InternalDataPanel;
    public TextArea SendMessageTextArea;
    public Panel ReplyMessagePanel;
    public Label JLabel11;
    public TextField EncryptedKeyTextField;
    public Label JLabel27;
    public TextField EncKeyLen;
    public Label JLabel12;
    public TextField EncryptedPINBlockTextField;
    public Label JLabel28;
    public TextField EncPINLen;
    public Label JLabel13;
    public TextField EncryptedNewPINBlockTextField;
    public Label JLabel29;
    public TextField EncNewPINLen;
    public Label JLabel14;
    public TextField MACTextField;
    public Label JLabel30;
    public TextField MsgMACLen;
    public Label JLabel15;
    public TextField ResultMessageDataTextField;
    public Label JLabel31;
    public TextField MsgDataLen;
    public Panel SendMessageFieldPanel;
    public Panel SendPanel;
    public TabPane JTabbedPane0;
    public Button SetRSAKeyButton;
    public Button GenPINMessageButton;
    public Button GenNewPINMessageButton;
    public Button VerifySignatureButton;
    public Button GenMACButton;
    public Button GenANPINMessageButton;
    public Button GenNewANPINMessageButton;
    public Button GenHashButton;
    public Button ClearResultsButton;
    public Button ExitButton;
    public Panel ButtonPanel;
	
    /**
     * Builds three tabs (user input, internal values, send message) and a strip of buttons below
     * them. Each nested panel has its own GridBagLayout. The gridx and gridy values are indexes in
     * that panel's grid, not in the outer one.
     */
    public JAPTestPanelBase()
    {
        GridBagLayout GridBagLayout990752241 = new GridBagLayout();
        setLayout(GridBagLayout990752241);
        JTabbedPane0 = new TabPane();
        UserData = new Panel();
        GridBagLayout gridBagLayout377565620 = new GridBagLayout();
        UserData.setLayout(gridBagLayout377565620);
        {
            RSAKeyPanel = new Panel();
            GridBagLayout gridBagLayout1908463042 = new GridBagLayout();
            RSAKeyPanel.setLayout(gridBagLayout1908463042);
            {
			    JLabelRSASig = new Label("RSA Sig.");
                RSAKeyPanel.add(JLabelRSASig);
                GridBagConstraints gridBagConstraints1305857087 = new GridBagConstraints();
				gridBagConstraints1305857087.gridx = 0;
				gridBagConstraints1305857087.gridy = 0;
				gridBagConstraints1305857087.insets.bottom = 5;
                gridBagLayout1908463042.setConstraints(JLabelRSASig, gridBagConstraints1305857087);
				RSASigTextField = new TextField();
				RSASigTextField.setColumns(50);
                RSAKeyPanel.add(RSASigTextField);
                GridBagConstraints gridBagConstraints1506479627 = new GridBagConstraints();
				gridBagConstraints1506479627.gridx = 1;
				gridBagConstraints1506479627.gridy = 0;
				// Only the value fields take weight and HORIZONTAL fill. The label column keeps
				// the labels' own width, and all spare width goes to column 1.
				gridBagConstraints1506479627.weightx = 1.0;
				gridBagConstraints1506479627.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints1506479627.anchor = GridBagConstraints.WEST;
				gridBagConstraints1506479627.insets.left = 5;
				gridBagLayout1908463042.setConstraints(RSASigTextField, gridBagConstraints1506479627);
				JLabel0 = new Label("N");
                RSAKeyPanel.add(JLabel0);
                GridBagConstraints gridBagConstraints510577300 = new GridBagConstraints();
				gridBagConstraints510577300.gridx = 0;
				gridBagConstraints510577300.gridy = 1;
				gridBagConstraints510577300.insets.top = 5;
                gridBagLayout1908463042.setConstraints(JLabel0, gridBagConstraints510577300);
				PublicKeyNTextField = new TextField();
				PublicKeyNTextField.setColumns(50);
                RSAKeyPanel.add(PublicKeyNTextField);
                GridBagConstraints gridBagConstraints1903462228 = new GridBagConstraints();
				gridBagConstraints1903462228.gridx = 1;
				gridBagConstraints1903462228.gridy = 1;
				gridBagConstraints1903462228.weightx = 1.0;
				gridBagConstraints1903462228.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints1903462228.anchor = GridBagConstraints.WEST;
				gridBagConstraints1903462228.insets.left = 5;
				gridBagLayout1908463042.setConstraints(PublicKeyNTextField, gridBagConstraints1903462228);
				JLabel1 = new Label("E");
                RSAKeyPanel.add(JLabel1);
                GridBagConstraints gridBagConstraints297245437 = new GridBagConstraints();
				gridBagConstraints297245437.gridx = 0;
				gridBagConstraints297245437.gridy = 2;
				gridBagConstraints297245437.insets.top = 5;
                gridBagLayout1908463042.setConstraints(JLabel1, gridBagConstraints297245437);
				PublicKeyETextField = new TextField();
				PublicKeyETextField.setColumns(20);
                RSAKeyPanel.add(PublicKeyETextField);
                GridBagConstraints gridBagConstraints1320185336 = new GridBagConstraints();
				gridBagConstraints1320185336.gridx = 1;
				gridBagConstraints1320185336.gridy = 2;
				// The E field neither fills nor takes weight, so it keeps 20 columns at the west
				// edge. The N and signature fields above stretch to the panel width.
				gridBagConstraints1320185336.anchor = GridBagConstraints.WEST;
				gridBagConstraints1320185336.insets.top = 5;
				gridBagConstraints1320185336.insets.left = 5;
				gridBagConstraints1320185336.insets.bottom = 5;
				gridBagLayout1908463042.setConstraints(PublicKeyETextField, gridBagConstraints1320185336);
			}
            UserData.add(RSAKeyPanel);
            GridBagConstraints gridBagConstraints1424732923 = new GridBagConstraints();
			// Only gridy is set. With gridx RELATIVE, the panel goes to the end of row 0, and
			// since it is the only component in its row that is column 0. weightx 1.0 with
			// HORIZONTAL fill stretches each of the three sub-panels to the full width of the tab.
			gridBagConstraints1424732923.gridy = 0;
			gridBagConstraints1424732923.weightx = 1.0;
			gridBagConstraints1424732923.fill = GridBagConstraints.HORIZONTAL;
			// insets.bottom of 20 leaves a gap between the RSA key block and the PIN row below it.
			gridBagConstraints1424732923.insets.bottom = 20;
            // setConstraints comes after add throughout this class. That works because
            // GridBagLayout reads the constraints only when it lays out the container. A component
            // that is added but never given constraints would be placed with default constraints.
            gridBagLayout377565620.setConstraints(RSAKeyPanel, gridBagConstraints1424732923);
	    }
	    
        {
            PinPanel = new Panel();
            GridBagLayout gridBagLayout1429577430 = new GridBagLayout();
            PinPanel.setLayout(gridBagLayout1429577430);
            {
                PINChoice = new Choice();
                PinPanel.add(PINChoice);
                // Only gridx is set, and gridy stays RELATIVE. GridBagLayout then puts the
                // component in the first free row of column 0, which is row 0. The "PIN" label and
                // PINTextField below follow the same rule in columns 1 and 2, so all three share
                // row 0. The New PIN pair sets gridy = 1 itself. Leaving that out would also put
                // it in the first free row of its column, which is row 1 once row 0 is taken, but
                // only while this order of adds holds.
                GridBagConstraints gridBagConstraints1326232424 = new GridBagConstraints();
				gridBagConstraints1326232424.gridx = 0;
				gridBagConstraints1326232424.anchor = GridBagConstraints.WEST;
				// The choice has weightx 0.25 but no fill, so it keeps its own width. The weight
				// only sets how much spare width column 0 gets.
				gridBagConstraints1326232424.weightx = 0.25;
				gridBagConstraints1326232424.insets.left = 5;
                gridBagLayout1429577430.setConstraints(PINChoice, gridBagConstraints1326232424);
			}
			
            {
                JLabel32 = new Label("PIN");
                PinPanel.add(JLabel32);
                GridBagConstraints gridBagConstraints1947575114 = new GridBagConstraints();
				gridBagConstraints1947575114.gridx = 1;
				gridBagConstraints1947575114.anchor = GridBagConstraints.WEST;
				gridBagConstraints1947575114.weightx = 0.25;
				gridBagConstraints1947575114.insets.left = 5;
                gridBagLayout1429577430.setConstraints(JLabel32, gridBagConstraints1947575114);
			}
            {
                PINTextField = new TextField();
                PinPanel.add(PINTextField);
				PINTextField.setColumns(10);
                GridBagConstraints gridBagConstraints577794289 = new GridBagConstraints();
				gridBagConstraints577794289.gridx = 2;
				gridBagConstraints577794289.anchor = GridBagConstraints.WEST;
				// Weights split only the spare width of the row, by column. The columns here carry
				// 0.25, 0.25 and 3.0, so 70 spare pixels go 5, 5 and 60, and most of the slack
				// lands in this column. With no fill the field keeps its 10-column width, sits at
				// the west edge, and the spare space shows to its right.
				gridBagConstraints577794289.weightx = 3.0;
				gridBagConstraints577794289.insets.top = 5;
				gridBagConstraints577794289.insets.left = 5;
                gridBagLayout1429577430.setConstraints(PINTextField, gridBagConstraints577794289);
			}
            {
                JLabel33 = new Label("New PIN");
                PinPanel.add(JLabel33);
                GridBagConstraints gridBagConstraints2121332958 = new GridBagConstraints();
				gridBagConstraints2121332958.gridx = 1;
				gridBagConstraints2121332958.gridy = 1;
				gridBagConstraints2121332958.anchor = GridBagConstraints.WEST;
				gridBagConstraints2121332958.insets.left = 5;
                gridBagLayout1429577430.setConstraints(JLabel33, gridBagConstraints2121332958);
			}
            {
                newPINTextField = new TextField();
                PinPanel.add(newPINTextField);
				newPINTextField.setColumns(10);
                GridBagConstraints gridBagConstraints342401310 = new GridBagConstraints();
				gridBagConstraints342401310.gridx = 2;
				gridBagConstraints342401310.gridy = 1;
				gridBagConstraints342401310.anchor = GridBagConstraints.WEST;
				gridBagConstraints342401310.insets.top = 5;
				gridBagConstraints342401310.insets.left = 5;
                gridBagLayout1429577430.setConstraints(newPINTextField, gridBagConstraints342401310);
			}
            UserData.add(PinPanel);
            GridBagConstraints gridBagConstraints48557201 = new GridBagConstraints();
			gridBagConstraints48557201.gridy = 1;
			gridBagConstraints48557201.weightx = 1.0;
			gridBagConstraints48557201.fill = GridBagConstraints.HORIZONTAL;
            gridBagLayout377565620.setConstraints(PinPanel, gridBagConstraints48557201);
		}
	    
        {
            UserDataPanel = new Panel();
            GridBagLayout gridBagLayout1100321875 = new GridBagLayout();
            UserDataPanel.setLayout(gridBagLayout1100321875);
            {
                HashModeLabel = new Label("Hash Mode");
                UserDataPanel.add(HashModeLabel);
                // The hash mode, DES mode and IV controls start disabled. Nothing in this class
                // enables them again.
                HashModeLabel.setEnabled(false);
                GridBagConstraints gridBagConstraints719735360 = new GridBagConstraints();
				gridBagConstraints719735360.gridx = 0;
				// Rows in this panel start at 2, and rows 0 and 1 hold nothing. GridBagLayout
				// gives an empty row no height, so the first option row still sits at the top. The
				// numbers only fix the order of the rows.
				gridBagConstraints719735360.gridy = 2;
				gridBagConstraints719735360.anchor = GridBagConstraints.WEST;
				gridBagConstraints719735360.insets.top = 5;
				// The three option rows indent their labels by 20 instead of 5, which sets them
				// apart from the account and message rows.
				gridBagConstraints719735360.insets.left = 20;
                gridBagLayout1100321875.setConstraints(HashModeLabel, gridBagConstraints719735360);
			}
            {
                HashModeChoice = new Choice();
                UserDataPanel.add(HashModeChoice);
                HashModeChoice.setEnabled(false);
                GridBagConstraints gridBagConstraints796667031 = new GridBagConstraints();
				gridBagConstraints796667031.gridx = 1;
				gridBagConstraints796667031.gridy = 2;
				gridBagConstraints796667031.anchor = GridBagConstraints.WEST;
				gridBagConstraints796667031.insets.top = 5;
				gridBagConstraints796667031.insets.left = 5;
                gridBagLayout1100321875.setConstraints(HashModeChoice, gridBagConstraints796667031);
			}
            {
                DesModeLabel = new Label("DES Mode");
                UserDataPanel.add(DesModeLabel);
                DesModeLabel.setEnabled(false);
                GridBagConstraints gridBagConstraints135126845 = new GridBagConstraints();
				gridBagConstraints135126845.gridx = 0;
				gridBagConstraints135126845.gridy = 3;
				gridBagConstraints135126845.anchor = GridBagConstraints.WEST;
				gridBagConstraints135126845.insets.top = 5;
				gridBagConstraints135126845.insets.left = 20;
                gridBagLayout1100321875.setConstraints(DesModeLabel, gridBagConstraints135126845);
			}
            {
                DesModeChoice = new Choice();
                UserDataPanel.add(DesModeChoice);
                DesModeChoice.setEnabled(false);

                GridBagConstraints gridBagConstraints1435001528 = new GridBagConstraints();
				gridBagConstraints1435001528.gridx = 1;
				gridBagConstraints1435001528.gridy = 3;
				gridBagConstraints1435001528.anchor = GridBagConstraints.WEST;
				gridBagConstraints1435001528.insets.top = 5;
				gridBagConstraints1435001528.insets.left = 5;
                gridBagLayout1100321875.setConstraints(DesModeChoice, gridBagConstraints1435001528);
			}
            {
                IVLabel = new Label("Hex IV (Optional)");
                UserDataPanel.add(IVLabel);
                IVLabel.setEnabled(false);

                GridBagConstraints gridBagConstraints817965393 = new GridBagConstraints();
				gridBagConstraints817965393.gridx = 0;
				gridBagConstraints817965393.gridy = 4;
				gridBagConstraints817965393.anchor = GridBagConstraints.WEST;
				gridBagConstraints817965393.insets.top = 5;
				gridBagConstraints817965393.insets.left = 20;
                gridBagLayout1100321875.setConstraints(IVLabel, gridBagConstraints817965393);
			}
            {
                IVTextField = new TextField();
                UserDataPanel.add(IVTextField);
				IVTextField.setColumns(20);
                IVTextField.setEnabled(false);
				// IVTextField starts both disabled and not editable. These are separate flags, so
				// code that enables it must also call setEditable(true) before the user can type
				// an IV.
				IVTextField.setEditable(false);
                GridBagConstraints gridBagConstraints1820339537 = new GridBagConstraints();
				gridBagConstraints1820339537.gridx = 1;
				gridBagConstraints1820339537.gridy = 4;
				gridBagConstraints1820339537.anchor = GridBagConstraints.WEST;
				gridBagConstraints1820339537.insets.top = 5;
				gridBagConstraints1820339537.insets.left = 5;
                gridBagLayout1100321875.setConstraints(IVTextField, gridBagConstraints1820339537);
			}
            {
                JLabel4 = new Label("Account Number");
                UserDataPanel.add(JLabel4);
                GridBagConstraints gridBagConstraints519425456 = new GridBagConstraints();
				gridBagConstraints519425456.gridx = 0;
				gridBagConstraints519425456.gridy = 5;
				gridBagConstraints519425456.anchor = GridBagConstraints.WEST;
				// insets.top of 20 on both cells of this row separates the account and message
				// inputs from the option rows above.
				gridBagConstraints519425456.insets.top = 20;
				gridBagConstraints519425456.insets.left = 5;
                gridBagLayout1100321875.setConstraints(JLabel4, gridBagConstraints519425456);
			}
            {
                AccountNumberTextField = new TextField();
                UserDataPanel.add(AccountNumberTextField);
				AccountNumberTextField.setColumns(12);
                GridBagConstraints gridBagConstraints1361282148 = new GridBagConstraints();
				gridBagConstraints1361282148.gridx = 1;
				gridBagConstraints1361282148.gridy = 5;
				gridBagConstraints1361282148.anchor = GridBagConstraints.WEST;
				gridBagConstraints1361282148.insets.top = 20;
				gridBagConstraints1361282148.insets.left = 5;
                gridBagLayout1100321875.setConstraints(AccountNumberTextField, gridBagConstraints1361282148);
			}
            {
                JLabel5 = new Label("Message Data");
                UserDataPanel.add(JLabel5);
                GridBagConstraints gridBagConstraints415047201 = new GridBagConstraints();
				gridBagConstraints415047201.gridx = 0;
				gridBagConstraints415047201.gridy = 6;
				gridBagConstraints415047201.anchor = GridBagConstraints.WEST;
				gridBagConstraints415047201.insets.top = 5;
				gridBagConstraints415047201.insets.left = 5;
                gridBagLayout1100321875.setConstraints(JLabel5, gridBagConstraints415047201);
			}
            {
                MessageDataTextField = new TextField();
                UserDataPanel.add(MessageDataTextField);
				MessageDataTextField.setColumns(40);
                GridBagConstraints gridBagConstraints366721153 = new GridBagConstraints();
				gridBagConstraints366721153.gridx = 1;
				gridBagConstraints366721153.gridy = 6;
				gridBagConstraints366721153.weightx = 1.0;
				// The field spans columns 1 to 4 and rows 6 to 9. Nothing else uses columns 2 to 4
				// or rows 7 to 9, so those tracks exist only for this field. Any component added
				// below it needs gridy 10 or more, or it will overlap the field.
				gridBagConstraints366721153.gridwidth = 4;
				gridBagConstraints366721153.gridheight = 4;
				gridBagConstraints366721153.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints366721153.anchor = GridBagConstraints.WEST;
				gridBagConstraints366721153.insets.top = 5;
				gridBagConstraints366721153.insets.left = 5;
                gridBagLayout1100321875.setConstraints(MessageDataTextField, gridBagConstraints366721153);
			}
            UserData.add(UserDataPanel);
            GridBagConstraints gridBagConstraints1464031615 = new GridBagConstraints();
			gridBagConstraints1464031615.gridy = 2;
			gridBagConstraints1464031615.weightx = 1.0;
			gridBagConstraints1464031615.fill = GridBagConstraints.HORIZONTAL;
            gridBagLayout377565620.setConstraints(UserDataPanel, gridBagConstraints1464031615);
		}
        // tmpPanel is reassigned for each tab, so every pair of calls below it adds the panel it
        // currently points to.
        Panel tmpPanel = UserData;
        // Each tab repeats a pair of calls: a name appended to tabNames, and the same string
        // passed as the key to tabPanels.add. Keep the two strings identical. The order of these
        // pairs is the order in which the tabs are added.
        JTabbedPane0.tabNames.addElement("UserData");
        JTabbedPane0.tabPanels.add("UserData", tmpPanel);
        
        // No component in this panel sets a weight. GridBagLayout then keeps the grid at its
        // preferred size and centers it in the tab instead of stretching it.
        InternalDataPanel = new Panel();
        GridBagLayout gridBagLayout945592250 = new GridBagLayout();
        InternalDataPanel.setLayout(gridBagLayout945592250);
        {
            JLabel7 = new Label("Encrypted Key");
            InternalDataPanel.add(JLabel7);
            GridBagConstraints gridBagConstraints1974937972 = new GridBagConstraints();
			gridBagConstraints1974937972.gridx = 0;
			gridBagConstraints1974937972.gridy = 0;
			gridBagConstraints1974937972.anchor = GridBagConstraints.WEST;
            gridBagLayout945592250.setConstraints(JLabel7, gridBagConstraints1974937972);
		}
        {
            // The key field (28 columns), the "Key Len" label and the 4-column length field are
            // nested in their own panel. They fill one cell of column 1, next to the 45-column
            // fields in the rows below.
            EncKeyPanel = new Panel();
            GridBagLayout gridBagLayout803054919 = new GridBagLayout();
            EncKeyPanel.setLayout(gridBagLayout803054919);
            {
                EncKeyTextField = new TextField();
                EncKeyPanel.add(EncKeyTextField);
				EncKeyTextField.setColumns(28);
                // Output fields are not editable by the user. setText from code still changes what
                // they show.
                EncKeyTextField.setEditable(false);
                GridBagConstraints gridBagConstraints496776910 = new GridBagConstraints();
				gridBagConstraints496776910.gridx = 0;
				gridBagConstraints496776910.gridy = 0;
				gridBagConstraints496776910.insets.top = 5;
				gridBagConstraints496776910.insets.left = 5;
				gridBagConstraints496776910.insets.right = 5;
                gridBagLayout803054919.setConstraints(EncKeyTextField, gridBagConstraints496776910);
			}
            {
                EncKeyLabel = new Label("Key Len");
                EncKeyPanel.add(EncKeyLabel);
                GridBagConstraints gridBagConstraints1827581753 = new GridBagConstraints();
				gridBagConstraints1827581753.gridx = 1;
				gridBagConstraints1827581753.gridy = 0;
				gridBagConstraints1827581753.anchor = GridBagConstraints.WEST;
                gridBagLayout803054919.setConstraints(EncKeyLabel, gridBagConstraints1827581753);
			}
            {
                EncKeyLenField = new TextField();
                // 4 columns is enough for a short length value. The field is not editable, so only
                // code sets it.
                EncKeyPanel.add(EncKeyLenField);
				EncKeyLenField.setColumns(4);
                EncKeyLenField.setEditable(false);
                GridBagConstraints gridBagConstraints1506565347 = new GridBagConstraints();
				gridBagConstraints1506565347.gridx = 2;
				gridBagConstraints1506565347.gridy = 0;
				gridBagConstraints1506565347.insets.top = 5;
				gridBagConstraints1506565347.insets.left = 5;
				gridBagConstraints1506565347.insets.right = 5;
                gridBagLayout803054919.setConstraints(EncKeyLenField, gridBagConstraints1506565347);
			}
			
            
            // Monospaced so every hex digit has the same width and values of equal length line up.
            // The font is set after the panel is built, and it still takes effect because layout
            // happens later.
            EncKeyTextField.setFont(monospacedFont);
            InternalDataPanel.add(EncKeyPanel);
            GridBagConstraints gridBagConstraints935031235 = new GridBagConstraints();
			gridBagConstraints935031235.gridx = 1;
			gridBagConstraints935031235.gridy = 0;
			gridBagConstraints935031235.insets.top = 5;
			gridBagConstraints935031235.insets.right = 5;
            gridBagLayout945592250.setConstraints(EncKeyPanel, gridBagConstraints935031235);
		}
        {
            JLabel10 = new Label("Hex IV");
            InternalDataPanel.add(JLabel10);
            GridBagConstraints gridBagConstraints2002084981 = new GridBagConstraints();
			gridBagConstraints2002084981.gridx = 0;
			gridBagConstraints2002084981.gridy = 1;
			gridBagConstraints2002084981.anchor = GridBagConstraints.WEST;
            gridBagLayout945592250.setConstraints(JLabel10, gridBagConstraints2002084981);
		}
        {
            HexIVTextField = new TextField();
            InternalDataPanel.add(HexIVTextField);
			HexIVTextField.setColumns(45);
            HexIVTextField.setEditable(false);
            GridBagConstraints gridBagConstraints154466968 = new GridBagConstraints();
			gridBagConstraints154466968.gridx = 1;
			gridBagConstraints154466968.gridy = 1;
			gridBagConstraints154466968.anchor = GridBagConstraints.WEST;
			gridBagConstraints154466968.insets.top = 5;
			gridBagConstraints154466968.insets.left = 5;
			gridBagConstraints154466968.insets.right = 5;
            gridBagLayout945592250.setConstraints(HexIVTextField, gridBagConstraints154466968);
		}
        {
            JLabel20 = new Label("Encrypted Data");
            InternalDataPanel.add(JLabel20);
            GridBagConstraints gridBagConstraints1082117235 = new GridBagConstraints();
			gridBagConstraints1082117235.gridx = 0;
			gridBagConstraints1082117235.gridy = 2;
			gridBagConstraints1082117235.anchor = GridBagConstraints.WEST;
            gridBagLayout945592250.setConstraints(JLabel20, gridBagConstraints1082117235);
		}
        {
            encryptedDataTextField = new TextField();
            InternalDataPanel.add(encryptedDataTextField);
			encryptedDataTextField.setColumns(45);
            encryptedDataTextField.setEditable(false);
            GridBagConstraints gridBagConstraints659211297 = new GridBagConstraints();
			gridBagConstraints659211297.gridx = 1;
			gridBagConstraints659211297.gridy = 2;
			gridBagConstraints659211297.anchor = GridBagConstraints.WEST;
			gridBagConstraints659211297.insets.top = 5;
			gridBagConstraints659211297.insets.left = 5;
			gridBagConstraints659211297.insets.right = 5;
            gridBagLayout945592250.setConstraints(encryptedDataTextField, gridBagConstraints659211297);
		}
        {
            JLabel25 = new Label("SHA1 Hash");
            InternalDataPanel.add(JLabel25);
            GridBagConstraints gridBagConstraints411045053 = new GridBagConstraints();
			gridBagConstraints411045053.gridx = 0;
			gridBagConstraints411045053.gridy = 3;
			gridBagConstraints411045053.anchor = GridBagConstraints.WEST;
            gridBagLayout945592250.setConstraints(JLabel25, gridBagConstraints411045053);
		}
        {
            SHA1TextField = new TextField();
            InternalDataPanel.add(SHA1TextField);
			SHA1TextField.setColumns(45);
            SHA1TextField.setEditable(false);
            GridBagConstraints gridBagConstraints816403936 = new GridBagConstraints();
			gridBagConstraints816403936.gridx = 1;
			gridBagConstraints816403936.gridy = 3;
			gridBagConstraints816403936.anchor = GridBagConstraints.WEST;
			gridBagConstraints816403936.insets.top = 5;
			gridBagConstraints816403936.insets.left = 5;
			gridBagConstraints816403936.insets.right = 5;
            gridBagLayout945592250.setConstraints(SHA1TextField, gridBagConstraints816403936);
		}
        {
            JLabel26 = new Label("MD5 Hash");
            InternalDataPanel.add(JLabel26);
            GridBagConstraints gridBagConstraints1417473995 = new GridBagConstraints();
			gridBagConstraints1417473995.gridx = 0;
			gridBagConstraints1417473995.gridy = 4;
			gridBagConstraints1417473995.anchor = GridBagConstraints.WEST;
            gridBagLayout945592250.setConstraints(JLabel26, gridBagConstraints1417473995);
		}
        {
            MD5TextField = new TextField();
            InternalDataPanel.add(MD5TextField);
			MD5TextField.setColumns(45);
            MD5TextField.setEditable(false);
            GridBagConstraints gridBagConstraints1796666171 = new GridBagConstraints();
			gridBagConstraints1796666171.gridx = 1;
			gridBagConstraints1796666171.gridy = 4;
			gridBagConstraints1796666171.anchor = GridBagConstraints.WEST;
			gridBagConstraints1796666171.insets.top = 5;
			gridBagConstraints1796666171.insets.left = 5;
			gridBagConstraints1796666171.insets.right = 5;
            gridBagLayout945592250.setConstraints(MD5TextField, gridBagConstraints1796666171);
		}
        
        // The same monospaced font is used for the IV, encrypted data and both digests, so hex
        // strings of equal length line up in the 45-column fields.
        HexIVTextField.setFont(monospacedFont);
        encryptedDataTextField.setFont(monospacedFont);
        SHA1TextField.setFont(monospacedFont);
        MD5TextField.setFont(monospacedFont);
        tmpPanel = InternalDataPanel;
        JTabbedPane0.tabNames.addElement("InternalDataPanel");
        JTabbedPane0.tabPanels.add("InternalDataPanel", tmpPanel);
        
        SendPanel = new Panel();
        GridBagLayout gridBagLayout402496449 = new GridBagLayout();
        SendPanel.setLayout(gridBagLayout402496449);
        {
            ReplyMessagePanel = new Panel();
            GridBagLayout gridBagLayout1997863198 = new GridBagLayout();
            ReplyMessagePanel.setLayout(gridBagLayout1997863198);
            {
                SendMessageTextArea = new TextArea();
                ReplyMessagePanel.add(SendMessageTextArea);
				// A column count of 0 gives no column-based width. The width then comes from fill
				// BOTH and weightx 1.0 in this cell, and the 3 rows set the preferred height.
				SendMessageTextArea.setColumns(0);
				SendMessageTextArea.setRows(3);
                SendMessageTextArea.setEditable(false);
                GridBagConstraints gridBagConstraints810361675 = new GridBagConstraints();
				gridBagConstraints810361675.weightx = 1.0;
				gridBagConstraints810361675.weighty = 1.0;
				// BOTH lets the text area grow in width and height with its panel. The insets keep
				// a 5-pixel margin on every side.
				gridBagConstraints810361675.fill = GridBagConstraints.BOTH;
				gridBagConstraints810361675.insets.top = 5;
				gridBagConstraints810361675.insets.left = 5;
				gridBagConstraints810361675.insets.right = 5;
				gridBagConstraints810361675.insets.bottom = 5;
                gridBagLayout1997863198.setConstraints(SendMessageTextArea, gridBagConstraints810361675);
			}
            
            
            // The composed message is shown in monospace so its hex columns line up across the
            // three visible rows.
            SendMessageTextArea.setFont(monospacedFont);
            SendPanel.add(ReplyMessagePanel);
            GridBagConstraints gridBagConstraints1091116631 = new GridBagConstraints();
			// weighty 1.0 makes this panel, and the text area inside it, take all the spare height
			// of the tab. The field panel below has no weighty and keeps its preferred height at
			// the bottom. Rows 0 to 2 are empty and take no space.
			gridBagConstraints1091116631.gridy = 3;
			gridBagConstraints1091116631.weightx = 1.0;
			gridBagConstraints1091116631.weighty = 1.0;
			gridBagConstraints1091116631.fill = GridBagConstraints.BOTH;
            gridBagLayout402496449.setConstraints(ReplyMessagePanel, gridBagConstraints1091116631);
		}
        {
            SendMessageFieldPanel = new Panel();
            GridBagLayout gridBagLayout1294571473 = new GridBagLayout();
            SendMessageFieldPanel.setLayout(gridBagLayout1294571473);
            {
                JLabel11 = new Label("Encrypted Key");
                SendMessageFieldPanel.add(JLabel11);
                // gridy stays RELATIVE in column 0, so this label lands in row 0. Every later
                // label sets its row from 1 to 4.
                GridBagConstraints gridBagConstraints738845243 = new GridBagConstraints();
				gridBagConstraints738845243.gridx = 0;
				gridBagConstraints738845243.anchor = GridBagConstraints.WEST;
				gridBagConstraints738845243.insets.left = 5;
                gridBagLayout1294571473.setConstraints(JLabel11, gridBagConstraints738845243);
			}
            {
                EncryptedKeyTextField = new TextField();
                SendMessageFieldPanel.add(EncryptedKeyTextField);
				EncryptedKeyTextField.setColumns(20);
                EncryptedKeyTextField.setEditable(false);
                GridBagConstraints gridBagConstraints1918146592 = new GridBagConstraints();
				gridBagConstraints1918146592.gridx = 1;
				gridBagConstraints1918146592.weightx = 1.0;
				gridBagConstraints1918146592.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints1918146592.anchor = GridBagConstraints.WEST;
				gridBagConstraints1918146592.insets.top = 5;
				gridBagConstraints1918146592.insets.left = 5;
				gridBagConstraints1918146592.insets.right = 5;
                gridBagLayout1294571473.setConstraints(EncryptedKeyTextField, gridBagConstraints1918146592);
			}
            {
                JLabel27 = new Label("Len");
                SendMessageFieldPanel.add(JLabel27);
                GridBagConstraints gridBagConstraints146719573 = new GridBagConstraints();
				gridBagConstraints146719573.gridx = 2;
				gridBagConstraints146719573.anchor = GridBagConstraints.WEST;
				gridBagConstraints146719573.insets.left = 5;
                gridBagLayout1294571473.setConstraints(JLabel27, gridBagConstraints146719573);
			}
            {
                EncKeyLen = new TextField();
                SendMessageFieldPanel.add(EncKeyLen);
				// Each "Len" field is 3 columns wide and sits in column 3, next to the value it
				// belongs to in the same row.
				EncKeyLen.setColumns(3);
                EncKeyLen.setEditable(false);
                GridBagConstraints gridBagConstraints1492885154 = new GridBagConstraints();
				gridBagConstraints1492885154.gridx = 3;
				gridBagConstraints1492885154.anchor = GridBagConstraints.WEST;
				gridBagConstraints1492885154.insets.left = 5;
                gridBagLayout1294571473.setConstraints(EncKeyLen, gridBagConstraints1492885154);
			}
            {
                JLabel12 = new Label("Encrypted PIN Block");
                SendMessageFieldPanel.add(JLabel12);
                GridBagConstraints gridBagConstraints403421293 = new GridBagConstraints();
				gridBagConstraints403421293.gridx = 0;
				gridBagConstraints403421293.gridy = 1;
				gridBagConstraints403421293.anchor = GridBagConstraints.WEST;
				gridBagConstraints403421293.insets.left = 5;
                gridBagLayout1294571473.setConstraints(JLabel12, gridBagConstraints403421293);
			}
            {
                EncryptedPINBlockTextField = new TextField();
                SendMessageFieldPanel.add(EncryptedPINBlockTextField);
				// With 0 columns this field has no column-based width of its own. HORIZONTAL fill
				// stretches it to the width of column 1, and that column is at least as wide as
				// the 20-column fields in the other rows.
				EncryptedPINBlockTextField.setColumns(0);
                EncryptedPINBlockTextField.setEditable(false);
                GridBagConstraints gridBagConstraints2039490987 = new GridBagConstraints();
				gridBagConstraints2039490987.gridx = 1;
				gridBagConstraints2039490987.gridy = 1;
				gridBagConstraints2039490987.weightx = 1.0;
				gridBagConstraints2039490987.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints2039490987.anchor = GridBagConstraints.WEST;
				gridBagConstraints2039490987.insets.top = 5;
				gridBagConstraints2039490987.insets.left = 5;
				gridBagConstraints2039490987.insets.right = 5;
                gridBagLayout1294571473.setConstraints(EncryptedPINBlockTextField, gridBagConstraints2039490987);
			}
            {
                JLabel28 = new Label("Len");
                SendMessageFieldPanel.add(JLabel28);
                GridBagConstraints gridBagConstraints1939090816 = new GridBagConstraints();
				gridBagConstraints1939090816.gridx = 2;
				gridBagConstraints1939090816.gridy = 1;
				gridBagConstraints1939090816.anchor = GridBagConstraints.WEST;
				gridBagConstraints1939090816.insets.left = 5;
                gridBagLayout1294571473.setConstraints(JLabel28, gridBagConstraints1939090816);
			}
            {
                EncPINLen = new TextField();
                SendMessageFieldPanel.add(EncPINLen);
				EncPINLen.setColumns(3);
                EncPINLen.setEditable(false);
                GridBagConstraints gridBagConstraints980920534 = new GridBagConstraints();
				gridBagConstraints980920534.gridx = 3;
				gridBagConstraints980920534.gridy = 1;
				gridBagConstraints980920534.anchor = GridBagConstraints.WEST;
				gridBagConstraints980920534.insets.left = 5;
                gridBagLayout1294571473.setConstraints(EncPINLen, gridBagConstraints980920534);
			}
            {
                JLabel13 = new Label("Encrypted New PIN Block");
                SendMessageFieldPanel.add(JLabel13);
                GridBagConstraints gridBagConstraints1603171776 = new GridBagConstraints();
				gridBagConstraints1603171776.gridx = 0;
				gridBagConstraints1603171776.gridy = 2;
				gridBagConstraints1603171776.anchor = GridBagConstraints.WEST;
				gridBagConstraints1603171776.insets.left = 5;
                gridBagLayout1294571473.setConstraints(JLabel13, gridBagConstraints1603171776);
			}
            {
                EncryptedNewPINBlockTextField = new TextField();
                SendMessageFieldPanel.add(EncryptedNewPINBlockTextField);
				EncryptedNewPINBlockTextField.setColumns(20);
                EncryptedNewPINBlockTextField.setEditable(false);
                GridBagConstraints gridBagConstraints278545305 = new GridBagConstraints();
				gridBagConstraints278545305.gridx = 1;
				gridBagConstraints278545305.gridy = 2;
				gridBagConstraints278545305.weightx = 1.0;
				gridBagConstraints278545305.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints278545305.anchor = GridBagConstraints.WEST;
				gridBagConstraints278545305.insets.top = 5;
				gridBagConstraints278545305.insets.left = 5;
				gridBagConstraints278545305.insets.right = 5;
                gridBagLayout1294571473.setConstraints(EncryptedNewPINBlockTextField, gridBagConstraints278545305);
			}
            {
                JLabel29 = new Label("Len");
                SendMessageFieldPanel.add(JLabel29);
                GridBagConstraints gridBagConstraints223188623 = new GridBagConstraints();
				gridBagConstraints223188623.gridx = 2;
				gridBagConstraints223188623.gridy = 2;
				gridBagConstraints223188623.anchor = GridBagConstraints.WEST;
				gridBagConstraints223188623.insets.left = 5;
                gridBagLayout1294571473.setConstraints(JLabel29, gridBagConstraints223188623);
			}
            {
                EncNewPINLen = new TextField();
                SendMessageFieldPanel.add(EncNewPINLen);
				EncNewPINLen.setColumns(3);
                EncNewPINLen.setEditable(false);
                GridBagConstraints gridBagConstraints14408649 = new GridBagConstraints();
				gridBagConstraints14408649.gridx = 3;
				gridBagConstraints14408649.gridy = 2;
				gridBagConstraints14408649.anchor = GridBagConstraints.WEST;
				gridBagConstraints14408649.insets.left = 5;
                gridBagLayout1294571473.setConstraints(EncNewPINLen, gridBagConstraints14408649);
			}
            {
                JLabel14 = new Label("Messsage MAC");
                SendMessageFieldPanel.add(JLabel14);
                GridBagConstraints gridBagConstraints557504372 = new GridBagConstraints();
				gridBagConstraints557504372.gridx = 0;
				gridBagConstraints557504372.gridy = 3;
				gridBagConstraints557504372.anchor = GridBagConstraints.WEST;
				gridBagConstraints557504372.insets.left = 5;
                gridBagLayout1294571473.setConstraints(JLabel14, gridBagConstraints557504372);
			}
            {
                MACTextField = new TextField();
                SendMessageFieldPanel.add(MACTextField);
				MACTextField.setColumns(20);
                MACTextField.setEditable(false);
                GridBagConstraints gridBagConstraints3999448 = new GridBagConstraints();
				gridBagConstraints3999448.gridx = 1;
				gridBagConstraints3999448.gridy = 3;
				gridBagConstraints3999448.weightx = 1.0;
				gridBagConstraints3999448.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints3999448.anchor = GridBagConstraints.WEST;
				gridBagConstraints3999448.insets.top = 5;
				gridBagConstraints3999448.insets.left = 5;
				gridBagConstraints3999448.insets.right = 5;
                gridBagLayout1294571473.setConstraints(MACTextField, gridBagConstraints3999448);
			}
            {
                JLabel30 = new Label("Len");
                SendMessageFieldPanel.add(JLabel30);
                GridBagConstraints gridBagConstraints2480934 = new GridBagConstraints();
				gridBagConstraints2480934.gridx = 2;
				gridBagConstraints2480934.gridy = 3;
				gridBagConstraints2480934.anchor = GridBagConstraints.WEST;
				gridBagConstraints2480934.insets.left = 5;
                gridBagLayout1294571473.setConstraints(JLabel30, gridBagConstraints2480934);
			}
            {
                MsgMACLen = new TextField();
                SendMessageFieldPanel.add(MsgMACLen);
				MsgMACLen.setColumns(3);
                MsgMACLen.setEditable(false);
                GridBagConstraints gridBagConstraints1335390897 = new GridBagConstraints();
				gridBagConstraints1335390897.gridx = 3;
				gridBagConstraints1335390897.gridy = 3;
				gridBagConstraints1335390897.anchor = GridBagConstraints.WEST;
				gridBagConstraints1335390897.insets.left = 5;
                gridBagLayout1294571473.setConstraints(MsgMACLen, gridBagConstraints1335390897);
			}
            {
                JLabel15 = new Label("Message Data");
                SendMessageFieldPanel.add(JLabel15);
                GridBagConstraints gridBagConstraints640338508 = new GridBagConstraints();
				gridBagConstraints640338508.gridx = 0;
				gridBagConstraints640338508.gridy = 4;
				gridBagConstraints640338508.anchor = GridBagConstraints.WEST;
				gridBagConstraints640338508.insets.top = 5;
				gridBagConstraints640338508.insets.left = 5;
                gridBagLayout1294571473.setConstraints(JLabel15, gridBagConstraints640338508);
			}
            {
                ResultMessageDataTextField = new TextField();
                SendMessageFieldPanel.add(ResultMessageDataTextField);
				ResultMessageDataTextField.setColumns(20);
                ResultMessageDataTextField.setEditable(false);
                GridBagConstraints gridBagConstraints140571796 = new GridBagConstraints();
				gridBagConstraints140571796.gridx = 1;
				gridBagConstraints140571796.gridy = 4;
				gridBagConstraints140571796.weightx = 1.0;
				gridBagConstraints140571796.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints140571796.anchor = GridBagConstraints.WEST;
				gridBagConstraints140571796.insets.top = 5;
				gridBagConstraints140571796.insets.left = 5;
				gridBagConstraints140571796.insets.right = 5;
                gridBagLayout1294571473.setConstraints(ResultMessageDataTextField, gridBagConstraints140571796);
			}
            {
                JLabel31 = new Label("Len");
                SendMessageFieldPanel.add(JLabel31);
                GridBagConstraints gridBagConstraints612252360 = new GridBagConstraints();
				gridBagConstraints612252360.gridx = 2;
				gridBagConstraints612252360.gridy = 4;
				gridBagConstraints612252360.anchor = GridBagConstraints.WEST;
				gridBagConstraints612252360.insets.left = 5;
                gridBagLayout1294571473.setConstraints(JLabel31, gridBagConstraints612252360);
			}
            {
                MsgDataLen = new TextField();
                SendMessageFieldPanel.add(MsgDataLen);
				MsgDataLen.setColumns(3);
                MsgDataLen.setEditable(false);
                GridBagConstraints gridBagConstraints931276025 = new GridBagConstraints();
				gridBagConstraints931276025.gridx = 3;
				gridBagConstraints931276025.gridy = 4;
				gridBagConstraints931276025.anchor = GridBagConstraints.WEST;
				gridBagConstraints931276025.insets.left = 5;
                gridBagLayout1294571473.setConstraints(MsgDataLen, gridBagConstraints931276025);
			}
            
            // Only the value fields get the monospaced font. The 3-column length fields keep the
            // default font.
            EncryptedKeyTextField.setFont(monospacedFont);
            EncryptedPINBlockTextField.setFont(monospacedFont);
            EncryptedNewPINBlockTextField.setFont(monospacedFont);
            MACTextField.setFont(monospacedFont);
            ResultMessageDataTextField.setFont(monospacedFont);
            
            SendPanel.add(SendMessageFieldPanel);
            GridBagConstraints gridBagConstraints1568402985 = new GridBagConstraints();
			gridBagConstraints1568402985.gridy = 4;
			gridBagConstraints1568402985.weightx = 1.0;
			gridBagConstraints1568402985.fill = GridBagConstraints.HORIZONTAL;
            gridBagLayout402496449.setConstraints(SendMessageFieldPanel, gridBagConstraints1568402985);
		}
        tmpPanel = SendPanel;
        JTabbedPane0.tabNames.addElement("SendPanel");
        JTabbedPane0.tabPanels.add("SendPanel", tmpPanel);

        // The tab pane is added to this panel before the button strip. Their positions come from
        // the constraints, not from the order of the adds.
        add(JTabbedPane0);
        GridBagConstraints gridBagConstraints371422785 = new GridBagConstraints();
		// The tab pane has the only weighty in this panel, so it takes all spare height. With
		// gridx and gridy RELATIVE, and being the first component added, it sits at (0, 0).
		gridBagConstraints371422785.weightx = 1.0;
		gridBagConstraints371422785.weighty = 1.0;
		gridBagConstraints371422785.fill = GridBagConstraints.BOTH;
        GridBagLayout990752241.setConstraints(JTabbedPane0, gridBagConstraints371422785);
        {
            ButtonPanel = new Panel();
            GridBagLayout gridBagLayout2133083516 = new GridBagLayout();
            ButtonPanel.setLayout(gridBagLayout2133083516);
            {
                SetRSAKeyButton = new Button();
                SetRSAKeyButton.setLabel("Set RSA Key");
                ButtonPanel.add(SetRSAKeyButton);
                // gridx is set and gridy stays RELATIVE, so each button in this group goes to the
                // first free row of its column. That is row 0, giving the first row of four
                // buttons.
                GridBagConstraints gridBagConstraints1814147249 = new GridBagConstraints();
				gridBagConstraints1814147249.gridx = 0;
				gridBagConstraints1814147249.insets.top = 5;
				gridBagConstraints1814147249.insets.bottom = 5;
                gridBagLayout2133083516.setConstraints(SetRSAKeyButton, gridBagConstraints1814147249);
			}
            
            {
                GenPINMessageButton = new Button();
                GenPINMessageButton.setLabel("Gen PIN block");
                ButtonPanel.add(GenPINMessageButton);
                GridBagConstraints gridBagConstraints427250572 = new GridBagConstraints();
				gridBagConstraints427250572.gridx = 1;
				gridBagConstraints427250572.insets.top = 5;
				gridBagConstraints427250572.insets.bottom = 5;
                gridBagLayout2133083516.setConstraints(GenPINMessageButton, gridBagConstraints427250572);
			}
            {
                GenNewPINMessageButton = new Button();
                GenNewPINMessageButton.setLabel("New PIN block");
                ButtonPanel.add(GenNewPINMessageButton);
                GridBagConstraints gridBagConstraints1144567125 = new GridBagConstraints();
				gridBagConstraints1144567125.gridx = 2;
				gridBagConstraints1144567125.insets.top = 5;
				gridBagConstraints1144567125.insets.bottom = 5;
                gridBagLayout2133083516.setConstraints(GenNewPINMessageButton, gridBagConstraints1144567125);
			}
            {
                VerifySignatureButton = new Button();
                VerifySignatureButton.setLabel("Ver RSA Sign.");
                ButtonPanel.add(VerifySignatureButton);
                GridBagConstraints gridBagConstraints2048623684 = new GridBagConstraints();
				gridBagConstraints2048623684.gridx = 3;
				gridBagConstraints2048623684.insets.top = 5;
				gridBagConstraints2048623684.insets.bottom = 5;
                gridBagLayout2133083516.setConstraints(VerifySignatureButton, gridBagConstraints2048623684);
			}

            // -- row 2 --
            {
                GenMACButton = new Button();
                GenMACButton.setLabel("Gen MAC");
                ButtonPanel.add(GenMACButton);
                // The "row 2" group is grid row 1. It sets gridy explicitly, so it does not depend
                // on the first group being added before it.
                GridBagConstraints gridBagConstraints3160 = new GridBagConstraints();
				gridBagConstraints3160.gridx = 0;
				gridBagConstraints3160.gridy = 1;
				gridBagConstraints3160.insets.top = 5;
				gridBagConstraints3160.insets.bottom = 5;
                gridBagLayout2133083516.setConstraints(GenMACButton, gridBagConstraints3160);
            }
            {
                GenANPINMessageButton = new Button();
                GenANPINMessageButton.setLabel("Gen AN-PIN block");
                ButtonPanel.add(GenANPINMessageButton);
				// The two AN-PIN buttons start disabled. Nothing in this class enables them.
				GenANPINMessageButton.setEnabled(false);
                GridBagConstraints gridBagConstraints5432 = new GridBagConstraints();
				gridBagConstraints5432.gridx = 1;
				gridBagConstraints5432.gridy = 1;
				gridBagConstraints5432.insets.top = 5;
				gridBagConstraints5432.insets.bottom = 5;
                gridBagLayout2133083516.setConstraints(GenANPINMessageButton, gridBagConstraints5432);
            }
            {
                GenNewANPINMessageButton = new Button();
                GenNewANPINMessageButton.setLabel("New AN-PIN block");
                ButtonPanel.add(GenNewANPINMessageButton);
				GenNewANPINMessageButton.setEnabled(false);
                GridBagConstraints gridBagConstraints3216 = new GridBagConstraints();
				gridBagConstraints3216.gridx = 2;
				gridBagConstraints3216.gridy = 1;
				gridBagConstraints3216.insets.top = 5;
				gridBagConstraints3216.insets.bottom = 5;
                gridBagLayout2133083516.setConstraints(GenNewANPINMessageButton, gridBagConstraints3216);
            }
            {
                GenHashButton = new Button();
                GenHashButton.setLabel("SHA1/MD5");
                ButtonPanel.add(GenHashButton);
                GridBagConstraints gridBagConstraints3218 = new GridBagConstraints();
				gridBagConstraints3218.gridx = 3;
				gridBagConstraints3218.gridy = 1;
				gridBagConstraints3218.insets.top = 5;
				gridBagConstraints3218.insets.bottom = 5;
                gridBagLayout2133083516.setConstraints(GenHashButton, gridBagConstraints3218);
            }

            // -- row 3 --
            {
                ClearResultsButton = new Button();
                ClearResultsButton.setLabel("Clear Results");
                ButtonPanel.add(ClearResultsButton);
                GridBagConstraints gridBagConstraints1259962030 = new GridBagConstraints();
				gridBagConstraints1259962030.gridx = 1;
				// This row uses gridy 3, while the row above uses gridy 1. Grid row 2 is empty and
				// takes no height, so the buttons show as a third row directly under the second.
				// Columns 0 and 3 are left empty here, which puts Clear Results and Exit under the
				// two middle buttons.
				gridBagConstraints1259962030.gridy = 3;
				gridBagConstraints1259962030.insets.top = 5;
				gridBagConstraints1259962030.insets.bottom = 5;
                gridBagLayout2133083516.setConstraints(ClearResultsButton, gridBagConstraints1259962030);
			}
            {
                ExitButton = new Button();
                ExitButton.setLabel("Exit");
                ButtonPanel.add(ExitButton);
                GridBagConstraints gridBagConstraints1291891015 = new GridBagConstraints();
				gridBagConstraints1291891015.gridx = 2;
				gridBagConstraints1291891015.gridy = 3;
				gridBagConstraints1291891015.insets.top = 5;
				gridBagConstraints1291891015.insets.bottom = 5;
                gridBagLayout2133083516.setConstraints(ExitButton, gridBagConstraints1291891015);
            }
        
        }
        add(ButtonPanel);
        GridBagConstraints gridBagConstraints1117156581 = new GridBagConstraints();
		// The button strip sits in row 1 under the tab pane. Its weighty is 0, so it keeps its
		// preferred height when the window grows. insets.top of 10 separates it from the tabs.
		gridBagConstraints1117156581.gridy = 1;
		gridBagConstraints1117156581.weightx = 1.0;
		gridBagConstraints1117156581.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1117156581.insets.top = 10;
        GridBagLayout990752241.setConstraints(ButtonPanel, gridBagConstraints1117156581);
	}
}
