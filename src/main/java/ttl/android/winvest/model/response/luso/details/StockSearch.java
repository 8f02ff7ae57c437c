/*
 * Holds a code and a name read from the JSON keys "code" and "name"; unlike the name fields
 * elsewhere in this package, the name is a plain String rather than a StockName.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class StockSearch implements Serializable {

	private static final long serialVersionUID = -1928576583484583438L;

	@JsonProperty("code")
	private String code;

	@JsonProperty("name")
	private String name;

	public StockSearch() {

	}

	public String getCode() {
		return this.code;
	}

	@JsonIgnore
	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	@JsonIgnore
	public void setName(String name) {
		this.name = name;
	}

}
