/*
 * Builds the query that loads VIP master rows. setup combines an organisation filter from the
 * application home with the user's criteria, joins the two with AND, and appends an ordering. The
 * resulting SQL and its bound parameters are left in the inherited fields.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosVipMas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The database buffering thread for block pos_vip_mas.
 */
public class PosVipMasDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        List<Object> parameters = new ArrayList<Object>();
        
        String clause0;
        // With no application home the filter is never true, so no rows load.
        if (null == applicationHome) {
            clause0 = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        } else {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            
            // Otherwise rows must match the home's orgId, and the criterion is set to include null
            // as well.
            CriteriaItem criteriaItem2 = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem2.setKeyWord("=");
            criteriaItem2.setValue(applicationHome.getOrgId());
            criteriaItem2.setIncludingNull(true);
            criteriaItems.add(criteriaItem2);
            
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            clause0 = SQLUtility.toClauseWithAnds(
                    criteriaItemsArray,
                    parameters);
            // The temporary list and array are emptied once the clause and its parameters are
            // built.
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        }
        
        // When genericMode is true, the user's criteria are joined with OR; when it is false or
        // absent, they are joined with AND. Both branches append to the same parameters list after
        // the org value, which keeps the values in the order of their placeholders.
        String clause1 = genericMode == null || !genericMode ?
            SQLUtility.toClauseWithAnds(
            super.getCriteriaItems(),
            parameters) : SQLUtility.toClauseWithOrs(
            super.getCriteriaItems(),
            parameters);
        String sqlWhereClause = SQLUtility.connectClausesWithAnds(
                new String[]{clause0, clause1});

        // With no user ordering, rows sort by vipId.
        super.preparedStatementSQL = SQLUtility.toSQL(
                PosVipMas.class,
                null,
                sqlWhereClause)
                +
                (super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(
            new String[]{PROPERTY_VIP_ID},
            new boolean[]{}) :
            SQLUtility.toOrderBy(
            super.getOrderItems()));

        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Instantiates a PosVipMasDBT instance.
     *
     * @param block
     */
    public PosVipMasDBT(Block block) {
        super(block);
        
    }
    private static final Log LOG = LogFactory.getLog(PosVipMasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_VIP_ID = "vipId";
}
