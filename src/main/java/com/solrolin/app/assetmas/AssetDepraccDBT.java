/*
 * Builds the prepared SQL and parameter array for loading AssetDepracc rows and picks one of two
 * query shapes by a value read from the master context. When searchingBlockIndex is 1, it builds a
 * search limited to the home organisation plus the given criteria; otherwise it builds a child
 * query matching only the parent's assetId and orgId criteria. Both paths store the SQL and
 * parameters in inherited fields, ordered by the caller's order items or else by a default.
 */
package com.solrolin.app.assetmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetDepraccDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // The value must be present as an Integer in the master context, since comparing it with 1
        // unboxes it.
        Integer searchingBlockIndex = (Integer) super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlockIndex == 1) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> preparedStatementParameterList = new ArrayList<Object>();
        String mandatoryClause;
        String preloadedClause;
        // Rows are limited to the home organisation, as in the asset master search. With no
        // application home, a NEVER_TRUE clause is added, so the query returns no rows and does
        // not load every row.
        if (applicationHome != null) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            orgIdCriteriaItem.setIncludingNull(false);
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{orgIdCriteriaItem}, preparedStatementParameterList);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, preparedStatementParameterList);
        }
        // In generic mode the criteria are joined with OR, so a row matching any one is kept;
        // otherwise all must match. Either way the organisation clause is ANDed on top.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameterList);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameterList);
        }
        // The mandatory clause was built first, so its organisation parameter heads the list,
        // matching its place before the criteria clause in the joined SQL.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no order items, rows sort by assetId and then recKey, which keeps each asset's rows
        // together in a fixed order.
        preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_ASSET_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards leaves the stored parameters intact.
        preparedStatementParameters = preparedStatementParameterList.toArray();
        preparedStatementParameterList.clear();
    }

    private void setupForDetail() {
        // Both criteria start as NEVER_TRUE, so if the parent supplies only one or neither, the
        // query matches nothing instead of a whole organisation or all rows. If a field appears
        // twice, the later item wins.
        CriteriaItem assetIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_ASSET_ID.equals(criteriaItem.getFieldName())) {
                assetIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{assetIdCriteriaItem, orgIdCriteriaItem},feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(AssetDepraccDBT.class);

    public AssetDepraccDBT(Block block) {
        super(block);
    }
    private final static String PROPERTY_ORG_ID = "orgId";
    private final static String PROPERTY_ASSET_ID = "assetId";
    private final static String PROPERTY_REC_KEY = "recKey";
}
