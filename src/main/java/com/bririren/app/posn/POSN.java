/*
 * Builds the point-of-sale window and decides which user interface it shows. The constructor fills
 * the ApplicationHomeVariable from the framework's shared objects and uses it to read the
 * POSLAYOUT setting. For "B" this internal frame hosts a TransactionPanel itself; for any other
 * value a separate POSN frame from another package becomes the view. Afterwards the home
 * organisation and location are replaced by the POS settings, and the static instance is pointed
 * at this frame.
 */
package com.bririren.app.posn;

import com.bririren.app.posn.legacy.Legacy;
import com.bririren.app.posn.view.TransactionPanel;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Container;
import java.awt.GridLayout;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;

/**
 * Application Entry Class.
 */
public class POSN extends JInternalFrame implements EpbApplication {

    private static final Logger LOGGER = Logger.getLogger(POSN.class.getName());
    private final static String LAYOUT_NORMAL = "A";
    private final static String LAYOUT_FNB = "B";
    /**
     * Context passed to the setting and title queries; preInit must fill it before dispatch reads
     * POSLAYOUT.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Container applicationView;
    private static POSN instance = null;

    public POSN() {
        preInit();
        applicationView = dispatch();
        // Replaces the ids that preInit took from the shared objects, so the layout lookup used
        // the shared ids while later readers of the home variable see the POS setting ids.
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        instance = this;
    }

    /**
     * Application View
     */
    public Container getApplicationView() {
        return applicationView;
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
    }

    /**
     * Application Code
     */
    @Override
    public String getAppCode() {
        return "POSN";
    }

    /**
     * The singleton instance
     */
    public static POSN getInstance() {
        return instance;
    }

    /**
     * Copies app code, charset, location, organisation and user from the shared objects; it must
     * run before dispatch, whose setting query reads these values.
     */
    private void preInit() {
        applicationHomeVariable.setHomeAppCode(getAppCode());
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
    }

    private Container dispatch() {
        String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"POSLAYOUT");
        if (LAYOUT_FNB.equals(setting)) {
            setClosable(true);
            setIconifiable(true);
            setMaximizable(true);
            setResizable(true);
            getContentPane().setLayout(new GridLayout(1, 1, 0, 0));
            // Publishes this frame before the TransactionPanel is built, so getInstance already
            // returns it while the panel is constructed.
            if (instance == null) {
                instance = this;
            }
            final TransactionPanel transactionPanel = new TransactionPanel();
            getContentPane().add(transactionPanel);
            setTitle(Legacy.getTitleString(applicationHomeVariable));
            return this;
        } else {
            // Any value other than "B", including null, lands here; this frame is then not the
            // returned view.
            return new com.solrolin.app.posn.ui.POSN();
        }
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
