/*
 * Clears lineNo on a duplicated DataprepareItemcode so the copy does not keep its source's line
 * number; initialize and cleanup do nothing.
 */
package com.solrolin.app.itemcoden;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.DataprepareItemcode;

public class DataprepareItemcodeDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] anArray) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] anArray) {
        DataprepareItemcode dataprepareItemcode = (DataprepareItemcode) applicant;
        // Nothing in this class assigns a replacement number, so the field stays null here.
        dataprepareItemcode.setLineNo(null);
    }

    public void cleanup() {
    }
}
