/*
 * Configures the action that transfers open ledger rows into a destination line bean taken from
 * the context. The preloaded criteria, the selection control and the calculators all read that
 * line, so it must be set before the framework calls them. Its currId and crAccId narrow the
 * query, its recKey feeds the selection control, and the sign of its currAmt picks
 * debit-minus-credit or credit-minus-debit calculators. Setup methods that fail log the error and
 * return null. The constructor passes the bean classes, the amount property and two codes to
 * DefaultTransferAction, then sets the action's display name.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.beans.TrnFromArdtl;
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
 * Package-private, so only classes in this package can construct it.
 */
class TransferFromArAction extends DefaultTransferAction {
    private static final Log LOG = LogFactory.getLog(TransferFromArAction.class);
    /**
     * Supplies the action name and the two balance calculator labels; it is loaded once per
     * instance with the app bundle control.
     */
    private final ResourceBundle rb = ResourceBundle.getBundle("arrecbhn", BundleControl.getAppBundleControl());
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
     * Passed to TransferFromOpenSelectionControl as its type argument.
     */
    private static final Character AR = new Character('C');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Fixed filters keep only rows with blockFlg 'N', openFlg 'Y' and a non-zero openAmt. The
        // LIKE items below are added with a keyword but no value.
        Set<CriteriaItem> cis = new HashSet<CriteriaItem>();
        CriteriaItem ci = new CriteriaItem(PROPERTY_BLOCK_FLG, Character.class);
        ci.setKeyWord("=");
        ci.setValue(NO);
        cis.add(ci);

        CriteriaItem ci1 = new CriteriaItem(PROPERTY_OPEN_AMT, BigDecimal.class);
        ci1.setKeyWord("<>");
        ci1.setValue(ZERO);
        cis.add(ci1);

        CriteriaItem ci2 = new CriteriaItem(PROPERTY_OPEN_FLG, Character.class);
        ci2.setKeyWord("=");
        ci2.setValue(YES);
        cis.add(ci2);


        CriteriaItem ci4 = new CriteriaItem("docId", String.class);
        ci4.setKeyWord(" LIKE ");
        cis.add(ci4);

        CriteriaItem ci5 = new CriteriaItem("description", String.class);
        ci5.setKeyWord(" LIKE ");
        cis.add(ci5);

        CriteriaItem ci6 = new CriteriaItem("itemRef", String.class);
        ci6.setKeyWord(" LIKE ");
        cis.add(ci6);

        CriteriaItem ci7 = new CriteriaItem("payRef", String.class);
        ci7.setKeyWord(" LIKE ");
        cis.add(ci7);

        CriteriaItem ci8 = new CriteriaItem("remark", String.class);
        ci8.setKeyWord(" LIKE ");
        cis.add(ci8);

        try {
            // The row currId must equal the destination line's currId, and the row accId must
            // equal its crAccId; BeanUtils returns that property converted to a String.
            Object targetLine = getContextValue("destinationLineBean");

            String currId = (String) PropertyUtils.getProperty(targetLine, PROPERTY_CURR_ID);
            CriteriaItem ci9 = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            ci9.setKeyWord("=");
            ci9.setValue(currId);
            cis.add(ci9);

            String accId = BeanUtils.getProperty(targetLine, PROPERTY_CR_ACC_ID);
            CriteriaItem ci10 = new CriteriaItem(PROPERTY_ACC_ID, String.class);
            ci10.setKeyWord("=");
            ci10.setValue(accId);
            cis.add(ci10);

        } catch (Throwable t) {
            // Any failure, for example a null destination line, returns null rather than the
            // partly built set.
            LOG.error("error setting up", t);
            return null;
        }

        return cis;
    }

    @Override
    protected boolean replaceTopBlock() {
        return false;
    }

    @Override
    protected boolean allowAutoQuery() {
        return true;
    }

    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> transformSupport = new ArrayList<TransformSupport>();


        transformSupport.add(SystemConstantMarks._OpenFlg());
        transformSupport.add(SystemConstantMarks._SrcFlg());
        transformSupport.add(SystemConstantMarks._BlockFlg());
        transformSupport.add(SystemConstantMarks._SysFlg());
        transformSupport.add(SystemConstantMarks._BudgetFlg());
        transformSupport.add(SystemConstantMarks.Enqdoc_StatusFlg());
        transformSupport.add(PQMarks.EpLoc_Name());
        transformSupport.add(PQMarks.Voutype_Name());
        transformSupport.add(PQMarks.Projmas_Name());
        transformSupport.add(PQMarks.EpDept_Name());
        transformSupport.add(PQMarks.EpEmp_Name());
        transformSupport.add(PQMarks.Acccustsupp_AccName());
        transformSupport.add(PQMarks.Csmas_Name());
        transformSupport.add(PQMarks.EpOrg_Name());
        transformSupport.add(PQMarks.Costmas_Description());
        transformSupport.add(PQMarks.Paytype_Name());
        transformSupport.add(PQMarks.EpTerm_Name());
        transformSupport.add(PQMarks.Mlvessel_Name());
        transformSupport.add(PQMarks.Marking_Name());
        transformSupport.add(PQMarks.Accmas_ContAccName());
        return transformSupport;
    }

    /**
     * Maps each row property to the lookup list offered for it; accId is paired with the CUSTOMER
     * list and contAcc with ACCMASCONT.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
        lovBeans.put("locId",LOVBeanMarks.LOC());
        lovBeans.put("orgId",LOVBeanMarks.ORGSELF());
        lovBeans.put("accId",LOVBeanMarks.CUSTOMER());
        lovBeans.put("projId",LOVBeanMarks.PROJMAS());
        lovBeans.put("deptId",LOVBeanMarks.DEPT());
        lovBeans.put("empId",LOVBeanMarks.EMP());
        lovBeans.put("vouType",LOVBeanMarks.VOUTYPE());
        lovBeans.put("currId",LOVBeanMarks.CURR());
        lovBeans.put("csId",LOVBeanMarks.CSMAS());
        lovBeans.put("anaId1",LOVBeanMarks.GLANAID01());
        lovBeans.put("anaId2",LOVBeanMarks.GLANAID02());
        lovBeans.put("anaId3",LOVBeanMarks.GLANAID03());
        lovBeans.put("anaId4",LOVBeanMarks.GLANAID04());
        lovBeans.put("anaId5",LOVBeanMarks.GLANAID05());
        lovBeans.put("anaId6",LOVBeanMarks.GLANAID06());
        lovBeans.put("anaId7",LOVBeanMarks.GLANAID07());
        lovBeans.put("anaId8",LOVBeanMarks.GLANAID08());
        lovBeans.put("anaId9",LOVBeanMarks.GLANAID09());
        lovBeans.put("anaId10",LOVBeanMarks.GLANAID10());
        lovBeans.put("costId",LOVBeanMarks.COSTMAS());
        lovBeans.put("payId",LOVBeanMarks.PAYTYPE());
        lovBeans.put("refId",LOVBeanMarks.EXPDISTMAS());
        lovBeans.put("taxId",LOVBeanMarks.TAX());
        lovBeans.put("termId",LOVBeanMarks.TERM());
        lovBeans.put("vslId",LOVBeanMarks.MLVESSEL());
        lovBeans.put("marking",LOVBeanMarks.MARKING());
        lovBeans.put("contAcc",LOVBeanMarks.ACCMASCONT());
        return lovBeans;
    }

    @Override
    public boolean furtherCheckEnabled(Object selectedBean) {
        try {
            // A row is enabled only if the parent check passes and its currAmt is non-null and
            // non-zero; an exception disables the row instead of propagating.
            if (!super.furtherCheckEnabled(selectedBean)) {
                return false;
            }
            BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_CURR_AMT);
            if (currAmt == null || currAmt.compareTo(ZERO) == 0) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking", throwable);
            return false;
        }
    }

    @Override
    public SelectionControl setupSelectionControl() {
        try {
            Object targetLine = getContextValue("destinationLineBean");
            // The destination line's recKey and the line itself go to the selection control along
            // with the application home and the AR type.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(targetLine, PROPERTY_REC_KEY);
            return new TransferFromOpenSelectionControl(super.getApplicationHome(), AR, recKey, targetLine);
        } catch (Throwable t) {
            LOG.error("error setting up selection control", t);
            return null;
        }
    }

    @Override
    public List<Calculator> setupCalculators() {
        try {
            Object o = getContextValue("destinationLineBean");
            BigDecimal currBalance = (BigDecimal) PropertyUtils.getProperty(o, PROPERTY_CURR_AMT);
            BigDecimal balance = (BigDecimal) PropertyUtils.getProperty(o, "homeAmt");
            // ph is ONE only for a strictly positive currAmt; null, zero and negative values all
            // give NEGATIVE_ONE. For example, currAmt 120 selects the Dr_Cr calculators, while
            // -120 or 0 selects the Cr_Dr ones.
            BigDecimal ph = currBalance != null && currBalance.compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;
            List<Calculator> li = new ArrayList<Calculator>();
            if (ONE.compareTo(ph) == 0) {
                li.add(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
                li.add(CalculatorMarks.Dr_Cr_ClrOpenAmt());
                // Each balance calculator starts from an amount on the destination line, currAmt
                // for currBal and homeAmt for bal. It is paired with the clear calculator of the
                // same sign for clrCurrOpenAmt or clrOpenAmt.
                li.add(CalculatorMarks.BalanceCalculator(currBalance, "currBal", PROPERTY_CLR_CURR_OPEN_AMT, rb.getString("CALCULATOR_CURR_BAL"), CalculatorMarks.Dr_Cr_ClrCurrOpenAmt()));
                li.add(CalculatorMarks.BalanceCalculator(balance, "bal", "clrOpenAmt", rb.getString("CALCULATOR_BAL"), CalculatorMarks.Dr_Cr_ClrOpenAmt()));
            } else {
                li.add(CalculatorMarks.Cr_Dr_ClrCurrOpenAmt());
                li.add(CalculatorMarks.Cr_Dr_ClrOpenAmt());
                li.add(CalculatorMarks.BalanceCalculator(currBalance, "currBal", PROPERTY_CLR_CURR_OPEN_AMT, rb.getString("CALCULATOR_CURR_BAL"), CalculatorMarks.Cr_Dr_ClrCurrOpenAmt()));
                li.add(CalculatorMarks.BalanceCalculator(balance, "bal", "clrOpenAmt", rb.getString("CALCULATOR_BAL"), CalculatorMarks.Cr_Dr_ClrOpenAmt()));
            }
            return li;
        } catch (Throwable t) {
            LOG.error("error calculting", t);
            return null;
        }
    }

    @Override
    public Map<String, RendererDelegate> setupRendererDelegates() {
        // openAmt and currOpenAmt are drawn by an accounting-sign delegate built with the same
        // property name as its key.
        Map<String, RendererDelegate> r = new HashMap<String, RendererDelegate>();
        r.put(PROPERTY_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_OPEN_AMT));
        r.put("currOpenAmt", new AccountingSignRendererDelegate("currOpenAmt"));
        return r;
    }

    private void postInit() {
        // Sets the Swing Action.NAME from the ACTION_TRANSFER_FROM_AR bundle key.
        putValue(javax.swing.Action.NAME, rb.getString("ACTION_TRANSFER_FROM_AR"));
    }

    public TransferFromArAction(View compoundView, Block block, Properties prop) {
        // clrCurrOpenAmt is the amount property given to the parent along with TrnFromArdtl,
        // TrnFromArdtlDBT and the ARDTL and ARRECBHN codes; postInit runs after the parent
        // constructor so the name is set on a fully built action.
        super(compoundView, block, prop, TrnFromArdtl.class, TrnFromArdtlDBT.class, PROPERTY_CLR_CURR_OPEN_AMT, "ARDTL", "ARRECBHN");
        postInit();
    }
}
