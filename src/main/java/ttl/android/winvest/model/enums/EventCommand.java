/*
 * Three constants, A, B and C, with no data or behaviour beyond the built-in enum methods.
 */
package ttl.android.winvest.model.enums;

public enum EventCommand {
	A, B, C;
}
