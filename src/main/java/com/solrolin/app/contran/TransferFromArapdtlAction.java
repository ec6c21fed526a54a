/*
 * Drives the transfer of ARAPDTL lines into a CONTRAN document on top of DefaultTransferAction,
 * with TrnFromArapdtl as the row class, TrnFromArapdtlDBT as the query thread and clrCurrOpenAmt
 * as the key property. The setup methods give the framework its preset search criteria, display
 * transforms and lookup lists. The selection control routes each select and deselect back to the
 * private checks in this class. A row can be picked only with a destination bean, no block flag
 * and a clearing amount within its open amount. Picking fills the clearing amounts and unpicking
 * zeroes them.
 */
package com.solrolin.app.contran;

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

    /**
     * These criteria are offered before any query runs. BLOCK_FLG starts fixed at 'N', while
     * docId, itemRef, payRef and remark carry only the LIKE keyword and wait for the user's value;
     * the keyword keeps its spaces so it can sit between column and value.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        CriteriaItem blockFlgCriteriaItem = new CriteriaItem("BLOCK_FLG", Character.class);
        blockFlgCriteriaItem.setKeyWord("=");
        blockFlgCriteriaItem.setValue(new Character('N'));
        preloadedCriteriaItems.add(blockFlgCriteriaItem);

        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
        itemRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(itemRefCriteriaItem);

        CriteriaItem payRefCriteriaItem = new CriteriaItem("payRef", String.class);
        payRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(payRefCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        return preloadedCriteriaItems;
    }

    /**
     * Flag columns get SystemConstantMarks transforms and id columns get PQMarks name lookups, so
     * result rows show descriptions instead of raw codes.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Vouline_AccType());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(SystemConstantMarks._StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._OpenFlg());
        customizeTransformSupports.add(SystemConstantMarks._SrcFlg());
        customizeTransformSupports.add(SystemConstantMarks._SysFlg());
        customizeTransformSupports.add(SystemConstantMarks._BlockFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Voutype_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Acccustsupp_AccName());
        customizeTransformSupports.add(PQMarks.Accmas_ContAccName());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Paytype_Name());
        
        return customizeTransformSupports;
    }

    /**
     * Maps each field name to the lookup list offered for it; a field absent from this map gets no
     * lookup from here.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> map = new HashMap<String, LOVBean>();
        map.put("locId", LOVBeanMarks.LOC());
        map.put("projId", LOVBeanMarks.PROJMAS());
        map.put("deptId", LOVBeanMarks.DEPT());
        map.put("empId", LOVBeanMarks.EMP());
        map.put("vouType", LOVBeanMarks.VOUTYPE());
        map.put("contAcc", LOVBeanMarks.ACCMASCONT());
        map.put("currId", LOVBeanMarks.CURR());
        map.put("accId", LOVBeanMarks.ACCCUSTSUPP());
        map.put("orgId", LOVBeanMarks.ORGSELF());
        map.put("termId", LOVBeanMarks.TERM());
        map.put("payId", LOVBeanMarks.PAYTYPE());
        map.put("refId", LOVBeanMarks.EXPDISTMAS());
        return map;
    }

    public SelectionControl setupSelectionControl() {
        // The anonymous control only forwards the four hooks to this action's private methods, so
        // changes to selection rules belong in those methods, not here.
        return new DefaultSelectionControl() {

            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromArapdtlAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromArapdtlAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromArapdtlAction.this.isSelectAllowed(bean, valueContexts);
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromArapdtlAction.this.isDeselectAllowed(bean, valueContexts);
            }

            public void cleanup() {
                super.cleanup();
            }
        };
    }

    /**
     * Any exception from the inherited check is logged and counts as not enabled, so a failure
     * never leaves the action enabled.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            boolean passed = super.furtherCheckEnabled(bean);
            return passed;
        } catch (Throwable t) {
            LOG.error("error checking enabled", t);
            return false;
        }
    }

    /**
     * Always true, so automatic querying is permitted for this transfer.
     */
    protected boolean allowAutoQuery() {
        return true;
    }

    /**
     * Called from the constructor after super has returned and field initialisers have run, so
     * bundle is already set. It names the action from the contran bundle and installs a default
     * security control for the transfer.
     */
    private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_ARAPDTL"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Fills a row's clearing amounts once it is selected, in both the row currency and home terms.
     * Any exception, such as a missing amount or rate, is logged and reported as false.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            String destinationOrgId = (String)PropertyUtils.getProperty(destinationBean, PROPERTY_ORG_ID);

            if (destinationBean == null) {
                return false;
            }

            BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_RATE);
            BigDecimal clrCurrOpenAmt =  (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);

            BigDecimal assigningClrCurrOpenAmt;
            // A positive clearing amount already on the row is kept, while zero or negative falls
            // back to the absolute open amount. Example: currOpenAmt -150.00 with clrCurrOpenAmt 0
            // and currRate 7.8 gives clrCurrOpenAmt 150.00. clrOpenAmt is then 1170.000 before the
            // destination organisation's home rounding.
            if(clrCurrOpenAmt.compareTo(BigDecimal.ZERO)>0){
                assigningClrCurrOpenAmt = clrCurrOpenAmt;
            }else {
                assigningClrCurrOpenAmt = currOpenAmt;
            }
            
            BigDecimal assigningClrOpenAmt = Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(currRate));

            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, assigningClrOpenAmt);

            return true;
        } catch (Throwable t) {
            LOG.error("error post updating selected bean", t);
        }

        return false;
    }

    /**
     * Undoing a selection zeroes both clearing amounts, so selecting the row again recomputes them
     * from the full open amount.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, BigDecimal.ZERO);
            return true;
        } catch (Throwable t) {
            LOG.error("error post updating deselected bean", t);
        }

        return false;
    }

    /**
     * Gate checked before a row is selected. With no destination bean, the row is refused without
     * a message. A blocked row, or one whose clrCurrOpenAmt exceeds the absolute currOpenAmt, is
     * refused with an information dialog titled with the action name. Example: currOpenAmt -200
     * with clrCurrOpenAmt 250 is refused as over, while 200 or 0 is allowed. Exceptions are logged
     * and refuse the row.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            }

            Character blockFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT)).abs();

            // YES.equals tolerates a null blockFlg, which counts as not blocked.
            if (YES.equals(blockFlg)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_BLOCK"), (String)getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            } else if (clrCurrOpenAmt.compareTo(currOpenAmt) <= 0) {
                return true;
            } else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_OVER"), (String)getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (Throwable t) {
            LOG.error("error checking select allowed", t);
        }

        return false;
    }

    /**
     * Deselection is never vetoed.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }
    private static final Log LOG = LogFactory.getLog(TransferFromArapdtlAction.class);
    /**
     * The contran bundle supplies the action name and both refusal messages shown in
     * isSelectAllowed.
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("contran", BundleControl.getAppBundleControl());
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_CURR_OPEN_AMT = "currOpenAmt";
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_CLR_OPEN_AMT = "clrOpenAmt";
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    private static final Character YES = new Character('Y');

    /**
     * Passes the row class, the query-thread class, the clearing property and the codes "ARAPDTL"
     * and "CONTRAN" to the base class, then postInit names the action and sets its security.
     */
    public TransferFromArapdtlAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromArapdtl.class, TrnFromArapdtlDBT.class, "clrCurrOpenAmt", "ARAPDTL", "CONTRAN");
        postInit();
    }
}
