/*
 * Holds one voucher or coupon entry for a VIP, with its type, shop and stock flags, a start and
 * end window given as a date and a time string, a priority, an amount and a discount, and enabled
 * and used states. The constructor calls initXposvoucher, which creates a new StructXposvoucher
 * with neutral defaults.
 */
package com.bririren.app.xpos.utl;

import java.math.BigDecimal;
import java.util.Date;

public class Xposvoucher {

    public StructXposvoucher structXposvoucher;

    /**
     * A non-static inner class, so each StructXposvoucher belongs to an enclosing Xposvoucher.
     */
    public class StructXposvoucher {

        public String vipId;
        public String svId;
        public String name;
        public String svtypeId;
        public Character couponType;
        public Character shopContFlg;
        public Character stkContFlg;
        public Date startDate;
        public String startTime;
        public Date endDate;
        public String endTime;
        public int priorityNo;
        public BigDecimal totalAmt;
        public BigDecimal discount;
        public boolean enabled;
        public boolean used;
    }
    private static final String EMPTY = "";

    public Xposvoucher() {
        initXposvoucher();
    }

    /**
     * A new voucher starts disabled and unused, with priorityNo -1, null dates, zero amounts,
     * couponType 'A' and both flags 'N'.
     */
    public void initXposvoucher() {
        structXposvoucher = new StructXposvoucher();
        structXposvoucher.vipId = EMPTY;
        structXposvoucher.svId = EMPTY;
        structXposvoucher.name = EMPTY;
        structXposvoucher.svtypeId = EMPTY;
        structXposvoucher.couponType = COUPON_TOTAL_DISC;
        structXposvoucher.shopContFlg = NO;
        structXposvoucher.stkContFlg = NO;
        structXposvoucher.startDate = null;
        structXposvoucher.startTime = EMPTY;
        structXposvoucher.endDate = null;
        structXposvoucher.endTime = EMPTY;
        structXposvoucher.priorityNo = -1;
        structXposvoucher.totalAmt = ZERO;
        structXposvoucher.discount = ZERO;
        structXposvoucher.enabled = false;
        structXposvoucher.used = false;
    }
    /**
     * These constants are set when the class loads, so declaring them after initXposvoucher does
     * not affect the defaults it assigns.
     */
    private static final Character COUPON_TOTAL_DISC = 'A';
    private static final Character NO = 'N';
    private static final BigDecimal ZERO = BigDecimal.ZERO;
}
