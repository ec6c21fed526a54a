package com.bririren.persistence.lov;

import com.bririren.framework.LOVBean;
import com.bririren.framework.SystemSetting;
import com.bririren.framework.TransformSupport;
import com.bririren.persistence.sc.SystemConstantMarks;

/*
 * Factory methods for named LOV beans. Each method builds one LOVBean for a
 * given LOV name, choosing the lookup class, the field list and any transforms
 * for that LOV.
 */
public class LOVBeanMarks {

    public synchronized static LOVBean ACCMAS() {
        return new LOVBean("ACCMAS", LOVBeanClass.getLovBeanClass("ACCMAS"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ACCMASEDIT() {
        return new LOVBean("ACCMASEDIT", LOVBeanClass.getLovBeanClass("ACCMASEDIT"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ACCMASOPEN() {
        return new LOVBean("ACCMASOPEN", LOVBeanClass.getLovBeanClass("ACCMASOPEN"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ACCMASALL() {
        return new LOVBean("ACCMASALL", LOVBeanClass.getLovBeanClass("ACCMASALL"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ACCMASCONT() {
        return new LOVBean("ACCMASCONT", LOVBeanClass.getLovBeanClass("ACCMASCONT"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ACCMASCONTEDIT() {
        return new LOVBean("ACCMASCONTEDIT", LOVBeanClass.getLovBeanClass("ACCMASCONTEDIT"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ACCMASCONTCROSSORG() {
        return new LOVBean("ACCMASCONTCROSSORG", LOVBeanClass.getLovBeanClass("ACCMASCONTCROSSORG"), OfflineDistinctLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ACCMASFORDOC() {
        return new LOVBean("ACCMASFORDOC", LOVBeanClass.getLovBeanClass("ACCMASFORDOC"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ACCMASORG() {
        return new LOVBean("ACCMASORG", LOVBeanClass.getLovBeanClass("ACCMASORG"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ACCMASFROMORG() {
        return new LOVBean("ACCMASFROMORG", LOVBeanClass.getLovBeanClass("ACCMASFROMORG"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ACCMASTOORG() {
        return new LOVBean("ACCMASTOORG", LOVBeanClass.getLovBeanClass("ACCMASTOORG"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public synchronized static LOVBean ARAPSEGMAS() {
        return new LOVBean("ARAPSEGMAS", LOVBeanClass.getLovBeanClass("ARAPSEGMAS"), OfflineLOV.class,
                new String[]{"segId", "name"});
    }

    public synchronized static LOVBean BARCODEPRNVAR() {
        return new LOVBean("BARCODEPRNVAR", LOVBeanClass.getLovBeanClass("BARCODEPRNVAR"), OfflineLOV.class,
                new String[]{"variable"});
    }

    public synchronized static LOVBean DEPT() {
        return new LOVBean("DEPT", LOVBeanClass.getLovBeanClass("DEPT"), OfflineLOV.class,
                new String[]{"deptId", "name", "deptName", "orgId"});
    }

    public synchronized static LOVBean DEPTCROSSORG() {
        return new LOVBean("DEPTCROSSORG", LOVBeanClass.getLovBeanClass("DEPTCROSSORG"), OfflineDistinctLOV.class,
                "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ? new String[]{"deptId", "name", "deptName", "orgId"} : new String[]{"deptId", "name", "deptName"});
    }

    public synchronized static LOVBean DEPTEDIT() {
        return new LOVBean("DEPTEDIT", LOVBeanClass.getLovBeanClass("DEPTEDIT"), OfflineLOV.class,
                new String[]{"deptId", "name", "deptName", "orgId"});
    }

    public synchronized static LOVBean DEPTANDREFDEPT() {
        return new LOVBean("DEPTANDREFDEPT", LOVBeanClass.getLovBeanClass("DEPTANDREFDEPT"), OfflineLOV.class,
                new String[]{"deptId", "name", "deptName", "orgId", "refDeptId", "refName", "refDeptName"});
    }

    public synchronized static LOVBean DIVISION() {
        return new LOVBean("DIVISION", LOVBeanClass.getLovBeanClass("DIVISION"), OfflineLOV.class,
                new String[]{"divId", "name", "divName"});
    }

    public synchronized static LOVBean EMP() {
        return new LOVBean("EMP", LOVBeanClass.getLovBeanClass("EMP"), OfflineLOV.class,
                new String[]{"empId", "name", "nameLang", "deptId", "orgId"});
    }

    public synchronized static LOVBean EMPCROSSORG() {
        return new LOVBean("EMPCROSSORG", LOVBeanClass.getLovBeanClass("EMPCROSSORG"), OfflineDistinctLOV.class,
                "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ? new String[]{"empId", "name", "nameLang", "deptId", "orgId"} : new String[]{"empId", "name", "nameLang", "deptId"});
    }

    public synchronized static LOVBean EMPORG() {
        return new LOVBean("EMPORG", LOVBeanClass.getLovBeanClass("EMPORG"), OfflineLOV.class,
                new String[]{"empId", "name", "nameLang", "deptId"});
    }

    public synchronized static LOVBean INVREFMAS1() {
        return new LOVBean("INVREFMAS1", LOVBeanClass.getLovBeanClass("INVREFMAS1"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS2() {
        return new LOVBean("INVREFMAS2", LOVBeanClass.getLovBeanClass("INVREFMAS2"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS3() {
        return new LOVBean("INVREFMAS3", LOVBeanClass.getLovBeanClass("INVREFMAS3"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS4() {
        return new LOVBean("INVREFMAS4", LOVBeanClass.getLovBeanClass("INVREFMAS4"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS5() {
        return new LOVBean("INVREFMAS5", LOVBeanClass.getLovBeanClass("INVREFMAS5"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS6() {
        return new LOVBean("INVREFMAS6", LOVBeanClass.getLovBeanClass("INVREFMAS6"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS7() {
        return new LOVBean("INVREFMAS7", LOVBeanClass.getLovBeanClass("INVREFMAS7"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS8() {
        return new LOVBean("INVREFMAS8", LOVBeanClass.getLovBeanClass("INVREFMAS8"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS9() {
        return new LOVBean("INVREFMAS9", LOVBeanClass.getLovBeanClass("INVREFMAS9"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS10() {
        return new LOVBean("INVREFMAS10", LOVBeanClass.getLovBeanClass("INVREFMAS10"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS11() {
        return new LOVBean("INVREFMAS11", LOVBeanClass.getLovBeanClass("INVREFMAS11"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS12() {
        return new LOVBean("INVREFMAS12", LOVBeanClass.getLovBeanClass("INVREFMAS12"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS13() {
        return new LOVBean("INVREFMAS13", LOVBeanClass.getLovBeanClass("INVREFMAS13"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS14() {
        return new LOVBean("INVREFMAS14", LOVBeanClass.getLovBeanClass("INVREFMAS14"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS15() {
        return new LOVBean("INVREFMAS15", LOVBeanClass.getLovBeanClass("INVREFMAS15"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS16() {
        return new LOVBean("INVREFMAS16", LOVBeanClass.getLovBeanClass("INVREFMAS16"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS17() {
        return new LOVBean("INVREFMAS17", LOVBeanClass.getLovBeanClass("INVREFMAS17"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS18() {
        return new LOVBean("INVREFMAS18", LOVBeanClass.getLovBeanClass("INVREFMAS18"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS19() {
        return new LOVBean("INVREFMAS19", LOVBeanClass.getLovBeanClass("INVREFMAS19"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS20() {
        return new LOVBean("INVREFMAS20", LOVBeanClass.getLovBeanClass("INVREFMAS20"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS21() {
        return new LOVBean("INVREFMAS21", LOVBeanClass.getLovBeanClass("INVREFMAS21"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS22() {
        return new LOVBean("INVREFMAS22", LOVBeanClass.getLovBeanClass("INVREFMAS22"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS23() {
        return new LOVBean("INVREFMAS23", LOVBeanClass.getLovBeanClass("INVREFMAS23"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS24() {
        return new LOVBean("INVREFMAS24", LOVBeanClass.getLovBeanClass("INVREFMAS24"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS25() {
        return new LOVBean("INVREFMAS25", LOVBeanClass.getLovBeanClass("INVREFMAS25"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS26() {
        return new LOVBean("INVREFMAS26", LOVBeanClass.getLovBeanClass("INVREFMAS26"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS27() {
        return new LOVBean("INVREFMAS27", LOVBeanClass.getLovBeanClass("INVREFMAS27"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS28() {
        return new LOVBean("INVREFMAS28", LOVBeanClass.getLovBeanClass("INVREFMAS28"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS29() {
        return new LOVBean("INVREFMAS29", LOVBeanClass.getLovBeanClass("INVREFMAS29"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS30() {
        return new LOVBean("INVREFMAS30", LOVBeanClass.getLovBeanClass("INVREFMAS30"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS31() {
        return new LOVBean("INVREFMAS31", LOVBeanClass.getLovBeanClass("INVREFMAS31"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS32() {
        return new LOVBean("INVREFMAS32", LOVBeanClass.getLovBeanClass("INVREFMAS32"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS1CUST() {
        return new LOVBean("INVREFMAS1CUST", LOVBeanClass.getLovBeanClass("INVREFMAS1CUST"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS2CUST() {
        return new LOVBean("INVREFMAS2CUST", LOVBeanClass.getLovBeanClass("INVREFMAS2CUST"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS3CUST() {
        return new LOVBean("INVREFMAS3CUST", LOVBeanClass.getLovBeanClass("INVREFMAS3CUST"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVREFMAS4CUST() {
        return new LOVBean("INVREFMAS4CUST", LOVBeanClass.getLovBeanClass("INVREFMAS4CUST"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    public synchronized static LOVBean INVATTR1REFMAS1() {
        return new LOVBean("INVATTR1REFMAS1", LOVBeanClass.getLovBeanClass("INVATTR1REFMAS1"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    public synchronized static LOVBean INVATTR1REFMAS2() {
        return new LOVBean("INVATTR1REFMAS2", LOVBeanClass.getLovBeanClass("INVATTR1REFMAS2"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    public synchronized static LOVBean INVATTR1REFMAS3() {
        return new LOVBean("INVATTR1REFMAS3", LOVBeanClass.getLovBeanClass("INVATTR1REFMAS3"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    public synchronized static LOVBean INVATTR1REFMAS4() {
        return new LOVBean("INVATTR1REFMAS4", LOVBeanClass.getLovBeanClass("INVATTR1REFMAS4"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    public synchronized static LOVBean INVATTR2REFMAS1() {
        return new LOVBean("INVATTR2REFMAS1", LOVBeanClass.getLovBeanClass("INVATTR2REFMAS1"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    public synchronized static LOVBean INVATTR2REFMAS2() {
        return new LOVBean("INVATTR2REFMAS2", LOVBeanClass.getLovBeanClass("INVATTR2REFMAS2"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    public synchronized static LOVBean INVATTR2REFMAS3() {
        return new LOVBean("INVATTR2REFMAS3", LOVBeanClass.getLovBeanClass("INVATTR2REFMAS3"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    public synchronized static LOVBean INVATTR2REFMAS4() {
        return new LOVBean("INVATTR2REFMAS4", LOVBeanClass.getLovBeanClass("INVATTR2REFMAS4"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    public synchronized static LOVBean INVATTRREFMAS() {
        return new LOVBean("INVATTRREFMAS", LOVBeanClass.getLovBeanClass("INVATTRREFMAS"), OfflineLOV.class,
                new String[]{"ref", "type"});
    }

}
