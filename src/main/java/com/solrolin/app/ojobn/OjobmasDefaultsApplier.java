/*
 * Presets a new Ojobmas header from the user's home context: organisation, location, user,
 * employee and department ids come from ApplicationHomeVariable, the currency is that
 * organisation's home currency, and both document and delivery date are today. Status, frame type,
 * lens type and job status start as 'A', the tax and print flags and customer-supplied lens as
 * 'N', and customer-supplied frame as 'Y'. Discounts start at zero with the system's default
 * discount character.
 */
package com.solrolin.app.ojobn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ojobmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class OjobmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character letterA = new Character('A');
    private final Character letterN = new Character('N');
    private final Character letterY = new Character('Y');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;

    public OjobmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        final Ojobmas ojobmas = (Ojobmas) applicant;
        ojobmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        ojobmas.setLocId(applicationHomeVariable.getHomeLocId());
        ojobmas.setStatusFlg(letterA);
        ojobmas.setTaxFlg(letterN);
        ojobmas.setPrintFlg(letterN);
        ojobmas.setFrameType(letterA);
        ojobmas.setLensType(letterA);
        ojobmas.setUserId(applicationHomeVariable.getHomeUserId());
        ojobmas.setDocDate(BusinessUtility.today());
        ojobmas.setDlyDate(BusinessUtility.today());
        // The currency is the organisation's home currency, which is why the rate set below is
        // one.
        ojobmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));        
        ojobmas.setCurrRate(this.bigdecimalONE);
        ojobmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        ojobmas.setDiscNum(this.bigdecimalZERO);
        ojobmas.setLumpsumDisc(this.bigdecimalZERO);
        ojobmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        ojobmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        ojobmas.setCustSupplyLens(letterN);
        ojobmas.setCustSupplyFrame(letterY);
        ojobmas.setOjobStatus(letterA);
    }

    public void initialize(ValueContext[] contexts) {}
    
    public void cleanup() {}
}
