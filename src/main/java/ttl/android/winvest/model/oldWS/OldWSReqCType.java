/*
 * Empty serializable type whose fixed version ID is its only member.
 */
package ttl.android.winvest.model.oldWS;

import java.io.Serializable;

public class OldWSReqCType implements Serializable
{
	private static final long serialVersionUID = 8477994297044528065L;	
}
