package com.solrolin.epblovext;

import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

/**
 * LOV for Wftask
 **/
public class WftaskLov extends AbstractLov {
    private final String orgId;

    /**
     *Return the id of this lov
     **/
    @Override
    public String getLovId() {
        return this.getClass().getSimpleName();
    }

    /**
     * Return the query string that should be used by the super class to build the query of this lov
     **/
    public String getQueryString() {
        // Same shape as the node list, but on WFTASK. LEAD_TIME is rendered as trimmed text, so
        // index 3 can be cast to String. Column order fixes getter indexes 0 to 4.
        String queryString = "SELECT TASK_ID, NAME, FUNC_ID, TRIM(TO_CHAR(LEAD_TIME,'99999999999999999999')), LEAD_TIME_UOM FROM WFTASK WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "'"
                             +"ORDER BY TASK_ID ASC";
        return queryString;
    }

    /**
     *Creates new form WftaskLov
     *@param parent The parent frame of this lov
     *@param modal true for modal
     **/
    public WftaskLov(Frame parent, boolean modal, 
                     String prefferedFont, String orgId) {
        super(parent, modal);
        // A null organisation is stored as an empty string, so the quote-doubling in the query
        // always sees a non-null value.
        this.orgId = (orgId == null ? "" : orgId);
        // The header and width arrays each have five entries, matching the SELECT order.
        prepare("Select Wftask", 
                new String[]{"Task Id", "Name", "Func Id", "Lead Time", 
                             "Lead Time Uom"}, new int[]{80, 80, 80, 80, 80}, 
                prefferedFont);
    }

    /**
     *Convenience method to get the TaskId from the selected record
     *@return the TaskId from the selected record. Return null if there is no selected record
     **/
    public String getTaskIdFromSelectedRecord() {
        // Index 0 is TASK_ID.
        return (String)((getSelectedRecordVector() == null) ? null : 
                        getSelectedRecordVector().get(0));
    }

    /**
     *Convenience method to get the Name from the selected record
     *@return the Name from the selected record. Return null if there is no selected record
     **/
    public String getNameFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null) ? null : 
                        getSelectedRecordVector().get(1));
    }

    /**
     *Convenience method to get the FuncId from the selected record
     *@return the FuncId from the selected record. Return null if there is no selected record
     **/
    public String getFuncIdFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null) ? null : 
                        getSelectedRecordVector().get(2));
    }

    /**
     *Convenience method to get the LeadTime from the selected record
     *@return the LeadTime from the selected record. Return null if there is no selected record
     **/
    public String getLeadTimeFromSelectedRecord() {
        // Index 3 is the lead time text produced by TO_CHAR and TRIM in the query.
        return (String)((getSelectedRecordVector() == null) ? null : 
                        getSelectedRecordVector().get(3));
    }

    /**
     *Convenience method to get the LeadTimeUom from the selected record
     *@return the LeadTimeUom from the selected record. Return null if there is no selected record
     **/
    public String getLeadTimeUomFromSelectedRecord() {
        // Index 4 is LEAD_TIME_UOM.
        return (String)((getSelectedRecordVector() == null) ? null : 
                        getSelectedRecordVector().get(4));
    }

    /**
     *launcher of the lov
     **/
    public static void main(String args[]) {
        // Opens a modal list for organisation "01".
        new WftaskLov(null, true, "eng", "01").setVisible(true);
    }

}
