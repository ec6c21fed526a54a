package com.solrolin.app.pointadjn;

import com.solrolin.app.pointadjn2.VipIdAutomator;

/**
 * The point adjustment's automator that fills the VIP's name, class, phones, gender and dates from POS_VIP_MAS when vipId changes; the rule is the one of
 * {@link VipIdAutomator}.
 */
class CustomizeVipIdAutomator extends VipIdAutomator {

    CustomizeVipIdAutomator() {
        super();
    }
}
