package com.solrolin.app.rfid;
import com.bririren.epbrfid.RfidReader;
import com.bririren.epbrfid.common.RfidTagInfo;
import com.bririren.epbrfid.common.TxLevelInfo;
import com.bririren.epbrfid.rfidevent.RfidEvent;
import com.bririren.epbrfid.rfidevent.RfidNewEventListener;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.rfid.beans.RfidCartReader;
import com.solrolin.app.rfid.utl.CommonUtilily;
import com.toedter.calendar.JDateChooser;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RfidView extends View implements RfidNewEventListener, EpbCTblChangedListener {

    private static final Log LOG = LogFactory.getLog(RfidView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfid", BundleControl.getAppBundleControl());
    private final AbstractAction connectAction;
    private final AbstractAction readAction;
    private final AbstractAction uploadAction;
    private final AbstractAction clearAction;

    private final AbstractAction summaryBuffAction;
    private final AbstractAction summaryReaderAction;
    private final AbstractAction summaryPrintAction;
    private final AbstractAction summaryRectifyAction;

    private final AbstractAction rfidPrintAction;
    private final AbstractAction rfidVerifyAction;
    private final AbstractAction rfidLogAction;
    private final AbstractAction clearPrintDataAction;
    private final AbstractAction clearPrintRef1Action;
    private final AbstractAction clearPrintRef2Action;

    private final AbstractAction rectifyAction;

    private final AbstractAction searchPluAction;
    private final AbstractAction rfidTransferPluAction;
    private final AbstractAction transferPluExitAction;

    private final AbstractAction clearStkIdAction;
    private final AbstractAction selectStkIdAction;
    private final AbstractAction selectUserIdAction;

    private final AbstractAction searchPoAction;
    private final AbstractAction poTransferAction;
    private final AbstractAction poTransferExitAction;

    private final AbstractAction uploadRectifyAction;
    private final AbstractAction clearRectifyAction;
    private final AbstractAction deleteRectifyAction;

    private final AbstractAction searchSourceAction;
    private final AbstractAction sourceTransferAction;
    private final AbstractAction sourceTransferExitAction;

    private final AbstractAction summaryExitAction;
    //Model
    private EpbCTblModel rfidCartBuffTableModel;
    private final AbstractTableModel rfidCartReaderTableModel;

    private final List<RfidCartReader> rfidCartReaderList = new ArrayList<RfidCartReader>();
    private final Map<String, String> stkIdToNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToModelMapping = new HashMap<String, String>();
    /**
     * Cache of stkIds with no stock master record, so repeated reads of a bad tag skip the lookup.
     */
    private final Set<String> invalidStkIdSet = new HashSet<String>();
    /**
     * One seen-tag set per mode, in read order. They are emptied only by cleanup in this class.
     */
    private final LinkedHashSet<String> rfidReaderVerifyTagSet = new LinkedHashSet<String>();
    private final LinkedHashSet<String> rfidReaderRectifyTagSet = new LinkedHashSet<String>();
    private final LinkedHashSet<String> rfidReaderTagSet = new LinkedHashSet<String>();

    /**
     * In the code here, 0 means active: a connect status of 0 makes cleanup disconnect, and a
     * verify or rectify status of 0 lets reads reach execRfidVerify or execRfidRectify. Starting
     * at 1 means idle.
     */
    private int rfidConnectStatus = 1;
    private int rfidVerifyStatus = 1;
    private int rfidRectifyStatus = 1;

    private int rfidConnectSupplier = 0;
    /**
     * 2 is verify, 3 is rectify, and any other value is normal reading into rfidCartReaderList.
     */
    private int rfidMode = 0;

    private boolean boolDevelop = true;

    private JButton clearButton;
    private JButton clearPrintDataButton;
    private JButton clearRef1Button;
    private JButton clearRef2Button;
    public JButton clearStkIdButton;
    public JLabel confirmQtyLabel;
    private JButton connectButton;
    private JButton deleteRectifyDataButton;
    public JLabel goodQtyLabel;
    public JLabel oriQtyLabel;
    public JLabel pOriQtyLabel;
    public JLabel pReqQtyLabel;
    private JDateChooser poDocDateChooser;
    private JButton poTransferButton;
    private JButton poTransferExitButton;
    private JButton printButton;
    private JProgressBar printProgressBar;
    public JLabel prnQtyLabel;
    private JProgressBar progressBar;
    private JButton rClearRectifyDataButton;
    private JButton rRectifyButton;
    private JButton rUploadButton;
    private JButton readButton;
    public JTextField readerLineCountTextField;
    private JProgressBar rectifyProgressBar;
    private JButton rfidLogButton;
    private JButton searchPluButton;
    private JButton searchPoButton;
    private JButton searchSourceButton;
    public JButton selectStkIdButton;
    public JButton selectUserIdButton;
    private JButton sourceTransferButton;
    private JButton sourceTransferExitButton;
    private JDateChooser srcDocDateChooser;
    private JButton summaryBuffButton;
    private JButton summaryExitButton;
    private JButton summaryPrintButton;
    public JLabel summaryQtyLabel;
    private JButton summaryReaderButton;
    private JButton summaryRectifyButton;
    public JComboBox supplierModeComboBox;
    private JButton transferPluButton;
    private JButton transferPluExitButton;
    public JComboBox txLevelComboBox;
    private JButton uploadButton;
    private JButton verifyPrintButton;

    private void postInit() {
        try {
            oriQtyLabel.setText(bundle.getString("STRING_ORI_QTY"));
            confirmQtyLabel.setText(bundle.getString("STRING_CONFIRM_QTY"));
            summaryQtyLabel.setText(bundle.getString("STRING_SUMMARY_QTY"));

            pOriQtyLabel.setText(bundle.getString("STRING_PRINT_ORI_QTY"));
            pReqQtyLabel.setText(bundle.getString("STRING_REQ_QTY"));
            prnQtyLabel.setText(bundle.getString("STRING_PRN_QTY"));
            goodQtyLabel.setText(bundle.getString("STRING_GOOD_QTY"));

            connectButton.setAction(connectAction);
            readButton.setAction(readAction);
            clearButton.setAction(clearAction);
            uploadButton.setAction(uploadAction);
            printButton.setAction(rfidPrintAction);
            verifyPrintButton.setAction(rfidVerifyAction);
            rfidLogButton.setAction(rfidLogAction);
            clearPrintDataButton.setAction(clearPrintDataAction);
            clearRef1Button.setAction(clearPrintRef1Action);
            clearRef2Button.setAction(clearPrintRef2Action);
            clearStkIdButton.setAction(clearStkIdAction);
            selectStkIdButton.setAction(selectStkIdAction);
            selectUserIdButton.setAction(selectUserIdAction);
            searchPluButton.setAction(searchPluAction);
            transferPluButton.setAction(rfidTransferPluAction);
            transferPluExitButton.setAction(transferPluExitAction);

            searchPoButton.setAction(searchPoAction);
            rRectifyButton.setAction(rectifyAction);
            poTransferButton.setAction(poTransferAction);
            poTransferExitButton.setAction(poTransferExitAction);

            rUploadButton.setAction(uploadRectifyAction);
            rClearRectifyDataButton.setAction(clearRectifyAction);
            deleteRectifyDataButton.setAction(deleteRectifyAction);

            sourceTransferButton.setAction(sourceTransferAction);
            sourceTransferExitButton.setAction(sourceTransferExitAction);
            searchSourceButton.setAction(searchSourceAction);

            summaryBuffButton.setAction(summaryBuffAction);
            summaryReaderButton.setAction(summaryReaderAction);
            summaryPrintButton.setAction(summaryPrintAction);
            summaryRectifyButton.setAction(summaryRectifyAction);
            summaryExitButton.setAction(summaryExitAction);

            progressBar.setStringPainted(true);
            progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
            adjustProgressBar(progressBar, false, null);

            printProgressBar.setStringPainted(true);
            printProgressBar.setFont(printProgressBar.getFont().deriveFont(Font.BOLD));
            adjustProgressBar(printProgressBar, false, null);

            rectifyProgressBar.setStringPainted(true);
            rectifyProgressBar.setFont(rectifyProgressBar.getFont().deriveFont(Font.BOLD));
            adjustProgressBar(rectifyProgressBar, false, null);

            buildTable();

            customizeUI();

            setupTrigger();

            loadRfidProperties();

            // This sets a static flag on RfidReader, which is shared by every user of the reader.
            if (boolDevelop) {
                RfidReader.developFlg = true;
            }

            showBufferCard();

            // Assigned after loadRfidProperties and the other setup calls, so the view always
            // starts in normal mode with supplier 0. This matches the supplier box selection made
            // in customizeUI.
            rfidMode = 0;
            rfidConnectSupplier = 0;
            txLevelComboBox.setEnabled(true);
        } catch (Throwable ex) {
            LOG.error("error postInit", ex);
            JOptionPane.showMessageDialog(this, ex);
        } finally {
            // Runs even when setup fails, so the UI state is refreshed from whatever was set up
            // before the error.
            refreshUi();
        }

    }

    @Override
    public void rfidNewReadEvent(RfidEvent rfidEvent) {
        try {
            HashMap<String, RfidTagInfo> hashMapTag = rfidEvent.getHashMapTag();

            List<RfidCartReader> newRfidCartReaderList = new ArrayList<RfidCartReader>();
            if (hashMapTag != null) {
                LOG.debug("RFID read list size:" + hashMapTag.values().size());
                int index = 0;
                for (RfidTagInfo rfidTagInfo : hashMapTag.values()) {
                    // skip tags already read in the current mode
                    if (rfidMode == 2) {
                        if (rfidReaderVerifyTagSet.contains(rfidTagInfo.tagId)) {
                            continue;
                        } else {
                            rfidReaderVerifyTagSet.add(rfidTagInfo.tagId);
                        }
                    } else if (rfidMode == 3) {
                        if (rfidReaderRectifyTagSet.contains(rfidTagInfo.tagId)) {
                            continue;
                        } else {
                            rfidReaderRectifyTagSet.add(rfidTagInfo.tagId);
                        }
                    } else {
                        if (rfidReaderTagSet.contains(rfidTagInfo.tagId)) {
                            continue;
                        } else {
                            rfidReaderTagSet.add(rfidTagInfo.tagId);
                        }
                    }
                    RfidCartReader rfidCartReader = new RfidCartReader();
                    rfidCartReader.setLineNo(rfidCartReaderList.size() + 1);
                    rfidCartReader.setTagId(rfidTagInfo.tagId);
                    rfidCartReader.setPluId(rfidTagInfo.pluId);
                    rfidCartReader.setStkId(rfidTagInfo.stkId);
                    rfidCartReader.setStkattr1(rfidTagInfo.color);
                    rfidCartReader.setStkattr2(rfidTagInfo.size);
                    rfidCartReader.setCountNo(rfidTagInfo.readCount);
                    rfidCartReader.setSeqNo(rfidTagInfo.seqNo);

                    // A tag missing PLU, color or size is marked invalid without a stock lookup.
                    // The row is still added so it shows in the list.
                    if ((rfidTagInfo.pluId == null) || (rfidTagInfo.color == null) || (rfidTagInfo.size == null)) {
                        rfidCartReader.setErrMsg("Invalid PLU");
                    } else {
                        if (invalidStkIdSet.contains(rfidTagInfo.stkId)) {
                            rfidCartReader.setErrMsg("Invalid PLU");
                        } else {
                            // The name and model maps are always filled together, so a key in the
                            // name map means the model map has an entry too.
                            if (stkIdToNameMapping.containsKey(rfidTagInfo.stkId)) {
                                rfidCartReader.setStkName(stkIdToNameMapping.get(rfidTagInfo.stkId));
                                rfidCartReader.setStkModel(stkIdToModelMapping.get(rfidTagInfo.stkId));
                            } else {
                                // Each unseen stkId costs one lookup. A miss goes into
                                // invalidStkIdSet and a hit into both maps, so the same stkId is
                                // never looked up twice until cleanup.
                                Stkmas stkmas = CommonUtilily.getStkmas(rfidTagInfo.stkId);
                                if (stkmas == null) {
                                    rfidCartReader.setErrMsg("Invalid PLU");
                                    invalidStkIdSet.add(rfidTagInfo.stkId);
                                } else {
                                    stkIdToNameMapping.put(rfidTagInfo.stkId, stkmas.getName());
                                    stkIdToModelMapping.put(rfidTagInfo.stkId, stkmas.getModel());
                                    rfidCartReader.setStkName(stkmas.getName());
                                    rfidCartReader.setStkModel(stkmas.getModel());
                                }
                            }
                        }
                    }

                    newRfidCartReaderList.add(rfidCartReader);
                }
            }
            // In verify or rectify mode, the rows are passed on only while that status is 0.
            // Otherwise they are dropped, but their tag ids are already in the mode's set, so
            // later reads of those tags are skipped.
            if (rfidMode == 2) {
                if (0 == rfidVerifyStatus) {
                    //verify now
                    execRfidVerify(newRfidCartReaderList);
                }
            } else if (rfidMode == 3) {
                if (0 == rfidRectifyStatus) {
                    execRfidRectify(newRfidCartReaderList);
                }
            } else {
                // Only normal-mode rows accumulate in rfidCartReaderList. The table is refreshed
                // only when this event brought at least one unseen tag.
                if ((newRfidCartReaderList != null) && !newRfidCartReaderList.isEmpty()) {
                    rfidCartReaderList.addAll(newRfidCartReaderList);
                    rfidCartReaderTableModel.fireTableDataChanged();
                }
            }
        } finally {
            // This runs in finally, so the count updates even if a lookup throws. It counts only
            // normal-mode rows, not verify or rectify reads.
            readerLineCountTextField.setText(rfidCartReaderList.size() + "");
        }
    }

    @Override
    public void lineSelectedChanged(String tableName, int selectedIndex) {
        LOG.info("tableName:" + tableName + ",selectedIndex:" + selectedIndex);
        // Only selection changes in the RfidCart table refresh the buffer view. Other tables are
        // only logged.
        if ("RfidCart".equals(tableName)) {
            refreshBuff(selectedIndex);
        }
    }

    @Override
    public void columnUpdated(String tableName, String columnName, int rowIndex, Object originalValue, Object editedValue) {
    }

    @Override
    public boolean updateAllowed(String tableName, String columnName, int rowIndex, Object editingValue) {
        // Every cell edit is allowed.
        return true;
    }

    /**
     * The order is: drop caches, disconnect if connected, detach all listeners, dispose the
     * reader, then save table layout. An exception skips every later step, including persisting
     * the table properties.
     */
    @Override
    public void cleanup() {
        try {
            //Clear cached data before close

            stkIdToNameMapping.clear();
            stkIdToModelMapping.clear();
            invalidStkIdSet.clear();
            rfidReaderVerifyTagSet.clear();
            rfidReaderRectifyTagSet.clear();
            rfidReaderTagSet.clear();

            //Disconnect before close
            if (rfidConnectStatus == 0) {
                // This is called only while connected. Here connectRfidReader is used to
                // disconnect.
                connectRfidReader();
            }
            RfidReader.removeAllRfidEventListener();
            RfidReader.dispose();

            rfidCartBuffTableModel.persistTableProperties();

        } catch (Throwable ex) {
            LOG.error("error cleanup", ex);
            JOptionPane.showMessageDialog(this, ex);
        }

    }

    /**
     * Both combo boxes hold Integer values. Their renderers turn a value into a display name
     * through a captured map, and a value missing from the map renders as empty text.
     */
    private void customizeUI() throws Exception {


        srcDocDateChooser.setDateFormatString(Formatting.getRegisteredFormat("docDate"));
        poDocDateChooser.setDateFormatString(Formatting.getRegisteredFormat("docDate"));

        List<TxLevelInfo> txLevelList = RfidReader.getTxLevelList();
        // Clearing first keeps a repeated call from adding duplicate entries.
        txLevelComboBox.removeAllItems();
        supplierModeComboBox.removeAllItems();

        // Declared final so the anonymous renderers below can capture them.
        final Map<Integer, String> txLevelValueToNameMapping = new HashMap<Integer, String>();
        final Map<Integer, String> supplierValueToNameMapping = new HashMap<Integer, String>();

        for (TxLevelInfo txLevelInfo : txLevelList) {
            // If two levels share a value, the item appears twice and the last name wins in the
            // map.
            txLevelComboBox.addItem(txLevelInfo.txLeveValue);
            txLevelValueToNameMapping.put(txLevelInfo.txLeveValue, txLevelInfo.txLeveName);
        }

        txLevelComboBox.setRenderer(new BasicComboBoxRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                label.setText(txLevelValueToNameMapping.get(value));
                return label;
            }
        });

        // On a non-editable box, a value not in the reader's list leaves the selection unchanged.
        txLevelComboBox.setSelectedItem(19);

        // Supplier values are 0 and 1. The display names come from the map below.
        supplierModeComboBox.addItem(0);
        supplierModeComboBox.addItem(1);

        supplierValueToNameMapping.put(0, "NORDICID");
        supplierValueToNameMapping.put(1, "MOTOROLA");

        supplierModeComboBox.setRenderer(new BasicComboBoxRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                label.setText(supplierValueToNameMapping.get(value));
                return label;
            }
        });

        supplierModeComboBox.setSelectedItem(0);
    }
}
