package com.solrolin.epblovext;

import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

/**
 * LOV for Stkmas
 **/
public class StkmasLov extends AbstractLov {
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
        // The twelve selected columns fix the indexes used by the getters below, from STK_ID at 0
        // to VOLUMN at 11. Reordering the SELECT shifts every getter and the header array. The
        // organisation value has its quotes and backslashes doubled before it is embedded.
        String queryString = "SELECT STK_ID, NAME, MODEL, UOM_ID, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, UNIT_WEIGHT, UNIT_WEIGHT_UOM, VOLUMN FROM STKMAS WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "'"
                             +"ORDER BY STK_ID ASC";
        return queryString;
    }

    /**
     *Creates new form StkmasLov
     *@param parent The parent frame of this lov
     *@param modal true for modal
     **/
    public StkmasLov(Frame parent, boolean modal, String prefferedFont, String orgId) {
        super(parent, modal);
        // A null organisation is stored as an empty string, so only rows with a null or empty
        // ORG_ID, or an ORG_ID equal to "", can match.
        this.orgId = (orgId == null ? "" : orgId);
        // Twelve headers and twelve widths, one for each selected column, in the same order as the
        // SELECT.
        prepare("Select Stkmas", new String[]{"Stk Id", "Name", "Model", "UOM Id", "Stkattr1 Id", "Stkattr2 Id", "Stkattr3 Id", "Stkattr4 Id", "Stkattr5 Id", "Unit Weight", "Unit Weight Uom", "Volumn", }, new int[]{100, 150, 100, 50, 80, 80, 80, 80, 80, 80, 80, 80, }, prefferedFont);
    }

    /**
     *Convenience method to get the StkId from the selected record
     *@return the StkId from the selected record. Return null if there is no selected record
     **/
    public String getStkIdFromSelectedRecord() {
        // Index 0 is STK_ID.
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
     *Convenience method to get the Model from the selected record
     *@return the Model from the selected record. Return null if there is no selected record
     **/
    public String getModelFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(2));
    }

    /**
     *Convenience method to get the UomId from the selected record
     *@return the UomId from the selected record. Return null if there is no selected record
     **/
    public String getUomIdFromSelectedRecord() {
        // Index 3 is UOM_ID, the fourth selected column.
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(3));
    }

    /**
     *Convenience method to get the Stkattr1Id from the selected record
     *@return the Stkattr1Id from the selected record. Return null if there is no selected record
     **/
    public String getStkattr1IdFromSelectedRecord() {
        // Indexes 4 to 8 are STKATTR1_ID to STKATTR5_ID in order.
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(4));
    }

    /**
     *Convenience method to get the Stkattr2Id from the selected record
     *@return the Stkattr2Id from the selected record. Return null if there is no selected record
     **/
    public String getStkattr2IdFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(5));
    }

    /**
     *Convenience method to get the Stkattr3Id from the selected record
     *@return the Stkattr3Id from the selected record. Return null if there is no selected record
     **/
    public String getStkattr3IdFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(6));
    }

    /**
     *Convenience method to get the Stkattr4Id from the selected record
     *@return the Stkattr4Id from the selected record. Return null if there is no selected record
     **/
    public String getStkattr4IdFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(7));
    }

    /**
     *Convenience method to get the Stkattr5Id from the selected record
     *@return the Stkattr5Id from the selected record. Return null if there is no selected record
     **/
    public String getStkattr5IdFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(8));
    }

    /**
     *Convenience method to get the UnitWeight from the selected record
     *@return the UnitWeight from the selected record. Return null if there is no selected record
     **/
    public String getUnitWeightFromSelectedRecord() {
        // Index 9 is UNIT_WEIGHT. It is cast to String, so the row value must already be a String
        // here.
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(9));
    }

    /**
     *Convenience method to get the UnitWeightUom from the selected record
     *@return the UnitWeightUom from the selected record. Return null if there is no selected record
     **/
    public String getUnitWeightUomFromSelectedRecord() {
        // Index 10 is UNIT_WEIGHT_UOM.
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(10));
    }

    /**
     *Convenience method to get the Volumn from the selected record
     *@return the Volumn from the selected record. Return null if there is no selected record
     **/
    public String getVolumnFromSelectedRecord() {
        // Index 11 is VOLUMN, the last selected column.
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(11));
    }

    /**
     *launcher of the lov
     **/
    public static void main(String args[]) {
        // Opens a modal list for organisation "01".
        new StkmasLov(null, true, "eng", "01").setVisible(true);
    }

}
