/*
 * Builds the prepared SQL statement and its parameters for reading RFID cart rows. setup() needs
 * both the application home and a destination bean from the transfer-action context, and returns
 * without setting any SQL if either is missing. It joins the mandatory criteria and the user's
 * criteria with AND. If no order items are given, it orders by stkId.
 */
package com.solrolin.app.invoutpn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromRfidCartDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // The destination bean is looked up by the name "destinationBean" in the transfer-action
        // context.
        Object destinationBlock = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBlock == null) {
            return;
        }
        
        List<Object> parametersBuffer;
        String clause;
          
        // One buffer collects the parameters for both clauses, so mandatory parameters come first.
        // This matches the mandatory clause being placed first in connectClausesWithAnds.
        parametersBuffer = new ArrayList<Object>();
        final List<CriteriaItem> criteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBlock); 
        String mandatoryClause;
        // If the helper returns null (after an error) or an empty list, the mandatory clause is
        // left as null.
        if (criteriaItems == null || criteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[0]), parametersBuffer);
            criteriaItems.clear();
        }

        clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parametersBuffer);
        clause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, clause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) 
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {STK_ID}, new boolean[] {true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray() copies the buffer, so clearing it on the next line leaves the statement
        // parameters intact.
        super.preparedStatementParameters = parametersBuffer.toArray();
        parametersBuffer.clear();
    }

    /**
     * Builds a new, empty list and returns it. If any Throwable is raised, it is logged and null
     * is returned, which setup() handles the same way as an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBlock) {
        try {
                List<CriteriaItem> ret = new ArrayList();
                applicationHome.getUserId();
                return ret;
        } catch (Throwable t) {
                LOG.error("error getting mandatory criteria items", t);
        }
        return null;
    }
    
    private static final Log LOG = LogFactory.getLog(TrnFromRfidCartDBT.class);
    /**
     * Used as the single fallback order column when getOrderItems() is empty.
     */
    private static final String STK_ID = "stkId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    /**
     * The block is passed to DatabaseBufferingThread and not used again here.
     */
    public TrnFromRfidCartDBT(Block block){
        super(block);
    }

}
