/*
 * Builds the query that loads the log entries of one chat. The block's criteria are searched for a
 * recKey, and its value becomes a masRecKey equality filter on EpChatLog. Rows are ordered by
 * recKey unless the block gives its own order items.
 */
package com.bririren.start;

import com.bririren.beans.EpChatLog;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpChatLogDBT extends DatabaseBufferingThread {
	
	private static final Log LOG = LogFactory.getLog(EpChatLogDBT.class);
	
	private static final String PROPERTY_REC_KEY = "recKey";
	private static final String PROPERTY_MAS_REC_KEY = "masRecKey";

	@Override
	public void setup() {
		final List<Object> feedBackParameters = new ArrayList<>();
					
		// without a chat key nothing is fetched
		CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;
		  
		// Only the first recKey criterion is used; all other criteria are ignored.
		for(CriteriaItem ci : super.getCriteriaItems()) {
			if(PROPERTY_REC_KEY.equals(ci.getFieldName())) {
				criteriaItem = new CriteriaItem(PROPERTY_MAS_REC_KEY, BigDecimal.class);
				criteriaItem.setKeyWord("=");
				criteriaItem.setValue(ci.getValue());
				break;
			}
		}

		super.local = false;
		// The single criterion is turned into SQL, and its value is added to feedBackParameters,
		// which then become the statement parameters.
		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpChatLog.class, null, new CriteriaItem[] { criteriaItem }, feedBackParameters) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = feedBackParameters.toArray();
			
		feedBackParameters.clear();
	}
	  
	public EpChatLogDBT(Block block) {
		super(block);
	}
}
