/*
 * Builds the prepared SQL and bound parameters used to load PosShopException rows. setup takes the
 * master path only when the searching block's template class is exactly PosShopException. Unless
 * CROSSORG is "Y", the master path limits rows to shops whose POS_SHOP_MAS record belongs to the
 * home organisation, using a raw SQL subquery, and then adds the block's criteria. The detail path
 * filters only on the block's shopId criterion and orders by recKey unless order items are given.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosShopExceptionDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // The block is read from the master context; a null result would fail with a
        // NullPointerException on the next line.
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        final Class masterClass = searchingBlock.getTemplateClass();
        // This is an identity comparison on Class objects, so a subclass takes the detail path.
        if (masterClass == PosShopException.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();

        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        // Mandatory-clause values are appended before the preloaded ones, matching the clause
        // order in whereClause.
        final List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;

        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            // A null or any non-"Y" setting adds the shop filter; only "Y" shows exceptions of
            // every organisation.
            if (!"Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
                // Rows are matched through their shop: a row qualifies when its SHOP_ID appears
                // among the POS_SHOP_MAS shops with the home org id.
                final CriteriaItem orgIdCriteriaItem = new CriteriaItem("SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE ORG_ID =? )");
                // The single ? in the subquery is bound to the home org id, which then lands first
                // in parameters.
                orgIdCriteriaItem.addValue(applicationHome.getOrgId());

                criteriaItems.add(orgIdCriteriaItem);
            }

            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, CriteriaItem.NEVER_TRUE replaces the shop filter as the
            // mandatory clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        //preloadedClause
        String preloadedClause;

        // A null genericMode counts as false, so criteria are ANDed; in generic mode they are
        // ORed.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        //where-clause
        final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // Without order items, rows are sorted by shopId and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PosShopExceptionDBT.PROPERTY_SHOP_ID, PosShopExceptionDBT.PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so the clear below does not affect the stored parameters.
        super.preparedStatementParameters = parameters.toArray();

        super.local = Master.isLocalQuery();

        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem shopIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        // The first shopId criterion wins and every other criterion is ignored; if there is none,
        // NEVER_TRUE is used.
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_SHOP_ID.equals(criteriaItem.getFieldName())) {
                shopIdCriteriaItem = criteriaItem;
                break;
            }
        }

        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{shopIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0])
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }

    /**
     * Creates an instance of this class.
     *
     * @param relatedBlock
     */
    public PosShopExceptionDBT(Block relatedBlock) {
        super(relatedBlock);
    }

    private static final Log LOG = LogFactory.getLog(PosShopExceptionDBT.class);
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_REC_KEY = "recKey";
}
