/*
 * Builds the supplier-side query for this buffering thread, filtering by supplier rather than
 * customer. suppId, currId and orgId come from the destination bean found in the input action
 * context. stkId comes from the block's criteria, and a location subquery restricts non-admin
 * users when DOCLOCCONT is Y. The five criteria are ANDed against the template class and ordered.
 * The SQL and its bind values go to the base class's prepared-statement fields.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EnqgrDBT extends DatabaseBufferingThread{
    
    private static final Log LOG = LogFactory.getLog(EnqgrDBT.class);
    /**
     * Default sort columns, used only when no order items are given.
     */
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    public EnqgrDBT(Block block) {
        super (block);
    }

    @Override
    public void setup() {
        try
        {
            // Looks up the bean that holds the supplier, currency and organisation values; a
            // lookup or property failure jumps to the catch block.
            Object destinationBean = ValueContextUtility.findValueIn (
                super.getValueContexts(),
                "destinationBean",
                InputAction.CONTEXT_NAME_INPUT_ACTION,
                false);
            
            ApplicationHome applicationHome = super.findApplicationHome();
            String userId = applicationHome.getUserId();
            CriteriaItem supp_id_ci = new CriteriaItem(PROPERTY_SUPP_ID, String.class);
            supp_id_ci.setKeyWord("=");
            supp_id_ci.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID));
            
            CriteriaItem curr_id_ci = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            curr_id_ci.setKeyWord("=");
            curr_id_ci.setValue  (BeanUtils.getProperty(destinationBean,PROPERTY_CURR_ID));
            
            CriteriaItem org_id_ci = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            org_id_ci.setKeyWord("=");
            org_id_ci.setValue(BeanUtils.getProperty(destinationBean,PROPERTY_ORG_ID));
            
            // 1=1 matches every row; it is the value kept when the user is an admin or location
            // control is off.
            CriteriaItem loc_id_ci = new CriteriaItem("1=1");
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // Example: non-admin user U3 with DOCLOCCONT Y gets LOC_ID restricted to U3's entries
            // in EP_USER_LOC, with U3 bound as the subquery parameter. Any setting other than Y,
            // including null, skips this.
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)){
                loc_id_ci = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                loc_id_ci.addValue(userId);
            }
            
            // NEVER_TRUE is kept unless a stkId criterion is present; the first one found becomes
            // an equality on its value.
            CriteriaItem stk_id_ci = CriteriaItem.NEVER_TRUE;
            for (CriteriaItem pcriteriaItem : super.getCriteriaItems())
            {
                if (PROPERTY_STK_ID.equals (pcriteriaItem.getFieldName()))
                {
                    stk_id_ci = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    stk_id_ci.setKeyWord("=");
                    stk_id_ci.setValue(pcriteriaItem.getValue());
                    break;
                }
            }
            // Receives the bind values emitted by toSQLWithAnds, such as userId when the location
            // subquery is in use.
            List<Object> feedBackParameters = new ArrayList<Object>();
            super.local = false;
            // If getOrderItems is empty, the ORDER BY uses docDate, docId, lineNo and lineRecKey
            // with the single flag false; otherwise it uses the caller's order items.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds (
                super.getTemplateClass(),
                null,
                new CriteriaItem[] {supp_id_ci,  curr_id_ci, stk_id_ci, org_id_ci, loc_id_ci},
                feedBackParameters)
                    + (super.getOrderItems().length == 0 ?
                        SQLUtility.toOrderBy(new String[] {PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[] {false}) :
                        SQLUtility.toOrderBy(super.getOrderItems()));
            // toArray produces an independent array, so the clear below does not affect the stored
            // parameters.
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
            
        }
        catch (Throwable throwable)
        {
            // Exceptions are only logged; a failed setup leaves the statement fields as they were
            // before this call.
            LOG.error("error setting up", throwable);
        }
    }
}
