/*
 * Abstract base for every request payload shown. It holds shared session and device fields that
 * each subclass inherits, and toXmlString() turns the whole object into XML with the Simple
 * framework. Subclass elements reference NameSpace, so they all land in the same ws-prefixed
 * namespace.
 */
package ttl.android.winvest.model.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * strict=false lets Simple skip elements it cannot match when it reads XML back into these types.
 */
@Root(strict = false)
@Namespace(reference = BaseRequsetCType.NameSpace, prefix = BaseRequsetCType.Prefix)
public abstract class BaseRequsetCType implements Serializable {

	private static final long serialVersionUID = -3420822621164546788L;
	public static final String Prefix = "ws";
	public static final String NameSpace = "http://ws.trading.example/";
	
	@Element(name = "channelID", required = false)
	@Namespace(reference = NameSpace)
	protected String ChannelID;
	public String getChannelID() {
		return ChannelID;
	}
	public void setChannelID(String channelID) {
		ChannelID = channelID;
	}
	
	@Element(name = "tradingAccSeq", required = false)
	@Namespace(reference = NameSpace) 
	protected String TradingAccSeq;
	public String getTradingAccSeq() {
		return TradingAccSeq;
	}
	
	public void setTradingAccSeq(String tradingAccSeq) {
		TradingAccSeq = tradingAccSeq;
	}
	
	@Element(name = "language", required = false)
	@Namespace(reference = NameSpace) 
	protected String Language;
	public String getLanguage() {
		return Language;
	}
	public void setLanguage(String language) {
		Language = language;
	}
	
	@Element(name = "sessionID", required = false)
	@Namespace(reference = NameSpace) 
	protected String SessionID;
	public String getSessionID() {
		return SessionID;
	}
	public void setSessionID(String sessionID) {
		SessionID = sessionID;
	}
	
	@Element(name = "version", required = false)
	@Namespace(reference = NameSpace) 
	protected String Version;
	public String getVersion() {
		return Version;
	}
	public void setVersion(String version) {
		Version = version;
	}
	
	@Element(name = "deviceID", required = false)
	@Namespace(reference = NameSpace) 
	protected String DeviceID;
	public String getDeviceID() {
		return DeviceID;
	}
	
	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}
	
	@Element(name = "osVersion", required = false)
	@Namespace(reference = NameSpace) 
	protected String OsVersion;
	public String getOsVersion() {
		return OsVersion;
	}
	
	public void setOsVersion(String osVersion) {
		OsVersion = osVersion;
	}
	
	public String toJsonString() {
		
		String result = ""; 
		
		return result;
	}
	
	/**
	 * Serializes the runtime object, subclass fields included, with a fresh Persister on each
	 * call. If serialization fails, the stack trace is printed and the initial result is returned
	 * unchanged.
	 */
	public String toXmlString() {
		
		String result = ""; 
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			Serializer serializer = new Persister();
			serializer.write(this, baos);
			// The bytes are decoded with the platform default charset, not an explicitly named
			// one.
			result = new String(baos.toByteArray());
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				baos.close();
			} catch (IOException ex) { ex.printStackTrace(); }
		}
		return result;
	}
}
