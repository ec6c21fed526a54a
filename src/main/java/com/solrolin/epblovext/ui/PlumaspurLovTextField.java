/*
 * Text field variant of the PLU lookup that builds each lookup as modal over the shared shell
 * frame.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.PlumaspurLov;

@Deprecated
public class PlumaspurLovTextField extends AbstractLovTextField {

    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Reads charset and org id from the home variable on every call, so later changes apply to the
     * next lookup.
     */
    public AbstractLov getLov() {
        return new PlumaspurLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId());
    }

    public PlumaspurLovTextField(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

}
