/*
 * Serialises the upload tables field by field through a DataOutputStream that writes into a
 * deflater, which in turn writes into a byte array, so the result is the compressed form of the
 * layout. A reader has to read the same fields in the same order. Counts are plain ints, and every
 * text goes through writeString so that a null and an empty text differ.
 */
package com.solrolin.epbwsc.util;

import com.bririren.ap.ColumnInfo;
import com.bririren.ap.TreeUploadData;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Packs a master-detail tree into the byte array that the "2" operations (updateMasterDetail2,
 * updateTree2, ...) send, deflated. Layout (DataOutput): the number of TreeUploadData, then for
 * each: table name, operation, rec key, reference key, the number of columns and each column's
 * name and type, the number of values and each value. Every text is a flag (false for null)
 * followed by its length and UTF-8 bytes.
 */
public class TreeUploadDataListCompressor {

    public static byte[] compressTreeUploadDataList(List<TreeUploadData> treeUploadDatas) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Writes pass through the deflater before they reach the byte array, so the array is
        // incomplete until the stream is closed.
        DataOutputStream dataOutputStream = new DataOutputStream(new DeflaterOutputStream(byteArrayOutputStream));
        try {
            // A null list is written as a count of 0 and nothing more, the same bytes as an empty
            // list.
            dataOutputStream.writeInt(treeUploadDatas == null ? 0 : treeUploadDatas.size());
            if (treeUploadDatas != null) {
                for (TreeUploadData treeUploadData : treeUploadDatas) {
                    writeString(dataOutputStream, treeUploadData.getTableName());
                    writeString(dataOutputStream, treeUploadData.getOperationFlg());
                    writeString(dataOutputStream, treeUploadData.getRecKey());
                    writeString(dataOutputStream, treeUploadData.getRefRecKey());
                    List<ColumnInfo> columnInfos = treeUploadData.getColInfo();
                    dataOutputStream.writeInt(columnInfos.size());
                    for (ColumnInfo columnInfo : columnInfos) {
                        writeString(dataOutputStream, columnInfo.getColName());
                        writeString(dataOutputStream, columnInfo.getColType());
                    }
                    List<String> values = treeUploadData.getUploadData();
                    dataOutputStream.writeInt(values.size());
                    for (String value : values) {
                        writeString(dataOutputStream, value);
                    }
                }
            }
        } finally {
            // Closing finishes the deflater and writes its remaining output, so the array has to
            // be taken after this. A failure while writing still closes the streams before it is
            // thrown.
            dataOutputStream.close();
        }
        return byteArrayOutputStream.toByteArray();
    }

    private static void writeString(DataOutputStream dataOutputStream, String value) throws IOException {
        // A null text is written as the false flag alone. Otherwise the length counts UTF-8 bytes,
        // not characters: "é" gives true, 2, then its two bytes. Unlike writeUTF, this has no
        // 65535-byte limit.
        dataOutputStream.writeBoolean(value != null);
        if (value != null) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            dataOutputStream.writeInt(bytes.length);
            dataOutputStream.write(bytes);
        }
    }

    private TreeUploadDataListCompressor() {
    }
}
