/*
 * Copies stock master data onto a row bean by looking up the STKMAS record whose STK_ID equals the
 * row's stkId. action reads stkId and loads one Stkmas. It uses Commons BeanUtils to find which
 * properties the row exposes and copies each matching Stkmas value onto it. Last, it derives pluId
 * from the row's orgId and stkattr1 to stkattr5 values through BusinessUtility.getPluId. The
 * getters report stkId as the source field and list the fields action may write; initialize and
 * cleanup do nothing, so no state carries from one call to the next.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkIdAutomator implements Automator{

    private static final Log LOG = LogFactory.getLog(StkIdAutomator.class);
    /**
     * Each name is passed to PropertyUtils as a JavaBean property name on the row, so renaming one
     * changes which row property is read or written and which entry getTargetFieldNames reports.
     */
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String retailListPriceFieldName = "retailListPrice";
    private final String retailDiscChrFieldName = "retailDiscChr";
    private final String retailDiscNumFieldName = "retailDiscNum";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String retailMinPriceFieldName = "retailMinPrice";
    private final String nameFieldName = "name";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String modelFieldName = "model";
    private final String stdCostFieldName= "stdCost";
    private final String pluIdFieldName = "pluId";
    /**
     * orgId is only read, as the preferred organisation for the pluId calculation; it is not a
     * target field.
     */
    private final String orgIdFieldName = "orgId";
    /**
     * stkattr1 to stkattr5 are read from the row, never written, and feed only pluId; they are
     * separate properties from the stkattrNId fields copied out of Stkmas.
     */
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";

    @Override
    public String getSourceFieldName() {
        return this.stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new array is built on each call, so callers can't change the stored names through it;
        // its 22 entries are the properties action may write, though action writes stdCost before
        // name and pluId last regardless of this order.
        return new String[]{
            this.lineTypeFieldName,
            this.stkattr1IdFieldName,
            this.stkattr2IdFieldName,
            this.stkattr3IdFieldName,
            this.stkattr4IdFieldName,
            this.stkattr5IdFieldName,
            this.listPriceFieldName,
            this.discChrFieldName,
            this.discNumFieldName,
            this.netPriceFieldName,
            this.minPriceFieldName,
            this.retailListPriceFieldName,
            this.retailDiscChrFieldName,
            this.retailDiscNumFieldName,
            this.retailNetPriceFieldName,
            this.retailMinPriceFieldName,
            this.nameFieldName,
            this.uomIdFieldName,
            this.uomFieldName,
            this.modelFieldName,
            this.pluIdFieldName,
            this.stdCostFieldName};
    }

    @Override
    public void initialize(ValueContext[] vctxs) {
        
    }

    @Override
    public void action(Object row, ValueContext[] vctxs) {
        try {      
            // The cast expects a String stkId; another type throws ClassCastException, and a row
            // with no stkId getter throws NoSuchMethodException, both ending in the catch below
            // with the row untouched.
            String stkId = (String) PropertyUtils.getProperty(row, stkIdFieldName);
            
            // A null or empty stkId returns early without clearing the fields filled from an
            // earlier stock code.
            if (stkId == null || stkId.length() == 0){
                return;
            }else{
                // One query per call with stkId as the bound parameter; an unknown code yields
                // null and the row is left as it was.
                Stkmas stkmas =  (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", java.util.Arrays.asList(new Object[]{stkId}));
                if (stkmas == null){
                    return;
                }
                // describe returns a map keyed by every readable property of the row, so the
                // containsKey checks below skip properties the row type lacks. A property that is
                // readable but has no setter still passes the check; its setProperty then throws
                // and every later assignment is skipped.
                Map processRowMeta = PropertyUtils.describe(row);      
                // Each block copies the Stkmas value as is, null included, so an empty column in
                // the stock record overwrites whatever the row held.
                if (processRowMeta.containsKey(lineTypeFieldName)){
                    PropertyUtils.setProperty(
                            row, lineTypeFieldName, 
                            stkmas.getLineType()
                    );
                }
                
                if (processRowMeta.containsKey(stkattr1IdFieldName)){
                    PropertyUtils.setProperty(
                        row, stkattr1IdFieldName, stkmas.getStkattr1Id()
                    );
                }
                if (processRowMeta.containsKey(stkattr2IdFieldName)){
                    PropertyUtils.setProperty(
                            row, stkattr2IdFieldName, 
                            stkmas.getStkattr2Id()
                    );
                }
                if (processRowMeta.containsKey(stkattr3IdFieldName)){
                    PropertyUtils.setProperty(
                            row, stkattr3IdFieldName, 
                            stkmas.getStkattr3Id()
                    );
                }
                if (processRowMeta.containsKey(stkattr4IdFieldName)){
                    PropertyUtils.setProperty(
                            row, stkattr4IdFieldName, 
                            stkmas.getStkattr4Id()
                    );
                }
                if (processRowMeta.containsKey(stkattr5IdFieldName)){
                    PropertyUtils.setProperty(
                                row, stkattr5IdFieldName, 
                                stkmas.getStkattr5Id()
                    );
                }
                if (processRowMeta.containsKey(listPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, listPriceFieldName, 
                            stkmas.getListPrice()
                    );
                }
                if (processRowMeta.containsKey(discChrFieldName)){
                    PropertyUtils.setProperty(
                            row, discChrFieldName, 
                            stkmas.getDiscChr()
                    );
                }
                if (processRowMeta.containsKey(discNumFieldName)){
                    PropertyUtils.setProperty(
                            row, discNumFieldName, 
                            stkmas.getDiscNum()
                    );
                }
                if (processRowMeta.containsKey(netPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, netPriceFieldName, 
                            stkmas.getNetPrice()
                    );
                }
                if (processRowMeta.containsKey(minPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, minPriceFieldName, 
                            stkmas.getMinPrice()
                    );
                }
                if (processRowMeta.containsKey(retailListPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, retailListPriceFieldName, 
                            stkmas.getRetailListPrice()
                    );
                }
                if (processRowMeta.containsKey(retailDiscChrFieldName)){
                    PropertyUtils.setProperty(
                            row, retailDiscChrFieldName, 
                            stkmas.getRetailDiscChr()
                    );
                }
                if (processRowMeta.containsKey(retailDiscNumFieldName)){
                    PropertyUtils.setProperty(
                            row, retailDiscNumFieldName, 
                            stkmas.getRetailDiscNum()
                    );
                }
                if (processRowMeta.containsKey(retailNetPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, retailNetPriceFieldName, 
                            stkmas.getRetailNetPrice()
                    );
                }
                if (processRowMeta.containsKey(retailMinPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, retailMinPriceFieldName, 
                            stkmas.getRetailMinPrice()
                    );
                }
                if (processRowMeta.containsKey(stdCostFieldName)){
                    PropertyUtils.setProperty(
                            row, stdCostFieldName, 
                            stkmas.getStdCost()
                    );
                }
                if (processRowMeta.containsKey(nameFieldName)){
                    PropertyUtils.setProperty(
                            row, nameFieldName, 
                            stkmas.getName()
                    );
                }
                if (processRowMeta.containsKey(uomIdFieldName)){
                    PropertyUtils.setProperty(
                            row, uomIdFieldName, 
                            stkmas.getUomId()
                    );
                }
                // uom receives the same value as uomId, so a row exposing either name gets the
                // stock's uomId.
                if (processRowMeta.containsKey(uomFieldName)){
                    PropertyUtils.setProperty(
                            row, uomFieldName, 
                            stkmas.getUomId()
                    );
                }
                if (processRowMeta.containsKey(modelFieldName)){
                    PropertyUtils.setProperty(
                            row, modelFieldName, 
                            stkmas.getModel()
                    );
                }
                // pluId is handled last, so a failure while reading orgId or the stkattr
                // properties costs only pluId, with every copy above already done. It is written
                // only if the row also has readable orgId and stkattr1 to stkattr5 properties,
                // because getProperty on a missing one throws NoSuchMethodException.
                if (processRowMeta.containsKey(pluIdFieldName)){
                    String orgId = (String) PropertyUtils.getProperty(
                            row, orgIdFieldName
                    );
                    // A null or empty row orgId falls back to EpbSharedObjects.getOrgId().
                    if (orgId == null || orgId.length() == 0){
                        orgId = EpbSharedObjects.getOrgId();
                    }
                    // Null attributes become empty strings and others go through toString, so
                    // getPluId gets five non-null strings; for example stkattr1 "RED" with the
                    // rest null gives "RED", "", "", "", "". Each getter runs twice per attribute.
                    String stkattr1 = PropertyUtils.getProperty(row, stkattr1FieldName) == null
                            ? "" : PropertyUtils.getProperty(row, stkattr1FieldName).toString();
                    String stkattr2= PropertyUtils.getProperty(row, stkattr2FieldName) == null
                            ? "" : PropertyUtils.getProperty(row, stkattr2FieldName).toString();
                    String stkattr3= PropertyUtils.getProperty(row, stkattr3FieldName) == null
                            ? "" : PropertyUtils.getProperty(row, stkattr3FieldName).toString();
                    String stkattr4= PropertyUtils.getProperty(row, stkattr4FieldName) == null
                            ? "" : PropertyUtils.getProperty(row, stkattr4FieldName).toString();
                    String stkattr5= PropertyUtils.getProperty(row, stkattr5FieldName) == null
                            ? "" : PropertyUtils.getProperty(row, stkattr5FieldName).toString();
                            // stkId here is the row value checked at the top, not one read back
                            // from Stkmas.
                            PropertyUtils.setProperty(
                                row, pluIdFieldName, 
                                BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null)
                    );
                }
            }            
        } catch (final Exception ex) {
            // Errors are logged and swallowed, so the caller sees a normal return while the row
            // may hold only part of the copied values.
            LOG.error("error in action", ex);
           
        }
    }

    /**
     * No resources are held, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }

    
    
}
