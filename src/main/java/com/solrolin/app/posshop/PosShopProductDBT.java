/*
 * Builds the prepared SQL and bound parameters that load shop product rows, either as the searched
 * master list or as one shop's detail rows. setup picks the builder from the searching block's
 * template class, and both builders write preparedStatementSQL, preparedStatementParameters and
 * local on the inherited state. Here the org restriction is a raw SQL subquery that keeps products
 * whose SHOP_ID belongs to a POS_SHOP_MAS row of the login org.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosShopProductDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A missing searchingBlock throws NullPointerException here; any template other than
        // PosShopProduct leads to the detail query.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == PosShopProduct.class) {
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
                {
                    List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

                       // The subquery is added unless CROSSORG is exactly "Y". Its single ? is
                       // bound to the login org id through addValue, and that value comes ahead of
                       // the user criteria's values because the mandatory clause is built first
                       // into the same list.
                       if (!("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG")))) {
                    CriteriaItem loginOrgId = new CriteriaItem("SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE ORG_ID =? )");
                    loginOrgId.addValue(applicationHome.getOrgId());
                    criteriaItems.add(loginOrgId);
                   }
                    CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
                    mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
                    criteriaItems.clear();
                    Arrays.fill(criteriaItemsArray, null);
                }

        } else {
            // With no application home, the mandatory clause is CriteriaItem.NEVER_TRUE instead of
            // the org subquery.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // A null genericMode counts as false: user criteria are ANDed, and only explicit generic
        // mode ORs them.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });

        // Caller order items replace the default shopId, recKey ordering completely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                    PROPERTY_SHOP_ID, PROPERTY_REC_KEY
                })
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so the clear below leaves the stored parameters intact.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();

    }

    private void setupForDetail() {
        // Only the first criterion on shopId is kept, and every other criterion is dropped in
        // detail mode. If there is none, the query uses NEVER_TRUE.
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
        // Detail rows default to recKey order rather than the shopId-first order of the master
        // query.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{
                    shopIdCriteriaItem
                },
                feedBackParameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                    PROPERTY_REC_KEY
                })
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    public PosShopProductDBT(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(PosShopProductDBT.class);
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_REC_KEY = "recKey";
}
