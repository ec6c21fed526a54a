/*
 * Fills a bean's letter fields from the LETTERTYPE row whose LETTER_ID equals the bean's letterId.
 * The action method reads the id and runs the query. It then copies subject, header, body, footer
 * and the first character of the letter type onto whichever of those properties
 * PropertyUtils.describe reports. No state is kept between calls, so initialize and cleanup do
 * nothing, and failures are logged and swallowed.
 */
package com.solrolin.app.lettern;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeLetterIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeLetterIdAutomator.class);
    private final String letterIdFieldName = "letterId";
    private final String subjectFieldName = "subject";
    private final String headerFieldName = "header";
    private final String bodyFieldName = "body";
    private final String footerFieldName = "footer";
    private final String letterTypeFieldName = "letterType";

    /** Creates a new instance of CustomizeLetterIdAutomator */
    CustomizeLetterIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return letterIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    subjectFieldName,
                    headerFieldName,
                    bodyFieldName,
                    footerFieldName,
                    letterTypeFieldName
                };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] vc) {
        Connection con = null;
        PreparedStatement pstm = null;
        ResultSet rst = null;
        try {
            Map properties = PropertyUtils.describe(target);
            String letterId = (String) PropertyUtils.getProperty(target, letterIdFieldName);
            // A null or empty id clears only subject and skips the query; the other target fields
            // keep their values.
            if (letterId == null || letterId.length() == 0) {
                if (properties.containsKey(subjectFieldName)) {
                    PropertyUtils.setProperty(target, subjectFieldName, null);
                }
                return;
            }

            con = LocalPersistence.getSharedConnection();
            pstm = con.prepareStatement("SELECT * FROM LETTERTYPE WHERE LETTER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstm.setObject(1, letterId);
            rst = pstm.executeQuery();
            // When no row matches, every target field stays unchanged, and finally still closes
            // the statement and result set.
            if(!rst.next()){
                return;
            }
            String subject = rst.getString("SUBJECT");
            if (properties.containsKey(subjectFieldName)) {
                PropertyUtils.setProperty(target, subjectFieldName, subject);
            }
            if (properties.containsKey(headerFieldName)) {
                PropertyUtils.setProperty(target, headerFieldName, rst.getString("HEADER"));
            }
            if (properties.containsKey(bodyFieldName)) {
                PropertyUtils.setProperty(target, bodyFieldName, rst.getString("BODY"));
            }
            if (properties.containsKey(footerFieldName)) {
                PropertyUtils.setProperty(target, footerFieldName, rst.getString("FOOTER"));
            }
            if (properties.containsKey(letterTypeFieldName)) {
                // Only the first character is stored, boxed as a Character. A null column throws
                // NullPointerException and an empty one StringIndexOutOfBoundsException; both are
                // logged below, and the fields set above are kept.
                PropertyUtils.setProperty(target, letterTypeFieldName, rst.getString("LETTER_TYPE").charAt(0));
            }
            
        } catch (Throwable ex) {
            // Catching Throwable keeps a failed lookup from propagating to the caller of action.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(pstm);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
}
