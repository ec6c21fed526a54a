/*
 * Fills default values into a new EpUser. After the inherited defaults it sets the timezone from
 * the JVM default zone, a fixed character set, several fixed flags, and a RockeyFlg chosen by the
 * DEFROCKEYFLG application setting. That setting is read once in the constructor, so a changed
 * setting reaches only appliers created later.
 */
package com.solrolin.app.user;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.TimeZone;

public class EpUserDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object entity, ValueContext[] contexts) {
        super.applyDefaults(entity, contexts);
        EpUser epUser = (EpUser) entity;

        // getRawOffset returns milliseconds and leaves out daylight saving. Dividing by 60, 60 and
        // 1000 gives whole hours, truncated toward zero: 28,800,000 gives 8, and 19,800,000 (a
        // 5:30 offset) gives 5.
        TimeZone tz = TimeZone.getDefault();
        int offSet = tz.getRawOffset();
        int tZone = (int) ((((offSet / 60) / 60) / 1000));
        epUser.setTimezone(new Integer(tZone).toString());

        epUser.setCharSet(charSet);
        epUser.setAdminFlg(characterN);
        epUser.setLayoutAdjustFlg(characterY);
        epUser.setPwdLockFlg(characterN);
        epUser.setPwdForceChange(characterN);
        epUser.setStatusFlg(characterA);

        // Only the exact strings N and Y change the flag. Any other value, null included, keeps
        // whatever the inherited defaults set.
        if (stringN.equals(rockeyFlgSetting)) {
            epUser.setRockeyFlg(characterN);
        } else if (stringY.equals(rockeyFlgSetting)) {
            epUser.setRockeyFlg(characterY);
        }
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    private final String charSet;
    private final String stringY;
    private final String stringN;
    private final String rockeyFlgSetting;
    private final Character characterN;
    private final Character characterA;
    private final Character characterY;

    /**
     * The home variable is needed here because the DEFROCKEYFLG lookup happens in the constructor,
     * not at apply time.
     */
    public EpUserDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.charSet = "eng";
        this.stringY = "Y";
        this.stringN = "N";
        this.rockeyFlgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFROCKEYFLG");
        this.characterN = new Character('N');
        this.characterY = new Character('Y');
        this.characterA = new Character('A');
    }
}
