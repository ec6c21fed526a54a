/*
 * Prepares a lookup of cards with STATUS_FLG A or F and TYPE P that are visible to the current
 * organization or its master, optionally narrowed to a shop. The shop is read with findValue. Both
 * branches select the same four fields and differ only in the shop condition and its third
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PPNEWCARD_OL extends LOVDatabaseBufferingThread {

    public PPNEWCARD_OL(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        String shopId = super.findValue("shopId") == null ? null : (String) super.findValue("shopId");
        // A null or empty shopId skips the shop filter, so cards for every shop are listed.
        // Otherwise only cards with no used shop, or those used at that shop, match.
        if ((shopId == null) || (shopId.length() == 0)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' "
                    + "OR ORG_ID = ? "
                    + " OR ORG_ID IN "
                    + "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )"
                    + ") AND STATUS_FLG IN ('A', 'F') AND TYPE = 'P'";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"cardNo", "usedShopId", "vipId", "name",};
        } else {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' "
                    + "OR ORG_ID = ? "
                    + " OR ORG_ID IN "
                    + "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )"
                    + ") AND STATUS_FLG IN ('A', 'F') AND TYPE = 'P'"
                    + " AND (USED_SHOP_ID IS NULL OR USED_SHOP_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.parameters.add(shopId);
            super.selectingFieldNames = new String[]{"cardNo", "usedShopId", "vipId", "name",};
        }
        super.local = false;
    }

}
