/*
 * Shows a dialog for picking a second-level stock category from STKCAT2, limited to one
 * organization plus rows that have no organization. On each call, getQueryString reads the
 * application setting CAT2 under home app code STKCAT1. That setting decides whether the list is
 * also limited by the parent first-level category passed to the constructor.
 */
package com.solrolin.epblovext;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

public class Stkcat2Lov extends AbstractLov{
    
    private final String orgId;
    private final String cat1Id;
    
    @Override
    public String getLovId() {
        return this.getClass().getSimpleName();
    }

    
    public String getQueryString() {
    	
    	// The setting is read every time the query is built, so a change to it takes effect the
    	// next time the list loads.
    	ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
		applicationHomeVariable.setHomeAppCode("STKCAT1");
		String value = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,
				"CAT2");
		String defaultQuery = "";
		
		// With "N", only the organization filter applies.
		if("N".equals(value)){
			defaultQuery = "SELECT CAT2_ID, NAME FROM STKCAT2 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "')" + " " + "ORDER BY SORT_NUM ASC, CAT2_ID ASC";
		}else if("1".equals(value) ){
			// With "1", rows must also belong to cat1Id or have a null or empty CAT1_ID. With
			// cat1Id "cat1001", for example, both unlinked rows and rows under cat1001 are listed.
			defaultQuery = "SELECT CAT2_ID, NAME FROM STKCAT2 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "')" + " " + "AND (CAT1_ID IS NULL " + "OR CAT1_ID = '' " + "OR CAT1_ID = '" +(cat1Id == null ? "" : cat1Id.replace("'", "''").replace("\\","\\\\")) + "') " +"ORDER BY SORT_NUM ASC, CAT2_ID ASC";
		}else{
			// Any other value, including a null setting, builds the same query as "N".
			defaultQuery = "SELECT CAT2_ID, NAME FROM STKCAT2 WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\","\\\\")) + "')" + " " + "ORDER BY SORT_NUM ASC, CAT2_ID ASC";
		}
    	
    	
        
        
        return defaultQuery;
    }
    
    /** Creates new form Stkcat2Lov */
    public Stkcat2Lov(Frame parent, boolean modal, String language, String orgId, String cat1Id) {
        super(parent, modal);
        this.orgId = orgId == null ? "" : orgId;
        // A null parent becomes "", so under setting "1" only rows with no CAT1_ID match.
        this.cat1Id = cat1Id == null ? "" : cat1Id;
        String[] columnName = {"Cat2 Id", "Name"};
        int[] columnWidth = {150, 250};
        prepare("Select Cat2", columnName, columnWidth, language);
        
    }
    
    public String getCat2IdFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null ? null : (String)getSelectedRecordVector().get(0)));
    }
    
    public String getNameFromSelectedRecord() {
        return (String)((getSelectedRecordVector() == null ? null : (String)getSelectedRecordVector().get(1)));
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        
        // Runs the dialog on its own for organization "01" under parent category "cat1001".
        new Stkcat2Lov(null, true, "eng", "01","cat1001").setVisible(true);
        
    }
    
}
