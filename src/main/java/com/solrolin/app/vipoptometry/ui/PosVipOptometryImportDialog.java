/*
 * Collects spreadsheet rows in a bound table, checks each cell, and on OK turns every row into a
 * PosVipOptometry entity. initComponents binds the table to posVipOptometryAdapterBeanList through
 * a BindingGroup. postInit then hands the table, list and group to a SimpleExcelClipboardAdapter,
 * which runs Format and Paste and asks the inner PosVipOptometryValidator about each cell. The
 * constructor must run initComponents before postInit, and it must build the validator after
 * applicationHomeVariable is set. OK, Cancel and closing all end in dispose, and only OK clears
 * the cancelled flag.
 */
package com.solrolin.app.vipoptometry.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipOptometry;
import com.solrolin.app.vipoptometry.internal.PosVipOptometryAdapterBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.SimpleExcelClipboardAdapter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

/**
 * Import of optometry records pasted from a spreadsheet. "Format" copies the column headers, "Paste"
 * fills the table from the clipboard; every text cell is trimmed, the VIP id must be given and
 * known, and the organisation, when given, must be the home one. OK turns the rows into
 * PosVipOptometry records for the caller; the caller reads them only when isCancelled() is false.
 */
public class PosVipOptometryImportDialog extends JDialog implements Translatable {

    /**
     * Each MSG_ID text is passed to EpbCommonQueryUtility.getMessage with the key of the same
     * name, and the user sees the text of the returned EpMsg. Messages 3 to 5 are followed
     * directly by the offending value, with no separator added.
     */
    public final static String MSG_ID_1 = "Content is not valid";
    public final static String MSG_ID_2 = "Are you sure to purge the content in this table";
    public final static String MSG_ID_3 = "vipId is null.";
    public final static String MSG_ID_4 = "No such vipId:";
    public final static String MSG_ID_5 = "No vaild orgId:";

    /**
     * Supplies the charset, app code, home organisation and home user id that the messages, the UI
     * properties and the orgId rule depend on. The validator reads it while it is being built.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Built in the constructor after applicationHomeVariable is assigned, because the validator's
     * field initializers call getHomeCharset on it; built any earlier, they would hit a null
     * reference.
     */
    private final PosVipOptometryValidator posVipOptometryValidator;
    /** Filled only by OK. */
    private final List<PosVipOptometry> satisfiedPosVipOptometryList = new ArrayList<PosVipOptometry>();
    /** Starts true, so closing the window or pressing Cancel both leave the dialog cancelled. */
    private boolean cancelled = true;
    /**
     * Created in postInit, so Format, Paste and OK depend on postInit having reached that step.
     */
    private SimpleExcelClipboardAdapter simpleExcelClipboardAdapter;
    /**
     * One observable list shared by the table binding, the clipboard adapter, Clear and OK; each
     * table row is one element.
     */
    private List<PosVipOptometryAdapterBean> posVipOptometryAdapterBeanList;
    /**
     * Holds the table binding and is handed to the clipboard adapter in postInit.
     */
    private BindingGroup bindingGroup;

    /**
     * The table is bound to posVipOptometryAdapterBeanList; postInit gives it the customized
     * column control and passes it to the clipboard adapter.
     */
    public JXTable posVipOptometryAdapterBeanTable;
    public JButton cancelButton;
    public JButton clearButton;
    public JLabel dualLabel2;
    public JButton formatButton;
    public JPanel mainPanel;
    public JButton okButton;
    public JButton pasteButton;
    public JScrollPane scrollPane;

    /**
     * Modal on the shell frame.
     */
    public PosVipOptometryImportDialog(ApplicationHomeVariable applicationHomeVariable) {
        // Because the dialog is modal, showing it blocks the caller until a dispose call; after
        // that, isCancelled and getSatisfiedPosVipOptometryList hold the outcome.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        this.posVipOptometryValidator = new PosVipOptometryValidator();
        // initComponents creates the table, list and binding group that postInit passes to the
        // clipboard adapter, so these two calls cannot be swapped.
        initComponents();
        postInit();
    }

    /**
     * Returns false only after OK has converted every row.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the field itself rather than a copy, so the caller sees exactly the entities OK
     * added.
     */
    public List<PosVipOptometry> getSatisfiedPosVipOptometryList() {
        return satisfiedPosVipOptometryList;
    }

    @Override
    public String getAppCode() {
        // The simple name of VIPOPTOMETRY is the application code reported through Translatable.
        return VIPOPTOMETRY.class.getSimpleName();
    }

    /**
     * Sets the title and column control, applies the UI properties for the home user id, then
     * creates the clipboard adapter and registers the validator.
     */
    private void postInit() {
        // A throwable at any step is logged and shown, and the remaining steps are skipped; if it
        // comes before the adapter line, the adapter stays null.
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(posVipOptometryAdapterBeanTable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // The adapter takes PosVipOptometryAdapterBean as the row class and PosVipOptometry as
            // the entity class, and the validator uses the entity class to look up field types.
            simpleExcelClipboardAdapter = new SimpleExcelClipboardAdapter(posVipOptometryAdapterBeanTable, posVipOptometryAdapterBeanList, bindingGroup, PosVipOptometryAdapterBean.class, PosVipOptometry.class);
            // Registered here so each cell the adapter checks goes through getRejectReason.
            simpleExcelClipboardAdapter.addValidator(posVipOptometryValidator);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Validates the table, converts every row, fills in the organisation, and only then clears
     * cancelled and closes the dialog.
     */
    private void doOkButtonActionPerformed() {
        try {
            // The content check runs before anything is converted; if it fails, the message is
            // shown, the dialog stays open and the result list keeps what it held.
            if (!simpleExcelClipboardAdapter.isContentValid()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Cleared first so a second OK, after an exception stopped the first, does not add the
            // same rows twice.
            satisfiedPosVipOptometryList.clear();
            // One entity per row, in list order. An exception in any row ends the loop and is
            // shown; the dialog stays open, cancelled is unchanged, and the list holds the rows
            // converted so far.
            for (PosVipOptometryAdapterBean adapterBean : posVipOptometryAdapterBeanList) {
                PosVipOptometry posVipOptometry = new PosVipOptometry();
                // text cells are converted to the entity's field types by name
                EpbBeansUtility.tryToCopyContentWithAutoTypeConvertion(adapterBean, posVipOptometry);
                // A null or empty orgId, as a blank cell leaves it, is replaced by the home
                // organisation; any other converted value is kept.
                if (posVipOptometry.getOrgId() == null || posVipOptometry.getOrgId().isEmpty()) {
                    posVipOptometry.setOrgId(applicationHomeVariable.getHomeOrgId());
                }
                satisfiedPosVipOptometryList.add(posVipOptometry);
            }
            // Reached only after every row is converted, so the caller never sees cancelled false
            // together with a half-filled list.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doCancelButtonActionPerformed() {
        // Set explicitly, so Cancel always reports cancelled whatever value the flag held.
        cancelled = true;
        dispose();
    }

    /**
     * Asks before emptying a table that has rows.
     */
    private void doClearButtonActionPerformed() {
        // Empties the table after asking the user.
        try {
            // An empty table is left alone without a prompt.
            if (posVipOptometryAdapterBeanList.isEmpty()) {
                return;
            }
            // The prompt text comes from the MSG_ID_2 lookup, with "Purge" as the last argument,
            // and the returned title is used as the prompt's title.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, "Purge");
            // Any answer other than Yes, including closing the prompt, keeps the rows.
            if (JOptionPane.YES_OPTION != EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION)) {
                return;
            }
            // Clearing the observable list empties the table through its binding.
            posVipOptometryAdapterBeanList.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Lets the clipboard adapter put the column layout on the clipboard; errors are logged and
     * shown.
     */
    private void doFormatButtonActionPerformed() {
        try {
            // Fires the adapter's own action handler with the command "COPY", event id 0 and the
            // dialog as source; the adapter decides what gets copied.
            simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(this, 0, "COPY"));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Lets the clipboard adapter fill the table from the clipboard; errors are logged and shown.
     */
    private void doPasteButtonActionPerformed() {
        try {
            // Same route with the command "PASTE"; the adapter reads the clipboard and fills
            // posVipOptometryAdapterBeanList.
            simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(this, 0, "PASTE"));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * An inner non-static class so it can read applicationHomeVariable. Its three messages are
     * looked up once, when the dialog builds it, not once per cell.
     */
    private final class PosVipOptometryValidator implements SimpleExcelClipboardAdapter.Validator {

        /**
         * The message for an empty vipId.
         */
        private final EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVipOptometryImportDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
        /**
         * The message for a vipId that POS_VIP_MAS does not contain.
         */
        private final EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVipOptometryImportDialog.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
        /**
         * The message for an orgId other than the home one.
         */
        private final EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVipOptometryImportDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);

        /**
         * Returns null to accept the cell, or the reason it is refused.
         */
        @Override
        public String getRejectReason(JTable table, List list, BindingGroup bindingGroup, Class entityClass,
                String stringValue, String entityFieldName, int rowModelIndex, int columnModelIndex) {
            // Every check runs inside one try, so an unexpected failure refuses the cell instead
            // of breaking the paste.
            try {
                // The row bean is taken from the list by the given index and then updated in
                // place.
                final PosVipOptometryAdapterBean adapterBean = (PosVipOptometryAdapterBean) list.get(rowModelIndex);
                // Whitespace is stripped before any check: " V001 " is checked as "V001", and a
                // null value stays null.
                final String trimmed = stringValue == null ? null : stringValue.trim();
                // For fields that are String on the entity, the trimmed text replaces the cell's
                // value in the row bean. Setting the same element back into the observable list
                // lets the bound table show the trimmed text. Fields of other types keep their
                // text untrimmed in the bean.
                if (String.class.equals(EpbBeansUtility.getFieldType(PosVipOptometry.class, entityFieldName))) {
                    EpbBeansUtility.inject(adapterBean, entityFieldName, trimmed);
                    list.set(rowModelIndex, adapterBean);
                }
                // vipId must be non-blank and present in POS_VIP_MAS; for an unknown "V9" the
                // reason is the MSG_ID_4 text followed directly by "V9".
                if ("vipId".equals(entityFieldName)) {
                    if (trimmed == null || trimmed.isEmpty()) {
                        return epMsg3.getMsg();
                    }
                    // The lookup uses the trimmed id as an exact bind value and runs once for
                    // every vipId cell checked.
                    final PosVipMas posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(new Object[]{trimmed}));
                    return posVipMas == null ? epMsg4.getMsg() + trimmed : null;
                }
                if ("orgId".equals(entityFieldName)) {
                    // A blank orgId is accepted because OK fills in the home organisation. With
                    // the home organisation "HQ", " HQ " passes after trimming, while "BR1" is
                    // refused with the MSG_ID_5 text followed by "BR1".
                    if (trimmed == null || trimmed.isEmpty() || trimmed.equals(applicationHomeVariable.getHomeOrgId())) {
                        return null;
                    }
                    return epMsg5.getMsg() + trimmed;
                }
                // Every other column is accepted without a check.
                return null;
            } catch (Throwable throwable) {
                // Any exception during a check is logged, and its message is returned as the
                // reason for refusing the cell.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                return throwable.getMessage();
            }
        }
    }

    private void initComponents() {
        // Created first because the table binding joins this group below, and postInit passes the
        // group to the adapter.
        bindingGroup = new BindingGroup();
        // At design time the list is fixed and empty. At runtime it is a mutable list whose
        // changes the table binding observes.
        posVipOptometryAdapterBeanList = ObservableCollections.observableList(Beans.isDesignTime() ? Collections.emptyList() : new ArrayList<PosVipOptometryAdapterBean>());

        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        posVipOptometryAdapterBeanTable = new JXTable();
        formatButton = new JButton();
        pasteButton = new JButton();
        clearButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        // The layout places dualLabel2 under the buttons, but it gets no text here.
        dualLabel2 = new JLabel();

        // Closing the window is handled by formWindowClosing, which disposes without changing the
        // cancelled flag.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Import");
        setModal(true);
        // windowClosing is routed to formWindowClosing; with DO_NOTHING_ON_CLOSE set, that method
        // is what actually closes the window.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The column control lets the user show or hide columns, and horizontal scrolling lets the
        // 87 bound columns keep their widths instead of being squeezed into the viewport.
        posVipOptometryAdapterBeanTable.setColumnControlVisible(true);
        posVipOptometryAdapterBeanTable.setHorizontalScrollEnabled(true);

        // All columns are bound as String so pasted text is stored as typed and converted to
        // entity types only on OK.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, posVipOptometryAdapterBeanList, posVipOptometryAdapterBeanTable);
        // The binding is READ_WRITE, so cell edits are written back into the row beans and list
        // changes refresh the table.
        JTableBinding.ColumnBinding columnBinding;
        // Columns appear in the order they are added. Each EL name must match a property of
        // PosVipOptometryAdapterBean, and the header text is set separately by setColumnName.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${vipId}"));
        columnBinding.setColumnName("Vip Id");
        columnBinding.setColumnClass(String.class);
        // orgId is column 2, and getRejectReason checks its cells against the home organisation.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${orgId}"));
        columnBinding.setColumnName("Org Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${shopId}"));
        columnBinding.setColumnName("Shop Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${treatmentDate}"));
        columnBinding.setColumnName("Treatment Date");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${empId}"));
        columnBinding.setColumnName("Emp Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${empName}"));
        columnBinding.setColumnName("Emp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${refNo}"));
        columnBinding.setColumnName("Ref No");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${type}"));
        columnBinding.setColumnName("Type");
        columnBinding.setColumnClass(String.class);
        // Columns 9 to 22, SRSph to SRHet, bind fourteen fields; the SL block that follows repeats
        // the same fourteen suffixes in the same order.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRSph}"));
        columnBinding.setColumnName("SRSph");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRCyl}"));
        columnBinding.setColumnName("SRCyl");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRAxis}"));
        columnBinding.setColumnName("SRAxis");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRNv}"));
        columnBinding.setColumnName("SRNv");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRCv}"));
        columnBinding.setColumnName("SRCv");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRPrism}"));
        columnBinding.setColumnName("SRPrism");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRBase}"));
        columnBinding.setColumnName("SRBase");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SROl}"));
        columnBinding.setColumnName("SROl");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRAr}"));
        columnBinding.setColumnName("SRAr");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRAdd}"));
        columnBinding.setColumnName("SRAdd");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRFpd}"));
        columnBinding.setColumnName("SRFpd");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRSpd}"));
        columnBinding.setColumnName("SRSpd");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRPh}"));
        columnBinding.setColumnName("SRPh");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRHet}"));
        columnBinding.setColumnName("SRHet");
        columnBinding.setColumnClass(String.class);
        // The SL block covers columns 23 to 36 and matches the SR block suffix for suffix.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLSph}"));
        columnBinding.setColumnName("SLSph");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLCyl}"));
        columnBinding.setColumnName("SLCyl");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLAxis}"));
        columnBinding.setColumnName("SLAxis");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLNv}"));
        columnBinding.setColumnName("SLNv");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLCv}"));
        columnBinding.setColumnName("SLCv");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLPrism}"));
        columnBinding.setColumnName("SLPrism");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLBase}"));
        columnBinding.setColumnName("SLBase");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLOl}"));
        columnBinding.setColumnName("SLOl");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLAr}"));
        columnBinding.setColumnName("SLAr");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLAdd}"));
        columnBinding.setColumnName("SLAdd");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLFpd}"));
        columnBinding.setColumnName("SLFpd");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLSpd}"));
        columnBinding.setColumnName("SLSpd");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLPh}"));
        columnBinding.setColumnName("SLPh");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SLHet}"));
        columnBinding.setColumnName("SLHet");
        columnBinding.setColumnClass(String.class);
        // Columns 37 to 44 are single fields with no right and left pair, ending with SRef1 to
        // SRef4.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SCshift}"));
        columnBinding.setColumnName("SCshift");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SOldcd}"));
        columnBinding.setColumnName("SOldcd");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SVC}"));
        columnBinding.setColumnName("SVC");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SHC}"));
        columnBinding.setColumnName("SHC");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRef1}"));
        columnBinding.setColumnName("SRef1");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRef2}"));
        columnBinding.setColumnName("SRef2");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRef3}"));
        columnBinding.setColumnName("SRef3");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${SRef4}"));
        columnBinding.setColumnName("SRef4");
        columnBinding.setColumnClass(String.class);
        // Columns 45 to 52 are the CR and CL groups, each with only Sph, Cyl, Axis and Cv.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CRSph}"));
        columnBinding.setColumnName("CRSph");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CRCyl}"));
        columnBinding.setColumnName("CRCyl");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CRAxis}"));
        columnBinding.setColumnName("CRAxis");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CRCv}"));
        columnBinding.setColumnName("CRCv");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CLSph}"));
        columnBinding.setColumnName("CLSph");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CLCyl}"));
        columnBinding.setColumnName("CLCyl");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CLAxis}"));
        columnBinding.setColumnName("CLAxis");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CLCv}"));
        columnBinding.setColumnName("CLCv");
        columnBinding.setColumnClass(String.class);
        // The CBf columns, 53 to 66, are seven right-hand fields followed by the same seven for
        // the left; each header has a space after "CBf".
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfREyelid}"));
        columnBinding.setColumnName("CBf REyelid");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfRConjunctiva}"));
        columnBinding.setColumnName("CBf RConjunctiva");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfRCornea}"));
        columnBinding.setColumnName("CBf RCornea");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfRLacrimal}"));
        columnBinding.setColumnName("CBf RLacrimal");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfRH}"));
        columnBinding.setColumnName("CBf RH");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfRV}"));
        columnBinding.setColumnName("CBf RV");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfRDia}"));
        columnBinding.setColumnName("CBf RDia");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfLEyelid}"));
        columnBinding.setColumnName("CBf LEyelid");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfLConjunctiva}"));
        columnBinding.setColumnName("CBf LConjunctiva");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfLCornea}"));
        columnBinding.setColumnName("CBf LCornea");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfLLacrimal}"));
        columnBinding.setColumnName("CBf LLacrimal");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfLH}"));
        columnBinding.setColumnName("CBf LH");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfLV}"));
        columnBinding.setColumnName("CBf LV");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CBfLDia}"));
        columnBinding.setColumnName("CBf LDia");
        columnBinding.setColumnClass(String.class);
        // CRef1 and CRef2 (columns 67 and 68) sit between the CBf and CAf blocks, while CRef3 and
        // CRef4 (85 and 86) follow the CAf block.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CRef1}"));
        columnBinding.setColumnName("CRef1");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CRef2}"));
        columnBinding.setColumnName("CRef2");
        columnBinding.setColumnClass(String.class);
        // The CAf columns, 69 to 84, are eight right-hand fields followed by the same eight for
        // the left; each header has a space after "CAf".
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfRWlsf}"));
        columnBinding.setColumnName("CAf RWlsf");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfRWlss}"));
        columnBinding.setColumnName("CAf RWlss");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfRComfort}"));
        columnBinding.setColumnName("CAf RComfort");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfRCenter}"));
        columnBinding.setColumnName("CAf RCenter");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfRCoverdegree}"));
        columnBinding.setColumnName("CAf RCoverdegree");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfRDiopter}"));
        columnBinding.setColumnName("CAf RDiopter");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfRCompactness}"));
        columnBinding.setColumnName("CAf RCompactness");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfRPushcondition}"));
        columnBinding.setColumnName("CAf RPushcondition");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfLWlsf}"));
        columnBinding.setColumnName("CAf LWlsf");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfLWlss}"));
        columnBinding.setColumnName("CAf LWlss");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfLComfort}"));
        columnBinding.setColumnName("CAf LComfort");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfLCenter}"));
        columnBinding.setColumnName("CAf LCenter");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfLCoverdegree}"));
        columnBinding.setColumnName("CAf LCoverdegree");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfLDiopter}"));
        columnBinding.setColumnName("CAf LDiopter");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfLCompactness}"));
        columnBinding.setColumnName("CAf LCompactness");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CAfLPushcondition}"));
        columnBinding.setColumnName("CAf LPushcondition");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CRef3}"));
        columnBinding.setColumnName("CRef3");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${CRef4}"));
        columnBinding.setColumnName("CRef4");
        columnBinding.setColumnClass(String.class);
        // remark is column 87, the last one.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${remark}"));
        columnBinding.setColumnName("Remark");
        columnBinding.setColumnClass(String.class);
        // The table binding joins the group that postInit passes to the clipboard adapter.
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // The table sits in the scroll pane so the wide column set can be scrolled in both
        // directions.
        scrollPane.setViewportView(posVipOptometryAdapterBeanTable);

        // Font style 1 is Font.BOLD. The minimum, maximum and preferred sizes are all 80 by 23, so
        // the layout keeps the button at that size.
        formatButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        formatButton.setText("Format");
        formatButton.setMaximumSize(new Dimension(80, 23));
        formatButton.setMinimumSize(new Dimension(80, 23));
        formatButton.setPreferredSize(new Dimension(80, 23));
        // Each button calls a thin xxxActionPerformed method, which forwards to the matching
        // do-method that holds the logic and its error handling.
        formatButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        // Paste uses the same font and fixed 80 by 23 size as Format.
        pasteButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pasteButton.setText("Paste");
        pasteButton.setMaximumSize(new Dimension(80, 23));
        pasteButton.setMinimumSize(new Dimension(80, 23));
        pasteButton.setPreferredSize(new Dimension(80, 23));
        pasteButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        // Clear, styled like Format, reaches doClearButtonActionPerformed, which asks for
        // confirmation before emptying the list.
        clearButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new Dimension(80, 23));
        clearButton.setMinimumSize(new Dimension(80, 23));
        clearButton.setPreferredSize(new Dimension(80, 23));
        clearButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        // OK and Cancel set only a preferred size; the layout still holds them at 80 by 23 because
        // it uses PREFERRED_SIZE.
        okButton.setPreferredSize(new Dimension(80, 23));
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        // Cancel reaches doCancelButtonActionPerformed, which sets cancelled to true before
        // disposing.
        cancelButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setPreferredSize(new Dimension(80, 23));
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // GroupLayout needs every component in both the horizontal and the vertical group, so a
        // new component must be added to both below.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Format, Paste and Clear sit on the left with 2-pixel gaps, and a gap of at least 174
        // pixels that can grow pushes OK and Cancel to the right. Five 80-pixel buttons, three
        // 2-pixel gaps and that gap add up to 580 pixels plus the container gaps. The label and
        // the scroll pane span the full width, starting at 600.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formatButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pasteButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 174, Short.MAX_VALUE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
        );
        // The scroll pane takes all spare height above a 4-pixel gap, the 23-pixel button row, a
        // 5-pixel gap and the label, so resizing the dialog grows only the table.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(formatButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pasteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        // The content pane holds only mainPanel, stretched in both directions.
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Bindings are activated only after every binding has been added to the group.
        bindingGroup.bind();

        // pack sizes the dialog from the preferred and default sizes set above.
        pack();
    }

    /**
     * Called from the window listener registered in initComponents.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        dispose();
    }

    /**
     * The ActionEvent is dropped here, and the do-method does the work.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    /**
     * OK reaches doOkButtonActionPerformed, which may keep the dialog open when the content is
     * invalid or an error occurs.
     */
    private void okButtonActionPerformed(ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    /**
     * Clear goes through doClearButtonActionPerformed, which does nothing for an empty table.
     */
    private void clearButtonActionPerformed(ActionEvent evt) {
        doClearButtonActionPerformed();
    }

    /**
     * Format goes through doFormatButtonActionPerformed, which sends "COPY" to the clipboard
     * adapter.
     */
    private void formatButtonActionPerformed(ActionEvent evt) {
        doFormatButtonActionPerformed();
    }

    /**
     * Paste goes through doPasteButtonActionPerformed, which sends "PASTE" to the clipboard
     * adapter.
     */
    private void pasteButtonActionPerformed(ActionEvent evt) {
        doPasteButtonActionPerformed();
    }

}
