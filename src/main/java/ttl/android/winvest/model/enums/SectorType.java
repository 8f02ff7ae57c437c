/*
 * Industry sectors, each with a string code and a label key string. The codes "0" to "20" equal
 * each constant's ordinal; Media, for example, is ordinal 10 with value "10". Inserting or
 * reordering constants breaks that match while the stored values stay fixed.
 */
package ttl.android.winvest.model.enums;

public enum SectorType {
	Aviation("0","label_aviation"),
	Banking("1","label_banking"),
	Conglomerates("2","label_conglomerates"),
	ConsBldgMaterials("3","label_cons_bldg_materials"),
	FoodBeverages("4","label_food_beverages"),
	FinanceSecurities("5","label_finance_securities"),
	Electronics("6","label_electronics"),
	Industrials("7","label_industrials"),
	Infrastructure("8","label_infrastructure"),
	LogisticTransport("9","label_logistic_transport"),
	Media("10","label_media"),
	Miscellaneous("11","label_miscellaneous"),
	MetalsMining("12","label_metals_mining"),
	PetroleumPetrochem("13","label_petroleum_petrochem"),
	HealthcareBiotech("14","label_healthcare_biotech"),
	Property("15","label_property"),
	RetailTrading("16","label_retail_trading"),
	Apparels("17","label_apparels"),
	Technology("18","label_technology"),
	TourismHotels("19","label_tourism_hotels"),
	Utilities("20","label_utilities")
	
	;
	

	
	/**
	 * Stored as a string, so "7" and "07" are different codes.
	 */
	private final String value;
	private final String labelId;
	
	private SectorType(String value, String labelId)
	{
		this.value = value;
		this.labelId = labelId;
	}
	
	public final String getValue()
	{
		return value;
	}
	
	public final String getLabelID()
	{
		return labelId;
	}
}
