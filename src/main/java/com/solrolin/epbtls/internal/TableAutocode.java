/*
 * Returns a fixed column name for each of nine listed table names, and null for any other name or
 * for null.
 */
package com.solrolin.epbtls.internal;

public class TableAutocode {

    
    /**
     * Each check calls equals on the literal, so a null argument falls through to null without
     * throwing. Matching is case-sensitive, e.g. "STKMAS" gives "STK_ID" but "stkmas" gives null.
     */
    public static String getAutocodeColName(String table_name) {
        
        try {
            if ("CUSTOMER".equals(table_name)) {
                return "CUST_ID";
            }
            if ("SUPPLIER".equals(table_name)) {
                return "SUPP_ID";
            }
            if ("POS_VIP_MAS".equals(table_name)) {
                return "VIP_ID";
            }
            if ("STKMAS".equals(table_name)) {
                return "STK_ID";            
            }            
            if ("MLVESSEL".equals(table_name)) {
                return "VSL_ID"; 
            }             
            // This table's column has the same name as the table.
            if ("MARKING".equals(table_name)) {
                return "MARKING";
            }             
            if ("RESTMENU".equals(table_name)) {
                return "MENU_ID";
            }
            if ("FOLDERGRP".equals(table_name)) {
                return "FOLDERGRP_ID";
            }
            if ("FOLDERMAS".equals(table_name)) {
                return "FOLDER_ID";
            }
            return null;
        }
        catch(Exception ex){
            return null;
        }
    }
}
