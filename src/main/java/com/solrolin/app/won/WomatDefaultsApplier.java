/*
 * Gives a new Womat material line its starting values: the home organisation, the store that the
 * common query utility returns for the home location, and a fixed line type, zero amounts and bulk
 * flag. Only the home variables from the constructor are kept, and initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.won;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Womat;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Womat row: orgId, default store of the location, line type and
 * quantities.
 */
public class WomatDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public WomatDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // The applicant must be a Womat; any other object throws ClassCastException before any
        // field is set.
        final Womat womat = (Womat) applicant;
        // orgId always comes from the home variables, not from the parent header row.
        womat.setOrgId(applicationHomeVariable.getHomeOrgId());
        womat.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // As the old face's new material line: type S, zero quantities and rate, not bulk.
        womat.setLineType(Character.valueOf('S'));
        womat.setMatQty(BigDecimal.ZERO);
        womat.setShrinkQty(BigDecimal.ZERO);
        womat.setAdjQty(BigDecimal.ZERO);
        womat.setIssueQty(BigDecimal.ZERO);
        womat.setReturnQty(BigDecimal.ZERO);
        womat.setOverIssueRate(BigDecimal.ZERO);
        womat.setMatirQty(BigDecimal.ZERO);
        womat.setBulkFlg(Character.valueOf('N'));
        womat.setLastGrCost(BigDecimal.ZERO);
    }

    @Override
    public void cleanup() {
    }
}
