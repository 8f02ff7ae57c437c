/*
 * Product kinds with two parallel string codes. value1 and value2 differ for Stock ("1"/"0") and
 * Warrant ("2"/"1") but are the same for GEM and CBBC, so the two getters are not interchangeable.
 */
package ttl.android.winvest.model.enums;

public enum ProductType 
{
	Stock("1", "0"),
	Warrant("2", "1"),
	GEM("3","3"),
	CBBC("4","4"),
	;
	
	private final String value1;
	private final String value2;
	
	private ProductType(String value1, String value2)
	{
		this.value1 = value1;
		this.value2 = value2;
	}
	
	public final String getValue1()
	{
		return value1;
	}
	
	public final String getValue2()
	{
		return value2;
	}
}
