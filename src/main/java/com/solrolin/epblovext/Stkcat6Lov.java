/*
 * Lists STKCAT6 rows (CAT6_ID and NAME) in a pick-list window built on AbstractLov. Rows are
 * limited to the given organisation plus rows with a null or empty ORG_ID. Five parent category
 * ids are stored with null turned into empty before prepare is called with the title, headers and
 * widths. On each call, getQueryString reads the CAT2 setting of the STKCAT1 application, and the
 * value "1" to "5" picks which parent column, CAT1_ID to CAT5_ID, also narrows the list. The
 * getters then return the selected row's id and name by cell position.
 */
package com.solrolin.epblovext;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

public class Stkcat6Lov extends AbstractLov {

    /**
     * Empty after construction when no organisation was given, so only rows without an
     * organisation match.
     */
    private final String orgId;
    /**
     * Parent ids; each query uses at most one of them, chosen by the CAT2 setting.
     */
    private final String cat1Id;
    private final String cat2Id;
    private final String cat3Id;
    private final String cat4Id;
    private final String cat5Id;

    /**
     * Returns "Stkcat6Lov", the simple name of the runtime class.
     */
    @Override
    public String getLovId() {
        return this.getClass().getSimpleName();
    }

    /**
     * Ids are inlined as SQL literals: quotes are doubled first, then backslashes, so A\B becomes
     * A\\B. Each parent clause also accepts null or empty parent values, so unassigned CAT6 rows
     * show for any parent.
     */
    public String getQueryString() {
        String queryString = "";
        ApplicationHomeVariable ahv = new ApplicationHomeVariable();
        ahv.setHomeAppCode("STKCAT1");
        String cat2Setting = EpbCommonQueryUtility.getAppSetting(ahv, "CAT2");
        // "N" applies only the organisation filter, the same text as the final else.
        if ("N".equals(cat2Setting)) {
            queryString
                    = "SELECT CAT6_ID, NAME FROM STKCAT6"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT6_ID ASC";
        } else if ("1".equals(cat2Setting)) {
            // "1" filters on CAT1_ID; for setting "1" and cat1Id "X" the extra clause is AND
            // (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = 'X').
            queryString
                    = "SELECT CAT6_ID, NAME FROM STKCAT6"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT1_ID IS NULL "
                    + "OR CAT1_ID = '' "
                    + "OR CAT1_ID = '" + (cat1Id == null ? "" : cat1Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT6_ID ASC";
        } else if ("2".equals(cat2Setting)) {
            // "2" narrows by CAT2_ID.
            queryString
                    = "SELECT CAT6_ID, NAME FROM STKCAT6"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT2_ID IS NULL "
                    + "OR CAT2_ID = '' "
                    + "OR CAT2_ID = '" + (cat2Id == null ? "" : cat2Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT6_ID ASC";
        } else if ("3".equals(cat2Setting)) {
            // "3" narrows by CAT3_ID.
            queryString
                    = "SELECT CAT6_ID, NAME FROM STKCAT6"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT3_ID IS NULL "
                    + "OR CAT3_ID = '' "
                    + "OR CAT3_ID = '" + (cat3Id == null ? "" : cat3Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT6_ID ASC";
        } else if ("4".equals(cat2Setting)) {
            // "4" narrows by CAT4_ID.
            queryString
                    = "SELECT CAT6_ID, NAME FROM STKCAT6"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT4_ID IS NULL "
                    + "OR CAT4_ID = '' "
                    + "OR CAT4_ID = '" + (cat4Id == null ? "" : cat4Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT6_ID ASC";
        } else if ("5".equals(cat2Setting)) {
            // "5" narrows by CAT5_ID, the level directly above CAT6 in this set of tables.
            queryString
                    = "SELECT CAT6_ID, NAME FROM STKCAT6"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "AND (CAT5_ID IS NULL "
                    + "OR CAT5_ID = '' "
                    + "OR CAT5_ID = '" + (cat5Id == null ? "" : cat5Id.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT6_ID ASC";
        } else {
            // A null setting, or any value not matched above such as "6", lists every CAT6 row for
            // the organisation.
            queryString
                    = "SELECT CAT6_ID, NAME FROM STKCAT6"
                    + " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT6_ID ASC";
        }
        return queryString;
    }

    /**
     * Null ids are stored as empty strings, so getQueryString never meets null. The two widths
     * line up with the two headers and with the SELECT column order.
     */
    public Stkcat6Lov(Frame parent, boolean modal, String charset, String orgId, String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id) {
        super(parent, modal);
        this.orgId = orgId == null ? "" : orgId;
        this.cat1Id = cat1Id == null ? "" : cat1Id;
        this.cat2Id = cat2Id == null ? "" : cat2Id;
        this.cat3Id = cat3Id == null ? "" : cat3Id;
        this.cat4Id = cat4Id == null ? "" : cat4Id;
        this.cat5Id = cat5Id == null ? "" : cat5Id;
        prepare("Select Cat6", new String[]{"Cat6 Id", "Name"}, new int[]{150, 250}, charset);
    }

    /**
     * Cell 0 holds CAT6_ID; returns null when getSelectedRecordVector returns null.
     */
    public String getCat6IdFromSelectedRecord() {
        return (String) (getSelectedRecordVector() == null ? null : getSelectedRecordVector().get(0));
    }

    /**
     * Cell 1 holds NAME; returns null when there is no selected record vector.
     */
    public String getNameFromSelectedRecord() {
        return (String) (getSelectedRecordVector() == null ? null : getSelectedRecordVector().get(1));
    }

    /**
     * Opens the window on its own with charset "eng", organisation "01" and all five parent ids
     * empty.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        new Stkcat6Lov(null, true, "eng", "01", "", "", "", "", "").setVisible(true);
    }
}
