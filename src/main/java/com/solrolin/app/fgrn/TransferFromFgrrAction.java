/*
 * A Swing action, labelled from the fgrn bundle, that transfers data from FGRR records into the
 * FGRN program. The constructor passes DefaultTransferAction the TrnFgrFromFgrr bean, the
 * TrnFgrFromFgrrDBT class and the "FGRRN" and "FGRN" codes. The three overrides then supply what
 * the parent asks for: preset query criteria, transforms that turn stored codes into display text,
 * and value lists for lookup fields. Preset filters restrict candidates to the current location,
 * status 'E' and a positive balance. The other criteria only declare LIKE fields with no value.
 */
package com.solrolin.app.fgrn;

import com.bririren.beans.TrnFgrFromFgrr;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

/**
 * TRANSFER FROM FGRR action for Fgrn program.
 */
class TransferFromFgrrAction extends DefaultTransferAction {

    /**
     * Field initialisers run after the super constructor returns and before postInit, so the
     * bundle is ready when the label is set.
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("fgrn", BundleControl.getAppBundleControl());

    /**
     * Creates new TransferFromFgrrAction.
     */
    public TransferFromFgrrAction(
            final View view, final Properties clientConfig) {
        super(view, clientConfig, TrnFgrFromFgrr.class, TrnFgrFromFgrrDBT.class, "FGRRN", "FGRN");
        // Called last, so the label from the bundle is the name the action ends up with.
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The location id fixes the locId filter below to the current location.
        ApplicationHome applicationHome = super.getApplicationHome();

        Set<CriteriaItem> preloadedCriteriaItems;
        preloadedCriteriaItems = new HashSet<CriteriaItem>();

        {
            // The locId, statusFlg and balQty items carry values, so they filter every query. The
            // remaining items are created without a value.
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(criteriaItem);
        }

        {
            CriteriaItem criteriaItem = new CriteriaItem("statusFlg", Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Character('E'));
            preloadedCriteriaItems.add(criteriaItem);

        }

        {
            // Only candidates with balQty above zero are offered.
            CriteriaItem criteriaItem = new CriteriaItem("balQty", BigDecimal.class);
            criteriaItem.setKeyWord(">");
            criteriaItem.setValue(BigDecimal.ZERO);
            preloadedCriteriaItems.add(criteriaItem);

        }



        {
            // No value is set here; only the LIKE operator is fixed for docId, and the same
            // pattern follows for name, suppName, remark and stkId.
            CriteriaItem criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }


        {
            CriteriaItem criteriaItem = new CriteriaItem("name", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }

        {
            CriteriaItem criteriaItem = new CriteriaItem("suppName", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }

        {
            CriteriaItem criteriaItem = new CriteriaItem("remark", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }

        {
            CriteriaItem criteriaItem = new CriteriaItem("stkId", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports;
        customizeTransformSupports = new ArrayList<TransformSupport>();

        // Each transform maps a stored code or id to readable text, from system constants or
        // lookup queries.
        customizeTransformSupports.add(SystemConstantMarks.Docstatusqc_StatusFlg());

        customizeTransformSupports.add(SystemConstantMarks.Linetypemat_LineType());

        customizeTransformSupports.add(SystemConstantMarks.Womas_WoType());
        // Besides the transform, this registers woType on the inherited block, so the method also
        // changes that block's state.
        block.registerExtendConstantFieldName("woType");

        customizeTransformSupports.add(PQMarks.EpLoc_Name());


        customizeTransformSupports.add(PQMarks.EpOrg_Name());



        customizeTransformSupports.add(PQMarks.EpUser_Name());

        customizeTransformSupports.add(PQMarks.EpEmp_Name());

        customizeTransformSupports.add(PQMarks.Projmas_Name());

        customizeTransformSupports.add(PQMarks.EpDept_Name());

        customizeTransformSupports.add(PQMarks.Matouttype_Description());
        // Both the UOM id and the UOM get a name transform of their own.
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());

        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Storemas_Name());

        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());

        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());


        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());

        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());

        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());

        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());

        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans;
        customizeLOVBeans = new HashMap<String, LOVBean>();

        // Keys are field names, and each maps to the lookup list offered for that field.
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());

        customizeLOVBeans.put("matouttype", LOVBeanMarks.MATOUTTYPE());

        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASINV());

        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        // uom and uomId use the same STKUOM list.
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());

        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());

        // The location and store fields use location-specific lists: LOCASSIGN for locId and
        // STOREMASLOC for storeId.
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());


        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());

        return customizeLOVBeans;
    }

    private void postInit() {
        // ResourceBundle.getString throws MissingResourceException if the fgrn bundle lacks
        // ACTION_TRANSFER_FROM_FGRR.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_FGRR"));
    }
}
