/*
 * Fills a work-order block's fields from the WOMAS row matching the applicant's woDocId and locId.
 * When no row can be matched, it clears the link fields instead. The applicant is any bean, read
 * and written through Commons BeanUtils reflection. PropertyUtils.describe collects the property
 * names the bean actually exposes, so only fields the bean has are touched. Each call to action
 * stands alone: initialize and cleanup keep no state, and every failure is logged inside action
 * rather than thrown.
 */
package com.solrolin.app.matirn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeWoDocIdAutomator implements Automator {
    
//<editor-fold defaultstate="collapsed" desc="static fields">
    private static final Log LOG = LogFactory.getLog(CustomizeWoDocIdAutomator.class);
//</editor-fold>    
//<editor-fold defaultstate="collapsed" desc="Fields">
    private final String recKeyFieldName = "recKey";
    /**
     * The only field whose value decides which branch action takes.
     */
    private final String woDocIdFieldName = "woDocId";
    /**
     * Used only in the WHERE clause. It is never written back and is absent from the target list.
     */
    private final String locIdFieldName = "locId";
    /**
     * The one target with no matching WOMAS column name; action reads it from the REC_KEY column
     * instead.
     */
    private final String woRecKeyFieldName = "woRecKey";
    private final String srcDocIdFieldName = "srcDocId";
    private final String mpsDocIdFieldName = "mpsDocId";
    private final String planQtyFieldName = "planQty";
    private final String srcAppCodeFieldName = "srcAppCode";
    private final String srcRecKeyFieldName = "srcRecKey";
    private final String srcItemRecKeyFieldName = "srcItemRecKey";
    private final String srcCustIdFieldName = "srcCustId";
    private final String mpsRecKeyFieldName = "mpsRecKey";
    private final String mpsItemRecKeyFieldName = "mpsItemRecKey";
    private final String stkIdProdFieldName = "stkIdProd";
    private final String prodNameFieldName = "prodName";
    private final String prodModelFieldName = "prodModel";
    private final String prodNameLangFieldName = "prodNameLang";
    private final String suppIdFieldName = "suppId";
    private final String suppNameFieldName = "suppName";
    private final String descriptionFieldName = "description";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String storeIdFieldName = "storeId";
    private final String projIdFieldName = "projId";
    private final String stkIdFieldName = "stkId";
    private final String stkNameFieldName = "stkName";
    private final String stkModelFieldName = "stkModel";
    private final String stkNameLangFieldName = "stkNameLang";
    private final String woTypeFieldName = "woType";
    private final String daddrNameFieldName = "daddrName";
    private final String daddress1FieldName = "daddress1";
    private final String daddress2FieldName = "daddress2";
    private final String daddress3FieldName = "daddress3";
    private final String daddress4FieldName = "daddress4";
    private final String dcityIdFieldName = "dcityId";
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";
    private final String dzoneIdFieldName = "dzoneId";
    private final String dpostalcodeFieldName = "dpostalcode";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";
    private final String remarkFieldName = "remark";
    /**
     * ref1 to ref4 are cleared or filled by action even though getTargetFieldNames does not list
     * them.
     */
    private final String ref1FieldName = "ref1";
    private final String ref2FieldName = "ref2";
    private final String ref3FieldName = "ref3";
    private final String ref4FieldName = "ref4";
    private final String wotypeIdFieldName = "wotypeId";
//</editor-fold>    

    @Override
    public String getSourceFieldName() {
        // Names woDocId as the input field whose value action reads to drive the lookup.
        return woDocIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The forty fields reported as written by this automator. The order matches the fill list
        // in action except that stkModel and stkNameLang are swapped, and ref1 to ref4 are left
        // out.
        return new String[] {woRecKeyFieldName,  srcDocIdFieldName,  mpsDocIdFieldName,  planQtyFieldName,  srcAppCodeFieldName,  srcRecKeyFieldName,  srcItemRecKeyFieldName,  srcCustIdFieldName,  mpsRecKeyFieldName,  mpsItemRecKeyFieldName,  stkIdProdFieldName,  prodNameFieldName,  prodModelFieldName,  prodNameLangFieldName,  suppIdFieldName,  suppNameFieldName,  descriptionFieldName,  empIdFieldName,  deptIdFieldName,  storeIdFieldName,  projIdFieldName,  stkIdFieldName,  stkNameFieldName,  stkModelFieldName,  stkNameLangFieldName,  woTypeFieldName,  daddrNameFieldName,  daddress1FieldName,  daddress2FieldName,  daddress3FieldName,  daddress4FieldName,  dcityIdFieldName,  dstateIdFieldName,  dcountryIdFieldName,  dzoneIdFieldName,  dpostalcodeFieldName,  dphoneFieldName,  dfaxFieldName, wotypeIdFieldName, remarkFieldName};
    }

    /**
     * No setup is needed because action derives everything from the applicant on each call.
     */
    @Override
    public void initialize(ValueContext[] parameters) {
        
    }

    @Override
    public void action(Object applicant, ValueContext[] parameters) {
        // Catching Throwable means casting, reflection or SQL failures never reach the caller. A
        // failure midway leaves the fields already set in place.
        try {            
            // The cast throws ClassCastException if woDocId is not a String; that exception is
            // caught and logged below.
            String woDocId = (String) PropertyUtils.getProperty(applicant, woDocIdFieldName);
            String locId = (String) PropertyUtils.getProperty(applicant, locIdFieldName);
            // The keys of this map are the bean's readable property names. The loops check against
            // them so that a missing property is skipped rather than raising
            // NoSuchMethodException.
            Map<String, Object> map = PropertyUtils.describe(applicant);
            // A null or empty doc id unlinks the record. Only the fifteen key, source, planning,
            // product-stock and reference fields are nulled; names, addresses and similar fields
            // keep their values.
            if(woDocId == null || woDocId.length() ==0){
                List<String> targetFieldName = new ArrayList<String>();
                targetFieldName.add(woRecKeyFieldName);
                targetFieldName.add(srcDocIdFieldName);
                targetFieldName.add(mpsDocIdFieldName);
                targetFieldName.add(planQtyFieldName);
                targetFieldName.add(srcAppCodeFieldName);
                targetFieldName.add(srcRecKeyFieldName);
                targetFieldName.add(srcItemRecKeyFieldName);
                targetFieldName.add(srcCustIdFieldName);
                targetFieldName.add(mpsRecKeyFieldName);
                targetFieldName.add(mpsItemRecKeyFieldName);
                targetFieldName.add(stkIdProdFieldName);
                targetFieldName.add(ref1FieldName);
                targetFieldName.add(ref2FieldName);
                targetFieldName.add(ref3FieldName);
                targetFieldName.add(ref4FieldName);

                for (int i = 0;
                            i < targetFieldName.size();
                            i++) {

                    // The containsKey check skips any listed field the bean does not expose.
                    if(map.containsKey(targetFieldName.get(i))){
                        PropertyUtils.setProperty(applicant, targetFieldName.get(i), null);
                    }
                }
            }
            else{
                // single quotes are doubled so the values stay literals in the SQL
                String sql="SELECT * FROM WOMAS WHERE DOC_ID = '"+woDocId.replace("'", "''")+"' AND LOC_ID = '"+(locId == null ? null : locId.replace("'", "''"))+"'";
                // When locId is null, the string concatenation above yields the literal condition
                // LOC_ID = 'null'.
                List<RowSet> rowsets = EPBRemoteFunctionCall.pullRowSet(sql);
                // The code fills fields only when the call returns exactly one rowset and that
                // rowset has a row; only the first row is read. Any other result falls to the
                // clearing branch.
                if (rowsets != null && rowsets.size() == 1&& rowsets.get(0).next()){
                    // All forty-four fields are copied from the row, including ref1 to ref4 and
                    // wotypeId.
                    List<String> targetFieldName = new ArrayList<String>();
                    targetFieldName.add(woRecKeyFieldName);
                    targetFieldName.add(srcDocIdFieldName);
                    targetFieldName.add(mpsDocIdFieldName);
                    targetFieldName.add(planQtyFieldName);
                    targetFieldName.add(srcAppCodeFieldName);
                    targetFieldName.add(srcRecKeyFieldName);
                    targetFieldName.add(srcItemRecKeyFieldName);
                    targetFieldName.add(srcCustIdFieldName);
                    targetFieldName.add(mpsRecKeyFieldName);
                    targetFieldName.add(mpsItemRecKeyFieldName);
                    targetFieldName.add(stkIdProdFieldName);
                    targetFieldName.add(prodNameFieldName);
                    targetFieldName.add(prodModelFieldName);
                    targetFieldName.add(prodNameLangFieldName);
                    targetFieldName.add(suppIdFieldName);
                    targetFieldName.add(suppNameFieldName);
                    targetFieldName.add(descriptionFieldName);
                    targetFieldName.add(empIdFieldName);
                    targetFieldName.add(deptIdFieldName);
                    targetFieldName.add(storeIdFieldName);
                    targetFieldName.add(projIdFieldName);
                    targetFieldName.add(stkIdFieldName);
                    targetFieldName.add(stkNameFieldName);
                    targetFieldName.add(stkNameLangFieldName);
                    targetFieldName.add(stkModelFieldName);
                    targetFieldName.add(woTypeFieldName);
                    targetFieldName.add(daddrNameFieldName);
                    targetFieldName.add(daddress1FieldName);
                    targetFieldName.add(daddress2FieldName);
                    targetFieldName.add(daddress3FieldName);
                    targetFieldName.add(daddress4FieldName);
                    targetFieldName.add(dcityIdFieldName);
                    targetFieldName.add(dstateIdFieldName);
                    targetFieldName.add(dcountryIdFieldName);
                    targetFieldName.add(dzoneIdFieldName);
                    targetFieldName.add(dpostalcodeFieldName);
                    targetFieldName.add(dphoneFieldName);
                    targetFieldName.add(dfaxFieldName);
                    targetFieldName.add(remarkFieldName);
                    targetFieldName.add(ref1FieldName);
                    targetFieldName.add(ref2FieldName);
                    targetFieldName.add(ref3FieldName);
                    targetFieldName.add(ref4FieldName);
                    targetFieldName.add(wotypeIdFieldName);

                    for (int i = 0;
                            i < targetFieldName.size();
                            i++) {

                        if(map.containsKey(targetFieldName.get(i))){
                            String recKeyFieldName2 = targetFieldName.get(i);
                            // The woRecKey property takes the work order's own recKey column, not
                            // a column named after itself.
                            if(targetFieldName.get(i).equals(woRecKeyFieldName))
                                recKeyFieldName2 =recKeyFieldName;
                            // Converts the bean-style name to the column name used to read the
                            // WOMAS row. For example, for woRecKey the code passes recKey.
                            String databaseStyleName = StyleConvertor.toDatabaseStyle(recKeyFieldName2);
                            // If the row has no such column, getObject throws. The catch then
                            // stops the loop, so the remaining fields are not set.
                            Object fieldObj = rowsets.get(0).getObject(databaseStyleName);
                            // BeanUtils.setProperty, unlike PropertyUtils, converts the column
                            // value to the property's type, such as a numeric column into a
                            // BigDecimal field.
                            BeanUtils.setProperty(applicant, targetFieldName.get(i), fieldObj);
                        }
                    }

                    // Empties the returned list after the copy.
                    rowsets.clear();
                }
            else{
                // A doc id with no single matching row is treated like a blank one, and the same
                // fifteen fields are cleared.
                List<String> targetFieldName = new ArrayList<String>();
                targetFieldName.add(woRecKeyFieldName);
                targetFieldName.add(srcDocIdFieldName);
                targetFieldName.add(mpsDocIdFieldName);
                targetFieldName.add(planQtyFieldName);
                targetFieldName.add(srcAppCodeFieldName);
                targetFieldName.add(srcRecKeyFieldName);
                targetFieldName.add(srcItemRecKeyFieldName);
                targetFieldName.add(srcCustIdFieldName);
                targetFieldName.add(mpsRecKeyFieldName);
                targetFieldName.add(mpsItemRecKeyFieldName);
                targetFieldName.add(stkIdProdFieldName);
                targetFieldName.add(ref1FieldName);
                targetFieldName.add(ref2FieldName);
                targetFieldName.add(ref3FieldName);
                targetFieldName.add(ref4FieldName);

                for (int i = 0;
                            i < targetFieldName.size();
                            i++) {

                    if(map.containsKey(targetFieldName.get(i))){
                        PropertyUtils.setProperty(applicant, targetFieldName.get(i), null);
                    }
                }
            }
            }
        } catch (Throwable th) {
            // Errors are only logged, so the caller sees the applicant as if action had returned
            // normally.
            LOG.error("error in action", th);
        }        
    }

    /**
     * Nothing is held between calls, so there is nothing to release.
     */
    @Override
    public void cleanup() {
        
    }

    

}
