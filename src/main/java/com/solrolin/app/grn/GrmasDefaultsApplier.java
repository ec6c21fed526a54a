/*
 * Fills a new header record with defaults taken from the user's home organisation, location, user,
 * employee and department. It also sets the home currency at rate one, active status, today's
 * document and delivery dates, the system default discount, and 'N' for each of the four flags. An
 * application setting can then replace the transaction flag.
 */
package com.solrolin.app.grn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Grmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * <p> Title: GrmasDefaultsApplier </p>
 * <p> Description: Grmas Defaults Applier</p>
 */
public class GrmasDefaultsApplier implements DefaultsApplier {

    /**
     * Supplies the home ids and is passed whole to the application setting lookup.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Grmas grmas = (Grmas) applicant;

        grmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        grmas.setLocId(applicationHomeVariable.getHomeLocId());
        grmas.setUserId(applicationHomeVariable.getHomeUserId());
        grmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        grmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The currency is looked up from the home organisation, so the rate of one matches a
        // home-currency document.
        grmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        grmas.setCurrRate(bigDecimalONE);
        grmas.setStatusFlg(characterA);
        // The document date and delivery date are both read from the same today() call.
        grmas.setDocDate(BusinessUtility.today());
        grmas.setDlyDate(BusinessUtility.today());
        grmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        grmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        grmas.setLumpsumDisc(bigDecimalZERO);
        grmas.setTaxFlg(characterN);
        grmas.setTtCompletFlg(characterN);
        grmas.setPrintFlg(characterN);
        // Defaults to 'N'; the next lines keep that value when the setting is null or empty.
        grmas.setTransactionFlg(characterN);
        String transactionFlgSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "TRANSACTIONFLG");
        if (transactionFlgSetting != null && transactionFlgSetting.length() != 0){
            // Only the first character of the setting is used; for example, a setting of "Yes"
            // gives the flag 'Y'.
            grmas.setTransactionFlg(transactionFlgSetting.charAt(0));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    /**
     * Constructs a GrmasDefaultsApplier.
     */
    public GrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
