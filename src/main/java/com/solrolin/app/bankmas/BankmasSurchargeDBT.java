/*
 * Builds the prepared SQL and parameters used to load BankmasSurcharge rows, either as a master
 * search or as details of a parent bank. setup checks whether the searching block's template class
 * is BankmasSurcharge to choose the path. The master path ANDs an organisation filter with the
 * user's criteria. The detail path keeps only the bankId and orgId criteria. Each path writes the
 * inherited preparedStatementSQL, preparedStatementParameters and local fields.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.BankmasSurcharge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BankmasSurchargeDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(BankmasSurchargeDBT.class);
    private static final String PROPERTY_BANK_ID = "bankId";
    private static final String PROPERTY_ORG_ID = "orgId";

    public BankmasSurchargeDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // Searching surcharges directly takes the master path; any other template class means
        // surcharges are being loaded under another block.
        if (searchingBlock.getTemplateClass() == BankmasSurcharge.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List parameters = new ArrayList();
        final String mandatoryClause;
        // The org id from the application home becomes the mandatory filter; with no home,
        // NEVER_TRUE stands in its place.
        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            // Both the list and the array are emptied once the clause string and parameter exist.
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        final String preloadedClause;
        // In generic mode the user's criteria are ORed together, while plain mode ANDs them;
        // either way they are ANDed with the org clause next.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // The shared parameters list holds the org value before the criteria values, in the same
        // order as these two clauses appear.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // The default sort is bankId whenever the caller supplies no order items.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_BANK_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem bankIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Scans the criteria passed down with the block; a later item for the same field replaces
        // an earlier one, and a field not present leaves NEVER_TRUE in the query.
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (PROPERTY_BANK_ID.equals(ci.getFieldName())) {
                bankIdCriteriaItem = ci;
            }
            else if(PROPERTY_ORG_ID.equals(ci.getFieldName())){
                orgIdCriteriaItem = ci;
            }
        }
        final List feedBackParameters = new ArrayList();
        // Unlike the master path, only the two picked items go into the WHERE clause; the default
        // sort here is bankId alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{bankIdCriteriaItem,orgIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_BANK_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

}
