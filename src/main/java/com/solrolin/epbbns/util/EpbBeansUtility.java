/*
 * Converts between beans and loose values by reflection: a single property is read through its
 * getter or else its field, and written through its setter or else its field after convert has
 * coerced the value to the declared type. The column-map helpers pair persistentFields with
 * columnName, so toColumnToValueMapping and buildEntityInstance use the same upper-case keys, and
 * buildEntityInstanceList builds one entity per row set row through buildColumnToValueMapping. The
 * three public copy methods share one loop, copy, whose flags decide null handling, conversion and
 * whether a failure aborts. All state is static and final: the logger and the two property names
 * for the record key and the row version.
 */
package com.solrolin.epbbns.util;

import java.beans.PropertyDescriptor;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Clob;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.persistence.Column;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbmsg.EpbExceptionMessenger;

/**
 * Reflection helpers for the entity and bean classes: read and write a property by name (with
 * type conversion), copy contents between beans, map beans to and from column-to-value maps
 * (column names in database style, upper case, from @Column or from the field name), and read
 * table and column names from the annotations.
 */
public final class EpbBeansUtility {

    /**
     * Private constructor: every helper is static, so no instance is needed.
     */
    private EpbBeansUtility() {
    }

    // ------------------------------------------------------------------ reading and writing

    /**
     * Reads a property (getter first, then the field). A property the bean lacks gives null; a
     * failure reading it is reported to the user and gives null.
     */
    public static Object parse(Object bean, String propertyName) {
        // Defaults to nested false, so a dotted name is looked up as one plain property name and,
        // finding none, gives null.
        return parse(bean, propertyName, true, false);
    }

    /**
     * Reads a property; with showError false a failure quietly gives null.
     */
    public static Object parse(Object bean, String propertyName, boolean showError) {
        return parse(bean, propertyName, showError, false);
    }

    /**
     * Reads a property; with nested true the name may be a path ("stkmas.name").
     */
    public static Object parse(Object bean, String propertyName, boolean showError, boolean nested) {
        // A null bean or name gives null without logging or reporting anything.
        if (bean == null || propertyName == null) {
            return null;
        }
        try {
            // indexOf greater than 0 needs a dot after the first character, so a leading dot falls
            // through to readValue. The nested path goes through commons-beanutils, which reads
            // through getters only, so readValue's field fallback does not apply there.
            if (nested && propertyName.indexOf('.') > 0) {
                return PropertyUtils.getNestedProperty(bean, propertyName);
            }
            return readValue(bean, propertyName);
        } catch (Throwable throwable) {
            report("error parsing " + propertyName + " of " + bean.getClass().getName(), throwable, showError);
            return null;
        }
    }

    /**
     * Failures are shown to the user; pass false for a quiet write.
     */
    public static void inject(Object bean, String propertyName, Object value) {
        inject(bean, propertyName, value, true);
    }

    /**
     * Writes a property, converting the value to the property's type (numbers to the number
     * types, strings to Character, dates to Date, ...). With showError false a missing property
     * or a failed conversion is only logged.
     */
    public static void inject(Object bean, String propertyName, Object value, boolean showError) {
        if (bean == null || propertyName == null) {
            return;
        }
        try {
            // writeValue converts before writing, e.g. inject(bean, "qty", "1,250") on a
            // BigDecimal property stores 1250, because commas are stripped for number targets.
            writeValue(bean, propertyName, value);
        } catch (Throwable throwable) {
            // When conversion fails the setter is never called, so the property keeps its former
            // value.
            report("error injecting " + propertyName + " of " + bean.getClass().getName(), throwable, showError);
        }
    }

    /**
     * The recKey of an entity as a plain string, or null.
     */
    public static String parseRecKey(Object bean) {
        // showError false: an entity without recKey quietly gives null. toPlainString keeps a
        // BigDecimal key out of exponent form, e.g. 1E+3 becomes "1000".
        Object recKey = parse(bean, PROPERTY_REC_KEY, false);
        return recKey == null ? null : toPlainString(recKey);
    }

    public static void injectRecKey(Object bean, String recKey) {
        // Blank or whitespace-only keys are stored as null and others are trimmed, so "  42 "
        // becomes "42". Failures are shown here, unlike the audit-field setters below.
        inject(bean, PROPERTY_REC_KEY, recKey == null || recKey.trim().isEmpty() ? null : recKey.trim(), true);
    }

    /**
     * The timeStamp (row version) of an entity as a string, or null.
     */
    public static String parseTimeStamp(Object bean) {
        Object timeStamp = parse(bean, PROPERTY_TIME_STAMP, false);
        return timeStamp == null ? null : toPlainString(timeStamp);
    }

    public static void injectTimeStamp(Object bean, String timeStamp) {
        // showError false here and in the audit setters below: a bean without the property is
        // skipped with only a debug log.
        inject(bean, PROPERTY_TIME_STAMP, timeStamp, false);
    }

    public static void injectCreateDate(Object bean, Date createDate) {
        inject(bean, "createDate", createDate, false);
    }

    public static void injectCreateUserId(Object bean, String createUserId) {
        inject(bean, "createUserId", createUserId, false);
    }

    public static void injectLastupdate(Object bean, Date lastupdate) {
        inject(bean, "lastupdate", lastupdate, false);
    }

    public static void injectLastupdateUserId(Object bean, String lastupdateUserId) {
        inject(bean, "lastupdateUserId", lastupdateUserId, false);
    }

    /**
     * Clears every writable property of a bean (null, or 0 / false for primitives).
     */
    public static void eraseContent(Object bean) {
        if (bean == null) {
            return;
        }
        // The descriptors include the read-only class property; the write method check below skips
        // it and every other read-only property.
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(bean.getClass())) {
            Method writeMethod = propertyDescriptor.getWriteMethod();
            if (writeMethod == null || propertyDescriptor.getPropertyType() == null) {
                continue;
            }
            try {
                Class type = propertyDescriptor.getPropertyType();
                // Primitive setters can not take null, so they get defaultPrimitive: false, '\0'
                // or zero of the type. Fields that have no setter are left as they are.
                writeMethod.invoke(bean, type.isPrimitive() ? defaultPrimitive(type) : null);
            } catch (Throwable throwable) {
                // One failing setter does not stop the rest; its error is only logged at debug
                // level.
                LOG.debug("skipped erasing " + propertyDescriptor.getName() + ": " + throwable);
            }
        }
    }

    public static boolean hasField(Object bean, String propertyName) {
        return bean != null && hasField(bean.getClass(), propertyName);
    }

    public static boolean hasField(Class beanClass, String propertyName) {
        if (beanClass == null || propertyName == null) {
            return false;
        }
        // A field in any super class counts, and so does a property that exists only as a getter
        // or setter.
        return findField(beanClass, propertyName) != null || findPropertyDescriptor(beanClass, propertyName) != null;
    }

    /**
     * The declared type of a field (or property), or null when the class has none of the name.
     */
    public static Class getFieldType(Class beanClass, String propertyName) {
        if (beanClass == null || propertyName == null) {
            return null;
        }
        // The field's type wins over a property of the same name, which matters when the getter
        // returns a different type from the field.
        Field field = findField(beanClass, propertyName);
        if (field != null) {
            return field.getType();
        }
        PropertyDescriptor propertyDescriptor = findPropertyDescriptor(beanClass, propertyName);
        return propertyDescriptor == null ? null : propertyDescriptor.getPropertyType();
    }

    /**
     * A short description of the column behind a field, for column titles: its kind and size,
     * e.g. "(Text 32)", "(Number 20,0)", "(Date)"; null when the class has no such field.
     */
    public static String getColumnDescription(Class beanClass, String propertyName) {
        Field field = beanClass == null || propertyName == null ? null : findField(beanClass, propertyName);
        if (field == null) {
            return null;
        }
        // Only the field's own @Column is read; an annotation placed on the getter is not seen
        // here.
        Column column = field.getAnnotation(Column.class);
        Class type = field.getType();
        if (String.class.equals(type)) {
            return column == null ? "(Text)" : "(Text " + column.length() + ")";
        } else if (Character.class.equals(type) || char.class.equals(type)) {
            return "(Text 1)";
        } else if (Date.class.isAssignableFrom(type)) {
            return "(Date)";
        } else if (Number.class.isAssignableFrom(type) || (type.isPrimitive() && !boolean.class.equals(type))) {
            // A precision of 0, which is what an unset precision reads as, gives the bare
            // "(Number)"; otherwise the scale is shown even when it is 0.
            return column == null || column.precision() == 0 ? "(Number)" : "(Number " + column.precision() + "," + column.scale() + ")";
        }
        return null;
    }

    // ------------------------------------------------------------------ annotations

    /**
     * The table of an entity class: @Table's name, else the class name in database style.
     */
    public static String parseTableAnnotation(Class beanClass) {
        if (beanClass == null) {
            return null;
        }
        Table table = (Table) beanClass.getAnnotation(Table.class);
        // An empty name counts as unset; an explicit name is upper-cased, while the fallback
        // leaves the case to StyleConvertor.
        if (table != null && table.name() != null && !table.name().isEmpty()) {
            return table.name().toUpperCase();
        }
        // getSimpleName drops the package, so two entity classes with the same simple name and no
        // @Table name share a table name.
        return StyleConvertor.toDatabaseStyle(beanClass.getSimpleName());
    }

    public static String parseTableAnnotation(Object bean) {
        return bean == null ? null : parseTableAnnotation(bean.getClass());
    }

    /**
     * The column of a field: @Column's name (upper case), else the field name in database style.
     */
    public static String parseColumnAnnotation(Class beanClass, String propertyName) {
        if (propertyName == null) {
            return null;
        }
        // With no class or no matching field the name itself is converted, so properties that
        // exist only as getters still get a column name.
        Field field = beanClass == null ? null : findField(beanClass, propertyName);
        return field == null ? StyleConvertor.toDatabaseStyle(propertyName) : columnName(field);
    }

    // ------------------------------------------------------------------ column-to-value maps

    /**
     * Every persistent field of a bean, keyed by its column name (upper case), in field order.
     */
    public static Map<String, Object> toColumnToValueMapping(Object bean) {
        Map<String, Object> columnToValueMapping = new LinkedHashMap<String, Object>();
        if (bean == null) {
            return columnToValueMapping;
        }
        // persistentFields and columnName are the same pair buildEntityInstance uses, so a bean
        // turned into a map and back keeps each persistent value under the same key.
        for (Field field : persistentFields(bean.getClass())) {
            try {
                // readValue prefers the getter, so a getter that derives its value puts that value
                // in the map, not the raw field. Two fields mapping to one column leave the later
                // value at the first one's position.
                columnToValueMapping.put(columnName(field), readValue(bean, field.getName()));
            } catch (Throwable throwable) {
                // A field that can not be read is left out of the map rather than put as null.
                LOG.error("error reading " + field.getName(), throwable);
            }
        }
        return columnToValueMapping;
    }

    /**
     * One row of a row set: each column label (upper case) with the row's value at its index.
     */
    public static Map<String, Object> buildColumnToValueMapping(ResultSetMetaData resultSetMetaData, Vector row) {
        Map<String, Object> columnToValueMapping = new LinkedHashMap<String, Object>();
        if (resultSetMetaData == null || row == null) {
            return columnToValueMapping;
        }
        try {
            int columnCount = resultSetMetaData.getColumnCount();
            // JDBC columns are numbered from 1 while the row vector is indexed from 0, hence i + 1
            // for the label and i for the value; a row shorter than the metadata gets null for the
            // missing columns.
            for (int i = 0; i < columnCount; i++) {
                String label = resultSetMetaData.getColumnLabel(i + 1);
                // Labels (aliases) rather than column names are used, upper-cased so they match
                // columnName's keys in buildEntityInstance; duplicate labels keep the last value.
                columnToValueMapping.put(label == null ? null : label.toUpperCase(), i < row.size() ? row.get(i) : null);
            }
        } catch (Throwable throwable) {
            // An exception part way returns the columns mapped so far.
            LOG.error("error building column to value mapping", throwable);
        }
        return columnToValueMapping;
    }

    /**
     * A new instance of beanClass with each persistent field whose column is in the map set
     * from it (converted to the field's type).
     */
    public static Object buildEntityInstance(Class beanClass, Map<String, Object> columnToValueMapping) {
        try {
            // The class needs an accessible no-argument constructor; otherwise the reflective
            // error is rethrown below.
            Object bean = beanClass.getDeclaredConstructor().newInstance();
            if (columnToValueMapping == null) {
                return bean;
            }
            // Keys are upper-cased so a map with lower- or mixed-case keys still matches the
            // upper-case column names; null keys are dropped.
            Map<String, Object> upperCaseMapping = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> entry : columnToValueMapping.entrySet()) {
                if (entry.getKey() != null) {
                    upperCaseMapping.put(entry.getKey().toUpperCase(), entry.getValue());
                }
            }
            for (Field field : persistentFields(beanClass)) {
                String column = columnName(field);
                // containsKey rather than a null check, so a column present with a null value
                // still writes null (or zero or false for a primitive field) over the
                // constructor's default.
                if (upperCaseMapping.containsKey(column)) {
                    // Setter first, then field, each after convert; a value that can not be
                    // converted aborts the whole build.
                    writeValue(bean, field.getName(), upperCaseMapping.get(column));
                }
            }
            return bean;
        } catch (Throwable throwable) {
            LOG.error("error building entity instance of " + beanClass, throwable);
            // RuntimeExceptions pass through unchanged; checked exceptions and Errors are wrapped
            // in IllegalStateException, so callers see an unchecked exception either way.
            throw throwable instanceof RuntimeException ? (RuntimeException) throwable : new IllegalStateException(throwable);
        }
    }

    public static Object buildEntityInstance(Class beanClass, ResultSetMetaData resultSetMetaData, Vector row) {
        return buildEntityInstance(beanClass, buildColumnToValueMapping(resultSetMetaData, row));
    }

    public static List buildEntityInstanceList(Class beanClass, ResultSetMetaData resultSetMetaData, Vector<Vector> rows) {
        List<Object> entityInstances = new ArrayList<Object>();
        // A null row list gives an empty list; every row is read with the same metadata, so all
        // rows must follow its column order.
        if (rows == null) {
            return entityInstances;
        }
        for (Vector row : rows) {
            entityInstances.add(buildEntityInstance(beanClass, resultSetMetaData, row));
        }
        return entityInstances;
    }

    // ------------------------------------------------------------------ copying

    /**
     * Copies every property that the source can read and the target can write, null values
     * included; the types must fit. Failures are reported to the user.
     */
    public static void copyContent(Object source, Object target) {
        try {
            // strict true: the first failing property throws out of copy, so properties after it
            // in descriptor order are not copied. convert false: a value of another type is
            // skipped quietly, not converted.
            copy(source, target, true, false, true);
        } catch (Throwable throwable) {
            report("error copying content", throwable, true);
        }
    }

    /**
     * Copies what can be copied (same name, fitting type) and skips the rest quietly.
     */
    public static void tryToCopyContent(Object source, Object target) {
        // copyNullValues true, so a null source value clears the target property.
        tryToCopyContent(source, target, true);
    }

    /**
     * As tryToCopyContent; with copyNullValues false a null in the source leaves the target's
     * value alone.
     */
    public static void tryToCopyContent(Object source, Object target, boolean copyNullValues) {
        try {
            // Not strict: a failing property is logged at debug level and the loop goes on with
            // the next one.
            copy(source, target, copyNullValues, false, false);
        } catch (Throwable throwable) {
            LOG.error("error trying to copy content", throwable);
        }
    }

    /**
     * As tryToCopyContent, converting values whose types differ (BigDecimal to BigInteger,
     * String to Character, ...).
     */
    public static void tryToCopyContentWithAutoTypeConvertion(Object source, Object target) {
        try {
            // convert true: a value of another type goes through convert, e.g. the String "12.50"
            // into an Integer property gives 12, its fraction dropped by intValue.
            copy(source, target, true, true, false);
        } catch (Throwable throwable) {
            LOG.error("error trying to copy content with type convertion", throwable);
        }
    }

    // ------------------------------------------------------------------ conversion

    /**
     * Converts a value (as a JDBC driver or a text field gives it) to the given type; null stays
     * null (0 or false for primitives).
     */
    public static Object convert(Object value, Class type) throws Exception {
        // No target type means no conversion at all.
        if (type == null) {
            return value;
        }
        // Primitive targets are checked against their wrappers, since a boxed value is never an
        // instance of a primitive class.
        Class wrapper = wrap(type);
        if (value == null) {
            return type.isPrimitive() ? defaultPrimitive(type) : null;
        }
        // A Clob is read into a String first, so from here on it converts like any text value.
        if (value instanceof Clob) {
            value = readClob((Clob) value);
        }
        if (wrapper.isInstance(value)) {
            // A match is returned as is, except that a Date subclass such as java.sql.Timestamp
            // going to a plain Date target is copied into a new java.util.Date of the same
            // millisecond.
            if (Date.class.equals(wrapper) && value.getClass() != Date.class) {
                return new Date(((Date) value).getTime());
            }
            return value;
        }
        if (String.class.equals(wrapper)) {
            // toPlainString avoids exponent form, e.g. a BigDecimal of 1E+2 gives "100", not
            // "1E+2".
            if (value instanceof BigDecimal) {
                return ((BigDecimal) value).toPlainString();
            }
            return value.toString();
        }
        if (Character.class.equals(wrapper)) {
            String string = value.toString();
            // Only the first character is kept, so "ABC" gives 'A'; an empty string gives null.
            return string.isEmpty() ? null : Character.valueOf(string.charAt(0));
        }
        if (Boolean.class.equals(wrapper)) {
            String string = value.toString().trim();
            // Y, true (any case) and 1 give true, anything else, including "N", "0" and "yes",
            // gives false. A Number is compared by its toString, so 1 gives true but 1.0 gives
            // false.
            return Boolean.valueOf("Y".equalsIgnoreCase(string) || "true".equalsIgnoreCase(string) || "1".equals(string));
        }
        // Every source value is turned into a BigDecimal first, then narrowed to the target type
        // below.
        if (Number.class.isAssignableFrom(wrapper)) {
            BigDecimal number;
            if (value instanceof BigDecimal) {
                number = (BigDecimal) value;
            } else if (value instanceof BigInteger) {
                number = new BigDecimal((BigInteger) value);
            } else if (value instanceof Number) {
                // Other Numbers go through toString, so a Double of 0.1 becomes exactly 0.1 rather
                // than its long binary expansion.
                number = new BigDecimal(value.toString());
            } else if (value instanceof Boolean) {
                number = ((Boolean) value).booleanValue() ? BigDecimal.ONE : BigDecimal.ZERO;
            } else {
                // Commas are removed as grouping marks, so "1,234.5" parses as 1234.5; a blank
                // string is treated like null, and other text that is not a number throws
                // NumberFormatException.
                String string = value.toString().trim().replace(",", "");
                if (string.isEmpty()) {
                    return type.isPrimitive() ? defaultPrimitive(type) : null;
                }
                number = new BigDecimal(string);
            }
            // Integral targets drop the fraction, e.g. 12.9 gives 12, and the xxxValue calls keep
            // only the low-order bits of a value out of the target's range.
            if (BigDecimal.class.equals(wrapper)) {
                return number;
            } else if (BigInteger.class.equals(wrapper)) {
                return number.toBigInteger();
            } else if (Integer.class.equals(wrapper)) {
                return Integer.valueOf(number.intValue());
            } else if (Long.class.equals(wrapper)) {
                return Long.valueOf(number.longValue());
            } else if (Short.class.equals(wrapper)) {
                return Short.valueOf(number.shortValue());
            } else if (Byte.class.equals(wrapper)) {
                return Byte.valueOf(number.byteValue());
            } else if (Double.class.equals(wrapper)) {
                return Double.valueOf(number.doubleValue());
            } else if (Float.class.equals(wrapper)) {
                return Float.valueOf(number.floatValue());
            }
        }
        // isAssignableFrom also admits java.sql.Date, Time and Timestamp targets, each rebuilt
        // below from epoch milliseconds.
        if (Date.class.isAssignableFrom(wrapper)) {
            long time;
            if (value instanceof Date) {
                time = ((Date) value).getTime();
            } else if (value instanceof java.time.LocalDateTime) {
                // Timestamp.valueOf and java.sql.Date.valueOf read the local values in the JVM's
                // default time zone.
                time = java.sql.Timestamp.valueOf((java.time.LocalDateTime) value).getTime();
            } else if (value instanceof java.time.LocalDate) {
                time = java.sql.Date.valueOf((java.time.LocalDate) value).getTime();
            } else if (value instanceof Number) {
                // A number is taken as milliseconds since the epoch.
                time = ((Number) value).longValue();
            } else {
                // Text is tried against parseDate's patterns, which throws when none matches the
                // whole string.
                time = parseDate(value.toString().trim()).getTime();
            }
            if (java.sql.Timestamp.class.equals(wrapper)) {
                return new java.sql.Timestamp(time);
            } else if (java.sql.Date.class.equals(wrapper)) {
                return new java.sql.Date(time);
            } else if (java.sql.Time.class.equals(wrapper)) {
                return new java.sql.Time(time);
            }
            // Any other Date target, java.util.Date itself included, gets a plain Date.
            return new Date(time);
        }
        // Reached for target types no branch handles, e.g. a String value for an enum or
        // collection property.
        throw new IllegalArgumentException("can not convert " + value.getClass().getName() + " to " + type.getName());
    }

    // ------------------------------------------------------------------ internals

    private static void copy(Object source, Object target, boolean copyNullValues, boolean convert, boolean strict) throws Exception {
        // Properties are matched by name only, so source and target may be of unrelated classes.
        if (source == null || target == null) {
            return;
        }
        PropertyDescriptor[] sourceDescriptors = PropertyUtils.getPropertyDescriptors(source.getClass());
        for (PropertyDescriptor sourceDescriptor : sourceDescriptors) {
            String name = sourceDescriptor.getName();
            // class is skipped early; no target has a setter for it anyway.
            if ("class".equals(name) || sourceDescriptor.getReadMethod() == null) {
                continue;
            }
            // The lookup is by exact, case-sensitive name, and the target's descriptors are walked
            // again for each source property.
            PropertyDescriptor targetDescriptor = findPropertyDescriptor(target.getClass(), name);
            if (targetDescriptor == null || targetDescriptor.getWriteMethod() == null) {
                continue;
            }
            try {
                Object value = sourceDescriptor.getReadMethod().invoke(source);
                if (value == null && !copyNullValues) {
                    continue;
                }
                Class targetType = targetDescriptor.getPropertyType();
                // The fit is judged on the runtime value against the wrapped target type, so an
                // Integer fits an int property and a Timestamp fits a Date property.
                if (value != null && !wrap(targetType).isInstance(value)) {
                    if (!convert) {
                        continue;
                    }
                    value = convert(value, targetType);
                }
                // A null can not be passed to a primitive setter, so such a property is left
                // unchanged even when nulls are copied.
                if (value == null && targetType.isPrimitive()) {
                    continue;
                }
                targetDescriptor.getWriteMethod().invoke(target, value);
            } catch (Exception ex) {
                if (strict) {
                    throw ex;
                }
                LOG.debug("skipped copying " + name + ": " + ex);
            }
        }
    }

    private static Object readValue(Object bean, String propertyName) throws Exception {
        // The getter wins over the field; setAccessible lets a getter that is not reachable by
        // plain access still be invoked.
        PropertyDescriptor propertyDescriptor = findPropertyDescriptor(bean.getClass(), propertyName);
        if (propertyDescriptor != null && propertyDescriptor.getReadMethod() != null) {
            Method readMethod = propertyDescriptor.getReadMethod();
            if (!readMethod.canAccess(bean)) {
                readMethod.setAccessible(true);
            }
            return readMethod.invoke(bean);
        }
        Field field = findField(bean.getClass(), propertyName);
        if (field == null) {
            // Neither getter nor field gives null rather than an error, so parse can not tell a
            // missing property from a null one.
            return null;
        }
        field.setAccessible(true);
        return field.get(bean);
    }

    private static void writeValue(Object bean, String propertyName, Object value) throws Exception {
        PropertyDescriptor propertyDescriptor = findPropertyDescriptor(bean.getClass(), propertyName);
        if (propertyDescriptor != null && propertyDescriptor.getWriteMethod() != null) {
            Method writeMethod = propertyDescriptor.getWriteMethod();
            if (!writeMethod.canAccess(bean)) {
                writeMethod.setAccessible(true);
            }
            // The setter's own parameter type decides the conversion target.
            Class type = writeMethod.getParameterTypes()[0];
            Object converted = convert(value, type);
            writeMethod.invoke(bean, converted);
            return;
        }
        Field field = findField(bean.getClass(), propertyName);
        if (field == null) {
            // Unlike readValue, a missing property is an error here, so inject reports it.
            throw new NoSuchFieldException(bean.getClass().getName() + "." + propertyName);
        }
        field.setAccessible(true);
        // A field with no setter is written directly, after the same conversion as a setter value.
        field.set(bean, convert(value, field.getType()));
    }

    private static PropertyDescriptor findPropertyDescriptor(Class beanClass, String propertyName) {
        try {
            // Introspection errors are logged and read as no property, so callers simply fall back
            // to the field.
            for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(beanClass)) {
                if (propertyDescriptor.getName().equals(propertyName)) {
                    return propertyDescriptor;
                }
            }
        } catch (Throwable throwable) {
            LOG.debug("no property descriptors for " + beanClass + ": " + throwable);
        }
        return null;
    }

    private static Field findField(Class beanClass, String fieldName) {
        // The nearest declaration wins, so a subclass field hides one of the same name in a super
        // class; Object itself is never searched.
        for (Class current = beanClass; current != null && current != Object.class; current = current.getSuperclass()) {
            try {
                return current.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ex) {
                // look in the super class
            }
        }
        return null;
    }

    /**
     * The persistent fields of a class, super classes first: the fields with @Column; when the
     * class has none, every instance field that is neither static, transient nor @Transient.
     */
    private static List<Field> persistentFields(Class beanClass) {
        List<Class> hierarchy = new ArrayList<Class>();
        for (Class current = beanClass; current != null && current != Object.class; current = current.getSuperclass()) {
            // Inserting at the front puts the topmost super class first, so inherited columns come
            // before the subclass's own in the resulting maps.
            hierarchy.add(0, current);
        }
        List<Field> annotated = new ArrayList<Field>();
        List<Field> plain = new ArrayList<Field>();
        for (Class current : hierarchy) {
            for (Field field : current.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Transient.class)) {
                    continue;
                }
                // An annotated field is also added to plain, and plain is returned only when no
                // field in the whole hierarchy has @Column; one annotated field anywhere drops
                // every unannotated field.
                if (field.isAnnotationPresent(Column.class)) {
                    annotated.add(field);
                }
                plain.add(field);
            }
        }
        return annotated.isEmpty() ? plain : annotated;
    }

    private static String columnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        // As in parseTableAnnotation, an empty name counts as unset.
        if (column != null && column.name() != null && !column.name().isEmpty()) {
            return column.name().toUpperCase();
        }
        return StyleConvertor.toDatabaseStyle(field.getName());
    }

    private static String toPlainString(Object value) {
        // Keeps BigDecimal keys and stamps out of exponent notation.
        return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
    }

    private static Class wrap(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (int.class.equals(type)) {
            return Integer.class;
        } else if (long.class.equals(type)) {
            return Long.class;
        } else if (short.class.equals(type)) {
            return Short.class;
        } else if (byte.class.equals(type)) {
            return Byte.class;
        } else if (double.class.equals(type)) {
            return Double.class;
        } else if (float.class.equals(type)) {
            return Float.class;
        } else if (char.class.equals(type)) {
            return Character.class;
        } else if (boolean.class.equals(type)) {
            return Boolean.class;
        }
        // Reached only for void.class, the one primitive not listed above.
        return type;
    }

    private static Object defaultPrimitive(Class type) {
        if (boolean.class.equals(type)) {
            return Boolean.FALSE;
        } else if (char.class.equals(type)) {
            return Character.valueOf('\0');
        }
        try {
            // Zero goes through convert so each number type gets its own zero, e.g. int gives
            // Integer 0 and double gives Double 0.0; void ends in the catch and gives null.
            return convert(BigDecimal.ZERO, wrap(type));
        } catch (Exception ex) {
            return null;
        }
    }

    private static String readClob(Clob clob) throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        // The reader is closed in finally even when reading fails.
        Reader reader = clob.getCharacterStream();
        try {
            // Reads in chunks of up to 4096 characters until read returns -1, appending only the
            // count actually read.
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                stringBuilder.append(buffer, 0, read);
            }
        } finally {
            reader.close();
        }
        return stringBuilder.toString();
    }

    private static Date parseDate(String string) throws Exception {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "dd/MM/yyyy", "yyyyMMdd"};
        for (String pattern : patterns) {
            java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(pattern);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            simpleDateFormat.setLenient(false);
            java.text.ParsePosition parsePosition = new java.text.ParsePosition(0);
            Date date = simpleDateFormat.parse(string, parsePosition);
            // The parse must consume the whole string; a pattern that matches only a prefix, such
            // as yyyy-MM-dd on a value with a time, is passed over so a longer pattern can match.
            if (date != null && parsePosition.getIndex() == string.length()) {
                return date;
            }
        }
        // The error offset is always 0, not the point where parsing stopped.
        throw new java.text.ParseException("unparseable date: " + string, 0);
    }

    private static void report(String message, Throwable throwable, boolean showError) {
        // Shown errors go to the error log with their stack trace and to EpbExceptionMessenger;
        // quiet ones go only to the debug log, without a stack trace.
        if (showError) {
            LOG.error(message, throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } else {
            LOG.debug(message + ": " + throwable);
        }
    }

    /**
     * Declared last, but initialized when the class loads, before any static method can run.
     */
    private static final Log LOG = LogFactory.getLog(EpbBeansUtility.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
}
