/*
 * Sends each selected enquiry record to an external create-sales-invoice service, one HTTP POST
 * per record, then reruns the enquiry for those records. act reads the base URL from the org
 * setting PEPPOLURL and collects the record keys. It then builds a small progress window and
 * starts a PostProgress thread that posts the keys in order through httpPost. httpPost returns
 * true only on HTTP 200 with errCode "OK", and otherwise shows the server's message in a dialog.
 * Once the loop ends, the thread closes the window and filters the view on the processed keys.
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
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

public class BatchAddSalesInvAction extends MultiSelectAction {

    /**
     * Constructs a new action.
     *
     * @param compoundView the enquiry view
     * @param resultBlock the enquiry result block
     */
    public BatchAddSalesInvAction(View compoundView,
                                     Block resultBlock) {
        super(compoundView, resultBlock, null);
        // This runs after super returns, by which point the instance initializer for bundle has
        // already run, so postInit can read its labels.
        postInit();
    }

    /**
     * Performs the batch create action. The routine posts each selected
     * record to the create-sales-invoice service in a background thread
     * and refreshes the selected records afterwards.
     *
     * @param beans the selected beans
     */
    @Override
    public void act(List<Object> beans) {
        // Any Throwable during setup is logged and swallowed, so a failure here opens no window
        // and starts no thread.
        try {
            if (beans == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // The URL is looked up for the user's org and location; null, or any value shorter
            // than 5 characters, ends the action before a window appears.
            String peppolurl = BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "PEPPOLURL");
            if(peppolurl == null || peppolurl.length() < 5){
                LOG.info("Service Entry is empty");
                return;
            }
            // A base value B yields B + "/create-sales-invoice"; B is used as stored, so a
            // trailing slash in the setting gives a double slash.
            String fullUrl = peppolurl + "/create-sales-invoice";
            List<BigDecimal> recKeys = new ArrayList<>();

            // Keys are gathered in selection order, and iterator.remove() drains the caller's
            // list, so beans is empty when act returns.
            for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
                Object bean = iterator.next();
                // Properties are read through bean getters; a bean without recKey throws here, the
                // outer catch logs it, and nothing is posted.
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                Character statusFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                recKeys.add(recKey);
                iterator.remove();
            }

            // The window has three rows: the label, the progress bar and an empty panel; the bar
            // reads "API..." until the worker replaces it.
            JFrame frame = new JFrame();
            JLabel label = new JLabel("Creating Sales Invoice");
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
            // The constructor makes the frame visible on the calling thread, and start then hands
            // the posting to the worker, so act returns without waiting.
            new PostProgress(frame, progressBar, applicationHome, fullUrl, recKeys).start();
        } catch (Throwable throwable) {
            LOG.error("Faied to act", throwable);
        }
    }

    /**
     * A worker thread that posts one request per key, updates the shared progress bar, and always
     * ends by disposing the frame and requerying the enquiry view.
     */
    private class PostProgress
            extends Thread {

        JProgressBar progressBar;
        /**
         * The constructor copies the keys into this list, so later changes to the caller's list do
         * not alter what the thread posts.
         */
        List<BigDecimal> recKeys = new ArrayList<>();
        ApplicationHome applicationHome;
        String fullUrl;
        JFrame frame;

        PostProgress(JFrame frame, JProgressBar progressBar, ApplicationHome applicationHome, String fullUrl, List<BigDecimal> recKeys) {

            this.progressBar = progressBar;
            this.recKeys.addAll(recKeys);
            this.applicationHome = applicationHome;
            this.fullUrl = fullUrl;
            this.frame = frame;
            this.frame.setLocationRelativeTo(null);
            this.frame.setVisible(true);
            this.frame.pack(); // Display set dimension.
        }

        public void run() {
            try {
                // The 1-based counter lets the bar reach 100 on the last record; with 3 keys the
                // values are 33, 66 and 100 by integer division; an empty list skips the loop, so
                // nothing is divided by zero.
                for (int i = 1; i <= recKeys.size(); i++) {
                    try {
                        progressBar.setValue(i * 100 / recKeys.size());
                        BigDecimal recKey = recKeys.get(i - 1);
                        // The body carries orgId, locId, userId and the key as its BigDecimal
                        // string form.
                        JSONObject requestJsonObject = new JSONObject();
                        requestJsonObject.put("orgId", applicationHome.getOrgId());
                        requestJsonObject.put("locId", applicationHome.getLocId());
                        requestJsonObject.put("userId", applicationHome.getUserId());
                        requestJsonObject.put("recKey", recKey + "");
                        // The per-record catch logs a failure and moves on to the next key, so one
                        // bad record does not stop the batch.
                        boolean done = httpPost(fullUrl, requestJsonObject.toString());
                        if (done) {
                            LOG.info("Succeed in calling create-sales-invoice, rec_key = " + recKey);
                        } else {
                            LOG.info("Failed to call create-sales-invoice API, rec_key = " + recKey);
                        }
                    } catch (Throwable e) {
                        LOG.error("Failed to call", e);
                    }
                }

                progressBar.setIndeterminate(false);
                progressBar.setString("Done");

            } finally {
                // The finally block closes the window and refreshes the view even when the loop
                // ends by an error.
                frame.dispose();
                //refresh block
                Set<CriteriaItem> criteriaItems = new HashSet<>();
                // The rerun query is built as recKey IN (every posted key), so the enquiry is
                // restricted to the records this batch touched.
                CriteriaItem criteriaItem = new CriteriaItem("recKey", BigDecimal.class);
                criteriaItem.setKeyWord(" IN ");
                for(BigDecimal recKey : recKeys){
                    criteriaItem.addValue(recKey);
                }

                criteriaItems.add(criteriaItem);
                EnquiryViewBuilder.queryWithPreloaded(compoundView, criteriaItems);
                criteriaItems.clear();
                // The keys are cleared only after queryWithPreloaded has used the criterion built
                // from them.
                recKeys.clear();
            }
        }
    }

    /**
     * Posts a JSON body and reports success as a boolean: true only for HTTP 200 with errCode
     * "OK". Every other outcome returns false after a dialog or a log entry, and no exception
     * escapes.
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
                // The timeouts are in milliseconds: 30 s to connect and 10 s to read.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(10000);
                connection.connect();

                // The body is written only when it is non-empty; a null or empty request is posted
                // without one.
                if (requestJson != null && requestJson.length() != 0) {
                    LOG.info("requestJson:" + requestJson);
                    OutputStream out = connection.getOutputStream();
                    out.write(requestJson.getBytes(UTF8));
                    out.flush();
                    out.close();
                }

                // On 200 the response lines are joined without separators and parsed as JSON, so a
                // non-JSON body throws and reaches the outer catch.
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
                    // A missing errCode reads as "" through optString and counts as failure; the
                    // modal dialog blocks the worker until the user dismisses it, which pauses the
                    // batch.
                    if ("OK".equals(resultJSONObject.optString("errCode"))) {
                        return true;
                    } else {
                        JOptionPane.showMessageDialog(null, resultJSONObject.optString("errMsg"), resultJSONObject.optString("errCode"), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                } else {
                    // For any non-200 status, the error stream is read and its "message" field is
                    // shown in a dialog titled "Fail".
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
        // The localized label under ACTION_BATCH_CREATE_INV becomes the action's name, tooltip and
        // long description.
        String name = bundle.getString("ACTION_BATCH_CREATE_INV");
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }
    // <editor-fold defaultstate="collapsed" desc="Constants">
    private static final Log LOG = LogFactory.getLog(BatchAddSalesInvAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * The labels come from the "peppolinv" bundle, loaded with the application's bundle control
     * for each action instance.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("peppolinv", BundleControl.getAppBundleControl());
    private static final String EMPTY = "";
    private static final String UTF8 = "UTF-8";
// </editor-fold >
}
