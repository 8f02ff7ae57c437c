/*
 * Turns a list of sector quote responses into one section of list rows. Each row shows a code, a
 * name, the last price and a change cell styled by whether the change is positive, negative or
 * zero. addSectorItems builds the rows and passes them to the base section adapter through
 * addItems, and getAmazingView reads them back with getItem. Section headers are hidden on every
 * bind and the pinned-header hooks do nothing. Each row's order icon carries the row item as its
 * tag, and onClick reads that tag to open either a login screen or an order screen prefilled with
 * market, currency, code and price.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.IndexMarket;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.SectorEnquiryLoopResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;

public class MarketIndicesSectorDetailsAdapter extends
		BaseAmazingSectionListViewAdapter<MarketIndicesSectorDetailListItem> implements android.view.View.OnClickListener {

    /**
     * Keeps the last list handed to addSectorItems, even when it is null or empty.
     */
    private List<SectorEnquiryLoopResp> sectorItems;   //板块数据
    public MarketIndicesSectorDetailsAdapter(Context context)
    {
        super(context);

        // Registers the view IDs the base adapter uses for the header and content parts of a row;
        // bindSectionHeader finds the header through getSectionHeaderLayoutID.
        this.setSectionHeaderLayoutID(R.id.amazing_list_view_title_LinearLayout);
        this.setSectionContentLayoutID(R.id.firstLayout);
    }
    /**
     * Maps each response to one row item and puts all of them into a single section under the HKI
     * header info. A null or empty list returns before addItems, so rows already added stay as
     * they are. An exception thrown before addItems is printed and swallowed, and nothing is added
     * for that call.
     */
    public void addSectorItems(List<SectorEnquiryLoopResp> sectorItems_new)
    {
        this.sectorItems=sectorItems_new;
        if (sectorItems == null || sectorItems.isEmpty())
            return;
        try
        {
            List<Pair<AmazingSectionHeaderInfo, List<MarketIndicesSectorDetailListItem>>> dataList = new ArrayList<Pair<AmazingSectionHeaderInfo, List<MarketIndicesSectorDetailListItem>>>();
            MarketIndicesSectorDetailListItem tmpItem = null;
            List<MarketIndicesSectorDetailListItem> tmpItemList = new ArrayList<MarketIndicesSectorDetailListItem>();
            for (SectorEnquiryLoopResp item : sectorItems)
            {
                tmpItem=new MarketIndicesSectorDetailListItem();

                tmpItem.setLastPrice(item.getNominal());
                tmpItem.setChangePrice(item.getChange());
                tmpItem.setChangePercent(item.getChangepct());
                tmpItem.setInstrumentCode(item.getCode());
                tmpItem.setInstrumentName(item.getName());
                // The market is fixed to HKEX whatever the response holds; onClick later sends
                // this market's code to the order screen. No currency is set here, so onClick
                // passes whatever getCurrency returns for an unset item.
                tmpItem.setMarketID(MarketID.HKEX);

                tmpItemList.add(tmpItem);
            }
            // The header info still supplies HKI's background image and label, although
            // bindSectionHeader hides the header view.
            IndexMarket idxs=IndexMarket.HKI;
            dataList.add(new Pair<AmazingSectionHeaderInfo, List<MarketIndicesSectorDetailListItem>>(new AmazingSectionHeaderInfo(idxs.getBackgroundImageRscID(),idxs.getIndexLabelID()), tmpItemList));
            this.addItems(dataList);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void bindSectionHeader(View view, int position,
                                        boolean displaySectionHeader) {
        // The header is hidden for every row, whatever displaySectionHeader says.
        view.findViewById(getSectionHeaderLayoutID()).setVisibility(
                View.GONE);
    }

    @Override
    public void configurePinnedHeader(View v, int position, int alpha) {
        return;
    }

    @Override
    public void resetHeader(View view, int position) {
        return;
    }

    @Override
    public View getAmazingView(int position, View convertView, ViewGroup parent) {

        View cancelOrderItem  = null;
        // A recycled convertView is reused; otherwise the row layout is inflated without a parent.
        if (convertView == null)
        {
            cancelOrderItem = LayoutInflater.from(this.context).inflate(
                    R.layout.market_indices_sector_detail_item_layout, null);
        }
        else
        {
            cancelOrderItem = convertView;
        }
        ttlLinearLayout rootLayout = (ttlLinearLayout)cancelOrderItem.findViewById(R.id.rootLayout);
        ttlLinearLayout firstLayout = (ttlLinearLayout)cancelOrderItem.findViewById(R.id.firstLayout);
        ttlImageView imgEnterOrder = (ttlImageView) cancelOrderItem.findViewById(R.id.img_enter_order);
        ttlTextView tvStockCode = (ttlTextView) cancelOrderItem.findViewById(R.id.label_stock_code);
        ttlTextView tvStockName = (ttlTextView) cancelOrderItem.findViewById(R.id.label_stock_name);
        ttlTextView tvRealizedProfit = (ttlTextView) cancelOrderItem.findViewById(R.id.label_price_value);
        ttlTextView tvCostBasePrice = (ttlTextView) cancelOrderItem.findViewById(R.id.label_change_value);
        //标题行
        ttlLinearLayout ll_title = (ttlLinearLayout)cancelOrderItem.findViewById(R.id.amazing_list_view_title_LinearLayout);
        ll_title.setBackgroundRscID("search_stock_type_bg");
        //背景颜色
        Drawable bkgDrawable = SkinEngineManager.getInstance().getBitmapDrawable4Internal("market_info_favorite_bkg");
        firstLayout.setBackgroundDrawable(null);
        firstLayout.setBackgroundDrawable(bkgDrawable);
        imgEnterOrder.setBackgroundRscID("bringorder_drawable_selector");
        tvStockCode.setTextColorRscID("sys_value_text_font_color");
        tvStockName.setTextColorRscID("sys_value_text_font_color");

        //直接下单
        imgEnterOrder.setOnClickListener(this);
        MarketIndicesSectorDetailListItem dataInfo = this.getItem(position);
        if (dataInfo != null)
        {
            tvStockCode.setText(dataInfo.getInstrumentCode());
            tvStockName.setText( dataInfo.getInstrumentName());
            tvRealizedProfit.setText(FormatManager.PriceQtyFormatter.formatPrice(dataInfo.getLastPrice(), priceFormat));

            // Clears any arrow left over from a recycled row, so an unchanged row shows no arrow.
            tvCostBasePrice.setCompoundDrawables(null, null, null, null);
            boolean isRise = false;
            // Only the sign of the change is used. For example, "0.25" gives 1 and isRise true,
            // "-0.10" gives -1 and isRise false, and "0" gives 0 and isRise false. A zero change
            // therefore gets the same background as a fall; only the arrow and the text colour
            // tell the two apart.
            int riseValue = Utils.parseBigDecimal(dataInfo.getChangePrice()).compareTo(BigDecimal.ZERO);
            if (riseValue > 0) {
                isRise = true;
            }

            String bkgRscID = WinvestPreferenceManager.getInstance().getRiseFallBackgroudRscIdBy1(isRise);
            tvCostBasePrice.setBackgroundRscID(bkgRscID);
            // The arrow is drawn only for a nonzero change. setCompoundDrawables draws with the
            // drawable's own bounds, so the bounds are set to its minimum size first.
            if (riseValue != 0) {
                int rscID = WinvestPreferenceManager.getInstance().getRiseFallArrowImageRscIdBy(isRise);
                Drawable ddArrow = loadDrawable(rscID);
                ddArrow.setBounds(0, 0, ddArrow.getMinimumWidth(), ddArrow.getMinimumHeight());
                tvCostBasePrice.setCompoundDrawables(ddArrow, null, null, null);
            }

            // This starting value is replaced in both branches below.
            int fgColor = 0x000000;
            if (riseValue == 0) {
                fgColor = SkinEngineManager.getInstance().getColorByRscId("sys_value_text_font_color");
            } else {
                fgColor = WinvestPreferenceManager.getInstance().getPriceChangeTextColorForMarketBy(isRise);
            }
            // The price and the change share one colour: the neutral skin colour when the change
            // is zero, the rise or fall colour otherwise.
            tvRealizedProfit.setTextColor(fgColor);
            tvCostBasePrice.setTextColor(fgColor);

            tvCostBasePrice.setText(FormatManager.PriceQtyFormatter.formatPrice(dataInfo.getChangePrice(), priceFormat));
        }
        // The tag is set even when getItem returned null; onClick checks for null before acting.
        imgEnterOrder.setTag(dataInfo);
        cancelOrderItem.setTag(dataInfo);

        // Runs after every resource ID above has been assigned, so the theme and language pass
        // covers this row's settings.
        rootLayout.onThemeChanged();
        rootLayout.changeLanguage();//判断语言环境

        return cancelOrderItem;
    }

    /**
     * Returns null and prints the stack trace if the resource lookup throws.
     */
    private Drawable loadDrawable(int drawableid)
    {
        Drawable ret=null;
        try{
            ret=this.context.getResources().getDrawable(drawableid);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches on the clicked view's ID; only the order icon is handled.
        switch(v.getId()){
            case R.id.img_enter_order:   //直接下单
                MarketIndicesSectorDetailListItem curItem=(MarketIndicesSectorDetailListItem)v.getTag();
                if(curItem!=null){
                    // A user who is not logged in gets the activity keyed "100001" with FALSE, and
                    // no order screen opens.
                    if (!WinvestLoginManager.getInstance().isLogin())
                    {
                        Winvest.getInstance().launchActivity(this.context, "100001", new ActivityLaunchArgument(Boolean.FALSE));
                        break;
                    }

                    OrderInfoResp orderInfo = new OrderInfoResp();

                    //下单初始化信息
                    if(curItem.getMarketID()!=null){
                        // The market code is set only when the item has a market; rows built by
                        // addSectorItems always carry HKEX.
                        orderInfo.setMarketID(curItem.getMarketID().getCode());
                    }

                    orderInfo.setCurrencyID(curItem.getCurrency());
                    orderInfo.setInstrumentID(curItem.getInstrumentCode());
                    // A null last price is sent as "0"; otherwise its toString text is sent.
                    orderInfo.setPrice(curItem.getLastPrice()==null? "0" : curItem.getLastPrice().toString());

                    //启动下单界面
                    Winvest.getInstance().launchActivity(this.context, "000001", new ActivityLaunchArgument(orderInfo));
                }
                break;

            default:
                break;
        }
    }
}
