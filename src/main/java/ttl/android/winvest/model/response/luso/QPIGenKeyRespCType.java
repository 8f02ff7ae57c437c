package ttl.android.winvest.model.response.luso;

public class QPIGenKeyRespCType extends LusoJsonBaseRespCType {
	private static final long serialVersionUID = 1136543632503047931L;
	
	private String domain, userID, key, token;

	public String getDomain() {
		return domain;
	}

	public String getUserID() {
		return userID;
	}

	public String getKey() {
		return key;
	}

	public String getToken() {
		return token;
	}

	// The response is plain text: domain, user ID, key and token on separate lines.
	@Override
	public void parseObjectByJson(String jsonStr) {
		try {
			// Splits on CRLF only. For example, "a\r\nb" sets domain to a and userID to b, then
			// values[2] throws and key and token stay null. Lines beyond the fourth are ignored.
			String[] values = jsonStr.split("\r\n");
			domain = values[0];
			userID = values[1];
			key = values[2];
			token = values[3];
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
