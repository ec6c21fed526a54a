/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: how it reads the
 * master-detail trees the client sends as bytes.
 */
package com.bririren.ap.standin;

import com.bririren.ap.ColumnInfo;
import com.bririren.ap.TreeUploadData;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.InflaterInputStream;

/**
 * Reads back the byte array of TreeUploadDataListCompressor (deflated; the number of
 * TreeUploadData, then for each: table, operation, rec key, reference key, the columns with their
 * types and the values; each text a null flag, a length and UTF-8 bytes).
 */
final class TreeUploadDataReader {

    static List<TreeUploadData> read(byte[] compressedByteArray) throws IOException {
        List<TreeUploadData> treeUploadDatas = new ArrayList<TreeUploadData>();
        if (compressedByteArray == null || compressedByteArray.length == 0) {
            return treeUploadDatas;
        }
        DataInputStream dataInputStream = new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(compressedByteArray)));
        try {
            int count = readCount(dataInputStream);
            for (int i = 0; i < count; i++) {
                TreeUploadData treeUploadData = new TreeUploadData();
                treeUploadData.setTableName(readString(dataInputStream));
                treeUploadData.setOperationFlg(readString(dataInputStream));
                treeUploadData.setRecKey(readString(dataInputStream));
                treeUploadData.setRefRecKey(readString(dataInputStream));
                int columnCount = readCount(dataInputStream);
                for (int j = 0; j < columnCount; j++) {
                    ColumnInfo columnInfo = new ColumnInfo();
                    columnInfo.setColName(readString(dataInputStream));
                    columnInfo.setColType(readString(dataInputStream));
                    treeUploadData.getColInfo().add(columnInfo);
                }
                int valueCount = readCount(dataInputStream);
                for (int j = 0; j < valueCount; j++) {
                    treeUploadData.getUploadData().add(readString(dataInputStream));
                }
                treeUploadDatas.add(treeUploadData);
            }
        } finally {
            dataInputStream.close();
        }
        return treeUploadDatas;
    }

    private static int readCount(DataInputStream dataInputStream) throws IOException {
        int count = dataInputStream.readInt();
        if (count < 0 || count > MAX_COUNT) {
            throw new IOException("bad count in tree data: " + count);
        }
        return count;
    }

    private static String readString(DataInputStream dataInputStream) throws IOException {
        if (!dataInputStream.readBoolean()) {
            return null;
        }
        int length = dataInputStream.readInt();
        if (length < 0 || length > MAX_TEXT_LENGTH) {
            throw new IOException("bad text length in tree data: " + length);
        }
        byte[] bytes = new byte[length];
        dataInputStream.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private TreeUploadDataReader() {
    }

    private static final int MAX_COUNT = 10000000;
    private static final int MAX_TEXT_LENGTH = 64 * 1024 * 1024;
}
