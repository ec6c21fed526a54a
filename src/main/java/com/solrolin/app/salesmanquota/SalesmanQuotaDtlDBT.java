/*
 * Builds the detail block's query in one of two modes, chosen by the searchingBlock value in the
 * master context. When the detail block itself is searched, it is queried like a header: home org
 * required, criteria joined with AND or OR by genericMode, sorted by fyear then recKey. Otherwise
 * the rows are loaded under the current header, matched on exactly the four header key fields and
 * sorted by recKey.
 */
package com.solrolin.app.salesmanquota;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalesmanQuotaDtl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalesmanQuotaDtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SalesmanQuotaDtlDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_EMP_ID = "empId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";

    public SalesmanQuotaDtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // when the detail block itself is being searched, query it like a master block
        Block block = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The template class is compared by identity, so only a search whose template is exactly
        // SalesmanQuotaDtl takes the master-style path.
        if (block.getTemplateClass() == SalesmanQuotaDtl.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // As in the header query, a null genericMode counts as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;

        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;

            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);

            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home the query can never match, so a direct detail search
            // returns nothing.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        if (genericMode == null || !genericMode) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        }

        // --------------------------------------------------------------------
        // The clauses will be connected with ANDs and used with ORDER BY.
        String combinedClause;
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // The effective template class is used here, and the default order of fyear then recKey
        // gives a stable order within a year.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    PROPERTY_FYEAR, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();

    }

    private void setupForDetail() {
        // Each key starts as NEVER_TRUE, so any of the four fields missing from the incoming
        // criteria makes the query match nothing rather than widening it. For example, criteria
        // holding only empId and orgId leave fyear as NEVER_TRUE, and no rows load.
        CriteriaItem empIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem fyearCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem fperiodCriteriaItem = CriteriaItem.NEVER_TRUE;

        // Only the four key field names are kept and any other criteria are ignored; if a name
        // appears twice, the later item wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_EMP_ID.equals(criteriaItem.getFieldName())) {
                empIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) {
                fyearCriteriaItem = criteriaItem;
            } else if (PROPERTY_FPERIOD.equals(criteriaItem.getFieldName())) {
                fperiodCriteriaItem = criteriaItem;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();

        // The items are ANDed in the order employee, org, year, period, and their parameters are
        // appended in that same order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{empIdCriteriaItem, orgIdCriteriaItem, fyearCriteriaItem, fperiodCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
