/*
 * Fills a new StkmasOrg with the default discount for both wholesale and retail, zero prices,
 * costs and margins, and 'N' for the reference, batch and transaction flags. It takes stkId and
 * headDiscFlg from the Stkmas value context that initialize finds and cleanup clears. The
 * constructor reads the default discount and two application settings once. Every applicant
 * handled by one instance gets the same values, and the batch-date flags fall back to 'N' when a
 * setting is not exactly one character.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class StkmasOrgDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Raw setting strings for the home location and organisation; only a one-character value is
     * copied into the entity.
     */
    private final String batchdatecontflgSetting;
    private final String batchdatefifoflgSetting;

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_HEAD_DISC_FLG = "headDiscFlg";
    private ValueContext stkmasValueContext;
    private final Character characterN;
    private final Character characterA;
    private final Character characterF;
    private final Character characterP;
    /**
     * Fetched once in the constructor and applied to both the wholesale and retail discount pairs.
     */
    private final BigDecimal discNum;
    private final String discChr;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        StkmasOrg stkmasOrg = (StkmasOrg) applicant;

        // The same discount string and number go to both the wholesale and retail fields.
        stkmasOrg.setDiscChr(this.discChr);
        stkmasOrg.setDiscNum(this.discNum);
        stkmasOrg.setRetailDiscChr(this.discChr);
        stkmasOrg.setRetailDiscNum(this.discNum);
        stkmasOrg.setListPrice(BigDecimal.ZERO);
        stkmasOrg.setNetPrice(BigDecimal.ZERO);
        stkmasOrg.setMinPrice(BigDecimal.ZERO);
        stkmasOrg.setRetailListPrice(BigDecimal.ZERO);
        stkmasOrg.setRetailNetPrice(BigDecimal.ZERO);
        stkmasOrg.setRetailMinPrice(BigDecimal.ZERO);
        // All four reference flags and every batch and serial cont/FIFO flag below start as 'N'.
        stkmasOrg.setRefFlg1(this.characterN);
        stkmasOrg.setRefFlg2(this.characterN);
        stkmasOrg.setRefFlg3(this.characterN);
        stkmasOrg.setRefFlg4(this.characterN);
        stkmasOrg.setBoContFlg(this.characterA);
        stkmasOrg.setBatch1ContFlg(this.characterN);
        stkmasOrg.setBatch1FifoFlg(this.characterN);
        stkmasOrg.setBatch2ContFlg(this.characterN);
        stkmasOrg.setBatch2FifoFlg(this.characterN);
        stkmasOrg.setBatch3ContFlg(this.characterN);
        stkmasOrg.setBatch3FifoFlg(this.characterN);
        stkmasOrg.setBatch4ContFlg(this.characterN);
        stkmasOrg.setBatch4FifoFlg(this.characterN);
        stkmasOrg.setSrnContFlg(this.characterN);
        stkmasOrg.setSrnFifoFlg(this.characterN);
        stkmasOrg.setHaveTransactions(this.characterN);
        stkmasOrg.setStdCost(BigDecimal.ZERO);
        stkmasOrg.setLastGrCost(BigDecimal.ZERO);
        stkmasOrg.setType(this.characterF);
        stkmasOrg.setSource(this.characterP);
        stkmasOrg.setMargin(BigDecimal.ZERO);
        stkmasOrg.setRetailMargin(BigDecimal.ZERO);
        stkmasOrg.setPurPrice(BigDecimal.ZERO);
        if (this.stkmasValueContext != null) {
            stkmasOrg.setStkId((String) this.stkmasValueContext.getContextValue(PROPERTY_STK_ID));
            // The context value is cast to Character; a null value is stored as null, another type
            // throws ClassCastException.
            stkmasOrg.setHeadDiscFlg((Character) this.stkmasValueContext.getContextValue(PROPERTY_HEAD_DISC_FLG));
        }

        // Example: a setting of "Y" gives 'Y'; null, "" or "YES" fall to the else branch and give
        // 'N'.
        if (batchdatecontflgSetting != null && batchdatecontflgSetting.length() == 1) {
            stkmasOrg.setBatchDateContFlg(batchdatecontflgSetting.charAt(0));
        } else {
            stkmasOrg.setBatchDateContFlg(characterN);
        }
        // Same one-character rule as the cont flag, applied to the FIFO setting.
        if (batchdatefifoflgSetting != null && batchdatefifoflgSetting.length() == 1) {
            stkmasOrg.setBatchDateFifoFlg(batchdatefifoflgSetting.charAt(0));
        } else {
            stkmasOrg.setBatchDateFifoFlg(characterN);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }

    /**
     * applicationHomeVariable must be non-null, since it is dereferenced for the location and
     * organisation ids.
     */
    public StkmasOrgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.characterN = new Character('N');
        this.characterA = new Character('A');
        this.characterF = new Character('F');
        this.characterP = new Character('P');

        // Both defaults are read here, so later changes reach only appliers constructed
        // afterwards.
        discNum = EpbCommonSysUtility.getDefDiscNum();
        discChr = EpbCommonSysUtility.getDefDiscChr();

        // The settings are looked up under "STKMAS" plus the home location and organisation, and
        // are not re-read during applyDefaults.
        batchdatecontflgSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHDATECONTFLG");
        batchdatefifoflgSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHDATEFIFOFLG");
    }

}
