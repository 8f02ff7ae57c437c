/*
 * Builds one SSL socket factory and one hostname verifier around a single X509TrustManager, then
 * installs both on HttpsURLConnection instances. The constructor obtains an SSLContext by
 * reflection, first tries TlsTrustInjector.installTrustManager and otherwise calls a
 * three-argument method on the context reflectively, and then takes the socket factory from the
 * initialized context. configureConnection sets the verifier and then the factory on a connection,
 * each first through TlsTrustInjector.setFieldValue and otherwise through a reflective setter, and
 * finally reads both back. All class and member names used by reflection are produced at call time
 * by decodeString from stringTable.
 */
package app.webview;

import java.lang.reflect.Field;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TlsConnectionConfigurer {
    /**
     * callDepth and callIndex are static, shared by every instance and thread, and updated without
     * synchronization; each update is taken modulo 128 from non-negative sums, so both stay within
     * 0 to 127.
     */
    private static int callDepth = 0;
    private static int callIndex = 1;
    /**
     * Source bytes for decodeString; each call reads a run of entries starting at index 205 - s.
     */
    private static final byte[] stringTable = {39, 41, 111, 36, 6, -24, 18, -26, 71, -67, 6, -18, 67, -72, -3, 4, 59, -40, -3, 4, 6, -47, -2, -9, 12, -22, 1, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1, -3, 4, 22, -31, 9, -11, 3, -18, 43, -30, -5, -20, 2, -6, -10, -8, 2, -14, 6, -24, 18, -26, 71, -67, 6, -18, 67, -72, -3, 4, 59, -29, -47, -3, 1, -6, 27, 0, 3, 6, -47, -2, -3, 6, -1, -20, 8, -9, -2, -10, -7, -4, 3, 10, -15, 5, 12, -18, -16, 6, 0, -6, 1, -16, 11, -18, 30, -3, 4, -10, -31, 9, -11, 3, -18, 43, -30, -5, -20, 2, -6, -10, -1, -18, 30, -3, 4, -10, -31, 9, -11, 3, -18, 43, -30, -5, -20, 2, -6, -10, 5, -10, 11, -18, 41, -42, -7, -4, 3, 10, -15, 5, 12, -18, -16, 6, 0, -6, 1, -16, -1, -18, 41, -42, -7, -4, 3, 10, -15, 5, 12, -18, -16, 6, 0, -6, 1, -16, -1, -18, 30, -31, 9, -11, 3, -18, 43, -30, -5, -20, 2, -6, -10, -1, -18, 40, -40, -8, -4, 16, -16, 8, -5};
    /**
     * Used only in index arithmetic in the constructor: 174 & 0x3db is 138, and ((stringKey | 4)
     * << 1) - (stringKey ^ 4) equals stringKey + 4, that is 178.
     */
    private static int stringKey = 174;

    /**
     * Created once from the SSLContext that holds the trust manager, and the same instance is
     * installed on every connection this object configures.
     */
    private final SSLSocketFactory socketFactory;
    /**
     * Bound to the same trust manager as the socket factory; configureConnection compares the
     * connection's verifier against this exact instance.
     */
    private final HostnameVerifier hostnameVerifier;

    /**
     * Hostname verifier combining a verifier read reflectively from a static field during class
     * initialization with certificate chain validation by the trust manager passed to the
     * constructor.
     */
    static final class TrustedHostnameVerifier
            implements HostnameVerifier
    {
        /**
         * Filled by initStringBytes in the static initializer; this class's decodeString reads
         * from this array, not from the outer stringTable.
         */
        private static byte[] stringBytes = null;
        private static int counter;
        private static int slot;
        /**
         * Resolved once per class load by loading a class and reading one of its public static
         * fields, both named through decodeString; any failure is rethrown unchecked, so class
         * initialization fails and no verifier can be constructed.
         */
        private static final HostnameVerifier delegate; static {
            try {
                counter = 0;
                slot = 1;
                // Must run before the first decodeString call, because decodeString reads
                // stringBytes and would otherwise hit a null array.
                initStringBytes();
                Class cls = Class.forName(decodeString((byte) stringBytes[44], (byte) stringBytes[16], (byte) stringBytes[44]).intern());
                byte b = (byte) stringBytes[10];
                // (b ^ 38 | b & 38) evaluates to b | 38, since the bits set in either operand are
                // exactly the bits set in b or 38.
                Field field = cls.getField(decodeString((byte) b, (byte) (b^38|b&38), (byte) stringBytes[10]).intern());
                // get(null) works only because the field is static; Class.getField finds public
                // fields only.
                delegate = (javax.net.ssl.HostnameVerifier) field.get(null);
                int tmp = counter;
                int tmp2 = ((tmp | 41) << 1) - (tmp ^ 41);
                slot = tmp2 % 128;
                if (tmp2 % 2 == 0) {}
            } catch (Throwable ex) {
                throw rethrowUnchecked(ex);
            }
        }

        private final X509TrustManager trustManager;

        TrustedHostnameVerifier(X509TrustManager trustManager)
        {
            this.trustManager = trustManager;
        }

        // Accepts a host only if the delegate verifier and the trust manager both accept it.
        @Override
        public final boolean verify(String hostname, SSLSession session)
        {
            int tmp = slot;
            counter = (tmp + 93) % 128;
            // The delegate runs first, so the certificate chain is examined only for hosts the
            // delegate accepts.
            if (!delegate.verify(hostname, session)) {
                int tmp2 = slot;
                int tmp3 = tmp2 + 6 - 1;
                counter = (tmp3) % 128;
                if ((tmp3) % 2 != 0) {
                    return false;
                }
                return false;
            }
            try
            {
                // getPeerCertificates throws SSLPeerUnverifiedException, a subclass of
                // SSLException, when the peer is not verified; the catch below turns that into
                // false.
                X509Certificate[] chain = CertChainBuilder.buildChain(
                        (X509Certificate[]) session.getPeerCertificates());
                // The chain rebuilt by CertChainBuilder.buildChain goes to checkServerTrusted with
                // TrustManagerFactory.getDefaultAlgorithm() as the auth type; a rejection shows up
                // as a thrown CertificateException.
                this.trustManager.checkServerTrusted(chain, TrustManagerFactory.getDefaultAlgorithm());
            }
            catch (CertificateException | SSLException e)
            {
                // Only these two exception types map to false; any other runtime exception from
                // the chain check reaches the caller of verify.
                return false;
            }
            int tmp2 = counter;
            int tmp3 = (tmp2 ^ 37) + (((tmp2 & 37) << 1));
            slot = (tmp3) % 128;
            if ((tmp3) % 2 == 0) {
                ((TrustedHostnameVerifier) null).superHashCode();
            }
            return true;
        }

        private static String decodeString(byte b, byte b2, int j) {
            int tmp = slot;
            counter = (tmp + 83) % 128;
            if ((tmp + 83) % 2 != 0) {}
            byte[] table = stringBytes;
            // The output length is 41 - 17 * j, e.g. 24 bytes for j = 1 and 7 for j = 2, and the
            // first byte is 111 - 28 * b.
            int m = 111 - b * 28;
            int i = (b2 + 4);
            int k = 0;
            int length = 41 - (j * 17);
            byte[] arrayOfByte = new byte[length];
            int last = length - 1;
            while (true){
                // i is incremented before the first read, so the first entry read is
                // stringBytes[b2 + 5] and each later read takes the next index.
                i++;
                arrayOfByte[k] = (byte) m;
                if (k == last) {
                    // new String(bytes, 0) uses each byte as the low 8 bits of a char whose high
                    // byte is 0, so every char falls in 0 to 255.
                    return new String(arrayOfByte, 0);
                }
                k++;
                byte tmp3 = table[i];
                int tmp4 = slot;
                counter = (tmp4 + 35) % 128;
                if ((tmp4 + 35) % 2 != 0)
                {
                    m = ((m >> tmp3) / 0);
                }
                else
                {
                    // Each following byte is the previous byte plus the table entry plus one,
                    // truncated to a byte when stored.
                    m = (tmp3 + m + 1);
                }
            }
        }

        private static void initStringBytes() {
            stringBytes = new byte[] {26, -98, -12, 83, 2, -12, -58, 50, 14, -16, 1, 4, -4, -56, 57, 11, -1, -5, -67, 52, 11, -2, -1, -65, 68, -1, -8, -63, 36, -1, -8, 6, 27, -13, 7, -7, 14, -47, 26, 1, 16, -6, 2, 6, 0, -3, -10, -7, 16, 10, -24, 6, 3, 0, -7, -14, 11, -9, 25, -10, -18, 12, -10, -4, 2, -5, 12};
        }
        /**
         * The type parameter is inferred as an unchecked type, so any Throwable, checked or not,
         * can be thrown without a throws clause; the RuntimeException return type only lets
         * callers write throw rethrowUnchecked(ex), since the method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T)thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Builds a trust manager from the key store with CertChainBuilder.createTrustManager and
     * continues with the constructor that accepts it.
     */
    public TlsConnectionConfigurer(KeyStore trustStore)
    {
        this(CertChainBuilder.createTrustManager(trustStore));
    }

    public TlsConnectionConfigurer(CertTrustManager trustManager)
    {
        // The cast selects the private X509TrustManager constructor, so trustManager must
        // implement X509TrustManager or a ClassCastException is thrown here.
        this((X509TrustManager)trustManager);
    }

    private TlsConnectionConfigurer(X509TrustManager trustManager)
    {
        try
        {
            try
            {
                byte b = (byte) stringTable[35];
                String algorithm = decodeString((short) 53, b, (byte) b);
                SSLContext sslContext;
                try {
                    // Calls a static, single-String-argument method on the decoded class, with a
                    // null receiver and the decoded algorithm name, and casts its result to
                    // SSLContext.
                    sslContext = (SSLContext) Class.forName(decodeString((short) 201,
                            (byte) -stringTable[34],
                            (byte) stringTable[54])).getMethod(decodeString((short) stringTable[35],
                            (byte) stringTable[98],
                            (byte) (stringTable[6] + 1)),
                            new Class[]{String.class}).invoke(null, new Object[]{algorithm});
                } catch (Throwable t) {
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException; rethrowing the cause lets the target's own
                    // exception, such as NoSuchAlgorithmException, reach the catch clauses below,
                    // while a throwable without a cause is rethrown unchanged.
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }

                // The reflective fallback runs only when installTrustManager returns false, and it
                // passes null key managers, a one-element trust manager array and a null third
                // argument; the context must be initialized this way before the socket factory is
                // requested below.
                if (!TlsTrustInjector.installTrustManager(sslContext, trustManager))
                {
                    try {
                        Class.forName(decodeString((short) 201,
                                (byte) -stringTable[34],
                                (byte) stringTable[54])).getMethod(decodeString((short) (stringKey & 0x3db), (byte) stringTable[26],
                                (byte) -stringTable[34]),
                                new Class[]{KeyManager[].class, TrustManager[].class, Class.forName(decodeString((short) (((stringKey | 4) << 1) - (stringKey ^ 4)),
                                        (byte) ((stringTable[54] & 1) + (stringTable[54] | 1)),
                                        (byte) stringTable[54]))}).invoke(sslContext, new Object[]{null, new TrustManager[]{trustManager}, null});
                    } catch (Throwable t) {
                        if (t.getCause() != null) {
                            throw t.getCause();
                        } else {
                            throw t;
                        }
                    }
                }
                SSLSocketFactory socketFactory;
                try {
                    Class cls = Class.forName(decodeString((short) 201,
                            (byte) -stringTable[34],
                            (byte) stringTable[54]));
                    short s = (short) -stringTable[106];
                    // A no-argument method is invoked on the initialized context and its result is
                    // cast to SSLSocketFactory.
                    socketFactory = ((SSLSocketFactory) cls.getMethod(decodeString(
                            s,
                            (byte) ((s ^ 0xfffffffe) + ((s & ~1) << 1)),
                            (byte) (stringTable[6] + 1)),
                            new Class[0]).invoke(sslContext, new Object[0]));
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }

                // Both fields are assigned only after the context has been set up and the factory
                // obtained, so a failure at any earlier step leaves no instance.
                this.socketFactory = socketFactory;
                this.hostnameVerifier = new TrustedHostnameVerifier(trustManager);
            }
            catch (NoSuchAlgorithmException e){
                throw new RuntimeException(e);
            }
            catch (KeyManagementException e){
                throw new RuntimeException(e);
            }
        }
        catch (Throwable ex)
        {
            throw rethrowUnchecked(ex);
        }
    }

    /**
     * Installs this object's verifier and socket factory on the connection and returns true only
     * if reading them back yields these exact instances; any exception from a step is rethrown
     * unchecked.
     */
    public boolean configureConnection(HttpsURLConnection connection)
    {
        try
        {
            int tmp = callDepth;
            int tmp2 = tmp + 13;
            callIndex = tmp2 % 128;
            if (tmp2 % 2 == 0) {}
            // The field write is tried first; only if setFieldValue returns false is a public
            // method taking a HostnameVerifier invoked reflectively with the connection as
            // receiver.
            if (!TlsTrustInjector.setFieldValue(
                    connection,
                    decodeString((short) 104, (byte) (stringTable[24] + 1), (byte) -stringTable[63]), this.hostnameVerifier)) {
                int tmp230 = callIndex;
                int tmp270 = tmp230 + 121;
                callDepth = (tmp270) % 128;
                if ((tmp270) % 2 != 0)
                {
                    ((TlsConnectionConfigurer) null).superHashCode();
                }
                try {
                    Class.forName(decodeString((short) 135,
                            (byte) -stringTable[83],
                            (byte) stringTable[54])).getMethod(decodeString((short) 51,
                            (byte) stringTable[46],
                            (byte) -stringTable[55]),
                            new Class[]{HostnameVerifier.class}).invoke(connection, new Object[]{this.hostnameVerifier});
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }

                int tmp250 = callDepth;
                int tmp310 = ((tmp250 | 31) << 1) - (tmp250 ^ 31);
                callIndex = (tmp310) % 128;
                if ((tmp310) % 2 == 0) {
                }
            }
            byte b = stringTable[24];
            // Same pattern for the socket factory: field write first, and a reflective setter
            // taking an SSLSocketFactory only when that write reports failure.
            if (!TlsTrustInjector.setFieldValue(
                    connection,
                    decodeString((short) 153, (byte) ((b ^ 1) + ((b & 1) << 1)), (byte) -stringTable[55]), this.socketFactory)){
                int tmp84 = callDepth;
                int tmp124 = tmp84 + 15;
                callIndex = (tmp124) % 128;
                try {
                    Class.forName(decodeString((short) 135,
                            (byte) -stringTable[83],
                            (byte) stringTable[54])).getMethod(decodeString((short) 89,
                            (byte) stringTable[46],
                            (byte) -stringTable[55]),
                            new Class[]{SSLSocketFactory.class}).invoke(connection, new Object[]{this.socketFactory});
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }
            }
            int tmp190 = callDepth;
            int tmp230 = ((tmp190 | 43) << 1) - ((tmp190 ^ 43));
            callIndex = (tmp230) % 128;
            if ((tmp230) % 2 == 0) {}
            Object installedVerifier;
            try {
                // Reads the verifier back through a no-argument method, so the check reflects what
                // the connection actually holds after both installs.
                installedVerifier = Class.forName(decodeString((short) 135,
                        (byte) -stringTable[83],
                        (byte) stringTable[54])).getMethod(decodeString((short) 33,
                        (byte) stringTable[46],
                        (byte) (stringTable[46] + 3)),
                        new Class[0]).invoke(connection, new Object[0]);
            } catch (Throwable t) {
                if (t.getCause() != null) {
                    throw t.getCause();
                } else {
                    throw t;
                }
            }
            // Comparison is by identity, so a wrapper or a different verifier object counts as a
            // mismatch; the factory is read back only when the verifier already matched.
            if (installedVerifier == this.hostnameVerifier) {
                int tmp210 = callIndex;
                int tmp240 = tmp210 + 1;
                callDepth = (tmp240) % 128;
                if ((tmp240) % 2 != 0) {}
                Object installedFactory;
                try {
                    installedFactory = Class.forName(decodeString((short) 135,
                            (byte) -stringTable[83],
                            (byte) stringTable[54])).getMethod(decodeString((short) stringTable[8],
                            (byte) stringTable[46],
                            (byte) (stringTable[46] + 3)),
                            new Class[0]).invoke(connection, new Object[0]);
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }
                if (installedFactory == this.socketFactory) {
                    int tmp2110 = callIndex;
                    int tmp2410 = tmp2110 + 40 - 1;
                    callDepth = (tmp2410) % 128;
                    return true;
                }
                return false;
            }
            // Returned when the verifier read back is not this instance, even if the factory was
            // installed.
            return false;
        }
        catch (Throwable ex)
        {
            throw rethrowUnchecked(ex);
        }
    }

    // Decodes a string from the byte table.
    private static String decodeString(short s, int i, byte b) {
        int tmp = callDepth;
        int tmp2 = tmp + 13;
        callIndex = tmp2 % 128;
        if ((tmp2) % 2 == 0) {}
        // Reading starts at stringTable[205 - s], e.g. s = 201 starts at index 4, and each further
        // byte consumes the next entry.
        int k = (205 - s);
        byte[] arrayOfByte = stringTable;
        // The output holds i + 3 bytes, so i + 2 table entries are read after the first byte.
        byte[] arrayOfByte2 = new byte[i + 3];
        int j = 0;
        // The first byte is b + 84 and needs no table entry.
        int m = b + 84;
        int n = arrayOfByte2.length - 1;
        for (;;) {
            arrayOfByte2[j] = ((byte) m);
            if (j == n) {
                break;
            }
            int i1 = arrayOfByte[k];
            j++;

            tmp = callIndex;
            tmp2 = tmp + 41;
            callDepth = tmp2 % 128;
            if ((tmp2 % 2 != 0)) {}
            tmp = callDepth;
            tmp2 = tmp +101;
            callIndex = tmp2 % 128;
            if ((tmp2) % 2 == 0){

            }
            // Each following byte is the previous value minus the table entry minus 3, truncated
            // to a byte when stored.
            m = m - i1 - 3;
            k++;
        }
        String localString = new String(arrayOfByte2, 0);
        // Interning makes repeated decodes of the same name share a single String instance.
        return localString.intern();
    }

    /**
     * Lets any Throwable escape unchecked; the RuntimeException return type exists only so callers
     * can write throw rethrowUnchecked(ex).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T)thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
