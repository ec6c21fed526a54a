package com.bririren.bps.bean;

public class PosTmpMasBean {
}
