/*
 * Loads the Ppnewline rows for one master record. setup turns the block's recKey criterion into a
 * masRecKey equality filter, then stores the SQL text and its parameters in inherited fields.
 */
package com.solrolin.app.ppnewn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ppnewline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PpnewlineDBT extends DatabaseBufferingThread {

    ////////////////////////////////////////////////////////////////////////////
    // private properties
    private static final Log LOG = LogFactory.getLog(PpnewlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    /** Creates a new instance of PpnewlineDBT */
    public PpnewlineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<Object>();
        // lines are selected by the master's recKey
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(ci.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds appends bind values to parameters. When the block has no order items, rows
        // are sorted by lineNo, then by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Ppnewline.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, parameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards leaves the stored parameters intact.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
