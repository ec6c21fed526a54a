/*
 * Builds the prepared SQL, bind values and local flag for loading SkumasWh rows, with the same
 * master/detail split as the supplier price loader. A search whose block template is SkumasWh gets
 * the master query. That query keeps only SKUs with line type 'S' that belong to the home
 * organisation or to none, then applies the user's criteria. Any other search loads the rows of a
 * single SKU.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SkumasWh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SkumasWhDBT extends DatabaseBufferingThread {

    /**
     * Prepares the SQL statement, its parameters and the local flag, for either the master or the detail query.
     */
    @Override
    public void setup() {
        // The searching block must be present in the master context, and its template class alone
        // selects which query is built.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == SkumasWh.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    public SkumasWhDBT(Block block) {
        super(block);
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // Holds bind values in placeholder order: the org id first, then the values of the user
        // criteria.
        List params = new ArrayList();
        String andClause;
        if (applicationHome != null) {
            List<CriteriaItem> andItems = new ArrayList<CriteriaItem>();
            // Line type 'S' is the value SkumasDefaultsApplier gives new Skumas records. ORG_ID
            // must match the bound home org id or be null or empty.
            CriteriaItem andItem = new CriteriaItem("SKU_ID IN (SELECT SKU_ID FROM SKUMAS WHERE (ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '') AND LINE_TYPE = 'S')");
            andItem.addValue(applicationHome.getOrgId());
            andItems.add(andItem);
            CriteriaItem[] criteriaItems = (CriteriaItem[]) andItems.toArray(new CriteriaItem[0]);
            andClause = SQLUtility.toClauseWithAnds(criteriaItems, params);
            andItems.clear();
            Arrays.fill(criteriaItems, null);
        } else {
            // No application home means no org id, so NEVER_TRUE replaces the org restriction.
            andClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, params);
        }
        String userClause;
        if (genericMode != null && genericMode) {
            userClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), params);
        } else {
            userClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
        }
        // The org clause and the user clause are ANDed, so genericMode widens only the user part
        // of the filter.
        String clause = SQLUtility.connectClausesWithAnds(new String[]{andClause, userClause});
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_SKU_ID, PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray makes a new array, so clearing the list afterwards leaves the stored parameters
        // intact.
        super.preparedStatementParameters = params.toArray();
        super.local = Master.isLocalQuery();
        params.clear();
    }

    private void setupForDetail() {
        CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : super.getCriteriaItems()) {
            // Detail loads match on the first skuId criterion only. If none exists, NEVER_TRUE is
            // used, and the default order is recKey alone.
            if (PROPERTY_SKU_ID.equals(item.getFieldName())) {
                criteriaItem = item;
                break;
            }
        }
        List params = new ArrayList();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{criteriaItem}, params)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = params.toArray();
        super.local = Master.isLocalQuery();
        params.clear();
    }
    private static final Log LOG = LogFactory.getLog(SkumasWhDBT.class);

    private static final String PROPERTY_REC_KEY = "recKey";

    private static final String PROPERTY_SKU_ID = "skuId";
}
