/*
 * Lists POS payment methods in one of two ways, chosen by whether a shop is set: every method of
 * the organization not flagged 'D' (a null flag counts as in use), or only the shop's assigned
 * methods in the shop's own order. Setting the org or the shop reloads at once, so setting both
 * reloads twice.
 */
package com.solrolin.epbrui;

import com.solrolin.epbfrw.EpbSharedObjects;

/**
 * Combo box of the POS payment methods (POS_PAY_METHOD) of an organization in use; with a shop
 * specified only the methods of the shop (POS_SHOP_PAY_METHOD), in the shop's order.
 */
public class PosPmIdComboBox extends AbstractQueryComboBox {

    private static final long serialVersionUID = 1L;

    private String specifiedOrgId;
    private String specifiedShopId;

    public PosPmIdComboBox() {
        super();
        this.specifiedOrgId = EpbSharedObjects.getOrgId();
        reload();
    }

    public String getSpecifiedOrgId() {
        return specifiedOrgId;
    }

    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
        reload();
    }

    public String getSpecifiedShopId() {
        return specifiedShopId;
    }

    public void setSpecifiedShopId(String specifiedShopId) {
        this.specifiedShopId = specifiedShopId;
        reload();
    }

    @Override
    String getSql() {
        // A null shop and an empty shop both pick the organization-wide query. getSqlParameters
        // tests the shop the same way, so the number of values always matches the placeholders.
        if (specifiedShopId == null || specifiedShopId.length() == 0) {
            return "SELECT PM_ID, NAME FROM POS_PAY_METHOD WHERE ORG_ID = ? AND (STATUS_FLG IS NULL OR STATUS_FLG <> 'D') ORDER BY SORT_NUM, PM_ID";
        }
        // The LEFT JOIN keeps a shop's method that has no POS_PAY_METHOD row, with a null name.
        // STATUS_FLG is not tested in this mode.
        return "SELECT A.PM_ID, B.NAME FROM POS_SHOP_PAY_METHOD A LEFT JOIN POS_PAY_METHOD B ON B.PM_ID = A.PM_ID AND B.ORG_ID = A.ORG_ID"
                + " WHERE A.ORG_ID = ? AND A.SHOP_ID = ? ORDER BY A.SORT_NUM, A.PM_ID";
    }

    @Override
    Object[] getSqlParameters() {
        String orgId = specifiedOrgId == null ? EpbSharedObjects.getOrgId() : specifiedOrgId;
        return specifiedShopId == null || specifiedShopId.length() == 0 ? new Object[]{orgId} : new Object[]{orgId, specifiedShopId};
    }
}
