/*
 * Fills a new Ppnewmas with defaults. Org, location and user come from the application home
 * variables, and the currency is the home org's home currency. Document, expiry and valid dates
 * are set to today, status flag and type to 'A', and amount, value and stock quantity to zero.
 */
package com.solrolin.app.ppnewn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ppnewmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class PpnewmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public PpnewmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    private final Character charA = new Character('A');
    private final BigDecimal zero = BigDecimal.ZERO;

    @Override
    public void applyDefaults(final Object applicant, ValueContext[] applicantContexts) {
        Ppnewmas ppnewmas = (Ppnewmas) applicant;
        //缺省
        ppnewmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        ppnewmas.setLocId(applicationHomeVariable.getHomeLocId());
        ppnewmas.setUserId(applicationHomeVariable.getHomeUserId());
        ppnewmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));

        // Each date is a separate call to today(), and all three start out equal to it.
        ppnewmas.setDocDate(BusinessUtility.today());
        ppnewmas.setExpireDate(BusinessUtility.today());
        ppnewmas.setValidDate(BusinessUtility.today());
        ppnewmas.setStatusFlg(charA);
        ppnewmas.setPpType(charA);
        ppnewmas.setPpAmt(zero);
        ppnewmas.setPpVal(zero);
        ppnewmas.setStkQty(zero);
    }

    /**
     * Does nothing, because the defaults here use no value context and keep no state, so
     * applyDefaults does not depend on this having run.
     */
    @Override
    public void initialize(ValueContext[] applicantContexts) {
    }

    @Override
    public void cleanup() {
    }
}
