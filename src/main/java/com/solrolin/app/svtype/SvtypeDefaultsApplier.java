/*
 * Fills a newly created Svtype before the user edits it. It sets the organisation from the home
 * variable, status 'A', the seven flags camFlg through vipDiscFlg to 'N', and discount to zero. It
 * reads nothing from the value contexts, and initialize and cleanup are empty, so each call
 * depends only on the home variable.
 */
package com.solrolin.app.svtype;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Svtype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Defaults of a new voucher type: the home organisation, status A (active), its option flags off and zero amounts.
 */
public class SvtypeDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SvtypeDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Svtype svtype = (Svtype) applicant;
        svtype.setOrgId(applicationHomeVariable.getHomeOrgId());
        // 'A' is one of the two statuses SvtypeIssueVoucherAction accepts, so a new type passes
        // that action's status check.
        svtype.setStatusFlg(Character.valueOf('A'));
        svtype.setCamFlg(Character.valueOf('N'));
        svtype.setExpFlg(Character.valueOf('N'));
        svtype.setHeadDiscFlg(Character.valueOf('N'));
        svtype.setMultiFlg(Character.valueOf('N'));
        svtype.setShopContFlg(Character.valueOf('N'));
        svtype.setStkContFlg(Character.valueOf('N'));
        svtype.setVipDiscFlg(Character.valueOf('N'));
        svtype.setDiscount(BigDecimal.ZERO);
    }

    @Override
    public void cleanup() {
    }
}
