/*
 * Static encode hands the bytes to one shared instance, and the base doEncode calls Errors.fail
 * and then returns an empty array.
 */
package com.valletro.io;

import com.valletro.parser.Errors;

public class Base64Encoder {

	private static Base64Encoder INSTANCE = new Base64Encoder();

	protected Base64Encoder() {
	}

	public static byte[] encode(byte[] value) {
		return INSTANCE.doEncode(value);
	}

	protected byte[] doEncode(byte[] unencoded) {
		Errors.fail("Does not support base64 encoding");
		return new byte[0];
	}

}
