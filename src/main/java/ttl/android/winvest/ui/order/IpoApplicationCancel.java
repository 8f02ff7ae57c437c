/*
 * Shows the message held in the applyIpoMessage field of the IPODetailTransactionModel launch
 * argument, next to the company's hotline and fax numbers. The header is built from the model's
 * instrument ID and Chinese name. onCreate fills and themes the labels once, and the single button
 * leaves for screen 000007 and closes this activity.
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
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.CompanyInfo;
import ttl.android.winvest.ui.adapter.IPODetailTransactionModel;

public class IpoApplicationCancel extends ttlActivity implements View.OnClickListener {
	
	private ttlButton cancelButton;
	
	private IPODetailTransactionModel transactionModel;
	
	public IpoApplicationCancel()
	{
		super(true);
		rootViewId = R.id.rootIPOApplicationCancelLayout;
	}
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.ipo_application_cancel_layout);
        
        cancelButton = (ttlButton)findViewById(R.id.btnCancel);
        
        cancelButton.setOnClickListener(this);
        
        mainHeader = (ttlMainHeaderControl) findViewById(R.id.ipocancelHeader);
        mainHeader.enableHome(false);
        mainHeader.setBackLableID("ipo_confirm_title");
        
        try
        {
        	// If the argument is missing, the values keep their layout defaults. A wrong type or a
        	// null company info throws, and the exception is only printed.
        	transactionModel = (IPODetailTransactionModel)this.launchArgument.getArgumentValue();
        	if(transactionModel != null)
        	{
        		// The view held in noteValue is the hotline value label and receives the hotline;
        		// hotlineValue is the cancel-note label and receives the stored message.
        		TextView noteValue = (ttlTextView) findViewById(R.id.label_hotline_value);
        		ttlTextView hotlineValue = (ttlTextView) findViewById(R.id.label_ipo_cancel_note);
        		
        		ttlTextView faxValue = (ttlTextView) findViewById(R.id.label_fax_value);
        		
        		hotlineValue.setText(transactionModel.getApplyIpoMessage());
        		
        		CompanyInfo companyInfo = Winvest.getInstance().getCompanyInfo();
        		faxValue.setText(companyInfo.getFax());
        		noteValue.setText(companyInfo.getHotline());
        		
        		mainHeader.setHeaderTitle(transactionModel.getInstrumentID() + " " + transactionModel.getInstrumentChineseName());
        		
        		hotlineValue.setTextColorRscID("sys_label_text_font_color");

        		faxValue.setTextColorRscID("sys_value_text_font_color");
        	}
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        // The theme settings below run even when the model was missing.
        initBottomLayout();
        

        ((ttlLinearLayout)getContentView()).setBackgroundRscID("bg_ipo");

        ttlTextView complete_note2 = (ttlTextView) findViewById(R.id.label_ipo_complete_note2);
        
        complete_note2.setTextColorRscID("sys_label_text_font_color");
        
        ttlTextView hotlineLabel = (ttlTextView) findViewById(R.id.label_hotline);
        ttlTextView faxLabel = (ttlTextView) findViewById(R.id.label_fax);
        ttlTextView emailLabel = (ttlTextView) findViewById(R.id.label_email);
        
        hotlineLabel.setTextColorRscID("sys_label_text_font_color");
        faxLabel.setTextColorRscID("sys_label_text_font_color");
        emailLabel.setTextColorRscID("sys_label_text_font_color");
        
        cancelButton.setBackgroundRscID("button_confirm_drawable_selector");
        
        
    }

	@Override
	public void onClick(View v) {
		
		switch(v.getId())
		{
		case R.id.btnCancel:
			winvest.launchActivity(IpoApplicationCancel.this, "000007", new ActivityLaunchArgument());
			finish();
			break;
		}
		
	}
}
