/*
 * Converts in both directions: toXProperties runs each value through serialize, and toProperties
 * runs the bytes back through deserialize. Entries with a null key or value are skipped both ways,
 * and a null input gives an empty result, never null. Reading uses an ObjectInputStream that
 * resolves only classes named java.* and arrays of primitives or java.* classes. Any other class
 * fails with IllegalArgumentException before an object of it is built.
 */
package com.bririren.rfc.util;

import com.bririren.ap.XProperties;
import com.bririren.ap.XPropertiesEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Map;
import java.util.Properties;

/**
 * Converts between the name-value maps of the remote calls and the XProperties the web service
 * carries: each entry is a name and its value, serialized (so texts, numbers, dates and arrays of
 * them keep their type). A null value is left out.
 */
public class XPropertiesAdapter {

    public static XProperties toXProperties(Map<String, Object> propertyMap) {
        XProperties xProperties = new XProperties();
        // A null map gives an empty XProperties, so callers need no null check.
        if (propertyMap == null) {
            return xProperties;
        }
        for (Map.Entry<String, Object> entry : propertyMap.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            XPropertiesEntry xPropertiesEntry = new XPropertiesEntry();
            xPropertiesEntry.setKey(entry.getKey());
            // A value that cannot be serialized makes serialize throw, which aborts the whole
            // conversion.
            xPropertiesEntry.setValue(serialize(entry.getValue()));
            xProperties.getEntry().add(xPropertiesEntry);
        }
        return xProperties;
    }

    public static Properties toProperties(XProperties xProperties) {
        Properties properties = new Properties();
        if (xProperties == null) {
            return properties;
        }
        // Properties is a Hashtable, so a repeated key keeps the value of its last entry.
        for (XPropertiesEntry xPropertiesEntry : xProperties.getEntry()) {
            if (xPropertiesEntry.getKey() == null || xPropertiesEntry.getValue() == null) {
                continue;
            }
            // A refused class or corrupt bytes throw IllegalArgumentException here and end the
            // conversion.
            Object value = deserialize(xPropertiesEntry.getValue());
            // Hashtable rejects null values, so a serialized null is dropped here instead.
            if (value != null) {
                properties.put(xPropertiesEntry.getKey(), value);
            }
        }
        return properties;
    }

    public static byte[] serialize(Object value) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(value);
            // Closing flushes the stream's buffered block data; without it toByteArray could
            // return incomplete bytes.
            objectOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException ex) {
            throw new IllegalArgumentException("value of type " + value.getClass().getName() + " cannot be sent", ex);
        }
    }

    /**
     * Reads a value back; only java.* classes (texts, numbers, dates, arrays) are accepted.
     */
    public static Object deserialize(byte[] bytes) {
        try {
            ObjectInputStream objectInputStream = openObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                // Reads exactly one object; any bytes after it are ignored.
                return objectInputStream.readObject();
            } finally {
                objectInputStream.close();
            }
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalArgumentException("value cannot be read", ex);
        }
    }

    private static ObjectInputStream openObjectInputStream(InputStream inputStream) throws IOException {
        return new ObjectInputStream(inputStream) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Array class names are reduced to their element name, for example
                // "[[Ljava.lang.String;" becomes "Ljava.lang.String;" and then "java.lang.String".
                String name = desc.getName();
                while (name.startsWith("[")) {
                    name = name.substring(1);
                }
                // Strips the L...; wrapper that array descriptors put around a class name.
                if (name.startsWith("L") && name.endsWith(";")) {
                    name = name.substring(1, name.length() - 1);
                }
                // A one-character name left over is a primitive element code, as in "[I" becoming
                // "I", and is allowed; everything else must be in java.*.
                if (name.length() != 1 && !name.startsWith("java.")) {
                    throw new InvalidClassException(desc.getName(), "unexpected class in properties");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                // Proxy classes are refused outright, whatever interfaces they name.
                throw new InvalidClassException("proxy", "unexpected class in properties");
            }
        };
    }

    private XPropertiesAdapter() {
    }
}
