/*
 * Shows a read-only view of one order book item. launch puts the item into an Intent extra keyed
 * by OrderBookSectionListItem's class name, and onCreate reads it back under the same key. It then
 * fills the market, name, stock, type, quantity, price, good-till and status fields and titles the
 * header with the side label and order id. Nothing is filled when the extra or its order is
 * missing.
 */
package ttl.android.winvest.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import ttl.android.utility.FormatManager;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.InternalStatus;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.OrderBookSectionListItem;

public class OrderDetailsActivity extends ttlActivity {

	/**
	 * Passes false to the base class, where the cancel screen passes true, and names the root
	 * layout.
	 */
	public OrderDetailsActivity() {
		super(false);
		rootViewId = R.id.rootOrderDetailsLayout;
	}

	/**
	 * The item travels as a Serializable extra; its key must stay the same as the one onCreate
	 * reads.
	 */
	public static void launch(Context context, OrderBookSectionListItem item) {

		final Intent intent = new Intent(context, OrderDetailsActivity.class);
		intent.putExtra(OrderBookSectionListItem.class.getName(), item);

		context.startActivity(intent);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_details_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.orderdetailsHeader);

		Intent intent = getIntent();
		OrderBookSectionListItem item =
				(OrderBookSectionListItem) intent.getSerializableExtra(OrderBookSectionListItem.class
						.getName());

		if (item != null && item.getOrder() != null) {
			OrderInfoResp orderInfoResp = item.getOrder();

			TextView label_Market = (ttlTextView) findViewById(R.id.label_market_value);
			TextView label_Name = (ttlTextView) findViewById(R.id.label_name_value);
			TextView label_stock = (ttlTextView) findViewById(R.id.label_stock_value);
			TextView label_type = (ttlTextView) findViewById(R.id.label_type_value);

			TextView label_qty = (ttlTextView) findViewById(R.id.label_qty_value);
			TextView label_cancel_qty = (ttlTextView) findViewById(R.id.label_cancelled_qty_value);

			TextView label_os_qty = (ttlTextView) findViewById(R.id.label_os_qty_value);
			TextView label_exec_qty = (ttlTextView) findViewById(R.id.label_exe_qty_value);

			TextView label_price = (ttlTextView) findViewById(R.id.label_Price_value);
			TextView label_gtd = (ttlTextView) findViewById(R.id.label_gtd_value);
			ttlTextView label_status = (ttlTextView) findViewById(R.id.label_status_value);

			findViewById(R.id.label_ext_net_amt_value);


			// Market shows the raw market code and type the raw order type string, not localized
			// labels as on the cancel screen.
			label_Market.setText(orderInfoResp.getMarketID().getCode());
			label_Name.setText(orderInfoResp.getInstrumentNameBy(WinvestPreferenceManager.getInstance().getLanguage()));
			label_stock.setText(orderInfoResp.getInstrumentID());
			label_type.setText(orderInfoResp.getOrderType());

			// Each quantity is boxed to a Long before formatting: total, cancelled, outstanding
			// and executed.
			label_qty.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(orderInfoResp.getQty())));
			label_cancel_qty.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(orderInfoResp
					.getCancelledQty())));

			label_os_qty.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(orderInfoResp.getOSQty())));
			label_exec_qty.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(orderInfoResp.getFilledQty())));

			// The price uses the formatter's default format and no currency label, unlike the
			// cancel screen.
			label_price.setText(FormatManager.PriceQtyFormatter.formatPrice(orderInfoResp.getPrice()));
			label_gtd.setText(FormatManager.DateFormatter.DefaultStringFormat(orderInfoResp.getGoodTillDate()));

			// Without an internal status the status text stays as laid out; otherwise its display
			// label is applied and localized.
			InternalStatus internalStatus = orderInfoResp.getInternalStatus();
			if (internalStatus != null) {
				label_status.setLabelID(internalStatus.getInternalDisplayLabelID());
				label_status.changeLanguage();
			}

			// The side's toString serves as a label key, so the title reads the localized side, a
			// colon, then the order id; the header background is then coloured by side.
			mainHeader.setHeaderTitle(languageManager.getLabel(orderInfoResp.getBS().toString()) + ":" + orderInfoResp.getOrderID());

			mainHeader.setHeaderBackgroundColor(orderInfoResp.getBS());
		}

	}

}
