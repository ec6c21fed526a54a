/*
 * A text field using a Stkcat4Lov that getLov builds anew each time. The list is modal, owned by
 * the shared shell frame, and takes its charset and org from the home variables at call time. Its
 * three parent ids are final and set once in the constructor.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.Stkcat4Lov;

public class Stkcat4LovTextField extends AbstractLovTextField {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String cat1Id;
    private final String cat2Id;
    private final String cat3Id;

    @Override
    public AbstractLov getLov() {
        return new Stkcat4Lov(
                EpbSharedObjects.getShellFrame(),
                true,
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeOrgId(),
                cat1Id,
                cat2Id,
                cat3Id
        );
    }

    /**
     * Parent ids are stored as given, null included. A null applicationHomeVariable is not checked
     * here and only fails when getLov runs.
     */
    public Stkcat4LovTextField(String cat1Id, String cat2Id, String cat3Id, ApplicationHomeVariable applicationHomeVariable) {
        this.cat1Id = cat1Id;
        this.cat2Id = cat2Id;
        this.cat3Id = cat3Id;
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
