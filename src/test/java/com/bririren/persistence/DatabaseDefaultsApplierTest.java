/*
 * Builds BANKLOANMAS's defaults applier from an application home whose organisation is ORG1. It
 * initializes the applier and applies defaults to a new loan, which gets ORG1 and status A, and
 * then to a loan whose organisation is already ORG2, which keeps it. The same context array goes
 * to initialize and applyDefaults, and cleanup comes after the last use.
 */
package com.bririren.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bankloanmas;
import com.solrolin.app.bankloanmas.BankloanmasDefaultsApplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import org.junit.jupiter.api.Test;

/** A new loan of BANKLOANMAS takes the organisation of the application home, as the block applies defaults. */
class DatabaseDefaultsApplierTest {

    @Test
    void aNewLoanTakesTheHomeOrganisationAndKeepsOneAlreadyGiven() {
        ApplicationHome applicationHome = new ApplicationHome("BANKLOANMAS", "E", "LOC1", "ORG1", "ADMIN");
        ValueContext[] contexts = new ValueContext[]{applicationHome};
        BankloanmasDefaultsApplier applier = new BankloanmasDefaultsApplier(new ApplicationHomeVariable(applicationHome));
        Bankloanmas loan = new Bankloanmas();
        applier.initialize(contexts);
        applier.applyDefaults(loan, contexts);
        assertEquals("ORG1", loan.getOrgId());
        assertEquals(Character.valueOf('A'), loan.getStatusFlg());
        Bankloanmas other = new Bankloanmas();
        // The organisation is set before defaults are applied, so the applier must leave it alone.
        other.setOrgId("ORG2");
        applier.applyDefaults(other, contexts);
        // The org is checked after cleanup, so the value stays put even once the applier has
        // cleaned up.
        applier.cleanup();
        assertEquals("ORG2", other.getOrgId());
    }
}
