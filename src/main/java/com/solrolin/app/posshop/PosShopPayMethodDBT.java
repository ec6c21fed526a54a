/*
 * Builds the prepared SQL and bound parameters that load pay-method rows, either as the master
 * list of a search or as the rows of one shop. setup checks the searching block and hands off to
 * one of two private builders. Each builder writes preparedStatementSQL,
 * preparedStatementParameters and local on the inherited state, so setup must run before that
 * statement is used.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopPayMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosShopPayMethodDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A missing searchingBlock throws NullPointerException on the next line. A
        // PosShopPayMethod template means pay methods are themselves being searched; any other
        // template loads them as detail rows.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == PosShopPayMethod.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }

    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // The mandatory and preloaded clauses share one parameter list, so the placeholder values
        // follow the order the clauses are built: the org id first, then the user criteria.
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // The org filter is skipped only when CROSSORG equals "Y"; a null or any other value
            // limits rows to the login org, and null org values are excluded.
            if (!("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG")))) {
                {
                    CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(applicationHome.getOrgId());
                    criteriaItem.setIncludingNull(false);
                    criteriaItems.add(criteriaItem);
                }
            }
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    criteriaItemsArray,
                    parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home, CriteriaItem.NEVER_TRUE takes the place of the org
            // filter as the mandatory clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{
                        CriteriaItem.NEVER_TRUE},
                    parameters);
        }
        String preloadedClause;
        // A null genericMode counts as false, so user criteria are ANDed unless generic mode is
        // explicitly on, in which case they are ORed.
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
        // The default order is shopId then recKey; any caller-supplied order items replace that
        // default entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_SHOP_ID, PROPERTY_REC_KEY
        }
        ) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing the list afterwards leaves the stored parameters
        // intact.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();

    }

    private void setupForDetail() {
        // Only the first criterion on shopId is kept, and all other criteria are dropped. If there
        // is none, NEVER_TRUE stays as the only criterion.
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
        // Detail rows default to sortNum order, which is the number
        // PosShopPayMethodDefaultsApplier assigns to new lines.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{
            shopIdCriteriaItem
        }
        ,
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_SORT_NUM
        }
        ) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(PosShopPayMethodDBT.class);
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_SORT_NUM = "sortNum";
    private static final String PROPERTY_ORG_ID = "orgId";

    public PosShopPayMethodDBT(Block block) {
        super(block);
    }
}
