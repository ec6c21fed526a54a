/*
 * Swing action that lets the user pick open detail rows through DefaultTransferAction and transfer
 * them toward the bean held in the context as destinationLineBean. The constructor hands the base
 * class the row bean classes, the cleared-amount field clrCurrOpenAmt and two code strings, then
 * names the action from the jvn bundle. The setup methods supply search criteria, value
 * transforms, lookup lists, a selection control, calculators and renderers. The criteria,
 * selection control and calculators all read the destination bean, so each of them logs and
 * returns null if that bean is missing or unreadable. furtherCheckEnabled limits the action to
 * beans with an account id and account type S.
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

import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromApAction extends DefaultTransferAction {
    private static final Log LOG = LogFactory.getLog(TransferFromApAction.class);
    /**
     * Bundle jvn supplies the action name and both calculator labels; as an instance field it is
     * set only after the super constructor returns, which is why postInit runs after super in the
     * constructor.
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
     * YES and NO are flag values for the criteria; AP, the character S, is the account type this
     * action accepts, and it is also passed to the selection control.
     */
    private static final Character YES = new Character('Y');
    private static final Character NO = new Character('N');
    private static final Character AP = new Character('S');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * ONE and NEGATIVE_ONE serve only as a side marker in setupCalculators.
     */
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);

    public TransferFromApAction(View compoundView, Block block, Properties clientConfig) {
        // Besides the bean classes, the base class gets clrCurrOpenAmt, the same field the
        // currency balance calculator follows, and the codes APDTL and JVN.
        super(compoundView, block, clientConfig, TrnFromArapdtl.class, TrnFromApdtlDBT.class, PROPERTY_CLR_CURR_OPEN_AMT, "APDTL", "JVN");
        postInit();
    }

    /**
     * Fixed criteria come first: blockFlg equal to N, openAmt not zero and openFlg equal to Y,
     * followed by five LIKE items that are given no value here.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> customizePreloadedCriteriaItems = new HashSet<CriteriaItem>();

        CriteriaItem blockFlgCriteriaItem = new CriteriaItem(PROPERTY_BLOCK_FLG, Character.class);
        blockFlgCriteriaItem.setKeyWord("=");
        blockFlgCriteriaItem.setValue(NO);
        customizePreloadedCriteriaItems.add(blockFlgCriteriaItem);

        CriteriaItem openAmtCriteriaItem = new CriteriaItem(PROPERTY_OPEN_AMT, BigDecimal.class);
        openAmtCriteriaItem.setKeyWord("<>");
        openAmtCriteriaItem.setValue(BigDecimal.ZERO);
        customizePreloadedCriteriaItems.add(openAmtCriteriaItem);

        CriteriaItem openFlgCriteriaItem = new CriteriaItem(PROPERTY_OPEN_FLG, Character.class);
        openFlgCriteriaItem.setKeyWord("=");
        openFlgCriteriaItem.setValue(YES);
        customizePreloadedCriteriaItems.add(openFlgCriteriaItem);

        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        customizePreloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        customizePreloadedCriteriaItems.add(descriptionCriteriaItem);

        CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
        itemRefCriteriaItem.setKeyWord(" LIKE ");
        customizePreloadedCriteriaItems.add(itemRefCriteriaItem);

        CriteriaItem payRefCriteriaItem = new CriteriaItem("payRef", String.class);
        payRefCriteriaItem.setKeyWord(" LIKE ");
        customizePreloadedCriteriaItems.add(payRefCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        customizePreloadedCriteriaItems.add(remarkCriteriaItem);


        try {
            // The remaining criteria copy currId, accId, accType and contAcc from the destination
            // line, so only rows with the same currency and accounts match. Any failure in this
            // block, such as a missing destination bean, logs and returns null, which discards the
            // fixed criteria as well.
            Object object = getContextValue("destinationLineBean");

            Character accType = (Character) PropertyUtils.getProperty(object, PROPERTY_ACC_TYPE);
            String currId = (String) PropertyUtils.getProperty(object, PROPERTY_CURR_ID);

            CriteriaItem currIdCriteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            currIdCriteriaItem.setKeyWord("=");
            currIdCriteriaItem.setValue(currId);
            customizePreloadedCriteriaItems.add(currIdCriteriaItem);

            // BeanUtils.getProperty gives the string form of accId and contAcc, while currId and
            // accType above are read as their own types through PropertyUtils.
            String accId = BeanUtils.getProperty(object, PROPERTY_ACC_ID);
            CriteriaItem accIdCriteriaItem = new CriteriaItem(PROPERTY_ACC_ID, String.class);
            accIdCriteriaItem.setKeyWord("=");
            accIdCriteriaItem.setValue(accId);
            customizePreloadedCriteriaItems.add(accIdCriteriaItem);

            CriteriaItem accTypeCriteriaItem = new CriteriaItem(PROPERTY_ACC_TYPE, String.class);
            accTypeCriteriaItem.setKeyWord("=");
            accTypeCriteriaItem.setValue(accType);
            customizePreloadedCriteriaItems.add(accTypeCriteriaItem);

            String contAcc = BeanUtils.getProperty(object, PROPERTY_CONT_ACC);
            CriteriaItem contAccCriteriaItem = new CriteriaItem(PROPERTY_CONT_ACC, String.class);
            contAccCriteriaItem.setKeyWord("=");
            contAccCriteriaItem.setValue(contAcc);
            customizePreloadedCriteriaItems.add(contAccCriteriaItem);

            return customizePreloadedCriteriaItems;
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
        return null;
    }

    /**
     * Each call builds a new list of system-constant and PQMarks transforms in this order.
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
     * Lookup lists are keyed by bean property name; accId looks up suppliers and contAcc the
     * control accounts.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();

        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put(PROPERTY_ACC_ID, LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        customizeLOVBeans.put(PROPERTY_CURR_ID, LOVBeanMarks.CURR());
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
    public boolean furtherCheckEnabled(final Object bean) {
        try {
            // The base class check runs first, and a false from it wins. After that, accId must be
            // non-blank and the first character of accType must be S. For example, accType S with
            // any non-blank accId enables the action, while accType C or a blank accId disables
            // it.
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            String accId = BeanUtils.getProperty(bean, PROPERTY_ACC_ID);
            // BeanUtils returns accType as a string and is called twice; an empty string makes
            // charAt throw, which the catch turns into false.
            Character accType = BeanUtils.getProperty(bean, PROPERTY_ACC_TYPE) == null ? null : BeanUtils.getProperty(bean, PROPERTY_ACC_TYPE).charAt(0);

            if (accId == null || accId.trim().length() == 0 || accType == null) {
                return false;
            } else if (AP.equals(accType)) {
                return true;
            }
            return false;
        } catch (Throwable ex) {
            LOG.error("error checking", ex);
            return false;
        }
    }

    public SelectionControl setupSelectionControl() {
        try {
            // The selection control gets the application home, the S account type, the destination
            // line's recKey and the destination bean itself.
            Object object = getContextValue("destinationLineBean");
            BigDecimal recKey_ = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_REC_KEY);
            return new TransferFromOpenSelectionControl(super.getApplicationHome(), AP, recKey_, object);
        } catch (Throwable ex) {
            LOG.error("error setting up selection control", ex);
        }
        return null;
    }

    public List<Calculator> setupCalculators() {
        try {
            Object object = getContextValue("destinationLineBean");
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_CR);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_DR);
            // amt is a side marker, not an amount: it is ONE when cr minus dr is positive and
            // NEGATIVE_ONE otherwise, with a null cr or dr taken as zero. For cr 100 and dr 30 the
            // difference 70 gives ONE; for cr 30 and dr 100, or for cr equal to dr, it gives
            // NEGATIVE_ONE.
            BigDecimal amt = (cr == null ? ZERO : cr).subtract(dr == null ? ZERO : dr).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;

            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_CURR_CR);
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_CURR_DR);
            // Both balances follow the direction of amt, so bal is never negative. cr 100 and dr
            // 30 give bal 70, and cr 30 and dr 100 give dr minus cr, also 70. currBal applies the
            // same direction to currCr and currDr, whose difference need not share the sign of cr
            // minus dr.
            BigDecimal currBal = ONE.compareTo(amt) == 0 ? (currCr == null ? ZERO : currCr).subtract(currDr == null ? ZERO : currDr) : (currDr == null ? ZERO : currDr).subtract(currCr == null ? ZERO : currCr);
            BigDecimal bal = ONE.compareTo(amt) == 0 ? (cr == null ? ZERO : cr).subtract(dr == null ? ZERO : dr) : (dr == null ? ZERO : dr).subtract(cr == null ? ZERO : cr);


            List _customizeCalculators = new ArrayList();
            // ONE selects the Dr_Cr calculators and NEGATIVE_ONE the Cr_Dr ones. Each balance
            // calculator receives its starting balance, a property name, the cleared-amount field
            // it follows, a bundle label and the matching Dr/Cr calculator, so the two branches
            // differ only in that pairing.
            if (ONE.compareTo(amt) == 0) {
                _customizeCalculators.add(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
                _customizeCalculators.add(CalculatorMarks.Dr_Cr_ClrOpenAmt());
                _customizeCalculators.add(CalculatorMarks.BalanceCalculator(currBal, "currBal", PROPERTY_CLR_CURR_OPEN_AMT,
                        bundle.getString("CALCULATOR_CURR_BAL"), CalculatorMarks.Dr_Cr_ClrCurrOpenAmt()));
                _customizeCalculators.add(CalculatorMarks.BalanceCalculator(bal, "bal", "clrOpenAmt",
                        bundle.getString("CALCULATOR_BAL"), CalculatorMarks.Dr_Cr_ClrOpenAmt()));
            } else {
                _customizeCalculators.add(CalculatorMarks.Cr_Dr_ClrCurrOpenAmt());
                _customizeCalculators.add(CalculatorMarks.Cr_Dr_ClrOpenAmt());
                _customizeCalculators.add(CalculatorMarks.BalanceCalculator(currBal, "currBal", PROPERTY_CLR_CURR_OPEN_AMT,
                        bundle.getString("CALCULATOR_CURR_BAL"), CalculatorMarks.Cr_Dr_ClrCurrOpenAmt()));
                _customizeCalculators.add(CalculatorMarks.BalanceCalculator(bal, "bal", "clrOpenAmt",
                        bundle.getString("CALCULATOR_BAL"), CalculatorMarks.Cr_Dr_ClrOpenAmt()));
            }
            return _customizeCalculators;
        } catch (Throwable ex) {
            // Any failure, a missing bundle key included, logs and returns null.
            LOG.error("error calculting", ex);
        }
        return null;
    }

    /**
     * Only openAmt and currOpenAmt get an AccountingSignRendererDelegate, each built with its own
     * property name.
     */
    public Map<String, RendererDelegate> setupRendererDelegates() {
        Map<String, RendererDelegate> customizeRendererDelegates = new HashMap<String, RendererDelegate>();
        customizeRendererDelegates.put(PROPERTY_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_OPEN_AMT));
        customizeRendererDelegates.put("currOpenAmt", new AccountingSignRendererDelegate("currOpenAmt"));
        return customizeRendererDelegates;
    }

    /**
     * do not allow replacing top block by transferring
     */
    protected boolean replaceTopBlock() {
        return false;
    }

    /**
     * Action.NAME is the text Swing shows for the action on buttons and menus; here it comes from
     * bundle key ACTION_TRANSFER_FROM_AP.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_AP"));
    }
}
