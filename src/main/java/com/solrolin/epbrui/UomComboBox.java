/*
 * Lists the units of measure shared by all organizations (null or empty ORG_ID) plus those of the
 * session's organization, ordered by UOM_ID.
 */
package com.solrolin.epbrui;

import com.solrolin.epbfrw.EpbSharedObjects;

/**
 * Combo box of the units of measure (STKUOM) shared by all organizations or of the session's
 * organization.
 */
public class UomComboBox extends AbstractQueryComboBox {

    private static final long serialVersionUID = 1L;

    public UomComboBox() {
        super();
        reload();
    }

    @Override
    String getSql() {
        return "SELECT UOM_ID, NAME FROM STKUOM WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? ORDER BY UOM_ID";
    }

    @Override
    Object[] getSqlParameters() {
        // A null session org binds an empty string, which leaves only the shared units.
        return new Object[]{EpbSharedObjects.getOrgId() == null ? "" : EpbSharedObjects.getOrgId()};
    }
}
