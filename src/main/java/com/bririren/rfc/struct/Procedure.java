/*
 * Builds a stored procedure call from a package name, a procedure name and a parameter list that
 * grows only through addProcedureParameter. Callers add the parameters in the order the procedure
 * declares them. XProcedureAdapter then copies them in that same order. getProcedureParameters
 * hands out a read-only view, so outside code can read the parameters but cannot reorder or remove
 * them.
 */
package com.bririren.rfc.struct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A stored procedure call for the application server: package, procedure and its parameters in
 * call order. Each parameter is an input (with its value) or an output (read back by name).
 */
public class Procedure {

    private final String packageName;
    private final String procedureName;
    /**
     * ArrayList keeps insertion order; parameters with the same name are not rejected.
     */
    private final List<ProcedureParameter> procedureParameters = new ArrayList<ProcedureParameter>();

    public Procedure(String packageName, String procedureName) {
        this.packageName = packageName;
        this.procedureName = procedureName;
    }

    /**
     * The value is always text, whatever sqlType says; output parameters pass null.
     */
    public void addProcedureParameter(String name, boolean in, int sqlType, String value) {
        procedureParameters.add(new ProcedureParameter(name, in, sqlType, value));
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public List<ProcedureParameter> getProcedureParameters() {
        // A view, not a copy: parameters added later show up in a list obtained earlier.
        return Collections.unmodifiableList(procedureParameters);
    }

    /**
     * One parameter: its name, whether it is an input, its java.sql.Types type and its value.
     */
    public static class ProcedureParameter {

        /**
         * All fields are final, so a parameter cannot change after it is added.
         */
        private final String name;
        private final boolean in;
        private final int sqlType;
        private final String value;

        public ProcedureParameter(String name, boolean in, int sqlType, String value) {
            this.name = name;
            this.in = in;
            this.sqlType = sqlType;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public boolean isIn() {
            return in;
        }

        public int getSqlType() {
            return sqlType;
        }

        public String getValue() {
            return value;
        }
    }
}
