/*
 * Resets fields on a duplicated stock-master record, or on one of its related child records, so
 * the copy keeps none of the source's keys and per-record values. resetDuplicate checks the
 * runtime type against each entity class in turn and applies only the first matching branch.
 * Objects of any other type are left unchanged. initialize and cleanup do nothing, so no state is
 * held between calls.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAlt;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasAttr3;
import com.bririren.pst.entity.StkmasAttr4;
import com.bririren.pst.entity.StkmasAttr5;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.StkmasLevel;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasLocsupp;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.StkmasPrice;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class StkmasDuplicateResetter implements DuplicateResetter {

    public StkmasDuplicateResetter() {
    }

    
    /**
     * Empty because resetDuplicate needs no setup and reads everything from its own arguments.
     */
    @Override
    public void initialize(ValueContext[] contexts) {
    }

    
    @Override
    public void resetDuplicate(Object source, ValueContext[] contexts) {
        // The home is looked up only as a guard; when it is absent, no field of the source is
        // touched.
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
        if (applicationHome == null) {
            return;
        }
        // Branches are tested in order and the first match wins, so a new entity type needs its
        // own branch.
        if ((source instanceof Stkmas)) {
            Stkmas entity = (Stkmas) source;
            // Clearing the stock id and both bar codes leaves the copy without the original's
            // identifiers; status becomes 'A' and the transactions flag 'N' whatever the source
            // held.
            entity.setStkId(null);
            entity.setBarCode1(null);
            entity.setBarCode2(null);
            entity.setStatusFlg(new Character('A'));
            entity.setHaveTransactions(new Character('N'));
        } else if ((source instanceof StkmasSupp)) {
            // A supplier row loses its organisation, supplier, supplier stock id, location,
            // supplier group and sort number, and its status returns to 'A'.
            StkmasSupp entity = (StkmasSupp) source;
            entity.setOrgId(null);
            entity.setSuppId(null);
            entity.setStkIdSupp(null);
            entity.setLocId(null);
            entity.setSuppliergroupId(null);
            entity.setSortNum(null);
            entity.setStatusFlg(new Character('A'));
        } else if ((source instanceof StkmasCust)) {
            // A customer row loses its organisation, customer, customer stock id and customer
            // group, and keeps its other fields.
            StkmasCust entity = (StkmasCust) source;
            entity.setOrgId(null);
            entity.setCustId(null);
            entity.setStkIdCust(null);
            entity.setCustomergroupId(null);
        } else if ((source instanceof StkmasAlt)) {
            StkmasAlt entity = (StkmasAlt) source;
            entity.setOrgId(null);
            entity.setStkIdAlt(null);
            entity.setSortNum(null);
        } else if ((source instanceof StkmasAttr1)) {
            // Each attribute entity has its own numbered setter, and its branch clears the
            // attribute value together with the sort number.
            StkmasAttr1 entity = (StkmasAttr1) source;
            entity.setStkattr1(null);
            entity.setSortNum(null);
        } else if ((source instanceof StkmasAttr2)) {
            StkmasAttr2 entity = (StkmasAttr2) source;
            entity.setStkattr2(null);
            entity.setSortNum(null);
        } else if ((source instanceof StkmasAttr3)) {
            StkmasAttr3 entity = (StkmasAttr3) source;
            entity.setStkattr3(null);
            entity.setSortNum(null);
        } else if ((source instanceof StkmasAttr4)) {
            StkmasAttr4 entity = (StkmasAttr4) source;
            entity.setStkattr4(null);
            entity.setSortNum(null);
        } else if ((source instanceof StkmasAttr5)) {
            StkmasAttr5 entity = (StkmasAttr5) source;
            entity.setStkattr5(null);
            entity.setSortNum(null);
        } else if ((source instanceof StkmasRet)) {
            StkmasRet entity = (StkmasRet) source;
            entity.setStkIdRet(null);
            entity.setOrgId(null);
        } else if ((source instanceof StkmasOrg)) {
            StkmasOrg entity = (StkmasOrg) source;
            entity.setOrgId(null);
        } else if ((source instanceof StkmasLoc)) {
            StkmasLoc entity = (StkmasLoc) source;
            entity.setOrgId(null);
            entity.setLocId(null);
        } else if ((source instanceof StkmasPrice)) {
            // A price row loses its organisation and effective date, and keeps its price values.
            StkmasPrice entity = (StkmasPrice) source;
            entity.setOrgId(null);
            entity.setEftDate(null);
        } else if ((source instanceof StkmasLevel)) {
            StkmasLevel entity = (StkmasLevel) source;
            entity.setOrgId(null);
        } else if ((source instanceof StkmasLocsupp)) {
            // Only the supplier id is cleared here, so all other location-supplier values stay on
            // the copy.
            StkmasLocsupp entity = (StkmasLocsupp) source;
            entity.setSuppId(null);
        }else if ((source instanceof StkmasSuppPrice)) {
            // The supplier id is cleared, list and net price are set to zero, and the discount
            // number and character are taken from the system defaults instead of the source row.
            StkmasSuppPrice entity = (StkmasSuppPrice) source;
            entity.setSuppId(null);
            entity.setListPrice(BigDecimal.ZERO);
            entity.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
            entity.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
            entity.setNetPrice(BigDecimal.ZERO);
        }
    }

 
    /**
     * Empty, since this resetter holds no resources to release.
     */
    @Override
    public void cleanup() {
    }
}
