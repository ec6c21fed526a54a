package com.bririren.app.zpos.beans;

public class PosDayCloseAmtV {
}
