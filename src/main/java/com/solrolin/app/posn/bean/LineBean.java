package com.solrolin.app.posn.bean;

public class LineBean {
}
