/*
 * Clears the key and a few identifying fields of a duplicated menu-related record, so the copy
 * does not keep the source's values for them. It dispatches on the applicant's runtime type across
 * eight entity classes, and an applicant of any other type is left unchanged. initialize and
 * cleanup keep no state.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.RestmenuCombogroup;
import com.bririren.pst.entity.RestmenuComboitem;
import com.bririren.pst.entity.RestmenuMod;
import com.bririren.pst.entity.RestmenuPrice;
import com.bririren.pst.entity.RestmenuRecipe;
import com.bririren.pst.entity.RestmenuSet;
import com.bririren.pst.entity.RestmenuTimingControl;

public class RestmenuDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // With no application home in the contexts, the duplicate keeps every copied value.
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof Restmenu) {
            Restmenu restmenu = (Restmenu) applicant;
            restmenu.setMenuId(null);
        } else if (applicant instanceof RestmenuMod) {
            RestmenuMod restmenuMod = (RestmenuMod) applicant;
            restmenuMod.setModId(null);
        } else if (applicant instanceof RestmenuCombogroup) {
            RestmenuCombogroup restmenuCombogroup = (RestmenuCombogroup) applicant;
            // A combo group loses both its number and its name.
            restmenuCombogroup.setGroupNo(null);
            restmenuCombogroup.setGroupName(null);
        } else if (applicant instanceof RestmenuComboitem) {
            RestmenuComboitem restmenuComboitem = (RestmenuComboitem) applicant;
            // A combo item keeps its group keys such as refMenuId and groupNo; only the chosen
            // menu and its name are cleared.
            restmenuComboitem.setMenuId(null);
            restmenuComboitem.setMenuName(null);
        } else if (applicant instanceof RestmenuRecipe) {
            RestmenuRecipe restmenuRecipe = (RestmenuRecipe) applicant;
            restmenuRecipe.setMenuId(null);
            restmenuRecipe.setStkId(null);
        } else if (applicant instanceof RestmenuPrice) {
            RestmenuPrice restmenuPrice = (RestmenuPrice) applicant;
            restmenuPrice.setMenuId(null);
            // A price record also loses both its start and stop dates, so a copy carries no price
            // period.
            restmenuPrice.setStartDate(null);
            restmenuPrice.setStopDate(null);
        } else if (applicant instanceof RestmenuTimingControl) {
            RestmenuTimingControl restmenuTimingControl = (RestmenuTimingControl) applicant;
            restmenuTimingControl.setMenuId(null);
            // A timing control loses its weekday along with the menu id.
            restmenuTimingControl.setWeekday(null);
        } else if (applicant instanceof RestmenuSet) {
            RestmenuSet restmenuSet = (RestmenuSet) applicant;
            restmenuSet.setMenuId(null);
        }
    }

    @Override
    public void cleanup() {
    }
}
