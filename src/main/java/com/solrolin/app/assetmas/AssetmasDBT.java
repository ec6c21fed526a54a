/*
 * Builds the SQL query and bound parameters that a buffering thread runs to load Assetmas rows for
 * a block. setup combines an organisation filter, taken from the application home, with the
 * block's own criteria items, and joins the two clauses with AND. The order comes from the block's
 * order items, or from assetId when none are set. One parameter list is shared by every clause
 * builder, so its values line up with the placeholders in the final SQL.
 */
package com.solrolin.app.assetmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetmasDBT extends DatabaseBufferingThread {
    
    
    private static final String PROPERTY_ORG_ID = "orgId";
    public AssetmasDBT(Block assetmasBlock) {
        super(assetmasBlock);
    }

    @Override
    public void setup() {
        ApplicationHome ah = super.findApplicationHome();
        // genericMode comes from the master context and defaults to false when it is not found; it
        // decides whether the search criteria are joined by OR or by AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> params = new ArrayList<Object>();
        String entityClause = null;

        // With no application home, the entity clause becomes a never-true criterion, so the query
        // returns no rows instead of every organisation's assets.
        if (ah != null) {
            List<CriteriaItem> orgCIs = new ArrayList<CriteriaItem>();

            CriteriaItem ci5 = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            ci5.setKeyWord("=");
            ci5.setValue(ah.getOrgId());
            ci5.setIncludingNull(false);
            orgCIs.add(ci5);

            CriteriaItem[] ciArr = orgCIs.toArray(new CriteriaItem[0]);
            // The entity clause's values are added to params before the search clause's values,
            // which matches the order of the two clauses in finalClause.
            entityClause = SQLUtility.toClauseWithAnds(ciArr, params);
            orgCIs.clear();
            Arrays.fill(ciArr, null);
        } else {
            entityClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, params);
        }

        String searchingClause = null;

        // A null genericMode counts as false, so the criteria are ANDed.
        if(genericMode!=null && genericMode){
            searchingClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), params);
        }else{
            searchingClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
        }

        String finalClause = SQLUtility.connectClausesWithAnds(new String[]{entityClause,searchingClause});
        // When the block has no order items, the results are ordered by assetId alone.
        super.preparedStatementSQL = SQLUtility.toSQL(Assetmas.class, null, finalClause) + 
                (super.getOrderItems().length == 0 
                ? SQLUtility.toOrderBy(new String[]{"assetId"}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = params.toArray();
        params.clear();
    } 
    private static final Log LOG = LogFactory.getLog(AssetmasDBT.class);
}
