/*
 * Query thread for the Enqitemcode block: setup turns a mandatory org filter and the user's
 * criteria into one prepared SELECT with its parameter array. Both clauses write into one shared
 * parameter list, so the values line up with the placeholders in clause order.
 */
package com.solrolin.app.enqitemcode;

import com.bririren.beans.Enqitemcode;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqitemcodeDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();

        // Without a home there is no org to filter on, so the statement fields are left unset.
        if (applicationHome == null) {
            return;
        }

        List<Object> feedBackParameters = new ArrayList<>();

        String mandatoryClause;
        {
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            } else {
                mandatoryClause = null;
            }
        }

        String preloadedClause;
        // Generic mode joins the user's criteria with OR. The result is still ANDed with the
        // mandatory clause, so the org filter holds in both modes.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        final String SQLStatement = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        // With no order items this orders by docDate, passing flag true; otherwise it uses the
        // user's order.
        super.preparedStatementSQL = SQLUtility.toSQL(Enqitemcode.class, null, SQLStatement) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /**
     * Mirrors the lookup choice in ENQITEMCODE: for DOCORGCONT "N" or null this returns orgId =
     * the home org; for "Y" the list is empty and no org filter applies.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();

        //append org clause
        {
            String orgId = applicationHome.getOrgId();
            String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");

            if (!"Y".equals(docOrgContSetting)) {
                CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(orgId);
                criteriaItems.add(criteriaItem);
            }
        }

        return criteriaItems;
    }

    public EnqitemcodeDBT(final Block block) {
        super(block);
    }
}
