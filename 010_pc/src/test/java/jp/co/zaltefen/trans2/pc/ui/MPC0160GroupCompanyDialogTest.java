package jp.co.zaltefen.trans2.pc.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.db.DBUtil;

/** MPC0160: the group company dialog asks its servlet whether a code is taken. */
class MPC0160GroupCompanyDialogTest {

	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:pc-group-company;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
	}

	@Test
	void codeCheckFindsRegisteredGroupCompanies() throws Exception {
		MPC0160GroupCompanyMasterEditDialogCtrl dialog = new MPC0160GroupCompanyMasterEditDialogCtrl(null, "C00001", "1", "0", "0");
		assertFalse(dialog.checkCode("G160 "));
		Connection conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate("INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'G160', 'G', 'G', 0)");
		DBUtil.endRequest(true);
		assertTrue(dialog.checkCode("G160 "));
	}
}
