/*
 * Assigns user and location pairs to the role of the selected row and pushes the changes to a
 * remote server. act loads the role's current EP_USER_LOC_ROLE rows and turns each into a
 * "locId^userId" key. It shows a selection dialog with those keys pre-marked. After the user
 * confirms, a worker thread compares the two key sets and sends new rows and a delete clause in
 * one remote call. On success it swaps temporary keys for server keys, applies the same changes
 * locally and reselects. A modal progress dialog blocks the caller until the worker disposes it.
 */
package com.solrolin.app.role;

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

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomEpUserLocRoleAssignAction extends SingleSelectAction {

    /**
     * The role comes from the selected row object. Any failure before the worker starts is logged
     * by the outer catch and nothing changes.
     */
    public final void act(Object object) {
        try{
            final ApplicationHome applicationHome = super.getApplicationHome();
            final ValueContext[] valueContexts = super.getValueContexts();
            final String roleId = (String) PropertyUtils.getProperty(object, PROPERTY_ROLE_ID);
            // These rows are the baseline for the comparison in the worker, which captures them as
            // a final local.
            final List<Object> oriEntities = LocalPersistence.getResultList(EpUserLocRole.class, "SELECT * FROM EP_USER_LOC_ROLE WHERE ROLE_ID = ?", new Object[]{roleId});
            final Object[] assignedObjectArray = new Object[oriEntities.size()];
            for(int i = 0; i < assignedObjectArray.length; i++) {
                // Key format is locId, "^", userId; for example location L1 and user U1 give
                // "L1^U1". The worker splits the selected keys back with the same separator.
                Object recoveringSelectionKey = PropertyUtils.getProperty(oriEntities.get(i), PROPERTY_LOC_ID) + "^" +
                    PropertyUtils.getProperty(oriEntities.get(i), PROPERTY_USER_ID);
                assignedObjectArray[i] = recoveringSelectionKey;
            }
            // Returns null when the dialog is cancelled. Otherwise it returns the chosen keys in
            // the same "locId^userId" form used to pre-mark the current assignments.
            Object[] selectedObjects = LOVViewBuilder.showLOVDialog((String) getValue(Action.NAME), LOVBeanMarks.LOCUSER(), valueContexts, true, null, assignedObjectArray);
            Arrays.fill(valueContexts, null);
            Arrays.fill(assignedObjectArray, null);
            // A cancelled dialog means no remote call and no local change.
            if (selectedObjects == null) {
                return;
            }
            final JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            // The dialog is modal with no owner, so setVisible below does not return until the
            // worker's finally block disposes it.
            final JDialog progressDialog = new JDialog((Frame)null, (String) getValue(Action.NAME), true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            // The user cannot close the dialog while the push is running; only the worker ends it.
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            final Thread thread = new Thread(new Runnable() {
                @Override
                @SuppressWarnings("unchecked")
                public void run() {
                    try {
                        List<Object> entitiesToRemove = new ArrayList<>();
                        List<Object> entitiesToPersist = new ArrayList<>();
                        long now = System.currentTimeMillis();
                        // First pass: each original row with no matching selected key is queued
                        // for removal. Each pass compares every row against every key.
                        for(Object oriEntity: oriEntities) {
                            boolean isFind = false;
                            String oriLocId = (String) PropertyUtils.getProperty(oriEntity, PROPERTY_LOC_ID);
                            String oriUserId = (String) PropertyUtils.getProperty(oriEntity, PROPERTY_USER_ID);
                            for(Object selectedObject: selectedObjects) {
                                // The limit of -1 keeps trailing empty fields, so "L1^" gives "L1"
                                // and "". A key with no "^" has no second element, and the
                                // worker's catch logs the exception.
                                String[] splitKey = ((String) selectedObject).split("\\^", -1);
                                String selectLocId = splitKey[0];
                                String selectUserId = splitKey[1];
                                if(oriLocId.equals(selectLocId) && oriUserId.equals(selectUserId)) {
                                    isFind = true;
                                    break;
                                }
                            }
                            if(isFind == false) {
                                entitiesToRemove.add(oriEntity);
                            }
                        }
                        // Second pass: each selected key with no original row becomes a new entity
                        // for this role, stamped with the current user and date.
                        for(Object selectedObject: selectedObjects) {
                            boolean isFind = false;
                            String[] splitKey = ((String) selectedObject).split("\\^", -1);
                            String selectLocId = splitKey[0];
                            String selectUserId = splitKey[1];
                            for(Object oriEntity: oriEntities) {
                                String oriLocId = (String) PropertyUtils.getProperty(oriEntity, PROPERTY_LOC_ID);
                                String oriUserId = (String) PropertyUtils.getProperty(oriEntity, PROPERTY_USER_ID);
                                if(selectLocId.equals(oriLocId) && selectUserId.equals(oriUserId)) {
                                    isFind = true;
                                    break;
                                }
                            }
                            if(isFind == false) {
                                EpUserLocRole epUserLocRole = new EpUserLocRole();
                                // temporary negative key, replaced by the server-assigned one after the push
                                epUserLocRole.setRecKey(new BigDecimal(-(now + entitiesToPersist.size())));
                                epUserLocRole.setLocId(selectLocId);
                                epUserLocRole.setRoleId(roleId);
                                epUserLocRole.setUserId(selectUserId);
                                epUserLocRole.setCreateDate(new Date());
                                epUserLocRole.setCreateUserId(EpbSharedObjects.getUserId());
                                entitiesToPersist.add(epUserLocRole);
                            }
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder additionalStringBuilder = new StringBuilder();
                        // The base clause always limits deletion to this role. With nothing to
                        // remove, the extra clause "1=2" matches no row, so the push deletes
                        // nothing.
                        if(entitiesToRemove.isEmpty()) {
                            stringBuilder.append("ROLE_ID = '").append(escapeSqlLiteral(roleId)).append("'");
                            additionalStringBuilder.append("1=2");
                        } else {
                            stringBuilder.append("ROLE_ID = '").append(escapeSqlLiteral(roleId)).append("'");
                            additionalStringBuilder.append("(");
                            int i = 0;
                            for(Object entity: entitiesToRemove) {
                                String selectLocId = (String) PropertyUtils.getProperty(entity, PROPERTY_LOC_ID);
                                String selectUserId = (String) PropertyUtils.getProperty(entity, PROPERTY_USER_ID);
                                // i counts the terms written so far, so " OR " is placed only
                                // between terms. For example, removing (L1,U1) and (L2,U2) gives
                                // "((LOC_ID = 'L1' AND USER_ID = 'U1') OR (LOC_ID = 'L2' AND
                                // USER_ID = 'U2'))".
                                if(i != 0) {
                                    additionalStringBuilder.append(" OR ");
                                }
                                ++i;
                                additionalStringBuilder.append("(LOC_ID = '");
                                additionalStringBuilder.append(escapeSqlLiteral(selectLocId));
                                additionalStringBuilder.append("' AND USER_ID = '");
                                additionalStringBuilder.append(escapeSqlLiteral(selectUserId));
                                additionalStringBuilder.append("')");
                            }
                            additionalStringBuilder.append(")");
                        }
                        final Properties responseProperties;
                        final String deletingTable = "EP_USER_LOC_ROLE";
                        final String deletingSQLWhereClause = stringBuilder.toString();
                        final String additionalDeletingSQLWhereClause = additionalStringBuilder.toString();
                        if(additionalDeletingSQLWhereClause != null && additionalDeletingSQLWhereClause.length() != 0) {
                            List<String> additionalDeletingSQLWhereClauseList = new ArrayList<>();
                            additionalDeletingSQLWhereClauseList.add(additionalDeletingSQLWhereClause);
                            // One call carries both the new rows and the delete table and clauses.
                            // The returned properties hold the outcome and the keys the server
                            // assigned.
                            responseProperties = EPBRemoteFunctionCall.pushFlatEntities(
                                applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToPersist, deletingTable, deletingSQLWhereClause, additionalDeletingSQLWhereClauseList
                            );
                        } else {
                            responseProperties = EPBRemoteFunctionCall.pushFlatEntities(
                                applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToPersist, deletingTable, deletingSQLWhereClause
                            );
                        }
                        // On a missing or negative response, no key is replaced and the local
                        // store is left as it was. The finally block still closes the dialog.
                        if(!EPBRemoteFunctionCall.isResponsive(responseProperties, true) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                            LOG.debug("unhandle exception");
                            return;
                        }
                        // The response is looked up by each temporary key's string, for example
                        // "-1000000", to get the server key. BeanUtils converts that string back
                        // to the property's type.
                        for(Object entityToPersist: entitiesToPersist) {
                            String oldRecKeyString = BeanUtils.getProperty(entityToPersist, PROPERTY_REC_KEY);
                            String newRecKeyString = responseProperties.getProperty(oldRecKeyString);
                            BeanUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, newRecKeyString);
                        }
                        // The local store changes only after the server accepted the push, and the
                        // view is reselected only if that local write reports success.
                        boolean locallyPersisted = EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(entitiesToRemove, entitiesToPersist);
                        if(locallyPersisted) {
                            CustomEpUserLocRoleAssignAction.super.reselect();
                        }
                    } catch(Throwable t) {
                        LOG.error("Failed to run", t);
                    } finally {
                        progressDialog.dispose();
                    }
                }
            });
            // The worker starts only once the dialog is open, so its dispose cannot come before
            // setVisible. If it did, setVisible would show a modal dialog that nothing closes.
            progressDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            progressDialog.setVisible(true);
        } catch(Throwable t) {
            LOG.error("Failed to act", t);
        }
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSqlLiteral(String value) {
        // A null value passes through unchanged; "A'B" becomes "A''B".
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Runs from the constructor after field initialisers, so the bundle is already loaded when the
     * name is read. The name set here is also the title of both dialogs in act.
     */
    private final void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_ASSIGN"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png")));
    }
    private static final Log LOG = LogFactory.getLog(CustomEpUserLocRoleAssignAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_USER_ID = "userId";
    private static final String PROPERTY_ROLE_ID = "roleId";
    /**
     * Pixel size of the indeterminate progress bar shown during the push.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private final ResourceBundle bundle = ResourceBundle.getBundle(
        "role", BundleControl.getAppBundleControl()
    );

    /**
     * Hands the view and block to the parent action, then sets its name and icon.
     */
    public CustomEpUserLocRoleAssignAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block);
        postInit();
    }
}
