/*
 * Static helpers that read and write 16-, 32- and 64-bit integers in a byte array at a given
 * offset, in big-endian or little-endian order. Each 64-bit method is built from two 32-bit calls,
 * and the array helper loops over the single-long writer. Nothing checks bounds, so the caller
 * must leave 2, 4 or 8 bytes from the offset, or an ArrayIndexOutOfBoundsException is thrown.
 */
package org.alvotec;

public abstract class ByteCodec {
    /**
     * Takes the most significant byte first. That byte is left unmasked because shifting it left
     * by 24 pushes its sign extension out of the int. For example, bytes 0x12 0x34 0x56 0x78 give
     * 0x12345678.
     */
    public static int readIntBigEndian(byte[] bytes, int offset) {
        int pos = offset + 1;
        int high = (bytes[offset] << 24) | ((bytes[pos] & 255) << 16);
        int pos2 = pos + 1;
        return (bytes[pos2 + 1] & 255) | (((bytes[pos2] & 255) << 8) | high);
    }

    public static void writeIntBigEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        int offset2 = offset + 1;
        bytes[offset2] = (byte) (value >>> 16);
        offset = offset2 + 1;
        bytes[offset] = (byte) (value >>> 8);
        bytes[offset + 1] = (byte) value;
    }

    /**
     * Writes the high word at offset and the low word at offset + 4, which gives 8 big-endian
     * bytes.
     */
    public static void writeLongBigEndian(long value, byte[] bytes, int offset) {
        writeIntBigEndian((int) (value >>> 32), bytes, offset);
        writeIntBigEndian((int) (value & 4294967295L), bytes, offset + 4);
    }

    public static void writeShortLittleEndian(short value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
    }

    /**
     * Writes count longs taken from values starting at offset, each as 8 little-endian bytes, so
     * bytes must have 8 * count free bytes from outOffset.
     */
    public static void writeLongArrayLittleEndian(long[] values, int offset, int count, byte[] bytes, int outOffset) {
        for (int i = 0; i < count; i++) {
            writeLongLittleEndian(values[offset + i], bytes, outOffset);
            outOffset += 8;
        }
    }

    public static long readLongBigEndian(byte[] bytes, int offset) {
        // The low word is masked to 32 bits; without the mask a negative low int would sign-extend
        // and set every high bit.
        return (((long) readIntBigEndian(bytes, offset)) << 32) | (((long) readIntBigEndian(bytes, offset + 4)) & 4294967295L);
    }

    public static void writeIntLittleEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        int offset2 = offset + 1;
        bytes[offset2] = (byte) (value >>> 8);
        offset = offset2 + 1;
        bytes[offset] = (byte) (value >>> 16);
        bytes[offset + 1] = (byte) (value >>> 24);
    }

    /**
     * The low word goes first, at offset, which makes the whole 8 bytes little-endian.
     */
    public static void writeLongLittleEndian(long value, byte[] bytes, int offset) {
        writeIntLittleEndian((int) (value & 4294967295L), bytes, offset);
        writeIntLittleEndian((int) (value >>> 32), bytes, offset + 4);
    }

    public static short readShortLittleEndian(byte[] bytes, int offset) {
        int pos = offset + 1;
        return (short) ((bytes[offset] & 255) | ((bytes[pos] & 255) << 8));
    }

    public static int readIntLittleEndian(byte[] bytes, int offset) {
        int pos = offset + 1;
        int low = (bytes[offset] & 255) | ((bytes[pos] & 255) << 8);
        pos++;
        // Here the top byte is the last one; it is left unmasked for the same reason as in the
        // big-endian reader.
        return (bytes[pos + 1] << 24) | (((bytes[pos] & 255) << 16) | low);
    }

    public static long readLongLittleEndian(byte[] bytes, int offset) {
        // Masking the low half keeps its sign out of the upper word; for example, a low int of -1
        // adds only 0xFFFFFFFF.
        return (4294967295L & ((long) readIntLittleEndian(bytes, offset))) | (((long) readIntLittleEndian(bytes, offset + 4)) << 32);
    }
}
