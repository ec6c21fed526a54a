/*
 * Modal dialog that collects assortment rows pasted from a spreadsheet into a bound table, checks
 * them cell by cell, and hands the accepted rows back as Assortment entities. The constructor
 * builds the components, then postInit wires a SimpleExcelClipboardAdapter to the table, its bean
 * list and its binding group, and registers the inner validator. The Paste and Format buttons send
 * PASTE and COPY commands to that adapter. OK asks the adapter whether the content is valid,
 * copies each bean into a new Assortment and clears the cancelled flag. The validator keeps a set
 * of ids seen so far, which is reset before each paste and on Clear, so that repeated ids are
 * rejected.
 */
package com.solrolin.app.assortment.ui;

import com.solrolin.app.assortment.internal.AssortmentAdapterBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkattr2;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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

public class AssortmentImportDialog extends JDialog implements Translatable {

    /**
     * Supplies the charset, app code, user id and org id used for message lookups, UI properties
     * and the validation queries.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Created once per dialog, so its message fields and its seen-id set live as long as the
     * dialog does.
     */
    private final AssortmentValidator assortmentValidator;

    /**
     * Filled only by a successful OK; callers receive this same list instance from
     * getSatisfiedAssortmentList.
     */
    private final List<Assortment> satisfiedAssortmentList = new ArrayList();


    /**
     * Starts true, so closing the window or pressing Cancel both report a cancel; only a completed
     * OK sets it to false.
     */
    private boolean cancelled = true;


    /**
     * The field must be assigned before the validator is built, because the validator's message
     * fields read applicationHomeVariable while it is constructed. initComponents must run before
     * postInit, which uses the table, bean list and binding group that initComponents creates.
     */
    public AssortmentImportDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        this.assortmentValidator = new AssortmentValidator();
        initComponents();
        postInit();
    }

    /**
     * Meant to be read after the modal dialog returns; it is true unless OK finished copying the
     * rows.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Empty until OK succeeds; it then holds one Assortment per table row, in the list order of
     * the bound beans.
     */
    public List<Assortment> getSatisfiedAssortmentList() {
        return satisfiedAssortmentList;
    }

    @Override
    public String getAppCode() {
        // Returns the simple name of the ASSORTMENT class rather than the name of this dialog.
        return ASSORTMENT.class.getSimpleName();
    }

    /**
     * Applies the title, the column control and the per-user UI properties. It then builds the
     * clipboard adapter over the same table, bean list and binding group that initComponents
     * bound, mapping AssortmentAdapterBean rows to Assortment entities.
     */
    private void postInit() {
        try {

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(assortmentAdapterBeanTable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // The anonymous subclass clears the seen-id set before the adapter's own prePaste
            // runs, so a new paste starts its duplicate checks from empty; without this, ids from
            // an earlier paste would be reported as duplicates.
            simpleExcelClipboardAdapter = new SimpleExcelClipboardAdapter(assortmentAdapterBeanTable, assortmentAdapterBeanList, bindingGroup, AssortmentAdapterBean.class, Assortment.class) {
                @Override
                public void prePaste() {
                    assortmentValidator.loadedAssortmentIds.clear();
                    super.prePaste();
                }
            };
            // Registers the validator whose getRejectReason the adapter consults for cell values.
            simpleExcelClipboardAdapter.addValidator(assortmentValidator);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * If the adapter reports invalid content, the looked-up MSG_ID_1 message is shown and the
     * dialog stays open. Otherwise the result list is rebuilt from scratch, with one new
     * Assortment per adapter bean and that bean's content copied across. Only after the loop
     * completes is cancelled cleared and the dialog disposed.
     */
    private void doOkButtonActionPerformed() {
        try {
            if (false == simpleExcelClipboardAdapter.isContentValid()) {

                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1", "Content is not valid", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Cleared first, so a repeated OK never appends to an earlier result.
            satisfiedAssortmentList.clear();
            for (AssortmentAdapterBean assortmentAdapterBean : assortmentAdapterBeanList) {
                Assortment assortment = new Assortment();
                EpbBeansUtility.tryToCopyContentWithAutoTypeConvertion(assortmentAdapterBean, assortment);
                satisfiedAssortmentList.add(assortment);
            }
            // Reached only after every row has been copied; an exception inside the loop leaves
            // cancelled true and the dialog open.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets cancelled explicitly, then disposes; satisfiedAssortmentList is left as it is.
     */
    private void doCancelButtonActionPerformed() {
        try {
            cancelled = true;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The seen-id set is reset before anything else, and an empty table then returns without
     * asking. Otherwise only a confirmation result of 0 purges the bean list, and the table
     * binding reflects the change in the table.
     */
    private void doClearButtonActionPerformed() {
        try {
            assortmentValidator.loadedAssortmentIds.clear();
            if (assortmentAdapterBeanList.isEmpty()) {
                return;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_2", "Are you sure to purge the content in this table", "Purge");
            if (0 != EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION)) {
                return;
            }
            assortmentAdapterBeanList.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Delegates to the adapter by sending it an ActionEvent whose command is COPY; the adapter
     * decides what the copy contains.
     */
    private void doFormatButtonActionPerformed() {
        try {
            simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(this, 0, "COPY"));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sends the PASTE command to the adapter; the prePaste override set up in postInit is where
     * the seen-id set is reset.
     */
    private void doPasteButtonActionPerformed() {
        try {
            simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(this, 0, "PASTE"));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Built in postInit; the Format, Paste and OK handlers all call it.
     */
    private SimpleExcelClipboardAdapter simpleExcelClipboardAdapter;

    /**
     * Observable list bound to the table; each element is one table row, and the validator's
     * rowModelIndex indexes into it.
     */
    private List<AssortmentAdapterBean> assortmentAdapterBeanList;


    /**
     * Holds the table binding and is also passed to the clipboard adapter.
     */
    private BindingGroup bindingGroup;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JXTable assortmentAdapterBeanTable;
    public JButton cancelButton;
    public JButton clearButton;
    public JLabel dualLabel2;
    public JButton formatButton;
    public JPanel mainPanel;
    public JButton okButton;
    public JButton pasteButton;
    public JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables

    public final static String MSG_ID_1 = "Content is not valid";
    //  Message ID: MSG_ID_1
    //  Description: Shows as a warning before the user is trying to leave this application
    //  Message: Content is not valid

    public final static String MSG_ID_2 = "Are you sure to purge the content in this table";
    //  Message ID: MSG_ID_2
    //  Description: The operation is to clear the content in the table
    //  Message: Are you sure to purge the content in this table

    public final static String MSG_ID_3 = "Already exists assortmentId:";
    //  Message ID: MSG_ID_3
    //  Description: In import, show the message to describe this assortmentId is already exist in db
    //  Message: Already exists assortmentId:

    public final static String MSG_ID_4 = "Duplicate assortmentId:";
    //  Message ID: MSG_ID_4
    //  Description: in import ,show the message to describe same assortmentId in the table
    //  Message: Duplicate assortmentId:

    public final static String MSG_ID_5 = "assortmentId is null.";
    //  Message ID: MSG_ID_5
    //  Description: While validating in import, show this message if assortmentId is empty in the clipboard
    //  Message: assortmentId is null.

    public final static String MSG_ID_6 = "No vaild orgId:";
    //  Message ID: MSG_ID_6
    //  Description: While validating in import, show this message if orgId is invalid
    //  Message: No vaild orgId:

    public final static String MSG_ID_7 = "stkattr2Id is null.";
    //  Message ID: MSG_ID_7
    //  Description: While validating in import, show this message if stkattr2Id is empty in the clipboard
    //  Message: stkattr2Id is null.

    public final static String MSG_ID_8 = "No such stkattr2Id:";
    //  Message ID: MSG_ID_8
    //  Description: While validating in import, show this message if stkattr2Id is invalid
    //  Message: No such stkattr2Id:


    private final class AssortmentValidator implements SimpleExcelClipboardAdapter.Validator {

        /**
         * Returns null to accept a cell, or otherwise a message followed by the value. First, for
         * fields that are String on Assortment, the trimmed value is injected into the row's bean
         * and set back into the list, so later reads see it without surrounding spaces. Then only
         * assortmentId, orgId and stkattr2Id are checked; every other field is accepted.
         */
        @Override
        public String getRejectReason(JTable table, List list, BindingGroup bindingGroup, Class entityClass,
                String stringValue, String entityFieldName, int rowModelIndex, int columnModelIndex) {
            try {
                AssortmentAdapterBean adapterBean = (AssortmentAdapterBean) list.get(rowModelIndex);

                Class fieldType = EpbBeansUtility.getFieldType(Assortment.class, entityFieldName);

                // fieldType comes from the Assortment entity, not from the adapter bean, so only
                // fields that are String on the entity are trimmed.
                if (fieldType.equals(String.class)) {
                    String newValue = stringValue;
                    newValue = null == newValue ? null : newValue.trim();
                    EpbBeansUtility.inject(adapterBean, entityFieldName, newValue);
                    list.set(rowModelIndex, adapterBean);
                }
                // assortmentId must be non-empty, not yet seen in this paste, and absent from the
                // ASSORTMENT table. For example, when A1 is pasted on two rows, the first call
                // records A1 and the second returns the MSG_ID_4 text followed by A1.
                if ("assortmentId".equals(entityFieldName)) {
                    if (null == stringValue || 0 == stringValue.length()) {
                        return epMsg5.getMsg() + stringValue;
                    }
                    // Read back from the bean, so for a String field this is the trimmed value
                    // injected above.
                    String assortmentId = adapterBean.getAssortmentId();
                    if (loadedAssortmentIds.contains(assortmentId)) {
                        return epMsg4.getMsg() + assortmentId;
                    }
                    // Recorded before the database lookup, so an id rejected as already existing
                    // still counts as seen for later rows.
                    loadedAssortmentIds.add(assortmentId);
                    // Queried with the trimmed raw value; any row found means the id is already
                    // taken.
                    Assortment assortment = (Assortment) EpbApplicationUtility.getSingleEntityBeanResult(Assortment.class, "SELECT * FROM ASSORTMENT WHERE ASSORTMENT_ID = ? ",
                            Arrays.asList(new Object[]{stringValue.trim()}));
                    if (null != assortment) {
                        return epMsg3.getMsg() + stringValue;
                    }
                    return null;
                }
                // An empty orgId is accepted. A filled one must match the home org after trimming;
                // for example, ' 01 ' passes when the home org is 01.
                if ("orgId".equals(entityFieldName)) {
                    if (null == stringValue || 0 == stringValue.length()) {
                        return null;
                    }
                    if (!stringValue.trim().equals(applicationHomeVariable.getHomeOrgId())) {
                        return epMsg6.getMsg() + stringValue;
                    }
                    return null;
                }
                // Fields other than the three checked here are accepted without further checks.
                if (!"stkattr2Id".equals(entityFieldName)) {
                    return null;
                }
                // stkattr2Id is required, so an empty value returns the MSG_ID_7 text.
                if (null == stringValue || 0 == stringValue.length()) {
                    return epMsg7.getMsg() + stringValue;
                }
                // Matches a Stkattr2 with the given id whose ORG_ID is blank or null, equals the
                // home org, or is the SET_ORG_ID that EP_ORG records for the home org. The home
                // org id is bound twice, once for each placeholder.
                Stkattr2 stkattr2 = (Stkattr2) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr2.class, "SELECT * FROM STKATTR2  WHERE (ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STKATTR2_Id = ?", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stringValue.trim()}));
                if (null != stkattr2) {
                    return null;
                }
                return epMsg8.getMsg() + stringValue;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return throwable.getMessage();
            }
        }

        /**
         * Each message is looked up once, when the validator is constructed inside the dialog
         * constructor, using this dialog's class simple name and the matching MSG_ID key with its
         * default text.
         */
        private final EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), AssortmentImportDialog.this.getClass().getSimpleName(), "MSG_ID_3", "Already exists assortmentId:", null);
        private final EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), AssortmentImportDialog.this.getClass().getSimpleName(), "MSG_ID_4", "Duplicate assortmentId:", null);
        private final EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), AssortmentImportDialog.this.getClass().getSimpleName(), "MSG_ID_5", "assortmentId is null.", null);
        private final EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), AssortmentImportDialog.this.getClass().getSimpleName(), "MSG_ID_6", "No vaild orgId:", null);
        private final EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), AssortmentImportDialog.this.getClass().getSimpleName(), "MSG_ID_7", "stkattr2Id is null.", null);
        private final EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), AssortmentImportDialog.this.getClass().getSimpleName(), "MSG_ID_8", "No such stkattr2Id:", null);

        /**
         * Ids met during the current paste, including those rejected as already existing; cleared
         * by prePaste and by Clear.
         */
        private final Set<String> loadedAssortmentIds = new HashSet<String>();
    }


    /**
     * Creates the bean list as an observable list, which is an empty list at design time. It binds
     * that list READ_WRITE to the table with six String columns, wires each button to its handler,
     * lays out the panel and packs the dialog.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        assortmentAdapterBeanList = ObservableCollections.observableList(Beans.isDesignTime() ? Collections.emptyList() : new ArrayList<AssortmentAdapterBean>());

        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        assortmentAdapterBeanTable = new JXTable();
        formatButton = new JButton();
        pasteButton = new JButton();
        clearButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();

        // Closing from the title bar does nothing by default; the window listener below disposes
        // instead, and it leaves cancelled untouched.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("CART");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        assortmentAdapterBeanTable.setColumnControlVisible(true);
        assortmentAdapterBeanTable.setHorizontalScrollEnabled(true);

        // READ_WRITE lets cell edits in the table write back to the adapter beans, and changes to
        // the list appear in the table.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, assortmentAdapterBeanList, assortmentAdapterBeanTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${assortmentId}"));
        columnBinding.setColumnName("Assortment Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${orgId}"));
        columnBinding.setColumnName("Org Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${stkattr2Id}"));
        columnBinding.setColumnName("Stkattr2 Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${sortNum}"));
        columnBinding.setColumnName("Sort Num");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${totalQty}"));
        columnBinding.setColumnName("Total Qty");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        scrollPane.setViewportView(assortmentAdapterBeanTable);

        // The style argument 1 is Font.BOLD.
        formatButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        formatButton.setText("Format");
        formatButton.setMaximumSize(new Dimension(80, 23));
        formatButton.setMinimumSize(new Dimension(80, 23));
        formatButton.setPreferredSize(new Dimension(80, 23));
        formatButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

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
        okButton.setPreferredSize(new Dimension(80, 23));
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setPreferredSize(new Dimension(80, 23));
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Format, Paste and Clear sit on the left and OK and Cancel on the right, separated by a
        // stretchable gap of at least 174. The label and the scroll pane span the full width.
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
        // The scroll pane takes the spare height above the 23-pixel button row and the label.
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

        // The main panel fills the content pane in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Activates the bindings held in the group, including the table binding.
        bindingGroup.bind();

        // Sizes the dialog from the preferred sizes set above.
        pack();
    }//GEN-END:initComponents

    /**
     * Disposes without changing cancelled, so a dialog closed this way reports the flag as it
     * stands, which is true by default.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Each generated handler forwards to its do method, which holds the logic and the error
     * handling.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void clearButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        doClearButtonActionPerformed();
    }//GEN-LAST:event_clearButtonActionPerformed

    private void formatButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_formatButtonActionPerformed
        doFormatButtonActionPerformed();
    }//GEN-LAST:event_formatButtonActionPerformed

    private void pasteButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pasteButtonActionPerformed
        doPasteButtonActionPerformed();
    }//GEN-LAST:event_pasteButtonActionPerformed

}
