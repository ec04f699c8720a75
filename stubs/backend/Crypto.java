// Replacement for the company server (not here): the wire's ciphers. Used by the tests and the start command.
package backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The business channel's wire, as the app's RequestInterceptord/EncrptyUtil/GzipUtil write it:
 * header {@code key} = Base64(RSA/ECB/PKCS1(UTF-8 of Base64(aesKey))); body {@code json=} + MIME
 * Base64(gzip(Base64(AES/ECB/PKCS5(request JSON)))); the answer is Base64(gzip(Base64(AES(answer JSON)))).
 */
public final class Crypto {
    private final PrivateKey privateKey;

    /** keyText: Base64 PKCS#8 of the server's RSA private key. */
    public Crypto(String keyText) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(keyText.trim());
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /** The AES-128 key carried by the {@code key} header. */
    public byte[] aesKey(String keyHeader) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        String keyB64 = new String(rsa.doFinal(Base64.getMimeDecoder().decode(keyHeader)), StandardCharsets.UTF_8);
        return Base64.getMimeDecoder().decode(keyB64.trim());
    }

    /** The request JSON from an encrypted body ({@code json=...}). */
    public static String decryptBody(String body, byte[] aesKey) throws Exception {
        int at = body.indexOf("json=");
        String b64 = at >= 0 ? body.substring(at + 5) : body;
        String aesText = new String(gunzip(Base64.getMimeDecoder().decode(b64.trim())), StandardCharsets.UTF_8);
        return new String(aes(Cipher.DECRYPT_MODE, aesKey, Base64.getMimeDecoder().decode(aesText.trim())),
                StandardCharsets.UTF_8);
    }

    /** The answer body for a JSON answer, under the request's AES key. */
    public static String encryptAnswer(String json, byte[] aesKey) throws Exception {
        String aesText = Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, aesKey, json.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(gzip(aesText.getBytes(StandardCharsets.UTF_8)));
    }

    public static byte[] aes(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        }
        return out.toByteArray();
    }

    public static byte[] gunzip(byte[] data) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }

    /** Lower-case hex MD5 of the UTF-8 bytes, as the app's MD5Util.toMD5. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid RGB picture as PNG bytes (seeded avatars, ad images). */
    public static byte[] png(int rgb, int width, int height) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
