/*
 * Builds the SQL and parameters that the buffering thread uses to load SupplierAddr rows. When the
 * searching block is the SupplierAddr block, rows are limited to the current organisation and
 * filtered by the user's criteria. When it is not, the address rows are treated as a detail of a
 * supplier and selected by the supplier id and org id criteria alone. In both cases one parameter
 * list is filled in the same order as the clauses, so each value binds to the matching
 * placeholder.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SupplierAddr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SupplierAddrDBT extends DatabaseBufferingThread {

    public void setup() {
        // The template class of the searching block decides between master and detail queries.
        Block searching = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searching.getTemplateClass() == SupplierAddr.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean isGeneric = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> params = new ArrayList<Object>();
        // The initial empty string is always replaced by one of the two branches below.
        String sqlClause1 = "";

        //Append orgId parameter
        if (applicationHome != null) {
            List<CriteriaItem> criterias = new ArrayList<CriteriaItem>();
            CriteriaItem lorgId = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            lorgId.setKeyWord("=");
            lorgId.setValue(applicationHome.getOrgId());
            lorgId.setIncludingNull(false);
            criterias.add(lorgId);
            CriteriaItem[] c2 = criterias.toArray(new CriteriaItem[0]);
            // The org id value is added to params here, before any user criterion, matching the
            // order of the clauses in the combined condition.
            sqlClause1 = SQLUtility.toClauseWithAnds(c2, params);
            criterias.clear();
            Arrays.fill(c2, null);
        } else {
            // Without an application home, the org filter is replaced by CriteriaItem.NEVER_TRUE.
            sqlClause1 = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, params);
        }
        //build sql clause from search criterias
        String sqlClause2;
        // Generic mode joins the user's criteria with OR instead of AND; a null flag counts as
        // false.
        if (isGeneric != null && isGeneric) {
            sqlClause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), params);
        } else {
            sqlClause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
        }

        //build the preparedStatement
        String clauses = SQLUtility.connectClausesWithAnds(new String[]{sqlClause1, sqlClause2});
        // The default order is supplier id then record key; an explicit order from the block
        // replaces it entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clauses)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_SUPP_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = params.toArray();
        // Local or remote execution follows the master's global setting.
        super.local = Master.isLocalQuery();
        //cleanup
        params.clear();
    }

    private void setupForDetail() {
        // Both keys default to CriteriaItem.NEVER_TRUE when the parent supplies no matching
        // criterion.
        CriteriaItem suppIdCriteria = CriteriaItem.NEVER_TRUE, orgIdCriteria = CriteriaItem.NEVER_TRUE;

        // A later criterion with the same field name replaces an earlier one.
        for (CriteriaItem criteria : super.getCriteriaItems()) {
            if (PROPERTY_SUPP_ID.equals(criteria.getFieldName())) {
                suppIdCriteria = criteria;
            } else if (PROPERTY_ORG_ID.equals(criteria.getFieldName())) {
                orgIdCriteria = criteria;
            }
        }
        List<Object> params = new ArrayList<Object>();
        // The suppId criterion is placed before orgId, so params receives the values in that
        // order; detail rows default to record-key order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{suppIdCriteria, orgIdCriteria}, params)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = params.toArray();
        super.local = Master.isLocalQuery();
        //cleanup
        params.clear();
    }
    private static final Log LOG = LogFactory.getLog(SupplierAddrDBT.class);
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    public SupplierAddrDBT(Block block) {
        super(block);
    }
}
