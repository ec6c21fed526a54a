/*
 * Sets up a project lookup like the status-filtered one but with no STATUS_FLG condition. Only the
 * organization group, which ORs the orgId criterion with the master-organization subquery, becomes
 * the mandatory clause, and projId and name are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.SQLUtility;

public class PROJMASALL extends LOVDatabaseBufferingThread {
    public PROJMASALL(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        String orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setIncludingNull(true);
        orgIdCriteriaItem.setValue(orgId);
        CriteriaItem composedCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)");
        composedCriteriaItem.addValue(orgId);
        String clause1 = SQLUtility.toClauseWithOrs(new CriteriaItem[] {orgIdCriteriaItem, composedCriteriaItem}, super.parameters);
        // A one-element array is passed, so the AND-join has a single clause to connect.
        super.mandatoryClause = SQLUtility.connectClausesWithAnds(new String[] {clause1,});
        super.selectingFieldNames = new String[] {"projId", "name",
        };
    }
}
