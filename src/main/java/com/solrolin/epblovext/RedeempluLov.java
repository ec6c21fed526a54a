/*
 * Shows a dialog for picking a PLU from the redeem items whose redeem header is active today for
 * one organization. The constructor passes column headings and widths to prepare, and
 * getQueryString builds the SQL that joins REDEEMMAS, REDEEMITEM and STKMAS. The getters then read
 * the chosen row by position. The SELECT list, the headings and the getter indexes all follow one
 * order of 20 columns, so adding or moving a column means changing all three together.
 */
package com.solrolin.epblovext;

import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;
import java.text.SimpleDateFormat;
import java.util.Date;

@Deprecated
public class RedeempluLov extends AbstractLov {
    /**
     * Not null after construction, because the constructor turns a null id into "".
     */
    private final String orgId;

    @Override
    public String getLovId() {
        // Returns the simple class name, here "RedeempluLov", so each dialog class gets its own
        // id.
        return this.getClass().getSimpleName();
    }

    
    public String getQueryString() {
        // Today's date as zero-padded year-month-day text. String comparison of this format
        // matches date order, and the WHERE clause relies on that when it compares it with the
        // formatted START_DATE and END_DATE.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(new Date());
        // Doubles single quotes and backslashes before the id goes inside a quoted literal; for
        // example, O'K becomes O''K.
        final String strOrgId = orgId == null ? "" : orgId
                .replace("'", "''")
                .replace("\\", "\\\\");
        // Each numeric column goes through TO_CHAR with six decimals, and TRIM removes the sign
        // padding, so 12.5 arrives as "12.500000". Every selected column is therefore text, which
        // the String casts in the getters rely on. A header counts as active when today falls
        // between its start and end dates, both ends inclusive.
        return "SELECT B.PLU_ID, C.LINE_TYPE, B.STK_ID, C.NAME, TRIM(TO_CHAR(C.RETAIL_NET_PRICE,'99999999999999.999999')), C.MODEL, C.UOM_ID, B.STKATTR1_ID, B.STKATTR1, B.STKATTR2_ID, B.STKATTR2, B.STKATTR3_ID, B.STKATTR3, B.STKATTR4_ID, B.STKATTR4, B.STKATTR5_ID, B.STKATTR5, TRIM(TO_CHAR(C.UNIT_WEIGHT,'99999999999999.999999')), C.UNIT_WEIGHT_UOM, TRIM(TO_CHAR(C.VOLUMN,'99999999999999.999999')) FROM REDEEMMAS A, REDEEMITEM B, STKMAS C "
                + "WHERE A.ORG_ID = '" + strOrgId
                + "' "
                + "AND B.ORG_ID = '" + strOrgId
                + "' "
                + "AND TO_CHAR(A.START_DATE, 'yyyy-MM-dd') <= '"
                + currentDate + "' AND TO_CHAR(A.END_DATE, 'yyyy-MM-dd') >= '" + currentDate + "' "
                + "AND A.REDEEM_ID = B.REDEEM_ID AND B.STK_ID = C.STK_ID " + "ORDER BY PLU_ID";
    }

    /**
     * Creates new form RedeempluLov
     */
    public RedeempluLov(Frame parent, boolean modal, String language, String orgId) {
        super(parent, modal);
        // An empty id makes the query match only rows whose ORG_ID equals the empty string.
        this.orgId = orgId == null ? "" : orgId;
        // Headings match the SELECT list one for one, and index n here is the index that the
        // getter for that column reads.
        String[] columnName = {
                "Plu Id",
				"Line Type",
                "Stk Id",
                "Name",
				"Retail Net Price",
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
		};
        // Twenty widths, one for each heading; only the first column is wider.
        int[] columnWidth = {100,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80};
        // Runs after orgId is assigned, so the field is already set whatever prepare does.
        prepare("Select Redeem Plu", columnName, columnWidth, language);

    }

    public String getPluIdFromSelectedRecord() {
        // Returns null when there is no selected record vector; otherwise it returns element 0,
        // the PLU_ID, cast to String. The getters below follow the same pattern with higher
        // indexes.
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(0)));
    }
	
	public String getLineTypeFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(1)));
    }
	
    public String getStkIdFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(2)));
    }
    
    public String getNameFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(3)));
    }
	
	public String getNetPriceFromSelectedRecord() {
        // Index 4 holds the formatted retail net price text, not a number, and callers must parse
        // it if they need arithmetic.
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(4)));
    }

	public String getModelFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(5)));
    }
	
    public String getUomIdFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(6)));
    }
	
	public String getStkattr1IdFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(7)));
    }
	
	public String getStkattr1FromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(8)));
    }
	
	public String getStkattr2IdFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(9)));
    }
	
	public String getStkattr2FromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(10)));
    }
	
	public String getStkattr3IdFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(11)));
    }
	
	public String getStkattr3FromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(12)));
    }
	
    public String getStkattr4IdFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(13)));
    }
	
	public String getStkattr4FromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(14)));
    }
	
	public String getStkattr5IdFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(15)));
    }
	
	public String getStkattr5FromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(16)));
    }
	
	public String getUnitWeightFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(17)));
    }
	
	public String getUnitWeightUomFromSelectedRecord() {
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(18)));
    }
	
	public String getVolumnFromSelectedRecord() {
        // Index 19, the last column, holds the formatted VOLUMN value.
        return (String) ((getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(19)));
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Opens the dialog on its own with no parent frame, language "eng" and organization "01".
        new RedeempluLov(null, true, "eng", "01").setVisible(true);

    }

}
