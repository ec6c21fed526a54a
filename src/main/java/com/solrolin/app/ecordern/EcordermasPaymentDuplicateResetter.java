package com.solrolin.app.ecordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.EcordermasPayment;

/**
 * A duplicated payment row keeps neither the line number nor the accounting record of the
 * original.
 */
public class EcordermasPaymentDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        EcordermasPayment ecordermasPayment = (EcordermasPayment) applicant;
        ecordermasPayment.setLineNo(null);
        ecordermasPayment.setAccRecKey(null);
        ecordermasPayment.setPayStatus(null);
    }

    @Override
    public void cleanup() {
    }
}
