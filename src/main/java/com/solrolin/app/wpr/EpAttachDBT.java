/*
 * Builds the prepared query that loads EpAttach rows for one document. It matches attachments
 * stored directly under the recKey value, or under any MAS_REC_KEY that shares an EP_TRACE
 * ORI_REC_KEY with it. setup turns the first recKey criterion into one raw SQL condition, then
 * stores the SQL, ordering and parameters in inherited fields.
 */
package com.solrolin.app.wpr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAttachDBT extends DatabaseBufferingThread {

  private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
  private static final String REC_KEY = "recKey";
  private static final String NAME = "name";

  /** Creates a new instance of EpAttachDBT */
  public EpAttachDBT(Block block) {
    super(block);
  }

  public void setup() {
    List<Object> parameterList = new ArrayList();
    CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
    for (CriteriaItem ci : super.getCriteriaItems()) {
      if (!REC_KEY.equals(ci.getFieldName())) continue;
      masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
      // The same key fills both placeholders: the direct SRC_REC_KEY match and the inner EP_TRACE
      // MAS_REC_KEY lookup.
      masRecKeyCriteriaItem.addValue(ci.getValue());
      masRecKeyCriteriaItem.addValue(ci.getValue());      
      break;
    }
    local = false;
    // Attachments sort by name unless the caller supplies order items; without a recKey criterion
    // the NEVER_TRUE item is passed instead of the trace condition.
    preparedStatementSQL = SQLUtility.toSQLWithAnds(
      EpAttach.class, null,
      new CriteriaItem[] {masRecKeyCriteriaItem},
      parameterList)
      + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
    preparedStatementParameters = parameterList.toArray();
    parameterList.clear();
  }
}
