/*
 * Shows a dialog for picking a first-level stock category. It lists CAT1_ID and NAME from STKCAT1
 * for one organization, together with rows that have no organization. The constructor sets the
 * headings and widths through prepare, and the two getters read columns 0 and 1 of the selected
 * row.
 */
package com.solrolin.epblovext;

import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

public class Stkcat1Lov extends AbstractLov{
    
    private final String orgId;
    
    @Override
    public String getLovId() {
        return this.getClass().getSimpleName();
    }

    
    public String getQueryString() {
    	
    	
        // Rows with a null or empty ORG_ID show for every organization. The id has its quotes and
        // backslashes doubled, and ordering by SORT_NUM and then CAT1_ID keeps rows with equal
        // sort numbers in id order.
        return "SELECT CAT1_ID, NAME FROM STKCAT1 WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "'" + "ORDER BY SORT_NUM ASC, CAT1_ID ASC";
    }
    
    /** Creates new form Stkcat1Lov */
    public Stkcat1Lov(Frame parent, boolean modal, String language, String orgId) {
        super(parent, modal);
        // Null becomes "", so the null test in getQueryString sees a non-null value.
        this.orgId = orgId == null ? "" : orgId;
        String[] columnName = {"Cat1 Id", "Name"};
        int[] columnWidth = {150, 250};
        prepare("Select Cat1", columnName, columnWidth, language);
        
    }
    
    public String getCat1IdFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null ? null : (String)getSelectedRecordVector().get(0)));
    }
    
    public String getNameFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null ? null : (String)getSelectedRecordVector().get(1)));
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        
        new Stkcat1Lov(null, true, "eng", "01").setVisible(true);
        
    }
    
}
