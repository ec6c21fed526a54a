/*
 * Builds the prepared query that loads Wprref rows for one master record. The first recKey
 * criterion becomes an equality test on masRecKey, typed BigInteger, and rows sort by lineNo then
 * recKey unless the caller gives order items.
 */
package com.solrolin.app.wpr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wprref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WprrefDBT extends DatabaseBufferingThread {

  private static final Log LOG = LogFactory.getLog(WprrefDBT.class);
  private static final String REC_KEY = "recKey";
  private static final String MAS_REC_KEY = "masRecKey";
  private static final String LINE_NO = "lineNo";
    
  /** Creates a new instance of WprrefDBT */
  public WprrefDBT(Block block) {
    super(block);
  }
  
  /**
   * Set up prepared statement SQL & fields
   */
  public void setup() {
    List<Object> parameterList = new ArrayList();
    // Kept when no recKey criterion is given, so the query then carries NEVER_TRUE in place of the
    // masRecKey test.
    CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
    for (CriteriaItem ci : super.getCriteriaItems()) {
      if (!REC_KEY.equals(ci.getFieldName())) continue;
      masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);      
      masRecKeyCriteriaItem.setKeyWord("=");      
      masRecKeyCriteriaItem.setValue(ci.getValue());
      break;
    }
    local = false;
    preparedStatementSQL = SQLUtility.toSQLWithAnds(
      Wprref.class, null,
      new CriteriaItem[] {masRecKeyCriteriaItem},
      parameterList) 
      + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
    // toSQLWithAnds appended the masRecKey value to parameterList; the array taken here keeps it
    // after the clear.
    preparedStatementParameters = parameterList.toArray();
    parameterList.clear();
  }
}
