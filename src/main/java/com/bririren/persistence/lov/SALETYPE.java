/*
 * Builds the filter for the sale type lookup, selecting saletypeId, name, remark and sortNum. Rows
 * are limited to those with a null or empty ORG_ID, the session organisation, or its master
 * organisation from EP_ORG. Admins see every such row. Other users also need USERCONT_FLG to be
 * 'N', or a link to them in SALETYPE_USER.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SALETYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {

        final ApplicationHome applicationHome = super.findApplicationHome();
        // The organisation comes from ApplicationHome.getOrgId here, not from findValueIn.
        final String orgId = applicationHome.getOrgId();

        final String sessionUserId = applicationHome.getUserId();
        if (BusinessUtility.isAdmin(sessionUserId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID = ? OR "
                    + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
        } else {
            // The EXISTS subquery matches SALETYPE.SALETYPE_ID against the outer row. Its ? is the
            // third placeholder, so it takes the session user id.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID = ? OR "
                    + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)"
                    + ") AND (USERCONT_FLG = 'N' OR "
                    + "EXISTS (SELECT 1 FROM SALETYPE_USER WHERE SALETYPE_ID = SALETYPE.SALETYPE_ID AND USER_ID = ?)" + ")";
            // The order must follow the placeholders: organisation, organisation, then user.
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.parameters.add(sessionUserId);
        }

        super.selectingFieldNames = new String[]{"saletypeId", "name", "remark", "sortNum"};
    }

    public SALETYPE(Block block) {
        super(block);
    }

}
