/*
 * Configures an organisation lookup whose filter depends on the block's current stkId. initialize
 * resolves the organisation of that stock record through getOrgIdOfStkmas and filters by it. When
 * no organisation is found, the lookup has no mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Stkmas;

import java.util.List;

public class ORGSHAREORSELF extends LOVDatabaseBufferingThread {

    private static final String EMPTY = "";

    @Override
    void initialize() {
        String orgId = getOrgIdOfStkmas((String) super.findValue("stkId"));
        // A null or empty org id, as when the stkId has no matching row, adds no clause and no
        // parameter.
        if(orgId == null || orgId.length() == 0) {
            super.mandatoryClause = EMPTY;
        } else {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);
        }
        super.selectingFieldNames = new String[]{"orgId", "name", "orgName"};
    }

    public static synchronized String getOrgIdOfStkmas(String stkId) {
        List<Object> orgResultList = LocalPersistence
            .getResultList(Stkmas.class, "SELECT ORG_ID FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
        String orgId;
        if(orgResultList != null && !orgResultList.isEmpty()) {
            orgId = ((Stkmas) orgResultList.get(0)).getOrgId();
            orgResultList.clear();
        } else {
            // When no row matches, the method returns the empty string rather than null.
            orgId = EMPTY;
        }
        return orgId;
    }

    public ORGSHAREORSELF(Block block) {
        super(block);
    }
}
