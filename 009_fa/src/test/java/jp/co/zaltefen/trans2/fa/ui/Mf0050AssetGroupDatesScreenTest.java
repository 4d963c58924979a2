/*
 * Creates asset groups on MF0050 and checks the dates they keep. H4G1 is saved with the dialog's
 * default begin and end dates, and H4G2 with its begin date changed. Both are read back from
 * FA_ASSET_GRP_MST and from the list. H4G2 is then renamed through the edit dialog, and the check
 * confirms that its begin date survives. end deletes every H4G group.
 */
package jp.co.zaltefen.trans2.fa.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.test.Screen;

/** MF0050: asset groups keep their begin and end dates; a new group starts with the first and last dates. */
class Mf0050AssetGroupDatesScreenTest {

	static Screen s;

	@BeforeAll
	static void start() throws Exception {
		s = new Screen("fa-screen");
	}

	@AfterAll
	static void end() throws Exception {
		// Removes the groups this test creates, so the inserts succeed on the next run.
		s.exec("DELETE FROM FA_ASSET_GRP_MST WHERE ASSET_GRP_CODE LIKE 'H4G%'");
		s.close();
	}

	/**
	 * Fills the code, name, short name and search name from one code, e.g. H4G1 gets the name
	 * "H4G1 group".
	 */
	static void name(Object d, String code) throws Exception {
		Screen.set(d, "ctrlAssetGrpCode", code);
		Screen.set(d, "ctrlAssetGrpName", code + " group");
		Screen.set(d, "ctrlAssetGrpAbbreviationName", code);
		Screen.set(d, "ctrlAssetGrpNameForSearch", code);
	}

	@Test
	void groupsAreSavedListedAndEditedWithTheirDates() throws Exception {
		TController c = s.open("MF0050");
		Object p = Screen.field(c, "panel");
		Screen.click(p, "btnNew");
		Object d = Screen.field(c, "dialog");
		// The defaults are read before anything is typed, so they are the dates a new group starts
		// with.
		assertEquals("1900/01/01", Screen.text((java.awt.Component) Screen.field(d, "dtBeginDate")).getText());
		assertEquals("2099/12/31", Screen.text((java.awt.Component) Screen.field(d, "dtEndDate")).getText());
		name(d, "H4G1");
		assertTrue(Screen.press(d, "btnExecute", null, null).contains("I00013"));
		Screen.click(p, "btnNew");
		d = Screen.field(c, "dialog");
		name(d, "H4G2");
		// Only the begin date is changed; the end date keeps the default 2099/12/31.
		Screen.set(d, "dtBeginDate", "2000/01/01");
		assertTrue(Screen.press(d, "btnExecute", null, null).contains("I00013"));
		// INP_DATE IS NOT NULL limits the check to rows with an input date, sorted by code so H4G1
		// comes first.
		assertEquals("[[H4G1, 1900/01/01, 2099/12/31], [H4G2, 2000/01/01, 2099/12/31]]", String.valueOf(s.sql("SELECT ASSET_GRP_CODE,"
			+ " TO_CHAR(STR_DATE, 'YYYY/MM/DD'), TO_CHAR(END_DATE, 'YYYY/MM/DD') FROM FA_ASSET_GRP_MST WHERE ASSET_GRP_CODE LIKE 'H4G%' AND INP_DATE IS NOT NULL ORDER BY 1")));
		List<List<Object>> rows = Screen.rows(p, "ssFaAssetGroup");
		// The index of the last row that contains H4G2, or -1 if none does.
		int row = -1;
		for (int i = 0; i < rows.size(); i++) {
			row = rows.get(i).contains("H4G2") ? i : row;
		}
		assertTrue(rows.get(row).contains("2000/01/01") && rows.get(row).contains("2099/12/31"), "listed with its dates: " + rows);
		Screen.select(p, "ssFaAssetGroup", row);
		Screen.click(p, "btnEdit");
		d = Screen.field(c, "dialog");
		Screen.set(d, "ctrlAssetGrpName", "H4G2 renamed");
		assertTrue(Screen.press(d, "btnExecute", null, null).contains("I00013"), "the edit passes the date check");
		// UPD_DATE IS NOT NULL selects the edited row; the begin date must still be 2000/01/01
		// after the rename.
		assertEquals("[[H4G2 renamed, 2000/01/01]]", String.valueOf(s.sql("SELECT ASSET_GRP_NAME, TO_CHAR(STR_DATE, 'YYYY/MM/DD') FROM FA_ASSET_GRP_MST"
			+ " WHERE ASSET_GRP_CODE = 'H4G2' AND UPD_DATE IS NOT NULL")));
	}
}
