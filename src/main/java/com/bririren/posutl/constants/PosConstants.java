package com.bririren.posutl.constants;

public class PosConstants {
}
