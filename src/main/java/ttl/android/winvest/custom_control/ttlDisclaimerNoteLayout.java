/*
 * A footer layout that shows a market-data disclaimer, a credit line, the company name and a
 * quote-type caption. Construction inflates disclaimer_note_layout into itself and fills the
 * labels from LanguageManager and from the MarketDataInfo held by the Winvest singleton. The
 * credit line wraps the disclaimer label in a custom htmltag, which DisclaimerTagHandler turns
 * into a clickable span. Callers then use setQuoteType to pick the caption from the data-feed and
 * streaming state, and the visibility setters to show or hide parts. Tapping the disclaimer image
 * or the span opens an AlertMessageManager dialog that joins a title with the company name label.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import org.xml.sax.XMLReader;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.model.MarketDataInfo;

public class ttlDisclaimerNoteLayout extends ttlLinearLayout implements View.OnClickListener {
    /**
     * Kept for inflation and for building dialogs on click.
     */
    private Context context;
    private ttlTextView disclaimerNoteLabel;
    private ttlTextView disclaimerImageLabel;
    private ttlTextView quoteTypeLabel;
    private LanguageManager languageManager = LanguageManager.getInstance();
    /**
     * Read once in initViews. setQuoteType and onClick both use it, so they reflect the market
     * data as it was at construction.
     */
    private MarketDataInfo marketDataInfo;

    public ttlDisclaimerNoteLayout(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;
        initViews();
    }

    public ttlDisclaimerNoteLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this view as parent but not attached, then added explicitly. The
        // findViewById calls below only find the labels after addView.
        View orderSelection = inflater.inflate(R.layout.disclaimer_note_layout, this, false);
        addView(orderSelection);

        disclaimerNoteLabel = (ttlTextView) findViewById(R.id.label_disclaimer_note);
        disclaimerImageLabel = (ttlTextView) findViewById(R.id.label_disclaimer_image);

        quoteTypeLabel = (ttlTextView) findViewById(R.id.label_quote_type);

        ttlTextView powerLabel = (ttlTextView) findViewById(R.id.label_power_text);
        marketDataInfo = Winvest.getInstance().getMarketDataInfo();

        // The label key is the market's label ID plus "_power". The disclaimer label goes in as
        // the single resolveMsg parameter, wrapped in htmltag so the tag handler can locate it.
        String disclaimerlable = marketDataInfo.getLabelID() + "_power";
        String msg = languageManager.getLabel(disclaimerlable);
        StringBuilder sb = new StringBuilder();
        sb.append("<htmltag>");
        sb.append(languageManager.getLabel("label_disclaimer"));
        sb.append("</htmltag>");
        String[] param = new String[]{sb.toString()};
        // Html.fromHtml passes the unknown htmltag to DisclaimerTagHandler; no image getter is
        // given.
        powerLabel.setText(Html.fromHtml(Utils.resolveMsg(msg, param), null, new DisclaimerTagHandler(context)));
        powerLabel.setClickable(true);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span would
        // not respond.
        powerLabel.setMovementMethod(LinkMovementMethod.getInstance());

        ttlTextView companyLabel = (ttlTextView) findViewById(R.id.label_company_text);
        Winvest m = Winvest.getInstance();
        String nameLabel = (String) m.getCompanyProperty("CompanyNameLabelID");
        companyLabel.setLabelID(nameLabel);
        disclaimerImageLabel.setOnClickListener(this);
        // The image starts disabled. Only setDisclaimerNoteVisibility enables it, when called with
        // false.
        disclaimerImageLabel.setEnabled(false);

        companyLabel.changeLanguage();
        disclaimerNoteLabel.setText(languageManager.getLabel(marketDataInfo.getDesc()));

        disclaimerImageLabel.setBackgroundRscID(marketDataInfo.getDrawableRscId());
        disclaimerImageLabel.onThemeChanged();

        companyLabel.setTextColorRscID("sys_font_color");
        disclaimerNoteLabel.setTextColorRscID("sys_font_color");
        quoteTypeLabel.setTextColorRscID("sys_font_color");
        disclaimerNoteLabel.setTextColorRscID("sys_font_color");
        powerLabel.setTextColorRscID("sys_font_color");
    }

    /**
     * Defaults to the stock-list case.
     */
    public void setQuoteType(int quoteType) {
        setQuoteType(quoteType, true);
    }

    public void setQuoteType(int quoteType, boolean isStockList) {
        // An empty quoteTime skips the "data from" suffix.
        setQuoteType(quoteType, "", isStockList);
    }


    /**
     * The caption is chosen as follows. Real-time streaming applies only when a data-feed client
     * ID is present, the streaming logon is on, and this is a stock list. Otherwise the delayed
     * last-15 text is used, with the "data from" text appended for the Luso market when quoteTime
     * is given. A quoteType of 1 then replaces either delayed text with the real-time snapshot
     * text. For example, with a feed ID, streaming on, isStockList false and quoteType 1, the
     * result is the real-time snapshot caption.
     */
    public void setQuoteType(int quoteType, String quoteTime, boolean isStockList) {
        String msg = "";

        quoteTypeLabel.setVisibility(VISIBLE);

        // If anything throws, the label stays visible but keeps its previous text.
        try {
            if (!Utils.isNullOrEmpty(Winvest.getInstance().getDataFeedClientID())) {
                boolean isStreaming = Winvest.getInstance().getLogonStreamingLib();
                if (isStreaming && isStockList) {
                    msg = languageManager.getLabel("label_real_time_streaming_quote");
                } else {
                    msg = languageManager.getLabel("label_delayed_snapshot_quotes_last15");

                    if ("Luso".equals(marketDataInfo.getMarketDataName()) && !Utils.isNullOrEmpty(quoteTime)) {

                        // quoteTime is reformatted to this pattern before it fills the
                        // label_data_from message.
                        quoteTime = FormatManager.DateFormatter.DateStringFormat(quoteTime, "yyyy-MM-dd HH:mm:ss");

                        String dataFrom = languageManager.getLabel("label_data_from");
                        String dataFromText = Utils.resolveMsg(dataFrom, new String[]{quoteTime});
                        msg += dataFromText;

                    }

                    // This overwrites msg, discarding any appended "data from" suffix.
                    if (1 == quoteType) {
                        msg = languageManager.getLabel("label_real_time_snapshot_quotes");
                    }
                }


            } else {
                msg = languageManager.getLabel("label_delayed_snapshot_quotes_last15");
                if ("Luso".equals(marketDataInfo.getMarketDataName()) && !Utils.isNullOrEmpty(quoteTime)) {

                    quoteTime = FormatManager.DateFormatter.DateStringFormat(quoteTime, "yyyy-MM-dd HH:mm:ss");

                    String dataFrom = languageManager.getLabel("label_data_from");
                    String dataFromText = Utils.resolveMsg(dataFrom, new String[]{quoteTime});

                    msg += dataFromText;

                }
                if (1 == quoteType) {
                    msg = languageManager.getLabel("label_real_time_snapshot_quotes");
                }
            }
            quoteTypeLabel.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True makes the label visible; false removes it with GONE.
     */
    public void setCompanyVisibility(boolean hide) {
        ((ttlTextView) findViewById(R.id.label_company_text))
                .setVisibility(hide ? VISIBLE : GONE);
    }

    /**
     * aastockLayout holds the credit line.
     */
    public void setPowerByVisibility(boolean hide) {
        ((ttlLinearLayout) findViewById(R.id.aastockLayout)).setVisibility(hide ? VISIBLE : GONE);
    }

    /**
     * The image's enabled state is the inverse of the flag, so it is clickable only while the note
     * label is GONE.
     */
    public void setDisclaimerNoteVisibility(boolean hide) {
        disclaimerNoteLabel.setVisibility(hide ? VISIBLE : GONE);
        disclaimerImageLabel.setEnabled(!hide);
    }

    @Override
    public void onClick(View v) {
        // The disclaimer image is the only view this layout registers as a click listener.
        if (v.getId() == R.id.label_disclaimer_image) {
            AlertMessageManager manager = new AlertMessageManager(context, 1);
            String title = languageManager.getLabel(marketDataInfo.getDesc());
            Winvest m = Winvest.getInstance();
            String msgKey = (String) m.getCompanyProperty("CompanyNameLabelID");
            // Title and company name are joined by HTML line breaks, then converted and flattened
            // with toString. The dialog gets the line breaks but no styling.
            String msg = title + "<br/><br/>" + languageManager.getLabel(msgKey);
            CharSequence text = Html.fromHtml(msg);
            manager.show(text.toString());
        }
    }

    // Makes the text inside <htmltag> clickable, showing the disclaimer dialog
    final class DisclaimerTagHandler implements Html.TagHandler {
        /**
         * Character offsets into the output: the start is recorded at the opening tag and the end
         * at the closing tag. They are fields shared across tags, so nested htmltags would
         * overwrite each other's start.
         */
        private int noteStart = 0;
        private int noteEnd = 0;
        final Context tagContext;

        public DisclaimerTagHandler(Context c) {
            tagContext = c;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // Any other unknown tag is ignored.
            if (tag.toLowerCase().equals("htmltag")) {
                if (opening) {
                    noteStart = output.length();
                } else {
                    noteEnd = output.length();
                    DisclaimerSpan dPSpan = new DisclaimerSpan();
                    // With exclusive-exclusive flags, text inserted at either edge does not extend
                    // the clickable region.
                    output.setSpan(dPSpan, noteStart, noteEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        /**
         * ClickableSpan's onClick(View) has the same signature as View.OnClickListener's, so one
         * method satisfies both.
         */
        final class DisclaimerSpan extends ClickableSpan implements View.OnClickListener {

            DisclaimerSpan() {
                super();
            }

            @Override
            public void onClick(View v) {
                AlertMessageManager manager = new AlertMessageManager(tagContext, 1);
                // Unlike the image click, the title comes from the fixed key
                // AAStock_disclaimer_note rather than from the market description.
                String title = languageManager.getLabel("AAStock_disclaimer_note");
                Winvest m = Winvest.getInstance();
                String msgKey = (String) m.getCompanyProperty("CompanyNameLabelID");
                String msg = title + "<br/><br/>" + languageManager.getLabel(msgKey);
                CharSequence text = Html.fromHtml(msg);
                manager.show(text.toString());
            }
        }
    }
}
