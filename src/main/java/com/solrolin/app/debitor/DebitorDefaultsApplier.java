/*
 * Sets the starting values of a new Debitor after the database defaults: the home org, a fixed
 * currency and status A. The constructor reads the ORG app setting once through the application
 * home variable.
 */
package com.solrolin.app.debitor;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Debitor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class DebitorDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final String stringA;
    private final String stringB;
    private final BigDecimal hundred = new BigDecimal("100");
    private final String orgSetting;

    public DebitorDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        stringA = "A";
        stringB = "B";
        orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }

    @Override
    public void applyDefaults(Object instance, ValueContext[] contexts) {
        // Runs the superclass defaults first, so the three values set below override anything it
        // put in the same fields.
        super.applyDefaults(instance, contexts);
        final Debitor entity = (Debitor) instance;
        // The org comes from the home org, which is why the form treats orgId as read-only.
        entity.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        entity.setCurrId("SGD");
        entity.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
