/*
 * Asks an external service to refresh the status of each selected enquiry record, then reruns the
 * enquiry for those records. act picks the base URL from PEPPOLURL or LHDNURL according to the
 * PEPPOLCONT setting. It also builds a map from each record key to that record's srcCode, uuid and
 * statusFlg. A PostProgress thread walks the keys in order, skips records whose uuid is null or
 * empty, and posts the rest to the refresh-status endpoint through httpPost. Finally it closes its
 * progress window and filters the view on every selected key.
 */
package com.solrolin.app.peppolinv;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

/**
 * <p>
 * A multi-select action for enquiry that refreshes the status of the
 * selected records through the configured refresh-status service.
 */
public class BatchRefreshStatusAction extends MultiSelectAction {

    /**
     * Constructs a new action.
     *
     * @param compoundView the enquiry view
     * @param resultBlock the enquiry result block
     */
    public BatchRefreshStatusAction(View compoundView,
                            Block resultBlock) {
        super(compoundView, resultBlock, null);
        // By this call the bundle field has been initialized, since instance initializers run
        // right after super returns.
        postInit();
    }

    /**
     * Performs the refresh action. The routine posts each selected record
     * to the refresh-status service in a background thread and refreshes
     * the selected records afterwards.
     *
     * @param beans the selected beans
     */
    @Override
    public void act(List<Object> beans) {
        try {
            if (beans == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            //Y>use peppol, N>use lhdn
            String peppolCont = BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "PEPPOLCONT");
            // Only the exact string "Y" selects PEPPOLURL; "N", null or any other value falls
            // through to LHDNURL.
            String peppolurl = "Y".equals(peppolCont)?
                    BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "PEPPOLURL"):
                    BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "LHDNURL");
            // If the chosen setting is missing or shorter than 5 characters, the action logs and
            // stops with no window and no thread.
            if(peppolurl == null || peppolurl.length() < 5){
                LOG.info("Service Entry is empty");
                return;
            }
            // The endpoint suffix is not added here; the worker appends "/refresh-status" on each
            // call.
            String fullUrl = peppolurl;
            List<BigDecimal> recKeys = new ArrayList<>();
            // Each key maps to its record's srcCode, uuid and statusFlg; a duplicate key
            // overwrites the earlier entry, while recKeys still lists it twice.
            Map<BigDecimal, Map<String, Object>> recKeyToValueMapping = new HashMap<>();

            // The loop collects keys in selection order and empties the caller's list through
            // iterator.remove().
            for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
                Object bean = iterator.next();
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                Character statusFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                // These casts assume String and Character getters; a different type throws
                // ClassCastException, which the outer catch logs, and the action is dropped.
                String srcCode = (String) PropertyUtils.getProperty(bean, PROPERTY_SRC_CODE);
                String uuid = (String) PropertyUtils.getProperty(bean, PROPERTY_UUID);
                recKeys.add(recKey);
                Map<String, Object> nestedMap = new HashMap<>();
                nestedMap.put("srcCode", srcCode);
                nestedMap.put("uuid", uuid);
                nestedMap.put("statusFlg", statusFlg);
                recKeyToValueMapping.put(recKey, nestedMap);
                iterator.remove();
            }

            // The window shows a label row, a progress-bar row and an empty row; the bar text
            // stays "API..." until the worker finishes.
            JFrame frame = new JFrame();
            JLabel label = new JLabel("Refresh Status");
            JProgressBar progressBar = new JProgressBar();
            final Container container = frame.getContentPane();
            container.setLayout(new GridLayout(3, 1));
            JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
            JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            panel1.add(label);
            panel2.add(progressBar);
            container.add(panel1);
            container.add(panel2);
            container.add(panel3);
            progressBar.setStringPainted(true);
            progressBar.setString("API...");
            // The frame becomes visible inside the PostProgress constructor, before the thread
            // starts; act then returns while the posts continue in the background.
            new PostProgress(frame, progressBar, applicationHome, fullUrl, recKeys, recKeyToValueMapping).start();
        } catch (Throwable throwable) {
            LOG.error("Faied to act", throwable);
        }
    }

    /**
     * A worker thread holding its own copies of the keys and the per-key values, so it posts and
     * reports progress independently of act.
     */
    private class PostProgress
            extends Thread {

        JProgressBar progressBar;
        List<BigDecimal> recKeys = new ArrayList<>();
        Map<BigDecimal, Map<String, Object>> recKeyToValueMapping = new HashMap<>();
        ApplicationHome applicationHome;
        String fullUrl;
        JFrame frame;

        PostProgress(JFrame frame, JProgressBar progressBar, ApplicationHome applicationHome, String fullUrl, List<BigDecimal> recKeys, Map<BigDecimal, Map<String, Object>> recKeyToValueMapping) {

            this.progressBar = progressBar;
            this.recKeys.addAll(recKeys);
            // putAll copies the entries into a new map; the inner value maps are shared with act,
            // which does not touch them again.
            this.recKeyToValueMapping.putAll(recKeyToValueMapping);
            this.applicationHome = applicationHome;
            this.fullUrl = fullUrl;
            this.frame = frame;
            this.frame.setLocationRelativeTo(null);
            this.frame.setVisible(true);
            this.frame.pack(); // Display set dimension.
        }

        public void run() {
            try {
                // The bar is set before the uuid check, so skipped records still move it; with 4
                // keys it shows 25, 50, 75 and 100.
                for (int i = 1; i <= recKeys.size(); i++) {
                    try {
                        progressBar.setValue(i * 100 / recKeys.size());
                        BigDecimal recKey = recKeys.get(i - 1);
                        // Every key in recKeys was put into the map in act, so this lookup finds
                        // an entry; only uuid is read from it.
                        Map<String, Object> nestedMap = recKeyToValueMapping.get(recKey);
                        String uuid = (String) nestedMap.get("uuid");
                        // records without a uuid have nothing to refresh
                        if (EMPTY.equals(uuid) || uuid == null) {
                            continue;
                        }

                        // The request carries just the key string and orgId; srcCode and statusFlg
                        // are not sent.
                        JSONObject requestJsonObject = new JSONObject();
                        requestJsonObject.put("recKey", recKey + "");
                        requestJsonObject.put("orgId", applicationHome.getOrgId());
                        boolean done = false;
                        // Each failure is logged, and the per-record catch keeps the loop going on
                        // the next key.
                        done = httpPost(fullUrl + "/refresh-status", requestJsonObject.toString());
                        if (done) {
                            LOG.info("Succeed in calling refresh-status, rec_key = " + recKey);
                        } else {
                            LOG.info("Failed to call refresh-status API, rec_key = " + recKey);
                        }
                    } catch (Throwable e) {
                        LOG.error("Failed to call", e);
                    }
                }

                // Reached only if the loop completes; the finally block then disposes the frame at
                // once, so "Done" may barely show.
                progressBar.setIndeterminate(false);
                progressBar.setString("Done");

            } finally {
                frame.dispose();
                //refresh block
                Set<CriteriaItem> criteriaItems = new HashSet<>();
                // The rerun criterion covers every selected key, including those skipped for
                // lacking a uuid.
                CriteriaItem criteriaItem = new CriteriaItem("recKey", BigDecimal.class);
                criteriaItem.setKeyWord(" IN ");
                for (BigDecimal recKey : recKeys) {
                    criteriaItem.addValue(recKey);
                }

                criteriaItems.add(criteriaItem);
                EnquiryViewBuilder.queryWithPreloaded(compoundView, criteriaItems);
                criteriaItems.clear();
                // The keys are cleared only after the view has been requeried with them.
                recKeys.clear();
            }
        }
    }

    /**
     * Returns true only when the server answers HTTP 200 and the JSON errCode is "OK". Any other
     * reply shows a dialog and returns false, and every exception is logged and converted to
     * false.
     */
    private static boolean httpPost(String postUtl, String requestJson) {
        try {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(postUtl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type",
                        "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setConnectTimeout(30000);
                // Timeouts are in milliseconds: 30 s to connect and 10 s to read.
                connection.setReadTimeout(10000);
                connection.connect();

                // A null or empty request is posted with no body at all.
                if (requestJson != null && requestJson.length() != 0) {
                    LOG.info("requestJson:" + requestJson);
                    OutputStream out = connection.getOutputStream();
                    out.write(requestJson.getBytes(UTF8));
                    out.flush();
                    out.close();
                }

                // The 200 body is joined line by line without newlines and must be valid JSON, or
                // the outer catch returns false.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    String responseString_utf8 = "UTF8";
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            connection.getInputStream(), responseString_utf8));
                    String line = "";
                    String result = "";
                    while (line != null) {
                        line = in.readLine();
                        if (line != null) {
                            result = result + line;
                        }
                    }

                    LOG.info("result:" + result);
                    in.close();
                    JSONObject resultJSONObject = new JSONObject(result);
                    // An absent errCode reads as "", which is not "OK"; the modal dialog holds the
                    // worker until the user closes it.
                    if ("OK".equals(resultJSONObject.optString("errCode"))) {
                        return true;
                    } else {
                        JOptionPane.showMessageDialog(null, resultJSONObject.optString("errMsg"), resultJSONObject.optString("errCode"), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                } else {
                    // Non-200 replies are read from the error stream, and their "message" field is
                    // shown under the title "Fail".
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                    StringBuilder responseContent = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        responseContent.append(line);
                    }
                    reader.close();

                    String response = responseContent.toString();
                    JSONObject responseJSONObject = new JSONObject(response);
                    String message = responseJSONObject.optString("message");
                    LOG.info("message:" + message);
                    JOptionPane.showMessageDialog(null, message, "Fail", JOptionPane.INFORMATION_MESSAGE);

                    return false;
                }
            } catch (IOException ex) {
                LOG.error("Failed to httpPost", ex);
                return false;
            } finally {
                connection.disconnect();
            }
        } catch (Throwable ex) {
            LOG.error("Failed to httpPost", ex);
            return false;
        }
    }

    /**
     * Post initialization tasks.
     */
    private void postInit() {
        // The label under ACTION_BATCH_REFRESH_STATUS is used as the name, tooltip and long
        // description.
        String name = bundle.getString("ACTION_BATCH_REFRESH_STATUS");
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }
    // <editor-fold defaultstate="collapsed" desc="Constants">
    private static final Log LOG = LogFactory.getLog(BatchRefreshStatusAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_UUID = "uuid";
    private static final String PROPERTY_SRC_CODE = "srcCode";
    private static final String PROPERTY_DEBTOR_STATUS_FLG = "debtorStatusFlg";
    private final ResourceBundle bundle = ResourceBundle.getBundle("peppolinv", BundleControl.getAppBundleControl());
    private static final String EMPTY = "";
    private static final String UTF8 = "UTF-8";
// </editor-fold >
}
