/*
 * Three single-letter trigger sides, U, D and N, with no attached data.
 */
package ttl.android.winvest.model.enums;

public enum TriggerSide {
	U, D, N
}
