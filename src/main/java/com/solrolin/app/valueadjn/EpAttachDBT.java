/*
 * Builds the query behind a buffered read of EpAttach rows for a master record. The ATTACHCROSSDOC
 * setting decides the scope. With "Y", the rows belonging to every record that shares an EP_TRACE
 * origin with the master are included. With "N", only the master's own rows are included. With any
 * other setting, or with no recKey criterion, the NEVER_TRUE criterion stays in place. The SQL and
 * the parameters collected for it are stored on the DatabaseBufferingThread superclass.
 */
package com.solrolin.app.valueadjn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAttachDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The setting is read once per setup, before the loop, so every criterion is checked
        // against the same value.
        String attachcrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");
        for (CriteriaItem criteriaItem: this.getCriteriaItems()) {
            if ((REC_KEY.equals(criteriaItem.getFieldName())) && ("Y".equals(attachcrossdocSetting)) ){
                // The inner select finds the ORI_REC_KEY values of EP_TRACE rows whose MAS_REC_KEY
                // is the given key. The outer select takes every MAS_REC_KEY with those origins,
                // and attachments whose SRC_REC_KEY matches any of them are returned.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }else if( (REC_KEY.equals(criteriaItem.getFieldName())) && ("N".equals(attachcrossdocSetting)) ){
                // Matches only attachments recorded directly against the given key.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;                
            }
        }
        super.local = false;
        // With no order items, rows are sorted by name; otherwise the caller's order items are
        // used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {NAME}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are copied into a new array before the shared list is cleared.
        super.preparedStatementParameters=feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public EpAttachDBT(Block block) {
        super(block);
    }
}
