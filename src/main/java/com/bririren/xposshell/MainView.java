/*
 * Builds the shell's main panel as a split pane. The left side shows the user profile (user,
 * location and organisation names) and a home toggle that picks a home card. The right side has a
 * toolbar with full-screen, title and close controls above a card panel holding one scrolled card
 * per open application. As an ApplicationPool listener it keeps a LinkedHashMap whose last entry
 * is the application on screen: opening or activating moves an application to the end, and closing
 * activates the new last entry. The branding icon opens a popup that restores, exports or imports
 * the UI preference files of a per-user folder as a zip, and restore and import end by calling
 * MainViewListener.resetRequested.
 */
package com.bririren.xposshell;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.ApplicationPoolListener;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpApp;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbusl.PasswordView;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The only mutable state is applicationCardMap and the fullScreen flag; both are read and written
 * by the listener callbacks and by the actions below.
 */
@SuppressWarnings({"PMD.DoNotUseThreads","PMD.TooManyFields","PMD.TooManyMethods","PMD.NonThreadSafeSingleton","ResultOfObjectAllocationIgnored"})
class MainView extends View implements ApplicationPoolListener {
    
    private static final Log LOG = LogFactory.getLog(MainView.class);

    // Values that doToggleFullScreen restores when leaving full screen; the start-up divider
    // position is computed separately in postInit, so leaving full screen always lands at 325
    // whatever the screen size.
    private static final int DEFAULT_DIVIDER_SIZE = 6;
    private static final int DEFAULT_DIVIDER_LOCATION = 325;

    // Both borders take 2 pixels on every side, so swapping them on hover changes the frame but
    // not the label's size or the panel layout.
    private static final Border PROFILE_FOCUSED_BORDER = 
            BorderFactory.createLineBorder(new java.awt.Color(0, 162, 232), 2);
    private static final Border PROFILE_EMPTY_BORDER = 
            BorderFactory.createEmptyBorder(2, 2, 2, 2);

    // Card names of homeCardPanel; chooseHomeCard maps them to toggle indices 0, 1 and 2, and
    // toggleViewListener maps indices back to these names.
    private static final String HOME_CARD_APPLICATION = "application";
    private static final String HOME_CARD_RECENT = "recent";
    private static final String HOME_CARD_NOTIFICATION = "notification";
    // Name of the welcome card added in setupCards, shown whenever applicationCardMap becomes
    // empty.
    private static final String APPLICATION_CARD_WELCOME = "\b";
    private static final String LEFT_P =" (";
    private static final String RIGHT_P =")";
    // Row indices in profileToggleView, filled with display names by loadUserProfile.
    private static final int PROFILE_OPTION_USER = 0;
    private static final int PROFILE_OPTION_LOC = 1;
    private static final int PROFILE_OPTION_ORG = 2;
    
    // Toggle indices of homeToggleView that correspond to the three home card names.
    private static final int HOME_OPTION_APPLICATION = 0;
    private static final int HOME_OPTION_RECENT = 1;
    private static final int HOME_OPTION_NOTIFICATION = 2;

    // Supplies every label, tooltip and dialog text of this view; ResourceBundle.getString throws
    // MissingResourceException for an absent key.
    private final ResourceBundle bundle = 
            ResourceBundle.getBundle("xposshell",BundleControl.getLibBundleControl());

    // Maps each open application to its card name in applicationCardPanel. Insertion order is used
    // as recency order: applicationOpened re-inserts an existing key so the last entry is always
    // the application on screen, and applicationClosed and doCloseApplication both read that last
    // entry. Card names are kept unique across values.
    private final LinkedHashMap<Application,String> applicationCardMap = 
            new LinkedHashMap<Application,String>();
    // Two separate layouts: one switches the home cards on the left, the other switches
    // application cards on the right.
    private final CardLayout homeCardLayout = new CardLayout();
    private final CardLayout applicationCardLayout = new CardLayout();
    
    // Source of the user, location and organisation ids for the profile; it is also passed to
    // AppView and to applications opened by openSystemApps.
    private final ApplicationHome clientApplicationHome;
    
    // Starts with three null options that loadUserProfile fills; postInit swaps it into the layout
    // in place of profileToggleViewPlaceHolder.
    private final ToggleView profileToggleView;
    // Holds a single option with an icon; its selection listener drives chooseHomeCard.
    private final ToggleView homeToggleView;
    private final AppView appView;
    
    // Bound to the toolbar buttons in postInit; loadApplicationProfile enables or disables them as
    // applications come and go.
    private final AbstractAction toggleFullScreenAction;
    private final AbstractAction closeApplicationAction;
    
    // Entries of the popup built by userProfileMouseListener; they carry text only, no icon.
    private final AbstractAction restoreAllUIPreferencesAction;
    private final AbstractAction exportUIPreferencesAction;
    private final AbstractAction importUIPreferencesAction;

    // Created in the constructor but attached only in postInit, after initComponents has created
    // the components they touch.
    private final MouseListener userProfileMouseListener;
    private final ListSelectionListener toggleViewListener;
    private final ComponentListener splitPaneSizeListener;
    
    // May stay null; restore and import check it before calling resetRequested.
    private MainViewListener mainViewListener;
    
    // True while the left panel is collapsed; flipped only by doToggleFullScreen and read by
    // splitPaneSizeListener.
    private boolean fullScreen = false;
    
    //Get USERCHANGEPWD setting value
    private String userChangePwdSetting = "N";
    
    // The listeners built here refer to brandingIconLabel and splitPane, which are still null at
    // this point; this works because they are attached only after initComponents has assigned
    // those fields.
    MainView(ApplicationHome clientApplicationHome) {
        this.clientApplicationHome = clientApplicationHome;
        // Replaces the "N" default with whatever BusinessUtility returns for the setting.
        userChangePwdSetting = BusinessUtility.getSetting("USERCHANGEPWD");
        // One slot each for the user, location and organisation rows, in the order of the
        // PROFILE_OPTION constants.
        profileToggleView = new ToggleView(new Object[] {null,null,null},null,false,false);
        homeToggleView = 
                new ToggleView(
                    new Object[] {bundle.getString("STRING_APPLICATION")},
                    new Icon[] {
                        new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/apps16_3.png"))},
                    true,true);
        appView = new AppView(this.clientApplicationHome);
        toggleFullScreenAction = 
                new AbstractAction(
                    bundle.getString("ACTION_TOGGLE_FULL_SCREEN"),
                    new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/full16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleFullScreen();
            }
        };

        closeApplicationAction = 
                new AbstractAction(
                    bundle.getString("ACTION_CLOSE_APPLICATION"), 
                    new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/close16_3.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCloseApplication();
            }
        };

        restoreAllUIPreferencesAction = new AbstractAction(bundle.getString("ACTION_RESTORE_ALL_UI_PREFERENCES")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doRestoreAllUIPreferences();
            }
        };

        exportUIPreferencesAction = new AbstractAction(bundle.getString("ACTION_EXPORT_UI_PREFERENCES")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A null default file makes the export always open the file chooser, and true asks
                // for the follow-up dialog once the zip is written.
                doExportUIPreferences(null,true);
            }
        };

        importUIPreferencesAction = new AbstractAction(bundle.getString("ACTION_IMPORT_UI_PREFERENCES")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doImportUIPreferences();
            }
        };

        
        // Highlights the branding icon while the pointer is over it and opens the preference menu
        // on press.
        userProfileMouseListener = new MouseAdapter() {
            
            @Override
            public void mouseEntered(MouseEvent e) {
                brandingIconLabel.setBorder(PROFILE_FOCUSED_BORDER);
            }
            
            @Override
            public void mouseExited(MouseEvent e) {
                brandingIconLabel.setBorder(PROFILE_EMPTY_BORDER);
            }
            
            @Override
            public void mousePressed(MouseEvent e) {
                // A new popup is built on every press, so it always reflects the current action
                // objects and their enabled state.
                final JPopupMenu popupMenu = new JPopupMenu();
                popupMenu.add(new JPopupMenu.Separator());
                popupMenu.add(restoreAllUIPreferencesAction);
                popupMenu.add(new JPopupMenu.Separator());
                popupMenu.add(exportUIPreferencesAction);
                popupMenu.add(importUIPreferencesAction);
                // Places the menu's top-left corner at the label's bottom-left corner, i.e.
                // directly under the icon.
                popupMenu.show(brandingIconLabel, 0, brandingIconLabel.getSize().height);
            }
        };
    
        toggleViewListener = new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // The lowest selected index decides the card; with no selection the index is -1
                // and null is passed on.
                int index = ((ListSelectionModel)e.getSource()).getMinSelectionIndex();
                chooseHomeCard(0 == index
                        ? HOME_CARD_APPLICATION
                        : 1 == index
                        ? HOME_CARD_RECENT
                        : 2 == index
                        ? HOME_CARD_NOTIFICATION
                        : null)
                    ;
            }
        };
    
        // While full screen is on, each resize of the split pane sets the divider back to location
        // 0 and size 0, so the left panel stays collapsed after the window changes size.
        splitPaneSizeListener = new ComponentAdapter() {           

            @Override
            public void componentResized(ComponentEvent e) {  
                if (fullScreen) {
                    splitPane.setDividerLocation(0);
                    splitPane.setDividerSize(0);
                }
            }                 
                
        };
        // initComponents must run first, because postInit replaces placeholders and binds actions
        // on the components it creates.
        initComponents();
        postInit();
    }

    // Releases the three sub-views and forgets all card mappings.
    public void cleanup() {
        profileToggleView.cleanup();
        homeToggleView.cleanup();
        appView.cleanup();
        applicationCardMap.clear();
    }
    
    @Override
    public void applicationOpened(Application openedApplication) {
        String cardName;
        if (applicationCardMap.containsKey(openedApplication)) {
            // Removing before putting again is required: put on an existing key of an
            // insertion-ordered LinkedHashMap keeps the key's old position, so the application
            // would not become the last entry.
            cardName = applicationCardMap.get(openedApplication);
            applicationCardMap.remove(openedApplication);
            applicationCardMap.put(openedApplication, cardName);
        } else {
            String openedApplicationAppCode = openedApplication.getApplicationHome().getAppCode();
            // Card names are the app code plus the number of open instances of that code, e.g. a
            // second "XPOS" opened while one is open gets "XPOS1". After a close the count is
            // raised until the name is not in use.
            int count = 0;
            for (Application application : applicationCardMap.keySet()) {
                if (application.getApplicationHome().getAppCode().equals(openedApplicationAppCode)) {
                    count++;
                }
            }
            // Example: with "XPOS0" and "XPOS1" open, closing "XPOS0" and opening another XPOS
            // gives count 1; "XPOS1" is taken, so the count rises to 2 and the card is "XPOS2".
            while (applicationCardMap.containsValue(openedApplicationAppCode + count)) {
                count++;
            }
            cardName = openedApplicationAppCode + count;
            applicationCardMap.put(openedApplication, cardName);
            // a view wider than the shell's room scrolls (the shell stays within the screen)
            applicationCardPanel.add(new JScrollPane(openedApplication.getApplicationView()), cardName);
        }
        applicationCardLayout.show(applicationCardPanel, cardName);
        // Updates the title and the enabled state of the toolbar actions for this application.
        loadApplicationProfile(openedApplication);
    }
    
    @Override
    public void applicationClosed(Application closedApplication) {
        if (!applicationCardMap.containsKey(closedApplication)) {
            return;
        }
        applicationCardMap.remove(closedApplication);
        // The view was added inside a JScrollPane by applicationOpened, so the card to remove is
        // that scroll pane, found by walking up from the view.
        final Component card = SwingUtilities.getAncestorOfClass(JScrollPane.class, closedApplication.getApplicationView());
        // The card is removed from both the layout's name table and the panel's children.
        applicationCardLayout.removeLayoutComponent(card);
        applicationCardPanel.remove(card);
        if (applicationCardMap.isEmpty()) {
            applicationCardLayout.show(applicationCardPanel, APPLICATION_CARD_WELCOME);
            loadApplicationProfile(null);
        } else {
            // The last key is the most recently opened or activated application still open; it is
            // handed to the pool rather than shown directly.
            Application nextApplication = 
                    (Application) applicationCardMap.keySet().toArray()[applicationCardMap.size() - 1];
            ApplicationPool.getInstance().activateApplication(nextApplication);
        }
    }

    // Activation takes the same path as opening: the application moves to the end of the map and
    // its card is shown.
    public void applicationActivated(Application activatedApplication) {
        applicationOpened(activatedApplication);
    }

    public void setMainViewListener(MainViewListener mainViewListener) {
        this.mainViewListener = mainViewListener;
    }
    
    
    // Runs once after initComponents. The pool listener is registered before openSystemApps, so
    // any notice the pool sends while opening those applications reaches this view.
    private void postInit() {
        // The buttons hide their action text, so these descriptions, used as tooltips, are the
        // only place the action names appear.
        putActionValues(toggleFullScreenAction);
        putActionValues(closeApplicationAction);

        profileToggleView.setCustomizedBackground(false);
        profileToggleView.setRowHeight(18);
        homeToggleView.setRowHeight(25);
        applicationTitleLabel.setFont(applicationTitleLabel.getFont().deriveFont(Font.BOLD));        
        // Example: a 1280-pixel-wide screen gives min(320, 320) = 320; a 1024-pixel screen gives
        // min(320, 256) = 256.
        splitPane.setDividerLocation(
                Math.min(320, Toolkit.getDefaultToolkit().getScreenSize().width/4));
        
        ((GroupLayout)profilePanel.getLayout()).replace(profileToggleViewPlaceHolder, profileToggleView);
        ((GroupLayout)homePanel.getLayout()).replace(homeToggleViewPlaceHolder, homeToggleView);
        // Binding the actions gives the buttons their icons and tooltips and ties their enabled
        // state to the actions.
        fullScreenToggleButton.setAction(toggleFullScreenAction);
        closeApplicationButton.setAction(closeApplicationAction);

        setupCards();
        ApplicationPool.getInstance().addApplicationPoolListener(this);
        brandingIconLabel.addMouseListener(userProfileMouseListener);
        homeToggleView.addToggleViewListener(toggleViewListener);
        splitPane.addComponentListener(splitPaneSizeListener);
        // Starts on the application list, selecting toggle index 0 and showing appView.
        chooseHomeCard(HOME_CARD_APPLICATION);
        loadUserProfile();
        // With no application yet, this clears the placeholder title and disables the full-screen
        // and close actions.
        loadApplicationProfile(null);
        openSystemApps();
        // The account icon set in initComponents stays when ShellUtility supplies no branding
        // icon.
        javax.swing.Icon brandingIcon = ShellUtility.getInstance().getBrandingIcon();
        if (null != brandingIcon) {
            brandingIconLabel.setIcon(brandingIcon);
        }
    }

    
    // Copies the action name into both descriptions; SHORT_DESCRIPTION is what Swing shows as the
    // button tooltip.
    private void putActionValues(Action action) {
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }

    
    // Replaces the placeholder GroupLayouts that initComponents gave homeCardPanel and
    // applicationCardPanel with the two card layouts. It must therefore run after initComponents.
    private void setupCards() {
        
        //setup home cards
        homeCardPanel.setLayout(homeCardLayout);
        // Only the application home card is added here.
        homeCardPanel.add(appView, HOME_CARD_APPLICATION);
        
        //setup application cards
        applicationCardPanel.setLayout(applicationCardLayout);
        JLabel welcomeLabel = new JLabel(bundle.getString("STRING_WELCOME"));
        welcomeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        welcomeLabel.setForeground(Color.DARK_GRAY);
        // The welcome text is bold and 10 points larger than the label's default font.
        welcomeLabel.setFont(
            welcomeLabel.getFont().deriveFont(
                Font.BOLD,welcomeLabel.getFont().getSize() + 10));
        // As the first card added to applicationCardPanel, the welcome label is what CardLayout
        // shows until an application card is shown.
        applicationCardPanel.add(welcomeLabel, APPLICATION_CARD_WELCOME);
    }
    
    
    // Keeps the toggle selection in step with the card; a name matching no constant leaves the
    // selection as it is and is still passed to the card layout.
    private void chooseHomeCard(String card) {
        if (HOME_CARD_APPLICATION.equals(card)) {
            homeToggleView.setSelectedIndex(HOME_OPTION_APPLICATION);
        } else if (HOME_CARD_RECENT.equals(card)) {
            homeToggleView.setSelectedIndex(HOME_OPTION_RECENT);
        } else if (HOME_CARD_NOTIFICATION.equals(card)) {
            homeToggleView.setSelectedIndex(HOME_OPTION_NOTIFICATION);
        }
        homeCardLayout.show(homeCardPanel, card);
    }
    
    
    // Resolves the ids of clientApplicationHome to display names; the location name is looked up
    // with both the organisation id and the location id.
    private void loadUserProfile() {
        String userId = clientApplicationHome.getUserId();
        String locId = clientApplicationHome.getLocId();
        String orgId = clientApplicationHome.getOrgId();
        String userName = BusinessUtility.getUserName(userId);
        profileToggleView.setOption(PROFILE_OPTION_USER, userName);
        String locName = BusinessUtility.getLocName(orgId, locId);
        profileToggleView.setOption(PROFILE_OPTION_LOC, locName);
        String orgName = BusinessUtility.getOrgName(orgId);
        profileToggleView.setOption(PROFILE_OPTION_ORG, orgName);
    }
    
    
    // Null means no application is on screen: the title is cleared and both actions are disabled.
    // For an application, full screen is always enabled, but close is disabled for system apps as
    // reported by ShellUtility.
    private void loadApplicationProfile(Application application) {
        if (null == application) {
            applicationTitleLabel.setText(null);
            toggleFullScreenAction.setEnabled(false);
            closeApplicationAction.setEnabled(false);
        } else {
            applicationTitleLabel.setText(BusinessUtility.getAppTitle(application.getApplicationHome()));
            toggleFullScreenAction.setEnabled(true);
            closeApplicationAction.setEnabled(!ShellUtility.getInstance().isSystemApp(application.getApplicationHome().getAppCode()));
        }
    }

    
    // Opens in the background every EP_APP row the query returns (only rows with app code 'XPOS'),
    // each with this shell's home. A null or empty result opens nothing, and the list is cleared
    // once done.
    private void openSystemApps() {
        List<Object> epAppResultList = LocalPersistence.getResultList(EpApp.class, "SELECT APP_CODE FROM EP_APP WHERE APP_CODE = 'XPOS'", new Object[0]);
        if (null == epAppResultList || epAppResultList.isEmpty()) {
            return;
        }
        for (Object epApp : epAppResultList) {
            String appCode = ((EpApp) epApp).getAppCode();
            ApplicationPool.getInstance().openApplicationInBackgroud(appCode, clientApplicationHome, null);
        }
        epAppResultList.clear();
    }

    
    // Builds <appConfigFolderPath>/<package name>/user and creates it if it is missing. Example:
    // property "/cfg" and package "abc" give "/cfg/abc/user". Returns null when the system
    // property is unset or mkdirs fails, and both callers then stop silently.
    private File getUserFolder() {
        String appConfigHolderPath = System.getProperty("appConfigFolderPath");
        if (null == appConfigHolderPath) {
            LOG.debug("appConfigFolderPath not set");
            return null;
        }
        File appConfigFolder = new File(appConfigHolderPath);
        File packageFolder = new File(appConfigFolder, ConfigUtility.getPackageName());
        File userFolder = new File(packageFolder, "user");
        if (!userFolder.exists()) {
            LOG.debug("user folder does not exist: " + userFolder);
            if (userFolder.mkdirs()) {
                LOG.debug("user folder created: " + userFolder);
            } else {
                LOG.debug("failed creating user folder");
                return null;
            }
        } else {
            LOG.debug("user folder: " + userFolder);
        }
        return userFolder;
    }


    // Produces the suggested export name, e.g. "UI Preferences [abc] (" + current timestamp + ")";
    // the file chooser is given ".zip" as the extension separately.
    private String generatePreferencesExportName() {
        return "UI Preferences [" + 
                ConfigUtility.getPackageName() +
                "] " + 
                "(" + Formatting.getTimestampFormatInstance().format(new Date()) + ")";
    }
    
    
    // Accepts null and logs instead of throwing, so calling it from a finally block can never
    // replace the exception that is already propagating.
    private void closeResource(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (Throwable th) {
            LOG.error("error closing resource",th);
        }
    }


    // Entering full screen collapses the left panel by putting the divider at 0 with zero width;
    // leaving it restores the default location 325 and width 6. The flag flips after the change so
    // splitPaneSizeListener sees the new mode.
    private void doToggleFullScreen() {
        if (fullScreen) {
            splitPane.setDividerLocation(DEFAULT_DIVIDER_LOCATION);
            splitPane.setDividerSize(DEFAULT_DIVIDER_SIZE);
        } else {
            splitPane.setDividerLocation(0);
            splitPane.setDividerSize(0);
        }
        fullScreen = !fullScreen;
    }

    
    // Closes the last map entry, which is the application currently shown; with no open
    // application it does nothing.
    private void doCloseApplication() {
        if (applicationCardMap.isEmpty()) {
            return;
        }
        Application currentApplication = 
                (Application) applicationCardMap.keySet().toArray()[applicationCardMap.size() - 1];
        ApplicationPool.getInstance().closeApplication(
            currentApplication, 1);
    }
    

    private void doChangePassword(){
        PasswordView.showPasswordDialog(clientApplicationHome.getUserId(),EpbSharedObjects.getShellFrame());
    }


    // Asks for confirmation and proceeds only on YES; it passes true to resetRequested where
    // import passes false.
    private void doRestoreAllUIPreferences() {
        int decison = JOptionPane.showConfirmDialog(
                this, 
                bundle.getString("MESSAGE_CONFIRM_RESTORE_ALL_UI_PREFERENCES"), 
                (String) restoreAllUIPreferencesAction.getValue(AbstractAction.NAME), 
                JOptionPane.YES_NO_OPTION, 
                JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decison) {
            return;
        }
        if (null != mainViewListener) {
            mainViewListener.resetRequested(this, true);
        }
    }
    

    // A given default file is used only if it already exists as a regular file; otherwise the user
    // picks a destination and cancelling ends the export. The zip is written with append false, so
    // an existing file is overwritten.
    private void doExportUIPreferences(File defaultExportFile, boolean prompt) {
        File userFolder = getUserFolder();
        if (null == userFolder) {
            return;
        }
        File exportFile;
        if (null != defaultExportFile && defaultExportFile.exists() && defaultExportFile.isFile()) {
            exportFile = defaultExportFile;
        } else {
            File file = FileUtility.chooseFileForCreation(generatePreferencesExportName(), ".zip");
            if (null == file) {
                return;
            } else {
                exportFile = file;
            }
        }
        byte[] buffer = new byte[1024];
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new FileOutputStream(exportFile, false));
            // Only top-level regular files are stored, each under its bare name, so import writes
            // them back flat into the user folder; subfolders are skipped.
            for (File userFile : userFolder.listFiles()) {
                if (userFile.isDirectory()) {
                    continue;
                }
                LOG.debug("zipping file: " + userFile);
                zipOutputStream.putNextEntry(new ZipEntry(userFile.getName()));
                FileInputStream fileInputStream = new FileInputStream(userFile);
                int length;
                // Copies in 1024-byte chunks; read returns -1 at end of file, which ends the loop.
                while ((length = fileInputStream.read(buffer)) > 0) {
                    zipOutputStream.write(buffer, 0, length);
                }
                closeResource(fileInputStream);
            }
            // Without prompt the export finishes silently. With it, the user is offered to open
            // the containing folder when the desktop supports OPEN, and otherwise gets a plain
            // success message.
            if (prompt) {
                if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                    // 0 is JOptionPane.YES_OPTION.
                    if (0 == JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_OPEN_EXPORT_FOLDER"), (String) exportUIPreferencesAction.getValue(AbstractAction.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE)) {
                        Desktop.getDesktop().open(exportFile.getParentFile());
                    }
                } else {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_SUCCEEDED"), (String) exportUIPreferencesAction.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
                }
            }
        } catch (Throwable th) {
            // Any failure is only logged; the user sees no error dialog.
            LOG.error("error exporting preferences",th);
        } finally {
            // Closing the ZipOutputStream is what finishes the archive by writing its central
            // directory, so it must also happen after a failure part-way through.
            closeResource(zipOutputStream);
        }
    }
    

    // Requires the user folder, a YES confirmation and a chosen zip, in that order, and any
    // refusal ends silently. Each entry is written into the user folder, overwriting a file with
    // the same name. A failure part-way through leaves the files already written, logs the error
    // and skips both the success message and resetRequested.
    private void doImportUIPreferences() {
        File userFolder = getUserFolder();
        if (null == userFolder) {
            return;
        }
        if (0 != JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_IMPORT"), (String) importUIPreferencesAction.getValue(AbstractAction.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)) {
            return;
        }
        File importFile = FileUtility.chooseFileForOpening(null,".zip");
        if (null == importFile) {
            return;
        }
        LOG.debug("import file: " + importFile);
        ZipInputStream zipInputStream = null;
        try {
            byte[] buffer = new byte[1024];
            ZipEntry zipEntry;
            zipInputStream = new ZipInputStream(new FileInputStream(importFile));
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                File file = new File(userFolder, fileName);
                // entries must stay inside the user folder
                if (!file.getCanonicalPath().startsWith(userFolder.getCanonicalPath() + File.separator)) {
                    // Example: an entry named "../x" resolves to the package folder and fails the
                    // prefix test; the appended separator also stops a sibling folder such as
                    // "user2" from passing as "user".
                    LOG.debug("skipping entry outside user folder: " + fileName);
                    continue;
                }
                LOG.debug("unzipping file: " + file);
                FileOutputStream fileOutputStream = new FileOutputStream(file, false);
                int length;
                // After getNextEntry, read returns only the current entry's data and reports its
                // end, so each file receives exactly one entry.
                while ((length = zipInputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer,0,length);
                }
                fileOutputStream.flush();
                closeResource(fileOutputStream);
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IMPORT_SUCCEEDED"), (String) importUIPreferencesAction.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
            if (null != mainViewListener) {
                // False here, where restore passes true.
                mainViewListener.resetRequested(this, false);
            }
        } catch (Throwable th) {
            LOG.error("error importing preferences",th);
        } finally {
            closeResource(zipInputStream);
        }
    }

    
    // Implemented by the owner of this view, which performs the actual UI reset; the boolean is
    // true from restore and false after an import.
    interface MainViewListener {
        
        void resetRequested(MainView view, boolean backup);
        
    }
    
    
    // Lays out the split pane. On the left, homePanel stacks profilePanel, a separator, the
    // 25-pixel home toggle placeholder, a separator and homeCardPanel. On the right,
    // applicationPanel stacks the toolbar, a separator and applicationCardPanel. The placeholders
    // and the gap-only layouts of both card panels are replaced by postInit and setupCards.
    private void initComponents() {

        splitPane = new JSplitPane();
        homePanel = new JPanel();
        profilePanel = new JPanel();
        iconPanel = new JPanel();
        dummyLabel3 = new JLabel();
        brandingIconLabel = new JLabel();
        dummyLabel4 = new JLabel();
        dummyLabel1 = new JLabel();
        profileToggleViewPlaceHolder = new JLabel();
        dummyLabel2 = new JLabel();
        separator1 = new JSeparator();
        homeToggleViewPlaceHolder = new JLabel();
        separator2 = new JSeparator();
        homeCardPanel = new JPanel();
        applicationPanel = new JPanel();
        applicationToolBar = new JToolBar();
        // Fillers 1, 2 and 4 are fixed 4-pixel spacers; filler3 stretches horizontally and pushes
        // the close button to the right end of the toolbar.
        filler1 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        fullScreenToggleButton = new JToggleButton();
        filler2 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        applicationTitleLabel = new JLabel();
        filler3 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        closeApplicationButton = new JButton();
        filler4 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        separator3 = new JSeparator();
        applicationCardPanel = new JPanel();

        splitPane.setBorder(null);
        splitPane.setDividerLocation(320);
        splitPane.setOpaque(false);

        homePanel.setOpaque(false);

        profilePanel.setOpaque(false);

        iconPanel.setOpaque(false);

        brandingIconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // This default account icon remains unless postInit finds a branding icon.
        brandingIconLabel.setIcon(new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/account64.png"))); // NOI18N
        // Matches PROFILE_EMPTY_BORDER, so the first hover swap keeps the same 2-pixel insets.
        brandingIconLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

        GroupLayout iconPanelLayout = new GroupLayout(iconPanel);
        iconPanel.setLayout(iconPanelLayout);
        // dummyLabel3 and dummyLabel4 stretch above and below the icon, keeping it vertically
        // centred.
        iconPanelLayout.setHorizontalGroup(iconPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(iconPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(brandingIconLabel)
                .addContainerGap())
        );
        iconPanelLayout.setVerticalGroup(iconPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, iconPanelLayout.createSequentialGroup()
                .addComponent(dummyLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(brandingIconLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dummyLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout profilePanelLayout = new GroupLayout(profilePanel);
        profilePanel.setLayout(profilePanelLayout);
        profilePanelLayout.setHorizontalGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(profilePanelLayout.createSequentialGroup()
                .addComponent(iconPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(profilePanelLayout.createSequentialGroup()
                        .addComponent(profileToggleViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())))
        );
        // The placeholder is fixed at 54 pixels, which fits the three profile rows at the 18-pixel
        // row height set in postInit (3 × 18 = 54).
        profilePanelLayout.setVerticalGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(iconPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(profilePanelLayout.createSequentialGroup()
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(profileToggleViewPlaceHolder, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        homeCardPanel.setOpaque(false);

        GroupLayout homeCardPanelLayout = new GroupLayout(homeCardPanel);
        homeCardPanel.setLayout(homeCardPanelLayout);
        homeCardPanelLayout.setHorizontalGroup(homeCardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 320, Short.MAX_VALUE)
        );
        homeCardPanelLayout.setVerticalGroup(homeCardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 533, Short.MAX_VALUE)
        );

        GroupLayout homePanelLayout = new GroupLayout(homePanel);
        homePanel.setLayout(homePanelLayout);
        homePanelLayout.setHorizontalGroup(homePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(separator1, GroupLayout.Alignment.TRAILING)
            .addComponent(homeCardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(profilePanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator2)
            .addComponent(homeToggleViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        homePanelLayout.setVerticalGroup(homePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(homePanelLayout.createSequentialGroup()
                .addComponent(profilePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(homeToggleViewPlaceHolder, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(homeCardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        splitPane.setLeftComponent(homePanel);

        applicationPanel.setOpaque(false);

        applicationToolBar.setBorder(null);
        applicationToolBar.setFloatable(false);
        applicationToolBar.setRollover(true);
        applicationToolBar.setOpaque(false);
        applicationToolBar.add(filler1);

        fullScreenToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/full16_2.png"))); // NOI18N
        fullScreenToggleButton.setFocusPainted(false);
        fullScreenToggleButton.setFocusable(false);
        fullScreenToggleButton.setHideActionText(true);
        applicationToolBar.add(fullScreenToggleButton);
        applicationToolBar.add(filler2);

        // Design-time text; postInit clears it through loadApplicationProfile(null) before
        // anything is shown.
        applicationTitleLabel.setText("[APPLICATION TITLE]");
        applicationToolBar.add(applicationTitleLabel);
        applicationToolBar.add(filler3);

        closeApplicationButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/close16_3.png"))); // NOI18N
        closeApplicationButton.setFocusable(false);
        closeApplicationButton.setHideActionText(true);
        closeApplicationButton.setOpaque(false);
        applicationToolBar.add(closeApplicationButton);
        applicationToolBar.add(filler4);

        applicationCardPanel.setOpaque(false);

        GroupLayout applicationCardPanelLayout = new GroupLayout(applicationCardPanel);
        applicationCardPanel.setLayout(applicationCardPanelLayout);
        applicationCardPanelLayout.setHorizontalGroup(applicationCardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 525, Short.MAX_VALUE)
        );
        applicationCardPanelLayout.setVerticalGroup(applicationCardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 625, Short.MAX_VALUE)
        );

        GroupLayout applicationPanelLayout = new GroupLayout(applicationPanel);
        applicationPanel.setLayout(applicationPanelLayout);
        applicationPanelLayout.setHorizontalGroup(applicationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(applicationCardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator3)
            .addComponent(applicationToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        applicationPanelLayout.setVerticalGroup(applicationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, applicationPanelLayout.createSequentialGroup()
                .addComponent(applicationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(applicationCardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        splitPane.setRightComponent(applicationPanel);

        // The panel itself holds only the split pane, stretched in both directions.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(splitPane)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(splitPane, GroupLayout.Alignment.TRAILING)
        );
    }

    // Assigned in initComponents; they are null while the constructor builds the actions and
    // listeners.
    private javax.swing.JPanel applicationCardPanel;
    private javax.swing.JPanel applicationPanel;
    private javax.swing.JLabel applicationTitleLabel;
    private javax.swing.JToolBar applicationToolBar;
    private javax.swing.JLabel brandingIconLabel;
    private javax.swing.JButton closeApplicationButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JLabel dummyLabel3;
    private javax.swing.JLabel dummyLabel4;
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    private javax.swing.Box.Filler filler3;
    private javax.swing.Box.Filler filler4;
    private javax.swing.JToggleButton fullScreenToggleButton;
    private javax.swing.JPanel homeCardPanel;
    private javax.swing.JPanel homePanel;
    private javax.swing.JLabel homeToggleViewPlaceHolder;
    private javax.swing.JPanel iconPanel;
    private javax.swing.JPanel profilePanel;
    private javax.swing.JLabel profileToggleViewPlaceHolder;
    private javax.swing.JSeparator separator1;
    private javax.swing.JSeparator separator2;
    private javax.swing.JSeparator separator3;
    private javax.swing.JSplitPane splitPane;
}
