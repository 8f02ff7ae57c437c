/*
 * Callbacks for an order-entry keyboard host: key events, account-number taps, text updates,
 * wheel-update focus and turning off the default keyboard.
 */
package ttl.android.winvest.ui.adapter;

import android.view.KeyEvent;

public interface OnEnterOrderKeyBoardListener {
    public void onEditTextKeyUp(int keyCode, KeyEvent event);

    public void onEditTextKeyDown(int keyCode, KeyEvent event);

    public void onClickAcNum();

    public void setKeyBoardWheelUpdate(boolean isFocus);

    public void onUpdateText(String text);

    public void offDefualtKeyBoard();
}
