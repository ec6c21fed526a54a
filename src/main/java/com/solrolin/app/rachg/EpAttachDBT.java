/*
 * Builds the prepared query that loads EpAttach rows for a document, choosing between that
 * document's own attachments and those of every document linked to it through EP_TRACE. The
 * ATTACHCROSSDOC setting, read once per setup call, decides which. Results are ordered by the
 * requested order items, or by name when none are given.
 */
package com.solrolin.app.rachg;

import com.bririren.framework.ApplicationHome;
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

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();        
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only "Y" and "N" turn a recKey criterion into a condition; any other value, null
        // included, leaves NEVER_TRUE even when a key is supplied.
        String attachcrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");   
        CriteriaItem[] criteriaItems = super.getCriteriaItems();
        for (CriteriaItem criteriaItem : criteriaItems) {
            if (REC_KEY.equals(criteriaItem.getFieldName()) && "Y".equals(attachcrossdocSetting)) {
                // The inner subquery finds the ORI_REC_KEY values of trace rows whose MAS_REC_KEY
                // is the given key, and the outer one collects every MAS_REC_KEY sharing those
                // origins. If documents 10 and 11 both trace to origin 5, a key of 10 matches
                // attachments of both 10 and 11.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?))");                
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            } else if(REC_KEY.equals(criteriaItem.getFieldName()) && "N".equals(attachcrossdocSetting))  {
                // Direct match: only attachments whose SRC_REC_KEY equals the given key.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");                
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;

        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                EpAttach.class, 
                (String[]) null, 
                new CriteriaItem[]{masRecKeyCriteriaItem},                
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{NAME}) : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // The new array from toArray is not affected by the clear that follows.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public EpAttachDBT(final Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";
}
