/*
 * Stores a 4x3 PNG as the TC_SOA_PDF_LOGO image through ImageMasterManager, then opens TC0080,
 * searches, selects that row, clears it and presses Entry. The message must contain I00013, and
 * the TC_IMG_MST row for that use type must have a null IMG.
 */
package jp.co.zaltefen.trans2.tc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.tc.model.image.ImageIconUtil;
import jp.co.zaltefen.trans2.tc.model.image.ImageMasterManager;
import jp.co.zaltefen.trans2.tc.model.image.ImgUseType;
import jp.co.zaltefen.trans2.tc.model.image.TcImgMst;
import jp.co.zaltefen.trans2.test.Screen;

/** TC0080: the statement logo saved before is cleared and the Entry removes it. */
class Tc0080ClearLogoScreenTest {

	static Screen s;

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	@SuppressWarnings("unchecked")
	void clearedLogoIsRemoved() throws Exception {
		s = new Screen("tc");
		// the logo, as TC0080's Change saved it before
		TController ctrl = new TController();
		ctrl.setProgramCode("TC0080");
		// One value serves three purposes: the index into the list getData returns, the table row
		// selected on the screen, and the USE_TYPE in the final query.
		int logo = ImgUseType.TC_SOA_PDF_LOGO.value();
		List<TcImgMst> images = ctrl.request(ImageMasterManager.class, "getData");
		// Saving a real image first means the IS NULL check can pass only through btnClear and
		// Entry.
		images.get(logo).setImg(ImageIconUtil.toByteArray(new ImageIcon(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB)), "png"));
		ctrl.request(ImageMasterManager.class, "setData", images);

		Object p = Screen.field(s.open("TC0080"), "mainView");
		Screen.click(p, "btnSearch");
		Screen.select(p, "tblData", logo);
		Screen.click(p, "btnClear");
		assertTrue(Screen.press(p, "btnEntry", null, null).contains("I00013"));
		assertEquals("[[true]]", s.sql("SELECT IMG IS NULL FROM TC_IMG_MST WHERE USE_TYPE = ?", logo).toString());
	}
}
