/*
 * Converts in both directions between a Date property and three integer-like properties. It reads
 * and writes them through PropertyUtils, so the part fields may be Integer, Short, BigDecimal or
 * String. joinParts leaves birthDate untouched until the parts make a real date, while splitDate
 * always overwrites all writable parts.
 */
package com.solrolin.app.posvip;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * The birth date of a VIP and its year, month and day parts (birthYear, birthMonth, birthDay),
 * for the automators that keep them in step. A bean without the part fields has only the date.
 */
final class BirthDateParts {

    static final String BIRTH_DATE = "birthDate";
    static final String BIRTH_YEAR = "birthYear";
    static final String BIRTH_MONTH = "birthMonth";
    static final String BIRTH_DAY = "birthDay";

    private BirthDateParts() {
    }

    /**
     * Sets birthDate from the three parts once all of them are filled and form a valid date.
     */
    static void joinParts(Object bean) throws Exception {
        if (!PropertyUtils.isWriteable(bean, BIRTH_DATE)) {
            return;
        }
        Integer year = readInt(bean, BIRTH_YEAR);
        Integer month = readInt(bean, BIRTH_MONTH);
        Integer day = readInt(bean, BIRTH_DAY);
        // Any missing, unparsable or out-of-range part stops here; the year has no range check.
        if (year == null || month == null || day == null || month < 1 || month > 12 || day < 1) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops the current time of day, so the stored date is at midnight in the
        // default time zone.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // The day is checked against the real length of that month: month 4 with day 31 exceeds
        // 30, so birthDate keeps its old value.
        if (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        calendar.set(Calendar.DAY_OF_MONTH, day);
        PropertyUtils.setProperty(bean, BIRTH_DATE, calendar.getTime());
    }

    /**
     * Sets the three parts from birthDate (or clears them when it is empty).
     */
    static void splitDate(Object bean) throws Exception {
        Object value = PropertyUtils.isReadable(bean, BIRTH_DATE) ? PropertyUtils.getProperty(bean, BIRTH_DATE) : null;
        Integer year = null;
        Integer month = null;
        Integer day = null;
        // A null or non-Date value leaves all three parts null, which clears them.
        if (value instanceof Date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) value);
            year = calendar.get(Calendar.YEAR);
            // Calendar months start at 0, so January is stored as 1.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        writeInt(bean, BIRTH_YEAR, year);
        writeInt(bean, BIRTH_MONTH, month);
        writeInt(bean, BIRTH_DAY, day);
    }

    private static Integer readInt(Object bean, String name) throws Exception {
        if (!PropertyUtils.isReadable(bean, name)) {
            return null;
        }
        Object value = PropertyUtils.getProperty(bean, name);
        if (value == null || value.toString().trim().length() == 0) {
            return null;
        }
        try {
            // Numbers are truncated to int, so 3.9 becomes 3. Text is trimmed, so ' 7 ' becomes 7,
            // and non-numeric text is treated as empty.
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static void writeInt(Object bean, String name, Integer value) throws Exception {
        if (!PropertyUtils.isWriteable(bean, name)) {
            return;
        }
        Class<?> type = PropertyUtils.getPropertyType(bean, name);
        Object converted = value;
        if (value != null) {
            // Integer and other property types receive the Integer as it is.
            if (type == String.class) {
                converted = value.toString();
            } else if (type == Short.class) {
                converted = value.shortValue();
            } else if (type == java.math.BigDecimal.class) {
                converted = new java.math.BigDecimal(value);
            }
        }
        PropertyUtils.setProperty(bean, name, converted);
    }
}
