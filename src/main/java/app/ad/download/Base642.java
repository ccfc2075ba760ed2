/*
 * Converts between byte arrays and standard Base64 text that uses the alphabet A–Z, a–z, 0–9, '+'
 * and '/', with '=' as padding. A static initializer fills a 128-entry decode table (ASCII code to
 * 6-bit value, -1 for anything else) and a 64-entry encode table. Both public methods read only
 * these tables and keep no other state. decode drops whitespace, decodes four characters at a time
 * and treats the final group on its own for padding, returning null on malformed input. encode
 * packs every three bytes into four characters and pads a one- or two-byte remainder.
 */
package app.ad.download;

public class Base642 {
    /**
     * Indexed by ASCII code; because it has only 128 entries, isBase64Char must test ch < 128
     * before indexing.
     */
    private static final byte[] decodeTable = new byte[128];
    private static final char[] encodeTable = new char[64];

    static {
        int i;
        // Fill decode table
        for (i=0; i<decodeTable.length; i++) {
            // -1 marks characters outside the alphabet, '=' included, so padding is never mistaken
            // for data.
            decodeTable[i] = (byte) -1;
        }
        for (i='Z'; i>='A'; i--) {
            // 'A'..'Z' map to 0..25, e.g. 'T' becomes 19.
            decodeTable[i] = (byte) (i-'A');
        }
        for (i='z'; i>='a'; i--) {
            // 'a'..'z' map to 26..51.
            decodeTable[i] = (byte) (i-'a' + 26);
        }
        for (i='9'; i>='0'; i--) {
            // '0'..'9' map to 52..61.
            decodeTable[i] = (byte) (i-'0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        // Fill encode table.
        int j = 0;
        // The encode table is the exact inverse of the decode table, so encodeTable[19] is 'T'.
        for (i=0; i<=25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        for (i=26, j=0; i<=51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }
        for (i=52, j=0; i<=61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * Moves the non-whitespace characters to the front of c in place and returns how many there
     * are. Entries past that count are stale, so callers must read only up to the returned length.
     * decode passes the copy from toCharArray, so the caller's String is untouched.
     */
    private static int stripWhitespace(char[] c) {
        if (c == null) {
            return 0;
        }
        int index = 0;
        int e = 0;
        int len = c.length;
        for (; index<len; index++) {
            if (!isWhitespace(c[index])) {
                c[e++] = c[index];
            }
        }
        return e;
    }

    private static boolean isBase64Char(char ch) {
        return ch < 128 && decodeTable[ch] != -1;
    }

    private static boolean isPadding(char ch) {
        return ch == '=';
    }

    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    public static byte[] decode(String str) {
        byte[] result = null;
        if (str == null)
            return null;
        char[] dataC = str.toCharArray();
        int len = stripWhitespace(dataC);
        // Only non-whitespace characters are counted, so "TW E=" passes as length 4.
        if (len % 4 != 0) {
            return null;// length not multiple of 4
        }
        int nn = len / 4;
        // Empty or whitespace-only input yields an empty array, not null.
        if (nn == 0) {
            return new byte[0];
        }
        // Sized for full groups; the padding branches below copy into a shorter array.
        byte[] tempResult = new byte[nn * 3];
        int d1, d2, d3, d4, cc;
        int encodedIndex = 0;
        int decodedIndex = 0;
        // Every group but the last must be four alphabet characters, so an '=' here makes the
        // whole decode return null.
        for (cc=0; cc<nn-1; cc++) {
            char ch0 = dataC[encodedIndex++];
            char ch1 = dataC[encodedIndex++];
            char ch2 = dataC[encodedIndex++];
            char ch3 = dataC[encodedIndex++];
            if (!isBase64Char(ch0) || !isBase64Char(ch1) || !isBase64Char(ch2) || !isBase64Char(ch3)) {
                return null;// illegal char
            }

            d1 = decodeTable[ch0];
            d2 = decodeTable[ch1];
            d3 = decodeTable[ch2];
            d4 = decodeTable[ch3];
            // Each group carries 24 bits. Byte 1 is d1 plus the top 2 bits of d2, byte 2 is the
            // low 4 of d2 plus the top 4 of d3, and byte 3 is the low 2 of d3 plus d4. For "TWFu"
            // (19,22,5,46) this gives 77, 97, 110.
            tempResult[decodedIndex++] = (byte) (d1<<2 | d2>>4);
            tempResult[decodedIndex++] = (byte) ((d2&0xf)<<4 | ((d3>>2)&0xf));
            tempResult[decodedIndex++] = (byte) (d3<<6 | d4);
        }
        // The last group may end in one or two '=', but its first two characters must always be
        // alphabet characters.
        char d1C = dataC[encodedIndex++];
        if (!isBase64Char(d1C)) {
            return result;
        }
        char d2C = dataC[encodedIndex++];
        if (!isBase64Char(d2C)) {
            return result;
        }
        char d3C = dataC[encodedIndex];
        char d4C = dataC[encodedIndex + 1];
        if (isBase64Char(d3C) && isBase64Char(d4C)) {
            d1 = decodeTable[d1C];
            d2 = decodeTable[d2C];
            d3 = decodeTable[d3C];
            d4 = decodeTable[d4C];
            tempResult[decodedIndex++] = (byte) (d1<<2 | d2>>4);
            tempResult[decodedIndex++] = (byte) ((d2&0xf)<<4 | ((d3>>2)&0xf));
            tempResult[decodedIndex] = (byte) (d3<<6 | d4);
            return tempResult;
        } else if (isPadding(d3C) && isPadding(d4C)) {
            d1 = decodeTable[d1C];
            d2 = decodeTable[d2C];
            if ((d2&0xf) != 0) {
                return result;// trailing bits must be zero
            }
            // After the loop cc equals nn-1, so this keeps the bytes already decoded and leaves
            // room for one more.
            byte[] newArr = new byte[cc * 3 + 1];
            System.arraycopy(tempResult, 0, newArr, 0, newArr.length - 1);
            newArr[decodedIndex] = (byte) (d1<<2 | d2>>4);
            return newArr;
        } else if (!isPadding(d3C) && isPadding(d4C)) {
            d1 = decodeTable[d1C];
            d2 = decodeTable[d2C];
            d3 = decodeTable[d3C];
            if ((d3&3) != 0) {
                return result;// trailing bits must be zero
            }
            byte[] newArr = new byte[cc * 3 + 2];
            System.arraycopy(tempResult, 0, newArr, 0, newArr.length - 2);
            newArr[decodedIndex++] = (byte) (d1<<2 | d2>>4);
            newArr[decodedIndex] = (byte) ((d2&0xf)<<4 | ((d3>>2)&0xf));
            return newArr;
        } else {
            return result;// Last four chars are illegal
        }
    }

    /**
     * Returns null for null input and "" for an empty array. Lengths are counted in bits: 5 bytes
     * is 40 bits, one full triplet plus a 16-bit remainder, so the output has 8 characters.
     */
    public static String encode(byte[] arr) {
        if (arr == null) {
            return null;
        }
        int len = arr.length * 8;
        if (len == 0) {
            return ""; //$NON-NLS-1$
        }
        int fewerThan24bits = len % 24;
        int tripletCount = len / 24;
        int dataLength = (fewerThan24bits != 0) ? (1 + tripletCount) * 4 : tripletCount * 4;
        char buffer[] = new char[dataLength];
        int k = 0;
        int arrIndex = 0;
        int t = 0;
        for (k=0; k<tripletCount; k++) {
            byte d1 = arr[arrIndex++];
            byte d2 = arr[arrIndex++];
            byte d3 = arr[arrIndex++];

            byte b1 = (byte) (d2 & 0x0f);
            byte b2 = (byte) (d1 & 0x03);

            byte temp1 = (byte) (d1 >> 2);
            byte temp2 = (byte) (d2 >> 4);
            byte temp3 = (byte) (d3 >> 6);

            // the XOR clears the sign-extended high bits of negative bytes
            byte b3 = (byte) ((d1 & 0x80) == 0 ? temp1 : temp1 ^ 0xc0);
            byte b4 = (byte) ((d2 & 0x80) == 0 ? ((b2 << 4) | temp2) : ((b2 << 4) | temp2 ^ 0xf0));
            byte b5 = (byte) ((d3 & 0x80) == 0 ? ((b1 << 2) | temp3) : ((b1 << 2) | temp3 ^ 0xfc));
            // The low 6 bits do not depend on sign, so a mask is enough here.
            byte b6 = (byte) (d3 & 0x3f);

            // For "Man" (77,97,110), b3..b6 are 19,22,5,46, which gives "TWFu".
            buffer[t++] = encodeTable[b3];
            buffer[t++] = encodeTable[b4];
            buffer[t++] = encodeTable[b5];
            buffer[t++] = encodeTable[b6];
        }
        // An 8-bit remainder writes two characters plus "==", and a 16-bit one writes three plus
        // "=". A lone 77 encodes to "TQ==" and 77,97 to "TWE=". A zero remainder matches no case
        // because the buffer is already full.
        switch (fewerThan24bits) {
            case 8 :
                byte d1 = arr[arrIndex];
                byte b2 = (byte) (d1 & 0x03);
                byte temp1 = (byte) (d1 >> 2);
                byte b3 = (byte) ((d1 & 0x80) == 0 ? temp1 : temp1 ^ 0xc0);
                buffer[t++] = encodeTable[b3];
                buffer[t++] = encodeTable[b2 << 4];
                buffer[t++] = '=';
                buffer[t++] = '=';
                break;
            case 16 :
                d1 = arr[arrIndex];
                byte d2 = arr[arrIndex + 1];
                byte b1 = (byte) (d2 & 0x0f);
                b2 = (byte) (d1 & 0x03);
                // shift 2
                temp1 = (byte) (d1 >> 2);
                byte temp2 = (byte) (d2 >> 4);
                b3 = (byte) ((d1 & 0x80) == 0 ? temp1 : temp1 ^ 0xc0);
                byte b4 = (byte) ((d2 & 0x80) == 0 ? ((b2 << 4) | temp2) : ((b2 << 4) | (temp2 ^ 0xf0)));
                buffer[t++] = encodeTable[b3];
                buffer[t++] = encodeTable[b4];
                buffer[t++] = encodeTable[(b1 << 2)];
                buffer[t++] = '=';
                break;
        }
        return new String(buffer);
    }
}
