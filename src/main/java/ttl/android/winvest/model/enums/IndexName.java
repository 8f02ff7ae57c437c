/*
 * Carries no data beyond the constant names, so name() and valueOf(String) are the only
 * conversions to and from text.
 */
package ttl.android.winvest.model.enums;

public enum IndexName {
	HSI, HSCEI, HSCCI, GEM, HSF, HSP, HSU, HSC, SSEA, SSEB, SZSA, SZSB, N225, TWII, STI, KS11, SETI, PSI, JKSE, KLSE, DJI, SPC, FTSE100, GDAXI, CAC40, NDX, AAOI;
}
