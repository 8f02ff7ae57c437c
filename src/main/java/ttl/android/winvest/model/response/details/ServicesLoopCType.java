/*
 * Maps one Function element to a set of attribute values rather than the child elements the other
 * response rows use. The values are code, package and class name, label ID and name, language,
 * image and URL. Fields are private with getters only, so only Simple sets them during parsing.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
    @Namespace(reference = "http://ws.itrade.com/"),
    @Namespace(prefix= "ns2", reference = "http://ws.itrade.com/")
 })
@Root(name="Function", strict=false)
public class ServicesLoopCType implements  Serializable { 
	private static final long serialVersionUID = -715843694084059722L;

	// Each attribute is optional and declares a single space as its empty value. Code reading
	// these getters should therefore treat null and a single space alike as no value.
	@Attribute(name="Code" , required=false, empty=" ")
	private String FunctionCode ;

	@Attribute(name="PackageName" , required=false, empty=" ")
	private String PackageName;	

	@Attribute(name="ClassName" , required=false, empty=" ")
	private String ClassName;	

	@Attribute(name="LabelID" , required=false, empty=" ")
	private String LabelID;

	@Attribute(name="LabelName" , required=false, empty=" ")
	private String LabelName;
	
	@Attribute(name="Lang" , required=false, empty=" ")
	private String Lang;

	@Attribute(name="Image" , required=false, empty=" ")
	private String ImageUrl;

	@Attribute(name="Url" , required=false, empty=" ")
	private String Link;

	public ServicesLoopCType(){
		
	}

	public String getFunctionCode() {
		return FunctionCode;
	}
	
	public String getPackageName() {
		return PackageName;
	}

	public String getClassName() {
		return ClassName;
	}

	public String getLabelID() {
		return LabelID;
	}

	public String getLabelName() {
		return LabelName;
	}

	public String getLang() {
		return Lang;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getLink() {
		return Link;
	}

}
