package com.solrolin.app.worpta.ui;

import com.bririren.pst.entity.Fgrmas;
import com.bririren.pst.entity.Fgrrmas;
import com.bririren.pst.entity.Matimas;
import com.bririren.pst.entity.Matirmas;
import com.bririren.pst.entity.Matrmas;
import com.bririren.pst.entity.Matrrmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

public class WORPTA extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * Each flag must equal "Y" exactly (case-sensitive) for its query to run. With the "N"
     * defaults no query runs and the fields only get cleared.
     */
    private String genmatiSetting = "N";
    private String genfgrSetting = "N";
    private String genmatrSetting = "N";
    private String genmatirSetting = "N";
    private String genfgrrSetting = "N";
    private String genmatrrSetting = "N";
    
    public JTextField docIdTextField;
    public JTextField lastFgrDocTextField;
    public JTextField lastMatiDocTextField;
    public JTextField lastMatrDocTextField;
        
    /**
     * Fills the last-document fields with the newest related document number of each enabled kind
     * for the work order in docIdTextField. Issue and issue-return share one field, as do the two
     * goods-receipt kinds and the two material-return kinds.
     */
    private void bringUpLastRelatedDoc() {
        try {
            String locId = applicationHomeVariable.getHomeLocId();
            String woDocId = docIdTextField.getText();
            // The three fields are cleared before the empty check. A blank work order id, or a
            // search that finds nothing, leaves them empty rather than showing numbers from an
            // earlier work order.
            lastMatiDocTextField.setText(null);
            lastFgrDocTextField.setText(null);
            lastMatrDocTextField.setText(null);
            if (woDocId == null || woDocId.isEmpty()) {
                return;
            }

            if ("Y".equals(genmatiSetting)) {
                List<Matimas> matimases = new ArrayList<Matimas>();
                // The work order is matched by both DOC_ID and the home location, so a work order
                // with the same DOC_ID at another location is not matched.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM MATIMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Matimas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        matimases.add((Matimas) entity);
                    }
                }
                entities.clear();
                if (matimases != null && !matimases.isEmpty()) {
                    // The query sorts by REC_KEY descending, so element 0 is the row with the
                    // highest key. For keys 7, 12 and 9, the doc id of key 12 is shown.
                    lastMatiDocTextField.setText(matimases.get(0).getDocId());
                }            
            }
            // When return documents exist, this block overwrites the issue number set above. The
            // Matirmas result wins over Matimas, so this block must stay after the Matimas one.
            if ("Y".equals(genmatirSetting)) {
                List<Matirmas> matirmases = new ArrayList<Matirmas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM MATIRMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Matirmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        matirmases.add((Matirmas) entity);
                    }
                }
                entities.clear();
                if (matirmases != null && !matirmases.isEmpty()) {
                    lastMatiDocTextField.setText(matirmases.get(0).getDocId());
                }            
            }
            if ("Y".equals(genfgrSetting)) {
                List<Fgrmas> fgrmases = new ArrayList<Fgrmas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM FGRMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Fgrmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        fgrmases.add((Fgrmas) entity);
                    }
                }
                entities.clear();
                if (fgrmases != null && !fgrmases.isEmpty()) {
                    lastFgrDocTextField.setText(fgrmases.get(0).getDocId());
                }
            }
            // As with issue and return, a matching Fgrrmas row replaces the Fgrmas number already
            // in lastFgrDocTextField.
            if ("Y".equals(genfgrrSetting)) {
                List<Fgrrmas> fgrrmases = new ArrayList<Fgrrmas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM FGRRMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Fgrrmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        fgrrmases.add((Fgrrmas) entity);
                    }
                }
                entities.clear();
                if (fgrrmases != null && !fgrrmases.isEmpty()) {
                    lastFgrDocTextField.setText(fgrrmases.get(0).getDocId());
                }
            }
            if ("Y".equals(genmatrSetting)) {
                List<Matrmas> matrmases = new ArrayList<Matrmas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM MATRMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Matrmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        matrmases.add((Matrmas) entity);
                    }
                }
                entities.clear();
                if (matrmases != null && !matrmases.isEmpty()) {
                    lastMatrDocTextField.setText(matrmases.get(0).getDocId());
                }
            }
            // A matching Matrrmas row replaces the Matrmas number in lastMatrDocTextField, so this
            // block must stay after the Matrmas one.
            if ("Y".equals(genmatrrSetting)) {
                List<Matrrmas> matrrmases = new ArrayList<Matrrmas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM MATRRMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Matrrmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        matrrmases.add((Matrrmas) entity);
                    }
                }
                entities.clear();
                if (matrrmases != null && !matrrmases.isEmpty()) {
                    lastMatrDocTextField.setText(matrrmases.get(0).getDocId());
                }
            }
                    
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        

    }
    
    
}
