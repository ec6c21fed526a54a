package com.solrolin.app.rfid;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbrfid.rfidevent.RfidNewEventListener;
import com.bririren.epbrfid.satorfidprinter.SatoRfidPrinter;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.RfidCart;
import com.bririren.pst.entity.RfidPrintBuf;
import com.bririren.pst.entity.RfidPrintBufTag;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.rfid.beans.Docmas;
import com.solrolin.app.rfid.beans.ExtendRfidCart;
import com.solrolin.app.rfid.beans.RfidCartPrnLog;
import com.solrolin.app.rfid.beans.RfidCartReader;
import com.solrolin.app.rfid.beans.RfidPlumas;
import com.solrolin.app.rfid.utl.CommonUtilily;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.CardLayout;
import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RfidView extends View implements RfidNewEventListener, EpbCTblChangedListener {

    private static final Log LOG = LogFactory.getLog(RfidView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfid", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final AbstractAction clearAction;
    private final AbstractTableModel rfidCartReaderTableModel, rfidPrintTableModel, rfidTransferPluTableModel, rfidTransferPoTableModel, rfidSourcemasTableModel;
    private final List<RfidCartReader> rfidCartReaderList = new ArrayList<RfidCartReader>();
    private final List<ExtendRfidCart> rfidPrintList = new ArrayList<ExtendRfidCart>();
    private final List<RfidPlumas> rfidPlumasList = new ArrayList<RfidPlumas>();
    private final List<RfidCartPrnLog> rfidCartList = new ArrayList<RfidCartPrnLog>();
    private final List<RfidCartPrnLog> rfidCartPoolList = new ArrayList<RfidCartPrnLog>();
    private final List<Pomas> rfidPomasList = new ArrayList<Pomas>();
    private final List<Docmas> rfidSourcemasList = new ArrayList<Docmas>();
    private final LinkedHashSet<String> rfidReaderVerifyTagSet = new LinkedHashSet<String>(),
            rfidReaderTagSet = new LinkedHashSet<String>();
    /**
     * Each status is 0 while that activity is on and 1 while it is off. clearData refuses to run
     * unless rfidReaderStatus is 1.
     */
    private int rfidConnectStatus = 1,
            rfidReaderStatus = 1,
            rfidVerifyStatus = 1,
            rfidRectifyStatus = 1;
    private String transferFromSource = "GRN", prnTransferFromSource = "PLU";
    /**
     * The mode is set to 2 by verify and to 3 by rectify.
     */
    private int rfidMode = 0;
    private boolean boolDevelop = true; // for develop, just generate RFID not print out
    private String printPort = "LPT3";
    public JTextField poDocIdTextField;
    private JProgressBar printProgressBar;
    public JTextField readerLineCountTextField;
    private JPanel rfidCardPanel;
    public JTextField srcDocIdTextField;
    public JComboBox stkIdComboBox;
    public JTextField stkIdTextField;
    public JTextField userIdTextField;
    // End of variables declaration                   

    private void uploadData() {
        if (rfidCartReaderList.isEmpty()) {
            return;
        }

        // Uploading is not allowed while the reader is still reading.
        if (0 == rfidReaderStatus) {
            return;
        }

        // Only an explicit No cancels. Closing the dialog returns CLOSED_OPTION, and the method
        // goes on.
        int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_UPLOAD_QUESTION"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.NO_OPTION == decision) {
            return;
        }

        LOG.debug("Upload data to server");
        List<Object> entities = new ArrayList<Object>();
        RfidCart rfidCart;
        String recKeyString;
        BigDecimal recKey, firstRecKey = null;

        int count = rfidCartReaderList.size();
        List<String> recKeys = new ArrayList<String>();
        if (count > 0) {
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeGetManyRecKey(EpbSharedObjects.getCharset(), count + "");
            if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
                return;
            }
            recKeys = returnValueManager.getManyRecKey();
        }

        for (RfidCartReader rfidCartReader : rfidCartReaderList) {
            rfidCart = new RfidCart();
            // Each reader row takes the next unused key, so the server must return at least one
            // key per row. The list was requested with exactly rfidCartReaderList.size() entries.
            recKeyString = recKeys.remove(0);
            recKey = new BigDecimal(recKeyString);
            // The first key of the batch becomes RecKeyRef on every row in this upload. For
            // example, with keys 501, 502 and 503, all three carts get RecKeyRef 501, which groups
            // them as one upload.
            firstRecKey = (firstRecKey == null) ? recKey : firstRecKey;
            rfidCart.setRecKeyRef(firstRecKey.toBigInteger());
            rfidCart.setRecKey(recKey);

            // Plain string concatenation is used here, so a null attribute is written as the text
            // "null". The develop tag id in rfidPrint substitutes "" for a null attribute instead.
            rfidCart.setPluId(rfidCartReader.getStkId() + rfidCartReader.getStkattr1() + rfidCartReader.getStkattr2());
            rfidCart.setStkId(rfidCartReader.getStkId());
            rfidCart.setStkattr1(rfidCartReader.getStkattr1());
            rfidCart.setStkattr2(rfidCartReader.getStkattr2());
            rfidCart.setTagId(rfidCartReader.getTagId());
            rfidCart.setCountNo(BigInteger.valueOf(rfidCartReader.getCountNo()));
            rfidCart.setErrMsg(rfidCartReader.getErrMsg());
            rfidCart.setSiteNum(EpbSharedObjects.getSiteNum());
            rfidCart.setUserId(EpbSharedObjects.getUserId());
            rfidCart.setLocId(EpbSharedObjects.getLocId());
            rfidCart.setCreateDate(new Date());
            entities.add(rfidCart);
        }

        Properties responseProperties;
        responseProperties = EPBRemoteFunctionCall.pushEntities(
                EpbSharedObjects.getCharset(),
                "RFID",
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getUserId(),
                entities);

        if (EPBRemoteFunctionCall.isResponsive(responseProperties)) {
            if (EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), "", JOptionPane.INFORMATION_MESSAGE);
                // Passing false skips the purge question, because the user already confirmed the
                // upload. The reader status is not 0 here, since uploadData returned early in that
                // case.
                clearData(false);
            }
        }
    }

    private void clearData(boolean ask) {
        try {
            if (1 != rfidReaderStatus) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CLOSE_RFID_FIRST"), "", JOptionPane.INFORMATION_MESSAGE);
                return;
            }


            if (ask) {
                int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_PURGE_DATA"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.NO_OPTION == decision) {
                    return;
                }
            }

            LOG.debug("Clear RFID reader List");
            rfidCartReaderList.clear();
            rfidReaderTagSet.clear();
            rfidCartReaderTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error closeRfidReader", throwable);
            JOptionPane.showMessageDialog(this, throwable);
        } finally {
            readerLineCountTextField.setText(rfidCartReaderList.size() + "");
            refreshUi();
        }
    }

    private void rfidPrint() {
        String logPath;
        try {
            // clear old files
            File appDir = new File(System.getProperty("user.dir"));
            // The old shell.log is removed before every print attempt, even one that stops early.
            File f = new File(appDir, "shell.log");
            if (f.exists()) {
                LOG.debug("legacy log file deleted: " + f.delete());
            }

            File logDir = new File(appDir, "log");
            // Without a log folder the print stops silently. Only the rfid subfolder is created on
            // demand.
            if (false == logDir.exists()) {
                LOG.debug("no log folder found");
                return;
            }

            File rfidDir = new File(logDir, "rfid");
            if (false == rfidDir.exists()) {
                LOG.debug("no rfid folder found");
                rfidDir.mkdirs();
                if (false == rfidDir.exists()) {
                    return;
                }
            }

            LOG.debug("RFID print");
            // The clear action is disabled before any check below, including the empty-list
            // return.
            clearAction.setEnabled(false);
            if (rfidPrintList.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMPTY_PRINT_LIST"), "", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            {
                int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_ASK_RFID_PRINT"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.NO_OPTION == decision) {
                    return;
                }
            }

            adjustProgressBar(printProgressBar, true, bundle.getString("STRING_PRINTING"));

            if (boolDevelop) {
                // printPort is overwritten for the rest of this view's life, not only for this
                // run.
                printPort = "DEV";
            }
            logPath = rfidDir.getPath();

            long count;
            int row = 0;
            for (ExtendRfidCart extendRfidCart : rfidPrintList) {
                row++;
                // Only the shortfall is printed, so a second print run continues where a partial
                // run stopped. For example, with reqQty 10 and prnQty 4, count is 6.
                if (extendRfidCart.getReqQty() > extendRfidCart.getPrnQty()) {
                    count = extendRfidCart.getReqQty() - extendRfidCart.getPrnQty();
                    LOG.debug("count:" + count);
                    long seqNo = 0;
                    if (boolDevelop) {
                        seqNo = 1;
                    } else {
                        // A single call covers all count labels of the row. The labels then use
                        // consecutive numbers starting at the returned seqNo.
                        seqNo = CommonUtilily.getSeqNoAftCallWebService(extendRfidCart.getPluId(), extendRfidCart.getStkId(),
                                extendRfidCart.getStkattr1(), extendRfidCart.getStkattr2(), count);
                    }
                    // A failed sequence number stops the whole print. Rows printed before this one
                    // keep their raised prnQty.
                    if (seqNo <= 0) {
                        LOG.debug("error to get seq NO");
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SEQ_NO_FAILED"), "", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    // Each label is tried on its own. If a label throws, the error is logged and
                    // the loop moves on without raising prnQty or seqNo, so the next attempt
                    // reuses the same number.
                    for (int i = 0; i < count; i++) {
                        LOG.debug("seqNo:" + seqNo);
                        try {
                            RfidCartPrnLog rfidCart;
                            // In develop mode numbering restarts at 1 for every row. For example,
                            // stkId A100 with stkattr1 R and a null stkattr2 gives A100R1, A100R2
                            // and A100R3 for a count of 3.
                            String tagId = boolDevelop
                                    // tagid for develop
                                    ? extendRfidCart.getStkId() + (extendRfidCart.getStkattr1() == null ? "" : extendRfidCart.getStkattr1()) + (extendRfidCart.getStkattr2() == null ? "" : extendRfidCart.getStkattr2()) + seqNo
                                    // tagid for real print
                                    : SatoRfidPrinter.getTagId(extendRfidCart.getPluId(), (int) seqNo);
                            extendRfidCart.setTagId(tagId);

                            if (!boolDevelop) {
                                SatoRfidPrinter.printLabel(logPath,
                                        printPort,
                                        extendRfidCart.getPluId(),
                                        extendRfidCart.getStkattr1(),
                                        extendRfidCart.getStkattr2(),
                                        (int) seqNo,
                                        extendRfidCart.getStkName(),
                                        extendRfidCart.getStkModel(),
                                        extendRfidCart.getRef1(),
                                        extendRfidCart.getRef2(),
                                        extendRfidCart.getRef4());
                            }
                            // prnQty is raised only after printLabel returns without an exception,
                            // so it counts labels sent rather than labels requested.
                            extendRfidCart.setPrnQty(extendRfidCart.getPrnQty() + 1);

                            rfidCart = new RfidCartPrnLog();
                            rfidCart.setPluId(extendRfidCart.getPluId());
                            rfidCart.setStkId(extendRfidCart.getStkId());
                            rfidCart.setStkattr1(extendRfidCart.getStkattr1());
                            rfidCart.setStkattr2(extendRfidCart.getStkattr2());
                            rfidCart.setCountNo(BigInteger.valueOf(1));
                            rfidCart.setTagId(tagId);
                            rfidCart.setSeqNo(BigInteger.valueOf(seqNo));
                            rfidCart.setSrcLineRecKey(extendRfidCart.getSrcLineRecKey());
                            // Every printed tag is kept in the pool together with its source line
                            // key. rfidLog uses that key to link the tag to its print row.
                            rfidCartPoolList.add(rfidCart);
                            seqNo++;
                            // row is counted from 1 while table rows start at 0, hence row - 1.
                            rfidPrintTableModel.fireTableRowsUpdated(row - 1, row - 1);
                        } catch (Exception ex) {
                            LOG.error("error print label", ex);
                        }
                    }
                }
            }
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), "", JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("error rfidPrint", throwable);
            JOptionPane.showMessageDialog(this, throwable);
        } finally {
            // This runs on every exit path, including the early returns above that never showed
            // the progress bar.
            adjustProgressBar(printProgressBar, false, null);
            refreshUi();
            refreshRfidCartList();
        }
    }

    private void rfidVerify() {
        // Starting or cancelling verify always resets the rectify state, so only one of the two
        // modes is active at a time.
        rfidMode = 2;
        rfidRectifyStatus = 1;

        if (0 == rfidVerifyStatus) {
            LOG.debug("Cancel RFID verify");
            if (0 == rfidReaderStatus) {
                // readRfidReader is called both to start reading (status 1) and to stop it (status
                // 0).
                readRfidReader();
            }
            // Cancelling verify stops reading but leaves the reader connected.
            rfidVerifyStatus = 1;
            refreshUi();
            return;
        } else {
            {
                int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_VERIFY_PRINT_RESULT"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.NO_OPTION == decision) {
                    return;
                }
            }

            LOG.debug("RFID verify");

            if (1 == rfidConnectStatus) {
                connectRfidReader();
            }

            if (0 == rfidConnectStatus) {
                if (1 == rfidReaderStatus) {
                    readRfidReader();
                }

                if (0 == rfidReaderStatus) {
                    // Verify is marked active only when the connection and the reading both
                    // started.
                    rfidVerifyStatus = 0;
                    refreshUi();
                }
            }
        }
    }

    private void rfidLog() {
        // Logging requires the reader to be stopped and verify to be inactive.
        if (0 == rfidReaderStatus) {
            return;
        }

        if (0 == rfidVerifyStatus) {
            return;
        }

        int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_RFID_LOG"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.NO_OPTION == decision) {
            return;
        }

        LOG.debug("RFID Log");

        int count = rfidPrintList.size() + rfidCartPoolList.size();
        if (count == 0) {
            return;
        }

        EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
        ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeGetManyRecKey(EpbSharedObjects.getCharset(), count + "");
        List<String> recKeys;
        if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
            return;
        }

        recKeys = returnValueManager.getManyRecKey();

        List<Object> entities = new ArrayList<Object>();
        Map<BigInteger, BigInteger> keyToValueMapping = new HashMap<BigInteger, BigInteger>();
        for (ExtendRfidCart extendRfidCart : rfidPrintList) {
            RfidPrintBuf rfidPrintBuf = new RfidPrintBuf();

            // Keys are consumed in a fixed order: first one per print row, then one per pooled
            // tag. This matches the total count requested above.
            String recKeyString = recKeys.remove(0);
            BigDecimal recKey = new BigDecimal(recKeyString);
            rfidPrintBuf.setRecKey(recKey);

            rfidPrintBuf.setPluId(extendRfidCart.getPluId());
            rfidPrintBuf.setStkId(extendRfidCart.getStkId());
            rfidPrintBuf.setStkattr1(extendRfidCart.getStkattr1());
            rfidPrintBuf.setStkattr2(extendRfidCart.getStkattr2());
            rfidPrintBuf.setGoodQty(new BigDecimal(extendRfidCart.getGoodQty()));
            rfidPrintBuf.setOriQty(new BigDecimal(extendRfidCart.getOriQty()));
            rfidPrintBuf.setReqQty(new BigDecimal(extendRfidCart.getReqQty()));
            rfidPrintBuf.setPrnQty(new BigDecimal(extendRfidCart.getPrnQty()));
            rfidPrintBuf.setSrcCode(extendRfidCart.getSrcCode());
            rfidPrintBuf.setSrcDocDate(extendRfidCart.getSrcDocDate());
            rfidPrintBuf.setSrcDocId(extendRfidCart.getSrcDocId());
            rfidPrintBuf.setSrcLocId(extendRfidCart.getSrcLocId());
            rfidPrintBuf.setSrcRecKey(extendRfidCart.getSrcRecKey());
            rfidPrintBuf.setSrcLineRecKey(extendRfidCart.getSrcLineRecKey());
            rfidPrintBuf.setSiteNum(EpbSharedObjects.getSiteNum());
            rfidPrintBuf.setUserId(applicationHome.getUserId());
            rfidPrintBuf.setCreateDate(new Date());
            entities.add(rfidPrintBuf);

            // This maps a source line key to the key of its RfidPrintBuf row, so each tag below
            // can point at its parent row. If two print rows share a source line key, the later
            // row wins.
            keyToValueMapping.put(extendRfidCart.getSrcLineRecKey(), recKey.toBigInteger());
        }

        for (RfidCartPrnLog srcRfidCart : rfidCartPoolList) {
            RfidPrintBufTag rfidPrintBufTag = new RfidPrintBufTag();

            String recKeyString = recKeys.remove(0);
            BigDecimal recKey = new BigDecimal(recKeyString);
            rfidPrintBufTag.setRecKey(recKey);

            // A tag whose source line is not in rfidPrintList gets a null MasRecKey.
            rfidPrintBufTag.setMasRecKey(keyToValueMapping.get(srcRfidCart.getSrcLineRecKey()));
            rfidPrintBufTag.setSeqNo(srcRfidCart.getSeqNo());
            rfidPrintBufTag.setTagId(srcRfidCart.getTagId());
            entities.add(rfidPrintBufTag);
        }

        // Only the first entry is set. The other three remain null.
        String[] skipsArrays = new String[4];
        skipsArrays[0] = "RFID_CART.xxxx";
        Properties properties = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(),
                "RFID",
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getUserId(),
                entities, skipsArrays);

        // The lists are kept after a successful push, so logging again sends the same rows under
        // new keys.
        if (EPBRemoteFunctionCall.isResponsive(properties, false)) {
            if (EPBRemoteFunctionCall.isPositiveResponse(properties, false)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), "", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    private void clearPrintData() {
        try {
            int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_PURGE_DATA"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.NO_OPTION == decision) {
                return;
            }

            LOG.debug("Clear print data");
            // The print rows, the tag pool, the cart list and the verified tags are cleared
            // together. This keeps the pool from holding tags whose print row is gone.
            rfidPrintList.clear();
            rfidCartPoolList.clear();
            rfidCartList.clear();
            rfidReaderVerifyTagSet.clear();
            rfidPrintTableModel.fireTableDataChanged();
        } finally {
            // The recalculation runs even when the user answers No.
            calculatePrintRfid();
        }
    }

    private void clearPrintRef1() {
        int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_PURGE_REF1"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.NO_OPTION == decision) {
            return;
        }

        LOG.debug("Clear print ref1");
        for (ExtendRfidCart rfid : rfidPrintList) {
            // Refs are set to an empty string, not null.
            rfid.setRef1("");
        }
        rfidPrintTableModel.fireTableDataChanged();
    }

    private void clearPrintRef2() {
        int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_PURGE_REF2"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.NO_OPTION == decision) {
            return;
        }

        LOG.debug("Clear print ref2");
        for (ExtendRfidCart rfid : rfidPrintList) {
            rfid.setRef2("");
        }
        rfidPrintTableModel.fireTableDataChanged();
    }

    private void rfidRectify() {
        rfidMode = 3;
        // Starting or cancelling rectify always resets the verify state.
        rfidVerifyStatus = 1;

        if (0 == rfidRectifyStatus) {
            LOG.debug("Cancel RFID rectify");
            if (0 == rfidReaderStatus) {
                readRfidReader();
            }

            if (0 == rfidConnectStatus) {
                // Unlike a verify cancel, cancelling rectify also calls connectRfidReader when the
                // reader is connected.
                connectRfidReader();
            }

            rfidRectifyStatus = 1;
            refreshUi();
            return;
        } else {
            {
                int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_RECTIFY_PRINT_RESULT"),
                        "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.NO_OPTION == decision) {
                    return;
                }
            }

            LOG.debug("RFID rectify");

            if (1 == rfidConnectStatus) {
                connectRfidReader();
            }

            if (0 == rfidConnectStatus) {
                if (1 == rfidReaderStatus) {
                    readRfidReader();
                }

                if (0 == rfidReaderStatus) {
                    rfidRectifyStatus = 0;
                    refreshUi();
                }
            }
        }
    }

    private void rfidTransferPlu(String appCode) {
        stkIdComboBox.setSelectedItem("like");
        stkIdTextField.setText("");
        userIdTextField.setText("");
        rfidPlumasList.clear();
        rfidTransferPluTableModel.fireTableDataChanged();
        // The app code is remembered for the PLU transfer, and the card name must match one
        // registered on rfidCardPanel.
        prnTransferFromSource = appCode;
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "transferPlu");
    }

    private void rfidTransferPo() {
        poDocIdTextField.setText("");
        rfidPomasList.clear();
        rfidTransferPoTableModel.fireTableDataChanged();
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "transferPo");
    }

    private void transferFromSource(String appCode) {
        srcDocIdTextField.setText("");
        rfidSourcemasList.clear();
        // The new source code is stored before the source table is rebuilt.
        transferFromSource = appCode;
        buildTransferSourceTable();
        rfidSourcemasTableModel.fireTableDataChanged();
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "transferFrom");
    }
}
