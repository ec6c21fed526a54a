/*
 * Text field whose lookup is a Stkcat1Lov on the shared shell frame, built from the charset and
 * org id of the ApplicationHomeVariable passed to the constructor.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.Stkcat1Lov;

public class Stkcat1LovTextField extends AbstractLovTextField {
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public AbstractLov getLov() {
        // The home values are read on every call, so each new dialog reflects the current
        // settings.
        return new Stkcat1Lov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId());
    }

    public Stkcat1LovTextField(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }    
}
