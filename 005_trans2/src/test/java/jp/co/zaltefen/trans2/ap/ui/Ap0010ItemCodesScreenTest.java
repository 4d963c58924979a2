/*
 * Checks AP0010's item and sub item on saved payable slips, and the Modify list's filters by
 * department, vendor name and user role, against an AP0010 screen opened once and shared by every
 * test. setUp adds its masters with insert-if-absent statements, so a database that already holds
 * them is left as it is. Each test types a whole slip through header(), because the panel keeps
 * whatever the previous test left in it. saved() then reads the item codes back from AP_SWK_HDR.
 * The self-role test logs in as other users and always returns to ADMIN, which the other tests run
 * as.
 */
package jp.co.zaltefen.trans2.ap.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchDialog;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * AP0010's header item: a payable slip on an item with sub items is saved with the sub item
 * typed (the field shows its own code), one on an item without sub items with none (the closed
 * sub item and the detail item the company hides are not asked for); a missing sub item gets
 * I00037 C00487. With the department search on, the Modify list finds only the slips of the
 * department typed and names it, only the slips of the vendor whose short name holds the text
 * typed, and for a self-role user only their own slips and those with no requester.
 */
class Ap0010ItemCodesScreenTest {

	/**
	 * Shared by all tests; closed once in tearDown.
	 */
	static Screen s;

	/**
	 * The AP0010 main panel, taken from the controller's mainView field; every test types into
	 * this same instance.
	 */
	static AP0010PaymentSlipPanel p;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("ap0010-items");
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AP,"
			+ " STR_DATE, END_DATE) SELECT 'ZTF', ?, 'AP', 'AP', 'AP', 0, 0, ?, '01', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)";
		// Arguments are the item code, its HKM_KBN and the code again for the NOT EXISTS check:
		// H2P1 and H2P3 get 0 and H2P2 gets 1.
		s.exec(kmk, "H2P1", 0, "H2P1");
		s.exec(kmk, "H2P2", 1, "H2P2");
		s.exec(kmk, "H2P3", 0, "H2P3");
		// Gives H2P2, the only item with HKM_KBN 1, its sub item 05.
		s.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'H2P2', '05', 'SUB', 'SUB', 'SUB', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'H2P2')");
		// H2D is the department of every slip; H2E is set only on the H2P1 slip, so the department
		// search can single it out.
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H2D', 'DEPT',"
			+ " 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H2D')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H2E', 'DEPT2',"
			+ " 'DEPT2', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H2E')");
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H2V',"
			+ " 'VENDOR', 'VENDOR', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'H2V')");
		s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CUR_CODE, CBK_DEP_CODE, CBK_KMK_CODE, STR_DATE, END_DATE) SELECT 'ZTF',"
			+ " 'H2B', 'BANK', 'JPY', 'H2D', '8100', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM AP_CBK_MST WHERE CBK_CBK_CODE = 'H2B')");
		s.exec("INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, STR_DATE, END_DATE) SELECT 'ZTF',"
			+ " 'H2H', 'TRANSFER', '14', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM AP_HOH_MST WHERE HOH_HOH_CODE = 'H2H')");
		s.exec("INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, CBK_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE) SELECT 'ZTF',"
			+ " 'H2V', '1', 'H2H', 'H2B', 1, '1010', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM TRI_SJ_MST WHERE TRI_CODE = 'H2V')");
		// H2W's short name BETA holds "ET" and H2V's VENDOR does not, which is what the
		// vendor-name test relies on.
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H2W',"
			+ " 'BETA', 'BETA', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'H2W')");
		s.exec("INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, CBK_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE) SELECT 'ZTF',"
			+ " 'H2W', '1', 'H2H', 'H2B', 1, '1010', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM TRI_SJ_MST WHERE TRI_CODE = 'H2W')");
		// The panel is static so the tests share it, along with its detail table and any values
		// still typed.
		p = Screen.field(s.open("AP0010"), "mainView");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** Types the header of a payable of 50,000 on the item and sub item (paid by transfer on the 31st), and one line. */
	static void header(String... item) throws Exception {
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		Screen.set(p, "ctrlDepartment", "H2D");
		// item[0] is the item code and an optional item[1] the sub item; H2P1 and H2P3 are called
		// with the item only.
		Screen.set(p.ctrlItem.ctrlItemReference, item[0]);
		if (item.length > 1) {
			Screen.set(p.ctrlItem.ctrlSubItemReference, item[1]);
		}
		Screen.set(p, "ctrlCustomer", "H2V");
		Screen.set(p, "ctrlPaymentSetting", "1");
		Screen.set(p, "ctrlPaymentMethod", "H2H");
		Screen.set(p, "ctrlDrawingBank", "H2B");
		Screen.combo(p.ctrlPaymentDay, "ctrlPayType", 1);
		Screen.set(p.ctrlPaymentDay.calendar, "2026/12/31");
		Screen.set(p, "ctrlKeyAmount", "50000");
		Screen.set(p.ctrlSlipRemark.name, "SALES");
		TSlipDetailPanel d = p.ctrlDetail;
		// A line is added only when the table is empty. Later calls keep the line already there,
		// so each slip carries exactly one line of 8100 for 50,000.
		if (d.tbl.getRowCount() == 0) {
			Screen.set(d, "ctrlKDepartment", "H2D");
			Screen.set(d.ctrlItem.ctrlItemReference, "8100");
			Screen.set(d, "ctrlKeyAmount", "50000");
			Screen.click(d, "btnRowEntry");
		}
	}

	static String saved(String item) throws Exception {
		// The result is the String.valueOf of the row list, for example "[[H2P2, 05, null]]", so
		// the assertions compare that text. Only slips on the given item are returned.
		return String.valueOf(s.sql("SELECT SWK_KMK_CODE, SWK_HKM_CODE, SWK_UKM_CODE FROM AP_SWK_HDR WHERE KAI_CODE = 'ZTF'"
			+ " AND SWK_KMK_CODE = ?", item));
	}

	@Test
	void payableIsSavedWithTheSubItemTyped() throws Exception {
		header("H2P2", "05");
		assertEquals("05", p.ctrlItem.ctrlSubItemReference.getCode());
		assertFalse(p.ctrlItem.ctrlDetailItemReference.isEditable());
		// The text returned by the press must contain I00013 for the entry to count as saved.
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		assertEquals("[[H2P2, 05, null]]", saved("H2P2"));

		header("H2P1");
		// The department is moved to H2E after header(), so this H2P1 slip is the only one of H2E
		// that the department search below expects to find.
		Screen.set(p, "ctrlDepartment", "H2E");
		assertFalse(p.ctrlItem.ctrlSubItemReference.isEditable());
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		assertEquals("[[H2P1, null, null]]", saved("H2P1"));

		// the Modify list (department search on) finds the slip of the department typed, naming it
		Field on = TSlipSearchDialog.class.getDeclaredField("useDepartmentSearch");
		on.setAccessible(true);
		Object was = on.get(null);
		on.set(null, true);
		Screen.click(p, "btnModify");
		on.set(null, was);
		Dialog list = Screen.modal();
		Screen.set(list, "txtDepCode", "H2E");
		Screen.click(list, "btnSearch");
		List<List<Object>> rows = Screen.rows(list, "tbl");
		// The dialog is cancelled before the assertions, so a failing assertion does not leave it
		// open over the shared panel.
		Screen.click(list, "btnCancel");
		assertEquals(1, rows.size());
		// Column 0 is skipped; columns 1 to 4 must read slip number, slip date, department code
		// and department name, for example "[no, 2026/12/10, H2E, DEPT2]".
		assertEquals("[" + s.sql("SELECT SWK_DEN_NO FROM AP_SWK_HDR WHERE SWK_KMK_CODE = 'H2P1'").get(0).get(0) + ", 2026/12/10, H2E, DEPT2]",
			String.valueOf(rows.get(0).subList(1, 5)));
	}

	/** The slip numbers the Modify list shows for the vendor name typed. */
	static List<Object> modify(String vendor) throws Exception {
		// Column 1 of each row is taken as the slip number; the dialog is cancelled once the rows
		// are read.
		Screen.click(p, "btnModify");
		Dialog list = Screen.modal();
		Screen.set(list, "txtPaymentVendor", vendor);
		Screen.click(list, "btnSearch");
		List<Object> nos = new ArrayList<Object>();
		for (List<Object> r : Screen.rows(list, "tbl")) {
			nos.add(r.get(1));
		}
		Screen.click(list, "btnCancel");
		return nos;
	}

	@Test
	void modifyListsTheVendorNameTyped() throws Exception {
		// The first slip, on vendor H2V, must not be listed for "ET"; the second, on H2W, must be.
		header("H2P3");
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		header("H2P3");
		Screen.set(p, "ctrlCustomer", "H2W");
		Screen.set(p, "ctrlKeyAmount", "50000");
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		// Each row from s.sql holds one column, so it equals the one-element list that modify
		// returns when the H2W slip is the only match.
		assertEquals(s.sql("SELECT SWK_DEN_NO FROM AP_SWK_HDR WHERE SWK_TRI_CODE = 'H2W'").get(0), modify("ET"));
	}

	@Test
	void selfRoleUserListsOwnAndUnrequestedSlips() throws Exception {
		// Parameters are user code, name, employee code, SLIP_ROLE_KBN and the user code for the
		// NOT EXISTS check. H2U gets role 2 and H2X gets role 0.
		String usr = "INSERT INTO USR_MST (KAI_CODE, USR_CODE, USR_NAME, LNG_CODE, EMP_CODE, SLIP_ROLE_KBN, STR_DATE, END_DATE) SELECT 'ZTF', ?,"
			+ " ?, 'ja', ?, ?, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM USR_MST WHERE USR_CODE = ?)";
		s.exec(usr, "H2U", "SELF", "H2M", 2, "H2U");
		s.exec(usr, "H2X", "ALL", "H2N", 0, "H2X");
		// H2U comes last, so the Modify list below is opened while H2U is still logged in.
		String[] users = { "ADMIN", "H2X", "H2U" };
		try {
			for (String u : users) {
				s.main.login("ZTF", u);
				header("H2P3");
				// The remark "ROLE " plus the user code tells the three slips apart when their
				// numbers are looked up.
				Screen.set(p.ctrlSlipRemark.name, "ROLE " + u);
				assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
			}
			List<Object> listed = modify("");
			for (String u : users) {
				Object no = s.sql("SELECT SWK_DEN_NO FROM AP_SWK_HDR WHERE SWK_TEK = ?", "ROLE " + u).get(0).get(0);
				// Every user's slip must be listed except H2X's; the user code is the failure
				// message.
				assertEquals(!u.equals("H2X"), listed.contains(no), u);
			}
		} finally {
			// Logging back in as ADMIN keeps the shared screen usable for the other tests, even
			// after a failure.
			s.main.login("ZTF", "ADMIN");
		}
	}

	@Test
	void missingSubItemIsRefused() throws Exception {
		header("H2P1");
		// Typing H2P1 first and then H2P2 changes the item to one that has a sub item, without any
		// sub item being typed.
		header("H2P2");
		// The cast makes the null a single element of the varargs array rather than the array
		// itself.
		String m = Screen.press(p, "btnEntry", (String) null);
		assertTrue(m.contains("I00037 [C00487]"), m);
	}
}
