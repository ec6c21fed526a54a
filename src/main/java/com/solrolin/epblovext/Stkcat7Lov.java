/*
 * Lists STKCAT7 rows (CAT7_ID and NAME) in a pick-list window built on AbstractLov. Rows are
 * limited to the given organisation and to rows with no organisation. Six parent category ids are
 * kept, with null turned into empty, and prepare then sets the title, two headers and their
 * widths. getQueryString reads the CAT2 setting of the STKCAT1 application on each call. A value
 * from "1" to "6" adds a filter on the matching parent column, CAT1_ID to CAT6_ID, while "N" or
 * anything else filters by organisation alone. After a pick, the getters read the chosen row's id
 * and name by cell position.
 */
package com.solrolin.epblovext;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

public class Stkcat7Lov extends AbstractLov {

    /**
     * Empty when no organisation was given; then only rows whose ORG_ID is null or empty are
     * listed.
     */
    private final String orgId;
    /**
     * Parent ids CAT1 to CAT6; a single query uses at most one, picked by the CAT2 setting.
     */
    private final String cat1Id;
    private final String cat2Id;
    private final String cat3Id;
    private final String cat4Id;
    private final String cat5Id;
    private final String cat6Id;

    /**
     * Returns "Stkcat7Lov", taken from the runtime class's simple name.
     */
    @Override
    public String getLovId() {
        return this.getClass().getSimpleName();
    }

    /**
     * Each branch differs only in which parent column, if any, is added to the organisation
     * filter. Values are inlined between single quotes with quotes doubled and then backslashes
     * doubled, e.g. O'B becomes O''B. Rows with a null or empty filter column always pass, so
     * entries without an organisation or parent are listed everywhere.
     */
    public String getQueryString() {
        String queryString = "";
        ApplicationHomeVariable ahv = new ApplicationHomeVariable();
        ahv.setHomeAppCode("STKCAT1");
        String cat2Setting = EpbCommonQueryUtility.getAppSetting(ahv, "CAT2");
        // "N" yields the organisation filter alone, the same text as the last else.
        if ("N".equals(cat2Setting)) {
            queryString
                    = "SELECT CAT7_ID, NAME FROM STKCAT7"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT7_ID ASC";
        } else if ("1".equals(cat2Setting)) {
            // "1" adds CAT1_ID; with cat1Id "K9" the clause is AND (CAT1_ID IS NULL OR CAT1_ID =
            // '' OR CAT1_ID = 'K9').
            queryString
                    = "SELECT CAT7_ID, NAME FROM STKCAT7"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT1_ID IS NULL "
                    + "OR CAT1_ID = '' "
                    + "OR CAT1_ID = '" + (cat1Id == null ? "" : cat1Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT7_ID ASC";
        } else if ("2".equals(cat2Setting)) {
            // "2" adds the same kind of clause on CAT2_ID.
            queryString
                    = "SELECT CAT7_ID, NAME FROM STKCAT7"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT2_ID IS NULL "
                    + "OR CAT2_ID = '' "
                    + "OR CAT2_ID = '" + (cat2Id == null ? "" : cat2Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT7_ID ASC";
        } else if ("3".equals(cat2Setting)) {
            // "3" adds it on CAT3_ID.
            queryString
                    = "SELECT CAT7_ID, NAME FROM STKCAT7"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT3_ID IS NULL "
                    + "OR CAT3_ID = '' "
                    + "OR CAT3_ID = '" + (cat3Id == null ? "" : cat3Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT7_ID ASC";
        } else if ("4".equals(cat2Setting)) {
            // "4" adds it on CAT4_ID.
            queryString
                    = "SELECT CAT7_ID, NAME FROM STKCAT7"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT4_ID IS NULL "
                    + "OR CAT4_ID = '' "
                    + "OR CAT4_ID = '" + (cat4Id == null ? "" : cat4Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT7_ID ASC";
        } else if ("5".equals(cat2Setting)) {
            // "5" adds it on CAT5_ID.
            queryString
                    = "SELECT CAT7_ID, NAME FROM STKCAT7"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT5_ID IS NULL "
                    + "OR CAT5_ID = '' "
                    + "OR CAT5_ID = '" + (cat5Id == null ? "" : cat5Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT7_ID ASC";
        } else if ("6".equals(cat2Setting)) {
            // "6" adds it on CAT6_ID, the deepest parent column this class handles.
            queryString
                    = "SELECT CAT7_ID, NAME FROM STKCAT7"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT6_ID IS NULL "
                    + "OR CAT6_ID = '' "
                    + "OR CAT6_ID = '" + (cat6Id == null ? "" : cat6Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT7_ID ASC";
        } else {
            // A null setting or any other value, such as "7", keeps only the organisation filter.
            queryString
                    = "SELECT CAT7_ID, NAME FROM STKCAT7"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT7_ID ASC";
        }
        return queryString;
    }

    /**
     * Every id is stored with null turned into empty. The widths 150 and 250 go with the Cat7 Id
     * and Name headers, which follow the SELECT column order.
     */
    public Stkcat7Lov(Frame parent, boolean modal, String charset, String orgId, String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id) {
        super(parent, modal);
        this.orgId = orgId == null ? "" : orgId;
        this.cat1Id = cat1Id == null ? "" : cat1Id;
        this.cat2Id = cat2Id == null ? "" : cat2Id;
        this.cat3Id = cat3Id == null ? "" : cat3Id;
        this.cat4Id = cat4Id == null ? "" : cat4Id;
        this.cat5Id = cat5Id == null ? "" : cat5Id;
        this.cat6Id = cat6Id == null ? "" : cat6Id;
        prepare("Select Cat7", new String[]{"Cat7 Id", "Name"}, new int[]{150, 250}, charset);
    }

    /**
     * Cell 0 holds CAT7_ID; returns null when getSelectedRecordVector returns null.
     */
    public String getCat7IdFromSelectedRecord() {
        return (String) (getSelectedRecordVector() == null ? null : getSelectedRecordVector().get(0));
    }

    /**
     * Cell 1 holds NAME; returns null when there is no selected record vector.
     */
    public String getNameFromSelectedRecord() {
        return (String) (getSelectedRecordVector() == null ? null : getSelectedRecordVector().get(1));
    }

    /**
     * Opens the window on its own with charset "eng", organisation "01" and all six parent ids
     * empty.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        new Stkcat7Lov(null, true, "eng", "01", "", "", "", "", "", "").setVisible(true);
    }
}
