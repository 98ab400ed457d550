/*
 * Turns a Serializable into standard Java serialisation bytes, written out as two lowercase hex
 * digits per byte. deserialize reverses this, so a string is stored as text and later read back
 * into an object of the same class.
 */
package com.belnevio.iptv.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialisation to and from a string of hex digits, for keeping objects in preferences.
 */
public class ObjectSerializer {

    public static String serialize(Serializable obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(obj);
        out.close();
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            // %02x on a byte adds 256 when the byte is negative, so (byte) 0xAC gives ac. Every
            // byte gives two digits, and the string is twice as long as the byte array.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * A null or empty string gives null.
     */
    public static Object deserialize(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return null;
        }
        // Pairs are counted by halving the length, so a trailing odd digit is ignored.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A pair that is not hex throws NumberFormatException, which is not an IOException.
            bytes[i] = (byte) Integer.parseInt(str.substring(2 * i, 2 * i + 2), 16);
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            return in.readObject();
        } catch (ClassNotFoundException e) {
            // Wrapped so callers handle a single checked exception type, with the missing class as
            // the cause.
            throw new IOException(e);
        } finally {
            // Closed on both the return and the throw paths.
            in.close();
        }
    }
}
