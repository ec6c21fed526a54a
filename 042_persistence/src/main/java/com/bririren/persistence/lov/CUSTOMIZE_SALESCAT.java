/*
 * Configures a three-level category lookup for six LOV ids: SALESCAT1, SALESCAT2 and SALESCAT3
 * plus an EDIT form of each. Each EDIT form shares its plain form's clause, parameters and
 * columns, and adds a literal STATUS_FLG = 'A' condition that binds no value. Rows are kept when
 * their organisation is empty, is the current one, or is its master. Levels two and three filter
 * by the parent category id only when the SALESCAT1 setting CAT2 or CAT3 is Y and the parent value
 * is non-empty. Otherwise they list all rows at that level, and other ids change nothing.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMIZE_SALESCAT extends LOVDatabaseBufferingThread {
    
    private static final String EMPTY = "";

    public CUSTOMIZE_SALESCAT(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        
        final String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        
        if (("SALESCAT1".equals(epbLovId)) || ("SALESCAT1EDIT".equals(epbLovId))) {
            // The organisation test is parenthesised so that an appended AND applies to the whole
            // OR group. For SALESCAT1EDIT the clause ends with AND STATUS_FLG = 'A', and the
            // parameter count stays at two.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) " +
                    ("SALESCAT1EDIT".equals(epbLovId) ? " AND STATUS_FLG = 'A'" : "");
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            
            super.selectingFieldNames = new String[] {"salescat1Id", "name"};
        } else if (("SALESCAT2".equals(epbLovId)) || ("SALESCAT2EDIT".equals(epbLovId))) {
            // The level-two and level-three settings both come from the SALESCAT1 group, keyed
            // CAT2 and CAT3.
            final String cat2Setting = BusinessUtility.getAppSetting("SALESCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
            final String salescat1Id = (super.findValue("salescat1Id") == null? null : super.findValue("salescat1Id").toString());
            // Example: CAT2 = Y and salescat1Id = S1 under SALESCAT2EDIT give a clause ending in
            // AND SALESCAT1_ID = ? AND STATUS_FLG = 'A', with parameters orgId, orgId, S1. The
            // status literal adds no placeholder, so the bind order still matches.
            if ((cat2Setting != null) && "Y".equals(cat2Setting) && (salescat1Id != null) && (salescat1Id.length() != 0)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND SALESCAT1_ID = ?" +
                        ("SALESCAT2EDIT".equals(epbLovId) ? " AND STATUS_FLG = 'A'" : "");
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(orgId);              
                super.parameters.add(salescat1Id);

                super.selectingFieldNames = new String[] {"salescat2Id", "name"};
            } else {
                // Without a Y setting and a non-empty parent id, every level-two category for the
                // organisation is listed. The EDIT id still filters by status.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) " +
                        ("SALESCAT2EDIT".equals(epbLovId) ? " AND STATUS_FLG = 'A'" : "");
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(orgId);              
                super.selectingFieldNames = new String[] {"salescat2Id", "name"};
            }
        } else if (("SALESCAT3".equals(epbLovId)) || ("SALESCAT3EDIT".equals(epbLovId))) {
            final String cat3Setting = BusinessUtility.getAppSetting("SALESCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
            // The parent here is the level-two id. Null stays null, and an empty string counts as
            // missing in the test below.
            final String salescat2Id = (super.findValue("salescat2Id") == null? null : super.findValue("salescat2Id").toString());
            if ((cat3Setting != null) && "Y".equals(cat3Setting) && (salescat2Id != null) && (salescat2Id.length() != 0)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND SALESCAT2_ID = ?" +
                        ("SALESCAT3EDIT".equals(epbLovId) ? " AND STATUS_FLG = 'A'" : "");
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(orgId);              
                super.parameters.add(salescat2Id);
                super.selectingFieldNames = new String[] {"salescat3Id", "name"};
            } else {
                // Same organisation-only fallback as at level two, with the status condition added
                // for SALESCAT3EDIT.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))" +
                        ("SALESCAT3EDIT".equals(epbLovId) ? " AND STATUS_FLG = 'A'" : "");
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(orgId);            
                super.selectingFieldNames = new String[] {"salescat3Id", "name"};
            }
        }
    }
}
