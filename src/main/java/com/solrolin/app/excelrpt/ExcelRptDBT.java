/*
 * Builds the prepared SQL and parameters that load Excel report rows for the current home
 * organisation. It combines an org filter with the user's search criteria and uses a default sort
 * order.
 */
package com.solrolin.app.excelrpt;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ExcelRpt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExcelRptDBT
        extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(ExcelRptDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public ExcelRptDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Without an application home there is no org ID to filter on, so the NEVER_TRUE criterion
        // takes the place of the org filter.
        ApplicationHome ah = super.findApplicationHome();
        Boolean gm = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // Both clause builders add to this one list, so its values follow the order the clauses
        // are joined in: org first, then the search criteria.
        List<Object> parameters = new ArrayList<Object>();
        String orgClause;

        if (ah != null) {
            List<CriteriaItem> citems = new ArrayList<CriteriaItem>();
            CriteriaItem citem;
            citem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            citem.setKeyWord("=");
            citem.setValue(ah.getOrgId());
            citem.setIncludingNull(false);
            citems.add(citem);
            CriteriaItem[] citemsArray = citems.toArray(new CriteriaItem[0]);
            orgClause = SQLUtility.toClauseWithAnds(citemsArray, parameters);
            citems.clear();
            Arrays.fill(citemsArray, null);
        } else {
            orgClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String clause;

        // In generic mode the user's criteria are joined with OR instead of AND. The result is
        // still ANDed with the org clause, so the org filter always applies. A null genericMode
        // value counts as false.
        if (gm != null && gm.booleanValue()) {
            clause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String finalClause = SQLUtility.connectClausesWithAnds(new String[]{orgClause, clause});
        // When no order items are set, rows are sorted by reportCode. Otherwise the order items
        // given by the caller are used as they are.
        super.preparedStatementSQL = SQLUtility.toSQL(ExcelRpt.class, null, finalClause)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{"reportCode"}, new boolean[0])
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // The list can be cleared here because toArray has already copied its contents into
        // preparedStatementParameters.
        parameters.clear();
    }
}
