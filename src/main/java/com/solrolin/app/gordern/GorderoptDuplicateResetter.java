/*
 * Prepares a duplicated Gorderopt by clearing its line number. initialize and cleanup do nothing.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Gorderopt;

public class GorderoptDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object gorderopt, ValueContext[] contexts) {
        Gorderopt gorderoptEntity = (Gorderopt) gorderopt;
        // The copy keeps no line number from the row it was duplicated from.
        gorderoptEntity.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
