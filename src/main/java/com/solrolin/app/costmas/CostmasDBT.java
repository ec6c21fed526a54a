/*
 * Prepares the query for Costmas header rows. Every load is treated as a search, with no detail
 * branch: it is limited to the home organisation and combined with the user's criteria. The SQL
 * and parameters land in the inherited preparedStatementSQL, preparedStatementParameters and local
 * fields.
 */
package com.solrolin.app.costmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Costmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CostmasDBT extends DatabaseBufferingThread {

    //<editor-fold defaultstate="collapsed" desc=" Generated Constants ">

    private static final Log LOG = LogFactory.getLog(CostmasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc=" Generated Codes ">
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        // orgId must equal the home org, with null orgIds excluded, and that value becomes the
        // first parameter. Without an application home, NEVER_TRUE is used.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemArr = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemArr, feedBackParameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemArr, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }
        String preloadedClause;
        // Generic mode joins the user's criteria with OR, otherwise with AND. The org clause is
        // ANDed in front either way.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String sqlClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // Selects from Costmas.class directly rather than from the effective template class. Rows
        // are ordered by costId unless order items were given.
        super.preparedStatementSQL = SQLUtility.toSQL(Costmas.class, null, sqlClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"costId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        // Clearing the list is harmless, since toArray made a copy.
        feedBackParameters.clear();
    }

    public CostmasDBT(Block _block) {
        super(_block);
    }
    //</editor-fold>

}
