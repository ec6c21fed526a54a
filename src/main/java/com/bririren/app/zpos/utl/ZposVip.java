package com.bririren.app.zpos.utl;

public class ZposVip {
}
