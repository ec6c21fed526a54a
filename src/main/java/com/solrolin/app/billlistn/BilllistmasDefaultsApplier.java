package com.solrolin.app.billlistn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Billlistmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Default values for a new bill list header, all taken from the current user's home.
 */
public class BilllistmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public BilllistmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Billlistmas billlistmas = (Billlistmas) applicant;

        billlistmas.setOrgId(applicationHomeVariable.getHomeOrgId());  // Make sure orgId is always with data filled
        billlistmas.setLocId(applicationHomeVariable.getHomeLocId());  // Make sure locId is always with data filled
        billlistmas.setUserId(applicationHomeVariable.getHomeUserId());  // Make sure userId is always with data filled
        billlistmas.setEmpId(applicationHomeVariable.getHomeEmpId());  // Fill the empId column
        billlistmas.setDeptId(applicationHomeVariable.getHomeDeptId());  // Fill the deptId column
        // The home currency is looked up for the home org, and currRate below is 1 to match it.
        billlistmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));  // Fill the currId column
        // New documents start with status 'A' and the date from BusinessUtility.today().
        billlistmas.setStatusFlg(characterA);
        billlistmas.setDocDate(BusinessUtility.today());
        billlistmas.setCurrRate(bigDecimalONE);
        billlistmas.setHhGoodsInFlg(characterN);
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
}
