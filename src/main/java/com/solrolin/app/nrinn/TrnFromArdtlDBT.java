/*
 * Builds the prepared statement text and bind values that a database buffering thread uses during
 * a transfer action. setup pulls the application home and the destination bean from the transfer
 * action context, gets account-driven filters from getMandatoryCriteriaItems, and joins them with
 * AND to any criteria items already on the thread. One list collects the bind values of both
 * groups in clause order; the finished SQL, with an order-by, and the parameter array are stored
 * in inherited fields.
 */
package com.solrolin.app.nrinn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromArdtlDBT extends DatabaseBufferingThread {

    private final static Log LOG = LogFactory.getLog(TrnFromArdtlDBT.class);
    /**
     * Names of destination bean properties; fyear, fperiod and docDate are also the fallback sort
     * columns.
     */
    private final static String PROPERTY_FYEAR = "fyear";
    private final static String PROPERTY_FPERIOD = "fperiod";
    private final static String DOC_DATE = "docDate";
    private final static String PROPERTY_CURR_ID = "currId";
    private final static String PROPERTY_CR_ACC_TYPE = "crAccType";
    private final static String PROPERTY_TYPE = "type";
    private final static String PROPERTY_CR_ACC_ID = "crAccId";
    private final static String PROPERTY_DR_ACC_ID = "drAccId";
    private final static String PROPERTY_CR_GL_ACC_ID = "crGlAccId";
    private final static String PROPERTY_VOU_TYPE = "vouType";
    private final static String PROPERTY_MULTI_CURR_CLR_FLG = "multiCurrClrFlg";
    private final static Character YES = new Character('Y');
    private final static Character CHARACTER_C = new Character('C');
    private final static Character CHARACTER_S = new Character('S');
    private final static String STRING_E = "E";
    private final static String STRING_F = "F";

    public TrnFromArdtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome;
        Object destinationBean;
        // Nothing is prepared unless both the application home and the destination bean are found.
        if (((applicationHome = super.findApplicationHome()) != null) && ((destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false)) != null)) {
            List<Object> feedBackParameters = new ArrayList<Object>();
            List<CriteriaItem> list = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
            // Without the mandatory criteria, no SQL is prepared.
            if (list == null) {
                return;
            }
            String mandatoryClause = null;
            if (list != null && !list.isEmpty()) {
                // The mandatory values go into feedBackParameters before the extended ones, the
                // same order in which their placeholders appear once the clauses are joined.
                mandatoryClause = SQLUtility.toClauseWithAnds(list.toArray(new CriteriaItem[0]), feedBackParameters);
                list.clear();
            }
            String extendedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, extendedClause});
            super.local = false;
            // An empty order-item array falls back to fyear, fperiod, docDate, each with the flag
            // true; otherwise only the thread's own order items are used.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_FYEAR, PROPERTY_FPERIOD, DOC_DATE}, new boolean[]{true, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // The stored array is a separate copy, so clearing the list here leaves it intact.
            feedBackParameters.clear();
        }
    }

    /**
     * Returns ORG_ID and ACC_TYPE filters, then CURR_ID, CONT_ACC and ACC_ID filters as the bean
     * allows or the 1=2 guard, then OPEN_FLG. Example: crAccType S, type E, flag Y and an empty
     * crAccId give four items bound to orgId, 'S' and drAccId, the last being OPEN_FLG.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            final String orgId = applicationHome.getOrgId();
            final String locId = applicationHome.getLocId();
            // A null crAccType becomes the text null and so the character 'n', which is neither C
            // nor S; an empty value makes charAt(0) throw, ending in a null return.
            final Character crAccType = (BeanUtils.getProperty(destinationBean, PROPERTY_CR_ACC_TYPE) + "").charAt(0);
            final String type = BeanUtils.getProperty(destinationBean, PROPERTY_TYPE) + "";
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            CriteriaItem accTypeCriteriaItem = new CriteriaItem("ACC_TYPE = ? ");
            accTypeCriteriaItem.addValue(crAccType);
            criteriaItems.add(accTypeCriteriaItem);
            // Read after the first two items are built; a failure here still discards the whole
            // list, since the catch returns null.
            final Character multiCurrClrFlg = (BeanUtils.getProperty(destinationBean, PROPERTY_MULTI_CURR_CLR_FLG) + "").charAt(0);
            // Any first character but Y, including 'n' for a null flag, limits rows to the bean's
            // currId.
            if (!YES.equals(multiCurrClrFlg)) {
                String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
                currIdCriteriaItem.addValue(currId);
                criteriaItems.add(currIdCriteriaItem);
            }
            if (CHARACTER_C.equals(crAccType) || CHARACTER_S.equals(crAccType)) {
                // E binds drAccId to a not-equal CONT_ACC test, F binds crGlAccId to an equal
                // test, and any other type leaves CONT_ACC unfiltered.
                if (STRING_E.equals(type)) {
                    String drAccId = BeanUtils.getProperty(destinationBean, PROPERTY_DR_ACC_ID);
                    CriteriaItem conAccIdCriteriaItem = new CriteriaItem("CONT_ACC != ? ");
                    conAccIdCriteriaItem.addValue(drAccId);
                    criteriaItems.add(conAccIdCriteriaItem);
                } else if (STRING_F.equals(type)) {
                    String crGlAccId = BeanUtils.getProperty(destinationBean, PROPERTY_CR_GL_ACC_ID);
                    CriteriaItem conAccIdCriteriaItem = new CriteriaItem("CONT_ACC = ? ");
                    conAccIdCriteriaItem.addValue(crGlAccId);
                    criteriaItems.add(conAccIdCriteriaItem);
                }
                if (CHARACTER_C.equals(crAccType)) {
                    String crAccId = BeanUtils.getProperty(destinationBean, PROPERTY_CR_ACC_ID);
                    // A null or empty crAccId adds no ACC_ID filter, widening the result to all
                    // accounts of the given type.
                    if ((crAccId != null) && (crAccId.length() != 0)) {
                        CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                        accIdCriteriaItem.addValue(crAccId);
                        criteriaItems.add(accIdCriteriaItem);
                    }
                } else {
                    String crAccId = BeanUtils.getProperty(destinationBean, PROPERTY_CR_ACC_ID);
                    if ((crAccId != null) && (crAccId.length() != 0)) {
                        CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                        accIdCriteriaItem.addValue(crAccId);
                        criteriaItems.add(accIdCriteriaItem);
                    }
                }
            } else {
                // other account types match no rows
                CriteriaItem returnCriteriaItem = new CriteriaItem("1=2");
                criteriaItems.add(returnCriteriaItem);
            }
            // Appended whatever the account type, with no bind value of its own.
            CriteriaItem addCriteriaItem = new CriteriaItem("OPEN_FLG = 'Y'");
            criteriaItems.add(addCriteriaItem);
            return criteriaItems;
        } catch (Throwable t) {
            // Failures from any bean property read or the application home are logged here, and
            // setup treats the null result as a signal to prepare nothing.
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
}
