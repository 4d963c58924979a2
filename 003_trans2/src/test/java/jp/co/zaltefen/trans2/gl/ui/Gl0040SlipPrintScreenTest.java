package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0030's print after a save and GL0040 print the slips GL0030 saved (45,000 and 7,300, the company keeping two books): each
 * line once with the slip's totals, joined or one slip alone (named after its slip type), and the
 * drill-down's slip the same.
 */
class Gl0040SlipPrintScreenTest {

	static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}

	static String pdf(File f) throws Exception {
		return GlJobsTest.pdfText(Files.readAllBytes(f.toPath()));
	}

	/** Saves a transfer slip of the amount (8100 debit, 2100 credit) through GL0030's Save. */
	static void slip(GL0030TransferSlipPanel p, String date, String amount) throws Exception {
		Screen.set(p, "ctrlSlipDate", date);
		Screen.set(p.ctrlSlipRemark.name, "H6 PRINT");
		TSlipDetailPanel d = p.ctrlDetail;
		for (int dc = 0; dc < 2; dc++) {
			Screen.click((AbstractButton) d.ctrlDC.radios.get(dc));
			Screen.set(d, "ctrlKDepartment", "H6D");
			Screen.set(d.ctrlItem.ctrlItemReference, dc == 0 ? "8100" : "2100");
			Screen.set(d, "ctrlKeyAmount", amount);
			Screen.click(d, "btnRowEntry");
		}
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
	}

	@Test
	void slipsArePrintedWithEachLineOnce() throws Exception {
		Screen s = new Screen("gl-jobs");
		try {
			s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H6D',"
				+ " 'DEPT', 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H6D')");
			GL0030TransferSlipPanel g30 = Screen.field(s.open("GL0030"), "mainView");
			slip(g30, "2027/02/22", "45000");
			slip(g30, "2027/02/23", "7300");
			// the print after the save
			assertEquals(4, count(pdf(new File(s.out, "C00469.pdf")), "7,300"));

			Object p = Screen.field(s.open("GL0040"), "mainView");
			Screen.set(Screen.field(Screen.field(p, "ctrlSlipDateRange"), "dateFrom"), "2027/02/22");
			Screen.set(Screen.field(Screen.field(p, "ctrlSlipDateRange"), "dateTo"), "2027/02/23");
			Screen.click(p, "btnSearch");
			List<List<Object>> rows = Screen.rows(p, "ssSlipList");
			assertEquals(2, rows.size(), Screen.drain(300));
			Screen.click(p, "btnAllSelect");
			Screen.press(p, "btnPrint", null, null);
			String all = pdf(new File(s.out, "C03662.pdf"));
			// two lines and two totals of each slip
			assertEquals(4, count(all, "45,000"), all);
			assertEquals(4, count(all, "7,300"), all);
			assertFalse(all.contains("90,000") || all.contains("14,600"), all);

			// one slip: its file is named after its slip type (013)
			Screen.select(p, "ssSlipList", 1);
			Screen.press(p, "btnPrint", null, null);
			assertEquals(4, count(pdf(new File(s.out, "013.pdf")), "7,300"));
			Screen.click(p, "btnDrillDown");
			Screen.drain(300);
			assertEquals(4, count(pdf(new File(s.out, rows.get(1).get(1) + ".pdf")), "7,300"));
		} finally {
			s.close();
		}
	}
}
