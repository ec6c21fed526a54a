/*
 * Shows a modal dialog where the user ticks several entity beans from a table, with a live text
 * filter, a case-sensitivity toggle and "select all" and "select filtered" boxes. The caller
 * constructs it, calls initialize with the bean class, the full list, the preselected items and
 * the column names, then shows it; once it closes, isCancelled and getChoices report the outcome.
 * The table and the three check boxes are bound through Beans Binding to a MultipleChoicePM model
 * that holds the choice beans and their flags, and every search-field edit is forwarded to that
 * model. OK and Cancel both dispose the dialog and reset the model; OK first copies the model's
 * chosen items into the choices list.
 */
package com.bririren.tls.component;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableRowSorter;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

public class MultipleChoiceDialog extends JDialog implements Translatable {

    /**
     * Styling for the table header, grid and rows, applied once in postInit.
     */
    private static final Font TABLE_HEADER_FONT = new Font("SanSerif", Font.BOLD, 12);
    private static final Color GRID_COLOR = Color.WHITE;
    private static final int ROW_HEIGHT = 18;
    /**
     * Filled in preInit from the shared session values; its charset and user id later pick the
     * resource bundle in initialize and the stored UI properties in postInit.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The model behind every binding below; it holds the choice beans and the selection, filter
     * and case flags.
     */
    private final MultipleChoicePM multipleChoicePM;
    /**
     * Created once over the model's choice bean list, but its columns are torn down and rebuilt on
     * every initialize call.
     */
    private final JTableBinding tableBinding;
    private final Binding selectAllCheckBoxBinding;
    private final Binding selectFilteredCheckBoxBinding;
    private final Binding caseSensitiveCheckBoxBinding;
    private final RowNumberTableCellRenderer rowNumberTableCellRenderer;
    private final StripeTableCellRenderer stripeTableCellRenderer;
    /**
     * Written only by the OK path, which clears it and refills it, so it holds the last confirmed
     * selection; getChoices hands out this same list object, so a caller keeping it sees later
     * refills.
     */
    private final List choices;
    /**
     * Starts true, so a dialog closed without OK, or never shown, reports cancelled.
     */
    private boolean cancelled = true;

    public MultipleChoiceDialog() {
        super(EpbSharedObjects.getShellFrame(), true);
        // Runs first so applicationHomeVariable holds the session values before postInit applies
        // UI properties for that user.
        preInit();
        // Creates the widgets that the bindings below use as targets.
        initComponents();
        multipleChoicePM = new MultipleChoicePM();
        // Created but not bound here; initialize adds the columns and binds it.
        tableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, multipleChoicePM.getChoiceBeanList(), choiceBeanTable);
        // Bound at once and READ_WRITE, so ticking the box writes overallSelected on the model and
        // a change in the model updates the box.
        selectAllCheckBoxBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, multipleChoicePM, BeanProperty.create("overallSelected"), selectAllCheckBox, BeanProperty.create("selected"));
        selectAllCheckBoxBinding.bind();
        selectFilteredCheckBoxBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, multipleChoicePM, BeanProperty.create("filteredSelected"), selectFilteredCheckBox, BeanProperty.create("selected"));
        selectFilteredCheckBoxBinding.bind();
        caseSensitiveCheckBoxBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, multipleChoicePM, BeanProperty.create("caseSensitive"), caseSensitiveCheckBox, BeanProperty.create("selected"));
        caseSensitiveCheckBoxBinding.bind();
        rowNumberTableCellRenderer = new RowNumberTableCellRenderer();
        stripeTableCellRenderer = new StripeTableCellRenderer();
        choices = new ArrayList();
        // Last, because it attaches actions, listeners and table styling to components that must
        // already exist.
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }
    
    public List getChoices() {
        return choices;
    }

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    
    /**
     * Each visible column name is a database-style name such as ORG_ID that must map to a field
     * declared on choiceClass, and visibleColumnWidth must not have more entries than there are
     * visible columns. Any failure, such as a missing field, is logged and shown to the user
     * rather than rethrown, and the table can then stay unbound with only some of its columns.
     */
    public void initialize(Class choiceClass, List choiceList, List initialSelectionList, String templateAppCode, String[] visibleColumnNames, int[] visibleColumnWidth) {
        try {
            // A JTableBinding refuses column changes while it is bound, so it is unbound before
            // the columns are rebuilt.
            if (tableBinding.isBound()) {
                tableBinding.unbind();
            }
            // Always removes index 0 until none are left, so a second initialize starts from an
            // empty column list.
            while (!tableBinding.getColumnBindings().isEmpty()) {
                tableBinding.removeColumnBinding(0);
            }
            // Column 0 is bound to an empty string; the row number shown there comes from
            // rowNumberTableCellRenderer, set below.
            tableBinding.addColumnBinding(ELProperty.create("${''}"))
                    .setColumnName("#")
                    .setColumnClass(Object.class)
                    .setEditable(false);
            // Column 1 is the only editable column: the Boolean selected flag of each choice bean,
            // toggled through the table's Boolean editor.
            tableBinding.addColumnBinding(ELProperty.create("${selected}"))
                    .setColumnName(" ")
                    .setColumnClass(Boolean.class)
                    .setEditable(true);
            // The bundle for the template app code supplies translated column headers through
            // searchTerm.
            ResourceBundle resourceBundle = EpbApplicationUtility.getUiProperties(templateAppCode, null, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeUserId());
            final String componentName = getComponentName(choiceClass);
            final Set<String> visibleFieldNames = new HashSet();
            // For example, with EpOrg, "ORG_ID" becomes field "orgId", is bound as
            // ${embeddedBean.orgId}, takes the field's declared type as its column class, and gets
            // its header from a key ending in "epOrgTable.ORG_ID.text".
            for (String visibleColumnName : visibleColumnNames) {
                final String fieldName = getFieldName(visibleColumnName);
                visibleFieldNames.add(fieldName);
                Field field = choiceClass.getDeclaredField(fieldName);
                Class fieldType = field.getType();
                String columnTerm = searchTerm(resourceBundle, componentName, visibleColumnName);
                tableBinding.addColumnBinding(ELProperty.create("${embeddedBean." + fieldName + "}"))
                        .setColumnName(columnTerm)
                        .setColumnClass(fieldType)
                        .setEditable(false);
            }
            // Bound only after every column has been added, which fills the table's column model.
            tableBinding.bind();
            // The column model has columns only once the binding is bound, so renderers and widths
            // are set after bind.
            choiceBeanTable.getColumnModel().getColumn(0).setCellRenderer(rowNumberTableCellRenderer);
            // The same striped renderer is registered for each of these classes so every column
            // type keeps the alternating row colours; it passes the value on to the matching
            // standard Swing renderer itself.
            choiceBeanTable.setDefaultRenderer(Object.class, stripeTableCellRenderer);
            choiceBeanTable.setDefaultRenderer(Number.class, stripeTableCellRenderer);
            choiceBeanTable.setDefaultRenderer(Float.class, stripeTableCellRenderer);
            choiceBeanTable.setDefaultRenderer(Double.class, stripeTableCellRenderer);
            choiceBeanTable.setDefaultRenderer(Date.class, stripeTableCellRenderer);
            choiceBeanTable.setDefaultRenderer(Icon.class, stripeTableCellRenderer);
            choiceBeanTable.setDefaultRenderer(ImageIcon.class, stripeTableCellRenderer);
            choiceBeanTable.setDefaultRenderer(Boolean.class, stripeTableCellRenderer);
            // Fixed widths for the two leading columns: 40 for "#" and 23 for the check box.
            choiceBeanTable.getColumnModel().getColumn(0).setPreferredWidth(40);
            choiceBeanTable.getColumnModel().getColumn(1).setPreferredWidth(23);
            for (int i = 0; i < visibleColumnWidth.length; i++) {
                // Widths are offset by 2 past the fixed columns, so visibleColumnWidth[0] sizes
                // the first bean column (table column 2).
                choiceBeanTable.getColumnModel().getColumn(i + 2).setPreferredWidth(visibleColumnWidth[i]);
            }
            // A fresh sorter over the current model on each call, so clicking a header sorts the
            // rebuilt columns.
            choiceBeanTable.setRowSorter(
                    new TableRowSorter(choiceBeanTable.getModel())
            );
            // Initialised last, after the table is bound, with the full list, the preselected
            // items and the set of bound field names.
            multipleChoicePM.initialize(choiceList, initialSelectionList, visibleFieldNames);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Copies the session's app code, charset, location, organisation and user into the home
     * variable; a failure is logged and shown, and construction goes on.
     */
    private void preInit() {
        try {
            applicationHomeVariable.setHomeAppCode(getAppCode());
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void postInit() {
        try {
            // Replaces the DISPOSE_ON_CLOSE set in initComponents, so closing the window takes the
            // cancel path through the listener below, which sets cancelled and resets the model.
            setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    doCancelActionPerformed(null);
                }
            });
            // The actions carry no name, so the action text is hidden and the button labels are
            // set explicitly right after.
            okButton.setHideActionText(true);
            okButton.setAction(okAction);
            cancelButton.setHideActionText(true);
            cancelButton.setAction(cancelAction);
            okButton.setText("Ok");
            cancelButton.setText("Cancel");
            // Escape is bound for any focused component inside the main panel; the input map gives
            // an action key, which the action map below resolves.
            mainPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), KEY_CONFIRMED);
            // Same keystroke as the line above, so this entry replaces it and Escape resolves to
            // cancelAction.
            mainPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), KEY_CANCELLED);
            mainPanel.getActionMap().put(KEY_CONFIRMED, okAction);
            mainPanel.getActionMap().put(KEY_CANCELLED, cancelAction);
            // Every insert, removal or attribute change re-filters with the whole field text, so
            // typing "ab" filters with "a" and then with "ab".
            searchTextField.getDocument().addDocumentListener(new DocumentListener() {
                @Override
                public void insertUpdate(DocumentEvent e) {
                    filter(e);
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    filter(e);
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    filter(e);
                }
            });
            // Auto-resize is off so the preferred widths set in initialize are kept and wide
            // tables scroll sideways.
            choiceBeanTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            choiceBeanTable.setGridColor(GRID_COLOR);
            choiceBeanTable.getTableHeader().setFont(TABLE_HEADER_FONT);
            choiceBeanTable.setRowHeight(ROW_HEIGHT);
            choiceBeanTable.setCellSelectionEnabled(true);
            // Applies the user's stored UI properties to the dialog once all its components are
            // set up.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Lower-cases the first letter of the class's simple name and adds "Table": EpOrg gives
     * "epOrgTable". An empty simple name makes substring throw, which is shown to the user and
     * returns null, so the header keys then start with "null".
     */
    private String getComponentName(Class choiceClass) {
        try {
            String simpleClassName = choiceClass.getSimpleName();
            return simpleClassName.substring(0, 1).toLowerCase() + simpleClassName.substring(1) + "Table";
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return null;
        }
    }

    /**
     * Drops each underscore, upper-cases the character after it and lower-cases every other one:
     * "ORG_ID" gives "orgId" and "NAME" gives "name". Repeated underscores act as one, and a
     * trailing underscore adds nothing.
     */
    private String getFieldName(String columnName) {
        try {
            StringBuilder stringAppender = new StringBuilder();
            boolean upper = false;
            for (char c : columnName.toCharArray()) {
                if (c == '_') {
                    upper = true;
                } else {
                    stringAppender.append(upper ? Character.toUpperCase(c) : Character.toLowerCase(c));
                    upper = false;
                }
            }
            return stringAppender.toString();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return null;
        }
    }

    /**
     * Scans every key for one ending in "<component>.<column>.text" and returns the first match in
     * the key set's iteration order. With no bundle, no match or an error, the raw column name is
     * used as the header.
     */
    private String searchTerm(ResourceBundle resourceBundle, String componentName, String visibleColumnName) {
        try {
            if (resourceBundle == null) {
                return visibleColumnName;
            } else {
                String partialkey = componentName + "." + visibleColumnName + ".text";
                for(Object key: resourceBundle.keySet()){
                    String keyStr = (String) key;
                    if(keyStr.endsWith(partialkey)) {
                        return resourceBundle.getString(keyStr);
                    }
                }
                return visibleColumnName;
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return visibleColumnName;
        }
    }

    private void filter(DocumentEvent e) {
        try {
            // Passes the document's full current text, not just the changed part; a read failure
            // is caught, logged and shown.
            multipleChoicePM.filter(e.getDocument().getText(0, e.getDocument().getLength()));
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Unbinds the table so the next initialize can rebuild its columns, then resets the model.
     */
    private void reset() {
        try {
            tableBinding.unbind();
            selectAllCheckBoxBinding.unbind();
            multipleChoicePM.reset();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Action keys linking the panel's input map to its action map.
     */
    private static final String KEY_CONFIRMED = "confirmed";
    private static final String KEY_CANCELLED = "cancelled";
    /**
     * Nameless actions; the buttons get their labels from setText in postInit.
     */
    private final Action okAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent e) {
            doOkActionPerformed(e);
        }
    };
    private final Action cancelAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent e) {
            doCancelActionPerformed(e);
        }
    };

    private void doOkActionPerformed(ActionEvent e) {
        try {
            // The flag is set before anything else, so isCancelled reports false once the modal
            // show call returns to the caller.
            cancelled = false;
            choices.clear();
            // Copied before reset runs, so the list reflects the model as it was at confirmation.
            choices.addAll(multipleChoicePM.getChoices());
            // Disposing ends the modal show; reset then clears the model for the next initialize.
            dispose();
            reset();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    private void doCancelActionPerformed(ActionEvent e) {
        try {
            // The choices list is left alone, so it keeps the result of an earlier OK, if there
            // was one.
            cancelled = true;
            dispose();
            reset();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Builds the widgets and their GroupLayout: a search row above, the table filling the middle,
     * and the check boxes and 75-wide buttons below; the two dual labels span the top and bottom
     * edges with no text set.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        searchLabel = new JLabel();
        searchTextField = new JTextField();
        caseSensitiveCheckBox = new JCheckBox();
        tableScrollPane = new JScrollPane();
        choiceBeanTable = new JTable();
        selectAllCheckBox = new JCheckBox();
        selectFilteredCheckBox = new JCheckBox();
        dualLabel2 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Later replaced by DO_NOTHING_ON_CLOSE in postInit, which runs after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setName("mainPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        searchLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        searchLabel.setText("Search:");
        searchLabel.setName("searchLabel"); // NOI18N

        searchTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        searchTextField.setName("searchTextField"); // NOI18N

        caseSensitiveCheckBox.setToolTipText("Case Sensitive");
        caseSensitiveCheckBox.setName("caseSensitiveCheckBox"); // NOI18N

        tableScrollPane.setBorder(null);
        tableScrollPane.setName("tableScrollPane"); // NOI18N

        // An empty placeholder model; binding the table binding replaces it with one built from
        // the choice beans.
        choiceBeanTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        choiceBeanTable.setName("choiceBeanTable"); // NOI18N
        tableScrollPane.setViewportView(choiceBeanTable);

        selectAllCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectAllCheckBox.setText("Select All");
        selectAllCheckBox.setName("selectAllCheckBox"); // NOI18N

        selectFilteredCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectFilteredCheckBox.setText("Select Filtered");
        selectFilteredCheckBox.setName("selectFilteredCheckBox"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("Ok");
        okButton.setFocusPainted(false);
        okButton.setName("okButton"); // NOI18N

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton"); // NOI18N

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectAllCheckBox)
                .addGap(18, 18, 18)
                .addComponent(selectFilteredCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 72, Short.MAX_VALUE)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(searchLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(searchTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(caseSensitiveCheckBox)
                .addContainerGap())
            .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(searchLabel)
                    .addComponent(searchTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(caseSensitiveCheckBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(selectFilteredCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectAllCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Launches the dialog by hand: sets the session values, offers every EP_ORG row, preselects
     * rows whose ORG_ID starts with "0", and shows ORG_ID and NAME at widths 80 and 300 with
     * headers from the ORG template.
     */
    public static void main(String[] args) throws Throwable {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("zhs");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog();
        multipleChoiceDialog.initialize(EpOrg.class, EpbApplicationUtility.getEntityBeanResultList(EpOrg.class, "SELECT * FROM EP_ORG", new ArrayList()), EpbApplicationUtility.getEntityBeanResultList(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID LIKE '0%'", new ArrayList()), "ORG", new String[]{"ORG_ID", "NAME"}, new int[]{80, 300});
        multipleChoiceDialog.setLocationRelativeTo(null);
        multipleChoiceDialog.setVisible(true);
    }
    /**
     * Components created in initComponents; public, so code outside the dialog can reach them.
     */
    public JButton cancelButton;
    public JCheckBox caseSensitiveCheckBox;
    public JTable choiceBeanTable;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JPanel mainPanel;
    public JButton okButton;
    public JLabel searchLabel;
    public JTextField searchTextField;
    public JCheckBox selectAllCheckBox;
    public JCheckBox selectFilteredCheckBox;
    public JScrollPane tableScrollPane;
}
