/*
 * Builds a form of AWT widgets in three tabs plus a button bar, and holds no behavior: it sets no
 * listeners, fills no choices and computes nothing. The lone constructor creates each widget and
 * places it with GridBagLayout inside nested panels. It stores each widget in a public field, so
 * code that holds the panel can read inputs, write results and attach button handlers. Tabs are
 * registered on the TabPane by adding a name to its tabNames and the panel under that same name to
 * its tabPanels, in the order UserData, InternalDataPanel, SendPanel. The tab pane fills row 0 of
 * this panel, and the button bar sits under it in row 1.
 */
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
 * As a plain Panel it shows nothing on its own, so its user must add it to a frame or other
 * container. Every widget field is public and non-final, so other code may read or replace them
 * after construction. Replacing a field does not change what is already laid out.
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
     * One Font shared by all the hex-style value fields. As an instance field initializer it is
     * set before the constructor body runs, so the constructor can use it. Font objects are
     * immutable, so one instance can serve many components.
     */
    Font monospacedFont = new Font("Monospaced", Font.PLAIN, 12);
    public Label JLabelRSASig;
    public TextField RSASigTextField;
    public Label PublicKeyNLabel;
    public TextField PublicKeyNTextField;
    public Label PublicKeyELabel;
    public TextField PublicKeyETextField;
    /**
     * Nested grid holding the signature, N and E rows; it is placed at row 0 of the UserData tab.
     */
    public Panel RSAKeyPanel;
    /**
     * Created empty: no items are added here, so getSelectedItem returns null until some other
     * code adds entries.
     */
    public Choice PINChoice;
    public Label PINLabel;
    public TextField PINTextField;
    public Label NewPINLabel;
    public TextField newPINTextField;
    /**
     * Nested grid with the PIN choice, the PIN field and the new-PIN field; it is row 1 of the
     * UserData tab.
     */
    public Panel PinPanel;
    public Label HashModeLabel;
    /**
     * Starts empty and disabled, like DesModeChoice and both their labels. Code that wants them
     * usable must add items and call setEnabled(true).
     */
    public Choice HashModeChoice;
    public Label DesModeLabel;
    public Choice DesModeChoice;
    public Label IVLabel;
    /**
     * Starts both disabled and not editable. These are separate flags, so enabling it alone still
     * leaves a field the user cannot type into.
     */
    public TextField IVTextField;
    public Label AccountNumberLabel;
    public TextField AccountNumberTextField;
    public Label MessageDataLabel;
    public TextField MessageDataTextField;
    /**
     * Row 2 of the UserData tab, holding the mode choices, IV, account number and message data. It
     * is not the same panel as UserData, which is the tab itself.
     */
    public Panel UserDataPanel;
    /**
     * The first tab's top panel; it stacks RSAKeyPanel, PinPanel and UserDataPanel in rows 0, 1
     * and 2.
     */
    public Panel UserData;
    public Label EncKeyPanelLabel;
    public TextField EncKeyTextField;
    public Label EncKeyLabel;
    /**
     * Read-only length box beside EncKeyTextField on the internal-data tab. EncKeyLen on the send
     * tab is a different field, so writing one does not update the other.
     */
    public TextField EncKeyLenField;
    /**
     * Wraps the key field, its "Key Len" label and its length box so the three share column 1 of
     * row 0 in InternalDataPanel.
     */
    public Panel EncKeyPanel;
    public Label HexIVLabel;
    public TextField HexIVTextField;
    public Label EncryptedDataLabel;
    public TextField encryptedDataTextField;
    public Label SHA1Label;
    public TextField SHA1TextField;
    public Label MD5Label;
    public TextField MD5TextField;
    /**
     * Second tab: labels in column 0 and read-only monospaced value fields in column 1, rows 0 to
     * 4.
     */
    public Panel InternalDataPanel;
    /**
     * Read-only multi-line output on the send tab; it is the only widget in ReplyMessagePanel.
     */
    public TextArea SendMessageTextArea;
    public Panel ReplyMessagePanel;
    public Label EncryptedKeyLabel;
    public TextField EncryptedKeyTextField;
    public Label EncKeyLenLabel;
    /**
     * Read-only length box in column 3 of the encrypted-key row on the send tab, distinct from
     * EncKeyLenField.
     */
    public TextField EncKeyLen;
    public Label EncryptedPINBlockLabel;
    public TextField EncryptedPINBlockTextField;
    public Label EncPINLenLabel;
    public TextField EncPINLen;
    public Label EncryptedNewPINBlockLabel;
    public TextField EncryptedNewPINBlockTextField;
    public Label EncNewPINLenLabel;
    public TextField EncNewPINLen;
    public Label MACLabel;
    public TextField MACTextField;
    public Label MsgMACLenLabel;
    public TextField MsgMACLen;
    public Label ResultMessageDataLabel;
    public TextField ResultMessageDataTextField;
    public Label MsgDataLenLabel;
    public TextField MsgDataLen;
    /**
     * Grid of five read-only value rows on the send tab. Each row has a label, a value field, a
     * "Len" label and a length box in columns 0 to 3.
     */
    public Panel SendMessageFieldPanel;
    /**
     * Third tab; ReplyMessagePanel is placed above SendMessageFieldPanel.
     */
    public Panel SendPanel;
    /**
     * Tab container that fills row 0 of this panel; its three tabs are registered through its
     * tabNames and tabPanels members.
     */
    public TabPane JTabbedPane0;
    /**
     * No listeners are attached to any button here. Each button does nothing when clicked until
     * code holding this panel registers handlers on these public fields.
     */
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
    /**
     * Holds the buttons in grid rows 0, 1 and 3, and sits in row 1 of this panel below the tabs.
     */
    public Panel ButtonPanel;
	
    /**
     * Builds everything in one pass: the three tab panels in order, then adds the tab pane, then
     * the button bar. Each widget follows the same steps: create it, add it to its parent, set its
     * properties, then register a fresh GridBagConstraints with the parent's layout. The bare
     * brace blocks only limit the scope of local layout and constraints variables.
     */
    public JAPTestPanelBase()
    {
        // Kept in a local so setConstraints can later be called on the very layout installed on
        // this panel. Constraints given to any other GridBagLayout instance would have no effect
        // on these components.
        GridBagLayout panelLayout = new GridBagLayout();
        setLayout(panelLayout);
        // Created first because each finished tab panel is registered on it as soon as that panel
        // is complete.
        JTabbedPane0 = new TabPane();
        UserData = new Panel();
        GridBagLayout userDataLayout = new GridBagLayout();
        // Every nested panel gets its own GridBagLayout, and its children's constraints must be
        // registered on that panel's layout variable, not on the outer one.
        UserData.setLayout(userDataLayout);
        {
            RSAKeyPanel = new Panel();
            GridBagLayout rsaKeyPanelLayout = new GridBagLayout();
            RSAKeyPanel.setLayout(rsaKeyPanelLayout);
            {
			    // The signature row is row 0 of RSAKeyPanel, with N and E in rows 1 and 2; labels
			    // go in column 0 and fields in column 1.
			    JLabelRSASig = new Label("RSA Sig.");
                RSAKeyPanel.add(JLabelRSASig);
                // A new GridBagConstraints is made for each component. Its default constructor
                // creates its own Insets object, so setting insets.bottom here affects only this
                // label.
                GridBagConstraints jLabelRSASigConstraints = new GridBagConstraints();
				jLabelRSASigConstraints.gridx = 0;
				jLabelRSASigConstraints.gridy = 0;
				jLabelRSASigConstraints.insets.bottom = 5;
                // setConstraints stores a copy of the constraints, so later edits to this object
                // would not change the layout.
                rsaKeyPanelLayout.setConstraints(JLabelRSASig, jLabelRSASigConstraints);
				RSASigTextField = new TextField();
				// 50 columns only sets the preferred width; the fill below lets the field grow
				// wider than that.
				RSASigTextField.setColumns(50);
                RSAKeyPanel.add(RSASigTextField);
                GridBagConstraints rsaSigTextFieldConstraints = new GridBagConstraints();
				rsaSigTextFieldConstraints.gridx = 1;
				rsaSigTextFieldConstraints.gridy = 0;
				// Column 1 is the only weighted column in RSAKeyPanel, so when the panel is wider
				// than needed, all the extra width goes to it. With fill HORIZONTAL, the signature
				// and N fields stretch across that width.
				rsaSigTextFieldConstraints.weightx = 1.0;
				rsaSigTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
				rsaSigTextFieldConstraints.anchor = GridBagConstraints.WEST;
				rsaSigTextFieldConstraints.insets.left = 5;
				rsaKeyPanelLayout.setConstraints(RSASigTextField, rsaSigTextFieldConstraints);
				PublicKeyNLabel = new Label("N");
                RSAKeyPanel.add(PublicKeyNLabel);
                GridBagConstraints publicKeyNLabelConstraints = new GridBagConstraints();
				publicKeyNLabelConstraints.gridx = 0;
				publicKeyNLabelConstraints.gridy = 1;
				publicKeyNLabelConstraints.insets.top = 5;
                rsaKeyPanelLayout.setConstraints(PublicKeyNLabel, publicKeyNLabelConstraints);
				PublicKeyNTextField = new TextField();
				PublicKeyNTextField.setColumns(50);
                RSAKeyPanel.add(PublicKeyNTextField);
                GridBagConstraints publicKeyNTextFieldConstraints = new GridBagConstraints();
				publicKeyNTextFieldConstraints.gridx = 1;
				publicKeyNTextFieldConstraints.gridy = 1;
				publicKeyNTextFieldConstraints.weightx = 1.0;
				publicKeyNTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
				publicKeyNTextFieldConstraints.anchor = GridBagConstraints.WEST;
				publicKeyNTextFieldConstraints.insets.left = 5;
				rsaKeyPanelLayout.setConstraints(PublicKeyNTextField, publicKeyNTextFieldConstraints);
				PublicKeyELabel = new Label("E");
                RSAKeyPanel.add(PublicKeyELabel);
                GridBagConstraints publicKeyELabelConstraints = new GridBagConstraints();
				publicKeyELabelConstraints.gridx = 0;
				publicKeyELabelConstraints.gridy = 2;
				publicKeyELabelConstraints.insets.top = 5;
                rsaKeyPanelLayout.setConstraints(PublicKeyELabel, publicKeyELabelConstraints);
				PublicKeyETextField = new TextField();
				// E gets 20 columns and, unlike the rows above, no fill. It keeps its preferred
				// width, and the WEST anchor holds it at the left of the stretched column 1.
				PublicKeyETextField.setColumns(20);
                RSAKeyPanel.add(PublicKeyETextField);
                GridBagConstraints publicKeyETextFieldConstraints = new GridBagConstraints();
				publicKeyETextFieldConstraints.gridx = 1;
				publicKeyETextFieldConstraints.gridy = 2;
				publicKeyETextFieldConstraints.anchor = GridBagConstraints.WEST;
				publicKeyETextFieldConstraints.insets.top = 5;
				publicKeyETextFieldConstraints.insets.left = 5;
				publicKeyETextFieldConstraints.insets.bottom = 5;
				rsaKeyPanelLayout.setConstraints(PublicKeyETextField, publicKeyETextFieldConstraints);
			}
            // The panel is added before its constraints are set. Container.add hands GridBagLayout
            // null constraints, which it ignores, and the layout looks up constraints only when it
            // lays out, so registering them right after is enough.
            UserData.add(RSAKeyPanel);
            GridBagConstraints rsaKeyPanelConstraints = new GridBagConstraints();
			// Only gridy is set. With gridx left RELATIVE and each row of UserData holding one
			// panel, every panel lands in column 0.
			rsaKeyPanelConstraints.gridy = 0;
			rsaKeyPanelConstraints.weightx = 1.0;
			rsaKeyPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
			// A 20-pixel gap separates the key rows from the PIN rows below.
			rsaKeyPanelConstraints.insets.bottom = 20;
            userDataLayout.setConstraints(RSAKeyPanel, rsaKeyPanelConstraints);
	    }
	    
        {
            PinPanel = new Panel();
            GridBagLayout pinPanelLayout = new GridBagLayout();
            PinPanel.setLayout(pinPanelLayout);
            {
                PINChoice = new Choice();
                PinPanel.add(PINChoice);
                GridBagConstraints pinChoiceConstraints = new GridBagConstraints();
				// gridy stays RELATIVE, which puts each component below the last one already
				// placed in its column. Columns 0, 1 and 2 are empty at this point, so the PIN
				// choice, label and field all land in row 0.
				pinChoiceConstraints.gridx = 0;
				pinChoiceConstraints.anchor = GridBagConstraints.WEST;
				// Weights split extra width by column: 0.25, 0.25 and the PIN field's 3.0 total
				// 3.5. If PinPanel is 70 pixels wider than needed, columns 0 and 1 each get 5 and
				// column 2 gets 60. No component here fills, so the widgets stay at preferred size
				// and the WEST anchors keep them left in their cells.
				pinChoiceConstraints.weightx = 0.25;
				pinChoiceConstraints.insets.left = 5;
                pinPanelLayout.setConstraints(PINChoice, pinChoiceConstraints);
			}
			
            {
                PINLabel = new Label("PIN");
                PinPanel.add(PINLabel);
                GridBagConstraints pinLabelConstraints = new GridBagConstraints();
				pinLabelConstraints.gridx = 1;
				pinLabelConstraints.anchor = GridBagConstraints.WEST;
				pinLabelConstraints.weightx = 0.25;
				pinLabelConstraints.insets.left = 5;
                pinPanelLayout.setConstraints(PINLabel, pinLabelConstraints);
			}
            {
                PINTextField = new TextField();
                PinPanel.add(PINTextField);
				// 10 columns sets the preferred width of the PIN entry; the new PIN field below
				// uses the same width.
				PINTextField.setColumns(10);
                GridBagConstraints pinTextFieldConstraints = new GridBagConstraints();
				pinTextFieldConstraints.gridx = 2;
				pinTextFieldConstraints.anchor = GridBagConstraints.WEST;
				pinTextFieldConstraints.weightx = 3.0;
				pinTextFieldConstraints.insets.top = 5;
				pinTextFieldConstraints.insets.left = 5;
                pinPanelLayout.setConstraints(PINTextField, pinTextFieldConstraints);
			}
            {
                NewPINLabel = new Label("New PIN");
                PinPanel.add(NewPINLabel);
                GridBagConstraints newPINLabelConstraints = new GridBagConstraints();
				// New PIN sits under PIN in row 1. Column 0 of that row stays empty, so the new
				// PIN label lines up under the PIN label rather than under the choice.
				newPINLabelConstraints.gridx = 1;
				newPINLabelConstraints.gridy = 1;
				newPINLabelConstraints.anchor = GridBagConstraints.WEST;
				newPINLabelConstraints.insets.left = 5;
                pinPanelLayout.setConstraints(NewPINLabel, newPINLabelConstraints);
			}
            {
                newPINTextField = new TextField();
                PinPanel.add(newPINTextField);
				newPINTextField.setColumns(10);
                GridBagConstraints newPINTextFieldConstraints = new GridBagConstraints();
				newPINTextFieldConstraints.gridx = 2;
				newPINTextFieldConstraints.gridy = 1;
				newPINTextFieldConstraints.anchor = GridBagConstraints.WEST;
				newPINTextFieldConstraints.insets.top = 5;
				newPINTextFieldConstraints.insets.left = 5;
                pinPanelLayout.setConstraints(newPINTextField, newPINTextFieldConstraints);
			}
            UserData.add(PinPanel);
            GridBagConstraints pinPanelConstraints = new GridBagConstraints();
			// Row 1 of UserData, directly below RSAKeyPanel. It has no inset, so RSAKeyPanel's
			// 20-pixel bottom inset is the only gap between them.
			pinPanelConstraints.gridy = 1;
			pinPanelConstraints.weightx = 1.0;
			pinPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
            userDataLayout.setConstraints(PinPanel, pinPanelConstraints);
		}
	    
        {
            UserDataPanel = new Panel();
            GridBagLayout userDataPanelLayout = new GridBagLayout();
            UserDataPanel.setLayout(userDataPanelLayout);
            {
                HashModeLabel = new Label("Hash Mode");
                UserDataPanel.add(HashModeLabel);
                // The label is shown disabled together with its choice. Enabling the choice later
                // leaves the label disabled unless it is enabled too.
                HashModeLabel.setEnabled(false);
                GridBagConstraints hashModeLabelConstraints = new GridBagConstraints();
				hashModeLabelConstraints.gridx = 0;
				// Rows in this panel start at 2. Rows 0 and 1 hold no component, and GridBagLayout
				// gives empty rows no height, so the hash mode row is the first one seen.
				hashModeLabelConstraints.gridy = 2;
				hashModeLabelConstraints.anchor = GridBagConstraints.WEST;
				hashModeLabelConstraints.insets.top = 5;
				// A 20-pixel left inset indents the three optional rows, while the account number
				// and message rows use 5.
				hashModeLabelConstraints.insets.left = 20;
                userDataPanelLayout.setConstraints(HashModeLabel, hashModeLabelConstraints);
			}
            {
                HashModeChoice = new Choice();
                UserDataPanel.add(HashModeChoice);
                HashModeChoice.setEnabled(false);
                GridBagConstraints hashModeChoiceConstraints = new GridBagConstraints();
				hashModeChoiceConstraints.gridx = 1;
				hashModeChoiceConstraints.gridy = 2;
				hashModeChoiceConstraints.anchor = GridBagConstraints.WEST;
				hashModeChoiceConstraints.insets.top = 5;
				hashModeChoiceConstraints.insets.left = 5;
                userDataPanelLayout.setConstraints(HashModeChoice, hashModeChoiceConstraints);
			}
            {
                DesModeLabel = new Label("DES Mode");
                UserDataPanel.add(DesModeLabel);
                DesModeLabel.setEnabled(false);
                GridBagConstraints desModeLabelConstraints = new GridBagConstraints();
				desModeLabelConstraints.gridx = 0;
				desModeLabelConstraints.gridy = 3;
				desModeLabelConstraints.anchor = GridBagConstraints.WEST;
				desModeLabelConstraints.insets.top = 5;
				desModeLabelConstraints.insets.left = 20;
                userDataPanelLayout.setConstraints(DesModeLabel, desModeLabelConstraints);
			}
            {
                DesModeChoice = new Choice();
                UserDataPanel.add(DesModeChoice);
                DesModeChoice.setEnabled(false);

                GridBagConstraints desModeChoiceConstraints = new GridBagConstraints();
				desModeChoiceConstraints.gridx = 1;
				desModeChoiceConstraints.gridy = 3;
				desModeChoiceConstraints.anchor = GridBagConstraints.WEST;
				desModeChoiceConstraints.insets.top = 5;
				desModeChoiceConstraints.insets.left = 5;
                userDataPanelLayout.setConstraints(DesModeChoice, desModeChoiceConstraints);
			}
            {
                // "Optional" is only label text; nothing in this panel checks whether the IV field
                // is filled.
                IVLabel = new Label("Hex IV (Optional)");
                UserDataPanel.add(IVLabel);
                IVLabel.setEnabled(false);

                GridBagConstraints ivLabelConstraints = new GridBagConstraints();
				ivLabelConstraints.gridx = 0;
				ivLabelConstraints.gridy = 4;
				ivLabelConstraints.anchor = GridBagConstraints.WEST;
				ivLabelConstraints.insets.top = 5;
				ivLabelConstraints.insets.left = 20;
                userDataPanelLayout.setConstraints(IVLabel, ivLabelConstraints);
			}
            {
                IVTextField = new TextField();
                UserDataPanel.add(IVTextField);
				IVTextField.setColumns(20);
                IVTextField.setEnabled(false);
				IVTextField.setEditable(false);
                GridBagConstraints ivTextFieldConstraints = new GridBagConstraints();
				ivTextFieldConstraints.gridx = 1;
				ivTextFieldConstraints.gridy = 4;
				ivTextFieldConstraints.anchor = GridBagConstraints.WEST;
				ivTextFieldConstraints.insets.top = 5;
				ivTextFieldConstraints.insets.left = 5;
                userDataPanelLayout.setConstraints(IVTextField, ivTextFieldConstraints);
			}
            {
                AccountNumberLabel = new Label("Account Number");
                UserDataPanel.add(AccountNumberLabel);
                GridBagConstraints accountNumberLabelConstraints = new GridBagConstraints();
				accountNumberLabelConstraints.gridx = 0;
				accountNumberLabelConstraints.gridy = 5;
				accountNumberLabelConstraints.anchor = GridBagConstraints.WEST;
				// A 20-pixel top inset on both the account label and its field sets the account
				// and message rows apart from the disabled rows above.
				accountNumberLabelConstraints.insets.top = 20;
				accountNumberLabelConstraints.insets.left = 5;
                userDataPanelLayout.setConstraints(AccountNumberLabel, accountNumberLabelConstraints);
			}
            {
                AccountNumberTextField = new TextField();
                UserDataPanel.add(AccountNumberTextField);
				// 12 columns sets only the preferred width; nothing here limits how many
				// characters can be typed.
				AccountNumberTextField.setColumns(12);
                GridBagConstraints accountNumberTextFieldConstraints = new GridBagConstraints();
				accountNumberTextFieldConstraints.gridx = 1;
				accountNumberTextFieldConstraints.gridy = 5;
				accountNumberTextFieldConstraints.anchor = GridBagConstraints.WEST;
				accountNumberTextFieldConstraints.insets.top = 20;
				accountNumberTextFieldConstraints.insets.left = 5;
                userDataPanelLayout.setConstraints(AccountNumberTextField, accountNumberTextFieldConstraints);
			}
            {
                MessageDataLabel = new Label("Message Data");
                UserDataPanel.add(MessageDataLabel);
                GridBagConstraints messageDataLabelConstraints = new GridBagConstraints();
				messageDataLabelConstraints.gridx = 0;
				messageDataLabelConstraints.gridy = 6;
				messageDataLabelConstraints.anchor = GridBagConstraints.WEST;
				messageDataLabelConstraints.insets.top = 5;
				messageDataLabelConstraints.insets.left = 5;
                userDataPanelLayout.setConstraints(MessageDataLabel, messageDataLabelConstraints);
			}
            {
                MessageDataTextField = new TextField();
                UserDataPanel.add(MessageDataTextField);
				// 40 columns is the preferred width. This is the only component in UserDataPanel
				// with weightx, so with fill HORIZONTAL it absorbs all of the panel's extra width.
				MessageDataTextField.setColumns(40);
                GridBagConstraints messageDataTextFieldConstraints = new GridBagConstraints();
				messageDataTextFieldConstraints.gridx = 1;
				messageDataTextFieldConstraints.gridy = 6;
				messageDataTextFieldConstraints.weightx = 1.0;
				// The cell spans columns 1 to 4 and rows 6 to 9. No other component uses those
				// extra columns or rows, so the span adds no neighbours, only room for the field
				// to stretch into.
				messageDataTextFieldConstraints.gridwidth = 4;
				messageDataTextFieldConstraints.gridheight = 4;
				messageDataTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
				messageDataTextFieldConstraints.anchor = GridBagConstraints.WEST;
				messageDataTextFieldConstraints.insets.top = 5;
				messageDataTextFieldConstraints.insets.left = 5;
                userDataPanelLayout.setConstraints(MessageDataTextField, messageDataTextFieldConstraints);
			}
            UserData.add(UserDataPanel);
            GridBagConstraints userDataPanelConstraints = new GridBagConstraints();
			// Row 2 of UserData, the last row of the first tab.
			userDataPanelConstraints.gridy = 2;
			userDataPanelConstraints.weightx = 1.0;
			userDataPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
            userDataLayout.setConstraints(UserDataPanel, userDataPanelConstraints);
		}
        // Registering a tab takes two steps with the same name: the name goes into tabNames, and
        // the panel goes into tabPanels under that name. Changing one string without the other
        // would leave the name and the panel out of step.
        Panel tmpPanel = UserData;
        JTabbedPane0.tabNames.addElement("UserData");
        JTabbedPane0.tabPanels.add("UserData", tmpPanel);
        
        InternalDataPanel = new Panel();
        GridBagLayout internalDataPanelLayout = new GridBagLayout();
        InternalDataPanel.setLayout(internalDataPanelLayout);
        {
            // Labels on this tab have no insets, only WEST anchors; the fields in column 1 carry
            // the 5-pixel spacing.
            EncKeyPanelLabel = new Label("Encrypted Key");
            InternalDataPanel.add(EncKeyPanelLabel);
            GridBagConstraints encKeyPanelLabelConstraints = new GridBagConstraints();
			encKeyPanelLabelConstraints.gridx = 0;
			encKeyPanelLabelConstraints.gridy = 0;
			encKeyPanelLabelConstraints.anchor = GridBagConstraints.WEST;
            internalDataPanelLayout.setConstraints(EncKeyPanelLabel, encKeyPanelLabelConstraints);
		}
        {
            EncKeyPanel = new Panel();
            GridBagLayout encKeyPanelLayout = new GridBagLayout();
            EncKeyPanel.setLayout(encKeyPanelLayout);
            {
                EncKeyTextField = new TextField();
                EncKeyPanel.add(EncKeyTextField);
				// 28 columns leaves room in the same row for the "Key Len" label and its 4-column
				// box.
				EncKeyTextField.setColumns(28);
                // Read-only but still enabled, so users cannot type here but can select and copy
                // the shown value, which a disabled field would not allow.
                EncKeyTextField.setEditable(false);
                GridBagConstraints encKeyTextFieldConstraints = new GridBagConstraints();
				encKeyTextFieldConstraints.gridx = 0;
				encKeyTextFieldConstraints.gridy = 0;
				encKeyTextFieldConstraints.insets.top = 5;
				encKeyTextFieldConstraints.insets.left = 5;
				encKeyTextFieldConstraints.insets.right = 5;
                encKeyPanelLayout.setConstraints(EncKeyTextField, encKeyTextFieldConstraints);
			}
            {
                EncKeyLabel = new Label("Key Len");
                EncKeyPanel.add(EncKeyLabel);
                GridBagConstraints encKeyLabelConstraints = new GridBagConstraints();
				encKeyLabelConstraints.gridx = 1;
				encKeyLabelConstraints.gridy = 0;
				encKeyLabelConstraints.anchor = GridBagConstraints.WEST;
                encKeyPanelLayout.setConstraints(EncKeyLabel, encKeyLabelConstraints);
			}
            {
                EncKeyLenField = new TextField();
                EncKeyPanel.add(EncKeyLenField);
				EncKeyLenField.setColumns(4);
                EncKeyLenField.setEditable(false);
                GridBagConstraints encKeyLenFieldConstraints = new GridBagConstraints();
				encKeyLenFieldConstraints.gridx = 2;
				encKeyLenFieldConstraints.gridy = 0;
				encKeyLenFieldConstraints.insets.top = 5;
				encKeyLenFieldConstraints.insets.left = 5;
				encKeyLenFieldConstraints.insets.right = 5;
                encKeyPanelLayout.setConstraints(EncKeyLenField, encKeyLenFieldConstraints);
			}
			
            
            // The font is set after the field is built and added; a component's font can be
            // changed at any time, and its text uses that font from then on.
            EncKeyTextField.setFont(monospacedFont);
            InternalDataPanel.add(EncKeyPanel);
            GridBagConstraints encKeyPanelConstraints = new GridBagConstraints();
			// The whole key group occupies column 1 of row 0, so it lines up with the single
			// fields in rows 1 to 4.
			encKeyPanelConstraints.gridx = 1;
			encKeyPanelConstraints.gridy = 0;
			encKeyPanelConstraints.insets.top = 5;
			encKeyPanelConstraints.insets.right = 5;
            internalDataPanelLayout.setConstraints(EncKeyPanel, encKeyPanelConstraints);
		}
        {
            HexIVLabel = new Label("Hex IV");
            InternalDataPanel.add(HexIVLabel);
            GridBagConstraints hexIVLabelConstraints = new GridBagConstraints();
			hexIVLabelConstraints.gridx = 0;
			hexIVLabelConstraints.gridy = 1;
			hexIVLabelConstraints.anchor = GridBagConstraints.WEST;
            internalDataPanelLayout.setConstraints(HexIVLabel, hexIVLabelConstraints);
		}
        {
            HexIVTextField = new TextField();
            InternalDataPanel.add(HexIVTextField);
			// 45 columns is the shared preferred width for the IV, data and hash fields. None of
			// them fills, and no component on this tab has weight, so GridBagLayout keeps the grid
			// at preferred size and centers it in any extra space.
			HexIVTextField.setColumns(45);
            HexIVTextField.setEditable(false);
            GridBagConstraints hexIVTextFieldConstraints = new GridBagConstraints();
			hexIVTextFieldConstraints.gridx = 1;
			hexIVTextFieldConstraints.gridy = 1;
			hexIVTextFieldConstraints.anchor = GridBagConstraints.WEST;
			hexIVTextFieldConstraints.insets.top = 5;
			hexIVTextFieldConstraints.insets.left = 5;
			hexIVTextFieldConstraints.insets.right = 5;
            internalDataPanelLayout.setConstraints(HexIVTextField, hexIVTextFieldConstraints);
		}
        {
            EncryptedDataLabel = new Label("Encrypted Data");
            InternalDataPanel.add(EncryptedDataLabel);
            GridBagConstraints encryptedDataLabelConstraints = new GridBagConstraints();
			encryptedDataLabelConstraints.gridx = 0;
			encryptedDataLabelConstraints.gridy = 2;
			encryptedDataLabelConstraints.anchor = GridBagConstraints.WEST;
            internalDataPanelLayout.setConstraints(EncryptedDataLabel, encryptedDataLabelConstraints);
		}
        {
            encryptedDataTextField = new TextField();
            InternalDataPanel.add(encryptedDataTextField);
			encryptedDataTextField.setColumns(45);
            encryptedDataTextField.setEditable(false);
            GridBagConstraints encryptedDataTextFieldConstraints = new GridBagConstraints();
			encryptedDataTextFieldConstraints.gridx = 1;
			encryptedDataTextFieldConstraints.gridy = 2;
			encryptedDataTextFieldConstraints.anchor = GridBagConstraints.WEST;
			encryptedDataTextFieldConstraints.insets.top = 5;
			encryptedDataTextFieldConstraints.insets.left = 5;
			encryptedDataTextFieldConstraints.insets.right = 5;
            internalDataPanelLayout.setConstraints(encryptedDataTextField, encryptedDataTextFieldConstraints);
		}
        {
            SHA1Label = new Label("SHA1 Hash");
            InternalDataPanel.add(SHA1Label);
            GridBagConstraints sha1LabelConstraints = new GridBagConstraints();
			sha1LabelConstraints.gridx = 0;
			sha1LabelConstraints.gridy = 3;
			sha1LabelConstraints.anchor = GridBagConstraints.WEST;
            internalDataPanelLayout.setConstraints(SHA1Label, sha1LabelConstraints);
		}
        {
            SHA1TextField = new TextField();
            InternalDataPanel.add(SHA1TextField);
			SHA1TextField.setColumns(45);
            SHA1TextField.setEditable(false);
            GridBagConstraints sha1TextFieldConstraints = new GridBagConstraints();
			sha1TextFieldConstraints.gridx = 1;
			sha1TextFieldConstraints.gridy = 3;
			sha1TextFieldConstraints.anchor = GridBagConstraints.WEST;
			sha1TextFieldConstraints.insets.top = 5;
			sha1TextFieldConstraints.insets.left = 5;
			sha1TextFieldConstraints.insets.right = 5;
            internalDataPanelLayout.setConstraints(SHA1TextField, sha1TextFieldConstraints);
		}
        {
            MD5Label = new Label("MD5 Hash");
            InternalDataPanel.add(MD5Label);
            GridBagConstraints md5LabelConstraints = new GridBagConstraints();
			md5LabelConstraints.gridx = 0;
			md5LabelConstraints.gridy = 4;
			md5LabelConstraints.anchor = GridBagConstraints.WEST;
            internalDataPanelLayout.setConstraints(MD5Label, md5LabelConstraints);
		}
        {
            MD5TextField = new TextField();
            InternalDataPanel.add(MD5TextField);
			MD5TextField.setColumns(45);
            MD5TextField.setEditable(false);
            GridBagConstraints md5TextFieldConstraints = new GridBagConstraints();
			md5TextFieldConstraints.gridx = 1;
			md5TextFieldConstraints.gridy = 4;
			md5TextFieldConstraints.anchor = GridBagConstraints.WEST;
			md5TextFieldConstraints.insets.top = 5;
			md5TextFieldConstraints.insets.left = 5;
			md5TextFieldConstraints.insets.right = 5;
            internalDataPanelLayout.setConstraints(MD5TextField, md5TextFieldConstraints);
		}
        
        // Monospaced text keeps hex digits in fixed columns, so values can be compared by
        // position.
        HexIVTextField.setFont(monospacedFont);
        encryptedDataTextField.setFont(monospacedFont);
        SHA1TextField.setFont(monospacedFont);
        MD5TextField.setFont(monospacedFont);
        // Second tab, registered with the same name in both TabPane members.
        tmpPanel = InternalDataPanel;
        JTabbedPane0.tabNames.addElement("InternalDataPanel");
        JTabbedPane0.tabPanels.add("InternalDataPanel", tmpPanel);
        
        SendPanel = new Panel();
        GridBagLayout sendPanelLayout = new GridBagLayout();
        SendPanel.setLayout(sendPanelLayout);
        {
            ReplyMessagePanel = new Panel();
            GridBagLayout replyMessagePanelLayout = new GridBagLayout();
            ReplyMessagePanel.setLayout(replyMessagePanelLayout);
            {
                SendMessageTextArea = new TextArea();
                ReplyMessagePanel.add(SendMessageTextArea);
				// setColumns(0) and setRows(3) are only size hints; the fill BOTH and both weights
				// below let the area stretch with its panel.
				SendMessageTextArea.setColumns(0);
				SendMessageTextArea.setRows(3);
                // Read-only output, like every value field on this tab.
                SendMessageTextArea.setEditable(false);
                GridBagConstraints sendMessageTextAreaConstraints = new GridBagConstraints();
				sendMessageTextAreaConstraints.weightx = 1.0;
				sendMessageTextAreaConstraints.weighty = 1.0;
				sendMessageTextAreaConstraints.fill = GridBagConstraints.BOTH;
				sendMessageTextAreaConstraints.insets.top = 5;
				sendMessageTextAreaConstraints.insets.left = 5;
				sendMessageTextAreaConstraints.insets.right = 5;
				sendMessageTextAreaConstraints.insets.bottom = 5;
                replyMessagePanelLayout.setConstraints(SendMessageTextArea, sendMessageTextAreaConstraints);
			}
            
            
            // The reply text gets the same shared monospaced font as the value fields.
            SendMessageTextArea.setFont(monospacedFont);
            SendPanel.add(ReplyMessagePanel);
            GridBagConstraints replyMessagePanelConstraints = new GridBagConstraints();
			// Rows 0 to 2 of SendPanel hold nothing and take no height, so the reply area appears
			// first, with the field grid in row 4 under it.
			replyMessagePanelConstraints.gridy = 3;
			replyMessagePanelConstraints.weightx = 1.0;
			// weighty 1.0 here and none on the field grid means all extra height of the tab goes
			// to the text area, while the field grid keeps its preferred height.
			replyMessagePanelConstraints.weighty = 1.0;
			replyMessagePanelConstraints.fill = GridBagConstraints.BOTH;
            sendPanelLayout.setConstraints(ReplyMessagePanel, replyMessagePanelConstraints);
		}
        {
            SendMessageFieldPanel = new Panel();
            GridBagLayout sendMessageFieldPanelLayout = new GridBagLayout();
            SendMessageFieldPanel.setLayout(sendMessageFieldPanelLayout);
            {
                EncryptedKeyLabel = new Label("Encrypted Key");
                SendMessageFieldPanel.add(EncryptedKeyLabel);
                GridBagConstraints encryptedKeyLabelConstraints = new GridBagConstraints();
				encryptedKeyLabelConstraints.gridx = 0;
				// gridy stays RELATIVE. With gridx 0 to 3 and all four columns empty so far, the
				// encrypted key label, field, "Len" label and length box all land in row 0.
				encryptedKeyLabelConstraints.anchor = GridBagConstraints.WEST;
				encryptedKeyLabelConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(EncryptedKeyLabel, encryptedKeyLabelConstraints);
			}
            {
                EncryptedKeyTextField = new TextField();
                SendMessageFieldPanel.add(EncryptedKeyTextField);
				EncryptedKeyTextField.setColumns(20);
                EncryptedKeyTextField.setEditable(false);
                GridBagConstraints encryptedKeyTextFieldConstraints = new GridBagConstraints();
				encryptedKeyTextFieldConstraints.gridx = 1;
				// Every value field in column 1 has weight 1.0 and fill HORIZONTAL, so column 1
				// takes all extra width, and the "Len" columns 2 and 3 keep their preferred size.
				encryptedKeyTextFieldConstraints.weightx = 1.0;
				encryptedKeyTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
				encryptedKeyTextFieldConstraints.anchor = GridBagConstraints.WEST;
				encryptedKeyTextFieldConstraints.insets.top = 5;
				encryptedKeyTextFieldConstraints.insets.left = 5;
				encryptedKeyTextFieldConstraints.insets.right = 5;
                sendMessageFieldPanelLayout.setConstraints(EncryptedKeyTextField, encryptedKeyTextFieldConstraints);
			}
            {
                EncKeyLenLabel = new Label("Len");
                SendMessageFieldPanel.add(EncKeyLenLabel);
                GridBagConstraints encKeyLenLabelConstraints = new GridBagConstraints();
				encKeyLenLabelConstraints.gridx = 2;
				encKeyLenLabelConstraints.anchor = GridBagConstraints.WEST;
				encKeyLenLabelConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(EncKeyLenLabel, encKeyLenLabelConstraints);
			}
            {
                EncKeyLen = new TextField();
                SendMessageFieldPanel.add(EncKeyLen);
				// 3 columns sizes each length box for short numbers; every "Len" box on this tab
				// uses the same width.
				EncKeyLen.setColumns(3);
                EncKeyLen.setEditable(false);
                GridBagConstraints encKeyLenConstraints = new GridBagConstraints();
				encKeyLenConstraints.gridx = 3;
				encKeyLenConstraints.anchor = GridBagConstraints.WEST;
				encKeyLenConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(EncKeyLen, encKeyLenConstraints);
			}
            {
                EncryptedPINBlockLabel = new Label("Encrypted PIN Block");
                SendMessageFieldPanel.add(EncryptedPINBlockLabel);
                GridBagConstraints encryptedPINBlockLabelConstraints = new GridBagConstraints();
				encryptedPINBlockLabelConstraints.gridx = 0;
				encryptedPINBlockLabelConstraints.gridy = 1;
				encryptedPINBlockLabelConstraints.anchor = GridBagConstraints.WEST;
				encryptedPINBlockLabelConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(EncryptedPINBlockLabel, encryptedPINBlockLabelConstraints);
			}
            {
                EncryptedPINBlockTextField = new TextField();
                SendMessageFieldPanel.add(EncryptedPINBlockTextField);
				// With 0 columns, this field has no column-based preferred width, unlike the
				// 20-column fields around it. Its width comes from the fill and weight of column
				// 1.
				EncryptedPINBlockTextField.setColumns(0);
                EncryptedPINBlockTextField.setEditable(false);
                GridBagConstraints encryptedPINBlockTextFieldConstraints = new GridBagConstraints();
				encryptedPINBlockTextFieldConstraints.gridx = 1;
				encryptedPINBlockTextFieldConstraints.gridy = 1;
				encryptedPINBlockTextFieldConstraints.weightx = 1.0;
				encryptedPINBlockTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
				encryptedPINBlockTextFieldConstraints.anchor = GridBagConstraints.WEST;
				encryptedPINBlockTextFieldConstraints.insets.top = 5;
				encryptedPINBlockTextFieldConstraints.insets.left = 5;
				encryptedPINBlockTextFieldConstraints.insets.right = 5;
                sendMessageFieldPanelLayout.setConstraints(EncryptedPINBlockTextField, encryptedPINBlockTextFieldConstraints);
			}
            {
                EncPINLenLabel = new Label("Len");
                SendMessageFieldPanel.add(EncPINLenLabel);
                GridBagConstraints encPINLenLabelConstraints = new GridBagConstraints();
				encPINLenLabelConstraints.gridx = 2;
				encPINLenLabelConstraints.gridy = 1;
				encPINLenLabelConstraints.anchor = GridBagConstraints.WEST;
				encPINLenLabelConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(EncPINLenLabel, encPINLenLabelConstraints);
			}
            {
                EncPINLen = new TextField();
                SendMessageFieldPanel.add(EncPINLen);
				EncPINLen.setColumns(3);
                EncPINLen.setEditable(false);
                GridBagConstraints encPINLenConstraints = new GridBagConstraints();
				encPINLenConstraints.gridx = 3;
				encPINLenConstraints.gridy = 1;
				encPINLenConstraints.anchor = GridBagConstraints.WEST;
				encPINLenConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(EncPINLen, encPINLenConstraints);
			}
            {
                EncryptedNewPINBlockLabel = new Label("Encrypted New PIN Block");
                SendMessageFieldPanel.add(EncryptedNewPINBlockLabel);
                GridBagConstraints encryptedNewPINBlockLabelConstraints = new GridBagConstraints();
				encryptedNewPINBlockLabelConstraints.gridx = 0;
				encryptedNewPINBlockLabelConstraints.gridy = 2;
				encryptedNewPINBlockLabelConstraints.anchor = GridBagConstraints.WEST;
				encryptedNewPINBlockLabelConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(EncryptedNewPINBlockLabel, encryptedNewPINBlockLabelConstraints);
			}
            {
                EncryptedNewPINBlockTextField = new TextField();
                SendMessageFieldPanel.add(EncryptedNewPINBlockTextField);
				EncryptedNewPINBlockTextField.setColumns(20);
                EncryptedNewPINBlockTextField.setEditable(false);
                GridBagConstraints encryptedNewPINBlockTextFieldConstraints = new GridBagConstraints();
				encryptedNewPINBlockTextFieldConstraints.gridx = 1;
				encryptedNewPINBlockTextFieldConstraints.gridy = 2;
				encryptedNewPINBlockTextFieldConstraints.weightx = 1.0;
				encryptedNewPINBlockTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
				encryptedNewPINBlockTextFieldConstraints.anchor = GridBagConstraints.WEST;
				encryptedNewPINBlockTextFieldConstraints.insets.top = 5;
				encryptedNewPINBlockTextFieldConstraints.insets.left = 5;
				encryptedNewPINBlockTextFieldConstraints.insets.right = 5;
                sendMessageFieldPanelLayout.setConstraints(EncryptedNewPINBlockTextField, encryptedNewPINBlockTextFieldConstraints);
			}
            {
                EncNewPINLenLabel = new Label("Len");
                SendMessageFieldPanel.add(EncNewPINLenLabel);
                GridBagConstraints encNewPINLenLabelConstraints = new GridBagConstraints();
				encNewPINLenLabelConstraints.gridx = 2;
				encNewPINLenLabelConstraints.gridy = 2;
				encNewPINLenLabelConstraints.anchor = GridBagConstraints.WEST;
				encNewPINLenLabelConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(EncNewPINLenLabel, encNewPINLenLabelConstraints);
			}
            {
                EncNewPINLen = new TextField();
                SendMessageFieldPanel.add(EncNewPINLen);
				EncNewPINLen.setColumns(3);
                EncNewPINLen.setEditable(false);
                GridBagConstraints encNewPINLenConstraints = new GridBagConstraints();
				encNewPINLenConstraints.gridx = 3;
				encNewPINLenConstraints.gridy = 2;
				encNewPINLenConstraints.anchor = GridBagConstraints.WEST;
				encNewPINLenConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(EncNewPINLen, encNewPINLenConstraints);
			}
            {
                MACLabel = new Label("Messsage MAC");
                SendMessageFieldPanel.add(MACLabel);
                GridBagConstraints macLabelConstraints = new GridBagConstraints();
				macLabelConstraints.gridx = 0;
				macLabelConstraints.gridy = 3;
				macLabelConstraints.anchor = GridBagConstraints.WEST;
				macLabelConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(MACLabel, macLabelConstraints);
			}
            {
                MACTextField = new TextField();
                SendMessageFieldPanel.add(MACTextField);
				MACTextField.setColumns(20);
                MACTextField.setEditable(false);
                GridBagConstraints macTextFieldConstraints = new GridBagConstraints();
				macTextFieldConstraints.gridx = 1;
				macTextFieldConstraints.gridy = 3;
				macTextFieldConstraints.weightx = 1.0;
				macTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
				macTextFieldConstraints.anchor = GridBagConstraints.WEST;
				macTextFieldConstraints.insets.top = 5;
				macTextFieldConstraints.insets.left = 5;
				macTextFieldConstraints.insets.right = 5;
                sendMessageFieldPanelLayout.setConstraints(MACTextField, macTextFieldConstraints);
			}
            {
                MsgMACLenLabel = new Label("Len");
                SendMessageFieldPanel.add(MsgMACLenLabel);
                GridBagConstraints msgMACLenLabelConstraints = new GridBagConstraints();
				msgMACLenLabelConstraints.gridx = 2;
				msgMACLenLabelConstraints.gridy = 3;
				msgMACLenLabelConstraints.anchor = GridBagConstraints.WEST;
				msgMACLenLabelConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(MsgMACLenLabel, msgMACLenLabelConstraints);
			}
            {
                MsgMACLen = new TextField();
                SendMessageFieldPanel.add(MsgMACLen);
				MsgMACLen.setColumns(3);
                MsgMACLen.setEditable(false);
                GridBagConstraints msgMACLenConstraints = new GridBagConstraints();
				msgMACLenConstraints.gridx = 3;
				msgMACLenConstraints.gridy = 3;
				msgMACLenConstraints.anchor = GridBagConstraints.WEST;
				msgMACLenConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(MsgMACLen, msgMACLenConstraints);
			}
            {
                ResultMessageDataLabel = new Label("Message Data");
                SendMessageFieldPanel.add(ResultMessageDataLabel);
                GridBagConstraints resultMessageDataLabelConstraints = new GridBagConstraints();
				resultMessageDataLabelConstraints.gridx = 0;
				resultMessageDataLabelConstraints.gridy = 4;
				resultMessageDataLabelConstraints.anchor = GridBagConstraints.WEST;
				resultMessageDataLabelConstraints.insets.top = 5;
				resultMessageDataLabelConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(ResultMessageDataLabel, resultMessageDataLabelConstraints);
			}
            {
                ResultMessageDataTextField = new TextField();
                SendMessageFieldPanel.add(ResultMessageDataTextField);
				ResultMessageDataTextField.setColumns(20);
                ResultMessageDataTextField.setEditable(false);
                GridBagConstraints resultMessageDataTextFieldConstraints = new GridBagConstraints();
				resultMessageDataTextFieldConstraints.gridx = 1;
				resultMessageDataTextFieldConstraints.gridy = 4;
				resultMessageDataTextFieldConstraints.weightx = 1.0;
				resultMessageDataTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
				resultMessageDataTextFieldConstraints.anchor = GridBagConstraints.WEST;
				resultMessageDataTextFieldConstraints.insets.top = 5;
				resultMessageDataTextFieldConstraints.insets.left = 5;
				resultMessageDataTextFieldConstraints.insets.right = 5;
                sendMessageFieldPanelLayout.setConstraints(ResultMessageDataTextField, resultMessageDataTextFieldConstraints);
			}
            {
                MsgDataLenLabel = new Label("Len");
                SendMessageFieldPanel.add(MsgDataLenLabel);
                GridBagConstraints msgDataLenLabelConstraints = new GridBagConstraints();
				msgDataLenLabelConstraints.gridx = 2;
				msgDataLenLabelConstraints.gridy = 4;
				msgDataLenLabelConstraints.anchor = GridBagConstraints.WEST;
				msgDataLenLabelConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(MsgDataLenLabel, msgDataLenLabelConstraints);
			}
            {
                MsgDataLen = new TextField();
                SendMessageFieldPanel.add(MsgDataLen);
				MsgDataLen.setColumns(3);
                MsgDataLen.setEditable(false);
                GridBagConstraints msgDataLenConstraints = new GridBagConstraints();
				msgDataLenConstraints.gridx = 3;
				msgDataLenConstraints.gridy = 4;
				msgDataLenConstraints.anchor = GridBagConstraints.WEST;
				msgDataLenConstraints.insets.left = 5;
                sendMessageFieldPanelLayout.setConstraints(MsgDataLen, msgDataLenConstraints);
			}
            
            // These five send-tab value fields get the shared monospaced font; the "Len" labels
            // and boxes keep the default font.
            EncryptedKeyTextField.setFont(monospacedFont);
            EncryptedPINBlockTextField.setFont(monospacedFont);
            EncryptedNewPINBlockTextField.setFont(monospacedFont);
            MACTextField.setFont(monospacedFont);
            ResultMessageDataTextField.setFont(monospacedFont);
            
            // Row 4 of SendPanel, under the reply area; it stretches across the width but not the
            // height.
            SendPanel.add(SendMessageFieldPanel);
            GridBagConstraints sendMessageFieldPanelConstraints = new GridBagConstraints();
			sendMessageFieldPanelConstraints.gridy = 4;
			sendMessageFieldPanelConstraints.weightx = 1.0;
			sendMessageFieldPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
            sendPanelLayout.setConstraints(SendMessageFieldPanel, sendMessageFieldPanelConstraints);
		}
        // Third and last tab, registered with the same name in both TabPane members.
        tmpPanel = SendPanel;
        JTabbedPane0.tabNames.addElement("SendPanel");
        JTabbedPane0.tabPanels.add("SendPanel", tmpPanel);

        // The tab pane is the first child added to this panel. With both gridx and gridy RELATIVE,
        // it lands in cell (0,0).
        add(JTabbedPane0);
        GridBagConstraints jTabbedPane0Constraints = new GridBagConstraints();
		// Weight on both axes and fill BOTH give the tab pane all of this panel's extra space,
		// while the button bar below keeps its preferred height.
		jTabbedPane0Constraints.weightx = 1.0;
		jTabbedPane0Constraints.weighty = 1.0;
		jTabbedPane0Constraints.fill = GridBagConstraints.BOTH;
        panelLayout.setConstraints(JTabbedPane0, jTabbedPane0Constraints);
        {
            ButtonPanel = new Panel();
            // No button has weight or fill, so the button grid keeps its preferred size and is
            // centered within ButtonPanel as that panel stretches.
            GridBagLayout buttonPanelLayout = new GridBagLayout();
            ButtonPanel.setLayout(buttonPanelLayout);
            {
                // Row 0 buttons set only gridx. With every column empty so far, RELATIVE gridy
                // places all four in row 0.
                SetRSAKeyButton = new Button();
                SetRSAKeyButton.setLabel("Set RSA Key");
                ButtonPanel.add(SetRSAKeyButton);
                GridBagConstraints setRSAKeyButtonConstraints = new GridBagConstraints();
				setRSAKeyButtonConstraints.gridx = 0;
				setRSAKeyButtonConstraints.insets.top = 5;
				setRSAKeyButtonConstraints.insets.bottom = 5;
                buttonPanelLayout.setConstraints(SetRSAKeyButton, setRSAKeyButtonConstraints);
			}
            
            {
                GenPINMessageButton = new Button();
                GenPINMessageButton.setLabel("Gen PIN block");
                ButtonPanel.add(GenPINMessageButton);
                GridBagConstraints genPINMessageButtonConstraints = new GridBagConstraints();
				genPINMessageButtonConstraints.gridx = 1;
				genPINMessageButtonConstraints.insets.top = 5;
				genPINMessageButtonConstraints.insets.bottom = 5;
                buttonPanelLayout.setConstraints(GenPINMessageButton, genPINMessageButtonConstraints);
			}
            {
                GenNewPINMessageButton = new Button();
                GenNewPINMessageButton.setLabel("New PIN block");
                ButtonPanel.add(GenNewPINMessageButton);
                GridBagConstraints genNewPINMessageButtonConstraints = new GridBagConstraints();
				genNewPINMessageButtonConstraints.gridx = 2;
				genNewPINMessageButtonConstraints.insets.top = 5;
				genNewPINMessageButtonConstraints.insets.bottom = 5;
                buttonPanelLayout.setConstraints(GenNewPINMessageButton, genNewPINMessageButtonConstraints);
			}
            {
                VerifySignatureButton = new Button();
                VerifySignatureButton.setLabel("Ver RSA Sign.");
                ButtonPanel.add(VerifySignatureButton);
                GridBagConstraints verifySignatureButtonConstraints = new GridBagConstraints();
				verifySignatureButtonConstraints.gridx = 3;
				verifySignatureButtonConstraints.insets.top = 5;
				verifySignatureButtonConstraints.insets.bottom = 5;
                buttonPanelLayout.setConstraints(VerifySignatureButton, verifySignatureButtonConstraints);
			}

            // -- row 2 --
            {
                // Row 1 of the button grid, using the same columns 0 to 3 as row 0.
                GenMACButton = new Button();
                GenMACButton.setLabel("Gen MAC");
                ButtonPanel.add(GenMACButton);
                GridBagConstraints genMACButtonConstraints = new GridBagConstraints();
				genMACButtonConstraints.gridx = 0;
				genMACButtonConstraints.gridy = 1;
				genMACButtonConstraints.insets.top = 5;
				genMACButtonConstraints.insets.bottom = 5;
                buttonPanelLayout.setConstraints(GenMACButton, genMACButtonConstraints);
            }
            {
                GenANPINMessageButton = new Button();
                GenANPINMessageButton.setLabel("Gen AN-PIN block");
                ButtonPanel.add(GenANPINMessageButton);
				// Both AN-PIN buttons start disabled, so they ignore clicks until some code calls
				// setEnabled(true).
				GenANPINMessageButton.setEnabled(false);
                GridBagConstraints genANPINMessageButtonConstraints = new GridBagConstraints();
				genANPINMessageButtonConstraints.gridx = 1;
				genANPINMessageButtonConstraints.gridy = 1;
				genANPINMessageButtonConstraints.insets.top = 5;
				genANPINMessageButtonConstraints.insets.bottom = 5;
                buttonPanelLayout.setConstraints(GenANPINMessageButton, genANPINMessageButtonConstraints);
            }
            {
                GenNewANPINMessageButton = new Button();
                GenNewANPINMessageButton.setLabel("New AN-PIN block");
                ButtonPanel.add(GenNewANPINMessageButton);
				GenNewANPINMessageButton.setEnabled(false);
                GridBagConstraints genNewANPINMessageButtonConstraints = new GridBagConstraints();
				genNewANPINMessageButtonConstraints.gridx = 2;
				genNewANPINMessageButtonConstraints.gridy = 1;
				genNewANPINMessageButtonConstraints.insets.top = 5;
				genNewANPINMessageButtonConstraints.insets.bottom = 5;
                buttonPanelLayout.setConstraints(GenNewANPINMessageButton, genNewANPINMessageButtonConstraints);
            }
            {
                GenHashButton = new Button();
                GenHashButton.setLabel("SHA1/MD5");
                ButtonPanel.add(GenHashButton);
                GridBagConstraints genHashButtonConstraints = new GridBagConstraints();
				genHashButtonConstraints.gridx = 3;
				genHashButtonConstraints.gridy = 1;
				genHashButtonConstraints.insets.top = 5;
				genHashButtonConstraints.insets.bottom = 5;
                buttonPanelLayout.setConstraints(GenHashButton, genHashButtonConstraints);
            }

            // -- row 3 --
            {
                // Clear and Exit use row 3. Row 2 holds nothing and takes no height, so they
                // appear directly under row 1, in columns 1 and 2 between the outer buttons of the
                // rows above.
                ClearResultsButton = new Button();
                ClearResultsButton.setLabel("Clear Results");
                ButtonPanel.add(ClearResultsButton);
                GridBagConstraints clearResultsButtonConstraints = new GridBagConstraints();
				clearResultsButtonConstraints.gridx = 1;
				clearResultsButtonConstraints.gridy = 3;
				clearResultsButtonConstraints.insets.top = 5;
				clearResultsButtonConstraints.insets.bottom = 5;
                buttonPanelLayout.setConstraints(ClearResultsButton, clearResultsButtonConstraints);
			}
            {
                ExitButton = new Button();
                ExitButton.setLabel("Exit");
                ButtonPanel.add(ExitButton);
                GridBagConstraints exitButtonConstraints = new GridBagConstraints();
				exitButtonConstraints.gridx = 2;
				exitButtonConstraints.gridy = 3;
				exitButtonConstraints.insets.top = 5;
				exitButtonConstraints.insets.bottom = 5;
                buttonPanelLayout.setConstraints(ExitButton, exitButtonConstraints);
            }
        
        }
        // Row 1 of this panel; gridx RELATIVE resolves to column 0 because nothing else is in that
        // row.
        add(ButtonPanel);
        GridBagConstraints buttonPanelConstraints = new GridBagConstraints();
		buttonPanelConstraints.gridy = 1;
		buttonPanelConstraints.weightx = 1.0;
		buttonPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		// A 10-pixel gap separates the buttons from the tab pane above.
		buttonPanelConstraints.insets.top = 10;
        panelLayout.setConstraints(ButtonPanel, buttonPanelConstraints);
	}
}
