/*
 * Converts between byte arrays and standard Base64 text that uses the '+' and '/' alphabet with
 * '=' padding. A static initializer fills two lookup tables that both directions depend on. encode
 * walks the input in 3-byte groups, writing 4 characters for each, then pads a 1- or 2-byte tail.
 * decode strips whitespace, turns each 4-character group back into 3 bytes and accepts padding
 * only in the final group. Malformed input to decode yields null rather than an exception.
 */
package app.codec;

/**
 * Base64 编解码工具，提供 byte[] 与 String 之间的转换。
 */
public abstract class Base64Codec {

    /**
     * Indexed by character code 0–127. It holds the 6-bit value of each alphabet character and -1
     * for every other code, which is how isBase64Char rejects '=' and whitespace.
     */
    public static final byte[] decodeTable;
    /**
     * Indexed by 6-bit value 0–63, giving the character that encode emits.
     */
    public static final char[] encodeTable;

    static {
        int i;
        decodeTable = new byte[128];
        encodeTable = new char[64];
        for (i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }
        for (i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (i = 'z'; i >= 'a'; i--) {
            // Subtracting 71 maps 'a' (97) to 26 through 'z' (122) to 51, right after the 26
            // upper-case values.
            decodeTable[i] = (byte) (i - 71);
        }
        for (i = '9'; i >= '0'; i--) {
            // Adding 4 maps '0' (48) to 52 through '9' to 61, leaving 62 and 63 for '+' and '/'.
            decodeTable[i] = (byte) (i + 4);
        }
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (i + 65);
        }
        int lowerIndex = 26;
        for (i = 0; i <= 25; i++) {
            encodeTable[lowerIndex] = (char) (i + 97);
            lowerIndex++;
        }
        int digitIndex = 52;
        for (i = 0; i <= 9; i++) {
            encodeTable[digitIndex] = (char) (i + 48);
            digitIndex++;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // Lengths are tracked in bits. For example, 5 bytes give 40 bits, which is one full 24-bit
        // group plus a 16-bit remainder, so the output holds (1 + 1) * 4 = 8 characters. Null
        // input returns null and an empty array returns an empty string.
        int length = data.length * 8;
        if (length == 0) {
            return "";
        }
        int remainderBits = length % 24;
        int groupCount = length / 24;
        char[] encoded = new char[(remainderBits != 0 ? groupCount + 1 : groupCount) * 4];
        int dataIndex = 0;
        int encodedIndex = 0;
        for (int group = 0; group < groupCount; group++) {
            byte first = data[dataIndex];
            dataIndex++;
            byte second = data[dataIndex];
            dataIndex++;
            byte third = data[dataIndex];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            // Shifting a negative byte right copies its sign bit into the top, so XOR with 192
            // clears those two filled bits. For first = 0x80 (-128), -128 >> 2 is -32 and the XOR
            // leaves 0x20, the same index an unsigned shift would give.
            byte firstHigh = (byte) (first & Byte.MIN_VALUE) == 0 ? (byte) (first >> 2) : (byte) ((first >> 2) ^ 192);
            byte secondHigh = (byte) (second & Byte.MIN_VALUE) == 0 ? (byte) (second >> 4) : (byte) ((second >> 4) ^ 240);
            byte thirdHigh = (byte) (third & Byte.MIN_VALUE) == 0 ? (byte) (third >> 6) : (byte) ((third >> 6) ^ 252);
            encoded[encodedIndex] = encodeTable[firstHigh];
            // The second character takes the two low bits of the first byte as its top bits, with
            // the upper four bits of the second byte below them.
            encoded[encodedIndex + 1] = encodeTable[secondHigh | (firstLow << 4)];
            encoded[encodedIndex + 2] = encodeTable[(secondLow << 2) | thirdHigh];
            encoded[encodedIndex + 3] = encodeTable[third & 63];
            encodedIndex += 4;
            // Only two increments happen above, so this one moves past the third byte to the start
            // of the next group.
            dataIndex++;
        }
        // A remainder of 8 bits means one leftover byte, encoded as two characters and "=="; 16
        // bits means two bytes, encoded as three characters and one '='.
        if (remainderBits == 8) {
            byte first = data[dataIndex];
            byte firstLow = (byte) (first & 3);
            byte firstHigh = (byte) (first & Byte.MIN_VALUE) == 0 ? (byte) (first >> 2) : (byte) ((first >> 2) ^ 192);
            encoded[encodedIndex] = encodeTable[firstHigh];
            encoded[encodedIndex + 1] = encodeTable[firstLow << 4];
            encoded[encodedIndex + 2] = '=';
            encoded[encodedIndex + 3] = '=';
        } else if (remainderBits == 16) {
            byte first = data[dataIndex];
            dataIndex++;
            byte second = data[dataIndex];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            byte firstHigh = (byte) (first & Byte.MIN_VALUE) == 0 ? (byte) (first >> 2) : (byte) ((first >> 2) ^ 192);
            byte secondHigh = (byte) (second & Byte.MIN_VALUE) == 0 ? (byte) (second >> 4) : (byte) ((second >> 4) ^ 240);
            encoded[encodedIndex] = encodeTable[firstHigh];
            encoded[encodedIndex + 1] = encodeTable[secondHigh | (firstLow << 4)];
            encoded[encodedIndex + 2] = encodeTable[secondLow << 2];
            encoded[encodedIndex + 3] = '=';
        }
        return new String(encoded);
    }

    public static boolean isBase64Char(char c) {
        // The c < 128 check keeps the lookup inside the table, so any wider char is rejected.
        return c < 128 && decodeTable[c] != -1;
    }

    /**
     * Returns null for null input, for a non-whitespace length that is not a multiple of 4, for a
     * character outside the alphabet, or for malformed or non-canonical padding. Input that is
     * empty after stripping gives an empty array.
     */
    public static byte[] decode(String str) {
        int i = 0;
        if (str != null) {
            char[] charArray = str.toCharArray();
            int length;
            if (charArray != null) {
                length = 0;
                for (char c : charArray) {
                    // Spaces, tabs, CR and LF are dropped by moving the remaining characters to
                    // the front of the same array, so afterwards only the first length entries are
                    // read.
                    if (c != ' ' && c != '\r' && c != '\n' && c != '\t') {
                        charArray[length] = c;
                        length++;
                    }
                }
            } else {
                length = 0;
            }
            if (length % 4 != 0) {
                return null;
            }
            int groupCount = length / 4;
            if (groupCount == 0) {
                return new byte[0];
            }
            // Room for three bytes per group is allocated up front; a padded last group makes the
            // method return a shorter copy instead.
            byte[] decoded = new byte[groupCount * 3];
            int outIndex = 0;
            int charIndex = 0;
            // Every group except the last is decoded here, so an '=' before the final group fails
            // isBase64Char and returns null. A single-group input such as "TWFu" skips this loop.
            while (i < groupCount - 1) {
                int secondIndex = charIndex + 1;
                char c1 = charArray[charIndex];
                if (!isBase64Char(c1)) {
                    return null;
                }
                int thirdIndex = charIndex + 2;
                char c2 = charArray[secondIndex];
                if (!isBase64Char(c2)) {
                    return null;
                }
                charIndex = charIndex + 3;
                char c3 = charArray[thirdIndex];
                if (!isBase64Char(c3)) {
                    return null;
                }
                int nextIndex = charIndex + 1;
                char c4 = charArray[charIndex];
                if (!isBase64Char(c4)) {
                    return null;
                }
                byte b1 = decodeTable[c1];
                byte b2 = decodeTable[c2];
                byte b3 = decodeTable[c3];
                byte b4 = decodeTable[c4];
                int secondOut = outIndex + 1;
                // Table values are 0–63 and never negative here, so the right shifts bring in no
                // sign bits; the 24 bits from four characters are split into three bytes.
                decoded[outIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                decoded[secondOut] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
                outIndex = secondOut + 1;
                decoded[outIndex] = (byte) ((b4 & 255) | (b3 << 6));
                outIndex++;
                i++;
                charIndex = nextIndex;
            }
            // The last group may carry '=' padding.
            i = charIndex + 1;
            char c1 = charArray[charIndex];
            if (!isBase64Char(c1)) {
                return null;
            }
            int thirdIndex = i + 1;
            char c2 = charArray[i];
            if (!isBase64Char(c2)) {
                return null;
            }
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            charIndex = thirdIndex + 1;
            char c3 = charArray[thirdIndex];
            char c4 = charArray[charIndex];
            // An unpadded final group fills the last three slots, and the full-size array is
            // returned.
            if (isBase64Char(c3) && isBase64Char(c4)) {
                byte b3 = decodeTable[c3];
                byte b4 = decodeTable[c4];
                int secondOut = outIndex + 1;
                decoded[outIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                int thirdOut = secondOut + 1;
                decoded[secondOut] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
                decoded[thirdOut] = (byte) (b4 | (b3 << 6));
                return decoded;
            } else if (c3 == '=' && c4 == '=') {
                // With "==" only one byte is produced, so the low four bits of the second value
                // must be zero. For example, "TQ==" passes because 'Q' is 16, and yields (19 << 2)
                // | (16 >> 4) = 77.
                if ((b2 & 15) != 0) {
                    return null;
                }
                byte[] result = new byte[(outIndex + 1)];
                System.arraycopy(decoded, 0, result, 0, outIndex);
                result[outIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                return result;
            } else if (c3 == '=') {
                // Padding in third place with a non-'=' fourth character is invalid.
                return null;
            } else {
                if (c4 == '=' && isBase64Char(c3)) {
                    byte b3 = decodeTable[c3];
                    // With one '=' two bytes are produced, and the two low bits of the third value
                    // would be lost, so they must be zero.
                    if ((b3 & 3) != 0) {
                        return null;
                    }
                    byte[] result = new byte[(outIndex + 2)];
                    System.arraycopy(decoded, 0, result, 0, outIndex);
                    result[outIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                    result[outIndex + 1] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
                    return result;
                }
            }
        }
        // Reached for null input, when the final group's fourth character is neither valid nor
        // '=', or when a single '=' follows an invalid third character.
        return null;
    }
}
