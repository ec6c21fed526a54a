/*
 * A text field backed by a Stkcat3Lov that getLov creates fresh on each call. The list is modal,
 * parented to the shared shell frame, uses the home charset and org read at that moment, and uses
 * the cat1Id and cat2Id fixed when the field is built.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.Stkcat3Lov;

public class Stkcat3LovTextField extends AbstractLovTextField {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String cat1Id;
    private final String cat2Id;

    @Override
    public AbstractLov getLov() {
        return new Stkcat3Lov(
                EpbSharedObjects.getShellFrame(),
                true,
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeOrgId(),
                cat1Id,
                cat2Id
        );
    }

    /**
     * The parent ids cannot change after construction; a null home-variable object only fails
     * later, inside getLov.
     */
    public Stkcat3LovTextField(String cat1Id, String cat2Id, ApplicationHomeVariable applicationHomeVariable) {
        this.cat1Id = cat1Id;
        this.cat2Id = cat2Id;
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
