/*
 * Opens PE0050 on an in-memory H2 database in Oracle mode, unless db.url is already set, and
 * settles a new item with nothing typed.
 */
package jp.co.zaltefen.trans2.pe.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/** PE0050 asks for a port item's item by the company's item name of the initial data (C00077), not "null". */
class Pe0050ItemNameScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		// Only a missing db.url is filled in, so a value set outside the test wins.
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:pe-master;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("pe-master");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void aNewItemWithoutItsItemIsRefusedNamingTheItem() throws Exception {
		Object c = s.open("PE0050");
		Screen.drain(300);
		Screen.click(Screen.field(c, "mainView"), "btnNew");
		Object d = Screen.field(c, "editView");
		String m = Screen.press(d, "btnSettle", (String) null);
		// The message is passed as the failure text, so a failing run shows what the screen said.
		assertTrue(m.contains("I00037 [C00077]") && !m.contains("null"), m);
		Screen.click(d, "btnClose");
		Screen.drain(300);
	}
}
