/*
 * Fills a sales line from the stock master when its stock id is set: the line gets the stock's
 * line type, model, attribute ids, name and unit, then a unit ratio, a stock quantity and a list,
 * discount and net price. initialize caches header values (customer, currency, rate, document
 * date, employee), and action uses them when the line leaves its own values empty. Every write is
 * guarded by the bean's describe map, so a bean without a property is skipped for that field. An
 * empty id or an unmatched row instead blanks the attribute fields and makes the line non-stock,
 * unless it is a title or package line. Any exception is logged and swallowed, so writes made
 * before it stay on the line.
 */
package com.solrolin.app.fon;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    /**
     * Bean property names used with PropertyUtils by reflection; each must match the line bean's
     * property name exactly, or a describeMap-guarded write quietly does nothing.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String nameFieldName = "name";
    private static final String uomIdFieldName = "uomId";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String uomQtyFieldName = "uomQty";
    private static final String stkQtyFieldName = "stkQty";
    private static final String modelFieldName = "model";
    private static final String lineTypeFieldName = "lineType";
    private static final String stkattr1IdFieldName = "stkattr1Id";
    private static final String stkattr2IdFieldName = "stkattr2Id";
    private static final String stkattr3IdFieldName = "stkattr3Id";
    private static final String stkattr4IdFieldName = "stkattr4Id";
    private static final String stkattr5IdFieldName = "stkattr5Id";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private static final String listPriceFieldName = "listPrice";
    private static final String discChrFieldName = "discChr";
    private static final String discNumFieldName = "discNum";
    private static final String netPriceFieldName = "netPrice";
    private static final String remarkFieldName = "remark";
    private static final String custIdFieldName = "custId";
    private static final String currIdFieldName = "currId";
    private static final String currRateFieldName = "currRate";
    private static final String docDateFieldName = "docDate";
    private static final String empIdFieldName = "empId";
    
    private static final String emptyString = "";
    private static final String yesFlag = "Y";
    
    /**
     * Line type codes; on a failed lookup a TITLE or PACKAGE line keeps its type and any other
     * line becomes NONSTOCK.
     */
    private static final Character NONSTOCK = new Character('M');
        private static final Character CHARGE = new Character('P');
        private static final Character TITLE = new Character('T');
        private static final Character NONSTOCKWITHCODE = new Character('N');
        private static final Character PACKAGE = new Character('Z');


    private static final BigDecimal zero = BigDecimal.ZERO;
        private static final BigDecimal one = BigDecimal.ONE;
    /**
     * Header values set by initialize; empId and docDate can also be filled by action and then
     * stay in place for later lines.
     */
    private String custId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    /**
     * Reset to null by every action call and passed as null to the price lookup.
     */
    private String saletypeId;

    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    /**
     * Every property that action may rewrite on the line, while getSourceFieldName reports stkId
     * as the input field.
     */
    public String[] getTargetFieldNames() {
        return new String[] {
            nameFieldName,
            modelFieldName,
            lineTypeFieldName,
            listPriceFieldName,
            discChrFieldName,
            discNumFieldName,
            netPriceFieldName,
            uomQtyFieldName,
            uomFieldName,
            uomRatioFieldName,
            stkQtyFieldName,
            uomIdFieldName,
            stkattr1FieldName,
            stkattr1IdFieldName,
            stkattr2FieldName,
            stkattr2IdFieldName,
            stkattr3FieldName,
            stkattr3IdFieldName,
            stkattr4FieldName,
            stkattr4IdFieldName,
            stkattr5FieldName,
            stkattr5IdFieldName,
            remarkFieldName
        };
    }

    /**
     * The casts assume the contexts hold a String, BigDecimal or Date under these names; any other
     * type throws ClassCastException here.
     */
    @SuppressWarnings({"unchecked"})
    public void initialize(ValueContext[] valueContexts) {
        // These header values are cached once per session of the automator; action may fill
        // empId and docDate from the line, so those line values carry over into later calls.
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
    }

    @SuppressWarnings("unchecked")
    public void action(final Object targetObject, final ValueContext[] otherValueContexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(otherValueContexts);        // find data partition info
            String stkId = (String) PropertyUtils.getProperty(targetObject, stkIdFieldName);
            // Used only as a key set of the bean's readable properties, so optional fields are
            // written only when the bean has them.
            Map describeMap = PropertyUtils.describe(targetObject);
            String homeOrgId = applicationHome.getOrgId();
            Stkmas stkmas = null;
        
        // A null or empty id skips the query and leaves stkmas null, which sends control to the
        // failure branch below.
        if(stkId != null && stkId.length() != 0)                
                {
                final String stkSql;
            String itemStatusCode = BusinessUtility.getSaleItemStatus(applicationHome);
            // without a configured status list, any item status is accepted
            if (itemStatusCode == null || itemStatusCode.isEmpty()) {
                stkSql = "SELECT * " +
                        "FROM STKMAS " +
                        "WHERE STK_ID = ? ";
            } else {
                // The configured status list is placed verbatim inside IN (...), so it must
                // already be valid SQL list content.
                stkSql = "SELECT * " +
                        "FROM STKMAS " +
                        "WHERE STK_ID = ? " + 
                        " AND STATUS_FLG IN ("+itemStatusCode+") ";
            }
            
            // The stock id is bound as the single parameter of the query.
            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, stkSql, Arrays.asList(new Object[]{stkId}));
                }
        
        // A row counts as found only when it carries a non-empty STK_ID.
        if (stkmas != null && stkmas.getStkId()!=null && stkmas.getStkId().length()!=0) {    // found
                if (describeMap.containsKey(lineTypeFieldName)) {
                    PropertyUtils.setProperty(targetObject, lineTypeFieldName, stkmas.getLineType());
                }
            if (describeMap.containsKey(modelFieldName)) {
                    PropertyUtils.setProperty(targetObject, modelFieldName, stkmas.getModel());
                }
            if (describeMap.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr1IdFieldName, stkmas.getStkattr1Id());
            }
            if (describeMap.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr2IdFieldName, stkmas.getStkattr2Id());
            }
            if (describeMap.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr3IdFieldName, stkmas.getStkattr3Id());
            }
            if (describeMap.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr4IdFieldName, stkmas.getStkattr4Id());
            }
            if (describeMap.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr5IdFieldName, stkmas.getStkattr5Id());
            }
            
            // Attribute display fields are cleared even on success; only the attribute ids come
            // from the master row.
            if (describeMap.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr1FieldName, "");
            }
            if (describeMap.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr2FieldName, "");
            }
            if (describeMap.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr3FieldName, "");
            }
            if (describeMap.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr4FieldName, "");
            }
            if (describeMap.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr5FieldName, "");
            }
            if (describeMap.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(targetObject, nameFieldName, stkmas.getName());
            }
            if (describeMap.containsKey(uomIdFieldName)) {
                    PropertyUtils.setProperty(targetObject, uomIdFieldName, stkmas.getUomId());
            }
            if (describeMap.containsKey(uomFieldName)) {
                    PropertyUtils.setProperty(targetObject, uomFieldName, stkmas.getUomId());
            }
            
            
            // The uom check also gates reads and writes of uomQty, uomRatio and stkQty, which have
            // no guard of their own, so a bean with uom but without those properties throws here.
            if (describeMap.containsKey(uomFieldName)) 
            {
                // With no secondary unit the base unit stays, the ratio is 1 and stkQty copies
                // uomQty, e.g. uomQty 5 gives stkQty 5.
                if(stkmas.getSuomId() == null || "".equals(stkmas.getSuomId()))
                    {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(targetObject, uomQtyFieldName);
                            PropertyUtils.setProperty(targetObject, uomFieldName,stkmas.getUomId());
                            PropertyUtils.setProperty(targetObject, uomRatioFieldName, one);                      
                            PropertyUtils.setProperty(targetObject, stkQtyFieldName, uomQty);
                    }
                else
                    {
                // Update SUOM  
                                PropertyUtils.setProperty(targetObject, uomFieldName,stkmas.getSuomId());                               
                                // Ratio between the base unit and the secondary unit for this
                                // stock within the home org.
                                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(homeOrgId, stkmas.getStkId(),stkmas.getUomId(),stkmas.getSuomId());
                                PropertyUtils.setProperty(targetObject, uomRatioFieldName, uomRatio);                            
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(targetObject, uomQtyFieldName);              
                // Calculate the STKQTY
                                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkmas.getStkId());
                                PropertyUtils.setProperty(targetObject, stkQtyFieldName, stkQty);                     
                                 }                           
            }
            
            // apply defaults
                    
                    String lineCurrId = (String) PropertyUtils.getProperty(targetObject, "currId");
                    String lineCustId = (String) PropertyUtils.getProperty(targetObject, "custId");
                    BigDecimal lineCurrRate = (BigDecimal) PropertyUtils.getProperty(targetObject, "currRate");
                    

                    // A non-empty value on the line overrides the header value for this line only.
                    String custId = (lineCustId == null || lineCustId.length() == 0) ? this.custId : lineCustId;
                    String currId = (lineCurrId == null || lineCurrId.length() == 0) ? this.currId : lineCurrId;
                    // The rate override tests only null, since a BigDecimal has no empty form.
                    BigDecimal currRate = (lineCurrRate == null) ? this.currRate : lineCurrRate;
                    
                    // The line's empId is taken only while the cached value is empty; e.g. if the
                    // header has no employee and the first line carries E1, later lines are priced
                    // with E1 whatever their own empId.
                    empId = ((empId == null) || (empId.length() == 0))
                            ? (describeMap.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(targetObject, empIdFieldName) : null)
                            : empId;

                    saletypeId = null; // saleTypeId does not present
                    // Like empId, docDate is read from the line only while the cached value is
                    // null.
                    docDate = (docDate== null)
                            ? (describeMap.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(targetObject, docDateFieldName) : null)
                            : docDate;
                
                // Read after the unit block, so these hold the secondary unit, its ratio and the
                // derived stock quantity when the stock has one.
                String uom = (String) PropertyUtils.getProperty(targetObject, uomFieldName);
                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(targetObject, uomQtyFieldName);
                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(targetObject, uomRatioFieldName);
                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(targetObject, stkQtyFieldName);
                String discChr = "";
                
                    // Concatenation turns the line type character into a string; an empty discount
                    // string is passed in, and the price bean's discount then overwrites the
                    // line's.
                    SellingPriceBean spb = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, stkmas.getLineType()+"", stkmas.getStkId(), null, null, null, null, null, discChr, uomQty, uom, uomRatio, stkQty, true);
                    if (describeMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(targetObject, listPriceFieldName, spb.getListPrice());
                    }
                    if (describeMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(targetObject, discChrFieldName, spb.getDiscChr());
                    }
                    if (describeMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(targetObject, discNumFieldName,spb.getDiscNum());
     
                    }
                    if (describeMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(targetObject, netPriceFieldName, spb.getNetPrice());
                    }
            
        } else {
                // fail
                Character lineType=(Character)PropertyUtils.getProperty(targetObject, lineTypeFieldName);
                // E.g. a line typed 'S' becomes 'M', while a 'T' or 'Z' line keeps its type.
                if(!(TITLE.equals(lineType)|| PACKAGE.equals(lineType))){
                PropertyUtils.setProperty(targetObject, lineTypeFieldName, NONSTOCK);
            }
                
                if (describeMap.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr1FieldName, "");
                }
                if (describeMap.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr2FieldName, "");
                }
                if (describeMap.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr3FieldName, "");
                }
                if (describeMap.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr4FieldName, "");
                }
                if (describeMap.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr5FieldName, "");
                }
                 // Attribute ids are cleared to empty strings here, whereas the success branch
                 // copies them from the master row.
                 if (describeMap.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr1IdFieldName, "");
                }
                 if (describeMap.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr2IdFieldName, "");
                }
                 if (describeMap.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr3IdFieldName, "");
                }
                 if (describeMap.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr4IdFieldName, "");
                }
                 if (describeMap.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(targetObject, stkattr5IdFieldName, "");
                }
            }
            
        } catch (Exception ex) {
            // Nothing is rethrown, so the caller sees no failure and any fields already written
            // stay on the line.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

     /**
      * Nothing is released here; cached header values remain until the next initialize.
      */
     public void cleanup() {

     }

}
