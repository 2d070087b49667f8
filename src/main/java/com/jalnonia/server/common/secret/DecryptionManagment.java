/*
 * Provides two static helpers. One inflates a GZIP byte array into a UTF-8 string. The other
 * hashes a string with MD5 and returns a slice of the lowercase hex digest. Both log failures
 * through the shared class logger. Decompression rethrows them as unchecked exceptions, while a
 * missing MD5 algorithm yields null.
 */
package com.jalnonia.server.common.secret;

import com.jalnonia.server.common.log.LogManagment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

/**
 * 
 * 
 * 解密管理器
 * 
 */
public class DecryptionManagment
{
    private static LogManagment log = LogManagment.getLogger(DecryptionManagment.class);

    /**
     * 将GZIP压缩的字节数组解压并转换为UTF-8字符串
     * 
     * @param strxml
     *            GZIP压缩的字节数组
     * @return 解压后的字符串
     */
    public static String convertFromByte64(final byte[] strxml)
    {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ByteArrayInputStream bin = new ByteArrayInputStream(strxml);
        GZIPInputStream gi = null;
        try
        {
            // The constructor already reads the GZIP header, so input that is not GZIP fails here
            // with an IOException, which is caught below.
            gi = new GZIPInputStream(bin);

            int num;
            byte[] buf = new byte[1024];

            // Copies decompressed bytes in chunks of at most 1024 until read returns -1 at end of
            // stream; only the first num bytes of each chunk are valid.
            while ((num = gi.read(buf)) != -1)
            {
                bout.write(buf, 0, num);
            }

            // Bytes are decoded only after the whole stream is collected, so a multibyte UTF-8
            // character split across two chunks stays intact.
            return new String(bout.toByteArray(), "utf-8");
        }
        catch (IOException e)
        {
            log.error("执行解密Byte64数组的方法convertFromByte64时发生异常:", e);
            throw new RuntimeException(e);
        }
        finally
        {
            try
            {
                // gi stays null when the header read failed; close errors are only logged, so they
                // never replace the returned string or the rethrown exception.
                if (gi != null)
                {
                    gi.close();
                }
                bin.close();
                bout.close();
            }
            catch (IOException e)
            {
                log.error("执行convertFromByte64方法时发生异常:", e);
            }
        }
    }

    /**
     * 计算MD5摘要并截取其十六进制串的一部分
     * 
     * @param original
     *            原始字符串
     * @param beginPoint
     *            开始的位置
     * @param length
     *            子字符串的长度
     * @return MD5十六进制串中对应的子字符串
     */
    public static String convertToMd5(final String original, final int beginPoint, final int length)
    {

        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(original.getBytes());
            byte[] b = md.digest();

            int offset;
            StringBuffer buf = new StringBuffer("");
            for (offset = 0; offset < b.length; offset++)
            {
                int tmp = b[offset];
                // Java bytes are signed, so adding 256 maps a value such as -1 to 255 before hex
                // conversion.
                if (tmp < 0)
                {
                    tmp += 256;
                }
                // Pads values below 16 so every byte gives two hex characters, e.g. 10 becomes 0a,
                // making the 16-byte digest a 32-character string.
                if (tmp < 16)
                {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(tmp));
            }
            // beginPoint plus length must not exceed 32, or substring throws; e.g. 8 and 16 return
            // characters 8 through 23.
            return buf.toString().substring(beginPoint, beginPoint + length);
        }
        catch (NoSuchAlgorithmException e)
        {
            log.error("执行convertToMd5方法时发生异常:", e);
            return null;
        }
    }
}
