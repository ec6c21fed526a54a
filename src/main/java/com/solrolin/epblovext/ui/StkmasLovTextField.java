/*
 * Text field whose list of values is a StkmasLov dialog, built anew on each getLov call with the
 * shell frame as modal owner and the home charset and org id from the ApplicationHomeVariable
 * given at construction.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.StkmasLov;

public class StkmasLovTextField extends AbstractLovTextField {

    @Override
    public AbstractLov getLov() {
        return new StkmasLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId());
    }

    private final ApplicationHomeVariable applicationHomeVariable;

    public StkmasLovTextField(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
