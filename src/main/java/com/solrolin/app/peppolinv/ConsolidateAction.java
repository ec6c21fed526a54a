/*
 * Sends the record keys of the selected rows to a consolidate endpoint, then reloads those rows
 * into the enquiry view. act reads the base URL from the ORG application setting LHDNURL, collects
 * each bean's recKey and builds a small progress frame. It then hands everything to a PostProgress
 * thread, so the HTTP call runs off the calling thread. The thread posts JSON with orgId, a
 * comma-separated recKeys string and userId through httpPost, and on success requeries
 * compoundView with a recKey IN criterion. Failures are logged and, when the server sends a reply,
 * shown in a message dialog.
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

public class ConsolidateAction extends MultiSelectAction{
    private static final Log LOG = LogFactory.getLog(ConsolidateAction.class);
    /**
     * Bean property read from each selected row; it is also the field name of the requery
     * criterion.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private final ResourceBundle bundle;

    /**
     * Returns quietly on null beans, on a missing application home or on an unset URL. Any other
     * exception, such as a bean whose recKey is not a BigDecimal, is logged and swallowed.
     */
    public void act(List<Object> beans) {
        try {
            if(beans == null) {
                return;
            }
            
            ApplicationHome applicationHome = super.getApplicationHome();
            if(applicationHome == null) {
                return;
            }
            
            String lhdnurl = BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "LHDNURL");
            // A setting shorter than 5 characters counts as unset; for example, an empty value or
            // a four-letter value only logs and returns.
            if (lhdnurl == null || lhdnurl.length() < 5) {
                LOG.info("Service Entry is empty");
                return;
            }
            
            // The endpoint is the setting value followed by /consolidate.
            final String fullUrl = lhdnurl + "/consolidate";
            
            List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
            // Copies each recKey into a new list and removes the bean from the caller's list, so
            // beans is empty afterwards; the list must support Iterator.remove.
            for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
                Object bean = iterator.next();
                final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                recKeys.add(recKey);   
                iterator.remove();
            }
                        
            //initialize progress view
            final JFrame frame = new JFrame();

            //progress viewing components
            final JLabel label = new JLabel("Consolidating");
            final JProgressBar progressBar = new JProgressBar();                
            final Container container = frame.getContentPane();
            container.setLayout(new GridLayout(3, 1));
            final JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            final JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
            final JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            panel1.add(label);
            panel2.add(progressBar);
            container.add(panel1);
            container.add(panel2);
            container.add(panel3);
            // The bar shows the text API... while the call is in progress.
            progressBar.setStringPainted(true);
            progressBar.setString("API...");
            // Constructing the thread shows the frame, and start runs the request; act returns
            // without waiting for it.
            final Thread thread = new PostProgress(frame, progressBar, applicationHome, fullUrl, recKeys);
            thread.start();
            
        }catch (Throwable throwable){
            LOG.error("Faied to act", throwable);
        }
    }   
    
    /**
     * The bundle must be loaded before postInit reads the action name from it.
     */
    public ConsolidateAction(final View compoundView, final Block block) {
        super(compoundView, block, null);       
        bundle = ResourceBundle.getBundle("peppolinv", BundleControl.getAppBundleControl());
        postInit();
    }
    
    /**
     * Holds the key list, used for the requery, and its comma-joined form, which is sent in the
     * request.
     */
    private class PostProgress extends Thread {      
        JProgressBar progressBar;
        List<BigDecimal> recKeysList;
        String recKeys;
        ApplicationHome applicationHome;         
        String fullUrl;        
        JFrame frame;
        
        PostProgress(final JFrame frame, final JProgressBar progressBar, final ApplicationHome applicationHome, final String fullUrl, final List<BigDecimal> recKeysList) {                 
            this.progressBar = progressBar;          
            this.recKeysList = recKeysList;
            StringBuilder sb = new StringBuilder();
            // Joins the keys with commas using toPlainString; for example, 1001 and 1E+3 become
            // 1001,1000. An empty list gives an empty string.
            for(int i=0; i < recKeysList.size(); i++) {                
                sb.append(recKeysList.get(i).toPlainString());
                if(i < recKeysList.size()-1) {
                    sb.append(",");
                }
            }
            this.recKeys = sb.toString();
            this.applicationHome = applicationHome;
            this.fullUrl = fullUrl;
            this.frame = frame;
            
            //enable view
            this.frame.setLocationRelativeTo(null);
            this.frame.setVisible(true);
            this.frame.pack();
        }
        
        /**
         * The inner try logs any failure so the bar still gets its Done text. The outer finally
         * disposes the frame whatever happens, so the frame closes straight after Done is set.
         */
        public void run() {
            try {                
                try {
                    JSONObject requestJsonObject = new JSONObject();
                    requestJsonObject.put("orgId", applicationHome.getOrgId());
                    requestJsonObject.put("recKeys", recKeys);
                    requestJsonObject.put("userId", applicationHome.getUserId());
                    // Only a true result from httpPost, meaning HTTP 200 with errCode OK, leads to
                    // the requery.
                    boolean done = httpPost(fullUrl, requestJsonObject.toString());
                    if (done) {
                        LOG.info("Succeed in calling consolidate API, rec_keys = " + recKeys);
                        
                        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
                        // Builds recKey IN with one value per posted key, so the enquiry view
                        // reloads exactly the records that were sent.
                        final CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
                        criteriaItem.setKeyWord(" IN ");
                        for(BigDecimal recKey : recKeysList) {
                            criteriaItem.addValue(recKey);
                        }
                        criteriaItems.add(criteriaItem);
                        EnquiryViewBuilder.queryWithPreloaded(compoundView, criteriaItems);
                        // Clears the working lists after the query; recKeysList is the list built
                        // in act, not the caller's beans.
                        criteriaItems.clear();
                        recKeysList.clear();
                    } else {
                        LOG.info("Failed to call consolidate API, rec_keys = " + recKeys);
                    }
                } catch (Throwable e) {
                    LOG.error("Failed to call", e);
                } 
                
                progressBar.setIndeterminate(false);
                progressBar.setString("Done");
            } finally {
                //disable view
                frame.dispose();
            }
        }
    }
    
    private static final String EMPTY = "";
    private static final String UTF8 = "UTF-8";
    
    //post JSON
    private static boolean httpPost(final String postUtl, final String requestJson) {
        try {
            HttpURLConnection connection = null;
            try {
                java.net.URL url = new URL(postUtl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                // Waits up to 30 seconds to connect and up to 10 seconds for each read.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(10000);            
                connection.connect();
                // A null or empty body sends nothing, but the method stays POST.
                if (requestJson != null && requestJson.length() != 0) {
                    LOG.info("requestJson:" + requestJson);
                    OutputStream out = connection.getOutputStream();
                    out.write(requestJson.getBytes(UTF8));
                    out.flush();
                    out.close();
                }
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // The 200 body is read line by line and joined without separators, then parsed
                    // as one JSON object; a body that is not JSON throws and ends in false.
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF8"));
                    String line = EMPTY;
                    String result = EMPTY;
                    while (line != null) {
                        line = in.readLine();
                        if (line != null) {
                            result += line;
                        }
                    }
                    LOG.info("result:" + result);
                    in.close();
                    JSONObject resultJSONObject = new JSONObject(result);
                    if ("OK".equals(resultJSONObject.optString("errCode"))) {
                        return true;
                    } else {
                        JOptionPane.showMessageDialog(null, resultJSONObject.optString("errMsg"), resultJSONObject.optString("errCode"), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                }
                //error
                else {
                    // Non-200 replies are read from the error stream and must also be JSON; a body
                    // that is not JSON, or a missing error stream, throws, is logged and yields
                    // false.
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
     * The bundle's ACTION_CONSOLIDATE text becomes the action's name, short description and long
     * description.
     */
    private void postInit() {       
        String name = bundle.getString("ACTION_CONSOLIDATE");        
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));        
    }
}
