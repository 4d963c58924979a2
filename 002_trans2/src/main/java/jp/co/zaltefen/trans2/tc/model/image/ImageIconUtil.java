package jp.co.zaltefen.trans2.tc.model.image;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.swing.ImageIcon;

import com.klg.jclass.page.JCUnit;

/**
 * 画像変換ユーティリティ: image master bytes to icons and back, and the size an icon takes on a PDF
 * page (one pixel printed as one point).
 */
public class ImageIconUtil {

	/**
	 * @param img 画像データ
	 * @return アイコン (null: データなし)
	 */
	public static ImageIcon toImageIcon(byte[] img) {
		if (img == null || img.length == 0) {
			return null;
		}
		return new ImageIcon(img);
	}

	/**
	 * @param icon アイコン
	 * @param format 画像形式 (png, jpg, gif …)
	 * @return 画像データ
	 * @throws IOException
	 */
	public static byte[] toByteArray(ImageIcon icon, String format) throws IOException {
		Image image = icon.getImage();
		int type = "png".equalsIgnoreCase(format) || "gif".equalsIgnoreCase(format) ? BufferedImage.TYPE_INT_ARGB
			: BufferedImage.TYPE_INT_RGB;
		BufferedImage bi = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), type);
		Graphics2D g = bi.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(bi, format, out);
		return out.toByteArray();
	}

	/**
	 * @param fileName ファイル名
	 * @return 拡張子 (画像形式、小文字)
	 */
	public static String getFormat(String fileName) {
		int i = fileName.lastIndexOf('.');
		String ext = i < 0 ? "png" : fileName.substring(i + 1).toLowerCase();
		return "jpeg".equals(ext) ? "jpg" : ext;
	}

	/**
	 * @param icon アイコン
	 * @return PDF上の大きさ
	 */
	public static JCUnit.Dimension getPdfSize(ImageIcon icon) {
		return new JCUnit.Dimension(JCUnit.POINTS, icon.getIconWidth(), icon.getIconHeight());
	}
}
