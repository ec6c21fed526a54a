/*
 * Lists PLU records of one stock item visible to the current organization, adding any category
 * access clause from UserAccessControl. The stock id comes from the reversed value contexts and
 * the org id from the application home.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PLUMASALLFROMSTK extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String[] reversedValueContextNames = super.getReversedValueContextNames();
        String stkId = (String) super.findValueIn("stkId", reversedValueContextNames, false);
        Arrays.fill(reversedValueContextNames, null);
        String orgId = applicationHome.getOrgId();
        // Outer parentheses keep the OR chain together, so STK_ID = ? and any later AND clause
        // apply to every organization case.
        super.mandatoryClause = "((ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                + " AND STK_ID = ?)";
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(stkId);
        List<Object> feedBackParameters = new ArrayList<>();
        // When a non-empty clause comes back, the values in feedBackParameters follow the three
        // fixed ones, matching the placeholder order in the final clause.
        String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASALL", feedBackParameters);
        if (uac != null && !uac.isEmpty()) {
            super.mandatoryClause += " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        // addAll has already put these elements into parameters, so clearing the local list leaves
        // them there.
        feedBackParameters.clear();
        super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "uomId"};
    }

    public PLUMASALLFROMSTK(Block block) {
        super(block);
    }

}
