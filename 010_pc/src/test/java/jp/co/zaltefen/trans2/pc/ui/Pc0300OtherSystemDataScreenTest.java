package jp.co.zaltefen.trans2.pc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.pc.model.othersystem.PC_ERR_DAT;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * PC0300's error list and its Excel name the consolidated company of each error row by its short
 * name: a CSV of company H47 (short name H47S), line 1 with an unknown department, line 2 with ten
 * columns.
 */
class Pc0300OtherSystemDataScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("pc-ledger");
		s.exec("INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'H47', 'H47', 'H47S', 0)");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void errorRowsShowTheCompanysShortName() throws Exception {
		File csv = new File(s.out, "h47.csv");
		FileOutputStream out = new FileOutputStream(csv);
		out.write(("H47,2026/04/10,,,2026,1,,,NODEP,CASH,,,,JPY,0,,,,,,,100,1,0,,,,100,1,,,,1\r\n"
			+ "H47,2026/04/10,,,2026,1,,,H47,CASH\r\n").getBytes("UTF-8"));
		out.close();
		Object p = Screen.field(s.open("PC0300"), "panel");
		Screen.choose(p, "btnImportCsv", csv);
		assertTrue(Screen.drain(1500).contains("W00200"));

		int n = 0;
		for (List<Object> row : Screen.rows(p, "tblErrList")) {
			if ("H47".equals(((PC_ERR_DAT) row.get(row.size() - 1)).getDEP_CODE())) {
				assertEquals("H47S", row.get(0));
				n++;
			}
		}
		assertEquals(2, n);
		Screen.press(p, "btnExcel", null, null);
		assertEquals(3, Screen.fileText(s.outputs(".xls")).split("H47S\\|").length);
	}
}
