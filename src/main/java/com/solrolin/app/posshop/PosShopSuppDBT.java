/*
 * Builds the prepared SQL and bound parameters that load shop supplier rows, either for a search
 * over suppliers or as the detail rows of one shop. setup chooses the path from the searching
 * block's template class. The master path combines an org restriction with the user criteria; the
 * detail path keeps only the shopId criterion. Both store their results in the inherited
 * preparedStatementSQL, preparedStatementParameters and local fields.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopSupp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosShopSuppDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A null searchingBlock throws NullPointerException at getTemplateClass. A PosShopSupp
        // template selects the master query, and anything else selects the detail query.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == PosShopSupp.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }

    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // The same list collects the values for both clauses, so the org id, when present,
        // precedes the user criteria values, matching the placeholder order in the combined
        // clause.
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // A CROSSORG value of "Y" drops the org filter. Null or any other value adds orgId =
            // login org with null org ids excluded, and the mandatory clause is then built from
            // that one item.
            if (!("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG")))) {
                CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getOrgId());
                criteriaItem.setIncludingNull(false);
                criteriaItems.add(criteriaItem);

            }
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    criteriaItemsArray,
                    parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{
                        CriteriaItem.NEVER_TRUE},
                    parameters);
        }
        String preloadedClause;
        // genericMode must be explicitly true to OR the user criteria; null or false ANDs them.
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
        // The default ordering is shopId then recKey, used only when the caller gave no order
        // items.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_SHOP_ID, PROPERTY_REC_KEY
        }
        ) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is a copy, so clearing the list afterwards does not affect the stored
        // parameters.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();

    }

    private void setupForDetail() {
        // Starts as NEVER_TRUE and is replaced by the first criterion whose field is shopId. Any
        // other criteria, including a second shopId one, are ignored.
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
        // Detail rows default to recKey order; caller order items replace it.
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

    public PosShopSuppDBT(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(PosShopSuppDBT.class);
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
}
