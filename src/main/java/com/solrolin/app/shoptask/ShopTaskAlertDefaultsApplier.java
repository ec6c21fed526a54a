/*
 * Fills defaults on a new ShopTaskAlert row. It copies the task id from the ShopTask value context
 * found in initialize. Unless the importer reports a clipboard mode of 0, 1 or 2, it also sets the
 * sort number to one past the current maximum from the supplied calculator. initialize has to run
 * before applyDefaults so the ShopTask context is known, and cleanup drops that context again.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.ShopTask;
import com.bririren.pst.entity.ShopTaskAlert;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class ShopTaskAlertDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private static final String PROPERTY_TASK_ID = "taskId";
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContext) {
        ShopTaskAlert shopTaskAlert = (ShopTaskAlert) applicant;        
        // Null when no ShopTask context was among those given to initialize; the task id is then
        // left as it was.
        if (shopTaskValueContext != null) {
            shopTaskAlert.setTaskId((String) shopTaskValueContext.getContextValue(PROPERTY_TASK_ID));
        }
        
        // rows loaded by the importer keep their own sort number
        Object loadFromSystemClipboard = ValueContextUtility.findValueIn(valueContext, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // The sort number is skipped only when the flag is present and equals 0, 1 or 2. Any other
        // value, or a missing importer context, gets a fresh number. The flag is cast to Integer,
        // so a value of another type would throw here.
        if (!(loadFromSystemClipboard != null && (0 == (Integer) loadFromSystemClipboard || 1 == (Integer) loadFromSystemClipboard || 2 == (Integer) loadFromSystemClipboard))) {
            Object maxSortNum = maxLineNoCalculator.getCurrentValue();
            // Example: a current maximum of 7 gives the new alert 8, and a null maximum starts
            // from ZERO, giving 1.
            Integer newSortNum = (maxSortNum == null ? ZERO : new Integer(((Number) maxSortNum).intValue()));
            shopTaskAlert.setSortNum(newSortNum.intValue() + ONE.intValue());
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
        shopTaskValueContext = ValueContextUtility.findValueContext(valueContext, ShopTask.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        shopTaskValueContext = null;
    }
    
    public ShopTaskAlertDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    private static final Integer ONE = new Integer("1");    
    private final Integer ZERO = new Integer("0");
    /**
     * Set in initialize and cleared in cleanup, so it only holds a value between the two calls.
     */
    private ValueContext shopTaskValueContext;
}
