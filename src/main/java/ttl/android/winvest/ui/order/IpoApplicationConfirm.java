/*
 * Shows the outcome of an IPO application. It displays the input time and subscription ID from the
 * ApplyForIPOResp second launch argument, the company's hotline and fax, and a header built from
 * the response's instrument ID and name. Both launch arguments must be present for any value to be
 * filled in. The single button leaves for screen 000007 and closes this activity.
 */
package ttl.android.winvest.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.CompanyInfo;
import ttl.android.winvest.ui.adapter.IPODetailTransactionModel;

/**
 * Does not itself declare View.OnClickListener; setOnClickListener(this) and the onClick override
 * rely on what ttlActivity provides.
 */
public class IpoApplicationConfirm extends ttlActivity  {
	
	private ttlButton confirmButton;
	
	public IpoApplicationConfirm()
	{
		super(true);
		rootViewId = R.id.rootIPOApplicationConfirmLayout;
	}
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.ipo_application_confirm_layout);
        
        confirmButton = (ttlButton)findViewById(R.id.btnConfirm);
        
        confirmButton.setOnClickListener(this);
        
        mainHeader = (ttlMainHeaderControl) findViewById(R.id.ipocancelHeader);
        mainHeader.enableHome(false);
        mainHeader.setBackLableID("ipo_confirm_title");
        
        try
        {
        	IPODetailTransactionModel transactionModel = (IPODetailTransactionModel)this.launchArgument.getArgumentValue();
        	// The response travels as the second argument, next to the model in the first;
        	// IpoApplication passes them in this order.
        	ApplyForIPOResp ipoResp = (ApplyForIPOResp) this.launchArgument.getArgumentValue2();
        	// If either is null, no values are filled in and the labels keep their layout
        	// defaults. Exceptions such as a failed cast are only printed.
        	if(transactionModel != null && ipoResp != null)
        	{
        		ttlTextView dateValue = (ttlTextView) findViewById(R.id.label_date_value);
        		TextView hotlineValue = (ttlTextView) findViewById(R.id.label_hotline_value);
        		ttlTextView refNoValue = (ttlTextView) findViewById(R.id.label_ipo_application_reference_no_value);
        		ttlTextView faxValue = (ttlTextView) findViewById(R.id.label_fax_value);
        		
        		String date = ipoResp.getInputTime();
        		// The subscription ID is shown as the application reference number.
        		String refNo = ipoResp.getSubScriptionID();
        		
        		dateValue.setText(date);
        		CompanyInfo companyInfo = Winvest.getInstance().getCompanyInfo();
        		faxValue.setText(companyInfo.getFax());
        		hotlineValue.setText(companyInfo.getHotline());
        		refNoValue.setText(refNo);
        		
        		// The instrument name comes from the response, in the language stored in
        		// preferenceManager, not from the model.
        		mainHeader.setHeaderTitle(ipoResp.getInstrumentID() + " " + ipoResp.getInstrumentName(preferenceManager.getLanguage()));
        		
        		
        		dateValue.setTextColorRscID("sys_value_text_font_color");
        		refNoValue.setTextColorRscID("sys_value_text_font_color");

        		faxValue.setTextColorRscID("sys_value_text_font_color");
        	}
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        
        
        // The theme settings below run even when the arguments were missing.
        initBottomLayout();
        

        ((ttlLinearLayout)getContentView()).setBackgroundRscID("bg_ipo");
        
        ttlTextView complete_note = (ttlTextView) findViewById(R.id.label_ipo_complete_note);
        ttlTextView complete_note2 = (ttlTextView) findViewById(R.id.label_ipo_complete_note2);
        
        complete_note.setTextColorRscID("sys_label_text_font_color");
        complete_note2.setTextColorRscID("sys_label_text_font_color");
        
        ttlTextView dateLabel = (ttlTextView) findViewById(R.id.label_date);
        ttlTextView refNoLabel = (ttlTextView) findViewById(R.id.label_ipo_application_reference_no);
        ttlTextView hotlineLabel = (ttlTextView) findViewById(R.id.label_hotline);
        ttlTextView faxLabel = (ttlTextView) findViewById(R.id.label_fax);
        ttlTextView emailLabel = (ttlTextView) findViewById(R.id.label_email);
        
        dateLabel.setTextColorRscID("sys_label_text_font_color");
        refNoLabel.setTextColorRscID("sys_label_text_font_color");
        hotlineLabel.setTextColorRscID("sys_label_text_font_color");
        faxLabel.setTextColorRscID("sys_label_text_font_color");
        emailLabel.setTextColorRscID("sys_label_text_font_color");
        
        confirmButton.setBackgroundRscID("button_confirm_drawable_selector");
        
        
    }

	@Override
	public void onClick(View v) {
		
		switch(v.getId())
		{
		case R.id.btnConfirm:
			winvest.launchActivity(IpoApplicationConfirm.this, "000007", new ActivityLaunchArgument());
			finish();
			break;
		}
		
	}
}
