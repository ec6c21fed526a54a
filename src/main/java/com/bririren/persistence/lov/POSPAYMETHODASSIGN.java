/*
 * Sets up a lookup of payment methods assigned to one shop within one organisation, returning
 * identity, ordering, account, remark and checkout-mode fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSPAYMETHODASSIGN extends LOVDatabaseBufferingThread {

    void initialize() {
        // orgId is searched across the reversed context names, not only the application home.
        final String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
        final Object shopId = super.findValue("shopId");
        // Parameters are bound in list order, so shopId must be added before orgId to match
        // SHOP_ID and then ORG_ID.
        this.mandatoryClause = "SHOP_ID = ? AND ORG_ID = ?";
        this.parameters.add(shopId);
        this.parameters.add(orgId);
        this.selectingFieldNames = new String[]{"pmId", "name", "sortNum", "bankAccId", "remark", "mallFlg", "selfCheckout", "cashierCheckout"};
    }

    public POSPAYMETHODASSIGN(Block block) {
        super(block);
    }
}
