/*
 * Turns an item's key into display text by looking it up through the item's analysis field.
 * Without an analysis field, the key itself is shown. A constant flag of "Y" resolves the key
 * through a constant-name lookup on the configured table and column. Otherwise a native SELECT of
 * the configured column is built from a comma-separated where-list. Each where-parameter comes
 * from the item's record-level values, then from the page fields, then from the shared
 * organisation, location or charset. If any parameter stays unresolved, or the query finds no row,
 * the key string is returned instead.
 */
package com.solrolin.epbpvt.utl;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.Item;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

public class DynamicItemPostQueryEngine extends ItemPostQueryEngine {

    /**
     * These BI column names fall back to the shared session values when no record or page value
     * supplies them.
     */
    private static final String COLUMN_CHARSET = "CHARSET";
    private static final String COLUMN_ORG_ID = "ORG_ID";
    private static final String COLUMN_LOC_ID = "LOC_ID";

    @Override
    protected String queryForResult(Item item, List<PageField> pageFieldList) {

        try {
            AnalysisField analysisField = item.getAnalysisField();

            if (analysisField == null) {
                // This key-as-text fallback is used throughout; a null key gives null.
                return item.getKey() == null ? null : item.getKey().toString();
            }

            String oriColumnName = analysisField.getOriColumnName();
            String oriTableName = analysisField.getOriTableName();
            String oriWhere = analysisField.getOriWhere();
            String constantFlg = analysisField.getConstantFlg();
            // A null constant flag is treated as not constant. Any value other than
            // "Y" takes the lookup-query path.
            if ("Y".equals(constantFlg)) {
                // The constant lookup needs both table and column; this path does not use the
                // where-list.
                if (oriColumnName == null || oriTableName == null || oriColumnName.length() == 0 || oriTableName.length() == 0) {
                    return item.getKey() == null ? null : item.getKey().toString();
                }
                return item.getKey() == null ? null : EpbCommonSysUtility.getConstantName(oriTableName, oriColumnName, item.getKey().toString());
            } else {
                // The query path also needs a non-empty where-list.
                if (oriColumnName == null || oriTableName == null || oriWhere == null
                        || oriColumnName.length() == 0 || oriTableName.length() == 0 || oriWhere.length() == 0) {
                    return item.getKey() == null ? null : item.getKey().toString();
                }

                // each token is either COLUMN or ORI_COLUMN[BI_COLUMN]
                String[] tokens = oriWhere.split(",");
                // The parsed names share indexes: position i holds the column used in SQL and the
                // name used to find its value. For "ORG_ID,CUST_ID[CUSTOMER]", index 0 is ORG_ID
                // for both, and index 1 is CUST_ID in SQL and CUSTOMER for lookup.
                String[] oriWhereColumnNames = new String[tokens.length];
                String[] biWhereColumnNames = new String[tokens.length];
                for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i];
                    String oriWhereColumnName;
                    String biWhereColumnName;
                    int sIndex = token.indexOf("[");
                    int eIndex = token.indexOf("]");
                    // A bracket pair counts only when '[' comes before ']'; otherwise the whole
                    // token serves as both names.
                    if (sIndex != -1 && eIndex != -1 && sIndex < eIndex) {
                        oriWhereColumnName = token.substring(0, sIndex);
                        biWhereColumnName = token.substring(sIndex + 1, eIndex);
                    } else {
                        oriWhereColumnName = token;
                        biWhereColumnName = token;
                    }
                    oriWhereColumnNames[i] = oriWhereColumnName;
                    biWhereColumnNames[i] = biWhereColumnName;
                }

                StringBuilder nativeQueryStringBuilder = new StringBuilder();
                List<Object> parameters = new ArrayList<Object>();

                for (int i = 0; i < tokens.length; i++) {
                    // The first condition opens the WHERE clause and later ones join with AND. For
                    // the example this gives " WHERE ORG_ID = ? AND CUST_ID = ?".
                    nativeQueryStringBuilder.append(nativeQueryStringBuilder.length() == 0 ? " WHERE " : " AND ");
                    String oriWhereColumnName = oriWhereColumnNames[i];
                    // For tables in the shared-organisation set, the ORG_ID condition also matches
                    // rows whose org is null or empty. It still holds one placeholder, so the
                    // parameter list stays aligned.
                    if (ItemUtility.getShareorgTable().contains(oriTableName) && COLUMN_ORG_ID.equals(oriWhereColumnName)) {
                        nativeQueryStringBuilder.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)");
                    } else {
                        nativeQueryStringBuilder.append(oriWhereColumnName);
                        nativeQueryStringBuilder.append(" = ?");
                    }
                    String biWhereColumnName = biWhereColumnNames[i];
                    // Set once this condition's value is found. A value is added even when it is
                    // null, as long as its name matched.
                    boolean pushable = false;

                    {
                        // Record-level values are checked first, so they override page fields and
                        // shared values with the same name.
                        Map<String, Object> columnToValueMapping = item.getRecordLevelColumnToValueMapping();
                        if (columnToValueMapping != null && !columnToValueMapping.isEmpty()) {
                            for (String biColumnName : columnToValueMapping.keySet()) {
                                if (biColumnName != null && biColumnName.equals(biWhereColumnName)) {
                                    pushable = true;
                                    Object biColumnValue = columnToValueMapping.get(biColumnName);
                                    parameters.add(biColumnValue);
                                    break;
                                }
                            }
                        }
                    }

                    // Page fields are checked only when no record value matched; the first page
                    // field with the same BI column name wins.
                    if (!pushable && pageFieldList != null && !pageFieldList.isEmpty()) {
                        for (PageField eachPageField : pageFieldList) {
                            if (eachPageField.getBiColumnName() != null && eachPageField.getBiColumnName().equals(biWhereColumnName)) {
                                pushable = true;
                                Object columnValue = eachPageField.getColumnValue();
                                parameters.add(columnValue);
                                break;
                            }
                        }
                    }

                    // Last resort: the session's own organisation, location or charset.
                    if (!pushable) {
                        if (COLUMN_ORG_ID.equals(biWhereColumnName)) {
                            pushable = true;
                            parameters.add(EpbSharedObjects.getOrgId());
                        } else if (COLUMN_LOC_ID.equals(biWhereColumnName)) {
                            pushable = true;
                            parameters.add(EpbSharedObjects.getLocId());
                        } else if (COLUMN_CHARSET.equals(biWhereColumnName)) {
                            pushable = true;
                            parameters.add(EpbSharedObjects.getCharset());
                        }
                    }

                    // One unresolvable condition abandons the query, so it only ever runs with one
                    // parameter per placeholder.
                    if (!pushable) {
                        return item.getKey() == null ? null : item.getKey().toString();
                    }
                }

                // The SELECT head is prepended once all conditions are known, e.g. "SELECT NAME
                // FROM T WHERE ...".
                nativeQueryStringBuilder.insert(0, "SELECT " + oriColumnName + " FROM " + oriTableName);
                String nativeQueryString = nativeQueryStringBuilder.toString();

                // Parameters were added in the same order as their placeholders.
                Object result = EpbApplicationUtility.getSingleResult(nativeQueryString, parameters);
                if (result == null) {
                    return item.getKey() == null ? null : item.getKey().toString();
                }
                // The single result row is read as a Vector whose first element is the selected
                // column. A null column value shows as an empty string, while a missing row shows
                // the key.
                return ((Vector) result).get(0) == null ? "" : ((Vector) result).get(0).toString();
                
            }

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                                                       t.getMessage(),
                                                       t);
            // If the value cannot be obtained, display an error text on the screen
            EpbExceptionMessenger.showExceptionMessage(t);
            // Unlike the other fallbacks, this path returns the exception message rather than the
            // key.
            return t.getMessage();
        }
    }

    /**
     * Creates a new instance of DynamicItemPostQueryEngine
     */
    public DynamicItemPostQueryEngine(String targetTableName, ApplicationHomeVariable ahv) {
        // Hands the table name and context straight to ItemPostQueryEngine.
        super(targetTableName, ahv);
    }
}
