/*
 * Copies a Procedure into the web-service XProcedure. The names are copied first. Then each
 * parameter, in list order, is copied into a fresh XProcedureParameter that is appended to the
 * list returned by getParameter. The class is used only through its static method.
 */
package com.bririren.rfc.util;

import com.bririren.ap.XProcedure;
import com.bririren.ap.XProcedureParameter;
import com.bririren.rfc.struct.Procedure;

/**
 * Converts a Procedure into the XProcedure the web service takes.
 */
public class XProcedureAdapter {

    public static XProcedure toXProcedure(Procedure procedure) {
        // A null Procedure gives null rather than an empty XProcedure.
        if (procedure == null) {
            return null;
        }
        XProcedure xProcedure = new XProcedure();
        xProcedure.setPackageName(procedure.getPackageName());
        xProcedure.setProcedureName(procedure.getProcedureName());
        for (Procedure.ProcedureParameter procedureParameter : procedure.getProcedureParameters()) {
            XProcedureParameter xProcedureParameter = new XProcedureParameter();
            xProcedureParameter.setName(procedureParameter.getName());
            xProcedureParameter.setIn(procedureParameter.isIn());
            xProcedureParameter.setSqlType(procedureParameter.getSqlType());
            xProcedureParameter.setValue(procedureParameter.getValue());
            // Appending in loop order keeps the call order the Procedure was built with.
            xProcedure.getParameter().add(xProcedureParameter);
        }
        return xProcedure;
    }

    /**
     * Private constructor, so no instances can be created.
     */
    private XProcedureAdapter() {
    }
}
