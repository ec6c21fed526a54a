/*
 * Links the POS member master table and coupon handling to an external member service reached
 * through zjianApi in the global POS settings. Member lookups first check setting flags, then call
 * the service and require a JSON reply whose msgId is OK and whose body string holds a nested
 * object. When a member is missing, or its class id differs, the record is written on the server
 * through the web service consumer, pulled back by vipId and merged into local persistence.
 * Lookups return a member id or EMPTY, and errors are logged, not thrown. checkDynCode delegates
 * to searchVipByDynCode, and the coupon methods return a flag or a result map.
 */
package com.solrolin.app.posn.customize;

import com.bririren.ap.ReturnValueManager;
import com.bririren.persistence.LocalPersistence;
import com.bririren.posutl.beans.PosCoupon;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.zjian.beans.Coupon;
import com.bririren.zjian.beans.SkuList;
import com.bririren.zjian.utl.ZjianMsgApi;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosDocumentUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static constants and methods. The member lookups and checkDynCode are static
 * synchronized, so they share the class lock and run one at a time across threads; sendCouponSms
 * and checkAndGetZJianCoupon take no lock.
 */
public class EpbZJian {
    /**
     * root logging
     */
    private final static Log LOG = LogFactory.getLog(EpbZJian.class);
    /**
     * Setting flags are compared as YES.equals(flag), so a null setting counts as not enabled.
     */
    private final static String YES = "Y";
    private final static String NO = "N";
    /**
     * Returned by every member lookup on blank input, a disabled setting, a failed call or a
     * caught exception, so callers test for an empty id rather than for null.
     */
    private final static String EMPTY = "";
    private final static String COMMA = ",";
    /**
     * Expected value both of msgId in member service replies and of getMsgID() in web service
     * results; any other value is treated as failure.
     */
    private final static String OK = "OK";
    /**
     * Returned by getVipPoints on blank input or any failure, so a failed lookup reads as zero
     * points.
     */
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Put under the amt key by checkAndGetZJianCoupon to mark a rejected or unchecked coupon,
     * which keeps it apart from a valid zero discount.
     */
    private final static BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    /**
     * Status flag given to every member record created in this class.
     */
    private final static Character ACTIVE = new Character('A');
    /**
     * Formats coupon start and end dates as yyyy-MM-dd for the voucher message in sendCouponSms.
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Resolves a member id or phone number to a local member id and syncs with the member service
     * when needed. With no local match it fetches the member, inserts it on the server, pulls the
     * stored row back, merges it locally and returns the id from the service body. With one local
     * match it refreshes only the class id. With several matches it returns the first row's id
     * without calling the service.
     */
    public static synchronized String searchVip(String vipIdOrPhone1) {
        try {
            //vipId || vipPhone1为空
            if (vipIdOrPhone1 == null || vipIdOrPhone1.trim().length() == 0) {
                return EMPTY;
            }

            //是否是动态码模式 true:是动态码模式 false:不是动态码模式
            if (YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDynCode)) {
                // In dynamic-code mode this method does nothing; searchVipByDynCode only runs when
                // this flag is Y.
                return EMPTY;
            }

            //是否开启众健会员对接
            if (!YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) ||
                    "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) ||
                    YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDynCode)) {
                // Lookup goes on only when posO2oCont is Y and appSettingVipcust is not B.
                return EMPTY;
            }

            //先查询本地会员信息，无会员则先获取众健会员信息
            List<Object> beans = LocalPersistence.getResultList(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? OR VIP_PHONE1 = ?", new Object[]{vipIdOrPhone1, vipIdOrPhone1});

            // The same value is matched against both the id and phone columns, and the branch
            // taken depends only on the number of rows: zero, one or more.
            if (beans == null || beans.isEmpty()) {
                //============================================
                //无本地会员信息，先搜索众健会员api，存入本地然后返回
                //============================================
                String returnJson = EpbPosGlobal.epbPoslogic.epbPosSetting.zjianApi.searchVip(vipIdOrPhone1);

                // An empty reply from the service means the member could not be fetched, so
                // nothing is written anywhere.
                if (returnJson == null || returnJson.length() == 0) {
                    return EMPTY;
                }

                // A malformed reply throws here and ends in the catch block, which returns EMPTY.
                JSONObject resultJSONObject = new JSONObject(returnJson);

                //返回信息不成功，或登录已经过期
                if (!OK.equals(resultJSONObject.optString("msgId"))) {
                    return EMPTY;
                }

                //解析body
                JSONObject bodyJSONObject = new JSONObject(resultJSONObject.optString("body"));

                //根据body信息插入本地
                PosVipMas posVipMas = new PosVipMas();
                if (posVipMas == null) {
                    return EMPTY;
                }

                // Fields are copied from the service body; optString yields an empty string for
                // any missing key.
                posVipMas.setVipId(bodyJSONObject.optString("vipId"));
                posVipMas.setName(bodyJSONObject.optString("vipName"));
                posVipMas.setClassId(bodyJSONObject.optString("classId"));
                // An empty or missing gender gives an empty string, and the gender is then left
                // unset.
                posVipMas.setGender(bodyJSONObject.optString("gender").length() != 0 ? bodyJSONObject.optString("gender").charAt(0) : null);
                posVipMas.setVipPhone1(bodyJSONObject.optString("vipPhone1"));
                posVipMas.setEmpId(bodyJSONObject.optString("empId"));
                // A birth date that does not match yyyy-MM-dd throws a ParseException, and the
                // catch turns it into EMPTY before anything is written.
                posVipMas.setBirthDate(bodyJSONObject.optString("birthDate") != null && bodyJSONObject.optString("birthDate").length() != 0 ? new SimpleDateFormat("yyyy-MM-dd").parse(bodyJSONObject.optString("birthDate")) : null);
                // An empty locId in the reply falls back to the POS setting's locId.
                posVipMas.setLocId(bodyJSONObject.optString("locId") != null && !"".equals(bodyJSONObject.optString("locId")) ? bodyJSONObject.optString("locId") : EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                // Valid and expiry dates are fixed and span a wide range, so the new record
                // carries no service-supplied validity period.
                posVipMas.setValidDate(new SimpleDateFormat("yyyy-MM-dd").parse("2000-01-01"));
                posVipMas.setExpireDate(new SimpleDateFormat("yyyy-MM-dd").parse("9999-09-09"));
                posVipMas.setStatusFlg(ACTIVE);
                // Records are stored with the encryption flag N.
                posVipMas.setEncryptFlg(new Character('N'));

                posVipMas.setCreateDate(new Date());
                posVipMas.setCreateUserId(EpbSharedObjects.getUserId());

                //获得seedNumber
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                // The home variable names the POSN application and the current org, location and
                // user, so getManyRecKey can issue a server-side record key.
                applicationHomeVariable.setHomeAppCode("POSN");
                applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
                // Asks for exactly one key. The returned string is parsed into the BigDecimal rec
                // key, and a non-numeric key would throw and end as EMPTY.
                List<String> recKeys = EpbCommonQueryUtility.getManyRecKey(applicationHomeVariable, 1, false);
                if (recKeys == null || recKeys.isEmpty() || recKeys.size() < 1) {
                    return EMPTY;
                }
                String recKeyString = recKeys.get(0);
                posVipMas.setRecKey(new BigDecimal(recKeyString));

                EpbWebServiceConsumer client = new EpbWebServiceConsumer();
                // The insert goes to the server first, and the local copy is written only after
                // the server accepts it, so both sides hold the same rec key.
                ReturnValueManager returnValueManager = client.consumeInsert(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), UploadDataFormatter.format(posVipMas));
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return EMPTY;
                } else {
                    if (!OK.equals(returnValueManager.getMsgID())) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return EMPTY;
                    }

                    // Pulling the row back by vipId, rather than persisting posVipMas directly,
                    // stores what the server holds instead of the locally built object.
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", new Object[]{posVipMas.getVipId()}, PosVipMas.class);
                    if (entities == null || entities.isEmpty()) {
                        return EMPTY;
                    }
                    // A false result from the merge turns the whole lookup into EMPTY, even though
                    // the server insert has already succeeded.
                    if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities)) {
                        return EMPTY;
                    }
                }

                // Returns the id copied from the service body, which differs from the searched
                // value when a phone number was entered.
                return posVipMas.getVipId();
            } else {

                // With exactly one local match the service is still consulted, so the local class
                // id follows the service's value.
                if (beans.size() == 1) {
                    //============================================
                    //本地会员搜索结果1条，则搜索众健会员api，更新本地类别然后返回
                    //============================================
                    String returnJson = EpbPosGlobal.epbPoslogic.epbPosSetting.zjianApi.searchVip(vipIdOrPhone1);

                    if (returnJson == null || returnJson.length() == 0) {
                        return EMPTY;
                    }

                    JSONObject resultJSONObject = new JSONObject(returnJson);

                    //返回信息不成功，或登录已经过期
                    if (!OK.equals(resultJSONObject.optString("msgId"))) {
                        return EMPTY;
                    }

                    //解析body
                    JSONObject bodyJSONObject = new JSONObject(resultJSONObject.optString("body"));

                    //本地会员
                    PosVipMas posVipMas = (PosVipMas) beans.get(0);

                    String classId = bodyJSONObject.optString("classId");
                    LOG.debug("classId:" + classId+","+posVipMas.getClassId());

                    // Only a change of class id causes a write; no other field from the body is
                    // compared or copied. Example: local class A and service class B set the class
                    // to B and run checkout, then update.
                    if (!posVipMas.getClassId().equals(classId)) {
                        //众健接口持有的类别与本地不一致值，则更新本地类别
                        posVipMas.setClassId(classId);

                        //update
                        EpbWebServiceConsumer client = new EpbWebServiceConsumer();
                        // The record is checked out by table name, rec key and time stamp before
                        // the update. A failed checkout stops here and the update is not
                        // attempted.
                        ReturnValueManager returnValueManager = client.consumeCheckOut(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipMas.class), posVipMas.getRecKey() + "", posVipMas.getTimeStamp());
                        if (returnValueManager == null) {
                            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                            return EMPTY;
                        } else {
                            if (!OK.equals(returnValueManager.getMsgID())) {
                                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));

                                return EMPTY;
                            }

                        }
                        // The update sends the same rec key and time stamp used for the checkout,
                        // together with the full modified record.
                        returnValueManager = new EpbWebServiceConsumer().consumeUpdate(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipMas.class), posVipMas.getRecKey() + "", posVipMas.getTimeStamp(), UploadDataFormatter.format(posVipMas));
                        if (returnValueManager == null) {
                            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                            return EMPTY;
                        } else {
                            if (!OK.equals(returnValueManager.getMsgID())) {
                                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));

                                return EMPTY;
                            }

                            // After the update the server row is pulled back and merged, so the
                            // local copy takes on the new class id as the server stored it.
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", new Object[]{posVipMas.getVipId()}, PosVipMas.class);
                            if (entities == null || entities.isEmpty()) {
                                return EMPTY;
                            }
                            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities)) {
                                return EMPTY;
                            }
                        }
                    }


                    // Returned whether or not the class ids differed and a write took place.
                    return posVipMas.getVipId();
                } else {
                    //============================================
                    //本地会员搜索结果多条（phone1存在重复），返回第一条
                    //============================================
                    return ((PosVipMas) beans.get(0)).getVipId();
                }

            }

        } catch (Throwable throwable) {
            // Any exception, including JSON and date parse errors, is logged and falls through to
            // EMPTY.
            LOG.error("error searchVip", throwable);
        }
        return EMPTY;
    }

    /**
     * Looks up a member by id alone. It calls the service first and then matches only the VIP_ID
     * column locally. With zero local rows it creates and syncs the record as searchVip does. With
     * one row it refreshes the class id and returns the argument. With several rows it returns
     * EMPTY.
     */
    public static synchronized String searchVipByVipId(String vipId) {
        try {
            //vipId 为空
            if (vipId == null || vipId.trim().length() == 0) {
                return EMPTY;
            }

            //是否是动态码模式 true:是动态码模式 false:不是动态码模式
            if (YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDynCode)) {
                return EMPTY;
            }

            //是否开启众健会员对接
            if (!YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) ||
                    "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) ||
                    YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDynCode)) {
                return EMPTY;
            }

            //直接搜索众健会员（根据vipId）
            String returnJson = EpbPosGlobal.epbPoslogic.epbPosSetting.zjianApi.searchVipByVipId(vipId);

            // The service is called before any local lookup, so this method returns an id only
            // when the service reply is usable, even for members already stored locally.
            if (returnJson == null || returnJson.length() == 0) {
                return EMPTY;
            }

            JSONObject resultJSONObject = new JSONObject(returnJson);

            //返回信息不成功，或登录已经过期
            if (!OK.equals(resultJSONObject.optString("msgId"))) {
                return EMPTY;
            }

            //解析body
            JSONObject bodyJSONObject = new JSONObject(resultJSONObject.optString("body"));

            //更新本地会员信息
            List<Object> beans = LocalPersistence.getResultList(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", new Object[]{vipId});

            // The body was parsed before this check, so the insert and update branches both work
            // from the same reply.
            if (beans == null || beans.isEmpty()) {
                //============================================
                //本地会员搜索结果0条，则把众健信息存入本地后返回
                //============================================
                PosVipMas posVipMas = new PosVipMas();
                if (posVipMas == null) {
                    return EMPTY;
                }

                // Same field mapping as in searchVip; the stored id comes from the body, not from
                // the vipId argument.
                posVipMas.setVipId(bodyJSONObject.optString("vipId"));
                posVipMas.setName(bodyJSONObject.optString("vipName"));
                posVipMas.setClassId(bodyJSONObject.optString("classId"));
                posVipMas.setGender(bodyJSONObject.optString("gender").length() != 0 ? bodyJSONObject.optString("gender").charAt(0) : null);
                posVipMas.setVipPhone1(bodyJSONObject.optString("vipPhone1"));
                posVipMas.setEmpId(bodyJSONObject.optString("empId"));
                posVipMas.setBirthDate(bodyJSONObject.optString("birthDate") != null && bodyJSONObject.optString("birthDate").length() != 0 ? new SimpleDateFormat("yyyy-MM-dd").parse(bodyJSONObject.optString("birthDate")) : null);
                posVipMas.setLocId(bodyJSONObject.optString("locId") != null && !"".equals(bodyJSONObject.optString("locId")) ? bodyJSONObject.optString("locId") : EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                posVipMas.setValidDate(new SimpleDateFormat("yyyy-MM-dd").parse("2000-01-01"));
                posVipMas.setExpireDate(new SimpleDateFormat("yyyy-MM-dd").parse("9999-09-09"));
                posVipMas.setStatusFlg(ACTIVE);
                posVipMas.setEncryptFlg(new Character('N'));

                posVipMas.setCreateDate(new Date());
                posVipMas.setCreateUserId(EpbSharedObjects.getUserId());

                //获得seedNumber
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeAppCode("POSN");
                applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
                List<String> recKeys = EpbCommonQueryUtility.getManyRecKey(applicationHomeVariable, 1, false);
                if (recKeys == null || recKeys.isEmpty() || recKeys.size() < 1) {
                    return EMPTY;
                }
                String recKeyString = recKeys.get(0);
                posVipMas.setRecKey(new BigDecimal(recKeyString));

                EpbWebServiceConsumer client = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = client.consumeInsert(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), UploadDataFormatter.format(posVipMas));
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return EMPTY;
                } else {
                    if (!OK.equals(returnValueManager.getMsgID())) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return EMPTY;
                    }

                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", new Object[]{posVipMas.getVipId()}, PosVipMas.class);
                    if (entities == null || entities.isEmpty()) {
                        return EMPTY;
                    }
                    if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities)) {
                        return EMPTY;
                    }
                }

                // Returns the body's vipId, which the server row was pulled and merged under.
                return posVipMas.getVipId();
            } else {
                //本地会员搜索结果多条时返回空
                if (beans.size() == 1) {
                    //============================================
                    //本地会员搜索结果1条，更新本地信息后返回
                    //============================================
                    PosVipMas posVipMas = (PosVipMas) beans.get(0);

                    String classId = bodyJSONObject.optString("classId");
                    LOG.debug("classId:" + classId+","+posVipMas.getClassId());

                    // Same checkout, update, pull and merge sequence as in searchVip, applied only
                    // when the class ids differ.
                    if (!posVipMas.getClassId().equals(classId)) {
                        //众健接口持有的类别与本地不一致值，则更新本地类别
                        posVipMas.setClassId(classId);

                        //update
                        EpbWebServiceConsumer client = new EpbWebServiceConsumer();
                        ReturnValueManager returnValueManager = client.consumeCheckOut(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipMas.class), posVipMas.getRecKey() + "", posVipMas.getTimeStamp());
                        if (returnValueManager == null) {
                            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                            return EMPTY;
                        } else {
                            if (!OK.equals(returnValueManager.getMsgID())) {
                                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));

                                return EMPTY;
                            }

                        }
                        returnValueManager = new EpbWebServiceConsumer().consumeUpdate(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipMas.class), posVipMas.getRecKey() + "", posVipMas.getTimeStamp(), UploadDataFormatter.format(posVipMas));
                        if (returnValueManager == null) {
                            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                            return EMPTY;
                        } else {
                            if (!OK.equals(returnValueManager.getMsgID())) {
                                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));

                                return EMPTY;
                            }

                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", new Object[]{posVipMas.getVipId()}, PosVipMas.class);
                            if (entities == null || entities.isEmpty()) {
                                return EMPTY;
                            }
                            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities)) {
                                return EMPTY;
                            }
                        }
                    }

                    // Returns the argument, which is the id the local row was found by.
                    return vipId;
                }

            }


        } catch (Throwable throwable) {
            LOG.error("error searchVip", throwable);
        }
        // Also reached when several local rows share the id, because that branch returns nothing
        // itself.
        return EMPTY;
    }

    /**
     * Fetches a member's current points from the service by phone or id. It skips the setting
     * gates and local data. Returns ZERO on blank input, an empty or non-OK reply, or any
     * exception.
     */
    public static synchronized BigDecimal getVipPoints(String vipPhone1) {
        try {
            //vipPhone1 为空
            if (vipPhone1 == null || vipPhone1.trim().length() == 0) {
                return ZERO;
            }

            //调用接口
            String returnJson = EpbPosGlobal.epbPoslogic.epbPosSetting.zjianApi.searchVip(vipPhone1);
            if (returnJson == null || returnJson.length() == 0) {
                return ZERO;
            }

            JSONObject resultJSONObject = new JSONObject(returnJson);

            //返回信息不成功，或登录已经过期
            if (!OK.equals(resultJSONObject.optString("msgId"))) {
                return ZERO;
            }

            //解析body
            JSONObject bodyJSONObject = new JSONObject(resultJSONObject.optString("body"));

            // vipPoint is read with opt and turned into text before parsing, so a JSON value of
            // 12.5 becomes the BigDecimal 12.5. A missing key gives the text null, which fails to
            // parse and ends as ZERO.
            BigDecimal points = new BigDecimal(bodyJSONObject.opt("vipPoint") + "");

            return points;

        } catch (Throwable throwable) {
            LOG.error("error getVipPoints", throwable);
        }
        return ZERO;
    }


    /**
     * Resolves a dynamic code to a member id, and runs only when dynamic codes are on, the reverse
     * of searchVip's gate. If a local member matches the returned id or phone, that member's id is
     * returned and nothing is written. Otherwise a record is built, inserted on the server, pulled
     * back and merged locally.
     */
    public static synchronized String searchVipByDynCode(String dynCode) {
        try {
            //dynCode为空直接返回
            if (dynCode == null || dynCode.trim().length() == 0) {
                return EMPTY;
            }
            //是否开启众健会员对接
            if (!YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) ||
                    "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) ||
                    !YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDynCode)) {
                // Requires posO2oCont to be Y, appSettingVipcust not B and appSettingDynCode Y.
                return EMPTY;
            }

            LOG.debug("******searchVipByDynCode******");

            //直接搜索众健会员（根据dynCode）
            String returnJson = EpbPosGlobal.epbPoslogic.epbPosSetting.zjianApi.searchVipByDynCode(dynCode);

            if (returnJson == null || returnJson.length() == 0) {
                return EMPTY;
            }

            JSONObject resultJSONObject = new JSONObject(returnJson);

            //返回信息不成功，或登录已经过期
            if (!OK.equals(resultJSONObject.optString("msgId"))) {
                return EMPTY;
            }

            //解析body
            JSONObject bodyJSONObject = new JSONObject(resultJSONObject.optString("body"));
            // Both values drive the local duplicate check below. The phone number also becomes the
            // record's name, since this path stores no other name.
            String vipId = bodyJSONObject.optString("vipId");
            String vipPhone1 = bodyJSONObject.optString("vipPhone1");

            //把众健会员信息存入本地，如果已存在则不写本地
            PosVipMas posVipMas = new PosVipMas();
            if (posVipMas == null) {
                return EMPTY;
            }

            // Matching on id or phone means a local member that shares only the phone is reused,
            // and that member's own id is returned instead of the service's.
            List<Object> entities = LocalPersistence.getResultList(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? OR VIP_PHONE1 = ?", new Object[]{vipId, vipPhone1});
            if (entities != null && !entities.isEmpty()) {
                //本地已存在此会员，直接返回
                return ((PosVipMas) entities.get(0)).getVipId();
            }

            posVipMas.setVipId(vipId);
            posVipMas.setName(vipPhone1);
            posVipMas.setClassId(bodyJSONObject.optString("classId"));
            posVipMas.setGender(bodyJSONObject.optString("gender").length() != 0 ? bodyJSONObject.optString("gender").charAt(0) : null);
            posVipMas.setVipPhone1(bodyJSONObject.optString("vipPhone1"));
            posVipMas.setEmpId(bodyJSONObject.optString("empId"));
            posVipMas.setBirthDate(bodyJSONObject.optString("birthDate") != null && bodyJSONObject.optString("birthDate").length() != 0 ? new SimpleDateFormat("yyyy-MM-dd").parse(bodyJSONObject.optString("birthDate")) : null);
            posVipMas.setLocId(bodyJSONObject.optString("locId") != null && !"".equals(bodyJSONObject.optString("locId")) ? bodyJSONObject.optString("locId") : EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
            posVipMas.setValidDate(new SimpleDateFormat("yyyy-MM-dd").parse("2000-01-01"));
            posVipMas.setExpireDate(new SimpleDateFormat("yyyy-MM-dd").parse("9999-09-09"));
            posVipMas.setStatusFlg(ACTIVE);
            posVipMas.setLocId(posVipMas.getLocId() != null && !"".equals(posVipMas.getLocId()) ? posVipMas.getLocId() : EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
            posVipMas.setEncryptFlg(new Character('N'));

            //获得seedNumber
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode("POSN");
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
            // Requests one record key, as searchVip does, and a missing key stops before the
            // insert.
            List<String> recKeys = EpbCommonQueryUtility.getManyRecKey(applicationHomeVariable, 1, false);
            if (recKeys == null || recKeys.isEmpty() || recKeys.size() < 1) {
                return EMPTY;
            }
            String recKeyString = recKeys.get(0);
            posVipMas.setRecKey(new BigDecimal(recKeyString));

            //插入此会员信息
            EpbWebServiceConsumer client = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = client.consumeInsert(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), UploadDataFormatter.format(posVipMas));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return EMPTY;
            } else {
                if (!OK.equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return EMPTY;
                }

                // An empty pull stops before any local write and returns EMPTY, even though the
                // server insert succeeded.
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", new Object[]{posVipMas.getVipId()}, PosVipMas.class);
                if (entities == null || entities.isEmpty()) {
                    return EMPTY;
                }
            }
            //防止同一动态码多次生成会员
            List<Object> localEntities = LocalPersistence.getResultList(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", new Object[]{posVipMas.getVipId()});
            // The local table is checked again by VIP_ID just before merging. If the row now
            // exists, the merge is skipped and the id is still returned.
            if (localEntities == null || localEntities.isEmpty()) {
                // entities here is the remote list from pullEntities, so the merge stores the
                // server's rows locally.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities)) {
                    return EMPTY;
                }
            }

            // Returns the service body's vipId on both the merged and the skipped path.
            return vipId;

        } catch (Throwable throwable) {
            LOG.error("error searchVipByDynCode", throwable);
        }
        return EMPTY;
    }


    /**
     * Treats a dynamic code as valid when searchVipByDynCode yields a non-empty id under the same
     * three settings; any other combination of settings gives false. The lookup may create the
     * member on the server and locally, so a check can have that side effect. Calling the
     * synchronized lookup while this method holds the class lock works because Java monitors are
     * reentrant.
     */
    public static synchronized boolean checkDynCode(String dynCode) {
        //dynCode为空直接返回
        if (dynCode == null || dynCode.trim().length() == 0) {
            return false;
        }
        //是否开启众健会员对接
        if (YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) &&
                !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) &&
                YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDynCode)) {
            //根据动态码找到会员id，返回此id不为空说明合法，否则非法
            String vipId = searchVipByDynCode(dynCode);
            if (vipId != null && vipId.length() != 0) {
                return true;
            }
        }

        return false;
    }

    /*
    * 发送短信
    * */
    public static boolean sendCouponSms(List<PosCoupon> posCouponList, String vipPhone1, String empId, String empName) {
        // Sends one voucher message per coupon to the given phone through ZjianMsgApi. An error
        // reported for a coupon is only logged, so the result is true whenever the loop finishes.
        // It is false only when something throws, such as a null list or a null coupon date. An
        // empty list sends nothing and returns true.
        try {
            //创建批次流水号 店铺编码+时间(yyyyMMddHHmmss)+随机数
            String batchNo = EpbSharedObjects.getSiteNum() + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            Random randomGenerator = new Random();
            // nextInt(999) gives a value from 0 to 998. Each coupon then increments it, so the
            // suffixes differ within one call.
            int randomInt = randomGenerator.nextInt(999);

            String userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;

            String couponId = "";
            for (PosCoupon posCoupon : posCouponList) {
                // The suffix is appended to the running batchNo, so each number extends the
                // previous one. Example: with prefix P and a start of 7, three coupons use P7, P78
                // and P789.
                batchNo += randomInt;
                randomInt++;
                couponId = posCoupon.getCouponId();

                LOG.info("sending:couponId=" + couponId);
                // The sender id is empId when given, otherwise the POS setting's userId. The
                // setting's deptId and the formatted start and end dates are passed along.
                String errMsg = ZjianMsgApi.sendVoucherMessage(batchNo, vipPhone1, couponId, posCoupon.getDiscount(), DATE_FORMAT.format(posCoupon.getStartDate()), DATE_FORMAT.format(posCoupon.getEndDate()), EpbPosGlobal.epbPoslogic.epbPosSetting.deptId, empId != null && empId.length() != 0 ? empId : userId, empName);
                // An empty errMsg means success. Any other text is logged with the coupon's
                // details, and the loop moves on to the next coupon.
                if (!"".equals(errMsg)) {
                    LOG.info(errMsg + "(" + "couponId=" + couponId + "discount=" + posCoupon.getDiscount() + "startDate=" + posCoupon.getStartDate() + "endDate=" + posCoupon.getEndDate() + ")");
                } else {
                    LOG.info("send successfully:couponId=" + couponId);
                }
            }

            return true;
        } catch (Throwable ex) {
            LOG.error("failed to sendMessage", ex);
        }
        return false;
    }


    /**
     * Checks one scanned coupon code against the service for the current sale. It returns a map
     * whose amt is the total discount as a BigDecimal and whose type is the coupon's source type
     * followed by its active use amount. Any rejection or failure puts NEGATIVE_ONE under amt and
     * an empty type, so callers test amt against -1.
     */
    public static Map<String, Object> checkAndGetZJianCoupon(String docId, String shopId, String vipId, BigDecimal sumSaleAmt, List<SkuList> skuList, String scanningCoupon) {

        Map<String, Object> returnMap = new HashMap<>();
        try {
            //格式验证(字头Q)
            if (!scanningCoupon.startsWith("Q")) {
                LOG.info("ZJian coupon must be start with Q");
                returnMap.put("amt", NEGATIVE_ONE);
                returnMap.put("type", "");
                return returnMap;
            }

            //重复使用验证
            if (EpbPosCommonUtility.containsCouponItemPay()) {
                LOG.info("Disallow mixed pay by coupon");
                EpbPosLogicEx.popupMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_7"//混合支付只支持一种类型的优惠券
                        , "Disallow mixed pay by EPB coupon and CRM coupon", null);
                returnMap.put("amt", NEGATIVE_ONE);
                returnMap.put("type", "");
                return returnMap;
            }

            //调用验证接口
            List<Coupon> list = new ArrayList<Coupon>();
            // The service takes a list of coupons; here the list holds only the scanned one.
            Coupon coupon = new Coupon();
            coupon.setCouponNo(scanningCoupon);

            list.add(coupon);

            // docId, shopId, vipId, sumSaleAmt and skuList are passed to the service check
            // unchanged.
            String returnJson = EpbPosGlobal.epbPoslogic.epbPosSetting.zjianApi.checkCoupons(docId, shopId, vipId, sumSaleAmt, skuList, list);
            if (returnJson == null || returnJson.length() == 0) {
                LOG.info("Failed to call checkCoupon(ZJian)");
                returnMap.put("amt", NEGATIVE_ONE);
                returnMap.put("type", "");
                return returnMap;
            }

            JSONObject resultJSONObject = new JSONObject(returnJson);

            //返回信息不成功，或登录已经过期
            if (!OK.equals(resultJSONObject.optString("msgId"))) {
                // A non-OK reply is both logged and shown to the user as msgId:msg.
                LOG.info(resultJSONObject.optString("msgId") + ':' + resultJSONObject.optString("msg"));
                EpbSimpleMessenger.showSimpleMessage(resultJSONObject.optString("msgId") + ':' + resultJSONObject.optString("msg"));
                returnMap.put("amt", NEGATIVE_ONE);
                returnMap.put("type", "");
                return returnMap;
            }

            //解析body
            JSONObject bodyJSONObject = new JSONObject(resultJSONObject.optString("body"));
            LOG.info("body:" + resultJSONObject.optString("body"));


            //折扣额度
            BigDecimal couponAmount = new BigDecimal(bodyJSONObject.opt("sumDiscAmt") + "");
            // sumDiscAmt, parsed just above from the text of opt, must be present and numeric; a
            // missing key gives the text null, which throws and ends as a rejection.
            LOG.info("sumDiscAmt:" + bodyJSONObject.optString("sumDiscAmt"));

            //couponType&activeUseAmt
            LOG.info("couponList:" + bodyJSONObject.optString("couponList"));
            // couponList is read as raw text and parsed again as an array. A missing key gives the
            // text null, which is not an array, so the call ends as a rejection.
            JSONArray couponListJson = new JSONArray(bodyJSONObject.opt("couponList") + "");
            String couponType = "";
            if (couponListJson != null && couponListJson.length() > 0) {
                int count = couponListJson.length();

                // If several entries carry the scanned number, the last one sets the type. With no
                // match the type stays empty, while amt still holds the reported discount.
                for (int i = 0; i < count; i++) {
                    JSONObject dataObject = (JSONObject) couponListJson.get(i);
                    if (dataObject != null && scanningCoupon.equals(dataObject.optString("coupon_no"))) {
                        // Example: source_type X and active_use_amt 50 give the type X50.
                        // active_use_amt must be a whole number, because BigInteger rejects 50.5,
                        // and the whole call then ends as a rejection.
                        couponType = dataObject.optString("source_type") + new BigInteger(dataObject.opt("active_use_amt") + "");
                    }
                }
            }

            // On success amt is the service's sumDiscAmt, which may be zero and is then distinct
            // from the NEGATIVE_ONE rejection.
            returnMap.put("amt", couponAmount);
            returnMap.put("type", couponType);

        } catch (Throwable thrl) {
            LOG.error("error checkAndGetZJianCoupon", thrl);
            // Any exception, including an entry in couponList that is not an object, ends with the
            // rejection values in the map.
            returnMap.put("amt", NEGATIVE_ONE);
            returnMap.put("type", "");
        }
        return returnMap;
    }
}
