/*
 * Opens a modal privilege editor for the selected EpRole. It first checks that the role exists
 * both locally and remotely with equal timestamps, and shows a message if the timestamps differ.
 * If local role-app rows lack a master record key, it pulls the role's apps and privileges from
 * the remote side and merges them locally before opening. The view is cleaned up when its dialog
 * closes.
 */
package com.solrolin.app.role;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpRoleAppPrivilege;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RolePrivilegeAction extends SingleSelectAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("role", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(RolePrivilegeAction.class);
    private static final String PROPERTY_ROLE_ID = "roleId";

    public RolePrivilegeAction(View view, Block block) {
        super(view, block);

        postInit();
    }

    @Override
    public void act(Object bean) {
        // Every guard here returns silently: a null bean, no application home, or a missing or
        // empty roleId.
        if (bean == null) {
            return;
        }
        
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        
        String roleId;
        try {
            // roleId is read through reflection. Any failure is logged and ends the action.
            roleId = (String) PropertyUtils.getProperty(bean, PROPERTY_ROLE_ID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        if (roleId == null || roleId.length() == 0) {
            return;
        }

        // The first local row is kept as the role passed to the view.
        List resultList = LocalPersistence.getResultList(
                EpRole.class, "SELECT * FROM EP_ROLE WHERE ROLE_ID = ?", new Object[]{roleId});
        if (resultList.isEmpty()) {
            LOG.info("Local data does not exists.--> role ID = " + roleId);
            return;
        }
        EpRole epRole = (EpRole) resultList.get(0);

        resultList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_ROLE WHERE ROLE_ID = ?", new Object[]{roleId}, EpRole.class);
        if (resultList.isEmpty()) {
            LOG.info("Remote data does not exists.--> role ID = " + roleId);
            return;
        }

        // Differing timestamps mean the local copy does not match the remote one, so the user is
        // told and the editor is not opened.
        if (!epRole.getTimeStamp().equals(((EpRole) resultList.get(0)).getTimeStamp())) {
            LOG.info("Please turn on data transfer service first.");
            JOptionPane.showMessageDialog(
                    null, 
                    bundle.getString("MESSAGE_DATA_TRN_ERR"), 
                    (String) getValue(Action.NAME), 
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Remote apps and privileges are pulled only when some local app row for this role has no
        // master record key.
        if (isRoleNoSyn(roleId)) {
            List<Object> mergeOrPersistEntities = new ArrayList<Object>();

            resultList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_ROLE_APP WHERE ROLE_ID = ?", new Object[]{roleId}, EpRoleApp.class);
            if (resultList != null && !resultList.isEmpty()) {
                mergeOrPersistEntities.addAll(resultList);
            }

            resultList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_ROLE_APP_PRIVILEGE WHERE ROLE_ID = ?", new Object[]{roleId}, EpRoleAppPrivilege.class);
            if (resultList != null && !resultList.isEmpty()) {
                mergeOrPersistEntities.addAll(resultList);
            }

            // The list holds apps first, then privileges, and that order is passed to the merge.
            // The list is cleared whatever the outcome, and a failed merge ends the action before
            // the view opens.
            if (mergeOrPersistEntities != null && !mergeOrPersistEntities.isEmpty()) {
                boolean success = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(mergeOrPersistEntities);
                mergeOrPersistEntities.clear();
                if (!success) {
                    return;
                }
            }
        }

        // Declared final because both window listeners below refer to it.
        final RolePrivilegeView view = new RolePrivilegeView(applicationHome, epRole);
        WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                view.cleanup();
            }
        };
        // Modal with no owner, so setVisible blocks until the dialog is closed.
        JDialog dialog = new JDialog((Frame) null, null, true);
        // Closing the window does nothing by itself. The windowClosing listener runs the view's
        // cancel action instead.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                view.getCancelAction().actionPerformed(null);
            }
        });
        // The windowClosed listener cleans up the view. It is removed once setVisible returns.
        dialog.addWindowListener(windowListener);
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        if (view.isCancelled()) {
            return;
        }
    }

    /**
     * Returns true when the query finds at least one local EP_ROLE_APP row for the role with a
     * null MAS_REC_KEY. Any error gives false, which skips the remote pull. The result set,
     * statement and connection are closed in finally on every path.
     */
    private boolean isRoleNoSyn(String roleId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // Only whether a first row exists is checked, so a forward-only, read-only cursor is
            // enough.
            preparedStatement = connection.prepareStatement("SELECT ROLE_ID FROM EP_ROLE_APP WHERE ROLE_ID = ? AND (MAS_REC_KEY IS NULL OR MAS_REC_KEY = NULL)", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, roleId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            return false;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    private void postInit() {
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/app/role/resource/privilege16.png")));
        // The same name is used as the title of the timestamp mismatch message.
        putValue(Action.NAME, bundle.getString("ACTION_PRIVILEGE"));
    }
}
