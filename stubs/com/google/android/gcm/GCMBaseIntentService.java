/*
 * Stand-in for the GCM client helper library's base intent service (com.google.android.gcm), which
 * no package registry serves. It hands a push message intent to onMessage and a registration
 * intent to the onRegistered/onUnregistered/onError callbacks, which the app's subclasses override.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService-" + (senderIds.length > 0 ? senderIds[0] : ""));
	}

	/** Called with an error id when a registration fails. */
	protected abstract void onError(String errorId);

	/** Called with the new registration id once the device is registered. */
	protected abstract void onRegistered(String registrationId);

	/** Called when the device is unregistered. */
	protected abstract void onUnregistered(Context context, String registrationId);

	/** Called with the push message intent. */
	protected abstract void onMessage(Context context, Intent intent);

	@Override
	protected final void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (GCMRegistrar.ACTION_RECEIVE.equals(action)) {
			onMessage(getApplicationContext(), intent);
		} else if (GCMRegistrar.ACTION_REGISTRATION.equals(action)) {
			String regId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
			String error = intent.getStringExtra("error");
			if (intent.getStringExtra("unregistered") != null) {
				String old = GCMRegistrar.getRegistrationId(getApplicationContext());
				GCMRegistrar.setRegistrationId(getApplicationContext(), "");
				onUnregistered(getApplicationContext(), old);
			} else if (regId != null) {
				GCMRegistrar.setRegistrationId(getApplicationContext(), regId);
				onRegistered(regId);
			} else {
				onError(error);
			}
		}
	}
}
