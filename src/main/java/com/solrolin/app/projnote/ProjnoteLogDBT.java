/*
 * Builds the prepared SQL and parameters that load ProjnoteLog rows for a block, in one of two
 * shapes chosen in setup. When the master search block is itself the log block, rows are limited
 * to projects of the current organisation, or projects with no organisation, plus the block's own
 * criteria. Otherwise the block is a detail under a project, and only its projId criterion is
 * used. In both shapes, parameters are appended in the order their placeholders appear.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ProjnoteLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProjnoteLogDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(ProjnoteLogDBT.class);
    private static final String PROPERTY_PROJ_ID = "projId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOG_DATE = "logDate";

    public ProjnoteLogDBT(final Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // The master context's searchingBlock decides the mode. Its template class is compared by
        // identity, so a subclass of ProjnoteLog takes the detail path.
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == ProjnoteLog.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome home = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        final String recKeyClause;
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Without an application home there is no org id, so the NEVER_TRUE item is used instead
        // of the org restriction.
        if (home != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Projects whose ORG_ID equals the home's org, is null or is empty all pass. The
            // single ? is filled by the org id added next.
            final CriteriaItem criteriaItem = new CriteriaItem("PROJ_ID IN (SELECT PROJ_ID FROM PROJNOTE WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(home.getOrgId());

            criteriaItems.add(criteriaItem);
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // This clause is built first so that the org id is placed ahead of any block criteria
            // in feedBackParameters, matching the placeholder order in the joined filter.
            recKeyClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);

            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            recKeyClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }

        final String preloadedClause;
        // A null genericMode counts as false, so block criteria are ANDed unless the flag is
        // explicitly true.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        final String filterClause = SQLUtility.connectClausesWithAnds(new String[]{recKeyClause, preloadedClause});

        // When the block has no order items, rows are ordered by logDate with the false flag;
        // otherwise the block's own order items apply.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, filterClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_LOG_DATE}, new boolean[]{Boolean.FALSE}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem projIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first criterion on projId is kept and every other criterion is ignored. If none
        // exists, the NEVER_TRUE item is used instead.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_PROJ_ID.equals(criteriaItem.getFieldName())) {
                projIdCriteriaItem = criteriaItem;
                break;
            }
        }

        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{projIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_LOG_DATE}, new boolean[]{Boolean.FALSE}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }
}
