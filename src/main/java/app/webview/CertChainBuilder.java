/*
 * Builds an ordered certificate chain from an unordered set, and creates an X509TrustManager from
 * a key store, checking that every issuer it accepts has a public key found among that store's
 * certificate entries. buildChain indexes the input by subject, then walks from the first
 * certificate through its issuers, keeping a link only when the issuer name matches and the
 * signature verifies. createTrustManager initializes the platform's default TrustManagerFactory,
 * and for a supplied key store runs checkTrustAnchors, which compares public-key digests from
 * collectCertBuffers and encodeCertKey through containsCert. Class and method names used in
 * reflective calls, and every exception message, come from decodeString, which reads the shared
 * stringPool. Most methods also update the static flowSlot and flowCounter, and the parity of
 * flowCounter picks decodeString's parameters.
 */
package app.webview;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

final class CertChainBuilder {
    /**
     * Shared with flowCounter as mutable static state: both are reassigned throughout the class to
     * values reduced modulo 128. Because decodeString's branch depends on flowCounter's parity,
     * the order of earlier calls affects which decoding parameters are used.
     */
    private static int flowSlot = 0;
    private static int flowCounter = 1;
    /**
     * Encoded bytes read by decodeString. Many call sites also pass single pool bytes as decoding
     * arguments, so a change to the contents has to be matched at every index used.
     */
    private static final byte[] stringPool;
    /**
     * Added to or masked into offsets passed to decodeString, for example poolKey + 3 in
     * encodeCertKey.
     */
    private static int poolKey;

    static {
        try {
            byte[] bytes = new byte[519];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bytes, 0, 519);
            stringPool = bytes;
            poolKey = 204;
        } catch (Throwable t) {
            // A failure while filling the pool is rethrown unchecked, so the class fails to
            // initialize instead of running with an unset pool.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the chain that starts at array[0], leaf first, where each later entry is the
     * verified issuer of the one before it; certificates the walk never reaches are left out.
     * Exceptions inside the walk, including the one from array[0] on an empty array, become the
     * cause of a CertificateException, and sneakyThrow rethrows it without a checked declaration.
     */
    static X509Certificate[] buildChain(final X509Certificate[] array) {
        try {
            // Keyed by each certificate's subject; when two certificates share a subject, the
            // later array element replaces the earlier one.
            final HashMap<Object, X509Certificate> hashMap = new HashMap<Object, X509Certificate>();
            final int length = array.length;
            int n = 0;
            int i1 = flowSlot + 16 - 1;
            flowCounter = i1 % 128;
            // Index every certificate by its subject principal.
            while (n < length) {
                int i2 = flowCounter + 117;
                flowSlot = i2 % 128;
                X509Certificate cert = array[n];
                int i3 = flowSlot + 5;
                flowCounter = i3 % 128;
                int i4 = flowCounter + 49;
                flowSlot = i4 % 128;
                Object subject;
                try {
                    // Called with the same decodeString arguments as in isIssuedBy, where the
                    // result is cast to X500Principal, so these keys compare equal to
                    // getIssuerX500Principal values.
                    Class<?> certificateClass = Class.forName(decodeString((byte) 28, stringPool[511], (short) 395));
                    byte b = stringPool[151];
                    byte b1 = stringPool[332];
                    subject = certificateClass.getMethod(decodeString(b, (byte) ((b1 ^ 1) + ((b1 & 1) << 1)), (short) 362), (Class<?>[]) null)
                            .invoke(cert, (Object[]) null);
                } catch (Throwable t) {
                    // Reflection wraps any exception thrown by the invoked method, so rethrowing
                    // the cause surfaces the original exception; the wrapper itself is thrown only
                    // when it has no cause.
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                hashMap.put(subject, cert);
                // Together these steps add 0x7a and then subtract 0x79, so n advances by one: for
                // n = 0, i5 = 122, and (122 & ~0x78) + (122 | ~0x78) = 2 + (-1) = 1.
                int i5 = ((n & 0x7a) << 1) + (n ^ 0x7a);
                n = (i5 & ~0x78) + (i5 | 0xffffff87);
            }
            // Walk from the first certificate up through its issuers.
            Exception innerException;
            chain:
            {
                X509Certificate cert;
                X509Certificate issuer;
                LinkedList<X509Certificate> list;
                try {
                    cert = array[0];
                    issuer = hashMap.get(cert.getIssuerX500Principal());
                    // Each map entry can be fetched only once, which ends the walk at a
                    // self-signed root. For [leaf, intermediate, root], the intermediate and then
                    // the root are fetched and removed, and the root's own issuer lookup then
                    // returns null.
                    hashMap.remove(cert.getIssuerX500Principal());
                    list = new LinkedList<X509Certificate>();
                    list.add(cert);
                } catch (Exception e) {
                    innerException = e;
                    break chain;
                }
                int i2 = flowCounter + 32 - 1;
                flowSlot = i2 % 128;
                // Each pass either appends the issuer and moves up to it, or leaves cert
                // unchanged. In the second case the next lookup repeats the same issuer principal,
                // whose entry was just removed, so issuer becomes null and the method returns.
                while (true) {
                    if (issuer == null) {
                        try {
                            int size = list.size();
                            return list.toArray((X509Certificate[]) Array.newInstance(Class.forName(decodeString((byte) 28,
                                    stringPool[511], (short) 395)), size));
                        } catch (Exception e) {
                            innerException = e;
                            break;
                        }
                    }
                    int i3 = flowCounter;
                    int i4 = ((i3 | 0x73) << 1) - (i3 ^ 0x73);
                    flowSlot = i4 % 128;
                    link:
                    {
                        try {
                            // A link needs both a matching distinguished name and a valid
                            // signature; failing either check leaves cert in place.
                            if (!isIssuedBy(issuer, cert)) {
                                break link;
                            }
                        } catch (Exception e) {
                            innerException = e;
                            break;
                        }
                        int i6 = flowSlot;
                        int i7 = ((i6 | 0x4d) << 1) - (i6 ^ 0x4d);
                        flowCounter = i7 % 128;
                        try {
                            if (!verifySignature(issuer, cert)) {
                                break link;
                            }
                        } catch (Exception e) {
                            innerException = e;
                            break;
                        }
                        int i9 = flowSlot;
                        int i10 = (i9 & 0x69) + (i9 | 0x69);
                        flowCounter = i10 % 128;
                        try {
                            list.add(issuer);
                            cert = issuer;
                        } catch (Exception e) {
                            innerException = e;
                            break;
                        }
                    }
                    try {
                        issuer = hashMap.get(cert.getIssuerX500Principal());
                        hashMap.remove(cert.getIssuerX500Principal());
                    } catch (Exception e) {
                        innerException = e;
                        break;
                    }
                    int i11 = flowCounter;
                    int i12 = (i11 & 0x11) + (i11 | 0x11);
                    flowSlot = i12 % 128;
                }
            }
            // Reached only through a break that set innerException, because the walk otherwise
            // returns.
            throw (CertificateException) new CertificateException().initCause(innerException);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns true when the issuer's subject equals cert's issuer principal; the subject is
     * fetched by the same reflective call as in buildChain and cast to X500Principal. A reflective
     * failure propagates unchecked.
     */
    private static boolean isIssuedBy(final X509Certificate issuer, final X509Certificate cert) {
        try {
            int i = flowCounter;
            int i1 = ((i | 0x67) << 1) - (i ^ 0x67);
            flowSlot = i1 % 128;
            X500Principal principal;
            try {
                principal = (X500Principal) Class.forName(decodeString((byte) 28, stringPool[511], (short) 395))
                        .getMethod(decodeString(stringPool[151], (byte) (stringPool[332] + 2 - 1), (short) 362), (Class<?>[]) null)
                        .invoke(issuer, (Object[]) null);
            } catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            final boolean equals = principal.equals(cert.getIssuerX500Principal());
            int i2 = flowCounter;
            int i3 = ((i2 | 0x35) << 1) - (i2 ^ 0x35);
            flowSlot = i3 % 128;
            return equals;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Any exception from verify, such as a bad signature, an unsuitable key or a missing
     * algorithm, counts as a failed check and is not propagated, so buildChain simply stops the
     * chain at that point.
     */
    private static boolean verifySignature(final X509Certificate issuer, final X509Certificate cert) {
        int i = flowCounter;
        int i1 = ((i | 0x63) << 1) - (i ^ 0x63);
        flowSlot = i1 % 128;
        try {
            cert.verify(issuer.getPublicKey());
        } catch (Exception ex) {
            return false;
        }
        int i2 = flowCounter;
        int i3 = ((i2 | 0x11) << 1) - (i2 ^ 0x11);
        flowSlot = i3 % 128;
        return true;
    }

    /**
     * With a null keyStore, returns a manager built from the factory's platform defaults with no
     * further checks. A supplied store is scanned alias by alias, and the resulting manager must
     * pass checkTrustAnchors. The labeled blocks route the outcomes: failed leads to the final
     * IllegalArgumentException, badKeyStore to the one after the alias scan, and initialized to
     * fetching the managers.
     */
    static X509TrustManager createTrustManager(final KeyStore keyStore) {
        int i = flowCounter;
        int i1 = (i & 0x2d) + (i | 0x2d);
        flowSlot = i1 % 128;
        failed:
        {
            TrustManagerFactory instance;
            initialized:
            {
                withKeyStore:
                {
                    try {
                        instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        // A supplied store skips the default init and is scanned first; init(null)
                        // otherwise loads the platform's default trust anchors.
                        if (keyStore != null) {
                            break withKeyStore;
                        }
                        instance.init((KeyStore) null);
                    } catch (NoSuchAlgorithmException | KeyStoreException e) {
                        break failed;
                    }
                    int i2 = flowCounter;
                    int i3 = (i2 ^ 0x29) + ((i2 & 0x29) << 1);
                    flowSlot = i3 % 128;
                    break initialized;
                }
                int i2 = flowCounter + 110 - 1;
                flowSlot = i2 % 128;
                int i3 = i2 % 2;
                badKeyStore:
                {
                    int n;
                    Enumeration<String> aliases;
                    try {
                        // n counts the certificate entries found; it is incremented after each one
                        // and tested once the aliases run out.
                        n = i3 != 0 ? 1 : 0;
                        aliases = keyStore.aliases();
                    } catch (KeyStoreException e) {
                        break badKeyStore;
                    }
                    // Only certificate entries are accepted, and at least one is required.
                    while (true) {
                        foundCertificate:
                        {
                            exhausted:
                            {
                                try {
                                    String id;
                                    do {
                                        if (!aliases.hasMoreElements()) {
                                            if (n == 0) {
                                                throw new IllegalArgumentException(decodeString((byte) 43, stringPool[11],
                                                        (short) 261));
                                            }
                                            break exhausted;
                                        }
                                        id = aliases.nextElement();
                                        // A key entry anywhere in the store is rejected at once,
                                        // even after certificate entries have been counted.
                                        if (keyStore.isKeyEntry(id)) {
                                            byte b = stringPool[40];
                                            throw new IllegalArgumentException(decodeString((byte) 57, b,
                                                    (short) (b | 0x1f9)));
                                        }
                                    } while (!keyStore.isCertificateEntry(id));
                                    break foundCertificate;
                                } catch (KeyStoreException e) {
                                    break badKeyStore;
                                }
                            }
                            int i5 = flowSlot;
                            int i6 = ((i5 | 0x49) << 1) - (i5 ^ 0x49);
                            flowCounter = i6 % 128;
                            int i7 = flowCounter;
                            int i8 = ((i7 | 0x1f) << 1) - (i7 ^ 0x1f);
                            flowSlot = i8 % 128;
                            try {
                                // The factory is initialized with the store only after the whole
                                // alias scan has passed.
                                instance.init(keyStore);
                                break initialized;
                            } catch (KeyStoreException e) {
                                break failed;
                            }
                        }
                        int i5 = flowCounter + 22 - 1;
                        flowSlot = i5 % 128;
                        n++;
                        int i6 = flowSlot;
                        int i7 = ((i6 | 0x6d) << 1) - (i6 ^ 0x6d);
                        flowCounter = i7 % 128;
                    }
                }
                // Reached when listing or querying aliases throws KeyStoreException;
                // collectCertBuffers uses the same decoded message.
                throw new IllegalArgumentException(decodeString((byte) -stringPool[248], stringPool[9], (short) 301));
            }
            // A null result from TlsTrustInjector falls back to the factory's own trust managers.
            TrustManager[] invoke = TlsTrustInjector.getTrustManagers(instance);
            if (invoke == null) {
                int i3 = flowSlot + 105;
                flowCounter = i3 % 128;
                invoke = instance.getTrustManagers();
                if (i3 % 2 == 0) {
                    ((CertChainBuilder) null).superHashCode();
                }
                int i4 = flowCounter + 110 - 1;
                flowSlot = i4 % 128;
            }
            // Only the first manager is used. A manager of another type makes the cast throw
            // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
            final X509TrustManager x509TrustManager = (X509TrustManager) invoke[0];
            if (keyStore != null) {
                checkTrustAnchors(x509TrustManager, keyStore);
            }
            return x509TrustManager;
        }
        // Reached when the default algorithm is unavailable or initialization throws
        // KeyStoreException.
        throw new IllegalArgumentException(decodeString((byte) (stringPool[332] + 2 - 1), stringPool[18], (short) 438));
    }

    /**
     * Throws IllegalStateException unless three conditions hold: the manager rejects a degenerate
     * chain, it reports a non-empty set of accepted issuers, and each accepted issuer's public-key
     * digest matches one of the store's certificate entries.
     */
    private static void checkTrustAnchors(final X509TrustManager x509TrustManager, final KeyStore keyStore) {
        int i = flowSlot;
        int i1 = ((i | 0x63) << 1) - (i ^ 0x63);
        flowCounter = i1 % 128;
        boolean b2 = false;
        // The trust manager must reject a chain holding only a null certificate.
        probe:
        {
            try {
                X509Certificate[] invoke = (X509Certificate[]) Array.newInstance(Class.forName(decodeString((byte) 28,
                        stringPool[511], (short) 395)), 1);
                invoke[0] = null;
                // The default TrustManagerFactory algorithm name is passed as the authType string.
                // Any exception counts as a rejection, which leaves b2 false.
                x509TrustManager.checkServerTrusted(invoke, TrustManagerFactory.getDefaultAlgorithm());
            } catch (Exception ex) {
                break probe;
            }
            b2 = true;
            int i3 = flowSlot + 120 - 1;
            flowCounter = i3 % 128;
        }
        if (b2) {
            byte b = stringPool[117];
            throw new IllegalStateException(decodeString((byte) (~b + ((b & ~0) << 1)), stringPool[9], (short) 181));
        }
        // A null or empty issuer list also fails, through the exception after these if blocks.
        final X509Certificate[] acceptedIssuers = x509TrustManager.getAcceptedIssuers();
        if (acceptedIssuers != null) {
            int i3 = flowSlot + 110 - 1;
            flowCounter = i3 % 128;
            if (acceptedIssuers.length != 0) {
                // Digests are computed once for the whole store and reused for every accepted
                // issuer.
                LongBuffer[] collectCertBuffers = collectCertBuffers(keyStore);
                int length = acceptedIssuers.length;
                int n = 0;
                int i5 = flowCounter + 110 - 1;
                flowSlot = i5 % 128;
                // Every accepted issuer has to be one of the key store's certificates.
                while (n < length) {
                    int i6 = flowCounter;
                    int i7 = ((i6 | 0x2d) << 1) - (i6 ^ 0x2d);
                    flowSlot = i7 % 128;
                    int i8 = i7 % 2;
                    boolean ok = containsCert(acceptedIssuers[n], collectCertBuffers);
                    if (i8 != 0) {
                        ((CertChainBuilder) null).superHashCode();
                    }
                    if (!ok) {
                        throw new IllegalStateException(decodeString(stringPool[247], stringPool[9],
                                (short) (poolKey & 0x3a0)));
                    }
                    // Advances n by one, since n - 81 + 82 = n + 1.
                    n = n - 80 - 1 + 83 - 1;
                    int i9 = flowSlot;
                    int i10 = (i9 & 0x1b) + (i9 | 0x1b);
                    flowCounter = i10 % 128;
                }
                return;
            }
        }
        throw new IllegalStateException(decodeString(stringPool[31], stringPool[9], (short) -stringPool[118]));
    }

    /**
     * Returns one digest buffer per certificate entry, in alias order, skipping other entries; an
     * empty store yields an empty array. Any KeyStoreException becomes the same
     * IllegalArgumentException that createTrustManager throws for a bad store.
     */
    private static LongBuffer[] collectCertBuffers(final KeyStore keyStore) {
        failed:
        {
            List<LongBuffer> list;
            Enumeration<String> aliases;
            try {
                list = new ArrayList<LongBuffer>(keyStore.size());
                aliases = keyStore.aliases();
            } catch (KeyStoreException ex) {
                break failed;
            }
            int i = flowCounter;
            int i1 = (i ^ 5) + ((i & 5) << 1);
            flowSlot = i1 % 128;
            while (true) {
                if (!aliases.hasMoreElements()) {
                    LongBuffer[] array = list.toArray(new LongBuffer[0]);
                    int i2 = flowSlot + 35;
                    flowCounter = i2 % 128;
                    if (i2 % 2 == 0) {
                        ((CertChainBuilder) null).superHashCode();
                    }
                    return array;
                }
                int i2 = flowSlot + 109;
                flowCounter = i2 % 128;
                String s;
                try {
                    s = aliases.nextElement();
                    if (!keyStore.isCertificateEntry(s)) {
                        continue;
                    }
                } catch (KeyStoreException ex) {
                    break failed;
                }
                int i3 = flowSlot + 55;
                flowCounter = i3 % 128;
                try {
                    // The cast requires certificate entries to hold X509 certificates; a
                    // certificate of another type throws ClassCastException.
                    list.add(encodeCertKey((X509Certificate) keyStore.getCertificate(s)));
                } catch (KeyStoreException ex) {
                    break failed;
                }
                int i4 = flowSlot + 124 - 1;
                flowCounter = i4 % 128;
            }
        }
        throw new IllegalArgumentException(decodeString((byte) -stringPool[248], stringPool[9], (short) 301));
    }

    /**
     * Matches by public-key digest and not by the whole certificate, so a certificate reissued
     * with the same key also matches.
     */
    static boolean containsCert(final X509Certificate x509Certificate, final LongBuffer[] array) {
        int i = flowCounter;
        int i1 = (i ^ 0x45) + ((i & 0x45) << 1);
        flowSlot = i1 % 128;
        final Buffer longBuffer = encodeCertKey(x509Certificate);
        final int length = array.length;
        int n = 0;
        int i3 = flowSlot;
        int i4 = (i3 & 0x2b) + (i3 | 0x2b);
        flowCounter = i4 % 128;
        while (n < length) {
            // LongBuffer equality compares only the remaining elements, so both buffers are
            // rewound first. This makes each comparison cover their full contents, whatever their
            // positions were before.
            if (array[n].rewind().equals(longBuffer.rewind())) {
                int i5 = flowSlot + 9;
                flowCounter = i5 % 128;
                return true;
            }
            // These two steps subtract 59 and then add 60, so n advances by one: n = 0 gives step
            // = -59 and then n = 1.
            int step = (n | 0xffffffc5) + (n & ~0x3a);
            n = (step ^ 0x3c) + ((step & 0x3c) << 1);
            int i6 = flowCounter;
            int i7 = (i6 & 0x29) + (i6 | 0x29);
            flowSlot = i7 % 128;
        }
        int i8 = flowSlot;
        int i9 = ((i8 | 0x57) << 1) - (i8 ^ 0x57);
        flowCounter = i9 % 128;
        return false;
    }

    /**
     * The reflective calls first get an instance from a static method that takes the decoded
     * string s. A byte[] method is then invoked on that instance with the certificate's encoded
     * public key, and the returned bytes become the comparison key.
     */
    private static LongBuffer encodeCertKey(final X509Certificate x509Certificate) {
        try {
            int i = flowSlot;
            int i1 = (i ^ 0x1b) + ((i & 0x1b) << 1);
            flowCounter = i1 % 128;
            final String s = decodeString(stringPool[37], stringPool[171], (short) 213);
            int i2 = flowCounter + 23;
            flowSlot = i2 % 128;
            Object invoke;
            try {
                Object[] args = {s};
                invoke = Class.forName(decodeString((byte) -stringPool[10], stringPool[511], (short) (poolKey + 3)))
                        .getMethod(decodeString(stringPool[18], (byte) (stringPool[332] + 1), (short) stringPool[40]), String.class)
                        .invoke(null, args);
            } catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Only the public key's encoding feeds the key, so certificates that share a key
            // produce equal buffers.
            byte[] encoded = x509Certificate.getPublicKey().getEncoded();
            int i3 = flowCounter;
            int i4 = ((i3 | 0x6d) << 1) - (i3 ^ 0x6d);
            flowSlot = i4 % 128;
            int i5 = flowCounter + 42 - 1;
            flowSlot = i5 % 128;
            byte[] array;
            try {
                Object[] args = {encoded};
                byte b = (byte) -stringPool[10];
                byte b1 = stringPool[511];
                int key = poolKey;
                Class<?> digestClass = Class.forName(decodeString(b, b1, (short) (((key | 3) << 1) - (key ^ 3))));
                byte b2 = stringPool[40];
                byte b3 = (byte) -stringPool[248];
                array = (byte[]) digestClass.getMethod(decodeString(b2, b3, (short) (b3 ^ 0x198 | b3 & 0x198)), byte[].class)
                        .invoke(invoke, args);
            } catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // ByteBuffer is big-endian by default, and asLongBuffer covers only whole 8-byte
            // groups, so trailing bytes beyond a multiple of eight take no part in comparisons.
            return ByteBuffer.wrap(array).asLongBuffer();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string stored in the pool.
    private static String decodeString(final byte lengthSeed, final byte firstValue, final short offset) {
        // The parity of flowCounter + 9 picks one of two parameter sets for the length, the first
        // byte and the pool start. For example, with offset 395 the even branch starts at index
        // 509 - 395 = 114, while the odd branch shifts 27710 right by 395 & 31 = 11, which gives
        // 13.
        int i = flowCounter + 9;
        flowSlot = i % 128;
        int n;
        int length;
        byte[] pool;
        int value;
        int index;
        byte[] out;
        if (i % 2 == 0) {
            n = 0;
            length = lengthSeed + 6;
            pool = stringPool;
            value = firstValue + 65;
            index = 509 - offset;
            out = new byte[length];
        } else {
            n = 0;
            length = lengthSeed + 28;
            pool = stringPool;
            value = firstValue + 31;
            index = 27710 >> offset;
            out = new byte[length];
        }
        // Each byte is stored before the length check. Each later byte is the previous value minus
        // the next pool byte minus 2, and the pool index advances by one per byte.
        while (true) {
            out[n++] = (byte) value;
            if (n == length) {
                // With 0 as the high byte, this String constructor maps each byte to a character
                // from 0 to 255. intern returns one shared instance for equal results.
                return new String(out, 0).intern();
            }
            byte delta = pool[index];
            int i5 = flowCounter + 73;
            flowSlot = i5 % 128;
            value = value - delta - 2;
            index++;
            int i6 = flowCounter + 9;
            flowSlot = i6 % 128;
        }
    }

    /**
     * Type erasure makes this cast unchecked, so any Throwable, checked or not, leaves without a
     * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(t),
     * which the compiler treats as ending that path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
