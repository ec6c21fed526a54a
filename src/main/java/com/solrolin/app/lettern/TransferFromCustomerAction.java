/*
 * A transfer action that lets the user pick customer records and bring them into the letter
 * document. TrnFromCustomer rows are loaded through TrnFromCustomerDBT. The overridden methods
 * supply preset search criteria, display transforms and lookup lists. The constructor hands config
 * and codes to DefaultTransferAction, then postInit sets the action's label and security control.
 */
package com.solrolin.app.lettern;

import com.bririren.beans.TrnFromCustomer;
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

import javax.swing.Action;

/**
 * Package-private; LETTERN installs it on the master block next to the supplier transfer.
 */
class TransferFromCustomerAction extends DefaultTransferAction {

    @Override
        public Set<CriteriaItem> setupPreloadedCriteriaItems() {
            // A new set is built on each call, so the presets are never shared between callers.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

            CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
            statusFlgCriteriaItem.setKeyWord("=");
            // Preselects customers whose statusFlg equals 'A'.
            statusFlgCriteriaItem.setValue(new Character('A'));
            preloadedCriteriaItems.add(statusFlgCriteriaItem);

            CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
            // The name criterion uses the keyword " LIKE " with spaces around it and is given no
            // value, so the user supplies the pattern.
            nameCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(nameCriteriaItem);

            return preloadedCriteriaItems;
        }

        @Override
        public List<TransformSupport> setupTransformSupports() {
            // Customer status is added first, followed by the lookups from group and category ids
            // to names.
            List<TransformSupport> customizeTransformSupports = new ArrayList<>();

            customizeTransformSupports.add(SystemConstantMarks.Customer_StatusFlg());

            customizeTransformSupports.add(PQMarks.Customergroup_Name());
            customizeTransformSupports.add(PQMarks.Customercat_Name());
            customizeTransformSupports.add(PQMarks.EpCity_Name());
            customizeTransformSupports.add(PQMarks.EpState_Name());
            customizeTransformSupports.add(PQMarks.EpCountry_Name());
            customizeTransformSupports.add(PQMarks.EpZone_Name());
            customizeTransformSupports.add(PQMarks.Customercat1_Name());
            customizeTransformSupports.add(PQMarks.Customercat2_Name());
            customizeTransformSupports.add(PQMarks.Customercat3_Name());
            customizeTransformSupports.add(PQMarks.Customercat4_Name());
            customizeTransformSupports.add(PQMarks.Customercat5_Name());
            customizeTransformSupports.add(PQMarks.Customercat6_Name());
            customizeTransformSupports.add(PQMarks.Customercat7_Name());
            customizeTransformSupports.add(PQMarks.Customercat8_Name());
            customizeTransformSupports.add(PQMarks.Accmas_ContAccName());
            customizeTransformSupports.add(PQMarks.EpOrg_Name());
            customizeTransformSupports.add(PQMarks.Customer_ParentCustName());
            customizeTransformSupports.add(PQMarks.EpTerm_Name());

            return customizeTransformSupports;
        }

        @Override
        public Map<String, LOVBean> setupLOVBeans() {
            // Each key is a field name of the customer search. custId and parentCustId share the
            // CUSTOMER list, and orgId uses ORGSELF rather than a general organisation list.
            Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
            customizeLOVBeans.put("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
            customizeLOVBeans.put("customercatId", LOVBeanMarks.CUSTOMERCAT());
            customizeLOVBeans.put("cityId", LOVBeanMarks.CITY());
            customizeLOVBeans.put("stateId", LOVBeanMarks.STATE());
            customizeLOVBeans.put("countryId", LOVBeanMarks.COUNTRY());
            customizeLOVBeans.put("zoneId", LOVBeanMarks.ZONE());
            customizeLOVBeans.put("cat1Id", LOVBeanMarks.CUSTOMERCAT1());
            customizeLOVBeans.put("cat2Id", LOVBeanMarks.CUSTOMERCAT2());
            customizeLOVBeans.put("cat3Id", LOVBeanMarks.CUSTOMERCAT3());
            customizeLOVBeans.put("cat4Id", LOVBeanMarks.CUSTOMERCAT4());
            customizeLOVBeans.put("cat5Id", LOVBeanMarks.CUSTOMERCAT5());
            customizeLOVBeans.put("cat6Id", LOVBeanMarks.CUSTOMERCAT6());
            customizeLOVBeans.put("cat7Id", LOVBeanMarks.CUSTOMERCAT7());
            customizeLOVBeans.put("cat8Id", LOVBeanMarks.CUSTOMERCAT8());
            customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
            customizeLOVBeans.put("parentCustId", LOVBeanMarks.CUSTOMER());
            customizeLOVBeans.put("contAcc", LOVBeanMarks.ACCMASCONT());
            customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
            customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
            return customizeLOVBeans;
        }

        /**
         * Runs at the end of the constructor, when the bundle field is already set, so the label
         * lookup succeeds if the bundle has the key.
         */
        private void postInit() {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_CUSTOMER"));
            // Transfers are checked by a new DefaultSecurityControl of their own, separate from
            // the document's instance.
            DefaultSecurityControl securityControl = new DefaultSecurityControl();
            super.setTransferSecurityControl(securityControl);
        }
        private final ResourceBundle bundle = ResourceBundle.getBundle("lettern", BundleControl.getAppBundleControl());
        /**
         * Passed to the superclass as the property name for the transferred value.
         */
        private static final String PROPERTY_TRN_VALUE = "trnValue";

        public TransferFromCustomerAction(View compoundView, Properties clientConfig) {
            // The superclass receives the record class, its loader, the value property, and the
            // codes "CUSTOMER" and "LETTERN".
            super(compoundView, clientConfig, TrnFromCustomer.class, TrnFromCustomerDBT.class, PROPERTY_TRN_VALUE, "CUSTOMER", "LETTERN");
            this.postInit();
        }

}
