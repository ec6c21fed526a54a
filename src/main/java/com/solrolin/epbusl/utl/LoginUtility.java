/*
 * Runs the client sign-in sequence and the related account and connection setup, all through
 * static methods. loginUser first sends the site's version and network key to a web service. It
 * then checks the user either against the local EP_USER table or remotely with an optional dongle
 * key, and records the session in EpbSharedObjects. The timer job later reads those shared values
 * to recheck the dongle at intervals. The password helpers read EP_USER_PWD_CONT remotely, and
 * changeEpbID resolves an ID through a beacon service, rewrites Setting.xml and reloads it through
 * setupBasics.
 */
package com.solrolin.epbusl.utl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ConfigUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpUserPwdCont;
import com.bririren.pst.entity.EpVersion;
import com.bririren.pst.entity.SysSite;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.tls.jni.OSDateFormatReader;
import com.bririren.trans.CGlobal;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.EpbTimerJob;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds no instance state: every member is static, and the public entry points are synchronized on
 * the class, so two logins or ID changes never run at once.
 */
public class LoginUtility {

    /**
     * Default text for the dongle prompt; getMessage is given this key and text, so a message
     * stored for the current charset can take its place.
     */
    public static final String MSG_ID_1 =     "Can not detect dongle device. \n"
            + "Please insert the dongle and try again. \n"
            + "Press 'Yes' when the device is ready. \n"
            + "Press 'No' to exit the system";

    /**
     * Read once when the class initialises; only "Y" turns on the dongle key in both loginUser and
     * the timer job, and later changes to the setting are not seen until restart.
     */
    private static final String KEYCONTSETTING = EpbCommonQueryUtility.getSetting("KEYCONT");
    private static final Log LOG = LogFactory.getLog(LoginUtility.class);

    /**
     * Returns true only after the user passes the local or the remote check; a failure while
     * recording the last login is reported but does not undo the login, while any other throwable
     * is shown and yields false.
     */
    public static synchronized boolean loginUser(String userId, String password, String charset) {
        try {
            String siteNum = EpbSharedObjects.getSiteNum();
            // Sorted newest first, so index 0 holds the highest EP_VER_NUM, which is the version
            // reported to the service.
            List<EpVersion> epVersions = EpbApplicationUtility.getEntityBeanResultList(EpVersion.class, "SELECT * FROM EP_VERSION ORDER BY EP_VER_NUM DESC", Collections.emptyList());
            if (epVersions == null || epVersions.isEmpty() || epVersions.get(0).getEpVerNum() == null) {
                EpbSimpleMessenger.showSimpleMessage("No version information found.");
                return false;
            }
            String epVersionNum = epVersions.get(0).getEpVerNum().toString();
            // The site number must parse as an integer; a non-numeric value throws and ends in the
            // outer catch, returning false.
            SysSite sysSite = (SysSite) EpbApplicationUtility.getSingleEntityBeanResult(SysSite.class, "SELECT * FROM SYS_SITE WHERE SITE_NUM = ? ", Arrays.asList(new Object[]{new Integer(siteNum)}));
            if (sysSite == null || sysSite.getMacKey() == null || sysSite.getMacKey().length() == 0) {
                EpbSimpleMessenger.showSimpleMessage("No network hardware found.");
                return false;
            }
            String macKey = sysSite.getMacKey();
            // 1st time checking. This checking is for getting error from web service to do further checking by local data
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckSiteVersion(charset, siteNum, macKey, epVersionNum);
            // Decides the path: a null result or "EPB_AP-SYSTEM_ERROR" means check locally, "OK"
            // means check remotely, and any other id is shown and ends the login; for example
            // "EPB_AP-SYSTEM_ERROR" goes to the EP_USER lookup below.
            boolean localLoginNeeded;
            if (returnValueManager == null){
                localLoginNeeded = true;
            } else if (returnValueManager.getMsgID().equals("EPB_AP-SYSTEM_ERROR")){
                localLoginNeeded = true;
            } else {
                if (!returnValueManager.getMsgID().equals("OK")){
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                } else {
                    localLoginNeeded = false;
                }
            }
            // The encoded form is what is compared with EP_USER locally, sent to the service
            // remotely, and later kept in EpbSharedObjects for the timer job's rechecks.
            String encodedPassword = EpbApplicationUtility.getEncodedPassword(password);
            System.setProperty("EPBLOGINPASSWORD", password);
            if (localLoginNeeded){
                System.out.println("Error talking to web service. ");
                System.out.println("Login from local");
                // Only users whose STATUS_FLG is 'A' can sign in locally; inactive users look the
                // same as unknown ones.
                EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? AND STATUS_FLG = 'A'", Arrays.asList(new Object[]{userId}));
                // Any missing value on either side counts as a mismatch instead of throwing, so a
                // user row without a password always fails.
                if (epUser == null || epUser.getUserPwd() == null || encodedPassword == null || !epUser.getUserPwd().equals(encodedPassword)) {
                    EpbSimpleMessenger.showSimpleMessage("Invalid user name or password");
                    return false;
                }
            } else {
                // With the dongle check off these stay empty, so the service receives an empty
                // key.
                String hwKey = "";
                String smoothedHwKey = "";
                if ("Y".equals(KEYCONTSETTING)) {
                    DongleManager dongleManager = new DongleManager();
                    hwKey = dongleManager.getEpbHwKey();
                    // NUL characters from the device become spaces, keeping the length; a key read
                    // as "AB\0\0" is sent as "AB  ".
                    smoothedHwKey = (hwKey == null ? "" : hwKey.replace('\0', ' '));
                }
                System.out.println("hwKey: "+ hwKey);
                System.out.println("smoothedHwKey: "+ smoothedHwKey);
                returnValueManager = new EpbWebServiceConsumer().consumeCheckLogin(charset,EpbSharedObjects.getSiteNum(),userId,encodedPassword, smoothedHwKey);
                
                if (returnValueManager == null){
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service.");
                    return false;
                }
                if (!returnValueManager.getMsgID().equals("OK")){
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                // An OK result may still carry a notice, which is shown without blocking the
                // login.
                if (returnValueManager.getMsg() != null && returnValueManager.getMsg().length() != 0){
                    EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg());
                }
                // When SYSDATE is "Y", the string returned by getMasNo is treated as the server
                // date and time and used to set the local clock.
                if ("Y".equals(EpbCommonQueryUtility.getSetting("SYSDATE"))) {
                    setOSDateTime(returnValueManager.getMasNo());
                }
            }
            
            // Set only after a check has passed; the timer job reuses these values for its later
            // rechecks.
            EpbSharedObjects.setUserId(userId);
            EpbSharedObjects.setEncodedPassword(encodedPassword);
            EpbSharedObjects.setCharset(charset);
            System.out.println("Shell User Id: " + EpbSharedObjects.getUserId());
            System.out.println("Shell Charset: " + EpbSharedObjects.getCharset());

            List<Object> epUserResultList = LocalPersistence.getResultList(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});
            if (epUserResultList != null && !epUserResultList.isEmpty()) {
                EpUser epUser = (EpUser) epUserResultList.get(0);
                Character layoutAdjustFlg = epUser.getLayoutAdjustFlg();
                // A missing flag counts as allowed; only an explicit value other than 'Y' turns
                // layout changes off.
                ConfigUtility.setConfigAllowed((layoutAdjustFlg == null || layoutAdjustFlg.equals(new Character('Y'))));
                epUserResultList.clear();
            }
            // Kept in its own try so that a database problem here is reported while the method
            // still returns true.
            try{
                sysSite.setLastUserId(userId);
                sysSite.setLastLogin(new Date());
                Connection adHocConnection = null;
                PreparedStatement preparedStatement = null;
                try {
                    adHocConnection = Engine.getAdHocConnection();
                    // Auto-commit is off so the update is committed explicitly, and a failure is
                    // rolled back.
                    adHocConnection.setAutoCommit(false);
                    preparedStatement = adHocConnection.prepareStatement("UPDATE SYS_SITE SET LAST_USER_ID = ?, LAST_LOGIN = ?");
                    preparedStatement.setObject(1, sysSite.getLastUserId());
                    preparedStatement.setObject(2, sysSite.getLastLogin());
                    preparedStatement.execute();                    
                    adHocConnection.commit();
                } catch(Throwable throwable){
                    adHocConnection.rollback();
                } finally{
                    // The statement is closed before its connection, and each close runs only if
                    // that object was created.
                    if (preparedStatement != null){
                        preparedStatement.close();
                    }
                    if (adHocConnection != null){
                        adHocConnection.close();
                    }
                }
            } catch(Throwable throwable){
                Logger.getLogger(LoginUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(LoginUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * True only when exactly one EP_USER_PWD_CONT row exists and its PWD_FORCE_CHANGE is 'Y'; no
     * row, several rows, a null flag or an error all give false.
     */
    public static synchronized boolean isForcedToChangePassword(String userId) {
        try {
            List<Object> epUsers = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_USER_PWD_CONT WHERE USER_ID = ?", new Object[]{userId}, EpUserPwdCont.class);
            if (epUsers == null || epUsers.size() != 1){
                return false;
            }
            return (new Character('Y')).equals(((EpUserPwdCont) epUsers.get(0)).getPwdForceChange());
        } catch (Throwable throwable) {
            Logger.getLogger(LoginUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Returns the days left before the password expires, but only inside the warning window;
     * otherwise -1. PWDCONT must be "Y", and PWDWARN and PWDAGE must both be positive.
     */
    public static synchronized int getUserPwdNDaysExpire(String userId) {
        try {
            String pwdContSetting = BusinessUtility.getSetting("PWDCONT");
            String nDaysSetting = BusinessUtility.getSetting("PWDWARN");
            String pwdAgeSetting = BusinessUtility.getSetting("PWDAGE");
            // Blank settings become -1; a non-numeric value throws before PWDCONT is even checked,
            // so the error is shown and -1 returned.
            int nDays = (nDaysSetting == null || nDaysSetting.trim().length() == 0 ? -1 : Integer.parseInt(nDaysSetting));
            int pwdAge = (pwdAgeSetting == null || pwdAgeSetting.trim().length() == 0 ? -1 : Integer.parseInt(pwdAgeSetting));
            if (!"Y".equals(pwdContSetting)){
                return -1;
            }
            if (nDays > 0 && pwdAge > 0) {
                List<Object> epUsers = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_USER_PWD_CONT WHERE USER_ID = ?", new Object[]{userId}, EpUserPwdCont.class);
                if (epUsers == null || epUsers.size() != 1){
                    return -1;
                }
                EpUserPwdCont epUser = (EpUserPwdCont) epUsers.get(0);
                if (epUser.getPwdInitDate() == null) {
                    return -1;
                }
                // whole days elapsed since the password was set
                long elapsedDays = ((new Date()).getTime() - epUser.getPwdInitDate().getTime()) / (24L * 60 * 60 * 1000);
                // Example: with PWDAGE 90 and PWDWARN 7, a password set 85 days ago gives 5, which
                // is within 7 and is returned; set 80 days ago gives 10 and so -1; set 95 days ago
                // gives -5.
                int gapDay = pwdAge - (int) elapsedDays;
                if (gapDay > nDays){
                    return -1;
                }
                // Zero or negative values are returned as they are, so callers see how many days
                // the password is overdue.
                return gapDay;
            } else {
                return -1;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(LoginUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return -1;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss", writes the date part in the operating system's own date
     * format and runs the Windows DATE and TIME commands; blank input or an unreadable OS format
     * returns silently, and a parse failure is shown as an exception.
     */
    private static void setOSDateTime(String serverDateTimeString) {
        try {
            if (serverDateTimeString == null || serverDateTimeString.trim().length() == 0){
                return;
            }
            DateFormat osDateOnlyFormat = new OSDateFormatReader().readOSDateFormat();
            if (osDateOnlyFormat == null){
                return;
            }
            Date serverDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(serverDateTimeString);
            String osDateString = osDateOnlyFormat.format(serverDateTime);
            // exec only starts the command; the method neither waits for it nor reads its output,
            // so the clock may change after this returns.
            Runtime.getRuntime().exec("CMD /C DATE " + osDateString);
            String osTimeString = new SimpleDateFormat("HH:mm:ss").format(serverDateTime);
            Runtime.getRuntime().exec("CMD /C TIME " + osTimeString);
        } catch(Throwable throwable){
            Logger.getLogger(LoginUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the recheck job; the delay defaults to 120 seconds and is replaced by KEYCONTTIME,
     * given in seconds, so "60" yields 60000 ms. A missing or non-numeric setting keeps the
     * default.
     */
    public static EpbTimerJob getLoginTimerJob() {
        int delay = 120 * 1000;
        try {
            try{
                String setting = EpbCommonQueryUtility.getSetting("KEYCONTTIME");
                int settingInSecond = Integer.parseInt(setting);
                int settingInMilli = settingInSecond * 1000;
                delay = settingInMilli;
            } catch(Throwable throwable){
                // use default delay
            }
            // The job is built even when the dongle check is off; its actionPerformed then returns
            // at once.
            LoginEpbTimerJob loginEpbTimerJob = new LoginEpbTimerJob(delay);
            return loginEpbTimerJob;
        } catch (Throwable throwable) {
            Logger.getLogger(LoginUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new LoginEpbTimerJob(delay);
        }
    }

    /**
     * Rechecks the login with the stored credentials and a freshly read dongle key each time the
     * timer fires.
     */
    private static class LoginEpbTimerJob extends EpbTimerJob {

        private LoginEpbTimerJob(int delay) {
            super("LoginEpbTimerJob", delay);
        }

        /**
         * Static, so it is shared by all instances; it stops a tick from starting while an earlier
         * run, including its modal prompt, is still going, and the finally block always clears it.
         */
        private static boolean workingFlag = false;
        public void actionPerformed(ActionEvent e) {
            if (workingFlag == true){
                return;
            }
            try {
                workingFlag = true;
                // Returning here still passes through finally, so the flag is reset.
                if (! "Y".equals(KEYCONTSETTING)){
                    return;
                }
                DongleManager dongleManager = new DongleManager();
                String hwKey = dongleManager.getEpbHwKey();
                String smoothedHwKey = (hwKey == null ? "" : hwKey.replace('\0', ' '));
                System.out.println("hwKey: "+ hwKey);
                System.out.println("smoothedHwKey: "+ smoothedHwKey);
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckLogin(
                        EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), 
                        EpbSharedObjects.getUserId(), EpbSharedObjects.getEncodedPassword(), 
                        smoothedHwKey
                );
                // Loops until the service answers "OK". A null answer ends the run quietly with no
                // prompt; any other answer asks the user to insert the dongle, and each Yes reads
                // the key again and calls the service again.
                while (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())){
                    if (returnValueManager == null){
                        return;
                    }
                    if (!"OK".equals(returnValueManager.getMsgID())){
                        // The message is looked up by charset, module "EPBUSL" and this class's
                        // simple name, with MSG_ID_1's text as the fallback.
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBUSL", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                        int decision = JOptionPane.showConfirmDialog(EpbSharedObjects.getShellFrame(), epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                        // Anything but No, including closing the dialog, counts as Yes and
                        // retries.
                        if (JOptionPane.NO_OPTION != decision){
                            hwKey = dongleManager.getEpbHwKey();
                            smoothedHwKey = (hwKey == null ? "" : hwKey.replace('\0', ' '));
                            System.out.println("hwKey: "+ hwKey);
                            System.out.println("smoothedHwKey: "+ smoothedHwKey);
                            returnValueManager = new EpbWebServiceConsumer().consumeCheckLogin(
                                    EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), 
                                    EpbSharedObjects.getUserId(), EpbSharedObjects.getEncodedPassword(), 
                                    smoothedHwKey
                            );
                        } else {
                            // Refusing to retry disposes the main shell window.
                            EpbSharedObjects.getShellFrame().dispose();
                            return;
                        }
                    }
                }                
            } catch (Throwable throwable) {
                Logger.getLogger(LoginUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                workingFlag = false;
            }
        }
    }

    /**
     * Together these locate Setting.xml in the parent of the working directory, as both
     * changeEpbID and setupBasics build the same path.
     */
    private static final String SYSTEM_PROPERTY_USER_DIR = "user.dir";
    private static final String SYSTEM_PROPERTY_FILE_SEPARATOR = "file.separator";
    private static final String SETTING_FILE_NAME = "Setting.xml";

    private static final String TAG_DB_ID = "DB_ID";
    private static final String TAG_HOME = "HOME";
    private static final String TAG_TRANS_URL = "TRANS_URL";
    private static final String TAG_EPB_URL = "EPB_URL";
    private static final String EMPTY_STRING = "";

    /**
     * Used whenever the DB_ID tag is missing or empty, both when comparing and when loading.
     */
    private static final String DEFAULT_DB_ID = "EPB";

    /**
     * Returns true only when the located settings differ from Setting.xml, the file was rewritten
     * and then reloaded; a matching ID also returns false, and errors are only logged here.
     */
    public static synchronized boolean changeEpbID(String inputEpbId) {
        try{
            // checking
            if (inputEpbId == null || inputEpbId.length() == 0) {
                LOG.info("EPB ID is empty");
                return false;
            }
            String epbidSetting = BusinessUtility.getSetting("EPBID");
            // The beacon address comes from the epb.beacon.url property, with the URL-encoded ID
            // appended; the reply map must hold msgId "OK", and its "msg" entry carries the JSON
            // body.
            Map<String, String> mapping = HttpClientUtls.sendHttpsGet(System.getProperty("epb.beacon.url", "http://localhost:9090/beacon/api/locate?epbId=")+URLEncoder.encode(inputEpbId, "UTF-8"));
            if (mapping == null || !mapping.containsKey("msgId") || !"OK".equals(mapping.get("msgId"))){
                LOG.info("Failed to call beacon API");
                EpbSimpleMessenger.showSimpleMessage("Failed to call beacon API");
                return false;
            }
            String result = mapping.get("msg");
            JSONObject resultJSONObject = new JSONObject(result);
            // Missing keys become empty strings, so the checks below only need to test for
            // emptiness.
            String dbId     = resultJSONObject.opt("dbId") == null              ? "" : (String) resultJSONObject.opt("dbId");
            String statusFlg= resultJSONObject.opt("statusFlg") == null         ? "" : (String) resultJSONObject.opt("statusFlg");
            String apServiceUrl= resultJSONObject.opt("apServiceUrl") == null   ? "" : (String) resultJSONObject.opt("apServiceUrl");
            String transServiceUrl=resultJSONObject.opt("transServiceUrl") == null? "" : (String) resultJSONObject.opt("transServiceUrl");
            String refEpbId = resultJSONObject.opt("refEpbId") == null          ? "" : (String) resultJSONObject.opt("refEpbId");

            // The located reference ID must match this client's EPBID setting, ignoring case, so
            // "abc" and "ABC" pass; if EPBID is null the call throws and the method returns false.
            if (!epbidSetting.toUpperCase().equals(refEpbId == null ? "" : refEpbId.toUpperCase())) {
                LOG.info("Invalid EPB ID:" + inputEpbId);
                EpbSimpleMessenger.showSimpleMessage("Invalid EPB ID:" + inputEpbId);
                return false;
            } 
            if (!"A".equals(statusFlg)) {
                LOG.info("The status of EPB is not active");
                EpbSimpleMessenger.showSimpleMessage("The status of EPB is not active");
                return false;
            }
            if (apServiceUrl == null || apServiceUrl.length() == 0) {
                LOG.info("apServiceUrl is empty");
                EpbSimpleMessenger.showSimpleMessage("apServiceUrl is empty");
                return false;
            }
            if (transServiceUrl == null || transServiceUrl.length() == 0) {
                LOG.info("transServiceUrl is empty");
                EpbSimpleMessenger.showSimpleMessage("transServiceUrl is empty");
                return false;
            }

            // Setting.xml lives in the parent of the working directory
            String userDirPath = System.getProperty(SYSTEM_PROPERTY_USER_DIR);
            File userDir = new File(userDirPath);
            // For a working directory "a/b/Shell" this gives "a/b/Setting.xml".
            String settingFilePath = userDir.getParent() + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + SETTING_FILE_NAME;

            File settingFile = new File(settingFilePath);
            if (!settingFile.exists()) {
                LOG.debug("no setting file found at this location: " + settingFile);
                EpbSimpleMessenger.showSimpleMessage("no setting file found at this location: " + settingFile);
                return false;
            }
            // read the current Setting.xml
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // External general and parameter entities are turned off, so parsing reads only what
            // is in the file itself.
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document settingDocument = documentBuilder.parse(settingFile);

            // nothing to do when the located settings match the current ones
            String setDbId = getSimpleNodeValue(settingDocument, TAG_DB_ID);
            // Treats an empty DB_ID as the default, so a file without one still matches a located
            // "EPB".
            if ( setDbId.isEmpty()) {
                setDbId = DEFAULT_DB_ID;
            }
            String transferWSDL = getSimpleNodeValue(settingDocument, TAG_TRANS_URL);
            String commonWSDL = getSimpleNodeValue(settingDocument, TAG_EPB_URL);
            // All three values must match to skip; any one difference leads to a rewrite.
            if(setDbId.equals(dbId) && commonWSDL.equals(apServiceUrl) && transferWSDL.equals(transServiceUrl)){
                LOG.info("Input EPB ID is same as client EPB ID, do nothing");
                return false;
            }

            // update xml
            if (!modifySettingXml(settingFile.getPath(), dbId, apServiceUrl, transServiceUrl)){
                return false;
            }

            if (setupBasics(userDir)){
                return true;
            }
            return false;
        }
        catch(Throwable ex){
            LOG.error("Failed to exec changeEpbID", ex);
        }
        return false;
    }

    /**
     * Reads DB_ID, HOME, TRANS_URL and EPB_URL from Setting.xml and copies them into
     * EpbSharedObjects and CGlobal; CGlobal receives no EPB_URL. Returns false if the file is
     * missing or cannot be parsed.
     */
    private static boolean setupBasics(File userDir){
        try{
            String settingFilePath = userDir.getParent() + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + SETTING_FILE_NAME;
            File settingFile = new File(settingFilePath);
            if (!settingFile.exists()) {
                LOG.debug("no setting file found at this location: " + settingFile);
                return false;
            }
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document settingDocument = documentBuilder.parse(settingFile);

            String dbId = getSimpleNodeValue(settingDocument, TAG_DB_ID);
            if ( dbId.isEmpty()) {
                dbId = DEFAULT_DB_ID;
            }
            String homeName = getSimpleNodeValue(settingDocument, TAG_HOME);
            String transferWSDL = getSimpleNodeValue(settingDocument, TAG_TRANS_URL);
            String commonWSDL = getSimpleNodeValue(settingDocument, TAG_EPB_URL);

            EpbSharedObjects.setDbId(dbId);
            EpbSharedObjects.setHomeName(homeName);
            EpbSharedObjects.setTransferWsdl(transferWSDL);
            EpbSharedObjects.setCommonWsdl(commonWSDL);

            CGlobal.m_DB_ID = dbId;
            CGlobal.m_HOME = homeName;
            CGlobal.m_TRANS_URL = transferWSDL;

            LOG.debug("set db id to: " + dbId);
            LOG.debug("set home name to: " + homeName);
            LOG.debug("set transfer wsdl to: " + transferWSDL);
            LOG.debug("set common wsdl to: " + commonWSDL);
            return true;
        } catch(Throwable throwable){
            LOG.error("error setting up basics", throwable);
        }
        return false;
    }

    /**
     * Replaces the text of the first DB_ID, EPB_URL and TRANS_URL elements and writes the document
     * back over the same file, leaving HOME and everything else unchanged. If a tag is absent,
     * item(0) is null and the cast element throws before the write, so the file is left untouched
     * and false is returned.
     */
    private static boolean modifySettingXml(String settingFile, String dbId, String epbUrl, String transUrl){
        try{
            LOG.info("settingFile:" + settingFile);
            File outputFile = new File(settingFile);

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(outputFile);

            doc.getDocumentElement().normalize();
            NodeList nodeList = doc.getElementsByTagName(TAG_DB_ID);
            Node node = nodeList.item(0);
            Element element = (Element) node;
            element.setTextContent(dbId);

            nodeList = doc.getElementsByTagName(TAG_EPB_URL);
            node = nodeList.item(0);
            element = (Element) node;
            element.setTextContent(epbUrl);

            nodeList = doc.getElementsByTagName(TAG_TRANS_URL);
            node = nodeList.item(0);
            element = (Element) node;
            element.setTextContent(transUrl);
            
            TransformerFactory transformerFactory = TransformerFactory.newInstance();

            // A default transformer adds no indentation settings; the whole document is written
            // back.
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource source = new DOMSource(doc);
            StreamResult result = new StreamResult(outputFile.getAbsolutePath());

            transformer.transform(source, result);

            LOG.info("Setting.xml updated successfully");
            return true;
        } catch(Exception e){
            LOG.error("Failed to exec modifySettingXml", e);
            return false;
        }
    }

    private static final String RETURN_FEED = "\r";

    private static final String LINE_FEED = "\n";
    /**
     * Returns the text of the first element with the tag, with CR and LF removed and trimmed; for
     * example "\n  EPB\r\n" becomes "EPB". A missing element or one with no children gives an
     * empty string. Calling normalize first merges adjacent text nodes, so the first child holds
     * the full text.
     */
    private static synchronized String getSimpleNodeValue(Document document, String tagName) {
        document.getDocumentElement().normalize();
        NodeList nodeList = document.getElementsByTagName(tagName);
        if (nodeList.getLength() == 0) {
            return EMPTY_STRING;
        }
        Node node = nodeList.item(0);
        if (!node.hasChildNodes()) {
            return EMPTY_STRING;
        }
        String value = node.getFirstChild().getNodeValue();
        String smoothedValue = (value == null ? EMPTY_STRING : value.replaceAll(RETURN_FEED, EMPTY_STRING).replaceAll(LINE_FEED, EMPTY_STRING).trim());
        return smoothedValue;
    }

    /**
     * Standalone launcher: fills EpbSharedObjects and CGlobal with fixed values and then runs
     * loginUser once.
     */
    public static void main(final String[] args) throws Throwable {
        // Appends a directory to the private usr_paths list of ClassLoader, so native libraries in
        // that directory can be found by System.loadLibrary.
        Field field = ClassLoader.class.getDeclaredField("usr_paths");
        field.setAccessible(true);
        String[] paths = (String[]) (String[]) field.get(null);
        String[] tmp = new String[paths.length + 1];
        System.arraycopy(paths, 0, tmp, 0, paths.length);
        tmp[paths.length] = "C:\\EPBrowser\\EPB\\Shell\\lib";
        field.set(null, tmp);
        
        // Points the service consumer at the address in the epb.ap.wsdl property, or at its
        // default.
        EpbWebServiceConsumer.redirect(System.getProperty("epb.ap.wsdl", "http://localhost:8080/EPB_AP_EPB/EPB_AP?wsdl"));
        CGlobal.m_DB_ID = "EPB";
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl(System.getProperty("epb.trans.wsdl", "http://localhost:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl"));
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        loginUser("Admin", "<PASSWORD>", "eng");
    }


}
