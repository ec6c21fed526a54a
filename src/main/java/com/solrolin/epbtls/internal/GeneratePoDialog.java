/*
 * Builds a modal table of the given line beans, one ticked row per item, with the shown columns
 * read by bean property. Generate asks for confirmation, collects the recKey of every ticked row
 * and maps the caller's app code to a source type. It then calls the document generation service
 * and, only if that returns OK, the channel-2 transfer. Only when both succeed is generated set
 * and the dialog disposed. Cancel and the window close button both clear the flag and dispose.
 */
package com.solrolin.epbtls.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Lists the lines of a quotation (QUOTN) or sales order (SON) for back-to-back purchasing and
 * asks the document generation service to create purchase orders for the ticked lines. The dialog
 * is modal; isGenerated tells the caller whether the service created them.
 */
public class GeneratePoDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Default texts for the message lookups: each is fetched by the string of its own field name
     * (for example "MSG_ID_1") under app code EPBTLS and this class's simple name, and the
     * constant is the fallback, so a field name and the ID passed with it must stay in step.
     */
    public static final String MSG_ID_1 = "Are you sure to generate PO documents?";
    public static final String MSG_ID_2 = "Error talking to web service";
    public static final String MSG_ID_3 = "Error talking to web service in channel-2";
    public static final String MSG_ID_4 = "Success";
    public static final String MSG_ID_5 = "Please select at least one item";
    public static final String MSG_ID_6 = "Generate PO";
    public static final String MSG_ID_7 = "Generate";
    public static final String MSG_ID_8 = "Cancel";
    public static final String MSG_ID_9 = "Select All";
    /**
     * Compared against the caller's home app code, kept in srcAppCode, to pick the source type
     * sent to the service.
     */
    private static final String QUOTN = "QUOTN";
    private static final String SON = "SON";
    /**
     * Parallel arrays: index i of one goes with index i of the other, and table column i + 1 shows
     * property i because column 0 is the tick box, so a new column needs an entry in both.
     */
    private static final String[] COLUMN_PROPERTIES = {"lineNo", "stkId", "name", "uomId", "uomQty"};
    private static final String[] COLUMN_TITLES = {"Line No", "Stock ID", "Name", "UOM", "Qty"};

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Object headerEntityInstance;
    /**
     * Row order of the table model follows the iteration order of this list, so model row i is
     * item i; doGenerate relies on that to find each ticked row's recKey.
     */
    private final List<Object> lineItems = new ArrayList<Object>();
    private final String srcAppCode;
    private final DefaultTableModel lineTableModel;
    private final JTable lineTable;
    private final JCheckBox selectAllCheckBox;
    /**
     * Set true only after the service and the channel-2 transfer both succeed; cancel and window
     * close reset it to false.
     */
    private boolean generated = false;

    /**
     * EPBTLS is the app code for every message lookup here and the home app code of the copied
     * home variable.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    public GeneratePoDialog(ApplicationHomeVariable applicationHomeVariable, Object headerEntityInstance, Set lineItems) {
        // Modal, owned by the shell frame, so setVisible(true) blocks the caller until dispose.
        super(EpbSharedObjects.getShellFrame(), true);
        // Works on a copy whose app code is EPBTLS; srcAppCode keeps the caller's app code.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
        this.srcAppCode = applicationHomeVariable.getHomeAppCode();
        this.headerEntityInstance = headerEntityInstance;
        // A null set leaves the table empty, and Generate then reports MSG_ID_5 instead of calling
        // the service.
        if (lineItems != null) {
            this.lineItems.addAll(lineItems);
        }

        // Column 0 has an empty header and holds the tick box; the titles follow from column 1.
        final String[] columnNames = new String[COLUMN_TITLES.length + 1];
        columnNames[0] = "";
        System.arraycopy(COLUMN_TITLES, 0, columnNames, 1, COLUMN_TITLES.length);
        // Reporting Boolean for column 0 makes JTable draw and edit it as a check box, and
        // allowing edits only there keeps the data columns read-only.
        this.lineTableModel = new DefaultTableModel(columnNames, 0) {

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return columnIndex == 0 ? Boolean.class : Object.class;
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                return column == 0;
            }
        };
        // Every row starts ticked, matching the Select All box set selected below; a property the
        // bean lacks or cannot read shows as an empty (null) cell through readProperty.
        for (Object lineItem : this.lineItems) {
            final Object[] row = new Object[COLUMN_PROPERTIES.length + 1];
            row[0] = Boolean.TRUE;
            for (int i = 0; i < COLUMN_PROPERTIES.length; i++) {
                row[i + 1] = readProperty(lineItem, COLUMN_PROPERTIES[i]);
            }
            lineTableModel.addRow(row);
        }
        this.lineTable = new JTable(lineTableModel);
        this.lineTable.getTableHeader().setReorderingAllowed(false);
        this.lineTable.getColumnModel().getColumn(0).setMaxWidth(30);
        // Copies the box's new state into every row; ticking or unticking single rows does not
        // change the box itself. The field is read when the action fires, after the constructor
        // has assigned it.
        this.selectAllCheckBox = new JCheckBox(new AbstractAction(getMessage("MSG_ID_9", MSG_ID_9)) {

            @Override
            public void actionPerformed(ActionEvent e) {
                for (int i = 0; i < lineTableModel.getRowCount(); i++) {
                    lineTableModel.setValueAt(selectAllCheckBox.isSelected(), i, 0);
                }
            }
        });
        // setSelected does not fire the action, so the rows keep the TRUE values already put in
        // them.
        this.selectAllCheckBox.setSelected(true);
        initComponents();
    }

    /**
     * Read by the caller after setVisible(true) returns, when the dialog has been disposed.
     */
    public boolean isGenerated() {
        return generated;
    }

    private void initComponents() {
        setTitle(getMessage("MSG_ID_6", MSG_ID_6));
        // With closing handled by doCancel instead of by the frame, the close button also resets
        // generated.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                doCancel();
            }
        });
        final JButton generateButton = new JButton(new AbstractAction(getMessage("MSG_ID_7", MSG_ID_7)) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doGenerate();
            }
        });
        final JButton cancelButton = new JButton(new AbstractAction(getMessage("MSG_ID_8", MSG_ID_8)) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        });
        final Font font = new Font("SansSerif", Font.BOLD, 12);
        generateButton.setFont(font);
        cancelButton.setFont(font);
        selectAllCheckBox.setFont(font);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(generateButton);
        buttonPanel.add(cancelButton);
        final JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topPanel.add(selectAllCheckBox);
        final JScrollPane scrollPane = new JScrollPane(lineTable);
        scrollPane.setBorder(BorderFactory.createEtchedBorder());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(topPanel, BorderLayout.NORTH);
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setSize(640, 420);
    }

    /**
     * Each early return leaves the dialog open with generated still false, so the user can change
     * the ticks and try again.
     */
    private void doGenerate() {
        try {
            // Uses the charset of the copied home variable, while the labels built in the
            // constructor use EpbSharedObjects.getCharset().
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // A tick the user just clicked may still be in the editor; stopping the edit commits
            // it to the model before column 0 is read.
            if (lineTable.isEditing()) {
                lineTable.getCellEditor().stopCellEditing();
            }
            // The ticked lines are passed to the service by record key, joined with commas.
            final StringBuilder recKeys = new StringBuilder();
            for (int i = 0; i < lineTableModel.getRowCount(); i++) {
                if (Boolean.TRUE.equals(lineTableModel.getValueAt(i, 0))) {
                    // Ticked rows whose item has no readable recKey are skipped without notice;
                    // for example rows 0 and 2 ticked with keys 101 and 103 give "101,103".
                    final Object recKey = readProperty(lineItems.get(i), "recKey");
                    if (recKey != null) {
                        recKeys.append(recKeys.length() == 0 ? "" : ",").append(recKey);
                    }
                }
            }
            if (recKeys.length() == 0) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            final String srcType;
            // QUOTN maps to QUOT and SON to SO; any other caller app code gets a plain message and
            // nothing is sent.
            if (QUOTN.equals(srcAppCode)) {
                srcType = "QUOT";
            } else if (SON.equals(srcAppCode)) {
                srcType = "SO";
            } else {
                EpbSimpleMessenger.showSimpleMessage("Function not implemented for this application: " + srcAppCode);
                return;
            }
            final String charset = applicationHomeVariable.getHomeCharset();
            final String siteNum = EpbSharedObjects.getSiteNum();
            // The header's record key and time stamp are parsed from the header bean and sent
            // along with the line keys.
            final String recKey = EpbBeansUtility.parseRecKey(headerEntityInstance);
            final String timeStamp = EpbBeansUtility.parseTimeStamp(headerEntityInstance);
            final String userId = applicationHomeVariable.getHomeUserId();
            // The ticked line keys go in the last argument after the prefix "REC_KEY^=^", for
            // example "REC_KEY^=^101,103".
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocGenDoc(charset, siteNum, recKey, timeStamp, userId, "%", srcType, "PO", "REC_KEY^=^" + recKeys);
            // A null result shows MSG_ID_2, and a result whose message ID is not "OK" shows the
            // service's own formatted details.
            if (returnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(charset, getAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // Runs only after the service answered OK; if it fails, MSG_ID_3 is shown and
            // generated stays false although the service already reported success.
            if (!EpbApplicationUtility.runTransferServiceChannel2(userId)) {
                epMsg = EpbCommonQueryUtility.getMessage(charset, getAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            epMsg = EpbCommonQueryUtility.getMessage(charset, getAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            // Set before dispose so that the caller, resumed when the dialog closes, already sees
            // true.
            generated = true;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doCancel() {
        generated = false;
        dispose();
    }

    /**
     * Used for the title and labels while the dialog is being built; a null result, a null text or
     * any thrown error falls back to the default text, so construction never fails on a lookup.
     */
    private String getMessage(String msgId, String defaultMessage) {
        try {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), msgId, defaultMessage, null);
            return epMsg == null || epMsg.getMsg() == null ? defaultMessage : epMsg.getMsg();
        } catch (Throwable throwable) {
            return defaultMessage;
        }
    }

    /**
     * Gives null for a null bean, a property that is not readable, or any error while reading it,
     * so one odd bean cannot stop the table from being built.
     */
    private static Object readProperty(Object bean, String propertyName) {
        try {
            return bean != null && PropertyUtils.isReadable(bean, propertyName) ? PropertyUtils.getProperty(bean, propertyName) : null;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
