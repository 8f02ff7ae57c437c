/*
 * Shows an IPO's offer details and lets the user download its prospectus, open its website or
 * continue to the application. The instrument id from the launch argument is sent to IPOController
 * in onCreate and again after login. The IPODetailsEnquiryResp handed to setIpoDetails fills the
 * value labels and is kept in enquiryResp, which onClick needs before it reacts to any tap. A
 * prospectus tap starts ProspectusDownloadTask, which streams the file on a worker thread, feeds
 * percent done to the progress bar and updates the label when it ends. The other IPOView callbacks
 * are left empty here.
 */
package ttl.android.winvest.ui.order;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.mvc.controller.market.IPOController;
import ttl.android.winvest.mvc.view.market.IPOView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;

public class IpoContiueActivity extends ttlActivity implements View.OnClickListener, IPOView {

   /**
    * Hidden when a download starts, so the progress bar takes its place in the download row.
    */
   private ttlImageView     moreImage;

   private IPOController    controller;

   /**
    * Determinate bar on a 0 to 100 scale, matching the percent values that onProgressUpdate passes
    * in.
    */
   private ProgressBar      downloadProgress;

   private ttlTextView      downloadLabel;

   /**
    * Set true on the first prospectus tap and never cleared in this class, so every later tap on
    * the download row launches screen "100022" instead of starting a second download.
    */
   private boolean          downloading    = false;

   /**
    * Null until setIpoDetails receives a response; while it is null, onClick ignores the download
    * row, the website row and the continue button.
    */
   private IPODetailsEnquiryResp enquiryResp;

   /**
    * The six value labels are looked up in initSkinResources and written by setIpoDetails.
    */
   private ttlTextView      offerSharesValue;

   private ttlTextView      publicOfferSharesValue;

   private ttlTextView      offerPriceValue;

   private ttlTextView      ipoClosingDateValue;

   private ttlTextView      applicationClosingDateValue;

   private ttlTextView      listingDateValue;

   public IpoContiueActivity() {
      // rootViewId is set here, before onCreate runs, and the controller is given this activity as
      // its IPOView.
      super(true);
      rootViewId = R.id.rootIPOContunueLayout;
      controller = new IPOController(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.ipo_continue_layout);

      ttlButton btnContinue = (ttlButton) findViewById(R.id.btnContinue);
      btnContinue.setOnClickListener(this);

      mainHeader = (ttlMainHeaderControl) findViewById(R.id.ipoHeader);
      mainHeader.enableHome(false);
      mainHeader.setBackLableID("ipo_title");

      moreImage = (ttlImageView) findViewById(R.id.imgMore);

      downloadProgress = (ProgressBar) findViewById(R.id.downloadpg);
      // Starts at 0 of 100 so the bar reads as a percentage once the download begins.
      downloadProgress.setIndeterminate(false);
      downloadProgress.setMax(100);
      downloadProgress.setProgress(0);

      downloadLabel = (ttlTextView) findViewById(R.id.label_download);
      String tapToDownload = languageManager.getLabel("label_tap_to_download");
      downloadLabel.setText(tapToDownload);

      ttlLinearLayout downloadProspectusLayout = (ttlLinearLayout) findViewById(R.id.prospectus_download_layout);
      ttlLinearLayout prospectusWebsiteLayout = (ttlLinearLayout) findViewById(R.id.prospectus_website_layout);

      downloadProspectusLayout.setOnClickListener(this);
      prospectusWebsiteLayout.setOnClickListener(this);

      // The launch argument is cast to the instrument id; when it is null or empty no request is
      // made, enquiryResp stays null and taps do nothing.
      String instrumentID = (String) launchArgument.getArgumentValue();
      if (!Utils.isNullOrEmpty(instrumentID)) {
         controller.getIpoDetails(instrumentID);
      }

      initBottomLayout();

      //skin resource
      initSkinResources();
   }

   private void initSkinResources() {
      // Applies skin resource ids: captions take the label colour, the six value fields the value
      // colour, and two layouts get onThemeChanged so their skin is redrawn.
      ttlLinearLayout rootLayout = (ttlLinearLayout) getContentView();
      rootLayout.setBackgroundRscID("bg_ipo");

      moreImage.setBackgroundRscID("button_allow_drawable_selector");

      ttlImageView imgMap = (ttlImageView) findViewById(R.id.img_map);
      imgMap.setBackgroundRscID("button_allow_drawable_selector");

      ttlButton btnContinue = (ttlButton) findViewById(R.id.btnContinue);
      btnContinue.setBackgroundRscID("button_confirm_drawable_selector");

      //labels
      ttlTextView labelOfferShares = (ttlTextView) findViewById(R.id.label_offer_shares);
      ttlTextView labelPublicOfferShares = (ttlTextView) findViewById(R.id.label_public_offer_shares);
      ttlTextView labelOfferPrice = (ttlTextView) findViewById(R.id.label_offer_price);
      ttlTextView labelIPOClosingDate = (ttlTextView) findViewById(R.id.label_ipo_closing_date);
      ttlTextView labelApplicationClosingDate = (ttlTextView) findViewById(R.id.label_application_closing_date);
      ttlTextView labelListingDate = (ttlTextView) findViewById(R.id.label_listing_date);
      labelOfferShares.setTextColorRscID("sys_label_text_font_color");
      labelPublicOfferShares.setTextColorRscID("sys_label_text_font_color");
      labelOfferPrice.setTextColorRscID("sys_label_text_font_color");
      labelIPOClosingDate.setTextColorRscID("sys_label_text_font_color");
      labelApplicationClosingDate.setTextColorRscID("sys_label_text_font_color");
      labelListingDate.setTextColorRscID("sys_label_text_font_color");

      offerSharesValue = (ttlTextView) findViewById(R.id.label_offer_shares_value);
      publicOfferSharesValue = (ttlTextView) findViewById(R.id.label_public_offer_shares_value);
      offerPriceValue = (ttlTextView) findViewById(R.id.label_offer_price_value);
      ipoClosingDateValue = (ttlTextView) findViewById(R.id.label_ipo_closing_date_value);
      applicationClosingDateValue = (ttlTextView) findViewById(R.id.label_application_closing_date_value);
      listingDateValue = (ttlTextView) findViewById(R.id.label_listing_date_value);
      offerSharesValue.setTextColorRscID("sys_value_text_font_color");
      publicOfferSharesValue.setTextColorRscID("sys_value_text_font_color");
      offerPriceValue.setTextColorRscID("sys_value_text_font_color");
      ipoClosingDateValue.setTextColorRscID("sys_value_text_font_color");
      applicationClosingDateValue.setTextColorRscID("sys_value_text_font_color");
      listingDateValue.setTextColorRscID("sys_value_text_font_color");

      ttlLinearLayout llay1 = (ttlLinearLayout) findViewById(R.id.ipo_continue_LinearLayout);
      llay1.onThemeChanged();

      ttlLinearLayout llay2 = (ttlLinearLayout) findViewById(R.id.download_LinearLayout);
      String bkDrawble2 = skinEngineManager.getConstantByRscId("ipo_layout_corner");
      // The skin constant names a drawable, resolved to its id by name at runtime; getIdentifier
      // gives 0 when no drawable has that name.
      llay2.setBackgroundResource(winvest.getResources().getIdentifier(bkDrawble2, "drawable", winvest.getPackageName()));
      llay2.onThemeChanged();

      ttlTextView labelNoteDetails = (ttlTextView) findViewById(R.id.label_note_details_value);
      labelNoteDetails.setTextColorRscID("sys_label_text_font_color");

      labelNoteDetails.onThemeChanged();
   }

   @Override
   public void onClick(View v) {
      super.onClick(v);
      // Every case below reads enquiryResp, so the whole switch is skipped until the details have
      // arrived.
      if (enquiryResp != null) {
         switch (v.getId()) {
            case R.id.prospectus_download_layout:
               // Only the first tap starts a download; the label and progress bar switch to the
               // in-progress state before the task runs.
               if (!downloading) {
                  // start show download in progress on label
                  String downloadInProgress = languageManager.getLabel("label_downloading");
                  downloadLabel.setText(downloadInProgress);
                  downloadProgress.setVisibility(View.VISIBLE);
                  moreImage.setVisibility(View.GONE);

                  ProspectusDownloadTask task = new ProspectusDownloadTask(); // download the prospectus file from the server

                  String downloadLink = "";
                  if (enquiryResp != null) {
                     WinvestPreferenceManager pm = WinvestPreferenceManager.getInstance();
                     // The zh_CN language picks the Chinese prospectus link; any other language
                     // uses the default one.
                     downloadLink = Language.zh_CN.equals(pm.getLanguage()) ? enquiryResp.getChineseProspectus()
                              : enquiryResp.getProspectus();
                  }

                  // The single-element array becomes params in doInBackground, and downloadFile
                  // reads the link from params[0]. The flag is set right after execute, while the
                  // task may still be running.
                  task.execute(new String[] { downloadLink });
                  downloading = true;
               } else { // download already started
                  winvest.launchActivity(this, "100022", new ActivityLaunchArgument(enquiryResp));
               }

               break;
            case R.id.prospectus_website_layout:
               // The website screen "100021" is launched only when the response has a non-empty
               // URL; otherwise a toast is shown.
               if (!Utils.isNullOrEmpty(enquiryResp.getWebSite())) {
                  winvest.launchActivity(this, "100021",
                           new ActivityLaunchArgument(enquiryResp.getWebSite()));
               } else {
                  Toast toast = Toast.makeText(this, "Web site URL is null", 100);
                  toast.show();
               }
               break;
            case R.id.btnContinue:
               // The continue button passes the entitlement id, not the whole response, to screen
               // "100023".
               winvest.launchActivity(this, "100023", new ActivityLaunchArgument(
                     enquiryResp.getEntitlementID()));
               break;
         }
      }
   }

   /**
    * Downloads the prospectus file and shows the progress.
    */
   final class ProspectusDownloadTask extends AsyncTask {

      @Override
      protected final Object doInBackground(Object[] params) {
         return downloadFile((String[]) params);
      }

      @Override
      protected final void onPostExecute(Object result) {
         // Runs on the UI thread whenever the task ends, because downloadFile catches its own
         // exceptions. It returns null when nothing was saved, and the label then asks for a tap
         // again (the next tap opens screen "100022", which fetches the file itself).
         String downloadComplete = languageManager.getLabel("label_download_complete");
         downloadLabel.setText(result != null ? downloadComplete : languageManager.getLabel("label_tap_to_download"));
      }

      /**
       * Onprogress, set the update
       */
      @Override
      public final void onProgressUpdate(Object[] progress) {
         // publishProgress is always given an Integer[], so element 0 is the percent done.
         Integer[] progressValue = (Integer[]) progress;
         downloadProgress.setProgress(progressValue[0].intValue());
      }

      /**
       * Saves the file in an app folder on external storage when it is mounted, otherwise under
       * the app data directory. The file name is taken from the URL. Returns the saved file's path,
       * or null when nothing was saved: any exception is printed and swallowed, and a file it cut
       * short is deleted, since the viewer screen would open it as the prospectus.
       */
      private String downloadFile(String... params) {
         // Stays null until the output file is opened, so the catch deletes only a file this call
         // created.
         File saved = null;
         try {
            String url = params[0];
            // A null or empty link skips the download, and the method returns null.
            if (!Utils.isNullOrEmpty(url)) {
               URL downloadUrl = new URL(url);
               URLConnection connection = downloadUrl.openConnection();
               connection.connect();

               int lengthOfFile = connection.getContentLength(); // get the length of the source file
               String filepath = "";
               // get external storage path if available
               if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                  filepath = Environment.getExternalStorageDirectory().getPath() + File.separator
                           + Winvest.getInstance().getPackageName().toString().replace(".", "") + "/files/";
               } else {
                  filepath = Environment.getDataDirectory().getAbsolutePath() + "/data/"
                           + Winvest.getInstance().getApplicationContext().getPackageName() + "/files/";

               }

               File newFilePath = new File(filepath); // convert the file dir name into File
               if (!newFilePath.exists()) // if the dir does not exist, create it
               {
                  // mkdirs also creates any missing parent folders.
                  newFilePath.mkdirs();
               }

               // The file name comes from the URL, so downloading the same link again overwrites
               // the earlier file.
               String filename = filepath + Utils.getFileNameByUrl(url);
               // downloading process store data
               InputStream input = new BufferedInputStream(downloadUrl.openStream());
               OutputStream output = new FileOutputStream(filename);
               saved = new File(filename);

               byte data[] = new byte[1024];
               long total = 0;
               int count;

               // Reads up to 1024 bytes per pass. Percent is computed in long before the int cast;
               // for example, 512000 bytes read of 1024000 gives 51200000 / 1024000 = 50.
               while ((count = input.read(data)) != -1) {
                  total += count;
                  // publishing the progress....

                  publishProgress(new Integer[] { (int) (total * 100 / lengthOfFile) });
                  output.write(data, 0, count);
               }

               output.flush();

               // close the streams
               output.close();
               input.close();
               // Returning the path is the success signal that onPostExecute checks for null.
               return filename;
            }
         } catch (Exception e) {
            e.printStackTrace();
            if (saved != null) {
               saved.delete();
            }
         }

         return null;
      }

   }

   @Override
   public void setIpoDetails(IPODetailsEnquiryResp resp) {
      // The response is stored even when null; a null response leaves the labels as they were.
      enquiryResp = resp;

      if (enquiryResp != null) {
         offerSharesValue.setText(FormatManager.PriceQtyFormatter.formatQty(enquiryResp.getNumberOfOfferShares()));
         publicOfferSharesValue.setText(FormatManager.PriceQtyFormatter.formatQty(enquiryResp.getNumberOfPublicofferShares()));
         // Shown as currency, minimum price and maximum price, for example "HKD 3.50 - 4.20".
         offerPriceValue.setText(enquiryResp.getCurrencyID() + " "
                  + FormatManager.PriceQtyFormatter.formatPrice(enquiryResp.getMinOfferPrice()) + " - "
                  + FormatManager.PriceQtyFormatter.formatPrice(enquiryResp.getMaxOfferPrice()));

         String endTime = Utils.isNullOrEmpty(enquiryResp.getEndTime()) ? "" : enquiryResp.getEndTime();
         // The conditional covers the whole concatenation, so an empty end date shows "-".
         // Otherwise the date is followed by a space and the time, or by a trailing space when
         // there is no time.
         ipoClosingDateValue.setText(Utils.isNullOrEmpty(enquiryResp.getEndDate()) ? "-" : enquiryResp.getEndDate()
                  + " " + endTime);

         String eipoEndTime = Utils.isNullOrEmpty(enquiryResp.getEIPOEndTime()) ? "" : enquiryResp.getEIPOEndTime();
         // The application closing date follows the same rule as the IPO closing date.
         applicationClosingDateValue.setText(Utils.isNullOrEmpty(enquiryResp.getEIPOEndDate()) ? "-" : enquiryResp
                  .getEIPOEndDate()
                  + " " + eipoEndTime);

         listingDateValue.setText(enquiryResp.getListingDate());

         // get header title name base on language
         String instrumentName = enquiryResp.getInstrumentName(preferenceManager.getLanguage());
         // The header shows the instrument id followed by its name in the current language.
         mainHeader.setHeaderTitle(enquiryResp.getInstrumentID() + " " + instrumentName);
      }
   }

   @Override
   public void afterLoginListener(boolean status) {
      // Requests the details again after login, whatever the login status is.
      String instrumentID = (String) launchArgument.getArgumentValue();
      if (!Utils.isNullOrEmpty(instrumentID)) {
         controller.getIpoDetails(instrumentID);
      }
   }

   /**
    * These IPOView callbacks have no use on this screen and do nothing.
    */
   @Override
   public void setProceedIPOs(List<IPOStockCType> list) {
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
   public void setIPO_PDF(File file) {
   }

   @Override
   public void setConfirmOrCancel(boolean isConfirm, ApplyForIPOResp resp) {
   }

   @Override
   public void setAppliedEntitlements(List<String> entitlements) {
   }

   @Override
   public void setIpoListeds(List<IPOStockCType> list) {
   }
}
