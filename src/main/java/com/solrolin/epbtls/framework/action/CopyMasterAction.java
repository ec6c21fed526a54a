/*
 * Copies one selected master record on the server, mirrors the copy into the local database, then
 * shows it. act asks the user for copy parameters and runs a background thread behind a modal
 * progress dialog. On that thread, performRemoteCopy calls the remote copy function and returns
 * the new record's rec key. performSynchronization pulls the new top-block row and the rows of
 * each listed sub block from the server and stores them on one local connection in a single
 * transaction. presentNewRecord re-queries the compound view, and uniqueFieldNames links the steps
 * by selecting sub-block rows and forming the final criteria.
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
import com.bririren.pst.entity.EpSynTable;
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

public class CopyMasterAction extends SingleSelectAction {

    /**
     * Runs on the caller's thread until the progress dialog closes, because the dialog is modal
     * and setVisible blocks. The copy work runs on the worker thread, whose finally block disposes
     * the dialog on every path and so releases this method.
     */
    public final void act(final Object rowObject) {
        //get the top block of the client master
        final Block clientBlock = clientMaster.getTopBlock();
        //show the dialog for obtaining the copying parameters from user
        final String parameterString = CopyMasterView.showCopyMasterDialog(
                (String) getValue(Action.NAME),
                clientBlock,
                clientConfig,
                uniqueFieldNames,
                mandatoryFieldNames);
        //user cancelled
        if (parameterString == null) {
            // A null parameter string means the dialog was cancelled, so nothing is copied and no
            // progress dialog appears.
            return;
        } else {
        }
        //prepare the waiting dialog
        final JProgressBar progressBar = new JProgressBar();
        // The indeterminate bar only signals activity; WIDTH and HEIGHT fix its preferred size at
        // 200 by 25 pixels.
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(true);
        final String basicTitle = (String) getValue(Action.NAME);
        final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        // Closing is disabled so the user cannot dismiss the modal dialog while the copy is still
        // running; only the worker's dispose ends it.
        progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        //prepare the copying thread
        final Thread thread = new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //change title text
                            progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_COPY_WORK_IN_PROCESS"));
                            //remote
                            final String newRecKeyString = performRemoteCopy(rowObject, parameterString);
                            // A failed remote copy ends quietly here with no message, since
                            // performRemoteCopy has already logged it; the finally block still
                            // closes the dialog.
                            if (newRecKeyString == null) {
                                return;
                            } else {
                            }
                            //change title text
                            progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_COPY_SYNCH_IN_PROCESS"));
                            //local
                            if (!performSynchronization(newRecKeyString)) {
                                // The message is parented to the still-open progress dialog, and
                                // it blocks the worker, so the dialog is disposed only after the
                                // user acknowledges the error.
                                JOptionPane.showMessageDialog(progressDialog, bundle.getString("MESSAGE_COPY_FAILED_IN_SYNCH"), basicTitle, JOptionPane.ERROR_MESSAGE);
                                return;
                            } else {
                            }
                            //local
                            presentNewRecord(newRecKeyString);
                        } finally {
                            //close the waiting dialog
                            progressDialog.dispose();
                        }
                    }
                });
        //then start the copying thread
        progressDialog.addWindowListener(
                new WindowAdapter() {
                    @Override
                    public void windowOpened(WindowEvent e) {
                        // Starting the worker only once the window has opened means the dialog is
                        // already showing when dispose runs. A dispose that ran before setVisible
                        // would leave the modal dialog with nothing to close it.
                        thread.start();
                    }
                });
        //show the waiting dialog
        progressDialog.setVisible(true);
        
    }

    /**
     * Must run after the fields are set, as both constructors do. act reads the NAME value set
     * here for the parameter dialog title and for the progress dialog title.
     */
    private final void postInit() {
        //set action name text
        putValue(Action.NAME, bundle.getString("ACTION_COPY_MASTER"));
        //set the tool tip text
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        //set action icon
        putValue(Action.SMALL_ICON, new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/copy16.png")));
    }

    /**
     * Returns the new record's rec key, which the server reports in businessResponseMessage.
     * Returns null when the server does not answer, answers negatively, or any step throws. The
     * server copies the row whose key equals the selected row's recKey, in the table named after
     * the top block's template class.
     */
    private final String performRemoteCopy(final Object rowObject, final String parameterString) {
        try {
            //get the application home
            final ApplicationHome applicationHome = getApplicationHome();
            //get the rec key
            final String srcRecKeyString = BeanUtils.getProperty(rowObject, PROPERTY_REC_KEY);
            //get the table name
            final String tableName = StyleConvertor.toDatabaseStyle(clientMaster.getTopBlock().getTemplateClass().getSimpleName());
            //do the remote copy
            final Properties responseProperties = EPBRemoteFunctionCall.copyMaster(
                    applicationHome.getCharset(),
                    applicationHome.getUserId(),
                    srcRecKeyString,
                    tableName,
                    parameterString);
            //check response
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true) ||
                    !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                return null;
            } else {
            }
            //return the rec key string of the new master record
            return responseProperties.getProperty("businessResponseMessage");
        } catch (final Throwable throwable) {
            LOG.error("error performing remote copy", throwable);
            return null;
        }
    }

    /**
     * All rows go through one connection with auto-commit off, so the top block and all sub blocks
     * are committed together or not at all. Sub blocks run in getSubBlocks order and the loop
     * stops at the first failure, so later sub blocks are skipped before the rollback. The
     * connection is closed in finally on every path, including after the rollback in the catch
     * block.
     */
    private final boolean performSynchronization(final String newRecKeyString) {
        Connection adHocConnection = null;
        try {
            //get a ad hoc connection
            adHocConnection = LocalPersistence.getNewConnection();
            adHocConnection.setAutoCommit(false);
            //fetch the top block
            final Block topBlock = clientMaster.getTopBlock();
            //perform the synchronization on top block
            final Object newTopBlockRecordObject = performTopBlockSynchronization(topBlock, newRecKeyString, adHocConnection);
            if (newTopBlockRecordObject == null) {
                //rollback if top block fails
                adHocConnection.rollback();
                return false;
            } else {
            }
            //get all the sub blocks
            final Block[] subBlocks = topBlock.getSubBlocks();
            //assuming success from start
            boolean synched = true;
            for (final Block subBlock : subBlocks) {
                //perform the synchronization on the sub block
                if (!(synched = performSubBlockSynchronization(subBlock, newTopBlockRecordObject, adHocConnection))) {
                    //break if fail
                    break;
                } else {
                }
            }
            //clear for the sake
            Arrays.fill(subBlocks, null);
            if (synched) {
                //commit if no problem
                adHocConnection.commit();
                return synched;
            } else {
                //rollback in case there is any problem
                adHocConnection.rollback();
                return synched;
            }
        } catch (final Throwable throwable) {
            LOG.error("error performing synchronization", throwable);
            LocalPersistence.rollbackConnection(adHocConnection);
            return false;
        } finally {
            LocalPersistence.closeConnection(adHocConnection);
        }
    }

    /**
     * Rebuilds the new top-block row locally from the server copy. It expects exactly one row set,
     * takes that set's first row, and copies every column into a fresh template instance under the
     * converted field name. toPlainString writes the key as a plain number, so "1.2E+3" becomes
     * 1200, and a non-numeric key throws and yields null. Returns the persisted instance, which
     * supplies the unique field values for sub-block synchronization, or null on any failure.
     */
    private final Object performTopBlockSynchronization(final Block topBlock, final String newRecKeyString, final Connection adHocConnection) {
        try {
            //construct the query string
            final String sql = "SELECT * FROM " + StyleConvertor.toDatabaseStyle(topBlock.getTemplateClass().getSimpleName()) + " WHERE REC_KEY = " + new BigDecimal(newRecKeyString).toPlainString();
            //pull the row set(s)
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets == null) {
                return null;
            } else if (rowSets.size() != 1) {
                rowSets.clear();
                return null;
            } else {
            }
            final RowSet rowSet = rowSets.remove(0);
            // No row for the new key counts as a failure, and the caller then rolls back.
            if (!rowSet.next()) {
                return null;
            } else {
            }
            //create a new empty instance
            final Object newTopBlockRecordObject = topBlock.getTemplateClass().newInstance();
            //get the meta data
            final ResultSetMetaData metaData = rowSet.getMetaData();
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                //get the column name
                final String columnName = metaData.getColumnName(i);
                //field name
                final String fieldName = StyleConvertor.toJavaStyle(columnName);
                //get the value
                final Object value = rowSet.getObject(columnName);
                //set it into the new empty instance
                BeanUtils.setProperty(newTopBlockRecordObject, fieldName, value);
            }
            // The persist helper takes a list, so the single record is wrapped in one; a false
            // result makes this method return null.
            final List toPersist = new ArrayList();
            toPersist.add(newTopBlockRecordObject);
            final boolean topBlockPersisted = EpbApplicationUtility.persistEntityBeanWithRecKey(toPersist, adHocConnection);
            toPersist.clear();
            //return null whenever top block fails
            return topBlockPersisted ? newTopBlockRecordObject : null;
        } catch (final Throwable throwable) {
            LOG.error("error performing top block synchronization", throwable);
            return null;
        }
    }

    /**
     * Only tables listed by name in EP_SYN_TABLE are copied; for any other sub block this returns
     * true, so an unlisted table never blocks the commit. Server rows are selected by matching
     * each unique field of the new top-block record. Each row becomes a new template instance, and
     * all of them are persisted together on the shared connection.
     */
    private final boolean performSubBlockSynchronization(final Block subBlock, final Object newTopBlockRecordObject, final Connection adHocConnection) {
        try {
            //get the table name
            final String tableName = StyleConvertor.toDatabaseStyle(subBlock.getTemplateClass().getSimpleName());
            //check out the list of tables that are subjected to automatic sychronization
            final List<Object> entities = LocalPersistence.getResultList(EpSynTable.class, "SELECT * FROM EP_SYN_TABLE WHERE TABLE_NAME = ?", new Object[]{tableName});
            //if the current table is not subjected to automatic synchronization, consider done
            if (entities.isEmpty()) {
                LOG.info("No data to syn:"+tableName);
                return true;
            } else {
            }
            final StringBuilder stringBuilder = new StringBuilder();
            // Chains one equality per unique field with AND. With two fields valued A1 and O'Neil
            // the text reads COL1 = 'A1' AND COL2 = 'O''Neil', where COL1 and COL2 are the
            // database-style column names.
            for (final String uniqueFieldName : uniqueFieldNames) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                } else {
                }
                stringBuilder.append(StyleConvertor.toDatabaseStyle(uniqueFieldName));
                stringBuilder.append(" = ");
                stringBuilder.append(wrap(PropertyUtils.getProperty(newTopBlockRecordObject, uniqueFieldName)));
            }
            //construct the query string
            stringBuilder.insert(0, " WHERE ");
            stringBuilder.insert(0, StyleConvertor.toDatabaseStyle(subBlock.getTemplateClass().getSimpleName()));
            stringBuilder.insert(0, "SELECT * FROM ");
            final String sql = stringBuilder.toString();
            //pull the row set(s)
            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets == null) {
                return false;
            } else {
            }
            final Map<String, String> columnNameToFieldName = new HashMap<String, String>();
            final List toPersist = new ArrayList();
            for (final RowSet rowSet : rowSets) {
                // The column-to-field map is filled once from the first row set's metadata and
                // reused for later row sets, so every row set is read with those column names.
                if (columnNameToFieldName.isEmpty()) {
                    //get the meta data
                    final ResultSetMetaData metaData = rowSet.getMetaData();
                    for (int i = 1; i <= metaData.getColumnCount(); i++) {
                        //get the column name
                        final String columnName = metaData.getColumnName(i);
                        //convert it to field name
                        final String fieldName = StyleConvertor.toJavaStyle(columnName);
                        columnNameToFieldName.put(columnName, fieldName);
                    }
                } else {
                }
                while (rowSet.next()) {
                    //create a new empty instance
                    final Object newSubBlockRecordObject = subBlock.getTemplateClass().newInstance();
                    for (final String columnName : columnNameToFieldName.keySet()) {
                        //get the field name
                        final String fieldName = columnNameToFieldName.get(columnName);
                        //get the value
                        final Object value = rowSet.getObject(columnName);
                        //set it into the new empty instance
                        BeanUtils.setProperty(newSubBlockRecordObject, fieldName, value);
                    }
                    toPersist.add(newSubBlockRecordObject);
                }
            }
            //clear the map
            columnNameToFieldName.clear();
            rowSets.clear();
            // When no rows came back, the persist call still runs with an empty list, and its
            // result decides success.
            final boolean subBlockPersisted = EpbApplicationUtility.persistEntityBeanWithRecKey(toPersist, adHocConnection);
            toPersist.clear();
            //return false whenever one of the sub block fails
            return subBlockPersisted;
        } catch (final Throwable throwable) {
            LOG.error("error performing sub block synchronization", throwable);
            return false;
        }
    }

    /**
     * Shows the copy in the compound view. The new top-block record is read back locally with
     * REC_KEY as a bound parameter, and its unique field values become equality criteria for
     * re-querying the view. A missing record or any exception leaves the view as it was; an
     * exception is only logged.
     */
    private final void presentNewRecord(final String newRecKeyString) {
        try {
            final Class topBlockTemplateClass = clientMaster.getTopBlock().getTemplateClass();
            //contruct the query string
            final String tableName = StyleConvertor.toDatabaseStyle(topBlockTemplateClass.getSimpleName());
            final String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = ? ";
            final List<Object> parameterList = new ArrayList<Object>();
            parameterList.add(new BigDecimal(newRecKeyString));
            //get the new top block record object
            final Object newTopBlockRecordObject = EpbApplicationUtility.getSingleEntityBeanResult(topBlockTemplateClass, sql, parameterList);
            parameterList.clear();
            if (newTopBlockRecordObject == null) {
                return;
            } else {
            }
            //construct the criteria set
            final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            for (final String uniqueFieldName : uniqueFieldNames) {
                // Each criterion is declared with String type whatever the property's actual type,
                // and its value is the raw property value.
                final CriteriaItem criteriaItem = new CriteriaItem(uniqueFieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(PropertyUtils.getProperty(newTopBlockRecordObject, uniqueFieldName));
                criteriaItems.add(criteriaItem);
            }
            //query
            MasterViewBuilder.queryWithPreloaded(super.compoundView, criteriaItems);
            criteriaItems.clear();
        } catch (final Throwable throwable) {
            LOG.error("error presenting new record", throwable);
        }
    }

    /**
     * Quotes a value as a SQL string literal, doubling each embedded single quote as SQL requires.
     * A null value becomes two adjacent quotes, so it is compared against a literal with nothing
     * in it.
     */
    private final String wrap(final Object objectToWrap) {
        return objectToWrap == null
                ? EMPTY_STRING + SINGLE_QUOTE + SINGLE_QUOTE
                : SINGLE_QUOTE + objectToWrap.toString().replace(SINGLE_QUOTE, DOUBLE_QUOTES) + SINGLE_QUOTE;
    }
    private static final Log LOG = LogFactory.getLog(CopyMasterAction.class);
    private static final String EMPTY_STRING = "";
    private static final String SINGLE_QUOTE = "\'";
    /**
     * Holds two single quotes, the escaped form of one quote inside a SQL literal.
     */
    private static final String DOUBLE_QUOTES = "\'" + SINGLE_QUOTE;
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String CONNECTOR = " - ";
    /**
     * Preferred pixel size of the indeterminate progress bar.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Master clientMaster;
    private final Properties clientConfig;
    /**
     * Fields whose values identify the copied record. They are passed to the parameter dialog,
     * select the sub-block rows on the server and form the final view query.
     */
    private final String[] uniqueFieldNames;
    private final String[] mandatoryFieldNames;

    /**
     * Identifies the block by its view index, while the other constructor takes the Block itself.
     * Both must assign every field before postInit runs.
     */
    @Deprecated
    public CopyMasterAction(final View compoundView, final int blockViewIndex, final Master clientMaster, final Properties clientConfig, final String[] uniqueFieldNames, final String[] mandatoryFieldNames) {
        super(compoundView, blockViewIndex);
        this.clientMaster = clientMaster;
        this.clientConfig = clientConfig;
        this.uniqueFieldNames = uniqueFieldNames;
        this.mandatoryFieldNames = mandatoryFieldNames;
        postInit();
    }

    public CopyMasterAction(final View compoundView, final Block block, final Master clientMaster, final Properties clientConfig, final String[] uniqueFieldNames, final String[] mandatoryFieldNames) {
        super(compoundView, block);
        this.clientMaster = clientMaster;
        this.clientConfig = clientConfig;
        this.uniqueFieldNames = uniqueFieldNames;
        this.mandatoryFieldNames = mandatoryFieldNames;
        postInit();
    }
}
