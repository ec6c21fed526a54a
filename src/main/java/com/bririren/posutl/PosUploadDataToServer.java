package com.bririren.posutl;

public class PosUploadDataToServer {
}
