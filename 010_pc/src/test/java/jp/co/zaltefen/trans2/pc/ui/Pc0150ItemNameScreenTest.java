/*
 * Seeds one item, its place in organization H8L, an April balance for company H8LD, and H8LD's
 * membership in group H8GL. The first test sets the month, the item organization and the group,
 * chooses the second item level and exports to Excel. It reads every cell back with POI and checks
 * the header texts and that no cell is "null". The second test adds organization H8M and searches
 * the organization lookup by a name part.
 */
package jp.co.zaltefen.trans2.pc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * PC0150's Excel at sub item level names its item columns after the company's item and sub item
 * (CMP_MST.CMP_KMK_NAME, CMP_HKM_NAME of the initial data), not "null": company H8LD of group
 * H8GL, item H8CASH of organization H8L, April 2026.
 */
class Pc0150ItemNameScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		// The URL is only set if none is set yet, so a value already chosen in this JVM is kept.
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:pc-ledger;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("pc-ledger");
		s.exec("INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN) VALUES ('ZTF', 'H8CASH', 'H8CASH', 'H8CASH', 0, 0, 0, 0)");
		s.exec("INSERT INTO PC_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, KOK_NAME, HYJ_KBN, ODR) VALUES ('ZTF', 'H8L', 'H8CASH', 'BS', 'H8CASH', 1, 1)");
		// The H8LD balance of H8CASH: start 500, debit 1,000, credit 300.
		s.exec("INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_STR_SUM, KRZ_DR_1, KRZ_CR_1) VALUES ('ZTF', 2026, 'H8LD', 'H8CASH', 'JPY', 1, 0, 500, 1000, 300)");
		// Places H8LD under group H8GL at level 0.
		s.exec("INSERT INTO EVK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', 'H8GL', 'H8LD', 0, 'H8LD')");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void excelHeadersNameTheCompanysItems() throws Exception {
		Object p = Screen.field(s.open("PC0150"), "mainView");
		Screen.drain(300);
		Screen.set(p, "ctrlObjectDate", "2026/04");
		Screen.set(p, "ctrlPcItemOrganizationReference", "H8L");
		// Takes the first combo box inside the company organization unit. The loop then selects
		// each entry whose text contains H8GL, so if several match, the last one stays selected.
		JComboBox<?> groups = Screen.all((java.awt.Container) Screen.field(Screen.field(p, "ctrlPcCompanyOrganizationUnit"), "cboPcCompanyOrganization"),
			JComboBox.class).get(0);
		for (int i = 0; i < groups.getItemCount(); i++) {
			if (String.valueOf(groups.getItemAt(i)).contains("H8GL")) {
				Screen.combo(Screen.field(p, "ctrlPcCompanyOrganizationUnit"), "cboPcCompanyOrganization", i);
			}
		}
		List<JRadioButton> levels = Screen.all((java.awt.Container) Screen.field(p, "ctrlPcItemLevelChooser"), JRadioButton.class);
		// Chooses the second of the item level radio buttons.
		Screen.click(levels.get(1));
		Screen.press(p, "btnExcel", null, null);
		HSSFWorkbook w = new HSSFWorkbook(new FileInputStream(s.outputs(".xls").get(0)));
		StringBuilder b = new StringBuilder();
		for (Row r : w.getSheetAt(0)) {
			for (Cell c : r) {
				// Every cell of the sheet is joined with tabs into one string, and the checks
				// below look for substrings in it.
				b.append(c.toString()).append('\t');
			}
		}
		w.close();
		String cells = b.toString();
		assertTrue(cells.contains("C00077C00174") && cells.contains("C00487C00174") && cells.contains("H8CASH"), cells);
		// A header built from a missing name would show as "null".
		assertFalse(cells.contains("null"), cells);
	}

	/** The organization dialog searched by a name part and no code lists the matching organization only. */
	@Test
	void organizationDialogSearchesByNamePart() throws Exception {
		// Adds a second organization for the same item, so the lookup has H8L and H8M to choose
		// from.
		s.exec("INSERT INTO PC_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, KOK_NAME, HYJ_KBN, ODR) VALUES ('ZTF', 'H8M', 'H8CASH', 'BS', 'H8CASH', 1, 1)");
		Object p = Screen.field(s.open("PC0150"), "mainView");
		Screen.drain(300);
		// With an empty code and the name part "8M", only H8M is returned, although H8L exists
		// from setUp.
		assertEquals("[H8M]", Screen.lookup(Screen.field(p, "ctrlPcItemOrganizationReference"), "", "8M").toString());
	}
}
