/*
 * Clears an Ojobline copy's line number, original record key and all source-document references,
 * so the duplicate does not carry the numbering or source links of the row it was copied from.
 */
package com.solrolin.app.ojobn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ojobline;

public class OjoblineDuplicateResetter implements DuplicateResetter {
    public void resetDuplicate(Object sourceBean, ValueContext[] contexts) {
        final Ojobline line = (Ojobline) sourceBean;
        line.setLineNo(null);
        line.setOriRecKey(null);
        line.setSrcCode(null);
        line.setSrcDocId(null);
        line.setSrcRecKey(null);
        line.setSrcLineRecKey(null);
        line.setSrcLocId(null);
    }

    public void initialize(ValueContext[] arg0) {}

    public void cleanup() {}
}
