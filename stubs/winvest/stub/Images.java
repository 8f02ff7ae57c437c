package winvest.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in servers: plain placeholder pictures (one solid colour) for banners, service
 * icons and theme packages.
 */
public final class Images {
	private Images() {
	}

	/** A PNG of the given size filled with one ARGB colour. */
	public static byte[] solidPng(int width, int height, int argb) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.setRGB(x, y, argb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
