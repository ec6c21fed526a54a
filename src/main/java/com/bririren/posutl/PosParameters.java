package com.bririren.posutl;

public class PosParameters {
}
