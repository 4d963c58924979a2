package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0040: the print of the selected slips and the Excel of the list, both titled C03662, are two
 * files with the extension of their kind (the slips of GlResultWindowScreenTest, November 2033);
 * the payment/collection date range lists the AP and AR slips paid or collected within it.
 */
class Gl0040PrintAndExcelScreenTest {

	@Test
	void printAndExcelOfTheSameTitleAreTwoFiles() throws Exception {
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		Screen s = new Screen("gl-jobs");
		try {
			GlResultWindowScreenTest.data(s);
			Object p = Screen.field(s.open("GL0040"), "mainView");
			Screen.set(Screen.field(Screen.field(p, "ctrlSlipDateRange"), "dateFrom"), "2033/11/01");
			Screen.set(Screen.field(Screen.field(p, "ctrlSlipDateRange"), "dateTo"), "2033/11/30");
			Screen.click(p, "btnSearch");
			assertEquals(4, Screen.rows(p, "ssSlipList").size(), Screen.drain(300));
			Screen.click(p, "btnAllSelect");
			// Q00057 (join the PDFs of the selected slips), then the path of the file written
			Screen.press(p, "btnPrint", null, null);
			Screen.press(p, "btnExcel", (String) null);
			List<String> names = new ArrayList<String>();
			for (File f : s.outputs("C03662")) {
				names.add(f.getName());
			}
			Collections.sort(names);
			assertEquals("[C03662.pdf, C03662.xls]", names.toString());
			assertTrue(new String(Files.readAllBytes(new File(s.out, "C03662.pdf").toPath()), "ISO-8859-1").startsWith("%PDF"));
			FileInputStream in = new FileInputStream(new File(s.out, "C03662.xls"));
			try {
				assertEquals(4, new HSSFWorkbook(in).getSheetAt(0).getLastRowNum());
			} finally {
				in.close();
			}
		} finally {
			s.close();
		}
	}

	@Test
	void paymentDateRangeListsTheSlipsPaidOrCollectedWithin() throws Exception {
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		Screen s = new Screen("gl-jobs");
		try {
			// slips of 2034/04/10 as AP0010 and AR0010 leave them: paid in May, paid in June, collected in June
			String[][] slips = { { "AP", "023", "SWK_SIHA_DATE", "2034-05-31" }, { "AP", "023", "SWK_SIHA_DATE", "2034-06-26" },
					{ "AR", "031", "SWK_AR_DATE", "2034-06-15" } };
			for (int i = 0; i < slips.length; i++) {
				s.exec("INSERT INTO " + slips[i][0] + "_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_DEN_SYU, SWK_DATA_KBN, SWK_UPD_KBN,"
					+ " SWK_SHR_KBN, SWK_TUKE_KBN, " + slips[i][2] + ") VALUES ('ZTF', ?, DATE '2034-04-10', ?, ?, 1, 0, 0, ?)", "H2CD" + i,
					slips[i][1], slips[i][1].substring(1), java.sql.Date.valueOf(slips[i][3]));
			}
			Object p = Screen.field(s.open("GL0040"), "mainView");
			Screen.set(Screen.field(Screen.field(p, "ctrlSlipDateRange"), "dateFrom"), "2034/04/01");
			Screen.set(Screen.field(Screen.field(p, "ctrlSlipDateRange"), "dateTo"), "2034/04/30");
			Screen.set(Screen.field(Screen.field(p, "ctrlPaymentDateRange"), "dateFrom"), "2034/06/01");
			Screen.set(Screen.field(Screen.field(p, "ctrlPaymentDateRange"), "dateTo"), "2034/06/30");
			Screen.click(p, "btnSearch");
			List<String> found = new ArrayList<String>();
			for (List<Object> row : Screen.rows(p, "ssSlipList")) {
				found.add(String.valueOf(row.get(1)));
			}
			Collections.sort(found);
			assertEquals("[H2CD1, H2CD2]", found.toString(), Screen.drain(300));
		} finally {
			s.close();
		}
	}
}
