/*
 * Shows a dialog for picking a fourth-level stock category from STKCAT4 for one organization plus
 * rows that have no organization. getQueryString reads the setting CAT2 under home app code
 * STKCAT1. That value picks at most one parent filter, by cat1Id, cat2Id or cat3Id, and never
 * combines them. The constructor stores all three parent ids as non-null strings, and the two
 * getters read columns 0 and 1 of the selected row.
 */
package com.solrolin.epblovext;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

public class Stkcat4Lov extends AbstractLov{
    
    private final String orgId;
    private final String cat1Id;
    private final String cat2Id;
    private final String cat3Id;
    
    @Override
    public String getLovId() {
        return this.getClass().getSimpleName();
    }

    
    public String getQueryString() {
    	// The setting is fetched again on every call rather than stored in the dialog.
    	ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
		applicationHomeVariable.setHomeAppCode("STKCAT1");
		String value = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,
				"CAT2");
		String defaultQuery = "";
		
		if("N".equals(value)){
			// With "N", only the organization filter applies.
			defaultQuery = "SELECT CAT4_ID, NAME FROM STKCAT4 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "')" +" "+ "ORDER BY SORT_NUM ASC, CAT4_ID ASC";
		}else if("1".equals(value) ){
			// With "1", rows must match cat1Id or have a null or empty CAT1_ID; cat2Id and cat3Id
			// are ignored.
			defaultQuery = "SELECT CAT4_ID, NAME FROM STKCAT4 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "')" +" "+ "AND (CAT1_ID IS NULL " + "OR CAT1_ID = '' " + "OR CAT1_ID = '" +(cat1Id == null ? "" : cat1Id.replace("'", "''").replace("\\","\\\\")) + "') " +"ORDER BY SORT_NUM ASC, CAT4_ID ASC";
		}else if("2".equals(value)){
                        // With "2", rows are filtered only by CAT2_ID, with null or empty values
                        // still matching.
                        defaultQuery = "SELECT CAT4_ID, NAME FROM STKCAT4 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "')" +" "+ "AND (CAT2_ID IS NULL " + "OR CAT2_ID = '' " + "OR CAT2_ID = '" +(cat2Id == null ? "" : cat2Id.replace("'", "''").replace("\\","\\\\")) + "') " +"ORDER BY SORT_NUM ASC, CAT4_ID ASC";
                }else if("3".equals(value)){
                        // With "3", rows are filtered only by CAT3_ID. For example, with cat3Id
                        // "C3", rows under C3 and rows with no CAT3_ID are listed.
                        defaultQuery = "SELECT CAT4_ID, NAME FROM STKCAT4 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "')" +" "+ "AND (CAT3_ID IS NULL " + "OR CAT3_ID = '' " + "OR CAT3_ID = '" +(cat3Id == null ? "" : cat3Id.replace("'", "''").replace("\\","\\\\")) + "') " +"ORDER BY SORT_NUM ASC, CAT4_ID ASC";
                }else{
			// Any other value, including a null setting, builds the same query as "N".
			defaultQuery = "SELECT CAT4_ID, NAME FROM STKCAT4 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "')" +" "+ "ORDER BY SORT_NUM ASC, CAT4_ID ASC";
		}
    	
        
        return defaultQuery;
    }
    
    /** Creates new form Stkcat4Lov */
    public Stkcat4Lov(Frame parent, boolean modal, String language, String orgId, String cat1Id, String cat2Id, String cat3Id) {
        super(parent, modal);
        this.orgId = orgId == null ? "" : orgId;
        this.cat1Id = cat1Id == null ? "" : cat1Id;
        this.cat2Id = cat2Id == null ? "" : cat2Id;
        // All parent ids become non-null here, so whichever branch runs embeds "" instead of null.
        this.cat3Id = cat3Id == null ? "" : cat3Id;
        String[] columnName = {"Cat4 Id", "Name"};
        int[] columnWidth = {150, 250};
        prepare("Select Cat4", columnName, columnWidth, language);
        
    }
    
    public String getCat4IdFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null ? null : (String)getSelectedRecordVector().get(0)));
    }
    
    public String getNameFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null ? null : (String)getSelectedRecordVector().get(1)));
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        
        // Runs on its own with empty parent ids, so any parent filter matches only rows without
        // that parent.
        new Stkcat4Lov(null, true, "eng", "01","","","").setVisible(true);
        
    }
    
}
