/*
 * Builds the SQL query and its parameters that load BIN number rows, in one of two ways depending
 * on which block started the search. When the BIN block itself is searched, rows are limited to
 * the home organisation and filtered by the user's criteria. When it is loaded as a detail of a
 * bank row, only the bankId and orgId criteria are used. Both paths fall back to ordering by
 * bankId and copy the local-query flag from Master.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.BankmasBinno;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BankmasBinnoDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Block searchingBlock;
        // The searching block is taken from the master context and compared by template class to
        // choose the path.
        searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // searched on its own, or loaded as a detail of the bank master
        if (searchingBlock.getTemplateClass() == BankmasBinno.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    /**
     * The authentication clause and the criteria clause write into one shared parameter list in
     * the same order their clauses are joined, which keeps the placeholders and the values
     * aligned.
     */
    private void setupForMaster() {
        ApplicationHome applicationHome;
        Boolean genericMode;
        String authenticationClause;
        String preloadedClause;
        String completeClause;
        List<Object> feedBackParameters = new ArrayList<>();

        applicationHome = super.findApplicationHome();
        genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // With an application home, rows are limited to orgId equal to the home organisation, and
        // rows whose orgId is null are left out.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems;
            CriteriaItem criteriaItem;
            CriteriaItem[]  criteriaItemsArray;
            criteriaItems = new ArrayList<>();

            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            
            criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            authenticationClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            
            criteriaItems.clear();
            // The temporary list and array are emptied once the clause has been built.
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home, the NEVER_TRUE criterion takes the place of the
            // organisation filter.
            authenticationClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }
        // In generic mode the user's criteria are joined with OR, so a row matching any one of
        // them qualifies; otherwise every criterion must match.
        if (genericMode != null && genericMode == true) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // The organisation restriction is ANDed with the criteria clause, so OR mode widens
        // matches only within the home organisation.
        completeClause = SQLUtility.connectClausesWithAnds(new String[]{authenticationClause, preloadedClause});
        // With no order items, the results are sorted by bankId.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, completeClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_BANK_ID}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing the list afterwards leaves the parameters already
        // handed over intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    /**
     * Only the bankId and orgId criteria passed from the parent are used, and any other criteria
     * are ignored. Example: criteria [orgId=O1, bankId=B1, binNo=X] give a query on bankId=B1 and
     * orgId=O1.
     */
    private void setupForDetail() {
        CriteriaItem bankIdCriteriaItem;
        CriteriaItem orgIdCriteriaItem;
        bankIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // If a field appears more than once, the last matching item wins; a field that never
        // appears stays NEVER_TRUE instead of being dropped.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_BANK_ID.equals(criteriaItem.getFieldName())) {
                bankIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<>();
        // The array order, bankId then orgId, sets the order of the parameters collected into
        // feedBackParameters.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{
                    bankIdCriteriaItem,
                    orgIdCriteriaItem,}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_BANK_ID}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(BankmasBinnoDBT.class);
    private static final String PROPERTY_BANK_ID = "bankId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    public BankmasBinnoDBT(Block block) {
        super(block);
    }
}
