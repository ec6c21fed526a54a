package com.solrolin.app.posn.util;

public class EpbPoslinedtl {
}
