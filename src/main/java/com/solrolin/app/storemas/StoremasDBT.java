/*
 * Builds the SQL and bound parameters that the buffering thread uses to load storemas rows. setup
 * joins two parts with AND. The first is a mandatory clause: it limits rows to the home org unless
 * the CROSSORGTRN setting is "Y" or "S", and it uses a NEVER_TRUE criterion when no application
 * home is found. The second is the block's own criteria, joined by OR in generic mode and by AND
 * otherwise. Both parts append their values to one parameters list, and rows are sorted by sortNum
 * unless the block supplies order items.
 */
package com.solrolin.app.storemas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Storemas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Database buffering thread for "storemas" table.
 */
public class StoremasDBT extends DatabaseBufferingThread {


    private static final String YES = "Y";
    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * Creates a new instance.
     *
     * @param block Block
     */
    public StoremasDBT(Block block) {
        super(block);
    }

    /**
     * Prepares to buffer records from database.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList();
        String mandatoryClause = null;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList();
            //Special condition for enabling cross org transaction
            if (!YES.equals(grossOrgTrnSetting) && !"S".equals(grossOrgTrnSetting)) {
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getOrgId());
                criteriaItem.setIncludingNull(false);
                criteriaItems.add(criteriaItem);
            }

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause = null;
        // A null genericMode is treated like false.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // Values from the mandatory clause were appended before the block's values, the same order
        // in which the two clauses are passed here.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no order items, the query falls back to sorting by sortNum.
        super.preparedStatementSQL = (SQLUtility.toSQL(Storemas.class, null, combinedClause))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"sortNum"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray has already copied the values, so clearing the list leaves
        // preparedStatementParameters intact.
        parameters.clear();
    }

    private final String SETTING_ID_CROSSORGTRN = "CROSSORGTRN";
    /**
     * Read once when the instance is created, so a later change to the setting affects only new
     * instances.
     */
    private final String grossOrgTrnSetting = BusinessUtility.getSetting(SETTING_ID_CROSSORGTRN);
}
