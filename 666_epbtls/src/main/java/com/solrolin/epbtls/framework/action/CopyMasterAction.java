/*
 * Adds a "copy master" action that asks the server to duplicate the selected top-level record and
 * then copies the result into the local database. act first collects copy parameters through
 * CopyView, then runs a worker thread behind a modal progress dialog. The worker calls
 * performRemoteCopy to get the new record key, then performSynchronization. That step pulls the
 * new top row and its sub-block rows remotely and persists them on one local transaction, and it
 * commits only if every block succeeds. Finally presentNewRecord re-queries the compound view by
 * the unique fields so the copy is shown.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A Master Copying Utility Action.
 */
public class CopyMasterAction extends SingleSelectAction {
    
    private static final Log LOG = LogFactory.getLog(
            CopyMasterAction.class);
    
    private static final String EMPTY_STRING = "";
    private static final String SINGLE_QUOTE = "'";
    private static final String DOUBLE_QUOTES = "''";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String CONNECTOR = " - ";
    
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    
    /**
     * Resource bundle "epbtls", loaded in the constructor before postInit reads the action labels
     * from it.
     */
    private final ResourceBundle bundle;
    private final Master clientMaster;
    private final Properties clientConfig;
    /**
     * Field names that identify a master record; they build both the sub-block WHERE clause and
     * the criteria used to display the copied record.
     */
    private final String[] uniqueFieldNames;
    private final String[] mandatoryFieldNames;
   
    /**
     * Creates a new CopyMasterAction instance.
     *
     * @param compoundView The compound view.
     * @param blockViewIndex The block view index.
     * @param clientMaster The client master.
     * @param clientConfig The client config.
     * @param uniqueFieldNames The unique field names.
     * @param mandatoryFieldNames The mandatory field names.
     */
    public CopyMasterAction(
            View compoundView, 
            int blockViewIndex, 
            Master clientMaster, 
            Properties clientConfig, 
            String[] uniqueFieldNames, 
            String[] mandatoryFieldNames) {
        super(compoundView, blockViewIndex);
        this.bundle = ResourceBundle.getBundle("epbtls",
                BundleControl.getLibBundleControl());
        this.clientMaster = clientMaster;
        this.clientConfig = clientConfig;
        this.uniqueFieldNames = uniqueFieldNames;
        this.mandatoryFieldNames = mandatoryFieldNames;
        // Must follow the bundle assignment, because postInit reads its strings from the bundle.
        postInit();
    }

    @Override
    public final void act(Object rowObject) {
        Block clientBlock = clientMaster.getTopBlock();
        final String parameterString = CopyView
                .showCopyFormDialog((String) getValue(Action.NAME), clientBlock, clientConfig,
                        uniqueFieldNames, mandatoryFieldNames);
        // A null parameter string from the copy form ends the action before any remote call is
        // made.
        if (parameterString == null) {
            return;
        }
        // progressBar: begin
        JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(true);
        // progressBar: end
        final String basicTitle = (String) getValue(Action.NAME);
        // progressDialog: begin
        final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        // Closing is disabled so the user cannot dismiss the dialog while the copy and
        // synchronization are still running.
        progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // progressDialog: end
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //presenting busy operation
                    progressDialog.setTitle(basicTitle +
                            CONNECTOR + bundle.getString("MESSAGE_COPY_WORK_IN_PROCESS"));
                    //copying busy operation
                    String newRecKeyString = performRemoteCopy(rowObject, parameterString);
                    // A null key means the remote copy failed or raised an error, which was
                    // already logged; the finally block still closes the dialog.
                    if (newRecKeyString == null) {
                        return;
                    }
                    //presenting synchronizing busy operation
                    progressDialog.setTitle(basicTitle +
                            CONNECTOR + bundle.getString("MESSAGE_COPY_SYNCH_IN_PROCESS"));    
                    //synchronizing busy operation
                    if (!performSynchronization(newRecKeyString)) {
                        JOptionPane.showMessageDialog(progressDialog, 
                                bundle.getString("MESSAGE_COPY_FAILED_IN_SYNCH"),
                                basicTitle,
                                JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    //presenting
                    presentNewRecord(newRecKeyString);
                } finally {
                    // Disposing the dialog in finally releases the blocked setVisible call on
                    // every exit path, including early returns and exceptions.
                    progressDialog.dispose();
                }
            }
        });
        // The thread is started from windowOpened rather than before setVisible, because the modal
        // setVisible call does not return until the dialog is disposed, and this guarantees the
        // dialog is on screen before the worker can dispose it.
        progressDialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                thread.start();
            }
        });
        progressDialog.setVisible(true);
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_COPY_MASTER"));
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource(
                "/com/solrolin/epbtls/internal/resources/copy16.png")));
    }

    /**
     * Returns the new record key as text, or null on any failure. The source table name comes from
     * the top block's template class simple name converted to database style.
     */
    private String performRemoteCopy(Object rowObject, String parameterString) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            String srcRecKeyString = BeanUtils.getProperty(rowObject, PROPERTY_REC_KEY);
            String tableName = StyleConvertor
                    .toDatabaseStyle(clientMaster.getTopBlock()
                    .getTemplateClass().getSimpleName());
            Properties responseProperties = EPBRemoteFunctionCall.copyMaster(
                    applicationHome.getCharset(), 
                    applicationHome.getUserId(),
                    srcRecKeyString,
                    tableName,
                    parameterString);
            // Both checks must pass; only then is businessResponseMessage taken as the key of the
            // new record.
            if (EPBRemoteFunctionCall.isResponsive(responseProperties, true)
                    && EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                return responseProperties.getProperty("businessResponseMessage");
            }
        } catch (Throwable throwable) {
            LOG.error("error performing remote copy", throwable);
        }
        return null;
    }

    /**
     * Returns true only when the top row and every sub-block were persisted and committed on one
     * fresh local connection; every other path rolls back and returns false.
     */
    private boolean performSynchronization(String newRecKeyString) {
        Connection adHocConnection = null;
        try {
            adHocConnection = LocalPersistence.getNewConnection();
            // Auto-commit is off so the top row and all sub-block rows commit or roll back
            // together.
            adHocConnection.setAutoCommit(false);
            Block topBlock = clientMaster.getTopBlock();
            Object newTopBlockRecordObject =
                    performTopBlockSynchronization(topBlock, newRecKeyString, adHocConnection);
            if (newTopBlockRecordObject == null) {
                adHocConnection.rollback();
                return false;
            }
            Block[] subBlocks = topBlock.getSubBlocks();
            boolean synched = true;
            // Sub-blocks are synchronized in array order, and the loop stops at the first failure
            // so later blocks are not attempted.
            for (int subBlockIndex = 0; subBlockIndex < subBlocks.length; subBlockIndex++) {
                Block subBlock = subBlocks[subBlockIndex];
                if (!(synched =
                        performSubBlockSynchronization(subBlock, newTopBlockRecordObject, adHocConnection))) {
                    break;
                }
            }
            Arrays.fill(subBlocks, null);
            if (synched) {
                adHocConnection.commit();
            } else {
                adHocConnection.rollback();
            }
            return synched;
        } catch (Throwable throwable) {
            LOG.error("error performing synchronization", throwable);
            // Rolls back when an exception interrupts the work before the explicit commit or
            // rollback runs.
            LocalPersistence.rollbackConnection(adHocConnection);
        } finally {
            // The ad hoc connection is closed on every path, including when getNewConnection
            // itself throws and the variable is still null.
            LocalPersistence.closeConnection(adHocConnection);
        }
        return false;
    }

    /**
     * Fetches the new top row from the server and copies each column into a new template-class
     * instance through the matching Java-style property name. It then persists that instance
     * locally and returns it, or null on any failure.
     */
    private Object performTopBlockSynchronization(Block topBlock,
            String newRecKeyString, Connection connection) {
        //<editor-fold defaultstate="collapsed" desc="synchronize top block">
        try {
            // The key is parsed as BigDecimal and written back as plain digits. For example,
            // "1E+2" becomes REC_KEY = 100, and a non-numeric key throws and is caught below as a
            // null result.
            String sql = "SELECT * FROM " + StyleConvertor.toDatabaseStyle(
                    topBlock.getTemplateClass().getSimpleName())
                    + " WHERE REC_KEY = " + new BigDecimal(newRecKeyString).toPlainString();
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets == null) {
                return null;
            }
            // Exactly one row set is required; any other count is treated as a failure.
            if (rowSets.size() != 1) {
                rowSets.clear();
                return null;
            }
            RowSet rowSet = rowSets.remove(0);
            // Only the first row is copied, so an empty result returns null.
            if (!rowSet.next()) {
                return null;
            }
            Object newTopBlockRecordObject = topBlock.getTemplateClass().newInstance();
            ResultSetMetaData metaData = rowSet.getMetaData();
            for (int index = 1; index <= metaData.getColumnCount(); index++) {
                String columnName = metaData.getColumnName(index);
                String fieldName = StyleConvertor.toJavaStyle(columnName);
                Object value = rowSet.getObject(columnName);
                BeanUtils.setProperty(newTopBlockRecordObject, fieldName, value);
            }
            List toPersist = new ArrayList();
            toPersist.add(newTopBlockRecordObject);
            boolean topBlockPersisted = EpbApplicationUtility
                    .persistEntityBeanWithRecKey(toPersist, connection);
            toPersist.clear();
            // The persisted object is returned so the sub-block queries can read the unique field
            // values from it.
            return topBlockPersisted ? newTopBlockRecordObject : null;
        } catch (Throwable throwable) {
            LOG.error("error performing top block synchronization", throwable);
        }
        return null;
        //</editor-fold>
    }

    /**
     * Pulls every sub-block row that matches the new top record's unique fields and persists them
     * all in a single call on the shared connection. It returns that call's result, or false on
     * any error.
     */
    private boolean performSubBlockSynchronization(Block subBlock,
            Object newTopBlockRecordObject, Connection connection) {
        //<editor-fold defaultstate="collapsed" desc="synchronize sub level block">
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Each unique field adds one condition, joined by AND, with its value taken from the
            // new top record and quoted by wrap. A field value O'Neil, for example, becomes =
            // 'O''Neil'.
            for (String uniqueFieldName : uniqueFieldNames) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append(StyleConvertor.toDatabaseStyle(uniqueFieldName));
                stringBuilder.append(" = ");
                stringBuilder.append(wrap(PropertyUtils.getProperty(newTopBlockRecordObject,
                        uniqueFieldName)));
            }
            // The three inserts at index 0 run in reverse order, so the final text reads SELECT *
            // FROM table WHERE conditions.
            stringBuilder.insert(0, " WHERE ");
            stringBuilder.insert(0, StyleConvertor.toDatabaseStyle(subBlock.getTemplateClass()
                    .getSimpleName()));
            stringBuilder.insert(0, "SELECT * FROM ");
            String sql = stringBuilder.toString();
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets == null) {
                return false;
            }
            Map<String, String> columnNameToFieldName = new HashMap<String, String>();
            List toPersist = new ArrayList();
            for (RowSet rowSet : rowSets) {
                // The column-to-field map is built from the first row set's metadata only and is
                // reused for every later row set.
                if (columnNameToFieldName.isEmpty()) {
                    ResultSetMetaData metaData = rowSet.getMetaData();
                    for (int index = 1; index <= metaData.getColumnCount(); index++) {
                        String columnName = metaData.getColumnName(index);
                        String fieldName = StyleConvertor.toJavaStyle(columnName);
                        columnNameToFieldName.put(columnName, fieldName);
                    }
                }
                while (rowSet.next()) {
                    Object newSubBlockRecordObject = subBlock.getTemplateClass().newInstance();
                    for (String columnName : columnNameToFieldName.keySet()) {
                        String fieldName = columnNameToFieldName.get(columnName);
                        Object value = rowSet.getObject(columnName);
                        BeanUtils.setProperty(newSubBlockRecordObject, fieldName, value);
                    }
                    // Rows from all row sets collect into one list, so they are persisted together
                    // in a single call.
                    toPersist.add(newSubBlockRecordObject);
                }
            }
            columnNameToFieldName.clear();
            rowSets.clear();
            boolean subBlockPersisted = EpbApplicationUtility
                    .persistEntityBeanWithRecKey(toPersist, connection);
            toPersist.clear();
            return subBlockPersisted;
        } catch (Throwable throwable) {
            LOG.error("error performing sub block synchronization", throwable);
        }
        return false;
        //</editor-fold>
    }

    /**
     * Looks up the new record locally with a bound REC_KEY parameter, then filters the compound
     * view with one equality criterion per unique field. Errors are only logged, so a missing row
     * or a failed query leaves the view unchanged.
     */
    private void presentNewRecord(String newRecKeyString) {
        //<editor-fold defaultstate="collapsed" desc="querying with preloaded">
        try {
            Class topBlockTemplateClass = clientMaster.getTopBlock().getTemplateClass();
            String tableName = StyleConvertor.toDatabaseStyle(topBlockTemplateClass.getSimpleName());
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = ? ";
            List<Object> parameterList = new ArrayList<Object>();
            parameterList.add(new BigDecimal(newRecKeyString));
            Object newTopBlockRecordObject = EpbApplicationUtility.getSingleEntityBeanResult(
                    topBlockTemplateClass, sql, parameterList);
            parameterList.clear();
            if (newTopBlockRecordObject == null) {
                return;
            }
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            for (String uniqueFieldName : uniqueFieldNames) {
                // Each criterion is declared with String type, whatever the property's actual
                // type, and its value is read from the freshly loaded record.
                CriteriaItem criteriaItem = new CriteriaItem(uniqueFieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(PropertyUtils.getProperty(newTopBlockRecordObject,
                        uniqueFieldName));
                criteriaItems.add(criteriaItem);
            }
            MasterViewBuilder.queryWithPreloaded(super.compoundView, criteriaItems);
            criteriaItems.clear();
        } catch (Throwable throwable) {
            LOG.error("error presenting new record", throwable);
        }
        //</editor-fold>
    }

    /**
     * Makes a value into an SQL string literal by doubling embedded single quotes. A null value
     * becomes the empty literal '', and 12 becomes '12'.
     */
    private String wrap(Object objectToWrap) {
        if (objectToWrap == null) {
            return SINGLE_QUOTE + SINGLE_QUOTE;
        }
        return SINGLE_QUOTE + objectToWrap.toString()
                .replace(SINGLE_QUOTE, DOUBLE_QUOTES) + SINGLE_QUOTE;
    }

}
