/*
 * Resets RockeyFlg on a duplicated EpUser to match the DEFROCKEYFLG application setting. The
 * setting is read once at construction. initialize and cleanup do nothing, so each resetter keeps
 * the value it read when it was created.
 */
package com.solrolin.app.user;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class EpUserDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] contexts) {
    }

    public void resetDuplicate(Object entity, ValueContext[] contexts) {
        EpUser epUser = (EpUser) entity;

        // If the setting is neither N nor Y, null included, the flag copied from the source record
        // is kept.
        if (stringN.equals(rockeyFlgSetting)) {
            epUser.setRockeyFlg(characterN);
        } else if (stringY.equals(rockeyFlgSetting)) {
            epUser.setRockeyFlg(characterY);
        }
    }

    public void cleanup() {
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    private final String stringY;
    private final String stringN;
    private final String rockeyFlgSetting;
    private final Character characterN;
    private final Character characterY;

    /**
     * The setting lookup runs here, once per resetter, not on each reset.
     */
    public EpUserDuplicateResetter(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.stringY = "Y";
        this.stringN = "N";
        this.rockeyFlgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFROCKEYFLG");
        this.characterN = new Character('N');
        this.characterY = new Character('Y');
    }
}
