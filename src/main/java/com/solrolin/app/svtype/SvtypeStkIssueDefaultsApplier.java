/*
 * Gives each new SvtypeStkIssue row the svtypeId of its parent Svtype. initialize locates the
 * parent's value context once, then applyDefaults reads svtypeId from it per applicant, so the
 * calls must come in that order.
 */
package com.solrolin.app.svtype;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Svtype;
import com.bririren.pst.entity.SvtypeStkIssue;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new SvtypeStkIssue row: svtypeId.
 */
public class SvtypeStkIssueDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SvtypeStkIssueDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Filled by initialize. It remains null if no context bears the Svtype class name.
     */
    private ValueContext parentValueContext;

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        // The parent row's values are looked up by the parent class name.
        parentValueContext = ValueContextUtility.findValueContext(valueContexts, Svtype.class.getName());
    }

    /**
     * With no parent context this yields null rather than throwing, so the row's svtypeId is then
     * set to null.
     */
    private Object parentValue(final String name) {
        return parentValueContext == null ? null : parentValueContext.getContextValue(name);
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any applicant that is not an SvtypeStkIssue.
        final SvtypeStkIssue svtypeStkIssue = (SvtypeStkIssue) applicant;
        svtypeStkIssue.setSvtypeId((String) parentValue("svtypeId"));
    }

    @Override
    public void cleanup() {
    }
}
