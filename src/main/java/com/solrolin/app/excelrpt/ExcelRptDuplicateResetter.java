/*
 * Clears reportCode on a duplicated Excel report record and leaves all its other fields as they
 * are. Its initialize and cleanup methods do nothing.
 */
package com.solrolin.app.excelrpt;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ExcelRpt;

public class ExcelRptDuplicateResetter
        implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object obj, ValueContext[] valueContexts) {
        ExcelRpt excelRpt = (ExcelRpt) obj;
        excelRpt.setReportCode(null);
    }

    @Override
    public void cleanup() {
    }
}
