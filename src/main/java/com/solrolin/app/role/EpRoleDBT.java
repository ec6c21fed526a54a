/*
 * Builds the parameterized SELECT that loads role rows for a browsing block. The rows are limited
 * first to the caller's organization context and then by the block's own search criteria. setup
 * joins an organization clause and a user clause, then fills the inherited preparedStatementSQL,
 * preparedStatementParameters and local fields that the query run uses.
 */
package com.solrolin.app.role;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpRole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpRoleDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EpRoleDBT.class);

    /** Creates a new instance of EpRoleDBT */
    public EpRoleDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = this.findApplicationHome();
        //apply filter to list out only the roles that belong to the 上層
        String filterForUpSideHQ = "";
        // genericMode is read from the master context with false as the fallback; a null result is
        // treated like false below.
        Boolean genericMode = (Boolean) findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> list = new ArrayList<Object>();
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Matches roles with no organization, roles of the home organization, and roles of
            // that organization's master; both placeholders take the home org id, added in the
            // same order.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
            orgIdCriteriaItem.addValue(applicationHome.getOrgId());
            orgIdCriteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);
            CriteriaItem[] criteriaItemsArr = criteriaItems.toArray(new CriteriaItem[0]);
            filterForUpSideHQ = SQLUtility.toClauseWithAnds(criteriaItemsArr, list);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArr, null);
        } else {
            // Without an application home, CriteriaItem.NEVER_TRUE takes the place of the
            // organization filter.
            filterForUpSideHQ = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, list);
        }
        String searchFilter = "";
        // In generic mode the user criteria are joined with OR, otherwise with AND; either way the
        // result is then ANDed to the organization filter.
        if (genericMode != null && genericMode) {
            searchFilter = SQLUtility.toClauseWithOrs(this.getCriteriaItems(), list);
        } else {
            searchFilter = SQLUtility.toClauseWithAnds(this.getCriteriaItems(), list);
        }
        // Bind values were added to list in the order the clauses were built, which is also the
        // order they are joined here, so placeholders and parameters line up.
        searchFilter = SQLUtility.connectClausesWithAnds(new String[]{filterForUpSideHQ, searchFilter});
        // When the block gives no order items, rows are sorted by roleId.
        this.preparedStatementSQL = SQLUtility.toSQL(EpRole.class, null, searchFilter) + ((this.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"roleId"}, new boolean[]{}) : SQLUtility.toOrderBy(this.getOrderItems()));
        this.preparedStatementParameters = list.toArray();
        this.local = Master.isLocalQuery();
        list.clear();
    }
}
