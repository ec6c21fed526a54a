/*
 * Fills in the unit ratio and stock quantity of a line after its unit of measure changes. action
 * reads uom, uomId and stkId from the bean and looks up the matching UOM_VIEW row. It then writes
 * that row's ratio and a stock quantity from Calculator.getStkQty. When a key is missing or no row
 * matches, it writes ratio 1 and copies uomQty into stkQty. Every write first checks the bean's
 * property map, so beans lacking a ratio or quantity field still receive the other values.
 */
package com.solrolin.app.fgrn;

import com.bririren.beans.UomView;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Resolves uomRatio and stkQty when uom changes, reading the ratio from UOM_VIEW for the stock
 * item, or falling back to ratio 1 with stkQty equal to uomQty.
 */
public class CustomizeUomAutomator implements Automator{
    private static final Log LOG = LogFactory.getLog(CustomizeUomAutomator.class);
    private final String UOM = "uom";
    private final String UOM_ID = "uomId";
    private final String UOM_RATIO = "uomRatio";
    private final String UOM_QTY = "uomQty";
    private final String STK_QTY = "stkQty";
    private final String stkIdFieldName = "stkId";
    /**
     * These five names are fixed at construction; stkId is always read from "stkId".
     */
    private final String uomFieldName;
    private final String uomIdFieldName;
    private final String uomRatioFieldName;
    private final String uomQtyFieldName;
    private final String stkQtyFieldName;
    /**
     * One shared ONE instance is written as the fallback ratio in both fallback branches.
     */
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public CustomizeUomAutomator() {
        uomFieldName = UOM;
        uomIdFieldName = UOM_ID;
        uomRatioFieldName = UOM_RATIO;
        uomQtyFieldName = UOM_QTY;
        stkQtyFieldName = STK_QTY;
    }

    /**
     * Argument order differs from field order: uom, ratio, id, then uomQty and stkQty.
     */
    public CustomizeUomAutomator(final String purUom, final String purUomRatio, final String purUomId, final String purUomQty, final String purStkQty) {
        uomFieldName = purUom;
        uomRatioFieldName = purUomRatio;
        uomIdFieldName = purUomId;
        uomQtyFieldName = purUomQty;
        stkQtyFieldName = purStkQty;
    }

    @Override
    public String getSourceFieldName() {
        // The unit field is the trigger, so editing the unit re-runs the lookup.
        return uomFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The list also names stkIdFieldName and uomFieldName, although action only reads them;
        // only the ratio and stock quantity are written.
        return new String[] {
                uomIdFieldName,
                uomRatioFieldName,
                stkIdFieldName,
                uomFieldName,
                stkQtyFieldName
            };
    }

    @Override
    public void initialize(final ValueContext[] paramArrayOfValueContext) {
    }

    @Override
    public void action(Object paramObject, ValueContext[] paramArrayOfValueContext) {
        try {
            // The property map is only used to check which targets exist, so beans missing a field
            // skip that write instead of failing.
            Map propMap = PropertyUtils.describe(paramObject);
            // All three keys are cast to String, so a non-String property fails into the catch
            // block.
            String uom = (String) PropertyUtils.getProperty(paramObject, uomFieldName);
            String uomId = (String) PropertyUtils.getProperty(paramObject, uomIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(paramObject, stkIdFieldName);
            // The lookup needs uom, uomId and stkId all non-empty; otherwise the else branch
            // applies the ratio 1 fallback.
            if(uom != null && uom.length() > 0 && uomId != null && uomId.length() > 0 && stkId != null && stkId.length() > 0){
                // The placeholders are bound in list order: stkId to STK_ID, uom to UOM, then
                // uomId to UOM_ID.
                final UomView uomViewObj = EpbApplicationUtility.getSingleEntityBeanResult(UomView.class, "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ? AND UOM_ID = ?", Arrays.asList(new Object[]{stkId, uom, uomId}));
                // No UOM_VIEW row gives the same result as missing keys: ratio 1 and stkQty copied
                // from uomQty, e.g. uomQty 5 gives stkQty 5.
                if(uomViewObj == null){
                    if (propMap.containsKey(uomRatioFieldName)){
                        PropertyUtils.setProperty(paramObject, uomRatioFieldName, bigDecimalONE);
                    }
                    // stkQty is written only if both quantity properties exist, since it comes
                    // from uomQty.
                    if (propMap.containsKey(uomQtyFieldName) && propMap.containsKey(stkQtyFieldName)){
                        final BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(paramObject, uomQtyFieldName); //PN: Will keep the uomQty as-is
                        PropertyUtils.setProperty(paramObject, stkQtyFieldName, uomQty);
                    }
                    // Returns early so the lookup path below never runs on a missing row.
                    return;
                }else{
                    if (propMap.containsKey(uomRatioFieldName)){
                        // The view's ratio is stored as it is, even when null, while stkQty below
                        // handles a null ratio separately.
                        PropertyUtils.setProperty(paramObject, uomRatioFieldName, uomViewObj.getUomRatio());
                    }
                    if (propMap.containsKey(uomQtyFieldName) && propMap.containsKey(stkQtyFieldName)){
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(paramObject, uomQtyFieldName);
                        // Defaults to uomQty so that a null quantity or null ratio still copies
                        // the value through unchanged.
                        BigDecimal stkQty = uomQty;
                        if(uomQty != null && uomViewObj.getUomRatio() != null){
                            // Called only when both quantity and ratio are non-null; the stock id
                            // is passed along with them.
                            stkQty = Calculator.getStkQty(uomQty, uomViewObj.getUomRatio(), stkId);
                        }
                        // The stock quantity is written only when both quantity fields exist;
                        // otherwise stkQty keeps its old value.
                        PropertyUtils.setProperty(paramObject, stkQtyFieldName, stkQty);
                    }
                }
            }else{
                // Same fallback as a missing UOM_VIEW row, so incomplete keys never leave a stale
                // ratio behind.
                if (propMap.containsKey(uomRatioFieldName)){
                    PropertyUtils.setProperty(paramObject, uomRatioFieldName, bigDecimalONE);
                }
                if (propMap.containsKey(uomQtyFieldName) && propMap.containsKey(stkQtyFieldName)){
                    // A null uomQty is copied too, which clears stkQty.
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(paramObject, uomQtyFieldName);
                    PropertyUtils.setProperty(paramObject, stkQtyFieldName, uomQty);
                }
            }
        }catch(final Exception e){
            // Failures are logged and swallowed; properties set before the error keep their new
            // values.
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup(){
    }
}
