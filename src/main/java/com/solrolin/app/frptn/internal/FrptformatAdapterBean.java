/*
 * Holds one record of string values as a mutable JavaBean, with a private field and a public
 * getter and setter for each value and no other logic. Nearly every field comes as a pair: an
 * l-prefixed field has an r-prefixed field with the same suffix, such as lAccId and rAccId, or
 * lFor40 and rFor40, and lineNo is the one field without a pair. Values go in and out unchanged,
 * with no parsing, trimming or checks, so the object only carries values between whatever code
 * fills it and whatever reads it.
 */
package com.solrolin.app.frptn.internal;

/**
 * No constructor is declared, so the implicit public no-argument one is used, which bean tools
 * need to create an instance by reflection. There is no equals, hashCode or toString, so two
 * instances holding the same values are still unequal and work as distinct keys in a HashMap or
 * HashSet.
 */
public class FrptformatAdapterBean {

    /**
     * Every field starts as null and stays null until its setter runs, so a reader must handle
     * null for any value that was never set.
     */
    private String lineNo;
    /**
     * Adding or removing a value on one side normally means changing the field with the same
     * suffix on the other side too, plus both accessors for each, because the fields are kept in
     * pairs.
     */
    private String lAccId;
    private String lAccName;
    private String lRef;
    private String lCol1;
    private String lFor1;
    private String lFor2;
    private String rAccId;
    private String rAccName;
    private String rRef;
    private String rCol1;
    private String rFor1;
    private String rFor2;
    /**
     * The lFor run continues from lFor2 up to lFor40 but is declared apart from lFor1 and lFor2,
     * and the rFor run below follows the same layout. Adding a slot 41 takes a field and two
     * accessors on each side.
     */
    private String lFor3;
    private String lFor4;
    private String lFor5;
    private String lFor6;
    private String lFor7;
    private String lFor8;
    private String lFor9;
    private String lFor10;
    private String lFor11;
    private String lFor12;
    private String lFor13;
    private String lFor14;
    private String lFor15;
    private String lFor16;
    private String lFor17;
    private String lFor18;
    private String lFor19;
    private String lFor20;
    private String lFor21;
    private String lFor22;
    private String lFor23;
    private String lFor24;
    private String lFor25;
    private String lFor26;
    private String lFor27;
    private String lFor28;
    private String lFor29;
    private String lFor30;
    private String lFor31;
    private String lFor32;
    private String lFor33;
    private String lFor34;
    private String lFor35;
    private String lFor36;
    private String lFor37;
    private String lFor38;
    private String lFor39;
    private String lFor40;
    private String rFor3;
    private String rFor4;
    private String rFor5;
    private String rFor6;
    private String rFor7;
    private String rFor8;
    private String rFor9;
    private String rFor10;
    private String rFor11;
    private String rFor12;
    private String rFor13;
    private String rFor14;
    private String rFor15;
    private String rFor16;
    private String rFor17;
    private String rFor18;
    private String rFor19;
    private String rFor20;
    private String rFor21;
    private String rFor22;
    private String rFor23;
    private String rFor24;
    private String rFor25;
    private String rFor26;
    private String rFor27;
    private String rFor28;
    private String rFor29;
    private String rFor30;
    private String rFor31;
    private String rFor32;
    private String rFor33;
    private String rFor34;
    private String rFor35;
    private String rFor36;
    private String rFor37;
    private String rFor38;
    private String rFor39;
    private String rFor40;
    /**
     * Types, flags and line numbers are all held as strings, so any text, including an empty
     * string, is accepted. A value such as "Y" or "12" is never checked or converted here, and
     * parsing or range checks are left to the caller.
     */
    private String lAccType;
    private String rAccType;
    private String lMoveFlg;
    private String rMoveFlg;
    private String lSumFlg;
    private String rSumFlg;
    /**
     * The from and to line numbers are stored independently and never compared, so a from of "20"
     * with a to of "10" is kept exactly as given.
     */
    private String lFromLineNo;
    private String lToLineNo;
    private String rFromLineNo;
    private String rToLineNo;

    /**
     * Under the JavaBeans Introspector rules a name whose first two letters are both upper case is
     * not lowercased, so this getter exposes the property "LAccType", not "lAccType". Tools that
     * look properties up by name, such as expression languages or bean copy utilities, need the
     * capitalised form for every l- and r-prefixed accessor.
     */
    public String getLAccType() {
        return lAccType;
    }

    /**
     * The setter stores the argument as given, and passing null clears the value back to its
     * initial state. Because String is immutable, sharing the reference with the caller cannot let
     * later changes leak in.
     */
    public void setLAccType(String lAccType) {
        this.lAccType = lAccType;
    }

    public String getLFromLineNo() {
        return lFromLineNo;
    }

    public void setLFromLineNo(String lFromLineNo) {
        this.lFromLineNo = lFromLineNo;
    }

    public String getLMoveFlg() {
        return lMoveFlg;
    }

    public void setLMoveFlg(String lMoveFlg) {
        this.lMoveFlg = lMoveFlg;
    }

    public String getLSumFlg() {
        return lSumFlg;
    }

    public void setLSumFlg(String lSumFlg) {
        this.lSumFlg = lSumFlg;
    }

    public String getLToLineNo() {
        return lToLineNo;
    }

    public void setLToLineNo(String lToLineNo) {
        this.lToLineNo = lToLineNo;
    }

    public String getRAccType() {
        return rAccType;
    }

    public void setRAccType(String rAccType) {
        this.rAccType = rAccType;
    }

    public String getRFromLineNo() {
        return rFromLineNo;
    }

    public void setRFromLineNo(String rFromLineNo) {
        this.rFromLineNo = rFromLineNo;
    }

    public String getRMoveFlg() {
        return rMoveFlg;
    }

    public void setRMoveFlg(String rMoveFlg) {
        this.rMoveFlg = rMoveFlg;
    }

    public String getRSumFlg() {
        return rSumFlg;
    }

    public void setRSumFlg(String rSumFlg) {
        this.rSumFlg = rSumFlg;
    }

    public String getRToLineNo() {
        return rToLineNo;
    }

    public void setRToLineNo(String rToLineNo) {
        this.rToLineNo = rToLineNo;
    }

    public String getLAccId() {
        return lAccId;
    }

    public void setLAccId(String lAccId) {
        this.lAccId = lAccId;
    }

    public String getLAccName() {
        return lAccName;
    }

    public void setLAccName(String lAccName) {
        this.lAccName = lAccName;
    }

    public String getLCol1() {
        return lCol1;
    }

    public void setLCol1(String lCol1) {
        this.lCol1 = lCol1;
    }

    /**
     * Accessors are ordered alphabetically rather than numerically, so getLFor1 is followed by
     * getLFor10 to getLFor19 and only then by getLFor2. Search by full name instead of scrolling
     * to find a slot.
     */
    public String getLFor1() {
        return lFor1;
    }

    public void setLFor1(String lFor1) {
        this.lFor1 = lFor1;
    }

    public String getLFor10() {
        return lFor10;
    }

    public void setLFor10(String lFor10) {
        this.lFor10 = lFor10;
    }

    public String getLFor11() {
        return lFor11;
    }

    public void setLFor11(String lFor11) {
        this.lFor11 = lFor11;
    }

    public String getLFor12() {
        return lFor12;
    }

    public void setLFor12(String lFor12) {
        this.lFor12 = lFor12;
    }

    public String getLFor13() {
        return lFor13;
    }

    public void setLFor13(String lFor13) {
        this.lFor13 = lFor13;
    }

    public String getLFor14() {
        return lFor14;
    }

    public void setLFor14(String lFor14) {
        this.lFor14 = lFor14;
    }

    public String getLFor15() {
        return lFor15;
    }

    public void setLFor15(String lFor15) {
        this.lFor15 = lFor15;
    }

    public String getLFor16() {
        return lFor16;
    }

    public void setLFor16(String lFor16) {
        this.lFor16 = lFor16;
    }

    public String getLFor17() {
        return lFor17;
    }

    public void setLFor17(String lFor17) {
        this.lFor17 = lFor17;
    }

    public String getLFor18() {
        return lFor18;
    }

    public void setLFor18(String lFor18) {
        this.lFor18 = lFor18;
    }

    public String getLFor19() {
        return lFor19;
    }

    public void setLFor19(String lFor19) {
        this.lFor19 = lFor19;
    }

    /**
     * Alphabetical order puts slot 2 after slot 19 and before slot 20, and slot 3 comes after slot
     * 29.
     */
    public String getLFor2() {
        return lFor2;
    }

    public void setLFor2(String lFor2) {
        this.lFor2 = lFor2;
    }

    public String getLFor20() {
        return lFor20;
    }

    public void setLFor20(String lFor20) {
        this.lFor20 = lFor20;
    }

    public String getLFor21() {
        return lFor21;
    }

    public void setLFor21(String lFor21) {
        this.lFor21 = lFor21;
    }

    public String getLFor22() {
        return lFor22;
    }

    public void setLFor22(String lFor22) {
        this.lFor22 = lFor22;
    }

    public String getLFor23() {
        return lFor23;
    }

    public void setLFor23(String lFor23) {
        this.lFor23 = lFor23;
    }

    public String getLFor24() {
        return lFor24;
    }

    public void setLFor24(String lFor24) {
        this.lFor24 = lFor24;
    }

    public String getLFor25() {
        return lFor25;
    }

    public void setLFor25(String lFor25) {
        this.lFor25 = lFor25;
    }

    public String getLFor26() {
        return lFor26;
    }

    public void setLFor26(String lFor26) {
        this.lFor26 = lFor26;
    }

    public String getLFor27() {
        return lFor27;
    }

    public void setLFor27(String lFor27) {
        this.lFor27 = lFor27;
    }

    public String getLFor28() {
        return lFor28;
    }

    public void setLFor28(String lFor28) {
        this.lFor28 = lFor28;
    }

    public String getLFor29() {
        return lFor29;
    }

    public void setLFor29(String lFor29) {
        this.lFor29 = lFor29;
    }

    /**
     * Slots 3 and 4 appear only after the whole 30s run has been listed, which shows the same
     * alphabetical ordering of the accessors.
     */
    public String getLFor3() {
        return lFor3;
    }

    public void setLFor3(String lFor3) {
        this.lFor3 = lFor3;
    }

    public String getLFor30() {
        return lFor30;
    }

    public void setLFor30(String lFor30) {
        this.lFor30 = lFor30;
    }

    public String getLFor31() {
        return lFor31;
    }

    public void setLFor31(String lFor31) {
        this.lFor31 = lFor31;
    }

    public String getLFor32() {
        return lFor32;
    }

    public void setLFor32(String lFor32) {
        this.lFor32 = lFor32;
    }

    public String getLFor33() {
        return lFor33;
    }

    public void setLFor33(String lFor33) {
        this.lFor33 = lFor33;
    }

    public String getLFor34() {
        return lFor34;
    }

    public void setLFor34(String lFor34) {
        this.lFor34 = lFor34;
    }

    public String getLFor35() {
        return lFor35;
    }

    public void setLFor35(String lFor35) {
        this.lFor35 = lFor35;
    }

    public String getLFor36() {
        return lFor36;
    }

    public void setLFor36(String lFor36) {
        this.lFor36 = lFor36;
    }

    public String getLFor37() {
        return lFor37;
    }

    public void setLFor37(String lFor37) {
        this.lFor37 = lFor37;
    }

    public String getLFor38() {
        return lFor38;
    }

    public void setLFor38(String lFor38) {
        this.lFor38 = lFor38;
    }

    public String getLFor39() {
        return lFor39;
    }

    public void setLFor39(String lFor39) {
        this.lFor39 = lFor39;
    }

    public String getLFor4() {
        return lFor4;
    }

    public void setLFor4(String lFor4) {
        this.lFor4 = lFor4;
    }

    public String getLFor40() {
        return lFor40;
    }

    public void setLFor40(String lFor40) {
        this.lFor40 = lFor40;
    }

    public String getLFor5() {
        return lFor5;
    }

    public void setLFor5(String lFor5) {
        this.lFor5 = lFor5;
    }

    public String getLFor6() {
        return lFor6;
    }

    public void setLFor6(String lFor6) {
        this.lFor6 = lFor6;
    }

    public String getLFor7() {
        return lFor7;
    }

    public void setLFor7(String lFor7) {
        this.lFor7 = lFor7;
    }

    public String getLFor8() {
        return lFor8;
    }

    public void setLFor8(String lFor8) {
        this.lFor8 = lFor8;
    }

    public String getLFor9() {
        return lFor9;
    }

    public void setLFor9(String lFor9) {
        this.lFor9 = lFor9;
    }

    /**
     * The lRef accessors close the l-prefixed group, and the unprefixed lineNo accessors come next
     * only because of alphabetical order.
     */
    public String getLRef() {
        return lRef;
    }

    public void setLRef(String lRef) {
        this.lRef = lRef;
    }

    /**
     * Here the name is "LineNo", whose second letter is lower case, so the Introspector lowercases
     * the first letter and the property is "lineNo", unlike the "LAccId"-style names around it.
     */
    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * The r-prefixed accessors start here and mirror the l-prefixed ones in both order and
     * behaviour, and their property names such as "RAccId" also keep the capital first letter.
     */
    public String getRAccId() {
        return rAccId;
    }

    public void setRAccId(String rAccId) {
        this.rAccId = rAccId;
    }

    public String getRAccName() {
        return rAccName;
    }

    public void setRAccName(String rAccName) {
        this.rAccName = rAccName;
    }

    public String getRCol1() {
        return rCol1;
    }

    public void setRCol1(String rCol1) {
        this.rCol1 = rCol1;
    }

    /**
     * As on the l side, a getter returns exactly what the matching setter last stored, or null if
     * that setter was never called.
     */
    public String getRFor1() {
        return rFor1;
    }

    public void setRFor1(String rFor1) {
        this.rFor1 = rFor1;
    }

    public String getRFor10() {
        return rFor10;
    }

    public void setRFor10(String rFor10) {
        this.rFor10 = rFor10;
    }

    public String getRFor11() {
        return rFor11;
    }

    public void setRFor11(String rFor11) {
        this.rFor11 = rFor11;
    }

    public String getRFor12() {
        return rFor12;
    }

    public void setRFor12(String rFor12) {
        this.rFor12 = rFor12;
    }

    public String getRFor13() {
        return rFor13;
    }

    public void setRFor13(String rFor13) {
        this.rFor13 = rFor13;
    }

    public String getRFor14() {
        return rFor14;
    }

    public void setRFor14(String rFor14) {
        this.rFor14 = rFor14;
    }

    public String getRFor15() {
        return rFor15;
    }

    public void setRFor15(String rFor15) {
        this.rFor15 = rFor15;
    }

    public String getRFor16() {
        return rFor16;
    }

    public void setRFor16(String rFor16) {
        this.rFor16 = rFor16;
    }

    public String getRFor17() {
        return rFor17;
    }

    public void setRFor17(String rFor17) {
        this.rFor17 = rFor17;
    }

    public String getRFor18() {
        return rFor18;
    }

    public void setRFor18(String rFor18) {
        this.rFor18 = rFor18;
    }

    public String getRFor19() {
        return rFor19;
    }

    public void setRFor19(String rFor19) {
        this.rFor19 = rFor19;
    }

    public String getRFor2() {
        return rFor2;
    }

    public void setRFor2(String rFor2) {
        this.rFor2 = rFor2;
    }

    public String getRFor20() {
        return rFor20;
    }

    public void setRFor20(String rFor20) {
        this.rFor20 = rFor20;
    }

    public String getRFor21() {
        return rFor21;
    }

    public void setRFor21(String rFor21) {
        this.rFor21 = rFor21;
    }

    public String getRFor22() {
        return rFor22;
    }

    public void setRFor22(String rFor22) {
        this.rFor22 = rFor22;
    }

    public String getRFor23() {
        return rFor23;
    }

    public void setRFor23(String rFor23) {
        this.rFor23 = rFor23;
    }

    public String getRFor24() {
        return rFor24;
    }

    public void setRFor24(String rFor24) {
        this.rFor24 = rFor24;
    }

    public String getRFor25() {
        return rFor25;
    }

    public void setRFor25(String rFor25) {
        this.rFor25 = rFor25;
    }

    public String getRFor26() {
        return rFor26;
    }

    public void setRFor26(String rFor26) {
        this.rFor26 = rFor26;
    }

    public String getRFor27() {
        return rFor27;
    }

    public void setRFor27(String rFor27) {
        this.rFor27 = rFor27;
    }

    public String getRFor28() {
        return rFor28;
    }

    public void setRFor28(String rFor28) {
        this.rFor28 = rFor28;
    }

    public String getRFor29() {
        return rFor29;
    }

    public void setRFor29(String rFor29) {
        this.rFor29 = rFor29;
    }

    public String getRFor3() {
        return rFor3;
    }

    public void setRFor3(String rFor3) {
        this.rFor3 = rFor3;
    }

    public String getRFor30() {
        return rFor30;
    }

    public void setRFor30(String rFor30) {
        this.rFor30 = rFor30;
    }

    public String getRFor31() {
        return rFor31;
    }

    public void setRFor31(String rFor31) {
        this.rFor31 = rFor31;
    }

    public String getRFor32() {
        return rFor32;
    }

    public void setRFor32(String rFor32) {
        this.rFor32 = rFor32;
    }

    public String getRFor33() {
        return rFor33;
    }

    public void setRFor33(String rFor33) {
        this.rFor33 = rFor33;
    }

    public String getRFor34() {
        return rFor34;
    }

    public void setRFor34(String rFor34) {
        this.rFor34 = rFor34;
    }

    public String getRFor35() {
        return rFor35;
    }

    public void setRFor35(String rFor35) {
        this.rFor35 = rFor35;
    }

    public String getRFor36() {
        return rFor36;
    }

    public void setRFor36(String rFor36) {
        this.rFor36 = rFor36;
    }

    public String getRFor37() {
        return rFor37;
    }

    public void setRFor37(String rFor37) {
        this.rFor37 = rFor37;
    }

    public String getRFor38() {
        return rFor38;
    }

    public void setRFor38(String rFor38) {
        this.rFor38 = rFor38;
    }

    public String getRFor39() {
        return rFor39;
    }

    public void setRFor39(String rFor39) {
        this.rFor39 = rFor39;
    }

    public String getRFor4() {
        return rFor4;
    }

    public void setRFor4(String rFor4) {
        this.rFor4 = rFor4;
    }

    /**
     * Slot 40 is the highest on both sides, and no accessor here checks a slot number or range,
     * since each slot is a separately named property.
     */
    public String getRFor40() {
        return rFor40;
    }

    public void setRFor40(String rFor40) {
        this.rFor40 = rFor40;
    }

    public String getRFor5() {
        return rFor5;
    }

    public void setRFor5(String rFor5) {
        this.rFor5 = rFor5;
    }

    public String getRFor6() {
        return rFor6;
    }

    public void setRFor6(String rFor6) {
        this.rFor6 = rFor6;
    }

    public String getRFor7() {
        return rFor7;
    }

    public void setRFor7(String rFor7) {
        this.rFor7 = rFor7;
    }

    public String getRFor8() {
        return rFor8;
    }

    public void setRFor8(String rFor8) {
        this.rFor8 = rFor8;
    }

    public String getRFor9() {
        return rFor9;
    }

    public void setRFor9(String rFor9) {
        this.rFor9 = rFor9;
    }

    public String getRRef() {
        return rRef;
    }

    /**
     * Like every setter here, this one replaces the value without any check or side effect.
     * Setters can run in any order and any number of times, and the last call wins, which leaves
     * thread safety to the code that shares an instance.
     */
    public void setRRef(String rRef) {
        this.rRef = rRef;
    }

}
