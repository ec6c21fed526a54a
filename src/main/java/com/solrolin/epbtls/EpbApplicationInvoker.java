/*
 * Launches applications by app code and puts their views on screen. invokeEpbApplication takes one
 * of two paths. Without a desktop, and not as a dialog, it hands the launch to ApplicationPool and
 * returns only a wrapped old-face application shown as a dialog. Otherwise it looks up EP_APP,
 * checks the user's rights, resolves the class through getApplicationClass, creates the
 * application, sets parameters before or after showing the view, and places that view on the
 * desktop, as a frame or inside a modal dialog. Next-gen Application classes are wrapped by
 * getNextGenApplication in an internal frame and an EpbApplication adapter, registered in a static
 * map that retrieveEpbApplication reads and the frame's closed listener clears.
 */
package com.solrolin.epbtls;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultApplicationBuilder;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Color;
import java.awt.Container;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Its only instance state is the resource bundle; the frame-to-application map is static, so every
 * instance sees the same registered wrappers.
 */
class EpbApplicationInvoker {

    /**
     * Returns the wrapper registered for a frame built by getNextGenApplication, or null for any
     * other frame or for one whose closed event has already removed it.
     */
    EpbApplication retrieveEpbApplication(JInternalFrame internalFrame) {
        return MAP.get(internalFrame);
    }

    /**
     * Returns the launched application, or null when it is unknown, not permitted, fails to build
     * or throws; errors are logged and, except IndexOutOfBoundsException, shown to the user. With
     * deferSettingParameters, parameters go in only after the view is on screen, and only for
     * internal-frame or frame views not presented as dialogs.
     */
    EpbApplication invokeEpbApplication(String appCode, Map<String, Object> parameterMap, boolean deferSettingParameters, boolean presentAsDialog, ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Without an application desktop, applications are opened through ApplicationPool
            // instead of the EP_APP lookup, rights check and desktop placement below; one
            // presented as a dialog (a picker whose outputs the caller reads once it closes) needs
            // no desktop and is shown below.
            if (null == EpbSharedObjects.getApplicationDesktop() && !presentAsDialog) {
                // Home values come from the session (charset, location, organisation, user) unless
                // the caller passes a home variable, whose four values then replace them all.
                ApplicationHome applicationHome;
                if (null == applicationHomeVariable) {
                    applicationHome = new ApplicationHome(appCode, EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
                } else {
                    applicationHome = new ApplicationHome(appCode, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
                }
                ValueContext valueContext;
                // A ValueContext stored under its class name is passed on as is; otherwise the
                // whole map is wrapped, and a null map means no context at all.
                if (null != parameterMap) {
                    Object valueContextCandidate = parameterMap.get(ValueContext.class.getName());
                    if (valueContextCandidate instanceof ValueContext) {
                        valueContext = (ValueContext) valueContextCandidate;
                    } else {
                        valueContext = new DefaultApplicationBuilder.ParameterMapWrapperValueContext(parameterMap);
                    }
                } else {
                    valueContext = null;
                }
                Application application = ApplicationPool.getInstance().openApplication(appCode, applicationHome, valueContext);
                // A legacy caller's map naming a document (REC_KEY, EDITABLE) and no context: a
                // new-face editor opens the document from the context set up for such callers, or,
                // with no REC_KEY and EDITABLE true, adds a new document as Add Document has it do.
                if (application != null && !(application instanceof DefaultApplicationBuilder.WrapperApplication) && valueContext instanceof DefaultApplicationBuilder.ParameterMapWrapperValueContext && parameterMap.get("REC_KEY") != null) {
                    Map<String, Object> legacyParameterMap = new HashMap<String, Object>();
                    OpenDocumentActionValueContext.setupLegacyParameters(legacyParameterMap, appCode, parameterMap.get("REC_KEY").toString(), Boolean.TRUE.equals(parameterMap.get("EDITABLE")));
                    application.action((ValueContext) legacyParameterMap.get(ValueContext.class.getName()));
                } else if (application != null && !(application instanceof DefaultApplicationBuilder.WrapperApplication) && valueContext instanceof DefaultApplicationBuilder.ParameterMapWrapperValueContext && Boolean.TRUE.equals(parameterMap.get("EDITABLE"))) {
                    application.action(new AddDocumentActionValueContext(null));
                }
                if (application instanceof DefaultApplicationBuilder.WrapperApplication) {
                    EpbApplication ep = ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
                    // The pool has handed a wrapped map to the old face (WrapperApplication.action);
                    // a ValueContext in the map is for a new face, and the old face takes the map
                    // here. Either way it takes it once.
                    if (valueContext != null && !(valueContext instanceof DefaultApplicationBuilder.ParameterMapWrapperValueContext)) {
                        ep.setParameters(parameterMap);
                    }

                    // For REQ and REQN no view is shown, and the method still returns null.
                    if (!"REQ".equals(appCode) && !"REQN".equals(appCode) && ep.getApplicationView() instanceof JDialog) {
                        ((JDialog) ep.getApplicationView()).pack();
                        ((JDialog) ep.getApplicationView()).setLocationRelativeTo(null);
                        ((JDialog) ep.getApplicationView()).setVisible(true);
                        return ep;
                    }
                }
                // Any other outcome on this path, including non-wrapper applications and wrappers
                // whose view is not a dialog, returns null.
                return null;
            } else {
                // Only the first matching row is used; a null or empty result ends the launch with
                // a message.
                List<EpApp> epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(appCode));
                EpApp epApp = epApps == null ? null : epApps.isEmpty() ? null : epApps.get(0);
                if (null == epApp) {
                    EpbSimpleMessenger.showSimpleMessage("Application not installed (Unknown application code: " + appCode + ")");
                    return null;
                }

                // Apps flagged internal 'Y' skip the user and role checks; all others need an
                // existing EP_USER row for the session user.
                if (null == epApp.getInternal() || !epApp.getInternal().equals('Y')) {
                    String userId = EpbSharedObjects.getUserId();
                    EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(userId));
                    if (null == epUser) {
                        EpbSimpleMessenger.showSimpleMessage("No such user id: \"" + userId + "\"");
                        return null;
                    }

                    // Users whose admin flag is 'Y' pass without a role check.
                    if (null != epUser.getAdminFlg() && epUser.getAdminFlg().equals(new Character('Y'))) {
                    } else {
                        String locId = EpbSharedObjects.getLocId();
                        // Access needs at least one EP_ROLE_APP row for this app among the roles
                        // the user holds at the session location; a user with role R1 at location
                        // L1 opens the app only if R1 is linked to it.
                        List<EpRoleApp> resultList = EpbApplicationUtility.getEntityBeanResultList(EpRoleApp.class, "SELECT * FROM EP_ROLE_APP WHERE APP_CODE = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?)", Arrays.asList(appCode, userId, locId));
                        if (null == resultList || resultList.isEmpty()) {
                            EpbSimpleMessenger.showSimpleMessage("You do not have right to access this module");
                            return null;
                        }
                    }
                }

                // A null class means getApplicationClass has already shown its message.
                Class applicationClass = getApplicationClass(epApp);
                if (null == applicationClass) {
                    return null;
                }

                EpbApplication app;

                // next gen applications are wrapped in an internal frame
                if (Application.class.isAssignableFrom(applicationClass)) {
                    // The variable passed on keeps the caller's charset, location, organisation
                    // and user but takes the launched app code; a null caller variable makes
                    // getNextGenApplication use the no-argument constructor.
                    app = getNextGenApplication(applicationClass, null == applicationHomeVariable ? null : new ApplicationHomeVariable(new ApplicationHome(appCode, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId())));
                } else {
                    try {
                        if (null == applicationHomeVariable) {
                            // Old-face applications need a public no-argument constructor, or one
                            // taking ApplicationHomeVariable when a home variable is given.
                            app = (EpbApplication) applicationClass.newInstance();
                        } else {
                            Constructor<EpbApplication> constructor;
                            try {
                                constructor = applicationClass.getConstructor(ApplicationHomeVariable.class);
                            } catch (NoSuchMethodException ex) {
                                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                                EpbExceptionMessenger.showExceptionMessage(ex);
                                return null;
                            }
                            app = constructor.newInstance(applicationHomeVariable);
                        }
                    } catch (Throwable ex) {
                        // An IllegalArgumentException ends the launch with null, with no log entry
                        // or message.
                        if (ex instanceof IllegalArgumentException) {
                            return null;
                        }
                        Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                        return null;
                    }

                }

                // presentAsDialog always sets parameters first, since the modal dialog below does
                // not return until it is closed, and so does any view that is neither an internal
                // frame nor a frame; for example, defer true with a JDialog view sets parameters
                // now.
                if (deferSettingParameters && !(app.getApplicationView() instanceof JInternalFrame || app.getApplicationView() instanceof JFrame) || presentAsDialog) {
                    deferSettingParameters = false;
                }
                if (!deferSettingParameters) {
                    try {
                        // A RuntimeException here stops the launch before any view is shown.
                        app.setParameters(parameterMap);
                    } catch (RuntimeException ex) {
                        Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                        return null;
                    }
                }
                // A JDialog view is packed, centred and shown directly, whatever presentAsDialog
                // says.
                Container applicationView = app.getApplicationView();
                if (applicationView instanceof JDialog) {
                    ((JDialog) applicationView).pack();
                    ((JDialog) applicationView).setLocationRelativeTo(null);
                    ((JDialog) applicationView).setVisible(true);
                } else if (applicationView instanceof JInternalFrame) {
                    // On the desktop the frame is added, selected, packed, shown and maximised; a
                    // vetoed selection or maximise throws into the outer catch.
                    if (!presentAsDialog) {
                        EpbSharedObjects.getApplicationDesktop().add(applicationView);
                        ((JInternalFrame) applicationView).setSelected(true);
                        ((JInternalFrame) applicationView).pack();
                        ((JInternalFrame) applicationView).setVisible(true);
                        ((JInternalFrame) applicationView).setMaximum(true);
                    } else {
                        // The frame's content pane moves into a modal dialog owned by the shell
                        // frame, at the frame's preferred size; setVisible blocks until the user
                        // closes it, so the caller can read outputs once this method returns.
                        Container internalFrameContentPane = ((JInternalFrame) applicationView).getContentPane();
                        JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), ((JInternalFrame) applicationView).getTitle());
                        dialog.setContentPane(internalFrameContentPane);
                        dialog.setPreferredSize(applicationView.getPreferredSize());
                        dialog.pack();
                        dialog.setLocationRelativeTo(null);
                        dialog.setModal(true);
                        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                        dialog.setVisible(true);
                        // Frames found in the map are next-gen wrappers; disposing one fires its
                        // closed listener, which closes the wrapped application and removes the
                        // map entry.
                        if (MAP.containsKey(applicationView)) {
                            ((JInternalFrame) applicationView).dispose();
                        }
                    }
                } else if (applicationView instanceof JFrame) {
                    // A standalone frame disposes when closed and is centred on screen.
                    if (!presentAsDialog) {
                        ((JFrame) applicationView).setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

                        ((JFrame) applicationView).pack();
                        ((JFrame) applicationView).setLocationRelativeTo(null);
                        ((JFrame) applicationView).setVisible(true);
                    } else {
                        // Same modal hosting as for internal frames, but no frame is disposed
                        // afterwards.
                        Container frameContentPane = ((JFrame) applicationView).getContentPane();
                        JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), ((JFrame) applicationView).getTitle());
                        dialog.setContentPane(frameContentPane);
                        dialog.setPreferredSize(applicationView.getPreferredSize());
                        dialog.pack();
                        dialog.setLocationRelativeTo(null);
                        dialog.setModal(true);
                        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                        dialog.setVisible(true);
                    }
                }
                // Deferred parameters reach the application after its view is shown; a
                // RuntimeException is logged and shown, and null is returned.
                if (deferSettingParameters) {
                    try {
                        app.setParameters(parameterMap);
                        return app;
                    } catch (RuntimeException ex) {
                        Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                        return null;
                    }
                } else {
                    return app;
                }
            }
        } catch (Throwable th) {
            // An IndexOutOfBoundsException is only logged; any other throwable is also shown in an
            // exception dialog.
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            if (!(th instanceof IndexOutOfBoundsException)) {
                EpbExceptionMessenger.showExceptionMessage(th);
            }
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(EpbApplicationInvoker.class);
    /**
     * Keys are wrapper internal frames from getNextGenApplication; an entry is added when a
     * wrapper is built and removed when its frame is closed.
     */
    private static final Map<JInternalFrame, EpbApplication> MAP = new HashMap<>();

    /**
     * Builds a next-gen Application and adapts it to EpbApplication, with an internal frame as its
     * view; returns null when instantiation throws.
     */
    private EpbApplication getNextGenApplication(final Class applicationClass, ApplicationHomeVariable sourceApplicationHomeVariable) {
        LOG.debug("getting next gen application");
        Application application;
        try {
            // Without a source variable the no-argument constructor is used; with one, a public
            // constructor taking ApplicationHome is preferred and the no-argument one is the
            // fallback.
            if (null == sourceApplicationHomeVariable) {
                application = (Application) applicationClass.newInstance();
            } else {
                Constructor cons;
                try {
                    cons = applicationClass.getConstructor(ApplicationHome.class);
                } catch (Throwable th) {
                    cons = null;
                }
                if (cons == null) {
                    application = (Application) applicationClass.newInstance();
                } else {
                    // The new ApplicationHome copies all five home values from the given
                    // variable, whose app code is that of the launched application.
                    ApplicationHome applicationHome = new ApplicationHome(sourceApplicationHomeVariable.getHomeAppCode(), sourceApplicationHomeVariable.getHomeCharset(), sourceApplicationHomeVariable.getHomeLocId(), sourceApplicationHomeVariable.getHomeOrgId(), sourceApplicationHomeVariable.getHomeUserId());
                    application = (Application) cons.newInstance(applicationHome);
                }
            }
        } catch (Exception ex) {
            // Any Exception during instantiation is logged and ends with null; the frame and map
            // are then left untouched.
            LOG.error("error instantiating application", ex);
            return null;
        }

        // Title and background both use the home of the created application, not the source
        // variable.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(application.getApplicationHome());
        final String title = EpbApplicationUtility.buildApplicationTitleString(applicationHomeVariable);

        applyApplicationBackground(application);

        LOG.debug("creating wrapper internal frame");
        final JInternalFrame wrapperInternalFrame = new JInternalFrame();
        wrapperInternalFrame.setTitle(title);
        wrapperInternalFrame.setClosable(true);
        wrapperInternalFrame.setIconifiable(true);
        wrapperInternalFrame.setMaximizable(true);
        wrapperInternalFrame.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        wrapperInternalFrame.getContentPane().add(application.getApplicationView());
        wrapperInternalFrame.pack();
        // Set after pack, replacing the dispose setting above, so every close request goes through
        // the closing handler below instead of disposing at once.
        wrapperInternalFrame.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        wrapperInternalFrame.addInternalFrameListener(new InternalFrameAdapter() {

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // The frame closes when there are no uncommitted changes or the user answers Yes
                // (option 0) to the bundle's confirmation; otherwise it stays open.
                if (!application.hasUncommittedChanges()
                        || 0 == JOptionPane.showConfirmDialog(EpbSharedObjects.getShellFrame(), resourceBundle.getString("MESSAGE_CONFIRM_CLOSING_UNCOMMITTED_APPLICATION"), title, JOptionPane.YES_NO_OPTION)) {
                    wrapperInternalFrame.dispose();
                }
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
                // Runs after the frame is disposed, whether by the user's close or by
                // invokeEpbApplication after modal use; it closes the application and unregisters
                // the wrapper.
                application.close(0);
                MAP.remove(wrapperInternalFrame);
            }
        });
        LOG.debug("creating wrapper application");
        // The adapter exposes no outputs and ignores home overwrites; its view is the wrapper
        // frame and its app code comes from the application's home.
        EpbApplication wrapperEpbApplication = new EpbApplication() {

            @Override
            public Map<String, Object> getOutputs() {
                return null;
            }

            public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
                return;
            }

            @Override
            public String getAppCode() {
                return application.getApplicationHome().getAppCode();
            }

            @Override
            public Container getApplicationView() {
                return wrapperInternalFrame;
            }

            @Override
            public void setParameters(Map<String, Object> map) {
                // Only a ValueContext stored under its class name reaches the application through
                // action; other entries and a null map are ignored.
                Object valueContextCandidate = map == null ? null : map.get(ValueContext.class.getName());
                if (valueContextCandidate instanceof ValueContext) {
                    application.action((ValueContext) valueContextCandidate);
                }
            }
        };
        // Registering here lets retrieveEpbApplication find the wrapper from its frame and lets
        // invokeEpbApplication dispose it after dialog use.
        MAP.put(wrapperInternalFrame, wrapperEpbApplication);
        return wrapperEpbApplication;
    }

    /**
     * Reads the BACKGROUND app setting as "r,g,b" and applies it to the application view; a
     * missing or malformed setting leaves the background unchanged.
     */
    private void applyApplicationBackground(Application application) {
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(application.getApplicationHome());
        String backgroundSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BACKGROUND");

        // An empty setting falls back to the app code with one, then two, "N" appended; app code
        // PO tries PO, then PON, then PONN.
        if (backgroundSetting == null || backgroundSetting.isEmpty()) {
            applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + "N");
            backgroundSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BACKGROUND");
            if (backgroundSetting == null || backgroundSetting.isEmpty()) {
                applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + "N");
                backgroundSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BACKGROUND");
            }
        }

        if (null == backgroundSetting || backgroundSetting.isEmpty()) {
            return;
        }

        // The limit of -1 keeps trailing empty fields, so "10,20," yields three parts and is
        // rejected when the empty third one fails to parse.
        String[] rgbStrings = backgroundSetting.split(",", -1);
        if (rgbStrings.length != 3) {
            return;
        } else {
            int[] rgbInts = new int[3];
            int i = 0;
            while (i < 3) {
                try {
                    // Spaces around each number are trimmed, so "10, 20, 30" gives 10, 20 and 30;
                    // any part that is not an integer ends the method without a change.
                    rgbInts[i] = Integer.parseInt(rgbStrings[i].trim());
                } catch (Throwable e) {
                    return;
                }
                i++;
            }
            // Color rejects components outside 0 to 255 with IllegalArgumentException, and the
            // background is then not applied.
            Color backgroundColor;
            try {
                backgroundColor = new Color(rgbInts[0], rgbInts[1], rgbInts[2]);
            } catch (IllegalArgumentException e) {
                return;
            }
            application.getApplicationView().setPreferredBackground(backgroundColor);
        }
    }

    /**
     * Resolves the class named by the app URL, trying rewritten names according to system
     * settings; returns null with a message when the last name tried is not found.
     */
    private Class getApplicationClass(EpApp epApp) {
        try {
            String url = epApp.getAppUrl();

            // With USE_MIGRATING_APPS set to Y, a migrated class is tried first: every ".ui."
            // becomes "2.", so com.x.ui.PoApp becomes com.x2.PoApp; a failure falls through
            // silently.
            String useMigratingAppsSetting = EpbCommonQueryUtility.getSetting("USE_MIGRATING_APPS");
            if ("Y".equals(useMigratingAppsSetting)) {
                try {
                    return Class.forName(url.replace(".ui.", "2."));
                } catch (Throwable th) {
                }
            }

            // SYS_NEW_FACE Y tries the name with ".ui." collapsed to "." before the URL as given;
            // otherwise the order is reversed. A ClassNotFoundException from the fallback is
            // handled below, and other errors propagate to the caller.
            String sysNewFaceSetting = EpbCommonQueryUtility.getSetting("SYS_NEW_FACE");
            if ("Y".equals(sysNewFaceSetting)) {
                try {
                    return Class.forName(url.replace(".ui.", "."));
                } catch (Throwable th) {
                    return Class.forName(url);
                }
            } else {
                try {
                    return Class.forName(url);
                } catch (Throwable th) {
                    return Class.forName(url.replace(".ui.", "."));
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbSimpleMessenger.showSimpleMessage("Can not find application at this url: " + epApp.getAppUrl());
            return null;
        }
    }
    /**
     * Supplies the confirmation text shown when a wrapper frame with uncommitted changes is being
     * closed.
     */
    private final ResourceBundle resourceBundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

}
