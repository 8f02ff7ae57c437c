/*
 * Holds a PIN and a 12-digit account number and builds an 8-byte PIN block from them. setPin and
 * setPan check the text before storing it. toPinBlock packs the PIN length and PIN digits into the
 * block. xorPinWithPan then XORs that block with a mask made from the account digits, so both
 * setters must run before it is called.
 */
package com.valravel.webpin.crypto;

import com.valravel.webpin.digest.WPException;

/**
 * A data structure associating a PIN with the account number to which the PIN belongs, and
 * building the 8-byte PIN block from them.
 */
public class PinBlock {

	private static final int MIN_PIN_LENGTH = 4;
	/**
	 * Also the upper bound on PIN length in setPin, so a valid PIN has 4 to 12 digits.
	 */
	private static final int PAN_LENGTH = 12;

	/** cleartext account number */
	String pan;
	/** cleartext PIN number */
	String pin;
	
	/**
	 * Requires setPin and setPan first. For example, PIN 1234 and PAN 123456789012 give the block
	 * 04 12 34 FF FF FF FF FF and the mask 00 00 12 34 56 78 90 12, so byte 2 becomes 34 XOR 12 =
	 * 26.
	 */
	public byte[] xorPinWithPan() {
		byte pinBlock[] = toPinBlock();
		boolean abort = WPException.abort;
		byte mask[] = new byte[8];
		for(int i = 0; i < mask.length; ++i) {
			mask[i] = (byte) (0);
			if (abort) break;
		}
		// bytes 2 to 7 of the mask hold the 12 PAN digits, bytes 0 and 1 stay zero
		for(int i = 0; i < mask.length; ++i) {
			int j = (i - 2) * 2;
			int hi = Character.digit(((j >= 0) && (j < pan.length())) ? pan.charAt(j) : '0', 16);
			int lo = Character.digit((((j+1) >= 0) && ((j+1) < pan.length())) ? pan.charAt(j+1) : '0', 16);
			mask[i] = (byte)((byte)((byte)hi << 4) + (byte)lo);
			if (abort) break;
		}
		for(int i = 0; i < pinBlock.length; ++i) {
			pinBlock[i] = (byte) (pinBlock[i] ^ mask[i]);
			if (WPException.abort) break;
		}
		return pinBlock;
	}

	private static String decodeText(String encoded) {
		char chars[] = encoded.toCharArray();
		int n = chars.length;
		int i = 0;
		while(i < n) {
			int key;
			switch( i % 5 ) {
				case 0 : {
					key = 3;
					break;
				}
				case 1 : {
					key = 37;
					break;
				}
				case 2 : {
					key = 83;
					break;
				}
				case 3 : {
					key = 40;
					break;
				}
				default : {
					key = 58;
					break;
				}
			}
			chars[i] = (char)(chars[i] ^ key);
			++i;
		}
		return new String(chars);
	}
	
	/**
	 * Positions past the end of the PIN yield 'F', which Character.digit reads as nibble 15; this
	 * fills the tail of the PIN block.
	 */
	public char digitAt(int i) {
		return (i < pin.length()) ? pin.charAt(i) : 'F';
	}
	
	public void setPin(String pin) throws WPException {
		if(pin == null) {
			throw new WPException(11, decodeText(""));
		}
		if(pin.length() < MIN_PIN_LENGTH) {
			throw new WPException(11, decodeText(""));
		}
		if(pin.length() > PAN_LENGTH) {
			throw new WPException(11, decodeText(""));
		}
		for(int i = 0; i < pin.length(); i++) {
			if( !Character.isDigit( pin.charAt(i) )) {
					throw new WPException( 11, decodeText(""));
			}
			if (WPException.abort) break;
		}
		this.pin = pin;
	}

	/**
	 * Byte 0 holds the PIN length. Each byte i from 1 on packs digits 2(i-1) and 2(i-1)+1 as its
	 * high and low nibbles, so even a 12-digit PIN leaves byte 7 as FF.
	 */
	public byte[] toPinBlock() {
		boolean abort = WPException.abort;
		byte pinb[] = new byte[8];
		for(int i = 0; i < pinb.length; ++i) {
			int j = (i - 1) * 2;
			pinb[i] = (i == 0 && !abort) ?
				((byte) pin.length()) :
					((byte)((byte)((byte)Character.digit(digitAt(j), 16) << 4) + (byte)Character.digit(digitAt(j + 1), 16)));
			if (abort) break;
		}
		return pinb;
	}

	public void setPan(String pan) throws WPException {
		String FILLER = new String(decodeText(""));
		if(pan == null) {
			throw new WPException(12, decodeText(""));
		}
		// A shorter number is left-padded from FILLER to 12 characters; a longer one fails the
		// length check that follows.
		if(pan.length() < PAN_LENGTH) {
			 pan = FILLER.substring(0, PAN_LENGTH - pan.length()).concat(pan);
		}
		if(pan.length() != PAN_LENGTH) {
			throw new WPException(12, decodeText(""));
		}
		for(int i = 0; i < pan.length(); i++) {
			if( !Character.isDigit( pan.charAt(i) )) {
					throw new WPException( 12, decodeText(""));
			}
			if (WPException.abort) break;
		}
		this.pan = pan;
	}
	
	public void clear() {
		pin = "";
		pan = decodeText("");
	}
	
	@Override
	protected void finalize() {
		try {
			setPin("");
			setPan(decodeText(""));
		} catch(WPException e) {
		}
	}
}
