/*
 * Builds the prepared SQL and parameters that load return-to-supplier header rows for the enquiry
 * block. setup joins a mandatory org and location clause with the user's criteria, adds an order,
 * and wraps the result in the user access check. getMandatoryCriteriaItems builds that mandatory
 * clause from two settings and the application home. Both clause builders append to one parameter
 * list, so the list's order matches the placeholders of the joined clause.
 */
package com.solrolin.app.wrns;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Wrnsmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the return-to-supplier headers (WRNSMAS) for the enquiry: the org and location
 * restrictions the user cannot remove, the user's criteria, then the user access control of the
 * document application WRNSN.
 */
public class WrnsmasDBT extends DatabaseBufferingThread {

    private static final String DOC_ID = "docId";

    public WrnsmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no org, location or user to restrict by, so setup
        // returns and the statement fields are not set.
        if (applicationHome == null) {
            return;
        }
        List<Object> parameterList = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        // The mandatory clause stays null when both settings are "Y". Its parameters enter the
        // list before the user's, matching the order in which the two clauses are joined below.
        if (!mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), parameterList);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // In generic mode the user's criteria are ORed, but the result is still ANDed with the
        // mandatory clause, so a generic search stays inside the home org and location.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameterList);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable ahvar = new ApplicationHomeVariable(applicationHome);
        // Access control is checked against the document application's code, not the home's own
        // code.
        ahvar.setHomeAppCode("WRNSN");

        local = false;
        // When the user gave no order items, the rows are sorted by docId.
        String toBeProcessedSQL = SQLUtility.toSQL(Wrnsmas.class, null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{DOC_ID}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(toBeProcessedSQL, ahvar);
        preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }

    /**
     * The org unless setting DOCORGCONT is "Y"; the location unless DOCLOCCONT is "Y".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> ret = new ArrayList<CriteriaItem>();
        // Any value other than exactly "Y", including a missing setting, keeps the restriction.
        // For example, DOCORGCONT "Y" with DOCLOCCONT unset yields only locId = home location.
        if (!"Y".equals(BusinessUtility.getSetting("DOCORGCONT"))) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            ret.add(orgIdCriteriaItem);
        }
        if (!"Y".equals(BusinessUtility.getSetting("DOCLOCCONT"))) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(applicationHome.getLocId());
            ret.add(locIdCriteriaItem);
        }
        return ret;
    }
}
