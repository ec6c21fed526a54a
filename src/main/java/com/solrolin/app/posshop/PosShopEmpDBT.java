/*
 * Builds the prepared SQL and bound parameters used to load PosShopEmp rows. setup takes the
 * master path when the searching block's template class is exactly PosShopEmp, and the detail path
 * otherwise. The master path joins an organisation filter with the block's own criteria; the
 * filter is added unless the CROSSORG app setting is "Y". The detail path keeps only the block's
 * shopId criterion. Each path ends by setting preparedStatementSQL, preparedStatementParameters
 * and local on the superclass.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopEmp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosShopEmpDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // The block is read from the master context; a null result would fail with a
        // NullPointerException on the next line.
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        final Class masterClass = searchingBlock.getTemplateClass();
        // This is an identity comparison on Class objects, so a subclass of PosShopEmp takes the
        // detail path.
        if (masterClass == PosShopEmp.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();

        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        // One list collects the values for both clauses: mandatory values are appended first and
        // preloaded ones second, the same order the clauses take in whereClause.
        final List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;

        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            // A null or any non-"Y" setting adds the org filter; only an explicit "Y" lets rows
            // from every organisation through.
            if (!"Y".equals(
                    BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
                final CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(applicationHome.getOrgId());
                orgIdCriteriaItem.setIncludingNull(false);

                criteriaItems.add(orgIdCriteriaItem);
            }

            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, the mandatory clause is built from CriteriaItem.NEVER_TRUE
            // instead of an org filter, and it is still ANDed with the criteria below.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        //preloadedClause
        String preloadedClause;

        // A null genericMode counts as false, so the criteria are ANDed and all of them must hold;
        // in generic mode they are ORed and any one match is enough.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        //where-clause
        final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // With no order items, rows are sorted by shopId and then recKey, and an empty direction
        // array is passed.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_SHOP_ID, PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing parameters afterwards leaves the stored array
        // intact.
        super.preparedStatementParameters = parameters.toArray();

        super.local = Master.isLocalQuery();

        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem shopIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        // Only the first criterion on shopId is kept; all other criteria, and any later shopId
        // duplicates, are dropped. If there is none, NEVER_TRUE stays in place.
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_SHOP_ID.equals(criteriaItem.getFieldName())) {
                shopIdCriteriaItem = criteriaItem;
                break;
            }
        }

        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Detail rows default to recKey order alone, since they all share the one shop filter.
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
    public PosShopEmpDBT(Block relatedBlock) {
        super(relatedBlock);
    }

    private static final Log LOG = LogFactory.getLog(PosShopEmpDBT.class);
    /**
     * These property names are matched against criterion field names and used as order-by fields.
     */
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
}
