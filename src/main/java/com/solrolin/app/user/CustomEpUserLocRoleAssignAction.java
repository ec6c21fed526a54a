/*
 * Lets a user edit which location and role pairs are assigned to one selected user, keeping a
 * remote store and the local store in step. act reads the user's current EP_USER_LOC_ROLE rows,
 * turns them into "locId^roleId" keys and preselects them in a list-of-values dialog. The dialog
 * returns the full wanted set. A worker thread compares that set with the original rows both ways,
 * sends the additions and a delete criteria in one remote call, swaps temporary record keys for
 * the keys the server returns, and then applies the same removals and inserts locally. A modal
 * progress dialog blocks act while the worker runs, and the worker's finally block disposes it.
 */
package com.solrolin.app.user;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpUserLocRole;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts on one selected row whose bean must expose a userId property; the name and icon set in
 * postInit label the action.
 */
public class CustomEpUserLocRoleAssignAction extends SingleSelectAction {

    /**
     * Runs on the calling thread until the progress dialog closes; any Throwable raised before or
     * while showing the dialogs is logged here, and failures inside the worker are logged by the
     * worker itself.
     */
    @Override
    public final void act(Object item) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            final ValueContext[] valueContexts = super.getValueContexts();
            final String userId = (String) PropertyUtils.getProperty(item, PROPERTY_USER_ID);
            // These rows are both the source of the preselected keys and the baseline for the
            // later diff, which is why the list is final and shared with the worker thread.
            final List<Object> oriEntities = LocalPersistence.getResultList(
                    EpUserLocRole.class,
                    "SELECT * FROM EP_USER_LOC_ROLE WHERE USER_ID = ?",
                    new Object[]{userId});
            // Pair of "locId^roleId"
            final Object[] assignedObjectArray = new Object[oriEntities.size()];
            for (int i = 0; i < assignedObjectArray.length; i++) {
                // Example: locId HK01 with roleId ADMIN gives the key "HK01^ADMIN"; the worker
                // splits returned selections on the same caret.
                final Object recoveringSelectionKey = PropertyUtils.getProperty(oriEntities.get(i), PROPERTY_LOC_ID)
                        + "^"
                        + PropertyUtils.getProperty(oriEntities.get(i), PROPERTY_ROLE_ID);
                assignedObjectArray[i] = recoveringSelectionKey;
            }
            // The last argument passes the current keys so they start selected; the result is
            // treated as the complete wanted set, not as a list of changes.
            final Object[] selectedObjects = LOVViewBuilder.showLOVDialog(
                    ((String) (getValue(AbstractAction.NAME))), LOVBeanMarks.LOCROLE(), valueContexts, true, null, assignedObjectArray);
            Arrays.fill(valueContexts, null);
            Arrays.fill(assignedObjectArray, null);
            // A null result ends the action before any thread starts, so nothing is written.
            if (selectedObjects == null) {
                return;
            }
            //show progress bar
            JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            // Because the dialog is modal, setVisible at the end of act blocks until the worker
            // disposes it.
            final JDialog progressDialog = new JDialog((Frame) null, ((String) (getValue(AbstractAction.NAME))), true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            // The close button is disabled so the dialog stays up for the whole remote and local
            // write; only the worker's finally block closes it.
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            final Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        List<Object> entitiesToRemove = new ArrayList<Object>();
                        List<Object> entitiesToPersist = new ArrayList<Object>();
                        {
                            //populate removing entities
                            for (Object oriEntity : oriEntities) {
                                // Removal pass: an original row is kept only if some selected key
                                // matches both its locId and its roleId.
                                boolean isFind = false;
                                String oriLocId = (String) PropertyUtils.getProperty(oriEntity, PROPERTY_LOC_ID);
                                String oriRoleId = (String) PropertyUtils.getProperty(oriEntity, PROPERTY_ROLE_ID);
                                for (Object selectedObject : selectedObjects) {
                                    // A limit of -1 keeps trailing empty strings, so "HK01^"
                                    // splits into two parts and index 1 exists; a key without a
                                    // caret throws here and ends in the worker's catch.
                                    String[] splitKey = ((String) selectedObject).split("\\^", -1);
                                    String selectLocId = splitKey[0];
                                    String selectRoleId = splitKey[1];
                                    if (oriLocId.equals(selectLocId) && oriRoleId.equals(selectRoleId)) {
                                        isFind = true;
                                        break;
                                    }
                                }
                                if (isFind == false) {
                                    // removed
                                    entitiesToRemove.add(oriEntity);
                                }
                            }
                        }
                        // populate new entities
                        long now = System.currentTimeMillis();
                        // Insertion pass mirrors the removal pass: a selected key that matches no
                        // original row becomes a new entity.
                        for (Object selectedObject : selectedObjects) {
                            boolean isFind = false;

                            String[] splitKey = ((String) selectedObject).split("\\^", -1);
                            String selectLocId = splitKey[0];
                            String selectRoleId = splitKey[1];
                            for (Object oriEntity : oriEntities) {
                                String oriLocId = (String) PropertyUtils.getProperty(oriEntity, PROPERTY_LOC_ID);
                                String oriRoleId = (String) PropertyUtils.getProperty(oriEntity, PROPERTY_ROLE_ID);
                                if (selectLocId.equals(oriLocId) && selectRoleId.equals(oriRoleId)) {
                                    isFind = true;
                                    break;
                                }
                            }
                            if (isFind == false) {
                                //to be new entities
                                EpUserLocRole epUserLocRole = new EpUserLocRole();
                                // Temporary negative key: if now were 5000, the first new row gets
                                // -5000 and the second -5001, so keys within one batch differ, and
                                // the response maps each key string to a real one.
                                epUserLocRole.setRecKey(new BigDecimal(-(now + entitiesToPersist.size())));
                                epUserLocRole.setLocId(selectLocId);
                                epUserLocRole.setRoleId(selectRoleId);
                                epUserLocRole.setUserId(userId);
                                epUserLocRole.setCreateDate(new Date());
                                epUserLocRole.setCreateUserId(EpbSharedObjects.getUserId());
                                entitiesToPersist.add(epUserLocRole);
                            }
                        }
                        //remoting call
                        // parse execute sql criteria
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder additionalStringBuilder = new StringBuilder();
                        // Both branches limit deletion to this user; with nothing to remove the
                        // extra clause "1=2" matches no row, so only the inserts take effect.
                        if (entitiesToRemove.isEmpty()) {
                            // Delete nothing
                            stringBuilder.append("USER_ID = '").append(escapeSqlLiteral(userId)).append("'");
                            additionalStringBuilder.append("1=2");
                        } else {
                            stringBuilder.append("USER_ID = '").append(escapeSqlLiteral(userId)).append("'");

                            // Example: removing (HK01, ADMIN) and (HK02, USER) yields "((LOC_ID =
                            // 'HK01' AND ROLE_ID = 'ADMIN') OR (LOC_ID = 'HK02' AND ROLE_ID =
                            // 'USER'))"; the counter puts OR only between terms.
                            additionalStringBuilder.append("(");
                            int i = 0;
                            for (Object entity : entitiesToRemove) {

                                String selectLocId = (String) PropertyUtils.getProperty(entity, PROPERTY_LOC_ID);
                                String selectRoleId = (String) PropertyUtils.getProperty(entity, PROPERTY_ROLE_ID);
                                if (i != 0) {
                                    additionalStringBuilder.append(" OR ");
                                }
                                i++;
                                additionalStringBuilder.append("(LOC_ID = '").append(escapeSqlLiteral(selectLocId)).append("' AND ROLE_ID = '").append(escapeSqlLiteral(selectRoleId)).append("')");
                            }

                            additionalStringBuilder.append(")");
                        }

                        String deletingTable = "EP_USER_LOC_ROLE";
                        String deletingSQLWhereClause = stringBuilder.toString();
                        String additionalDeletingSQLWhereClause = additionalStringBuilder.toString();


                        final Properties responseProperties;
                        if (additionalDeletingSQLWhereClause == null || additionalDeletingSQLWhereClause.length() == 0) {
                            responseProperties = EPBRemoteFunctionCall.pushFlatEntities(
                                    applicationHome.getCharset(),
                                    applicationHome.getAppCode(),
                                    applicationHome.getOrgId(),
                                    applicationHome.getLocId(),
                                    applicationHome.getUserId(),
                                    entitiesToPersist, deletingTable, deletingSQLWhereClause);
                        } else {
                            List<String> additionalDeletingSQLWhereClauseList = new ArrayList<>();
                            additionalDeletingSQLWhereClauseList.add(additionalDeletingSQLWhereClause);
                            // The pair clause is wrapped in a one-element list and sent with the
                            // new entities, the table and the user clause in a single call.
                            responseProperties = EPBRemoteFunctionCall.pushFlatEntities(
                                    applicationHome.getCharset(),
                                    applicationHome.getAppCode(),
                                    applicationHome.getOrgId(),
                                    applicationHome.getLocId(),
                                    applicationHome.getUserId(),
                                    entitiesToPersist, deletingTable, deletingSQLWhereClause, additionalDeletingSQLWhereClauseList);
                        }

                        // The response must be both present and positive; otherwise the worker
                        // returns before touching local data, and finally still closes the dialog.
                        if (EPBRemoteFunctionCall.isResponsive(responseProperties, true)) {
                            if (EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                                for (Object entityToPersist : entitiesToPersist) {
                                    // Each entity still holds its temporary key, whose string form
                                    // looks up the server key in the response; the entity is
                                    // updated before local persistence so the local copy carries
                                    // the real key.
                                    String oldRecKeyString = BeanUtils.getProperty(entityToPersist, PROPERTY_REC_KEY);
                                    String newRecKeyString = responseProperties.getProperty(oldRecKeyString);
                                    BeanUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, newRecKeyString);
                                }
                            } else {
                                //error handling
                                LOG.debug("unhandle exception");
                                return;
                            }
                        } else {
                            LOG.debug("unhandle exception");
                            return;
                        }
                        //local persistence
                        boolean locallyPersisted = EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(entitiesToRemove, entitiesToPersist);
                        if (locallyPersisted) {
                            // The qualified super call reaches the enclosing action from inside
                            // the anonymous Runnable; the view is refreshed only when the local
                            // write reports success.
                            CustomEpUserLocRoleAssignAction.super.reselect();
                        }
                    } catch (Throwable ex) {
                        // Throwable is caught so that reflection or remote errors are logged
                        // rather than ending the thread silently with the dialog still open.
                        LOG.error("Failed to run", ex);
                    } finally {
                        // Disposing here, on every exit path including the early returns, is what
                        // releases the blocked setVisible call in act.
                        progressDialog.dispose();
                    }
                }
            });
            // Starting the worker only once the dialog is showing means dispose cannot run before
            // setVisible; if it did, setVisible would show the modal dialog again with nothing
            // left to close it.
            progressDialog.addWindowListener(new WindowAdapter() {

                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            progressDialog.setVisible(true);
        } catch (Throwable ex) {
            LOG.error("Failed to act", ex);
        }
    }

    // Doubles single quotes so a value cannot break out of a quoted SQL literal
    private static String escapeSqlLiteral(String value) {
        // Example: A'B becomes A''B; a null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    private static final Log LOG = LogFactory.getLog(CustomEpUserLocRoleAssignAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_USER_ID = "userId";
    private static final String PROPERTY_ROLE_ID = "roleId";
    /**
     * WIDTH and HEIGHT set the progress bar's preferred size, which pack uses to size the dialog.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;

    /**
     * The field initializer for bundle runs after the super call and before postInit, so the
     * bundle is ready when postInit reads it.
     */
    public CustomEpUserLocRoleAssignAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block);
        postInit();
    }
    /**
     * Strings come from the "user" bundle, loaded through the application's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("user", BundleControl.getAppBundleControl());

    private void postInit() {
        // This name also titles both the list-of-values dialog and the progress dialog in act.
        putValue(Action.NAME, bundle.getString("ACTION_ASSIGN"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png")));
    }
}
