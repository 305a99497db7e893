package com.pelvatra.basin.image;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.imageio.ImageIO;

public class ImageScalerUtil {

    /**
     * Scales only one file at a time
     * using synchronized.
     */
    public synchronized static void scaleImage(BufferedOutputStream bout, Integer width, String imgPath) throws Exception {
        Graphics2D g = null;
        try {
            // ImageIO.read returns null when no reader handles the file, so getWidth then throws
            // NullPointerException.
            BufferedImage sourceImage = ImageIO.read(new File( imgPath ));

            Integer imageWidth = new Integer(sourceImage.getWidth());
            double scaleFactor = width.doubleValue()/imageWidth.doubleValue();

            // Only strictly narrower images are copied; at equal width the factor is 1.0 and the
            // file is re-encoded as JPEG.
            if (scaleFactor > 1.0) {
                //if the image is smaller
                // than the output size,
                // spit out the same pic.
                byte[] buffer = new byte[1024];
                // Simply copy the file to the output stream
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream( imgPath );
                    while (fis.available() > 0) {
                        int readBytes = fis.read( buffer );
                        bout.write( buffer, 0, readBytes );
                    }
                    bout.flush();
                }
                finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        }
                        catch (Exception e) {}
                    }
                }
                return;
            }
            else {
                //else, if we are going to shrink the image,
                // we scale.
                int newWidth = (int)(scaleFactor * sourceImage.getWidth());
                // Height adds one pixel to the truncated product: 1000x750 scaled to width 400
                // gives factor 0.4 and 400x301.
                int newHeight = (int)(scaleFactor * sourceImage.getHeight()) + 1;
                // TYPE_INT_RGB has no alpha channel, matching the JPEG written below.
                BufferedImage outputImage = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
                g = outputImage.createGraphics();
                //we set up the type of
                // rendering that best fits our needs:
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                g.drawImage(sourceImage, 0, 0, newWidth, newHeight, null);
                // Scaled output is always JPEG, whatever the source file's format.
                ImageIO.write( outputImage, "jpg", bout );
            }
        }
        finally {
            // Clean up graphics
            if (g != null) g.dispose();
        }
    }
}
