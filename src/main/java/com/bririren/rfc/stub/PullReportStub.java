/*
 * Builds the EP_REPORT.EP_REPORT_PREPARE call and passes it to PullRowSetStub.pullRowSetStream
 * together with the SQL and its parameters, returning that result unchanged. The procedure gets
 * two output slots followed by seven inputs. Six of the inputs come from the caller, and the site
 * number comes from EpbSharedObjects.
 */
package com.bririren.rfc.stub;

import com.bririren.rfc.struct.Procedure;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.sql.Types;

import javax.activation.DataHandler;

/**
 * Pulls the rows of a report: the server first runs EP_REPORT.EP_REPORT_PREPARE with the session
 * context and the parameter string, then streams the rows of the given SQL, as pullRowSetStream
 * does.
 */
public class PullReportStub {

    /**
     * Returns null if no port is configured or the server returns nothing.
     */
    public DataHandler pullReport(String vCharset, String vAppCode, String vOrgId, String vLocId, String vUserId, String vPara,
            String preparedStatementSQL, Object[] preparedStatementParameters) {
        // Parameter order matters because Procedure keeps insertion order and the adapter copies
        // it unchanged.
        Procedure procedure = new Procedure("EP_REPORT", "EP_REPORT_PREPARE");
        // Output parameters carry a null value and are read back by name after the call.
        procedure.addProcedureParameter("V_ERR_CODE", false, Types.VARCHAR, null);
        procedure.addProcedureParameter("V_ERR_MSG", false, Types.VARCHAR, null);
        procedure.addProcedureParameter("V_CHARSET", true, Types.VARCHAR, vCharset);
        // Taken from EpbSharedObjects rather than from the caller, so every report runs for the
        // current site.
        procedure.addProcedureParameter("V_SITE_NUM", true, Types.VARCHAR, EpbSharedObjects.getSiteNum());
        procedure.addProcedureParameter("V_APP_CODE", true, Types.VARCHAR, vAppCode);
        procedure.addProcedureParameter("V_ORG_ID", true, Types.VARCHAR, vOrgId);
        procedure.addProcedureParameter("V_LOC_ID", true, Types.VARCHAR, vLocId);
        procedure.addProcedureParameter("V_USER_ID", true, Types.VARCHAR, vUserId);
        procedure.addProcedureParameter("V_PARA", true, Types.VARCHAR, vPara);
        // A new stub is created on each call, so no state carries over between reports.
        return new PullRowSetStub().pullRowSetStream(preparedStatementSQL, preparedStatementParameters, procedure);
    }
}
