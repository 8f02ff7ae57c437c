/*
 * Creates the sign-in client as a SignInClientImpl from the given context, looper, settings and
 * callbacks. When no options object is supplied, SignInOptions.DEFAULT is used in its place.
 */
package app.webview;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignInClientBuilder extends Api.AbstractClientBuilder
{

    public SignInClientBuilder(){}

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientsettings, Object options, GoogleApiClient.ConnectionCallbacks connectioncallbacks, GoogleApiClient.OnConnectionFailedListener onconnectionfailedlistener)
    {
        // Options of any type other than SignInOptions cause a ClassCastException here; null
        // passes the cast and is replaced on the next line.
        SignInOptions signinoptions = (SignInOptions)options;
        if(signinoptions == null)
            signinoptions = SignInOptions.DEFAULT;
        return new SignInClientImpl(context, looper, true, clientsettings, signinoptions, connectioncallbacks, onconnectionfailedlistener);
    }
}
