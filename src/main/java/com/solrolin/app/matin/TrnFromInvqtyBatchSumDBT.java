/*
 * Builds the SQL and parameters a buffering thread uses to load inventory quantity rows with at
 * least one batch or serial id, matching the stock line being transferred into. setup reads the
 * ApplicationHome and the destination beans from the transfer action context. It asks
 * getMandatoryCriteriaItems for conditions on stock id, the five attributes, store, organisation,
 * open quantity and batch ids, then joins them with the block's own criteria. The SQL text and
 * parameters are stored in inherited fields. If the context is incomplete, or the criteria cannot
 * be built, setup returns before those fields are assigned.
 */
package com.solrolin.app.matin;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromInvqtyBatchSumDBT extends DatabaseBufferingThread {

	private static final Log LOG = LogFactory.getLog(TrnFromInvqtyBatchSumDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_IN_DATE = "inDate";
    private static final String PROPERTY_BATCH_ID1 = "batchId1";
    private static final String PROPERTY_BATCH_ID2 = "batchId2";
    private static final String PROPERTY_BATCH_ID3 = "batchId3";
    private static final String PROPERTY_BATCH_ID4 = "batchId4";
    private static final String PROPERTY_SRN_ID = "srnId";
    /**
     * Marks an attribute as not set, both in the destination line value and in the NVL defaults of
     * the generated SQL.
     */
    private static final String ASTERISK = "*";
    
	/**Create an instance of TrnFromInvqtyBatchSumDBT based on information extracted from the parent <code>Block</code>.
	 * @param parent the parent <code>Block</code>
	 */
	public TrnFromInvqtyBatchSumDBT(Block parent) {
		super(parent);
	}
    
	/**Prepares the SQL statement and parameters for data query.
	 */
	public void setup() {
		// Both lookups read the transfer action's context. Without an ApplicationHome or a
		// destination bean there is nothing to match against, so no query is prepared.
		ApplicationHome applicationHome = super.findApplicationHome();
		Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
		Object destinationLineBean = super.findValueIn("destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
		if (applicationHome == null || destinationBean == null) {
			return;
		}
		List<Object> preparedStatementParametersList = new ArrayList<Object>();
		// A null result means reading the destination line failed and was already logged.
		List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationLineBean);
		// When the mandatory criteria cannot be built, setup returns before any SQL or
		// parameters are assigned.
		if (mandatoryCriteriaItems == null) {
			return;
		}
		String mandatoryClause;
		// An empty list means the query is limited by the preloaded criteria alone.
		// connectClausesWithAnds receives null for that part.
		if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
			mandatoryClause = null;
		} else {
			// Each toClauseWithAnds call appends its values to the shared parameter list. The
			// mandatory clause is built first and listed first in connectClausesWithAnds, so its
			// placeholders come before the preloaded ones, and both orders must stay in step.
			mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), preparedStatementParametersList);
			mandatoryCriteriaItems.clear();
		}
		String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParametersList);
		String sqlClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
		
		super.local = false;
		// If the block has no order items, rows sort ascending by BATCH_ID1 to BATCH_ID4 and then
		// SRN_ID. Otherwise the block's own ordering replaces this default completely.
		super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, sqlClause) + (super.getOrderItems().length == 0?SQLUtility.toOrderBy(new String[] {
            PROPERTY_BATCH_ID1,
            PROPERTY_BATCH_ID2,
            PROPERTY_BATCH_ID3,
            PROPERTY_BATCH_ID4,
            PROPERTY_SRN_ID
        }, new boolean[] {true, true, true, true, true}):SQLUtility.toOrderBy(super.getOrderItems()));
		// The parameters are copied into a new array before the working list is cleared, so the
		// stored parameters are unaffected.
		super.preparedStatementParameters = preparedStatementParametersList.toArray();
        preparedStatementParametersList.clear();
	}
	/**List mandatory criteria items.
	 * @param applicationHome the <code>ApplicationHome</code> property value
	 * @param destinationLineBean the destinationLineBean property value
	 * @return mandatory criteria items
	 */
	private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationLineBean) {
		// Every value comes from destinationLineBean, read through BeanUtils as a String. A null
		// line bean or a missing property throws, and the catch turns that into a null result.
		try {
			List<CriteriaItem> ret = new ArrayList<CriteriaItem>();
			String orgId = applicationHome.getOrgId();
			String stkId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STK_ID);
			String stkattr1 = BeanUtils.getProperty(destinationLineBean, PROPERTY_STKATTR1);
			String stkattr2 = BeanUtils.getProperty(destinationLineBean, PROPERTY_STKATTR2);
			String stkattr3 = BeanUtils.getProperty(destinationLineBean, PROPERTY_STKATTR3);
			String stkattr4 = BeanUtils.getProperty(destinationLineBean, PROPERTY_STKATTR4);
			String stkattr5 = BeanUtils.getProperty(destinationLineBean, PROPERTY_STKATTR5);
            {
                CriteriaItem criteriaItem = new CriteriaItem("STK_ID = ? ");
                criteriaItem.addValue(stkId);
                ret.add(criteriaItem);
            }
            // A null, blank or "*" attribute matches rows whose column is NULL or '*', because NVL
            // maps NULL to '*'. Any other value must match exactly. For example, stkattr1 "RED"
            // adds "STKATTR1 = ?" with the value "RED". The same rule repeats for attributes 2 to
            // 5.
            if (stkattr1 == null || stkattr1.trim().length() == 0 || ASTERISK.equals(stkattr1)) {
                CriteriaItem criteriaItem = new CriteriaItem("NVL(STKATTR1, '*') = '*'");
                ret.add(criteriaItem);
            } else {
                CriteriaItem criteriaItem = new CriteriaItem("STKATTR1 = ? ");
                criteriaItem.addValue(stkattr1);
                ret.add(criteriaItem);
            }
            if (stkattr2 == null || stkattr2.trim().length() == 0 || ASTERISK.equals(stkattr2)) {
                CriteriaItem criteriaItem = new CriteriaItem("NVL(STKATTR2, '*') = '*'");
                ret.add(criteriaItem);
            } else {
                CriteriaItem criteriaItem = new CriteriaItem("STKATTR2 = ? ");
                criteriaItem.addValue(stkattr2);
                ret.add(criteriaItem);
            }
            if (stkattr3 == null || stkattr3.trim().length() == 0 || ASTERISK.equals(stkattr3)) {
                CriteriaItem criteriaItem = new CriteriaItem("NVL(STKATTR3, '*') = '*'");
                ret.add(criteriaItem);
            } else {
                CriteriaItem criteriaItem = new CriteriaItem("STKATTR3 = ? ");
                criteriaItem.addValue(stkattr3);
                ret.add(criteriaItem);
            }
            if (stkattr4 == null || stkattr4.trim().length() == 0 || ASTERISK.equals(stkattr4)) {
                CriteriaItem criteriaItem = new CriteriaItem("NVL(STKATTR4, '*') = '*'");
                ret.add(criteriaItem);
            } else {
                CriteriaItem criteriaItem = new CriteriaItem("STKATTR4 = ? ");
                criteriaItem.addValue(stkattr4);
                ret.add(criteriaItem);
            }
            if (stkattr5 == null || stkattr5.trim().length() == 0 || ASTERISK.equals(stkattr5)) {
                CriteriaItem criteriaItem = new CriteriaItem("NVL(STKATTR5, '*') = '*'");
                ret.add(criteriaItem);
            } else {
                CriteriaItem criteriaItem = new CriteriaItem("STKATTR5 = ? ");
                criteriaItem.addValue(stkattr5);
                ret.add(criteriaItem);
            }
			String storeId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STORE_ID);
            {
                // Unlike the attributes, the store and organisation are always bound as given. A
                // null value becomes a "= ?" comparison with a null parameter.
                CriteriaItem criteriaItem = new CriteriaItem("STORE_ID = ? ");
                criteriaItem.addValue(storeId);
                ret.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ? ");
                criteriaItem.addValue(orgId);
                ret.add(criteriaItem);
            }
            {
                // Restricts the list to rows with open quantity above zero, which drops rows whose
                // open quantity is zero or negative.
                CriteriaItem criteriaItem = new CriteriaItem("OPEN_QTY > ? ");
                criteriaItem.addValue(BigDecimal.ZERO);
                ret.add(criteriaItem);
            }
            {
                // Keeps only rows where at least one batch id or the serial id is set to something
                // other than NULL or '*'.
                CriteriaItem criteriaItem = new CriteriaItem("(NVL(BATCH_ID1, '*') != '*' OR NVL(BATCH_ID2, '*') != '*' OR NVL(BATCH_ID3, '*') != '*' OR NVL(BATCH_ID4, '*') != '*' OR NVL(SRN_ID, '*') != '*')");
                ret.add(criteriaItem);
            }
			return ret;
		} catch (Throwable t) {
			LOG.error("error getting mandatory criteria items", t);
			return null;
		}
	}
}
