/*
 * Mutable holder for one assembled query in two forms, JPQL and native, each kept as a whole query
 * string and as separate select, where and order-by clauses, plus one list of parameter values.
 * The accessors only store and return references, so no member keeps the two forms, or the whole
 * strings and their clauses, consistent; whoever fills it must.
 */
package com.solrolin.epbtls.internal;

import java.util.List;

/**
 * Every field stays null until its setter is called.
 */
public class AssembledQueryPackage {
    /**
     * Whole query text; it is not built from the clause fields below, so setting clauses alone
     * leaves it unchanged.
     */
    private String jpqlQueryString;
    private String nativeQueryString;
    private String jpqlSelectClauseString;
    private String nativeSelectClauseString;
    private String jpqlWhereClauseString;
    private String nativeWhereClauseString;
    private String jpqlOrderByClauseString;
    private String nativeOrderByClauseString;
    /**
     * One list serves both forms; the setter keeps the caller's reference and the getter hands it
     * back, so edits through either side change what this package holds.
     */
    private List<Object> parameterList;

    public String getJpqlWhereClauseString() {
        return jpqlWhereClauseString;
    }

    public void setJpqlWhereClauseString(String jpqlWhereClauseString) {
        this.jpqlWhereClauseString = jpqlWhereClauseString;
    }

    public String getNativeWhereClauseString() {
        return nativeWhereClauseString;
    }

    public void setNativeWhereClauseString(String nativeWhereClauseString) {
        this.nativeWhereClauseString = nativeWhereClauseString;
    }

    public List<Object> getParameterList() {
        return parameterList;
    }

    public void setParameterList(List<Object> parameterList) {
        this.parameterList = parameterList;
    }

    public String getJpqlQueryString() {
        return jpqlQueryString;
    }

    public void setJpqlQueryString(String jpqlQueryString) {
        this.jpqlQueryString = jpqlQueryString;
    }

    public String getNativeQueryString() {
        return nativeQueryString;
    }

    public void setNativeQueryString(String nativeQueryString) {
        this.nativeQueryString = nativeQueryString;
    }

    public String getJpqlOrderByClauseString() {
        return jpqlOrderByClauseString;
    }

    public void setJpqlOrderByClauseString(String jpqlOrderByClauseString) {
        this.jpqlOrderByClauseString = jpqlOrderByClauseString;
    }

    public String getJpqlSelectClauseString() {
        return jpqlSelectClauseString;
    }

    public void setJpqlSelectClauseString(String jpqlSelectClauseString) {
        this.jpqlSelectClauseString = jpqlSelectClauseString;
    }

    public String getNativeOrderByClauseString() {
        return nativeOrderByClauseString;
    }

    public void setNativeOrderByClauseString(String nativeOrderByClauseString) {
        this.nativeOrderByClauseString = nativeOrderByClauseString;
    }

    public String getNativeSelectClauseString() {
        return nativeSelectClauseString;
    }

    public void setNativeSelectClauseString(String nativeSelectClauseString) {
        this.nativeSelectClauseString = nativeSelectClauseString;
    }
}
