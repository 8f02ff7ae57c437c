/*
 * Coarse order statuses shown to users, each holding the string resource id of its display name;
 * InternalStatus groups its detailed codes under these.
 */
package ttl.android.winvest.model.enums;

import ttl.android.winvest.pub.R;

public enum EndUserStatus 
{
	Pending(R.string.Pending),
	Cancelled(R.string.Cancelled),
	FullyFiled(R.string.FullyFilled),
	All(R.string.ALL),
	;
	
	private final int displayNameResourceId;
	
	private EndUserStatus(int displayNameResourceId)
	{
		this.displayNameResourceId = displayNameResourceId;
	}
	
	/**
	 * The result is an R.string id to resolve through Resources, not display text.
	 */
	public final int getDisplayNameResourceID() {return displayNameResourceId;}
}
