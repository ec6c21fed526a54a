/*
 * Fills a new Wpomas header with starting values. Organisation, location, user, employee and
 * department come from the ApplicationHomeVariable given to the constructor. The currency comes
 * from the home organisation and both dates from today. Status is A, the tax flag N, the rate one,
 * the discount from system defaults and the lump-sum discount zero. Any Throwable is logged and
 * reported instead of thrown, and initialize and cleanup do nothing.
 */
package com.solrolin.app.wpon2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Wpomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class WpomasDefaultsApplier
        implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character flagA = new Character('A');
    private final Character flagN = new Character('N');
    private final BigDecimal oneValue = BigDecimal.ONE;
    private final BigDecimal zeroValue = BigDecimal.ZERO;

    public WpomasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The setters run in order inside the try, so if one throws, the fields set before it keep
        // their new values and the later ones are left as they were.
        try {
            Wpomas target = (Wpomas) applicant;

            target.setOrgId(applicationHomeVariable.getHomeOrgId());
            target.setLocId(applicationHomeVariable.getHomeLocId());
            target.setUserId(applicationHomeVariable.getHomeUserId());
            target.setEmpId(applicationHomeVariable.getHomeEmpId());
            target.setDeptId(applicationHomeVariable.getHomeDeptId());

            // The currency is looked up from the home organisation, the same id set as orgId
            // above.
            target.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
            target.setDocDate(BusinessUtility.today());
            target.setDlyDate(BusinessUtility.today());
            target.setStatusFlg(flagA);
            target.setTaxFlg(flagN);
            target.setCurrRate(oneValue);
            target.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
            target.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
            target.setLumpsumDisc(zeroValue);
        } catch (Throwable throwable) {
            // The failure never reaches the caller: it is logged at the level EpbGlobalSetting
            // gives, then passed to EpbExceptionMessenger.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
