/*
 * Fills a new EpTax record with fixed starting values: the home org, type and second mode 'I',
 * flag and category '1', first mode '2', rate 7 and status 'A'. The parent's defaults are applied
 * first, so these values overwrite any the parent set for the same fields. initialize and cleanup
 * only delegate to the parent.
 */
package com.solrolin.app.tax;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class EpTaxDefaultsApplier extends DatabaseDefaultsApplier{
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character taxTypeI;
    /**
     * A single Character instance serves as the value for both taxFlg and taxCat.
     */
    private final Character taxFlgCat = new Character('1');
    private final Character taxMode1 = new Character('2');
    private final BigDecimal taxRate = new BigDecimal("7");

    public EpTaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        this.taxTypeI = new Character('I');
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // A ClassCastException is thrown here if the block passes anything other than an EpTax.
        EpTax epTax = (EpTax) applicant;
        epTax.setOrgId(applicationHomeVariable.getHomeOrgId());
        epTax.setTaxType(this.taxTypeI);
        epTax.setTaxMode2(this.taxTypeI);
        epTax.setTaxFlg(this.taxFlgCat);
        epTax.setTaxCat(this.taxFlgCat);
        epTax.setTaxMode1(this.taxMode1);
        epTax.setTaxRate(this.taxRate);
        epTax.setStatusFlg(new Character('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

}
