/*
 * A list-of-values dialog over the PLUMASPUR table, identified by its own class name. It has
 * nineteen columns and no price column. The constructor's headers and widths follow the select
 * list in getQueryString one for one. Each getter therefore reads the chosen record at a fixed
 * index from 0 to 18. Only rows with a null or empty ORG_ID, or with the given org, are listed,
 * ordered by PLU_ID.
 */
package com.solrolin.epblovext;

import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

@Deprecated
public class PlumaspurLov extends AbstractLov {

    /**
     * The constructor stores an empty string for null, so the org filter then matches only rows
     * with no org.
     */
    private final String orgId;
    
    @Override
    public String getLovId() {
        // The LOV id is the simple class name, "PlumaspurLov".
        return this.getClass().getSimpleName();
    }
    
    public String getQueryString() {
        // Quotes are doubled and backslashes are then doubled in the org id; for example A\B
        // becomes A\\B. UNIT_WEIGHT and VOLUMN are formatted to six decimals and trimmed, so they
        // arrive as strings.
        return "SELECT PLU_ID, LINE_TYPE, STK_ID, NAME, MODEL, UOM_ID, STKATTR1_ID, STKATTR1, STKATTR2_ID, STKATTR2, STKATTR3_ID, STKATTR3, STKATTR4_ID, STKATTR4, STKATTR5_ID, STKATTR5, TRIM(TO_CHAR(UNIT_WEIGHT,'99999999999999.999999')), UNIT_WEIGHT_UOM, TRIM(TO_CHAR(VOLUMN,'99999999999999.999999')) FROM PLUMASPUR WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "' ORDER BY PLU_ID";
    }
    
    public PlumaspurLov(Frame parent, boolean modal, String charset, String orgId) {
        super(parent, modal);
        this.orgId = (orgId == null ? "" : orgId);
        // Nineteen headers and nineteen widths matching the nineteen selected columns; the first
        // column is 100 wide and the others 80.
        prepare(
            "Select Plumas",
            new String[] {
                "Plu Id",
                "Line Type",
                "Stk Id",
                "Name",
                "Model",
                "UOM Id",
                "Stkattr1 Id",
                "Stkattr1",
                "Stkattr2 Id",
                "Stkattr2",
                "Stkattr3 Id",
                "Stkattr3",
                "Stkattr4 Id",
                "Stkattr4",
                "Stkattr5 Id",
                "Stkattr5",
                "Unit Weight",
                "Unit Weight Uom",
                "Volumn"
            },
            new int[] {100, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80},
            charset
        );
    }
    
    public String getPluIdFromSelectedRecord() {
        // Returns null with no selected record, otherwise the String at index 0, PLU_ID.
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(0);
    }

    public String getLineTypeFromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(1);
    }

    public String getStkIdFromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(2);
    }

    public String getNameFromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(3);
    }

    public String getModelFromSelectedRecord() {
        // With no price column, MODEL sits at index 4 here; from this column on, indices are one
        // lower than in the sale and all variants.
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(4);
    }

    public String getUomIdFromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(5);
    }

    public String getStkattr1IdFromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(6);
    }

    public String getStkattr1FromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(7);
    }

    public String getStkattr2IdFromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(8);
    }

    public String getStkattr2FromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(9);
    }

    public String getStkattr3IdFromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(10);
    }

    public String getStkattr3FromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(11);
    }

    public String getStkattr4IdFromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(12);
    }

    public String getStkattr4FromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(13);
    }

    public String getStkattr5IdFromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(14);
    }

    public String getStkattr5FromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(15);
    }

    public String getUnitWeightFromSelectedRecord() {
        // Index 16 is the formatted UNIT_WEIGHT text.
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(16);
    }

    public String getUnitWeightUomFromSelectedRecord() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(17);
    }

    public String getVolumnFromSelectedRecord() {
        // Index 18 is the last selected column, the formatted VOLUMN text.
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(18);
    }

    public static void main(String args[]) {
        // Opens the dialog modally with no parent frame, charset "eng" and org "01".
        new PlumaspurLov(null, true, "eng", "01").setVisible(true);
    }
}
