/*
 * Groups orders first by market and then by currency for the section adapter. addItems merges a
 * nested map into sectionsByMarket and rebuilds one section per (market, currency) pair, with a
 * header holding those two values. It then passes all these sections to the base addItems. The
 * three header methods look up the section for a position and fill the exchange label, currency
 * label and market background from the language and skin managers. The helper methods map currency
 * codes and market IDs to label keys and drawable names.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.pub.R;

public class BaseOrderSectionListViewAdapter<T>
  extends BaseAmazingSectionListViewAdapter<T>
{
  /**
   * Holds every market seen since the last removeAllItems. putAll replaces a market's whole
   * currency map when the same market is added again.
   */
  private Map<MarketID, Map<String, List<T>>> sectionsByMarket = new HashMap();
  /**
   * Holds the flat sections rebuilt from sectionsByMarket on each addItems call.
   */
  private List<Pair<AmazingSectionHeaderInfo, List<T>>> headerSections = new ArrayList();
  protected LanguageManager languageManager = LanguageManager.getInstance();
  
  public BaseOrderSectionListViewAdapter(Context context)
  {
    super(context);
  }
  /**
   * This overload takes a nested map and does not override the base list version. Market order
   * follows HashMap iteration order, not the order of insertion.
   */
  public void addItems(Map<MarketID, Map<String, List<T>>> sections) {
    this.sectionsByMarket.putAll(sections);
    if (this.sectionsByMarket == null) return;
    this.headerSections.clear();
    for (Map.Entry<MarketID, Map<String, List<T>>> marketEntry : 
    		this.sectionsByMarket.entrySet())
    {
      MarketID marketID = (MarketID)marketEntry.getKey();
      for (Map.Entry<String, List<T>> currencyEntry : marketEntry
    		  .getValue().entrySet())
      {
        String currencyCode = (String)currencyEntry.getKey();
        // The header records the market and currency that the bind methods read back. The pair
        // holds the caller's list itself, so drag and sort edits reach that list.
        Pair<AmazingSectionHeaderInfo, List<T>> section = 
        		new Pair(new AmazingSectionHeaderInfo(
        				marketID, currencyCode), currencyEntry.getValue());
        this.headerSections.add(section);
      }
    }
    // The base addItems appends rather than replaces. Each call therefore adds a section for every
    // market-currency pair held so far, on top of any sections already in the base list.
    super.addItems(this.headerSections);
  }
  /**
   * Clears the market map, the rebuilt sections and the base list, so that the next addItems
   * starts empty.
   */
  public void removeAllItems() {
    this.sectionsByMarket.clear();
    this.headerSections.clear();
    super.removeAll();
  }
  
  /**
   * Shows or hides the header according to displaySection. It then uses the position argument as a
   * list position to find the section whose market and currency fill the labels.
   */
  @Override
  public void bindSectionHeader(View v, int position, boolean displaySection)
  {
    View header = v.findViewById(getSectionHeaderLayoutID());
    if (header != null) {
      if (displaySection) {
        header.setVisibility(View.VISIBLE);
      } else {
        header.setVisibility(View.GONE);
      }
      ttlTextView exchangeLbl = (ttlTextView)header.findViewById(R.id.label_exchange);
      ttlTextView currencyLbl = (ttlTextView)header.findViewById(R.id.label_currencyCode);
      try
      {
        int section = getSectionForPosition(position);
        AmazingSectionHeaderInfo[] sections = getSections();
        AmazingSectionHeaderInfo headerInfo = null;
        // Any exception while filling the header is caught and printed, and the header keeps
        // whatever it showed before.
        if ((section != -1) && (section <= sections.length)) {
          headerInfo = sections[section];
        }
        if (headerInfo != null)
        {
          MarketID mid = headerInfo.getMarketID();
          Drawable drawable = getMarketDrawable(mid);
          exchangeLbl.setText(getExchangeLabel(mid));
          currencyLbl.setText(getCurrencyLabel(headerInfo
              .getCurrency()));
          header.setBackgroundDrawable(drawable);
          exchangeLbl
              .setTextColorRscID("sys_font_color");
          currencyLbl
              .setTextColorRscID("sys_font_color");
          exchangeLbl.onThemeChanged();
          currencyLbl.onThemeChanged();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
  
  @Override
  public View getAmazingView(int position, View convertView, ViewGroup parent)
  {
    return convertView;
  }
  
  /**
   * Fills the header the same way as bindSectionHeader, but finds the section with
   * getSectionForPositionHeader. It leaves visibility unchanged and does not use alpha.
   */
  @Override
  public void configurePinnedHeader(View header, int position, int alpha)
  {
    View v = header.findViewById(getSectionHeaderLayoutID());
    if (v != null) {
      ttlTextView exchangeLbl = (ttlTextView)v.findViewById(R.id.label_exchange);
      ttlTextView currencyLbl = (ttlTextView)v.findViewById(R.id.label_currencyCode);
      try
      {
        int section = getSectionForPositionHeader(position);
        AmazingSectionHeaderInfo[] sections = getSections();
        AmazingSectionHeaderInfo headerInfo = null;
        if ((section != -1) && (section <= sections.length)) {
          headerInfo = sections[section];
        }
        if (headerInfo != null)
        {
          MarketID mid = headerInfo.getMarketID();
          Drawable drawable = getMarketDrawable(mid);
          exchangeLbl.setText(getExchangeLabel(mid));
          currencyLbl.setText(getCurrencyLabel(headerInfo
              .getCurrency()));
          v.setBackgroundDrawable(drawable);
          exchangeLbl
              .setTextColorRscID("sys_font_color");
          currencyLbl
              .setTextColorRscID("sys_font_color");
          exchangeLbl.onThemeChanged();
          currencyLbl.onThemeChanged();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
  
  /**
   * The position must lie inside a section. There is no range check or catch here, so a section
   * index of -1 throws to the caller.
   */
  @Override
  public void resetHeader(View header, int position)
  {
    if (header != null)
    {
      View v = header.findViewById(getSectionHeaderLayoutID());
      ttlTextView exchangeLbl = (ttlTextView)v.findViewById(R.id.label_exchange);
      ttlTextView currencyLbl = (ttlTextView)v.findViewById(R.id.label_currencyCode);
      AmazingSectionHeaderInfo headerInfo = getSections()[getSectionForPosition(position)];
      if (headerInfo != null)
      {
        MarketID mid = headerInfo.getMarketID();
        Drawable drawable = getMarketDrawable(mid);
        exchangeLbl.setText(getExchangeLabel(mid));
        currencyLbl.setText(getCurrencyLabel(headerInfo
            .getCurrency()));
        v.setBackgroundDrawable(drawable);
        exchangeLbl
            .setTextColorRscID("sys_font_color");
        currencyLbl
            .setTextColorRscID("sys_font_color");
        exchangeLbl.onThemeChanged();
        currencyLbl.onThemeChanged();
      }
    }
  }
  
  /**
   * Matches ten currency codes, ignoring case, to their language label keys. For example, "usd"
   * gives the label for label_currency_usd. An unknown or null code is returned unchanged.
   */
  protected final String getCurrencyLabel(String currencyId)
  {
    if ("HKD".equalsIgnoreCase(currencyId)) {
      return this.languageManager.getLabel("label_currency_hkd");
    }
    if ("USD".equalsIgnoreCase(currencyId)) {
      return this.languageManager.getLabel("label_currency_usd");
    }
    if ("VND".equalsIgnoreCase(currencyId)) {
      return this.languageManager.getLabel("label_currency_vnd");
    }
    if ("CNY".equalsIgnoreCase(currencyId)) {
      return this.languageManager.getLabel("label_currency_cny");
    }
    if ("AUD".equalsIgnoreCase(currencyId)) {
      return this.languageManager.getLabel("label_currency_aud");
    }
    if ("JPY".equalsIgnoreCase(currencyId)) {
      return this.languageManager.getLabel("label_currency_jpy");
    }
    if ("PHP".equalsIgnoreCase(currencyId)) {
      return this.languageManager.getLabel("label_currency_php");
    }
    if ("SGD".equalsIgnoreCase(currencyId)) {
      return this.languageManager.getLabel("label_currency_sgd");
    }
    if ("THB".equalsIgnoreCase(currencyId)) {
      return this.languageManager.getLabel("label_currency_thd");
    }
    if ("MYR".equalsIgnoreCase(currencyId)) {
      return this.languageManager.getLabel("label_currency_myr");
    }
    return currencyId;
  }
  
  /**
   * Maps a currency code, ignoring case, to a header drawable name. Unknown or null codes fall
   * back to header_hk. CNY gives header_ch, the same name used for MAMK in getMarketDrawable.
   */
  protected static String getCurrencyHeaderId(String currencyId) {
    if ("HKD".equalsIgnoreCase(currencyId)) {
      return "header_hk";
    }
    if ("USD".equalsIgnoreCase(currencyId)) {
      return "header_us";
    }
    if ("VND".equalsIgnoreCase(currencyId)) {
      return "header_vn";
    }
    if ("AUD".equalsIgnoreCase(currencyId)) {
      return "header_au";
    }
    if ("JPY".equalsIgnoreCase(currencyId)) {
      return "header_jp";
    }
    if ("PHP".equalsIgnoreCase(currencyId)) {
      return "header_php";
    }
    if ("SGD".equalsIgnoreCase(currencyId)) {
      return "header_sgd";
    }
    if ("THB".equalsIgnoreCase(currencyId)) {
      return "header_thb";
    }
    if ("MYR".equalsIgnoreCase(currencyId)) {
      return "header_myr";
    }
    if ("CNY".equalsIgnoreCase(currencyId)) {
      return "header_ch";
    }
    return "header_hk";
  }
  /**
   * Switching on a null enum throws NullPointerException, so marketID must be set. Any market not
   * listed gets the HKEX label.
   */
  protected final String getExchangeLabel(MarketID marketID) {
    String label;
    switch (marketID)
    {
    case MAMK: 
      label = this.languageManager.getLabel("market_exchange_MAMK");
      break;
    case HKEX: 
      label = this.languageManager.getLabel("market_exchange_HKEX");
      break;
    case USEX: 
      label = this.languageManager.getLabel("market_exchange_USEX");
      break;
    case NASDAQ: 
      label = this.languageManager.getLabel("market_exchange_NASDAQ");
      break;
    case HNX: 
      label = this.languageManager.getLabel("market_exchange_HNX");
      break;
    case HO: 
      label = this.languageManager.getLabel("market_exchange_HO");
      break;
    case HA: 
      label = this.languageManager.getLabel("market_exchange_HA");
      break;
    case AUEX: 
      label = this.languageManager.getLabel("market_exchange_AUEX");
      break;
    case JPEX: 
      label = this.languageManager.getLabel("market_exchange_JPEX");
      break;
    case PHEX: 
      label = this.languageManager.getLabel("market_exchange_PHEX");
      break;
    case SGEX: 
      label = this.languageManager.getLabel("market_exchange_SGEX");
      break;
    case THEX: 
      label = this.languageManager.getLabel("market_exchange_THEX");
      break;
    case MYEX: 
      label = this.languageManager.getLabel("market_exchange_MYEX");
      break;
    default: 
      label = this.languageManager.getLabel("market_exchange_HKEX");
    }
    return label;
  }
  
  /**
   * Some markets share a background: USEX and NASDAQ use header_us, and HNX, HO and HA use
   * header_vn. MAMK is loaded through getBitmapDrawable4Asset, while every other market, including
   * the default header_hk, goes through getBitmapDrawable4Internal.
   */
  protected static Drawable getMarketDrawable(MarketID marketID)
  {
    Drawable drawable;
    switch (marketID)
    {
    case MAMK: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Asset("header_ch");
      break;
    case HKEX: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Internal("header_hk");
      break;
    case USEX: 
    case NASDAQ: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Internal("header_us");
      break;
    case HNX: 
    case HO: 
    case HA: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Internal("header_vn");
      break;
    case AUEX: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Internal("header_au");
      break;
    case JPEX: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Internal("header_jp");
      break;
    case PHEX: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Internal("header_php");
      break;
    case SGEX: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Internal("header_sgd");
      break;
    case THEX: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Internal("header_thb");
      break;
    case MYEX: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Internal("header_myr");
      break;
    default: 
      drawable = SkinEngineManager.getInstance()
        .getBitmapDrawable4Internal("header_hk");
    }
    
    return drawable;
  }
}
