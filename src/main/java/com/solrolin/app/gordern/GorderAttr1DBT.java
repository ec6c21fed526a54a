/*
 * Prepares the query that loads the GorderAttr1 rows of one master record for the buffering thread
 * it extends. setup maps the block's "recKey" criterion onto a masRecKey equality filter, appends
 * an ordering, and stores the SQL and its parameters in the inherited statement fields.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.GorderAttr1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GorderAttr1DBT extends DatabaseBufferingThread {
	
	private static final Log LOG = LogFactory.getLog(GorderAttr1DBT.class);
	private static final String REC_KEY = "recKey";
	private static final String MAS_REC_KEY = "masRecKey";
	private static final String LINE_NO = "lineNo";
	
	public GorderAttr1DBT(Block block){
		super(block);
	}

	@Override
	public void setup() {
		List<Object> parameterList = new ArrayList<Object>();
		
		// Stays CriteriaItem.NEVER_TRUE when no "recKey" criterion exists, and the query is still
		// built with it.
		CriteriaItem innerCriteriaItem = CriteriaItem.NEVER_TRUE;
		for(CriteriaItem criteriaItem: super.getCriteriaItems()){
			if(REC_KEY.equals(criteriaItem.getFieldName())){
				innerCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
				innerCriteriaItem.setKeyWord("=");
				innerCriteriaItem.setValue(criteriaItem.getValue());
				// A null or negative key returns before local or the statement fields are set,
				// leaving their earlier values. A non-BigDecimal key fails this cast.
				if(criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0){
		            return;
		        }
				break;
			}
		}
		
		super.local = false;
           String sql = SQLUtility.toSQLWithAnds(GorderAttr1.class, null, new CriteriaItem[]{innerCriteriaItem}, parameterList);

            // Block order items win; otherwise rows sort by lineNo, then recKey.
            sql += ((super.getOrderItems().length == 0)
                    ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                    : SQLUtility.toOrderBy(super.getOrderItems()));

            super.preparedStatementSQL = sql;
            super.preparedStatementParameters = parameterList.toArray();
            
            // The array from toArray is a separate copy, so clearing the list does not empty the
            // stored parameters.
            parameterList.clear();
	}

}
