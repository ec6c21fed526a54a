/*
 * Builds the prepared SQL and parameters the buffering thread uses to load Fweek rows. It chooses
 * between two query shapes by the template class of the master context's searching block. When
 * that block searches Fweek itself, setupForMaster limits rows to the home organisation and adds
 * the block's criteria. Otherwise setupForDetail loads the weeks of the selected parent by
 * matching its fyear and orgId. Both paths order by the block's order items, fall back to fyear or
 * fweek, and copy the local-query flag from Master.
 */
package com.solrolin.app.fyear;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Fweek;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FweekDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(FweekDBT.class);
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_FWEEK = "fweek";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String MAS_REC_KEY = "masRecKey";

    public FweekDBT(Block datablock) {
        super(datablock);
    }

    @Override
    public void setup() {
        // searchingBlock is dereferenced without a check, so the master context must already hold
        // one when setup runs.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == Fweek.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        // Without an application home, the orgId filter is replaced by the NEVER_TRUE criterion.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            CriteriaItem criteriaItem = new CriteriaItem(FweekDBT.PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // parameters is shared with the preloaded clause. The orgId value goes in first,
            // matching the mandatory clause's first place in the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{
                        CriteriaItem.NEVER_TRUE
                    },
                    parameters);
        }

        String preloadedClause;
        // A null genericMode counts as false, so criteria are joined with AND unless the master
        // context sets it to true.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The mandatory clause is always joined with AND in front of the block criteria. OR-ed
        // generic criteria therefore stay inside the organisation filter.
        String combinedClause = SQLUtility.connectClausesWithAnds(
            new String [] {
                mandatoryClause,
                preloadedClause
            });
        super.preparedStatementSQL = SQLUtility.toSQL(
            super.getEffectiveTemplateClass(),
            null,
            combinedClause) +
            (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{PROPERTY_FYEAR}, new boolean[]{}) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // Clearing after toArray leaves preparedStatementParameters intact, because toArray
        // returned a separate array.
        parameters.clear();
    }

    /**
     * Only criteria named fyear and orgId from the block are used, and any other criterion is
     * ignored. A missing one stays NEVER_TRUE, and if a name repeats, the last occurrence wins.
     */
    private void setupForDetail() {
        CriteriaItem fyearCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) {
                fyearCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            super.getEffectiveTemplateClass(),
            null,
            new CriteriaItem[]{
                fyearCriteriaItem,
                orgIdCriteriaItem
            },
            feedBackParameters) +
            (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{PROPERTY_FWEEK}, new boolean[]{}) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
