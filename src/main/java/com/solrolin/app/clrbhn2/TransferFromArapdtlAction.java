/*
 * Configures a transfer that pulls rows from the "ARAPDTL" source into a destination bean,
 * tracking the "clrCurrOpenAmt" property. Candidate rows are limited by preloaded criteria: not
 * blocked, open, positive open amount, and the same currency and account as the destination bean.
 * The anonymous selection control forwards its callbacks to private methods that enforce the
 * select rules and fill in clearing amounts. On select, a row gets its clearing currency amount
 * and a home amount derived from its rate; on deselect, both are reset to zero. The constructor
 * runs postInit after super, which names the action and installs the security control.
 */
package com.solrolin.app.clrbhn2;

import com.bririren.beans.TrnFromArapdtl;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromArapdtlAction extends DefaultTransferAction {

    public TransferFromArapdtlAction(View compoundView, Properties clientConfig) {
        // postInit is called after super returns, when instance field initializers such as bundle
        // have run, so bundle is ready by the time postInit reads it.
        super(compoundView, clientConfig, TrnFromArapdtl.class, TrnFromArapdtlDBT.class, "clrCurrOpenAmt", "ARAPDTL", "CLRBHN");
        postInit();
    }

    /**
     * Setup a set of pre-loaded criteria items
     *
     * @return a set of pre-loaded criteria items
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Five criteria are built: blockFlg = 'N', openAmt > 0, openFlg = 'Y', and currId and
        // accId each equal to the destination bean's value.
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItemX;

        criteriaItemX = new CriteriaItem(PROPERTY_BLOCK_FLG, Character.class);
        criteriaItemX.setKeyWord("=");
        criteriaItemX.setValue(NO);
        criteriaItems.add(criteriaItemX);

        criteriaItemX = new CriteriaItem(PROPERTY_OPEN_AMT, BigDecimal.class);
        criteriaItemX.setKeyWord(">");
        criteriaItemX.setValue(BigDecimal.ZERO);
        criteriaItems.add(criteriaItemX);

        criteriaItemX = new CriteriaItem(PROPERTY_OPEN_FLG, Character.class);
        criteriaItemX.setKeyWord("=");
        criteriaItemX.setValue(YES);
        criteriaItems.add(criteriaItemX);

        try {
            // The currency and account filters depend on the "destinationBean" context value; if
            // reading it or its properties throws, the error is logged and the method falls
            // through to return null.
            Object destinationBean = getContextValue("destinationBean");
            String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            criteriaItemX = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            criteriaItemX.setKeyWord("=");
            criteriaItemX.setValue(currId);
            criteriaItems.add(criteriaItemX);

            String accId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_ACC_ID);
            criteriaItemX = new CriteriaItem(PROPERTY_ACC_ID, String.class);
            criteriaItemX.setKeyWord("=");
            criteriaItemX.setValue(accId);
            criteriaItems.add(criteriaItemX);

            return criteriaItems;
        } catch (Throwable t) {
            LOG.error("error setting up", t);
        }
        // Reached only after an exception, so callers receive null rather than the three fixed
        // criteria alone.
        return null;
    }

    /**
     * Setup a list of transform supports
     *
     * @return a list of transform supports
     */
    public List<TransformSupport> setupTransformSupports() {
        // System constant marks are added first, then the PQ name marks; the list keeps this
        // insertion order.
        List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();

        transformSupports.add(SystemConstantMarks.Vouline_AccType());
        transformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        transformSupports.add(SystemConstantMarks._TaxFlg());
        transformSupports.add(SystemConstantMarks._OpenFlg());
        transformSupports.add(SystemConstantMarks._SrcFlg());
        transformSupports.add(SystemConstantMarks._SysFlg());
        transformSupports.add(SystemConstantMarks._BlockFlg());

        transformSupports.add(PQMarks.EpLoc_Name());
        transformSupports.add(PQMarks.Voutype_Name());
        transformSupports.add(PQMarks.Projmas_Name());
        transformSupports.add(PQMarks.EpDept_Name());
        transformSupports.add(PQMarks.EpEmp_Name());
        transformSupports.add(PQMarks.Acccustsupp_AccName());
        transformSupports.add(PQMarks.Accmas_ContAccName());
        transformSupports.add(PQMarks.EpOrg_Name());
        transformSupports.add(PQMarks.EpTerm_Name());
        transformSupports.add(PQMarks.Paytype_Name());
        return transformSupports;
    }

    /**
     * Setup a map of properties' names vs LOVBeans.
     *
     * @return a map of properties' names vs LOVBeans
     */
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are row bean property names; each maps the property to the lookup bean used to pick
        // its value.
        Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
        lovBeans.put("locId", LOVBeanMarks.LOC());
        lovBeans.put("accId", LOVBeanMarks.ACCCUSTSUPP());
        lovBeans.put("orgId", LOVBeanMarks.ORGSELF());
        lovBeans.put("projId", LOVBeanMarks.PROJMAS());
        lovBeans.put("deptId", LOVBeanMarks.DEPT());
        lovBeans.put("empId", LOVBeanMarks.EMP());
        lovBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        lovBeans.put("contAcc", LOVBeanMarks.ACCMASCONT());
        lovBeans.put("currId", LOVBeanMarks.CURR());
        lovBeans.put("payId", LOVBeanMarks.PAYTYPE());
        lovBeans.put("refId", LOVBeanMarks.EXPDISTMAS());
        lovBeans.put("termId", LOVBeanMarks.TERM());
        return lovBeans;
    }

    /**
     * Setup selection control
     *
     * @return selection control
     */
    public SelectionControl setupSelectionControl() {
        // The anonymous subclass forwards each select and deselect callback to a private method of
        // the enclosing action, so those checks can use the action's bundle, LOG and "Name" value.
        return new DefaultSelectionControl() {

            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] contexts) {
                return TransferFromArapdtlAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, contexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] contexts) {
                return TransferFromArapdtlAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, contexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] contexts) {
                return TransferFromArapdtlAction.this.isSelectAllowed(bean, contexts);
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] contexts) {
                return TransferFromArapdtlAction.this.isDeselectAllowed(bean, contexts);
            }

            // Nothing beyond the superclass cleanup is released here.
            public void cleanup() {
                super.cleanup();
            }
        };
    }

    private void postInit() {
        // The "Name" value set here is also used as the title of the dialogs shown by
        // isSelectAllowed.
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_ARAPDTL"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }

    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] contexts) {
        try {
            // The destination bean supplies the organization whose home rounding is applied below.
            Object destinationBean = ValueContextUtility.findValueIn(contexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            String destinationOrgId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_RATE);
            if (destinationBean == null) {
                return false;
            }

            BigDecimal currOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);

            BigDecimal assigningClrCurrOpenAmt;
            // A positive clearing amount already on the row is kept; zero or negative falls back
            // to the full currency open amount. Example: clrCurrOpenAmt 0 and currOpenAmt 150.00
            // assigns 150.00, while clrCurrOpenAmt 40.00 keeps 40.00.
            if (clrCurrOpenAmt.compareTo(BigDecimal.ZERO) > 0) {
                assigningClrCurrOpenAmt = clrCurrOpenAmt;
            } else {
                assigningClrCurrOpenAmt = currOpenAmt;
            }

            // The home amount is the currency amount times the row's rate, rounded for the
            // destination organization; for example, 150.00 at rate 7.8 gives 1170.000 before
            // rounding.
            BigDecimal assigningClrOpenAmt = Calculator.getHomeRoundedValue(
                    destinationOrgId, assigningClrCurrOpenAmt.multiply(currRate));

            // Both clearing fields are written together so the currency and home amounts stay
            // consistent; returning true accepts the update.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, assigningClrOpenAmt);

            return true;
        } catch (Throwable t) {
            LOG.error("error post updating selected bean", t);
        }
        // Any failure, such as a null amount or rate during compareTo or multiply, is logged and
        // reported as false.
        return false;
    }

    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] contexts) {
        try {
            // Zeroing clrCurrOpenAmt also means a later re-selection falls back to the full
            // currOpenAmt in postUpdateSelectedBean.
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, BigDecimal.ZERO);

            return true;
        } catch (Throwable t) {
            LOG.error("error post updating deselected bean", t);
        }
        return false;
    }

    private boolean isSelectAllowed(Object bean, ValueContext[] contexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(contexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            }
            Character blockFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal currOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT);

            // The block check runs first, so a blocked row is refused even when its amounts fit; a
            // null blockFlg does not equal YES and counts as not blocked.
            if (YES.equals(blockFlg)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_BLOCK"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            } else if (clrCurrOpenAmt.compareTo(currOpenAmt) <= 0) {
                return true;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_OVER"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return false;
        } catch (Throwable t) {
            LOG.error("error checking select allowed", t);
        }
        return false;
    }

    /**
     * Deselection is always accepted, so rows can be removed without any check.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] contexts) {
        return true;
    }

    /**
     * Only the superclass check is applied; an exception from it is logged and treated as
     * disabled.
     */
    public boolean furtherCheckEnabled(Object beanToCheckEnabled) {
        try {
            boolean pass = super.furtherCheckEnabled(beanToCheckEnabled);
            return pass;
        } catch (Throwable t) {
            LOG.error("error checking enabled", t);
        }
        return false;
    }
    private static final Log LOG = LogFactory.getLog(TransferFromArapdtlAction.class);
    /**
     * Loaded per instance through the application's bundle control; it supplies the action name
     * and both dialog messages.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("clrbhn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_CURR_OPEN_AMT = "currOpenAmt";
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_OPEN_FLG = "openFlg";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_CLR_OPEN_AMT = "clrOpenAmt";
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    /**
     * YES and NO are compared with equals, so matching depends on the character value, not on
     * object identity.
     */
    private static final Character YES = new Character('Y');
    private static final Character NO = new Character('N');
}
