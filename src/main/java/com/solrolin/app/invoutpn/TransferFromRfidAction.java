/*
 * Sets up a transfer action over TrnFromRfidCart records, read through TrnFromRfidCartDBT, and
 * passes the codes RFID and INVOUTPN to DefaultTransferAction. Its preset criteria limit rows to
 * the current user and location, and it adds LIKE searches on the PLU, name and stock fields.
 * Unlike the INVOUTR transfer action, it overrides neither the indication switch nor the security
 * control. The constructor loads the "invoutpn" bundle before postInit() reads the action name
 * from it.
 */
package com.solrolin.app.invoutpn;

import com.bririren.beans.TrnFromRfidCart;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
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

class TransferFromRfidAction extends DefaultTransferAction {

    /**
     * Three LIKE items carry no value. The userId and locId items are fixed with "=" to the values
     * held by the application home.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome ah = super.getApplicationHome();

        Set<CriteriaItem> ret;
        CriteriaItem pluId;
        CriteriaItem name;
        CriteriaItem stkId;
        CriteriaItem userId;
        CriteriaItem locId;
        ret = new HashSet<CriteriaItem>();
        pluId = new CriteriaItem("pluId", String.class);
        pluId.setKeyWord(" LIKE ");
        ret.add(pluId);

        name = new CriteriaItem("name", String.class);
        name.setKeyWord(" LIKE ");
        ret.add(name);

        stkId = new CriteriaItem("stkId", String.class);
        stkId.setKeyWord(" LIKE ");
        ret.add(stkId);

        // Binding both userId and locId means only entries for this user at this location can
        // match.
        userId = new CriteriaItem("userId", String.class);
        userId.setKeyWord("=");
        userId.setValue(ah.getUserId());
        ret.add(userId);
        
        locId = new CriteriaItem("locId", String.class);
        locId.setKeyWord("=");
        locId.setValue(ah.getLocId());
        ret.add(locId);

        return ret;
    }

    /**
     * Only five name transforms are supplied: two stock attributes, the UOM id name, the user and
     * the location.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> ret = new ArrayList<TransformSupport>();

        ret.add(PQMarks.StkmasAttr1_Name());
        ret.add(PQMarks.StkmasAttr2_Name());
        ret.add(PQMarks.Stkuom_UomIdName());
        ret.add(PQMarks.EpUser_Name());
        ret.add(PQMarks.EpLoc_Name());

        return ret;
    }
  
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> ret = new HashMap();
        ret.put("pluId", LOVBeanMarks.PLUMASINV());
        // The stkId lookup here is STKMAS, whereas the INVOUTR transfer action uses STKMASINVINPUT
        // for the same field.
        ret.put("stkId", LOVBeanMarks.STKMAS());
        ret.put("uomId", LOVBeanMarks.STKUOM());
        ret.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        ret.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        ret.put("userId", LOVBeanMarks.USER());
        ret.put("locId", LOVBeanMarks.LOC());
        return ret;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_RFID"));
    }
    private final ResourceBundle bundle;

    /**
     * super() runs first, then the bundle is assigned, and only after that does postInit() read
     * ACTION_TRANSFER_FROM_RFID from it.
     */
    public TransferFromRfidAction(View compoundView, Properties preInput) {
        super(compoundView, preInput, TrnFromRfidCart.class, TrnFromRfidCartDBT.class, "RFID", "INVOUTPN");
        bundle = ResourceBundle.getBundle("invoutpn", BundleControl.getAppBundleControl());
        postInit();
    }
}
