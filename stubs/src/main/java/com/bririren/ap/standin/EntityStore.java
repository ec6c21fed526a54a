/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: how it stores the
 * entity beans the client pushes.
 */
package com.bririren.ap.standin;

import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbbns.util.EpbBeansUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.InflaterInputStream;

/**
 * Reads the entity beans of a push stream (deflated, serialized, ended by "") and stores each in
 * its table (the class's @Table, else its name in database style) by REC_KEY: an update when the
 * row exists, else an insert (with a new REC_KEY when it has none or a temporary one, as
 * PushImportCommittingThread sends -1, -2 ...).
 */
final class EntityStore {

    private final RowStore rowStore;

    EntityStore(RowStore rowStore) {
        this.rowStore = rowStore;
    }

    /**
     * The objects of a push stream, in stream order (the entities, and the texts a document
     * stream marks its parts with).
     */
    static List<Object> readEntities(InputStream inputStream) throws IOException, ClassNotFoundException {
        List<Object> entities = new ArrayList<Object>();
        ObjectInputStream objectInputStream = new ObjectInputStream(new InflaterInputStream(inputStream)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!isAcceptedClassName(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "unexpected class in client stream");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("proxy", "unexpected class in client stream");
            }
        };
        try {
            while (true) {
                Object object = objectInputStream.readObject();
                if (RowSetFactory.END_MARK.equals(object)) {
                    break;
                }
                if (object != null) {
                    entities.add(object);
                }
            }
        } finally {
            objectInputStream.close();
        }
        return entities;
    }

    /**
     * Stores one entity; skips are properties (or columns) not to write.
     */
    RowStore.Row store(Connection connection, Object entity, String userId, String[] skips) throws SQLException, StandInException {
        String tableName = EpbBeansUtility.parseTableAnnotation(entity);
        return rowStore.store(connection, tableName, toColumnValues(entity, skips), userId);
    }

    /**
     * Stores one entity as store does; a new row of a table of lines (MAS_REC_KEY, LINE_NO) under a
     * head but with no line number (a Document Line Import's: the lines' defaults appliers number no
     * imported row) takes the next whole number after its head's lines, as a typed line gets.
     */
    RowStore.Row storeLine(Connection connection, Object entity, String userId) throws SQLException, StandInException {
        String tableName = EpbBeansUtility.parseTableAnnotation(entity);
        Map<String, Object> values = toColumnValues(entity, null);
        BigDecimal recKey = RowStore.toRecKey(values.get(RowStore.REC_KEY));
        if (values.get(MAS_REC_KEY) != null && values.containsKey(LINE_NO) && values.get(LINE_NO) == null && (recKey == null || rowStore.lockRow(connection, tableName, recKey) == null)) {
            values.put(LINE_NO, HeaderLines.select(connection, "SELECT COALESCE(FLOOR(MAX(LINE_NO)), 0) + 1 AS LINE_NO FROM " + tableName + " WHERE MAS_REC_KEY = ?",
                    Arrays.<Object>asList(values.get(MAS_REC_KEY))).get(0).get(LINE_NO));
        }
        return rowStore.store(connection, tableName, values, userId);
    }

    /**
     * Inserts one entity as a new row.
     */
    RowStore.Row insert(Connection connection, Object entity, String userId, String docId) throws SQLException, StandInException {
        String tableName = EpbBeansUtility.parseTableAnnotation(entity);
        return rowStore.insert(connection, tableName, toColumnValues(entity, null), userId, docId);
    }

    static Map<String, Object> toColumnValues(Object entity, String[] skips) {
        Set<String> skippedColumns = new HashSet<String>();
        if (skips != null) {
            for (String skip : skips) {
                // the client sends the skipped properties as one text, comma-joined; a TABLE.COLUMN
                // skip names the column of that table only
                for (String property : skip == null ? new String[0] : skip.split(",")) {
                    String name = property.trim();
                    int dot = name.lastIndexOf('.');
                    if (dot >= 0 && !name.substring(0, dot).equalsIgnoreCase(EpbBeansUtility.parseTableAnnotation(entity))) {
                        continue;
                    }
                    skippedColumns.add(StyleConvertor.toDatabaseStyle(name.substring(dot + 1)));
                }
            }
        }
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : EpbBeansUtility.toColumnToValueMapping(entity).entrySet()) {
            if (skippedColumns.contains(entry.getKey()) && !RowStore.REC_KEY.equals(entry.getKey())) {
                continue;
            }
            Object value = entry.getValue();
            if (value != null && !value.getClass().getName().startsWith("java.") && !(value instanceof byte[])) {
                // a joined master entity stands for its rec key
                String recKey = EpbBeansUtility.parseRecKey(value);
                value = recKey == null ? null : new BigDecimal(recKey);
            }
            values.put(entry.getKey(), value);
        }
        return values;
    }

    static String[] toStrings(Object value) {
        if (value instanceof String[]) {
            return (String[]) value;
        }
        if (value instanceof Object[]) {
            Object[] objects = (Object[]) value;
            String[] strings = new String[objects.length];
            for (int i = 0; i < objects.length; i++) {
                strings[i] = objects[i] == null ? null : objects[i].toString();
            }
            return strings;
        }
        if (value instanceof List) {
            return toStrings(((List) value).toArray());
        }
        return value == null ? new String[0] : new String[]{value.toString()};
    }

    /**
     * Entities travel with their own classes: entity and bean packages, and java.* for their
     * values.
     */
    private static boolean isAcceptedClassName(String className) {
        String name = className;
        while (name.startsWith("[")) {
            name = name.substring(1);
        }
        if (name.length() == 1) {
            return true;
        }
        if (name.startsWith("L") && name.endsWith(";")) {
            name = name.substring(1, name.length() - 1);
        }
        if (name.startsWith("java.")) {
            return true;
        }
        for (String entityPackage : ENTITY_PACKAGES) {
            if (name.startsWith(entityPackage)) {
                return true;
            }
        }
        return false;
    }

    private static final String MAS_REC_KEY = "MAS_REC_KEY";
    private static final String LINE_NO = "LINE_NO";
    private static final List<String> ENTITY_PACKAGES = Arrays.asList("com.bririren.pst.entity.", "com.bririren.beans.", "com.solrolin.epbett.entity.");
}
