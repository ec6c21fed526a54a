/*
 * Holds one mutable detail row as a public inner struct that callers read and write directly. The
 * constructor fills it through epbPoslinedtlInit, which can be called again to reset the row.
 * Because the struct is a non-static inner class, a struct instance can only be created through an
 * EpbPoslinedtl.
 */
package com.solrolin.app.posn.util;

import java.math.BigDecimal;

/**
 * One detail row of a POS sale line (POSLINEDTL: the components or serial numbers of a line),
 * held while the document is open.
 */
public class EpbPoslinedtl {

    /**
     * Replaced, not cleared, on each init, so any reference kept to the old struct keeps its old
     * values.
     */
    public StructEpbPoslinedtl structEpbPoslinedtl;

    /**
     * The values of the detail row.
     */
    public class StructEpbPoslinedtl {
        /**
         * The record key of the sale line the row belongs to.
         */
        public BigDecimal masRecKey;
        public BigDecimal lineNo;
        /**
         * lineType, like masRecKey, is left null by epbPoslinedtlInit, so readers must allow for
         * null here.
         */
        public Character lineType;
        public String pluId;
        public String stkId;
        public String name;
        public String model;
        public String uomId;
        public BigDecimal stkQty;
        public BigDecimal listPrice;
        public String discChr;
        public BigDecimal discNum;
        public BigDecimal netPrice;
        public String stkattr1Id;
        public String stkattr1;
        public String stkattr2Id;
        public String stkattr2;
        public String stkattr3Id;
        public String stkattr3;
        public String stkattr4Id;
        public String stkattr4;
        public String stkattr5Id;
        public String stkattr5;
        public String batchId1;
        public String batchId2;
        public String batchId3;
        public String batchId4;
        public String srnId;
        public String ref1;
        public String ref2;
        public String ref3;
        public String ref4;
        public String remark;
    }

    public EpbPoslinedtl() {
        epbPoslinedtlInit();
    }

    /**
     * A new, empty row: texts empty, amounts zero.
     */
    public void epbPoslinedtlInit() {
        // Starting from a fresh struct leaves masRecKey and lineType null after every reset. Every
        // other field gets a non-null default, so the string fields can be appended or compared
        // without null checks.
        structEpbPoslinedtl = new StructEpbPoslinedtl();
        StructEpbPoslinedtl s = structEpbPoslinedtl;
        s.lineNo = BigDecimal.ZERO;
        s.pluId = "";
        s.stkId = "";
        s.name = "";
        s.model = "";
        s.uomId = "";
        s.stkQty = BigDecimal.ZERO;
        s.listPrice = BigDecimal.ZERO;
        s.discChr = "";
        s.discNum = BigDecimal.ZERO;
        s.netPrice = BigDecimal.ZERO;
        s.stkattr1Id = "";
        s.stkattr1 = "";
        s.stkattr2Id = "";
        s.stkattr2 = "";
        s.stkattr3Id = "";
        s.stkattr3 = "";
        s.stkattr4Id = "";
        s.stkattr4 = "";
        s.stkattr5Id = "";
        s.stkattr5 = "";
        s.batchId1 = "";
        s.batchId2 = "";
        s.batchId3 = "";
        s.batchId4 = "";
        s.srnId = "";
        s.ref1 = "";
        s.ref2 = "";
        s.ref3 = "";
        s.ref4 = "";
        s.remark = "";
    }
}
