/*
 * Lists STKCAT5 rows (CAT5_ID and NAME) in a pick-list window built on AbstractLov. Only rows for
 * the given organisation, or rows with no organisation, are listed. The constructor stores the
 * organisation and parent category ids, with null turned into empty, and then calls prepare with
 * the title, two column headers and their widths. getQueryString reads the CAT2 setting of the
 * STKCAT1 application, which picks at most one parent column (CAT1_ID to CAT4_ID) to filter on.
 * After a pick, the two getters read the chosen row's cells by position.
 */
package com.solrolin.epblovext;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

public class Stkcat5Lov extends AbstractLov {

    /**
     * Never null after the constructor; when empty, the ORG_ID clause matches only rows whose
     * ORG_ID is null or empty.
     */
    private final String orgId;
    /**
     * Parent category ids; a query uses at most one of them, the one chosen by the CAT2 setting.
     */
    private final String cat1Id;
    private final String cat2Id;
    private final String cat3Id;
    private final String cat4Id;

    /**
     * Built from the simple class name, so this returns "Stkcat5Lov"; a subclass would return its
     * own name instead.
     */
    @Override
    public String getLovId() {
        return this.getClass().getSimpleName();
    }

    /**
     * Builds the SQL text on each call. Each id is inlined between single quotes after doubling
     * its quotes and then its backslashes, so O'Neil becomes O''Neil. Rows whose filter column is
     * null or empty always match, so shared entries appear under every organisation and parent.
     */
    public String getQueryString() {
        String queryString = "";
        ApplicationHomeVariable ahv = new ApplicationHomeVariable();
        ahv.setHomeAppCode("STKCAT1");
        String cat2Setting = EpbCommonQueryUtility.getAppSetting(ahv, "CAT2");
        // "N" gives the organisation filter alone, the same text as the fallback branch.
        if ("N".equals(cat2Setting)) {
            queryString
                    = "SELECT CAT5_ID, NAME FROM STKCAT5"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT5_ID ASC";
        } else if ("1".equals(cat2Setting)) {
            // "1" adds a CAT1_ID clause; for cat1Id "A1" it reads AND (CAT1_ID IS NULL OR CAT1_ID
            // = '' OR CAT1_ID = 'A1').
            queryString
                    = "SELECT CAT5_ID, NAME FROM STKCAT5"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT1_ID IS NULL "
                    + "OR CAT1_ID = '' "
                    + "OR CAT1_ID = '" + (cat1Id == null ? "" : cat1Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT5_ID ASC";
        } else if ("2".equals(cat2Setting)) {
            // "2" filters on CAT2_ID in the same way.
            queryString
                    = "SELECT CAT5_ID, NAME FROM STKCAT5"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT2_ID IS NULL "
                    + "OR CAT2_ID = '' "
                    + "OR CAT2_ID = '" + (cat2Id == null ? "" : cat2Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT5_ID ASC";
        } else if ("3".equals(cat2Setting)) {
            // "3" filters on CAT3_ID.
            queryString
                    = "SELECT CAT5_ID, NAME FROM STKCAT5"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT3_ID IS NULL "
                    + "OR CAT3_ID = '' "
                    + "OR CAT3_ID = '" + (cat3Id == null ? "" : cat3Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT5_ID ASC";
        } else if ("4".equals(cat2Setting)) {
            // "4" filters on CAT4_ID.
            queryString
                    = "SELECT CAT5_ID, NAME FROM STKCAT5"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT4_ID IS NULL "
                    + "OR CAT4_ID = '' "
                    + "OR CAT4_ID = '" + (cat4Id == null ? "" : cat4Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT5_ID ASC";
        } else {
            // Any other value, including null or "5", falls back to the organisation filter alone.
            queryString
                    = "SELECT CAT5_ID, NAME FROM STKCAT5"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT5_ID ASC";
        }
        return queryString;
    }

    /**
     * Null ids are stored as empty strings. The widths 150 and 250 belong to the Cat5 Id and Name
     * headers, in the same order as the SELECT columns.
     */
    public Stkcat5Lov(Frame parent, boolean modal, String charset, String orgId, String cat1Id, String cat2Id, String cat3Id, String cat4Id) {
        super(parent, modal);
        this.orgId = orgId == null ? "" : orgId;
        this.cat1Id = cat1Id == null ? "" : cat1Id;
        this.cat2Id = cat2Id == null ? "" : cat2Id;
        this.cat3Id = cat3Id == null ? "" : cat3Id;
        this.cat4Id = cat4Id == null ? "" : cat4Id;
        prepare("Select Cat5", new String[]{"Cat5 Id", "Name"}, new int[]{150, 250}, charset);
    }

    /**
     * Returns cell 0 (CAT5_ID), or null when getSelectedRecordVector returns null; the cast
     * expects the cell to hold a String.
     */
    public String getCat5IdFromSelectedRecord() {
        return (String) (getSelectedRecordVector() == null ? null : getSelectedRecordVector().get(0));
    }

    /**
     * Returns cell 1 (NAME), or null when there is no selected record vector.
     */
    public String getNameFromSelectedRecord() {
        return (String) (getSelectedRecordVector() == null ? null : getSelectedRecordVector().get(1));
    }

    /**
     * Opens the window on its own with charset "eng", organisation "01" and every parent id empty.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        new Stkcat5Lov(null, true, "eng", "01", "", "", "", "").setVisible(true);
    }
}
