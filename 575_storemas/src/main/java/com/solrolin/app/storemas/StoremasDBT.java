/*
 * Builds the SELECT that loads store master records by filling the inherited preparedStatementSQL
 * and preparedStatementParameters fields in setup. The WHERE clause joins an organisation clause
 * with a clause built from the block's criteria items. Both clause builders write into one shared
 * parameter list, so the bind values line up with clauseA followed by clauseB. When no application
 * home is found, the organisation clause is built from CriteriaItem.NEVER_TRUE instead of the org
 * id.
 */
package com.solrolin.app.storemas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Storemas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StoremasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // When genericMode is true the criteria items are joined with OR, so criteria on storeId
        // and storeName match a row that meets either one. When it is false or missing they are
        // joined with AND.
        Boolean lookupMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameterList = new ArrayList<Object>();
        String clauseA;
        if (applicationHome != null) {
            List<CriteriaItem> criterias = new ArrayList<CriteriaItem>();
            // The organisation filter compares orgId with "=" against the home's org id. It is
            // built before clauseB, so its value is the first entry in parameterList.
            CriteriaItem orgIdCriteria = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteria.setKeyWord("=");
            orgIdCriteria.setValue(applicationHome.getOrgId());
            orgIdCriteria.setIncludingNull(false);
            criterias.add(orgIdCriteria);
            CriteriaItem[] criteriaItems = criterias.toArray(new CriteriaItem[0]);
            clauseA = SQLUtility.toClauseWithAnds(criteriaItems, parameterList);
            criterias.clear();
            Arrays.fill(criteriaItems, null);
        } else {
            clauseA = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameterList);
        }
        String clauseB;
        if (lookupMode != null && lookupMode) {
            clauseB = SQLUtility.toClauseWithOrs(getCriteriaItems(), parameterList);
        } else {
            clauseB = SQLUtility.toClauseWithAnds(getCriteriaItems(), parameterList);
        }
        // The clauses are joined in the same order their bind values were added to parameterList.
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{clauseA, clauseB});
        // When the block has no order items, rows sort by sortNum. The empty boolean array passes
        // no explicit sort directions.
        this.preparedStatementSQL = SQLUtility.toSQL(Storemas.class, null, whereClause) + ((this.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"sortNum"}, new boolean[0]) : SQLUtility.toOrderBy(this.getOrderItems()));
        this.preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }
    private static final Log LOG = LogFactory.getLog(StoremasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public StoremasDBT(Block block) {
        super(block);
    }
}
