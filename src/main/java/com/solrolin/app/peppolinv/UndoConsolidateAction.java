/*
 * Asks a remote service, whose base address is set per organisation, to undo the consolidation of
 * the selected record, then refreshes the bean from the database. update reads recKey and the
 * LHDNURL app setting, builds a JSON body with orgId, recKey and userId, and hands it to httpPost.
 * Only when httpPost returns true does update reload the row, copy its properties back onto the
 * bean and show a done message. httpPost shows server-side failures to the user in dialogs and
 * returns false, and update logs any exception instead of rethrowing it. postInit, called from the
 * constructor, sets the action label and the inherited byPassRecordControl flag.
 */
package com.solrolin.app.peppolinv;

import com.bririren.beans.PeppolArView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

public class UndoConsolidateAction extends SingleSelectUpdateAction {
    
    /**
     * The bean must expose recKey as a BigDecimal; a missing property or wrong type is caught at
     * the end and only logged.
     */
    public final void update(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            
            // The setting is looked up at ORG level by location and organisation, and its value is
            // the base URL to which "/undo-consolidate" is appended.
            String lhdnurl = BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "LHDNURL");
            
            String postUtl = EMPTY;
            JSONObject requestJsonObject = new JSONObject();
            
            // A value shorter than five characters, such as "http" with four, counts as not
            // configured, so no request is sent.
            if (lhdnurl == null || lhdnurl.length() < 5) {
                LOG.info("Service Entry is empty");
                return;
            }
            
            postUtl = lhdnurl + "/undo-consolidate";
            
            requestJsonObject = new JSONObject();
            requestJsonObject.put("orgId", applicationHome.getOrgId());
            // Concatenating with EMPTY sends the key as a string, so 1001 becomes "1001"; a null
            // recKey would be sent as "null".
            requestJsonObject.put("recKey", recKey + EMPTY);
            requestJsonObject.put("userId", applicationHome.getUserId());
            
            boolean done = httpPost(postUtl, requestJsonObject.toString());
            
            LOG.info("done: " + done);
            
            if (done) {
                // reload the record and copy its fields back into the bean
                String tableName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
                String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
                List<Object> list = EPBRemoteFunctionCall.pullEntities(sql, new Object[] {}, PeppolArView.class);
                if (!list.isEmpty()) {
                    Object entity = list.get(0);
                    // describe lists every readable property of the bean, including "class" from
                    // getClass, which is skipped because it cannot be set.
                    Map description = PropertyUtils.describe(bean);
                    for (Object key : description.keySet()) {
                        String fieldName = (String)key;
                        if (!SKIPPING_PROPERTY.equals(fieldName)) {
                            // Each value is read from the reloaded entity under the same property
                            // name, so bean and entity must share property names.
                            Object value = EpbBeansUtility.parse(entity, fieldName);
                            BeanUtils.setProperty(bean, fieldName, value);
                        }
                    }
                }
                // The done message appears whenever the service succeeded, even if the reload
                // found no row.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }
    
    /**
     * Returns true only when the server answers HTTP 200 and the JSON body's errCode is "OK";
     * every other outcome shows a dialog or logs the error and returns false.
     */
    private static boolean httpPost(String postUtl, String requestJson) {
        try {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(postUtl);
                connection = (HttpURLConnection)url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                // Allows 30 seconds to connect and 10 seconds for each read.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(10000);
                connection.connect();
                
                // With a null or empty body nothing is written, but the response is still read.
                if (requestJson != null && requestJson.length() != 0) {
                    LOG.info("requestJson:" + requestJson);
                    OutputStream out = connection.getOutputStream();
                    out.write(requestJson.getBytes(UTF8));
                    out.flush();
                    out.close();
                }
                
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    
                    // Lines are joined without separators, which keeps a JSON body parseable.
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
                    // optString yields an empty string when errCode is absent, so a reply without
                    // it counts as failure and its errMsg is shown.
                    if ("OK".equals(resultJSONObject.optString("errCode"))) {
                        return true;
                    } else {
                        JOptionPane.showMessageDialog(null, resultJSONObject.optString("errMsg"), resultJSONObject.optString("errCode"), JOptionPane.INFORMATION_MESSAGE);
                        
                        return false;
                    }
                } else {
                    // On any non-200 status the error stream is expected to hold JSON with a
                    // "message" field; a non-JSON body throws and ends in the outer catch.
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
     * The label comes from the ACTION_UNDO_CONSOLIDATE key of the peppolinv bundle.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_UNDO_CONSOLIDATE"));
        super.byPassRecordControl = true;
    }
    
    private static final Log LOG = LogFactory.getLog(UndoConsolidateAction.class);
    
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String SKIPPING_PROPERTY = "class";
    private static final String EMPTY = "";
    private static final String UTF8 = "UTF-8";
    /**
     * Loaded with the library bundle control and used for both the action label and the done
     * message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("peppolinv", BundleControl.getLibBundleControl());
    
    /**
     * Creates a new instance of UndoConsolidateAction
     */
    public UndoConsolidateAction(View compoundView, Block block) {
        super(compoundView, block);
        // Field initialisers have run by this point, so bundle is ready when postInit reads it.
        postInit();
    }
    
}
