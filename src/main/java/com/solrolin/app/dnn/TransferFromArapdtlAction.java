/*
 * Lets the user pick source detail rows and assign part of each row's open amount to clear against
 * a destination document, up to the document's net plus tax total. The base transfer action is
 * given the source bean and DBT classes, and takes criteria, lookups, transforms, calculators and
 * renderers from the setup methods. Its selection control sends select and deselect callbacks to
 * private methods here, and those methods share the running totalClrCurrOpenAmt. Selecting adds
 * the signed amount assigned to a row, deselecting subtracts it, and reset or cleanup return it to
 * zero. The select check reads the same total, so it must stay in step with the rows actually
 * selected.
 */
package com.solrolin.app.dnn;

import com.bririren.beans.TrnFromArapdtl;
import com.solrolin.app.crnn.TrnFromArapdtlDBT;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.AccountingSignRendererDelegate;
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

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TransferFromArapdtlAction extends DefaultTransferAction {

    /**
     * The search always offers BLOCK_FLG preset to 'N' with an equals test, plus four text fields
     * matched with LIKE that start with no value.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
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
     * Transform supports for the system-constant flags and the name lookups of the codes shown on
     * each row.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Vouline_AccType());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(SystemConstantMarks._OpenFlg());
        customizeTransformSupports.add(SystemConstantMarks._SrcFlg());
        customizeTransformSupports.add(SystemConstantMarks._BlockFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Voutype_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Acccustsupp_AccName());
        customizeTransformSupports.add(PQMarks.Accmas_ContAccName());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        return customizeTransformSupports;
    }

    /**
     * Keys are bean property names; each field gets the lookup list used to pick its value.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        return customizeLOVBeans;
    }

    /**
     * The anonymous control hands select and deselect handling to this action. The reset and
     * cleanup paths zero the running total so a new selection starts from nothing.
     */
    public SelectionControl setupSelectionControl() {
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

            public void reset(ValueContext[] valueContexts) {
                totalClrCurrOpenAmt = BigDecimal.ZERO;
            }

            public void cleanup() {
                totalClrCurrOpenAmt = BigDecimal.ZERO;
            }
        };
    }

    /**
     * Runs from the constructor body, after the field initialisers have set bundle, so the bundle
     * lookup here is safe to make.
     */
    private void postInit() {
        // The key "Name" is the value of Action.NAME, which isSelectAllowed reads back as the
        // title of its message dialogs.
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_ARAPDTL"));
    }

    /**
     * Assigns a clearing amount to a newly selected row. The base amount is the row's preset
     * clrCurrOpenAmt or, when that is null or zero, its absolute currOpenAmt; it is signed by
     * getSign and capped at what remains of the destination total. From it the home and source
     * amounts are derived, all four clearing fields are written as absolute values, and the signed
     * amount is added to totalClrCurrOpenAmt. Any exception is logged and reported as false.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            // The destination total is net plus tax; the room left for this row is measured
            // against that sum.
            BigDecimal parentTotalAmt = ((BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_NET)).add((BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_TAX));
            String destinationOrgId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
            BigDecimal destinationCurrRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
            if (destinationBean == null || parentTotalAmt == null) {
                return false;
            }
            
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CR);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_DR);
            // The sign is -1 for rows where cr exceeds dr and +1 otherwise.
            BigDecimal sign = getSign(dr, cr);
            
            BigDecimal assigningClrOpenAmt;
            BigDecimal assigningClrCurrOpenAmt;
            // For example, a destination total of 1000 with 700 already assigned leaves 300
            // available.
            BigDecimal availableCurrAmt = parentTotalAmt.subtract(totalClrCurrOpenAmt);
            
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
            if (clrCurrOpenAmt == null || clrCurrOpenAmt.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
                if (currOpenAmt == null) {
                    assigningClrCurrOpenAmt = BigDecimal.ZERO;
                    
                } else {
                    // With 300 available and currOpenAmt 500: sign +1 gives 500, which is over
                    // 300, so 300 is assigned; sign -1 gives -500, which is below 300, so the full
                    // -500 is assigned.
                    assigningClrCurrOpenAmt = currOpenAmt.multiply(sign).compareTo(availableCurrAmt) <= 0 ? currOpenAmt.multiply(sign) : availableCurrAmt;
                }
                
            } else {
                // A preset clearing amount is signed and capped the same way as the open amount
                // above.
                assigningClrCurrOpenAmt = clrCurrOpenAmt.multiply(sign).compareTo(availableCurrAmt) <= 0 ? clrCurrOpenAmt.multiply(sign) : availableCurrAmt;
            }
            
            BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_RATE);
            // When the whole foreign open amount is cleared, the stored openAmt is taken as is, so
            // no rounding difference is left; a partial amount is converted at the row's own rate
            // and rounded for the destination organisation.
            if (currOpenAmt.compareTo(assigningClrCurrOpenAmt.abs()) == 0) {
                assigningClrOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_AMT)).abs();
                
            } else {
                assigningClrOpenAmt = Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(currRate));
            }
            
            // The source amount is converted at the destination's rate, not the row's.
            BigDecimal assigningClrSrcAmt = Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(destinationCurrRate));
            
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, assigningClrCurrOpenAmt.abs());
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, assigningClrOpenAmt.abs());
            // The currency source amount is the same figure as the currency clearing amount.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, assigningClrCurrOpenAmt.abs());
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, assigningClrSrcAmt.abs());
            // The signed value is added, so rows with sign -1 lower the total and leave more room
            // for later selections.
            totalClrCurrOpenAmt = totalClrCurrOpenAmt.add(assigningClrCurrOpenAmt);
            return true;
            
        } catch (Throwable t) {
            LOG.error("error post updating selected bean", t);
            return false;
        }
    }

    /**
     * Null dr or cr counts as zero; for example dr 0 and cr 200 give -1, while equal dr and cr
     * give +1.
     */
    private BigDecimal getSign(final BigDecimal dr, final BigDecimal cr) {
        return (cr == null ? BigDecimal.ZERO : cr).subtract(dr == null ? BigDecimal.ZERO : dr).compareTo(BigDecimal.ZERO) > 0 ? NEGATIVE_ONE : ONE;
    }

    /**
     * Reverses a selection. The stored clearing amount is absolute, so the sign is applied again
     * to recover the value that was added; for example a stored 500 with sign -1 becomes -500, and
     * subtracting it raises the total by 500. All four clearing fields are then set to zero, and
     * errors are logged and reported as false.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_DR);
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CR);
            clrCurrOpenAmt = clrCurrOpenAmt == null ? null : clrCurrOpenAmt.multiply(getSign(dr, cr));
            if (clrCurrOpenAmt != null) {
                totalClrCurrOpenAmt = totalClrCurrOpenAmt.subtract(clrCurrOpenAmt);
            }
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, BigDecimal.ZERO);
            return true;
            
        } catch (Throwable t) {
            LOG.error("error post updating deselected bean", t);
            return false;
        }
    }

    /**
     * Decides whether a row may be selected. Blocked rows, and rows whose preset clearing amount
     * is above their open amount, are refused with a message. Rows with sign -1 are always
     * allowed. Other rows are allowed only while the destination's totalNet stays above
     * totalClrCurrOpenAmt. This gate compares against totalNet alone, while the amount assigned on
     * selection is capped by net plus tax. Errors are logged and refuse the selection.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            }

            BigDecimal totalNet = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_NET);

            Character blockFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
            
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT)).abs();
            
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_DR);
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CR);
            
            // YES.equals matches any Character holding 'Y'; a null blockFlg is treated as not
            // blocked.
            if (YES.equals(blockFlg)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_BLOCK"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            
            // A null clearing amount means no preset amount, so there is nothing to compare.
            if (clrCurrOpenAmt != null && clrCurrOpenAmt.compareTo(currOpenAmt) > 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_OVER"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }

            // Rows with sign -1 reduce the running total, so they are let through without the
            // total check.
            if (getSign(dr, cr).compareTo(NEGATIVE_ONE) == 0) {
                return true;
            }
            
            // A null totalNet counts as zero; with totalNet 1000 and 1000 already assigned, the
            // test fails and the row is refused without a message.
            if ((totalNet == null ? BigDecimal.ZERO : totalNet).compareTo(totalClrCurrOpenAmt) > 0) {
                return true;
            }
            return false;
            
        } catch (Throwable t) {
            LOG.error("error checking select allowed", t);
            return false;
        }

    }

    /**
     * Deselection is never refused.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;

    }

    /**
     * Returns null instead of a list if building the calculators throws, after logging the error.
     */
    public List<com.bririren.framework.Calculator> setupCalculators() {
        try {
            List<com.bririren.framework.Calculator> calculators = new ArrayList<com.bririren.framework.Calculator>();
            calculators.add(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
            calculators.add(CalculatorMarks.Dr_Cr_ClrOpenAmt());
            return calculators;
            
        } catch (Throwable t) {
            LOG.error("error calculting", t);
            return null;
        }
    }

    /**
     * Only the two open amount columns get AccountingSignRendererDelegate; no delegate is
     * registered for any other column.
     */
    public Map<String, RendererDelegate> setupRendererDelegates() {
        Map<String, RendererDelegate> rendererDelegates = new HashMap<String, RendererDelegate>();
        rendererDelegates.put(PROPERTY_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_OPEN_AMT));
        rendererDelegates.put(PROPERTY_CURR_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_CURR_OPEN_AMT));
        return rendererDelegates;
    }
    private static final Log LOG = LogFactory.getLog(TransferFromArapdtlAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("dnn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_TOTAL_NET = "totalNet";
    private static final String PROPERTY_TOTAL_TAX = "totalTax";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_CURR_OPEN_AMT = "currOpenAmt";
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_CLR_OPEN_AMT = "clrOpenAmt";
    private static final String PROPERTY_CR = "cr";
    private static final String PROPERTY_DR = "dr";
    private static final String PROPERTY_CLR_CURR_SRC_AMT = "clrCurrSrcAmt";
    private static final String PROPERTY_CLR_SRC_AMT = "clrSrcAmt";
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    private static final Character YES = new Character('Y');
    /**
     * getSign returns one of these two constants, and callers test for them with compareTo.
     */
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * The signed sum of clearing amounts over the currently selected rows; only the select,
     * deselect, reset and cleanup paths change it.
     */
    private BigDecimal totalClrCurrOpenAmt = BigDecimal.ZERO;

    protected boolean allowAutoQuery() {
        return true;
    }

    /**
     * Passes the bean class, the DBT class that loads it, the clrCurrOpenAmt property and two code
     * strings to the base class, then sets the action name.
     */
    public TransferFromArapdtlAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromArapdtl.class, TrnFromArapdtlDBT.class, PROPERTY_CLR_CURR_OPEN_AMT, "ARAPDTL", "DNN");
        postInit();
    }
}
