package com.solrolin.epbtls.internal;

/**
 * This abstract class is used to collect the column names, displays, operators and values of a WHERE clause.
 */
public abstract class WhereClauseCollector {
    /**
     * The four arrays are read together as one WHERE clause, so implementations keep them the same
     * length and order.
     */
    public abstract String[] getWhereClauseColumnNames();
    public abstract String[] getWhereClauseColumnDisplays();
    public abstract String[] getWhereClauseColumnOperators();
    public abstract Object[] getWhereClauseColumnValues();
}
