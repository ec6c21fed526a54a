package com.solrolin.app.rnsimp;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.TmpSpmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Defaults of a staged supplier return note row: tax flag N, stock line type, zero prices and
 * quantities, ratios of one, the importing user, app code RNSN, and the home location and org.
 */
public class TmpSpmasDefaultsApplier implements DefaultsApplier {

    private static final String APP_CODE = "RNSN";
    private final Character characterS = Character.valueOf('S');
    private final Character characterN = Character.valueOf('N');
    private final String discChr = EpbCommonSysUtility.getDefDiscChr();
    private final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
    private final ApplicationHomeVariable applicationHomeVariable;

    public TmpSpmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        TmpSpmas tmpSpmas = (TmpSpmas) applicant;
        tmpSpmas.setTaxFlg(characterN);
        tmpSpmas.setLineType(characterS);
        tmpSpmas.setListPrice(BigDecimal.ZERO);
        tmpSpmas.setNetPrice(BigDecimal.ZERO);
        tmpSpmas.setDiscChr(discChr);
        tmpSpmas.setDiscNum(discNum);
        tmpSpmas.setRefQty(BigDecimal.ZERO);
        tmpSpmas.setUomQty(BigDecimal.ONE);
        tmpSpmas.setUomRatio(BigDecimal.ONE);
        tmpSpmas.setStkQty(BigDecimal.ONE);
        tmpSpmas.setImpUserId(applicationHomeVariable.getHomeUserId());
        // the import and purge of RNSIMP work on the rows of app code RNSN only
        tmpSpmas.setAppCode(APP_CODE);
        tmpSpmas.setLocId(applicationHomeVariable.getHomeLocId());
        tmpSpmas.setOrgId(applicationHomeVariable.getHomeOrgId());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
