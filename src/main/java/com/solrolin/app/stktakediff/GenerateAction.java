/*
 * Swing action that turns the stock-take lock rows saved in a block's temp file into one
 * transfer-queue master record. When fired, it first checks the user's GENERATE privilege. It then
 * deserialises every Stktakelocks object from the file and requires them all to share one store
 * and one take id. After the user confirms, it persists a SysTransQueueMas keyed on the first
 * row's recKey. Each expected outcome is reported in a dialog, any other failure is only logged,
 * and the finally block closes the stream on every path.
 */
package com.solrolin.app.stktakediff;

import com.bririren.beans.Stktakelocks;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueMas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateAction extends AbstractAction {
    
    public void actionPerformed(ActionEvent ae) {
        ObjectInputStream ois = null;
        FileWriter fileWriter = null;
        try {
            // The privilege is checked for the current user, location and application code;
            // without it only the no-privilege message appears and the temp file is never opened.
            boolean hasPrivilege = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "GENERATE");
            if (hasPrivilege) {
                // The temp file is the one last recorded by the locks block, and its objects are
                // read back in the order they were written.
                ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(stktakelocksBlock.getLastTempFile())));
                List<Stktakelocks> stktakelockses = new ArrayList<Stktakelocks>();
                String storeId = null;
                String takeId = null;
                // read until the end of the temp file
                while (true) {
                    Object object = null;
                    try {
                        // Any failure here, including the exception ObjectInputStream throws at
                        // end of stream, is logged and turned into null, so the loop stops at end
                        // of file or at the first unreadable object; a null written into the
                        // stream also ends reading.
                        object = ois.readObject();
                    } catch (Throwable throwable) {
                        LOG.error("error reading", throwable);
                        object = null;
                    }
                    if (object != null) {
                        Stktakelocks stktakelocks = (Stktakelocks) object;
                        stktakelockses.add(stktakelocks);
                    } else {
                        break;
                    }
                }
                // An empty file produces no dialog and no record at all.
                if (!stktakelockses.isEmpty()) {
                    // check the stktake selected has the same store and the same take id
                    for (Stktakelocks stktakelocks : stktakelockses) {
                        // storeId and takeId take the first non-empty value seen, and every later
                        // row must equal it; for stores S1, S1, S2 the third row stops the action
                        // with the more-than-one-store message. A null or empty value met before
                        // any value is set is not a mismatch.
                        if (storeId != null && storeId.length() != 0) {
                            if (!storeId.equals(stktakelocks.getStoreId())) {
                                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_MORE_THAN_ONE_STORE"), (String) GenerateAction.this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                                return;
                            }
                        } else {
                            storeId = stktakelocks.getStoreId();
                        }
                        if (takeId != null && takeId.length() != 0) {
                            if (!takeId.equals(stktakelocks.getTakeId())) {
                                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_MORE_THAN_ONE_TAKE"), (String) GenerateAction.this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                                return;
                            }
                        } else {
                            takeId = stktakelocks.getTakeId();
                        }
                    }
                    // try to generate all?
                    int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_GENERATE"), (String) this.getValue(NAME), 
                            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    // Anything but an explicit Yes, including closing the dialog, returns without
                    // writing.
                    if (JOptionPane.YES_OPTION != decision) {
                        return;
                    }
                    // Only the first row's recKey goes into the queue record, as both the old and
                    // new key; the other rows take part only through the store and take id check.
                    BigInteger firstRecKey = stktakelockses.get(0).getRecKey();
                    SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
                    // The data collection is attached empty, so the master record carries no
                    // detail rows.
                    List<SysTransQueueData> sysTransQueueDatas = new ArrayList<SysTransQueueData>();
                    sysTransQueueMas.setCharset(applicationHome.getCharset());
                    sysTransQueueMas.setAppCode("STKTAKEDIFF");
                    sysTransQueueMas.setCreateTime(new Date());
                    sysTransQueueMas.setLocId(applicationHome.getLocId());
                    sysTransQueueMas.setOrgId(applicationHome.getOrgId());
                    sysTransQueueMas.setRecKeyOld(firstRecKey);
                    sysTransQueueMas.setRecKeyNew(firstRecKey);
                    sysTransQueueMas.setRecTable("STKTAKELOCK");
                    sysTransQueueMas.setStatus('A');
                    sysTransQueueMas.setDelAftTrans(new Character('Y'));
                    sysTransQueueMas.setUserId(applicationHome.getUserId());
                    // The store id goes into the shop id column and the take id into the POS
                    // number column of the queue record.
                    sysTransQueueMas.setShopId(storeId);
                    sysTransQueueMas.setPosNo(takeId);
                    sysTransQueueMas.setSysTransQueueDataCollection(sysTransQueueDatas);
                    List<Object> entitiesToMerge = new ArrayList<Object>();
                    entitiesToMerge.add(sysTransQueueMas);
                    // If persisting throws, the outer catch logs it and the done message is not
                    // shown.
                    EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge);
                    stktakelockses.clear();

                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) GenerateAction.this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);

                }
            } else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE"), (String) this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Throwable throwable) {
            LOG.error("error generating", throwable);
        } finally {
            // Closing here covers the early returns from the mismatch and confirmation checks as
            // well as the normal and failing paths.
            closeIO(ois);
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable throwable) {
                    LOG.error("error generating", throwable);
                }
            }
        }
    }
    
    /**
     * A null argument is ignored and a close failure is only logged, so cleanup never throws.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
    
    private void postInit() {
        // bundle is a field initialiser and runs before the constructor body, so it is ready when
        // the name is set here.
        this.putValue(NAME, bundle.getString("ACTION_GENERATE"));
    }
    
    /**
     * stktakelocksBlock supplies the temp file read when the action fires; applicationHome
     * supplies the user, location, organisation and charset.
     */
    public GenerateAction(View compoundView, Block block, ApplicationHome applicationHome, Block stktakelocksBlock) {
        super();
        this.applicationHome = applicationHome;
        this.compoundView = compoundView;
        this.stktakelocksBlock = stktakelocksBlock;
        postInit();
    }
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("stktakediff", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(GenerateAction.class);
    private final ApplicationHome applicationHome;
    private final View compoundView;
    private final Block stktakelocksBlock;
}
