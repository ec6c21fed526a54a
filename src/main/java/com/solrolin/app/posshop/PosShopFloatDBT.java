/*
 * Builds the prepared SQL and bound parameters used to load PosShopFloat rows. setup takes the
 * master path when the searching block's template class is exactly PosShopFloat, and the detail
 * path otherwise. The master path adds no organisation restriction: with an application home, the
 * mandatory clause comes from an empty criteria list, and without one it comes from
 * CriteriaItem.NEVER_TRUE. The detail path keeps only the shopId criterion and orders by recKey.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosShopFloat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosShopFloatDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // The block is read from the master context; a null result would fail at getTemplateClass.
        final Block searchingBlock = (Block) findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        final Class masterClass = searchingBlock.getTemplateClass();

        // This is an identity comparison on Class objects, so subclasses take the detail path.
        if (masterClass == PosShopFloat.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();

        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        // Mandatory values are appended first and preloaded ones second, in the same order as the
        // clauses in whereClause.
        final List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;

        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            // No items are ever added to the list, so this array is always empty and no org
            // setting is consulted.
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home, CriteriaItem.NEVER_TRUE forms the mandatory clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        //preloadedClause
        String preloadedClause;

        // A null genericMode counts as false: criteria are ANDed, or ORed in generic mode.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        //where-clause
        final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // Without order items, rows are sorted by shopId and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_SHOP_ID, PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards is harmless.
        super.preparedStatementParameters = parameters.toArray();

        super.local = Master.isLocalQuery();

        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem shopIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        // The first criterion on shopId is the only one kept; with none, NEVER_TRUE remains.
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
    public PosShopFloatDBT(Block relatedBlock) {
        super(relatedBlock);
    }

    private static final Log LOG = LogFactory.getLog(PosShopFloatDBT.class);
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
}
