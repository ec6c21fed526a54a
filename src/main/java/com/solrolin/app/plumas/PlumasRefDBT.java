/*
 * Builds the query for PlumasRef rows, taking the master path when the searching block's template
 * class is PlumasRef and the detail path otherwise. The master path restricts rows to the user's
 * organisation from the ApplicationHome and adds the block criteria with AND or OR. The detail
 * path keeps only the pluId and orgId criteria passed from the parent. Either way, the SQL, its
 * parameters and the local flag end up in inherited fields.
 */
package com.solrolin.app.plumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PlumasRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PlumasRefDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PlumasRefDBT.class);
    private static final String PROPERTY_PLU_ID = "pluId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_SORT_NUM = "sortNum";

    /** Creates a new instance of PlumasRefDBT */
    public PlumasRefDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The exact class is compared, so any other template, including a subclass of PlumasRef,
        // builds a detail query.
        if (searchingBlock.getTemplateClass() == PlumasRef.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        //find the user identity
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String orgIdOnlyClause;
        // The organisation parameter is added before the block criteria parameters, matching the
        // order in which the two clauses are later joined.
        List<Object> orgIdOnlyparameters = new ArrayList<Object>();
        if (applicationHome != null) {
            List<CriteriaItem> orgIdOnlyCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem orgIdOnly = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdOnly.setKeyWord("=");
            orgIdOnly.setValue(applicationHome.getOrgId());
            orgIdOnly.setIncludingNull(false);
            orgIdOnlyCriteriaItems.add(orgIdOnly);
            //convert critera items to clause
            CriteriaItem[] orgIdOnlyCriteria = orgIdOnlyCriteriaItems.toArray(new CriteriaItem[0]);
            orgIdOnlyClause = SQLUtility.toClauseWithAnds(orgIdOnlyCriteria, orgIdOnlyparameters);
            orgIdOnlyCriteriaItems.clear();
            Arrays.fill(orgIdOnlyCriteria, null);
        } else {
            //no user identity found, return nothing
            orgIdOnlyClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, orgIdOnlyparameters);
        }
        String genericClause;
        // A null genericMode is treated as false, so the block criteria are then ANDed.
        if (genericMode != null && genericMode) {
            genericClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), orgIdOnlyparameters);
        } else {
            genericClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), orgIdOnlyparameters);
        }
        // The organisation clause is always ANDed around the generic clause, so OR mode cannot
        // reach rows outside the organisation.
        String finalClause = SQLUtility.connectClausesWithAnds(new String[]{orgIdOnlyClause, genericClause});
        // With no order items from the block, master rows sort by pluId and then sortNum, keeping
        // references grouped per pluId.
        this.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, finalClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_PLU_ID, PROPERTY_SORT_NUM}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        this.preparedStatementParameters = orgIdOnlyparameters.toArray();
        super.local = Master.isLocalQuery();
        orgIdOnlyparameters.clear();
    }

    private void setupForDetail() {
        // Both filters default to NEVER_TRUE, so a missing pluId or orgId criterion from the
        // parent yields no detail rows rather than all rows.
        CriteriaItem pluCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only pluId and orgId criteria are kept, and a field that appears twice takes its last
        // item.
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_PLU_ID.equals(item.getFieldName())) {
                pluCriteriaItem = item;
            } else if (PROPERTY_ORG_ID.equals(item.getFieldName())) {
                orgCriteriaItem = item;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Detail rows sort by sortNum alone unless the block supplies order items.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{pluCriteriaItem, orgCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_SORT_NUM}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        this.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
