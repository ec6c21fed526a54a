/*
 * Builds the SQL and parameters for loading FperiodLog rows, following the same two-path scheme as
 * the period loader. A search on the log block itself is limited to the current org and filtered
 * by the user's criteria. Otherwise the query loads the log entries of one period, keyed by fyear,
 * orgId and fperiod from the criteria items. Both paths set local to false and, by default, sort
 * by recKey.
 */
package com.solrolin.app.fyear;

import com.bririren.beans.FperiodLog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FperiodLogDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String PROPERTY_REC_KEY = "recKey";

    public FperiodLogDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // searchingBlock must be present in the master context; its template class decides between
        // a direct search and a detail load.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == FperiodLog.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        List<Object> parameters;
        String mandatoryClause;
        String effectiveClause;
        String generalQuery;
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        parameters = new ArrayList<Object>();
        // A missing application home yields a NEVER_TRUE org clause and so an empty result.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            {
                // Limits rows to the current org, excluding rows whose orgId is null.
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getOrgId());
                criteriaItem.setIncludingNull(false);
                criteriaItems.add(criteriaItem);
            }
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        // Generic mode ORs the user's criteria, and the normal mode ANDs them; the org clause is
        // always ANDed on top.
        if (genericMode != null && genericMode) {
            effectiveClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            effectiveClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        effectiveClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, effectiveClause});
        // Unlike the period loader, this path always sets local to false instead of asking
        // Master.isLocalQuery.
        super.local = false;
        generalQuery = SQLUtility.toSQL(FperiodLog.class, null, effectiveClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementSQL = generalQuery;
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    private void setupForDetail() {
        String effectiveClause;
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem fyearCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // All three keys default to NEVER_TRUE, so a missing fyear, orgId or fperiod item gives no
        // rows.
        CriteriaItem fperiodIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Other criteria are ignored, and a repeated field keeps its last item.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) {
                fyearCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_FPERIOD.equals(criteriaItem.getFieldName())) {
                fperiodIdCriteriaItem = criteriaItem;
            }
        }
        super.local = false;
        // The query targets FperiodLog directly rather than the effective template class, and it
        // binds the three keys in the order fyear, orgId, fperiod.
        effectiveClause = SQLUtility.toSQLWithAnds(FperiodLog.class, null, new CriteriaItem[]{fyearCriteriaItem, orgIdCriteriaItem, fperiodIdCriteriaItem}, feedBackParameters);
        String generalQuery = effectiveClause
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementSQL = generalQuery;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
