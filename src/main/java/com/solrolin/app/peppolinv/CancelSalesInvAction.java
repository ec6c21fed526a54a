/*
 * Cancels one already-sent sales document through the remote service and then refreshes the
 * selected bean from the database. The action is enabled only for records whose statusFlg is 'E'.
 * update asks the user for a reason with CancelSalesInvView and posts orgId, locId, userId, recKey
 * and reason to the LHDNURL base plus /cancel-invoice. On success it reloads every bean property
 * from the matching table row and then shows the done message. httpPost here matches the one in
 * BatchSendSalesInvAction line for line.
 */
package com.solrolin.app.peppolinv;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

public class CancelSalesInvAction extends SingleSelectUpdateAction{
    /**
     * Apart from the dialogs httpPost shows, every exit short of success is silent to the user;
     * exceptions, including a null mapping from the dialog, are logged by the final catch.
     */
    public void update(Object bean) {

        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }                
            Map<String, String> mapping = CancelSalesInvView.showDialog();
            // Continues only when the dialog's CANCELLED entry is exactly "N"; a missing entry or
            // any other value ends the action without a request.
            if(!"N".equals(mapping.get("CANCELLED"))) {
                return;
            }
            
            String cancelReason = mapping.get("CANCEL_REASON");
            // A blank reason ends the action quietly, before any setting is read.
            if(cancelReason == null || cancelReason.length() == 0) {
                return;
            }                
            
            // Unlike the batch action, cancellation always uses LHDNURL and ignores PEPPOLCONT; a
            // value under five characters is treated as not configured.
            String peppolurl = BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "LHDNURL");
            if(peppolurl == null || peppolurl.length() < 5) {
                LOG.info("Service Entry is empty");
                return;
            }                
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            final String fullUrl = peppolurl + "/cancel-invoice";
            LOG.info("url:" + fullUrl);                
            JSONObject requestJsonObject = new JSONObject();
            requestJsonObject = new JSONObject();                
            requestJsonObject.put("orgId", applicationHome.getOrgId());
            requestJsonObject.put("locId", applicationHome.getLocId());
            requestJsonObject.put("userId", applicationHome.getUserId());
            // recKey is sent as a string, e.g. a key of 1234 becomes "1234"; a bean whose recKey
            // is null sends "null".
            requestJsonObject.put("recKey", recKey + "");
            requestJsonObject.put("reason", cancelReason);
            boolean done = httpPost(fullUrl, requestJsonObject.toString());
            LOG.info("done: " + done);
            // Nothing is reloaded when the post fails; in that case the user has already seen
            // httpPost's dialog.
            if(done) {

                // reload the bean from the database
                final String SQL_SELECT;
                // The query targets the table whose name StyleConvertor derives from the bean's
                // simple class name, and filters on its REC_KEY column with the key appended as
                // text.
                String tableName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
                SQL_SELECT = "SELECT * FROM " + tableName + " WHERE REC_KEY = ";        
                String sql = SQL_SELECT + recKey;
                LOG.info("SQL:" + sql);
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);

                // The bean is refreshed only when exactly one row set comes back and it has a
                // first row; otherwise the bean keeps its old values, but the done message still
                // shows.
                if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                    Object value;
                    String name;
                    String col;
                    Map description;
                    // describe lists every readable property. Each one except class is read from
                    // the column whose name StyleConvertor derives from the property name. A
                    // property without a matching column makes getObject throw; the catch logs it,
                    // and the properties copied before it stay updated.
                    Iterator iterator = (description = PropertyUtils.describe(bean)).keySet().iterator();

                    while (iterator.hasNext()) {
                        name = (String)iterator.next();
                        if (!SKIPPING_PROPERTY.equals(name)) {
                            col = StyleConvertor.toDatabaseStyle(name);
                            value = rowSets.get(0).getObject(col);
                            BeanUtils.setProperty(bean, name, value);
                        }
                    }
                    rowSets.clear();
                }                        
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);     
                
            }
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    /**
     * Enables the action only when statusFlg is the Character 'E'; null, any other value or a
     * failed property read disables it.
     */
    public boolean furtherCheckEnabled(Object obj) {
        try {
            Character statusFlg = (Character)PropertyUtils.getProperty(obj, PROPERTY_STATUS_FLG);
            if(!Character.valueOf('E').equals(statusFlg)) {
                return false;
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("Failed to furtherCheckEnabled", ex);
            return false;
        }
    }

    /**
     * Returns true only for a 200 reply whose JSON errCode is "OK"; errors the service reports are
     * shown in a dialog, while transport and parse failures are only logged.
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
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(10000);
                connection.connect();
                if (requestJson != null && requestJson.length() != 0) {
                    LOG.info("requestJson:" + requestJson);
                    OutputStream out = connection.getOutputStream();
                    out.write(requestJson.getBytes(UTF8));
                    out.flush();
                    out.close();
                }
                // Any status other than 200 reads the error stream and shows its JSON message
                // field in a "Fail" dialog.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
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
                    if("OK".equals(resultJSONObject.optString("errCode"))) {
                        return true;
                    } else {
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
     * Name comes from ACTION_CANCEL_SALES_INV; the descriptions reuse it through Action.NAME,
     * which is the same "Name" key written just above.
     */
    private void postInit() {
        String name = bundle.getString("ACTION_CANCEL_SALES_INV");
        putValue("Name", name);
        putValue("ShortDescription", getValue(Action.NAME));
        putValue("LongDescription", getValue(Action.NAME));
    }

    public CancelSalesInvAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }



    private static final Log LOG = LogFactory.getLog(CancelSalesInvAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_UUID = "uuid";    
    private static final String SKIPPING_PROPERTY = "class";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * Supplies the action label and the MESSAGE_DONE text shown after a successful cancel.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("peppolinv", BundleControl.getAppBundleControl());
    private static final String EMPTY = "";
    private static final String UTF8 = "UTF-8";    

}
