package jp.co.zaltefen.trans2.gl.ui;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * What the GL slip screen tests share: the program on the module's database with the items 5110
 * (expense, debit), 1210 (credit) and CA1 (cash) and the input department SD1, and a journal line
 * typed into a slip screen's line panel as a user types it.
 */
final class SlipScreens {

	private SlipScreens() {
	}

	/** @return the program, logged in, with the masters the slips use */
	static Screen start() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		Screen s = new Screen("gl-jobs");
		for (String[] k : new String[][] { { "5110", "0", null }, { "1210", "1", null }, { "CA1", "0", "04" } }) {
			s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN,"
				+ " KMK_CNT_GL, STR_DATE, END_DATE) SELECT 'ZTF', ?, ?, ?, ?, ?, 0, '0', 0, ?, DATE '1900-01-01', DATE '9999-12-31'"
				+ " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)", k[0], k[0], k[0],
				k[0], Integer.valueOf(k[1]), k[2], k[0]);
		}
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'SD1',"
			+ " 'SD1', 'SD1', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE KAI_CODE = 'ZTF' AND DEP_CODE = 'SD1')");
		return s;
	}

	/**
	 * Types a line into the slip screen's line panel and adds it.
	 * 
	 * @param view the slip screen
	 * @param dc 0 debit, 1 credit
	 */
	static void line(Object view, int dc, String item, String amount) throws Exception {
		Object d = Screen.field(view, "ctrlDetail");
		Screen.click(((TRadioPanel) Screen.field(d, "ctrlDC")).radios.get(dc));
		Screen.set(d, "ctrlKDepartment", "SD1");
		Screen.set(Screen.field(d, "ctrlItem"), "ctrlItemReference", item);
		Screen.set(d, "ctrlInputAmount", amount);
		Screen.press(d, "btnRowEntry", (String) null);
	}

	/** Presses Modify (or Copy) on the slip screen and chooses the slip numbered no in its search dialog. */
	static void pick(Object view, String button, Object no) throws Exception {
		Screen.click(view, button);
		Object search = Screen.modal();
		Screen.set(search, "txtSlipNo", String.valueOf(no));
		Screen.click(search, "btnSearch");
		Screen.select(search, "tbl", 0);
		Screen.click(search, "btnEnter");
	}

	/** @return the row of the table owner.name whose cell in column keyColumn shows key, -1 when none */
	static int row(Object owner, String name, int keyColumn, String key) throws Exception {
		List<List<Object>> rows = Screen.rows(owner, name);
		for (int r = 0; r < rows.size(); r++) {
			if (key.equals(String.valueOf(rows.get(r).get(keyColumn)))) {
				return r;
			}
		}
		return -1;
	}

	/** Ticks the check box (model column) of the row whose cell in column keyColumn shows key, as a user clicks it. */
	static void tick(Object owner, String name, int column, int keyColumn, String key) throws Exception {
		int r = row(owner, name, keyColumn, key);
		if (r < 0) {
			throw new IllegalStateException("no row " + key + " in " + name);
		}
		Screen.tick(owner, name, r, column);
	}

	/** @return the slip numbers of the type on the date whose lines hold the item */
	static List<List<Object>> slips(Screen s, String type, String date, String item) throws Exception {
		return s.sql("SELECT h.SWK_DEN_NO FROM GL_SWK_HDR h WHERE h.SWK_DEN_SYU = ? AND h.SWK_DEN_DATE = ? AND EXISTS (SELECT 1"
			+ " FROM SWK_DTL d WHERE d.KAI_CODE = h.KAI_CODE AND d.SWK_DEN_NO = h.SWK_DEN_NO AND d.SWK_KMK_CODE = ?)"
			+ " ORDER BY h.SWK_DEN_NO", type, java.sql.Date.valueOf(date), item);
	}

	/** @return the text of the last report written whose name holds part */
	static String printed(Screen s, String part) throws Exception {
		List<File> files = s.outputs(part);
		return files.isEmpty() ? "" : GlJobsTest.pdfText(Files.readAllBytes(files.get(files.size() - 1).toPath()));
	}
}
