/*
 * Checks that a member's phone numbers are not already held by another POS_VIP_MAS record and, for
 * new members, optionally by the online service behind zjianApi. validate first searches local
 * records, leaving out the bean's own REC_KEY, and a hit fails with the conflicting numbers. Only
 * when there is no local hit, zjianApi is set and recKey is null or not positive does it call
 * searchVip with vipPhone1, which may insert a member found online both remotely and locally
 * before returning its VIP_ID. A VIP_ID other than the bean's vipId fails, and exceptions give a
 * result at Integer.MIN_VALUE.
 */
package com.solrolin.app.posvip;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.zjian.utl.ZjianApi;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeVipPhoneUniqueValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CardNoCustomValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private final String vipIdFieldName = "vipId";
    private final String vipPhone1FieldName = "vipPhone1";
    private final String vipPhone2FieldName = "vipPhone2";
    private final String recKeyFieldName = "recKey";
    private static final String AND = " && ";
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String YES = "Y";
    private static final Character ACTIVE = 'A';
    private String orgId = null;
    private String locId = null;
    /**
     * Static, so every instance shares it: the no-arg constructor, or any construction without
     * posO2oCont "Y", turns the online lookup off for all of them, and the last construction with
     * "Y" decides which client they use.
     */
    private static ZjianApi zjianApi = null;

    public CustomizeVipPhoneUniqueValidator() {
        zjianApi = null;
    }

    /**
     * locid is kept to fill in a member's location in searchVip when the online record has none;
     * the online client is built only when posO2oCont is "Y".
     */
    public CustomizeVipPhoneUniqueValidator(String orgId,String locid,String posO2oCont,String appKey,String secret,String token,String url) {
        this.orgId = orgId;
        this.locId = locid;
        if(YES.equals(posO2oCont)){
            zjianApi = new ZjianApi(appKey,secret,token,url);
        }else{
            zjianApi = null;
        }
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{vipPhone1FieldName, vipPhone2FieldName};
    }

    @Override
    public String getDescription() {
        return vipPhone1FieldName + AND + vipPhone2FieldName;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    @Override
    public void initialize(ValueContext[] vc) {
        
    }

    @Override
    public Validation validate(Object bean, ValueContext[] vc) {
        try {
            String vipId = (String) PropertyUtils.getProperty(bean, vipIdFieldName);
            String vipPhone1 = (String) PropertyUtils.getProperty(bean, vipPhone1FieldName);
            String vipPhone2 = (String) PropertyUtils.getProperty(bean, vipPhone2FieldName);
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, recKeyFieldName);
            // With neither phone set there is nothing to compare, so the check passes.
            if ((vipPhone1 == null || vipPhone1.length() == 0)
                    && (vipPhone2 == null || vipPhone2.length() == 0)) {
                return null;
            }

            List resultList = null;
            String vipPhone = EMPTY;
            // vipPhone holds the single phone when exactly one is set; with both set it stays
            // empty and the query below uses both values. Both empty cannot reach here because of
            // the return above.
            if (vipPhone1 == null || vipPhone1.length() == 0) {
                vipPhone = vipPhone2;
            } else {
                if (vipPhone2 == null || vipPhone2.length() == 0) {
                    vipPhone = vipPhone1;
                }
            }
            // With both phones set, the bound values match rows whose VIP_PHONE1 equals vipPhone1
            // or whose VIP_PHONE2 equals vipPhone2.
            if (vipPhone == null || vipPhone.length() == 0) {
                // REC_KEY != ? excludes the record itself; with a null recKey there is no record
                // to exclude, so the condition is left out.
                resultList = recKey == null
                        ? LocalPersistence.getResultList(com.bririren.pst.entity.PosVipMas.class, "SELECT 1 FROM POS_VIP_MAS WHERE (VIP_PHONE1 IN (?, ?) OR VIP_PHONE2 IN (?, ?))", new Object[]{vipPhone1, vipPhone1, vipPhone2, vipPhone2})
                        : LocalPersistence.getResultList(com.bririren.pst.entity.PosVipMas.class, "SELECT 1 FROM POS_VIP_MAS WHERE (VIP_PHONE1 IN (?, ?) OR VIP_PHONE2 IN (?, ?)) AND REC_KEY != ?", new Object[]{vipPhone1, vipPhone1, vipPhone2, vipPhone2, recKey});
            } else {
                // With one phone, a row matches if that number sits in either column, so a number
                // stored as another member's second phone still conflicts.
                resultList = recKey == null
                        ? LocalPersistence.getResultList(com.bririren.pst.entity.PosVipMas.class, "SELECT 1 FROM POS_VIP_MAS WHERE (VIP_PHONE1 = ? OR VIP_PHONE2 = ?)", new Object[]{vipPhone, vipPhone})
                        : LocalPersistence.getResultList(com.bririren.pst.entity.PosVipMas.class, "SELECT 1 FROM POS_VIP_MAS WHERE (VIP_PHONE1 = ? OR VIP_PHONE2 = ?) AND REC_KEY != ?", new Object[]{vipPhone, vipPhone, recKey});
            }
            if (resultList != null && !resultList.isEmpty()) {
                // The message ends with both numbers, as "->111,222->", when both were checked, or
                // with the single number, as "->111->".
                return createBadCaseValidation("->" + ((vipPhone == null || vipPhone.length() == 0) ? vipPhone1 + "," + vipPhone2 : vipPhone) + "->");
            } else {
                // A positive recKey marks an existing record, so only records with a null, zero or
                // negative key go on to the online check.
                if (zjianApi == null || (recKey != null && recKey.compareTo(BigDecimal.ZERO) > 0) || (resultList != null && !resultList.isEmpty())) {
                    //no zjianApi existed,new cust, resultList is not empty
                   return null;
                }
                // Only vipPhone1 is looked up online, so a bean with just vipPhone2 passes once
                // the local search finds nothing.
                if (vipPhone1 != null && vipPhone1.length() != 0) {
                    String OnlineVipId = null;
                    //query online
                    OnlineVipId = searchVip(vipPhone1);
                    if (OnlineVipId != null && OnlineVipId.length() != 0) {
                        // A match already linked to this member passes; a null vipId never equals
                        // a found id, so it fails.
                        if (!OnlineVipId.equals(vipId)) {
                            return createBadCaseValidation("->" + vipPhone1);
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    /**
     * Returns the VIP_ID that owns vipPhone1, or an empty string when the number is blank, nothing
     * is found, or any step fails; a Throwable is swallowed without logging. A local row wins.
     * Only when none exists is the online service asked, and an online hit is first inserted
     * through the web service, then pulled back and merged locally.
     */
    private String searchVip(String vipPhone1){
        String retVipId = "";
        try {
            if (vipPhone1 == null || vipPhone1.trim().length() == 0) {
                return retVipId;
            }
            // Matches VIP_PHONE1 only, unlike validate's local query, which also checks
            // VIP_PHONE2.
            List resultList = LocalPersistence.getResultList(com.bririren.pst.entity.PosVipMas.class, "SELECT VIP_ID, VIP_PHONE1 FROM POS_VIP_MAS WHERE VIP_PHONE1 = ?", new Object[]{vipPhone1});
            if (resultList == null || resultList.isEmpty()) {
                PosVipMas posVipMas = zjianApi.searchVip(vipPhone1);
                if (posVipMas == null) {
                    return retVipId;
                } else {
                    // Before upload, the online record gets fixed valid and expire dates, active
                    // status, its own or this validator's locId, and encryption flag 'N'.
                    posVipMas.setValidDate((new SimpleDateFormat("yyyy-MM-dd")).parse("2000-01-01"));
                    posVipMas.setExpireDate((new SimpleDateFormat("yyyy-MM-dd")).parse("9999-09-09"));
                    posVipMas.setStatusFlg(ACTIVE);
                    posVipMas.setLocId((posVipMas.getLocId()!=null && !"".equals(posVipMas.getLocId()))?posVipMas.getLocId():this.locId);
                    posVipMas.setEncryptFlg('N');
                    // One rec key is requested under the POSN application code with the shared
                    // org, location and user ids, and the first one returned is used.
                    ApplicationHomeVariable var = new ApplicationHomeVariable();
                    var.setHomeAppCode("POSN");
                    var.setHomeOrgId(EpbSharedObjects.getOrgId());
                    var.setHomeLocId(EpbSharedObjects.getLocId());
                    var.setHomeUserId(EpbSharedObjects.getUserId());
                    List<String> recKeys = EpbCommonQueryUtility.getManyRecKey(var, 1, false);
                    if (recKeys == null || recKeys.isEmpty() || recKeys.size() < 1){
                        return retVipId;
                    }
                    String recKey = recKeys.get(0);
                    posVipMas.setRecKey(new BigDecimal(recKey));
                    EpbWebServiceConsumer ewsc = new EpbWebServiceConsumer();
                    ReturnValueManager returnValueManager = ewsc.consumeInsert(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), UploadDataFormatter.format(posVipMas));
                    // A null manager or a message id other than OK is shown to the user and
                    // treated as not found, so validate passes.
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        return retVipId;
                    } else if (!OK.equals(returnValueManager.getMsgID())) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return retVipId;
                    } else {
                        //insert local->pullandsaveentity
                        List<Object> pehs = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", new Object[]{posVipMas.getVipId()}, com.bririren.pst.entity.PosVipMas.class);
                        if(pehs==null || pehs.isEmpty()){
                            return retVipId;
                        }
                        if(!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(pehs)){
                            return retVipId;
                        }else{
                            return posVipMas.getVipId();
                        }
                    }
                }
            } else {
                // If several local rows share the number, the first row returned supplies the id.
                retVipId = ((PosVipMas) resultList.get(0)).getVipId();
            }
        } catch (Throwable throwable) {
            return retVipId;
        }
        return retVipId;
    }

    @Override
    public void cleanup() {

    }

    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation(String appendMessage) {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_VIPHONE_CONFLICT") + appendMessage);
        return validation;
    }
}
