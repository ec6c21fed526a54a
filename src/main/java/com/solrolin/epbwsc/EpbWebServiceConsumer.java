/*
 * Wraps a generated JAX-WS SOAP client behind static connection state and a long list of
 * forwarding methods, one per server operation. redirect turns a URL string into a URL, reads the
 * service QName from the generated class's annotation and builds the shared service object.
 * getPort and getEPBPort then derive MTOM-enabled ports from that service, point them at the
 * cached URL and copy the current connect and request timeouts into their request contexts. The
 * service, the shared port, the last URL and the timeout pair are static and shared by every
 * instance; the port builders and timeout setters synchronize on the class. redirect must have
 * received a usable URL before the constructor, getPort or getEPBPort can succeed, because their
 * lazy paths retry with whatever URL was stored last. Most operation methods create a fresh
 * performer and return its ReturnValueManager, which callers check with isResponsive and then
 * isPositiveResponse.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.EPBAP;
import com.bririren.ap.EPBAPService;
import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.ap.UploadData;
import com.bririren.ap.UploadDataArray;
import com.bririren.framework.ErrorView;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.lang.annotation.Annotation;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.soap.MTOMFeature;

import oracle.jdbc.rowset.OracleCachedRowSet;

/**
 * All connection fields are static, so every instance shares one service, one port, one cached URL
 * and one timeout pair. Creating many consumers does not create many ports; after the first
 * successful build, each constructor call finds the port already set and returns from getPort at
 * once.
 */
public class EpbWebServiceConsumer {

    /**
     * Shared by every instance and replaced on each successful redirect; port creation needs it to
     * be non-null.
     */
    public static EPBAPService epbWebService = null;
    /**
     * Built once by getPort and reused until something outside this class sets it back to null; a
     * later redirect does not replace it.
     */
    public static EPBAP port = null;

    /**
     * The URL from the last redirect call, stored even when that call fails; getEPBPort and
     * getPort reuse it both to rebuild the service and as the endpoint address.
     */
    private static String cachedUrl = null;
    /**
     * This English text is passed with the key "MSG_ID_1", the module code "EPBWSC" and this
     * class's simple name to the message lookup when port creation throws. The dialog then shows
     * the message and title from the returned EpMsg.
     */
    public final static String MSG_ID_1 = "Web service call failed, please contact the system administrator.";


    /**
     * Read when a port is built, so a change only affects ports created afterwards; an existing
     * shared port keeps the values it was built with.
     */
    private static int CONNECT_TIMEOUT;
    /**
     * Measured in milliseconds, like CONNECT_TIMEOUT. The static initializer and setRequestTimeout
     * write it, and the port builders read it. All of these run under the class lock, so a port
     * built on one thread sees a value set on another.
     */
    private static int REQUEST_TIMEOUT;
    /**
     * Serves three roles: the starting connect timeout, the lowest value setConnectTimeout
     * accepts, and the JVM-wide default connect timeout set at class load.
     */
    private static final int MIN_CONNECT_TIMEOUT = 10000;
    /**
     * The lowest request timeout that setRequestTimeout accepts. The starting value is 30 times
     * this, which is 1,800,000 ms.
     */
    private static final int MIN_REQUEST_TIMEOUT = 60000;

    /**
     * Single-letter action codes for a build-day exchange: "S" for submit and "C" for check. They
     * are Strings, so compare them with equals.
     */
    public static final String BUILD_DAY_IO_ACTION_SUBMIT = "S";
    public static final String BUILD_DAY_IO_ACTION_CHECK = "C";
    /**
     * Status codes "1", "2" and "3" in the order running, ready, fail. Like the action codes, they
     * are strings rather than ints, so a status read from a reply must be compared with equals.
     */
    public static final String BUILD_DAY_IO_STATUS_RUNNING = "1";
    public static final String BUILD_DAY_IO_STATUS_READY = "2";
    public static final String BUILD_DAY_IO_STATUS_FAIL = "3";


    static {
        // These JVM-wide defaults apply to every URLConnection in the process, not just this
        // client; the read default is 30 * 60000 = 1,800,000 ms (30 minutes).
        System.setProperty("sun.net.client.defaultConnectTimeout", Integer.toString(MIN_CONNECT_TIMEOUT));
        // These two system properties are written only here, at class load. setConnectTimeout and
        // setRequestTimeout change only the values copied into ports built later, never these
        // process-wide defaults.
        System.setProperty("sun.net.client.defaultReadTimeout", Integer.toString(30 * MIN_REQUEST_TIMEOUT));
        // The connect timeout starts at the floor, 10000 ms. setConnectTimeout can therefore keep
        // it or raise it, but never lower it below this starting point.
        CONNECT_TIMEOUT = MIN_CONNECT_TIMEOUT;
        // The starting request timeout is 30 times the floor, so a later setRequestTimeout call
        // can lower it, but never below 60000 ms.
        REQUEST_TIMEOUT = 30 * MIN_REQUEST_TIMEOUT;
    }


    /**
     * Values below 10000 ms are raised to 10000, so 0 or a negative value cannot turn the timeout
     * off. For example, 5000 becomes 10000.
     */
    public static synchronized void setConnectTimeout(int connectTimeout) {
        // Integer.MIN_VALUE also yields 10000, and any value above the floor is taken as is; for
        // example, 15000 stays 15000. The method is synchronized on the class like the port
        // builders, so the new value is visible to the next port build on any thread.
        CONNECT_TIMEOUT = Math.max(connectTimeout, MIN_CONNECT_TIMEOUT);
    }

    /**
     * Values below 60000 ms are raised to 60000. For example, 30000 becomes 60000 and 120000 stays
     * 120000.
     */
    public static synchronized void setRequestTimeout(int requestTimeout) {
        // There is no upper bound, so a very large value makes each request on later ports wait
        // that long. The shared port built by getPort keeps its old value, because getPort returns
        // early once the port exists.
        REQUEST_TIMEOUT = Math.max(requestTimeout, MIN_REQUEST_TIMEOUT);
    }

    /**
     * Returns a new port on every call, unlike getPort, which fills the shared field. Callers must
     * handle null, which means the service could not be created or the port setup threw.
     */
    public synchronized static EPBAP getEPBPort() {
        // The service is built lazily and then reused. Pointing later ports at a different address
        // requires an explicit redirect call with the new URL, since this branch runs only while
        // the service is null.
        if (epbWebService == null) {
            // Uses the URL stored by the last redirect. If redirect has never been called, that
            // URL is null and initialization fails here.
            if (!redirect(cachedUrl)) {
                // By the time this returns, redirect has already reported a bad URL or a missing
                // service name in a dialog. A RuntimeException from the service constructor is
                // only logged, so that failure reaches the caller as a silent null.
                return null;
            }
        }
        // Throwable is caught, not just Exception, so even Errors raised while the proxy is
        // created or configured end in the dialog and a null return instead of propagating.
        try {

            // MTOM is on with a threshold of 0, so any binary content qualifies for MTOM
            // optimization.
            MTOMFeature feature = new MTOMFeature(true, 0);
            // The MTOM feature is passed per port. Only ports created here and in getPort get it;
            // the service object itself carries no feature.
            EPBAP epbApPort = epbWebService.getEPBAPPort(feature);
            ((BindingProvider) epbApPort).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, cachedUrl);
            // This is the port's live request context map. Entries put into it apply to every
            // later call made through this proxy, which is why the timeouts are set once here and
            // not per call.
            Map<String, Object> context = ((BindingProvider) epbApPort).getRequestContext();
            //set the proxy timeout values
            context.put("com.sun.xml.ws.connect.timeout", CONNECT_TIMEOUT);
            context.put("com.sun.xml.ws.request.timeout", REQUEST_TIMEOUT);

            // The same pair under the key prefix used by the JAX-WS runtime bundled in the JDK.
            // Setting both sets means the timeouts take effect whichever runtime actually serves
            // the port.
            context.put("com.sun.xml.internal.ws.connect.timeout", CONNECT_TIMEOUT);
            context.put("com.sun.xml.internal.ws.request.timeout", REQUEST_TIMEOUT);

            // The new port is not stored anywhere. The caller owns it, and later timeout or URL
            // changes have no effect on it.
            return epbApPort;
        } catch (Throwable t) {
            // The localized message is looked up with the current charset from EpbSharedObjects,
            // so the dialog text follows the session language when a translation exists.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBWSC", EpbWebServiceConsumer.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            // The stack trace goes to standard error in addition to the dialog, so the cause of
            // the failure is kept even though callers only see null.
            t.printStackTrace();

            // epbWebService is left as it was, so the next call skips redirect and retries only
            // the port creation.
            return null;
        }
    }

    /**
     * Fills the shared static port only when it is still null; later calls return at once, even if
     * the timeouts or the URL have changed since.
     */
    public synchronized static void getPort() {
        // Same lazy service creation as in getEPBPort, using the last stored URL.
        if (epbWebService == null) {
            if (!redirect(cachedUrl)) {
                // The failure is only printed to standard output here, and port stays null. The
                // constructor, which calls this method, does not check the outcome either.
                System.out.println("Port does not exists");
                return;
            }
        }
        // This check comes after service creation, so a missing service is retried even when a
        // port already exists.
        if (port != null) {
            // The early return leaves the existing port's endpoint and timeouts untouched, even if
            // setConnectTimeout, setRequestTimeout or redirect were called since it was built.
            System.out.println("Port exists");
            return;
        }
        try {
            MTOMFeature feature = new MTOMFeature(true, 0);
            // Assigned straight to the shared static field, so every instance uses this single
            // proxy from now on.
            port = epbWebService.getEPBAPPort(feature);
            ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, cachedUrl);
            Map<String, Object> context = ((BindingProvider) port).getRequestContext();
            //set the proxy timeout values
            context.put("com.sun.xml.ws.connect.timeout", CONNECT_TIMEOUT);
            context.put("com.sun.xml.ws.request.timeout", REQUEST_TIMEOUT);

            // The same timeout pair under the JDK-internal key prefix, so both JAX-WS runtimes
            // honor it.
            context.put("com.sun.xml.internal.ws.connect.timeout", CONNECT_TIMEOUT);
            context.put("com.sun.xml.internal.ws.request.timeout", REQUEST_TIMEOUT);
        } catch (Throwable t) {
            // If getEPBAPPort itself threw, port is still null and the next getPort or constructor
            // call tries again with the same service.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBWSC", EpbWebServiceConsumer.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            t.printStackTrace();
        }
    }

    /**
     * Creates the web service client for the given URL and remembers the URL for later port creation.
     *
     * @param redirectingUrl
     * @return true if initialization successful otherwise false
     */
    public static boolean redirect(String redirectingUrl) {
        // Stored before any parsing or validation. A malformed URL therefore replaces the previous
        // good one, and every later lazy call retries with the bad string. For example, after a
        // failed redirect with a malformed string, getPort calls redirect again with that same
        // string and fails again.
        cachedUrl = redirectingUrl;
        URL url = null;
        try {
            // A null result from getResource makes the two-argument URL constructor treat the
            // string as absolute. A relative string then fails with MalformedURLException.
            URL baseUrl;
            // A relative redirectingUrl resolves against the package location of EPBAPService,
            // while an absolute URL replaces it. For example, "x.wsdl" becomes that package
            // directory plus "x.wsdl".
            baseUrl = EPBAPService.class.getResource(".");
            // A null redirectingUrl also ends in the catch below, because this URL constructor
            // reports a failure to parse its spec as MalformedURLException. A redirect call on a
            // class that was never given a URL therefore reports an error instead of throwing.
            url = new URL(baseUrl, redirectingUrl);
        } catch (MalformedURLException ex) {
            // The exception is logged at the level from EpbGlobalSetting with a null message and
            // then shown to the user. Neither the service nor the port is changed on this path.
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
        // Stays null unless the loop below finds the annotation, which the check after the loop
        // relies on.
        QName serviceName = null;
        // The service QName comes from the @WebServiceClient annotation on the generated class, so
        // the namespace and name always match the generated stub.
        Annotation[] annotations = EPBAPService.class.getDeclaredAnnotations();
        // Only annotations declared directly on EPBAPService are examined, and the loop stops at
        // the first WebServiceClient found.
        for (Annotation annotation : annotations) {
            if (annotation instanceof WebServiceClient) {
                String namespaceURI = ((WebServiceClient) annotation).targetNamespace();
                String localPart = ((WebServiceClient) annotation).name();
                // The QName is built from the annotation's targetNamespace and name. An empty
                // namespace still produces a QName, so only a missing annotation triggers the
                // error below.
                serviceName = new QName(namespaceURI, localPart);
                break;
            }
        }

        // Reached only when EPBAPService has no @WebServiceClient annotation.
        if (serviceName == null) {
            // Shown as a simple message without logging. The previous service, if any, stays in
            // place.
            EpbSimpleMessenger.showSimpleMessage("Error creating web service client. \nNo proper service name.");
            return false;
        }

        try {
            // Building the service fetches the WSDL, so an unreachable URL shows up here as a
            // RuntimeException. In that case the previous epbWebService is kept.
            epbWebService = new EPBAPService(url, serviceName);
            // From now on, getEPBPort builds ports from the new service and sends them to
            // cachedUrl. The shared port is not reset here, so getPort keeps returning early with
            // the old proxy until port is set to null.
            return true;
        } catch (RuntimeException ex) {
            // Unlike the other failure paths in this method, this one shows no dialog. The caller
            // learns of the failure only through the false return and the log.
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            return false;
        }
    }

    /**
     * A null return value means no reply; this overload always shows an error dialog in that case.
     */
    public static boolean isResponsive(ReturnValueManager returnValueManager) {
        // Use the two-argument form with false in background work where a dialog must not appear.
        return isResponsive(returnValueManager, true);
    }

    /**
     * Checks only for null. Use isPositiveResponse to check the message ID.
     */
    public static boolean isResponsive(ReturnValueManager returnValueManager, boolean verbose) {
        if (returnValueManager == null) {
            if (verbose) {
                // The dialog is raised before false is returned, so the user sees a generic title
                // with an empty third argument and no detail about the cause.
                ErrorView.showErrorDialog(null, "Error Talking To Web Service", "");

            }
            // false only for null. Any non-null manager passes, including one whose message ID
            // reports an error, which is why isPositiveResponse must follow.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Delegates with verbose set to true, so a non-OK reply raises an error dialog whenever the
     * formatter yields text.
     */
    public static boolean isPositiveResponse(ReturnValueManager returnValueManager) {
        return isPositiveResponse(returnValueManager, true);
    }

    /**
     * Only the message ID "OK" counts as success. The argument must be non-null, so call
     * isResponsive first. No dialog is shown when the formatter returns null.
     */
    public static boolean isPositiveResponse(ReturnValueManager returnValueManager, boolean verbose) {
        // Calling equals on the literal avoids a NullPointerException, so a null message ID simply
        // counts as failure. The comparison is case-sensitive, so "ok" is also treated as failure.
        if ("OK".equals(returnValueManager.getMsgID())) {
            return true;
        } else {
            if (verbose) {
                // Formatting happens only in verbose mode, so silent calls do no formatting work.
                // The dialog uses the fixed title "Error" and the formatter's text as its body.
                String information = ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager);
                if (information != null) {
                    ErrorView.showErrorDialog(null, "Error", information);
                }
            }
            return false;
        }
    }

    /**
     * Each instance makes sure the shared service and port exist. Failures are reported but not
     * thrown, so construction always succeeds.
     */
    public EpbWebServiceConsumer() {
        // If this redirect fails, getPort finds the service still null and calls redirect again
        // with the same cachedUrl. A bad URL can therefore be reported twice for one construction.
        if (epbWebService == null) {
            redirect(cachedUrl);
        }
        // The outcome is not checked. A consumer built while the server was unreachable still
        // exists, with port left null.
        getPort();
    }

    /**
     * Every consume method starts a new performer for each call and returns its result unchanged.
     * The overloads without a verbose flag pass true.
     */
    public ReturnValueManager consumeDelete(String charset, String siteNum, String userId, String recTable, String recKey, String timeStamp) {
        return new DeletePerformer().consumeDelete(charset, siteNum, userId, recTable, recKey, timeStamp, true);
    }

    public ReturnValueManager consumeDelete(String charset, String siteNum, String userId, String recTable, String recKey, String timeStamp, boolean verbose) {
        // verbose is passed through unchanged; the false form is meant for callers that handle the
        // returned manager themselves.
        return new DeletePerformer().consumeDelete(charset, siteNum, userId, recTable, recKey, timeStamp, verbose);
    }

    public ReturnValueManager consumeInsert(String charset, String siteNum, String userId, List<UploadData> uploadDatas) {
        // The list is handed to the performer as is; no copy or emptiness check happens here.
        return new InsertPerformer().consumeInsert(charset, siteNum, userId, uploadDatas, true);
    }

    public ReturnValueManager consumeInsert(String charset, String siteNum, String userId, List<UploadData> uploadDatas, boolean verbose) {
        return new InsertPerformer().consumeInsert(charset, siteNum, userId, uploadDatas, verbose);
    }

    public ReturnValueManager consumeUpdate(String charset, String siteNum, String userId, String recTable, String recKey, String timeStamp, List<UploadData> uploadData) {
        // The table, key and timeStamp identify the record being changed, and the new values go in
        // the trailing UploadData list. The short form passes verbose true.
        return new UpdatePerformer().consumeUpdate(charset, siteNum, userId, recTable, recKey, timeStamp, uploadData, true);
    }

    public ReturnValueManager consumeUpdate(String charset, String siteNum, String userId, String recTable, String recKey, String timeStamp, List<UploadData> uploadData, boolean verbose) {
        return new UpdatePerformer().consumeUpdate(charset, siteNum, userId, recTable, recKey, timeStamp, uploadData, verbose);
    }

    /**
     * Creates a new document header with the next document number and checks it out for the user.
     */
    public ReturnValueManager consumeGenerateMasterHeaderCheckOut(String charset, String siteNum, String userId, String docDate, String docType, String appCode, String docInterval, String orgId, String locId, List<UploadData> uploadDatas) {
        // Differs from consumeGenerateMasterHeader only in the final flag, true here and false
        // there. Both call the same performer method, so the flag alone selects the checkout
        // behavior described above.
        return new GenerateMasterHeaderPerformer().consumeGenerateMasterHeader(charset, siteNum, userId, docDate, docType, appCode, docInterval, orgId, locId, uploadDatas, true);
    }

    /**
     * Creates a new document header with the next document number.
     */
    public ReturnValueManager consumeGenerateMasterHeader(String charset, String siteNum, String userId, String docDate, String docType, String appCode, String docInterval, String orgId, String locId, List<UploadData> uploadDatas) {
        return new GenerateMasterHeaderPerformer().consumeGenerateMasterHeader(charset, siteNum, userId, docDate, docType, appCode, docInterval, orgId, locId, uploadDatas, false);
    }

    /**
     * Asks the server to check a document (it exists and its time stamp is current) before it is
     * transferred.
     */
    public ReturnValueManager consumeCheckDoc(String charset, String siteNum, String recKey, String timeStamp, String userId, String appCode) {
        // Sends the logic type "CHECKDOC" with all four extra parameters null, and true for the
        // final flag, which the general consumeDocumentLogic overload names showProcessBar.
        return new DocumentLogicPerformer().consumeDocumentLogic(charset, siteNum, recKey, timeStamp, userId, appCode, "CHECKDOC", null, null, null, null, true);
    }

    /**
     * Asks the server to fill and e-mail a report; request is the JSON request object.
     */
    public ReturnValueManager consumeEmailJasperReport(String charset, String siteNum, String userId, String request) {
        // Maps to the generic interface as wsType "commonWsAction", parameter1
        // "EMAILJASPERREPORT", parameter2 siteNum, parameter3 userId and parameter4 request.
        // parameter5 through parameter16 are null.
        return new CommonWsInterfacePerformer().consumeCommonWsInterface(charset, "commonWsAction", "EMAILJASPERREPORT", siteNum, userId, request, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Asks the server to create or update a document from a POS request; requestData is the JSON
     * request object (lines, action type). On "OK" the message holds the new document's REC_KEY.
     */
    public ReturnValueManager consumePosDocAction(String charset, String siteNum, String requestData) {
        // No user ID is sent, unlike the e-mail action, so requestData lands in parameter3 after
        // "POSDOCACTION" and siteNum. parameter4 through parameter16 are null.
        return new CommonWsInterfacePerformer().consumeCommonWsInterface(charset, "commonWsAction", "POSDOCACTION", siteNum, requestData, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public ReturnValueManager consumeGetArApAgeInfo(String charset, String siteNum, String orgId, String accId, String accType, String contAcc) {
        // From here on, most operations have a single form with no flag, and the performer
        // receives the arguments in the same order as they are given here.
        return new GetArApAgeInfoPerformer().consumeGetArApAgeInfo(charset, siteNum, orgId, accId, accType, contAcc);
    }

    public ReturnValueManager consumeCheckLogin(String charset, String siteNum, String userId, String userPassword, String hwKey) {
        // The password is forwarded as a plain String argument. This class neither hashes it nor
        // clears it after the call.
        return new CheckLoginPerformer().consumeCheckLogin(charset, siteNum, userId, userPassword, hwKey);
    }

    public ReturnValueManager consumeSiteCheck(String charset, String siteNum, String epVersionNum, String macKey) {
        return new SiteCheckPerformer().consumeSiteCheck(charset, siteNum, epVersionNum, macKey);
    }

    public ReturnValueManager consumeCheckOut(String charSet, String siteNum, String userId, String recTable, String recKey, String timeStamp) {
        // The short form passes verbose true; use the next overload with false to keep the
        // performer from reporting on its own.
        return new CheckOutPerformer().consumeCheckOut(charSet, siteNum, userId, recTable, recKey, timeStamp, true);
    }

    public ReturnValueManager consumeCheckOut(String charSet, String siteNum, String userId, String recTable, String recKey, String timeStamp, boolean verbose) {
        return new CheckOutPerformer().consumeCheckOut(charSet, siteNum, userId, recTable, recKey, timeStamp, verbose);
    }

    public ReturnValueManager consumeUpdateTree(String charset, String siteNum, String userId, String recTable, String recKey, String timeStamp, List<TreeUploadData> treeUploadData) {
        // Takes TreeUploadData rather than UploadData, and there is no verbose overload.
        return new UpdateTreePerformer().consumeUpdateTree(charset, siteNum, userId, recTable, recKey, timeStamp, treeUploadData);
    }

    public ReturnValueManager consumeGetRecKey(String charset) {
        // Only a charset is sent, with no site or user, unlike nearly every other call here.
        return new GetRecKeyPerformer().consumeGetRecKey(charset);
    }

    public ReturnValueManager consumeGetDocOrgNo(String charset, String siteNum, String userId, String orgId, String locId, String appCode, String docDate, String docInterval) {
        return new GetDocOrgNoPerformer().consumeGetDocOrgNo(charset, siteNum, userId, orgId, locId, appCode, docDate, docInterval);
    }

    public ReturnValueManager consumeGetLocOrgNo(String charset, String siteNum, String userId, String locId, String appCode, String docDate, String docInterval) {
        // Same shape as consumeGetDocOrgNo without orgId; the remaining arguments keep their
        // order.
        return new GetLocOrgNoPerformer().consumeGetLocOrgNo(charset, siteNum, userId, locId, appCode, docDate, docInterval);
    }

    public ReturnValueManager consumeGeneratWF(String charset, String siteNum, String orgId, String locId, String recKey, String docId, String appCode, String userId, String wfId, String amount) {
        // wfId and amount are passed as strings. Any number formatting is the caller's job,
        // because nothing here converts them.
        return new GeneratWFPerformer().consumeGeneratWF(charset, siteNum, orgId, locId, recKey, docId, appCode, userId, wfId, amount);
    }

    public ReturnValueManager consumeStartWF(String charset, String siteNum, String orgId, String locId, String recKey, String docId, String appCode, String userId, String amount, String wfdRecKey) {
        // Same arguments as consumeGeneratWF except that wfId is replaced by a trailing wfdRecKey.
        return new StartWFPerformer().consumeStartWF(charset, siteNum, orgId, locId, recKey, docId, appCode, userId, amount, wfdRecKey);
    }

    public ReturnValueManager consumeAcknowledgeNode(String charset, String siteNum, String recKey, String userId, String locId) {
        return new AcknowledgeNodePerformer().consumeAcknowledgeNode(charset, siteNum, recKey, userId, locId);
    }

    public ReturnValueManager consumeAssignUserToNode(String charset, String siteNum, String recKey, String userId, String assignUserId, String remark) {
        return new AssignUserToNodePerformer().consumeAssignUserToNode(charset, siteNum, recKey, userId, assignUserId, remark);
    }

    public ReturnValueManager consumeCompleteNode(String charset, String siteNum, String recKey, String userId, String completeFlg, String remark, String locId) {
        // completeFlg is forwarded as a String, and remark comes before locId, the same order as
        // consumeCompleteTask.
        return new CompleteNodePerformer().consumeCompleteNode(charset, siteNum, recKey, userId, completeFlg, remark, locId);
    }

    public ReturnValueManager consumeAcknowledgeTask(String charset, String siteNum, String recKey, String userId, String locId) {
        return new AcknowledgeTaskPerformer().consumeAcknowledgeTask(charset, siteNum, recKey, userId, locId);
    }

    public ReturnValueManager consumeAssignUserToTask(String charset, String siteNum, String recKey, String userId, String assignUserId, String remark) {
        return new AssignUserToTaskPerformer().consumeAssignUserToTask(charset, siteNum, recKey, userId, assignUserId, remark);
    }

    public ReturnValueManager consumeCompleteTask(String charset, String siteNum, String recKey, String userId, String completeFlg, String remark, String locId) {
        return new CompleteTaskPerformer().consumeCompleteTask(charset, siteNum, recKey, userId, completeFlg, remark, locId);
    }

    public ReturnValueManager consumeUpdateWorkFlow(String charset, String siteNum, String userId, String recKey, String timeStamp, List<TreeUploadData> treeUploadData) {
        return new UpdateWorkFlowPerformer().consumeUpdateWorkFlow(charset, siteNum, userId, recKey, timeStamp, treeUploadData);
    }

    public ReturnValueManager consumeUpdateMasterDetail(String charset, String siteNum, String userId, String recKey, String timeStamp, String recTable, List<TreeUploadData> treeUploadData) {
        return new UpdateMasterDetailPerformer().consumeUpdateMasterDetail(charset, siteNum, userId, recKey, timeStamp, recTable, treeUploadData);
    }

    public ReturnValueManager importSalesmasGenerateDoc(String charset, String orgId, String locId, String salesmasRecKey, String userID, String type) {
        // Takes no siteNum, unlike most calls here, and forwards to a performer method whose name
        // is spelled importSalesmasGeneratedoc.
        return new LesEpbPerformer().importSalesmasGeneratedoc(charset, orgId, locId, salesmasRecKey, userID, type);
    }

    public ReturnValueManager consumeAddDashBoard(String charset, String siteNum, String userId, String fromUserId, String dashBoardType, String subject, String message, String srcOrgId, String srcLocId, String srcAppCode, String srcRecKey, String srcDocId) {
        return new AddDashBoardPerformer().consumeAddDashBoard(charset, siteNum, userId, fromUserId, dashBoardType, subject, message, srcOrgId, srcLocId, srcAppCode, srcRecKey, srcDocId);
    }

    public ReturnValueManager consumeDeleteEpbshlInfo(String charset, String siteNum, String userId, String recKey, String Param1, String shlType) {
        return new DeleteEpbshlInfoPerformer().consumeDeleteEpbshlInfo(charset, siteNum, userId, recKey, Param1, shlType);
    }

    public ReturnValueManager consumeAttachSuccess(String charset, String siteNum, String recKey, String userId) {
        return new AttachSuccessPerformer().consumeAttachSuccess(charset, siteNum, recKey, userId);
    }

    public ReturnValueManager consumeDetachSuccess(String charset, String siteNum, String recKey, String userId) {
        return new DetachSuccessPerformer().consumeDetachSuccess(charset, siteNum, recKey, userId);
    }

    public ReturnValueManager consumeInsertCheckOut(String charset, String siteNum, String userId, List<UploadData> uploadDatas) {
        // Unlike consumeInsert, this has no verbose overload and always calls the InsertCheckOut
        // performer.
        return new InsertCheckOutPerformer().consumeInsertCheckOut(charset, siteNum, userId, uploadDatas);
    }

    public ReturnValueManager consumeCheckIn(String charset, String siteNum, String userId, String recTable, String recKey, String timeStamp) {
        return new CheckInPerformer().consumeCheckIn(charset, siteNum, userId, recTable, recKey, timeStamp, true);
    }

    public ReturnValueManager consumeCheckIn(String charset, String siteNum, String userId, String recTable, String recKey, String timeStamp, boolean verbose) {
        // verbose is forwarded to the performer; the six-argument form above passes true.
        return new CheckInPerformer().consumeCheckIn(charset, siteNum, userId, recTable, recKey, timeStamp, verbose);
    }

    public ReturnValueManager consumeGetManyRecKey(String charset, String recNum) {
        // recNum is a String, so the count of keys to fetch is not checked here.
        return new GetManyRecKeyPerfomer().consumeGetManyRecKey(charset, recNum);
    }

    public ReturnValueManager consumeUpdateMasterDetailCheckOut(String charset, String siteNum, String userId, String recKey, String timeStamp, String recTable, List<TreeUploadData> treeUploadDatas) {
        return new UpdateMasterDetailCheckOutPerformer().consumeUpdateMasterDetailCheckOut(charset, siteNum, userId, recKey, timeStamp, recTable, treeUploadDatas);
    }

    public ReturnValueManager consumeCreateFPeriod(String charset, String siteNum, String orgId, String fYear, String recKey, String userId) {
        return new CreateFPeriodPerformer().consumeCreateFPeriod(charset, siteNum, orgId, fYear, recKey, userId);
    }

    /**
     * The short overload passes true to show the process bar.
     */
    public ReturnValueManager consumeDocumentLogic(String charset, String siteNum, String recKey, String timeStamp, String userId, String appCode, String logicType, String parameter1, String parameter2, String parameter3, String parameter4) {
        return new DocumentLogicPerformer().consumeDocumentLogic(charset, siteNum, recKey, timeStamp, userId, appCode, logicType, parameter1, parameter2, parameter3, parameter4, true);
    }

    public ReturnValueManager consumeDocumentLogic(String charset, String siteNum, String recKey, String timeStamp, String userId, String appCode, String logicType, String parameter1, String parameter2, String parameter3, String parameter4, boolean showProcessBar) {
        // showProcessBar is forwarded unchanged; consumeCheckDoc above is a shortcut for logicType
        // "CHECKDOC" with this flag set to true.
        return new DocumentLogicPerformer().consumeDocumentLogic(charset, siteNum, recKey, timeStamp, userId, appCode, logicType, parameter1, parameter2, parameter3, parameter4, showProcessBar);
    }

    public ReturnValueManager consumeCheckinRefresh(String charset, String siteNum, String userId, String recTable, String recKey, String timeStamp) {
        return new CheckinRefreshPerformer().consumeCheckinRefresh(charset, siteNum, userId, recTable, recKey, timeStamp);
    }

    public ReturnValueManager consumeDuplciateDoc(String charSet, String siteNum, String srcOrgId, String homeLocId, String srcDocId, String recKey, String userId, String appCode, String docDate) {
        return new DuplciateDocPerformer().consumeDuplciateDoc(charSet, siteNum, srcOrgId, homeLocId, srcDocId, recKey, userId, appCode, docDate);
    }

    public ReturnValueManager consumeInsertTransLine(String charset, String siteNum, String userId, List<UploadDataArray> uploadData) {
        // Each element is an UploadDataArray, unlike the UploadData lists used by insert and
        // update.
        return new InsertTransLinePerformer().consumeInsertTransLine(charset, siteNum, userId, uploadData);
    }

    public ReturnValueManager consumeTracePrepare(String charset, String siteNum, String userId, String srcAppCode, String srcLodId, String srcDocDate, String srcDocId, String srcRecKey, String tableName) {
        return new TracePreparePerformer().consumeTracePrepare(charset, siteNum, userId, srcAppCode, srcLodId, srcDocDate, srcDocId, srcRecKey, tableName);
    }

    public ReturnValueManager consumeGetDocNumSetting(String charset, String siteNum, String orgId, String locId, String appCode, String userId) {
        return new GetDocNumSettingPerformer().consumeGetDocNumSetting(charset, siteNum, orgId, locId, appCode, userId);
    }

    public ReturnValueManager consumeSetDocNumSetting(String charset, String siteNum, String orgId, String locId, String appCode, String userId, String type, String prefix, String length, String seqNo) {
        return new SetDocNumSettingPerformer().consumeSetDocNumSetting(charset, siteNum, orgId, locId, appCode, userId, type, prefix, length, seqNo);
    }

    /**
     * Unlike the other short overloads, this one passes false for its flag, which here means not
     * silent.
     */
    public ReturnValueManager consumeStkqtyPrepare(String charset, String siteNum, String orgId, String locId, String userId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        return consumeStkqtyPrepare(charset, siteNum, orgId, locId, userId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, false);
    }

    public ReturnValueManager consumeStkqtyPrepare(String charset, String siteNum, String orgId, String locId, String userId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, boolean silent) {
        // silent is forwarded unchanged, so true here means the performer should not report to the
        // user on its own.
        return new StkqtyPreparePerformer().consumeStkqtyPrepare(charset, siteNum, orgId, locId, userId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, silent);
    }

    public ReturnValueManager consumeCheckSiteVersion(String charset, String siteNum, String macKey, String versionNo) {
        return new CheckSiteVersionPerformer().consumeCheckSiteVersion(charset, siteNum, macKey, versionNo);
    }

    public ReturnValueManager consumeLinkSitePos(String charset, String siteNum, String macKey, String posNo, String locId) {
        return new LinkSitePosPerformer().consumeLinkSitePos(charset, siteNum, macKey, posNo, locId);
    }

    public ReturnValueManager consumeTinyWizard(String charSet, String siteNum, String userId, String appCode, String orgId, String locId, String accId, String storeId,
            String stkId, String currId, String docDate, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        // Forwards all 16 arguments in declaration order, with the five stock attributes last.
        return new WizardPerformer().consumeTinyWizard(charSet, siteNum, userId, appCode, orgId, locId, accId, storeId,
                stkId, currId, docDate, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
    }

    public ReturnValueManager consumeGetDoc(String charset, String siteNum, String tableName, String recKey) {
        return new GetDocPerformer().consumeGetDoc(charset, siteNum, tableName, recKey);
    }

    public ReturnValueManager consumeSetUserPwd(String charset, String userId, String password, String setUserId) {
        // userId comes before password, and setUserId is last. The argument order matches the
        // performer call exactly.
        return new SetUserPwdPerformer().consumeSetUserPwd(charset, userId, password, setUserId);
    }

    public ReturnValueManager consumeSendMail(String recKey, String charset, String siteNum) {
        // recKey comes first here, ahead of charset and siteNum, which is the reverse of most
        // methods in this class.
        return new SendMailPerformer().consumeSendMail(recKey, charset, siteNum);
    }

    public ReturnValueManager consumeShoprepPrepare(String charSet, String siteNum, String orgId, String shopId, String stkId1, String stkId2, String userId, String brandId, String dateFrom, String dateTo, String repType) {
        return new ShoprepPreparePerformer().consumeShoprepPrepare(charSet, siteNum, orgId, shopId, stkId1, stkId2, userId, brandId, dateFrom, dateTo, repType);
    }

    public ReturnValueManager consumeShoptakePrepare(String charSet, String siteNum, String orgId, String shopId, String stkId1, String stkId2, String userId, String brandId, String cat8Id) {
        return new ShoptakePreparePerformer().consumeShoptakePrepare(charSet, siteNum, orgId, shopId, stkId1, stkId2, userId, brandId, cat8Id);
    }

    public ReturnValueManager consumeEdiAppleSales(String charset, String siteNum, String orgId, String dateFrom, String dateTo) {
        return new EdiAppleSalesPerformer().consumeEdiAppleSales(charset, siteNum, orgId, dateFrom, dateTo);
    }

    public ReturnValueManager consumeEdiAppleStk(String charset, String siteNum, String orgId, String dateAsat) {
        return new EdiAppleStkPerformer().consumeEdiAppleStk(charset, siteNum, orgId, dateAsat);
    }

    public ReturnValueManager consumeStktakestart(String charSet, String siteNum, String orgId, String takeId, String storeId, String userID, String empId, String remark) {
        return new StktakestartPerformer().consumeStktakestart(charSet, siteNum, orgId, takeId, storeId, userID, empId, remark);
    }

    public ReturnValueManager consumeDocGenDoc(String charSet, String siteNum, String quotRecKey, String timeStamp, String userId, String lineType, String appCode, String toAppCode, String parameter1) {
        return new DocGenDocPerformer().consumeDocGenDoc(charSet, siteNum, quotRecKey, timeStamp, userId, lineType, appCode, toAppCode, parameter1);
    }

    public ReturnValueManager consumeDocAllocateSupp(String charSet, String siteNum, String quotRecKey, String timeStamp, String userId, String appCode, String allocateType) {
        return new DocAllocateSuppPerformer().consumeDocAllocateSupp(charSet, siteNum, quotRecKey, timeStamp, userId, appCode, allocateType);
    }

    public ReturnValueManager consumeGetAccId(String charset, String orgId, String locId, String accType) {
        return new GetAccIdPerformer().consumeGetAccId(charset, orgId, locId, accType);
    }

    public ReturnValueManager consumeGetMarkingId(String charset, String orgId, String locId, String vslId, String dateStr) {
        return new GetMarkingIdPerformer().consumeGetMarkingId(charset, orgId, locId, vslId, dateStr);
    }

    public ReturnValueManager consumeGetVipPoints(String charSet, String siteNum, String orgId, String vipId) {
        return new GetVipPointsPerformer().consumeGetVipPoints(charSet, siteNum, orgId, vipId);
    }

    public ReturnValueManager consumeDocumentRefresh(String charSet, String siteNum, String userId, String appCode, String recKey, String timeStamp) {
        return new DocumentRefreshPerformer().consumeDocumentRefresh(charSet, siteNum, userId, appCode, recKey, timeStamp);
    }

    public ReturnValueManager consumeMrpshortageGenPr(String charSet, String siteNum, String orgId, String locId, String userId) {
        return new MrpshortageGenPrPerformer().consumeMrpshortageGenPr(charSet, siteNum, orgId, locId, userId);
    }

    public ReturnValueManager consumeAllocateDefSupp(String charSet, String siteNum, String appCode, String recKey, String timeStamp, String userId) {
        return new AllocateDefSuppPerformer().consumeAllocateDefSupp(charSet, siteNum, appCode, recKey, timeStamp, userId);
    }

    public ReturnValueManager consumeTraceQtyDtl(String charSet, String siteNum, String userId, String appCode, String recKey) {
        return new TraceQtyDtlPerformer().consumeTraceQtyDtl(charSet, siteNum, userId, appCode, recKey);
    }

    public ReturnValueManager consumeWoGenWpo(String charSet, String siteNum, String orgId, String locId, String userId, String empId, String woRecKey, String optRecKey) {
        return new WoGenWpoPerformer().consumeWoGenWpo(charSet, siteNum, orgId, locId, userId, empId, woRecKey, optRecKey);
    }

    public ReturnValueManager consumePosGenInvtake(String charSet, String siteNum, String orgId, String locId, String userId, String empId, String shopId) {
        return new PosGenInvtakePerformer().consumePosGenInvtake(charSet, siteNum, orgId, locId, userId, empId, shopId);
    }

    public ReturnValueManager consumeSotraceGenMps(String charSet, String siteNum, String orgId, String locId, String userId, String empId, String soRecKey, String soItemRecKey, String planQty) {
        return new SotraceGenMpsPerformer().consumeSotraceGenMps(charSet, siteNum, orgId, locId, userId, empId, soRecKey, soItemRecKey, planQty);
    }

    public ReturnValueManager consumeGetStkqtyInfo(String charSet, String siteNum, String orgId, String locId, String userId, String storeId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        return new GetStkqtyInfoPerformer().consumeGetStkqtyInfo(charSet, siteNum, orgId, locId, userId, storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
    }

    public ReturnValueManager consumeEpbFullSynData(String charSet, String siteNum, String userId, String recKey) {
        return new EpbFullSynDataPerformer().consumeEpbFullSynData(charSet, siteNum, userId, recKey);
    }

    public ReturnValueManager consumeStktakelockmap(String charSet, String siteNum, String orgId, String takeId, String storeId, String userId) {
        return new StktakelockmapPerformer().consumeStktakelockmap(charSet, siteNum, orgId, takeId, storeId, userId);
    }

    public ReturnValueManager consumeSvAction(String charSet, String siteNum, String recKey, String userId, String orgId, String actionType, String svPrefix, String svId, String svNum, String svType, String svDate, String svAmt, String shopId, String remark, String csFlg, String csId, String csName, String expDate, String svIdTo) {
        return new SvActionPerformer().consumeSvAction(charSet, siteNum, recKey, userId, orgId, actionType, svPrefix, svId, svNum, svType, svDate, svAmt, shopId, remark, csFlg, csId, csName, expDate, svIdTo);
    }

    public ReturnValueManager consumeWoWipClr(String charSet, String siteNum, String recKey, String userId, String timeStamp) {
        return new WoWipClrPerformer().consumeWoWipClr(charSet, siteNum, recKey, userId, timeStamp);
    }

    public ReturnValueManager consumeSynTaxInvToSite(String charSet, String siteNum, String recKey) {
        return new SynTaxInvToSitePerformer().consumeSynTaxInvToSite(charSet, siteNum, recKey);
    }

    public ReturnValueManager consumeCheckUnpostItem(String charSet, String siteNum, String shopId) {
        return new CheckUnpostItemPerformer().consumeCheckUnpostItem(charSet, siteNum, shopId);
    }

    public ReturnValueManager consumeSoGenMps(String charSet, String siteNum, String soRecKey, String timeStamp, String userId) {
        return new SoGenMpsPerformer().consumeSoGenMps(charSet, siteNum, soRecKey, timeStamp, userId);
    }

    public ReturnValueManager consumeSmsKick(String charSet, String siteNum, String recKey) {
        return new SmsKickPerformer().consumeSmsKick(charSet, siteNum, recKey);
    }

    public ReturnValueManager consumeCopyRole(String charSet, String siteNum, String roleId, String newRoleId, String newRoleName, String userId) {
        return new CopyRolePerformer().consumeCopyRole(charSet, siteNum, roleId, newRoleId, newRoleName, userId);
    }

    public ReturnValueManager consumeImportMasterItem(String charSet, String siteNum, String userId, String masterTableName, String itemTableName, byte[] byteArray) {
        // The byte array goes to the performer unchanged; this class does not read or copy it.
        return new ImportMasterItemPerformer().consumeImportMasterItem(charSet, siteNum, userId, masterTableName, itemTableName, byteArray);
    }

    public ReturnValueManager consumeImportDocument(String charSet, String siteNum, String userId, String masterTableName, String itemTableName, String docDate, String docType, String appCode, String interval, String orgId, String locId, List<String> masRecKeys, byte[] byteArray) {
        // masRecKeys and byteArray are forwarded as is, after the same document settings that
        // consumeGenerateMasterHeader takes.
        return new ImportDocumentPerformer().consumeImportDocument(charSet, siteNum, userId, masterTableName, itemTableName, docDate, docType, appCode, interval, orgId, locId, masRecKeys, byteArray);
    }

    public ReturnValueManager consumeGetStkId(String charSet, String orgId, String locId, String brandId, String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id) {
        return new GetStkIdPerformer().consumeGetStkId(charSet, orgId, locId, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id);
    }

    public ReturnValueManager consumeEpbInvSharingGen(String charSet, String siteNum, String recKey, String userId) {
        return new EpbInvSharingGenPerformer().consumeEpbInvSharingGen(charSet, siteNum, recKey, userId);
    }

    public ReturnValueManager consumeDeleteOrg(String charSet, String siteNum, String orgId, String userId, String timeStamp) {
        return new DeleteOrgPerformer().consumeDeleteOrg(charSet, siteNum, orgId, userId, timeStamp);
    }

    public ReturnValueManager consumeDoclineComplete(String charSet, String siteNum, String recKey, String lineRecKey, String userId, String appCode) {
        return new DoclineCompletePerformer().consumeDoclineComplete(charSet, siteNum, recKey, lineRecKey, userId, appCode);
    }

    public ReturnValueManager consumeVipcardAction(String charSet, String siteNum, String recKey, String userId, String orgId, String actionType, String classId, String cardPrefix, String cardNo, String cardNum, String remark, String type, String vipId, String shopId) {
        return new VipcardActionPerformer().consumeVipcardAction(charSet, siteNum, recKey, userId, orgId, actionType, classId, cardPrefix, cardNo, cardNum, remark, type, vipId, shopId);
    }

    public ReturnValueManager consumeePpAction(String charSet, String siteNum, String userId, String orgId, String ppId, String actionType, String locId, String shopId, String empId, String docId, String vipId, String cardNo, String amt) {
        // The public name consumeePpAction forwards to the performer's consumePpAction with the
        // same 13 arguments.
        return new PpActionPerformer().consumePpAction(charSet, siteNum, userId, orgId, ppId, actionType, locId, shopId, empId, docId, vipId, cardNo, amt);
    }

    public ReturnValueManager consumeBomLogic(String charSet, String siteNum, String orgId, String locId, String bomStk, String newBomStk, String newName, String userId, String bomLogicType, String ref1, String ref2) {
        return new BomLogicPerformer().consumeBomLogic(charSet, siteNum, orgId, locId, bomStk, newBomStk, newName, userId, bomLogicType, ref1, ref2);
    }

    public ReturnValueManager consumeOinvStatus(String charSet, String siteNum, String recKey, String timeStamp, String userId) {
        return new OinvStatusPerformer().consumeOinvStatus(charSet, siteNum, recKey, timeStamp, userId);
    }

    public ReturnValueManager consumeInvDateAdj(String charSet, String invPostKey, String date) {
        // Only three arguments are sent, with no site or user, and the date is passed as a String.
        return new InvDateAdjPerformer().consumeInvDateAdj(charSet, invPostKey, date);
    }

    public ReturnValueManager consumeMultitableimport(String charSet, String siteNum, String userId, byte[] byteArray) {
        return new MultitableimportPerformer().consumeMultitableimport(charSet, siteNum, userId, byteArray);
    }

    public ReturnValueManager consumeGetVoutypeSeq(String charSet, String siteNum, String orgId, String vouType, String date) {
        return new GetVoutypeSeqPerformer().consumeGetVoutypeSeq(charSet, siteNum, orgId, vouType, date);
    }

    public ReturnValueManager consumeDeleteStk(String charSet, String siteNum, String stkId, String timeStamp, String userId) {
        return new DeleteStkPerformer().consumeDeleteStk(charSet, siteNum, stkId, timeStamp, userId);
    }

    public ReturnValueManager consumeGenDoc(String charSet, String siteNum, String orgId, String locId, String recKey, String userId, String billId, String genType) {
        return new GenDocPerformer().consumeGenDoc(charSet, siteNum, orgId, locId, recKey, userId, billId, genType);
    }

    public ReturnValueManager consumeEpbDocExport(String charSet, String siteNum, String appCode, String expType, String recKey, String orgId, String locId, String userId) {
        return new EpbDocExportPerformer().consumeEpbDocExport(charSet, siteNum, appCode, expType, recKey, orgId, locId, userId);
    }

    /**
     * The order differs from the rest of the class: verbose comes first, then action and charSet.
     * The method takes 51 parameters, and most filter values are paired with an InClause string.
     */
    public ReturnValueManager consumeBookplan(boolean verbose,
            String action,
            String charSet,
            String siteNum,
            String orgId,
            String userId,
            String ypFrom,
            String ypTo,
            String shopId,
            String shopIdInClause,
            String bookId,
            String stkIdOperator,
            String stkId,
            String stkId2Operator,
            String stkId2,
            String brandId,
            String brandInClause,
            String cat1Id,
            String cat1InClause,
            String cat2Id,
            String cat2InClause,
            String cat3Id,
            String cat3InClause,
            String cat4Id,
            String cat4InClause,
            String cat5Id,
            String cat5InClause,
            String cat6Id,
            String cat6InClause,
            String cat7Id,
            String cat7InClause,
            String cat8Id,
            String cat8InClause,
            String shoptypeId,
            String shoptypeIdInClause,
            String shopcat1Id,
            String shopcat1IdInClause,
            String shopcat2Id,
            String shopcat2IdInClause,
            String shopcat3Id,
            String shopcat3IdInClause,
            String shopcat4Id,
            String shopcat4IdInClause,
            String shopcat5Id,
            String shopcat5IdInClause,
            String shopcat6Id,
            String shopcat6IdInClause,
            String shopcat7Id,
            String shopcat7IdInClause,
            String shopcat8Id,
            String shopcat8IdInClause) {
        // Forwards all 51 arguments in declaration order, so adding a filter pair means changing
        // both this signature and the performer call.
        return new BookplanPerformer().consumeBookplan(verbose, action, charSet, siteNum, orgId, userId, ypFrom, ypTo, shopId, shopIdInClause, bookId,
                stkIdOperator, stkId, stkId2Operator, stkId2, brandId, brandInClause,
                cat1Id, cat1InClause, cat2Id, cat2InClause, cat3Id, cat3InClause, cat4Id, cat4InClause, cat5Id, cat5InClause,
                cat6Id, cat6InClause, cat7Id, cat7InClause, cat8Id, cat8InClause,
                shoptypeId, shoptypeIdInClause, shopcat1Id, shopcat1IdInClause,
                shopcat2Id, shopcat2IdInClause, shopcat3Id, shopcat3IdInClause, shopcat4Id, shopcat4IdInClause, shopcat5Id, shopcat5IdInClause,
                shopcat6Id, shopcat6IdInClause, shopcat7Id, shopcat7IdInClause, shopcat8Id, shopcat8IdInClause);
    }

    public ReturnValueManager consumeUpdateB2bRemark(String charSet, String siteNum, String userId, String srcCode, String recKey, String type, String remark) {
        return new UpdateB2bRemarkPerformer().consumeUpdateB2bRemark(charSet, siteNum, userId, srcCode, recKey, type, remark);
    }

    public ReturnValueManager consumeCommonWsInterface(String charSet, String wsType, String parameter1, String parameter2,
            String parameter3, String parameter4, String parameter5, String parameter6, String parameter7, String parameter8, String parameter9, String parameter10,
            String parameter11, String parameter12, String parameter13, String parameter14, String parameter15, String parameter16) {
        // The meaning of the 16 generic parameters depends on wsType and parameter1;
        // consumeEmailJasperReport and consumePosDocAction above show two fixed mappings.
        return new CommonWsInterfacePerformer().consumeCommonWsInterface(charSet, wsType, parameter1, parameter2, parameter3, parameter4, parameter5, parameter6, parameter7, parameter8, parameter9, parameter10, parameter11, parameter12, parameter13, parameter14, parameter15, parameter16);
    }

    public ReturnValueManager consumeSynTableSiteFunction(String charSet, String siteNum, String tableName) {
        return new SynTableSiteFunctionPerformer().consumeSynTableSiteFunction(charSet, siteNum, tableName);
    }

    public ReturnValueManager consumeEpbAppleCareJsonEx(String charSet, String siteNum, String userId, String certFile, String certPassword, String url, String json) {
        // certFile, certPassword and url are forwarded as is, together with the JSON body.
        return new EpbAppleCareJsonExPerformer().consumeEpbAppleCareJsonEx(charSet, siteNum, userId, certFile, certPassword, url, json);
    }

    public ReturnValueManager consumeEpbEpblinepayEx(String charSet, String siteNum, String userId, String channelId, String channelSecret, String merchantDeviceType, String merchantDeviceProfileId, String requestMethod, String methodUrl, String requestDataJson) {
        // Eight call-specific arguments follow charSet, siteNum and userId, ending with the
        // request method, the URL and the JSON request body.
        return new EpblinepayExPerformer().consumeEpbEpblinepayEx(charSet, siteNum, userId, channelId, channelSecret, merchantDeviceType, merchantDeviceProfileId, requestMethod, methodUrl, requestDataJson);
    }

    public ReturnValueManager consumeLoadPaySetting(String charSet, String siteNum, String userId, String vendor) {
        return new LoadPaySettingPerformer().consumeLoadPaySetting(charSet, siteNum, userId, vendor);
    }

    public ReturnValueManager consumeUseEpbCoupon(String charSet, String siteNum, String userID, String appCode, String orgID, String locID, String vipID, String vipPhone1, String shopId, String docId, String docDate, String couponNoList) {
        return new UseEpbCouponPerformer().consumeUseEpbCoupon(charSet, siteNum, userID, appCode, orgID, locID, vipID, vipPhone1, shopId, docId, docDate, couponNoList);
    }

    public ReturnValueManager importSipXml(String charSet, String siteNum, String userId, String sipmasRecKey, byte[] data) {
        // Returns a ReturnValueManager, while the two export methods on the same performer type
        // return raw bytes.
        return new ImportSipXmlPerformer().importSipXml(charSet, siteNum, userId, sipmasRecKey, data);
    }

    /**
     * Uses the same performer type as importSipXml; no ReturnValueManager is involved.
     */
    public byte[] exportSipXml(String charSet, String userId, String recKey) {
        return new ImportSipXmlPerformer().exportSipXml(charSet, userId, recKey);
    }
     public byte[] exportSipXmlDoc(String charSet, String userId, String appCode, String recKey) {
        // Same as exportSipXml with an added appCode, and the result again comes back as a byte
        // array.
        return new ImportSipXmlPerformer().exportSipXmlDoc(charSet, userId, appCode, recKey);
    }
    /**
     * Runs the given SQL through the performer and returns its cached row set; maxRows and
     * absolute are passed through unchanged.
     */
    public OracleCachedRowSet consumeGetOracleCachedRowSet(String sql, int maxRows, int absolute) {
       // The SQL text is passed through unchanged to the performer.
       return new GetOracleCachedRowSetPerformer().consumeGetOracleCachedRowSet(sql, maxRows, absolute);
    }
}
