package com.bririren.app.posn.bean;

public class SummaryBean {
}
