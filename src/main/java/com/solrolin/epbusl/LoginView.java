/*
 * Builds and runs a modal login dialog. showLoginDialog wraps a new LoginView in a JDialog and
 * blocks until the view closes it: doLogIn clears the cancelled flag before closing, and doExit
 * sets it. The constructor lays out the widgets, then postInit loads languages from EP_LANG, binds
 * the shared documents, actions and listeners, and shows the version. After that the view is
 * driven by listeners. Edits to the user name look the user up in EP_USER and pick that user's
 * language. A new language selection stores the charset in EpbSharedObjects, relabels the view and
 * reloads the license statement. Log In stays disabled until both the name and the password are
 * non-empty.
 */
package com.solrolin.epbusl;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpLang;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpVersion;
import com.bririren.pst.entity.LicenseStatement;
import com.bririren.tls.util.Preference;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbusl.utl.LoginUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoginView extends View {

    /**
     * Opens the normal startup login, in which the last user name and language are restored once
     * the window opens.
     */
    public static synchronized boolean showLoginDialog(Frame parentFrame) {
        return showLoginDialog(parentFrame, false);
    }

    /**
     * Returns true only when a login succeeded. When switchingUser is set, the dialog gets the
     * switch-user title, the exit button reads Cancel, and the last user id and language are not
     * restored.
     */
    static synchronized boolean showLoginDialog(Component parentComponent, boolean switchingUser) {
        final LoginView loginView = new LoginView(switchingUser);
        // The dialog uses DO_NOTHING_ON_CLOSE, so the close box reaches doExit through
        // windowClosing, which records a cancel. Restoring the saved selection waits for
        // windowOpened, when the panel is inside the dialog and can take focus.
        final WindowListener windowListener = new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                loginView.doExit();
            }

            @Override
            public void windowOpened(WindowEvent e) {
                super.windowOpened(e);
                if (!switchingUser) {
                    loginView.recoverSelection();
                }
            }
        };
        final JDialog dialog;
        // The dialog is owned by the parent only when the parent is a Frame or a JDialog. Any
        // other component, or null, gives an unowned modal dialog.
        if (parentComponent instanceof Frame) {
            dialog = new JDialog((Frame) parentComponent, true);
        } else if (parentComponent instanceof JDialog) {
            dialog = new JDialog((JDialog) parentComponent, true);
        } else {
            dialog = new JDialog((Frame) null, true);
        }
        dialog.setResizable(true);
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(windowListener);
        dialog.getContentPane().add(loginView);
        // Packing happens before centring, so the centring uses the final size. Passing null to
        // setLocationRelativeTo centres the dialog on the screen, not on the parent.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(BASE_NAME, BundleControl.getLibBundleControl());
        final String initialTitle = switchingUser ? resourceBundle.getString("STRING_SWITCH_USER") : resourceBundle.getString("STRING_WELCOME");
        dialog.setTitle(initialTitle);
        // The dialog is modal, so this call blocks until doLogIn or doExit closes the container.
        // Only then are the lines below and the return reached.
        dialog.setVisible(true);
        dialog.removeAll();
        dialog.removeWindowListener(windowListener);
        // cancelled starts as true and is cleared only by a successful doLogIn. Closing the
        // window, Escape and the exit button all return false.
        return !loginView.cancelled;
    }

    /**
     * Detaches the listeners registered in postInit and loadLanguages and empties the language
     * model. This drops the references from the shared documents and the combo box back to this
     * view.
     */
    @Override
    public void cleanup() {
        userNameDocument.removeDocumentListener(documentListener);
        passwordDocument.removeDocumentListener(documentListener);
        languageComboBox.removeItemListener(itemListener);
        languageComboBoxModel.removeAllElements();
    }

    /**
     * Must run after initComponents, because every widget it touches is created there. The
     * language list is loaded first, so the initial selection and statement exist before the
     * documents, listeners and version are wired.
     */
    private void postInit() {
        loadLanguages();
        // The text components are given the view's own documents. All later reads of the name and
        // password, and all enablement checks, go through userNameDocument and passwordDocument
        // rather than through the widgets.
        userNameTextField.setDocument(userNameDocument);
        passwordField.setDocument(passwordDocument);
        // JPasswordField turns input methods off by default. Turning them back on lets an IME be
        // used to type the password.
        passwordField.enableInputMethods(true);
        languageComboBox.setModel(languageComboBoxModel);
        logInButton.setAction(logInAction);
        exitButton.setAction(exitAction);
        // WHEN_IN_FOCUSED_WINDOW makes Enter log in and Escape exit from whichever field has
        // focus. Both keys run the same actions as the buttons, so they follow the same enabled
        // state.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", logInAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);
        userNameDocument.addDocumentListener(documentListener);
        passwordDocument.addDocumentListener(documentListener);
        languageComboBox.addItemListener(itemListener);
        languageComboBox.setRenderer(languageListCellRenderer);
		// Together with the non-opaque scroll pane and text area, this lets the panel's pink
		// background show behind the statement text.
		legalStatementScrollPane.getViewport().setOpaque(false);
		legalStatementTextArea.setFont(getFont().deriveFont(Font.PLAIN));
        versionLabel.setText(getVersion());
        adjustStatement();
        // Both documents are empty at this point, so the login action starts disabled.
        resetEnablements();
        setupListners();
    }
    

    
    /**
     * A double click on the banner image is the only way to reach doMouseClicked.
     */
    private void setupListners() {
        MouseAdapter doubleClickMouseListener = new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {

                doMouseClicked(e);

            }
            
        };
        imageLabel.addMouseListener(doubleClickMouseListener);
    }

    /**
     * The item listener is removed while the model is filled. Otherwise each addElement and
     * setSelectedItem would trigger a locale and statement refresh. DefaultComboBoxModel selects
     * the first added row when nothing is selected. The row whose charset is "eng" then replaces
     * that selection, and the last such row wins if there are several. With an empty table nothing
     * is selected, and doLogIn will refuse to proceed.
     */
    private void loadLanguages() {
        languageComboBoxModel.removeAllElements();
        legalStatementTextArea.setText(null);
        languageComboBox.removeItemListener(itemListener);
        EpLang engEpLang = null;
        final List<EpLang> epLangs = EpbApplicationUtility.getEntityBeanResultList(EpLang.class, "SELECT * FROM EP_LANG ORDER BY DESCRIPTION", Collections.EMPTY_LIST);
        for (EpLang epLang : epLangs) {
            languageComboBoxModel.addElement(epLang);
            if ("eng".equals(epLang.getCharset())) {
                engEpLang = epLang;
            }
        }
        if (engEpLang != null) {
            languageComboBoxModel.setSelectedItem(engEpLang);
        }
        // The rows have already been copied into the combo model, so the query result list is no
        // longer needed.
        epLangs.clear();
        languageComboBox.addItemListener(itemListener);
    }

    /**
     * The query sorts EP_VERSION by EP_VER_NUM descending, so the first row holds the highest
     * number. For example, rows 3, 7 and 5 give "7". An empty table or a null number gives "?".
     */
    private String getVersion() {
        final List<EpVersion> epVersions = EpbApplicationUtility.getEntityBeanResultList(EpVersion.class, "SELECT * FROM EP_VERSION ORDER BY EP_VER_NUM DESC", Collections.emptyList());
        if (epVersions.isEmpty()) {
            return UNKNOWN_VERSION;
        }
        final Integer epVerNum = epVersions.get(0).getEpVerNum();
        final String version = (epVerNum == null) ? UNKNOWN_VERSION : Integer.toString(epVerNum);
        epVersions.clear();
        return version;
    }
    
    /**
     * Picks the statement shown under the form for the current user name and the selected
     * language. A per-user row from LICENSE_STATEMENT_USER is used only when exactly one row
     * matches both the user id and the charset. Zero or several matches fall back to the
     * language's own statement. Any failure is logged and swallowed, so a listener calling this
     * never sees an exception.
     */
    private void adjustStatement() {
    	try {
            final Object item = languageComboBoxModel.getSelectedItem();
            if (item instanceof EpLang) {
                final EpLang epLang = (EpLang) item;
                final String userName = userNameDocument.getText(0, userNameDocument.getLength());
                final String charset = epLang.getCharset();
                
                final List licenseStatements = LocalPersistence.getResultList(LicenseStatement.class,"SELECT STATEMENT FROM LICENSE_STATEMENT_USER A,LICENSE_STATEMENT B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.USER_ID = ? AND A.CHARSET = ?",
                		new Object[]{userName,charset});
                final String statement ;
                if(licenseStatements != null && licenseStatements.size() == 1){
                	LicenseStatement licenseStatement = (LicenseStatement)licenseStatements.get(0);
                	statement = licenseStatement.getStatement();
                } else {
                	statement = epLang.getStatement();
                }
                
                
                legalStatementTextArea.setText(statement);
                // The statement area is hidden for a null or empty statement, so no blank box is
                // left under the version.
                legalStatementScrollPane.setVisible((statement != null) && !(statement.isEmpty()));
            } else {
                legalStatementTextArea.setText(null);
                legalStatementScrollPane.setVisible(false);
            }
            // Moving the caret to the start keeps a newly loaded long statement scrolled to its
            // first line.
            legalStatementTextArea.setCaretPosition(0);
            // The nearest enclosing window is re-packed so the dialog grows or shrinks as the
            // statement area appears or disappears. During construction the panel has no parent
            // yet, so nothing is packed.
            Container container = this;
            while ((container = container.getParent()) != null) {
                if (container instanceof Window) {
                    ((Window) container).pack();
                    break;
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error adjusting statement", throwable);
        }
    }
    
    /**
     * Does nothing unless an EpLang is selected. The charset goes into EpbSharedObjects before the
     * bundle is reloaded and the title, labels and action names are replaced with that bundle's
     * texts. The title is always set to the welcome text, even in the switch-user dialog.
     */
    private void adjustLocale() {
        final Object item = languageComboBoxModel.getSelectedItem();
        if (!(item instanceof EpLang)) {
            return;
        }
        EpbSharedObjects.setCharset(((EpLang) item).getCharset());
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(BASE_NAME, BundleControl.getLibBundleControl());
        setParentTitle(resourceBundle.getString("STRING_WELCOME"));
        userNameLabel.setText(resourceBundle.getString("STRING_USER_NAME"));
        passwordLabel.setText(resourceBundle.getString("STRING_PASSWORD"));
        languageLabel.setText(resourceBundle.getString("STRING_LANGUAGE"));
        versionTitleLabel.setText(resourceBundle.getString("STRING_VERSION"));
        logInAction.putValue(Action.NAME, resourceBundle.getString("ACTION_LOG_IN"));
        exitAction.putValue(Action.NAME, resourceBundle.getString("ACTION_EXIT"));
    }
    
    /**
     * Sets the title on the nearest Dialog ancestor only. If the panel is not inside a dialog,
     * this does nothing.
     */
    private void setParentTitle(final String title) {
        Container container = this;
        while ((container = container.getParent()) != null) {
            if (container instanceof Dialog) {
                ((Dialog) container).setTitle(title);
                return;
            }
        }
    }
    
    /**
     * Checks length only. For example, name "adm" with an empty password disables the action,
     * while a single space in each field enables it.
     */
    private void resetEnablements() {
        logInAction.setEnabled((userNameDocument.getLength() != 0) && (passwordDocument.getLength() != 0));
    }
    
    /**
     * Reads lastUserId and lastCharset from the stored preferences. A blank or whitespace-only
     * user id leaves the form empty and puts focus on the name field. Setting the name text fires
     * the document listener, which may already select the user's language from EP_USER. A saved
     * charset found in the list then overrides that choice, because the loop runs afterwards.
     * Charsets are compared case-insensitively.
     */
    private void recoverSelection() {
        final Preference preference = Preference.getNewInstance();
        final Properties properties = preference.getPreference();
        final String lastUserId = properties.getProperty("lastUserId");
        final String charset = properties.getProperty("lastCharset");
        if ((lastUserId != null) && !(lastUserId.trim().isEmpty())) {
            userNameTextField.setText(lastUserId);
            passwordField.requestFocusInWindow();
            if ((charset != null) && !(charset.isEmpty())) {
                for (int i = 0; i < languageComboBoxModel.getSize(); ++i) {
                    final Object element = languageComboBoxModel.getElementAt(i);
                    if (element instanceof EpLang) {
                        final EpLang epLang = (EpLang) element;
                        if (charset.equalsIgnoreCase(epLang.getCharset())) {
                            languageComboBoxModel.setSelectedItem(epLang);
                            break;
                        }
                    }
                }
                // Refreshes the statement for the restored name even if the saved charset matched
                // no row, and therefore no item event fired.
                adjustStatement();
            }
        } else {
            userNameTextField.requestFocusInWindow();
        }
    }
    
    /**
     * Every edit to either field re-evaluates Log In. Only edits to the user name go on to query
     * EP_USER, once per change. Typing "bob" queries for "b", "bo" and "bob". An unknown name
     * returns early and leaves the language and statement as they were.
     */
    private void doDocumentEventReceived(final DocumentEvent e) {
        try {
            resetEnablements();
            if (e.getDocument() != userNameDocument) {
                return;
            }
            final String userName = userNameDocument.getText(0, userNameDocument.getLength());
            final EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userName}));
            if (epUser == null) {
                return;
            }
            final String charset = epUser.getCharSet();
            // A known user with a blank charset keeps the current language. A charset matching no
            // row also keeps it, but the statement is still reloaded for the new name.
            if ((charset != null) && !(charset.isEmpty())) {
                for (int i = 0; i < languageComboBoxModel.getSize(); ++i) {
                    final Object element = languageComboBoxModel.getElementAt(i);
                    if (element instanceof EpLang) {
                        final EpLang epLang = (EpLang) element;
                        if (charset.equalsIgnoreCase(epLang.getCharset())) {
                            languageComboBoxModel.setSelectedItem(epLang);
                            break;
                        }
                    }
                }
                adjustStatement();
            }
        } catch (Exception ex) {
            LOG.error("error receiving document event", (Throwable)ex);
        }
    }
    
    /**
     * A JComboBox selection change fires DESELECTED for the old item, then SELECTED for the new
     * one. Skipping DESELECTED makes the refresh run once per change. adjustStatement runs last so
     * that its pack measures the labels after they have been relabelled.
     */
    private void doItemStateChanged(final ItemEvent e) {
        if (ItemEvent.DESELECTED == e.getStateChange()) {
            return;
        }
        adjustLocale();
        adjustStatement();
    }

    /**
     * Acts only on a double click that is not a popup trigger. It also needs a non-blank EPBID
     * setting. Either way, the outcome of ChangeEpbIdView is only written to the log, and this
     * dialog stays open.
     */
    private void doMouseClicked(MouseEvent e) {
        if(e == null || e.isPopupTrigger() || e.getClickCount() < 2) {
            return;
        }
        String epbId_k = BusinessUtility.getSetting("EPBID");
        LOG.info("EPBID:" + epbId_k);
        if(epbId_k == null || epbId_k.trim().length() == 0) {
            LOG.error("EPBID setting is empty");
            return;
        } else {
            boolean boolChangeEPBID = ChangeEpbIdView.showLoginDialog(this);

            if (!boolChangeEPBID) {
                LOG.error("Failed to change EPB ID");
            } else {
                LOG.error("Succeed in Changing EPB ID");
            }
        }
    }
    
    /**
     * The enabled check also blocks direct calls made while a field is empty. With no language
     * selected, or when LoginUtility.loginUser returns false, the method returns with cancelled
     * still true and the dialog still open, so the user can retry.
     */
    private void doLogIn() {
        try {
            if (!logInAction.isEnabled()) {
                return;
            }
            final String userName = userNameDocument.getText(0, userNameDocument.getLength());
            final String password = passwordDocument.getText(0, passwordDocument.getLength());
            final Object item = languageComboBoxModel.getSelectedItem();
            if (!(item instanceof EpLang)) {
                return;
            }
            final EpLang epLang = (EpLang) item;
            // The password is always checked first; a user forced to change the password is then
            // told so, and the user id and charset are recorded before the dialog reports success.
            if (!LoginUtility.loginUser(userName, password, epLang.getCharset())) {
                return;
            }
            if (LoginUtility.isForcedToChangePassword(userName)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REQUESTED_TO_RESET_PASSWORD"), (String) logInAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                EpbSharedObjects.setUserId(userName);
                EpbSharedObjects.setCharset(epLang.getCharset());
            }
            // Reaching this point is the only way showLoginDialog can return true. The flag must
            // be cleared before the container is closed, because closing releases the blocked
            // setVisible call.
            cancelled = false;
            super.cleanUpAndDisposeContainer(); // NOPMD
            return;
        } catch (Throwable throwable) {
            LOG.error("error logging in", throwable);
            return;
        }
        
    }
    
    /**
     * Setting cancelled again ensures an exit reports failure even if the flag was cleared
     * earlier.
     */
    private void doExit() {
        cancelled = true;
        super.cleanUpAndDisposeContainer(); // NOPMD
    }
    
    private static final Log LOG = LogFactory.getLog(LoginView.class);
    private static final String BASE_NAME = "epbusl";
    private static final String UNKNOWN_VERSION = "?";
    /**
     * Instance fields are initialised in textual order. This bundle is therefore ready before
     * logInAction below reads its label, and before the constructor builds exitAction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(BASE_NAME, BundleControl.getLibBundleControl());
    /**
     * The flag icons are loaded from the classpath for each view and are used only by the language
     * renderer.
     */
    private final Icon chinaIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/china16.png"));
    private final Icon japanIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/japan16.png"));
    private final Icon southkoreaIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/southkorea16.png"));
    private final Icon taiwanIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/taiwan16.png"));
    private final Icon thailandIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/thailand16.png"));
    private final Icon vietnamIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/vietnam16.png"));
    private final Icon usIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/us16.png"));
    private final Icon cambodiaIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/cambodia16.png"));
    private final Icon netherlandIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/netherland16.png"));
    private final Icon portuguesaIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/portuguesa.png"));
    private final Icon myIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/my16.png"));
    /**
     * These two documents are shared between the text components, the document listener and the
     * login code. postInit installs them into the fields.
     */
    private final PlainDocument userNameDocument = new PlainDocument();
    private final PlainDocument passwordDocument = new PlainDocument();
    private final DefaultComboBoxModel languageComboBoxModel = new DefaultComboBoxModel();
    /**
     * Shows each language by its description. Values that are not EpLang keep the default
     * rendering. Flags are hidden only when the NATIONALFLAG setting is exactly "N", so a missing
     * setting shows flags. A charset without a matching branch gets no icon.
     */
    private final DefaultListCellRenderer languageListCellRenderer = new DefaultListCellRenderer() {
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (!(value instanceof EpLang)) {
                return this;
            }
            final String description = ((EpLang) value).getDescription();
            setText(description);
            if (STRING_NO.equals(NATIONALFLG_SETTING)) {
                setIcon(null);
            } else {
                final String charset = ((EpLang) value).getCharset();
                if ("eng".equals(charset)) {
                    setIcon(usIcon);
                } else if ("ja".equals(charset)) {
                    setIcon(japanIcon);
                } else if ("ko".equals(charset)) {
                    setIcon(southkoreaIcon);
                } else if ("th".equals(charset)) {
                    setIcon(thailandIcon);
                } else if ("vn".equals(charset)) {
                    setIcon(vietnamIcon);
                } else if ("zhs".equals(charset)) {
                    setIcon(chinaIcon);
                } else if ("zht".equals(charset)) {
                    setIcon(taiwanIcon);
                } else if ("km".equals(charset)) {
                    setIcon(cambodiaIcon);
                } else if ("nl".equals(charset)) {
                    setIcon(netherlandIcon);
                } else if ("pt".equals(charset)) {
                    setIcon(portuguesaIcon);
                } else if ("my".equals(charset)) {
                    setIcon(myIcon);
                } else {
                    setIcon(null);
                }
            }
            return this;
        }
    };
    /**
     * All three document callbacks go to one handler, so insertions, removals and attribute
     * changes are treated alike.
     */
    private final DocumentListener documentListener = new DocumentListener() {
        @Override
        public void insertUpdate(DocumentEvent e) {
            doDocumentEventReceived(e);
        }
        
        @Override
        public void removeUpdate(DocumentEvent e) {
            doDocumentEventReceived(e);
        }
        
        @Override
        public void changedUpdate(DocumentEvent e) {
            doDocumentEventReceived(e);
        }
    };
    private final ItemListener itemListener = new ItemListener() {
        @Override
        public void itemStateChanged(ItemEvent e) {
            doItemStateChanged(e);
        }
    };
    /**
     * The label comes from the bundle. It is replaced with the current language's text whenever
     * adjustLocale runs.
     */
    private final AbstractAction logInAction = new AbstractAction(bundle.getString("ACTION_LOG_IN")) {
        @Override
        public void actionPerformed(ActionEvent e) {
            doLogIn();
        }
    };
    
    /**
     * Assigned in the constructor rather than at declaration, because its label depends on
     * switchingUser: "Cancel" when switching users, "Exit" otherwise.
     */
    private final AbstractAction exitAction;

    /**
     * Each step depends on the one before. exitAction must exist before postInit installs it on
     * the button. initComponents must create the widgets before postInit wires them.
     */
    private LoginView(final boolean switchingUser) {
        this.exitAction = new AbstractAction(switchingUser ? bundle.getString("ACTION_CANCEL") : bundle.getString("ACTION_EXIT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        initComponents();
        postInit();
    }
    /**
     * Starts as true, so any way of closing the dialog other than a successful login counts as
     * cancelled.
     */
    private boolean cancelled = true;
    private static String STRING_NO = "N";
    /**
     * Read once, when the class is initialised, and shared by every view. A change to the setting
     * is not seen until the class is loaded again.
     */
    private static String NATIONALFLG_SETTING = BusinessUtility.getSetting("NATIONALFLAG");

    /**
     * The label texts set here are English defaults that stay until adjustLocale relabels them on
     * a language change. The button texts are replaced as soon as postInit installs the actions.
     */
    private void initComponents() {

        imageLabel = new JLabel();
        separator1 = new JSeparator();
        centerPanel = new JPanel();
        dummyLabel1 = new JLabel();
        userNameLabel = new JLabel();
        userNameTextField = new JTextField();
        passwordLabel = new JLabel();
        passwordField = new JPasswordField();
        languageLabel = new JLabel();
        languageComboBox = new JComboBox<EpLang>();
        logInButton = new JButton();
        exitButton = new JButton();
        dummyLabel2 = new JLabel();
        separator2 = new JSeparator();
        versionPanel = new JPanel();
        dummyLabel3 = new JLabel();
        versionTitleLabel = new JLabel();
        versionLabel = new JLabel();
        dummyLabel4 = new JLabel();
        legalStatementScrollPane = new JScrollPane();
        legalStatementTextArea = new JTextArea();

        // This pink background is what shows through the non-opaque panels, buttons, scroll pane
        // and text area.
        setBackground(new Color(255, 204, 204));
        setMaximumSize(new Dimension(320, 423));

        imageLabel.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbusl/resource/banner.jpg")));

        centerPanel.setOpaque(false);
        centerPanel.setPreferredSize(new Dimension(320, 166));

        userNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        userNameLabel.setText("User Name:");

        passwordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        passwordLabel.setText("Password:");

        languageLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        languageLabel.setText("Language:");

        languageComboBox.setBorder(null);
        languageComboBox.setFocusable(false);
        languageComboBox.setOpaque(false);

        logInButton.setText("Log In");
        logInButton.setFocusPainted(false);
        logInButton.setOpaque(false);

        exitButton.setText("Exit");
        exitButton.setFocusPainted(false);
        exitButton.setOpaque(false);

        // The dummy labels are empty stretchable rows and columns. They absorb the extra space
        // around the form fields and the buttons.
        GroupLayout centerPanelLayout = new GroupLayout(centerPanel);
        centerPanel.setLayout(centerPanelLayout);
        centerPanelLayout.setHorizontalGroup(
            centerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, centerPanelLayout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(centerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, centerPanelLayout.createSequentialGroup()
                        .addGroup(centerPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(userNameLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(passwordLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(languageLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(centerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(userNameTextField)
                            .addComponent(passwordField)
                            .addComponent(languageComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, centerPanelLayout.createSequentialGroup()
                        .addComponent(logInButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitButton)
                        .addGap(88, 88, 88))))
        );
        // Linking the horizontal size gives Log In and Exit the same width, whichever label is
        // longer.
        centerPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {exitButton, logInButton});

        centerPanelLayout.setVerticalGroup(
            centerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(centerPanelLayout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(centerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(centerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(passwordLabel)
                    .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(centerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(languageLabel)
                    .addComponent(languageComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(centerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(logInButton)
                    .addComponent(exitButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );

        // The text fields, the combo box and both buttons share one height, taken from the tallest
        // of them.
        centerPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {exitButton, languageComboBox, logInButton, passwordField, userNameTextField});

        versionPanel.setOpaque(false);

        versionTitleLabel.setText("Version:");

        versionLabel.setText("VERSION");

        GroupLayout versionPanelLayout = new GroupLayout(versionPanel);
        versionPanel.setLayout(versionPanelLayout);
        versionPanelLayout.setHorizontalGroup(
            versionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(versionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(versionTitleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(versionLabel)
                .addContainerGap())
            .addComponent(dummyLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        versionPanelLayout.setVerticalGroup(
            versionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(versionPanelLayout.createSequentialGroup()
                .addComponent(dummyLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(versionPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(versionLabel)
                    .addComponent(versionTitleLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel4))
        );

        legalStatementScrollPane.setBorder(null);
        legalStatementScrollPane.setOpaque(false);
        legalStatementScrollPane.setPreferredSize(new Dimension(170, 200));

        legalStatementTextArea.setEditable(false);
        legalStatementTextArea.setColumns(20);
        legalStatementTextArea.setLineWrap(true);
        legalStatementTextArea.setRows(4);
        legalStatementTextArea.setWrapStyleWord(true);
        legalStatementTextArea.setMargin(new Insets(2, 15, 2, 15));
        legalStatementTextArea.setOpaque(false);
        legalStatementScrollPane.setViewportView(legalStatementTextArea);

        // The banner and the first separator are fixed at 320 pixels wide. The other rows stretch
        // with the dialog. The statement area is last and is the one that grows vertically,
        // starting from a preferred height of 105.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(separator1, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
            .addComponent(separator2)
            .addComponent(imageLabel, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
            .addComponent(centerPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(legalStatementScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(versionPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(imageLabel)
                .addGap(0, 0, 0)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(centerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(versionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(legalStatementScrollPane, GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE))
        );
    }

    private JPanel centerPanel;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JLabel dummyLabel3;
    private JLabel dummyLabel4;
    private JButton exitButton;
    private JLabel imageLabel;
    private JComboBox<EpLang> languageComboBox;
    private JLabel languageLabel;
    private JScrollPane legalStatementScrollPane;
    private JTextArea legalStatementTextArea;
    private JButton logInButton;
    private JPasswordField passwordField;
    private JLabel passwordLabel;
    private JSeparator separator1;
    private JSeparator separator2;
    private JLabel userNameLabel;
    private JTextField userNameTextField;
    private JLabel versionLabel;
    private JPanel versionPanel;
    private JLabel versionTitleLabel;

}
