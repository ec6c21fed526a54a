/*
 * Builds the query for PlumasOrgPrice rows in one of two modes, chosen by the template class of
 * the searching block in the master context. When PlumasOrgPrice itself is searched,
 * setupForMaster limits rows to the user's organisation and adds the block criteria joined by AND
 * or OR. Otherwise the rows load as details, filtered only by the pluId and orgId criteria
 * received from the parent. Both paths leave the SQL, its parameters and the local flag in
 * inherited fields.
 */
package com.solrolin.app.plumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PlumasOrgPrice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PlumasOrgPriceDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PlumasOrgPriceDBT.class);
    private static final String PROPERTY_PLU_ID = "pluId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REC_KEY = "recKey";

    /** Creates a new instance of PlumasOrgPriceDBT */
    public PlumasOrgPriceDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The test compares exact class identity, so a template that is a subclass of
        // PlumasOrgPrice takes the detail path.
        if (searchingBlock.getTemplateClass() == PlumasOrgPrice.class) {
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
        // The organisation parameters are added to this list first, then the block criteria
        // parameters, in the same order the two clauses are joined.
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
        // A null genericMode is handled as false, giving AND between the block criteria.
        if (genericMode != null && genericMode) {
            genericClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), orgIdOnlyparameters);
        } else {
            genericClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), orgIdOnlyparameters);
        }
        // The organisation restriction is ANDed outside the generic clause, so OR mode only widens
        // the match among the current organisation's rows.
        String finalClause = SQLUtility.connectClausesWithAnds(new String[]{orgIdOnlyClause, genericClause});
        // The effective template class is used rather than a fixed entity class. With no order
        // items, rows sort by pluId, then orgId, then recKey.
        this.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, finalClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_PLU_ID, PROPERTY_ORG_ID, PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        this.preparedStatementParameters = orgIdOnlyparameters.toArray();
        super.local = Master.isLocalQuery();
        orgIdOnlyparameters.clear();
    }

    private void setupForDetail() {
        // Each filter starts as NEVER_TRUE, so if the parent passes no pluId or no orgId
        // criterion, the detail query matches nothing instead of every row.
        CriteriaItem pluCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Criteria on other fields are ignored, and if a field name appears more than once, the
        // last matching item wins.
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_PLU_ID.equals(item.getFieldName())) {
                pluCriteriaItem = item;
            } else if (PROPERTY_ORG_ID.equals(item.getFieldName())) {
                orgCriteriaItem = item;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The two chosen items are always ANDed. Detail rows sort by orgId then recKey unless the
        // block supplies order items.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{pluCriteriaItem, orgCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_ORG_ID, PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        this.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
