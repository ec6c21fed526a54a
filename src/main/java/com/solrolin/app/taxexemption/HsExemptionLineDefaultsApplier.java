/*
 * Sets the defaults of a new HsExemptionLine and ties it to its header. initialize finds the
 * header's value context among the contexts by the HsExemption class name and keeps it in a field.
 * applyDefaults reads exemptionNo and orgId from that context, and cleanup drops it. applyDefaults
 * therefore relies on initialize having run first.
 */
package com.solrolin.app.taxexemption;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.HsExemption;
import com.bririren.pst.entity.HsExemptionLine;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class HsExemptionLineDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_EXEMPTION_NO = "exemptionNo";
    private static final String PROPERTY_ORG_ID = "orgId";
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Null when no header context was found, and again after cleanup.
     */
    private ValueContext hsExemptionValueContext;
    private final Character characterA = new Character('A');
    private final Character characterY = new Character('Y');
    public HsExemptionLineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        
        HsExemptionLine hsExemptionLine = (HsExemptionLine) applicant;

        // 在这里填充默认字段
        hsExemptionLine.setStatusFlg(characterA);
        // A new line starts with zero amount and quantity, import flag 'Y' and status 'A'.
        hsExemptionLine.setHsAmt(BigDecimal.ZERO);
        hsExemptionLine.setHsQty(BigDecimal.ZERO);
        hsExemptionLine.setImportFlg(characterY);
        // With no header context, or an empty header exemptionNo, only orgId is set, from the home
        // organisation. Otherwise both keys come from the header: a header with exemptionNo "E1"
        // and orgId "O1" gives a line keyed "E1"/"O1".
        if (hsExemptionValueContext == null || (String) hsExemptionValueContext.getContextValue(PROPERTY_EXEMPTION_NO) == null || ((String) hsExemptionValueContext.getContextValue(PROPERTY_EXEMPTION_NO)).length() == 0) {
            hsExemptionLine.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else {
            hsExemptionLine.setExemptionNo((String) hsExemptionValueContext.getContextValue(PROPERTY_EXEMPTION_NO));
            hsExemptionLine.setOrgId((String) hsExemptionValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        
        // Returns null when no HsExemption context is among the passed contexts, which sends
        // applyDefaults down its fallback branch.
        hsExemptionValueContext = ValueContextUtility.findValueContext(contexts, HsExemption.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        
        hsExemptionValueContext = null;
    }
}
