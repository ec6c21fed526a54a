/*
 * Builds the prepared SQL and parameters that load kit item rows for a block. It picks one of two
 * queries by the template class of the master's searching block. When that block searches Kititem
 * itself, rows are limited to kits of the login organization, or kits with no organization, and
 * then the block's own criteria are applied. Otherwise the query loads the items of one master
 * kit, keyed by the block's recKey criterion. Both paths fill the inherited preparedStatementSQL,
 * preparedStatementParameters and local fields.
 */
package com.solrolin.app.kitmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Kititem;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KititemDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(KititemDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_KIT_STK_ID = "kitStkId";
    private static final String MAS_REC_KEY = "masRecKey";

    /**
     * CTOR
     * @param block the block to load records for
     */
    public KititemDBT(final Block block) {
        super(block);
    }

    /**
     * Setup SQL.
     */
    @Override
    public void setup() {
        // The searching block is read from the master context. A Kititem template means items are
        // searched directly, and any other template means items are loaded as details of a kit.
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == Kititem.class) { //for master template
            setupForMaster();
        } else { //for details template
            setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        //Construct preparedStatementSQL and preparedStatementParameters here
        final List<Object> parameters = new ArrayList<Object>();
        String cookedNonPreloadedClause = null;//Organization ID
        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            
            // The org filter is a raw subquery. An item qualifies only when its (KIT_STK_ID,
            // MAS_REC_KEY) pair matches a KITMAS row whose ORG_ID equals the login org, is null,
            // or is empty. The org id is bound to its single placeholder.
            CriteriaItem criteriaItem = new CriteriaItem("(KIT_STK_ID, MAS_REC_KEY) IN (SELECT STK_ID, REC_KEY FROM KITMAS "
                    + "WHERE ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
  
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[]{});
            // The org value enters parameters before any preloaded criteria values. This clause
            // comes first in the WHERE clause, so the list order matches the placeholder order.
            cookedNonPreloadedClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null); //cleanup        
        } else {
            // Without an application home no organization is known, so a never-true clause makes
            // the query return no rows.
            cookedNonPreloadedClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);//give a never true SQL
        }
        String cookedPreloadedClause = null;//Preloaded criteria
        // In generic mode the block's criteria are joined with OR, so a row matching any one of
        // them passes; otherwise every criterion must hold. Either result is then ANDed with the
        // org clause.
        if (genericMode != null && genericMode) {
            cookedPreloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            cookedPreloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{cookedNonPreloadedClause, cookedPreloadedClause});
        // When the block supplies no order items, rows are ordered by recKey.
        this.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(),
                null, whereClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        //Save SQL parameters
        this.preparedStatementParameters = parameters.toArray();
        this.local = Master.isLocalQuery();
        //cleanup
        parameters.clear();
    }

    private void setupForDetail() {
        /*
         * retrieve the criteria item set at master block and search detail record
         * by the retrieved recKey i.e.(masRecKey maps to recKey in master block)
         */
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first criterion on recKey is used, and its value becomes an equality test on
        // masRecKey, typed as BigInteger. For example, recKey = 1001 yields masRecKey = 1001. Any
        // other criteria are ignored. If no recKey criterion exists, NEVER_TRUE stays in place and
        // no items load.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // With no order items from the block, detail rows are ordered by recKey and then by stkId.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(),
                null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY, PROPERTY_STK_ID}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        //Save SQL parameters
        this.preparedStatementParameters = feedBackParameters.toArray();
        this.local = Master.isLocalQuery();
        //cleanup
        feedBackParameters.clear();
    }
}
