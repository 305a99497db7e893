package com.pelvatra.util;

/**
* Class for managing different hex formats
*/
public class HexByteConverter {
    /**
     * Added in ByteToHex and subtracted in HexToByte, so this format is offset: byte 0 prints as
     * "80", -128 as "00", 127 as "FF".
     */
    private final static int conversionValue = 128;
    
    private static final String map = "0123456789ABCDEF";
	
	public static String ByteArrayToHex(byte[] pBytes) {
		// default is to delimit with a space...
		return ByteArrayToHex(pBytes, " ");
	}

	/**
	 * The delimiter follows every byte, the last included, so {1, 2} gives "81 82 ".
	 */
	public static String ByteArrayToHex(byte[] pBytes, String pDelimiter) {
		// convert the bytes into a string of hex characters, delimited by
		// pDelimiter
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < pBytes.length; i++) {
			byte b = pBytes[i];
			buffer.append(ByteToHex(b));
			buffer.append(pDelimiter);
		}
		return buffer.toString();
	}

	public static byte[] HexToByteArray(String hexString) {
		// Expects three characters per byte, as ByteArrayToHex writes with a one-character
		// delimiter, including the trailing one.
		int byteCount = hexString.length() / 3; // ex. "00 " for 1
		// byte
		byte[] byteArray = new byte[byteCount];

		for (int i = 0; i < byteCount; i++) {
			// get the two hex chars
			char[] hexChars = new char[] { hexString.charAt(3 * i),
					hexString.charAt(3 * i + 1) };

			// convert to a string, and create the byte
			String hex = new String(hexChars);

			// store into the byte array
			byteArray[i] = HexToByte(hex);
		}

		return byteArray;
	}

	public static String ByteToHex(byte b) {
		// shift the signed byte into the range 0..255, then take the
		// low and high nibbles as hex characters
		final int unsignedValue = b + conversionValue;
		char c1 = map.charAt( unsignedValue & 0x0F );
		char c2 = map.charAt( ( unsignedValue >> 4 ) & 0x0F );
		char[] chars = { c2, c1 };
		
		return new String( chars );
	}

	public static byte HexToByte(String hex) {
		// convert to byte
		char char1 = Character.toUpperCase(hex.charAt(0));
		char char2 = Character.toUpperCase(hex.charAt(1));

		int byte1 = map.indexOf(char1);
		byte1 <<= 4; // set the first 4 bits to be the high order bits.
		int byte2 = map.indexOf(char2);
		int b = byte1 + byte2;

		// we store as an unsigned byte, so we need to convert to signed.
		b -= conversionValue;

		return Byte.parseByte(String.valueOf(b));
	}
	
    
    public static String ByteArrayToHexEx(byte[] pBytes) {
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < pBytes.length; i++) {
            byte b = pBytes[i];
            buffer.append(ByteToHexEx(b));
        }
        return buffer.toString();
    }
    
    /**
     * Plain two's complement hex without the offset: -1 gives "FF", 16 gives "10".
     */
    public static String ByteToHexEx(byte b){
        //Map all values and using conversion table
        char c1 = map.charAt( b & 0x0F );
        char c2 = map.charAt( ( b >> 4 ) & 0x0F );
        char[] chars = { c2, c1 };
        
        return new String( chars );
    }
}
