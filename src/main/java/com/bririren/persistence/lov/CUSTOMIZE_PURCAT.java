/*
 * Configures purchase category lookups at three levels, chosen by the epbLovId value in the LOV
 * context. Every branch keeps rows that have no organisation or match the current orgId, and
 * selects the level's id and name. Levels two and three are further narrowed to the chosen parent
 * category when the PURCAT1 setting for that level (CAT2 or CAT3) is "Y" and the parent id is
 * non-empty. Otherwise the organisation filter alone applies, and an unmatched id leaves clause,
 * parameters and columns unset.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMIZE_PURCAT extends LOVDatabaseBufferingThread {

    public CUSTOMIZE_PURCAT(Block block){
        super(block);
    }    
    
    private static final String EMPTY = "";

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(),
                        "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if ("PURCAT1".equals(epbLovId)) {
            // The clause is the whole condition, so it needs no parentheses; its single ? takes
            // orgId.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] {"purcat1Id", "name"};
        } else if ("PURCAT2".equals(epbLovId)) {
            String cat2Setting = BusinessUtility.getAppSetting("PURCAT1",
                applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
            // The parent id is converted to a string only when present, so a missing value stays
            // null and falls to the unnarrowed branch below.
            String purcat1Id = super.findValue("purcat1Id") == null ? null :
                                super.findValue("purcat1Id").toString();
            // Example: CAT2 "Y" and purcat1Id "P1" bind orgId then "P1", listing only the children
            // of P1. CAT2 not "Y", or an empty purcat1Id, lists every level-two row for the
            // organisation.
            if (cat2Setting != null && "Y".equals(cat2Setting) &&
                purcat1Id != null && purcat1Id.length() != 0) {
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND PURCAT1_ID = ?";
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(purcat1Id);
                super.selectingFieldNames = new String[] {"purcat2Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"purcat2Id", "name"};
            }
        } else if ("PURCAT3".equals(epbLovId)) {
            // Reads the CAT3 setting, which gates narrowing by purcat2Id the same way CAT2 gates
            // level two.
            String cat2Setting = BusinessUtility.getAppSetting("PURCAT1", applicationHome.getLocId(),
                                                            applicationHome.getOrgId(), "CAT3");
            String purcat2Id = super.findValue("purcat2Id") == null ? null :
                                    super.findValue("purcat2Id").toString();
            if (cat2Setting != null && "Y".equals(cat2Setting) &&
                purcat2Id != null && purcat2Id.length() != 0) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND PURCAT2_ID = ?";
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(purcat2Id);
                super.selectingFieldNames = new String[] {"purcat3Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"purcat3Id", "name"};
            }
       }
    }
}
