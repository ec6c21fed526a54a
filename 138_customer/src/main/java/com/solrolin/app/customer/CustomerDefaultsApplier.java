/*
 * Fills a newly created Customer with default values. The constructor reads the "DEFTAXFLG"
 * application setting once, so each applyDefaults call reuses it. applyDefaults first runs the
 * superclass defaults. It then overwrites organisation, currency, discount, delivery, status,
 * statement, store and tax fields from the home organisation, home location and fixed constants.
 * initialize and cleanup only defer to the superclass.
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

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String defTaxFlgSetId;

    public CustomerDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Read once at construction; a later change to the setting reaches only appliers created
        // afterwards.
        defTaxFlgSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTAXFLG");
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // The cast raises ClassCastException if the applicant is not a Customer.
        Customer customer = (Customer) applicant;

        // Values set here replace any the superclass defaults just applied to these fields.
        customer.setOrgId(applicationHomeVariable.getHomeOrgId());
        // Currency and store are looked up on every call, from the home org id and home loc id
        // respectively.
        customer.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        customer.setDefDiscChr(EpbCommonSysUtility.getDefDiscChr());
        customer.setDefDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // Delivery ratio starts at zero while distribution rate starts at 100.
        customer.setDlyRatio(BigDecimal.ZERO);
        customer.setPartialDlyFlg(characterY);
        customer.setStatusFlg(characterA);
        customer.setContStatment(characterY);
        customer.setContGenInv(characterN);
        customer.setConsignmentFlg(characterN);
        customer.setDistRate(hundred);
        customer.setRptType(characterA);
        customer.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));

        // only a "Y" or "N" app setting is taken over, anything else defaults to 'N'
        if (defTaxFlgSetId != null && ("Y".equals(defTaxFlgSetId) || "N".equals(defTaxFlgSetId))) {
            // The string is exactly "Y" or "N" here, so charAt(0) gives that character, autoboxed
            // to Character.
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
    /**
     * Field initialisers run before the constructor body, so these constants are set before
     * applyDefaults can use them.
     */
    private final BigDecimal hundred = new BigDecimal(100);
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
}
