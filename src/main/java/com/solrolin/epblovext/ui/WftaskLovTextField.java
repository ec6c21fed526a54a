/*
 * Text field whose list of values is a WftaskLov dialog, built anew on each getLov call with the
 * shell frame as modal owner and the home charset and org id from the ApplicationHomeVariable
 * given at construction.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.WftaskLov;

public class WftaskLovTextField extends AbstractLovTextField {

    @Override
    public AbstractLov getLov() {
        return new WftaskLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId());
    }

    private final ApplicationHomeVariable applicationHomeVariable;

    public WftaskLovTextField(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
