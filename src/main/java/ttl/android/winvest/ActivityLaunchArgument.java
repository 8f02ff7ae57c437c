/*
 * Serializable holder carrying a type string and up to two arbitrary values, set through
 * constructors or setters and read back through getters.
 */
package ttl.android.winvest;

import java.io.Serializable;

public class ActivityLaunchArgument implements Serializable{
	
	private static final long serialVersionUID = 6596057563356532991L;
	
	/**
	 * Defaults to an empty string, not null, when no type is set.
	 */
	private String argumentType = "";
	/**
	 * Serializing the object throws NotSerializableException unless both values are null or
	 * serializable themselves.
	 */
	private Object argumentValue = null;
	private Object argumentValue2 = null;

	public ActivityLaunchArgument() {
		super();
	}
	
	public ActivityLaunchArgument(Object argumentValue){
		this.argumentValue = argumentValue;
	}

	public ActivityLaunchArgument(Object argumentValue1, Object argumentValue2){
		this.argumentValue = argumentValue1;
		this.argumentValue2 = argumentValue2;
	}
	
	public void setArgumentType(String argumentType){
		this.argumentType = argumentType;
	}
	
	public void setArgumentValue(Object argumentValue){
		this.argumentValue = argumentValue;
	}
	
	public String getArgumentType(){
		return this.argumentType;
	}

	public Object getArgumentValue(){
		return this.argumentValue;
	}
	
	public void setArgumentValue2(Object argumentValue2){
		this.argumentValue2 = argumentValue2;
	}
	
	public Object getArgumentValue2(){
		return this.argumentValue2;
	}
}
