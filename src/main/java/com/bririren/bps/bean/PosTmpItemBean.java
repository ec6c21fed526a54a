package com.bririren.bps.bean;

public class PosTmpItemBean {
}
