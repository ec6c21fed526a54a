/*
 * A text field whose pick list is a Stkcat2Lov, built anew on every getLov call. The list is modal
 * and owned by the shared shell frame, takes its charset and org from the home variables at call
 * time, and uses the cat1Id fixed at construction.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.Stkcat2Lov;

public class Stkcat2LovTextField extends AbstractLovTextField {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String cat1Id;

    @Override
    public AbstractLov getLov() {
        return new Stkcat2Lov(
                EpbSharedObjects.getShellFrame(),
                true,
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeOrgId(),
                cat1Id
        );
    }

    /**
     * A null applicationHomeVariable is accepted here and fails only when getLov runs.
     */
    public Stkcat2LovTextField(String cat1Id, ApplicationHomeVariable applicationHomeVariable) {
        this.cat1Id = cat1Id;
        this.applicationHomeVariable = applicationHomeVariable;
    }

}
