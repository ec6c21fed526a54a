/*
 * Inflates a deflate stream, reads one serialized object from it, and returns that object only if
 * it is an OracleCachedRowSet. Reading goes through an ObjectInputStream subclass that refuses
 * every proxy class and any class whose name falls outside java., javax.sql. and oracle.; such
 * data fails with InvalidClassException before the class is resolved.
 */
package com.solrolin.epbwsc.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.zip.InflaterInputStream;

import oracle.jdbc.rowset.OracleCachedRowSet;

/**
 * Rebuilds the row set that the application server sends as a byte array: one OracleCachedRowSet,
 * serialized and deflated.
 */
public class OracleCachedRowSetDecompressor {

    /**
     * Returns null for a null array; throws when the bytes hold anything but a row set.
     */
    public static OracleCachedRowSet decompressOracleCachedRowSet(byte[] compressedByteArray) throws IOException, ClassNotFoundException {
        if (compressedByteArray == null) {
            return null;
        }
        // InflaterInputStream's default setting expects zlib-wrapped deflate data.
        ObjectInputStream objectInputStream = openObjectInputStream(new InflaterInputStream(new ByteArrayInputStream(compressedByteArray)));
        try {
            Object object = objectInputStream.readObject();
            if (!(object instanceof OracleCachedRowSet)) {
                throw new IOException("no row set in server data");
            }
            return (OracleCachedRowSet) object;
        } finally {
            // Closing the object stream also closes the inflater and byte streams beneath it.
            objectInputStream.close();
        }
    }

    /**
     * Resolves only the classes a row set is made of (java.*, javax.sql.*, oracle.*) and no proxy.
     */
    private static ObjectInputStream openObjectInputStream(InputStream inputStream) throws IOException {
        return new ObjectInputStream(inputStream) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Called for each class descriptor in the stream, including those of nested field
                // values.
                if (!isAcceptedClassName(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "unexpected class in server data");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("proxy", "unexpected class in server data");
            }
        };
    }

    private static boolean isAcceptedClassName(String className) {
        String name = className;
        // Array names such as "[[Ljava.lang.String;" lose their leading brackets first.
        while (name.startsWith("[")) {
            name = name.substring(1);
        }
        // A single letter left after the brackets is a primitive element type, as in "[I", and is
        // accepted.
        if (name.length() == 1) {
            return true;
        }
        if (name.startsWith("L") && name.endsWith(";")) {
            // Strips the L and ; around an object element type, leaving for example
            // "java.lang.String".
            name = name.substring(1, name.length() - 1);
        }
        return name.startsWith("java.") || name.startsWith("javax.sql.") || name.startsWith("oracle.");
    }

    private OracleCachedRowSetDecompressor() {
    }
}
