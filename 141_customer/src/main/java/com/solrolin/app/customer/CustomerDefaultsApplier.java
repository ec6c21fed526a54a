/*
 * Fills a new Customer entity with its starting values after the inherited database defaults have
 * run. The organization and currency come from the home organization, and the discount defaults
 * come from the system utility. A fixed set of flags, ratios and a grace period are set to
 * constants. The tax flag comes from the DEFTAXFLG app setting, which is read once when the
 * applier is built, so a later change to that setting only takes effect in a new instance.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class CustomerDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * Shared constant values that are handed to every customer this applier fills; they are never
     * modified.
     */
    private final BigDecimal hundred = new BigDecimal(100);
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final Short shortZero = new Short("0");

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String defTaxFlgSetId;

    public CustomerDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Read once per instance, so every call to applyDefaults on this applier uses the same
        // setting value.
        this.defTaxFlgSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTAXFLG");
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first so that the values set below override anything it assigned.
        super.applyDefaults(applicant, valueContexts);

        final Customer customer = (Customer) applicant;

        customer.setOrgId(applicationHomeVariable.getHomeOrgId());
        customer.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        customer.setDefDiscChr(EpbCommonSysUtility.getDefDiscChr());
        customer.setDefDiscNum(EpbCommonSysUtility.getDefDiscNum());
        customer.setDlyRatio(BigDecimal.ZERO);
        customer.setPartialDlyFlg(characterY);
        customer.setStatusFlg(characterA);
        customer.setContStatment(characterY);
        customer.setContGenInv(characterN);
        customer.setConsignmentFlg(characterN);
        customer.setDistRate(hundred);
        customer.setRptType(characterA);
        customer.setTermGracePeriod(shortZero);
        // Only an exact "Y" or "N" is accepted, and it is copied through as that character; null,
        // "y", "YES" or any other value falls back to 'N'.
        if (defTaxFlgSetId != null && ("Y".equals(defTaxFlgSetId) || "N".equals(defTaxFlgSetId))) {
            customer.setTaxFlg(defTaxFlgSetId.charAt(0));
        } else {
            customer.setTaxFlg(characterN);
        }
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
