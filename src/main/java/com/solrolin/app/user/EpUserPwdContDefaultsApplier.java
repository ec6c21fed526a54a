/*
 * Gives a new password control row its starting values: not forced to change, not locked,
 * initialised today, and the userId of the parent EpUser row. initialize must run before
 * applyDefaults, because it finds the parent context the userId comes from.
 */
package com.solrolin.app.user;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.EpUser;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpUserPwdCont;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new EpUserPwdCont row: pwdForceChange, pwdLockFlg, pwdInitDate, userId.
 */
public class EpUserPwdContDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public EpUserPwdContDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Set by initialize; null when no EpUser context is among the given contexts, and also until
     * initialize is called.
     */
    private ValueContext parentValueContext;

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        // The parent row's values are looked up by the parent class name.
        parentValueContext = ValueContextUtility.findValueContext(valueContexts, EpUser.class.getName());
    }

    private Object parentValue(final String name) {
        // Returns null rather than failing when there is no parent context, so the new row then
        // gets a null userId.
        return parentValueContext == null ? null : parentValueContext.getContextValue(name);
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final EpUserPwdCont epUserPwdCont = (EpUserPwdCont) applicant;
        epUserPwdCont.setPwdForceChange(Character.valueOf('N'));
        epUserPwdCont.setPwdLockFlg(Character.valueOf('N'));
        // BusinessUtility.today() is taken at the moment defaults apply.
        epUserPwdCont.setPwdInitDate(BusinessUtility.today());
        // The cast expects the parent's userId to be a String; a value of another type throws
        // ClassCastException.
        epUserPwdCont.setUserId((String) parentValue("userId"));
    }

    @Override
    public void cleanup() {
    }
}
