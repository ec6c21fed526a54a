/*
 * Fetches one sales invoice from an external e-invoicing REST API by the selected bean's uuid and
 * shows the raw response text to the user. act reads the organisation's stored access token,
 * builds the invoice URL, sends a GET with a bearer token and displays whatever body comes back.
 * The response and the client are closed in finally through two static helpers that swallow
 * closing errors.
 */
package com.solrolin.app.peppolinv;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Ecshop;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class ViewSalesInvAction extends SingleSelectAction {
    
    /**
     * Returns without a request when there is no application home or no stored token; any
     * exception is only logged.
     */
    public void act(Object bean) {
        CloseableHttpClient closeableHttpClient = null;
        CloseableHttpResponse response = null;
        try {
            closeableHttpClient = HttpClients.createDefault();
            // Allows 60 seconds to connect and 120 seconds of socket inactivity, applied to the
            // request below.
            RequestConfig config = RequestConfig.custom().setConnectTimeout(60000).setSocketTimeout(120000).build();// 设置请求和传输超时时间
            
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            
            String uuid = (String)PropertyUtils.getProperty(bean, "uuid");
            // The columns are aliased as REF1 and REF2 so the row can be loaded into Ecshop; only
            // the first row's REF2, the access token, is used.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("select ORG_ID, PEPPOLCLIENTID REF1, ACCESS_TOKEN REF2 from BANQUP_TOKEN WHERE ORG_ID = ?", new Object[] { applicationHome.getOrgId() }, Ecshop.class);
            String token = "";
            if (!entities.isEmpty()) {
                token = ((Ecshop)entities.get(0)).getRef2();
            }
            if (token == null || token.length() == 0) {
                LOG.info("Failed to get access token");
                return;
            }
            
            String basicUrl = "https://v4-api.platform.eu.banqup.com//v4/sales-invoices";
            
            // The uuid is appended as it stands, so a null uuid becomes "null" in the path.
            String fullUrl = basicUrl + "/" + uuid;
            LOG.info("fullUrl:" + fullUrl);
            
            HttpGet request = new HttpGet(fullUrl);
            request.setConfig(config);
            request.addHeader("Content-Type", "application/json;charset=UTF-8");
            request.addHeader("Authorization", "Bearer " + token);
            
            response = closeableHttpClient.execute(request);
            LOG.info(response.getStatusLine().toString());
            int httpStatusCode = response.getStatusLine().getStatusCode();
            String result = "";
            // The body is shown whatever the status code, so an error reply is displayed just like
            // an invoice.
            HttpEntity entityResponse = response.getEntity();
            if (entityResponse != null) {
                result = EntityUtils.toString(entityResponse);
                LOG.info("result:" + result);
                EpbSimpleMessenger.showSimpleMessage(result);
            }
            
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        } finally {
            // The response is closed before the client that produced it; both helpers accept null.
            realseCloseableHttpResponse(response);
            realseCloseableHttpClient(closeableHttpClient);
        }
    }
    
    /**
     * Errors from close are ignored, and assigning null here changes only the parameter, not the
     * caller's variable.
     */
    public static void realseCloseableHttpResponse(CloseableHttpResponse response) {
        try {
            if (response != null) {
                response.close();
                response = null;
            }
        } catch (Throwable e ) {}
    }
    
    public static void realseCloseableHttpClient(CloseableHttpClient closeableHttpClient) {
        try {
            if (closeableHttpClient != null) {
                closeableHttpClient.close();
                closeableHttpClient = null;
            }
        } catch (Throwable e ) {}
    }
    
    private void postInit() {
        // The label comes from the ACTION_VIEW_SALES_INV key, loaded through the application
        // bundle control.
        putValue(Action.NAME, bundle.getString("ACTION_VIEW_SALES_INV"));
    }
    
    private static final Log LOG = LogFactory.getLog(ViewSalesInvAction.class);
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("peppolinv", BundleControl.getAppBundleControl());
    
    /**
     * Creates a new instance of ViewSalesInvAction
     */
    public ViewSalesInvAction(View compoundView, Block optBlock) {
        super(compoundView, optBlock);
        postInit();
    }
    
}
