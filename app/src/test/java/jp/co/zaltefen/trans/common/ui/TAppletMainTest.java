/*
 * Logs in with the initial company and user on a fresh in-memory database and checks the menu's
 * programs, then checks that an unknown user or an unknown company makes login throw TException.
 */
package jp.co.zaltefen.trans.common.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/** The start: log in with the initial company and user, then read the menu's programs. */
class TAppletMainTest {

	@BeforeAll
	static void database() {
		// Set before any TAppletMain is built; each test builds its own.
		System.setProperty("db.url", "jdbc:h2:mem:start;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	@Test
	void loginThenMenuListsEveryProgram() throws Exception {
		TAppletMain main = new TAppletMain();
		main.login("ZTF", "ADMIN");
		assertEquals("ZTF", TLoginInfo.getCompany().getCode());
		List<TAppletMain.Program> programs = main.getPrograms();
		// The count and both ends of the list tie this test to the menu's exact contents and
		// order.
		assertEquals(243, programs.size());
		assertEquals("AP0010", programs.get(0).code);
		assertEquals("jp.co.zaltefen.trans2.vs.ui.VS0080BaseInfoEditPanelCtrl", programs.get(242).className);
	}

	@Test
	void unknownUserIsRefused() {
		TAppletMain main = new TAppletMain();
		assertThrows(TException.class, () -> main.login("ZTF", "NOBODY"));
		// Only one of company and user is wrong in each call, so each is refused on its own.
		assertThrows(TException.class, () -> main.login("NONE", "ADMIN"));
	}
}
