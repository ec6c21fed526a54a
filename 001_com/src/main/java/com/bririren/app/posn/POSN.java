/*
 * Builds the point-of-sale view that the framework shows for app code "POSN". The constructor
 * first fills the home variable from the shared session values, then reads the POSLAYOUT setting.
 * Layout "B" turns this internal frame itself into the view, holding a single TransactionPanel.
 * Layout "A", or any other value, returns a separately built view object instead. The home
 * variable's org and location are then replaced with the shared POS setting's values, and the
 * frame records itself as the static instance.
 */
package com.bririren.app.posn;

import com.bririren.app.posn.legacy.Legacy;
import com.bririren.app.posn.view.TransactionPanel;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Container;
import java.awt.GridLayout;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;

public class POSN extends JInternalFrame implements EpbApplication {

    /**
     * Returns the most recently constructed frame, or null before any frame has been built.
     */
    public static POSN getInstance() {
        return instance;
    }

    public String getAppCode() {
        return "POSN";
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    public void setParameters(Map<String, Object> parameterMap) {
    }

    public Container getApplicationView() {
        return applicationView;
    }

    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Must run before dispatch, because the POSLAYOUT lookup reads its org, location and user from
     * this home variable.
     */
    private void preInit() {
        applicationHomeVariable.setHomeAppCode(getAppCode());
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
    }

    /**
     * Picks the view from the POSLAYOUT setting; for example "B" yields this frame, while "A",
     * null or "C" all yield a new separate view.
     */
    private Container dispatch() {
        String layout = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "POSLAYOUT");
        if (LAYOUT_NORMAL.equals(layout)) {
            return new com.solrolin.app.posn.ui.POSN();
        } else if (LAYOUT_FNB.equals(layout)) {
            setClosable(true);
            setIconifiable(true);
            setMaximizable(true);
            setResizable(true);
            // A 1x1 grid with no gaps makes the single TransactionPanel fill the whole content
            // pane.
            getContentPane().setLayout(new GridLayout(1, 1, 0, 0));
            // The constructor assigns the instance again unconditionally once dispatch returns, so
            // this early assignment only matters to code run while the panel is being built.
            if (instance == null) {
                instance = this;
            }
            TransactionPanel transactionPanel = new TransactionPanel();
            getContentPane().add(transactionPanel);
            this.setTitle(Legacy.getTitleString(applicationHomeVariable));
            return this;
        } else {
            return new com.solrolin.app.posn.ui.POSN();
        }

    }
    private final static Logger LOGGER = Logger.getLogger(POSN.class.getName());
    private static final String LAYOUT_NORMAL = "A";
    private static final String LAYOUT_FNB = "B";
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final java.awt.Container applicationView;
    private static POSN instance = null;

    public POSN() {
        preInit();
        applicationView = dispatch();
        // Runs after dispatch, so the layout lookup used the session org and location, while later
        // readers of the home variable see the POS setting's values.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        instance = this;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
