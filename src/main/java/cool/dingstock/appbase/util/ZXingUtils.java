/*
 * Renders text as a black-and-white QR code bitmap and can stamp a logo in its centre.
 * encodeQrCode builds a module matrix with ZXing, paints it pixel by pixel into an ARGB_4444
 * bitmap, then passes that bitmap and the logo to overlayCenter, which draws both onto a new
 * canvas. Both methods signal failure by returning null instead of throwing.
 */
package cool.dingstock.appbase.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ZXingUtils {

    /**
     * Returns a new bitmap with overlay drawn in the centre, scaled to one fifth of bitmap's width
     * with its aspect ratio kept. A null or zero-sized overlay gives back bitmap unchanged, and a
     * null or zero-sized bitmap gives null.
     */
    private static Bitmap overlayCenter(Bitmap bitmap, Bitmap overlay){
        if(bitmap==null){
            return null;
        }

        //头像不存在不阻断二维码生成
        if(overlay==null){
            return bitmap;
        }

        Bitmap bitmap1 = null;

        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int ow = overlay.getWidth();
        int oh = overlay.getHeight();
        if(bw==0||bh==0){
            return null;
        }
        if(ow==0||oh==0){
            return bitmap;
        }
        //1/5 的宽度
        float scale = bw*1f/5/ow;

        // The canvas is scaled about its centre, so the overlay's own centre, drawn at ((bw-ow)/2,
        // (bh-oh)/2), lands on the bitmap centre. For bw=500 and ow=200, scale is 0.5 and the logo
        // ends up 100 px wide in the middle.
        Bitmap output = Bitmap.createBitmap(bw,bh, Bitmap.Config.ARGB_4444);
        try {
            Canvas canvas = new Canvas(output);
            canvas.drawBitmap(bitmap,0,0,null);
            //画布缩放
            canvas.scale(scale,scale,bw/2,bh/2);
            //绘制缩放后的图片
            canvas.drawBitmap(overlay,(bw-ow)/2,(bh-oh)/2,null);
            canvas.save();
            canvas.restore();
            bitmap1 = output;
        }catch (Exception e){
            e.getStackTrace();
        }
        // Stays null if drawing threw.
        return bitmap1;

    }

    /**
     * Returns null for null or empty content, and for any ZXing or bitmap failure, which is only
     * logged.
     */
    public static Bitmap encodeQrCode(String content, int w, int h, Bitmap logo) {
        try {
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, "1");
            // MARGIN "1" asks ZXing for a one-module quiet zone around the code, and CHARACTER_SET
            // lets non-ASCII content be encoded as UTF-8.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, w, h, hints);

            int width = w;
            int height = h;

            //生成二维码图片的格式
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are filled row by row: set modules become opaque black and the rest
                    // opaque white. In a 3-wide image, pixel (x=1, y=2) goes to index 2*3+1 = 7.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if(logo != null){
                bitmap =overlayCenter(bitmap,logo);
            }
            return bitmap;

        } catch (Throwable e) {
            Log.e("qrcode", e.getMessage());
        }
        return null;
    }

}
