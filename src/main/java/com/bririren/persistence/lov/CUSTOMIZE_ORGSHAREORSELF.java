/*
 * Restricts an organisation lookup to the organisation that owns a stock item. initialize takes
 * "stkId" from the value context, looks up that item's ORG_ID in STKMAS, and uses it as the only
 * parameter. When no organisation is found, the mandatory clause is set to empty.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Stkmas;

import java.util.List;

public class CUSTOMIZE_ORGSHAREORSELF extends LOVDatabaseBufferingThread {
    private static final String EMPTY = "";
    
    @Override
    void initialize() {
        String orgId = getOrgIdOfStkmas((String) super.findValue("stkId"));
        
        // The null check covers an entity whose getOrgId returns null; a missing item already
        // yields EMPTY.
        if(orgId != null && !orgId.isEmpty()) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);
        } else {
            super.mandatoryClause = EMPTY;
        }
        
        super.selectingFieldNames = new String[]{"orgId", "name", "orgName"};
    }

    /**
     * Declared static synchronized, so all calls share the class lock and run one at a time; only
     * the first row's ORG_ID is used.
     */
    public static synchronized String getOrgIdOfStkmas(String stkId) {
        List<Object> orgResultList = LocalPersistence.getResultList(
            Stkmas.class, 
            "SELECT ORG_ID FROM STKMAS WHERE STK_ID = ?", 
            new Object[] { stkId });

        String orgId;
        if (orgResultList != null && !orgResultList.isEmpty()) {
            orgId = ((Stkmas) orgResultList.get(0)).getOrgId();
            orgResultList.clear();
        } else {
            orgId = EMPTY;
        }

        return orgId;
    }
    
    public CUSTOMIZE_ORGSHAREORSELF(Block block) {
        super(block);
    }
}
