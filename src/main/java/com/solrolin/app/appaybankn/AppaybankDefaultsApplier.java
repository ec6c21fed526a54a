/*
 * Fills a new payment header from the user's home context: organisation, location, user, employee,
 * department, the organisation's home currency at rate 1, status 'A' and today's date. The file
 * type comes from the FILETYPE setting of this application and is set only when that setting is
 * non-empty. initialize and cleanup keep no state.
 */
package com.solrolin.app.appaybankn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Appaybank;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class AppaybankDefaultsApplier implements DefaultsApplier {

    private final Character characterA = new Character('A');
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    private final ApplicationHomeVariable applicationHomeVariable;

    public AppaybankDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Called by the header block for each new record; every value is overwritten, so defaults
     * never merge with earlier input.
     */
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Appaybank appaybank = (Appaybank) applicant;
        appaybank.setOrgId(applicationHomeVariable.getHomeOrgId());
        appaybank.setLocId(applicationHomeVariable.getHomeLocId());
        appaybank.setUserId(applicationHomeVariable.getHomeUserId());
        appaybank.setEmpId(applicationHomeVariable.getHomeEmpId());
        appaybank.setDeptId(applicationHomeVariable.getHomeDeptId());
        appaybank.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // Rate 1 matches the home currency chosen on the line above, so home and document amounts
        // start equal.
        appaybank.setCurrRate(bigDecimalONE);
        appaybank.setStatusFlg(characterA);
        appaybank.setDocDate(BusinessUtility.today());
        // The application code is fixed to "APPAYBANKN" instead of being taken from a context; a
        // null or empty result leaves fileType unset for the header's required-field check to
        // catch.
        String filetypeSetting = BusinessUtility.getAppSetting("APPAYBANKN", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "FILETYPE");
        if(filetypeSetting!=null && filetypeSetting.length()!=0)
            appaybank.setFileType(filetypeSetting);
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
}
