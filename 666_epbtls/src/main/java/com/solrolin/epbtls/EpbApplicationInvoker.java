/*
 * Opens an application by its code: it looks the code up in EP_APP, checks that the current user
 * may use it, loads the class named by the app's URL through reflection, creates an instance,
 * shows its view and passes in the caller's parameters. Two kinds of class are handled. Legacy
 * EpbApplication classes are built directly. Next generation Application classes are placed in a
 * new internal frame and fronted by an anonymous EpbApplication adapter. Each such wrapper frame
 * is recorded in the static MAP until it closes, so retrieveEpbApplication can find it. Failures
 * are signalled by returning null rather than by throwing, and most are also shown to the user.
 */
package com.solrolin.epbtls;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationHome;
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
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps no per-call state; the only shared state is the static MAP of live wrapper frames, which
 * every instance reads and writes.
 */
class EpbApplicationInvoker {

    /**
     * Gives back the adapter registered for a wrapper frame; legacy views are never registered,
     * and closed wrappers are removed, so both yield null.
     */
    EpbApplication retrieveEpbApplication(JInternalFrame iFrame) {
        return MAP.get(iFrame);
    }

    /**
     * Open an application within EPB application system.
     *
     * @param appCode application code of the application to be invoked
     * @param parameterMap A map storing argument.
     * @param deferSettingParameters if set, the parameters will be set after
     * the application view is presented; only honoured when the view is an
     * internal frame or a frame and it is not presented as a dialog.
     * @param presentAsDialog if set, the content pane of an internal frame or
     * frame application view is shown in a modal dialog.
     *
     * @param applicationHomeVariable The variable of the home application.
     * @return Instance of EPBApplication.
     */
    EpbApplication invokeEpbApplication(
            String appCode,
            Map<String, Object> parameterMap,
            boolean deferSettingParameters,
            boolean presentAsDialog,
            ApplicationHomeVariable applicationHomeVariable) {
        // The outer handler catches every Throwable, so nothing escapes this method; any failure
        // becomes a null result.
        try {

            // Check if such application exists...
            List<EpApp> epApps = EpbApplicationUtility.getEntityBeanResultList(
                    EpApp.class,
                    "SELECT * FROM EP_APP WHERE APP_CODE = ? ",
                    Arrays.<Object>asList(appCode));
            // A null or empty result means the code is unknown; if several rows match, only the
            // first is used.
            EpApp epApp = epApps == null ? null : epApps.isEmpty() ? null : epApps.get(0);
            if (epApp == null) {
                EpbSimpleMessenger.showSimpleMessage("Application not installed (Unknown application code: " + appCode + ")");
                return null;
            }

            // Check if has access...
            if (epApp.getInternal() == null || !epApp.getInternal().equals('Y')) {
                // The access check is skipped only when the app's internal flag is 'Y'. Otherwise
                // an unknown user is refused, an admin (flag 'Y') passes, and anyone else needs a
                // role grant.
                String userId = EpbSharedObjects.getUserId();
                EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(
                        EpUser.class,
                        "SELECT * FROM EP_USER WHERE USER_ID = ? ",
                        Arrays.<Object>asList(userId));
                if (epUser == null) {
                    EpbSimpleMessenger.showSimpleMessage("No such user id: \"" + userId + "\"");
                    return null;
                } else if (epUser.getAdminFlg() == null || !epUser.getAdminFlg().equals(new Character('Y'))) {
                    // Roles are granted per location, so a user allowed this app at one location
                    // can still be refused at another.
                    String locId = EpbSharedObjects.getLocId();
                    List<EpRoleApp> resultList = EpbApplicationUtility.getEntityBeanResultList(
                            EpRoleApp.class,
                            "SELECT * FROM EP_ROLE_APP "
                            + "WHERE APP_CODE = ? "
                            + "AND ROLE_ID IN "
                            + "(SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?)",
                            Arrays.<Object>asList(appCode, userId, locId));
                    // No EP_ROLE_APP row for this app reachable through the user's roles at this
                    // location means no access.
                    if (resultList == null || resultList.isEmpty()) {
                        EpbSimpleMessenger.showSimpleMessage("You do not have right to access this module");
                        return null;
                    }
                }
            }

            // getApplicationClass has already shown its own message when it returns null.
            Class applicationClass = getApplicationClass(epApp);
            if (applicationClass == null) {
                return null;
            }

            EpbApplication epbApplication;
            // Next generation path: the caller's home values are copied, but the app code is
            // replaced with the requested one, so the new application's home carries its own code.
            // With no home variable, null is passed and the no-arg constructor is used.
            if (Application.class.isAssignableFrom(applicationClass)) {
                epbApplication = getNextGenApplication(applicationClass, applicationHomeVariable == null ? null : new ApplicationHomeVariable(new ApplicationHome(appCode, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId())));
            } else {
                // Legacy path: the no-arg constructor is used when there is no home variable.
                // Otherwise the class must declare a public constructor taking
                // ApplicationHomeVariable, and a missing one is logged, shown and ends the call.
                try {
                    if (applicationHomeVariable == null) {
                        epbApplication = (EpbApplication) applicationClass.newInstance();
                    } else {
                        Constructor<EpbApplication> constructor;
                        try {
                            constructor = (Constructor<EpbApplication>) applicationClass.getConstructor(ApplicationHomeVariable.class);
                        } catch (NoSuchMethodException noSuchMethodException) {
                            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), noSuchMethodException.getMessage(), noSuchMethodException);
                            EpbExceptionMessenger.showExceptionMessage(noSuchMethodException);
                            return null;
                        }
                        epbApplication = constructor.newInstance(applicationHomeVariable);
                    }
                } catch (Throwable throwable) {
                    // An IllegalArgumentException ends the call with null and no log or message;
                    // any other failure is logged and shown.
                    if (throwable instanceof IllegalArgumentException) {
                        // ignore silently
                        return null;
                    }
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                    return null;
                }
            }

            // Deferral is kept only for internal frame or frame views shown in place. In dialog
            // mode the modal dialog's setVisible blocks until it closes, so deferred parameters
            // would arrive only after the user had finished.
            if (deferSettingParameters) {
                if ((epbApplication.getApplicationView() instanceof JInternalFrame || epbApplication.getApplicationView() instanceof JFrame) && !presentAsDialog) {
                    // requirements met, start deferring the set of parameters...
                } else {
                    deferSettingParameters = false;
                }
            }

            // Parameters are applied before the view is shown, and a failure here stops the call
            // before anything appears.
            if (!deferSettingParameters) {
                try {
                    epbApplication.setParameters(parameterMap);
                } catch (RuntimeException runtimeException) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), runtimeException.getMessage(), runtimeException);
                    EpbExceptionMessenger.showExceptionMessage(runtimeException);
                    return null;
                }
            }

            // The view is presented according to its type; a Container of any other type is not
            // displayed, although the application is still returned.
            Container applicationView = epbApplication.getApplicationView();

            // A dialog view is packed and centred on the screen.
            if (applicationView instanceof JDialog) {
                ((JDialog) applicationView).pack();
                ((JDialog) applicationView).setLocationRelativeTo(null);
                ((JDialog) applicationView).setVisible(true);
            } else if (applicationView instanceof JInternalFrame) {
                // The frame is shown in place: added to the shared desktop, selected, sized and
                // maximised.
                if (!presentAsDialog) {
                    EpbSharedObjects.getApplicationDesktop().add(applicationView);
                    ((JInternalFrame) applicationView).setSelected(true);
                    ((JInternalFrame) applicationView).pack();
                    ((JInternalFrame) applicationView).setVisible(true);
                    ((JInternalFrame) applicationView).setMaximum(true);
                } else {
                    // Dialog mode moves the internal frame's content pane into a modal dialog
                    // owned by the shell frame. The internal frame itself never reaches the
                    // desktop, and setVisible below blocks until the dialog is closed.
                    Container internalFrameContentPane = ((JInternalFrame) applicationView).getContentPane();
                    JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), ((JInternalFrame) applicationView).getTitle());
                    dialog.setContentPane(internalFrameContentPane);
                    dialog.setPreferredSize(applicationView.getPreferredSize());
                    dialog.pack();
                    dialog.setLocationRelativeTo(null);
                    dialog.setModal(true);
                    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                    dialog.setVisible(true);
                    // Only next generation wrappers are in MAP. Disposing one fires its closed
                    // event, whose listener closes the application and removes the MAP entry; a
                    // legacy internal frame is left as it is.
                    if (MAP.containsKey(applicationView)) {
                        ((JInternalFrame) applicationView).dispose();
                    }
                }
            } else if (applicationView instanceof JFrame) {
                // A frame view is shown as its own centred window that is disposed when closed.
                if (!presentAsDialog) {
                    ((JFrame) applicationView).setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                    ((JFrame) applicationView).pack();
                    ((JFrame) applicationView).setLocationRelativeTo(null);
                    ((JFrame) applicationView).setVisible(true);
                } else {
                    // Same content-pane transfer as for internal frames; the JFrame itself is not
                    // disposed after the modal dialog returns.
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

            // Deferred parameters are applied only after the view is visible. A failure here
            // returns null even though the view stays open.
            if (deferSettingParameters) {
                try {
                    epbApplication.setParameters(parameterMap);
                } catch (RuntimeException runtimeException) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), runtimeException.getMessage(), runtimeException);
                    EpbExceptionMessenger.showExceptionMessage(runtimeException);
                    return null;
                }
            }

            return epbApplication;
        } catch (Throwable throwable) {
            // Every failure is logged, but an IndexOutOfBoundsException is not shown to the user.
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            if (!(throwable instanceof IndexOutOfBoundsException)) {
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return null;
        }
    }

    /**
     * Builds a next generation application and its wrapper. If a home is given but the class has
     * no constructor taking ApplicationHome, it falls back to the no-arg constructor and the home
     * is not applied. Any instantiation exception is logged and yields null.
     */
    private EpbApplication getNextGenApplication(Class applicationClass, ApplicationHomeVariable sourceApplicationHomeVariable) {
        LOG.debug("getting next gen application");
        Application application;
        try {
            if (sourceApplicationHomeVariable == null) {
                application = (Application) applicationClass.newInstance();
            } else {
                Constructor constructor;
                try {
                    // Any failure while looking up the constructor is treated as if the
                    // constructor were absent.
                    constructor = applicationClass.getConstructor(ApplicationHome.class);
                } catch (Throwable throwable) {
                    constructor = null;
                }
                if (constructor == null) {
                    application = (Application) applicationClass.newInstance();
                } else {
                    // Rebuilds an ApplicationHome from the variable's fields; coming from
                    // invokeEpbApplication, the app code is the requested one.
                    ApplicationHome applicationHome = new ApplicationHome(
                            sourceApplicationHomeVariable.getHomeAppCode(),
                            sourceApplicationHomeVariable.getHomeCharset(),
                            sourceApplicationHomeVariable.getHomeLocId(),
                            sourceApplicationHomeVariable.getHomeOrgId(),
                            sourceApplicationHomeVariable.getHomeUserId()
                    );
                    application = (Application) constructor.newInstance(applicationHome);
                }
            }
        } catch (Exception ex) {
            LOG.error("error instantiating application", ex);
            return null;
        }
        // The title is built from the home the application itself reports, so an instance made
        // with the no-arg constructor still gets a title.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(application.getApplicationHome());
        final String title = EpbApplicationUtility.buildApplicationTitleString(applicationHomeVariable);

        LOG.debug("creating wrapper internal frame");
        final JInternalFrame wrapperInternalFrame = new JInternalFrame();
        wrapperInternalFrame.setTitle(title);
        wrapperInternalFrame.setClosable(true);
        wrapperInternalFrame.setIconifiable(true);
        wrapperInternalFrame.setMaximizable(true);
        wrapperInternalFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The application's view fills the wrapper's content pane, and pack sizes the frame to fit
        // it.
        wrapperInternalFrame.getContentPane().add(application.getApplicationView());
        wrapperInternalFrame.pack();

        // With DO_NOTHING_ON_CLOSE the frame stays open unless internalFrameClosing below disposes
        // it, so the close button is routed through the uncommitted-changes check.
        wrapperInternalFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        wrapperInternalFrame.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(InternalFrameEvent e) {
                // The frame closes at once when nothing is uncommitted; otherwise it closes only
                // when the user answers YES in the confirmation dialog.
                if (!application.hasUncommittedChanges()
                        || JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
                                EpbSharedObjects.getShellFrame(),
                                resourceBundle.getString("MESSAGE_CONFIRM_CLOSING_UNCOMMITTED_APPLICATION"),
                                title,
                                JOptionPane.YES_NO_OPTION)) {
                    wrapperInternalFrame.dispose();
                }
            }

            // Runs after the frame is disposed, whether through the close button or the dispose
            // call in dialog mode. It closes the application and removes the entry, so MAP keeps
            // no closed frames.
            public void internalFrameClosed(InternalFrameEvent e) {
                application.close(0);
                MAP.remove(wrapperInternalFrame);
            }
        });

        LOG.debug("creating wrapper application");
        // The adapter reports the app code from the application's home and uses the wrapper frame
        // as its view. It returns no outputs and ignores home overwrites.
        EpbApplication wrapperEpbApplication = new EpbApplication() {

            public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
                // do nothing...
            }

            public Map<String, Object> getOutputs() {
                return null;
            }

            public String getAppCode() {
                return application.getApplicationHome().getAppCode();
            }

            public Container getApplicationView() {
                return wrapperInternalFrame;
            }

            public void setParameters(Map<String, Object> map) {
                // Only a ValueContext stored under the ValueContext class name as key is forwarded
                // to application.action; any other entry is ignored.
                Object valueContextCandidate = map.get(ValueContext.class.getName());
                if (valueContextCandidate instanceof ValueContext) {
                    application.action((ValueContext) valueContextCandidate);
                }
            }
        };

        // Registration lets retrieveEpbApplication resolve the frame and lets dialog mode
        // recognise a wrapper it should dispose.
        MAP.put(wrapperInternalFrame, wrapperEpbApplication);
        return wrapperEpbApplication;
    }

    /**
     * The app URL holds a class name, and two forms are tried in turn. When SYS_NEW_FACE is "Y",
     * the name with ".ui." removed is tried first, then the original; otherwise the order is
     * reversed. For example, a.b.ui.C becomes a.b.C. Only a ClassNotFoundException from the second
     * attempt reaches the message below.
     */
    private Class getApplicationClass(EpApp epApp) {
        try {
            String setting = EpbCommonQueryUtility.getSetting("SYS_NEW_FACE");
            String url = epApp.getAppUrl();
            if ("Y".equals(setting)) {
                try {
                    return Class.forName(url.replace(".ui.", "."));
                } catch (Throwable throwable) {
                    return Class.forName(url);
                }
            } else {
                try {
                    return Class.forName(url);
                } catch (Throwable throwable) {
                    return Class.forName(url.replace(".ui.", "."));
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbSimpleMessenger.showSimpleMessage("Can not find application at this url: " + epApp.getAppUrl());
            return null;
        }
    }
    // Next generation applications are held in a wrapper internal frame; this map
    // keeps track of each wrapper frame and its wrapper application until the frame is closed.
    private final static Log LOG = LogFactory.getLog(EpbApplicationInvoker.class);
    private final static Map<JInternalFrame, EpbApplication> MAP = new HashMap<JInternalFrame, EpbApplication>();
    /**
     * Supplies the confirmation text shown when a wrapper with uncommitted changes is being
     * closed.
     */
    private final ResourceBundle resourceBundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
}
