/*
 * Builds a JPQL and a native SQL SELECT statement for one entity class from parallel arrays of
 * filter columns, operators and values, plus optional ordering columns, and returns them in an
 * AssembledQueryPackage. Filters whose value is null or an empty string are skipped. Each
 * remaining filter becomes a parenthesised condition, joined to the others by AND and bound to a
 * numbered placeholder whose value is appended to the parameter list in the same order. The native
 * form replaces property names with the table and column names that EpbBeansUtility reads from the
 * entity's annotations. The select, where and order by parts are stored separately as well as
 * joined into the full query.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.AssembledQueryPackage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * Provide methods to assemble a query statement.
 *
 */
class QueryPackageAssembler {

    /**
     * Constructor.
     */
    QueryPackageAssembler() {
    }

    /**
     * Returns an assembled query statement package.
     *
     * @param entityClass
     * @param columnNames
     * @param operators
     * @param columnValues
     * @param nullities - not necessary
     * @param orderByClauseColumnNames
     * @param orderByClauseOrderings
     */
    AssembledQueryPackage getAssembledQueryPackage(
            Class entityClass,
            String[] columnNames,
            String[] operators,
            Object[] columnValues,
            boolean[] nullities,
            String[] orderByClauseColumnNames,
            boolean[] orderByClauseOrderings) {

        // The package is filled in at the end, from separately built clauses and the collected
        // parameter list.
        AssembledQueryPackage assembledQueryPackage = new AssembledQueryPackage();

        //assemble the query string (JPQL and native SQL)
        StringBuilder jpqlWhereClauseStringBuilder = new StringBuilder(128);
        StringBuilder nativeWhereClauseStringBuilder = new StringBuilder(128);
        // Both query forms share this list, because their placeholders carry the same numbers.
        List<Object> parameterList = new ArrayList<Object>();

        // The counter advances only for filters that are kept, so placeholder ?n matches list
        // index n-1. For example, columns {a,b,c} with values {1,null,"x"} give " WHERE (e.a = ?1)
        // AND (e.c = ?2)" and parameters [1,"x"].
        int count = 1; //parameter position counter

        // Indexes operators and columnValues by columnNames.length, so those arrays must be at
        // least as long.
        for (int i = 0; i < columnNames.length; i++) {
            String columnName = columnNames[i];
            String nativeColumnName = EpbBeansUtility.parseColumnAnnotation(entityClass, columnName);
            String operator = operators[i];
            Object columnValue = columnValues[i];
            // A nullities array shorter than columnNames treats the missing entries as false.
            boolean nullity = (i < nullities.length) ? nullities[i] : false;

            //ignore all default values
            if (columnValue == null) {
                // A null value means no filter for this column, so no placeholder or parameter is
                // produced.
                continue;
            } else if ((columnValue instanceof String) && ((String)columnValue).length() == 0) {
                continue;
            }

            //special handling (Date - must strip the time element)
            if (columnValue instanceof Date) {
                // Formatting to a date-only pattern and parsing back gives midnight of the same
                // day in the default time zone. For example, 15:42 on a given day becomes 00:00
                // that day.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = simpleDateFormat.format(columnValue);
                try {
                    columnValue = simpleDateFormat.parse(dateString);
                } catch (ParseException ex) {
                    // On failure the error is logged and shown, and the value keeps its time part.
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                }
            }
            
            //for JPQL query string
            jpqlWhereClauseStringBuilder.append((jpqlWhereClauseStringBuilder.length() == 0) ? " WHERE " +  "(" : " AND " +  "(");
            // JPQL refers to the entity property through the alias e, which is declared in the
            // select clause.
            jpqlWhereClauseStringBuilder.append("e." + columnName);
            jpqlWhereClauseStringBuilder.append(" " + operator + " ");
            jpqlWhereClauseStringBuilder.append("?" + count);
            // With nullity set, rows where the column is null or an empty string also match. The
            // native form below adds only the IS NULL alternative.
            if (nullity) {
                jpqlWhereClauseStringBuilder.append(" OR ");
                jpqlWhereClauseStringBuilder.append("e." + columnName);
                jpqlWhereClauseStringBuilder.append(" IS NULL ");
                jpqlWhereClauseStringBuilder.append(" OR ");
                jpqlWhereClauseStringBuilder.append("e." + columnName);
                jpqlWhereClauseStringBuilder.append(" = '' ");
            }
            jpqlWhereClauseStringBuilder.append(")");

            //for native SQL query string
            nativeWhereClauseStringBuilder.append((nativeWhereClauseStringBuilder.length() == 0) ? " WHERE " +  "(" : " AND " +  "(");
            // The native condition uses the annotated table column name instead of the property
            // name.
            nativeWhereClauseStringBuilder.append(nativeColumnName);
            nativeWhereClauseStringBuilder.append(" " + operator + " ");
            nativeWhereClauseStringBuilder.append("?" + count);
            if (nullity) {
                nativeWhereClauseStringBuilder.append(" OR ");
                nativeWhereClauseStringBuilder.append(nativeColumnName);
                nativeWhereClauseStringBuilder.append(" IS NULL ");
            }
            nativeWhereClauseStringBuilder.append(")");

            //set SQL parameter
            if (operator != null &&
                    operator.trim().toUpperCase().equals("LIKE") &&
                    columnValue instanceof Character) {
                // With a LIKE operator (trimmed, any case), a Character value is bound as a
                // String. Other operators keep the Character.
                columnValue = columnValue.toString();
            }
            // Each kept value is added after any date truncation or conversion, so the list holds
            // exactly what the placeholders receive.
            parameterList.add(columnValue);
            // Incremented only after a filter has been added to both clauses, so the placeholder
            // numbers stay in step.
            count++;
        }

        //assemble the order by clause
        StringBuilder jpqlOrderByClauseStringBuilder = new StringBuilder(128);
        StringBuilder nativeOrderByClauseStringBuilder = new StringBuilder(128);
        // No ORDER BY is produced unless both arrays are given.
        if (orderByClauseColumnNames != null && orderByClauseOrderings != null) {
            for (int i = 0; i < orderByClauseColumnNames.length; i++) {
                String orderByColumnName = orderByClauseColumnNames[i];
                // A missing ordering defaults to true (ascending), and false appends DESC. For
                // example, names {code,date} with orderings {false} give " ORDER BY e.code
                // DESC,e.date".
                boolean orderByColumnOrdering = (i < orderByClauseOrderings.length) ? orderByClauseOrderings[i] : true;
                jpqlOrderByClauseStringBuilder.append((jpqlOrderByClauseStringBuilder.length() == 0) ? "" :  ",");
                jpqlOrderByClauseStringBuilder.append("e." + orderByColumnName);
                jpqlOrderByClauseStringBuilder.append(orderByColumnOrdering ? "" :  " DESC");
            }
            if (jpqlOrderByClauseStringBuilder.length() != 0) {
                jpqlOrderByClauseStringBuilder.insert(0, " ORDER BY ");
            }
            for (int i = 0; i < orderByClauseColumnNames.length; i++) {
                //native ORDER BY uses the table column names from the @Column annotations
                String orderByColumnName = EpbBeansUtility.parseColumnAnnotation(entityClass, orderByClauseColumnNames[i]);
                // Uses the same defaulting as the JPQL loop, so both forms sort the same way.
                boolean orderByColumnOrdering = (i < orderByClauseOrderings.length) ? orderByClauseOrderings[i] : true;
                nativeOrderByClauseStringBuilder.append((nativeOrderByClauseStringBuilder.length() == 0) ? "" :  ",");
                nativeOrderByClauseStringBuilder.append(orderByColumnName);
                nativeOrderByClauseStringBuilder.append(orderByColumnOrdering ? "" :  " DESC");
            }
            if (nativeOrderByClauseStringBuilder.length() != 0) {
                nativeOrderByClauseStringBuilder.insert(0, " ORDER BY ");
            }
        }

        //assemble the whole query string for JPQL
        String jpqlSelectClauseString = "SELECT e FROM " + entityClass.getSimpleName() + " e ";
        String jpqlWhereClauseString = jpqlWhereClauseStringBuilder.toString();
        String jpqlOrderByClauseString = jpqlOrderByClauseStringBuilder.toString();
        // Each part starts or ends with a space, so plain concatenation keeps the keywords apart.
        // With no filters or ordering, the query is just the select clause.
        String jpqlQueryString = jpqlSelectClauseString + jpqlWhereClauseString + jpqlOrderByClauseString;
        assembledQueryPackage.setJpqlSelectClauseString(jpqlSelectClauseString);
        assembledQueryPackage.setJpqlWhereClauseString(jpqlWhereClauseString);
        assembledQueryPackage.setJpqlOrderByClauseString(jpqlOrderByClauseString);
        assembledQueryPackage.setJpqlQueryString(jpqlQueryString);

        //assemble the whole query string for native SQL
        String nativeSelectClauseString = "SELECT * FROM " + EpbBeansUtility.parseTableAnnotation(entityClass) + " ";
        String nativeWhereClauseString = nativeWhereClauseStringBuilder.toString();
        String nativeOrderByClauseString = nativeOrderByClauseStringBuilder.toString();
        // The native select reads every column of the annotated table, in the same shape as the
        // JPQL form.
        String nativeQueryString = nativeSelectClauseString + nativeWhereClauseString + nativeOrderByClauseString;
        assembledQueryPackage.setNativeSelectClauseString(nativeSelectClauseString);
        assembledQueryPackage.setNativeWhereClauseString(nativeWhereClauseString);
        assembledQueryPackage.setNativeOrderByClauseString(nativeOrderByClauseString);
        assembledQueryPackage.setNativeQueryString(nativeQueryString);

        //assemble the parameter list
        assembledQueryPackage.setParameterList(parameterList);

        // The package carries both query forms and one shared parameter list.
        return assembledQueryPackage;
    }
}
