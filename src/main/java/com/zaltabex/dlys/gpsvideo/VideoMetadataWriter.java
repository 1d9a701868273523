/*
 * Appends a GPS data section to the end of an existing file. writeGpsFile writes a 28-byte header
 * from buildHeader, then one 132-byte block per record, then a 4-byte end mark and a 4-byte total
 * length. Each record is first turned by buildInfoBlock into a 124-byte buffer holding its index
 * and a text line. That buffer is passed to SunGpsInterface.MakeEncryptDataBlockII, and the block
 * that call fills is what gets written.
 */
package com.zaltabex.dlys.gpsvideo;

import SunGps.SunGpsInterface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import util.ByteUtils;

public class VideoMetadataWriter {
    /**
     * 构建单条gps数据块：前4字节为序号（小端），后接文本信息
     *
     */
    private byte[] buildInfoBlock(int pts, VideoRecord gpsRecord) {
        // The buffer is 124 bytes (132 minus 8). Bytes 0 to 3 take the index, so at most 120 bytes
        // remain for text, and any unused tail stays zero.
        byte[] info = new byte[BUFFER_LEN-8];
        // The index is stored little-endian: pts 1 gives the bytes 01 00 00 00.
        info[3] = (byte) ((pts >>> 24) & 0xFF);
        info[2] = (byte) ((pts >>> 16) & 0xFF);
        info[1] = (byte) ((pts >>> 8) & 0xFF);
        info[0] = (byte) (pts & 0xFF);
        StringBuffer sb = new StringBuffer();
        sb.append(gpsRecord.time);
        sb.append(" ");
        sb.append(gpsRecord.latitude >= 0 ? "N:" : "S:");
        sb.append(String.format("%.6f", gpsRecord.latitude));
        sb.append("  ");
        sb.append(gpsRecord.longitude >= 0 ? "E:" : "W:");
        sb.append(String.format("%.6f",gpsRecord.longitude));
        sb.append(" ");
        sb.append(String.format("%.2f",gpsRecord.speed));
        sb.append(" km/h ");
        sb.append("x:"+(gpsRecord.x));
        sb.append(" ");
        sb.append("y:"+(gpsRecord.y));
        sb.append(" ");
        sb.append("z:"+(gpsRecord.z));
        sb.append("\n");
        // The text starts right after the 4-byte index.
        System.arraycopy(sb.toString().getBytes(), 0, info, 4, sb.length());
        return info;
    }

    /**
     * The 8-byte part holds a big-endian size followed by the tag "skip". The 20-byte part holds
     * "LIGOGPSINFO" at bytes 0 to 10, markA at byte 15 and the record count little-endian at bytes
     * 16 to 19. Bytes 11 to 14 stay zero.
     */
    public byte[] buildHeader(long mdatLen, int recordCount, byte markA) {
        byte[] gpsHeaderA = new byte[8];
        byte[] gpsHeaderB = new byte[20];
        // The size includes both header parts: for 2 records, 264 + 28 = 292.
        mdatLen += gpsHeaderA.length + gpsHeaderB.length;
        gpsHeaderA[0] = (byte) ((mdatLen >>> 24) & 0xFF);
        gpsHeaderA[1] = (byte) ((mdatLen >>> 16) & 0xFF);
        gpsHeaderA[2] = (byte) ((mdatLen >>> 8) & 0xFF);
        gpsHeaderA[3] = (byte) (mdatLen & 0xFF);
        System.arraycopy("skip".getBytes(), 0, gpsHeaderA, 4, 4);

        System.arraycopy("LIGOGPSINFO".getBytes(), 0, gpsHeaderB, 0, 11);
        gpsHeaderB[15] = markA;
        gpsHeaderB[19] = (byte) ((recordCount >>> 24) & 0xFF);
        gpsHeaderB[18] = (byte) ((recordCount >>> 16) & 0xFF);
        gpsHeaderB[17] = (byte) ((recordCount >>> 8) & 0xFF);
        gpsHeaderB[16] = (byte) (recordCount & 0xFF);

        byte[] gpsHeaderC = new byte[gpsHeaderA.length + gpsHeaderB.length];
        System.arraycopy(gpsHeaderA, 0, gpsHeaderC, 0, gpsHeaderA.length);
        System.arraycopy(gpsHeaderB, 0, gpsHeaderC, gpsHeaderA.length, gpsHeaderB.length);
        return gpsHeaderC;
    }

    /**
     * This is the size of each written record block; buildInfoBlock's buffer is 8 bytes shorter.
     */
    private static final int BUFFER_LEN = 132;

    public void writeGpsFile(String filePath, List<VideoRecord> gpsRecordList,int gpsVersion) {
        // A null or empty list writes nothing and does not open the file.
        if(gpsRecordList!=null&&gpsRecordList.size()>0) {
        SunGpsInterface gpsInterface = new SunGpsInterface();
        FileOutputStream finalVideoFileOS;
        try {
            //将gps数据追加写入指定文件
            finalVideoFileOS = new FileOutputStream(filePath, true);
            //写入gps文件头部，文件头部格式：长度8+内容20 共计28字节
            finalVideoFileOS.write(buildHeader(gpsRecordList.size() * BUFFER_LEN, gpsRecordList.size(), (byte) 0x10));
            for (int i = 0; i < gpsRecordList.size(); i++) {
                byte[] info = buildInfoBlock(i, gpsRecordList.get(i));
                byte[] finalInfo = new byte[BUFFER_LEN];
                // The output block's first four bytes are set to 0x23 before the call writes into
                // it.
                finalInfo[0] = 0x23;
                finalInfo[1] = 0x23;
                finalInfo[2] = 0x23;
                finalInfo[3] = 0x23;
                gpsInterface.MakeEncryptDataBlockII(info,info.length,finalInfo);
                finalVideoFileOS.write(finalInfo);

            }
            //写入gps文件尾部
            byte[] endMark = new byte[]{0x26, 0x26, 0x26, 0x26};
            finalVideoFileOS.write(endMark);
            //写入gps尾部的全部数据大小
            int gpsEndlen = 36 + BUFFER_LEN * gpsRecordList.size();
            finalVideoFileOS.write(ByteUtils.intToBytes(gpsEndlen));
            finalVideoFileOS.flush();
            finalVideoFileOS.close();
        } catch (IOException e) {
            // I/O errors are printed here and not rethrown to the caller.
            e.printStackTrace();
        }
        }
    }
}
