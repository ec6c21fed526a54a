/*
 * A FixedLOV over templateId and name with an empty clause and the flag off.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The mail templates.
 */
public class SMTPMAIL extends FixedLOV {

    public SMTPMAIL(Block block) {
        super(block, "", false, "templateId", "name");
    }
}
