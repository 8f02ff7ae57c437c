/*
 * Socket that tunnels through an HTTP proxy with a CONNECT request. connect opens the TCP
 * connection to the proxy. sendConnectRequest turns the destination into host and port bytes,
 * writeConnectRequest sends the request line, Host header, optional credentials and a blank line,
 * and readResponseHeaders consumes the reply, passing its first line to parseStatusLine. Problems
 * go through addError into failed and errors, which connect checks once the headers are read,
 * closing the socket and throwing. Optional listeners see the handshake bytes through wrapper
 * streams built for each step.
 */
package com.valletro.net;

import com.valletro.io.Base64Encoder;
import com.valletro.io.ListeningInputStream;
import com.valletro.io.ListeningOutputStream;
import com.valletro.io.StreamListener;
import com.valletro.parser.NumberParser;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.Arrays;

public class HttpProxySocket extends Socket {

	private static final byte[] CONNECT_BYTES = "CONNECT ".getBytes();

	private static final byte[] HOST_HEADER = "HOST: ".getBytes();

	private static final byte[] CRLF = "\r\n".getBytes();

	private static final byte[] HTTP_10 = "HTTP/1.0".getBytes();

	private static final byte[] HTTP_11 = "HTTP/1.1".getBytes();

	private static final byte[] PROXY_AUTH_HEADER = "Proxy-Authorization: "
			.getBytes();

	private static final byte[] AUTH_HEADER = "Authorization: "
			.getBytes();

	private static final byte[] BASIC_PREFIX = "basic ".getBytes();

	/**
	 * Bytes for the fixed parts of a request with no credentials: 8 for the method, 6 for the Host
	 * prefix, 8 for the version and three CRLFs of 2 each, giving 28.
	 */
	private static final int HEADER_OVERHEAD = CONNECT_BYTES.length
			+ HOST_HEADER.length + HTTP_10.length + CRLF.length * 3;

	private final SocketAddress proxyAddress;

	/**
	 * When true, the whole request builds up in one buffer and goes out in a single write at the
	 * end. When false, each line is written and flushed as soon as it is built.
	 */
	private final boolean eagerWrite;

	/**
	 * Chooses the version string on the request line; both choices are 8 bytes, which the buffer
	 * arithmetic relies on.
	 */
	private final boolean http10;

	private StreamListener inputListener;

	private StreamListener outputListener;

	/**
	 * Credentials are sent only when both username and password are non-blank according to
	 * NumberParser.isBlank.
	 */
	private String username;

	private String password;

	/**
	 * Set by addError; connect reads it after the reply headers to decide whether to close and
	 * throw.
	 */
	private boolean failed = false;

	/**
	 * Comma-joined error messages, used as the IOException message.
	 */
	private String errors;

	private String statusText;

	/**
	 * Holds the parsed code even when it is not 200 and the handshake failed.
	 */
	private int responseCode;

	public HttpProxySocket(Proxy proxy) throws SocketException {
		// Uses 1000 ms as the read timeout and does not connect yet.
		this(proxy, false, false, 1000, null, null);
	}

	public HttpProxySocket(Proxy proxy, String destHost, int destPort)
			throws IOException {
		this(proxy, destHost, destPort, 0, null,
				null);
	}

	public HttpProxySocket(Proxy proxy, String destHost, int destPort,
			int timeout, StreamListener inputListener,
			StreamListener outputListener) throws IOException {
		this(proxy, false, false, timeout, inputListener, outputListener);
		// Socket.connect with only an address calls connect(address, 0), which lands in the
		// override below, so this constructor completes the proxy handshake with no connect
		// timeout.
		connect(new InetSocketAddress(destHost, destPort));
	}

	public HttpProxySocket(Proxy proxy, boolean eagerWrite, boolean asHttp1_0,
			int timeout, StreamListener inputListener,
			StreamListener outputListener) throws SocketException {
		if (proxy == null) {
			throw new NullPointerException(
					"Missing proxy: You may use default socket instead of this");
		}
		if (proxy.type() != Proxy.Type.HTTP) {
			throw new IllegalArgumentException(
					"Invalid proxy: MUST be a HTTP proxy.");
		}

		proxyAddress = proxy.address();
		this.eagerWrite = eagerWrite;
		this.http10 = asHttp1_0;
		this.inputListener = inputListener;
		this.outputListener = outputListener;
		// The timeout becomes the socket read timeout, so it also limits how long
		// readResponseHeaders waits for the proxy; 0 waits without limit.
		setSoTimeout(timeout);
	}

	private InputStream wrapInput(InputStream in) {
		InputStream rc = in;
		if (this.inputListener != null) {
			// A new wrapper is made on each call, so the listener sees only the bytes read through
			// it, that is, the proxy's reply headers.
			rc = new ListeningInputStream(rc, false, this.inputListener);
		}
		return rc;
	}

	private OutputStream wrapOutput(OutputStream out, boolean forceLocal,
			int dataLen) {
		// The buffer is sized to the fixed overhead plus host, colon and port, e.g. 28 + 12 = 40
		// for an 8-byte host and a 3-byte port; arrays at least that long skip the buffer and are
		// written directly.
		OutputStream rc = new BufferedOutputStream(out, HEADER_OVERHEAD
				+ dataLen);
		if (this.outputListener != null) {
			rc = new ListeningOutputStream(rc, false, this.outputListener);
		}
		return rc;
	}

	static byte[] toBase64Bytes(String str) {
		// Null gives an empty array; otherwise the string's default-charset bytes go through
		// Base64Encoder.encode.
		if (str == null) {
			return new byte[0];
		}
		return Base64Encoder.encode(str.getBytes());
	}

	private void addError(String theErr) {
		// Any error marks the handshake failed; messages are appended with commas, so two calls
		// give "first,second".
		failed = true;
		if (errors != null) {
			errors += "," + theErr;
		} else {
			errors = theErr;
		}
	}

	/**
	 * Reads byte by byte through the blank line ending the headers. An LF with no CR seen before it
	 * records an error; otherwise the first line goes to parseStatusLine.
	 */
	protected void readResponseHeaders() throws IOException {
		InputStream is = wrapInput(super.getInputStream());
		boolean seenCR = false;
		// Only the status line is kept, up to 1024 bytes; further bytes of an overlong line are
		// dropped but still counted in lineLen.
		byte[] buf = new byte[1024];
		// Single-byte reads stop right after the blank line, leaving whatever the proxy sends next
		// unread in the socket stream.
		byte[] one = new byte[1];
		int readCnt = 0;
		int len = 0;
		int lineLen = 0;
		boolean statusDone = false;
		// If the stream ends before a blank line, the loop just exits and no error is recorded
		// here.
		while ((readCnt = is.read(one, 0, 1)) != -1) {
			byte nextByte = one[0];
			if (nextByte == 13) {
				seenCR = true;
				continue;
			}
			if (nextByte != 10) {
				if (!statusDone && len < buf.length) {
					buf[len++] = nextByte;
				}
				lineLen++;
				continue;
			}

			// a LF with no CR before it is rejected
			if (!seenCR) {
				addError("Invalid HTTP Format:");
				break;
			}
			if (!statusDone) {
				// Padding to at least 13 bytes keeps parseStatusLine's fixed indexes 0 to 12 in
				// range: a 12-byte line made of the version, a space and three digits gets one
				// zero byte added, which then fails the space check at index 12.
				parseStatusLine(Arrays.copyOf(buf, Math.max(len, 13)));
				statusDone = true;
			} else if (lineLen == 0) {
				// An empty line after the status line ends the headers; other header lines are
				// counted but not stored.
				break;
			}
			// Resetting at each line end lets the next empty line be recognised by a count of 0.
			lineLen = 0;
		}
	}

	protected void sendConnectRequest(SocketAddress destAddr, int timeout)
			throws IOException {
		// destAddr must be an InetSocketAddress; any other SocketAddress fails this cast with
		// ClassCastException.
		InetSocketAddress theDestAddr = (InetSocketAddress) destAddr;

		byte[] host, port;

		// An unresolved address sends its host name as given, a resolved one its numeric address
		// text; the port is written as decimal digits, so 443 becomes three bytes.
		if (theDestAddr.isUnresolved()) {
			host = theDestAddr.getHostName().getBytes();
		} else {
			host = theDestAddr.getAddress().getHostAddress().getBytes();
		}
		port = String.valueOf(theDestAddr.getPort()).getBytes();

		writeConnectRequest(host, port);
		// The reply is read only after the whole request is sent; protocol problems found there
		// are left in errors for connect to act on.
		readResponseHeaders();
	}

	protected void parseStatusLine(byte[] statusLine) {
		int sllen = statusLine.length;
		// The first eight bytes must equal a fixed protocol prefix, with either of two values
		// allowed at index 7; the error message quotes those eight bytes.
		if (statusLine[0] != 72 || statusLine[1] != 84 || statusLine[2] != 84
				|| statusLine[3] != 80 || statusLine[4] != 47
				|| statusLine[5] != 49 || statusLine[6] != 46
				|| statusLine[7] != 48 && statusLine[7] != 49) {
			addError("Invalid HTTP Protocol encoutered: "
					+ new String(statusLine, 0, 8));
		}

		// Checks go on after a failure, so every problem found is added to errors.
		if (statusLine[8] != 32) {
			addError("Invalid HTTP Format:(Missing spaces):IDX8");
		}
		// Indexes 9 to 11 must be digits.
		if (!Character.isDigit(statusLine[9])
				|| !Character.isDigit(statusLine[10])
				|| !Character.isDigit(statusLine[11])) {
			addError("Non-numeric HTTP response code:"
					+ new String(statusLine, 9, 3));
		}
		// Builds the code from three digits, e.g. 2, 0, 0 gives 200; a non-digit adds -1 from
		// Character.digit, but the non-numeric error is already recorded by then.
		int responseCode = 100 * Character
				.digit(statusLine[9], 10)
				+ 10
				* Character
						.digit(statusLine[10], 10)
				+ Character
						.digit(statusLine[11], 10);
		// Only 200 counts as success; any other code, other 2xx codes included, fails the
		// handshake.
		if (responseCode != 200) {
			addError("Invalid HTTP response code:"
					+ new String(statusLine, 9, 3));
		}
		this.responseCode = responseCode;
		if (statusLine[12] != 32) {
			addError("Invalid HTTP Format:(Missing spaces):IDX12");
		}
		try {
			// Text after index 12 is the reason phrase; a line padded to exactly 13 bytes gives an
			// empty string. If the charset lookup fails, statusText keeps its previous value.
			statusText = new String(statusLine, 13, sllen - 13, "ASCII");
		} catch (UnsupportedEncodingException e) {
		}
	}

	protected void writeConnectRequest(byte[] destHost, byte[] destPort)
			throws IOException {
		// Each request gets its own buffered wrapper, with a listener when one is set, sized for
		// the destination.
		OutputStream os = wrapOutput(super.getOutputStream(), eagerWrite,
				destHost.length + destPort.length + 1);
		boolean streaming = eagerWrite;
		// Budget without credentials: overhead plus host, colon and port twice (request line and
		// Host header) plus 5 spare bytes; an 8-byte host and 3-byte port give 28 + 24 + 5 = 57.
		int estimatedHeaderSize = HEADER_OVERHEAD + ((destHost.length
				+ destPort.length + 1) * 2) + 5;
		boolean isAuth = !(NumberParser.isBlank(username))
				&& !(NumberParser.isBlank(password));
		int cursor = 0;

		// Credentials add room for the longer header name, the prefix and 64 encoded bytes, twice,
		// plus 5: (21 + 6 + 64) * 2 + 5 = 187.
		if (isAuth) {
			estimatedHeaderSize += ((PROXY_AUTH_HEADER.length
					+ BASIC_PREFIX.length + 64) * 2) + 5;
		}

		// Sized for streaming mode, where every part stays in the buffer until the end; in the
		// other mode it holds one line at a time.
		byte[] buf = new byte[estimatedHeaderSize];

		// get the destination
		System.arraycopy(CONNECT_BYTES, 0, buf, cursor, CONNECT_BYTES.length);
		cursor += CONNECT_BYTES.length;
		System.arraycopy(destHost, 0, buf, cursor, destHost.length);
		cursor += destHost.length;
		buf[cursor++] = ':';
		System.arraycopy(destPort, 0, buf, cursor, destPort.length);
		cursor += destPort.length;
		buf[cursor++] = ' ';
		// Both version strings are 8 bytes, so copying HTTP_10.length bytes is exact for either
		// choice.
		System
				.arraycopy(http10 ? HTTP_10 : HTTP_11, 0, buf, cursor, HTTP_10.length);
		cursor += HTTP_10.length;
		System.arraycopy(CRLF, 0, buf, cursor, CRLF.length);
		cursor += CRLF.length;
		// Writing and flushing each line and then resetting cursor lets the next line reuse the
		// buffer from index 0.
		if (!streaming) {
			os.write(buf, 0, cursor);
			os.flush();
			cursor = 0;
		}

		// Host
		System.arraycopy(HOST_HEADER, 0, buf, cursor, HOST_HEADER.length);
		cursor += HOST_HEADER.length;
		System.arraycopy(destHost, 0, buf, cursor, destHost.length);
		cursor += destHost.length;
		buf[cursor++] = ':';
		System.arraycopy(destPort, 0, buf, cursor, destPort.length);
		cursor += destPort.length;
		System.arraycopy(CRLF, 0, buf, cursor, CRLF.length);
		cursor += CRLF.length;
		if (!streaming) {
			os.write(buf, 0, cursor);
			os.flush();
			cursor = 0;
		}

		if (isAuth) {
			// The same encoded user:password value goes under both Authorization and
			// Proxy-Authorization.
			byte[] userkeypass = toBase64Bytes(username + ":" + password);

			// Authorization
			System.arraycopy(AUTH_HEADER, 0, buf, cursor, AUTH_HEADER.length);
			cursor += AUTH_HEADER.length;

			System.arraycopy(BASIC_PREFIX, 0, buf, cursor, BASIC_PREFIX.length);
			cursor += BASIC_PREFIX.length;

			System.arraycopy(userkeypass, 0, buf, cursor, userkeypass.length);
			cursor += userkeypass.length;

			System.arraycopy(CRLF, 0, buf, cursor, CRLF.length);
			cursor += CRLF.length;
			if (!streaming) {
				os.write(buf, 0, cursor);
				os.flush();
				cursor = 0;
			}

			// Proxy Authorization
			System.arraycopy(PROXY_AUTH_HEADER, 0, buf, cursor,
					PROXY_AUTH_HEADER.length);
			cursor += PROXY_AUTH_HEADER.length;

			System.arraycopy(BASIC_PREFIX, 0, buf, cursor, BASIC_PREFIX.length);
			cursor += BASIC_PREFIX.length;

			System.arraycopy(userkeypass, 0, buf, cursor, userkeypass.length);
			cursor += userkeypass.length;

			System.arraycopy(CRLF, 0, buf, cursor, CRLF.length);
			cursor += CRLF.length;
			if (!streaming) {
				os.write(buf, 0, cursor);
				os.flush();
				cursor = 0;
			}
		}

		// close up
		System.arraycopy(CRLF, 0, buf, cursor, CRLF.length);
		cursor += CRLF.length;
		if (!streaming) {
			os.write(buf, 0, cursor);
			os.flush();
			cursor = 0;
		}

		// In streaming mode nothing has been written yet, so the whole request goes out here in
		// one write.
		if (streaming) {
			os.write(buf, 0, cursor);
			os.flush();
		}
	}

	/**
	 * The TCP connection goes to the proxy, and destAddr is used only in CONNECT. timeout bounds
	 * only that connect, and protocol errors close the socket and throw IOException.
	 */
	@Override
	public void connect(SocketAddress destAddr, int timeout) throws IOException {
		super.connect(proxyAddress, timeout);
		sendConnectRequest(destAddr, timeout);
		// Reply errors are acted on only after readResponseHeaders returns; the socket is closed
		// before throwing, so a failed tunnel is never handed back open.
		if (failed) {
			close();
			throw new IOException(errors);
		}
	}

}
