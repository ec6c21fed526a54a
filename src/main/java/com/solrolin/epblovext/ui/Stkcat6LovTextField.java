/*
 * A text field backed by a Stkcat6Lov that getLov constructs fresh on each call. The list is
 * modal, parented to the shared shell frame, and uses the home charset and org read at call time.
 * Its five parent ids are final and set in the constructor, so narrowing the list differently
 * needs a new field instance.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.Stkcat6Lov;

public class Stkcat6LovTextField extends AbstractLovTextField {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String cat1Id;
    private final String cat2Id;
    private final String cat3Id;
    private final String cat4Id;
    private final String cat5Id;

    @Override
    public AbstractLov getLov() {
        return new Stkcat6Lov(
                EpbSharedObjects.getShellFrame(),
                true,
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeOrgId(),
                cat1Id,
                cat2Id,
                cat3Id,
                cat4Id,
                cat5Id
        );
    }

    /**
     * Stores the five parent ids as given, nulls included. A null applicationHomeVariable is not
     * checked here and only fails when getLov dereferences it.
     */
    public Stkcat6LovTextField(String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, ApplicationHomeVariable applicationHomeVariable) {
        this.cat1Id = cat1Id;
        this.cat2Id = cat2Id;
        this.cat3Id = cat3Id;
        this.cat4Id = cat4Id;
        this.cat5Id = cat5Id;
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
