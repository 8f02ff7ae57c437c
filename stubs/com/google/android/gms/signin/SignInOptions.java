// Plain stand-in for Google Play services sign-in options (sign-in is not rebuilt) (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.signin;

public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
