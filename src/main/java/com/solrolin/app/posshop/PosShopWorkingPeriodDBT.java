/*
 * Builds the prepared SQL and bound parameters that load shop working-period rows, either as the
 * searched master list or as one shop's detail rows. setup chooses the path from the searching
 * block's template class, and each path writes the inherited preparedStatementSQL,
 * preparedStatementParameters and local fields. Unlike the supplier and pay-method loaders, the
 * master path here reads no CROSSORG setting and adds no org criterion.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosShopWorkingPeriod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosShopWorkingPeriodDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A null searchingBlock throws NullPointerException on the next line; a
        // PosShopWorkingPeriod template selects the master query, and any other template selects
        // the detail query.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == PosShopWorkingPeriod.class) {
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
        if (applicationHome != null) {
            // No criterion is added to this list, so when an application home exists the mandatory
            // clause is built from an empty array.
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    criteriaItemsArray,
                    parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Only when there is no application home does the mandatory clause become
            // CriteriaItem.NEVER_TRUE.
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{
                        CriteriaItem.NEVER_TRUE},
                    parameters);
        }
        String preloadedClause;
        // A null genericMode is treated as false, so the user criteria are ANDed; explicit generic
        // mode ORs them.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
            mandatoryClause,
                    preloadedClause
        }
        );
        // Without caller order items, rows sort by shopId then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_SHOP_ID, PROPERTY_REC_KEY
        }
        ) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray makes a copy, so the clear below leaves the stored parameters unchanged.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();

    }

    private void setupForDetail() {
        // Only the first criterion on shopId is used, and every other criterion is dropped. If
        // none exists, NEVER_TRUE remains.
        CriteriaItem shopIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        {
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_SHOP_ID.equals(criteriaItem.getFieldName())) {
                    shopIdCriteriaItem = criteriaItem;
                    break;
                }
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Detail rows default to recKey order; any caller order items replace it.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{
            shopIdCriteriaItem
        }
        ,
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_REC_KEY
        }
        ) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    public PosShopWorkingPeriodDBT(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(PosShopWorkingPeriodDBT.class);
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
}
