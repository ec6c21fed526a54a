/*
 * Fills a new Mposline with line defaults after the inherited DatabaseDefaultsApplier defaults:
 * line type 'S', quantity one, zero list and net prices, the system default discount and the
 * default store of the home location. Because they are set afterwards, these values replace any
 * the superclass gave the same fields. initialize and cleanup only delegate to the superclass.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Mposline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class MposlineDefaultsApplier extends DatabaseDefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public MposlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] masValueContexts) {
        super.applyDefaults(applicant, masValueContexts);
        Mposline mposline = (Mposline) applicant;
        Character lineType = characterS;
        BigDecimal stkQty = this.bigDecimalONE;
        BigDecimal listPrice = this.bigDecimalZERO;
        BigDecimal netPrice = this.bigDecimalZERO;
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // The store is looked up again on every call, using the location id of the home variable
        // held since construction.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());
        mposline.setLineType(lineType);
        mposline.setStkQty(stkQty);
        mposline.setListPrice(listPrice);
        mposline.setNetPrice(netPrice);
        mposline.setDiscChr(discChr);
        mposline.setDiscNum(discNum);
        mposline.setStoreId(storeId);
    }

    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
    }

    public void cleanup() {
        super.cleanup();
    }
}
