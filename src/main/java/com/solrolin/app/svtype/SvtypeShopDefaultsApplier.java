/*
 * Links a new shop row to its voucher type. initialize finds the parent Svtype's value context
 * once, and applyDefaults copies that context's svtypeId into the row. initialize must therefore
 * run before applyDefaults, or the link stays unset.
 */
package com.solrolin.app.svtype;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Svtype;
import com.bririren.pst.entity.SvtypeShop;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new SvtypeShop row: svtypeId.
 */
public class SvtypeShopDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SvtypeShopDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Set by initialize; stays null when no Svtype context exists, and then every parentValue call
     * returns null.
     */
    private ValueContext parentValueContext;

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        // The parent row's values are looked up by the parent class name.
        parentValueContext = ValueContextUtility.findValueContext(valueContexts, Svtype.class.getName());
    }

    private Object parentValue(final String name) {
        return parentValueContext == null ? null : parentValueContext.getContextValue(name);
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final SvtypeShop svtypeShop = (SvtypeShop) applicant;
        // The cast assumes the context holds svtypeId as a String; a value of another type would
        // throw ClassCastException, while a missing one leaves svtypeId null.
        svtypeShop.setSvtypeId((String) parentValue("svtypeId"));
    }

    @Override
    public void cleanup() {
    }
}
