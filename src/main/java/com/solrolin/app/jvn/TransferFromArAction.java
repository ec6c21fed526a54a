/*
 * Builds the configuration for a journal transfer action that lets the user pick open detail lines
 * and clear them against the current destination line, passing the bean classes, key property and
 * codes to DefaultTransferAction. The setup methods return independent pieces: search filters,
 * display transforms, lookup lists, renderers, a selection control and balance calculators. Three
 * of them (criteria, selection control, calculators) read the "destinationLineBean" context value
 * for account, currency, record key and amounts. So that value must be set before they run; if it
 * is missing or a read fails, they log the error and return null instead of a partial result.
 */
package com.solrolin.app.jvn;

import com.bririren.beans.TrnFromArapdtl;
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

/**
 * The action is enabled only for beans whose account type is 'C', and the offered lines are
 * narrowed to the destination line's account, contra account and currency.
 */
class TransferFromArAction extends DefaultTransferAction{
    private static final Log LOG = LogFactory.getLog(TransferFromArAction.class);
    /**
     * Resolved per instance from the "jvn" bundle; a missing key throws MissingResourceException,
     * which escapes the constructor through postInit but is caught in setupCalculators.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jvn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_ACC_TYPE = "accType";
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
    /**
     * Flag values used as equality criteria: 'N' for blockFlg and 'Y' for openFlg.
     */
    private static final Character YES = new Character('Y');
    private static final Character NO = new Character('N');
    /**
     * Account type code that furtherCheckEnabled requires and that is handed to the selection
     * control.
     */
    private static final Character AR = new Character('C');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Chosen as the sign in setupCalculators whenever credit does not exceed debit, including when
     * they are equal.
     */
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);

    public TransferFromArAction(View compoundView, Block block, Properties clientConfig) {
        // The clearing amount property (clrCurrOpenAmt) is the same one the currency balance
        // calculator tracks in setupCalculators.
        super(compoundView, block, clientConfig, TrnFromArapdtl.class, TrnFromArdtlDBT.class, PROPERTY_CLR_CURR_OPEN_AMT, "ARDTL", "JVN");
        // Runs after the superclass constructor, so the action name is set last and overrides
        // anything the base class set for NAME.
        postInit();
    }

    /**
     * Fixed filters keep only unblocked, open lines with a non-zero open amount; the destination
     * line then adds equality filters on currency, account id, account type and contra account.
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

        // The LIKE items get no value here, so they act as user-fillable text search fields rather
        // than fixed filters.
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
            // The line being cleared; every filter built in the try block copies one of its
            // properties.
            Object destinationLineBean = getContextValue("destinationLineBean");
            Character accType = (Character) PropertyUtils.getProperty(destinationLineBean, PROPERTY_ACC_TYPE);
            String currId = (String) PropertyUtils.getProperty(destinationLineBean, PROPERTY_CURR_ID);

            CriteriaItem currIdCriteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            currIdCriteriaItem.setKeyWord("=");
            currIdCriteriaItem.setValue(currId);
            preloadedCriteriaItems.add(currIdCriteriaItem);

            // BeanUtils returns the property converted to a String, while currId and accType above
            // are cast from their raw types.
            String accId = BeanUtils.getProperty(destinationLineBean, PROPERTY_ACC_ID);

            CriteriaItem accIdCriteriaItem = new CriteriaItem(PROPERTY_ACC_ID, String.class);
            accIdCriteriaItem.setKeyWord("=");
            accIdCriteriaItem.setValue(accId);
            preloadedCriteriaItems.add(accIdCriteriaItem);

            CriteriaItem accTypeCriteriaItem = new CriteriaItem(PROPERTY_ACC_TYPE, String.class);
            accTypeCriteriaItem.setKeyWord("=");
            accTypeCriteriaItem.setValue(accType);
            preloadedCriteriaItems.add(accTypeCriteriaItem);

            String contAcc = BeanUtils.getProperty(destinationLineBean, PROPERTY_CONT_ACC);

            CriteriaItem contAccCriteriaItem = new CriteriaItem(PROPERTY_CONT_ACC, String.class);
            contAccCriteriaItem.setKeyWord("=");
            contAccCriteriaItem.setValue(contAcc);
            preloadedCriteriaItems.add(contAccCriteriaItem);

            // Returned only from inside the try, so any failure while reading the destination line
            // yields null, not the fixed filters built so far.
            return preloadedCriteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error setting up", throwable);
        }

        return null;
    }

    /**
     * Transforms are added in a fixed order: system-constant flag transforms first, then the name
     * lookups.
     */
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
        customizeTransformSupports.add(PQMarks.Accmas_ContAccName());
        return customizeTransformSupports;
    }

    /**
     * Maps each bean property name to the lookup list used to pick its value.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        // Account ids are picked from the customer list, in line with the 'C' type enforced in
        // furtherCheckEnabled.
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
            // The base checks run first; a false there wins regardless of account data.
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            String accId = BeanUtils.getProperty(bean, PROPERTY_ACC_ID);
            // Takes the first character of the string form of accType; an empty string makes
            // charAt throw, which the catch turns into false.
            Character accType = (BeanUtils.getProperty(bean, PROPERTY_ACC_TYPE) == null ? null : Character.valueOf(BeanUtils.getProperty(bean, PROPERTY_ACC_TYPE).charAt(0)));

            // A blank or whitespace-only account id, or a missing type, disables the action.
            if ((accId == null) || (accId.trim().length() == 0) || (accType == null)) {
                return false;
            }

            if (AR.equals(accType)) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            // Any failure reading properties is logged and the action is treated as disabled.
            LOG.error("error checking", throwable);
        }

        return false;
    }

    public SelectionControl setupSelectionControl() {
        try {
            Object destinationLineBean = getContextValue("destinationLineBean");
            // The destination line's record key identifies which line the selection control works
            // for.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY);
            // The selection control receives the 'C' type, the record key and the destination line
            // itself.
            return new TransferFromOpenSelectionControl(super.getApplicationHome(), AR, recKey, destinationLineBean);
        } catch (Throwable throwable) {
            LOG.error("error setting up selection control", throwable);
        }

        return null;
    }

    public List<Calculator> setupCalculators() {
        try {
            Object destinationBean = getContextValue("destinationLineBean");
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CR);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_DR);

            // a credit-side destination line balances against debit-minus-credit, otherwise the reverse
            BigDecimal sign = (cr == null ? ZERO : cr).subtract(dr == null ? ZERO : dr).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_CR);
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_DR);

            // The currency amount uses the sign taken from the base cr and dr, so it keeps the
            // same direction even if currCr and currDr lean the other way and can come out
            // negative.
            BigDecimal currAmt = ONE.compareTo(sign) == 0 ? (currCr == null ? ZERO : currCr).subtract(currDr == null ? ZERO : currDr) : (currDr == null ? ZERO : currDr).subtract(currCr == null ? ZERO : currCr);
            // Always zero or positive: cr=100, dr=30 gives sign 1 and amt 70; cr=null, dr=20 gives
            // sign -1 and amt 20; cr=dr=50 gives sign -1 and amt 0.
            BigDecimal amt = ONE.compareTo(sign) == 0 ? (cr == null ? ZERO : cr).subtract(dr == null ? ZERO : dr) : (dr == null ? ZERO : dr).subtract(cr == null ? ZERO : cr);

            List<Calculator> calculators = new ArrayList<Calculator>();

            // Both branches add the same four kinds of calculators, differing only in the Dr_Cr
            // versus Cr_Dr direction.
            if (ONE.compareTo(sign) == 0) {
                calculators.add(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
                calculators.add(CalculatorMarks.Dr_Cr_ClrOpenAmt());

                // Each balance calculator gets the starting amount, the balance field name, the
                // cleared-amount property it follows, a bundle label and a calculator of the same
                // direction as the one added above it.
                calculators.add(CalculatorMarks.BalanceCalculator(currAmt, "currBal", PROPERTY_CLR_CURR_OPEN_AMT, bundle.getString("CALCULATOR_CURR_BAL"), CalculatorMarks.Dr_Cr_ClrCurrOpenAmt()));
                calculators.add(CalculatorMarks.BalanceCalculator(amt, "bal", "clrOpenAmt", bundle.getString("CALCULATOR_BAL"), CalculatorMarks.Dr_Cr_ClrOpenAmt()));
            } else {
                calculators.add(CalculatorMarks.Cr_Dr_ClrCurrOpenAmt());
                calculators.add(CalculatorMarks.Cr_Dr_ClrOpenAmt());

                calculators.add(CalculatorMarks.BalanceCalculator(currAmt, "currBal", PROPERTY_CLR_CURR_OPEN_AMT, bundle.getString("CALCULATOR_CURR_BAL"), CalculatorMarks.Cr_Dr_ClrCurrOpenAmt()));
                calculators.add(CalculatorMarks.BalanceCalculator(amt, "bal", "clrOpenAmt", bundle.getString("CALCULATOR_BAL"), CalculatorMarks.Cr_Dr_ClrOpenAmt()));
            }

            // The list holds exactly four calculators: two clearing-amount calculators followed by
            // their two balance calculators.
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
        }

        // Reached when the destination line cannot be read or a bundle label is missing.
        return null;
    }

    /**
     * Only openAmt and currOpenAmt get accounting-sign rendering; other columns keep the default
     * renderer.
     */
    public Map<String, RendererDelegate> setupRendererDelegates() {
        Map<String, RendererDelegate> rendererDelegates = new HashMap<String, RendererDelegate>();
        rendererDelegates.put(PROPERTY_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_OPEN_AMT));
        rendererDelegates.put("currOpenAmt", new AccountingSignRendererDelegate("currOpenAmt"));
        return rendererDelegates;
    }

    private void postInit() {
        // Sets the action's display name from the bundle key ACTION_TRANSFER_FROM_AR.
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_AR"));
    }

    /**
     * Returns false on every call; nothing in this class switches it by case.
     */
    protected boolean replaceTopBlock() {
        return false;
    }
}
