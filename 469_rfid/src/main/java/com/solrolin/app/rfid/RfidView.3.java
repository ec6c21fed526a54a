package com.solrolin.app.rfid;

import com.bririren.epbrfid.RfidReader;
import com.bririren.epbrfid.rfidevent.RfidNewEventListener;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.framework.BundleControl;
import com.bririren.framework.UISetting;
import com.bririren.framework.View;
import com.bririren.pst.entity.RfidCart;
import com.solrolin.app.rfid.beans.ExtendRfidCart;
import com.solrolin.app.rfid.beans.RectifyRfidData;
import com.solrolin.app.rfid.beans.RectifyRfidDataDtl;
import com.solrolin.app.rfid.beans.RfidCartReader;
import com.solrolin.app.rfid.utl.CommonUtilily;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Screen for an RFID reader: connects, reads tags, and feeds each batch of tags into print
 * verification and rectification. Reader callbacks arrive through RfidNewEventListener.
 */
public class RfidView extends View implements RfidNewEventListener, EpbCTblChangedListener {

    private final static Log LOG = LogFactory.getLog(RfidView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfid", BundleControl.getAppBundleControl());
    private final AbstractAction readAction;
    private final AbstractAction uploadAction;
    private final AbstractAction clearAction;
    private EpbCTblModel rfidCartBuffTableModel;

    private final AbstractTableModel rfidPrintTableModel;

    private final List<ExtendRfidCart> rfidPrintList = new ArrayList<ExtendRfidCart>();

    private final AbstractTableModel rectifyRfidDataTableModel;

    private final List<RectifyRfidData> rectifyDataList = new ArrayList<RectifyRfidData>();

    /**
     * One entry per tag read while rectifying. It accumulates across batches, and every row's
     * confirmQty is recounted from it.
     */
    private final List<RectifyRfidDataDtl> rectifyDataDtlPoolList = new ArrayList<RectifyRfidDataDtl>();

    private final AbstractTableModel rfidSourcemasTableModel;

    private final ListSelectionModel rfidSourcemasSelectionModel;

    private static float FONT_MULTIPLIER = 1.8f;
    /**
     * All four status flags use 1 for off or idle and 0 for active, so connected, reading,
     * verifying and rectifying all mean 0.
     */
    private int rfidConnectStatus = 1;
    private int rfidReaderStatus = 1;
    private int rfidVerifyStatus = 1;
    private int rfidRectifyStatus = 1;
    /**
     * Reader type: 1 selects MOTOROLA, 0 selects NORDICID. It is set only by the supplier mode
     * combo box.
     */
    private int rfidConnectSupplier = 0;
    /**
     * Chooses the headers of columns 2 and 3 in the transfer source table. "INVTRNIN" shows two
     * store ids; any other value shows account id and name.
     */
    private String transferFromSource = "GRN";// INVTRNIN
    private boolean boolDevelop = true;
    // 配置nordicid RFID型号
    private String nordicidReaderCom = "COM11";
    private int nordicidReaderBuadrate = 115200;
    // 配置moto RFID型号
    private String motoralaReaderIp = "192.168.2.14";
    private int motoralaReaderPort = 5084;

    private JButton connectButton;
    private JProgressBar printProgressBar;
    private JProgressBar progressBar;
    private JButton rRectifyButton;
    private JButton readButton;
    private JProgressBar rectifyProgressBar;
    private JTable rfidTransferSourceTable;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JComboBox supplierModeComboBox;
    public JComboBox txLevelComboBox;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    private JButton verifyPrintButton;

    /**
     * The model must have at least five columns. Widths use integer division, with width 150: min
     * 150/4 = 37, and column 0 max 150/2*3 = 225. Column 3 only gets a header and keeps default
     * widths. transferFromSource must be set before this runs.
     */
    private void buildTransferSourceTable() {
        final int width = 150;
        rfidTransferSourceTable.setModel(rfidSourcemasTableModel);
        rfidTransferSourceTable.setSelectionModel(rfidSourcemasSelectionModel);

        rfidTransferSourceTable.getColumnModel().getColumn(0).setMinWidth(width / 4);
        rfidTransferSourceTable.getColumnModel().getColumn(0).setMaxWidth(width / 2 * 3);
        rfidTransferSourceTable.getColumnModel().getColumn(0).setPreferredWidth(width);
        rfidTransferSourceTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_DOC_ID"));

        rfidTransferSourceTable.getColumnModel().getColumn(1).setMinWidth(width / 4);
        rfidTransferSourceTable.getColumnModel().getColumn(1).setMaxWidth(width);
        rfidTransferSourceTable.getColumnModel().getColumn(1).setPreferredWidth(width);
        rfidTransferSourceTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_DOC_DATE"));

        if ("INVTRNIN".equals(transferFromSource)) {
            rfidTransferSourceTable.getColumnModel().getColumn(2).setMinWidth(width / 4);
            rfidTransferSourceTable.getColumnModel().getColumn(2).setMaxWidth(width);
            rfidTransferSourceTable.getColumnModel().getColumn(2).setPreferredWidth(width);
            rfidTransferSourceTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STORE_ID1"));
            rfidTransferSourceTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STORE_ID2"));
        } else {
            rfidTransferSourceTable.getColumnModel().getColumn(2).setMinWidth(width / 4);
            rfidTransferSourceTable.getColumnModel().getColumn(2).setMaxWidth(width);
            rfidTransferSourceTable.getColumnModel().getColumn(2).setPreferredWidth(width);
            rfidTransferSourceTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_ACC_ID"));
            rfidTransferSourceTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_ACC_NAME"));
        }

        rfidTransferSourceTable.getColumnModel().getColumn(4).setMinWidth(width / 4);
        rfidTransferSourceTable.getColumnModel().getColumn(4).setMaxWidth(width);
        rfidTransferSourceTable.getColumnModel().getColumn(4).setPreferredWidth(width);
        rfidTransferSourceTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_SRC_CODE"));
        customizeTable(rfidTransferSourceTable);

        rfidTransferSourceTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
    }

    
    /**
     * The table must already sit in a JScrollPane viewport, because the cast of the grandparent
     * fails otherwise.
     */
    private void customizeTable(JTable table) {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setRowHeight(getDefaultRowHeight());
        table.setAutoCreateRowSorter(false);
        // Column widths and headers set by the caller survive a model structure change.
        table.setAutoCreateColumnsFromModel(false);
        
        // Grid Color
        table.setGridColor(UISetting.getTableGridColor());

        // Opaque
        table.setOpaque(UISetting.isTableOpaque());

        table.getTableHeader().setResizingAllowed(true);
        table.getTableHeader().setReorderingAllowed(true);
        JScrollPane verticalScrollPane = (JScrollPane) table.getParent().getParent();
        verticalScrollPane.getViewport().setOpaque(false);
        verticalScrollPane.setOpaque(false);
        // This leaves the table transparent whatever UISetting returned above, so the scroll pane
        // background shows through.
        table.setOpaque(false);

		// Size the vertical scroll bar to the width of a button with an enlarged font
        JButton verticalButton = new JButton();
        // The bar is as wide as a button whose font is 1.8 times the default; a 12pt font becomes
        // 21.6pt. A height of 0 lets the scroll pane layout size it vertically.
        verticalButton.setFont(verticalButton.getFont().deriveFont(verticalButton.getFont().getSize() * FONT_MULTIPLIER));
        verticalScrollPane.getVerticalScrollBar()
                .setPreferredSize(new Dimension(verticalButton.getPreferredSize().width, 0));
        
    }

    /**
     * All three document events refresh the name, so typing, deleting or replacing the id keeps
     * the name field in step.
     */
    private void setupTrigger() {
        stkIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                stkNameTextField.setText(CommonUtilily.getStkName(stkIdTextField.getText()));
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                stkNameTextField.setText(CommonUtilily.getStkName(stkIdTextField.getText()));
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                stkNameTextField.setText(CommonUtilily.getStkName(stkIdTextField.getText()));
            }

        });
        userIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                userNameTextField.setText(CommonUtilily.getUserName(userIdTextField.getText()));
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                userNameTextField.setText(CommonUtilily.getUserName(userIdTextField.getText()));
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                userNameTextField.setText(CommonUtilily.getUserName(userIdTextField.getText()));
            }

        });

        // Only "comboBoxChanged" events switch the reader type. A null selection counts as 1
        // (MOTOROLA), and any other number selects NORDICID.
        supplierModeComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    LOG.debug("supplierMode x:" + supplierModeComboBox.getSelectedItem());
                    int supplierMode = (supplierModeComboBox.getSelectedItem() == null ? 1 : Integer.valueOf(supplierModeComboBox.getSelectedItem() + ""));
                    LOG.debug("supplierMode:" + supplierMode);

                    if (supplierMode == 1) {
                        LOG.debug("mode is MOTOROLA");
                        rfidConnectSupplier = 1;
                        txLevelComboBox.setEnabled(false);
                    } else {
                        LOG.debug("mode is NORDICID");
                        rfidConnectSupplier = 0;
                        txLevelComboBox.setEnabled(true);
                    }
                }
            }
        });

    }
    /**
     * Synchronized so two reader batches cannot interleave their updates to rfidPrintList. Each
     * tag adds 1 to goodQty of every print line with the same stkId, stkattr1 and stkattr2. A null
     * attribute matches an empty one.
     */
    private synchronized void execRfidVerify(List<RfidCartReader> newVerifyRfidReaderList) {
        boolean changed = false;
        try {
            if (1 == rfidVerifyStatus) {
                return;
            }
            if (newVerifyRfidReaderList == null || newVerifyRfidReaderList.isEmpty()) {
                return;
            }

            // Set only after both guards pass, so an idle or empty batch skips the table refresh
            // and recalculation in finally.
            changed = true;

            for (ExtendRfidCart extendRfidCart : rfidPrintList) {
                long goodQty = extendRfidCart.getGoodQty();
                for (RfidCartReader rfidCartReader : newVerifyRfidReaderList) {
                    if (extendRfidCart.getStkId().equals(rfidCartReader.getStkId())
                            && (extendRfidCart.getStkattr1() == null ? "" : extendRfidCart.getStkattr1()).equals(rfidCartReader.getStkattr1() == null ? "" : rfidCartReader.getStkattr1())
                            && (extendRfidCart.getStkattr2() == null ? "" : extendRfidCart.getStkattr2()).equals(rfidCartReader.getStkattr2() == null ? "" : rfidCartReader.getStkattr2())) {
                        goodQty = goodQty + 1;
                    }

                }

                if (goodQty != extendRfidCart.getGoodQty()) {
                    extendRfidCart.setGoodQty(goodQty);

                }
            }
        } catch (Exception ex) {
            LOG.error("error exec RfidVerify", ex);
        } finally {
            if (changed) {
                rfidPrintTableModel.fireTableDataChanged();
                calculatePrintRfid();
            }

        }
    }

    /**
     * Each tag adds one detail to the pool. A stock key not already in rectifyDataList becomes a
     * new row with oriQty 0 and errMsg "RFID new", and srcLineRecKey stays null for its details.
     */
    private synchronized void execRfidRectify(List<RfidCartReader> newVerifyRfidReaderList) {
        boolean changed = false;
        try {
            if (1 == rfidRectifyStatus) {
                return;
            }
            if (newVerifyRfidReaderList == null || newVerifyRfidReaderList.isEmpty()) {
                return;
            }
            changed = true;
            boolean boolFind = false;
            List<RectifyRfidData> tempRectifyDataList = new ArrayList<RectifyRfidData>();

            for (RfidCartReader rfidCartReader : newVerifyRfidReaderList) {
                boolFind = false;
                BigInteger srcLineRecKey = null;
                for (RectifyRfidData rectifyData : rectifyDataList) {
                    if (rectifyData.getStkId().equals(rfidCartReader.getStkId())
                            && (rectifyData.getStkattr1() == null ? "" : rectifyData.getStkattr1()).equals(rfidCartReader.getStkattr1() == null ? "" : rfidCartReader.getStkattr1())
                            && (rectifyData.getStkattr2() == null ? "" : rectifyData.getStkattr2()).equals(rfidCartReader.getStkattr2() == null ? "" : rfidCartReader.getStkattr2())) {
                        boolFind = true;
                        srcLineRecKey = rectifyData.getSrcLineRecKey();
                        break;
                    }
                }
                RectifyRfidDataDtl rectifyRfidDataDtl = new RectifyRfidDataDtl();
                rectifyRfidDataDtl.setPluId(rfidCartReader.getPluId());
                rectifyRfidDataDtl.setStkId(rfidCartReader.getStkId());
                rectifyRfidDataDtl.setStkattr1(rfidCartReader.getStkattr1());
                rectifyRfidDataDtl.setStkattr2(rfidCartReader.getStkattr2());
                rectifyRfidDataDtl.setCountNo(BigInteger.valueOf(1));
                rectifyRfidDataDtl.setTagId(rfidCartReader.getTagId());
                rectifyRfidDataDtl.setSrcLineRecKey(srcLineRecKey);
                rectifyDataDtlPoolList.add(rectifyRfidDataDtl);

                if (!boolFind) {
                    boolFind = false;
                    // Several unmatched tags with the same key in one batch share one new row
                    // instead of creating duplicates.
                    for (RectifyRfidData rectifyData : tempRectifyDataList) {
                        if (rectifyData.getStkId().equals(rfidCartReader.getStkId())
                                && (rectifyData.getStkattr1() == null ? "" : rectifyData.getStkattr1()).equals(rfidCartReader.getStkattr1() == null ? "" : rfidCartReader.getStkattr1())
                                && (rectifyData.getStkattr2() == null ? "" : rectifyData.getStkattr2()).equals(rfidCartReader.getStkattr2() == null ? "" : rfidCartReader.getStkattr2())) {
                            boolFind = true;
                            rectifyData.setConfirmQty(rectifyData.getConfirmQty() + 1);
                            break;
                        }
                    }
                    if (!boolFind) {
                        RectifyRfidData tmpRectifyData = new RectifyRfidData();
                        tmpRectifyData.setOriQty(0L);
                        tmpRectifyData.setPluId(rfidCartReader.getPluId());
                        tmpRectifyData.setStkId(rfidCartReader.getStkId());
                        tmpRectifyData.setStkattr1(rfidCartReader.getStkattr1());
                        tmpRectifyData.setStkattr2(rfidCartReader.getStkattr2());
                        tmpRectifyData.setStkName(rfidCartReader.getStkName());
                        tmpRectifyData.setStkModel(rfidCartReader.getStkModel());
                        tmpRectifyData.setConfirmQty(1L);
                        tmpRectifyData.setErrMsg("RFID new");
                        tempRectifyDataList.add(tmpRectifyData);
                    }

                }
            }

            if (!tempRectifyDataList.isEmpty()) {
                rectifyDataList.addAll(tempRectifyDataList);
            }
            // This recount overwrites any confirmQty set above. For example, three pooled details
            // with key A/red/M give row A/red/M a confirmQty of 3, however many batches they came
            // in.
            for (RectifyRfidData rectifyData : rectifyDataList) {
                long confirmQty = 0;
                for (RectifyRfidDataDtl dtl : rectifyDataDtlPoolList) {
                    if (rectifyData.getStkId().equals(dtl.getStkId())
                            && (rectifyData.getStkattr1() == null ? "" : rectifyData.getStkattr1()).equals(dtl.getStkattr1() == null ? "" : dtl.getStkattr1())
                            && (rectifyData.getStkattr2() == null ? "" : rectifyData.getStkattr2()).equals(dtl.getStkattr2() == null ? "" : dtl.getStkattr2())) {
                        confirmQty += 1;
                    }
                }
                if (confirmQty != rectifyData.getConfirmQty()) {
                    rectifyData.setConfirmQty(confirmQty);
                }

            }
        } catch (Exception ex) {
            LOG.error("error exec RfidRectify", ex);
        } finally {
            if (changed) {
                rectifyRfidDataTableModel.fireTableDataChanged();
                calculateRectifyRfid();
            }

        }
    }

    
    /**
     * enablement runs first, then button texts and progress bars follow the four status flags.
     */
    private void refreshUi() {
        enablement();
        if (1 == rfidConnectStatus) {
            connectButton.setText(bundle.getString("STRING_START_CONNECT"));
        } else {
            connectButton.setText(bundle.getString("STRING_DISCONNECT"));
        }
        if (1 == rfidReaderStatus) {
            readButton.setText(bundle.getString("STRING_START_READING"));
            adjustProgressBar(progressBar, false, null);
        } else {
            readButton.setText(bundle.getString("STRING_STOP_READING"));
            adjustProgressBar(progressBar, true, bundle.getString("STRING_RFID_READING"));
        }
        if (0 == rfidVerifyStatus) {
            verifyPrintButton.setText(bundle.getString("STRING_STOP_VERIFY"));
            adjustProgressBar(printProgressBar, true, bundle.getString("STRING_VERIFYING"));
        } else {
            verifyPrintButton.setText(bundle.getString("STRING_VERIFY"));
            adjustProgressBar(printProgressBar, false, null);
        }
        if (0 == rfidRectifyStatus) {
            rRectifyButton.setText(bundle.getString("STRING_STOP_RECTIFY"));
            adjustProgressBar(rectifyProgressBar, true, bundle.getString("STRING_RECTIFYING"));
        } else {
            rRectifyButton.setText(bundle.getString("STRING_RECTIFY"));
            adjustProgressBar(rectifyProgressBar, false, null);
        }
    }

    /**
     * Clear and upload stay off while reading. Reading is allowed only when connected. The reader
     * type is locked while connected.
     */
    private void enablement() {
        if (rfidReaderStatus == 0) {
            clearAction.setEnabled(false);
            uploadAction.setEnabled(false);
        } else if (rfidReaderStatus == 1) {
            clearAction.setEnabled(true);
            uploadAction.setEnabled(true);
        }
        if (rfidConnectStatus == 0) {
            readAction.setEnabled(true);
            supplierModeComboBox.setEnabled(false);
        } else if (rfidConnectStatus == 1) {
            readAction.setEnabled(false);
            supplierModeComboBox.setEnabled(true);

        }
    }

    /**
     * Connects when idle and disconnects when connected. On any Throwable the status is left as it
     * was and the error is shown in a dialog; refreshUi runs either way.
     */
    private void connectRfidReader() {
        try {
            if (1 == rfidConnectStatus) {
                // While boolDevelop is true, the supplier choice and the configured Motorola and
                // NordicID settings are ignored, and a fixed Motorola endpoint is used.
                if (boolDevelop) {
                    // Listeners are cleared before this view is added, so reconnecting never
                    // registers it twice.
                    RfidReader.removeAllRfidNewEventListener();
                    RfidReader.readerName = "MOTOROLA";
                    String param1 = "192.168.2.14";
                    int param2 = 5084;

                    System.out.println("dev connect()");
                    RfidReader.connect(param1, param2);
                    RfidReader.addRfidNewEventListener(this);

                } else if (rfidConnectSupplier == 1) {
                    RfidReader.removeAllRfidNewEventListener();
                    RfidReader.readerName = "MOTOROLA";
                    String param1 = motoralaReaderIp;
                    int param2 = motoralaReaderPort;

                    LOG.debug("connect to motorola(" + param1 + "," + param2 + ")");
                    RfidReader.connect(param1, param2);
                    RfidReader.addRfidNewEventListener(this);
                } else {
                    RfidReader.removeAllRfidNewEventListener();
                    RfidReader.readerName = "NORDICID";
                    String param1 = nordicidReaderCom;
                    int param2 = nordicidReaderBuadrate;

                    LOG.debug("connect to nordicid(" + param1 + "," + param2 + ")");
                    RfidReader.connect(param1, param2);
                    RfidReader.addRfidNewEventListener(this);
                }
                rfidConnectStatus = 0;
                // refreshUi in finally resets this bar from rfidReaderStatus, which is still 1
                // after connecting, so the bar ends up hidden.
                adjustProgressBar(progressBar, true, bundle.getString("STRING_RFID_READING"));
            } else {
                // Reading is stopped before disconnecting, and its status is reset so the read
                // button matches.
                if (0 == rfidReaderStatus) {
                    RfidReader.stopRead();
                    rfidReaderStatus = 1;
                }
                RfidReader.disconnect();
                rfidConnectStatus = 1;
                adjustProgressBar(progressBar, false, null);
            }
        } catch (Throwable thrl) {
            LOG.error("error openRfidReader", thrl);
            JOptionPane.showMessageDialog(this, thrl);
        } finally {
            refreshUi();
        }
    }

    /**
     * Returns without starting if the reader is not connected, though refreshUi still runs. A
     * non-numeric TX level throws here and is reported through the dialog.
     */
    private void readRfidReader() {
        try {
            if (1 == rfidReaderStatus) {
                if (0 != rfidConnectStatus) {
                    return;
                }
                int txLevel = 19;
                // 19 is used when nothing is selected.
                txLevel = (txLevelComboBox.getSelectedItem() == null ? 19 : Integer.valueOf(txLevelComboBox.getSelectedItem() + ""));

                // The TX level is applied only to NORDICID; the TX level combo is disabled for
                // Motorola.
                if (rfidConnectSupplier == 0) {
                    RfidReader.setTxLevel(txLevel);
                }
                RfidReader.startRead();
                rfidReaderStatus = 0;
                adjustProgressBar(progressBar, false, null);

            } else {

                RfidReader.stopRead();
                rfidReaderStatus = 1;
                adjustProgressBar(progressBar, false, null);
            }
        } catch (Throwable thrl) {
            LOG.error("error closeRfidReader", thrl);
            JOptionPane.showMessageDialog(this, thrl);
        } finally {
            refreshUi();
        }
    }

    /**
     * The message and buffer refresh happen only when clearing succeeds. Nothing here reports a
     * failure.
     */
    private void clearBuffData() {
        boolean done = CommonUtilily.clearBuff();
        if (done) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), "", JOptionPane.INFORMATION_MESSAGE);
            showBufferCard();
        }
    }

    private void deleteBuffData() {
        // -1 means no row is selected.
        int selectionIndex = rfidCartBuffTableModel.getModelIndex();
        if (selectionIndex != -1) {
            RfidCart mas = (RfidCart) rfidCartBuffTableModel.getDataList().get(selectionIndex);
            boolean done = CommonUtilily.deleteBuff(mas.getRecKey());
            if (done) {
                // The row leaves the model only after the delete succeeds, and refreshBuff
                // receives the old index.
                rfidCartBuffTableModel.removeSelectedList(selectionIndex);
                refreshBuff(selectionIndex);
            }
        }
    }

}
