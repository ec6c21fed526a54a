/*
 * Holds the fixed description of one pivot value field (column, table, aggregate function, number
 * kind and flags) plus a growable list of BisetupSub settings. Everything but the list is final
 * and set once by the constructor. Subclasses only supply getDisplayValue, which toString also
 * returns, so lists and combo boxes that hold the field show its display text.
 */
package com.solrolin.epbpvt.control;

import com.bririren.pst.entity.BisetupSub;

import java.util.ArrayList;
import java.util.List;

/**
 * A data (value) field of a pivot table: the column summed (or otherwise aggregated by the
 * function) in the cells; subclasses supply the display text.
 */
public abstract class DataField {

    private final String columnName;
    private final String tableName;
    private final String function;
    private final String dataType;
    private final boolean subQuery;
    private final boolean customDesigned;
    private final boolean totalApplicable;
    /**
     * Starts empty and grows only through addBisetupSub or a caller holding the list returned by
     * getBisetupSubs.
     */
    private final List<BisetupSub> bisetupSubs = new ArrayList<BisetupSub>();

    /**
     * @param columnName the column (BI column name)
     * @param tableName the table it is read from
     * @param function the aggregate function (SUM, COUNT...)
     * @param dataType the kind of number (N number, A amount, Q quantity, P price, C cost price)
     * @param subQuery whether the column is read by a sub query
     * @param customDesigned whether the column is taken as it is (not aggregated by the function)
     * @param totalApplicable whether totals of the field make sense
     */
    public DataField(String columnName, String tableName, String function, String dataType, boolean subQuery, boolean customDesigned, boolean totalApplicable) {
        this.columnName = columnName;
        this.tableName = tableName;
        this.function = function;
        this.dataType = dataType;
        this.subQuery = subQuery;
        this.customDesigned = customDesigned;
        this.totalApplicable = totalApplicable;
    }

    public abstract String getDisplayValue();

    public String getColumnName() {
        return columnName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getFunction() {
        return function;
    }

    public String getDataType() {
        return dataType;
    }

    public boolean isSubQuery() {
        return subQuery;
    }

    public boolean isCustomDesigned() {
        return customDesigned;
    }

    public boolean isTotalApplicable() {
        return totalApplicable;
    }

    /**
     * The sub settings (of a sub query column) of the field.
     */
    public List<BisetupSub> getBisetupSubs() {
        // The live list is returned, so a caller adding to or clearing it changes this field's
        // settings directly.
        return bisetupSubs;
    }

    public void addBisetupSub(BisetupSub bisetupSub) {
        // Null arguments are dropped here, so this method never puts a null into the list.
        if (bisetupSub != null) {
            bisetupSubs.add(bisetupSub);
        }
    }

    @Override
    public String toString() {
        // Ties the text shown in Swing lists and combo boxes to the subclass's display value.
        return getDisplayValue();
    }
}
