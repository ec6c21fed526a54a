/*
 * Lists the currency ids of one organization with their names. The organization comes from the
 * given home variable or the session, or later from setSpecifiedOrgId, and each change runs the
 * query again.
 */
package com.solrolin.epbrui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

/**
 * Combo box of the currencies (EP_CURR) of an organization (the session's unless specified).
 */
public class CurrencyComboBox extends AbstractQueryComboBox {

    private static final long serialVersionUID = 1L;

    private String specifiedOrgId;

    public CurrencyComboBox() {
        this(null);
    }

    public CurrencyComboBox(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.specifiedOrgId = applicationHomeVariable == null ? EpbSharedObjects.getOrgId() : applicationHomeVariable.getHomeOrgId();
        reload();
    }

    public String getSpecifiedOrgId() {
        return specifiedOrgId;
    }

    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
        reload();
    }

    @Override
    String getSql() {
        return "SELECT CURR_ID, NAME FROM EP_CURR WHERE ORG_ID = ? ORDER BY CURR_ID";
    }

    @Override
    Object[] getSqlParameters() {
        // A null organization falls back to the session's organization each time the query runs.
        return new Object[]{specifiedOrgId == null ? EpbSharedObjects.getOrgId() : specifiedOrgId};
    }
}
