/*
 * Swing panel for RFID tag work, with switchable cards: a buffer of tag rows already stored on the
 * server, a live reader list, a label print list with read-back verification, and a rectify list
 * checked against source documents, plus transfer and summary cards. The constructor builds every
 * table model, selection listener and action and lays out the widgets; postInit then binds
 * actions, sizes tables, loads rfid.properties and opens the buffer card. Reader events enter
 * through rfidNewReadEvent and are routed by rfidMode to the reader list, execRfidVerify or
 * execRfidRectify. Integer status fields use 0 for active and 1 for idle. Each upload first
 * fetches one record key per row from the web-service consumer, then pushes entities remotely.
 */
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
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import com.bririren.framework.UISetting;
import com.bririren.pst.entity.RfidCart;
import com.solrolin.app.rfid.beans.ExtendRfidCart;
import com.solrolin.app.rfid.beans.RectifyRfidData;
import com.solrolin.app.rfid.beans.RectifyRfidDataDtl;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import com.bririren.ap.ReturnValueManager;
import com.bririren.epbrfid.satorfidprinter.SatoRfidPrinter;
import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.RfidPrintBuf;
import com.bririren.pst.entity.RfidPrintBufTag;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.rfid.beans.Docmas;
import com.solrolin.app.rfid.beans.RfidCartPrnLog;
import com.solrolin.app.rfid.beans.RfidPlumas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.awt.CardLayout;
import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Properties;
import javax.swing.JPanel;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.RfidRectifyBuf;
import com.solrolin.app.rfid.beans.Docline;
import com.solrolin.app.rfid.beans.RfidSummary;
import java.util.Iterator;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.util.Arrays;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuListener;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import javax.swing.ButtonGroup;
import com.bririren.epbtable.view.EpbCTblToolBar;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.event.ListSelectionListener;
import com.bririren.epbtable.pq.CTblPQMarks;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.persistence.LocalPersistence;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.DefaultListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.PopupMenuEvent;
import java.awt.Color;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

/**
 * Receives reader callbacks through rfidNewReadEvent and buffer-table callbacks through the three
 * EpbCTblChangedListener methods. Of those three, only lineSelectedChanged does any work.
 */
public class RfidView extends View implements RfidNewEventListener, EpbCTblChangedListener {

    private static final Log LOG = LogFactory.getLog(RfidView.class);
    /**
     * Every visible label, message and column header comes from this bundle.
     * ResourceBundle.getString throws MissingResourceException for an absent key, and during
     * construction that stops the view from being built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfid", BundleControl.getAppBundleControl());
    /**
     * Each action is created in the constructor with its label and icon and bound to a button in
     * postInit. Enabling or disabling an action therefore enables or disables its button as well.
     */
    private final AbstractAction connectAction;
    private final AbstractAction readAction;
    private final AbstractAction uploadAction;
    private final AbstractAction clearAction;

    /**
     * Summary actions open the summary card for the buffer, reader, print and rectify data,
     * passing card indexes 0 to 3 to showSummaryCard.
     */
    private final AbstractAction summaryBuffAction;
    private final AbstractAction summaryReaderAction;
    private final AbstractAction summaryPrintAction;
    private final AbstractAction summaryRectifyAction;

    /**
     * Print-card actions: print labels, verify printed tags, log results to the server, clear the
     * print list, and blank Ref1 or Ref2 on every print row.
     */
    private final AbstractAction rfidPrintAction;
    private final AbstractAction rfidVerifyAction;
    private final AbstractAction rfidLogAction;
    private final AbstractAction clearPrintDataAction;
    private final AbstractAction clearPrintRef1Action;
    private final AbstractAction clearPrintRef2Action;

    /**
     * Starts or stops a rectify reading pass through rfidRectify.
     */
    private final AbstractAction rectifyAction;

    /**
     * PLU transfer card: search stock or mobile cart items, copy them into the print list, or
     * return to the print card.
     */
    private final AbstractAction searchPluAction;
    private final AbstractAction rfidTransferPluAction;
    private final AbstractAction transferPluExitAction;

    /**
     * Stock-id filter helpers on the PLU transfer card: reset the filter, pick one or more stock
     * ids, or pick a user id for mobile cart searches.
     */
    private final AbstractAction clearStkIdAction;
    private final AbstractAction selectStkIdAction;
    private final AbstractAction selectUserIdAction;

    /**
     * PO transfer card: search purchase orders, copy the lines of the selected one into the print
     * list, or go back.
     */
    private final AbstractAction searchPoAction;
    private final AbstractAction poTransferAction;
    private final AbstractAction poTransferExitAction;

    /**
     * Rectify card actions. deleteRectifyAction is enabled only while the selected rectify row has
     * no source line key, as refreshRectifyDtl decides.
     */
    private final AbstractAction uploadRectifyAction;
    private final AbstractAction clearRectifyAction;
    private final AbstractAction deleteRectifyAction;

    /**
     * Source document transfer card: search documents of the current source code, copy their lines
     * into the rectify list, or go back.
     */
    private final AbstractAction searchSourceAction;
    private final AbstractAction sourceTransferAction;
    private final AbstractAction sourceTransferExitAction;

    /**
     * Returns from the summary card to the card recorded in showCard.
     */
    private final AbstractAction summaryExitAction;
    //Model
    private EpbCTblModel rfidCartBuffTableModel;
    /**
     * Table model over rfidCartReaderList. Its ten columns are read through getReaderTableValueAt,
     * and fireTableDataChanged must follow every change to the list.
     */
    private final AbstractTableModel rfidCartReaderTableModel;

    /**
     * Tags captured while rfidMode is neither 2 nor 3. The list grows only in rfidNewReadEvent, is
     * emptied by clearData, and is pushed to the server by uploadData.
     */
    private final List<RfidCartReader> rfidCartReaderList = new ArrayList<RfidCartReader>();
    /**
     * Cache of stock id to stock name. It is filled by the loader thread started in the
     * constructor and by lookups in rfidNewReadEvent and showSummaryCard, and cleanup empties it.
     */
    private final Map<String, String> stkIdToNameMapping = new HashMap<String, String>();
    /**
     * Cache of stock id to model, written at the same places as the name cache, so both hold the
     * same keys.
     */
    private final Map<String, String> stkIdToModelMapping = new HashMap<String, String>();
    /**
     * Stock ids for which CommonUtilily.getStkmas returned null. A later tag with such an id is
     * flagged as invalid without another lookup.
     */
    private final Set<String> invalidStkIdSet = new HashSet<String>();
    /**
     * Tag ids already taken in verify mode. A tag adds to good quantities only once, until
     * clearPrintData empties the set.
     */
    private final LinkedHashSet<String> rfidReaderVerifyTagSet = new LinkedHashSet<String>();
    /**
     * Tag ids already taken in rectify mode. clearRectify empties the set, and deleteRectify
     * removes the tags of a deleted row so they can be read again.
     */
    private final LinkedHashSet<String> rfidReaderRectifyTagSet = new LinkedHashSet<String>();
    /**
     * Tag ids already in the reader list; clearData empties it together with the list.
     */
    private final LinkedHashSet<String> rfidReaderTagSet = new LinkedHashSet<String>();

    /**
     * 0 while connected to a reader, 1 otherwise. connectRfidReader changes it only after the
     * library call returns, so a failed call leaves the old value.
     */
    private int rfidConnectStatus = 1;
    /**
     * 0 while a verify pass runs. rfidVerify sets 0 only once reading has actually started, and
     * rfidRectify forces it back to 1.
     */
    private int rfidVerifyStatus = 1;
    /**
     * 0 while a rectify pass runs. rfidRectify sets 0 only once reading has started, and
     * rfidVerify forces it back to 1.
     */
    private int rfidRectifyStatus = 1;

    /**
     * Reader supplier code from supplierModeComboBox, 0 or 1. It picks the connection parameters
     * in connectRfidReader and decides whether readRfidReader sends a transmit level.
     */
    private int rfidConnectSupplier = 0;
    /**
     * Routing key for rfidNewReadEvent: 2 feeds execRfidVerify, 3 feeds execRfidRectify, and any
     * other value appends to the reader list. postInit sets 0, showReaderCard 1, rfidVerify 2 and
     * rfidRectify 3.
     */
    private int rfidMode = 0;

    /**
     * Development switch, true at first and overwritten by loadRfidProperties from RFID_DEVELOP.
     * It stays true only if loading fails before that assignment. When true, connect uses fixed
     * literals, printing sends nothing to the printer and tag ids are built locally.
     */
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
    /**
     * Shows rfidCartReaderList.size(). It is refreshed after every read event and every clearData
     * call.
     */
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
    /**
     * Holds the Integer supplier codes 0 and 1; a renderer shows a name for each.
     */
    public JComboBox supplierModeComboBox;
    private JButton transferPluButton;
    private JButton transferPluExitButton;
    /**
     * Holds Integer transmit levels from the reader library; a renderer shows the library's name
     * for each.
     */
    public JComboBox txLevelComboBox;
    private JButton uploadButton;
    private JButton verifyPrintButton;

    /**
     * Finishes setup once initComponents and the table models exist. The steps run in a fixed
     * order: label texts, action bindings, progress bars, column layout, combo contents,
     * listeners, properties, then the buffer card. Any Throwable is logged and shown, and
     * refreshUi still runs so the buttons match the status fields.
     */
    private void postInit() {
        try {
            // Overwrites the English placeholder texts set in initComponents with bundle texts.
            oriQtyLabel.setText(bundle.getString("STRING_ORI_QTY"));
            confirmQtyLabel.setText(bundle.getString("STRING_CONFIRM_QTY"));
            summaryQtyLabel.setText(bundle.getString("STRING_SUMMARY_QTY"));

            pOriQtyLabel.setText(bundle.getString("STRING_PRINT_ORI_QTY"));
            pReqQtyLabel.setText(bundle.getString("STRING_REQ_QTY"));
            prnQtyLabel.setText(bundle.getString("STRING_PRN_QTY"));
            goodQtyLabel.setText(bundle.getString("STRING_GOOD_QTY"));

            // setAction gives each button the action's text and icon. refreshUi later replaces the
            // texts of the connect, read, verify and rectify buttons to show their current state.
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

            // Bars paint their text in bold. adjustProgressBar with false and null hides each bar
            // until a task starts.
            progressBar.setStringPainted(true);
            progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
            adjustProgressBar(progressBar, false, null);

            printProgressBar.setStringPainted(true);
            printProgressBar.setFont(printProgressBar.getFont().deriveFont(Font.BOLD));
            adjustProgressBar(printProgressBar, false, null);

            rectifyProgressBar.setStringPainted(true);
            rectifyProgressBar.setFont(rectifyProgressBar.getFont().deriveFont(Font.BOLD));
            adjustProgressBar(rectifyProgressBar, false, null);

            // Needs the table models from the constructor and the tables from initComponents, so
            // it cannot run any earlier.
            buildTable();

            // Fills both combos before setupTrigger attaches the supplier listener, so the
            // supplier selection made there fires no handler. rfidConnectSupplier is set directly
            // below instead.
            customizeUI();

            // Wires the stock-id and user-id name lookups and the supplier combo handler.
            setupTrigger();

            // Loads connection and print settings. It must come before the developFlg check,
            // because it decides boolDevelop.
            loadRfidProperties();

            // Only ever turns the library flag on; nothing in this class turns it back off.
            if (boolDevelop) {
                RfidReader.developFlg = true;
            }

            // Starts the background load of the buffer table, so the screen opens on the buffer
            // card.
            showBufferCard();

            // Free mode: read events go to the reader list until a card switch or a verify or
            // rectify pass changes the mode. Supplier 0 matches the combo selection made in
            // customizeUI, and that supplier allows a transmit level.
            rfidMode = 0;
            rfidConnectSupplier = 0;
            txLevelComboBox.setEnabled(true);
        } catch (Throwable ex) {
            // A setup failure leaves partly bound widgets, but the view stays open after the
            // dialog.
            LOG.error("error postInit", ex);
            JOptionPane.showMessageDialog(this, ex);
        } finally {
            refreshUi();
        }

    }

    /**
     * Called by the reader library with the tags of one event. Each tag passes a duplicate check
     * for the current mode and becomes an RfidCartReader row carrying either a stock name and
     * model or an error text. The new rows then go to verify, rectify or the reader list, chosen
     * by rfidMode. The line counter is refreshed in finally even if processing throws.
     */
    @Override
    public void rfidNewReadEvent(RfidEvent rfidEvent) {
        try {
            // A null map yields an empty batch; the dispatch below still runs with it.
            HashMap<String, RfidTagInfo> hashMapTag = rfidEvent.getHashMapTag();

            // Rows of this event only. They reach rfidCartReaderList only in the default branch
            // below.
            List<RfidCartReader> newRfidCartReaderList = new ArrayList<RfidCartReader>();
            if (hashMapTag != null) {
                LOG.debug("RFID read list size:" + hashMapTag.values().size());
                int index = 0;
                for (RfidTagInfo rfidTagInfo : hashMapTag.values()) {
                    // skip tags already read in the current mode
                    if (rfidMode == 2) {
                        // In verify mode the tag id is checked against, and added to, the verify
                        // set only. The reader set is left alone, so the same tag can still enter
                        // the reader list later in free mode.
                        if (rfidReaderVerifyTagSet.contains(rfidTagInfo.tagId)) {
                            continue;
                        } else {
                            rfidReaderVerifyTagSet.add(rfidTagInfo.tagId);
                        }
                    } else if (rfidMode == 3) {
                        // In rectify mode only the rectify set is used, so reading the same tags
                        // in another mode does not block them here.
                        if (rfidReaderRectifyTagSet.contains(rfidTagInfo.tagId)) {
                            continue;
                        } else {
                            rfidReaderRectifyTagSet.add(rfidTagInfo.tagId);
                        }
                    } else {
                        // Modes 0 and 1 share rfidReaderTagSet, so a tag read in either stays out
                        // of the list until clearData empties the set.
                        if (rfidReaderTagSet.contains(rfidTagInfo.tagId)) {
                            continue;
                        } else {
                            rfidReaderTagSet.add(rfidTagInfo.tagId);
                        }
                    }
                    // Copies the library's decoded fields. stkattr1 receives the colour field and
                    // stkattr2 the size field.
                    RfidCartReader rfidCartReader = new RfidCartReader();
                    rfidCartReader.setLineNo(rfidCartReaderList.size() + 1);
                    rfidCartReader.setTagId(rfidTagInfo.tagId);
                    rfidCartReader.setPluId(rfidTagInfo.pluId);
                    rfidCartReader.setStkId(rfidTagInfo.stkId);
                    rfidCartReader.setStkattr1(rfidTagInfo.color);
                    rfidCartReader.setStkattr2(rfidTagInfo.size);
                    rfidCartReader.setCountNo(rfidTagInfo.readCount);
                    rfidCartReader.setSeqNo(rfidTagInfo.seqNo);

                    // Validation ladder. A missing PLU, colour or size marks the row invalid. A
                    // stock id already known to be invalid is marked without a lookup. A cached id
                    // takes its name and model from the caches. Otherwise CommonUtilily.getStkmas
                    // is called once and its answer is cached either way. Example: two tags of an
                    // uncached stock X in one event cause one lookup; the second tag is served
                    // from the caches.
                    if ((rfidTagInfo.pluId == null) || (rfidTagInfo.color == null) || (rfidTagInfo.size == null)) {
                        rfidCartReader.setErrMsg("Invalid PLU");
                    } else {
                        if (invalidStkIdSet.contains(rfidTagInfo.stkId)) {
                            rfidCartReader.setErrMsg("Invalid PLU");
                        } else {
                            if (stkIdToNameMapping.containsKey(rfidTagInfo.stkId)) {
                                rfidCartReader.setStkName(stkIdToNameMapping.get(rfidTagInfo.stkId));
                                rfidCartReader.setStkModel(stkIdToModelMapping.get(rfidTagInfo.stkId));
                            } else {
                                // A miss is recorded in invalidStkIdSet, so each unknown stock id
                                // is looked up only once until cleanup.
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

                    // Invalid rows are kept with their error text; nothing here drops them.
                    newRfidCartReaderList.add(rfidCartReader);
                }
            }
            // Verify and rectify batches are passed on only while their status is 0; otherwise
            // these rows are not used.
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
                // Rows are appended and the table repainted only for a non-empty batch.
                if ((newRfidCartReaderList != null) && !newRfidCartReaderList.isEmpty()) {
                    rfidCartReaderList.addAll(newRfidCartReaderList);
                    rfidCartReaderTableModel.fireTableDataChanged();
                }
            }
        } finally {
            // Runs after every event, even when a lookup throws, so the counter tracks the list
            // size.
            readerLineCountTextField.setText(rfidCartReaderList.size() + "");
        }
    }

    /**
     * Called by the buffer table model, which the constructor registers through
     * setChangedListener. Only the RfidCart table is handled: the selected index switches the
     * delete action on or off.
     */
    @Override
    public void lineSelectedChanged(String tableName, int selectedIndex) {
        LOG.info("tableName:" + tableName + ",selectedIndex:" + selectedIndex);
        if ("RfidCart".equals(tableName)) {
            refreshBuff(selectedIndex);
        }
    }

    /**
     * Edited buffer cells need no follow-up in this view.
     */
    @Override
    public void columnUpdated(String tableName, String columnName, int rowIndex, Object originalValue, Object editedValue) {
    }

    /**
     * Every cell edit in the buffer table is allowed.
     */
    @Override
    public boolean updateAllowed(String tableName, String columnName, int rowIndex, Object editingValue) {
        return true;
    }

    /**
     * Releases state when the view closes. It empties the caches and tag sets, closes an open
     * reader, removes the library's event listeners, disposes the library and saves the buffer
     * table's column settings. A Throwable at any step skips the remaining steps and is reported.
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
                // connectRfidReader toggles, so with status 0 it takes the disconnect branch,
                // which first stops reading when rfidReaderStatus is 0.
                connectRfidReader();
            }
            RfidReader.removeAllRfidEventListener();
            RfidReader.dispose();

            // Saves the buffer table's column layout through its model.
            rfidCartBuffTableModel.persistTableProperties();

        } catch (Throwable ex) {
            LOG.error("error cleanup", ex);
            JOptionPane.showMessageDialog(this, ex);
        }

    }

    /**
     * Prepares the two date choosers and fills the transmit-level and supplier combos. Each combo
     * gets a renderer that shows a name for the Integer value it stores.
     */
    private void customizeUI() throws Exception {


        // Both date choosers use the format registered under docDate.
        srcDocDateChooser.setDateFormatString(Formatting.getRegisteredFormat("docDate"));
        poDocDateChooser.setDateFormatString(Formatting.getRegisteredFormat("docDate"));

        // Levels come from the reader library; removeAllItems drops items left by any earlier
        // call.
        List<TxLevelInfo> txLevelList = RfidReader.getTxLevelList();
        txLevelComboBox.removeAllItems();
        supplierModeComboBox.removeAllItems();

        // The value-to-name maps are final locals captured by the renderers below and read on
        // every repaint of a combo cell.
        final Map<Integer, String> txLevelValueToNameMapping = new HashMap<Integer, String>();
        final Map<Integer, String> supplierValueToNameMapping = new HashMap<Integer, String>();

        for (TxLevelInfo txLevelInfo : txLevelList) {
            // The combo stores the integer value; the name is used only for display.
            txLevelComboBox.addItem(txLevelInfo.txLeveValue);
            txLevelValueToNameMapping.put(txLevelInfo.txLeveValue, txLevelInfo.txLeveName);
        }

        txLevelComboBox.setRenderer(new BasicComboBoxRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                // The superclass call keeps the selection colours and font; only the text is
                // replaced.
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                // A value missing from the map renders as empty text.
                label.setText(txLevelValueToNameMapping.get(value));
                return label;
            }
        });

        // A non-editable JComboBox ignores setSelectedItem for an object not in its list, so the
        // default of 19 applies only if the library offers that level. The autoboxed Integer
        // matches a stored Integer through equals.
        txLevelComboBox.setSelectedItem(19);

        // The supplier codes 0 and 1 are the same codes that rfidConnectSupplier uses.
        supplierModeComboBox.addItem(0);
        supplierModeComboBox.addItem(1);

        supplierValueToNameMapping.put(0, "NORDICID");
        supplierValueToNameMapping.put(1, "MOTOROLA");

        // Same renderer scheme as the level combo, reading the supplier name map.
        supplierModeComboBox.setRenderer(new BasicComboBoxRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                label.setText(supplierValueToNameMapping.get(value));
                return label;
            }
        });

        // Runs before setupTrigger adds the combo's ActionListener, so selecting supplier 0 here
        // triggers no handler.
        supplierModeComboBox.setSelectedItem(0);
    }

    /**
     * Single-selection model of the reader table; no listener is attached to it.
     */
    private final ListSelectionModel rfidCartReaderSelectionModel;

    /**
     * Print table model over rfidPrintList. Only column 9, the request quantity, can be edited.
     */
    private final AbstractTableModel rfidPrintTableModel;

    /**
     * Selection of the print table; its listener rebuilds the printed-tag view through
     * refreshRfidCartList.
     */
    private final ListSelectionModel rfidPrintSelectionModel;

    /**
     * Rectify table model over rectifyDataList, ten columns.
     */
    private final AbstractTableModel rectifyRfidDataTableModel;

    /**
     * Selection of the rectify table; its listener rebuilds the detail view and sets the delete
     * action through refreshRectifyDtl.
     */
    private final ListSelectionModel rectifyRfidDataSelectionModel;

    /**
     * Detail model over rectifyDataDtlList, the tags belonging to the selected rectify row.
     */
    private final AbstractTableModel rectifyRfidDataDtlTableModel;

    /**
     * PLU transfer model over rfidPlumasList; column 6, the quantity, can be edited for PLU
     * searches.
     */
    private final AbstractTableModel rfidTransferPluTableModel;

    /**
     * Printed-tag model over rfidCartList, the tags of the selected print row.
     */
    private final AbstractTableModel rfidCartTableModel;

    /**
     * PO list model over rfidPomasList.
     */
    private final AbstractTableModel rfidTransferPoTableModel;

    /**
     * Selection of the PO list; its listener reloads the PO lines.
     */
    private final ListSelectionModel rfidTransferPoSelectionModel;

    /**
     * PO line model over rfidPolineList.
     */
    private final AbstractTableModel rfidPolineTableModel;

    /**
     * Source line model over rfidSourcelineList.
     */
    private final AbstractTableModel rfidSourcelineTableModel;

    /**
     * Summary model over rfidSummaryList.
     */
    private final AbstractTableModel rfidSummaryTableModel;

    public javax.swing.JTable polineTable;

    private javax.swing.JTable rRectifyDataTable;

    public javax.swing.JTable rRectifyDtlTable;

    private javax.swing.JTable rfidCartReaderTable;

    public javax.swing.JTable rfidCartTable;

    private javax.swing.JTable rfidPrintTable;

    private javax.swing.JTable rfidTransferPluTable;

    private javax.swing.JTable rfidTransferPoTable;

    public javax.swing.JTable sourcelineTable;

    private javax.swing.JTable summaryTable;

    /**
     * Sets each table's model, selection model, column widths and translated headers, then
     * renderers and editors. Column indexes here must match the getXxxValueAt methods and each
     * model's getColumnCount, since getColumn throws for an index the column model does not have.
     */
    private void buildTable() {
        // base column width, the other widths are derived from it
        final int COL_WIDTH = 150;

        //RFID CART READER TABLE
        rfidCartReaderTable.setModel(rfidCartReaderTableModel);
        // Installing the shared selection model ties row selection to the model field created in
        // the constructor.
        rfidCartReaderTable.setSelectionModel(rfidCartReaderSelectionModel);
        // Widths derive from COL_WIDTH 150 by integer division and multiplication: /4 gives 37, /3
        // gives 50, /2 gives 75, *2 gives 300 and *3 gives 450. Here the line-number column may
        // shrink to 37, grow to 150 and starts at 50.
        rfidCartReaderTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rfidCartReaderTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        rfidCartReaderTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        rfidCartReaderTable.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("STRING_TAG_ID"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(2).setMinWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(2).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(2).setPreferredWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH); // stkModel
        rfidCartReaderTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);
        rfidCartReaderTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);
        rfidCartReaderTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);
        rfidCartReaderTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 3);
        rfidCartReaderTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_COUNT_NO"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(7).setMinWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(7).setMaxWidth(COL_WIDTH * 3);
        rfidCartReaderTable.getColumnModel().getColumn(7).setPreferredWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("STRING_TAG_ID"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(8).setMinWidth(COL_WIDTH / 4);
        rfidCartReaderTable.getColumnModel().getColumn(8).setMaxWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(8).setPreferredWidth(COL_WIDTH / 3);
        rfidCartReaderTable.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("STRING_SEQ_NO"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(9).setMinWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(9).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(9).setPreferredWidth(COL_WIDTH / 2);
        // The error column shows texts such as Invalid PLU set in rfidNewReadEvent.
        rfidCartReaderTable.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("STRING_ERR_MSG"));// NOI18N

        // customizeTable reaches the scroll pane through the table's parent chain, so the table
        // must already sit in its scroll pane, as initComponents arranges.
        customizeTable(rfidCartReaderTable);

        //RFID PRINT TABLE
        rfidPrintTable.setModel(rfidPrintTableModel);
        // Selecting a print row rebuilds the printed-tag table below it.
        rfidPrintTable.setSelectionModel(rfidPrintSelectionModel);
        rfidPrintTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        rfidPrintTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        // Column 0 gets its own renderer, while every other Object column uses the default
        // renderer installed next; a later line installs that default again.
        rfidPrintTable.getColumnModel().getColumn(0).setCellRenderer(new RfidPrintTableCellRenderer());
        rfidPrintTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());

        rfidPrintTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N

        // The stock name column keeps its default width limits and so takes up the space left by
        // the limited columns.
        rfidPrintTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 3);
        rfidPrintTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 3);
        rfidPrintTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_REF1"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(7).setMinWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(7).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(7).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("STRING_REF2"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(8).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(8).setMaxWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(8).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("STRING_ORI_QTY"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(9).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(9).setMaxWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(9).setPreferredWidth(COL_WIDTH / 2);
        // Request quantity is the only editable column, as isPrintTableCellEditable decides.
        // rfidPrint prints reqQty minus prnQty labels for each row.
        rfidPrintTable.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("STRING_REQ_QTY"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(10).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(10).setMaxWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(10).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(10).setHeaderValue(bundle.getString("STRING_PRN_QTY"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(11).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(11).setMaxWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(11).setPreferredWidth(COL_WIDTH / 2);
        // Good quantity counts verified tags, raised by execRfidVerify.
        rfidPrintTable.getColumnModel().getColumn(11).setHeaderValue(bundle.getString("STRING_GOOD_QTY"));// NOI18N

        customizeTable(rfidPrintTable);

        //RFID CART TABLE
        rfidCartTable.setModel(rfidCartTableModel);
        // Shows the printed tags of the selected print row; no selection model is installed, so
        // the table keeps its default one.
        rfidCartTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);
        rfidCartTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rfidCartTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rfidCartTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_PLU_ID"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(2).setMinWidth(COL_WIDTH / 2);
        rfidCartTable.getColumnModel().getColumn(2).setMaxWidth(COL_WIDTH * 2);
        rfidCartTable.getColumnModel().getColumn(2).setPreferredWidth(COL_WIDTH);
        rfidCartTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_TAG_ID"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 4);// S1
        rfidCartTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rfidCartTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH / 2);
        rfidCartTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);// S2
        rfidCartTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rfidCartTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        rfidCartTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rfidCartTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rfidCartTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        rfidCartTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);// seq
        rfidCartTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        rfidCartTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        rfidCartTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_SEQ_NO"));// NOI18N

        customizeTable(rfidCartTable);

        //RECTIFY RFID DATA TABLE
        rRectifyDataTable.setModel(rectifyRfidDataTableModel);
        // Selecting a rectify row rebuilds the detail table and decides whether Delete is enabled.
        rRectifyDataTable.setSelectionModel(rectifyRfidDataSelectionModel);
        rRectifyDataTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        rRectifyDataTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        rRectifyDataTable.getColumnModel().getColumn(0).setCellRenderer(new RfidPrintTableCellRenderer());
        rRectifyDataTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());

        rRectifyDataTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rRectifyDataTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rRectifyDataTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rRectifyDataTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        rRectifyDataTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_ORI_QTY"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(7).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(7).setMaxWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(7).setPreferredWidth(COL_WIDTH / 2);
        // Confirm quantity is recounted from the pooled tags by execRfidRectify.
        rRectifyDataTable.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("STRING_CONFIRM_QTY"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(8).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(8).setMaxWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(8).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("STRING_SRC_CODE"));// NOI18N

        // The document id column never shrinks below 150.
        rRectifyDataTable.getColumnModel().getColumn(9).setMinWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(9).setMaxWidth(COL_WIDTH * 2);
        rRectifyDataTable.getColumnModel().getColumn(9).setPreferredWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("STRING_SRC_DOC_ID"));// NOI18N

        customizeTable(rRectifyDataTable);

        //RECTIFY RFID DATA DTL TABLE
        rRectifyDtlTable.setModel(rectifyRfidDataDtlTableModel);
        // Detail columns match getRectifyDtlTableValueAt: line, PLU, stock, two attributes, tag id
        // and sequence number.
        rRectifyDtlTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);
        rRectifyDtlTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rRectifyDtlTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rRectifyDtlTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_PLU_ID"));// NOI18N

        rRectifyDtlTable.getColumnModel().getColumn(2).setMinWidth(COL_WIDTH / 2);
        rRectifyDtlTable.getColumnModel().getColumn(2).setMaxWidth(COL_WIDTH * 2);
        rRectifyDtlTable.getColumnModel().getColumn(2).setPreferredWidth(COL_WIDTH);
        rRectifyDtlTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        rRectifyDtlTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_TAG_ID"));// NOI18N
        rRectifyDtlTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 4);
        rRectifyDtlTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rRectifyDtlTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDtlTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N
        rRectifyDtlTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);
        rRectifyDtlTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rRectifyDtlTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDtlTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N
        rRectifyDtlTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rRectifyDtlTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rRectifyDtlTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        rRectifyDtlTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        rRectifyDtlTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);
        rRectifyDtlTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        rRectifyDtlTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDtlTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_SEQ_NO"));// NOI18N

        customizeTable(rRectifyDtlTable);

        // TRANSFER PO TABLE
        rfidTransferPoTable.setModel(rfidTransferPoTableModel);
        // Selecting a PO loads its lines through refreshPolineList.
        rfidTransferPoTable.setSelectionModel(rfidTransferPoSelectionModel);
        rfidTransferPoTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 4);
        rfidTransferPoTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_DOC_DATE"));// NOI18N
        rfidTransferPoTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rfidTransferPoTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_DOC_ID"));// NOI18N
        // The supplier name column keeps default limits and takes the remaining width.
        rfidTransferPoTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_SUPP_NAME"));// NOI18N
        rfidTransferPoTable.getColumnModel().getColumn(2).setMinWidth(COL_WIDTH / 4);
        rfidTransferPoTable.getColumnModel().getColumn(2).setMaxWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(2).setPreferredWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_SUPP_ID"));// NOI18N
        rfidTransferPoTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);
        rfidTransferPoTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_TOTAL_QTY"));// NOI18N


        customizeTable(rfidTransferPoTable);


        // TRANSFER PO LINE TABLE
        polineTable.setModel(rfidPolineTableModel);
        // PO line columns match getPolineTableValueAt, with the quantity in column 6.
        polineTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);// line no
        polineTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        polineTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        polineTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        polineTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);// stk id
        polineTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        polineTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        polineTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        polineTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N
        polineTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);// stk Model
        polineTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        polineTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH);
        polineTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N
        polineTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);// s1
        polineTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        polineTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        polineTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N
        polineTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);// S2
        polineTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        polineTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 2);
        polineTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N
        polineTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);// qty
        polineTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        polineTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        polineTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_QTY"));// NOI18N

        customizeTable(polineTable);

        //TRANSFER PLU TABLE
        rfidTransferPluTable.setModel(rfidTransferPluTableModel);
        // PLU transfer columns match getPluTableValueAt; the quantity in column 6 is editable
        // except for mobile cart searches.
        rfidTransferPluTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 2);// plu id column
        rfidTransferPluTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH * 2);
        rfidTransferPluTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH);
        rfidTransferPluTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_PLU_ID"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);// stk Id column
        rfidTransferPluTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rfidTransferPluTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rfidTransferPluTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);// stk Model column
        rfidTransferPluTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rfidTransferPluTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH);
        rfidTransferPluTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);// s1  column
        rfidTransferPluTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rfidTransferPluTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        rfidTransferPluTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);// S2 column
        rfidTransferPluTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        rfidTransferPluTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 2);
        rfidTransferPluTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);// QTY column
        rfidTransferPluTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        rfidTransferPluTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 3);
        rfidTransferPluTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_QTY"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(7).setMinWidth(COL_WIDTH / 4);// source code
        rfidTransferPluTable.getColumnModel().getColumn(7).setMaxWidth(COL_WIDTH);
        rfidTransferPluTable.getColumnModel().getColumn(7).setPreferredWidth(COL_WIDTH / 2);
        rfidTransferPluTable.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("STRING_SRC_CODE"));// NOI18N


        customizeTable(rfidTransferPluTable);

        //Source Line table
        sourcelineTable.setModel(rfidSourcelineTableModel);
        // Source line columns match getDoclineTableValueAt.
        sourcelineTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);// line no
        sourcelineTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        sourcelineTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        sourcelineTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N

        sourcelineTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);// stk id
        sourcelineTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        sourcelineTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        sourcelineTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        sourcelineTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N
        sourcelineTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);// stk Model
        sourcelineTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        sourcelineTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH);
        sourcelineTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N
        sourcelineTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);// s1
        sourcelineTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        sourcelineTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        sourcelineTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N
        sourcelineTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);// s2
        sourcelineTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        sourcelineTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 2);
        sourcelineTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N
        sourcelineTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);// qty
        sourcelineTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        sourcelineTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        sourcelineTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_QTY"));// NOI18N

        customizeTable(sourcelineTable);

        // summary table
        summaryTable.setModel(rfidSummaryTableModel);
        // Summary columns: line, stock id, name, model and quantity.
        summaryTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);// line no
        summaryTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        summaryTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        summaryTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N

        summaryTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);// stk id
        summaryTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        summaryTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        summaryTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        summaryTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N
        summaryTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);// stk Model
        summaryTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        summaryTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH);
        summaryTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N
        summaryTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);// qty
        summaryTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH);
        summaryTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 3);
        summaryTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_QTY"));// NOI18N

        customizeTable(summaryTable);

        // Custom editors go only on the two tables whose models allow edits: print column 9 and
        // PLU column 6.
        rfidPrintTable.setDefaultEditor(Object.class, new RfidTableViewEditor());
        rfidTransferPluTable.setDefaultEditor(Object.class, new RfidTableViewEditor());

        // The printed-tag and rectify-detail tables are not listed here and keep JTable's default
        // renderers.
        rfidCartReaderTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
        rfidPrintTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
        rfidTransferPluTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());

        rfidTransferPoTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
        polineTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
        sourcelineTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
        summaryTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());

        // The source table's headers depend on transferFromSource, so they are set by a separate
        // method, which transferFromSource also calls.
        buildTransferSourceTable();
    }

    /**
     * Rows waiting to print, one per stock, attributes and source line. The PLU and PO transfers
     * fill it; rfidPrint, execRfidVerify and cell edits update it.
     */
    private final List<ExtendRfidCart> rfidPrintList = new ArrayList<ExtendRfidCart>();

    /**
     * Rectify rows: source lines with their original quantity from execRfidSourceTransfer, plus
     * rows with original quantity 0 created for tags that match no line.
     */
    private final List<RectifyRfidData> rectifyDataList = new ArrayList<RectifyRfidData>();

    /**
     * One detail per tag read during rectify. Confirm quantities are recounted from this pool, and
     * deleteRectify and clearRectify shrink it.
     */
    private final List<RectifyRfidDataDtl> rectifyDataDtlPoolList = new ArrayList<RectifyRfidDataDtl>();

    /**
     * Source document list model; its five columns depend partly on transferFromSource.
     */
    private final AbstractTableModel rfidSourcemasTableModel;

    /**
     * Selection of the source document list; its listener reloads the document's lines.
     */
    private final ListSelectionModel rfidSourcemasSelectionModel;

    /**
     * Scale for the button font used to size vertical scroll bars in customizeTable. It is static
     * and not final, so a change affects every table customized afterwards.
     */
    private static float FONT_MULTIPLIER = 1.8f;

    /**
     * 0 while the reader is reading, 1 otherwise. It gates clear, upload, log and the verify and
     * rectify toggles.
     */
    private int rfidReaderStatus = 1;

    /**
     * Current source document code for the transfer card. It decides the column headers, the
     * CommonUtilily lookups and the srcCode copied into rectify rows.
     */
    private String transferFromSource = "GRN";// INVTRNIN

    // 配置nordicid RFID型号
    private String nordicidReaderCom = "COM11";

    /**
     * Default baud rate, overwritten by loadRfidProperties and written to rfid.properties when
     * that file is missing.
     */
    private int nordicidReaderBuadrate = 115200;

    // 配置moto RFID型号
    private String motoralaReaderIp = "192.168.2.14";

    /**
     * Default network port, handled like the other connection defaults by loadRfidProperties.
     */
    private int motoralaReaderPort = 5084;

    /**
     * Source document table on the transfer card; built by buildTransferSourceTable.
     */
    private JTable rfidTransferSourceTable;

    /**
     * Typing here looks up the stock name at once through the listener set in setupTrigger.
     */
    public JTextField stkIdTextField;

    public JTextField stkNameTextField;

    /**
     * Typing here looks up the user name at once; used only by mobile cart searches.
     */
    public JTextField userIdTextField;

    public JTextField userNameTextField;

    /**
     * Sets the model, selection and headers of the source document table for the current
     * transferFromSource. Headers are only column titles, so calling it again after the source
     * changes relabels the same five columns.
     */
    private void buildTransferSourceTable() {
        // width / 2 * 3 is evaluated left to right as 75 * 3, so the document id column may grow
        // to 225.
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

        // Store columns for transfer-in documents and account columns for every other source.
        // getDocmasTableValueAt makes the same choice for the values.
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
        // Repeated calls only set the same properties again and add nothing to the table.
        customizeTable(rfidTransferSourceTable);

        rfidTransferSourceTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
    }

    /**
     * Common look for every table: row height from the screen size, a fixed column set, grid
     * colour and opacity from UISetting, resizable and movable headers, a see-through scroll pane,
     * and a vertical scroll bar as wide as an enlarged button.
     */
    private void customizeTable(JTable table) {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Row height follows the screen, see getDefaultRowHeight.
        table.setRowHeight(getDefaultRowHeight());
        // No row sorter, so view row indexes equal model indexes. Lookups such as
        // rfidPrintList.get(getMinSelectionIndex()) rely on that.
        table.setAutoCreateRowSorter(false);
        // Columns are not rebuilt from the model, so the headers and widths set in buildTable
        // survive later model events.
        table.setAutoCreateColumnsFromModel(false);
        
        // Grid Color
        table.setGridColor(UISetting.getTableGridColor());

        // Opaque
        table.setOpaque(UISetting.isTableOpaque());

        table.getTableHeader().setResizingAllowed(true);
        // Columns can be dragged; JTable converts view positions to model indexes, so the value
        // methods keep receiving model column numbers.
        table.getTableHeader().setReorderingAllowed(true);
        // The cast assumes the table is the view of a JScrollPane: its parent is the viewport and
        // the viewport's parent the scroll pane. Any other placement throws ClassCastException.
        JScrollPane verticalScrollPane = (JScrollPane) table.getParent().getParent();
        verticalScrollPane.getViewport().setOpaque(false);
        verticalScrollPane.setOpaque(false);
        table.setOpaque(false);

		// Size the vertical scroll bar to the width of a button with an enlarged font
        JButton verticalButton = new JButton();
        // Example: a 12-point button font becomes 21.6 points, and the button's preferred width at
        // that size becomes the scroll bar width. The height 0 leaves the height to the scroll
        // pane.
        verticalButton.setFont(verticalButton.getFont().deriveFont(verticalButton.getFont().getSize() * FONT_MULTIPLIER));
        verticalScrollPane.getVerticalScrollBar()
                .setPreferredSize(new Dimension(verticalButton.getPreferredSize().width, 0));
        
    }

    /**
     * Attaches listeners. Each edit of the stock id or user id field looks up the matching name at
     * once. Choosing a supplier updates rfidConnectSupplier and whether a transmit level can be
     * chosen.
     */
    private void setupTrigger() {
        stkIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                // All three document events do the same lookup, so typing, deleting and attribute
                // changes each cause one CommonUtilily.getStkName call per change.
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
                // Same scheme for user ids: each change causes one CommonUtilily.getUserName call
                // and rewrites the name field.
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

        supplierModeComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // JComboBox sends the comboBoxChanged command when its selection changes. Other
                // commands, such as comboBoxEdited from an editable combo, are ignored.
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    LOG.debug("supplierMode x:" + supplierModeComboBox.getSelectedItem());
                    // A null selection counts as supplier 1; otherwise the Integer is parsed back
                    // from its text.
                    int supplierMode = (supplierModeComboBox.getSelectedItem() == null ? 1 : Integer.valueOf(supplierModeComboBox.getSelectedItem() + ""));
                    LOG.debug("supplierMode:" + supplierMode);

                    if (supplierMode == 1) {
                        LOG.debug("mode is MOTOROLA");
                        rfidConnectSupplier = 1;
                        // A transmit level is only sent for supplier 0, see readRfidReader, so the
                        // level combo is disabled for supplier 1.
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
     * Adds newly seen tags to the good quantity of matching print rows. It is synchronized so
     * overlapping read events do not update the quantities at the same time. A row matches on
     * stock id plus both attributes, with null read as empty text. Example: a row for stock A,
     * red, M with goodQty 2 and a batch of three A/red/M tags ends with goodQty 5; a tag of stock
     * B changes nothing unless a B row exists.
     */
    private synchronized void execRfidVerify(List<RfidCartReader> newVerifyRfidReaderList) {
        boolean changed = false;
        try {
            // Checked again because rfidVerify may have ended verification after the event was
            // dispatched.
            if (1 == rfidVerifyStatus) {
                return;
            }
            if (newVerifyRfidReaderList == null || newVerifyRfidReaderList.isEmpty()) {
                return;
            }

            // Set before the loop, so the table refresh and the totals run in finally even if a
            // comparison throws.
            changed = true;

            for (ExtendRfidCart extendRfidCart : rfidPrintList) {
                long goodQty = extendRfidCart.getGoodQty();
                // A tag can match several rows with the same stock and attributes, for example two
                // PO lines for one item, and then counts toward each of them.
                for (RfidCartReader rfidCartReader : newVerifyRfidReaderList) {
                    if (extendRfidCart.getStkId().equals(rfidCartReader.getStkId())
                            && (extendRfidCart.getStkattr1() == null ? "" : extendRfidCart.getStkattr1()).equals(rfidCartReader.getStkattr1() == null ? "" : rfidCartReader.getStkattr1())
                            && (extendRfidCart.getStkattr2() == null ? "" : extendRfidCart.getStkattr2()).equals(rfidCartReader.getStkattr2() == null ? "" : rfidCartReader.getStkattr2())) {
                        goodQty = goodQty + 1;
                    }

                }

                // The setter runs only for rows that actually gained tags.
                if (goodQty != extendRfidCart.getGoodQty()) {
                    extendRfidCart.setGoodQty(goodQty);

                }
            }
        } catch (Exception ex) {
            LOG.error("error exec RfidVerify", ex);
        } finally {
            // Repaints the print table and recomputes the four totals below it.
            if (changed) {
                rfidPrintTableModel.fireTableDataChanged();
                calculatePrintRfid();
            }

        }
    }

    /**
     * Records each tag read in rectify mode as a detail and recounts confirm quantities. A tag
     * matching an existing row on stock id and both attributes takes that row's source line key.
     * Tags matching no row are grouped into new rows with original quantity 0 and the message RFID
     * new. Finally each row's confirmQty becomes the number of pooled details with its stock and
     * attributes.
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
            // Reset for every tag before the two searches below.
            boolean boolFind = false;
            List<RectifyRfidData> tempRectifyDataList = new ArrayList<RectifyRfidData>();

            for (RfidCartReader rfidCartReader : newVerifyRfidReaderList) {
                boolFind = false;
                BigInteger srcLineRecKey = null;
                // The first matching row wins. Its srcLineRecKey ties the detail to that source
                // line; for tags of new rows the key stays null.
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
                // Each detail stands for a single tag.
                rectifyRfidDataDtl.setCountNo(BigInteger.valueOf(1));
                rectifyRfidDataDtl.setTagId(rfidCartReader.getTagId());
                rectifyRfidDataDtl.setSrcLineRecKey(srcLineRecKey);
                // Every tag goes into the pool, matched or not, so the recount below sees it.
                rectifyDataDtlPoolList.add(rectifyRfidDataDtl);

                if (!boolFind) {
                    boolFind = false;
                    // Tags of the same unknown item within this batch share one temporary row
                    // instead of creating one row each.
                    for (RectifyRfidData rectifyData : tempRectifyDataList) {
                        if (rectifyData.getStkId().equals(rfidCartReader.getStkId())
                                && (rectifyData.getStkattr1() == null ? "" : rectifyData.getStkattr1()).equals(rfidCartReader.getStkattr1() == null ? "" : rfidCartReader.getStkattr1())
                                && (rectifyData.getStkattr2() == null ? "" : rectifyData.getStkattr2()).equals(rfidCartReader.getStkattr2() == null ? "" : rfidCartReader.getStkattr2())) {
                            boolFind = true;
                            // This provisional count is replaced by the recount below.
                            rectifyData.setConfirmQty(rectifyData.getConfirmQty() + 1);
                            break;
                        }
                    }
                    if (!boolFind) {
                        RectifyRfidData tmpRectifyData = new RectifyRfidData();
                        // An original quantity of zero shows that the item was read but no source
                        // line expected it.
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

            // New rows are appended after the existing ones, so indexes of existing rows and the
            // current selection stay valid.
            if (!tempRectifyDataList.isEmpty()) {
                rectifyDataList.addAll(tempRectifyDataList);
            }
            // Counts from the whole pool instead of adding only the batch, so the value is also
            // right after deletions. Example: a row for A/red/M with two earlier details and one
            // new tag in this batch ends with confirmQty 3.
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
            // Repaints the rectify table and recomputes the quantity totals and line count.
            if (changed) {
                rectifyRfidDataTableModel.fireTableDataChanged();
                calculateRectifyRfid();
            }

        }
    }

    /**
     * Derives button labels and progress bars from the status fields; called after every state
     * change.
     */
    private void refreshUi() {
        enablement();
        if (1 == rfidConnectStatus) {
            connectButton.setText(bundle.getString("STRING_START_CONNECT"));
        } else {
            connectButton.setText(bundle.getString("STRING_DISCONNECT"));
        }
        // While reading, the main bar spins with the reading text; otherwise it is hidden.
        if (1 == rfidReaderStatus) {
            readButton.setText(bundle.getString("STRING_START_READING"));
            adjustProgressBar(progressBar, false, null);
        } else {
            readButton.setText(bundle.getString("STRING_STOP_READING"));
            adjustProgressBar(progressBar, true, bundle.getString("STRING_RFID_READING"));
        }
        // The print card's bar spins during verification; the rectify bar below does the same
        // during a rectify pass.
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
     * Clear and upload are disabled while reading, so the reader list is neither cleared nor
     * uploaded while tags are still arriving. Read needs a connection, and the supplier cannot
     * change while connected.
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
     * Toggles the reader connection. When idle it chooses the target: fixed literals in
     * development mode, the configured address and port for supplier 1, or the configured port
     * name and baud rate for supplier 0. It names the reader type for the library, connects and
     * registers this view for read events. When connected it stops reading, then disconnects.
     * Status fields change only after the library call returns, so a failure leaves them
     * unchanged.
     */
    private void connectRfidReader() {
        try {
            if (1 == rfidConnectStatus) {
                if (boolDevelop) {
                    // Removing all new-event listeners before adding this view keeps one
                    // registration, so reconnecting does not deliver each event twice.
                    RfidReader.removeAllRfidNewEventListener();
                    RfidReader.readerName = "MOTOROLA";
                    // The development branch ignores the configured address and port and uses
                    // these literals.
                    String param1 = "192.168.2.14";
                    int param2 = 5084;

                    // The development branch also writes a line to standard output, not through
                    // LOG.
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
                // This show request is followed by refreshUi in finally, which posts a hide
                // because rfidReaderStatus is still 1. Requests run in the order posted, so the
                // bar ends up hidden until reading starts.
                rfidConnectStatus = 0;
                adjustProgressBar(progressBar, true, bundle.getString("STRING_RFID_READING"));
            } else {
                // Reading is stopped before disconnecting, so rfidReaderStatus does not stay 0 for
                // a closed reader.
                if (0 == rfidReaderStatus) {
                    RfidReader.stopRead();
                    rfidReaderStatus = 1;
                }
                RfidReader.disconnect();
                rfidConnectStatus = 1;
                adjustProgressBar(progressBar, false, null);
            }
        } catch (Throwable thrl) {
            // A failed connect or disconnect is logged and shown, and the status fields keep their
            // earlier values.
            LOG.error("error openRfidReader", thrl);
            JOptionPane.showMessageDialog(this, thrl);
        } finally {
            refreshUi();
        }
    }

    /**
     * Toggles reading. Starting needs a connection and otherwise returns quietly. For supplier 0
     * it first sends the transmit level chosen in the combo, using 19 when nothing is selected.
     * Stopping just calls stopRead. In both cases refreshUi in finally updates labels and bars.
     */
    private void readRfidReader() {
        try {
            if (1 == rfidReaderStatus) {
                if (0 != rfidConnectStatus) {
                    return;
                }
                int txLevel = 19;
                // The stored Integer is parsed back from its text; the initial 19 above is
                // overwritten in every case.
                txLevel = (txLevelComboBox.getSelectedItem() == null ? 19 : Integer.valueOf(txLevelComboBox.getSelectedItem() + ""));

                if (rfidConnectSupplier == 0) {
                    RfidReader.setTxLevel(txLevel);
                }
                RfidReader.startRead();
                rfidReaderStatus = 0;
                // The bar is hidden here, but refreshUi in finally posts a show with the reading
                // text because rfidReaderStatus is now 0. adjustProgressBar queues both on the
                // event thread in call order, so the show takes effect last.
                adjustProgressBar(progressBar, false, null);

            } else {

                // Stopping needs no connection check; a library failure is caught below and leaves
                // the status at 0.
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
     * Asks CommonUtilily to clear the server-side buffer. On success it confirms and reloads the
     * buffer card; otherwise nothing further happens here.
     */
    private void clearBuffData() {
        boolean done = CommonUtilily.clearBuff();
        if (done) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), "", JOptionPane.INFORMATION_MESSAGE);
            showBufferCard();
        }
    }

    /**
     * Deletes the selected buffer row. getModelIndex returns -1 when nothing is selected. After
     * the server delete succeeds, the row leaves the table model and refreshBuff re-evaluates the
     * delete action with the old index.
     */
    private void deleteBuffData() {
        int selectionIndex = rfidCartBuffTableModel.getModelIndex();
        if (selectionIndex != -1) {
            RfidCart mas = (RfidCart) rfidCartBuffTableModel.getDataList().get(selectionIndex);
            boolean done = CommonUtilily.deleteBuff(mas.getRecKey());
            if (done) {
                rfidCartBuffTableModel.removeSelectedList(selectionIndex);
                refreshBuff(selectionIndex);
            }
        }
    }

    /**
     * Supplies org, location, user and app code for queries and pushes. Some pushes take these
     * values from EpbSharedObjects instead.
     */
    private final ApplicationHome applicationHome;

    /**
     * Items found by doSearchPlu, shown on the PLU transfer card.
     */
    private final List<RfidPlumas> rfidPlumasList = new ArrayList<RfidPlumas>();

    /**
     * Printed tags of the selected print row, rebuilt from the pool by refreshRfidCartList.
     */
    private final List<RfidCartPrnLog> rfidCartList = new ArrayList<RfidCartPrnLog>();

    /**
     * Every label printed since the last clearPrintData; rfidLog uploads it and
     * refreshRfidCartList filters it.
     */
    private final List<RfidCartPrnLog> rfidCartPoolList = new ArrayList<RfidCartPrnLog>();

    /**
     * Purchase orders found by doSearchPo.
     */
    private final List<Pomas> rfidPomasList = new ArrayList<Pomas>();

    /**
     * Source documents found by doSearchSource.
     */
    private final List<Docmas> rfidSourcemasList = new ArrayList<Docmas>();

    /**
     * PLU or MOBILE, set by the print-side transfer actions. MOBILE makes the search use the user
     * id and the quantity column read-only.
     */
    private String prnTransferFromSource = "PLU";

    /**
     * Printer port passed to the label printer. loadRfidProperties overrides it, and development
     * mode sets DEV.
     */
    private String printPort = "LPT3";

    public JTextField poDocIdTextField;

    /**
     * Holds every card under a CardLayout; cards are switched by name.
     */
    private JPanel rfidCardPanel;

    public JTextField srcDocIdTextField;

    /**
     * Stock-id operator, one of =, like or in; doSelectStkId sets it and doSearchPlu reads it.
     */
    public JComboBox stkIdComboBox;

    /**
     * Uploads the reader list as RfidCart rows. It needs rows, a stopped reader and a Yes answer.
     * It then asks the web-service consumer for one record key per row and stops quietly unless
     * the reply's message id is OK.
     */
    private void uploadData() {
        if (rfidCartReaderList.isEmpty()) {
            return;
        }

        if (0 == rfidReaderStatus) {
            return;
        }

        // Only an explicit Yes goes on; No or closing the dialog cancels.
        int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_UPLOAD_QUESTION"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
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
            // Keys are consumed in list order, one per row.
            recKeys = returnValueManager.getManyRecKey();
        }

        for (RfidCartReader rfidCartReader : rfidCartReaderList) {
            rfidCart = new RfidCart();
            recKeyString = recKeys.remove(0);
            recKey = new BigDecimal(recKeyString);
            // The first key also becomes recKeyRef of every row, grouping the batch. Example: keys
            // 1001, 1002 and 1003 give rows with recKey 1001, 1002 and 1003, all with recKeyRef
            // 1001.
            firstRecKey = (firstRecKey == null) ? recKey : firstRecKey;
            rfidCart.setRecKeyRef(firstRecKey.toBigInteger());
            rfidCart.setRecKey(recKey);

            // The PLU id is rebuilt by plain concatenation: stock A with attributes RED and M
            // gives AREDM.
            rfidCart.setPluId(rfidCartReader.getStkId() + rfidCartReader.getStkattr1() + rfidCartReader.getStkattr2());
            rfidCart.setStkId(rfidCartReader.getStkId());
            rfidCart.setStkattr1(rfidCartReader.getStkattr1());
            rfidCart.setStkattr2(rfidCartReader.getStkattr2());
            rfidCart.setTagId(rfidCartReader.getTagId());
            // The read count from the reader becomes the row's count number.
            rfidCart.setCountNo(BigInteger.valueOf(rfidCartReader.getCountNo()));
            // The error text is kept, so invalid rows are uploaded together with their message.
            rfidCart.setErrMsg(rfidCartReader.getErrMsg());
            // Site, user and location come from the shared session objects.
            rfidCart.setSiteNum(EpbSharedObjects.getSiteNum());
            rfidCart.setUserId(EpbSharedObjects.getUserId());
            rfidCart.setLocId(EpbSharedObjects.getLocId());
            rfidCart.setCreateDate(new Date());
            entities.add(rfidCart);
        }

        Properties responseProperties;
        // Sends all rows in one push under the RFID application code.
        responseProperties = EPBRemoteFunctionCall.pushEntities(
                EpbSharedObjects.getCharset(),
                "RFID",
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getUserId(),
                entities);

        // Only a responsive and positive reply clears the list, through clearData(false), which
        // skips the confirmation. Any other reply leaves the rows for another try.
        if (EPBRemoteFunctionCall.isResponsive(responseProperties)) {
            if (EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), "", JOptionPane.INFORMATION_MESSAGE);
                clearData(false);
            }
        }
    }

    /**
     * Empties the reader list and its tag set, so the same tags can be read again. It is refused
     * with a message while reading. With ask true the user must confirm; uploadData passes false
     * after a successful push.
     */
    private void clearData(boolean ask) {
        try {
            if (1 != rfidReaderStatus) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CLOSE_RFID_FIRST"), "", JOptionPane.INFORMATION_MESSAGE);
                return;
            }


            if (ask) {
                int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_PURGE_DATA"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != decision) {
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
            // The counter and buttons are updated even when the user declines or clearing is
            // refused.
            readerLineCountTextField.setText(rfidCartReaderList.size() + "");
            refreshUi();
        }
    }

    /**
     * Prints labels for every print row whose request quantity exceeds its printed quantity. It
     * deletes shell.log in the working directory, needs a log folder there and creates log/rfid,
     * then asks for confirmation. For each row it fetches a starting sequence number, prints the
     * missing labels with consecutive numbers, counts each printed label in prnQty and logs its
     * tag in rfidCartPoolList. The finally block hides the bar and refreshes the UI and the
     * printed-tag list.
     */
    private void rfidPrint() {
        String logPath;
        try {
            // clear old files
            File appDir = new File(System.getProperty("user.dir"));
            File f = new File(appDir, "shell.log");
            if (f.exists()) {
                // The result of the delete is only logged; a failed delete does not stop printing.
                LOG.debug("legacy log file deleted: " + f.delete());
            }

            File logDir = new File(appDir, "log");
            // Without a log folder printing stops silently, before any dialog is shown.
            if (false == logDir.exists()) {
                LOG.debug("no log folder found");
                return;
            }

            File rfidDir = new File(logDir, "rfid");
            if (false == rfidDir.exists()) {
                LOG.debug("no rfid folder found");
                // If the folder still does not exist after mkdirs, printing stops.
                rfidDir.mkdirs();
                if (false == rfidDir.exists()) {
                    return;
                }
            }

            LOG.debug("RFID print");
            // Clear is disabled for the run; refreshUi in finally restores it from
            // rfidReaderStatus.
            clearAction.setEnabled(false);
            if (rfidPrintList.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMPTY_PRINT_LIST"), "", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            {
                int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_ASK_RFID_PRINT"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != decision) {
                    return;
                }
            }

            adjustProgressBar(printProgressBar, true, bundle.getString("STRING_PRINTING"));

            if (boolDevelop) {
                // In development the port becomes DEV for the rest of the session.
                printPort = "DEV";
            }
            // The label printer receives this folder as its log path.
            logPath = rfidDir.getPath();

            long count;
            int row = 0;
            for (ExtendRfidCart extendRfidCart : rfidPrintList) {
                row++;
                // Only the shortfall is printed. Example: reqQty 10 and prnQty 7 give count 3, so
                // printing again after a partial failure prints only what is missing.
                if (extendRfidCart.getReqQty() > extendRfidCart.getPrnQty()) {
                    count = extendRfidCart.getReqQty() - extendRfidCart.getPrnQty();
                    LOG.debug("count:" + count);
                    long seqNo = 0;
                    if (boolDevelop) {
                        seqNo = 1;
                    } else {
                        // The web-service call returns the first sequence number for count labels
                        // of this PLU, stock and attributes.
                        seqNo = CommonUtilily.getSeqNoAftCallWebService(extendRfidCart.getPluId(), extendRfidCart.getStkId(),
                                extendRfidCart.getStkattr1(), extendRfidCart.getStkattr2(), count);
                    }
                    // A number of 0 or less ends the whole print with a message. Labels of earlier
                    // rows stay printed and counted.
                    if (seqNo <= 0) {
                        LOG.debug("error to get seq NO");
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SEQ_NO_FAILED"), "", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    for (int i = 0; i < count; i++) {
                        LOG.debug("seqNo:" + seqNo);
                        try {
                            RfidCartPrnLog rfidCart;
                            // Development tag ids join the stock id, both attributes (null as
                            // empty) and the sequence number: A, RED, M and 1 give AREDM1.
                            // Otherwise the printer class derives the id from the PLU and the
                            // sequence number.
                            String tagId = boolDevelop
                                    // tagid for develop
                                    ? extendRfidCart.getStkId() + (extendRfidCart.getStkattr1() == null ? "" : extendRfidCart.getStkattr1()) + (extendRfidCart.getStkattr2() == null ? "" : extendRfidCart.getStkattr2()) + seqNo
                                    // tagid for real print
                                    : SatoRfidPrinter.getTagId(extendRfidCart.getPluId(), (int) seqNo);
                            // The row keeps the tag id of its most recent label.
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
                            // prnQty rises only after printLabel returns, so a failed label is not
                            // counted and stays in the shortfall.
                            extendRfidCart.setPrnQty(extendRfidCart.getPrnQty() + 1);

                            rfidCart = new RfidCartPrnLog();
                            rfidCart.setPluId(extendRfidCart.getPluId());
                            rfidCart.setStkId(extendRfidCart.getStkId());
                            rfidCart.setStkattr1(extendRfidCart.getStkattr1());
                            rfidCart.setStkattr2(extendRfidCart.getStkattr2());
                            rfidCart.setCountNo(BigInteger.valueOf(1));
                            rfidCart.setTagId(tagId);
                            rfidCart.setSeqNo(BigInteger.valueOf(seqNo));
                            // srcLineRecKey links each printed tag to its print row;
                            // refreshRfidCartList and rfidLog rely on that link.
                            rfidCart.setSrcLineRecKey(extendRfidCart.getSrcLineRecKey());
                            rfidCartPoolList.add(rfidCart);
                            // The sequence number advances with each printed label, so the next
                            // label gets the next number.
                            seqNo++;
                            // row was incremented before the inner loop, so row - 1 is the index
                            // of the current print row.
                            rfidPrintTableModel.fireTableRowsUpdated(row - 1, row - 1);
                        } catch (Exception ex) {
                            LOG.error("error print label", ex);
                        }
                    }
                }
            }
            // Done is shown even when some labels failed; those failures appear only in the log.
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), "", JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("error rfidPrint", throwable);
            JOptionPane.showMessageDialog(this, throwable);
        } finally {
            adjustProgressBar(printProgressBar, false, null);
            refreshUi();
            refreshRfidCartList();
        }
    }

    /**
     * Toggles a verify pass. rfidMode becomes 2 and rectify is switched off at once. When
     * verification is running, reading stops and verification ends, but the connection stays open.
     * Otherwise, after a Yes, it connects and starts reading as needed. rfidVerifyStatus becomes 0
     * only when the reader is really reading, so a failed connect or read leaves verification off.
     */
    private void rfidVerify() {
        rfidMode = 2;
        rfidRectifyStatus = 1;

        if (0 == rfidVerifyStatus) {
            LOG.debug("Cancel RFID verify");
            if (0 == rfidReaderStatus) {
                // readRfidReader toggles, so with status 0 it stops reading.
                readRfidReader();
            }
            rfidVerifyStatus = 1;
            refreshUi();
            return;
        } else {
            {
                int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_VERIFY_PRINT_RESULT"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != decision) {
                    return;
                }
            }

            LOG.debug("RFID verify");

            if (1 == rfidConnectStatus) {
                // connectRfidReader toggles; it is called only when idle, so it connects.
                connectRfidReader();
            }

            if (0 == rfidConnectStatus) {
                if (1 == rfidReaderStatus) {
                    readRfidReader();
                }

                if (0 == rfidReaderStatus) {
                    rfidVerifyStatus = 0;
                    refreshUi();
                }
            }
        }
    }

    /**
     * Uploads print results: one RfidPrintBuf per print row and one RfidPrintBufTag per printed
     * tag. It is refused while reading or verifying. After a Yes it stops quietly if there is
     * nothing to send or the key reply is not OK.
     */
    private void rfidLog() {
        if (0 == rfidReaderStatus) {
            return;
        }

        if (0 == rfidVerifyStatus) {
            return;
        }

        int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_RFID_LOG"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }

        LOG.debug("RFID Log");

        // One key per row plus one per tag. Example: 2 rows and 5 printed tags need 7 keys; the
        // first 2 go to the rows and the next 5 to the tags, in list order.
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
            // The user id here comes from applicationHome, while site number comes from
            // EpbSharedObjects.
            rfidPrintBuf.setUserId(applicationHome.getUserId());
            rfidPrintBuf.setCreateDate(new Date());
            entities.add(rfidPrintBuf);

            // A map from source line key to new row key lets each tag find its parent row below.
            keyToValueMapping.put(extendRfidCart.getSrcLineRecKey(), recKey.toBigInteger());
        }

        for (RfidCartPrnLog srcRfidCart : rfidCartPoolList) {
            RfidPrintBufTag rfidPrintBufTag = new RfidPrintBufTag();

            String recKeyString = recKeys.remove(0);
            BigDecimal recKey = new BigDecimal(recKeyString);
            rfidPrintBufTag.setRecKey(recKey);

            // A tag whose source line key has no print row gets a null masRecKey.
            rfidPrintBufTag.setMasRecKey(keyToValueMapping.get(srcRfidCart.getSrcLineRecKey()));
            rfidPrintBufTag.setSeqNo(srcRfidCart.getSeqNo());
            rfidPrintBufTag.setTagId(srcRfidCart.getTagId());
            entities.add(rfidPrintBufTag);
        }

        // An array of four entries with only the first set; the others stay null when passed to
        // customPushEntities.
        String[] skipsArrays = new String[4];
        skipsArrays[0] = "RFID_CART.xxxx";
        Properties properties = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(),
                "RFID",
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getUserId(),
                entities, skipsArrays);

        // Both checks are called with false here and in rfidUpload, unlike uploadData. Lists are
        // not cleared after success.
        if (EPBRemoteFunctionCall.isResponsive(properties, false)) {
            if (EPBRemoteFunctionCall.isPositiveResponse(properties, false)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), "", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    /**
     * After a Yes, empties the print list, the printed-tag pool and its filtered view, and the
     * verify tag set, so verification starts from scratch. Totals are recomputed in finally, also
     * when the user declines.
     */
    private void clearPrintData() {
        try {
            int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_PURGE_DATA"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            LOG.debug("Clear print data");
            rfidPrintList.clear();
            rfidCartPoolList.clear();
            rfidCartList.clear();
            rfidReaderVerifyTagSet.clear();
            rfidPrintTableModel.fireTableDataChanged();
        } finally {
            calculatePrintRfid();
        }
    }

    /**
     * After confirmation, sets Ref1 of every print row to empty text; the next printLabel call
     * sends that empty value.
     */
    private void clearPrintRef1() {
        int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_PURGE_REF1"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }

        LOG.debug("Clear print ref1");
        for (ExtendRfidCart rfid : rfidPrintList) {
            rfid.setRef1("");
        }
        rfidPrintTableModel.fireTableDataChanged();
    }

    /**
     * Same as clearPrintRef1, for Ref2.
     */
    private void clearPrintRef2() {
        int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_PURGE_REF2"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }

        LOG.debug("Clear print ref2");
        for (ExtendRfidCart rfid : rfidPrintList) {
            rfid.setRef2("");
        }
        rfidPrintTableModel.fireTableDataChanged();
    }

    /**
     * Toggles a rectify pass like rfidVerify does, with mode 3 and verification forced off. Unlike
     * rfidVerify, cancelling also disconnects the reader after stopping it.
     */
    private void rfidRectify() {
        rfidMode = 3;
        rfidVerifyStatus = 1;

        if (0 == rfidRectifyStatus) {
            LOG.debug("Cancel RFID rectify");
            if (0 == rfidReaderStatus) {
                readRfidReader();
            }

            if (0 == rfidConnectStatus) {
                // connectRfidReader toggles, so with status 0 it disconnects.
                connectRfidReader();
            }

            rfidRectifyStatus = 1;
            refreshUi();
            return;
        } else {
            {
                int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_RECTIFY_PRINT_RESULT"),
                        "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != decision) {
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

    /**
     * Opens the PLU transfer card for appCode PLU or MOBILE with an empty search: operator like,
     * blank stock and user ids and no rows. Blanking the fields fires their document listeners,
     * which clear the shown names.
     */
    private void rfidTransferPlu(String appCode) {
        stkIdComboBox.setSelectedItem("like");
        stkIdTextField.setText("");
        userIdTextField.setText("");
        rfidPlumasList.clear();
        rfidTransferPluTableModel.fireTableDataChanged();
        prnTransferFromSource = appCode;
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "transferPlu");
    }

    /**
     * Opens the PO transfer card with an empty document id and no rows; the date chooser keeps its
     * value.
     */
    private void rfidTransferPo() {
        poDocIdTextField.setText("");
        rfidPomasList.clear();
        rfidTransferPoTableModel.fireTableDataChanged();
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "transferPo");
    }

    /**
     * Opens the source transfer card for a document code, clearing earlier results and relabelling
     * the columns before the table is redrawn.
     */
    private void transferFromSource(String appCode) {
        srcDocIdTextField.setText("");
        rfidSourcemasList.clear();
        transferFromSource = appCode;
        buildTransferSourceTable();
        rfidSourcemasTableModel.fireTableDataChanged();
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "transferFrom");
    }

  /**
   * Details of the selected rectify row, filtered from the pool by refreshRectifyDtl.
   */
  private final List<RectifyRfidDataDtl> rectifyDataDtlList = new ArrayList<RectifyRfidDataDtl>();

  /**
   * Lines of the selected PO, reloaded by refreshPolineList.
   */
  private final List<Poline> rfidPolineList = new ArrayList<>();

  /**
   * Lines of the selected source document, reloaded by refreshDoclineList.
   */
  private final List<Docline> rfidSourcelineList = new ArrayList<>();

  /**
   * Rows of the summary card, rebuilt by showSummaryCard.
   */
  private final List<RfidSummary> rfidSummaryList = new ArrayList<>();

  /**
   * Stock ids picked together in doSelectStkId. When not empty, the set replaces the typed id in
   * doSearchPlu.
   */
  private final Set<String> stkIdSet = new HashSet<>();

  public JTextField confirmQtyTextField;

  public JTextField goodQtyTextField;

  public JTextField oriQtyTextField;

  public JTextField pOriQtyTextField;

  public JTextField pReqQtyTextField;

  public JTextField printLineCountTextField;

  public JTextField prnQtyTextField;

  public JTextField rectifyLineCountTextField;

  public JTextField summaryLineCountTextField;

  public JTextField summaryQtyTextField;

  /**
   * Pushes each rectify row as an RfidRectifyBuf. It is refused while reading or rectifying, and
   * after a Yes it needs rows and an OK key reply. Every row shares recKeyRef, which is the first
   * key.
   */
  private void rfidUpload() {
    if (RfidView.this.rfidReaderStatus == 0) {
      return;
    }
    if (RfidView.this.rfidRectifyStatus == 0) {
      return;
    }

    int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_RFID_UPLOAD"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    // Only an explicit Yes uploads; No or closing the dialog cancels.
    if (JOptionPane.YES_OPTION != decision) {
      return;
    }
    LOG.debug("RFID upload");

    int count = rectifyDataList.size();
    if (count == 0) {
      return;
    }

    EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
    ReturnValueManager returnValueManager = consumer.consumeGetManyRecKey(EpbSharedObjects.getCharset(), count + "");
    if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
      return;
    }
    List<String> recKeys = returnValueManager.getManyRecKey();
    List<Object> entities = new ArrayList<Object>();
    BigInteger recKeyRef = null;
    // rows without a source of their own take the source of the first row
    String srcCode = rectifyDataList.get(0).getSrcCode();
    String srcDocId = rectifyDataList.get(0).getSrcDocId();
    BigInteger srcRecKey = rectifyDataList.get(0).getSrcRecKey();
    for (RectifyRfidData rectifyRfidData : rectifyDataList) {
      RfidRectifyBuf rfidRectifyBuf = new RfidRectifyBuf();
      String recKeyString = recKeys.remove(0);
      BigDecimal recKey = new BigDecimal(recKeyString);
      // Example: keys 501 and 502 give rows with recKey 501 and 502, both with recKeyRef 501.
      recKeyRef = recKeyRef == null ? recKey.toBigInteger() : recKeyRef;
      rfidRectifyBuf.setRecKeyRef(recKeyRef);
      rfidRectifyBuf.setRecKey(recKey);
      rfidRectifyBuf.setPluId(rectifyRfidData.getPluId());
      rfidRectifyBuf.setStkId(rectifyRfidData.getStkId());
      rfidRectifyBuf.setStkattr1(rectifyRfidData.getStkattr1());
      rfidRectifyBuf.setStkattr2(rectifyRfidData.getStkattr2());
      rfidRectifyBuf.setConfirmQty(new BigDecimal(rectifyRfidData.getConfirmQty()));
      // Rows made from unmatched tags have no srcRecKey. They borrow the code, document id and key
      // of the first row, but get no source line key. Example: with a GRN line first and a later
      // RFID new row, the later row is sent with the GRN's code, id and key and a null line key.
      if (rectifyRfidData.getSrcRecKey() == null) {
        rfidRectifyBuf.setSrcCode(srcCode);
        rfidRectifyBuf.setSrcRecKey(srcRecKey);
        rfidRectifyBuf.setSrcDocId(srcDocId);
      }
      else {
        rfidRectifyBuf.setSrcCode(rectifyRfidData.getSrcCode());
        rfidRectifyBuf.setSrcDocId(rectifyRfidData.getSrcDocId());
        rfidRectifyBuf.setSrcRecKey(rectifyRfidData.getSrcRecKey());
        rfidRectifyBuf.setSrcLineRecKey(rectifyRfidData.getSrcLineRecKey());
      }
      // The site number is converted to Integer before it is stored.
      rfidRectifyBuf.setSiteNum(Integer.valueOf(EpbSharedObjects.getSiteNum()));
      rfidRectifyBuf.setUserId(applicationHome.getUserId());
      rfidRectifyBuf.setCreateDate(new Date());
      entities.add(rfidRectifyBuf);
    }
    String[] skipsArrays = new String[4];
    skipsArrays[0] = "RFID_RECTIFY_BUF.xxxx";
    Properties properties = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(), "RFID", applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities, skipsArrays);
    // A positive reply only shows Done; the rectify data stays until cleared.
    if (EPBRemoteFunctionCall.isResponsive(properties, false)) {
      if (EPBRemoteFunctionCall.isPositiveResponse(properties, false)) {
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), "", JOptionPane.INFORMATION_MESSAGE);
      }
    }
    else {
      return;
    }
  }

  /**
   * Deletes the selected rectify row, but only one without a source line key, that is a row
   * created for tags that match no source line. For other rows nothing changes. The row's pooled
   * details are removed and their tag ids leave the rectify tag set, so those tags count again
   * when read. Totals are recomputed in finally.
   */
  private void deleteRectify() {
    try {
      if (rectifyRfidDataSelectionModel.isSelectionEmpty()) {
        return;
      }
      int selectionIndex = rectifyRfidDataSelectionModel.getMinSelectionIndex();
      RectifyRfidData mas = rectifyDataList.get(selectionIndex);
      Iterator it = rectifyDataDtlPoolList.iterator();
      if (mas.getSrcLineRecKey() == null) {
        while (it.hasNext()) {
          RectifyRfidDataDtl rc = (RectifyRfidDataDtl) it.next();
          // With mas's line key null, the last clause reduces to the detail's key also being null.
          if (mas.getStkId().equals(rc.getStkId())
                  && (mas.getStkattr1() == null ? "" : mas.getStkattr1()).equals(rc.getStkattr1() == null ? "" : rc.getStkattr1())
                  && (mas.getStkattr2() == null ? "" : mas.getStkattr2()).equals(rc.getStkattr2() == null ? "" : rc.getStkattr2())
                  && (mas.getSrcLineRecKey() == null && rc.getSrcLineRecKey() == null
                  || mas.getSrcLineRecKey() != null && rc.getSrcLineRecKey() != null && mas.getSrcLineRecKey().compareTo(rc.getSrcLineRecKey()) == 0)) {
            rfidReaderRectifyTagSet.remove(rc.getTagId());
            it.remove();
          }
        }
        // The row is removed after its details, so selectionIndex still points at it until this
        // line.
        rectifyDataList.remove(selectionIndex);
        rectifyRfidDataTableModel.fireTableDataChanged();
        return;
      }
    }
    finally {
      calculateRectifyRfid();
    }
  }

  /**
   * After confirmation, empties rectify rows, pooled and shown details and the rectify tag set.
   * Totals are recomputed in finally even when the user declines.
   */
  private void clearRectify() {
    try {
      int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_PURGE_DATA"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      if (JOptionPane.YES_OPTION != decision) {
        return;
      }
      LOG.debug("Clear rectify data");
      rectifyDataList.clear();
      rectifyDataDtlPoolList.clear();
      rectifyDataDtlList.clear();
      rfidReaderRectifyTagSet.clear();
      rectifyRfidDataTableModel.fireTableDataChanged();
    }
    finally {
      calculateRectifyRfid();
    }
  }

  /**
   * Sums original and confirm quantities over all rectify rows. Example: rows with 5/3 and 0/2
   * show original 5, confirm 5 and 2 lines.
   */
  private void calculateRectifyRfid() {
    long oriQty = 0;
    long confirmQty = 0;
    for (RectifyRfidData rectifyRfidData : rectifyDataList) {
      oriQty += rectifyRfidData.getOriQty();
      confirmQty += rectifyRfidData.getConfirmQty();
    }
    oriQtyTextField.setText(oriQty + "");
    confirmQtyTextField.setText(confirmQty + "");
    rectifyLineCountTextField.setText(rectifyDataList.size() + "");
  }

  /**
   * Adds up the summary quantities as ints and shows the total and the line count.
   */
  private void calcualteSummary() {
    int qty = 0;
    for (RfidSummary rfidSummary : rfidSummaryList) {
      qty += rfidSummary.getQty().intValue();
    }
    summaryQtyTextField.setText(qty + "");
    summaryLineCountTextField.setText(rfidSummaryList.size() + "");
  }

  /**
   * Totals for the print card from the row fields. Example: rows with ori/req/prn/good 10/10/7/6
   * and 4/4/4/4 show 14, 14, 11 and 10, with 2 lines.
   */
  private void calculatePrintRfid() {
    long oriQty = 0;
    long reqQty = 0;
    long prnQty = 0;
    long goodQty = 0;
    for (ExtendRfidCart rc : rfidPrintList) {
      oriQty += rc.getOriQty();
      reqQty += rc.getReqQty();
      prnQty += rc.getPrnQty();
      goodQty += rc.getGoodQty();
    }
    pOriQtyTextField.setText(oriQty + "");
    pReqQtyTextField.setText(reqQty + "");
    prnQtyTextField.setText(prnQty + "");
    goodQtyTextField.setText(goodQty + "");
    printLineCountTextField.setText(rfidPrintList.size() + "");
  }

  /**
   * Returns the stock filter to single-id typing: empty text, empty multi-id set, operator like
   * and editable fields.
   */
  private void doClearStkId() {
    stkIdTextField.setText("");
    stkIdSet.clear();
    stkIdComboBox.setSelectedItem("like");
    stkIdComboBox.setEditable(true);
    stkIdTextField.setEditable(true);
  }

  /**
   * Opens the stock picker with the typed id and the current set. One pick puts that id in the
   * field with operator like. Several picks are joined with / for display and added to stkIdSet,
   * the operator becomes in and both fields are locked, so doSearchPlu searches by the set. An
   * empty result leaves everything unchanged.
   */
  private void doSelectStkId() {
    String stkId = stkIdTextField.getText();
    List<String> selectedStkIds = CommonUtilily.selectMulitiplyStkId(stkId, stkIdSet, true);
    if (!selectedStkIds.isEmpty()) {
      if (selectedStkIds.size() == 1) {
        stkIdTextField.setText(selectedStkIds.get(0));
        stkIdComboBox.setSelectedItem("like");
        stkIdComboBox.setEditable(true);
        stkIdTextField.setEditable(true);
      }
      else {
        String stkIdClause = "";
        for (String xStkId : selectedStkIds) {
          // Example: picks A, B and C give A/B/C; the first id starts the text because the clause
          // is still empty.
          stkIdClause = stkIdClause != null && !stkIdClause.isEmpty() ? stkIdClause + "/" + xStkId + "" : xStkId;
        }
        stkIdTextField.setText(stkIdClause);
        stkIdSet.addAll(selectedStkIds);
        stkIdComboBox.setSelectedItem("in");
        stkIdComboBox.setEditable(false);
        stkIdTextField.setEditable(false);
      }
    }
  }

  /**
   * Fills the user id only for a non-empty pick; the document listener then shows the user name.
   */
  private void doSelectUserId() {
    String userId = userIdTextField.getText();
    String selectedUserId = CommonUtilily.selectUserId(userId);
    if (selectedUserId == null || selectedUserId.length() == 0) {
      return;
    }
    userIdTextField.setText(selectedUserId);
  }

  /**
   * Searches items for the PLU transfer. The operator comes from the combo and defaults to like.
   * like wraps the text in percent signs, so AB becomes %AB% and an empty field becomes %%, which
   * matches any id. A non-empty stkIdSet replaces the text. MOBILE reads the mobile cart list of
   * the user in userIdTextField; other sources read the PLU list.
   */
  private void doSearchPlu() {
    if (!rfidPlumasList.isEmpty()) {
      rfidPlumasList.clear();
    }
    String keyWord = stkIdComboBox.getSelectedItem() != null && !"".equals(stkIdComboBox.getSelectedItem() + "") ? stkIdComboBox.getSelectedItem() + "" : "like";
    String stkId = "like".equals(keyWord) ? "%" + stkIdTextField.getText() + "%" : stkIdTextField.getText();
    List<String> stkIdList = new ArrayList<String>();
    if (!stkIdSet.isEmpty()) {
      stkIdList.addAll(stkIdSet);
    }
    else if (stkId != null && !stkId.isEmpty()) {
      stkIdList.add(stkId);
    }
    if ("MOBILE".equals(prnTransferFromSource)) {
      rfidPlumasList.addAll(CommonUtilily.getRfidMobileCartList(keyWord, stkIdList, userIdTextField.getText()));
    }
    else {
      rfidPlumasList.addAll(CommonUtilily.getRfidPlumasList(keyWord, stkIdList));
    }
    rfidTransferPluTableModel.fireTableDataChanged();
  }

  /**
   * Appends one print row per found item with a positive quantity; items with 0 or less are
   * skipped. Both source keys take the item's own record key. If nothing qualifies, a message
   * appears and the card stays; otherwise the print card is shown. Existing print rows are kept,
   * so repeated transfers add up. Totals are recomputed in finally.
   */
  private void execRfidPluTransfer() {
    try {
      if (rfidPlumasList.isEmpty()) {
        return;
      }
      boolean success = false;
      for (RfidPlumas rfidPlumas : rfidPlumasList) {
        if (rfidPlumas.getQty().intValue() <= 0) {
          continue;
        }
        ExtendRfidCart extendRfidCart = new ExtendRfidCart();
        extendRfidCart.setPluId(rfidPlumas.getPluId());
        extendRfidCart.setStkId(rfidPlumas.getStkId());
        extendRfidCart.setStkName(rfidPlumas.getStkName());
        extendRfidCart.setStkModel(rfidPlumas.getStkModel());
        extendRfidCart.setStkattr1(rfidPlumas.getStkattr1());
        extendRfidCart.setStkattr2(rfidPlumas.getStkattr2());
        extendRfidCart.setRef1(rfidPlumas.getRef1());
        extendRfidCart.setRef2(rfidPlumas.getRef2());
        extendRfidCart.setRef3(rfidPlumas.getRef3());
        extendRfidCart.setRef4(rfidPlumas.getRef4());
        extendRfidCart.setSeqNo(null);
        // oriQty and reqQty start equal; the user can change reqQty in the print table before
        // printing.
        extendRfidCart.setOriQty(rfidPlumas.getQty().intValue());
        extendRfidCart.setReqQty(rfidPlumas.getQty().intValue());
        extendRfidCart.setPrnQty(0L);
        extendRfidCart.setGoodQty(0L);
        extendRfidCart.setSrcCode(rfidPlumas.getSrcCode());
        extendRfidCart.setSrcRecKey(rfidPlumas.getRecKey().toBigInteger());
        extendRfidCart.setSrcLineRecKey(rfidPlumas.getRecKey().toBigInteger());
        rfidPrintList.add(extendRfidCart);
        success = true;
      }
      if (!success) {
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_ITEMS_TRANSFERRED"), "", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "print");
      rfidPrintTableModel.fireTableDataChanged();
    }
    finally {
      calculatePrintRfid();
    }
  }

  private void exitPluTransfer() {
    ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "print");
  }

  /**
   * Copies the lines of the selected PO into the print list. Lines with quantity 0 or less, or
   * whose stock record cannot be found, are skipped. Refs come from the stock record, document
   * data from the PO, and the source code is PON. longValueExact throws ArithmeticException for a
   * fractional quantity; the finally block still recomputes totals and the exception propagates.
   */
  private void execRfidPoTransfer() {
    try {
      if (rfidPolineList.isEmpty()) {
        return;
      }
      if (rfidTransferPoSelectionModel.isSelectionEmpty()) {
        return;
      }
      int selectionIndex = rfidTransferPoSelectionModel.getMinSelectionIndex();
      // The lines in rfidPolineList belong to this selection, since refreshPolineList reloads them
      // on every change of it.
      Pomas pomas = rfidPomasList.get(selectionIndex);
      if (pomas == null) {
        return;
      }
      boolean success = false;
      for (Poline poline : rfidPolineList) {
        if (poline.getStkQty().longValueExact() <= 0) {
          continue;
        }
        Stkmas stkmas = CommonUtilily.getStkmas(poline.getStkId());
        if (stkmas == null) {
          continue;
        }
        ExtendRfidCart extendRfidCart = new ExtendRfidCart();
        extendRfidCart.setPluId(poline.getPluId());
        extendRfidCart.setStkId(poline.getStkId());
        extendRfidCart.setStkName(poline.getName());
        extendRfidCart.setStkModel(poline.getModel());
        extendRfidCart.setStkattr1(poline.getStkattr1());
        extendRfidCart.setStkattr2(poline.getStkattr2());
        extendRfidCart.setRef1(stkmas.getRef1());
        extendRfidCart.setRef2(stkmas.getRef2());
        extendRfidCart.setRef3(stkmas.getRef3());
        extendRfidCart.setRef4(stkmas.getRef4());
        extendRfidCart.setSeqNo(null);
        extendRfidCart.setOriQty(poline.getStkQty().longValueExact());
        extendRfidCart.setReqQty(poline.getStkQty().longValueExact());
        extendRfidCart.setPrnQty(0L);
        extendRfidCart.setGoodQty(0L);
        extendRfidCart.setSrcCode("PON");
        extendRfidCart.setSrcDocDate(pomas.getDocDate());
        extendRfidCart.setSrcDocId(pomas.getDocId());
        extendRfidCart.setSrcLocId(pomas.getLocId());
        extendRfidCart.setSrcRecKey(pomas.getRecKey().toBigInteger());
        extendRfidCart.setSrcLineRecKey(poline.getRecKey().toBigInteger());
        rfidPrintList.add(extendRfidCart);
        success = true;
      }
      if (!success) {
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_ITEMS_TRANSFERRED"), "", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "print");
      rfidPrintTableModel.fireTableDataChanged();
    }
    finally {
      calculatePrintRfid();
    }
  }

  private void exitPoTransfer() {
    ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "print");
  }

  /**
   * Queries POMAS rows of the current org with STATUS_FLG E, newest first. An empty document id
   * becomes %, which matches all ids. With a date chosen the query also requires DOC_DATE to equal
   * that date as truncated by BusinessUtility.getTruncDate. Values are passed as bound parameters.
   */
  private void doSearchPo() {
    if (!rfidPomasList.isEmpty()) {
      rfidPomasList.clear();
    }
    String docId = poDocIdTextField.getText();
    Date docDate = poDocDateChooser.getDate();
    if (docId == null || docId.isEmpty()) {
      docId = "%";
    }
    List<Object> entities = EPBRemoteFunctionCall.pullEntities(docDate == null ? "SELECT * FROM POMAS WHERE DOC_ID LIKE ? AND ORG_ID = ? AND STATUS_FLG = 'E' ORDER BY DOC_DATE DESC" : "SELECT * FROM POMAS WHERE DOC_ID LIKE ? AND DOC_DATE = ? AND ORG_ID = ? AND STATUS_FLG = 'E' ORDER BY DOC_DATE DESC", docDate == null ? new Object[]{docId, applicationHome.getOrgId()} : new Object[]{docId, BusinessUtility.getTruncDate(docDate), applicationHome.getOrgId()}, Pomas.class);
    for (Object entity : entities) {
      Pomas pomas = (Pomas) entity;
      rfidPomasList.add(pomas);
    }
    rfidTransferPoTableModel.fireTableDataChanged();
  }

  /**
   * Copies the selected source document's lines into the rectify list as rows with the line's
   * quantity as original quantity, confirmQty 0 and the current source code, then shows the
   * rectify card. Lines are skipped, and messages shown, as in the PO transfer.
   */
  private void execRfidSourceTransfer() {
    try {
      if (rfidSourcelineList.isEmpty()) {
        return;
      }
      if (rfidSourcemasSelectionModel.isSelectionEmpty()) {
        return;
      }
      int selectionIndex = rfidSourcemasSelectionModel.getMinSelectionIndex();
      Docmas mas = rfidSourcemasList.get(selectionIndex);
      if (mas == null) {
        return;
      }
      boolean success = false;
      for (Docline line : rfidSourcelineList) {
        if (line.getStkQty().longValueExact() <= 0) {
          continue;
        }
        Stkmas stkmas = CommonUtilily.getStkmas(line.getStkId());
        if (stkmas == null) {
          continue;
        }
        RectifyRfidData rectifyRfidData = new RectifyRfidData();
        rectifyRfidData.setPluId(line.getPluId());
        rectifyRfidData.setStkId(line.getStkId());
        rectifyRfidData.setStkName(line.getStkName());
        rectifyRfidData.setStkModel(line.getStkModel());
        rectifyRfidData.setStkattr1(line.getStkattr1());
        rectifyRfidData.setStkattr2(line.getStkattr2());
        rectifyRfidData.setOriQty(line.getStkQty().longValueExact());
        rectifyRfidData.setConfirmQty(0L);
        rectifyRfidData.setSrcCode(transferFromSource);
        rectifyRfidData.setSrcDocDate(mas.getDocDate());
        rectifyRfidData.setSrcDocId(mas.getDocId());
        rectifyRfidData.setSrcLocId(mas.getLocId());
        rectifyRfidData.setSrcRecKey(mas.getRecKey().toBigInteger());
        rectifyRfidData.setSrcLineRecKey(line.getRecKey().toBigInteger());
        rectifyDataList.add(rectifyRfidData);
        success = true;
      }
      if (!success) {
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_ITEMS_TRANSFERRED"), "", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "rectify");
      rectifyRfidDataTableModel.fireTableDataChanged();
    }
    finally {
      calculateRectifyRfid();
    }
  }

    /**
     * Listeners for the main function menu toggles, created in the constructor.
     */
    private final MouseListener toggleButtonMouseListener;

    private final MouseListener menuItemMouseListener;

    private final PopupMenuListener popupMenuListener;

    /**
     * Actions behind the rectify card's Transfer From control; addTransferDocumentAction keeps
     * them and rebuilds the menu.
     */
    private final List<Action> transferFromDocumentActions = new ArrayList<Action>();

    private final MouseListener transferFromToggleButtonMouseListener;

    private final MouseListener transferFromMenuItemMouseListener;

    private final JPopupMenu transferFromPopupMenu;

    private final JToggleButton transferFromMenuToggleButton;

    /**
     * Actions behind the print card's Transfer From control: PLU, PO and mobile cart.
     */
    private final List<Action> prnTransferFromDocumentActions = new ArrayList<Action>();

    private final MouseListener prnTransferFromMenuItemMouseListener;

    private final JPopupMenu prnTransferFromPopupMenu;

    private final JToggleButton prnTransferFromMenuToggleButton;

    /**
     * Card to return to from the summary: 0 buffer, 1 reader, 2 print, 3 rectify.
     */
    private int showCard = 0;

    /**
     * Created at field initialisation rather than in initComponents, and added to the buffer
     * table's toolbar in the constructor.
     */
    private javax.swing.JProgressBar buffProgressBar = new javax.swing.JProgressBar();

    public javax.swing.JTextField buffLineCountTextField;

    private javax.swing.JToolBar printToolBar;

    private javax.swing.JButton prnTransferFromButton;

    private javax.swing.JToolBar rectifyToolBar;

    private javax.swing.JToolBar rfidToolBar;

    private javax.swing.JButton transferFromButton;

    private javax.swing.ButtonGroup transferFromButtonGroup;

    /**
     * Leaves the source transfer card: clears documents and lines, repaints both tables and
     * returns to the rectify card.
     */
    private void exitTransferSource() {
        rfidSourcelineList.clear();
        rfidSourcemasList.clear();
        rfidSourcelineTableModel.fireTableDataChanged();
        rfidSourcemasTableModel.fireTableDataChanged();
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "rectify");
    }

    /**
     * Reloads source documents for transferFromSource. An empty id becomes % so all ids match, and
     * a null date is passed on unchanged.
     */
    private void doSearchSource() {
        if (!rfidSourcemasList.isEmpty()) {
            rfidSourcemasList.clear();
        }
        String docId = srcDocIdTextField.getText();
        Date docDate = srcDocDateChooser.getDate();               
        if (docId == null || docId.isEmpty()) {
            docId = "%";
        }
        rfidSourcemasList.addAll(CommonUtilily.getDocmasList(transferFromSource, docId, docDate));
        rfidSourcemasTableModel.fireTableDataChanged();
    }

    /**
     * Reloads the lines of the selected PO on every selection event. The list is cleared first and
     * the table repainted in finally, so a cleared selection shows an empty line table.
     */
    private void refreshPolineList() {
        try {
            rfidPolineList.clear();
            if (!rfidTransferPoSelectionModel.isSelectionEmpty()) {                
                int selectionIndex = rfidTransferPoSelectionModel.getMinSelectionIndex();
                Pomas mas = rfidPomasList.get(selectionIndex);
                BigDecimal recKey = mas.getRecKey();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                            new Object[]{recKey}, Poline.class);
                for (Object entity : entities) {
                    Poline poline = (Poline) entity;
                    rfidPolineList.add(poline);
                }
                
            }            
        } finally {
            rfidPolineTableModel.fireTableDataChanged();
        }
    }

    /**
     * Same scheme for source documents; CommonUtilily reads the lines for the current source code.
     */
    private void refreshDoclineList() {
        try {
            rfidSourcelineList.clear();
            if (!rfidSourcemasSelectionModel.isSelectionEmpty()) {
                int selectionIndex = rfidSourcemasSelectionModel.getMinSelectionIndex();
                final Docmas docmas = rfidSourcemasList.get(selectionIndex);
                final BigDecimal recKey = docmas.getRecKey();
                rfidSourcelineList.addAll(CommonUtilily.getDoclinelist(transferFromSource, recKey));
            }            
        } finally {
            rfidSourcelineTableModel.fireTableDataChanged();
        }
    }

    /**
     * Returns to the card stored in showCard by showSummaryCard. For the buffer card that also
     * reloads its data from the server.
     */
    private void exitSummary() {
        if (0 == showCard) {
            showBufferCard();
        } else if (1 == showCard) {
            showReaderCard();
        } else if (2 == showCard) {
            showPrintCard();
        } else if (3 == showCard) {
            showRectifyCard();
        }
    }

    /**
     * Shows the buffer card and reloads it on a new thread. The table model is cleaned, then the
     * RFID_CART rows of the current user and location are pulled and restored into it. The finally
     * block hides the bar, repaints, re-evaluates the delete action and shows the row count, also
     * when the pull fails.
     */
    private void showBufferCard() {
        adjustProgressBar(buffProgressBar, false, null);
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "buff");
        Thread thread = new Thread(new Runnable() {

            public void run() {
                final List<Object> rfidCartBuffList = new ArrayList<Object>();
                try {
                    // adjustProgressBar hands its change to the event thread through invokeLater,
                    // so it can be called from this thread.
                    adjustProgressBar(buffProgressBar, true, "Data preparing......");
                    rfidCartBuffTableModel.cleanup();
                    final List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RFID_CART WHERE USER_ID = ? AND LOC_ID = ?",
                                new Object[]{EpbSharedObjects.getUserId(), EpbSharedObjects.getLocId()},
                                RfidCart.class);
                    if (!entities.isEmpty()) {
                        for (Object entity : entities) {
                            rfidCartBuffList.add((RfidCart) entity);
                        }
                    }                    
                    rfidCartBuffTableModel.restore(rfidCartBuffList);
                } finally {
                    adjustProgressBar(buffProgressBar, false, null);
                    rfidCartBuffTableModel.fireTableDataChanged();
                    refreshBuff(rfidCartBuffTableModel.getModelIndex());
                    buffLineCountTextField.setText(rfidCartBuffList.size() + "");
                }
            }
        });
        thread.start();
    }

    private void showReaderCard() {
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "reader");
        // Only the reader card sets a mode; the print and rectify cards keep whatever mode
        // rfidVerify or rfidRectify last set.
        rfidMode = 1;
    }

    private void showPrintCard() {
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "print");
    }

    private void showRectifyCard() {
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "rectify");
    }

    /**
     * Builds one summary row per stock id from the chosen card's data; attributes are ignored.
     * Buffer and reader rows count 1 each, print rows add goodQty and rectify rows add confirmQty.
     * Example: print rows A/red with 3 good and A/blue with 2 good give one row for A with 5.
     * Names and models come from the caches or from a lookup whose miss is cached as empty text.
     */
    private void showSummaryCard(int cardIndex) {
        try {
            // showCard is recorded before any row is built, so Exit returns to the right card even
            // if building throws.
            rfidSummaryList.clear();   
            showCard = cardIndex;
            boolean isFind = false;
            if (0 == cardIndex) {
                final List<Object> rfidCartBuffList = rfidCartBuffTableModel.getDataList();
                for (Object entity : rfidCartBuffList) {
                    RfidCart rfidCart = (RfidCart) entity;
                    isFind = false;
                    for (RfidSummary xRfidSummary : rfidSummaryList) {
                        if (xRfidSummary.getStkId().equals(rfidCart.getStkId())) {
                            xRfidSummary.setQty(xRfidSummary.getQty().intValue() + 1);
                            isFind = true;
                            break;                            
                        }
                    }
                    if (!isFind) {
                        RfidSummary rfidSummary = new RfidSummary();
                        rfidSummary.setStkId(rfidCart.getStkId());
                        if (stkIdToNameMapping.containsKey(rfidCart.getStkId())) {
                            rfidSummary.setStkName(stkIdToNameMapping.get(rfidCart.getStkId()));
                            rfidSummary.setStkModel(stkIdToModelMapping.get(rfidCart.getStkId()));
                        } else {
                            final Stkmas stkmas = CommonUtilily.getStkmas(rfidCart.getStkId());
                            // A missing stock is cached as empty text, so the same id is not
                            // looked up again.
                            stkIdToNameMapping.put(rfidCart.getStkId(), (stkmas == null) ? "" : stkmas.getName());
                            stkIdToModelMapping.put(rfidCart.getStkId(), (stkmas == null) ? "" : stkmas.getModel());
                            rfidSummary.setStkName(stkmas == null ? "" : stkmas.getName());
                            rfidSummary.setStkModel(stkmas == null ? "" : stkmas.getModel());
                        }
                        rfidSummary.setQty(1);
                        rfidSummaryList.add(rfidSummary);
                    }
                }
            } else if (1 == cardIndex) {
                for (RfidCartReader rfidCartReader : rfidCartReaderList) {
                    isFind = false;
                    for (RfidSummary xRfidSummary : rfidSummaryList) {
                        if (xRfidSummary.getStkId().equals(rfidCartReader.getStkId())) {
                            xRfidSummary.setQty(xRfidSummary.getQty().intValue() + 1);
                            isFind = true;
                            break;                            
                        }
                    }
                    if (!isFind) {
                        RfidSummary rfidSummary = new RfidSummary();
                        rfidSummary.setStkId(rfidCartReader.getStkId());
                        if (stkIdToNameMapping.containsKey(rfidCartReader.getStkId())) {
                            rfidSummary.setStkName(stkIdToNameMapping.get(rfidCartReader.getStkId()));
                            rfidSummary.setStkModel(stkIdToModelMapping.get(rfidCartReader.getStkId()));
                        } else {
                            final Stkmas stkmas = CommonUtilily.getStkmas(rfidCartReader.getStkId());
                            stkIdToNameMapping.put(rfidCartReader.getStkId(), (stkmas == null) ? "" : stkmas.getName());
                            stkIdToModelMapping.put(rfidCartReader.getStkId(), (stkmas == null) ? "" : stkmas.getModel());
                            rfidSummary.setStkName(stkmas == null ? "" : stkmas.getName());
                            rfidSummary.setStkModel(stkmas == null ? "" : stkmas.getModel());
                        }
                        rfidSummary.setQty(1);
                        rfidSummaryList.add(rfidSummary);
                    }                    
                }
            } else if (2 == cardIndex) {
                for (ExtendRfidCart extendRfidCart : rfidPrintList) {
                    isFind = false;
                    for (RfidSummary xRfidSummary : rfidSummaryList) {
                        if (xRfidSummary.getStkId().equals(extendRfidCart.getStkId())) {
                            // goodQty is cast from long to int before it is added.
                            xRfidSummary.setQty(xRfidSummary.getQty().intValue() + (int) extendRfidCart.getGoodQty());
                            isFind = true;
                            break;                            
                        }
                    }
                    if (!isFind) {
                        RfidSummary rfidSummary = new RfidSummary();
                        rfidSummary.setStkId(extendRfidCart.getStkId());
                        if (stkIdToNameMapping.containsKey(extendRfidCart.getStkId())) {
                            rfidSummary.setStkName(stkIdToNameMapping.get(extendRfidCart.getStkId()));
                            rfidSummary.setStkModel(stkIdToModelMapping.get(extendRfidCart.getStkId()));
                        } else {
                            final Stkmas stkmas = CommonUtilily.getStkmas(extendRfidCart.getStkId());
                            stkIdToNameMapping.put(extendRfidCart.getStkId(), (stkmas == null) ? "" : stkmas.getName());
                            stkIdToModelMapping.put(extendRfidCart.getStkId(), (stkmas == null) ? "" : stkmas.getModel());
                            rfidSummary.setStkName(stkmas == null ? "" : stkmas.getName());
                            rfidSummary.setStkModel(stkmas == null ? "" : stkmas.getModel());
                        }                        
                        rfidSummary.setQty((int) extendRfidCart.getGoodQty());
                        rfidSummaryList.add(rfidSummary);
                    }                    
                }
            } else if (3 == cardIndex) {
                for (RectifyRfidData rectifyRfidData : rectifyDataList) {
                    isFind = false;
                    for (RfidSummary xRfidSummary : rfidSummaryList) {
                        if (xRfidSummary.getStkId().equals(rectifyRfidData.getStkId())) {
                            xRfidSummary.setQty(xRfidSummary.getQty().intValue() + (int) rectifyRfidData.getConfirmQty());
                            isFind = true;
                            break;                            
                        }
                    }
                    if (!isFind) {
                        RfidSummary rfidSummary = new RfidSummary();
                        rfidSummary.setStkId(rectifyRfidData.getStkId());
                        if (stkIdToNameMapping.containsKey(rectifyRfidData.getStkId())) {
                            rfidSummary.setStkName(stkIdToNameMapping.get(rectifyRfidData.getStkId()));
                            rfidSummary.setStkModel(stkIdToModelMapping.get(rectifyRfidData.getStkId()));
                        } else {
                            final Stkmas stkmas = CommonUtilily.getStkmas(rectifyRfidData.getStkId());
                            stkIdToNameMapping.put(rectifyRfidData.getStkId(), (stkmas == null) ? "" : stkmas.getName());
                            stkIdToModelMapping.put(rectifyRfidData.getStkId(), (stkmas == null) ? "" : stkmas.getModel());
                            rfidSummary.setStkName(stkmas == null ? "" : stkmas.getName());
                            rfidSummary.setStkModel(stkmas == null ? "" : stkmas.getModel());
                        }                        
                        rfidSummary.setQty((int) rectifyRfidData.getConfirmQty());
                        rfidSummaryList.add(rfidSummary);
                    }                    
                }
            }
            ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "summary");
        } finally {
            rfidSummaryTableModel.fireTableDataChanged();
            calcualteSummary();
        }
    }   

    /**
     * Every progress bar change goes through invokeLater, so it runs on the event thread in the
     * order posted, whichever thread calls. active true makes the bar visible and indeterminate
     * with the text; false hides it and clears the text.
     */
    private void adjustProgressBar(final javax.swing.JProgressBar jProgressBar, final boolean active, final String description) {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                jProgressBar.setVisible(active);
                jProgressBar.setIndeterminate(active);
                jProgressBar.setString(description);
                jProgressBar.setToolTipText(description);
            }
        });
    }

    /**
     * Row height is one thirtieth of the screen height; a screen 1080 pixels high gives 36-pixel
     * rows.
     */
    private static int getDefaultRowHeight() {
        return Toolkit.getDefaultToolkit().getScreenSize().height / 30;
    }    

    /**
     * Adds a main-toolbar toggle that opens a popup menu holding the given actions; used for the
     * function menu.
     */
    private void installCommonMenu(String menuLabel, ImageIcon menuIcon, Action... actions) {
        JPopupMenu popupMenu = createPopupMenu(menuLabel);
        createToggleButton(popupMenu, menuLabel, menuIcon);
        installMenuItems(popupMenu, actions);
    }

    private void installMenuItems(JPopupMenu popupMenu, Action... actions) {
        for (Action action : actions) {
            // A null entry in the actions becomes a separator.
            if (action == null) {
                popupMenu.addSeparator();
            } else {
                JMenuItem menuItem = new JMenuItem(action);
                // Releasing the mouse on an item clears the toggle group, ending the open-menu
                // state.
                menuItem.addMouseListener(menuItemMouseListener);
                popupMenu.add(menuItem);
            }
        }   
    }

    /**
     * The menu font is bold 14 in the family from the FONT_NAME setting, or in connectButton's
     * family when the setting is empty, so connectButton must already exist.
     */
    private JPopupMenu createPopupMenu(String menuLabel) {
        final String fontName = BusinessUtility.getSetting("FONT_NAME");
        final Font newFont;
        if (fontName == null || fontName.isEmpty()) {
            newFont = new Font(connectButton.getFont().getFontName(), Font.BOLD, 14);
        } else {
            newFont = new Font(fontName, Font.BOLD, 14);
        }
        JPopupMenu popupMenu = new JPopupMenu(menuLabel);
        popupMenu.setFont(newFont);
        // Raises only the minimum height to 25 and keeps the current minimum width.
        popupMenu.setMinimumSize(new Dimension(popupMenu.getMinimumSize().width, 25));
        popupMenu.addPopupMenuListener(popupMenuListener);
        return popupMenu;
    }

    /**
     * Creates the toggle that opens popupMenu just below itself and appends it to the main
     * toolbar.
     */
    private JToggleButton createToggleButton(final JPopupMenu popupMenu, String menuLabel, ImageIcon menuIcon) {
        final String fontName = BusinessUtility.getSetting("FONT_NAME");
        final Font newFont;
        if (fontName == null || fontName.isEmpty()) {
            newFont = new Font(connectButton.getFont().getFontName(), Font.BOLD, 14);
        } else {
            newFont = new Font(fontName, Font.BOLD, 14);
        }
        final JToggleButton menuToggleButton = new JToggleButton();
        menuToggleButton.setMinimumSize(new Dimension(menuToggleButton.getMinimumSize().width, 25));
        menuToggleButton.setFont(newFont);
        menuToggleButton.setOpaque(false);
        menuToggleButton.setFocusable(false);
        menuToggleButton.setVerticalAlignment(SwingConstants.CENTER);
        menuToggleButton.setVerticalTextPosition(SwingConstants.CENTER);
        menuToggleButton.setHorizontalAlignment(SwingConstants.CENTER);
        menuToggleButton.setHorizontalTextPosition(SwingConstants.TRAILING);
        
        AbstractAction popupAction = new AbstractAction(menuLabel, menuIcon) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The menu opens at the toggle's bottom-left corner.
                popupMenu.show(menuToggleButton, 0, menuToggleButton.getSize().height);
            }
            
        };
        menuToggleButton.setAction(popupAction);
        menuToggleButton.addMouseListener(toggleButtonMouseListener);
        rfidToolBar.add(menuToggleButton);
        return menuToggleButton;
    }

    /**
     * Registers a source action for the rectify card. The first one is set directly on the plain
     * Transfer From button. From the second on, the plain button is swapped in the toolbar for the
     * menu toggle at the same position, and the popup is rebuilt with one item per registered
     * action. Example: after the six calls in the constructor the menu holds six items in call
     * order.
     */
    private void addTransferDocumentAction(Action transferDocumentAction) {
        transferFromDocumentActions.add(transferDocumentAction);
        if (transferFromDocumentActions.size() == 1) {
            transferFromButton.setAction(transferDocumentAction);
        } else {
            int index = rectifyToolBar.getComponentIndex(transferFromButton);
            // getComponentIndex returns -1 once the button has been swapped out, so the swap
            // happens only once.
            if (index >= 0) {
                rectifyToolBar.remove(index);
                rectifyToolBar.add(transferFromMenuToggleButton, index);
            }

            // Old items are detached from their listener and action before removal, then recreated
            // for the full action list.
            Component[] components = transferFromPopupMenu.getComponents();
            for (Component component : components) {
                if (component instanceof javax.swing.JMenuItem) {
                    ((javax.swing.JMenuItem) component).removeMouseListener(transferFromMenuItemMouseListener);
                    ((javax.swing.JMenuItem) component).setAction(null);
                }
                transferFromPopupMenu.remove(component);
            }
            Arrays.fill(components, null);

            for (Action action : transferFromDocumentActions) {
                JMenuItem menuItem = new JMenuItem(action);
                menuItem.addMouseListener(transferFromMenuItemMouseListener);
                transferFromPopupMenu.add(menuItem);
                // Clearing an action's small icon also clears it on every component bound to that
                // action, including the plain button that held the first one.
                action.putValue(AbstractAction.SMALL_ICON, null);
            }
        }
    }    

    /**
     * Creates the rectify card's menu toggle. It joins transferFromButtonGroup and enters the
     * toolbar only when addTransferDocumentAction swaps it in.
     */
    private javax.swing.JToggleButton createTransferToggleButton(final JPopupMenu popupMenu, String menuLabel, ImageIcon menuIcon) {

        final javax.swing.JToggleButton toggleButton = new javax.swing.JToggleButton();

        toggleButton.setOpaque(false);
        toggleButton.setFocusable(false);
        toggleButton.setVerticalAlignment(SwingConstants.CENTER);
        toggleButton.setVerticalTextPosition(SwingConstants.CENTER);
        toggleButton.setHorizontalAlignment(SwingConstants.CENTER);
        toggleButton.setHorizontalTextPosition(SwingConstants.TRAILING);

        AbstractAction popupAction = new AbstractAction(menuLabel, menuIcon) {

            public void actionPerformed(ActionEvent e) {
                popupMenu.show(toggleButton, 0, toggleButton.getSize().height);
            }
        };
        toggleButton.setAction(popupAction);
        toggleButton.addMouseListener(transferFromToggleButtonMouseListener);
        transferFromButtonGroup.add(toggleButton);
        return toggleButton;
    }

    /**
     * Same swap-and-rebuild scheme as addTransferDocumentAction, for the print card's toolbar and
     * menu.
     */
    private void addPrnTransferDocumentAction(Action prnTransferDocumentAction) {
        prnTransferFromDocumentActions.add(prnTransferDocumentAction);
        if (prnTransferFromDocumentActions.size() == 1) {
            prnTransferFromButton.setAction(prnTransferDocumentAction);
        } else {
            int index = printToolBar.getComponentIndex(prnTransferFromButton);
            if (index >= 0) {
                printToolBar.remove(index);
                printToolBar.add(prnTransferFromMenuToggleButton, index);
            }

            Component[] components = prnTransferFromPopupMenu.getComponents();
            for (Component component : components) {
                if (component instanceof javax.swing.JMenuItem) {
                    ((javax.swing.JMenuItem) component).removeMouseListener(prnTransferFromMenuItemMouseListener);
                    ((javax.swing.JMenuItem) component).setAction(null);
                }
                prnTransferFromPopupMenu.remove(component);
            }
            Arrays.fill(components, null);

            for (Action action : prnTransferFromDocumentActions) {
                JMenuItem menuItem = new JMenuItem(action);
                menuItem.addMouseListener(prnTransferFromMenuItemMouseListener);
                prnTransferFromPopupMenu.add(menuItem);
                action.putValue(AbstractAction.SMALL_ICON, null);
            }
        }
    }        

    private final ButtonGroup prnTransferFromButtonGroup;

    private final MouseListener prnTransferFromToggleButtonMouseListener;

    /**
     * RFID_MODE value from the properties file; empty until loaded.
     */
    private String mode = "";

    /**
     * Actions of the main function menu that switch between the buffer, reader, print and rectify
     * cards.
     */
    private final AbstractAction rfidSwitchReaderAction;

    private final AbstractAction rfidSwitchPrintAction;

    private final AbstractAction rfidSwitchBuffAction;

    private final AbstractAction rfidSwitchRectifyAction;

    /**
     * Buffer toolbar actions that clear all buffer rows or delete the selected one.
     */
    private final AbstractAction clearBuffAction;

    private final AbstractAction deleteBuffAction;

    /**
     * Creates the print card's menu toggle; it joins prnTransferFromButtonGroup and enters the
     * toolbar when the second print-side action is registered.
     */
    private JToggleButton createPrnTransferToggleButton(final JPopupMenu popupMenu, final String menuLabel, final ImageIcon menuIcon) {
        final JToggleButton toggleButton = new JToggleButton();
        toggleButton.setOpaque(false);
        toggleButton.setFocusable(false);
        toggleButton.setVerticalAlignment(JToggleButton.CENTER);
        toggleButton.setVerticalTextPosition(JToggleButton.CENTER);
        toggleButton.setHorizontalAlignment(JToggleButton.CENTER);
        toggleButton.setHorizontalTextPosition(JToggleButton.TRAILING);

        final AbstractAction popupAction = new AbstractAction(menuLabel, menuIcon) {
            @Override
            public void actionPerformed(ActionEvent e) {
                popupMenu.show(toggleButton, 0, toggleButton.getSize().height);
            }
        };

        toggleButton.setAction(popupAction);
        toggleButton.addMouseListener(prnTransferFromToggleButtonMouseListener);
        prnTransferFromButtonGroup.add(toggleButton);
        return toggleButton;
    }

    /**
     * Rebuilds the printed-tag view for the selected print row from the pooled tags with the same
     * stock, attributes and source line key. The table is repainted in finally, so it empties when
     * the selection clears.
     */
    private void refreshRfidCartList() {
        try {
            rfidCartList.clear();
            if (!rfidPrintSelectionModel.isSelectionEmpty()) {
                final int selectionIndex = rfidPrintSelectionModel.getMinSelectionIndex();
                ExtendRfidCart mas = rfidPrintList.get(selectionIndex);
                for (RfidCartPrnLog rc : rfidCartPoolList) {
                    if (mas.getStkId().equals(rc.getStkId())
                            && (mas.getStkattr1() == null ? "" : mas.getStkattr1()).equals(rc.getStkattr1() == null ? "" : rc.getStkattr1())
                            && (mas.getStkattr2() == null ? "" : mas.getStkattr2()).equals(rc.getStkattr2() == null ? "" : rc.getStkattr2())
                            && (mas.getSrcLineRecKey().compareTo(rc.getSrcLineRecKey()) == 0)
                            ) {
                        rfidCartList.add(rc);
                    }
                }
            }
        } finally {
            rfidCartTableModel.fireTableDataChanged();
        }
    }

    /**
     * Rebuilds the detail view for the selected rectify row and sets deleteRectifyAction. Delete
     * is enabled only for a row without a source line key and disabled for a row with one or when
     * nothing is selected. A null line key matches only details whose key is also null.
     */
    private void refreshRectifyDtl() {
        try {
            rectifyDataDtlList.clear();
            if (!rectifyRfidDataSelectionModel.isSelectionEmpty()) {
                final int selectionIndex = rectifyRfidDataSelectionModel.getMinSelectionIndex();
                RectifyRfidData mas = rectifyDataList.get(selectionIndex);
                for (RectifyRfidDataDtl rc : rectifyDataDtlPoolList) {
                    if (mas.getStkId().equals(rc.getStkId())
                            && (mas.getStkattr1() == null ? "" : mas.getStkattr1()).equals(rc.getStkattr1() == null ? "" : rc.getStkattr1())
                            && (mas.getStkattr2() == null ? "" : mas.getStkattr2()).equals(rc.getStkattr2() == null ? "" : rc.getStkattr2())
                            && ((mas.getSrcLineRecKey() == null && rc.getSrcLineRecKey() == null)
                            || (mas.getSrcLineRecKey() != null && rc.getSrcLineRecKey() != null && mas.getSrcLineRecKey().compareTo(rc.getSrcLineRecKey()) == 0))
                            ) {
                        rectifyDataDtlList.add(rc);
                    }
                }
                if (mas.getSrcLineRecKey() != null) {
                    deleteRectifyAction.setEnabled(false);
                } else {
                    deleteRectifyAction.setEnabled(true);
                }
            } else {
                deleteRectifyAction.setEnabled(false);
            }
        } finally {
            rectifyRfidDataDtlTableModel.fireTableDataChanged();
        }
    }

    /**
     * Delete in the buffer toolbar needs a selected row; -1 means none.
     */
    private void refreshBuff(int selectedIndex) {
        if (selectedIndex == -1) {
            deleteBuffAction.setEnabled(false);
        } else {
            deleteBuffAction.setEnabled(true);
        }
    }

    /**
     * Maps reader-table columns to RfidCartReader fields in the order of buildTable's headers. A
     * column outside 0 to 9 returns the row object itself.
     */
    private Object getReaderTableValueAt(int rowIndex, int columnIndex) {
        final RfidCartReader rfidCartReader = rfidCartReaderList.get(rowIndex);
        if (rfidCartReader == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rfidCartReader.getLineNo();
        }
        if (7 == columnIndex) {
            return rfidCartReader.getTagId();
        }
        if (1 == columnIndex) {
            return rfidCartReader.getStkId();
        }
        if (2 == columnIndex) {
            return rfidCartReader.getStkName();
        }
        if (3 == columnIndex) {
            return rfidCartReader.getStkModel();
        }
        if (4 == columnIndex) {
            return rfidCartReader.getStkattr1();
        }
        if (5 == columnIndex) {
            return rfidCartReader.getStkattr2();
        }
        if (6 == columnIndex) {
            return rfidCartReader.getCountNo();
        }
        if (8 == columnIndex) {
            return rfidCartReader.getSeqNo();
        }
        if (9 == columnIndex) {
            return rfidCartReader.getErrMsg();
        }
        return rfidCartReader;
    }

    /**
     * Column 0 shows the row's 1-based position, not a stored number; the other columns map to
     * ExtendRfidCart fields.
     */
    private Object getPrintTableValueAt(int rowIndex, int columnIndex) {
        final ExtendRfidCart extendRfidCart = rfidPrintList.get(rowIndex);
        if (extendRfidCart == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rowIndex + 1;
        }
        if (1 == columnIndex) {
            return extendRfidCart.getStkId();
        }
        if (2 == columnIndex) {
            return extendRfidCart.getStkName();
        }
        if (3 == columnIndex) {
            return extendRfidCart.getStkModel();
        }
        if (4 == columnIndex) {
            return extendRfidCart.getStkattr1();
        }
        if (5 == columnIndex) {
            return extendRfidCart.getStkattr2();
        }
        if (6 == columnIndex) {
            return extendRfidCart.getRef1();
        }
        if (7 == columnIndex) {
            return extendRfidCart.getRef2();
        }
        if (8 == columnIndex) {
            return extendRfidCart.getOriQty();
        }
        if (9 == columnIndex) {
            return extendRfidCart.getReqQty();
        }
        if (10 == columnIndex) {
            return extendRfidCart.getPrnQty();
        }
        if (11 == columnIndex) {
            return extendRfidCart.getGoodQty();
        }
        return extendRfidCart;
    }

    /**
     * Only reqQty, column 9, of an existing row can be edited.
     */
    private boolean isPrintTableCellEditable(int rowIndex, int columnIndex) {
        if (rowIndex >= 0 && rowIndex < rfidPrintList.size() && rfidPrintList.get(rowIndex) != null) {
            if (columnIndex == 9) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Stores an edited request quantity parsed from the cell text, for example 12 from the text
     * 12, and repaints that cell.
     */
    private void setPrintTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= rfidPrintList.size() || rfidPrintList.get(rowIndex) == null) {
            return;
        }
        if (9 == columnIndex) {
            final ExtendRfidCart extendRfidCart = rfidPrintList.get(rowIndex);
            Integer reqQty = null;
            try {
                reqQty = Integer.valueOf(aValue + "");
            } catch (Throwable ex) {
                LOG.error("error convert to Integer", ex);
                reqQty = null;
            }
            extendRfidCart.setReqQty(reqQty.intValue());
            rfidPrintTableModel.fireTableCellUpdated(rowIndex, 9);
        }
    }

    /**
     * Maps PLU transfer columns to RfidPlumas fields; the order of the tests does not matter since
     * each index is unique.
     */
    private Object getPluTableValueAt(int rowIndex, int columnIndex) {
        final RfidPlumas rfidPlumas = rfidPlumasList.get(rowIndex);
        if (rfidPlumas == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rfidPlumas.getPluId();
        }
        if (1 == columnIndex) {
            return rfidPlumas.getStkId();
        }
        if (2 == columnIndex) {
            return rfidPlumas.getStkName();
        }
        if (3 == columnIndex) {
            return rfidPlumas.getStkModel();
        }
        if (4 == columnIndex) {
            return rfidPlumas.getStkattr1();
        }
        if (5 == columnIndex) {
            return rfidPlumas.getStkattr2();
        }
        if (7 == columnIndex) {
            return rfidPlumas.getSrcCode();
        }
        if (6 == columnIndex) {
            return rfidPlumas.getQty();
        }
        return rfidPlumas;
    }

    /**
     * The PLU quantity, column 6, can be edited only for PLU searches; mobile cart rows are
     * read-only.
     */
    private boolean isPluTableCellEditable(int rowIndex, int columnIndex) {
        if (rowIndex >= 0 && rowIndex < rfidPlumasList.size() && rfidPlumasList.get(rowIndex) != null) {
            if ("MOBILE".equals(prnTransferFromSource)) {
                return false;
            }
            if (columnIndex == 6) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Parses the edited PLU quantity; text that is not an integer is logged and stored as null.
     */
    private void setPluTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= rfidPlumasList.size() || rfidPlumasList.get(rowIndex) == null) {
            return;
        }
        if (6 == columnIndex) {
            final RfidPlumas rfidPlumas = rfidPlumasList.get(rowIndex);
            Integer qty = null;
            try {
                qty = Integer.valueOf(aValue + "");
            } catch (Throwable ex) {
                LOG.error("error convert to Integer", ex);
                qty = null;
            }
            rfidPlumas.setQty(qty);
            rfidPrintTableModel.fireTableCellUpdated(rowIndex, 6);
        }
    }

    /**
     * Maps PO list columns to Pomas fields: id, date, supplier id, supplier name and total
     * quantity.
     */
    private Object getPoTableValueAt(int rowIndex, int columnIndex) {
        final Pomas pomas = rfidPomasList.get(rowIndex);
        if (pomas == null) {
            return null;
        }
        if (0 == columnIndex) {
            return pomas.getDocId();
        }
        if (1 == columnIndex) {
            return pomas.getDocDate();
        }
        if (2 == columnIndex) {
            return pomas.getSuppId();
        }
        if (3 == columnIndex) {
            return pomas.getName();
        }
        if (4 == columnIndex) {
            return pomas.getTotalQty();
        }
        return pomas;
    }

    /**
     * Maps PO line columns to Poline fields, quantity last.
     */
    private Object getPolineTableValueAt(int rowIndex, int columnIndex) {
        final Poline poline = rfidPolineList.get(rowIndex);
        if (poline == null) {
            return null;
        }
        if (0 == columnIndex) {
            return poline.getLineNo();
        }
        if (1 == columnIndex) {
            return poline.getStkId();
        }
        if (2 == columnIndex) {
            return poline.getName();
        }
        if (3 == columnIndex) {
            return poline.getModel();
        }
        if (4 == columnIndex) {
            return poline.getStkattr1();
        }
        if (5 == columnIndex) {
            return poline.getStkattr2();
        }
        if (6 == columnIndex) {
            return poline.getStkQty();
        }
        return poline;
    }

    /**
     * Columns 2 and 3 give store ids for transfer-in documents and account id and name for other
     * sources, matching the headers chosen in buildTransferSourceTable.
     */
    private Object getDocmasTableValueAt(int rowIndex, int columnIndex) {
        final Docmas mas = rfidSourcemasList.get(rowIndex);
        if (mas == null) {
            return null;
        }
        if (0 == columnIndex) {
            return mas.getDocId();
        }
        if (1 == columnIndex) {
            return mas.getDocDate();
        }

        if ("INVTRNIN".equals(transferFromSource) && 2 == columnIndex) {
            return mas.getStoreId1();
        }
        if ("INVTRNIN".equals(transferFromSource) && 3 == columnIndex) {
            return mas.getStoreId2();
        }

        if (2 == columnIndex) {
            return mas.getAccId();
        }
        if (3 == columnIndex) {
            return mas.getAccName();
        }
        if (4 == columnIndex) {
            return mas.getSrcCode();
        }
        return mas;
    }

    /**
     * Maps source line columns to Docline fields, quantity last.
     */
    private Object getDoclineTableValueAt(int rowIndex, int columnIndex) {
        final Docline line = rfidSourcelineList.get(rowIndex);
        if (line == null) {
            return null;
        }
        if (0 == columnIndex) {
            return line.getLineNo();
        }
        if (1 == columnIndex) {
            return line.getStkId();
        }
        if (2 == columnIndex) {
            return line.getStkName();
        }
        if (3 == columnIndex) {
            return line.getStkModel();
        }
        if (4 == columnIndex) {
            return line.getStkattr1();
        }
        if (5 == columnIndex) {
            return line.getStkattr2();
        }
        if (6 == columnIndex) {
            return line.getStkQty();
        }
        return line;
    }

    /**
     * rfidCartList holds RfidCartPrnLog entries, read here through their RfidCart type.
     */
    private Object getRfidCartTableValueAt(int rowIndex, int columnIndex) {
        final RfidCart rfidCart = rfidCartList.get(rowIndex);
        if (rfidCart == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rowIndex + 1;
        }
        if (1 == columnIndex) {
            return rfidCart.getPluId();
        }
        if (2 == columnIndex) {
            return rfidCart.getStkId();
        }
        if (3 == columnIndex) {
            return rfidCart.getStkattr1();
        }
        if (4 == columnIndex) {
            return rfidCart.getStkattr2();
        }
        if (5 == columnIndex) {
            return rfidCart.getTagId();
        }
        if (6 == columnIndex) {
            return rfidCart.getSeqNo();
        }
        return rfidCart;
    }

    /**
     * Column 0 shows the 1-based position; columns 8 and 9 show the row's source code and document
     * id.
     */
    private Object getRectifyTableValueAt(int rowIndex, int columnIndex) {
        final RectifyRfidData rectifyData = rectifyDataList.get(rowIndex);
        if (rectifyData == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rowIndex + 1;
        }
        if (1 == columnIndex) {
            return rectifyData.getStkId();
        }
        if (2 == columnIndex) {
            return rectifyData.getStkName();
        }
        if (3 == columnIndex) {
            return rectifyData.getStkModel();
        }
        if (4 == columnIndex) {
            return rectifyData.getStkattr1();
        }
        if (5 == columnIndex) {
            return rectifyData.getStkattr2();
        }
        if (6 == columnIndex) {
            return rectifyData.getOriQty();
        }
        if (7 == columnIndex) {
            return rectifyData.getConfirmQty();
        }
        if (8 == columnIndex) {
            return rectifyData.getSrcCode();
        }
        if (9 == columnIndex) {
            return rectifyData.getSrcDocId();
        }
        return rectifyData;
    }

    /**
     * Maps detail columns to RectifyRfidDataDtl fields; column 0 shows the 1-based position.
     */
    private Object getRectifyDtlTableValueAt(int rowIndex, int columnIndex) {
        final RectifyRfidDataDtl rectifyDtl = rectifyDataDtlList.get(rowIndex);
        if (rectifyDtl == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rowIndex + 1;
        }
        if (1 == columnIndex) {
            return rectifyDtl.getPluId();
        }
        if (2 == columnIndex) {
            return rectifyDtl.getStkId();
        }
        if (3 == columnIndex) {
            return rectifyDtl.getStkattr1();
        }
        if (4 == columnIndex) {
            return rectifyDtl.getStkattr2();
        }
        if (5 == columnIndex) {
            return rectifyDtl.getTagId();
        }
        if (6 == columnIndex) {
            return rectifyDtl.getSeqNo();
        }
        return rectifyDtl;
    }

    /**
     * Maps summary columns to RfidSummary fields; column 0 shows the 1-based position.
     */
    private Object getSummaryTableValueAt(int rowIndex, int columnIndex) {
        final RfidSummary rfidSummary = rfidSummaryList.get(rowIndex);
        if (rfidSummary == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rowIndex + 1;
        }
        if (1 == columnIndex) {
            return rfidSummary.getStkId();
        }
        if (2 == columnIndex) {
            return rfidSummary.getStkName();
        }
        if (3 == columnIndex) {
            return rfidSummary.getStkModel();
        }
        if (4 == columnIndex) {
            return rfidSummary.getQty();
        }
        return rfidSummary;
    }

    /**
     * Reads rfid.properties from the working directory into the development flag, reader settings,
     * print port and mode. If the file is missing, it writes the current defaults with
     * RFID_DEVELOP N and, when that worked, reads them back by calling itself. Any failure is only
     * logged: fields assigned before it keep their new values and the rest keep their old ones.
     */
    private void loadRfidProperties() {
        try {
            final File userDir = new File(System.getProperty("user.dir"));
            final File rfidPropertiesFile = new File(userDir, "rfid.properties");
            if (rfidPropertiesFile.exists()) {
                final Properties properties = new Properties();
                final FileInputStream fileInputStream = new FileInputStream(rfidPropertiesFile);
                properties.load(fileInputStream);
                // The stream is closed right after loading; close logs rather than throws on
                // IOException.
                close(fileInputStream);

                LOG.debug("loadRfidProperties");
                final String rfidDevelop = properties.getProperty("RFID_DEVELOP");
                final String rfidNordicidReaderCom = properties.getProperty("RFID_NORDICID_READER_COM");
                final String rfidNordicidReaderBuadrate = properties.getProperty("RFID_NORDICID_READER_BUADRATE");
                final String rfidMotoralaReaderIp = properties.getProperty("RFID_MOTOROLA_READER_IP");
                final String rfidMotoralaReaderPort = properties.getProperty("RFID_MOTOROLA_READER_PORT");
                final String rfidPrintPort = properties.getProperty("RFID_PRINT_PORT");
                final String rfidMode = properties.getProperty("RFID_MODE");
                // Only the exact value Y turns development mode on; a missing key turns it off.
                boolDevelop = "Y".equals(rfidDevelop);
                nordicidReaderCom = rfidNordicidReaderCom;
                // Integer.valueOf throws NumberFormatException for a missing or non-numeric value.
                // The catch below then ends loading, so the fields after this line keep their old
                // values.
                nordicidReaderBuadrate = Integer.valueOf(rfidNordicidReaderBuadrate);
                motoralaReaderIp = rfidMotoralaReaderIp;
                motoralaReaderPort = Integer.valueOf(rfidMotoralaReaderPort);
                printPort = rfidPrintPort;
                mode = rfidMode;

                LOG.debug("boolDevelop:" + (boolDevelop ? "Y" : "N"));
                LOG.debug("nordicidReaderCom:" + nordicidReaderCom);
                LOG.debug("nordicidReaderBuadrate:" + nordicidReaderBuadrate);
                LOG.debug("motoralaReaderIp:" + motoralaReaderIp);
                LOG.debug("motoralaReaderPort:" + motoralaReaderPort);
                LOG.debug("printPort:" + printPort);
            } else {
                // no properties file yet: write the defaults, then load them
                final Properties properties = new Properties();
                // RFID_MODE is not written, so a file created here yields a null mode when read
                // back.
                properties.put("RFID_DEVELOP", "N");
                properties.put("RFID_NORDICID_READER_COM", nordicidReaderCom);
                properties.put("RFID_NORDICID_READER_BUADRATE", nordicidReaderBuadrate + "");
                properties.put("RFID_MOTOROLA_READER_IP", motoralaReaderIp);
                properties.put("RFID_MOTOROLA_READER_PORT", motoralaReaderPort + "");
                properties.put("RFID_PRINT_PORT", printPort);
                final boolean done = CommonUtilily.persistProperties(properties, rfidPropertiesFile);
                if (done) {
                    // The recursive call now finds the file and takes the first branch.
                    loadRfidProperties();
                }
            }
        } catch (Throwable ex) {
            LOG.error("error loadRfidProperties", ex);
        }
    }

    /**
     * Closes quietly: null is ignored and an IOException is only logged.
     */
    private static synchronized void close(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOG.error("error closing resource", ex);
        }
    }

    /**
     * Selection listeners kept as fields and registered on their selection models in the
     * constructor.
     */
    private final ListSelectionListener rfidPrintListSelectionListener;

    private final ListSelectionListener rectifyRfidDataListSelectionListener;

    private final ListSelectionListener rfidPoListSelectionListener;

    private final ListSelectionListener rfidSourcemasListSelectionListener;

     private final PopupMenuListener transferFromPopupMenuListener;

     private final PopupMenuListener prnTransferFromPopupMenuListener;

    /**
     * Column positions of the reader table; getReaderTableValueAt tests the same numbers directly.
     */
    private static final int READ_COLUMN_LINE_NO = 0;

    private static final int READ_COLUMN_STK_ID = 1;

    private static final int READ_COLUMN_STK_NAME = 2;

    private static final int READ_COLUMN_STK_MODEL = 3;

    private static final int READ_COLUMN_STKATTR1 = 4;

    private static final int READ_COLUMN_STKATTR2 = 5;

    private static final int READ_COLUMN_COUNT = 6;

    private static final int READ_COLUMN_TAG_ID = 7;

    private static final int READ_COLUMN_SEQ_NO = 8;

    private static final int READ_COLUMN_MESSAGE = 9;

    /**
     * Column positions of the print table, matching getPrintTableValueAt; 9 is the editable
     * request quantity.
     */
    private static final int PRINT_COLUMN_LINE_NO = 0;

    private static final int PRINT_COLUMN_STK_ID = 1;

    private static final int PRINT_COLUMN_STK_NAME = 2;

    private static final int PRINT_COLUMN_STK_MODEL = 3;

    private static final int PRINT_COLUMN_STKATTR1 = 4;

    private static final int PRINT_COLUMN_STKATTR2 = 5;

    private static final int PRINT_COLUMN_REF1 = 6;

    private static final int PRINT_COLUMN_REF2 = 7;

    private static final int PRINT_COLUMN_ORI_QTY = 8;

    private static final int PRINT_COLUMN_REQ_QTY = 9;

    private static final int PRINT_COLUMN_PRN_QTY = 10;

    private static final int PRINT_COLUMN_GOOD_QTY = 11;

    /**
     * Column positions of the PLU transfer table, matching getPluTableValueAt.
     */
    private static final int PLU_COLUMN_PLU_ID = 0;

    private static final int PLU_COLUMN_STK_ID = 1;

    private static final int PLU_COLUMN_STK_NAME = 2;

    private static final int PLU_COLUMN_STK_MODEL = 3;

    private static final int PLU_COLUMN_STKATTR1 = 4;

    private static final int PLU_COLUMN_STKATTR2 = 5;

    private static final int PLU_COLUMN_QTY = 6;

    private static final int PLU_COLUMN_SRC_CODE = 7;

    /**
     * Column positions of the printed-tag table, matching getRfidCartTableValueAt.
     */
    private static final int RFID_COLUMN_LINE_NO = 0;

    private static final int RFID_COLUMN_PLU_ID = 1;

    private static final int RFID_COLUMN_STK_ID = 2;

    private static final int RFID_COLUMN_STKATTR1 = 3;

    private static final int RFID_COLUMN_STKATTR2 = 4;

    private static final int RFID_COLUMN_TAG_ID = 5;

    private static final int RFID_COLUMN_SEQ_NO = 6;

    /**
     * Column positions of the PO list, matching getPoTableValueAt.
     */
    private static final int PO_COLUMN_DOC_ID = 0;

    private static final int PO_COLUMN_DOC_DATE = 1;

    private static final int PO_COLUMN_SUPP_ID = 2;

    private static final int PO_COLUMN_SUPP_NAME = 3;

    private static final int PO_COLUMN_TOTAL_QTY = 4;

    /**
     * Column positions of the PO line table, matching getPolineTableValueAt.
     */
    private static final int POLINE_COLUMN_LINE_NO = 0;

    private static final int POLINE_COLUMN_STK_ID = 1;

    private static final int POLINE_COLUMN_NAME = 2;

    private static final int POLINE_COLUMN_MODEL = 3;

    private static final int POLINE_COLUMN_STKATTR1 = 4;

    private static final int POLINE_COLUMN_STKATTR2 = 5;

    private static final int POLINE_COLUMN_QTY = 6;

    /**
     * Column positions of the source document table for account-based sources.
     */
    private static final int DOC_COLUMN_DOC_ID = 0;

    private static final int DOC_COLUMN_DOC_DATE = 1;

    private static final int DOC_COLUMN_ACC_ID = 2;

    private static final int DOC_COLUMN_ACC_NAME = 3;

    private static final int DOC_COLUMN_SRC_CODE = 4;

    /**
     * The store id columns reuse positions 2 and 3 of the account columns; transferFromSource
     * decides which set applies.
     */
    private static final int DOC_COLUMN_STORE_ID1 = 2;

    private static final int DOC_COLUMN_STORE_ID2 = 3;

    /**
     * Column positions of the source line table, matching getDoclineTableValueAt.
     */
    private static final int DOCLINE_COLUMN_LINE_NO = 0;

    private static final int DOCLINE_COLUMN_STK_ID = 1;

    private static final int DOCLINE_COLUMN_NAME = 2;

    private static final int DOCLINE_COLUMN_MODEL = 3;

    private static final int DOCLINE_COLUMN_STKATTR1 = 4;

    private static final int DOCLINE_COLUMN_STKATTR2 = 5;

    private static final int DOCLINE_COLUMN_QTY = 6;

    /**
     * Column positions of the rectify table, matching getRectifyTableValueAt.
     */
    private static final int RECTIFY_COLUMN_LINE_NO = 0;

    private static final int RECTIFY_COLUMN_STK_ID = 1;

    private static final int RECTIFY_COLUMN_STK_NAME = 2;

    private static final int RECTIFY_COLUMN_STK_MODEL = 3;

    private static final int RECTIFY_COLUMN_STKATTR1 = 4;

    private static final int RECTIFY_COLUMN_STKATTR2 = 5;

    private static final int RECTIFY_COLUMN_ORI_QTY = 6;

    private static final int RECTIFY_COLUMN_CONFIRM_QTY = 7;

    private static final int RECTIFY_COLUMN_SRC_CODE = 8;

    private static final int RECTIFY_COLUMN_SRC_DOC_ID = 9;

    /**
     * Column positions of the summary table, matching getSummaryTableValueAt.
     */
    private static final int SUM_COLUMN_LINE_NO = 0;

    private static final int SUM_COLUMN_STK_ID = 1;

    private static final int SUM_COLUMN_NAME = 2;

    private static final int SUM_COLUMN_MODEL = 3;

    private static final int SUM_COLUMN_QTY = 4;

    /**
     * The message id of a successful key reply, the same text the upload methods compare against.
     */
    private static final String OK = "OK";

    /**
     * Status codes: 0 means open or active and 1 means closed, the encoding used by the connect,
     * read, verify and rectify status fields.
     */
    private static final int RFID_CONNECT_OPEN = 0;

    private static final int RFID_CONNECT_CLOSE = 1;

    private static final int RFID_READ_OPEN = 0;

    private static final int RFID_READ_CLOSE = 1;

    private static final int RFID_VERIFY_OPEN = 0;

    private static final int RFID_VERIFY_CLOSE = 1;

    private static final int RFID_RECTIFY_OPEN = 0;

    private static final int RFID_RECTIFY_CLOSE = 1;

    /**
     * Supplier codes, the values held by supplierModeComboBox and rfidConnectSupplier.
     */
    private static final int RFID_CONNECT_SUPPLIER_NORDICID = 0;

    private static final int RFID_CONNECT_SUPPLIER_MOTOROLA = 1;

    /**
     * Card indexes, the values used by showSummaryCard and exitSummary.
     */
    private static final int CARD_BUFF = 0;

    private static final int CARD_READER = 1;

    private static final int CARD_PRINT = 2;

    private static final int CARD_RECTIFY = 3;

    /**
     * Mode values, the ones rfidMode takes.
     */
    private static final int RFID_MODE_FREE = 0;

    private static final int RFID_MODE_READER = 1;

    private static final int RFID_MODE_VERIFY = 2;

    private static final int RFID_MODE_RECTIFY = 3;

    private static final String EMPTY = "";

    /**
     * Default stock operator, one of the items of stkIdComboBox.
     */
    private static final String KEYWORD_LIKE = "like";

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Error text set on reader rows that fail validation.
     */
    private static final String MSG_INVALID_PLU = "Invalid PLU";

    /**
     * Group queried and cleared by the main menu's popup and mouse listeners.
     */
    private ButtonGroup buttonGroup;

    public JPanel lowerPanel;

    public JPanel masPanel;

    public JLabel poDocDateLabel;

    public JLabel poDocIdLabel;

    public JTabbedPane poTabbedPane;

    public JPanel polinePanel;

    public JScrollPane polineScrollPane;

    public JPanel polowerPanel;

    public JPanel pomasPanel;

    public JPanel rRectifyDtlPanel;

    public JScrollPane rRectifyDtlScrollPane1;

    private JPanel rRectifyPanel;

    private JScrollPane rRectifyScrollPane;

    public JTabbedPane rTabbedPane;

    private JToolBar readerToolBar;

    public JPanel rectifyLowerPanel;

    public JPanel rectifyMasPanel;

    public JSplitPane rectifySplitInnerPane;

    private EpbCTblToolBar rfidCartBuffCTblToolBar;

    private JPanel rfidCartBuffPanel;

    private JScrollPane rfidCartBuffScrollPane;

    /**
     * Buffer table, driven by the EpbCTblModel created in the constructor.
     */
    private JTable rfidCartBuffTable;

    private JPanel rfidCartBufferPanel;

    public JPanel rfidCartPanel;

    private JPanel rfidCartReader2Panel;

    private JPanel rfidCartReaderPanel;

    private JScrollPane rfidCartReaderScrollPane;

    public JScrollPane rfidCartScrollPane;

    private JPanel rfidPrintPanel;

    private JScrollPane rfidPrintScrollPane;

    private JPanel rfidPrinterPanel;

    private JPanel rfidRectifyPanel;

    private JPanel rfidSummaryPanel;

    private JPanel rfidTransPluPanel;

    private JPanel rfidTransPoPanel;

    private JPanel rfidTransSroucePanel;

    private JPanel rfidTransferPluPanel;

    private JScrollPane rfidTransferPluScrollPane;

    private JPanel rfidTransferPoPanel;

    private JScrollPane rfidTransferPoScrollPane;

    private JPanel rfidTransferSourcePanel;

    private JScrollPane rfidTransferSourceScrollPane;

    public JPanel sourceLowerPanel;

    public JTabbedPane sourceTabbedPane;

    public JPanel sourcelinePanel;

    public JScrollPane sourcelineScrollPane;

    public JPanel sourcemasPanel;

    public JSplitPane splitInnerGrPane;

    public JSplitPane splitInnerPane;

    public JSplitPane splitInnerPoPane;

    public JLabel srcDocDateLabel;

    public JLabel srcDocIdLabel;

    public JLabel stkIdLabel;

    private JPanel summaryBufferPanel;

    private JScrollPane summaryScrollPane;

    public JTabbedPane tabbedPane;

    private JLabel txLevelLabel;

    public JLabel userIdLabel;

    /**
     * Builds everything in a fixed order: status fields, the background stock loader, listeners
     * and table models, all actions, the two Transfer From menus, initComponents, the buffer table
     * model and its toolbar, postInit, the main menu, and finally the source and print transfer
     * actions. Fields created by initComponents are used only after it runs.
     */
    public RfidView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        // Starts disconnected and not reading, matching the button texts refreshUi will set.
        rfidConnectStatus = 1;
        rfidReaderStatus = 1;
        //start backgroud task
        Thread stockInfoThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Loads stock names and models for the current org, or without an org, into
                    // the caches on a background thread, so read events usually need no lookup.
                    // Any failure is only logged.
                    List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT NAME,MODEL,REF1,REF2,REF3,REF4 FROM STKMAS WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?", new Object[]{
                                applicationHome.getOrgId()
                            });

                    for (Object entity : entities) {
                        stkIdToNameMapping.put(((Stkmas) entity).getStkId(), ((Stkmas) entity).getName());
                        stkIdToModelMapping.put(((Stkmas) entity).getStkId(), ((Stkmas) entity).getModel());
                    }
                } catch (Throwable th) {
                    LOG.error("error exec thread", th);
                }
            }
        });
        // Runs alongside the rest of construction and any early read events, writing to the same
        // caches.
        stockInfoThread.start();

        //listener
        popupMenuListener = new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                // Cancelling the popup clears the group selection, so no toggle stays pressed.
                buttonGroup.clearSelection();
            }
        };
        toggleButtonMouseListener = new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                // With no toggle selected, hovering does nothing. When one is selected and the
                // mouse enters another, that toggle is selected and its action opens its own
                // popup, called with a null event.
                if (buttonGroup.getSelection() == null) {
                    return;
                }
                if (buttonGroup.getSelection() != ((JToggleButton) e.getComponent()).getModel()) {
                    ((JToggleButton) e.getComponent()).setSelected(true);
                    ((JToggleButton) e.getComponent()).getAction().actionPerformed(null);
                }
            }
        };
        menuItemMouseListener = new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // Releasing the mouse on a menu item clears the group, so the next hover does not
                // open a menu.
                buttonGroup.clearSelection();
            }
        };
        //rfid reader
        rfidCartReaderTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidCartReaderList.size();
            }

            @Override
            public int getColumnCount() {
                // Ten columns, matching indexes 0 to 9 in buildTable and getReaderTableValueAt.
                return 10;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getReaderTableValueAt(rowIndex, columnIndex);
            }
        };
        rfidCartReaderSelectionModel = new DefaultListSelectionModel();
        // Single selection, so getMinSelectionIndex returns the one selected row.
        rfidCartReaderSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        //rfid print
        rfidPrintTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidPrintList.size();
            }

            @Override
            public int getColumnCount() {
                // Twelve columns, matching indexes 0 to 11 in buildTable and getPrintTableValueAt.
                return 12;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getPrintTableValueAt(rowIndex, columnIndex);
            }

            @Override
            public String getColumnName(int column) {
                // Column 9 is named reqQty; AbstractTableModel names the others A, B, C and so on.
                // The visible headers come from buildTable.
                if (9 == column) {//reqQty
                    return "reqQty";
                }
                return super.getColumnName(column);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isPrintTableCellEditable(rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setPrintTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        rfidPrintSelectionModel = new DefaultListSelectionModel();
        rfidPrintSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        rfidPrintListSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Runs for every selection event, including those sent while the selection is
                // still adjusting, so the tag view may be rebuilt more than once per click.
                refreshRfidCartList();
            }
        };
        rfidPrintSelectionModel.addListSelectionListener(rfidPrintListSelectionListener);
        //rfid transfer plu
        rfidTransferPluTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidPlumasList.size();
            }

            @Override
            public int getColumnCount() {
                // Eight columns, indexes 0 to 7 in getPluTableValueAt.
                return 8;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getPluTableValueAt(rowIndex, columnIndex);
            }

            @Override
            public String getColumnName(int column) {
                // Column 6 is named qty; the others keep AbstractTableModel's letter names.
                if (6 == column) {//qty
                    return "qty";
                }
                return super.getColumnName(column);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isPluTableCellEditable(rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setPluTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        //rfid cart
        rfidCartTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidCartList.size();
            }

            @Override
            public int getColumnCount() {
                // Seven columns, indexes 0 to 6 in getRfidCartTableValueAt.
                return 7;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getRfidCartTableValueAt(rowIndex, columnIndex);
            }
        };
        //rectify
        rectifyRfidDataTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rectifyDataList.size();
            }

            @Override
            public int getColumnCount() {
                // Ten columns, indexes 0 to 9 in getRectifyTableValueAt.
                return 10;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getRectifyTableValueAt(rowIndex, columnIndex);
            }
        };
        rectifyRfidDataSelectionModel = new DefaultListSelectionModel();
        rectifyRfidDataSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        rectifyRfidDataListSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Each selection change rebuilds the detail list and the delete enablement.
                refreshRectifyDtl();
            }
        };
        rectifyRfidDataSelectionModel.addListSelectionListener(rectifyRfidDataListSelectionListener);
        //rectify dtl
        rectifyRfidDataDtlTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rectifyDataDtlList.size();
            }

            @Override
            public int getColumnCount() {
                // Seven columns, indexes 0 to 6 in getRectifyDtlTableValueAt.
                return 7;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getRectifyDtlTableValueAt(rowIndex, columnIndex);
            }
        };
        //po
        rfidTransferPoTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidPomasList.size();
            }

            @Override
            public int getColumnCount() {
                // Five columns, indexes 0 to 4 in getPoTableValueAt.
                return 5;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getPoTableValueAt(rowIndex, columnIndex);
            }
        };
        rfidTransferPoSelectionModel = new DefaultListSelectionModel();
        rfidTransferPoSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        rfidPoListSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Each selection change reloads the PO lines from the server.
                refreshPolineList();
            }
        };
        rfidTransferPoSelectionModel.addListSelectionListener(rfidPoListSelectionListener);
        //poline
        rfidPolineTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidPolineList.size();
            }

            @Override
            public int getColumnCount() {
                // Seven columns, indexes 0 to 6 in getPolineTableValueAt.
                return 7;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getPolineTableValueAt(rowIndex, columnIndex);
            }
        };
        //docmas
        rfidSourcemasTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidSourcemasList.size();
            }

            @Override
            public int getColumnCount() {
                // Five columns; what columns 2 and 3 show depends on transferFromSource.
                return 5;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getDocmasTableValueAt(rowIndex, columnIndex);
            }
        };
        rfidSourcemasSelectionModel = new DefaultListSelectionModel();
        rfidSourcemasSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        rfidSourcemasListSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Each selection change reloads the document lines through CommonUtilily.
                refreshDoclineList();
            }
        };
        rfidSourcemasSelectionModel.addListSelectionListener(rfidSourcemasListSelectionListener);
        //docline
        rfidSourcelineTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidSourcelineList.size();
            }

            @Override
            public int getColumnCount() {
                // Seven columns, indexes 0 to 6 in getDoclineTableValueAt.
                return 7;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getDoclineTableValueAt(rowIndex, columnIndex);
            }
        };
        //summary
        rfidSummaryTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidSummaryList.size();
            }

            @Override
            public int getColumnCount() {
                // Five columns, indexes 0 to 4 in getSummaryTableValueAt.
                return 5;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getSummaryTableValueAt(rowIndex, columnIndex);
            }
        };

        // Icons load from classpath resources. A missing resource gives a null URL, and new
        // ImageIcon then throws NullPointerException, which stops construction.
        clearBuffAction = new AbstractAction(bundle.getString("ACTION_CLEAR"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearBuffData();
            }
        };
        deleteBuffAction = new AbstractAction(bundle.getString("ACTION_DELETE"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/delete16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                deleteBuffData();
            }
        };
        summaryBuffAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/summary16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Index 0: summarise the buffer rows.
                showSummaryCard(0);
            }
        };
        summaryReaderAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/summary16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showSummaryCard(1);
            }
        };
        summaryPrintAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/summary16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showSummaryCard(2);
            }
        };
        summaryRectifyAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/summary16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showSummaryCard(3);
            }
        };
        connectAction = new AbstractAction(bundle.getString("ACTION_CONNECT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/connect16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                connectRfidReader();
            }
        };
        readAction = new AbstractAction(bundle.getString("ACTION_READ"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/rfidread16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                readRfidReader();
            }
        };
        clearAction = new AbstractAction(bundle.getString("ACTION_CLEAR"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The reader card's clear asks first; uploadData calls clearData(false) instead.
                clearData(true);
            }
        };
        uploadAction = new AbstractAction(bundle.getString("STRING_UPLOAD"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/upload16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                uploadData();
            }
        };
        rfidPrintAction = new AbstractAction(bundle.getString("STRING_PRINT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/print16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                rfidPrint();
            }
        };
        rfidVerifyAction = new AbstractAction(bundle.getString("STRING_RFID_VERIFY"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/verify16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                rfidVerify();
            }
        };
        rfidLogAction = new AbstractAction(bundle.getString("STRING_RFID_LOG"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/log16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                rfidLog();
            }
        };
        // Starts with the verify label, but refreshUi replaces the button text with the rectify
        // texts.
        rectifyAction = new AbstractAction(bundle.getString("STRING_RFID_VERIFY"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/rectify16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                rfidRectify();
            }
        };
        clearPrintDataAction = new AbstractAction(bundle.getString("STRING_CLEAR"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearPrintData();
            }
        };
        clearPrintRef1Action = new AbstractAction(bundle.getString("ACTION_CLEAR_REF1"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearPrintRef1();
            }
        };
        clearPrintRef2Action = new AbstractAction(bundle.getString("ACTION_CLEAR_REF2"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearPrintRef2();
            }
        };
        clearStkIdAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doClearStkId();
            }
        };
        selectStkIdAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectStkId();
            }
        };
        selectUserIdAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectUserId();
            }
        };
        searchPluAction = new AbstractAction(bundle.getString("STRING_SEARCH"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/search.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSearchPlu();
            }
        };
        rfidTransferPluAction = new AbstractAction(bundle.getString("STRING_EXEC_TRANSFER"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/transfer16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                execRfidPluTransfer();
            }
        };
        transferPluExitAction = new AbstractAction(bundle.getString("STRING_EXIT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/exit16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                exitPluTransfer();
            }
        };
        searchPoAction = new AbstractAction(bundle.getString("STRING_SEARCH"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/search.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSearchPo();
            }
        };
        poTransferAction = new AbstractAction(bundle.getString("STRING_EXEC_TRANSFER"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/transfer16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                execRfidPoTransfer();
            }
        };
        poTransferExitAction = new AbstractAction(bundle.getString("STRING_EXIT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/exit16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                exitPoTransfer();
            }
        };
        uploadRectifyAction = new AbstractAction(bundle.getString("ACTION_UPLOAD"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/upload16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                rfidUpload();
            }
        };
        clearRectifyAction = new AbstractAction(bundle.getString("STRING_CLEAR"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearRectify();
            }
        };
        deleteRectifyAction = new AbstractAction(bundle.getString("ACTION_DELETE"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/delete16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                deleteRectify();
            }
        };
        searchSourceAction = new AbstractAction(bundle.getString("STRING_SEARCH"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/search.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSearchSource();
            }
        };
        sourceTransferAction = new AbstractAction(bundle.getString("STRING_EXEC_TRANSFER"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/transfer16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                execRfidSourceTransfer();
            }
        };
        sourceTransferExitAction = new AbstractAction(bundle.getString("STRING_EXIT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/exit16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                exitTransferSource();
            }
        };
        summaryExitAction = new AbstractAction(bundle.getString("STRING_EXIT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/exit16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                exitSummary();
            }
        };
        /*
         * transfer document - left
         */
        transferFromButtonGroup = new ButtonGroup();
        // Same popup and hover scheme as the main menu, using transferFromButtonGroup.
        transferFromPopupMenuListener = new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                transferFromButtonGroup.clearSelection();
            }
        };
        transferFromToggleButtonMouseListener = new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                if (transferFromButtonGroup.getSelection() == null) {
                    return;
                }
                if (transferFromButtonGroup.getSelection() != ((JToggleButton) e.getComponent()).getModel()) {
                    ((JToggleButton) e.getComponent()).setSelected(true);
                    ((JToggleButton) e.getComponent()).getAction().actionPerformed(null);
                }
            }
        };
        transferFromMenuItemMouseListener = new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                transferFromButtonGroup.clearSelection();
            }
        };
        // A popup without a label; addTransferDocumentAction fills its items.
        transferFromPopupMenu = new JPopupMenu(null);
        transferFromPopupMenu.addPopupMenuListener(transferFromPopupMenuListener);
        // The toggle is created now but replaces the plain button only when a second source action
        // is added.
        transferFromMenuToggleButton = createTransferToggleButton(transferFromPopupMenu, bundle.getString("ACTION_TRANSFER_FROM"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/transfer16_3.png")));
        /*
         * transfer document - right
         */
        prnTransferFromButtonGroup = new ButtonGroup();
        prnTransferFromPopupMenuListener = new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                prnTransferFromButtonGroup.clearSelection();
            }
        };
        prnTransferFromToggleButtonMouseListener = new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                if (prnTransferFromButtonGroup.getSelection() == null) {
                    return;
                }
                if (prnTransferFromButtonGroup.getSelection() != ((JToggleButton) e.getComponent()).getModel()) {
                    ((JToggleButton) e.getComponent()).setSelected(true);
                    ((JToggleButton) e.getComponent()).getAction().actionPerformed(null);
                }
            }
        };
        prnTransferFromMenuItemMouseListener = new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                prnTransferFromButtonGroup.clearSelection();
            }
        };
        prnTransferFromPopupMenu = new JPopupMenu(null);
        prnTransferFromPopupMenu.addPopupMenuListener(prnTransferFromPopupMenuListener);
        // Print-side counterpart, placed by addPrnTransferDocumentAction once its second action is
        // added.
        prnTransferFromMenuToggleButton = createPrnTransferToggleButton(prnTransferFromPopupMenu, bundle.getString("ACTION_TRANSFER_FROM2"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/transfer16_3.png")));
        /*
         * menu
         */
        rfidSwitchBuffAction = new AbstractAction(bundle.getString("ACTION_RFID_BUFF"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/buffer16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Switch actions for the main menu; only the buffer and reader actions do more
                // than show their card.
                showBufferCard();
            }
        };
        rfidSwitchReaderAction = new AbstractAction(bundle.getString("ACTION_RFID_READER"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/rfid16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showReaderCard();
            }
        };
        rfidSwitchPrintAction = new AbstractAction(bundle.getString("ACTION_RFID_PRINT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/print16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showPrintCard();
            }
        };
        rfidSwitchRectifyAction = new AbstractAction(bundle.getString("ACTION_RFID_RECTIFY"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/rectify16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showRectifyCard();
            }
        };

        /*
         * GUI
         */
        initComponents();
        /*
         * translate column titles
         */
        Properties translateProperties = new Properties();
        // Header titles for the buffer table, keyed by class, field and title, passed to its
        // model.
        translateProperties.put("RfidCart.tagId.title", bundle.getString("STRING_TAG_ID"));
        translateProperties.put("RfidCart.pluId.title", bundle.getString("STRING_PLU_ID"));
        translateProperties.put("RfidCart.stkId.title", bundle.getString("STRING_STK_ID"));
        translateProperties.put("RfidCart.stkattr1.title", bundle.getString("STRING_STKATTR1"));
        translateProperties.put("RfidCart.stkattr2.title", bundle.getString("STRING_STKATTR2"));
        translateProperties.put("RfidCart.stkName.title", bundle.getString("STRING_STK_NAME"));
        translateProperties.put("RfidCart.countNo.title", bundle.getString("STRING_COUNT_NO"));
        translateProperties.put("RfidCart.errMsg.title", bundle.getString("STRING_ERR_MSG"));
        translateProperties.put("RfidCart.statusFlg.title", bundle.getString("STRING_STATUS_FLG"));
        translateProperties.put("RfidCart.seqNo.title", bundle.getString("STRING_SEQ_NO"));
        translateProperties.put("RfidCart.createDate.title", bundle.getString("STRING_CREATE_DATE"));
        translateProperties.put("RfidCart.siteNum.title", bundle.getString("STRING_SITE_NUM"));
        translateProperties.put("RfidCart.userId.title", bundle.getString("STRING_USER_ID"));
        translateProperties.put("RfidCart.recKey.title", bundle.getString("STRING_REC_KEY"));
        translateProperties.put("RfidCart.recKeyRef.title", bundle.getString("STRING_REC_KEY_REF"));
        translateProperties.put("RfidCart.rfidTaskDesc.title", bundle.getString("STRING_RFID_TASK_DESC"));
        /*
         * mapping POJO table
         */
        try {
            // Per-user table settings from the app properties file; a null user id becomes empty
            // text.
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("RFID",
                    (EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId()));
            // Model bound to rfidCartBuffTable for RfidCart rows; a failure here is logged.
            rfidCartBuffTableModel = new EpbCTblModel(applicationHome.getAppCode(), rfidCartBuffTable, RfidCart.class, translateProperties, uiProperties, true, false);
            // Registers a lookup for the stkName column.
            rfidCartBuffTableModel.registeredPQ("stkName", CTblPQMarks.Stkmas_StkName());
        } catch (Throwable thrl) {
            LOG.error("Failed to init EpbCTblModel", thrl);
        }
        /*
         * init toolbar and add function
         */
        rfidCartBuffCTblToolBar.registerEpbCTblModel(rfidCartBuffTableModel);
        // The buffer toolbar hosts the progress bar shown while showBufferCard loads.
        rfidCartBuffCTblToolBar.addFunctionComponent(buffProgressBar);
        rfidCartBuffCTblToolBar.addLeftToolbarFunction(deleteBuffAction);
        rfidCartBuffCTblToolBar.addLeftToolbarFunction(clearBuffAction);
        // Makes lineSelectedChanged receive buffer table selections.
        rfidCartBuffTableModel.setChangedListener(this);
        // Runs after the buffer model exists, since postInit's showBufferCard loads into it.
        postInit();
        // Function menu on the main toolbar with the four card switches.
        installCommonMenu(bundle.getString("STRING_MENU_FUNCTION"), null, rfidSwitchBuffAction, rfidSwitchReaderAction, rfidSwitchPrintAction, rfidSwitchRectifyAction);

        /*
         * transfer - left - const - grn
         */
        AbstractAction transferFromGrnAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_GRN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Each source action opens the source transfer card for its document code.
                transferFromSource("GRN");
            }
        };
        /*
         * transfer - left - const - rnsn
         */
        AbstractAction transferFromRnsnAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_RNSN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                transferFromSource("RNSN");
            }
        };
        /*
         * transfer - left - const - dnn
         */
        AbstractAction transferFromDnnAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_DNN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                transferFromSource("DNN");
            }
        };
        /*
         * transfer - left - const - invoutn
         */
        AbstractAction transferFromInvoutnAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_INVOUTN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                transferFromSource("INVOUTN");
            }
        };
        /*
         * transfer - left - const - invtrnin
         */
        AbstractAction transferFromInvtrinAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_INVTRIN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                transferFromSource("INVTRNIN");
            }
        };
        /*
         * transfer - left - const - sampleinn
         */
        AbstractAction transferFromSampleinAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_SAMPLEIN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                transferFromSource("SAMPLEIN");
            }
        };
        // Registered in this order; the first becomes the plain button's action, and the second
        // triggers the swap to a menu.
        addTransferDocumentAction(transferFromGrnAction);
        addTransferDocumentAction(transferFromRnsnAction);
        addTransferDocumentAction(transferFromDnnAction);
        addTransferDocumentAction(transferFromInvoutnAction);
        addTransferDocumentAction(transferFromInvtrinAction);
        addTransferDocumentAction(transferFromSampleinAction);
        /*
         * transfer - right - plu
         */
        AbstractAction transferPluAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_PLU"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/sku16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // PLU and PO transfers hide the user id widgets; only the mobile cart search uses
                // them.
                userIdTextField.setVisible(false);
                userIdLabel.setVisible(false);
                userNameTextField.setVisible(false);
                selectUserIdButton.setVisible(false);
                rfidTransferPlu("PLU");
            }
        };
        /*
         * transfer - right - po
         */
        AbstractAction transferPoAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_PO"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/po16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                userIdTextField.setVisible(false);
                userIdLabel.setVisible(false);
                userNameTextField.setVisible(false);
                selectUserIdButton.setVisible(false);
                rfidTransferPo();
            }
        };
        /*
         * transfer - right - mobile cart
         */
        AbstractAction transferMobileCartAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_MOBILE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The mobile cart search shows the user id widgets, since doSearchPlu reads the
                // user id in that mode.
                userIdTextField.setVisible(true);
                userIdLabel.setVisible(true);
                userNameTextField.setVisible(true);
                selectUserIdButton.setVisible(true);
                rfidTransferPlu("MOBILE");
            }
        };
        // Print-side registration in this order; the PO action also hides the user id widgets
        // before opening its card.
        addPrnTransferDocumentAction(transferPluAction);
        addPrnTransferDocumentAction(transferPoAction);
        addPrnTransferDocumentAction(transferMobileCartAction);

    }

    /**
     * Creates and lays out every widget with GroupLayout. rfidCardPanel uses a CardLayout whose
     * card names are buff, transferPlu, print, reader, rectify, transferFrom, transferPo and
     * summary, the strings every show call must use.
     */
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        transferFromButtonGroup = new ButtonGroup();
        rfidToolBar = new JToolBar();
        rfidCardPanel = new JPanel();
        rfidCartBuffPanel = new JPanel();
        rfidCartBufferPanel = new JPanel();
        rfidCartBuffScrollPane = new JScrollPane();
        rfidCartBuffTable = new JTable();
        buffLineCountTextField = new JTextField();
        summaryBuffButton = new JButton();
        rfidCartBuffCTblToolBar = new EpbCTblToolBar();
        rfidTransPluPanel = new JPanel();
        stkIdLabel = new JLabel();
        stkIdComboBox = new JComboBox();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        clearStkIdButton = new JButton();
        selectStkIdButton = new JButton();
        searchPluButton = new JButton();
        transferPluButton = new JButton();
        transferPluExitButton = new JButton();
        rfidTransferPluPanel = new JPanel();
        rfidTransferPluScrollPane = new JScrollPane();
        rfidTransferPluTable = new JTable();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        selectUserIdButton = new JButton();
        rfidPrinterPanel = new JPanel();
        splitInnerPane = new JSplitPane();
        masPanel = new JPanel();
        printToolBar = new JToolBar();
        printButton = new JButton();
        verifyPrintButton = new JButton();
        rfidLogButton = new JButton();
        prnTransferFromButton = new JButton();
        clearPrintDataButton = new JButton();
        clearRef1Button = new JButton();
        clearRef2Button = new JButton();
        printProgressBar = new JProgressBar();
        rfidPrintPanel = new JPanel();
        rfidPrintScrollPane = new JScrollPane();
        rfidPrintTable = new JTable();
        summaryPrintButton = new JButton();
        printLineCountTextField = new JTextField();
        pOriQtyTextField = new JTextField();
        pOriQtyLabel = new JLabel();
        pReqQtyTextField = new JTextField();
        pReqQtyLabel = new JLabel();
        prnQtyLabel = new JLabel();
        prnQtyTextField = new JTextField();
        goodQtyLabel = new JLabel();
        goodQtyTextField = new JTextField();
        lowerPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        rfidCartPanel = new JPanel();
        rfidCartScrollPane = new JScrollPane();
        rfidCartTable = new JTable();
        rfidCartReaderPanel = new JPanel();
        readerToolBar = new JToolBar();
        connectButton = new JButton();
        readButton = new JButton();
        uploadButton = new JButton();
        clearButton = new JButton();
        progressBar = new JProgressBar();
        supplierModeComboBox = new JComboBox();
        txLevelComboBox = new JComboBox();
        txLevelLabel = new JLabel();
        rfidCartReader2Panel = new JPanel();
        rfidCartReaderScrollPane = new JScrollPane();
        rfidCartReaderTable = new JTable();
        readerLineCountTextField = new JTextField();
        summaryReaderButton = new JButton();
        rfidRectifyPanel = new JPanel();
        rectifySplitInnerPane = new JSplitPane();
        rectifyMasPanel = new JPanel();
        rectifyToolBar = new JToolBar();
        rRectifyButton = new JButton();
        rUploadButton = new JButton();
        transferFromButton = new JButton();
        deleteRectifyDataButton = new JButton();
        rClearRectifyDataButton = new JButton();
        rectifyProgressBar = new JProgressBar();
        rRectifyPanel = new JPanel();
        rRectifyScrollPane = new JScrollPane();
        rRectifyDataTable = new JTable();
        rectifyLineCountTextField = new JTextField();
        summaryRectifyButton = new JButton();
        oriQtyLabel = new JLabel();
        oriQtyTextField = new JTextField();
        confirmQtyLabel = new JLabel();
        confirmQtyTextField = new JTextField();
        rectifyLowerPanel = new JPanel();
        rTabbedPane = new JTabbedPane();
        rRectifyDtlPanel = new JPanel();
        rRectifyDtlScrollPane1 = new JScrollPane();
        rRectifyDtlTable = new JTable();
        rfidTransSroucePanel = new JPanel();
        splitInnerGrPane = new JSplitPane();
        sourcemasPanel = new JPanel();
        srcDocIdLabel = new JLabel();
        srcDocIdTextField = new JTextField();
        srcDocDateLabel = new JLabel();
        srcDocDateChooser = new JDateChooser();
        searchSourceButton = new JButton();
        sourceTransferButton = new JButton();
        sourceTransferExitButton = new JButton();
        rfidTransferSourcePanel = new JPanel();
        rfidTransferSourceScrollPane = new JScrollPane();
        rfidTransferSourceTable = new JTable();
        sourceLowerPanel = new JPanel();
        sourceTabbedPane = new JTabbedPane();
        sourcelinePanel = new JPanel();
        sourcelineScrollPane = new JScrollPane();
        sourcelineTable = new JTable();
        rfidTransPoPanel = new JPanel();
        splitInnerPoPane = new JSplitPane();
        pomasPanel = new JPanel();
        poDocIdLabel = new JLabel();
        poDocIdTextField = new JTextField();
        searchPoButton = new JButton();
        poTransferButton = new JButton();
        poTransferExitButton = new JButton();
        rfidTransferPoPanel = new JPanel();
        rfidTransferPoScrollPane = new JScrollPane();
        rfidTransferPoTable = new JTable();
        poDocDateLabel = new JLabel();
        poDocDateChooser = new JDateChooser();
        polowerPanel = new JPanel();
        poTabbedPane = new JTabbedPane();
        polinePanel = new JPanel();
        polineScrollPane = new JScrollPane();
        polineTable = new JTable();
        rfidSummaryPanel = new JPanel();
        summaryExitButton = new JButton();
        summaryBufferPanel = new JPanel();
        summaryScrollPane = new JScrollPane();
        summaryTable = new JTable();
        summaryLineCountTextField = new JTextField();
        summaryQtyLabel = new JLabel();
        summaryQtyTextField = new JTextField();

        rfidToolBar.setBorder(BorderFactory.createEtchedBorder());
        rfidToolBar.setRollover(true);
        rfidToolBar.setOpaque(false);

        rfidCardPanel.setOpaque(false);
        // CardLayout lets the card methods switch screens by name.
        rfidCardPanel.setLayout(new CardLayout());

        rfidCartBuffPanel.setOpaque(false);

        rfidCartBufferPanel.setOpaque(false);

        rfidCartBuffScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidCartBuffScrollPane.setOpaque(false);

        rfidCartBuffTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidCartBuffTable.setOpaque(false);
        rfidCartBuffScrollPane.setViewportView(rfidCartBuffTable);

        GroupLayout rfidCartBufferPanelLayout = new GroupLayout(rfidCartBufferPanel);
        rfidCartBufferPanel.setLayout(rfidCartBufferPanelLayout);
        rfidCartBufferPanelLayout.setHorizontalGroup(
            rfidCartBufferPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartBufferPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rfidCartBuffScrollPane, GroupLayout.DEFAULT_SIZE, 868, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        rfidCartBufferPanelLayout.setVerticalGroup(
            rfidCartBufferPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidCartBuffScrollPane, GroupLayout.DEFAULT_SIZE, 567, Short.MAX_VALUE)
        );

        buffLineCountTextField.setEditable(false);
        buffLineCountTextField.setBackground(new Color(255, 200, 0));
        buffLineCountTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        buffLineCountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        buffLineCountTextField.setEnabled(false);
        buffLineCountTextField.setMinimumSize(new Dimension(6, 23));
        buffLineCountTextField.setName("masNoTextField"); // NOI18N
        buffLineCountTextField.setPreferredSize(new Dimension(6, 23));
        summaryBuffButton.setFont(new Font("宋体", 1, 14));

        GroupLayout rfidCartBuffPanelLayout = new GroupLayout(rfidCartBuffPanel);
        rfidCartBuffPanel.setLayout(rfidCartBuffPanelLayout);
        rfidCartBuffPanelLayout.setHorizontalGroup(
            rfidCartBuffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartBuffPanelLayout.createSequentialGroup()
                .addGroup(rfidCartBuffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rfidCartBuffCTblToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(rfidCartBufferPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(2, 2, 2))
            .addGroup(rfidCartBuffPanelLayout.createSequentialGroup()
                .addComponent(buffLineCountTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(summaryBuffButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        rfidCartBuffPanelLayout.setVerticalGroup(
            rfidCartBuffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartBuffPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(rfidCartBuffCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(rfidCartBufferPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(rfidCartBuffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(summaryBuffButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(buffLineCountTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
        );

        // Buffer card, shown first by postInit.
        rfidCardPanel.add(rfidCartBuffPanel, "buff");

        rfidTransPluPanel.setOpaque(false);

        stkIdLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk ID:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        // Operator values =, like and in, read by doSearchPlu and set by doSelectStkId and
        // doClearStkId.
        stkIdComboBox.setModel(new DefaultComboBoxModel(new String[] { "=", "like", "in" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkIdTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        stkIdTextField.setMinimumSize(new Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        stkNameTextField.setMaximumSize(new Dimension(200, 23));
        stkNameTextField.setMinimumSize(new Dimension(6, 23));
        stkNameTextField.setName("masNoTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(6, 23));

        clearStkIdButton.setFont(new Font("Arial", 1, 12));
        clearStkIdButton.setToolTipText("Query");
        clearStkIdButton.setMaximumSize(new Dimension(23, 23));
        clearStkIdButton.setMinimumSize(new Dimension(23, 23));
        clearStkIdButton.setName("queryButton"); // NOI18N
        clearStkIdButton.setPreferredSize(new Dimension(23, 23));

        selectStkIdButton.setFont(new Font("Arial", 1, 12));
        selectStkIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/find16_2.png")));
        selectStkIdButton.setToolTipText("Query");
        selectStkIdButton.setMaximumSize(new Dimension(23, 23));
        selectStkIdButton.setMinimumSize(new Dimension(23, 23));
        selectStkIdButton.setName("queryButton"); // NOI18N
        selectStkIdButton.setPreferredSize(new Dimension(23, 23));

        searchPluButton.setFont(new Font("宋体", 1, 14));
        searchPluButton.setText("Search");

        transferPluButton.setFont(new Font("宋体", 1, 14));
        transferPluButton.setText("Transfer");

        transferPluExitButton.setFont(new Font("宋体", 1, 14));
        transferPluExitButton.setText("Exit");

        rfidTransferPluPanel.setOpaque(false);

        rfidTransferPluScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidTransferPluScrollPane.setOpaque(false);

        rfidTransferPluTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidTransferPluTable.setOpaque(false);
        rfidTransferPluScrollPane.setViewportView(rfidTransferPluTable);

        GroupLayout rfidTransferPluPanelLayout = new GroupLayout(rfidTransferPluPanel);
        rfidTransferPluPanel.setLayout(rfidTransferPluPanelLayout);
        rfidTransferPluPanelLayout.setHorizontalGroup(
            rfidTransferPluPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransferPluPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rfidTransferPluScrollPane, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        rfidTransferPluPanelLayout.setVerticalGroup(
            rfidTransferPluPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidTransferPluScrollPane, GroupLayout.DEFAULT_SIZE, 556, Short.MAX_VALUE)
        );

        userIdLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User ID:");
        userIdLabel.setMaximumSize(new Dimension(120, 23));
        userIdLabel.setMinimumSize(new Dimension(120, 23));
        userIdLabel.setName("stkIdLabel"); // NOI18N
        userIdLabel.setPreferredSize(new Dimension(120, 23));

        userIdTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        userIdTextField.setMinimumSize(new Dimension(6, 23));
        userIdTextField.setName("userIdTextField"); // NOI18N
        userIdTextField.setPreferredSize(new Dimension(6, 23));

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        userNameTextField.setMaximumSize(new Dimension(200, 23));
        userNameTextField.setMinimumSize(new Dimension(6, 23));
        userNameTextField.setName("userNameTextField"); // NOI18N
        userNameTextField.setPreferredSize(new Dimension(6, 23));

        selectUserIdButton.setFont(new Font("Arial", 1, 12));
        selectUserIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/find16_2.png")));
        selectUserIdButton.setToolTipText("Query");
        selectUserIdButton.setMaximumSize(new Dimension(23, 23));
        selectUserIdButton.setMinimumSize(new Dimension(23, 23));
        selectUserIdButton.setName("queryButton"); // NOI18N
        selectUserIdButton.setPreferredSize(new Dimension(23, 23));

        GroupLayout rfidTransPluPanelLayout = new GroupLayout(rfidTransPluPanel);
        rfidTransPluPanel.setLayout(rfidTransPluPanelLayout);
        rfidTransPluPanelLayout.setHorizontalGroup(
            rfidTransPluPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidTransferPluPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, rfidTransPluPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(transferPluButton)
                .addGap(2, 2, 2)
                .addComponent(transferPluExitButton)
                .addGap(2, 2, 2))
            .addGroup(rfidTransPluPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(clearStkIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(selectStkIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(searchPluButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(selectUserIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
        );
        rfidTransPluPanelLayout.setVerticalGroup(
            rfidTransPluPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransPluPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(rfidTransPluPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearStkIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectStkIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchPluButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectUserIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(rfidTransferPluPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(rfidTransPluPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(transferPluExitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferPluButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5))
        );

        // PLU transfer card.
        rfidCardPanel.add(rfidTransPluPanel, "transferPlu");

        rfidPrinterPanel.setOpaque(false);

        splitInnerPane.setBorder(null);
        // The print card's split pane starts with the print list 480 pixels high and the
        // printed-tag tab below.
        splitInnerPane.setDividerLocation(480);
        splitInnerPane.setDividerSize(4);
        splitInnerPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitInnerPane.setOpaque(false);
        splitInnerPane.setPreferredSize(new Dimension(800, 550));

        masPanel.setBorder(BorderFactory.createEtchedBorder(0));
        masPanel.setOpaque(false);

        printToolBar.setRollover(true);

        printButton.setFont(new Font("宋体", 1, 14));
        printButton.setText("Print");
        printButton.setFocusable(false);
        printButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(printButton);

        verifyPrintButton.setFont(new Font("宋体", 1, 14));
        verifyPrintButton.setText("Verify");
        verifyPrintButton.setFocusable(false);
        verifyPrintButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(verifyPrintButton);

        rfidLogButton.setFont(new Font("宋体", 1, 14));
        rfidLogButton.setText("Log");
        rfidLogButton.setFocusable(false);
        rfidLogButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(rfidLogButton);

        prnTransferFromButton.setFont(new Font("宋体", 1, 14));
        prnTransferFromButton.setText("Transfer From");
        prnTransferFromButton.setFocusable(false);
        prnTransferFromButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(prnTransferFromButton);

        clearPrintDataButton.setFont(new Font("宋体", 1, 14));
        clearPrintDataButton.setText("Clear");
        clearPrintDataButton.setFocusable(false);
        clearPrintDataButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(clearPrintDataButton);

        clearRef1Button.setFont(new Font("宋体", 1, 14));
        clearRef1Button.setText("Clear Ref1");
        clearRef1Button.setFocusable(false);
        clearRef1Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(clearRef1Button);

        clearRef2Button.setFont(new Font("宋体", 1, 14));
        clearRef2Button.setText("Clear Ref2");
        clearRef2Button.setFocusable(false);
        clearRef2Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(clearRef2Button);

        printProgressBar.setMaximumSize(new Dimension(160, 23));
        printProgressBar.setMinimumSize(new Dimension(10, 23));
        printProgressBar.setPreferredSize(new Dimension(100, 23));
        printToolBar.add(printProgressBar);

        rfidPrintPanel.setOpaque(false);

        rfidPrintScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidPrintScrollPane.setOpaque(false);

        rfidPrintTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidPrintTable.setOpaque(false);
        rfidPrintScrollPane.setViewportView(rfidPrintTable);

        GroupLayout rfidPrintPanelLayout = new GroupLayout(rfidPrintPanel);
        rfidPrintPanel.setLayout(rfidPrintPanelLayout);
        rfidPrintPanelLayout.setHorizontalGroup(
            rfidPrintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
            .addGroup(rfidPrintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidPrintPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidPrintScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        rfidPrintPanelLayout.setVerticalGroup(
            rfidPrintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 420, Short.MAX_VALUE)
            .addGroup(rfidPrintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, rfidPrintPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidPrintScrollPane, GroupLayout.DEFAULT_SIZE, 306, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        summaryPrintButton.setFont(new Font("宋体", 1, 14));

        printLineCountTextField.setEditable(false);
        printLineCountTextField.setBackground(new Color(255, 200, 0));
        printLineCountTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        printLineCountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        printLineCountTextField.setEnabled(false);
        printLineCountTextField.setMinimumSize(new Dimension(6, 23));
        printLineCountTextField.setName("masNoTextField"); // NOI18N
        printLineCountTextField.setPreferredSize(new Dimension(6, 23));

        pOriQtyTextField.setEditable(false);
        pOriQtyTextField.setBackground(new Color(255, 200, 0));
        pOriQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        pOriQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        pOriQtyTextField.setEnabled(false);
        pOriQtyTextField.setMinimumSize(new Dimension(6, 23));
        pOriQtyTextField.setName("masNoTextField"); // NOI18N
        pOriQtyTextField.setPreferredSize(new Dimension(6, 23));

        pOriQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        pOriQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pOriQtyLabel.setText("Ori Qty:");
        pOriQtyLabel.setMaximumSize(new Dimension(120, 23));
        pOriQtyLabel.setMinimumSize(new Dimension(120, 23));
        pOriQtyLabel.setName("stkIdLabel"); // NOI18N
        pOriQtyLabel.setPreferredSize(new Dimension(120, 23));

        pReqQtyTextField.setEditable(false);
        pReqQtyTextField.setBackground(new Color(255, 200, 0));
        pReqQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        pReqQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        pReqQtyTextField.setEnabled(false);
        pReqQtyTextField.setMinimumSize(new Dimension(6, 23));
        pReqQtyTextField.setName("masNoTextField"); // NOI18N
        pReqQtyTextField.setPreferredSize(new Dimension(6, 23));

        pReqQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        pReqQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pReqQtyLabel.setText("Req Qty:");
        pReqQtyLabel.setMaximumSize(new Dimension(120, 23));
        pReqQtyLabel.setMinimumSize(new Dimension(120, 23));
        pReqQtyLabel.setName("stkIdLabel"); // NOI18N
        pReqQtyLabel.setPreferredSize(new Dimension(120, 23));

        prnQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        prnQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        prnQtyLabel.setText("Prn Qty:");
        prnQtyLabel.setMaximumSize(new Dimension(120, 23));
        prnQtyLabel.setMinimumSize(new Dimension(120, 23));
        prnQtyLabel.setName("stkIdLabel"); // NOI18N
        prnQtyLabel.setPreferredSize(new Dimension(120, 23));

        prnQtyTextField.setEditable(false);
        prnQtyTextField.setBackground(new Color(255, 200, 0));
        prnQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        prnQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        prnQtyTextField.setEnabled(false);
        prnQtyTextField.setMinimumSize(new Dimension(6, 23));
        prnQtyTextField.setName("masNoTextField"); // NOI18N
        prnQtyTextField.setPreferredSize(new Dimension(6, 23));

        goodQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        goodQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        goodQtyLabel.setText("Good Qty:");
        goodQtyLabel.setMaximumSize(new Dimension(120, 23));
        goodQtyLabel.setMinimumSize(new Dimension(120, 23));
        goodQtyLabel.setName("stkIdLabel"); // NOI18N
        goodQtyLabel.setPreferredSize(new Dimension(120, 23));

        goodQtyTextField.setEditable(false);
        goodQtyTextField.setBackground(new Color(255, 200, 0));
        goodQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        goodQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        goodQtyTextField.setEnabled(false);
        goodQtyTextField.setMinimumSize(new Dimension(6, 23));
        goodQtyTextField.setName("masNoTextField"); // NOI18N
        goodQtyTextField.setPreferredSize(new Dimension(6, 23));

        GroupLayout masPanelLayout = new GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(printToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(rfidPrintPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addComponent(printLineCountTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(summaryPrintButton)
                .addGap(18, 18, 18)
                .addComponent(pOriQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pOriQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pReqQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pReqQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 57, Short.MAX_VALUE)
                .addComponent(prnQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(prnQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(goodQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(goodQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
        );
        masPanelLayout.setVerticalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(printToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(rfidPrintPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(printLineCountTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(summaryPrintButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(prnQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(goodQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(goodQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(prnQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pOriQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pReqQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pReqQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pOriQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))))
        );

        splitInnerPane.setLeftComponent(masPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        lowerPanel.setName("lowerPanel"); // NOI18N
        lowerPanel.setOpaque(false);
        lowerPanel.setPreferredSize(new Dimension(804, 570));

        tabbedPane.setBorder(BorderFactory.createEtchedBorder(0));

        rfidCartPanel.setOpaque(false);
        rfidCartPanel.setPreferredSize(new Dimension(14, 100));

        rfidCartScrollPane.setOpaque(false);

        // Empty placeholder model; buildTable replaces it with rfidCartTableModel.
        rfidCartTable.setModel(new DefaultTableModel(new Object [][]{}, new String []{}));
        rfidCartTable.setOpaque(false);
        rfidCartScrollPane.setViewportView(rfidCartTable);

        GroupLayout rfidCartPanelLayout = new GroupLayout(rfidCartPanel);
        rfidCartPanel.setLayout(rfidCartPanelLayout);
        rfidCartPanelLayout.setHorizontalGroup(
            rfidCartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidCartScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 857, Short.MAX_VALUE)
        );
        rfidCartPanelLayout.setVerticalGroup(
            rfidCartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rfidCartScrollPane, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        tabbedPane.addTab("Rfid Cart", rfidCartPanel);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        tabbedPane.getAccessibleContext().setAccessibleName("Rfid Cart");

        splitInnerPane.setBottomComponent(lowerPanel);

        GroupLayout rfidPrinterPanelLayout = new GroupLayout(rfidPrinterPanel);
        rfidPrinterPanel.setLayout(rfidPrinterPanelLayout);
        rfidPrinterPanelLayout.setHorizontalGroup(
            rfidPrinterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 870, Short.MAX_VALUE)
            .addGroup(rfidPrinterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidPrinterPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitInnerPane, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        rfidPrinterPanelLayout.setVerticalGroup(
            rfidPrinterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 623, Short.MAX_VALUE)
            .addGroup(rfidPrinterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidPrinterPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitInnerPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // Print card.
        rfidCardPanel.add(rfidPrinterPanel, "print");

        rfidCartReaderPanel.setOpaque(false);

        readerToolBar.setRollover(true);

        connectButton.setFont(new Font("宋体", 1, 14));
        connectButton.setText("Connect");
        connectButton.setFocusable(false);
        connectButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        readerToolBar.add(connectButton);

        readButton.setFont(new Font("宋体", 1, 14));
        readButton.setText("Read");
        readButton.setFocusable(false);
        readButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        readerToolBar.add(readButton);

        uploadButton.setFont(new Font("宋体", 1, 14));
        uploadButton.setText("Upload");
        uploadButton.setFocusable(false);
        uploadButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        readerToolBar.add(uploadButton);

        clearButton.setFont(new Font("宋体", 1, 14));
        clearButton.setText("Clear Data");
        clearButton.setFocusable(false);
        clearButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        readerToolBar.add(clearButton);

        progressBar.setMaximumSize(new Dimension(160, 23));
        progressBar.setMinimumSize(new Dimension(10, 23));
        progressBar.setPreferredSize(new Dimension(100, 23));
        readerToolBar.add(progressBar);

        supplierModeComboBox.setName("stkIdComboBox"); // NOI18N

        txLevelComboBox.setName("stkIdComboBox"); // NOI18N

        txLevelLabel.setFont(new Font("宋体", 1, 14));
        txLevelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        txLevelLabel.setText("Tx Level");
        txLevelLabel.setMaximumSize(new Dimension(64, 23));
        txLevelLabel.setMinimumSize(new Dimension(64, 23));
        txLevelLabel.setPreferredSize(new Dimension(64, 23));

        rfidCartReader2Panel.setOpaque(false);

        rfidCartReaderScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidCartReaderScrollPane.setOpaque(false);

        rfidCartReaderTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidCartReaderTable.setOpaque(false);
        rfidCartReaderScrollPane.setViewportView(rfidCartReaderTable);

        GroupLayout rfidCartReader2PanelLayout = new GroupLayout(rfidCartReader2Panel);
        rfidCartReader2Panel.setLayout(rfidCartReader2PanelLayout);
        rfidCartReader2PanelLayout.setHorizontalGroup(
            rfidCartReader2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartReader2PanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rfidCartReaderScrollPane)
                .addGap(0, 0, 0))
        );
        rfidCartReader2PanelLayout.setVerticalGroup(
            rfidCartReader2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidCartReaderScrollPane, GroupLayout.DEFAULT_SIZE, 569, Short.MAX_VALUE)
        );

        readerLineCountTextField.setEditable(false);
        readerLineCountTextField.setBackground(new Color(255, 200, 0));
        readerLineCountTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        readerLineCountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        readerLineCountTextField.setEnabled(false);
        readerLineCountTextField.setMinimumSize(new Dimension(6, 23));
        readerLineCountTextField.setName("masNoTextField"); // NOI18N
        readerLineCountTextField.setPreferredSize(new Dimension(6, 23));

        summaryReaderButton.setFont(new Font("宋体", 1, 14));

        GroupLayout rfidCartReaderPanelLayout = new GroupLayout(rfidCartReaderPanel);
        rfidCartReaderPanel.setLayout(rfidCartReaderPanelLayout);
        rfidCartReaderPanelLayout.setHorizontalGroup(
            rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rfidCartReaderPanelLayout.createSequentialGroup()
                .addGroup(rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(rfidCartReaderPanelLayout.createSequentialGroup()
                        .addComponent(readerLineCountTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(summaryReaderButton)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(rfidCartReader2Panel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, rfidCartReaderPanelLayout.createSequentialGroup()
                        .addComponent(readerToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 377, Short.MAX_VALUE)
                        .addComponent(supplierModeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txLevelLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(txLevelComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2))
        );
        rfidCartReaderPanelLayout.setVerticalGroup(
            rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartReaderPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(rfidCartReaderPanelLayout.createSequentialGroup()
                        .addGroup(rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(txLevelComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txLevelLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(supplierModeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(rfidCartReader2Panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(2, 2, 2))
                    .addGroup(rfidCartReaderPanelLayout.createSequentialGroup()
                        .addComponent(readerToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGroup(rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(readerLineCountTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(summaryReaderButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
        );

        // Reader card.
        rfidCardPanel.add(rfidCartReaderPanel, "reader");

        rfidRectifyPanel.setOpaque(false);

        rectifySplitInnerPane.setBorder(null);
        rectifySplitInnerPane.setDividerLocation(480);
        rectifySplitInnerPane.setDividerSize(4);
        rectifySplitInnerPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        rectifySplitInnerPane.setOpaque(false);
        rectifySplitInnerPane.setPreferredSize(new Dimension(800, 550));

        rectifyMasPanel.setBorder(BorderFactory.createEtchedBorder(0));
        rectifyMasPanel.setOpaque(false);

        rectifyToolBar.setRollover(true);

        rRectifyButton.setFont(new Font("宋体", 1, 14));
        rRectifyButton.setText("Rectify");
        rRectifyButton.setFocusable(false);
        rRectifyButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        rectifyToolBar.add(rRectifyButton);

        rUploadButton.setFont(new Font("宋体", 1, 14));
        rUploadButton.setText("Upload");
        rUploadButton.setFocusable(false);
        rUploadButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        rectifyToolBar.add(rUploadButton);

        // This plain button is replaced in the toolbar by the menu toggle once a second source
        // action is registered.
        transferFromButton.setFont(new Font("宋体", 1, 14));
        transferFromButton.setText("Transfer From");
        transferFromButton.setFocusable(false);
        transferFromButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        rectifyToolBar.add(transferFromButton);

        deleteRectifyDataButton.setFont(new Font("宋体", 1, 14));
        deleteRectifyDataButton.setText("Delete");
        deleteRectifyDataButton.setFocusable(false);
        deleteRectifyDataButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        rectifyToolBar.add(deleteRectifyDataButton);

        rClearRectifyDataButton.setFont(new Font("宋体", 1, 14));
        rClearRectifyDataButton.setText("Clear");
        rClearRectifyDataButton.setFocusable(false);
        rClearRectifyDataButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        rectifyToolBar.add(rClearRectifyDataButton);

        rectifyProgressBar.setMaximumSize(new Dimension(160, 23));
        rectifyProgressBar.setMinimumSize(new Dimension(10, 23));
        rectifyProgressBar.setPreferredSize(new Dimension(100, 23));
        rectifyToolBar.add(rectifyProgressBar);

        rRectifyPanel.setOpaque(false);

        rRectifyScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rRectifyScrollPane.setOpaque(false);

        rRectifyDataTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rRectifyDataTable.setOpaque(false);
        rRectifyScrollPane.setViewportView(rRectifyDataTable);

        GroupLayout rRectifyPanelLayout = new GroupLayout(rRectifyPanel);
        rRectifyPanel.setLayout(rRectifyPanelLayout);
        rRectifyPanelLayout.setHorizontalGroup(
            rRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 866, Short.MAX_VALUE)
            .addGroup(rRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rRectifyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rRectifyScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        rRectifyPanelLayout.setVerticalGroup(
            rRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 420, Short.MAX_VALUE)
            .addGroup(rRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, rRectifyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rRectifyScrollPane, GroupLayout.DEFAULT_SIZE, 306, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        rectifyLineCountTextField.setEditable(false);
        rectifyLineCountTextField.setBackground(new Color(255, 200, 0));
        rectifyLineCountTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        rectifyLineCountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        rectifyLineCountTextField.setEnabled(false);
        rectifyLineCountTextField.setMinimumSize(new Dimension(6, 23));
        rectifyLineCountTextField.setName("masNoTextField"); // NOI18N
        rectifyLineCountTextField.setPreferredSize(new Dimension(6, 23));

        summaryRectifyButton.setFont(new Font("宋体", 1, 14));

        oriQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        oriQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        oriQtyLabel.setText("Ori Qty:");
        oriQtyLabel.setMaximumSize(new Dimension(120, 23));
        oriQtyLabel.setMinimumSize(new Dimension(120, 23));
        oriQtyLabel.setName("stkIdLabel"); // NOI18N
        oriQtyLabel.setPreferredSize(new Dimension(120, 23));

        oriQtyTextField.setEditable(false);
        oriQtyTextField.setBackground(new Color(255, 200, 0));
        oriQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        oriQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        oriQtyTextField.setEnabled(false);
        oriQtyTextField.setMinimumSize(new Dimension(6, 23));
        oriQtyTextField.setName("masNoTextField"); // NOI18N
        oriQtyTextField.setPreferredSize(new Dimension(6, 23));

        confirmQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        confirmQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        confirmQtyLabel.setText("Confirm Qty:");
        confirmQtyLabel.setMaximumSize(new Dimension(120, 23));
        confirmQtyLabel.setMinimumSize(new Dimension(120, 23));
        confirmQtyLabel.setName("stkIdLabel"); // NOI18N
        confirmQtyLabel.setPreferredSize(new Dimension(120, 23));

        confirmQtyTextField.setEditable(false);
        confirmQtyTextField.setBackground(new Color(255, 200, 0));
        confirmQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        confirmQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        confirmQtyTextField.setEnabled(false);
        confirmQtyTextField.setMinimumSize(new Dimension(6, 23));
        confirmQtyTextField.setName("masNoTextField"); // NOI18N
        confirmQtyTextField.setPreferredSize(new Dimension(6, 23));

        GroupLayout rectifyMasPanelLayout = new GroupLayout(rectifyMasPanel);
        rectifyMasPanel.setLayout(rectifyMasPanelLayout);
        rectifyMasPanelLayout.setHorizontalGroup(
            rectifyMasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rectifyToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(rRectifyPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(rectifyMasPanelLayout.createSequentialGroup()
                .addComponent(rectifyLineCountTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(summaryRectifyButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(oriQtyLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(oriQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(confirmQtyLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(confirmQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
        );
        rectifyMasPanelLayout.setVerticalGroup(
            rectifyMasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rectifyMasPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(rectifyToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(rRectifyPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(rectifyMasPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(rectifyLineCountTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(summaryRectifyButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addGroup(rectifyMasPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(confirmQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(oriQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(oriQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(confirmQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))))
        );

        rectifySplitInnerPane.setLeftComponent(rectifyMasPanel);

        rectifyLowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        rectifyLowerPanel.setName("lowerPanel"); // NOI18N
        rectifyLowerPanel.setOpaque(false);
        rectifyLowerPanel.setPreferredSize(new Dimension(804, 570));

        rTabbedPane.setBorder(BorderFactory.createEtchedBorder(0));

        rRectifyDtlPanel.setOpaque(false);
        rRectifyDtlPanel.setPreferredSize(new Dimension(14, 100));

        rRectifyDtlScrollPane1.setOpaque(false);

        rRectifyDtlTable.setModel(new DefaultTableModel(new Object [][]{}, new String []{}));
        rRectifyDtlTable.setOpaque(false);
        rRectifyDtlScrollPane1.setViewportView(rRectifyDtlTable);

        GroupLayout rRectifyDtlPanelLayout = new GroupLayout(rRectifyDtlPanel);
        rRectifyDtlPanel.setLayout(rRectifyDtlPanelLayout);
        rRectifyDtlPanelLayout.setHorizontalGroup(
            rRectifyDtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rRectifyDtlScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 857, Short.MAX_VALUE)
        );
        rRectifyDtlPanelLayout.setVerticalGroup(
            rRectifyDtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rRectifyDtlPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rRectifyDtlScrollPane1, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        rTabbedPane.addTab("Rectify Detail", rRectifyDtlPanel);

        GroupLayout rectifyLowerPanelLayout = new GroupLayout(rectifyLowerPanel);
        rectifyLowerPanel.setLayout(rectifyLowerPanelLayout);
        rectifyLowerPanelLayout.setHorizontalGroup(
            rectifyLowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rTabbedPane, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE)
        );
        rectifyLowerPanelLayout.setVerticalGroup(
            rectifyLowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rectifyLowerPanelLayout.createSequentialGroup()
                .addComponent(rTabbedPane, GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        rectifySplitInnerPane.setBottomComponent(rectifyLowerPanel);

        GroupLayout rfidRectifyPanelLayout = new GroupLayout(rfidRectifyPanel);
        rfidRectifyPanel.setLayout(rfidRectifyPanelLayout);
        rfidRectifyPanelLayout.setHorizontalGroup(
            rfidRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 870, Short.MAX_VALUE)
            .addGroup(rfidRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidRectifyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rectifySplitInnerPane, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        rfidRectifyPanelLayout.setVerticalGroup(
            rfidRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 623, Short.MAX_VALUE)
            .addGroup(rfidRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidRectifyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rectifySplitInnerPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // Rectify card.
        rfidCardPanel.add(rfidRectifyPanel, "rectify");

        rfidTransSroucePanel.setOpaque(false);

        splitInnerGrPane.setBorder(null);
        splitInnerGrPane.setDividerLocation(250);
        splitInnerGrPane.setDividerSize(4);
        splitInnerGrPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitInnerGrPane.setOpaque(false);
        splitInnerGrPane.setPreferredSize(new Dimension(800, 550));

        sourcemasPanel.setBorder(BorderFactory.createEtchedBorder(0));
        sourcemasPanel.setOpaque(false);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Doc ID:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("stkIdLabel"); // NOI18N
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcDocIdTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        srcDocIdTextField.setMinimumSize(new Dimension(6, 23));
        srcDocIdTextField.setName("stkIdTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new Dimension(6, 23));

        srcDocDateLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        srcDocDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocDateLabel.setText("Doc Date:");
        srcDocDateLabel.setMaximumSize(new Dimension(120, 23));
        srcDocDateLabel.setMinimumSize(new Dimension(120, 23));
        srcDocDateLabel.setName("stkIdLabel"); // NOI18N
        srcDocDateLabel.setPreferredSize(new Dimension(120, 23));

        searchSourceButton.setFont(new Font("宋体", 1, 14));
        searchSourceButton.setText("Search");

        sourceTransferButton.setFont(new Font("宋体", 1, 14));
        sourceTransferButton.setText("Transfer");

        sourceTransferExitButton.setFont(new Font("宋体", 1, 14));
        sourceTransferExitButton.setText("Exit");

        rfidTransferSourcePanel.setOpaque(false);

        rfidTransferSourceScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidTransferSourceScrollPane.setOpaque(false);

        rfidTransferSourceTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidTransferSourceTable.setOpaque(false);
        rfidTransferSourceScrollPane.setViewportView(rfidTransferSourceTable);

        GroupLayout rfidTransferSourcePanelLayout = new GroupLayout(rfidTransferSourcePanel);
        rfidTransferSourcePanel.setLayout(rfidTransferSourcePanelLayout);
        rfidTransferSourcePanelLayout.setHorizontalGroup(
            rfidTransferSourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 866, Short.MAX_VALUE)
            .addGroup(rfidTransferSourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidTransferSourcePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidTransferSourceScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        rfidTransferSourcePanelLayout.setVerticalGroup(
            rfidTransferSourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 186, Short.MAX_VALUE)
            .addGroup(rfidTransferSourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidTransferSourcePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidTransferSourceScrollPane, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        GroupLayout sourcemasPanelLayout = new GroupLayout(sourcemasPanel);
        sourcemasPanel.setLayout(sourcemasPanelLayout);
        sourcemasPanelLayout.setHorizontalGroup(
            sourcemasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidTransferSourcePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(sourcemasPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(sourcemasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(sourcemasPanelLayout.createSequentialGroup()
                        .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(searchSourceButton)
                        .addGap(18, 18, 18)
                        .addComponent(srcDocDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcDocDateChooser, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, sourcemasPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(sourceTransferButton)
                        .addGap(2, 2, 2)
                        .addComponent(sourceTransferExitButton)))
                .addGap(2, 2, 2))
        );
        sourcemasPanelLayout.setVerticalGroup(
            sourcemasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sourcemasPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(sourcemasPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchSourceButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocDateLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocDateChooser, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(rfidTransferSourcePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(sourcemasPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sourceTransferButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sourceTransferExitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2))
        );

        splitInnerGrPane.setLeftComponent(sourcemasPanel);

        sourceLowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        sourceLowerPanel.setName("lowerPanel"); // NOI18N
        sourceLowerPanel.setOpaque(false);
        sourceLowerPanel.setPreferredSize(new Dimension(804, 570));

        sourceTabbedPane.setBorder(BorderFactory.createEtchedBorder(0));

        sourcelinePanel.setOpaque(false);
        sourcelinePanel.setPreferredSize(new Dimension(14, 100));

        sourcelineScrollPane.setOpaque(false);

        sourcelineTable.setModel(new DefaultTableModel(new Object [][]{}, new String [] {}));
        sourcelineTable.setOpaque(false);
        sourcelineScrollPane.setViewportView(sourcelineTable);

        GroupLayout sourcelinePanelLayout = new GroupLayout(sourcelinePanel);
        sourcelinePanel.setLayout(sourcelinePanelLayout);
        sourcelinePanelLayout.setHorizontalGroup(
            sourcelinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sourcelineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 857, Short.MAX_VALUE)
        );
        sourcelinePanelLayout.setVerticalGroup(
            sourcelinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sourcelinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(sourcelineScrollPane, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        sourceTabbedPane.addTab("Line", sourcelinePanel);

        GroupLayout sourceLowerPanelLayout = new GroupLayout(sourceLowerPanel);
        sourceLowerPanel.setLayout(sourceLowerPanelLayout);
        sourceLowerPanelLayout.setHorizontalGroup(
            sourceLowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sourceTabbedPane, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE)
        );
        sourceLowerPanelLayout.setVerticalGroup(
            sourceLowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, sourceLowerPanelLayout.createSequentialGroup()
                .addComponent(sourceTabbedPane, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        splitInnerGrPane.setBottomComponent(sourceLowerPanel);

        GroupLayout rfidTransSroucePanelLayout = new GroupLayout(rfidTransSroucePanel);
        rfidTransSroucePanel.setLayout(rfidTransSroucePanelLayout);
        rfidTransSroucePanelLayout.setHorizontalGroup(
            rfidTransSroucePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransSroucePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitInnerGrPane, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        rfidTransSroucePanelLayout.setVerticalGroup(
            rfidTransSroucePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransSroucePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitInnerGrPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Source document transfer card.
        rfidCardPanel.add(rfidTransSroucePanel, "transferFrom");

        rfidTransPoPanel.setOpaque(false);

        splitInnerPoPane.setBorder(null);
        splitInnerPoPane.setDividerLocation(250);
        splitInnerPoPane.setDividerSize(4);
        splitInnerPoPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitInnerPoPane.setOpaque(false);
        splitInnerPoPane.setPreferredSize(new Dimension(800, 550));

        pomasPanel.setBorder(BorderFactory.createEtchedBorder(0));
        pomasPanel.setOpaque(false);

        poDocIdLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        poDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poDocIdLabel.setText("Doc ID:");
        poDocIdLabel.setMaximumSize(new Dimension(120, 23));
        poDocIdLabel.setMinimumSize(new Dimension(120, 23));
        poDocIdLabel.setName("stkIdLabel"); // NOI18N
        poDocIdLabel.setPreferredSize(new Dimension(120, 23));

        poDocIdTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        poDocIdTextField.setMinimumSize(new Dimension(6, 23));
        poDocIdTextField.setName("stkIdTextField"); // NOI18N
        poDocIdTextField.setPreferredSize(new Dimension(6, 23));

        searchPoButton.setFont(new Font("宋体", 1, 14));
        searchPoButton.setText("Search");

        poTransferButton.setFont(new Font("宋体", 1, 14));
        poTransferButton.setText("Transfer");

        poTransferExitButton.setFont(new Font("宋体", 1, 14));
        poTransferExitButton.setText("Exit");

        rfidTransferPoPanel.setOpaque(false);

        rfidTransferPoScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidTransferPoScrollPane.setOpaque(false);

        rfidTransferPoTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidTransferPoTable.setOpaque(false);
        rfidTransferPoScrollPane.setViewportView(rfidTransferPoTable);

        GroupLayout rfidTransferPoPanelLayout = new GroupLayout(rfidTransferPoPanel);
        rfidTransferPoPanel.setLayout(rfidTransferPoPanelLayout);
        rfidTransferPoPanelLayout.setHorizontalGroup(
            rfidTransferPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
            .addGroup(rfidTransferPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidTransferPoPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidTransferPoScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        rfidTransferPoPanelLayout.setVerticalGroup(
            rfidTransferPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 186, Short.MAX_VALUE)
            .addGroup(rfidTransferPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidTransferPoPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidTransferPoScrollPane, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        poDocDateLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        poDocDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poDocDateLabel.setText("Doc Date:");
        poDocDateLabel.setMaximumSize(new Dimension(120, 23));
        poDocDateLabel.setMinimumSize(new Dimension(120, 23));
        poDocDateLabel.setName("stkIdLabel"); // NOI18N
        poDocDateLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout pomasPanelLayout = new GroupLayout(pomasPanel);
        pomasPanel.setLayout(pomasPanelLayout);
        pomasPanelLayout.setHorizontalGroup(
            pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidTransferPoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(pomasPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pomasPanelLayout.createSequentialGroup()
                        .addComponent(poDocIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(poDocIdTextField, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(searchPoButton)
                        .addGap(18, 18, 18)
                        .addComponent(poDocDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(poDocDateChooser, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, pomasPanelLayout.createSequentialGroup()
                        .addGap(0, 690, Short.MAX_VALUE)
                        .addComponent(poTransferButton)
                        .addGap(2, 2, 2)
                        .addComponent(poTransferExitButton)))
                .addGap(2, 2, 2))
        );
        pomasPanelLayout.setVerticalGroup(
            pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pomasPanelLayout.createSequentialGroup()
                .addGroup(pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pomasPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(poDocIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(poDocIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(searchPoButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(poDocDateLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(poDocDateChooser, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(4, 4, 4)
                .addComponent(rfidTransferPoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(poTransferButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poTransferExitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2))
        );

        splitInnerPoPane.setLeftComponent(pomasPanel);

        polowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        polowerPanel.setName("lowerPanel"); // NOI18N
        polowerPanel.setOpaque(false);
        polowerPanel.setPreferredSize(new Dimension(804, 570));

        poTabbedPane.setBorder(BorderFactory.createEtchedBorder(0));

        polinePanel.setOpaque(false);
        polinePanel.setPreferredSize(new Dimension(14, 100));

        polineScrollPane.setOpaque(false);

        polineTable.setModel(new DefaultTableModel(new Object [][]{}, new String [] {}));
        polineTable.setOpaque(false);
        polineScrollPane.setViewportView(polineTable);

        GroupLayout polinePanelLayout = new GroupLayout(polinePanel);
        polinePanel.setLayout(polinePanelLayout);
        polinePanelLayout.setHorizontalGroup(
            polinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(polineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 857, Short.MAX_VALUE)
        );
        polinePanelLayout.setVerticalGroup(
            polinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(polinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(polineScrollPane, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        poTabbedPane.addTab("Line", polinePanel);

        GroupLayout polowerPanelLayout = new GroupLayout(polowerPanel);
        polowerPanel.setLayout(polowerPanelLayout);
        polowerPanelLayout.setHorizontalGroup(
            polowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(poTabbedPane, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE)
        );
        polowerPanelLayout.setVerticalGroup(
            polowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, polowerPanelLayout.createSequentialGroup()
                .addComponent(poTabbedPane, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        poTabbedPane.getAccessibleContext().setAccessibleName("Line");

        splitInnerPoPane.setBottomComponent(polowerPanel);

        GroupLayout rfidTransPoPanelLayout = new GroupLayout(rfidTransPoPanel);
        rfidTransPoPanel.setLayout(rfidTransPoPanelLayout);
        rfidTransPoPanelLayout.setHorizontalGroup(
            rfidTransPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransPoPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitInnerPoPane, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        rfidTransPoPanelLayout.setVerticalGroup(
            rfidTransPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransPoPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitInnerPoPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // PO transfer card.
        rfidCardPanel.add(rfidTransPoPanel, "transferPo");

        rfidSummaryPanel.setOpaque(false);

        summaryExitButton.setFont(new Font("宋体", 1, 14));
        summaryExitButton.setText("Exit");

        summaryBufferPanel.setOpaque(false);

        summaryScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        summaryScrollPane.setOpaque(false);

        summaryTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        summaryTable.setOpaque(false);
        summaryScrollPane.setViewportView(summaryTable);

        GroupLayout summaryBufferPanelLayout = new GroupLayout(summaryBufferPanel);
        summaryBufferPanel.setLayout(summaryBufferPanelLayout);
        summaryBufferPanelLayout.setHorizontalGroup(
            summaryBufferPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(summaryBufferPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(summaryScrollPane, GroupLayout.DEFAULT_SIZE, 868, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        summaryBufferPanelLayout.setVerticalGroup(
            summaryBufferPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(summaryScrollPane, GroupLayout.DEFAULT_SIZE, 567, Short.MAX_VALUE)
        );

        summaryLineCountTextField.setEditable(false);
        summaryLineCountTextField.setBackground(new Color(255, 200, 0));
        summaryLineCountTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        summaryLineCountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        summaryLineCountTextField.setEnabled(false);
        summaryLineCountTextField.setMinimumSize(new Dimension(6, 23));
        summaryLineCountTextField.setName("masNoTextField"); // NOI18N
        summaryLineCountTextField.setPreferredSize(new Dimension(6, 23));

        summaryQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        summaryQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        summaryQtyLabel.setText("Qty:");
        summaryQtyLabel.setMaximumSize(new Dimension(120, 23));
        summaryQtyLabel.setMinimumSize(new Dimension(120, 23));
        summaryQtyLabel.setName("stkIdLabel"); // NOI18N
        summaryQtyLabel.setPreferredSize(new Dimension(120, 23));

        summaryQtyTextField.setEditable(false);
        summaryQtyTextField.setBackground(new Color(255, 200, 0));
        summaryQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        summaryQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        summaryQtyTextField.setEnabled(false);
        summaryQtyTextField.setMinimumSize(new Dimension(6, 23));
        summaryQtyTextField.setName("masNoTextField"); // NOI18N
        summaryQtyTextField.setPreferredSize(new Dimension(6, 23));

        GroupLayout rfidSummaryPanelLayout = new GroupLayout(rfidSummaryPanel);
        rfidSummaryPanel.setLayout(rfidSummaryPanelLayout);
        rfidSummaryPanelLayout.setHorizontalGroup(
            rfidSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rfidSummaryPanelLayout.createSequentialGroup()
                .addGroup(rfidSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(rfidSummaryPanelLayout.createSequentialGroup()
                        .addComponent(summaryLineCountTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(summaryQtyLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(summaryQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, rfidSummaryPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(summaryExitButton)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(summaryBufferPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(2, 2, 2))
        );
        rfidSummaryPanelLayout.setVerticalGroup(
            rfidSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidSummaryPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(summaryExitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(summaryBufferPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(rfidSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(rfidSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(summaryQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(summaryQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addComponent(summaryLineCountTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
        );

        // Summary card, shown by showSummaryCard and left through exitSummary.
        rfidCardPanel.add(rfidSummaryPanel, "summary");

        // Root layout: the main toolbar, 27 pixels high, above the card panel, both stretched to
        // the full width.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rfidCardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(rfidToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(rfidToolBar, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(rfidCardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
