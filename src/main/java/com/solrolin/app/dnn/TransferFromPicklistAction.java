/*
 * Configures the delivery-note transfer from picklist rows, passing TrnFromPicklist,
 * TrnFromPicklistDBT and the codes "PICKLISTN" and "DNN" to the superclass. After super(...)
 * returns, the bundle field initializer runs, and then postInit sets the caption and installs a
 * new DefaultSecurityControl. The setup overrides describe a wide header: five LIKE search fields,
 * an ordered list of constant and name lookups, and pick lists for employees, stock attributes,
 * locations, stores and more. Each setup call builds new collections, so what one caller does with
 * them does not affect later calls.
 */
package com.solrolin.app.dnn;

import com.bririren.beans.TrnFromPicklist;
import com.solrolin.app.whbintrnn.TrnFromPicklistDBT;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.AbstractAction;

/**
 * Transfer action from a "PICKLISTN" source into "WHBINTRNN". It uses its own bean TrnFromPicklist
 * rather than the shared from-doc bean, so it exposes many more header fields.
 */
public class TransferFromPicklistAction extends DefaultTransferAction {
    
    /**
     * bundle is assigned by its initializer before postInit() runs, because initializers run after
     * super(...) and before the constructor body.
     */
    public TransferFromPicklistAction(View compoundView, Properties clientConfig) {
        // The bean and DBT classes fix which rows are searched, and "PICKLISTN" and "DNN" name the
        // source and destination document types handed to the superclass.
        super(compoundView, clientConfig, TrnFromPicklist.class, TrnFromPicklistDBT.class, "PICKLISTN", "DNN");
        // Must stay in the constructor body: called from anywhere that runs before the field
        // initializers, it would read bundle as null and throw NullPointerException.
        postInit();
    }
    
    /**
     * Adds the customer and own references to the usual document id, name and remark searches. All
     * are matched with LIKE, and the spaces around the keyword keep it apart from the field name
     * and value.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A HashSet keeps no insertion order, so the five items are not returned in the order they
        // are added below.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // All five items are created with a field name and type but no value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem csRefCriteriaItem = new CriteriaItem("csRef", String.class);
        csRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(csRefCriteriaItem);
        
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        return preloadedCriteriaItems;
    }
    
    /**
     * Covers the header lookups for the extra picklist fields, such as employees, departments,
     * projects, vessels and campaigns. EpEmp_Name2 resolves the second employee field, which pairs
     * with the "empId2" pick list below.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Being a List, this fixes the order in which the entries are handed back: the three
        // SystemConstantMarks entries first, then the PQMarks lookups.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizeTransformSupports.add(PQMarks.Assortment_Name());
        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        customizeTransformSupports.add(PQMarks.Whbinmas_Remark());
        customizeTransformSupports.add(PQMarks.Whmas_Name());
        customizeTransformSupports.add(PQMarks.Crmcampaign_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        // EpEmp_Name and EpEmp_Name2 come as a pair, one for each of the two employee fields that
        // also have pick lists below.
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name2());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Saletype_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        // Storemas_Name pairs with the storeId pick list, which uses the STOREMASLOC list.
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        
        // The unit names are added last. In a List, this order decides the order in which the
        // lookups are applied.
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        
        return customizeTransformSupports;
    }
    
    /**
     * Pick lists keyed by field name. A repeated key would replace the earlier entry, so each
     * field name appears only once.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // A new HashMap per call; a caller that alters it changes only its own result.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("accId", LOVBeanMarks.ACCMAS());
        customizeLOVBeans.put("binId", LOVBeanMarks.WHBINMAS());
        // empId gets the EMP list, which empId2 shares further down.
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("whId", LOVBeanMarks.WHMAS());
        customizeLOVBeans.put("saletypeId", LOVBeanMarks.SALETYPE());
        customizeLOVBeans.put("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        customizeLOVBeans.put("bookId", LOVBeanMarks.SBOOKMAS());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        // A second employee field shares the employee list with "empId".
        customizeLOVBeans.put("empId2", LOVBeanMarks.EMP());
        
        // pluId takes the PLUMASSALECUST list, the same one the quotation transfer uses.
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        // Stock uses the sales-input list here, unlike the plain stock list in the other transfer
        // actions.
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // uom and uomId are separate keys that share the STKUOM list, so both unit fields offer
        // the same choices.
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        // The "...Id" keys pick the attribute type, while the plain "stkattrN" keys below pick the
        // attribute detail from the full detail lists. These are two different fields.
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        
        // Location and store lists here are the assigned-location and location-bound variants, so
        // these choices depend on location.
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        // assortmentId has a pick list here and a matching Assortment_Name lookup among the
        // transform supports.
        customizeLOVBeans.put("assortmentId", LOVBeanMarks.ASSORTMENT());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        return customizeLOVBeans;
    }
    
    /**
     * Sets the caption and a new security control. A missing bundle key throws during
     * construction.
     */
    private void postInit() {
        // AbstractAction.NAME is the same key as the Action.NAME used by the other transfer
        // actions, so the caption lands in the same slot.
        putValue(AbstractAction.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_PICKLIST"));
        // Each instance gets its own control, and no privileges are registered on it here, unlike
        // the price privileges in the quotation action.
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }
    
    /**
     * Loaded once per instance; the "dnn" base name and the application's bundle control decide
     * which bundle supplies the caption key.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("dnn", BundleControl.getAppBundleControl());
}
