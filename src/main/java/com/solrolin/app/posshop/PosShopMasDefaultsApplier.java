/*
 * Fills a new PosShopMas with defaults drawn from the home organisation and location.
 * applyDefaults first lets the superclass apply its defaults. It then sets the org and location
 * ids, the home currency for both reference currencies, the default store for the location, the
 * default output tax when one exists, and fixed flag and numeric values. initialize and cleanup
 * only delegate to the superclass, so the only state held is the ApplicationHomeVariable given to
 * the constructor.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class PosShopMasDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] relatedContexts) {
        // Superclass defaults are applied first, so every field set below overrides whatever it
        // put there.
        super.applyDefaults(applicant, relatedContexts);
        final PosShopMas current = (PosShopMas) applicant;

        final String orgId = this.applicationHomeVariable.getHomeOrgId();
        final String locId = this.applicationHomeVariable.getHomeLocId();
        // The org's home currency, reused below for both refCurrId1 and refCurrId2.
        final String currId = EpbCommonQueryUtility.getHomeCurrId(orgId);

        current.setOrgId(orgId);

        // ONE_HOUR is 60, so synTime becomes the short 60; headPoint and detailPoint likewise
        // become 2.
        current.setSynTime(new BigDecimal(ONE_HOUR).shortValue());
        current.setHeadPoint(new BigDecimal(2).shortValue());
        current.setDetailPoint(new BigDecimal(2).shortValue());
        current.setPromisedAmt(BigDecimal.ZERO);
        current.setMallRate(BigDecimal.ZERO);
        current.setFloatAmount(BigDecimal.ZERO);
        current.setHeadRoundType(BigDecimal.ZERO.shortValue());
        current.setDetailRoundType(BigDecimal.ZERO.shortValue());
        current.setQtyPoint(BigDecimal.ZERO.shortValue());
        current.setQtyRoundType(BigDecimal.ZERO.shortValue());
        current.setRightFlg(characterY);
        current.setType(characterS);

        // taxId is only overwritten when a default output tax exists with a non-null, non-empty
        // id; otherwise it keeps whatever the superclass left. taxFlg is set to Y either way.
        final EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
        if (epTax != null) {
            final String taxId = epTax.getTaxId();
            if (taxId != null && !EMPTY_STRING.equals(taxId)) {
                current.setTaxId(taxId);
            }
        }
        current.setTaxFlg(characterY);

        current.setCmbpluFlg(characterN);
        current.setPosType(characterN);
        current.setLumpsumDiscPwdFlg(characterN);
        current.setPosType(characterN);
        current.setScrollFlg(characterN);
        current.setVerifyFloatFlg(characterN);
        current.setBatchFlg(characterN);
        current.setMinpriceCtlFlg(characterN);
        current.setInvCtlFlg(characterN);
        current.setCashCarryFlg(characterN);
        current.setDiscCalType(characterA);
        current.setStatusFlg(characterA);

        current.setLocId(locId);
        // The store defaults to the one returned for the home location, so it follows the locId
        // set above.
        current.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(locId));
        current.setRefCurrId1(currId);
        current.setRefCurrId2(currId);
        // distRate defaults to 100.
        current.setDistRate(hundred);
        current.setExpArFlg(characterN);
        current.setDocIdType(characterA);
        current.setVipPtsFlg(characterY);
        current.setSelforderFlg(characterN);
        current.setMallFtpMode(characterP);
    }

    @Override
    public void initialize(ValueContext[] relatedContexts) {
        super.initialize(relatedContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    /**
     * Creates an instance of this class.
     *
     * @param applicationHomeVariable
     */
    public PosShopMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
    private static final String EMPTY_STRING = "";
    /**
     * Sixty, the default synTime, converted to a short in applyDefaults.
     */
    private static final int ONE_HOUR = 60;
    private final Character characterA = Character.valueOf('A');
    private final Character characterN = Character.valueOf('N');
    private final Character characterY = Character.valueOf('Y');
    private final Character characterS = Character.valueOf('S');
    private final Character characterP = Character.valueOf('P');
    private final BigDecimal hundred = new BigDecimal("100");

    /**
     * Supplies the home org and location ids that every call to applyDefaults reads.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
}
