/*
 * Turns an entity bean's column-to-value mapping into one UploadData per column, and supplies the
 * value rules the tree formatter also uses. toSimpleValue replaces a referenced entity by its rec
 * key, getColumnType picks the type letter from the simplified value or from the field's declared
 * type, and formatValue writes the text. They are applied in that order, so the type describes the
 * value actually sent.
 */
package com.solrolin.epbwsc.util;

import com.bririren.ap.UploadData;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbbns.util.EpbBeansUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Turns an entity bean into the column list that insert and update send: one UploadData per
 * persistent field, with the bean's table, the column, its type ("C" text, "N" number, "D" date,
 * "B" binary, base64) and the value as text (null for no value).
 */
public class UploadDataFormatter {

    public static final String COLUMN_TYPE_CHAR = "C";
    public static final String COLUMN_TYPE_NUMBER = "N";
    public static final String COLUMN_TYPE_DATE = "D";
    public static final String COLUMN_TYPE_BINARY = "B";
    /**
     * Dates are written to the millisecond.
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    public static List<UploadData> format(Object entityBean) {
        List<UploadData> uploadDatas = new ArrayList<UploadData>();
        // A null bean gives an empty list.
        if (entityBean == null) {
            return uploadDatas;
        }
        String tableName = EpbBeansUtility.parseTableAnnotation(entityBean);
        Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(entityBean);
        for (Map.Entry<String, Object> entry : columnToValueMapping.entrySet()) {
            UploadData uploadData = new UploadData();
            uploadData.setTableName(tableName);
            uploadData.setColName(entry.getKey());
            Object value = toSimpleValue(entry.getValue());
            // The field is looked up by the Java-style form of the column name; its type matters
            // only when the value is null.
            uploadData.setColType(getColumnType(value, EpbBeansUtility.getFieldType(entityBean.getClass(), StyleConvertor.toJavaStyle(entry.getKey()))));
            uploadData.setColValue(formatValue(value));
            uploadDatas.add(uploadData);
        }
        return uploadDatas;
    }

    /**
     * The column type of a value, or of the field type when the value is null.
     */
    static String getColumnType(Object value, Class type) {
        // The value's own class wins. A null value falls back to the declared type, and if both
        // are null the type is "C".
        Class valueType = value != null ? value.getClass() : type;
        if (valueType == null) {
            return COLUMN_TYPE_CHAR;
        }
        // The primitive classes are listed because a declared field type can be primitive, and
        // Number.isAssignableFrom never matches a primitive. A boxed value is already a Number.
        // Character and Boolean, boxed or not, fall through to "C".
        if (Number.class.isAssignableFrom(valueType)
                || valueType == int.class || valueType == long.class || valueType == short.class
                || valueType == double.class || valueType == float.class || valueType == byte.class) {
            return COLUMN_TYPE_NUMBER;
        }
        if (Date.class.isAssignableFrom(valueType)) {
            return COLUMN_TYPE_DATE;
        }
        if (valueType == byte[].class) {
            return COLUMN_TYPE_BINARY;
        }
        return COLUMN_TYPE_CHAR;
    }

    /**
     * A value as the text the server reads back.
     */
    static String formatValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            // toPlainString keeps exponents out of the text: a BigDecimal of 1E+3 is sent as
            // "1000", where toString would give "1E+3".
            return ((BigDecimal) value).toPlainString();
        }
        if (value instanceof Date) {
            // A new formatter is made each time because SimpleDateFormat instances keep state
            // between calls. It uses the JVM's default time zone.
            return new SimpleDateFormat(DATE_TIME_PATTERN).format((Date) value);
        }
        if (value instanceof byte[]) {
            return Base64.getEncoder().encodeToString((byte[]) value);
        }
        // Anything else is sent as its toString, so Boolean true becomes "true" and the Character
        // 'A' becomes "A".
        return value.toString();
    }

    /**
     * A field that refers to another entity (a joined master) stands for that entity's rec key.
     */
    static Object toSimpleValue(Object value) {
        // Text, numbers, dates, characters, booleans and byte arrays pass through unchanged.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Date
                || value instanceof Character || value instanceof Boolean || value instanceof byte[]) {
            return value;
        }
        String recKey = EpbBeansUtility.parseRecKey(value);
        // Any other object is taken as an entity. If it has a rec key, it becomes that key as a
        // BigDecimal and so is typed "N"; if not, it is sent as its toString.
        return recKey == null ? value.toString() : new BigDecimal(recKey);
    }

    private UploadDataFormatter() {
    }
}
