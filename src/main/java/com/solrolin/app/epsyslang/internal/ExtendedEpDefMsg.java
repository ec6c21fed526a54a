/*
 * Extends EpDefMsg with two string properties, msgLang and msgTitleLang, each kept in a private
 * field with a plain getter and setter; both stay null until set.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpDefMsg;

public class ExtendedEpDefMsg extends EpDefMsg {

    private String msgLang;

    private String msgTitleLang;

    public String getMsgLang() {
        return msgLang;
    }

    public void setMsgLang(String msgLang) {
        this.msgLang = msgLang;
    }

    public String getMsgTitleLang() {
        return msgTitleLang;
    }

    public void setMsgTitleLang(String msgTitleLang) {
        this.msgTitleLang = msgTitleLang;
    }
    
}
