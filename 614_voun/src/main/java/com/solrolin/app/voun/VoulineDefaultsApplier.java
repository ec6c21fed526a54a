/*
 * Fills a newly created voucher line with default values taken from the home organisation, the
 * enclosing voucher master and a running debit/credit total. The framework calls initialize first,
 * which captures the master's value context, then applyDefaults once for each new line, then
 * cleanup, which drops the context. Without a prior initialize, only the fixed defaults and the
 * amount defaults are applied. The amount defaults put a positive running total on the credit side
 * and a negative one on the debit side.
 */
package com.solrolin.app.voun;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Vouline;
import com.bririren.pst.entity.Voumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class VoulineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator drcrCalculator;
    private static final Character characterG = new Character('G');
    private static final Character characterN = new Character('N');
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private ValueContext voumasValueContext;
    private final String PROPERTY_DESCRIPTION = "description";
    private final String PROPERTY_DOC_DATE = "docDate";
    private final String duedateSetting;

    /**
     * The DUEDATE application setting is read once here, so a change made later is not seen by
     * this instance.
     */
    public VoulineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, Calculator drcrCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.drcrCalculator = drcrCalculator;
        duedateSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DUEDATE");
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Vouline vouline = (Vouline) applicant;
        // The home currency is looked up on every call, and the line starts in that currency with
        // an exchange rate of one.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());

        vouline.setAccType(characterG);
        vouline.setCurrId(currId);
        vouline.setCurrRate(bigDecimalONE);
        vouline.setUomQty(bigDecimalONE);
        vouline.setBlockFlg(characterN);
        vouline.setSysFlg(characterN);

        // This is null before initialize, after cleanup, or when no voucher master context was
        // found, and in those cases description and due date are left untouched.
        if (voumasValueContext != null) {
            vouline.setDescription((String) voumasValueContext.getContextValue(PROPERTY_DESCRIPTION));
            // Due date defaults to the document date when the DUEDATE setting is enabled
            if (duedateSetting != null && "Y".equals(duedateSetting)) {
                vouline.setDueDate((Date) voumasValueContext.getContextValue(PROPERTY_DOC_DATE));
            }
        }

        // The total is converted through toString so that any numeric type the calculator returns
        // works. For example, 150 sets currCr and cr to 150, and -150 sets currDr and dr to 150,
        // while zero or null sets neither side.
        Object totalAmt = drcrCalculator.getCurrentValue();
        final BigDecimal totalDrCr = totalAmt == null ? null : new BigDecimal(totalAmt.toString());
        if (totalDrCr != null && totalDrCr.compareTo(bigDecimalZERO) > 0) {
            vouline.setCurrCr(totalDrCr);
            vouline.setCr(totalDrCr);
        } else if (totalDrCr != null && totalDrCr.compareTo(bigDecimalZERO) < 0) {
            vouline.setCurrDr(totalDrCr.abs());
            vouline.setDr(totalDrCr.abs());
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The master context is located by the Voumas class name and is kept until cleanup clears
        // it.
        voumasValueContext = ValueContextUtility.findValueContext(valueContexts, Voumas.class.getName());
    }

    @Override
    public void cleanup() {
        voumasValueContext = null;
    }
}
