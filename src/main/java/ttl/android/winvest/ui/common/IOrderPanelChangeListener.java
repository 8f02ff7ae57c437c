/*
 * Callback told when an order panel opens, with its ids and view, or closes.
 */
package ttl.android.winvest.ui.common;

import android.view.View;

public interface IOrderPanelChangeListener {

	void onOpen(int orderPad_Id, int buttonPad_Id, View view);

	void onClose();

}
