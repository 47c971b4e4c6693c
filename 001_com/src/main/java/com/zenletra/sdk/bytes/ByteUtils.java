/*
 * Static helpers that pack and unpack 32-bit ints as four little-endian bytes and copy byte
 * ranges.
 */
package com.zenletra.sdk.bytes;

public class ByteUtils {
    protected static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public ByteUtils() {
    }

    public static int readIntLittleEndian(byte[] data) {
        return readIntLittleEndian(data, 0);
    }

    public static int readIntLittleEndian(byte[] data, int offset) {
        // Each byte is masked with 255 so its sign does not spread into higher bits; bytes 78 56
        // 34 12 (hex) give 0x12345678. Needs four bytes from offset.
        return (data[offset + 3] & 255) << 24 | (data[offset + 2] & 255) << 16 | (data[offset + 1] & 255) << 8 | data[offset + 0] & 255;
    }

    public static void writeIntLittleEndian(int val, byte[] data, int offset) {
        data[offset + 0] = (byte)(val & 255);
        data[offset + 1] = (byte)(val >> 8 & 255);
        data[offset + 2] = (byte)(val >> 16 & 255);
        data[offset + 3] = (byte)(val >> 24 & 255);
    }

    public static void copyBytes(byte[] source, int offset, int len, byte[] target, int tgtoff) {
        // Copies forward one byte at a time; len 0 copies nothing.
        for(int i = 0; i < len; ++i) {
            target[tgtoff + i] = source[offset + i];
        }

    }

    public static byte[] intToBytes(int val) {
        byte[] bytes = new byte[4];
        writeIntLittleEndian(val, bytes, 0);
        return bytes;
    }
}
