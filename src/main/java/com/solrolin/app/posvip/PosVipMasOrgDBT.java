/*
 * Builds the prepared SQL, its parameters and the local flag for a block of VIP-to-organisation
 * rows. Setup chooses master or detail by whether the searching block's template class is
 * PosVipMasOrgView. The master query joins the block's criteria with ANDs, or with ORs in generic
 * mode, and adds a never-true clause when no application home is found. The detail query keeps
 * only the first vipId criterion and always runs locally. Each path orders by the block's order
 * items, falling back to a fixed default.
 */
package com.solrolin.app.posvip;

import com.bririren.beans.PosVipMasOrgView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosVipMasOrgDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {

        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == PosVipMasOrgView.class) {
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
        // Without an application home, NEVER_TRUE is ANDed in and the query returns no rows. Its
        // parameters are appended to the shared list first, so they must precede the criteria
        // parameters, matching the clause order below.
        if (applicationHome != null) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // A null genericMode counts as false, so the criteria are joined with AND.
        if (genericMode == null || !genericMode) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
            mandatoryClause,
            preloadedClause
        });
        // With no order items, rows are ordered by vipId and then orgId.
        this.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_VIP_ID, PROPERTY_ORG_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // ArrayList.toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        this.preparedStatementParameters = parameters.toArray();
        this.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // Defaults to never true, so a detail block with no vipId criterion returns no rows. Only
        // the first vipId criterion is used, and all other criteria are ignored.
        CriteriaItem vipIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_VIP_ID.equals(criteriaItem.getFieldName())) {
                vipIdCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{vipIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_ORG_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        this.preparedStatementParameters = feedBackParameters.toArray();
        // Unlike the master path, detail queries are always marked local, regardless of
        // Master.isLocalQuery.
        this.local = true;
        feedBackParameters.clear();
    }
    private final static Log LOG = LogFactory.getLog(PosVipMasOrgDBT.class);
    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String PROPERTY_ORG_ID = "orgId";

    public PosVipMasOrgDBT(Block block) {
        super(block);
    }
}
