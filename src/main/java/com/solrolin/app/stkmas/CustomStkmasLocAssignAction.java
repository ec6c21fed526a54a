/*
 * Lets the user choose which locations a stock item is assigned to, then brings its STKMAS_LOC
 * rows into line with that choice. act reads the stock id from the selected object, loads its
 * current location rows from local persistence, and opens a list-of-values dialog with their
 * location ids passed in as the assigned set. Once the user confirms, a worker thread diffs the
 * old rows against the chosen ids. Deselected rows are deleted, and each newly chosen location
 * gets a new row filled with default values. Both changes go out in one remote call, then the
 * server's rec keys are copied onto the new rows, the local store is updated, and the block is
 * reselected. The worker is started only when a modal progress dialog opens, and that dialog is
 * closed when the worker ends.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.StkmasLoc;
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

public class CustomStkmasLocAssignAction extends SingleSelectAction {

    /**
     * postInit runs after super() and after the field initialisers, so bundle is already loaded
     * when the name and icon are set.
     */
    public CustomStkmasLocAssignAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public final void act(Object object) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            ValueContext[] valueContexts = super.getValueContexts();

            // The selected row supplies the stock id, which keys both the existing-row query and
            // every new row.
            final String stkId = (String) PropertyUtils.getProperty(object, PROPERTY_STK_ID);
            final List<Object> oriEntities = LocalPersistence.getResultList(StkmasLoc.class,
                    "SELECT * FROM STKMAS_LOC WHERE STK_ID = ?", new Object[]{stkId});

            // Collects the location id of each existing row so the dialog can show the current
            // assignment.
            Object[] assignedObjectArray = new Object[oriEntities.size()];
            for (int i = 0; i < assignedObjectArray.length; i++) {
                Object locId = PropertyUtils.getProperty(oriEntities.get(i), PROPERTY_LOC_ID);
                assignedObjectArray[i] = locId;
            }

            // Blocks until the dialog closes. The result is treated as an array of location id
            // strings.
            final Object[] selectedObjects = LOVViewBuilder.showLOVDialog((String) getValue(Action.NAME), LOVBeanMarks.LOCOFSHAREORGORSELF(), valueContexts, true, null, assignedObjectArray);

            // From here on only oriEntities and selectedObjects are used, so these arrays are
            // emptied once the dialog has returned.
            Arrays.fill(valueContexts, null);
            Arrays.fill(assignedObjectArray, null);

            // With no result, nothing is changed and no progress dialog is shown.
            if (selectedObjects == null) {
                return;
            }

            final JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);

            // A modal dialog with no owner: setVisible below blocks the caller until the worker
            // disposes it. DO_NOTHING_ON_CLOSE stops the user from closing it while the work runs.
            final JDialog progressDialog = new JDialog((Frame) null, (String) getValue(Action.NAME), true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<Object> entitiesToRemove = new ArrayList<Object>();
                        List<Object> entitiesToPersist = new ArrayList<Object>();

                        // Base value for the temporary rec keys given to new rows before the
                        // server assigns real ones.
                        long now = System.currentTimeMillis();


                        // First pass: an existing row is kept only if its location id appears
                        // among the selected ids, otherwise it is queued for removal. The check is
                        // a nested linear scan over both lists.
                        for (Object oriEntity : oriEntities) {
                            boolean isFind = false;
                            String oriLocId = (String) PropertyUtils.getProperty(oriEntity, PROPERTY_LOC_ID);

                            for (Object selectedObject : selectedObjects) {
                                String selectLocId = (String) selectedObject;
                                if (oriLocId.equals(selectLocId)) {
                                    isFind = true;
                                    break;
                                }
                            }

                            if (!isFind) {
                                entitiesToRemove.add(oriEntity);
                            }
                        }
                        
                        // Second pass: each selected id that has no existing row becomes a new
                        // StkmasLoc. A selected id that is already assigned is left untouched.
                        for (Object selectedObject : selectedObjects) {
                            boolean isFind = false;
                            String selectLocId = (String) selectedObject;
                            LOG.debug("selectLocId:"+selectLocId);
                            for (Object oriEntity : oriEntities) {
                                String oriLocId = (String) PropertyUtils.getProperty(oriEntity, PROPERTY_LOC_ID);
                                
                                LOG.debug("oriLocId:"+oriLocId);
                                if (selectLocId.equals(oriLocId)) {
                                    isFind = true;
                                    break;
                                }
                            }

                            if (!isFind) {
                                StkmasLoc stkmasLoc = new StkmasLoc();
                                LOG.debug("entitiesToPersist loc ID:"+selectLocId);
                                // Temporary keys are negative and distinct within one run. For
                                // example, with now = 1000 the first new row gets -1000 and the
                                // third gets -1002. The server response later maps these key
                                // strings to real keys.
                                stkmasLoc.setRecKey(new BigDecimal(-(now + entitiesToPersist.size())));
                                // Looks up the location's organisation in EP_LOC, giving an empty
                                // string when the location is not found.
                                stkmasLoc.setOrgId(getOrgId(selectLocId));
                                stkmasLoc.setLocId(selectLocId);
                                stkmasLoc.setStkId(stkId);
                                stkmasLoc.setStdCost(BigDecimal.ZERO);
                                stkmasLoc.setLastGrCost(BigDecimal.ZERO);
                                stkmasLoc.setMoq(BigDecimal.ONE);
                                stkmasLoc.setBoContFlg('A');
                                stkmasLoc.setStatusFlg('A');
                                stkmasLoc.setRnsFlg('Y');
                                stkmasLoc.setOrderFlg('A');
                                stkmasLoc.setLogisticsType('A');
                                stkmasLoc.setAutoRepFlg('Y');
                                stkmasLoc.setRetailNetPrice(BigDecimal.ZERO);
                                stkmasLoc.setRetailMaxPrice(BigDecimal.ZERO);
                                stkmasLoc.setRetailMinPrice(BigDecimal.ZERO);
                                stkmasLoc.setEtagFlg('A');
                                stkmasLoc.setRetailVipPrice(BigDecimal.ZERO);
                                stkmasLoc.setPurPrice(BigDecimal.ZERO);
                                stkmasLoc.setMaxDisplayQty(BigDecimal.ZERO);
                                stkmasLoc.setMinDisplayQty(BigDecimal.ZERO);
                                stkmasLoc.setCreateDate(new Date());
                                stkmasLoc.setCreateUserId(EpbSharedObjects.getUserId());
                                entitiesToPersist.add(stkmasLoc);
                            }
                        }

                        // Builds the WHERE clause used for the server-side delete. 1=2 matches no
                        // row, so nothing is deleted when no location was deselected. Single
                        // quotes are doubled inside literals. For example, stock A'B with removed
                        // L1 and L2 gives STK_ID = 'A''B' AND LOC_ID IN ('L1','L2').
                        StringBuilder stringBuilder = new StringBuilder();
                        if (entitiesToRemove.isEmpty()) {
                            stringBuilder.append("1=2");
                        } else {
                            int i = 0;
                            stringBuilder.append("STK_ID = '").append(stkId.replace("'", "''")).append("'").append(" AND LOC_ID IN (");
                            for (Object entity : entitiesToRemove) {
                                String selectLocId = (String) PropertyUtils.getProperty(entity, PROPERTY_LOC_ID);
                                LOG.debug("entitiesToRemove loc ID:"+selectLocId);
                                // A comma goes before every id except the first.
                                if (i != 0)
                                    stringBuilder.append(",");
                                i++;
                                stringBuilder.append("'");
                                stringBuilder.append(selectLocId.replace("'", "''"));
                                stringBuilder.append("'");
                            }
                            stringBuilder.append(")");
                        }

                        String deletingTable = "STKMAS_LOC";
                        String deletingSQLWhereClause = stringBuilder.toString();

                        // Remove and persist.
                        Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToPersist, deletingTable, deletingSQLWhereClause);
                        // A missing or negative reply ends the run with no local change and no
                        // reselect, and the finally block still closes the dialog.
                        if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                            LOG.debug("unhandle exception");
                            return;
                        }

                        // Apply the rec keys.
                        for (Object entityToPersist : entitiesToPersist) {
                            // Each new row's temporary key string is looked up in the response to
                            // get the server-assigned key. BeanUtils converts the string back to
                            // the property's type.
                            String oldRecKeyString = BeanUtils.getProperty(entityToPersist, PROPERTY_REC_KEY);
                            String newRecKeyString = responseProperties.getProperty(oldRecKeyString);
                            BeanUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, newRecKeyString);
                        }

                        // The local store is changed only after the server has accepted the
                        // change, and the view is reselected only when the local update reports
                        // success.
                        boolean locallyPersisted = EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(entitiesToRemove, entitiesToPersist);

                        if (locallyPersisted) {
                            // The outer class is named because this code runs inside the anonymous
                            // Runnable.
                            CustomStkmasLocAssignAction.super.reselect();
                        }

                    } catch (Throwable ex) {
                        // Any failure is only logged. finally always disposes the dialog, so the
                        // modal wait in act ends either way.
                        LOG.error("Failed to run", ex);
                    } finally {
                        progressDialog.dispose();
                    }
                }
            });

            // The worker starts only once the dialog is showing. If it started earlier, it could
            // dispose the dialog before setVisible, and the dialog would then open with nothing
            // left to close it.
            progressDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            // Blocks here until the worker's finally block disposes the dialog.
            progressDialog.setVisible(true);
        } catch (Throwable ex) {
            // Failures before the worker starts, such as the initial query or the dialog setup,
            // are logged here.
            LOG.error("Failed to act", ex);
        }
    }

    private void postInit() {
        // The label comes from the stkmas bundle and the icon from a classpath resource.
        putValue(Action.NAME, bundle.getString("ACTION_ASSIGN"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png")));
    }

    /**
     * Returns the ORG_ID of the first EP_LOC row for the location, or an empty string when none
     * exists.
     */
    private String getOrgId(String locId) {
        final List<Object> entities = LocalPersistence.getResultList(EpLoc.class, "SELECT ORG_ID FROM EP_LOC WHERE LOC_ID = ?", new Object[]{locId});
        String orgId = entities.isEmpty() ? "" : ((EpLoc) entities.get(0)).getOrgId();
        return orgId;
    }

    private static final Log LOG = LogFactory.getLog(CustomStkmasLocAssignAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_STK_ID = "stkId";
    /**
     * Preferred pixel size of the indeterminate progress bar.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkmas", BundleControl.getAppBundleControl());
}
