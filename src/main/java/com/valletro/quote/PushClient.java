/*
 * Keeps one streaming connection to a quote push server on its own thread, parses its line-based
 * messages into per-symbol quote records and index records, and reports them to a single listener.
 * Callers subscribe or unsubscribe symbols, which queues command lines in an outbox; a
 * SocketWriter thread started by run drains that outbox once the socket is open. Under a shared
 * lock, the reader loop in run rebuilds per-message field maps from "Q" lines and merges them into
 * the quotes map, or stores selected index records from "A" lines. connect starts the thread only
 * once. disconnect unsubscribes every symbol, stops both loops, closes the socket on a pool thread
 * and clears the shared instance, so a later getInstance builds a fresh client.
 */
package com.valletro.quote;

import android.content.Context;
import android.net.Proxy;

import com.valletro.model.AAIndicesData;
import com.valletro.model.AAQuoteData;
import com.valletro.net.HttpProxySocket;
import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class PushClient extends Thread {

    /**
     * Shared client handed out by getInstance; disconnect resets it to null so the next call
     * creates a new, unstarted thread.
     */
    private static PushClient instance;

    /**
     * Indexed by the viewMode argument of connect, so only 0 to 2 are accepted; run also decodes
     * descriptions as GB2312 for "G" and as Big5 for "C".
     */
    private static final String[] viewModes = new String[] { "E", "G", "C" };

    /**
     * Guards the quotes map and the per-message field maps, which caller threads (subscribe,
     * unsubscribe, disconnect) and the reader loop in run all touch.
     */
    private final Object lock = new Object();

    /**
     * Assigned in run and closed either at the end of run or by SocketCloser, which reads it
     * directly from this package.
     */
    Socket socket;
    /**
     * Output side of the socket, set in run before the writer thread is started.
     */
    WritableByteChannel channel;
    private SocketWriter writer;
    /**
     * Command lines queued by send and taken from the front by SocketWriter, so they go out in the
     * order queued; lines queued before the connection opens wait until the writer starts.
     */
    ArrayList outbox = new ArrayList();

    /**
     * Read by both the reader loop in run and SocketWriter's loop; disconnect clears it.
     */
    boolean running;
    private PushListener listener;
    /**
     * Index records keyed by symbol and kept across messages; storeIndex only ever admits its two
     * symbols.
     */
    private HashMap indices;
    /**
     * Subscribed symbols mapped to their latest AAQuoteData; a null value means subscribed but no
     * full record received yet. Its keys decide which parsed fields run applies.
     */
    private HashMap quotes;
    /**
     * This map and the ones below hold the fields of a single "Q" message, keyed by symbol; run
     * clears them all before parsing each such message.
     */
    private HashMap rawQuotes;
    private HashMap names;
    private HashMap prices;
    private HashMap volumes;
    private HashMap statusFlags;
    private HashMap remarks;
    private HashMap extras;
    private HashMap notes;
    private HashMap ratios;
    private HashMap extraValues;
    private HashMap closes;
    private HashMap ranges;

    private String viewMode;
    /**
     * The proxy is chosen once in the constructor; it is null on Wi-Fi.
     */
    private String proxyHost;
    private int    proxyPort;

    /**
     * Create a new push client
     * @param context
     */
    public PushClient(Context context) {
        super();

        // On Wi-Fi the client connects directly; otherwise it takes the platform's default proxy,
        // and run still connects directly when that host is null or empty.
        if (AppUtil.getNetworkType(context).equals("wifi")) {
            this.proxyHost = null;
            this.proxyPort = 0;
        } else {
            this.proxyHost = Proxy.getDefaultHost();
            this.proxyPort = Proxy.getDefaultPort();
            // A negative port such as -1 is replaced by 80 so the proxy address can be built.
            if (this.proxyPort < 0) {
                this.proxyPort = 80;
            }
        }

        // Starts true so both loops run as soon as the thread and writer start.
        this.running = true;
        this.indices = new HashMap();
        this.quotes = new HashMap();
        this.rawQuotes = new HashMap();
        this.names = new HashMap();
        this.prices = new HashMap();
        this.volumes = new HashMap();
        this.statusFlags = new HashMap();
        this.remarks = new HashMap();
        this.extras = new HashMap();
        this.notes = new HashMap();
        this.ratios = new HashMap();
        this.extraValues = new HashMap();
        this.closes = new HashMap();
        this.ranges = new HashMap();
    }

    /**
     * Get the push client instance
     * 
     * @param context
     * @return the push client instance
     */
    public static PushClient getInstance(Context context) {
        // Creates the client on first use; the context is read only on that call, and later calls
        // ignore their argument.
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    /**
     * Returns true only when the record was stored, replacing any earlier record for the same
     * symbol; run uses the result to decide whether to notify the listener.
     */
    private boolean storeIndex(AAIndicesData data) {
        if (data == null) {
            return false;
        }
        if ("110000".equals(data.getSymbol())
                || "110010".equals(data.getSymbol())) {
            this.indices.put(data.getSymbol(), data);
            return true;
        }
        return false;
    }

    /**
     * The push server: the system properties "valletro.push.host" and "valletro.push.port" when
     * set, else the feed's own host.
     */
    static String pushHost() {
        // Read on each connection attempt in run, so a changed property only affects the next
        // client that connects.
        return System.getProperty("valletro.push.host", "mpush2.stockdata.example");
    }

    static int pushPort() {
        // Integer.getInteger falls back to 443 when the property is missing or is not a valid
        // integer.
        return Integer.getInteger("valletro.push.port", 443);
    }

    /**
     * Connect to the push server
     * @param viewMode
     * @return the thread state before connecting
     */
    public State connect(int viewMode) {
        this.viewMode = viewModes[viewMode];
        // Only a NEW thread can be started; a later call, while running or after termination, just
        // returns the current state (for example RUNNABLE or TERMINATED) and does not reconnect.
        State state = getState();
        if (state == State.NEW) {
            start();
        }
        return state;
    }

    /**
     * Disconnect from the push server
     */
    public void disconnect() {
        synchronized (this.lock) {
            // Iterates over a copy of the keys because unsubscribe removes entries from quotes
            // during the loop; the lock is reentrant, so unsubscribe can take it again.
            Iterator it = new HashSet(this.quotes.keySet()).iterator();
            while (it.hasNext()) {
                String symbol = (String) it.next();
                unsubscribe(symbol);
            }
        }
        // Clearing running ends SocketWriter's loop, but the reader is usually blocked in
        // readLine, and the socket closed by SocketCloser is what ends that call; the Integer
        // argument is not used by closeSocket.
        this.running = false;
        (new SocketCloser(this)).execute(new Integer[] { Integer.valueOf(0) });
        this.writer = null;
        instance = null;
    }

    /**
     * Set the push client listener
     * @param listener
     */
    public void setListener(PushListener listener) {
        this.listener = listener;
    }

    /**
     * Subscribe a symbol
     * @param symbol
     */
    public void subscribe(String symbol) {
        synchronized (this.lock) {
            // The first subscription stores a null placeholder and queues
            // "E#<viewMode>#<symbol>\r\n", e.g. "E#E#5\r\n" for view mode E and symbol 5. A repeat
            // subscription sends nothing; if a record exists, it is re-enabled and the whole
            // quotes map goes to the listener at once.
            if (!this.quotes.containsKey(symbol)) {
                this.quotes.put(symbol, null);
                StringBuilder builder = new StringBuilder();
                builder.append("E#");
                builder.append(this.viewMode);
                builder.append("#");
                builder.append(symbol);
                builder.append("\r\n");
                send(builder.toString());
            } else if (this.quotes.get(symbol) != null) {
                ((AAQuoteData) this.quotes.get(symbol)).setEnabled(true);
                if (this.listener != null) {
                    this.listener.onQuotesUpdated(this.quotes);
                }
            }
        }
    }

    /**
     * Request index data refresh
     */
    public void requestIndexUpdates() {
        // Queues a fixed request line; index data is parsed from lines starting with "A" in run.
        StringBuilder builder = new StringBuilder();
        builder.append("A#I#2");
        builder.append("\r\n");
        send(builder.toString());
    }

    /**
     * Unsubscribe a symbol
     * @param symbol
     */
    public void unsubscribe(String symbol) {
        synchronized (this.lock) {
            // Sends "D#E#<symbol>\r\n" only for subscribed symbols; the key is removed at once, so
            // later "Q" fields for that symbol are ignored because run only applies fields to keys
            // present in quotes.
            if (this.quotes.containsKey(symbol)) {
                this.quotes.remove(symbol);
                StringBuilder builder = new StringBuilder();
                builder.append("D#E#");
                builder.append(symbol);
                builder.append("\r\n");
                send(builder.toString());
            }
        }
    }

    /**
     * Queue a push message 
     * @param message
     */
    public void send(String message) {
        // Only appends to the outbox and returns at once; SocketWriter does the actual write.
        this.outbox.add(message);
    }

    public void run() {
        InetSocketAddress address;
        java.net.Proxy proxy;
        // With a non-empty proxy host, the connection goes through HttpProxySocket to the push
        // host; otherwise a plain socket connects directly. Either failure reports onDisconnected
        // and ends the thread before any writer is started.
        if (this.proxyHost != null && this.proxyHost.length() > 0) {
            address = new InetSocketAddress(this.proxyHost, this.proxyPort);
            proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, address);
            try {
                socket = new HttpProxySocket(proxy, pushHost(), pushPort());
                try {
                    socket.setSoTimeout(10000);
                } catch (SocketException e) {
                    // keep the default timeout
                }
            } catch (IOException e) {
                if (this.listener != null) {
                    this.listener.onDisconnected();
                }
                return;
            }
        } else {
            socket = new Socket();
            try {
                // A 10 second read timeout makes readLine throw when the server stays quiet, and
                // the loop below treats that as a disconnect.
                socket.setSoTimeout(10000);
            } catch (SocketException e) {
                // keep the default timeout
            }
            address = new InetSocketAddress(pushHost(), pushPort());
            try {
                socket.connect(address);
            } catch (IOException e) {
                if (this.listener != null) {
                    this.listener.onDisconnected();
                }
                return;
            }
        }

        BufferedReader reader = null;
        try {
            // ISO-8859-1 maps every byte to exactly one char, so no input byte is lost or replaced
            // before parsing.
            reader = new BufferedReader(new InputStreamReader(
                    socket.getInputStream(), "ISO-8859-1"));
            channel = Channels.newChannel(socket.getOutputStream());
            // The writer starts only after channel is set, so lines queued by earlier subscribe
            // calls are written as soon as it runs.
            writer = new SocketWriter(this);
            writer.start();
            if (this.listener != null) {
                this.listener.onConnected();
            }
        } catch (IOException e) {
            // A failure while opening the streams closes the socket and reports the disconnect
            // without entering the read loop.
            try {
                socket.close();
            } catch (IOException closeError) {
                // nothing left to clean up
            }
            if (this.listener != null) {
                this.listener.onDisconnected();
            }
            return;
        }

        while (this.running) {
            // read data;
            String message;
            try {
                // Any read failure, including the timeout, reports onDisconnected once and leaves
                // the loop.
                message = reader.readLine();
            } catch (Exception e) {
                if (this.listener != null) {
                    this.listener.onDisconnected();
                }
                break;
            }
            // the server closed the connection
            if (message == null) {
                if (this.listener != null) {
                    this.listener.onDisconnected();
                }
                break;
            }

            // The whole message is handled under the lock so that subscribe and unsubscribe cannot
            // change quotes in the middle of a merge.
            synchronized (this.lock) {
                // The line is split on "\r\n" and each part on "#": the first field is skipped,
                // then come the item letter, the symbol and the item's values.
                if (message.length() > 0 && message.startsWith("Q")) {
                    ValueReader messageReader = ReaderFactory.create(message,
                            "\r\n");
                    // Clearing first ensures that only fields from this message are merged below.
                    this.rawQuotes.clear();
                    this.names.clear();
                    this.prices.clear();
                    this.volumes.clear();
                    this.statusFlags.clear();
                    this.remarks.clear();
                    this.extras.clear();
                    this.notes.clear();
                    this.ratios.clear();
                    this.extraValues.clear();
                    this.closes.clear();
                    this.ranges.clear();
                    String symbol = null;
                    while (messageReader.hasNext()) {
                        String item = null;
                        ValueReader itemReader = ReaderFactory.create(messageReader.next(),
                                "#");
                        itemReader.next();
                        // A part too short to give both the item letter and the symbol is skipped
                        // by the catch.
                        try {
                            item = itemReader.next();
                            symbol = itemReader.next();
                        } catch (Exception e) {
                            // do nothing;
                            continue;
                        }
                        // "W" carries the full record: raw quote text, name, price, volume and
                        // note, then an optional remark, then an optional close followed by a
                        // range.
                        if (item.equals("W")) {
                            // The raw text is what lets the merge below build a fresh AAQuoteData
                            // for the symbol.
                            this.rawQuotes.put(symbol, itemReader.next());
                            this.names.put(symbol, itemReader.next());
                            this.prices.put(symbol, itemReader.next());
                            this.volumes.put(symbol, itemReader.next());
                            this.notes.put(symbol, itemReader.next());
                            if (itemReader.hasNext()) {
                                this.remarks.put(symbol, itemReader.next());
                                if (itemReader.hasNext()) {
                                    this.closes.put(symbol, itemReader.next());
                                    this.ranges.put(symbol, itemReader.next());
                                }
                            }
                        } else if (item.equals("L")) {
                            if (itemReader.hasNext()) {
                                this.names.put(symbol, itemReader.next());
                            }
                        } else if (item.equals("P")) {
                            if (itemReader.hasNext()) {
                                this.volumes.put(symbol, itemReader.next());
                            }
                        } else if (item.equals("Q")) {
                            if (itemReader.hasNext()) {
                                this.prices.put(symbol, itemReader.next());
                            }
                        } else if (item.equals("F")) {
                            if (itemReader.hasNext()) {
                                this.statusFlags.put(symbol, itemReader.next().trim());
                            }
                        } else if (item.equals("M")) {
                            if (itemReader.hasNext()) {
                                this.remarks.put(symbol, itemReader.next());
                            }
                        } else if (item.equals("C")) {
                            if (itemReader.hasNext()) {
                                this.extras.put(symbol, itemReader.next());
                            }
                        } else if (item.equals("R")) {
                            if (itemReader.hasNext()) {
                                this.closes.put(symbol, itemReader.next());
                            }
                        } else if (item.equals("U")) {
                            if (itemReader.hasNext()) {
                                this.ranges.put(symbol, itemReader.next());
                            }
                        } else if (item.equals("Z")) {
                            if (itemReader.hasNext()) {
                                this.notes.put(symbol, itemReader.next());
                            }
                        } else if (item.equals("T")) {
                            // A "T" item appends to any note already parsed in this message,
                            // joined by "|": note "X" followed by T "Y" gives "X|Y".
                            if (itemReader.hasNext()) {
                                String extra = (String) this.notes.get(symbol);
                                if (extra == null) {
                                    extra = itemReader.next();
                                } else {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(extra);
                                    builder.append("|");
                                    builder.append(itemReader.next());
                                    extra = builder.toString();
                                }
                                this.notes.put(symbol, extra);
                            }
                        } else if (item.equals("Y")) {
                            // "Y" gives a ratio and then an extra value, each stored only if
                            // present.
                            if (itemReader.hasNext()) {
                                this.ratios.put(symbol, itemReader.next());
                            }
                            if (itemReader.hasNext()) {
                                this.extraValues.put(symbol, itemReader.next());
                            }
                        } else if (item.equals("A")) {
                            if (itemReader.hasNext()) {
                                this.extraValues.put(symbol, itemReader.next());
                            }
                        } else if (item.equals("B")) {
                            if (itemReader.hasNext()) {
                                this.ratios.put(symbol, itemReader.next());
                            }
                        }
                    }

                    // Only subscribed symbols are touched, so fields for any other symbol in the
                    // message are dropped.
                    for (String key : ((HashMap<String, AAQuoteData>) this.quotes).keySet()) {

                        // A "W" record for the key replaces the stored record entirely; price,
                        // volume, close and name are set from this message even when they are
                        // null.
                        if (this.rawQuotes.get(key) != null) {
                            AAQuoteData newData = new AAQuoteData((String) this.rawQuotes.get(key));
                            // For "E" the description is left as received.
                            if (this.viewMode.equals("G")) {
                                newData.setDesp(AppUtil.decodeGb2312(newData.getDesp()));
                            } else if (viewMode.equals("C")) {
                                newData.setDesp(AppUtil.decodeBig5(newData.getDesp()));
                            }
                            newData.setSymbol(key);
                            newData.setName((String) this.names.get(key));
                            // A blank remark is ignored so it does not replace a meaningful one.
                            if (this.remarks.get(key) != null &&
                                    !((String) this.remarks.get(key)).trim().equals("")) {
                                newData.setRemark((String) this.remarks.get(key));
                            }

                            // Marks the record suspended when the "F" flag contains either phrase
                            // in any letter case, e.g. "Trading Ceased" matches after toUpperCase.
                            if (this.statusFlags.get(key) != null &&
                                    (((String) this.statusFlags.get(key)).toUpperCase().contains("TRADING SUSPENDED") ||
                                            ((String) this.statusFlags.get(key)).toUpperCase().contains("TRADING CEASED"))) {
                                newData.setSuspended(true);
                            }

                            newData.setPrice((String) this.prices.get(key));
                            newData.setVolume((String) this.volumes.get(key));
                            newData.setClose((String) this.closes.get(key));

                            if (this.ranges.get(key) != null &&
                                    !((String) this.ranges.get(key)).trim().equals("")) {
                                newData.setRange((String) this.ranges.get(key));
                            }

                            this.quotes.put(key, newData);
                        } else if (this.quotes.get(key) == null) {
                            // subscribed, but its full record has not come yet
                            continue;
                        } else {
                            // Partial update: only the fields present in this message overwrite
                            // the stored record, except close, which is always set and so becomes
                            // null when this message has no close.
                            if (this.prices.get(key) != null) {
                                ((AAQuoteData) this.quotes.get(key)).setPrice((String) this.prices.get(key));
                            }

                            if (this.volumes.get(key) != null) {
                                ((AAQuoteData) this.quotes.get(key)).setVolume((String) this.volumes.get(key));
                            }

                            if (this.names.get(key) != null) {
                                ((AAQuoteData) this.quotes.get(key)).setName((String) this.names.get(key));
                            }

                            if (this.remarks.get(key) != null &&
                                    !((String) this.remarks.get(key)).trim().equals("")) {
                                ((AAQuoteData) this.quotes.get(key)).setRemark((String) this.remarks.get(key));
                            }

                            ((AAQuoteData) this.quotes.get(key)).setClose((String) this.closes.get(key));

                            if (this.ranges.get(key) != null &&
                                    !((String) this.ranges.get(key)).trim().equals("")) {
                                ((AAQuoteData) this.quotes.get(key)).setRange((String) this.ranges.get(key));
                            }
                        }

                        // Non-blank notes go to the note or to the suspended note depending on the
                        // record's suspended flag, for new and for updated records alike.
                        if (this.notes.get(key) != null && !((String) this.notes.get(key)).trim().equals("")) {
                            if (!((AAQuoteData) this.quotes.get(key)).isSuspended()) {
                                ((AAQuoteData) this.quotes.get(key)).setNote((String) this.notes.get(key));
                            } else {
                                ((AAQuoteData) this.quotes.get(key)).setSuspendedNote((String) this.notes.get(key));
                            }
                        }
                    }

                    // The listener receives the live quotes map once per "Q" message, and the call
                    // is made while the lock is still held.
                    if (this.listener != null) {
                        this.listener.onQuotesUpdated(this.quotes);
                    }
                } else if (message.length() > 0 && message.startsWith("A")) {
                    ValueReader messageReader = ReaderFactory.create(message,
                            "\r\n");
                    boolean changed = false;
                    while (messageReader.hasNext()) {

                        String item = null;
                        ValueReader itemReader = ReaderFactory.create(messageReader.next(),
                                "#");
                        itemReader.next();
                        try {
                            item = itemReader.next();
                            // With arg "F", every remaining field is parsed as an index record;
                            // otherwise arg is passed into the record and only the next field is
                            // parsed. Records for "221000" are skipped, and storeIndex keeps only
                            // its two symbols.
                            if (item.equals("I")) {
                                String arg = itemReader.next();
                                if (arg.equals("F")) {
                                    while (itemReader.hasNext()) {
                                        AAIndicesData data = new AAIndicesData(itemReader.next(), true, null);
                                        if (!data.getSymbol().equals("221000")) {
                                            // store index data for later use
                                            if (storeIndex(data)) {
                                                changed = true;
                                            }
                                        }
                                    }
                                } else {
                                    AAIndicesData data = new AAIndicesData(itemReader.next(), true, arg);
                                    if (!arg.equals("221000")) {
                                        // store index data for later use
                                        if (storeIndex(data)) {
                                            changed = true;
                                        }
                                    }
                                }
                            } else if (item.equals("K")) {
                                // do nothing
                            }
                        } catch (Exception e) {
                            // do nothing;
                            continue;
                        }
                    }
                    // The listener is notified only when at least one index record was stored
                    // while handling this message.
                    if (changed && this.listener != null) {
                        this.listener.onIndicesUpdated(this.indices);
                    }
                }
            }
        }
        // Closes the socket after the loop unless SocketCloser has already closed it.
        if (this.socket != null && !this.socket.isClosed()) {
            try {
                this.socket.close();
            } catch (IOException e) {
                // nothing left to clean up
            }
        }
    }
}
