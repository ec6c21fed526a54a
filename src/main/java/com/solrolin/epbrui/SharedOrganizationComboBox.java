/*
 * Lists the session's organization together with every organization whose non-empty SET_ORG_ID
 * equals its own, ordered by ORG_ID.
 */
package com.solrolin.epbrui;

import com.solrolin.epbfrw.EpbSharedObjects;

/**
 * Combo box of the organizations that share the set of books (SET_ORG_ID) of the session's
 * organization.
 */
public class SharedOrganizationComboBox extends AbstractQueryComboBox {

    private static final long serialVersionUID = 1L;

    public SharedOrganizationComboBox() {
        super();
        reload();
    }

    @Override
    String getSql() {
        return "SELECT ORG_ID, NAME FROM EP_ORG WHERE ORG_ID = ? OR (SET_ORG_ID IS NOT NULL AND SET_ORG_ID <> '' AND SET_ORG_ID = (SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ORDER BY ORG_ID";
    }

    @Override
    Object[] getSqlParameters() {
        // The same org is bound to both placeholders. A null session org binds an empty string
        // instead.
        String orgId = EpbSharedObjects.getOrgId() == null ? "" : EpbSharedObjects.getOrgId();
        return new Object[]{orgId, orgId};
    }
}
