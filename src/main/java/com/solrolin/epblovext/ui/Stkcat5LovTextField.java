/*
 * A text field whose pick list is a Stkcat5Lov, created fresh by every getLov call. The list is
 * modal, owned by the shared shell frame, and reads the home charset and org at that moment. The
 * four parent ids are final and come from the constructor.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.Stkcat5Lov;

public class Stkcat5LovTextField extends AbstractLovTextField {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String cat1Id;
    private final String cat2Id;
    private final String cat3Id;
    private final String cat4Id;

    @Override
    public AbstractLov getLov() {
        return new Stkcat5Lov(
                EpbSharedObjects.getShellFrame(),
                true,
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeOrgId(),
                cat1Id,
                cat2Id,
                cat3Id,
                cat4Id
        );
    }

    /**
     * The parent ids are fixed for the life of the field, and null values are kept as null. A null
     * applicationHomeVariable is not rejected here and surfaces only when getLov runs.
     */
    public Stkcat5LovTextField(String cat1Id, String cat2Id, String cat3Id, String cat4Id, ApplicationHomeVariable applicationHomeVariable) {
        this.cat1Id = cat1Id;
        this.cat2Id = cat2Id;
        this.cat3Id = cat3Id;
        this.cat4Id = cat4Id;
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
