/*
 * Builds the prepared SQL and bound parameters that a buffering thread uses to load BankmasSub
 * rows. setup picks one of two paths from the searching block in the master context. One is a
 * master search filtered by organisation plus the user's criteria; the other is a detail load that
 * keeps only the bankId and orgId criteria. Both paths leave their results in the inherited
 * preparedStatementSQL, preparedStatementParameters and local fields.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.BankmasSub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BankmasSubDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(BankmasSubDBT.class);
    private static final String PROPERTY_BANK_ID = "bankId";
    private static final String PROPERTY_SUB_BANK_ID = "subBankId";
    private static final String PROPERTY_ORG_ID = "orgId";

    public BankmasSubDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The master path runs when BankmasSub itself is being searched; any other searching block
        // means these rows are loaded as details under a parent record.
        if (searchingBlock.getTemplateClass() == BankmasSub.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List parameters = new ArrayList();
        final String mandatoryClause;
        // With an application home, rows are limited to its org id; without one, the NEVER_TRUE
        // item takes the place of that filter.
        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            // The clause text and its parameter are already built, so the temporary list and array
            // are emptied here.
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        final String preloadedClause;
        // Generic mode joins the user criteria with OR instead of AND; the org clause is still
        // joined to them with AND below, so the org limit holds in both modes.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // Parameters were collected mandatory clause first, then user criteria, matching the
        // clause order here; e.g. org 01 with generic criteria bankId X and subBankId Y leaves the
        // list 01, X, Y.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // Without explicit order items, results are sorted by bankId alone.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_BANK_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem bankIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only bankId and orgId criteria are kept and all others are ignored; a repeated field
        // keeps its last item, and an absent one stays NEVER_TRUE.
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (PROPERTY_BANK_ID.equals(ci.getFieldName())) {
                bankIdCriteriaItem = ci;
            }
            else if(PROPERTY_ORG_ID.equals(ci.getFieldName())){
                orgIdCriteriaItem = ci;
            }
        }
        final List feedBackParameters = new ArrayList();
        // Detail rows default to bankId then subBankId order when no order items are given.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{bankIdCriteriaItem,orgIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_BANK_ID, PROPERTY_SUB_BANK_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

}
