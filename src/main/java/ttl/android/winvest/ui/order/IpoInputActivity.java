/*
 * Lets the user choose how many IPO shares to apply for and launches screen "100016" with the
 * choice. The instrument id from the launch argument is sent to IPOController. setIpoDetails shows
 * the offer price range, keeps the maximum price, and loads the allowed lot sizes into
 * validQuantities, overrideAmounts and the keyboard's quantity wheel. sharesWatcher reformats the
 * typed quantity and shows the subtotal of maximum price times quantity. Continue accepts only a
 * listed lot size and passes an IPODetailTransactionModel built from that quantity and
 * enquiryResp.
 */
package ttl.android.winvest.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOLotSpreadDetail;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.mvc.controller.market.IPOController;
import ttl.android.winvest.mvc.view.market.IPOView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.EnterOrderWheelQtyAdapter;
import ttl.android.winvest.ui.adapter.IPODetailTransactionModel;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;

public class IpoInputActivity extends ttlActivity implements View.OnClickListener, IPOView {

   private IPOController          controller;

   private EnterOrderWheelQtyAdapter qtyAdapter;

   private IPODetailsEnquiryResp enquiryResp;

   private ttlTextView            offerPriceValue;

   private ttlTextView            subtotalLabel;

   private ttlEnterOrderKeyBoard          keyBoard;

   /**
    * Package-private and read by the anonymous touch listener and sharesWatcher.
    */
   ttlKeyBoardEditText             sharesEditText;

   /**
    * Blocks re-entry into sharesWatcher, because the watcher calls setText itself, and that fires
    * the watcher again.
    */
   private boolean                watcherEnabled = true;

   /**
    * Stays zero until setIpoDetails parses the maximum offer price, so any subtotal before then is
    * zero.
    */
   private BigDecimal             maxOfferPrice  = BigDecimal.ZERO;

   /**
    * validQuantities holds the allowed lot sizes for the Continue check. overrideAmounts maps each
    * lot size, written without commas (for example "2000"), to its override amount.
    */
   private ArrayList<Long>        validQuantities = new ArrayList<Long>();
   private HashMap<String, String> overrideAmounts = new HashMap<String, String>();

   public IpoInputActivity() {
      super(true);
      rootViewId = R.id.rootIPOInputLayout;
      controller = new IPOController(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.ipo_input_layout);

      mainHeader = (ttlMainHeaderControl) findViewById(R.id.ipoHeader);
      mainHeader.enableHome(false);
      mainHeader.setBackLableID("ipo_prospectus_title");

      ttlButton btnCancel = (ttlButton) findViewById(R.id.btnCancel);
      btnCancel.setOnClickListener(this);
      ttlButton btnContinue = (ttlButton) findViewById(R.id.btnContinue);
      btnContinue.setOnClickListener(this);

      offerPriceValue = (ttlTextView) findViewById(R.id.label_offer_price_value);	  
      sharesEditText = (ttlKeyBoardEditText) findViewById(R.id.txtSharesAppliedfor);
      keyBoard = (ttlEnterOrderKeyBoard) findViewById(R.id.ttlEnterOrderKeyBoard1);
      // The input type is set to TYPE_NULL during the default touch handling, so the touch places
      // the cursor without bringing up the system soft keyboard; the custom keyBoard is used
      // instead, and returning true stops other touch handling.
      sharesEditText.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View v, MotionEvent event) {
            int inType = sharesEditText.getInputType();
            sharesEditText.setInputType(InputType.TYPE_NULL);
            sharesEditText.onTouchEvent(event); // call default handler
            sharesEditText.setInputType(inType); // restore input type
            return true; // consume touch event
         }
      });
      
      subtotalLabel = (ttlTextView) findViewById(R.id.label_subtotal_value);
      sharesEditText.addTextChangedListener(sharesWatcher);
      
      // Puts the keyboard in quantity mode and links its wheel to the edit text under the
      // adapter's class name.
      keyBoard.setQtyMode(true);
      sharesEditText.setKeyBoardWheelUpdate(true);
      keyBoard.addKeyBoardListener(EnterOrderWheelQtyAdapter.class.getName(),sharesEditText);

      // skin resource	  
      initSkinResources();	  
	  
      initBottomLayout();

      String instrumentID = (String) launchArgument.getArgumentValue();
      // With no instrument id, no details are requested and the wheel and valid quantities stay
      // empty.
      if (!Utils.isNullOrEmpty(instrumentID)) {
         controller.getIpoDetails(instrumentID);
      }
   }

   private void initSkinResources() {
      ttlLinearLayout rootLayout = (ttlLinearLayout) getContentView();
      rootLayout.setBackgroundRscID("bg_ipo");

      ttlButton btnCancel = (ttlButton) findViewById(R.id.btnCancel);
      btnCancel.setBackgroundRscID("button_confirm_drawable_selector");
      ttlButton btnContinue = (ttlButton) findViewById(R.id.btnContinue);
      btnContinue.setBackgroundRscID("button_confirm_drawable_selector");

      //labels
      ttlTextView labelOfferPrice = (ttlTextView) findViewById(R.id.label_offer_price);
      ttlTextView labelRemark = (ttlTextView) findViewById(R.id.label_remark);
      labelOfferPrice.setTextColorRscID("sys_label_text_font_color");
      labelRemark.setTextColorRscID("sys_label_text_font_color");
     
      offerPriceValue.setTextColorRscID("sys_value_text_font_color");
      ttlTextView labelRemarkValue = (ttlTextView) findViewById(R.id.label_remark_value);
      labelRemarkValue.setTextColorRscID("sys_value_text_font_color");

      ttlLinearLayout llay1 = (ttlLinearLayout) findViewById(R.id.ipo_input_first_LinearLayout);
      llay1.onThemeChanged();

      ttlLinearLayout llay3 = (ttlLinearLayout) findViewById(R.id.ipo_input_corner_LinearLayout);
      String bkDrawble3 = skinEngineManager.getConstantByRscId("ipo_layout_corner");
      llay3.setBackgroundResource(winvest.getResources().getIdentifier(bkDrawble3, "drawable", winvest.getPackageName()));
      llay3.onThemeChanged();
 
      sharesEditText.setBackgroundRscID("ipo_input_box");
      sharesEditText.onThemeChanged();
   }
   
   private void populateLotSpreads(List<IPOLotSpreadDetail> lotSpreads) {
      // Each lot spread's applied quantity is parsed as int for the wheel and as long for
      // validQuantities. Both collections are appended to and never cleared, while the wheel
      // adapter is rebuilt on each call.
      ArrayList<Integer> qtyList = new ArrayList<Integer>();
      
      if (lotSpreads != null) {
         for (IPOLotSpreadDetail detail : lotSpreads) {
            int qty = Utils.parseInt(detail.getAppliedQty());
            qtyList.add(qty);
            
            validQuantities.add(Utils.parseLong(detail.getAppliedQty()));
            overrideAmounts.put(String.valueOf(qty), detail.getOverrideAmount());
         }
      }
      
      qtyAdapter = new EnterOrderWheelQtyAdapter(this, qtyList);
      // The wheel shows 10000 as "10,000".
      qtyAdapter.setItemContentFormat("###,###"); // format with comma with no decimal places
      
      keyBoard.setKeyBoardWheelViewAdapter(qtyAdapter);
   }
   
   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.btnCancel:
            // The current screen is finished after launching "000007".
            winvest.launchActivity(this, "000007", new ActivityLaunchArgument());
            finish();
            break;
   
         case R.id.btnContinue:
            // Commas are removed, so "10,000" becomes "10000", the form used for validQuantities
            // and for the keys of overrideAmounts.
            String customValue = Utils.replaceNumComma(sharesEditText.getText().toString());

            if (Utils.isNullOrEmpty(customValue)) {
               AlertMessageManager alert = new AlertMessageManager(this);
               alert.show("ipo_input_shares_001");
               return;
            }
            
            // A quantity that is not a lot size from the details shows alert
            // "ipo_input_shares_002" and stops.
            if (!validQuantities.contains(Utils.parseLong(customValue))) {
               AlertMessageManager alert = new AlertMessageManager(this);
               alert.show("ipo_input_shares_002");
               return;
            }
               
            String overrideAmount = overrideAmounts.get(customValue);

            // Nothing is launched if the details never arrived.
            if (enquiryResp != null) {	
               IPODetailTransactionModel data = new IPODetailTransactionModel();
               data.setOverrideAmount(overrideAmount);
               data.setMinPrice(enquiryResp.getMinOfferPrice());
               data.setMaxPrice(enquiryResp.getMaxOfferPrice());

               data.setOfferQty(customValue);
               data.setInstrumentID(enquiryResp.getInstrumentID());

               String instrumentName = enquiryResp.getInstrumentName(preferenceManager.getLanguage());
               // The name in the current language is stored through setInstrumentChineseName,
               // whatever that language is.
               data.setInstrumentChineseName(instrumentName);
               data.setEntitlementID(enquiryResp.getEntitlementID());
               data.setCurrencyID(enquiryResp.getCurrencyID());
               data.setHandlingFee(enquiryResp.getHandlingFee());

               winvest.launchActivity(this, "100016", new ActivityLaunchArgument(data));
            }
            break;
      }
   }
   
   /** Listening shares applied for text changed event. **/
   TextWatcher sharesWatcher = new TextWatcher() {
      @Override
      public final void afterTextChanged(Editable s) {
         // Empty text shows "-" as the subtotal. Otherwise the subtotal is the maximum price times
         // the typed quantity; for example, 4.20 × 2000 gives 8400. The quantity is then rewritten
         // with grouping commas.
         if (!Utils.isNullOrEmpty(sharesEditText.getText())) {
            if (watcherEnabled) {
               // Cleared before setText, so the nested callback that setText fires skips this
               // block.
               watcherEnabled = false;
               BigDecimal quantity = Utils.parseBigDecimal(sharesEditText.getText().toString(), false);
               BigDecimal price = maxOfferPrice; 
               BigDecimal subtotal = price.multiply(quantity);               
               subtotalLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(subtotal));
   
               String customValue = Utils.trim(sharesEditText.getText());
               sharesEditText.setText(FormatManager.PriceQtyFormatter.formatQty(customValue));
               // setText resets the cursor, so it is moved back to the end of the reformatted
               // text.
               sharesEditText.setSelection(Utils.trim(sharesEditText.getText()).length());
            }
   
            // Re-enabled after each pass, including the nested one, so the next user edit is
            // handled.
            watcherEnabled = true;
         } else {
            subtotalLabel.setText("-");
         }    
      }

      @Override
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public final void onTextChanged(CharSequence s, int start, int before, int count) {
      }
   };
   
   @Override
   public void setProceedIPOs(List<IPOStockCType> list) {
   }

@Override
public void setIpoDetails(IPODetailsEnquiryResp resp) {
	enquiryResp = resp;
	if(enquiryResp!=null){
		
	    // Kept for the subtotal that sharesWatcher computes.
	    maxOfferPrice = Utils.parseBigDecimal(enquiryResp.getMaxOfferPrice());
        offerPriceValue = (ttlTextView) findViewById(R.id.label_offer_price_value);
		offerPriceValue.setText(enquiryResp.getCurrencyID()
				+ " " + FormatManager.PriceQtyFormatter.formatPrice(enquiryResp.getMinOfferPrice())
				+ " - " +FormatManager.PriceQtyFormatter.formatPrice(enquiryResp.getMaxOfferPrice()));
		
		
		//get header title name base on language
        String instrumentName = enquiryResp.getInstrumentName(preferenceManager.getLanguage());
		mainHeader.setHeaderTitle(enquiryResp.getInstrumentID() + " " + instrumentName);

		// Loads the allowed lot sizes only after the price range and header are shown.
		populateLotSpreads(enquiryResp.getLotSpreadDetails());
	}
}

/**
 * These IPOView callbacks have no use on this screen and do nothing.
 */
@Override
public void setIPO_PDF(File file) {
	 
}

@Override
public void setIpoListeds(List<IPOStockCType> list) {
	
}

@Override
public void setIpoOpens(List<IPOStockCType> list) {
	
}

@Override
public void setIpoStatus(List<IPOStockCType> list) {
	
}

@Override
public void setSubmittedIPOStatus(List<IPOStockCType> list) {
	
}

@Override
public void setConfirmOrCancel(boolean isConfirm, ApplyForIPOResp resp) {
	
}

@Override
public void setAppliedEntitlements(List<String> entitlements) {
	
}

}
