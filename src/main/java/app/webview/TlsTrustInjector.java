package app.webview;

import java.lang.reflect.Field;
import java.security.KeyManagementException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Direct steps of the TLS setup; each reports false (or null) when it cannot act, and the caller
 * then takes its reflective way.
 */
final class TlsTrustInjector {

    private TlsTrustInjector() {
    }

    /** Initializes the context with the trust manager alone. */
    static boolean installTrustManager(SSLContext context, X509TrustManager trustManager) {
        try {
            context.init(null, new TrustManager[] {trustManager}, null);
            return true;
        } catch (KeyManagementException e) {
            return false;
        }
    }

    /** Writes the named field of the target or of its superclasses. */
    static boolean setFieldValue(Object target, String fieldName, Object value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, value);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    static TrustManager[] getTrustManagers(TrustManagerFactory factory) {
        return factory.getTrustManagers();
    }
}
