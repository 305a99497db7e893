package com.pelvatra.util;

import java.io.Serializable;

/**
 * Bit i lives in byte i/8 at bit i%8 counted from the low end; writes grow the array, and reads
 * past it return false.
 */
public class BitSetMask
        implements Serializable {

    public static final int INITIAL_SIZE = 4;
    byte[] mByteArray;

    /**
     * Initializes a BitSetMask.
     * Sets full array to bits false(0).
     */
    public BitSetMask() {
        mByteArray = new byte[INITIAL_SIZE];
        for (int i = 0; i < mByteArray.length; i++) {
            mByteArray[i] = 0;
        }
    }

    /**
     * Initializes a string representation into a BitSetMask.
     */
    public BitSetMask(String encodedBitSet) {
        if (encodedBitSet != null) {
            // Length/8+1 bytes: 20 characters give 3 bytes. Every character other than '1' clears
            // its bit.
            mByteArray = new byte[(encodedBitSet.length() / 8) + 1];
            for (int i = 0; i < encodedBitSet.length(); i++) {
                if (encodedBitSet.charAt(i) == '1') {
                    set(i);
                } else {
                    unset(i);
                }
            }
        } else {
            mByteArray = new byte[INITIAL_SIZE];
            for (int i = 0; i < mByteArray.length; i++) {
                mByteArray[i] = 0;
            }
        }

    }

    /**
     * Initializes a byte array into a BitSetMask.
     */
    public BitSetMask(byte[] bytes) {
        if (bytes != null) {
            mByteArray = new byte[bytes.length];
            for (int i = 0; i < mByteArray.length; i++) {
                mByteArray[i] = bytes[i];
            }
        } else {
            mByteArray = new byte[INITIAL_SIZE];
            for (int i = 0; i < mByteArray.length; i++) {
                mByteArray[i] = 0;
            }
        }
    }

    /**
     * Sets a bit within the bitmask (0 based).
     * @param   pos     Bit position (0 based)
     */
    public void set(int pos) {
        // Example: set(75) uses byte 9, bit 3; with 4 bytes the array first grows to 16.
        int[] indices = calculateIndices(pos);
        int arrayIndex = indices[0];
        int byteIndex = indices[1];
        if (arrayIndex >= mByteArray.length) {
            increaseArraySize(arrayIndex);
        }

        byte b = mByteArray[arrayIndex];
        // shift over 1
        byte mask = (byte) (1 << byteIndex);
        // or to set
        mByteArray[arrayIndex] = (byte) (b | mask);

    }

    /**
     * Unsets a bit within the bitmask (0 based).
     * @param   pos     Bit position (0 based)
     */
    public void unset(int pos) {
        int[] indices = calculateIndices(pos);
        int arrayIndex = indices[0];
        int byteIndex = indices[1];
        if (arrayIndex >= mByteArray.length) {
            increaseArraySize(arrayIndex);
        }

        byte b = mByteArray[arrayIndex];
        // shift over 1
        byte mask = (byte) (1 << byteIndex);

        // xor to invert the mask
        mask ^= 0xffffffff;
        // and to unset
        mByteArray[arrayIndex] = (byte) (b & mask);
    }

    /**
     * Get the value stored at a bit within the bitmask (0 based).
     * @param   pos     Bit position (0 based)
     */
    public boolean get(int pos) {
        int[] indices = calculateIndices(pos);
        int arrayIndex = indices[0];
        int byteIndex = indices[1];

        if (arrayIndex >= mByteArray.length) {
            return false;
        }

        byte b = mByteArray[arrayIndex];
        // shift over 1
        byte mask = (byte) (1 << byteIndex);
        // and
        b = (byte) (b & mask);
        // Compared as bytes, so bit 7 works too: both sides are -128 when it is set.
        if (b == mask) {
            return true;
        } else {
            return false;
        }
    }

    private int[] calculateIndices(int pos) {
        int arrayIndex = pos / 8;
        int byteIndex = pos % 8;

        int rvalue[] = new int[2];
        rvalue[0] = arrayIndex;
        rvalue[1] = byteIndex;
        return rvalue;
    }

    /**
     * Will resize inner array if needed.
     */
    private void increaseArraySize(int arrayIndex) {
        // start from at least 1 so that doubling grows an empty array
        int newSize = Math.max(mByteArray.length, 1);
        // Doubles until arrayIndex fits: from 4 bytes, index 9 gives 8 and then 16. The new bytes
        // start at zero.
        while (newSize < arrayIndex + 1) {
            newSize = newSize * 2;
        }
        byte[] nByteArray = new byte[newSize];
        for (int i = 0; i < mByteArray.length; i++) {
            nByteArray[i] = mByteArray[i];
        }

        // Now fill in the rest after old allocated memory
        for (int i = mByteArray.length; i < nByteArray.length; i++) {
            nByteArray[i] = 0;
        }
        // now reset the new array
        mByteArray = nByteArray;
    }

    /**
     * Get the byte array used to store the bits.
     * @return  byte array
     */
    public byte[] getByteArray() {
        // Returns the backing array itself, so writes to it change this mask, and a later resize
        // replaces it.
        return mByteArray;
    }

    /**
     * Gets the binary AND bit mask operation.
     * @param   objMask     Object to be compared to this
     * @return  BitSetMask
     */
    public BitSetMask and(BitSetMask objMask) {
        // loop over the shorter of the two masks
        if (mByteArray.length > objMask.getByteArray().length) {
            // Bits past the shorter array read false there, so they can never be set in the
            // result.
            return (objMask.and(this));
        }
        BitSetMask rMask = new BitSetMask();
        // The result starts at 4 bytes and grows through set, so its length can differ from both
        // inputs.
        for (int i = 0; i < getBitCount(); i++) {
            if (get(i) && objMask.get(i)) {
                rMask.set(i);
            }
        }
        return rMask;
    }

    /**
     * Gets the number of bits currently in the bit set
     * @return  number of bits
     */
    public int getBitCount() {
        // Counts capacity, not set bits: 4 bytes report 32.
        return mByteArray.length * 8;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        // Lowest position first and padded to capacity, so "101" given to the constructor comes
        // back as "10100000".
        for (int i = 0; i < getBitCount(); i++) {
            if (get(i)) {
                buf.append('1');
            } else {
                buf.append('0');
            }
        }
        return (buf.toString());
    }

}
