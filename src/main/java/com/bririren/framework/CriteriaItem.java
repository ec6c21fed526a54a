/*
 * Describes one condition of a query: either a field with its Java type, an operator keyword and a
 * single value or a list of values, or a ready SQL fragment that carries neither field nor type.
 * The field name, type and fragment are fixed at construction, while the keyword, which starts as
 * "=", the value, value list, display name and includingNull flag can change later. equals and
 * hashCode cover every field, so an item changed while it sits in a hash-based collection can no
 * longer be found there.
 */
package com.bririren.framework;

import java.util.ArrayList;
import java.util.List;

public final class CriteriaItem {

    public static final String KW_EQUALS_TO = "=";
    public static final String KW_NOT_EQUALS_TO = "<>";
    public static final String KW_GREATER_THAN = ">";
    public static final String KW_GREATER_EQUALS_TO = ">=";
    public static final String KW_LESS_THAN = "<";
    public static final String KW_LESS_EQUALS_TO = "<=";

    /**
     * Keywords are compared with equals, so a value passed to setKeyWord must match these strings
     * exactly, spaces included: " IN" without the trailing space is not recognised.
     */
    public static final String KW_IN = " IN ";
    public static final String KW_NOT_IN = " NOT IN ";
    public static final String KW_BETWEEN = " BETWEEN ";
    public static final String KW_LIKE = " LIKE ";
    public static final String KW_IS_NULL = " IS NULL ";
    public static final String KW_IS_NOT_NULL = " IS NOT NULL ";

    /**
     * Has no field, type or composed SQL, so isComposed reports false for it.
     */
    public static final CriteriaItem NEVER_TRUE = new CriteriaItem(null, null);

    /**
     * A composed item that every row satisfies, for places that need an item but no restriction.
     */
    public static final CriteriaItem ALWAYS_TRUE = new CriteriaItem(" 1=1 ");

    /**
     * Each of these keys equals its own constant name.
     */
    static final String STRING_KW_EQUALS_TO = "STRING_KW_EQUALS_TO";
    static final String STRING_KW_NOT_EQUALS_TO = "STRING_KW_NOT_EQUALS_TO";
    static final String STRING_KW_GREATER_THAN = "STRING_KW_GREATER_THAN";
    static final String STRING_KW_GREATER_EQUALS_TO = "STRING_KW_GREATER_EQUALS_TO";
    static final String STRING_KW_LESS_THAN = "STRING_KW_LESS_THAN";
    static final String STRING_KW_LESS_EQUALS_TO = "STRING_KW_LESS_EQUALS_TO";

    static final String STRING_KW_LIKE = "STRING_KW_LIKE";
    static final String STRING_KW_IS_NULL = "STRING_KW_IS_NULL";
    static final String STRING_KW_IS_NOT_NULL = "STRING_KW_IS_NOT_NULL";
    static final String STRING_KW_IN = "STRING_KW_IN";
    static final String STRING_KW_NOT_IN = "STRING_KW_NOT_IN";
    static final String STRING_KW_BETWEEN = "STRING_KW_BETWEEN";

    private final String fieldName;
    private final Class type;
    private final String composedSQL;
    /**
     * Holds the values for multi-value keywords, apart from the single value field; it is never
     * null.
     */
    private final List<Object> values = new ArrayList<>();
    private String keyWord = CriteriaItem.KW_EQUALS_TO; // Provide default, starter value
    private Object value;
    private String displayName; // May be null
    private boolean includingNull;

    public CriteriaItem(String fieldName, Class type) {
        this.fieldName = fieldName;
        this.type = type;
        this.composedSQL = null;
    }

    /**
     * Composed items leave fieldName and type null, so code calling getType on one must allow for
     * null.
     */
    public CriteriaItem(String composedSQL) {
        this.fieldName = null;
        this.type = null;
        this.composedSQL = composedSQL;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Class getType() {
        return type;
    }

    public String getComposedSQL() {
        return composedSQL;
    }

    public void clearValues() {
        values.clear();
    }

    /**
     * Values are appended in order and duplicates are kept; clearValues must come first to refill
     * the list.
     */
    public void addValue(Object value) {
        values.add(value);
    }

    public void addValues(List<Object> values) {
        this.values.addAll(values);
    }

    /**
     * Returns a new array on each call, so callers may overwrite it without touching the list.
     */
    public Object[] getValuesCopy() {
        return values.toArray();
    }

    public boolean isComposed() {
        return composedSQL != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isIncludingNull() {
        return includingNull;
    }

    public void setIncludingNull(boolean includingNull) {
        this.includingNull = includingNull;
    }

    /**
     * The instanceof test also rejects null before the identity check.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CriteriaItem)) {
            return false;
        } else if (object == this) {
            return true;
        }
        CriteriaItem criteriaItem = (CriteriaItem) object;
        // The value lists are compared element by element, in order, through List.equals.
        return equals(fieldName, criteriaItem.fieldName)
                && equals(type, criteriaItem.type)
                && equals(composedSQL, criteriaItem.composedSQL)
                && equals(values, criteriaItem.values)
                && equals(keyWord, criteriaItem.keyWord)
                && equals(value, criteriaItem.value)
                && equals(displayName, criteriaItem.displayName)
                && equals(includingNull, criteriaItem.includingNull);
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with multiplier 29, so equal items get equal hashes.
        int hash = 3;
        hash = 29 * hash + (fieldName != null ? fieldName.hashCode() : 0);
        hash = 29 * hash + (type != null ? type.hashCode() : 0);
        hash = 29 * hash + (composedSQL != null ? composedSQL.hashCode() : 0);
        hash = 29 * hash + (values != null ? values.hashCode() : 0);
        hash = 29 * hash + (keyWord != null ? keyWord.hashCode() : 0);
        hash = 29 * hash + (value != null ? value.hashCode() : 0);
        hash = 29 * hash + (displayName != null ? displayName.hashCode() : 0);
        hash = 29 * hash + (includingNull ? 1 : 0);
        return hash;
    }

    /**
     * Two nulls count as equal and a single null as unequal; the boolean flag arrives here boxed.
     */
    private boolean equals(Object object1, Object object2) {
        return object1 == null && object2 == null || object1 != null && object2 != null && object1.equals(object2);
    }
}
