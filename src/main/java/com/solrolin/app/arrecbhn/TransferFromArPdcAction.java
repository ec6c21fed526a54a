/*
 * Configures a transfer action that lets a user pick source rows and move their open amounts onto
 * the destination line stored in the context under "destinationLineBean". The constructor passes
 * the bean classes, the clrCurrOpenAmt property and two identifiers to the superclass, then sets
 * the action's label. Setup methods read that destination line to do three things: filter source
 * rows by its currency and credit account, key the selection control on its record key, and choose
 * debit-first or credit-first calculators from the sign of its currency amount. Each setup method
 * that reads the context logs any failure and returns null rather than throwing.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.beans.TrnFromArdtlPdc;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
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

class TransferFromArPdcAction extends DefaultTransferAction {
    private static final Log LOG = LogFactory.getLog(TransferFromArPdcAction.class);
    /**
     * Instance field, so it is initialised after the superclass constructor returns but before
     * postInit runs. It supplies the action label and both calculator labels, and a missing key
     * throws MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("arrecbhn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_CURR_AMT = "currAmt";
    private static final String PROPERTY_HOME_AMT = "homeAmt";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_CR_ACC_ID = "crAccId";
    private static final String PROPERTY_CONT_ACC = "contAcc";
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_OPEN_FLG = "openFlg";
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CR = "cr";
    private static final String PROPERTY_DR = "dr";
    private static final String PROPERTY_CURR_CR = "currCr";
    private static final String PROPERTY_CURR_DR = "currDr";
    private static final Character YES = new Character('Y');
    private static final Character NO = new Character('N');
    /**
     * Holds 'C' and is used only as the second argument to the selection control.
     */
    private static final Character AR = new Character('C');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Serves as the sign whenever the destination currency amount is null, zero or negative.
     */
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    
    public TransferFromArPdcAction(View compoundView, Block block, Properties clientConfig) {
        // The third argument is the same clrCurrOpenAmt property that the currency balance
        // calculator in setupCalculators tracks.
        super(compoundView, block, clientConfig,
                TrnFromArdtlPdc.class,
                TrnFromArdtlPdcDBT.class,
                PROPERTY_CLR_CURR_OPEN_AMT,
                "ARDTLPDC",
                "ARRECBHN"
                );
        postInit();
    }

    /**
     * Builds the fixed filter for source rows. Three criteria are set here: blockFlg must be 'N',
     * openAmt must differ from zero, and openFlg must be 'Y'. The five LIKE criteria are only
     * declared here and carry no value.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem blockFlgCriteriaItem = new CriteriaItem(PROPERTY_BLOCK_FLG, Character.class);
        blockFlgCriteriaItem.setKeyWord("=");
        blockFlgCriteriaItem.setValue(NO);
        preloadedCriteriaItems.add(blockFlgCriteriaItem);
        CriteriaItem openAmtCriteriaItem = new CriteriaItem(PROPERTY_OPEN_AMT, BigDecimal.class);
        openAmtCriteriaItem.setKeyWord("<>");
        openAmtCriteriaItem.setValue(ZERO);
        preloadedCriteriaItems.add(openAmtCriteriaItem);
        CriteriaItem openFlgCriteriaItem = new CriteriaItem(PROPERTY_OPEN_FLG, Character.class);
        openFlgCriteriaItem.setKeyWord("=");
        openFlgCriteriaItem.setValue(YES);
        preloadedCriteriaItems.add(openFlgCriteriaItem);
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
        // The destination line is read last, so any failure discards the whole set, including the
        // fixed criteria already built, and null is returned.
        try {
            Object destinationLineBean = getContextValue("destinationLineBean");
            // The value is cast directly, so a currId that is not a String raises
            // ClassCastException and leads to the null return.
            String currId = (String) PropertyUtils.getProperty(destinationLineBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            currIdCriteriaItem.setKeyWord("=");
            currIdCriteriaItem.setValue(currId);
            preloadedCriteriaItems.add(currIdCriteriaItem);
            // The source accId is matched against the destination's crAccId rather than its accId.
            // BeanUtils converts the value to a String, so a non-string crAccId is accepted here,
            // unlike currId above.
            String accId = BeanUtils.getProperty(destinationLineBean, PROPERTY_CR_ACC_ID);
            CriteriaItem accIdCriteriaItem = new CriteriaItem(PROPERTY_ACC_ID, String.class);
            accIdCriteriaItem.setKeyWord("=");
            accIdCriteriaItem.setValue(accId);
            preloadedCriteriaItems.add(accIdCriteriaItem);
            return preloadedCriteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error setting up", throwable);
            return null;
        }
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Adds lookups for flag decoding and for resolving ids to names, in a fixed order.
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
        customizeTransformSupports.add(PQMarks.Accmas_ContAccName());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are source-row property names. accId draws from the customer list, and contAcc is
        // the only key mapped to ACCMASCONT.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("accId", LOVBeanMarks.CUSTOMER());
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
        customizeLOVBeans.put("contAcc", LOVBeanMarks.ACCMASCONT());
        return customizeLOVBeans;
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // The superclass check runs first; only rows it accepts go on to the amount test.
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            // compareTo is used rather than equals so that any scale of zero counts as zero. For
            // example, 0.00 compares as 0 and the row is disabled, while 5.00 enables it.
            BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_AMT);
            if (currAmt == null || currAmt.compareTo(ZERO) == 0) {
                return false;
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error checking", throwable);
            return false;
        }
    }

    @Override
    public SelectionControl setupSelectionControl() {
        try {
            // The selection control is given the application home, AR, the destination line's
            // recKey (cast to BigDecimal) and the line itself.
            Object destinationLineBean = getContextValue("destinationLineBean");
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY);
            return new TransferFromOpenSelectionControl(super.getApplicationHome(), AR, recKey, destinationLineBean);
        } catch (Throwable throwable) {
            LOG.error("error setting up selection control", throwable);
            return null;
        }
    }

    @Override
    public List<Calculator> setupCalculators() {
        try {
            Object destinationBean = getContextValue("destinationLineBean");
            // The currency amount and the home amount are both read from the same destination
            // line. They seed the two balance calculators below.
            BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_AMT);
            BigDecimal amt = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_HOME_AMT);
            // Only a strictly positive currency amount gives ONE. For example, currAmt 150 picks
            // the Dr_Cr branch, while -150, 0 or null pick the Cr_Dr branch.
            BigDecimal sign = (currAmt != null && currAmt.compareTo(ZERO) > 0) ? ONE : NEGATIVE_ONE;
            List<Calculator> calculators = new ArrayList<Calculator>();
            if (ONE.compareTo(sign) == 0) {
                calculators.add(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
                calculators.add(CalculatorMarks.Dr_Cr_ClrOpenAmt());
                // Starts the currency balance at currAmt and shows it as currBal, tracking
                // clrCurrOpenAmt through the calculator variant that matches this branch.
                calculators.add(CalculatorMarks.BalanceCalculator(currAmt, "currBal", PROPERTY_CLR_CURR_OPEN_AMT, bundle.getString("CALCULATOR_CURR_BAL"), CalculatorMarks.Dr_Cr_ClrCurrOpenAmt()));
                // The home-currency counterpart starts from homeAmt, shows the result as bal and
                // tracks clrOpenAmt.
                calculators.add(CalculatorMarks.BalanceCalculator(amt, "bal", "clrOpenAmt", bundle.getString("CALCULATOR_BAL"), CalculatorMarks.Dr_Cr_ClrOpenAmt()));
            } else {
                // Mirrors the positive branch but with Cr_Dr calculators, so the opposite-signed
                // amounts are cleared.
                calculators.add(CalculatorMarks.Cr_Dr_ClrCurrOpenAmt());
                calculators.add(CalculatorMarks.Cr_Dr_ClrOpenAmt());
                calculators.add(CalculatorMarks.BalanceCalculator(currAmt, "currBal", PROPERTY_CLR_CURR_OPEN_AMT, bundle.getString("CALCULATOR_CURR_BAL"), CalculatorMarks.Cr_Dr_ClrCurrOpenAmt()));
                calculators.add(CalculatorMarks.BalanceCalculator(amt, "bal", "clrOpenAmt", bundle.getString("CALCULATOR_BAL"), CalculatorMarks.Cr_Dr_ClrOpenAmt()));
            }
            return calculators;
        } catch (Throwable throwable) {
            // Any failure, including a missing bundle key, is logged and null is returned in place
            // of a partial list.
            LOG.error("error calculting", throwable);
            return null;
        }
    }

    @Override
    protected boolean allowAutoQuery() {
        // Opts in to the superclass's auto-query behaviour.
        return true;
    }

    @Override
    public Map<String, RendererDelegate> setupRendererDelegates() {
        Map<String, RendererDelegate> rendererDelegates = new HashMap<String, RendererDelegate>();
        final String BASE_VIEW_PROPERTY = "openAmt";
        rendererDelegates.put(BASE_VIEW_PROPERTY, new AccountingSignRendererDelegate(BASE_VIEW_PROPERTY));
        final String PREFIX = "curr";
        // The second key is derived by capitalising the base name and adding the prefix, so
        // "openAmt" becomes "currOpenAmt". Each delegate is constructed with the same property
        // name it is registered under.
        rendererDelegates.put(PREFIX + BASE_VIEW_PROPERTY.substring(0, 1).toUpperCase() + BASE_VIEW_PROPERTY.substring(1), new AccountingSignRendererDelegate(PREFIX + BASE_VIEW_PROPERTY.substring(0, 1).toUpperCase() + BASE_VIEW_PROPERTY.substring(1)));
        return rendererDelegates;
    }

    @Override
    protected boolean replaceTopBlock() {
        // Returning false opts out of the superclass's top-block replacement.
        return false;
    }

        /**
         * Called from the constructor after field initialisation, so bundle is already set. It
         * stores the localised label under NAME.
         */
        private void postInit() {
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_AR_PDC"));
    }
}
