/*
 * Shows the details of an IPO application passed in as an IPODetailTransactionModel launch
 * argument. The user can optionally give a contact phone, an email and a notification language,
 * and the application is submitted through IPOController. onCreate fills the price, quantity,
 * total, fee and subtotal labels from the model once. The confirm click writes the contact fields
 * back into that same model before calling the controller. Results come back through the IPOView
 * callbacks, and setConfirmOrCancel is the only one with a body here: it copies result data into
 * the model, launches the next screen with it and closes this one.
 */
package ttl.android.winvest.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlEditText;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.mvc.controller.market.IPOController;
import ttl.android.winvest.mvc.view.market.IPOView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.IPODetailTransactionModel;
import ttl.android.winvest.ui.adapter.LanguageFling;
import ttl.android.winvest.ui.adapter.LanguageFlingAdapter;
import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;

public class IpoApplication extends ttlActivity implements IPOView ,
															View.OnClickListener,CompoundButton.OnCheckedChangeListener,OnWheelHorizontalChangedListener {

	/**
	 * Built in the constructor with this activity as its IPOView, so submission results are
	 * delivered back to the callbacks below.
	 */
	private IPOController controller;
	
	private ttlTextView serviceBankValue;
	
	private ttlTextView offerQtyValue;
	
	private ttlTextView offerPriceValue;
	
	private ttlTextView offerTotalValue;
	
	private ttlTextView offerTotal1Value;
	
	private ttlTextView offerTotalLabel;
	
	private ttlTextView subtotalAllValue;
	
	
	private ttlEditText contactPhoneEdit;
	
	private ttlEditText emailEdit;
	
	/**
	 * Set only from the launch argument in onCreate. It stays null when that argument is missing
	 * or the cast fails, and then the confirm button does nothing.
	 */
	private IPODetailTransactionModel transactionModel;
	
	private ttlCheckBox receiveSmsCheckBox;
	
	private ttlButton confirmButton;
	
	private ttlLinearLayout contactLayout;
	private View contactLine;
	
	private ttlLinearLayout languageLayout;
	private View languageLine;
	
	private ttlWheelHorizontalControl languageWheel;
	
	public IpoApplication()
	{
		super(true);
		rootViewId = R.id.rootIPOApplicationLayout;
		controller = new IPOController(this);
	}
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.ipo_application_layout);
        
        languageWheel = (ttlWheelHorizontalControl) findViewById(R.id.ttlWheelHorizontalControlLanguage);
        languageWheel.setOnWheelHorizontalChangedListener(this);
        
        receiveSmsCheckBox = (ttlCheckBox)findViewById(R.id.ckReceive_sms);
        receiveSmsCheckBox.setOnCheckedChangeListener(this);
        
        confirmButton = (ttlButton)findViewById(R.id.btnConfirm);
        ttlButton cancelButton = (ttlButton)findViewById(R.id.btnCancel);
        
        contactLine = findViewById(R.id.linecontact);
        contactLayout = (ttlLinearLayout)findViewById(R.id.layout_contact);
        
        languageLine = findViewById(R.id.linelang);
        languageLayout = (ttlLinearLayout)findViewById(R.id.layout_lang);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        
        mainHeader = (ttlMainHeaderControl) findViewById(R.id.ipoApplicationHeader);
        mainHeader.enableHome(false);
        mainHeader.setBackLableID("ipo_application_title");
        
        contactPhoneEdit = (ttlEditText)findViewById(R.id.txtContact_phone_value);
        emailEdit = (ttlEditText)findViewById(R.id.txtEmail_value);
        
        // The order of this list fixes the wheel indices used just below: 0 is zh_CN, 1 is zh_TW
        // and 2 is en_US. Reordering it means changing those indices too.
        ArrayList<LanguageFling> list = new ArrayList<LanguageFling>();
		list.add(new LanguageFling(R.string.language_ch,Language.zh_CN));
		list.add(new LanguageFling(R.string.language_zh,Language.zh_TW));
		list.add(new LanguageFling(R.string.label_en_us,Language.en_US));
		LanguageFlingAdapter adapter = new LanguageFlingAdapter(this,list);
		languageWheel.setAdapter(adapter);
		
		// Preselects the current UI language. Any other ID, including null because
		// equalsIgnoreCase(null) is false, falls through to index 2, en_US.
		String currentLanguage = LanguageManager.getInstance().getCurrentLanguageID();
		if("zh_CN".equalsIgnoreCase(currentLanguage))
		{
			languageWheel.setCurrentItem(0);
		}
		else if("zh_TW".equalsIgnoreCase(currentLanguage))
		{
			languageWheel.setCurrentItem(1);
		}
		else
		{
			languageWheel.setCurrentItem(2);
		}
        
        offerPriceValue = (ttlTextView) findViewById(R.id.label_offer_price_value);
        offerQtyValue = (ttlTextView) findViewById(R.id.label_offer_qty_value);
        offerTotalValue = (ttlTextView) findViewById(R.id.label_offer_total_value);
        offerTotal1Value = (ttlTextView) findViewById(R.id.label_offer_total1_value);
        serviceBankValue = (ttlTextView)findViewById(R.id.label_service_bank_value);
        subtotalAllValue = (ttlTextView)findViewById(R.id.label_subtotal_all_value);
        
        offerTotalLabel = (ttlTextView)findViewById(R.id.label_offer_total);
        
        // Any exception in this block, such as a failed cast or number parse, is only printed.
        // Labels set before it keep their new text, and later ones keep the layout defaults.
        try
        {
        	transactionModel = (IPODetailTransactionModel)this.launchArgument.getArgumentValue();
        	if(transactionModel != null)
        	{
        		// amountFormat is the inherited pattern used for the override amount and the
        		// subtotal; the other amounts go through FormatManager.
        		Format formatter = new DecimalFormat(amountFormat);
        		
	        	offerPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(transactionModel.getMinPrice()) + " - " + FormatManager.PriceQtyFormatter.formatPrice(transactionModel.getMaxPrice()));
	        	offerQtyValue.setText(FormatManager.PriceQtyFormatter.formatQty(transactionModel.getOfferQty()));
	        	BigDecimal bd1 = Utils.parseBigDecimal(transactionModel.getOfferQty());
	        	// Offer total is the maximum price times the offer quantity. For example, a max
	        	// price of 10.50 and a quantity of 1000 give 10500.00 before formatting.
	        	offerTotalValue.setText(FormatManager.PriceQtyFormatter.formatPrice(new BigDecimal(transactionModel.getMaxPrice()).multiply( bd1)));
	        	
	        	BigDecimal offerTotal1 = Utils.parseBigDecimal(transactionModel.getOverrideAmount());
	        	offerTotal1Value.setText(formatter.format(offerTotal1));
	        	serviceBankValue.setText(FormatManager.PriceQtyFormatter.formatPrice(transactionModel.getHandlingFee()));
	        	// Subtotal adds the override amount to the handling fee, which is parsed back from
	        	// the text just set on serviceBankValue, so that text must be a plain decimal for
	        	// new BigDecimal. For example, 10500 plus 52.5 shows the currency ID, a space and
	        	// 10552.5 in amountFormat.
	        	subtotalAllValue.setText(transactionModel.getCurrencyID() + " " + formatter.format(offerTotal1.add(new BigDecimal(serviceBankValue.getText().toString()))));
	        	
	        	String offerTotalLabelStr = LanguageManager.getInstance().getLabel("label_offer_total");
	        	// Appends the maximum price and a closing parenthesis to the localized offer-total
	        	// label text.
	        	offerTotalLabel.setText(offerTotalLabelStr + FormatManager.PriceQtyFormatter.formatPrice(transactionModel.getMaxPrice()) + ")");
	        	
	        	mainHeader.setHeaderTitle(transactionModel.getInstrumentID() + " " + transactionModel.getInstrumentChineseName());
        	}
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        initBottomLayout();
        
        ((ttlLinearLayout)getContentView()).setBackgroundRscID("bg_ipo");
        receiveSmsCheckBox.setDrawableRscID("check_box_button_drawable_selector");
        languageWheel.getFlingGallery().setBackgroundRscID("horizontal_wheel");
        languageWheel.getLeftArrow().setBackgroundRscID("left_arrow");
        languageWheel.getRightArrow().setBackgroundRscID("right_arrow");
        cancelButton.setBackgroundRscID("button_confirm_drawable_selector");
        confirmButton.setBackgroundRscID("button_confirm_drawable_selector");
        
        ttlTextView offerPriceTitle = (ttlTextView) findViewById(R.id.label_offer_price);
		ttlTextView offerQtyTitle = (ttlTextView) findViewById(R.id.label_offer_qty);
		ttlTextView offerTotal1Title = (ttlTextView) findViewById(R.id.label_offer_subtotal1);
		ttlTextView offerTotal2Title = (ttlTextView) findViewById(R.id.label_offer_subtotal2);
		ttlTextView serviceTitle = (ttlTextView) findViewById(R.id.label_service_bank);
		ttlTextView subTotalTitle = (ttlTextView) findViewById(R.id.label_subtotal_all);

		offerPriceTitle.setTextColorRscID("sys_label_text_font_color");
		offerQtyTitle.setTextColorRscID("sys_label_text_font_color");
		offerTotal1Title.setTextColorRscID("sys_label_text_font_color");
		offerTotal2Title.setTextColorRscID("sys_label_text_font_color");
		serviceTitle.setTextColorRscID("sys_label_text_font_color");
		subTotalTitle.setTextColorRscID("sys_label_text_font_color");
		offerTotalLabel.setTextColorRscID("sys_label_text_font_color");
		
		offerPriceValue.setTextColorRscID("sys_value_text_font_color");
		offerQtyValue.setTextColorRscID("sys_value_text_font_color");
		offerTotalValue.setTextColorRscID("sys_value_text_font_color");
		offerTotal1Value.setTextColorRscID("sys_value_text_font_color");
		serviceBankValue.setTextColorRscID("sys_value_text_font_color");
		subtotalAllValue.setTextColorRscID("sys_value_text_font_color");
		
		
		ttlLinearLayout app_first_layout = (ttlLinearLayout)findViewById(R.id.ipo_app_first_LinearLayout);
		app_first_layout.onThemeChanged();
		
		ttlLinearLayout smsLayout = (ttlLinearLayout)findViewById(R.id.ipo_receive_sms_corner_LinearLayout);
		// The skin supplies a drawable name, which is resolved to a resource ID in the app
		// package. getIdentifier returns 0 for an unknown name, and setBackgroundResource(0)
		// removes the background.
		String skinLayoutId = skinEngineManager.getConstantByRscId("ipo_layout_corner");
        
		smsLayout.setBackgroundResource(winvest.getResources().getIdentifier(skinLayoutId, "drawable", winvest.getPackageName()));
		
		contactPhoneEdit.setBackgroundRscID("ipo_input_box");
		emailEdit.setBackgroundRscID("ipo_input_box");
		smsLayout.onThemeChanged();
		ttlTextView noteValueLabel = (ttlTextView) findViewById(R.id.label_note_value);
		noteValueLabel.setTextColorRscID("sys_label_text_font_color");
		noteValueLabel.onThemeChanged();
    }

	/**
	 * This and the other empty IPOView callbacks below do nothing on this screen; only
	 * setConfirmOrCancel acts on its data.
	 */
	@Override
	public void setProceedIPOs(List<IPOStockCType> ipos) {
		
	}

	@Override
	public void setSubmittedIPOStatus(List<IPOStockCType> ipoStatus) {
		
	}

	@Override
	public void setIPO_PDF(File file) {
		
	}

	/**
	 * When confirm is true, the response's error message is stored in the model and screen 100017
	 * gets the model alone. Otherwise the subscription ID and input time are stored, and screen
	 * 100018 gets both the model and the response, which are the two arguments
	 * IpoApplicationConfirm reads. Either way the activity then finishes, so Back does not return
	 * to this form.
	 */
	@Override
	public void setConfirmOrCancel(boolean confirm,ApplyForIPOResp model) {
		if(confirm)
		{
			transactionModel.setApplyIpoMessage(model.getErrorMessage());
			winvest.launchActivity(IpoApplication.this, "100017", new ActivityLaunchArgument(transactionModel));
		}
		else
		{
			transactionModel.setSubscriptionID(model.getSubScriptionID());
			transactionModel.setApplyTime(model.getInputTime());
			winvest.launchActivity(IpoApplication.this, "100018", new ActivityLaunchArgument(transactionModel,model));

		}
		IpoApplication.this.finish();
	}

	@Override
	public void setIpoOpens(List<IPOStockCType> ipoOpens) {
		
	}

	@Override
	public void setIpoListeds(List<IPOStockCType> ipoListeds) {
		
	}

	@Override
	public void setIpoStatus(List<IPOStockCType> ipoStatus) {
		
	}

	@Override
	public void setAppliedEntitlements(List<String> msg) {
		
	}

	@Override
	public void setIpoDetails(IPODetailsEnquiryResp ipoDetails) {
		
	}

	@Override
	public void onClick(View v) {
		// The base class handles every click first; the IDs below are then handled here.
		super.onClick(v);
		switch(v.getId())
		{
		case R.id.btnConfirm:
			if(null!=transactionModel)
			{
				String contactPhone = "";
				String email = "";
				// With the SMS box unchecked, empty strings are both stored and submitted, so any
				// text left in the hidden fields is ignored.
				if(receiveSmsCheckBox.isChecked())
				{
					contactPhone = Utils.trim(contactPhoneEdit.getText());
					email = Utils.trim(emailEdit.getText());
				}
				transactionModel.setEmail(email);
				// Telephone and fax both take the same contact phone value.
				transactionModel.setTel(contactPhone);
				transactionModel.setFax(contactPhone);

				// The language is always read from the wheel and submitted, even when the box is
				// unchecked and the language row is hidden.
				LanguageFling fling = (LanguageFling)languageWheel.getCurrentItem();
				Language lang = fling.getLanguage();
				
				// The offer quantity string is converted with Utils.parseLong for the request.
				controller.submitIPOApplication(transactionModel.getEntitlementID(), Utils.parseLong(transactionModel.getOfferQty()), contactPhone, email, lang);
			}
			break;
		case R.id.btnCancel:
			// Cancel leaves for screen 000007 with an empty argument and closes this form.
			winvest.launchActivity(IpoApplication.this, "000007", new ActivityLaunchArgument());
			finish();
			break;
		}
		
	}

	/**
	 * Shows the contact and language rows and their divider lines while the box is checked. GONE
	 * is used rather than INVISIBLE, so the hidden rows take no space.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int v = 0;
		if(isChecked)
			v = View.VISIBLE;
		else
			v = View.GONE;
		
		contactLine.setVisibility(v);
		languageLine.setVisibility(v);
		contactLayout.setVisibility(v);
		languageLayout.setVisibility(v);
	}

	@Override
	public void onWheelHorizontalChanged(View view, int orientation,ttlBaseFlingAdapter adapter) {
		switch(view.getId())
		{
		case R.id.ttlWheelHorizontalControlLanguage:
			((LanguageFling)languageWheel.getAdapter().getItem(orientation)).getLanguage();
			break;
		}
	}

	@Override
	public void afterLoginListener(boolean resetTimeout) {
		winvest.launchActivity(IpoApplication.this, "100025", new ActivityLaunchArgument());
		
	}

}
