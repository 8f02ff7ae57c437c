/*
 * Callback run after a dialog of a given type closes, with its selection.
 */
package ttl.android.winvest.ui.common;

public interface IDialogDismissListener {
	public abstract void onAfterDismiss(DialogType dialogType,Object selection);
}
