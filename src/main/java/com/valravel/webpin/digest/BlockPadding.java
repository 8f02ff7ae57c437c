/*
 * Builds a block of `length` bytes with a zero lead byte, a type byte, filler, and the message
 * right-aligned at the end. Type 1 fills with 0xFF, types 2, 3 and 5 with random non-zero bytes,
 * and type 4 with a SHA-1-masked layout built around a random 16-byte seed. Every path ends by
 * copying the message over the last message.length bytes.
 */
package com.valravel.webpin.digest;

public class BlockPadding {

	public static byte[] pad(int padType, int length, byte[] message) {
		boolean flagClear = (Constants.flag == 0);
		byte[] paddedMessage = null;
		paddedMessage = new byte[length];
		paddedMessage[0] = 0;
		paddedMessage[1] = (byte) padType;
		if (padType == 1) {
			// For length 128 and a 30-byte message, 0xFF fills indices 2..96, the zero separator
			// sits at 97 and the message at 98..127.
			ByteArrays.fill(paddedMessage, 2, (byte) 255, paddedMessage.length
					- 2 - message.length - 1);
			paddedMessage[paddedMessage.length - message.length - 1] = 0;
			if (flagClear) {
				ByteArrays.copy(message, 0, paddedMessage,
						paddedMessage.length - message.length, message.length);
				return paddedMessage;
			}
		}
		if ((padType == 2) || (padType == 3) || (padType == 5)) {
			// Types 3 and 5 are written with type byte 2, so all three share one layout.
			paddedMessage[1] = 2;
			RandomPool.fillNonZeroRange(paddedMessage, 2, paddedMessage.length
					- 2 - message.length - 1);
			paddedMessage[paddedMessage.length - message.length - 1] = 0;
			if (flagClear) {
				ByteArrays.copy(message, 0, paddedMessage,
						paddedMessage.length - message.length, message.length);
				return paddedMessage;
			}
		}
		if (padType == 4) {
			int hLen = 16;
			// With length 128, m and db are 111 bytes, which matches the 111-byte dbMask; db then
			// fills indices 1..111 and the masked seed fills 112..127.
			byte[] m = new byte[length - hLen - 1];
	        byte[] db = new byte[m.length];

	        byte[] seed = new byte[hLen];
			// Byte 0 is random with its top bit cleared, so the block still reads as a
			// non-negative number.
			RandomPool.fillNonZeroRange(paddedMessage, 0, 1);
			paddedMessage[0] &= 127;
			m[0] = 3;
			m[1] = 1;
			ByteArrays.fill(m, 2, (byte) 0, 7);
			// With Constants.flag zero, message bytes 4..11 go to m[9..16], bytes 14..21 go to
			// m[17..24], and the rest of m is zero.
			for (int i = 0; i < m.length - 9; i++) {
				if (i<8) {
					m[(i + 9)] = message[(i + 4)];
					if (flagClear) continue;
				}
				if (i<16) {
					m[(i + 9)] = message[(i + 6)];
					if (!flagClear) m[(i + 9)] = 0;
				} else {
					m[(i + 9)] = 0;	
				}
				if (!flagClear) break;
			}
			RandomPool.nextBytes(seed, 0, hLen);
			byte[] digest = null;
			 

			 byte[] seedMask = new byte[seed.length + 1];
		      byte[] mask = new byte[2000];
		 
		      byte[] dbMask = new byte[111];
		      Digest digester = new Sha1Digest();
		      ByteArrays.copy(seed, seedMask);
		      // Six SHA-1 rounds over the seed plus a one-byte counter give 120 mask bytes, and
		      // the first 111 become dbMask.
		      for (int i1 = 0; i1 < 6; i1++) {
		        seedMask[(seedMask.length - 1)] = ((byte)i1);
		        digester.reset();
		        digester.update(seedMask);
		        digest = digester.digest();
		        ByteArrays.copy(digest, 0, mask, i1 * 20, 20);
		        if (Constants.flag != 0)
		          break;
		      }
		      ByteArrays.copy(mask, dbMask);
		      ByteArrays.clear(digest);
		      ByteArrays.clear(mask);
		      for (int i1 = 0; i1 < m.length; i1++)
		      {
		        db[i1] = ((byte)(m[i1] ^ dbMask[i1]));
		        paddedMessage[(i1 + 1)] = db[i1];
		        if (!flagClear)
		          break;
		      }
		      // Bytes 4..19 of SHA-1 over db give exactly 16 bytes to mask the 16-byte seed.
		      byte[] dbMask2 = new byte[hLen];
		      Digest digester2 = new Sha1Digest();
		      digester2.update(db);
		      byte[] shortMask2 = digester2.digest();
		      ByteArrays.copy(shortMask2, 4, dbMask2, 0, dbMask2.length);
		      ByteArrays.clear(shortMask2);
		      for (int i1 = 0; i1 < dbMask2.length; i1++)
		      {
		        paddedMessage[(i1 + 1 + db.length)] = ((byte)(seed[i1] ^ dbMask2[i1]));
		        if (!flagClear)
		          break;
		      }
		    
		}

		ByteArrays.copy(message, 0, paddedMessage,
				paddedMessage.length - message.length, message.length);
		return paddedMessage;
	}
}
