/*
 * Sets up a transfer action that finds open general-ledger detail lines matching the current
 * destination line and clears their open amounts against it. The search is fixed to unblocked,
 * open lines with a nonzero open amount and the destination's currency, account and account type,
 * plus free-text LIKE filters. Criteria, selection control and calculators all read the
 * "destinationLineBean" context value. Each of these setups catches any failure, logs it and
 * returns null. The calculators pick a debit-minus-credit or credit-minus-debit direction from the
 * destination line's net sign.
 */
package com.solrolin.app.jvn;

import com.bririren.beans.TrnFromGldtl;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Accmas;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.AccountingSignRendererDelegate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Package-private; the base action gets the row bean class, the clearing property "clrCurrOpenAmt"
 * and the "GLDTL" and "JVN" codes, and this class supplies the per-screen setup hooks.
 */
class TransferFromOpenAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Only lines whose block flag is 'N' are offered.
        CriteriaItem blockFlgCriteriaItem = new CriteriaItem(PROPERTY_BLOCK_FLG, Character.class);
        blockFlgCriteriaItem.setKeyWord("=");
        blockFlgCriteriaItem.setValue(NO);
        preloadedCriteriaItems.add(blockFlgCriteriaItem);
        // Lines already fully cleared (open amount exactly zero) are excluded through the "<>"
        // operator.
        CriteriaItem openAmtCriteriaItem = new CriteriaItem(PROPERTY_OPEN_AMT, BigDecimal.class);
        openAmtCriteriaItem.setKeyWord("<>");
        openAmtCriteriaItem.setValue(ZERO);
        preloadedCriteriaItems.add(openAmtCriteriaItem);
        CriteriaItem openFlgCriteriaItem = new CriteriaItem(PROPERTY_OPEN_FLG, Character.class);
        openFlgCriteriaItem.setKeyWord("=");
        openFlgCriteriaItem.setValue(YES);
        preloadedCriteriaItems.add(openFlgCriteriaItem);
        // These LIKE items get no value here, unlike the flag and amount items above.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
        itemRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(itemRefCriteriaItem);
        CriteriaItem payRefCriteriaItem = new CriteriaItem("payRef", String.class);
        payRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(payRefCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        try {
            // Every later item depends on this context bean; a missing bean makes the property
            // reads throw, which falls through to the catch below.
            Object destinationLineBean = this.getContextValue("destinationLineBean");
            Character accType = (Character) PropertyUtils.getProperty(destinationLineBean, PROPERTY_ACC_TYPE);
            String currId = (String) PropertyUtils.getProperty(destinationLineBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            currIdCriteriaItem.setKeyWord("=");
            currIdCriteriaItem.setValue(currId);
            preloadedCriteriaItems.add(currIdCriteriaItem);
            // BeanUtils returns the account id as a string whatever its stored type, whereas the
            // currency and account type above are read with their own types through PropertyUtils.
            String accId = BeanUtils.getProperty(destinationLineBean, PROPERTY_ACC_ID);
            CriteriaItem accIdCriteriaItem = new CriteriaItem(PROPERTY_ACC_ID, String.class);
            accIdCriteriaItem.setKeyWord("=");
            accIdCriteriaItem.setValue(accId);
            preloadedCriteriaItems.add(accIdCriteriaItem);
            // Matching on account type as well as account id keeps the candidates to the same kind
            // of account as the destination line.
            CriteriaItem accTypeCriteriaItem = new CriteriaItem(PROPERTY_ACC_TYPE, String.class);
            accTypeCriteriaItem.setKeyWord("=");
            accTypeCriteriaItem.setValue(accType);
            preloadedCriteriaItems.add(accTypeCriteriaItem);
            return preloadedCriteriaItems;
        } catch (Throwable t) {
            LOG.error("error setting up", t);
            return null;
        }
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks._OpenFlg());
        customizeTransformSupports.add(SystemConstantMarks._SrcFlg());
        customizeTransformSupports.add(SystemConstantMarks._BlockFlg());
        customizeTransformSupports.add(SystemConstantMarks._SysFlg());
        customizeTransformSupports.add(SystemConstantMarks._BudgetFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Voutype_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Acccustsupp_AccName());
        customizeTransformSupports.add(PQMarks.Csmas_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Costmas_Description());
        customizeTransformSupports.add(PQMarks.Paytype_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("accId", LOVBeanMarks.ACCCUSTSUPP());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("csId", LOVBeanMarks.CSMAS());
        customizeLOVBeans.put("anaId1", LOVBeanMarks.GLANAID01());
        customizeLOVBeans.put("anaId2", LOVBeanMarks.GLANAID02());
        customizeLOVBeans.put("anaId3", LOVBeanMarks.GLANAID03());
        customizeLOVBeans.put("anaId4", LOVBeanMarks.GLANAID04());
        customizeLOVBeans.put("anaId5", LOVBeanMarks.GLANAID05());
        customizeLOVBeans.put("anaId6", LOVBeanMarks.GLANAID06());
        customizeLOVBeans.put("anaId7", LOVBeanMarks.GLANAID07());
        customizeLOVBeans.put("anaId8", LOVBeanMarks.GLANAID08());
        customizeLOVBeans.put("anaId9", LOVBeanMarks.GLANAID09());
        customizeLOVBeans.put("anaId10", LOVBeanMarks.GLANAID10());
        customizeLOVBeans.put("costId", LOVBeanMarks.COSTMAS());
        customizeLOVBeans.put("payId", LOVBeanMarks.PAYTYPE());
        customizeLOVBeans.put("refId", LOVBeanMarks.EXPDISTMAS());
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        return customizeLOVBeans;
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            String accId = BeanUtils.getProperty(bean, PROPERTY_ACC_ID);
            // Only the first character of the account type string is used; an empty string throws,
            // and the catch turns that into false.
            Character accType = BeanUtils.getProperty(bean, PROPERTY_ACC_TYPE) == null ? null : BeanUtils.getProperty(bean, PROPERTY_ACC_TYPE).charAt(0);
            if (accId == null || accId.trim().length() == 0 || accType == null) {
                return false;
            }
            if (!GL.equals(accType)) {
                return false;
            }
            // control accounts cannot be transferred from
            List<Object> entities = LocalPersistence.getResultList(Accmas.class, "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", new Object[]{accId, super.getApplicationHome().getOrgId()});
            // No matching account row also means not selectable, and only the first returned row's
            // control flag is checked.
            if (entities == null || entities.isEmpty() || YES.equals(((Accmas) entities.get(0)).getCtlAccFlg())) {
                return false;
            }
            return true;
        } catch (Throwable t) {
            LOG.error("error checking", t);
            return false;
        }
    }

    @Override
    public SelectionControl setupSelectionControl() {
        try {
            Object destinationLineBean = this.getContextValue("destinationLineBean");
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY);
            return new TransferFromOpenSelectionControl(super.getApplicationHome(), GL, recKey, destinationLineBean);
        } catch (Throwable t) {
            LOG.error("error setting up selection control", t);
            return null;
        }
    }

    @Override
    public List<Calculator> setupCalculators() {
        try {
            Object destinationBean = this.getContextValue("destinationLineBean");
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CR);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_DR);
            // positive when the destination line is a net credit, otherwise treated as a net debit
            BigDecimal sign = ((cr == null ? ZERO : cr).subtract(dr == null ? ZERO : dr)).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_CR);
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_DR);
            // The currency amount is always taken in the same direction as the sign, so it is
            // positive whenever that side dominates; with sign 1, currCr 50 and currDr null give
            // currAmt 50.
            BigDecimal currAmt = ONE.compareTo(sign) == 0 ? ((currCr == null ? ZERO : currCr).subtract(currDr == null ? ZERO : currDr)) : ((currDr == null ? ZERO : currDr).subtract(currCr == null ? ZERO : currCr));
            // Same rule on base amounts: cr 100 and dr 30 with sign 1 give amt 70, and with sign
            // -1, dr 80 and cr 20 give amt 60.
            BigDecimal amt = ONE.compareTo(sign) == 0 ? ((cr == null ? ZERO : cr).subtract(dr == null ? ZERO : dr)) : ((dr == null ? ZERO : dr).subtract(cr == null ? ZERO : cr));
            List<Calculator> calculators = new ArrayList<Calculator>();
            // Credit-side destinations use the Dr_Cr calculators and debit-side ones use Cr_Dr.
            // Each balance calculator starts from the matching amount, reduces it through the
            // clearing column, and is paired with the calculator for that same column.
            if (ONE.compareTo(sign) == 0) {
                calculators.add(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
                calculators.add(CalculatorMarks.Dr_Cr_ClrOpenAmt());
                calculators.add(CalculatorMarks.BalanceCalculator(currAmt, "currBal", "clrCurrOpenAmt", bundle.getString("CALCULATOR_CURR_BAL"), CalculatorMarks.Dr_Cr_ClrCurrOpenAmt()));
                calculators.add(CalculatorMarks.BalanceCalculator(amt, "bal", "clrOpenAmt", bundle.getString("CALCULATOR_BAL"), CalculatorMarks.Dr_Cr_ClrOpenAmt()));
            } else {
                calculators.add(CalculatorMarks.Cr_Dr_ClrCurrOpenAmt());
                calculators.add(CalculatorMarks.Cr_Dr_ClrOpenAmt());
                calculators.add(CalculatorMarks.BalanceCalculator(currAmt, "currBal", "clrCurrOpenAmt", bundle.getString("CALCULATOR_CURR_BAL"), CalculatorMarks.Cr_Dr_ClrCurrOpenAmt()));
                calculators.add(CalculatorMarks.BalanceCalculator(amt, "bal", "clrOpenAmt", bundle.getString("CALCULATOR_BAL"), CalculatorMarks.Cr_Dr_ClrOpenAmt()));
            }
            return calculators;
        } catch (Throwable t) {
            LOG.error("error calculting", t);
            return null;
        }
    }

    @Override
    public Map<String, RendererDelegate> setupRendererDelegates() {
        Map<String, RendererDelegate> rendererDelegates = new HashMap<String, RendererDelegate>();
        rendererDelegates.put("openAmt", new AccountingSignRendererDelegate("openAmt"));
        rendererDelegates.put("currOpenAmt", new AccountingSignRendererDelegate("currOpenAmt"));
        return rendererDelegates;
    }

    /**
     * Runs from the constructor after field initialisers, so the bundle is already loaded when the
     * action name is set.
     */
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_GL"));
    }

    @Override
    protected boolean replaceTopBlock() {
        return false;
    }
    
    private static final Log LOG = LogFactory.getLog(TransferFromOpenAction.class);
    /**
     * Loaded per instance with the application's bundle control; the instance's keys are read from
     * it, including the calculator labels and the action name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jvn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_ACC_TYPE = "accType";
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_OPEN_FLG = "openFlg";
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_CR = "cr";
    private static final String PROPERTY_DR = "dr";
    private static final String PROPERTY_CURR_CR = "currCr";
    private static final String PROPERTY_CURR_DR = "currDr";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Flag values compared with equals, so new Character instances match any equal Character read
     * from beans.
     */
    private static final Character YES = new Character('Y');
    private static final Character NO = new Character('N');
    /**
     * Account type code that furtherCheckEnabled requires and that the selection control receives.
     */
    private static final Character GL = new Character('G');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Stands for the debit-side sign in setupCalculators; only equality with ONE is tested
     * afterwards.
     */
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);

    /**
     * The base constructor runs before the bundle field is set, and postInit then names the action
     * from that bundle.
     */
    public TransferFromOpenAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnFromGldtl.class, TrnFromGldtlDBT.class, "clrCurrOpenAmt", "GLDTL", "JVN");
        postInit();
    }
}
