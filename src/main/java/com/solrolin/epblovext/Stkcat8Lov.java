/*
 * Shows a selection dialog listing CAT8_ID and NAME rows from STKCAT8, limited to the given
 * organization and, depending on the CAT2 setting read for STKCAT1, to one parent category id. The
 * constructor stores every id with null mapped to an empty string and then calls prepare with the
 * title, two column headers and widths. getQueryString picks one parent column from the setting
 * and builds the SQL text. After the user picks a row, the two getters read columns 0 and 1 of the
 * selected record.
 */
package com.solrolin.epblovext;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

/**
 * LOV for Stkcat8
 **/
public class Stkcat8Lov extends AbstractLov {

    /**
     * Never null after construction. It is embedded in every branch of the query, so rows with a
     * null or empty ORG_ID show for any organization.
     */
    private final String orgId;
    /**
     * Parent category ids 1 to 7. Each query uses at most one of them: the one whose number equals
     * the CAT2 setting.
     */
    private final String cat1Id;
    private final String cat2Id;
    private final String cat3Id;
    private final String cat4Id;
    private final String cat5Id;
    private final String cat6Id;
    private final String cat7Id;

    /**
     *Return the id of this lov
     **/
    @Override
    public String getLovId() {
        return this.getClass().getSimpleName();
    }

    /**
     * Return the query string that should be used by the super class to build the query of this lov.
     * The CAT2 setting of STKCAT1 decides which parent category filters the list.
     **/
    public String getQueryString() {
        

    
        // The setting is looked up on every call, so each query follows its current value rather
        // than one cached here.
        ApplicationHomeVariable ahv=new ApplicationHomeVariable();
        ahv.setHomeAppCode("STKCAT1");
        String settingId=EpbCommonQueryUtility.getAppSetting(ahv,"CAT2");
        String queryString="";
        
        // "N", a null result and any value other than "1" to "7" all produce the organization-only
        // query.
        if("N".equals(settingId)){
             // Each literal is escaped by doubling single quotes and then backslashes, so an orgId
             // of O'B becomes O''B inside the quotes.
             queryString = "SELECT CAT8_ID, NAME FROM STKCAT8 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "') "
                             +"ORDER BY SORT_NUM ASC, CAT8_ID ASC";
        }else if("1".equals(settingId)){
            // With setting "1" and cat1Id "A1", rows whose CAT1_ID is null, empty or 'A1' pass.
            // Rows with a blank parent therefore appear under every parent.
            queryString = "SELECT CAT8_ID, NAME FROM STKCAT8 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "') "   
		    + "AND (CAT1_ID IS NULL "
		    + "OR CAT1_ID = '' "
		    + "OR CAT1_ID = '" + (cat1Id == null ? "" : cat1Id.replace("'", "''").replace("\\","\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT8_ID ASC";
        }else if("2".equals(settingId)){
            // Same pattern as the "1" branch, with CAT2_ID compared to cat2Id. The "3" to "7"
            // branches repeat it for their own column and id.
            queryString = "SELECT CAT8_ID, NAME FROM STKCAT8 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "') "   
		    + "AND (CAT2_ID IS NULL "
		    + "OR CAT2_ID = '' "
		    + "OR CAT2_ID = '" + (cat2Id == null ? "" : cat2Id.replace("'", "''").replace("\\","\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT8_ID ASC";
            
        }else if("3".equals(settingId)){
            queryString = "SELECT CAT8_ID, NAME FROM STKCAT8 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "') "   
		    + "AND (CAT3_ID IS NULL "
		    + "OR CAT3_ID = '' "
		    + "OR CAT3_ID = '" + (cat3Id == null ? "" : cat3Id.replace("'", "''").replace("\\","\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT8_ID ASC";
            
            
        }else if("4".equals(settingId)){
            queryString = "SELECT CAT8_ID, NAME FROM STKCAT8 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "') "   
		    + "AND (CAT4_ID IS NULL "
		    + "OR CAT4_ID = '' "
		    + "OR CAT4_ID = '" + (cat4Id == null ? "" : cat4Id.replace("'", "''").replace("\\","\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT8_ID ASC";
            
        }else if("5".equals(settingId)){
            queryString = "SELECT CAT8_ID, NAME FROM STKCAT8 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "') "   
		    + "AND (CAT5_ID IS NULL "
		    + "OR CAT5_ID = '' "
		    + "OR CAT5_ID = '" + (cat5Id == null ? "" : cat5Id.replace("'", "''").replace("\\","\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT8_ID ASC";
            
        }else if("6".equals(settingId)){
            queryString = "SELECT CAT8_ID, NAME FROM STKCAT8 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "') "   
		    + "AND (CAT6_ID IS NULL "
		    + "OR CAT6_ID = '' "
		    + "OR CAT6_ID = '" + (cat6Id == null ? "" : cat6Id.replace("'", "''").replace("\\","\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT8_ID ASC";
            
        }else if("7".equals(settingId)){
            queryString = "SELECT CAT8_ID, NAME FROM STKCAT8 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "') "   
		    + "AND (CAT7_ID IS NULL "
		    + "OR CAT7_ID = '' "
		    + "OR CAT7_ID = '" + (cat7Id == null ? "" : cat7Id.replace("'", "''").replace("\\","\\\\")) + "') "
                    + "ORDER BY SORT_NUM ASC, CAT8_ID ASC";
            
        }else{
             // The SQL text matches the "N" branch.
             queryString = "SELECT CAT8_ID, NAME FROM STKCAT8 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "') "
                    +"ORDER BY SORT_NUM ASC, CAT8_ID ASC";
        }    

        
        
        // The ORDER BY on SORT_NUM and then CAT8_ID gives a fixed order even when sort numbers
        // tie.
        return queryString;

        
    }

    /**
     *Creates new form Stkcat8Lov
     *@param parent The parent frame of this lov
     *@param modal true for modal
     **/
    public Stkcat8Lov(Frame parent, boolean modal, String prefferedFont, String orgId, String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id) {
        super(parent, modal);
        // Nulls become empty strings. An absent id then matches only rows whose column equals ''
        // or is null, plus the OR clauses for the organization.
        this.orgId = (orgId == null ? "" : orgId);
        this.cat1Id = (cat1Id == null ? "" : cat1Id);
        this.cat2Id = (cat2Id == null ? "" : cat2Id);
        this.cat3Id = (cat3Id == null ? "" : cat3Id);
        this.cat4Id = (cat4Id == null ? "" : cat4Id);
        this.cat5Id = (cat5Id == null ? "" : cat5Id);
        this.cat6Id = (cat6Id == null ? "" : cat6Id);
        this.cat7Id = (cat7Id == null ? "" : cat7Id);
        // prepare runs after all ids are stored, so any call from it back into getQueryString
        // already sees them. The two headers line up with the two selected columns.
        prepare("Select Cat8", new String[]{"Cat8 Id", "Name", }, new int[]{150, 250, }, prefferedFont);
    }

    /**
     *Convenience method to get the Cat8Id from the selected record
     *@return the Cat8Id from the selected record. Return null if there is no selected record
     **/
    public String getCat8IdFromSelectedRecord() {
        // Index 0 is CAT8_ID, the first column in every SELECT built above.
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(0));
    }

    /**
     *Convenience method to get the Name from the selected record
     *@return the Name from the selected record. Return null if there is no selected record
     **/
    public String getNameFromSelectedRecord() {
        // Index 1 is NAME, the second selected column.
        return (String)((getSelectedRecordVector() == null) ? null : getSelectedRecordVector().get(1));
    }

    /**
     *launcher of the lov
     **/
    public static void main(String args[]) {
        // Opens a modal dialog with no parent frame, organization "01" and empty category ids, so
        // any parent filter matches only blank or null parent columns.
        new Stkcat8Lov(null, true, "eng", "01", "", "", "", "", "", "", "").setVisible(true);
    }

}
