package com.solrolin.app.posn.internal;

public class PosPpcardUtl {
}
