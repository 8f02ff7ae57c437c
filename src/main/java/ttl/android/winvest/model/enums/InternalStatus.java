/*
 * Detailed internal order statuses. Each holds the user-facing EndUserStatus group it falls under
 * and a label key of the form "internal_status_" plus its name. getInternalStatusBy looks a
 * constant up by its exact name.
 */
package ttl.android.winvest.model.enums;

public enum InternalStatus 
{
	/**
	 * Of the 46 constants, 30 map to Pending, 9 to Cancelled and 7 to FullyFiled, and none maps to
	 * All. The code letters alone do not decide the group: PRJ is Pending while REJ is Cancelled.
	 */
	BIX(EndUserStatus.Pending, "internal_status_BIX"),
	BMS(EndUserStatus.Pending, "internal_status_BMS"),
	BPM(EndUserStatus.Pending, "internal_status_BPM"),
	BSS(EndUserStatus.Pending, "internal_status_BSS"),
	CAN(EndUserStatus.Cancelled, "internal_status_CAN"),
	CMO(EndUserStatus.Pending, "internal_status_CMO"),
	CPD(EndUserStatus.FullyFiled, "internal_status_CPD"),
	EXP(EndUserStatus.Cancelled, "internal_status_EXP"),
	FLL(EndUserStatus.FullyFiled, "internal_status_FLL"),
	IAV(EndUserStatus.Pending, "internal_status_IAV"),
	KLL(EndUserStatus.Cancelled, "internal_status_KLL"),
	MPA(EndUserStatus.Pending, "internal_status_MPA"),
	MPS(EndUserStatus.Pending, "internal_status_MPS"),
	MSD(EndUserStatus.Pending, "internal_status_MSD"),
	MXX(EndUserStatus.Pending, "internal_status_MXX"),
	PAI(EndUserStatus.Pending, "internal_status_PAI"),
	PAP(EndUserStatus.Pending, "internal_status_PAP"),
	PSB(EndUserStatus.Pending, "internal_status_PSB"),
	PXP(EndUserStatus.FullyFiled, "internal_status_PXP"),
	REJ(EndUserStatus.Cancelled, "internal_status_REJ"),
	SOI(EndUserStatus.Pending, "internal_status_SOI"),
	SOR(EndUserStatus.Pending, "internal_status_SOR"),
	STB(EndUserStatus.Pending, "internal_status_STB"),
	WRN(EndUserStatus.Pending, "internal_status_WRN"),
	WRR(EndUserStatus.Pending, "internal_status_WRR"),
	SIB(EndUserStatus.Pending, "internal_status_SIB"),
	PEX(EndUserStatus.Pending, "internal_status_PEX"),
	PAL(EndUserStatus.FullyFiled, "internal_status_PAL"),
	ALT(EndUserStatus.FullyFiled, "internal_status_ALT"),
	WC(EndUserStatus.Pending, "internal_status_WC"),
	CON(EndUserStatus.Pending, "internal_status_CON"),
	COI(EndUserStatus.Pending, "internal_status_COI"),
	OCO(EndUserStatus.Pending, "internal_status_OCO"),
	OCI(EndUserStatus.Pending, "internal_status_OCI"),
	PRJ(EndUserStatus.Pending, "internal_status_PRJ"),
	DEA(EndUserStatus.Cancelled, "internal_status_DEA"),
	/**
	 * In the CD and SP families the last letter tracks the group: O and P map to Pending, C and E
	 * to Cancelled, F to FullyFiled.
	 */
	CDO(EndUserStatus.Pending, "internal_status_CDO"),
	CDC(EndUserStatus.Cancelled, "internal_status_CDC"),
	CDF(EndUserStatus.FullyFiled, "internal_status_CDF"),
	CDE(EndUserStatus.Cancelled, "internal_status_CDE"),
	CDP(EndUserStatus.Pending, "internal_status_CDP"),
	SPO(EndUserStatus.Pending, "internal_status_SPO"),
	SPC(EndUserStatus.Cancelled, "internal_status_SPC"),
	SPF(EndUserStatus.FullyFiled, "internal_status_SPF"),
	SPE(EndUserStatus.Cancelled, "internal_status_SPE"),
	SPP(EndUserStatus.Pending, "internal_status_SPP"),
	;

	private final EndUserStatus endUserStatus;
	private final String internalDisplayLabel;

	InternalStatus(EndUserStatus endUserStatus, String internalDisplayLabel)
	{
		this.endUserStatus = endUserStatus;
		this.internalDisplayLabel = internalDisplayLabel;
	}
	
	/**
	 * Callers use this to collapse an internal code into the coarse user status, for example FLL
	 * becomes FullyFiled.
	 */
	public final EndUserStatus getEndUserStatus()
	{
		return endUserStatus;
	}
	
	public final String getInternalDisplayLabelID()
	{
		return internalDisplayLabel;
	}
	
	/**
	 * Scans values() and compares name() case-sensitively, so "CAN" gives CAN and "can" gives
	 * null. A null argument makes every equals false and returns null instead of throwing. Unlike
	 * Enum.valueOf, unknown codes yield null rather than an exception.
	 */
	public static InternalStatus getInternalStatusBy(String iStat)
	{
		InternalStatus[] allStats = InternalStatus.values();
		for (InternalStatus stat : allStats)
		{
			if (stat.name().equals(iStat))
			{
				return stat;
			}
		}
		
		return null;
	}
}
