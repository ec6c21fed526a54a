/*
 * An immutable sort key that pairs a field name with a direction, ascending by default, with value
 * equality so it can serve as a map or set key.
 */
package com.bririren.framework;

/**
 * One sort key of a search: a field and its direction.
 */
public final class OrderItem {

    private final String fieldName;
    private final boolean ascending;

    public OrderItem(String fieldName) {
        this(fieldName, true);
    }

    public OrderItem(String fieldName, boolean ascending) {
        this.fieldName = fieldName;
        this.ascending = ascending;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isAscending() {
        return ascending;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof OrderItem)) {
            return false;
        }
        OrderItem orderItem = (OrderItem) object;
        return ascending == orderItem.ascending
                && (fieldName == null ? orderItem.fieldName == null : fieldName.equals(orderItem.fieldName));
    }

    @Override
    public int hashCode() {
        // The field's hash times 31, plus 1 when ascending, so the same field in the two
        // directions hashes differently.
        return (fieldName == null ? 0 : fieldName.hashCode()) * 31 + (ascending ? 1 : 0);
    }

    @Override
    public String toString() {
        // Renders as, for example, "amount DESC"; a null field gives "null ASC".
        return fieldName + (ascending ? " ASC" : " DESC");
    }
}
