package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.GeneralLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.logging.Logger;

/**
 * This class defines a text field binded with its LOV triggered by a default. This acts as a wrapper to
 * illustrate how to specific parameters to a lov. It actually invoke GeneralLov to do the work. But it assumes there is a
 * AnalysisType(GlanaId) specific lov. Developers must choose the analysis ID that will be queried by the LOV. There a total 10 types of AnalysisType(Glana ID), basically follow the following code.
 * GLANAID01
 * GLANAID02
 * GLANAID03
 * GLANAID04
 * GLANAID05
 * GLANAID06
 * GLANAID07
 * GLANAID08
 * GLANAID09
 * GLANAID10
 */



public class AnalysisLovTextField extends AbstractLovTextField {
    /**
     * Fixed at construction; every getLov call validates and looks it up again, because the LOV is
     * not cached.
     */
    private final String glanaId;
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * @inheritDoc
     */
    public AbstractLov getLov() {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rset = null;
        try {
            if (glanaId == null || glanaId.trim().length() == 0) {
                throw new IllegalArgumentException("Must specify \"specifiedGlanaId\"");
            } else {
                // Check if specified GLANA ID is one of the allowed values
                if (glanaId.equals("GLANAID01") || glanaId.equals("GLANAID02")
                        || glanaId.equals("GLANAID03") || glanaId.equals("GLANAID04")
                        || glanaId.equals("GLANAID05") || glanaId.equals("GLANAID06")
                        || glanaId.equals("GLANAID07") || glanaId.equals("GLANAID08")
                        || glanaId.equals("GLANAID09") || glanaId.equals("GLANAID10")) {
                    // The shared connection is borrowed and left open; only the statement and
                    // result set are released.
                    con = Engine.getSharedConnection();
                            
                    ps = con.prepareStatement("SELECT LOV_ID FROM GLANA WHERE GLANA_ID = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    ps.setString(1, glanaId);
                    if (!ps.execute()) {
                        System.out.println("sql error");
                        return null;
                    }
                    
                    rset = ps.getResultSet();
                    if (rset != null && rset.next()) {
                        // A blank or null LOV_ID falls back to the GLANA ID, e.g. GLANAID05 is
                        // used as the LOV name.
                        String lovId = rset.getString(1)==null || rset.getString(1).length()==0?glanaId:rset.getString(1);
                        // More than one matching row gives no LOV at all, so duplicates in GLANA
                        // block the lookup.
                        if(rset.next()) {//more than 1 record found
                            System.out.println("more than one result");
                            return null;
                        }else {
                            String level = lovId;
                            System.out.println("lovId: " + lovId);
                            // Frame, modality, charset, organization and location come from the
                            // shell and application home variables instead of bean properties.
                            return new GeneralLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), level, "");
                        }
                            
                    } else {
                        System.out.println("no result");
                        return null;
                    }
                } else {
                    throw new IllegalArgumentException("Values allowed are: GLANAID01,GLANAID02,GLANAID03,GLANAID04,GLANAID05,GLANAID06,GLANAID07,GLANAID08,GLANAID09,GLANAID10");
                }
            }
            
        } catch (Throwable t) {
            // Errors are shown to the user and the method returns null, so callers must handle a
            // null LOV.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            release(rset);
            release(ps);
        }
        return null;
    }

    /**
     * Failures while closing are only logged and shown, so the second release still runs.
     */
    private void release(Object obj) {
        try {
            if (obj instanceof ResultSet) {
                ((ResultSet) obj).close();
            } else if (obj instanceof PreparedStatement) {
                ((PreparedStatement) obj).close();
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    public AnalysisLovTextField(String glanaId, ApplicationHomeVariable applicationHomeVariable){
        this.glanaId = glanaId;
        this.applicationHomeVariable = applicationHomeVariable;
   }
}
