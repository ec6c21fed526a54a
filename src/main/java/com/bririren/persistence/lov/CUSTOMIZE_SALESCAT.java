/*
 * Configures sales category lookups at three levels from the epbLovId value in the LOV context;
 * each level has a plain id and an EDIT variant. Every branch keeps rows that have no organisation
 * or match the current orgId, and selects the level's id and name. EDIT ids also keep only rows
 * with STATUS_FLG 'A'. Levels two and three narrow to the parent category when the SALESCAT1
 * setting CAT2 or CAT3 is "Y" and the parent id is non-empty. An id that matches no branch sets
 * nothing.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMIZE_SALESCAT extends LOVDatabaseBufferingThread {

    public CUSTOMIZE_SALESCAT(Block block){
        super(block);
    }   
    
    private static final String EMPTY = "";

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(),
                    "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if ("SALESCAT1".equals(epbLovId) || "SALESCAT1EDIT".equals(epbLovId)) {
            // SALESCAT1EDIT appends the active-status condition, while plain SALESCAT1 lists rows
            // of any status; orgId is the only bind value.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "+((("SALESCAT1EDIT".equals(epbLovId))?" AND STATUS_FLG = 'A'":""));
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] {"salescat1Id", "name"};
        } else if ("SALESCAT2".equals(epbLovId) || "SALESCAT2EDIT".equals(epbLovId)) {
            String cat2Setting = BusinessUtility.getAppSetting("SALESCAT1", applicationHome.getLocId(),
                                                    applicationHome.getOrgId(), "CAT2");
            // A missing salescat1Id stays null rather than becoming a string, which sends it to
            // the unnarrowed branch.
            String salescat1Id = super.findValue("salescat1Id") == null ? null :
                                   super.findValue("salescat1Id").toString();
            if (cat2Setting != null && "Y".equals(cat2Setting) && salescat1Id != null
                && salescat1Id.length() != 0) {
                // The status condition follows SALESCAT1_ID = ? and has no placeholder, so the
                // bind order stays orgId then salescat1Id. For example, SALESCAT2EDIT with parent
                // "S1" lists the active children of S1.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND SALESCAT1_ID = ?"+((("SALESCAT2EDIT".equals(epbLovId))?" AND STATUS_FLG = 'A'":""));
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(salescat1Id);
                super.selectingFieldNames = new String[] {"salescat2Id", "name"};
            } else {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "+((("SALESCAT2EDIT".equals(epbLovId))?" AND STATUS_FLG = 'A'":""));
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"salescat2Id", "name"};
            }
        } else if ("SALESCAT3".equals(epbLovId) || "SALESCAT3EDIT".equals(epbLovId)) {
            // Level three mirrors level two, gated by CAT3 and the salescat2Id value instead.
            String cat3Setting = BusinessUtility.getAppSetting("SALESCAT1", applicationHome.getLocId(),
                                                        applicationHome.getOrgId(), "CAT3");
            String salescat2Id = super.findValue("salescat2Id") == null ? null :
                                      super.findValue("salescat2Id").toString();
            if (cat3Setting != null && "Y".equals(cat3Setting) && salescat2Id != null
                && salescat2Id.length() != 0) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND SALESCAT2_ID = ?"+((("SALESCAT3EDIT".equals(epbLovId))?" AND STATUS_FLG = 'A'":""));
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(salescat2Id);
                super.selectingFieldNames = new String[] {"salescat3Id", "name"};
            } else {
                // Fallback when CAT3 is not "Y" or salescat2Id is null or empty: only the
                // organisation filter applies, plus the status filter for SALESCAT3EDIT.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "+((("SALESCAT3EDIT".equals(epbLovId))?" AND STATUS_FLG = 'A'":""));
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"salescat3Id", "name"};
            }
        }
    }
}
