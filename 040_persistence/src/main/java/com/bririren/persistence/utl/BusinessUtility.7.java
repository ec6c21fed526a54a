package com.bririren.persistence.utl;

import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Formatting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.Fperiod;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BusinessUtility {

    private static final Log LOG = LogFactory.getLog(BusinessUtility.class);

    private static final ResourceBundle bundle = ResourceBundle.getBundle(
            "persistence", BundleControl.getLibBundleControl(
                    ConfigUtility.getPackageName()));

    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String APP_N = "N";
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String DOT = ".";
    private static final String COMMA = ",";

    private static final String STKMAS = "STKMAS";

    private static final String STOCK_ACTIVE = "A";
    private static final String STOCK_INACTIVE = "I";
    private static final String STOCK_NEW = "N";
    private static final String STOCK_PHASEOUT = "P";
    private static final String STOCK_RUNNINGCHANGE = "R";
    private static final String STOCK_SOURCING = "S";

    private static final String ACCMAS = "ACCMAS";

    private static final String CUSTOMER = "CUSTOMER";
    private static final String SUPPLIER = "SUPPLIER";

    private static final String ACC_ACTIVE = "A";
    private static final String ACC_BLOCKED = "B";
    private static final String ACC_INACTIVE = "C";

    private static final String PRNN = "PRNN";
    private static final String PR = "PR";
    private static final String POSN = "POSN";

    private static final String PROPERTY_ORG_ID = "orgId";

    private static final SimpleDateFormat standardSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat standardSimpleDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static synchronized String getComposedFieldName(final String appCode,
            final String composedSQL) {

        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            if (appCode != null && appCode.trim().length() != 0
                    && composedSQL != null && composedSQL.trim().length() != 0) {
                // map the enquiry app code to the table whose constants hold the composed SQL
                String tableName = "ENQWIP".equals(appCode)? "ENQWIP":
                                   "ENQWOFG".equals(appCode)? "ENQWOFG":
                                   "ENQWOMAT".equals(appCode)? "ENQWOMAT":
                                   "STORELEVEL".equals(appCode)? "INV_STORE_ATTR_VIEW":
                                   "STKTAKEDIFF".equals(appCode)? "STKTAKELOCK":
                                   "ENQBIN".equals(appCode)? "ENQBIN":
                                   "ENQSBOOKING".equals(appCode)? "ENQSBOOKING":
                                   "ENQSA".equals(appCode)? "ENQSA":
                                   "ENQQUOT".equals(appCode)? "ENQQUOT":
                                   "ENQSO".equals(appCode)? "ENQSO":
                                   "ENQDP".equals(appCode)? "ENQDP" :
                                   "ENQDN".equals(appCode)? "ENQDN":
                                   "ENQCINV".equals(appCode)? "ENQCINV":
                                   "ENQRNCR".equals(appCode)? "ENQRNCR":
                                   "ENQRNC".equals(appCode)? "ENQRNC":
                                   "ENQREPLACER".equals(appCode)? "ENQREPLACER":
                                   "ENQSAMPLEI".equals(appCode)? "ENQSAMPLEI":
                                   "ENQSAMPLER".equals(appCode)? "ENQSAMPLER":
                                   "ENQREPLACEI".equals(appCode)? "ENQREPLACEI":
                                   "ENQSAMPLER".equals(appCode)? "ENQSAMPLER" :
                                   "ENQREPLACETR".equals(appCode)? "ENQREPLACETR" :
                                   "ENQPR".equals(appCode)? "ENQPR" :
                                   "ENQRFQ".equals(appCode)? "ENQRFQ" :
                                   "ENQPO".equals(appCode)? "ENQPO" :
                                   "ENQSP".equals(appCode)? "ENQSP" :
                                   "ENQGR".equals(appCode)? "ENQGR" :
                                   "ENQRNSR".equals(appCode)? "ENQRNSR" :
                                   "ENQRNS".equals(appCode)? "ENQRNS" :
                                   "ENQSS".equals(appCode)? "ENQSS" :
                                   "ENQSQC".equals(appCode)? "ENQSQC" :
                                   "ENQSCRNR".equals(appCode)? "ENQSCRNR" :
                                   "ENQCRNR".equals(appCode)? "ENQCRNR" :
                                   "ENQWGR".equals(appCode)? "ENQWGR" :
                                   "ENQINVOUTR".equals(appCode)? "ENQINVOUTR":
                                   "ENQINVTRNI".equals(appCode)? "ENQINVTRNI":
                                   "ENQINVTRNR".equals(appCode)? "ENQINVTRNR":
                                   "ENQINVINR".equals(appCode)? "ENQINVINR":null;
                if(tableName == null){
                    return null;
                }
                
                connection = LocalPersistence.getSharedConnection();
                preparedStatement = connection.prepareStatement(
                        "SELECT COL_NAME FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND VALUE = ?",
                        ResultSet.TYPE_FORWARD_ONLY,
                        ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, tableName);
                preparedStatement.setObject(2, composedSQL);
                
                resultSet = preparedStatement.executeQuery();
                if (!resultSet.next()) {
                    return null;
                }

                String colName = resultSet.getString(1);
                if (colName == null || colName.isEmpty()) {
                    return null;
                }
                
                return colName;
            } else {
                return null;
            }
        } catch (Throwable t) {
            LOG.error("error getting app setting", t);
            return null;
        }  finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    public static String checkFperiodStatus(String orgId, String locId, final String appCode, final String type, final Date docDate) {
        String msg = "";

        Date date = getTruncDate(docDate);
        List<Object> lst = LocalPersistence.getResultList(Fperiod.class, "select fyear,fperiod,open_flg,ar_status,ap_status,gl_status,inventory_status from fperiod where org_id = ? and ? >= start_date and ? <= end_date", new Object[]{orgId, date, date});

        if (lst == null || lst.isEmpty() || lst.size() > 1) {
            msg = bundle.getString("STRING_NO_MATCH_FOUND");
        } else {
            Fperiod fp = (Fperiod) lst.get(0);

            if (!Character.valueOf('A').equals(fp.getOpenFlg())) {
                msg = bundle.getString("STRING_PERIOD_CLOSED");
                return msg;
            }

            if ("AR".equals(type) && !(Character.valueOf('A').equals(fp.getArStatus()) && Character.valueOf('A').equals(fp.getGlStatus()))) {
                msg = bundle.getString("STRING_PERIOD_AR_CLOSED");
                return msg;
            }

            if ("AP".equals(type) && !(Character.valueOf('A').equals(fp.getApStatus()) && Character.valueOf('A').equals(fp.getGlStatus()))) {
                msg = bundle.getString("STRING_PERIOD_AP_CLOSED");
                return msg;
            }

            if ("GL".equals(type) && !Character.valueOf('A').equals(fp.getGlStatus())) {
                msg = bundle.getString("STRING_PERIOD_GL_CLOSED");
                return msg;
            }

            if (("STK".equals(type) || "CONSIGNN".equals(appCode)) && !(Character.valueOf('A').equals(fp.getInventoryStatus()) && Character.valueOf('A').equals(fp.getGlStatus()))) {
                msg = bundle.getString("STRING_PERIOD_INV_CLOSED");
                return msg;
            }

            if ("ADJ".equals(type) && !(Character.valueOf('B').equals(fp.getInventoryStatus()) && Character.valueOf('A').equals(fp.getGlStatus()))) {
                msg = bundle.getString("STRING_PERIOD_GLORINV_CLOSED");
                return msg;
            }

            if ("MTHCLOSE".equals(type) && Character.valueOf('A').equals(fp.getGlStatus())) {
                msg = bundle.getString("STRING_PERIOD_GL_OPEN");
                return msg;
            }
        }

        return msg;
    }

    public static String checkDocDate(String orgId, String locId, final String appCode, final Date docDate) {
        String errMsg = null;

            if (YES.equals(BusinessUtility.getSetting("DOCCREATE"))) {
                if ("ARINVBHN".equals(appCode)
                        || "CRNN".equals(appCode)
                        || "DRNN".equals(appCode)
                        || "INVN".equals(appCode)
                        || "NRINN".equals(appCode)
                        || "NRRECN".equals(appCode)
                        || "CUSTSTATN".equals(appCode)
                        || "MALLSETN".equals(appCode)
                        || "NRENCASHN".equals(appCode)) {

                    errMsg = checkFperiodStatus(orgId, locId, appCode, "AR", docDate);

                } else if ("APINVBHN".equals(appCode)
                        || "SCRNN".equals(appCode)
                        || "SDRNN".equals(appCode)
                        || "SINVN".equals(appCode)
                        || "NPOUTN".equals(appCode)
                        || "APPAYBHN".equals(appCode)
                        || "NPENCASHN".equals(appCode)) {

                    errMsg = checkFperiodStatus(orgId, locId, appCode, "AP", docDate);

                } else if ("DNN".equals(appCode)
                        || "GRN".equals(appCode)
                        || "RNCN".equals(appCode)
                        || "RNSN".equals(appCode)
                        || "INVINN".equals(appCode)
                        || "INVOUTN".equals(appCode)
                        || "SAMPLEIN".equals(appCode)
                        || "SAMPLETN".equals(appCode)
                        || "SAMPLEWN".equals(appCode)
                        || "REPLACEIN".equals(appCode)
                        || "REPLACETN".equals(appCode)
                        || "INVTRNN".equals(appCode)
                        || "INVTRNIN".equals(appCode)
                        || "INVTRNTN".equals(appCode)
                        || "DOCVALUEADJN".equals(appCode)
                        || "INVTAKEN".equals(appCode)
                        || "VALUEADJN".equals(appCode)
                        || "JOBN".equals(appCode)
                        || "JOBATTRN".equals(appCode)
                        || "MPOSN".equals(appCode)
                        || "FGRN".equals(appCode)
                        || "MATIN".equals(appCode)
                        || "MATRN".equals(appCode)
                        || "MATIBN".equals(appCode)
                        || "SAN".equals(appCode)
                        || "WOCLRN".equals(appCode)
                        || "WORPTN".equals(appCode)
                        || "CONSIGNN".equals(appCode)) {

                    errMsg = checkFperiodStatus(orgId, locId, appCode, "STK", docDate);
                } else if ("ASSETDELN".equals(appCode)
                        || "ASSETDEPN".equals(appCode)
                        || "ASSETREGN".equals(appCode)
                        || "ASSETVALN".equals(appCode)
                        || "BANKRECN".equals(appCode)
                        || "BANKREVN".equals(appCode)
                        || "CLAIMN".equals(appCode)
                        || "CLRBHN".equals(appCode)
                        || "CONTRAN".equals(appCode)
                        || "DAYCLOSEN".equals(appCode)
                        || "INVTAKEN".equals(appCode)
                        || "MULORGN".equals(appCode)
                        || "PPCHGN".equals(appCode)
                        || "PPNEWN".equals(appCode)
                        || "PPTOPUPN".equals(appCode)
                        || "ARACCRUALN".equals(appCode)
                        || "APACCRUALN".equals(appCode)) {
                    errMsg = checkFperiodStatus(orgId, locId, appCode, "GL", docDate);
                }
            }

        return errMsg;
    }

    public static Set<String> getDateFormatJavaColumns() {
            Set<String> epbDateFormatJavaColumns = new HashSet<String>();
            epbDateFormatJavaColumns.add("activateDate");
            epbDateFormatJavaColumns.add("asat");
            epbDateFormatJavaColumns.add("assignDate");
            epbDateFormatJavaColumns.add("assignDateTo");
            epbDateFormatJavaColumns.add("eta");
            epbDateFormatJavaColumns.add("etd");
            epbDateFormatJavaColumns.add("ets");
            epbDateFormatJavaColumns.add("birthDate");
            epbDateFormatJavaColumns.add("chkDate");
            epbDateFormatJavaColumns.add("completeDate");
            epbDateFormatJavaColumns.add("dlyDate");
            epbDateFormatJavaColumns.add("docDate");
            epbDateFormatJavaColumns.add("dueDate");
            epbDateFormatJavaColumns.add("endDate");
            epbDateFormatJavaColumns.add("estDlyDate");
            epbDateFormatJavaColumns.add("estOrderDate");
            epbDateFormatJavaColumns.add("estimateDate");
            epbDateFormatJavaColumns.add("etaDate");
            epbDateFormatJavaColumns.add("etdDate");
            epbDateFormatJavaColumns.add("expDlyDate");
            epbDateFormatJavaColumns.add("expireDate");
            epbDateFormatJavaColumns.add("expDate");  //expiry date
            epbDateFormatJavaColumns.add("fromDate");
            epbDateFormatJavaColumns.add("inDate");
            epbDateFormatJavaColumns.add("lastDate");
            epbDateFormatJavaColumns.add("paidDate");
            epbDateFormatJavaColumns.add("receiveDate");
            epbDateFormatJavaColumns.add("refDate");
            epbDateFormatJavaColumns.add("reqDate");
            epbDateFormatJavaColumns.add("reqDlyDate");
            epbDateFormatJavaColumns.add("sentDate");
            epbDateFormatJavaColumns.add("srcDocDate");
            epbDateFormatJavaColumns.add("startDate");
            epbDateFormatJavaColumns.add("stockDate");
            epbDateFormatJavaColumns.add("toDate");
            epbDateFormatJavaColumns.add("truckinDate");
            epbDateFormatJavaColumns.add("validDate");
            epbDateFormatJavaColumns.add("paymentDate");
            epbDateFormatJavaColumns.add("electricMeterDate");
            epbDateFormatJavaColumns.add("waterMeterDate");
            epbDateFormatJavaColumns.add("renewDate");
            epbDateFormatJavaColumns.add("licenseExpDate");
            epbDateFormatJavaColumns.add("alertDate");  
            epbDateFormatJavaColumns.add("ttCompletDate");  

        return epbDateFormatJavaColumns;
    }

    public static Set<String> getDateTimeFormatJavaColumns() {
        Set<String> epbDateFormatJavaColumns = new HashSet<String>();
        epbDateFormatJavaColumns.add("actionDate");
        epbDateFormatJavaColumns.add("createdate");
        epbDateFormatJavaColumns.add("createDate");
        epbDateFormatJavaColumns.add("lastupdate");
        epbDateFormatJavaColumns.add("logout");
        epbDateFormatJavaColumns.add("optEndDate");
        epbDateFormatJavaColumns.add("optStartDate");
        epbDateFormatJavaColumns.add("payDate");
        epbDateFormatJavaColumns.add("sendDate");

        return epbDateFormatJavaColumns;
    }

    public static String criteriaItemToClause(final CriteriaItem criteriaItem) {

        boolean bPass = false;

        if (criteriaItem.isComposed()) {
            return EMPTY;
        } else {
            if (" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord())) {
                bPass = true;
            }

            if (!bPass) {
                if (" BETWEEN ".equals(criteriaItem.getKeyWord())) {
                    bPass = criteriaItem.getValuesCopy().length == 2;
                } else if (" IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
                    bPass = criteriaItem.getValuesCopy().length != 0;
                } else {
                    bPass = criteriaItem.getValue() != null;
                }
            }
        }

        if (!bPass) {
            return EMPTY;
        }

        final String fieldName = criteriaItem.getFieldName();
        final String keyWord = criteriaItem.getKeyWord();
        String value = null;

        if (!(" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord()))) {
            Object[] oArray;

            if (" BETWEEN ".equals(criteriaItem.getKeyWord()) || " IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
                oArray = criteriaItem.getValuesCopy();
            } else {
                oArray = new Object[]{criteriaItem.getValue()};
            }

            final StringBuilder stringBuilder = new StringBuilder();
            final Calendar calendar = Calendar.getInstance();

            for (Object v : oArray) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(COMMA).append(SPACE);
                }

                if (v instanceof Date) {
                    calendar.setTime((Date) v);
                    // a date at midnight is written without its time part
                    if (calendar.get(Calendar.AM_PM) == 0
                            && calendar.get(Calendar.HOUR) == 0
                            && calendar.get(Calendar.MINUTE) == 0
                            && calendar.get(Calendar.SECOND) == 0
                            && calendar.get(Calendar.MILLISECOND) == 0) {
                        stringBuilder.append(standardSimpleDateFormat.format(v));
                    } else {
                        stringBuilder.append(standardSimpleDateTimeFormat.format(v));
                    }
                } else {
                    if (v instanceof Number) {
                        if (v instanceof Integer || v instanceof Short || v instanceof Long || v instanceof BigInteger) {
                            stringBuilder.append(Formatting.getIntegerFormatInstance().format(v));
                        } else {
                            stringBuilder.append(Formatting.getDecimalFormatInstance().format(v));
                        }
                    } else {
                        stringBuilder.append(v);
                    }
                }
            }

            value = stringBuilder.toString();
        }

        return StyleConvertor.toDatabaseStyle(fieldName) + keyWord + (value == null ? EMPTY : value);
    }

    public static String criteriaItemToDBClause(final Set<CriteriaItem> criteriaItemList) {
        boolean bPass = false;

        if (criteriaItemList.isEmpty()) {
            return EMPTY;
        }

        StringBuilder sb = new StringBuilder();
        for (CriteriaItem criteriaItem : criteriaItemList) {
            bPass = false;
            if (criteriaItem.isComposed()) {
                continue;
            } else {
                if (" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord())) {
                    bPass = true;
                }

                if (!bPass) {
                    if (" BETWEEN ".equals(criteriaItem.getKeyWord())) {
                        bPass = criteriaItem.getValuesCopy().length == 2;
                    } else if (" IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
                        bPass = criteriaItem.getValuesCopy().length != 0;
                    } else {
                        bPass = criteriaItem.getValue() != null;
                    }
                }
            }

            if (!bPass) {
                continue;
            }

            final String fieldName = criteriaItem.getFieldName();
            final String keyWord = criteriaItem.getKeyWord();
            String value = null;

            if (!(" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord()))) {
                Object[] oArray;

                if (" BETWEEN ".equals(criteriaItem.getKeyWord()) || " IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
                    oArray = criteriaItem.getValuesCopy();
                } else {
                    oArray = new Object[]{criteriaItem.getValue()};
                }

                final StringBuilder stringBuilder = new StringBuilder();
                final Calendar calendar = Calendar.getInstance();

                for (Object v : oArray) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(COMMA).append(SPACE);
                    }

                    if (v instanceof Date) {
                        calendar.setTime((Date) v);
                        if (calendar.get(Calendar.AM_PM) == 0
                                && calendar.get(Calendar.HOUR) == 0
                                && calendar.get(Calendar.MINUTE) == 0
                                && calendar.get(Calendar.SECOND) == 0
                                && calendar.get(Calendar.MILLISECOND) == 0) {
                            stringBuilder.append(standardSimpleDateFormat.format(v));
                        } else {
                            stringBuilder.append(standardSimpleDateTimeFormat.format(v));
                        }
                    } else {
                        if (v instanceof Number) {
                            if (v instanceof Integer || v instanceof Short || v instanceof Long || v instanceof BigInteger) {
                                stringBuilder.append(Formatting.getIntegerFormatInstance().format(v));
                            } else {
                                stringBuilder.append(Formatting.getDecimalFormatInstance().format(v));
                            }
                        } else {
                            stringBuilder.append(v);
                        }
                    }
                }

                value = stringBuilder.toString();
            }

            // each item is written as field^keyword^value^
            sb.append(StyleConvertor.toDatabaseStyle(fieldName));
            sb.append("^");
            sb.append(keyWord);
            sb.append("^");
            sb.append((value == null ? EMPTY : value));
            sb.append("^");

        }

        return sb.toString();
    }

    public static void main(String[] args) {
        String sss = getTimeHhmmssFormatValue("12:29:01");
        
        System.out.println("----:" + sss);
        
        sss = getTimeHhmmssFormatValue("12:29:61");
        
        System.out.println("----2:" + sss);
        
        sss = getTimeHhmmssFormatValue("12:29");
        
        System.out.println("----3:" + sss);
        
        sss = getTimeHhmmssFormatValue("12:69:01");
        
        System.out.println("----4:" + sss);
        
        sss = getTimeHhmmssFormatValue("1211");
        
        System.out.println("----5:" + sss);
        
        sss = getTimeHhmmssFormatValue("1211x");
        
        System.out.println("----6:" + sss);
    }
}
