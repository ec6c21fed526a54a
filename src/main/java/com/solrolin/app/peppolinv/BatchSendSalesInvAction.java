/*
 * Sends each selected sales document to a remote e-invoice service, one HTTP POST per record, and
 * then refreshes those records in the view. act reads the beans on the calling thread and chooses
 * a base URL from the PEPPOLCONT setting: PEPPOLURL when it is "Y", otherwise LHDNURL. It hands
 * the record keys, plus each key's source code and debtor status, to a PostProgress thread. That
 * thread shows a progress frame, picks an endpoint per record and calls httpPost, and in its
 * finally block closes the frame and re-queries the view for exactly the keys it was given.
 * httpPost reports success only when the service answers 200 with errCode "OK".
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

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

public class BatchSendSalesInvAction extends MultiSelectAction {
    /**
     * Returns silently on a null list, a missing ApplicationHome or a base URL shorter than five
     * characters; any other failure before the thread starts is logged, not rethrown, so nothing
     * is sent.
     */
    public void act(List<Object> beans) {
        try {
            if (beans == null) {
                return;
            }

            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            // PEPPOLCONT selects only the base URL here; run reads the same setting again for each
            // record to pick the endpoint path, while the base URL stays the one chosen here.
            String peppolCont = BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "PEPPOLCONT");
            String peppolurl = "Y".equals(peppolCont)?
                BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "PEPPOLURL"):
                BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "LHDNURL");
            // A value shorter than five characters, e.g. "abc", counts as not configured; the user
            // gets no message, only a log line.
            if(peppolurl == null || peppolurl.length() < 5) {
                LOG.info("Service Entry is empty");
                return;
            }

            final String fullUrl = peppolurl;

            // recKeys keeps selection order and drives the loop; the map holds only what run needs
            // per key, so a key selected twice is posted twice, both times with the values of the
            // last bean seen.
            List<BigDecimal> recKeys = new ArrayList<>();
            Map<BigDecimal, Map<String, Object>> recKeyToValueMapping = new HashMap<>();
            for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
                Object bean = iterator.next();
                // The casts assume recKey is a BigDecimal and the flags are Character; a bean with
                // other types raises ClassCastException, which the outer catch logs, and the whole
                // batch ends before any request is sent.
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                Character statusFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                String uuid = (String) PropertyUtils.getProperty(bean, PROPERTY_UUID);
                String srcCode = (String)PropertyUtils.getProperty(bean, PROPERTY_SRC_CODE);         
                Character debtorStatusFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_DEBTOR_STATUS_FLG);
                recKeys.add(recKey);
                Map<String, Object> nestedMap = new HashMap<>();
                nestedMap.put("srcCode", srcCode);
                nestedMap.put("debtorStatusFlg", debtorStatusFlg);
                recKeyToValueMapping.put(recKey, nestedMap);
                // Removes each bean from the caller's list as it is read, so the list passed in is
                // empty when act returns.
                iterator.remove();
            }

            // The frame has three rows: a left-aligned title, the centred progress bar and an
            // empty right-aligned panel; the PostProgress constructor shows and packs it.
            final JFrame frame = new JFrame();
            JLabel label = new JLabel("Send Sales Invoice");           
            JProgressBar progressBar = new JProgressBar();
            Container container = frame.getContentPane();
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
            // act returns right after starting the thread, so the HTTP calls and the view refresh
            // happen asynchronously.
            new PostProgress(frame, progressBar, applicationHome, fullUrl, recKeys, recKeyToValueMapping).start();
        } catch (Throwable throwable) {
            LOG.error("Faied to act", throwable);
        }
    }

    /**
     * Holds its own copies of the keys and the mapping, so later changes to the collections built
     * in act do not affect the batch.
     */
    private class PostProgress extends Thread {
        JProgressBar progressBar;
        List<BigDecimal> recKeys = new ArrayList<>();
        Map<BigDecimal, Map<String, Object>> recKeyToValueMapping = new HashMap<>();
        ApplicationHome applicationHome;
        String fullUrl;
        JFrame frame;
        /**
         * Makes the frame visible before start is called, so the window appears even when the list
         * of keys is empty.
         */
        PostProgress(JFrame frame, JProgressBar progressBar, ApplicationHome applicationHome, String fullUrl, List<BigDecimal> recKeys, Map<BigDecimal, Map<String, Object>> recKeyToValueMapping) {
            this.progressBar = progressBar;
            this.recKeys.addAll(recKeys);
            this.recKeyToValueMapping.putAll(recKeyToValueMapping);
            this.applicationHome = applicationHome;
            this.fullUrl = fullUrl;
            this.frame = frame;
            this.frame.setLocationRelativeTo(null);
            this.frame.setVisible(true);
            this.frame.pack();
        }

        @Override
        public void run() {
            try {
                // i starts at 1 so the bar shows the share reached after this record; with three
                // keys it shows 33, 66 and 100. An empty list skips the loop and goes straight to
                // the finally block.
                for (int i = 1; i <= recKeys.size(); i++) {
                    // Each record has its own try, so a failure on one is logged and the loop
                    // moves on to the next.
                    try {
                        progressBar.setValue(i * 100 / recKeys.size());
                        BigDecimal recKey = recKeys.get(i - 1);
                        
                        Map<String, Object> nestedMap = recKeyToValueMapping.get(recKey);
                        String srcCode = (String)nestedMap.get("srcCode");
                        Character debtorStatusFlg = (Character)nestedMap.get("debtorStatusFlg");           
                        
                        // Any debtorStatusFlg other than 'B', including null, shows a dialog and
                        // throws; the inner catch turns this into a skipped record, and no request
                        // is posted for it.
                        if(!Character.valueOf('B').equals(debtorStatusFlg)) {
                            JOptionPane.showMessageDialog(null, "Only Connected Debtor can send out eInvoice", "Fail", JOptionPane.INFORMATION_MESSAGE);
                            throw new Exception("Only Connected Debtor can send out eInvoice");
                        }
                        JSONObject requestJsonObject = new JSONObject();
                        requestJsonObject.put("recKey", recKey + "");
                        requestJsonObject.put("orgId" , applicationHome.getOrgId());
                        boolean done = false;
                        // This setting is read again for every record rather than reused from act.
                        String peppolCont = BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "PEPPOLCONT");
                        if("Y".equals(peppolCont)) {
                            done = httpPost(fullUrl + "/send-sales-invoice", requestJsonObject.toString());
                        } else {
                            // When PEPPOLCONT is not "Y", srcCode picks the document type. The
                            // four invoice codes go to sales-invoice, the three credit codes go to
                            // credit-note, and every other code goes to debit-note. A null srcCode
                            // makes the switch throw NullPointerException, which the inner catch
                            // logs.
                            switch (srcCode) {
                                case "INVN" :
                                case "DNN" :
                                case "POSN" :
                                case "MYINV" : 
                                    done = httpPost(fullUrl + "/send-document?documentType=sales-invoice", requestJsonObject.toString());
                                    break;
                                case "CRNN" :
                                case "POSNR" :
                                case "RNCN" :
                                    done = httpPost(fullUrl + "/send-document?documentType=credit-note", requestJsonObject.toString());
                                    break;
                                default :
                                       done = httpPost(fullUrl + "/send-document?documentType=debit-note", requestJsonObject.toString());
                                       break;
                            }
                        }
                        // When the result is false, httpPost has already shown the reason in a
                        // dialog; here it is only logged.
                        if(done) {
                            LOG.info("Succeed in calling send-sales-invoice, rec_key = " + recKey);
                        } else {
                            LOG.info("Failed to call send-sales-invoice API, rec_key = " + recKey);
                        }                     
                    } catch (Throwable e) {
                        LOG.error("Failed to call", e);
                    }
                }
                progressBar.setIndeterminate(false);
                progressBar.setString("Done");
            } finally {
                frame.dispose();
                // reload the processed records in the view
                Set<CriteriaItem> criteriaItems = new HashSet<>();
                // Builds a single IN criterion on recKey listing every key in the batch, whether
                // or not its post succeeded, and queries the compound view with it.
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
                criteriaItem.setKeyWord(" IN ");

                for (BigDecimal recKey : recKeys) {
                    criteriaItem.addValue(recKey);
                }
                criteriaItems.add(criteriaItem);

                EnquiryViewBuilder.queryWithPreloaded(compoundView, criteriaItems);
                // Clears the criteria set and the thread's copy of the keys once the query call
                // returns.
                criteriaItems.clear();
                recKeys.clear();
            }

        }
    }

    /**
     * Shared request path for run. It returns false on any failure and itself shows the user a
     * dialog for errors the service reports, so callers only log.
     */
    private static boolean httpPost(String postUtl, String requestJson) {
        try {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(postUtl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                // Allows 30 seconds to connect and then waits up to 10 seconds for the reply.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(10000);
                connection.connect();
                // A null or empty body is not written; run always passes a non-empty JSON object.
                if (requestJson != null && requestJson.length() != 0) {
                    LOG.info("requestJson:" + requestJson);
                    OutputStream out = connection.getOutputStream();
                    out.write(requestJson.getBytes(UTF8));
                    out.flush();
                    out.close();
                }
                // Only status 200 counts as a normal reply; any other status, including other 2xx
                // codes, takes the error-stream branch.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF8"));
                    String line = EMPTY;
                    String result = EMPTY;
                    // Lines are joined with no separator; JSON text does not depend on line breaks
                    // between tokens.
                    while (line != null) {
                        line = in.readLine();
                        if (line != null) {
                            result += line;
                        }
                    }
                    LOG.info("result:" + result);
                    in.close();

                    // A body that is not a JSON object makes the constructor throw; the outer
                    // Throwable handler catches it and returns false.
                    JSONObject resultJSONObject = new JSONObject(result);
                    if("OK".equals(resultJSONObject.optString("errCode"))) {
                        return true;
                    } else {
                        // The service's errMsg becomes the dialog text and its errCode the dialog
                        // title.
                        JOptionPane.showMessageDialog(null, resultJSONObject.optString("errMsg"),  resultJSONObject.optString("errCode"), JOptionPane.INFORMATION_MESSAGE); 
                        return false;
                    }
                } else {
                    // non-OK response: read the message from the error stream
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                    StringBuilder responseContent = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        responseContent.append(line);
                    }
                    reader.close();
                    String response = responseContent.toString();
                    // The error body is parsed as JSON; optString gives an empty string when the
                    // message field is absent, so the dialog can be blank.
                    JSONObject responseJSONObject = new JSONObject(response);
                    String message = responseJSONObject.optString("message");
                    LOG.info("message:" + message);
                    JOptionPane.showMessageDialog(null, message, "Fail", JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            } catch (IOException e) {
                LOG.error("Failed to httpPost", e);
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
     * Sets Name from the bundle and copies it into ShortDescription and LongDescription; the
     * constructor calls it after super, so the action has its label before use.
     */
    private void postInit() {
        String name = bundle.getString("ACTION_BATCH_SEND_INV");
        putValue("Name", name);
        putValue("ShortDescription", getValue("Name"));
        putValue("LongDescription", getValue("Name"));
    }

    public BatchSendSalesInvAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }

    private static final Log LOG = LogFactory.getLog(BatchSendSalesInvAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_UUID = "uuid";
    private static final String PROPERTY_SRC_CODE = "srcCode";     
    private static final String PROPERTY_DEBTOR_STATUS_FLG = "debtorStatusFlg";     
    /**
     * Loaded per action instance through the application's bundle control; postInit reads its
     * ACTION_BATCH_SEND_INV key.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("peppolinv", BundleControl.getAppBundleControl());
    private static final String EMPTY = "";
    private static final String UTF8 = "UTF-8";
}
