package com.solrolin.epblovext;

import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

/**
 * LOV for Wfnode
 **/
public class WfnodeLov extends AbstractLov {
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
        // LEAD_TIME is turned into text with TO_CHAR and TRIM. The lead time getter below can then
        // cast that column to String. Column order fixes getter indexes 0 to 4. The organisation
        // value has its quotes and backslashes doubled.
        String queryString = "SELECT NODE_ID, NAME, FUNC_ID, TRIM(TO_CHAR(LEAD_TIME,'99999999999999999999')), LEAD_TIME_UOM FROM WFNODE WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "'"
                             +"ORDER BY NODE_ID ASC";
        return queryString;
    }

    /**
     *Creates new form WfnodeLov
     *@param parent The parent frame of this lov
     *@param modal true for modal
     **/
    public WfnodeLov(Frame parent, boolean modal, String prefferedFont, String orgId) {
        super(parent, modal);
        // A null organisation is stored as an empty string.
        this.orgId = (orgId == null ? "" : orgId);
        // Five headers and widths, in the same order as the five selected columns.
        prepare("Select Wfnode", new String[]{"Node Id", "Name", "Func Id", "Lead Time", "Lead Time Uom", }, new int[]{80, 80, 80, 80, 80, }, prefferedFont);
    }

    /**
     *Convenience method to get the NodeId from the selected record
     *@return the NodeId from the selected record. Return null if there is no selected record
     **/
    public String getNodeIdFromSelectedRecord() {
        // Index 0 is NODE_ID.
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(0));
    }

    /**
     *Convenience method to get the Name from the selected record
     *@return the Name from the selected record. Return null if there is no selected record
     **/
    public String getNameFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(1));
    }

    /**
     *Convenience method to get the FuncId from the selected record
     *@return the FuncId from the selected record. Return null if there is no selected record
     **/
    public String getFuncIdFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(2));
    }

    /**
     *Convenience method to get the LeadTime from the selected record
     *@return the LeadTime from the selected record. Return null if there is no selected record
     **/
    public String getLeadTimeFromSelectedRecord() {
        // Index 3 holds the lead time that was already converted to trimmed text in the query.
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(3));
    }

    /**
     *Convenience method to get the LeadTimeUom from the selected record
     *@return the LeadTimeUom from the selected record. Return null if there is no selected record
     **/
    public String getLeadTimeUomFromSelectedRecord() {
        // Index 4 is LEAD_TIME_UOM.
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(4));
    }

    /**
     *launcher of the lov
     **/
    public static void main(String args[]) {
        new WfnodeLov(null, true, "eng", "01").setVisible(true);
    }

}
