/*
 * Configures a transfer action on DefaultTransferAction for picklist sources. It passes
 * TrnFromPicklist, TrnFromPicklistDBT and two string codes to the base class. It then loads the
 * whbintrnn bundle and sets the action's name from ACTION_TRANSFER_FROM_PICKLIST. The three setup
 * overrides give the search fields, the display transformers and the per-field pickers. They cover
 * more fields than the document-based transfer actions: customer and internal references,
 * employees, projects, bins, vessels and stock attributes. Each call builds new collections, and
 * no state is shared.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.beans.TrnFromPicklist;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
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

class TransferFromPicklistAction extends DefaultTransferAction {

    /**
     * Five value-less LIKE criteria, adding csRef and ourRef to the docId, name and remark used by
     * the other transfer actions. HashSet iteration order is not the order of the add calls.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;

        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("csRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("ourRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        return preloadedCriteriaItems;
    }

    /**
     * The blank-line groups are kept in list order: system constants, then name lookups for master
     * records, organization units and stock attributes, then store, then charset, user, vessel,
     * UOM and stock names.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();

        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_UnitWeightUom());

        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        customizeTransformSupports.add(PQMarks.Whbinmas_Remark());
        customizeTransformSupports.add(PQMarks.Whmas_Name());
        customizeTransformSupports.add(PQMarks.Crmcampaign_Name());

        customizeTransformSupports.add(PQMarks.EpDept_Name());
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

        customizeTransformSupports.add(PQMarks.Storemas_Name());

        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());

        return customizeTransformSupports;
    }

    /**
     * Several keys share a picker: empId and empId2 both get EMP, and uom and uomId both get
     * STKUOM. The stkattr1Id to stkattr5Id keys use the STKATTRn pickers, while stkattr1 to
     * stkattr5 use the STKATTRnDTLALL pickers. Because the keys are distinct, all of these entries
     * are kept.
     */
    @Override
    public Map<String, com.bririren.framework.LOVBean> setupLOVBeans() {
        Map<String, com.bririren.framework.LOVBean> customizeLOVBeans = new HashMap<String, com.bririren.framework.LOVBean>();

        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("accId", LOVBeanMarks.ACCMAS());
        customizeLOVBeans.put("binId", LOVBeanMarks.WHBINMAS());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());

        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("whId", com.bririren.persistence.lov.LOVBeanMarks.WHMAS());
        customizeLOVBeans.put("saletypeId", LOVBeanMarks.SALETYPE());

        customizeLOVBeans.put("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        customizeLOVBeans.put("bookId", LOVBeanMarks.SBOOKMAS());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        
        customizeLOVBeans.put("empId2", LOVBeanMarks.EMP());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        // stkId, locId and storeId get STKMASSALESINPUT, LOCASSIGN and STOREMASLOC here, not the
        // STKMAS, LOC and STOREMAS pickers that the GR and SQC actions use.
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        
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
        
        customizeLOVBeans.put("locId",  LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
                
        return customizeLOVBeans;
    }

    /**
     * getString throws MissingResourceException if the key is missing, and this method needs
     * bundle to be set already.
     */
    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_PICKLIST"));
    }

    /**
     * Assigned once in the constructor, after the super call, and used only by postInit.
     */
    private final ResourceBundle bundle;

    public TransferFromPicklistAction(View compoundView, Properties clientConfig) {
        // The super call must be the first statement, so bundle is still null at this point.
        super(compoundView, clientConfig, TrnFromPicklist.class, TrnFromPicklistDBT.class, "PICKLISTN", "WHBINTRNN");
        bundle = ResourceBundle.getBundle("whbintrnn", BundleControl.getAppBundleControl());
        // Runs last so that bundle is already loaded when the action name is read.
        postInit();
    }

}
