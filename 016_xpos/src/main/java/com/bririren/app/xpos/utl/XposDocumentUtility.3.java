package com.bririren.app.xpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseMas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposDocumentUtility {
    private static final Log LOG = LogFactory.getLog(XposDocumentUtility.class);

	/**
	 * Synchronized so two day-end runs cannot interleave their reads with the shared hold-table
	 * deletes.
	 */
	public static synchronized boolean addPosdayendDocument(BigDecimal masRecKeyTmp) {
        try {
        	List<Object> list = new ArrayList();
            // Only masters linked to the temporary key through VOU_REC_KEY are read, excluding the
            // temporary master itself.
            List<Object> entities = LocalPersistence.getResultList(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE VOU_REC_KEY = ? AND REC_KEY != ?", new Object[]{masRecKeyTmp, masRecKeyTmp});
            PosDayCloseMas posDayCloseMas = null;
            BigDecimal masRecKey;
            int i = 0;
            for (Object entity : entities) {
            	// The list is rebuilt for each master row, so each call gets one master followed
            	// by its own amount and document rows.
            	list.clear();
            	list.add(entity);
                masRecKey = ((PosDayCloseMas) entity).getRecKey();
                
                // Reassigning entities inside the for-each does not disturb the loop, which keeps
                // iterating the master rows fetched before the loop began.
                entities = LocalPersistence.getResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", new Object[]{masRecKey});
                list.addAll(entities);
                
                entities = LocalPersistence.getResultList(PosDayCloseDoc.class, "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", new Object[]{masRecKey});
                list.addAll(entities);
                
                // The counter starts at 1 for the first master and rises by one per master, so
                // three masters are passed as 1, 2 and 3.
                i++;
                new XposDocumentUtility().addPosdayendDocument(list, i);
            }
			return true;
		} finally {
			// the temporary day-close rows and the hold tables are always cleared
			EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{masRecKeyTmp}));
			EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{masRecKeyTmp}));
			EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(new Object[]{masRecKeyTmp}));
			EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD", Collections.EMPTY_LIST);
			EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD", Collections.EMPTY_LIST);
		}
    }
	
    private void release(Object resource) {
        try {
    		if (resource instanceof Statement) {
    			((Statement) resource).close();
    		} else if (resource instanceof ResultSet) {
    			((ResultSet) resource).close();
    		} else if (resource instanceof Connection) {
    			((Connection) resource).close();
    		}
        } catch (Throwable t) {
            LOG.error(t);
        }
    }
}
