/*
 * Turns an application code into a running Application. It loads the EP_APP row and checks the
 * user's right to it, unless the app is internal or the check is bypassed. It then resolves the
 * implementing class from the row's URL, instantiates it and applies a configured background
 * colour. Every failure is logged and gives null rather than an exception. Classes that implement
 * Application are used directly, while old EpbApplication faces are wrapped in WrapperApplication,
 * which moves their Swing content into a View and reports their own closing to ApplicationPool.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationBuilder;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbApplicationMessageReceiver;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultApplicationBuilder extends ApplicationBuilder {

    private static final Log LOG = LogFactory.getLog(DefaultApplicationBuilder.class);

    /**
     * Returns the built application for appCode, or null. The steps run in this order: lookup,
     * access check, POS layout override, class resolution, closing of earlier instances,
     * instantiation and background. When several EP_APP rows match, only the first one is used.
     */
    public Application buildApplication(String appCode, ApplicationHome applicationHome, boolean bypassRoleControl) {
        try {
            List<Object> appResultList = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", new Object[]{appCode});
            EpApp epApp = (EpApp) (appResultList == null || appResultList.isEmpty() ? null : appResultList.get(0));
            if (epApp == null) {
                LOG.debug("unknown app code: " + appCode);
                return null;
            }
            // Because && binds tighter than ||, the role check is skipped when INTERNAL is 'Y' or
            // when bypassRoleControl is true, whichever holds. A null INTERNAL falls through to
            // the role check.
            if (epApp.getInternal() != null && epApp.getInternal().equals('Y') ||
                    bypassRoleControl) {
                // skip role checks for internal apps or when role control is bypassed
            } else {
                String userId = applicationHome.getUserId();
                List<Object> userResultList = LocalPersistence.getResultList(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});
                EpUser epUser = (EpUser) (userResultList == null || userResultList.isEmpty() ? null : userResultList.get(0));
                if (epUser == null) {
                    LOG.debug("unknown user id: " + userId);
                    return null;
                }
                // A user whose ADMIN_FLG is 'Y' passes without a role lookup, and a null ADMIN_FLG
                // counts as not admin. Every other user needs a role at the current location that
                // is linked to this app code.
                if (!new Character('Y').equals(epUser.getAdminFlg())) {
                    String locId = applicationHome.getLocId();
                    // The subquery ties the user's roles to the location taken from the home, so
                    // the same user can be granted an app at one location and refused it at
                    // another.
                    List<Object> roleResultList = LocalPersistence.getResultList(EpRoleApp.class, "SELECT * FROM EP_ROLE_APP WHERE APP_CODE = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?) ", new Object[]{appCode, userId, locId});
                    if (roleResultList == null) {
                        LOG.debug("no previlige");
                        return null;
                    } else if (roleResultList.isEmpty()) {
                        LOG.debug("no previlige");
                        return null;
                    }
                }
            }
            // The URL is replaced before getApplicationClass runs, so its package rewriting
            // applies to the replacement as well.
            if ("POSN".equals(epApp.getAppCode())
                    && "A".equals(BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "POSLAYOUT"))) {
                // special POS layout
                epApp.setAppUrl("com.solrolin.app.posn.ui.POSN");
            }
            Class applicationClass = getApplicationClass(epApp);
            if (applicationClass == null) {
                LOG.debug("no application class found");
                return null;
            } else {
                // With SINGLE_FLG 'Y', the open instances of this app code are closed through the
                // pool before the new one is created.
                if (new Character('Y').equals(epApp.getSingleFlg())) {
                    ApplicationPool.getInstance().closeApplications(epApp.getAppCode());
                }
                // Both calls below can fail, and the outer catch turns any throwable into a logged
                // null.
                Application application = getApplicationInstance(applicationClass, applicationHome);
                applyApplicationBackground(application);
                return application;
            }
        } catch (Throwable throwable) {
            LOG.error("error building application", throwable);
            return null;
        }
    }

    /**
     * Resolves the class by rewriting the package segment ".ui." in APP_URL. For example "a.ui.X"
     * is tried as "a2.X" when USE_MIGRATING_APPS is "Y", then as "a.X" (else "a3.X", the new face
     * SAST has in sast3) or "a.ui.X" in the order set by SYS_NEW_FACE.
     */
    private Class getApplicationClass(EpApp epApp) {
        try {
            String url = epApp.getAppUrl();
            Class clazz;
            // Each attempt swallows its own failure and moves on. Only the last attempt of the
            // chosen branch can throw to the outer catch, which logs it and returns null.
            String useMigratingAppsSetting = BusinessUtility.getSetting("USE_MIGRATING_APPS");
            if ("Y".equals(useMigratingAppsSetting)) {
                try {
                    // With USE_MIGRATING_APPS on, a class found under the "2." form wins before
                    // the SYS_NEW_FACE order below is considered.
                    clazz = Class.forName(url.replace(".ui.", "2."));
                    return clazz;
                } catch (Throwable throwable) {
                }
            }
            String sysNewFaceSetting = BusinessUtility.getSetting("SYS_NEW_FACE");
            if ("Y".equals(sysNewFaceSetting)) {
                try {
                    // String.replace changes every occurrence of ".ui.", not only the first, so a
                    // URL with two such segments has both rewritten.
                    clazz = Class.forName(url.replace(".ui.", "."));
                    return clazz;
                } catch (Throwable throwable) {
                    try {
                        return Class.forName(url.replace(".ui.", "3."));
                    } catch (Throwable throwable3) {
                    }
                    // Last attempt; if this also fails, the outer catch logs it and returns
                    // null.
                    clazz = Class.forName(url);
                    return clazz;
                }
            } else {
                // Without SYS_NEW_FACE, the stored URL is tried first and the stripped form
                // second; the "3." form is never tried on this branch.
                try {
                    clazz = Class.forName(url);
                    return clazz;
                } catch (Throwable throwable) {
                    clazz = Class.forName(url.replace(".ui.", "."));
                    return clazz;
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error getting application class", throwable);
            return null;
        }
    }

    /**
     * Prefers a constructor that takes the home, or for old faces an ApplicationHomeVariable built
     * from it. It falls back to the no-argument constructor when no such constructor is found or
     * the home is null.
     */
    private Application getApplicationInstance(Class applicationClass, ApplicationHome applicationHome) {
        try {
            Application application;
            // isAssignableFrom decides the API: a class implementing Application is treated as
            // new, and any other class is cast to EpbApplication. A class that is neither fails
            // that cast and ends in the catch below.
            if (Application.class.isAssignableFrom(applicationClass)) {
                // assume implementation of the new API
                if (applicationHome == null) {
                    application = (Application) applicationClass.newInstance();
                } else {
                    Constructor constructor;
                    try {
                        // getConstructor finds only a public constructor with exactly this
                        // parameter type, so a non-public one is not used and the no-argument path
                        // is taken.
                        constructor = applicationClass.getConstructor(new Class[]{ApplicationHome.class});
                    } catch (Throwable throwable) {
                        constructor = null;
                    }
                    if (constructor == null) {
                        application = (Application) applicationClass.newInstance();
                    } else {
                        application = (Application) constructor.newInstance(new Object[]{applicationHome});
                    }
                }
            } else {
                // should be implementation of the old API
                EpbApplication epbApplication;
                if (applicationHome == null) {
                    epbApplication = (EpbApplication) applicationClass.newInstance();
                } else {
                    Constructor constructor;
                    try {
                        constructor = applicationClass.getConstructor(new Class[]{ApplicationHomeVariable.class});
                    } catch (Throwable throwable) {
                        constructor = null;
                    }
                    if (constructor == null) {
                        epbApplication = (EpbApplication) applicationClass.newInstance();
                    } else {
                        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        epbApplication = (EpbApplication) constructor.newInstance(new Object[]{applicationHomeVariable});
                    }
                }
                // Old faces are always returned wrapped, so callers only ever deal with the
                // Application interface.
                WrapperApplication wrapperApplication = new WrapperApplication(epbApplication, applicationHome);
                application = wrapperApplication;
            }
            return application;

        } catch (Throwable throwable) {
            LOG.error("error getting application instance", throwable);
            return null;
        }
    }

    /**
     * Reads the BACKGROUND app setting as "R,G,B" and, when it is valid, sets it as the view's
     * preferred background. A missing or malformed value leaves the view untouched.
     */
    private void applyApplicationBackground(Application application) {
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(application.getApplicationHome());
        String backgroundSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BACKGROUND");
        if (backgroundSetting == null || backgroundSetting.isEmpty()) {
            // Falls back to the home app code with "N" and then "NN" appended. For home code "ABC"
            // the lookups are ABC, ABCN and ABCNN, stopping at the first non-empty value.
            applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + "N");
            backgroundSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BACKGROUND");
            if (backgroundSetting == null || backgroundSetting.isEmpty()) {
                applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + "N");
                backgroundSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BACKGROUND");
            }
        }
        if (backgroundSetting == null || backgroundSetting.isEmpty()) {
            // do not override existing background settings
            return;
        }
        final String COMMA = ",";
        // The -1 limit keeps trailing empty parts, so "10,20," yields three parts and is rejected
        // when parsed, while "1,2,3,4" yields four and is rejected here.
        String[] rgbStrings = backgroundSetting.split(COMMA, -1);
        if (rgbStrings.length != 3) {
            // do not apply if RGB format is invalid
            return;
        }
        int[] rgbInts = new int[3];
        try {
            for (int i = 0; i < rgbInts.length; i++) {
                // trim lets "255, 128, 0" parse to 255, 128 and 0, which becomes that Color.
                rgbInts[i] = Integer.parseInt(rgbStrings[i].trim());
            }
        } catch (Throwable throwable) {
            // do not apply if format error
            return;
        }
        // Parts outside 0..255 make the Color constructor throw, and the background is then not
        // applied.
        Color backgroundColor;
        try {
            backgroundColor = new Color(rgbInts[0], rgbInts[1], rgbInts[2]);
        } catch (IllegalArgumentException illegalArgumentException) {
            // do not apply if a part is out of range
            return;
        }
        application.getApplicationView().setPreferredBackground(backgroundColor);
    }

    /**
     * Adapts an old EpbApplication to the Application interface by moving its window's content
     * pane (and an internal frame's menu bar) into a View.
     */
    public static class WrapperApplication implements Application {

        public EpbApplication getEpbApplication() {
            return epbApplication;
        }

        /**
         * The old face whose window content this wrapper shows. close() compares it with the
         * shared wizard slot.
         */
        private final EpbApplication epbApplication;
        /**
         * A new home carrying the wrapped face's own app code, with the charset, location,
         * organisation and user taken from the home passed in.
         */
        private final ApplicationHome applicationHome;
        private final View wrapperApplicationView;

        @Override
        public ApplicationHome getApplicationHome() {
            return applicationHome;
        }

        @Override
        public View getApplicationView() {
            return wrapperApplicationView;
        }

        /**
         * Old faces expose no blocks, so the array is always empty.
         */
        public Block[] getBlocks() {
            return new Block[0];
        }

        /**
         * Hands a wrapped parameter map to the old face. Its outputs are read by the callers of
         * the invoker once its dialog has closed, not here: editors do not give any.
         */
        @Override
        public ValueContext action(ValueContext valueContext) {
            // Any other kind of context is ignored, and the method always returns null.
            if (valueContext instanceof ParameterMapWrapperValueContext) {
                epbApplication.setParameters(((ParameterMapWrapperValueContext) valueContext).getParameterMap());
            }
            return null;
        }

        @Override
        public int close(int closeCondition) {
            // Clears the shared wizard only while it still points at this face, so a different
            // wizard registered since is kept.
            if (EpbSharedObjects.getWizard() == epbApplication) {
                EpbSharedObjects.setWizard(null);
            }
            // A JDialog or JPanel container is not disposed here. A dialog's closing reaches the
            // pool through the window listener added in the constructor.
            Container container = epbApplication.getApplicationView();
            if (container instanceof JInternalFrame) {
                ((JInternalFrame) container).dispose();
            } else if (container instanceof JFrame) {
                ((JFrame) container).dispose();
            }
            // The result is always 0, whatever closeCondition is.
            return 0;
        }

        @Override
        public boolean hasUncommittedChanges() {
            // Always false, whatever the old face holds.
            return false;
        }

        private WrapperApplication(EpbApplication epbApplication, ApplicationHome applicationHome) {
            super();
            this.epbApplication = epbApplication;
            this.applicationHome = new ApplicationHome(this.epbApplication.getAppCode(), applicationHome.getCharset(),
                    applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
            this.wrapperApplicationView = new WrapperApplicationView(this.epbApplication);
            // the wizard (WIZARD) takes the documents' messages (line, head, VIP) while it is open
            if (epbApplication instanceof EpbApplicationMessageReceiver) {
                // The wizard is registered when the wrapper is built, and close() removes it
                // again.
                EpbSharedObjects.setWizard(epbApplication);
            }
            this.wrapperApplicationView.setLayout(new BorderLayout());
            // Adding a component to the wrapper view takes it out of its previous Swing parent, so
            // the content pane leaves the old window.
            Container container = epbApplication.getApplicationView();
            if (container instanceof JInternalFrame) {
                wrapperApplicationView.add(((JInternalFrame) container).getContentPane(), BorderLayout.CENTER);
                // The frame's menu bar (its document actions: post, cancel ...) goes above it.
                if (((JInternalFrame) container).getJMenuBar() != null) {
                    wrapperApplicationView.add(((JInternalFrame) container).getJMenuBar(), BorderLayout.NORTH);
                }
                // The keys the old face binds on its frame (F7 general search ...) act in the wrapper.
                wrapperApplicationView.setInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, ((JInternalFrame) container).getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT));
                wrapperApplicationView.setActionMap(((JInternalFrame) container).getActionMap());
                // The old face closes itself by disposing its frame (its Exit); close() disposes
                // it again, so the listener goes first.
                ((JInternalFrame) container).addInternalFrameListener(new InternalFrameAdapter() {
                    @Override
                    public void internalFrameClosed(InternalFrameEvent e) {
                        ((JInternalFrame) container).removeInternalFrameListener(this);
                        // Reports the old face's own exit to the pool under this wrapper, with
                        // close condition 0.
                        ApplicationPool.getInstance().closeApplication(WrapperApplication.this, 0);
                    }
                });
            } else if (container instanceof JFrame) {
                // Only the content pane is moved for a JFrame; unlike the internal frame case, its
                // menu bar, key maps and closing are not taken over.
                wrapperApplicationView.add(((JFrame) container).getContentPane(), BorderLayout.CENTER);
            } else if (container instanceof JDialog) {
                ((JDialog) container).addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosed(WindowEvent e) {
                        ApplicationPool.getInstance().closeApplication(WrapperApplication.this, 0);
                    }
                });
            } else if (container instanceof JPanel) {
                // A panel is added itself, since it has no content pane to take.
                wrapperApplicationView.add(container, BorderLayout.CENTER);
            } else {
                // Any other container leaves the wrapper view empty.
                LOG.debug("container type not caterred: " + container);
            }
        }
    }

    /**
     * A plain View that holds the old face's content, with a reference to that face; its cleanup()
     * does nothing.
     */
    public static class WrapperApplicationView extends View {

        public EpbApplication getEpbApplication() {
            return epbApplication;
        }

        private final EpbApplication epbApplication;

        @Override
        public void cleanup() {
        }

        private WrapperApplicationView(EpbApplication epbApplication) {
            super();
            this.epbApplication = epbApplication;
        }
    }

    /**
     * Carries a parameter map into WrapperApplication.action(). It offers no context name or
     * values of its own, since both getters return null.
     */
    public static class ParameterMapWrapperValueContext implements ValueContext {

        @Override
        public String getConextName() {
            return null;
        }

        @Override
        public Object getContextValue(String valueId) {
            return null;
        }

        private Map<String, Object> getParameterMap() {
            return parameterMapCopy;
        }

        /**
         * A shallow copy taken at construction: later changes to the caller's map are not seen,
         * but the values themselves are shared. A null map leaves it empty.
         */
        private final Map<String, Object> parameterMapCopy = new HashMap<String, Object>();

        public ParameterMapWrapperValueContext(Map<String, Object> parameterMap) {
            super();
            if (parameterMap != null) {
                this.parameterMapCopy.putAll(parameterMap);
            }
        }
    }
}
