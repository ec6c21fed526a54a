package com.solrolin.epbrui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

/**
 * Combo box of the input taxes (TAX_TYPE I) of an organization (EP_TAX; the session's organization unless specified).
 */
public class InputTaxComboBox extends AbstractQueryComboBox {

    private static final long serialVersionUID = 1L;

    private String specifiedOrgId;

    public InputTaxComboBox() {
        this(null);
    }

    public InputTaxComboBox(ApplicationHomeVariable applicationHomeVariable) {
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
        return "SELECT TAX_ID, NAME FROM EP_TAX WHERE ORG_ID = ? AND TAX_TYPE = 'I' ORDER BY TAX_ID";
    }

    @Override
    Object[] getSqlParameters() {
        // A null organization falls back to the session's organization each time the query runs.
        return new Object[]{specifiedOrgId == null ? EpbSharedObjects.getOrgId() : specifiedOrgId};
    }
}
