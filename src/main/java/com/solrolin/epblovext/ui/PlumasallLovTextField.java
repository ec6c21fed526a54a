/*
 * Text-field form of the same lookup, whose getLov supplies a modal PlumasallLov parented to the
 * shared shell frame.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.PlumasallLov;

@Deprecated
public class PlumasallLovTextField extends AbstractLovTextField {

    @Override
    public AbstractLov getLov() {
        // Charset and org id are read from applicationHomeVariable on every call, so a null
        // constructor argument makes this throw NullPointerException.
        return new PlumasallLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId());
    }

    public PlumasallLovTextField(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;    
}
