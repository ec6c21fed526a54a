/*
 * Confirms a generation for a destination document and supplies the supplier-based settings for
 * picking samples. confirmGeneration turns each confirmed sample/picking pair into a TmpGeneration
 * row that points at the destination record. It pushes these rows to the server, then reloads the
 * destination bean's properties from its table row. getRecoveringGenerationList rebuilds earlier
 * pairs from the quotation or sales-order supplier line table, chosen by application code. The
 * remote work runs on a worker thread that starts only once a modal progress dialog opens, so the
 * caller stays blocked until the worker disposes the dialog and sets the result flag.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.GenerateAction;
import com.bririren.framework.GenerationBean;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.QuotlineSupp;
import com.bririren.pst.entity.SolineSupp;
import com.bririren.pst.entity.TmpGeneration;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Final generate action; the picking key is the picking bean's recKey and the sample key is a
 * supplier id.
 */
final public class DefaultGenerateAction extends GenerateAction {

    /*================
     * constructors
     *================*/

    public DefaultGenerateAction(
            View clientDocumentView,
            Block clientPickingBlock,
            Block clientGenerationBlock,
            Properties clientConfig) {
        super(clientDocumentView, clientPickingBlock, clientGenerationBlock, clientConfig);
    }

    /*====================
     * member functions
     *====================*/

    @Override
    public boolean confirmGeneration(
            Object destinationBean,
            List<GenerationBean> confirmedGenerationList) {
        try {
            final List<Object> allObjects = new ArrayList<>();
            final ApplicationHome applicationHome = super.getApplicationHome();
            final String appCode = getApplicationHome().getAppCode();
            final BigDecimal documentRecKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, "recKey");
            // Negative millisecond value shared as recKeyRef by every row of this batch; with a
            // clock reading of 5000 ms it is -5000.
            final BigDecimal recKeyRef = new BigDecimal(-System.currentTimeMillis());

            final List<TmpGeneration> tmpGenerations = new ArrayList<>();
            for (GenerationBean generationBean : confirmedGenerationList) {
                final TmpGeneration tmpGeneration = new TmpGeneration();                
                tmpGeneration.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                tmpGeneration.setTarAppCode(appCode);
                tmpGeneration.setTarRecKey(documentRecKey.toBigInteger());
                tmpGeneration.setRecKeyRef(recKeyRef.toBigInteger());
                // Subtracting the current list size gives each row its own descending negative
                // key: -5000, -4999 is never used, rows get -5000, -5001, -5002 in order.
                tmpGeneration.setRecKey(recKeyRef.subtract(new BigDecimal(tmpGenerations.size())));
                tmpGeneration.setSampleKey(generationBean.getSampleKey());
                tmpGeneration.setPickingKey(generationBean.getPickingKey());
                tmpGenerations.add(tmpGeneration);
            }
            allObjects.addAll(tmpGenerations);
            // With no confirmed pairs one row is still pushed, with null sample and picking keys,
            // so the target document is still sent; its recKey equals recKeyRef because the list
            // size is 0.
            if (allObjects.isEmpty()) {
                final TmpGeneration tmpGeneration = new TmpGeneration();                
                tmpGeneration.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                tmpGeneration.setTarAppCode(appCode);
                tmpGeneration.setTarRecKey(documentRecKey.toBigInteger());
                tmpGeneration.setRecKeyRef(recKeyRef.toBigInteger());
                tmpGeneration.setRecKey(recKeyRef.subtract(new BigDecimal(tmpGenerations.size())));
                tmpGeneration.setSampleKey(null);
                tmpGeneration.setPickingKey(null);
                allObjects.add(tmpGeneration);
            }

            final JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String BASIC_TITLE = (String) this.getValue(NAME);
            final JDialog progressDialog = new JDialog((Frame) null, BASIC_TITLE, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            // The user cannot close the dialog; only the worker's finally block disposes it, which
            // keeps the result read below from happening before the worker ends.
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            // A one-element array lets the anonymous Runnable write a result that the caller reads
            // after the modal dialog returns.
            final boolean[] result = new boolean[]{false};
            final Thread thread;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        progressDialog.setTitle(BASIC_TITLE + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_INPUT_IN_PROCESS"));
                        final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                                //Use entity persistence action;
                                applicationHome.getCharset(),
                                applicationHome.getAppCode(),
                                applicationHome.getOrgId(),
                                applicationHome.getLocId(),
                                applicationHome.getUserId(),
                                allObjects);
                        // An unresponsive or negative server reply returns with result still
                        // false; the finally block still closes the dialog.
                        if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            return;
                        }

                        //DB to UI
                        final String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());
                        // The table name is the destination bean's simple class name in database
                        // style, and the row is selected by the document's rec key.
                        final String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + documentRecKey;
                        final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        // Copying happens only when exactly one row set comes back and it has a
                        // row; each bean property except "class" takes the column whose name is
                        // that property in database style.
                        if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                            final Map description = PropertyUtils.describe(destinationBean);
                            for (Object key : description.keySet()) {
                                final String fieldName = (String) key;
                                if (!SKIPPING_PROPERTY.equals(fieldName)) {
                                    final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                    final Object value = rowSets.get(0).getObject(columnName);
                                    BeanUtils.setProperty(destinationBean, fieldName, value);
                                }
                            }
                            rowSets.clear();
                        }
                        // Set once the push succeeded, whether or not the reload step found a row.
                        result[0] = true;
                    } catch (Throwable throwable) {
                        LOG.error("error transferring", throwable);
                    } finally {
                        // Disposing the modal dialog returns control to the caller blocked in
                        // setVisible.
                        progressDialog.dispose();
                        allObjects.clear();
                    }
                }
            });
            progressDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    // Starting the worker from windowOpened means it cannot dispose the dialog
                    // before the modal dialog is showing.
                    thread.start();
                }
            });
            progressDialog.setVisible(true);

            return result[0];
        } catch (Throwable throwable) {
            LOG.error("error confirming generation", throwable);
            return false;
        }
    }

    @Override
    public LOVBean getSampleLOVBean() {
        final ApplicationHome applicationHome = getApplicationHome();
        // Every path, including a missing application home, returns the supplier list of values.
        if (applicationHome == null) {
            return LOVBeanMarks.SUPPLIER();
        }
        if (QUOTN.equals(applicationHome.getAppCode())) {
            return LOVBeanMarks.SUPPLIER();
        }
        if (SON.equals(applicationHome.getAppCode())) {
            return LOVBeanMarks.SUPPLIER();
        }
        return LOVBeanMarks.SUPPLIER();
    }

    @Override
    public LinkedHashMap<String, String> getSampleTableColumnMapping() {
        // Insertion order is kept for the column order; keys are bean property names and values
        // are column headers.
        final LinkedHashMap<String, String> sampleTableColumnMapping = new LinkedHashMap<String, String>();
        sampleTableColumnMapping.put("suppId", "Supplier ID");
        sampleTableColumnMapping.put("suppName", "Name");
        return sampleTableColumnMapping;
    }

    @Override
    public Set<TransformSupport> getSampleTableTransformSupports() {
        final Set<TransformSupport> sampleTableTransformSupports = new HashSet<TransformSupport>();
        // A single transform for the supplier name is applied to the sample table.
        final TransformSupport transformSupport = PQMarks.Supplier_Name();
        sampleTableTransformSupports.add(transformSupport);
        return sampleTableTransformSupports;
    }

    @Override
    public String getPickingKeyFieldName() {
        return "recKey";//NOI18N
    }

    @Override
    public List<GenerationBean> getRecoveringGenerationList(Object destinationBean) {
        try {
            final String appCode = getApplicationHome().getAppCode();
            final BigDecimal documentRecKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, "recKey");

            final List<Object> entities;
            // The application code chooses the supplier line table and entity class; any other
            // code yields an empty list.
            if (QUOTN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM QUOTLINE_SUPP WHERE MAIN_REC_KEY = ?",//NOI18N
                        new Object[]{documentRecKey},
                        QuotlineSupp.class);
            } else if (SON.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ?",//NOI18N
                        new Object[]{documentRecKey},
                        SolineSupp.class);
            } else {
                return Collections.emptyList();
            }
            final List<GenerationBean> generationBeans = new ArrayList<>();
            for (Object object : entities) {
                //Sample is supp_id
                final String sampleKey = QUOTN.equals(appCode) ? ((QuotlineSupp) object).getPurAccId() : ((SolineSupp) object).getPurAccId();
                //Picking is quot/son rec_key
                final String pickingKey = QUOTN.equals(appCode) ? ((QuotlineSupp) object).getMasRecKey().toString() : ((SolineSupp) object).getMasRecKey().toString();
                final GenerationBean generationBean;
                generationBean = new GenerationBean(sampleKey, pickingKey);
                generationBeans.add(generationBean);
            }
            return generationBeans;
        } catch (Throwable throwable) {
            // Any failure, such as a missing recKey on the destination, gives an empty list
            // instead of an exception.
            LOG.error("error getting recovering generation list", throwable);
            return Collections.emptyList();
        }
    }

    /*====================
     * member variables
     *====================*/

    final private static Log LOG = LogFactory.getLog(DefaultGenerateAction.class);
    /**
     * Supplies the in-progress text that is appended to the dialog title.
     */
    final private ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());//NOI18N

    /**
     * Excluded when copying because PropertyUtils.describe reports getClass as a "class" property.
     */
    final private static String SKIPPING_PROPERTY = "class";//NOI18N
    final private static String CONNECTOR = " - "; //NOI18N
    final private static String QUOTN = "QUOTN";//NOI18N
    final private static String SON = "SON";//NOI18N
    final private static int WIDTH = 200;
    final private static int HEIGHT = 25;
}
