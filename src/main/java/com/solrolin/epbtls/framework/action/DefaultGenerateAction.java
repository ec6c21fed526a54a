/*
 * Implements the generation action for the QUOTN and SON app codes, offering suppliers as samples
 * that are paired with picked records identified by their recKey. confirmGeneration turns
 * confirmed sample/picking key pairs into TmpGeneration rows, pushes them remotely on a worker
 * thread behind a modal progress dialog, and reloads the destination bean from its table when the
 * push answers positively. getRecoveringGenerationList and getPriceReadyFlgMapping read back the
 * pairs already stored in QUOTLINE_SUPP or SOLINE_SUPP for the document's recKey.
 * getOverwritePickingList appends each picked bean's stock category and brand IDs and names to its
 * remark, caching name lookups only for the length of one call.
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
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.QuotlineSupp;
import com.bririren.pst.entity.SolineSupp;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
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
import java.util.HashMap;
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
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class with generating functionality specified for QUOTN and SON
 */
public final class DefaultGenerateAction extends GenerateAction {

    /**
     * Methods that catch Throwable log it here and return a fallback value instead of throwing, so
     * callers see false, an empty collection or the unchanged input rather than an exception.
     */
    private final static Log LOG = LogFactory.getLog(DefaultGenerateAction.class);
    /**
     * Supplies the in-process message for the progress dialog title; it is loaded once per
     * instance through the library's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Property that PropertyUtils.describe reports for getClass(); it has no matching column and
     * no setter, so the reload in confirmGeneration skips it.
     */
    private final static String SKIPPING_PROPERTY = "class"; //NOI18N
    /**
     * Joins the action name and the in-process message in the progress dialog title, giving name,
     * then " - ", then the message.
     */
    private final static String CONNECTOR = " - "; //NOI18N
    /**
     * App codes that select the line-supplier table; any other app code gets empty results from
     * the recovery and price-ready lookups.
     */
    private final static String QUOTN = "QUOTN";
    private final static String SON = "SON";
    private final static String EMPTY = "";
    /**
     * Put in front of every ID and every name appended to a remark, so each segment starts with a
     * slash.
     */
    private final static String SLASH = "/";
    /**
     * Bean property names read on each picked bean; the remark property is also written back with
     * the enriched text.
     */
    private final static String PROPERTIES_STK_ID = "stkId";
    private final static String PROPERTIES_REMARK = "remark";
    /**
     * Preferred size in pixels of the indeterminate progress bar, which sets the packed size of
     * the progress dialog.
     */
    private final static int WIDTH = 200;
    private final static int HEIGHT = 25;

    /**
     * The contructor.
     * @param clientDocumentView the master view
     * @param clientPickingBlock the picking block
     * @param clientGenerationBlock the generation block
     * @param clientConfig the configuration properties
     */
    public DefaultGenerateAction(View clientDocumentView, Block clientPickingBlock, Block clientGenerationBlock, Properties clientConfig) {
        // Everything passed in is kept by the superclass; the only instance field this class adds
        // is the resource bundle.
        super(clientDocumentView, clientPickingBlock, clientGenerationBlock, clientConfig);
    }

    /**
     * Returns true only when the remote push answered both responsive and positive; a failed push,
     * any exception, a non-BigDecimal recKey or a non-numeric site number gives false. The caller
     * is blocked until the worker finishes, because the modal dialog's setVisible does not return
     * until the worker disposes it.
     */
    public boolean confirmGeneration(Object destinationBean, List<GenerationBean> confirmedGenerationList) {
        try {
            final List<Object> allObjects = new ArrayList<Object>();
            final ApplicationHome applicationHome = super.getApplicationHome();
            final String appCode = getApplicationHome().getAppCode();
            // Both the pushed rows and the reload below are tied to this document key; a recKey of
            // another type fails the cast here and the outer catch returns false.
            final BigDecimal documentRecKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, "recKey"); //NOI18N
            // One negative, clock-based key groups this whole batch; every row carries it as
            // recKeyRef and also derives its own recKey from it.
            final BigDecimal recKeyRef = new BigDecimal(-System.currentTimeMillis());

            //generation
            final List<TmpGeneration> tmpGenerations = new ArrayList<TmpGeneration>();
            for (GenerationBean generationBean : confirmedGenerationList) {
                TmpGeneration tmpGeneration = new TmpGeneration();
                // The shared site number is held as a string and must parse as an int; a failed
                // parse lands in the outer catch and the method returns false.
                tmpGeneration.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                tmpGeneration.setTarAppCode(appCode);
                tmpGeneration.setTarRecKey(documentRecKey.toBigInteger());
                tmpGeneration.setRecKeyRef(recKeyRef.toBigInteger());
                // Subtracting the current list size gives each row its own key: with recKeyRef
                // -5000 the first three rows get -5000, -5001 and -5002.
                tmpGeneration.setRecKey(recKeyRef.subtract(new BigDecimal(tmpGenerations.size())));
                tmpGeneration.setSampleKey(generationBean.getSampleKey());
                tmpGeneration.setPickingKey(generationBean.getPickingKey());
                tmpGenerations.add(tmpGeneration);
            }
            allObjects.addAll(tmpGenerations);

            //push a placeholder when nothing is confirmed
            if (allObjects.isEmpty()) {
                TmpGeneration tmpGeneration = new TmpGeneration();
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
            // Indeterminate because the worker reports no progress steps, only start and finish.
            progressBar.setIndeterminate(true);

            final String basicTitle = (String) getValue(NAME);
            // Modal with no owner frame and centred on screen; making it visible blocks this
            // thread until the worker disposes it.
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            // Ignoring the close button keeps the dialog, and so the blocked caller, waiting until
            // the worker's finally block disposes it.
            progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            // One-element array so the anonymous worker can hand its outcome back; the caller
            // reads it only after the modal dialog has closed.
            final boolean[] result = {false};

            final Thread thread = new Thread(new Runnable() {

                public void run() {
                    try {
                        // While the push runs the title shows the action name, the connector and
                        // the in-process message.
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_INPUT_IN_PROCESS")); //NOI18N
                        // Sends every TmpGeneration in a single call, passing the application
                        // home's charset, app code, org, location and user.
                        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), allObjects);
                        // Both checks must pass; otherwise result stays false and the destination
                        // bean is left as it was.
                        if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            // The table name is derived from the destination bean's simple class
                            // name, so the bean class has to correspond to its table.
                            String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());

                            // Re-reads the destination document's row by its key once the push has
                            // been accepted.
                            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + documentRecKey; //NOI18N
                            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                            // The bean is refreshed only when exactly one row set comes back and
                            // it has a row; otherwise the bean keeps its old values, yet the
                            // result is still true.
                            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                                // describe lists every readable property; each one except class is
                                // overwritten from the column with the derived database-style
                                // name, and BeanUtils converts the column value to the property's
                                // type.
                                Map description = PropertyUtils.describe(destinationBean);
                                for (Object key : description.keySet()) {
                                    String fieldName = (String) key;
                                    if (!SKIPPING_PROPERTY.equals(fieldName)) {
                                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                        Object value = rowSets.get(0).getObject(columnName);
                                        BeanUtils.setProperty(destinationBean, fieldName, value);
                                    }
                                }
                                // The row set list is emptied once its values have been copied
                                // into the bean.
                                rowSets.clear();
                            }
                            // Success depends only on the push response, not on whether the reload
                            // found the row.
                            result[0] = true;
                        }
                    } catch (Throwable t) {
                        // Any failure in the push or the reload is logged and leaves result false.
                        LOG.error("error transferring", t); //NOI18N
                    } finally {
                        // Must run in every case: disposing closes the modal dialog, which is what
                        // lets setVisible return in the caller; allObjects is emptied after the
                        // push has used it.
                        progressDialog.dispose();
                        allObjects.clear();
                    }
                }
            });
            // Starting the worker only once the dialog has opened guarantees the dialog is showing
            // before any dispose, so setVisible cannot be left waiting on a dialog the worker
            // already closed.
            progressDialog.addWindowListener(new WindowAdapter() {

                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            progressDialog.setVisible(true);
            // Read after the modal dialog has closed, which happens only in the worker's finally
            // block.
            return result[0];
        } catch (Throwable t) {
            LOG.error("error confirming generation", t); //NOI18N
            return false;
        }
    }

    /**
     * Each branch returns the SUPPLIERRFQ list of values, so the sample picker is the same for
     * QUOTN, SON, any other app code and a missing application home.
     */
    public LOVBean getSampleLOVBean() {
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return LOVBeanMarks.SUPPLIERRFQ();
        }
        if (QUOTN.equals(applicationHome.getAppCode())) {
            return LOVBeanMarks.SUPPLIERRFQ();
        } else {
            if (SON.equals(applicationHome.getAppCode())) {
                return LOVBeanMarks.SUPPLIERRFQ();
            }
        }
        return LOVBeanMarks.SUPPLIERRFQ();
    }

    /**
     * LinkedHashMap keeps insertion order, so the sample table shows supplier ID, name, email and
     * ref1 in that order; keys are bean property names and values are the column headers.
     */
    public LinkedHashMap<String, String> getSampleTableColumnMapping() {
        LinkedHashMap<String, String> sampleTableColumnMapping = new LinkedHashMap<String, String>();
        sampleTableColumnMapping.put("suppId", "Supplier ID");
        sampleTableColumnMapping.put("suppName", "Name");
        sampleTableColumnMapping.put("email", "Email Addr");
        sampleTableColumnMapping.put("ref1", "Ref1");
        return sampleTableColumnMapping;
    }

    /**
     * Transforms for the name, email and ref1 columns of the sample table; they are held in a
     * HashSet, so their order is not kept.
     */
    public Set<TransformSupport> getSampleTableTransformSupports() {
        Set<TransformSupport> sampleTableTransformSupports = new HashSet<TransformSupport>();
        TransformSupport transformSupport = PQMarks.Supplier_Name();
        sampleTableTransformSupports.add(transformSupport);
        TransformSupport emailAddrTransformSupport = PQMarks.SupplierRfq_EmailAddr();
        sampleTableTransformSupports.add(emailAddrTransformSupport);
        TransformSupport Ref1TransformSupport = PQMarks.Supplier_Ref1();
        sampleTableTransformSupports.add(Ref1TransformSupport);
        return sampleTableTransformSupports;
    }

    /**
     * Gets the suppliers with their supplier ID and ref1.
     * @return the supplier list
     */
    public List<Object> getAllInfoList() {
        // Only suppliers of the current org with a non-null, non-empty REF1 qualify, and only
        // SUPP_ID and REF1 are selected.
        List<Object> entities = LocalPersistence.getResultList(Supplier.class, "SELECT SUPP_ID, REF1 FROM SUPPLIER WHERE ORG_ID = ? AND REF1 IS NOT NULL AND LENGTH(REF1) != 0", new Object[]{super.getApplicationHome().getOrgId()}); //NOI18N
        return entities;
    }

    /**
     * Picked beans are identified by their recKey property; the picking keys rebuilt from stored
     * rows use each row's master rec key as text.
     */
    public String getPickingKeyFieldName() {
        return "recKey"; //NOI18N
    }

    /**
     * Rebuilds the sample/picking pairs already saved for the document from the table that matches
     * the app code; any other app code or any failure gives an empty list.
     */
    public List<GenerationBean> getRecoveringGenerationList(Object destinationBean) {
        try {
            String appCode = getApplicationHome().getAppCode();
            BigDecimal documentRecKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, "recKey"); //NOI18N
            List<Object> entities;
            // QUOTN reads QUOTLINE_SUPP and SON reads SOLINE_SUPP, both filtered by MAIN_REC_KEY
            // equal to the document's recKey.
            if (QUOTN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM QUOTLINE_SUPP WHERE MAIN_REC_KEY = ?", new Object[]{documentRecKey}, QuotlineSupp.class);
            } else if (SON.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ?", new Object[]{documentRecKey}, SolineSupp.class);
            } else {
                return Collections.emptyList();
            }
            List<GenerationBean> generationBeans = new ArrayList<GenerationBean>();
            for (Object object : entities) {
                // The cast follows the same app code test as the query, so it always matches the
                // entity class pulled above; the sample key is the row's pur acc ID and the
                // picking key is its master rec key as text. A null master rec key throws, and the
                // catch then returns an empty list.
                String sampleKey = QUOTN.equals(appCode) ? ((QuotlineSupp) object).getPurAccId() : ((SolineSupp) object).getPurAccId();
                String pickingKey = QUOTN.equals(appCode) ? ((QuotlineSupp) object).getMasRecKey().toString() : ((SolineSupp) object).getMasRecKey().toString();
                GenerationBean generationBean = new GenerationBean(sampleKey, pickingKey);
                generationBeans.add(generationBean);
            }
            return generationBeans;
        } catch (Throwable t) {
            LOG.error("error getting recovering generation list", t); //NOI18N
            return Collections.emptyList();
        }
    }

    /**
     * Get the Price Ready Flg mapping.
     * @param destinationBean the destination bean
     * @return the price ready flags keyed by sample key and picking key
     */
    public Map<String, Character> getPriceReadyFlgMapping(Object destinationBean) {
        // Created before the try so that a failure returns whatever flags were added so far rather
        // than null.
        Map<String, Character> priceReadyFlgMapping = new HashMap<String, Character>();
        try {
            String appCode = getApplicationHome().getAppCode();
            BigDecimal documentRecKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, "recKey");
            List<Object> entities;
            if (QUOTN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM QUOTLINE_SUPP WHERE MAIN_REC_KEY = ?", new Object[]{documentRecKey}, QuotlineSupp.class);
            } else if (SON.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ?", new Object[]{documentRecKey}, SolineSupp.class);
            } else {
                return priceReadyFlgMapping;
            }
            for (Object object : entities) {
                String sampleKey = QUOTN.equals(appCode) ? ((QuotlineSupp) object).getPurAccId() : ((SolineSupp) object).getPurAccId();
                String pickingKey = QUOTN.equals(appCode) ? ((QuotlineSupp) object).getMasRecKey().toString() : ((SolineSupp) object).getMasRecKey().toString();
                // The key joins sample and picking keys with a backspace character, so sample S01
                // with picking 42 gives S01, backspace, 42; a lookup must build the same form, and
                // a repeated pair keeps the flag of the last row read.
                String key = sampleKey + "\b" + pickingKey;
                priceReadyFlgMapping.put(key, QUOTN.equals(appCode) ? ((QuotlineSupp) object).getPriceReadyFlg() : ((SolineSupp) object).getPriceReadyFlg());
            }
            return priceReadyFlgMapping;
        } catch (Throwable t) {
            LOG.error("error getPriceReadyFlgMapping", t);
            return priceReadyFlgMapping;
        }
    }

    /**
     * Get the overwrite picking list for picking block. Might return an
     * unmodified list (input). Must handle exception properly.
     * @param pickingList the picking list
     * @return the potentially overwrote picking list (an unmodified input as an
     * output by default)
     */
    public List<Object> getOverwritePickingList(List<Object> pickingList) {
        // Mutates the beans in place: for each bean with a non-blank stkId whose stock master is
        // found, a slash-separated ID and name is appended to the remark for each non-blank
        // category 1 to 8 and then the brand, and the remark property is written back. For
        // example, remark Red with category 1 C1 named Tops and brand B9 with no STKBRAND row
        // becomes Red/C1/Tops/B9/.
        try {
            // Save the result list
            List<Object> entities = new ArrayList<Object>();

            // Use mapping to avoid duplicates in memory
            Map<String, String> cat1ToNameMapping = new HashMap<String, String>();
            Map<String, String> cat2ToNameMapping = new HashMap<String, String>();
            Map<String, String> cat3ToNameMapping = new HashMap<String, String>();
            Map<String, String> cat4ToNameMapping = new HashMap<String, String>();
            Map<String, String> cat5ToNameMapping = new HashMap<String, String>();
            Map<String, String> cat6ToNameMapping = new HashMap<String, String>();
            Map<String, String> cat7ToNameMapping = new HashMap<String, String>();
            Map<String, String> cat8ToNameMapping = new HashMap<String, String>();
            Map<String, String> brandToNameMapping = new HashMap<String, String>();
            if (pickingList != null && !pickingList.isEmpty()) {
                for (Object bean : pickingList) {
                    String stkId = (String) PropertyUtils.getProperty(bean, PROPERTIES_STK_ID);
                    if (stkId != null && !EMPTY.equals(stkId.trim())) {
                        // The same variable is reused for every query in the loop; only the first
                        // STKMAS row found for the stock ID is used.
                        entities = LocalPersistence.getResultList(Stkmas.class, "SELECT BRAND_ID,CAT1_ID,CAT2_ID,CAT3_ID,CAT4_ID,CAT5_ID,CAT6_ID,CAT7_ID,CAT8_ID FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
                        // Item masters cannot be found
                        if (entities == null || entities.isEmpty()) {
                            continue;
                        } 
                        // A null remark starts as empty; any existing text is kept and the IDs and
                        // names are appended after it.
                        String remark = PropertyUtils.getProperty(bean, PROPERTIES_REMARK)==null?EMPTY :(String)PropertyUtils.getProperty(bean, PROPERTIES_REMARK);
                        Stkmas stkmas = (Stkmas) entities.get(0);
                        // Check and set category 1 data
                        if (stkmas.getCat1Id() != null && !stkmas.getCat1Id().trim().isEmpty()) {
                            remark += SLASH + stkmas.getCat1Id();
                            if (cat1ToNameMapping.containsKey(stkmas.getCat1Id())) {
                                remark += SLASH + cat1ToNameMapping.get(stkmas.getCat1Id());
                            } else {
                                entities = LocalPersistence.getResultList(Stkcat1.class, "SELECT NAME FROM STKCAT1 WHERE CAT1_ID = ?", new Object[]{stkmas.getCat1Id()});
                                String name;
                                if (entities != null && !entities.isEmpty()) {
                                    name = ((Stkcat1) (entities.get(0))).getName();
                                    // The result list is emptied once the name is taken; a missing
                                    // row or empty result leaves the name empty, giving a trailing
                                    // slash.
                                    entities.clear();
                                } else {
                                    name = EMPTY;
                                }
                                cat1ToNameMapping.put(stkmas.getCat1Id(), name);
                                remark += SLASH + name;
                            }
                        }
                        // Check and set category 2 data
                        if (stkmas.getCat2Id() != null && !stkmas.getCat2Id().trim().isEmpty()) {
                            // Categories 2 to 8 and the brand follow the same pattern, each with
                            // its own table and cache, so segment order in the remark is fixed.
                            remark += SLASH + stkmas.getCat2Id();
                            if (cat2ToNameMapping.containsKey(stkmas.getCat2Id())) {
                                remark += SLASH + cat2ToNameMapping.get(stkmas.getCat2Id());
                            } else {
                                entities = LocalPersistence.getResultList(Stkcat2.class, "SELECT NAME FROM STKCAT2 WHERE CAT2_ID = ?", new Object[]{stkmas.getCat2Id()});
                                String name;
                                if (entities != null && !entities.isEmpty()) {
                                    name = ((Stkcat2) (entities.get(0))).getName();
                                    entities.clear();
                                } else {
                                    name = EMPTY;
                                }
                                cat2ToNameMapping.put(stkmas.getCat2Id(), name);
                                remark += SLASH + name;
                            }
                        }
                        // Check and set category 3 data
                        if (stkmas.getCat3Id() != null && !stkmas.getCat3Id().trim().isEmpty()) {
                            remark += SLASH + stkmas.getCat3Id();
                            if (cat3ToNameMapping.containsKey(stkmas.getCat3Id())) {
                                remark += SLASH + cat3ToNameMapping.get(stkmas.getCat3Id());
                            } else {
                                entities = LocalPersistence.getResultList(Stkcat3.class, "SELECT NAME FROM STKCAT3 WHERE CAT3_ID = ?", new Object[]{stkmas.getCat3Id()});
                                String name;
                                if (entities != null && !entities.isEmpty()) {
                                    name = ((Stkcat3) (entities.get(0))).getName();
                                    entities.clear();
                                } else {
                                    name = EMPTY;
                                }
                                cat3ToNameMapping.put(stkmas.getCat3Id(), name);
                                remark += SLASH + name;
                            }
                        }
                        // Check and set category 4 data
                        if (stkmas.getCat4Id() != null && !stkmas.getCat4Id().trim().isEmpty()) {
                            remark += SLASH + stkmas.getCat4Id();
                            if (cat4ToNameMapping.containsKey(stkmas.getCat4Id())) {
                                remark += SLASH + cat4ToNameMapping.get(stkmas.getCat4Id());
                            } else {
                                entities = LocalPersistence.getResultList(Stkcat4.class, "SELECT NAME FROM STKCAT4 WHERE CAT4_ID = ?", new Object[]{stkmas.getCat4Id()});
                                String name;
                                if (entities != null && !entities.isEmpty()) {
                                    name = ((Stkcat4) (entities.get(0))).getName();
                                    entities.clear();
                                } else {
                                    name = EMPTY;
                                }
                                cat4ToNameMapping.put(stkmas.getCat4Id(), name);
                                remark += SLASH + name;
                            }
                        }
                        // Check and set category 5 data
                        if (stkmas.getCat5Id() != null && !stkmas.getCat5Id().trim().isEmpty()) {
                            remark += SLASH + stkmas.getCat5Id();
                            if (cat5ToNameMapping.containsKey(stkmas.getCat5Id())) {
                                remark += SLASH + cat5ToNameMapping.get(stkmas.getCat5Id());
                            } else {
                                entities = LocalPersistence.getResultList(Stkcat5.class, "SELECT NAME FROM STKCAT5 WHERE CAT5_ID = ?", new Object[]{stkmas.getCat5Id()});
                                String name;
                                if (entities != null && !entities.isEmpty()) {
                                    name = ((Stkcat5) (entities.get(0))).getName();
                                    entities.clear();
                                } else {
                                    name = EMPTY;
                                }
                                cat5ToNameMapping.put(stkmas.getCat5Id(), name);
                                remark += SLASH + name;
                            }
                        }
                        // Check and set category 6 data
                        if (stkmas.getCat6Id() != null && !stkmas.getCat6Id().trim().isEmpty()) {
                            remark += SLASH + stkmas.getCat6Id();
                            if (cat6ToNameMapping.containsKey(stkmas.getCat6Id())) {
                                remark += SLASH + cat6ToNameMapping.get(stkmas.getCat6Id());
                            } else {
                                entities = LocalPersistence.getResultList(Stkcat6.class, "SELECT NAME FROM STKCAT6 WHERE CAT6_ID = ?", new Object[]{stkmas.getCat6Id()});
                                String name;
                                if (entities != null && !entities.isEmpty()) {
                                    name = ((Stkcat6) (entities.get(0))).getName();
                                    entities.clear();
                                } else {
                                    name = EMPTY;
                                }
                                cat6ToNameMapping.put(stkmas.getCat6Id(), name);
                                remark += SLASH + name;
                            }
                        }
                        // Check and set category 7 data
                        if (stkmas.getCat7Id() != null && !stkmas.getCat7Id().trim().isEmpty()) {
                            remark += SLASH + stkmas.getCat7Id();
                            if (cat7ToNameMapping.containsKey(stkmas.getCat7Id())) {
                                remark += SLASH + cat7ToNameMapping.get(stkmas.getCat7Id());
                            } else {
                                entities = LocalPersistence.getResultList(Stkcat7.class, "SELECT NAME FROM STKCAT7 WHERE CAT7_ID = ?", new Object[]{stkmas.getCat7Id()});
                                String name;
                                if (entities != null && !entities.isEmpty()) {
                                    name = ((Stkcat7) (entities.get(0))).getName();
                                    entities.clear();
                                } else {
                                    name = EMPTY;
                                }
                                cat7ToNameMapping.put(stkmas.getCat7Id(), name);
                                remark += SLASH + name;
                            }
                        }
                        // Check and set category 8 data
                        if (stkmas.getCat8Id() != null && !stkmas.getCat8Id().trim().isEmpty()) {
                            remark += SLASH + stkmas.getCat8Id();
                            if (cat8ToNameMapping.containsKey(stkmas.getCat8Id())) {
                                remark += SLASH + cat8ToNameMapping.get(stkmas.getCat8Id());
                            } else {
                                entities = LocalPersistence.getResultList(Stkcat8.class, "SELECT NAME FROM STKCAT8 WHERE CAT8_ID = ?", new Object[]{stkmas.getCat8Id()});
                                String name;
                                if (entities != null && !entities.isEmpty()) {
                                    name = ((Stkcat8) (entities.get(0))).getName();
                                    entities.clear();
                                } else {
                                    name = EMPTY;
                                }
                                cat8ToNameMapping.put(stkmas.getCat8Id(), name);
                                remark += SLASH + name;
                            }
                        }
                        // Check and set brand data
                        if (stkmas.getBrandId() != null && !stkmas.getBrandId().trim().isEmpty()) {
                            remark += SLASH + stkmas.getBrandId();
                            if (brandToNameMapping.containsKey(stkmas.getBrandId())) {
                                remark += SLASH + brandToNameMapping.get(stkmas.getBrandId());
                            } else {
                                // Brand names come from STKBRAND, and the brand segment is always
                                // appended last, after category 8.
                                entities = LocalPersistence.getResultList(Stkbrand.class, "SELECT NAME FROM STKBRAND WHERE BRAND_ID = ?", new Object[]{stkmas.getBrandId()});
                                String name;
                                if (entities != null && !entities.isEmpty()) {
                                    name = ((Stkbrand) (entities.get(0))).getName();
                                    entities.clear();
                                } else {
                                    name = EMPTY;
                                }
                                brandToNameMapping.put(stkmas.getBrandId(), name);
                                remark += SLASH + name;
                            }
                        }
                        // Set the remark field.
                        PropertyUtils.setProperty(bean, PROPERTIES_REMARK, remark);
                    }
                }
                //cleanup
                if (entities != null) {
                    // Only the last query's result list is still referenced here; the caches are
                    // emptied at the end of the call and are never shared across calls.
                    entities.clear();
                }
                cat1ToNameMapping.clear();
                cat2ToNameMapping.clear();
                cat3ToNameMapping.clear();
                cat4ToNameMapping.clear();
                cat5ToNameMapping.clear();
                cat6ToNameMapping.clear();
                cat7ToNameMapping.clear();
                cat8ToNameMapping.clear();
                brandToNameMapping.clear();
            }
            // The same list object as the input is returned; a null or empty list comes back
            // unchanged, and beans with a blank stkId or no stock master are left untouched.
            return pickingList;
        } catch (Throwable t) {
            LOG.error("error getting overwrite list", t); //NOI18N
            // On failure the input list is still returned, including any beans already updated
            // before the error.
            return pickingList;
        }
    }
}
