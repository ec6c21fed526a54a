package com.solrolin.app.rfid;
import com.bririren.epbrfid.rfidevent.RfidNewEventListener;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.RfidCart;
import com.solrolin.app.rfid.beans.Docline;
import com.solrolin.app.rfid.beans.Docmas;
import com.solrolin.app.rfid.beans.ExtendRfidCart;
import com.solrolin.app.rfid.beans.RectifyRfidData;
import com.solrolin.app.rfid.beans.RectifyRfidDataDtl;
import com.solrolin.app.rfid.beans.RfidCartPrnLog;
import com.solrolin.app.rfid.beans.RfidCartReader;
import com.solrolin.app.rfid.beans.RfidPlumas;
import com.solrolin.app.rfid.beans.RfidSummary;
import com.solrolin.app.rfid.utl.CommonUtilily;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Swing view for the RFID screens. Each table reads its rows from a plain list here and maps
 * column indexes to bean getters; detail tables show a filtered subset of a pool list, chosen by
 * the row selected in the master table.
 */
public class RfidView extends View implements RfidNewEventListener, EpbCTblChangedListener {

    private final AbstractAction deleteRectifyAction;
    private final List<RfidCartReader> rfidCartReaderList = new ArrayList<>();
    private final AbstractTableModel rfidPrintTableModel;
    private final ListSelectionModel rfidPrintSelectionModel;

    private final List<ExtendRfidCart> rfidPrintList = new ArrayList<>();
    private final ListSelectionModel rectifyRfidDataSelectionModel;
    private final List<RectifyRfidData> rectifyDataList = new ArrayList<>();
    private final AbstractTableModel rectifyRfidDataDtlTableModel;
    private final List<RectifyRfidDataDtl> rectifyDataDtlList = new ArrayList<>();
    /**
     * Pool of all rectify detail rows; rectifyDataDtlList holds only the rows matching the
     * selected rectify row.
     */
    private final List<RectifyRfidDataDtl> rectifyDataDtlPoolList = new ArrayList<>();
    private final List<RfidPlumas> rfidPlumasList = new ArrayList<>();
    private final AbstractTableModel rfidCartTableModel;
    private final List<RfidCartPrnLog> rfidCartList = new ArrayList<>();
    /**
     * Pool of all cart log rows; rfidCartList holds only the rows matching the selected print
     * line.
     */
    private final List<RfidCartPrnLog> rfidCartPoolList = new ArrayList<>();
    private final List<Pomas> rfidPomasList = new ArrayList<>();
    private final List<Poline> rfidPolineList = new ArrayList<>();
    private final List<Docmas> rfidSourcemasList = new ArrayList<>();
    private final List<Docline> rfidSourcelineList = new ArrayList<>();
    private final List<RfidSummary> rfidSummaryList = new ArrayList<>();
    private final ButtonGroup prnTransferFromButtonGroup;
    private final MouseListener prnTransferFromToggleButtonMouseListener;
    private String transferFromSource = "GRN";
    private String prnTransferFromSource = "PLU";
    private int rfidMode = 0;
    private boolean boolDevelop = true;
    /**
     * Defaults used until rfid.properties is loaded, and written into a new file when none exists.
     */
    private String nordicidReaderCom = "COM11";
    private int nordicidReaderBuadrate = 115200;
    private String motoralaReaderIp = "192.168.2.14";
    private int motoralaReaderPort = 5084;
    private String printPort = "LPT3";
    private String mode = "";

    private final static Log LOG = LogFactory.getLog(RfidView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfid", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final AbstractAction rfidSwitchReaderAction;
    private final AbstractAction rfidSwitchPrintAction;
    private final AbstractAction rfidSwitchBuffAction;
    private final AbstractAction rfidSwitchRectifyAction;
    private final AbstractAction connectAction;
    private final AbstractAction readAction;
    private final AbstractAction uploadAction;
    private final AbstractAction clearAction;
    private final AbstractAction clearBuffAction;
    private final AbstractAction deleteBuffAction;
    private final AbstractAction summaryBuffAction;
    private final AbstractAction summaryReaderAction;
    private final AbstractAction summaryPrintAction;
    private final AbstractAction summaryRectifyAction;
    private final AbstractAction rfidPrintAction;

    /**
     * Builds a toggle button whose action opens the popup directly below it, at y equal to the
     * button height. Adding it to the button group means only one source button is selected at a
     * time.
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

    private void refreshRfidCartList() {
        try {
            // Cleared before filtering so an empty selection leaves the detail table empty instead
            // of showing the previous line's rows.
            rfidCartList.clear();
            if (!rfidPrintSelectionModel.isSelectionEmpty()) {
                // Only the lowest selected row drives the detail list, even when several rows are
                // selected.
                final int selectionIndex = rfidPrintSelectionModel.getMinSelectionIndex();
                ExtendRfidCart mas = rfidPrintList.get(selectionIndex);
                for (RfidCartPrnLog rc : rfidCartPoolList) {
                    // A cart log row belongs to the selected print line only when stock id, both
                    // stock attributes and source line key all match. Null attributes are compared
                    // as empty strings, so null and "" count as the same attribute. The source
                    // line key uses compareTo rather than equals, so keys that compare as equal
                    // match even where equals would say otherwise.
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
            // Fired in finally so the table is told about the cleared or refilled list even if
            // filtering throws part way through.
            rfidCartTableModel.fireTableDataChanged();
        }
    }

    private void refreshRectifyDtl() {
        try {
            rectifyDataDtlList.clear();
            if (!rectifyRfidDataSelectionModel.isSelectionEmpty()) {
                final int selectionIndex = rectifyRfidDataSelectionModel.getMinSelectionIndex();
                RectifyRfidData mas = rectifyDataList.get(selectionIndex);
                for (RectifyRfidDataDtl rc : rectifyDataDtlPoolList) {
                    // Same matching rule as the cart log filter, except that the source line key
                    // may be null: null on both sides counts as a match, null on only one side
                    // does not.
                    if (mas.getStkId().equals(rc.getStkId())
                            && (mas.getStkattr1() == null ? "" : mas.getStkattr1()).equals(rc.getStkattr1() == null ? "" : rc.getStkattr1())
                            && (mas.getStkattr2() == null ? "" : mas.getStkattr2()).equals(rc.getStkattr2() == null ? "" : rc.getStkattr2())
                            && ((mas.getSrcLineRecKey() == null && rc.getSrcLineRecKey() == null)
                            || (mas.getSrcLineRecKey() != null && rc.getSrcLineRecKey() != null && mas.getSrcLineRecKey().compareTo(rc.getSrcLineRecKey()) == 0))
                            ) {
                        rectifyDataDtlList.add(rc);
                    }
                }
                // Delete is enabled only when a selected rectify row has no source line key; rows
                // tied to a source line cannot be deleted here, and with no selection delete stays
                // disabled.
                if (mas.getSrcLineRecKey() != null) {
                    deleteRectifyAction.setEnabled(false);
                } else {
                    deleteRectifyAction.setEnabled(true);
                }
            } else {
                deleteRectifyAction.setEnabled(false);
            }
        } finally {
            // Fired in finally for the same reason as the cart list refresh: the table must follow
            // the list even when filtering fails.
            rectifyRfidDataDtlTableModel.fireTableDataChanged();
        }
    }

    /**
     * -1 is the Swing value for no selection; delete stays disabled then and is enabled for any
     * selected row.
     */
    private void refreshBuff(int selectedIndex) {
        if (selectedIndex == -1) {
            deleteBuffAction.setEnabled(false);
        } else {
            deleteBuffAction.setEnabled(true);
        }
    }

    /**
     * Column order is not sequential in the code: 7 is the tag id and 8 the sequence number. Any
     * column outside 0 to 9 returns the whole row object, and a null row yields null in every
     * column.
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
     * Column 0 is the 1-based row position, computed and not stored, so it renumbers whenever rows
     * move. For example, row index 0 shows 1.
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
     * Only column 9, the requested quantity, is editable, and only on an existing non-null row.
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
     * Out-of-range or null rows are ignored. The edited value is parsed from its string form, so
     * an Integer 5 and the text "5" both give 5; a parse failure is logged.
     */
    private void setPrintTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= rfidPrintList.size() || rfidPrintList.get(rowIndex) == null) {
            return;
        }
        if (9 == columnIndex) {
            final ExtendRfidCart extendRfidCart = rfidPrintList.get(rowIndex);
            Integer reqQty = null;
            try {
                // String concatenation turns a null value into the text "null", which then fails
                // to parse.
                reqQty = Integer.valueOf(aValue + "");
            } catch (Throwable ex) {
                LOG.error("error convert to Integer", ex);
                reqQty = null;
            }
            extendRfidCart.setReqQty(reqQty.intValue());
            rfidPrintTableModel.fireTableCellUpdated(rowIndex, 9);
        }
    }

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
     * When the print source is MOBILE the PLU table is read-only; otherwise only the quantity
     * column 6 can be edited.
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
     * The parsed quantity, or null after a failed parse, is passed to setQty.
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

        // For INVTRNIN sources, columns 2 and 3 show the two store ids instead of account id and
        // name. These checks must stay ahead of the generic column 2 and 3 checks, which would
        // otherwise answer first.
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
     * Reads rfid.properties from the working directory. If the file is absent, the defaults are
     * written out and this method calls itself once more to load them, but only when persisting
     * reports success. Any exception is logged and swallowed. For example, a missing port key
     * makes Integer.valueOf throw, and fields assigned before that point keep their new values
     * while later ones keep their defaults.
     */
    private void loadRfidProperties() {
        try {
            final File userDir = new File(System.getProperty("user.dir"));
            final File rfidPropertiesFile = new File(userDir, "rfid.properties");
            if (rfidPropertiesFile.exists()) {
                final Properties properties = new Properties();
                final FileInputStream fileInputStream = new FileInputStream(rfidPropertiesFile);
                properties.load(fileInputStream);
                // Closed right after loading; the values are already held in properties, so the
                // file is no longer needed.
                close(fileInputStream);

                LOG.debug("loadRfidProperties");
                final String rfidDevelop = properties.getProperty("RFID_DEVELOP");
                final String rfidNordicidReaderCom = properties.getProperty("RFID_NORDICID_READER_COM");
                final String rfidNordicidReaderBuadrate = properties.getProperty("RFID_NORDICID_READER_BUADRATE");
                final String rfidMotoralaReaderIp = properties.getProperty("RFID_MOTOROLA_READER_IP");
                final String rfidMotoralaReaderPort = properties.getProperty("RFID_MOTOROLA_READER_PORT");
                final String rfidPrintPort = properties.getProperty("RFID_PRINT_PORT");
                // This local String shadows the int field rfidMode; the value read here goes into
                // mode, and the int field is not touched by this method.
                final String rfidMode = properties.getProperty("RFID_MODE");
                // Only the exact text "Y" turns develop mode on; any other value, or a missing
                // key, turns it off.
                boolDevelop = "Y".equals(rfidDevelop);
                nordicidReaderCom = rfidNordicidReaderCom;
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
                // The written file sets develop mode to "N", so after the reload boolDevelop is
                // false even though the field starts as true. RFID_MODE is not written, so the
                // reload reads it as null into mode.
                properties.put("RFID_DEVELOP", "N");
                properties.put("RFID_NORDICID_READER_COM", nordicidReaderCom);
                properties.put("RFID_NORDICID_READER_BUADRATE", nordicidReaderBuadrate + "");
                properties.put("RFID_MOTOROLA_READER_IP", motoralaReaderIp);
                properties.put("RFID_MOTOROLA_READER_PORT", motoralaReaderPort + "");
                properties.put("RFID_PRINT_PORT", printPort);
                final boolean done = CommonUtilily.persistProperties(properties, rfidPropertiesFile);
                if (done) {
                    loadRfidProperties();
                }
            }
        } catch (Throwable ex) {
            LOG.error("error loadRfidProperties", ex);
        }
    }

    /**
     * Null is ignored, and close errors are logged and not rethrown, so the caller always
     * continues. Being static synchronized, calls serialise on the class.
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

}
