/*
 * Builds the SQL and parameters that the framework's buffering thread runs to load Fperiod rows.
 * setup chooses one of two queries, depending on whether the search was started on the Fperiod
 * block itself or on another block. A search on the Fperiod block itself is limited to the current
 * org and filtered by the user's criteria. Otherwise the query loads the periods of one year of
 * one org, taken from the criteria items. Both paths store the SQL text, the bound parameters and
 * the local flag in inherited fields for the superclass to run.
 */
package com.solrolin.app.fyear;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Fperiod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FperiodDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(FperiodDBT.class);

    public FperiodDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // searchingBlock is taken from the master context and must be present; it decides between
        // a direct search and a detail load.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == Fperiod.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        String effectiveClause;
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        // Without an application home, the mandatory clause becomes NEVER_TRUE, so the query
        // returns no rows.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            {
                // Restricts rows to the current org, excluding rows whose orgId is null.
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getOrgId());
                criteriaItem.setIncludingNull(false);
                criteriaItems.add(criteriaItem);
            }
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // Parameters are appended to the list in clause order, so this org value is bound
            // before any user criteria added below.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // In generic mode the user's criteria are joined with OR, otherwise with AND; either way
        // the result is ANDed with the org clause, so a generic search never leaves the current
        // org.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        effectiveClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no order items the rows are sorted by fyear; otherwise the user's order items are
        // used.
        String generalQuery = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, effectiveClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_FYEAR}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementSQL = generalQuery;
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        String effectiveClause;
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Both criteria default to NEVER_TRUE, so if the parent supplies no fyear or orgId item
        // the detail query returns nothing rather than every period.
        CriteriaItem fyearCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only fyear and orgId items are kept; any other criteria are ignored, and if a field
        // appears twice the last item wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) {
                fyearCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        effectiveClause = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{fyearCriteriaItem, orgIdCriteriaItem}, feedBackParameters);
        // Detail rows default to ordering by fperiod.
        String generalQuery = effectiveClause
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_FPERIOD}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementSQL = generalQuery;
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String MAS_REC_KEY = "masRecKey";
}
