/*
 * Maps the attributes of one Function element into strings: a code, package name, class name,
 * label, language, image and link, each returned unchanged by its getter. All attributes are
 * optional, and unknown content is ignored because the root is not strict.
 */
package ttl.android.winvest.model.oldWS;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name="Function", strict = false)
public class OldWSServicesItem  implements Serializable {

	/**
	 * Java serialization checks this ID, so changing it stops items serialized earlier from being
	 * read back.
	 */
	private static final long serialVersionUID = -3541360387441758843L;
	@Attribute(name="Code", required = false, empty=" ")
	private String FunctionCode;

	@Attribute(name="PackageName", required = false, empty=" ")
	private String PackageName;
	
	@Attribute(name="ClassName", required = false, empty=" ")
	private String ClassName;
	
	@Attribute(name="LabelID", required = false, empty=" ")
	private String LabelID;
	
	@Attribute(name="LabelName", required = false, empty=" ")
	private String LabelName;
	
	@Attribute(name="Lang", required = false, empty=" ")
	private String Lang;
	
	/**
	 * The Image attribute fills ImageUrl and the Url attribute fills Link, so these field names
	 * differ from their attribute names.
	 */
	@Attribute(name="Image", required = false, empty=" ")
	private String ImageUrl;

	@Attribute(name="Url", required = false, empty=" ")
	private String Link;

	/**
	 * @return the functionCode
	 */
	public String getFunctionCode() {
		return FunctionCode;
	}

	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return PackageName;
	}

	/**
	 * @return the className
	 */
	public String getClassName() {
		return ClassName;
	}

	/**
	 * @return the labelID
	 */
	public String getLabelID() {
		return LabelID;
	}

	/**
	 * @return the labelName
	 */
	public String getLabelName() {
		return LabelName;
	}

	/**
	 * @return the lang
	 */
	public String getLang() {
		return Lang;
	}

	/**
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		return ImageUrl;
	}

	/**
	 * @return the link
	 */
	public String getLink() {
		return Link;
	}	
	
	
}
