/*
 * Tests the group company master edit dialog controller against a named in-memory H2 database in
 * Oracle mode, with one login shared by both tests. The first test calls checkCode for the code
 * before and after its department row is inserted. The second test inserts two customers and
 * reaches the dialog's customer field by reflection. It runs the field's input verifier for the
 * customer name, then invokes the private search of the reference the verifier holds.
 */
package jp.co.zaltefen.trans2.pc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.List;

import javax.swing.InputVerifier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.master.common.REFDialogCtrl;
import jp.co.zaltefen.trans2.common.db.DBUtil;

/**
 * MPC0160: the group company dialog asks its servlet whether a code is taken, and the customer
 * servlet (MPC0080) for the name of the customer typed and for the customers its lookup lists.
 */
class MPC0160GroupCompanyDialogTest {

	@BeforeAll
	static void login() throws Exception {
		// The URL is set before login. DB_CLOSE_DELAY=-1 keeps this named in-memory database alive
		// between connections, so rows committed in one test stay visible to the other.
		System.setProperty("db.url", "jdbc:h2:mem:pc-group-company;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
	}

	@Test
	void codeCheckFindsRegisteredGroupCompanies() throws Exception {
		MPC0160GroupCompanyMasterEditDialogCtrl dialog = new MPC0160GroupCompanyMasterEditDialogCtrl(null, "C00001", "1", "0", "0");
		// The code carries a trailing space; the assertion after the insert expects this padded
		// code to match the stored 'G160'.
		assertFalse(dialog.checkCode("G160 "));
		Connection conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate("INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'G160', 'G', 'G', 0)");
		// Ends the current request, passing true, so the inserted row is in place before checkCode
		// reads the table again.
		DBUtil.endRequest(true);
		assertTrue(dialog.checkCode("G160 "));
	}

	@Test
	void customerNameAndLookupLeaveOutCustomersOutsideTheGroup() throws Exception {
		Connection conn = DBUtil.getConnection();
		// T1 and T2 both have codes starting with 'T' and names starting with 'ALP', and differ in
		// TRI_KBN (0 against 9). The later search for "T" and "ALP" therefore tells them apart by
		// that column alone.
		conn.createStatement().executeUpdate("INSERT INTO PC_TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, TRI_KBN)"
			+ " VALUES ('ZTF', 'T1', 'ALPHA CO', 'ALPHA', 'ALPHA', 0)");
		conn.createStatement().executeUpdate("INSERT INTO PC_TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, TRI_KBN)"
			+ " VALUES ('ZTF', 'T2', 'ALPINE CO', 'ALPINE', 'ALPINE', 9)");
		DBUtil.endRequest(true);
		MPC0160GroupCompanyMasterEditDialogCtrl ctrl = new MPC0160GroupCompanyMasterEditDialogCtrl(null, "C00001", "1", "0", "0");
		// The controller's dialog field is not public, so it is read by reflection to reach the
		// customer code field.
		Field f = ctrl.getClass().getDeclaredField("dialog");
		f.setAccessible(true);
		TButtonField customer = ((MPC0160GroupCompanyMasterEditDialog) f.get(ctrl)).ctrlConsolidatedCustomerCode;

		// the code typed: its name from "refName" when the field is left
		customer.setValue("T1");
		// Verifying the field is what triggers the name lookup. The notice then shows the short
		// name TRI_NAME_S ("ALPHA"), not TRI_NAME ("ALPHA CO").
		InputVerifier verifier = customer.getField().getInputVerifier();
		assertTrue(verifier.verify(customer.getField()));
		assertEquals("ALPHA", customer.getNotice().getText());

		// the lookup's "refSearch" of the dialog's own reference: T2 is outside the group
		f = verifier.getClass().getDeclaredField("val$refCustomer");
		f.setAccessible(true);
		// search is declared on REFDialogCtrl and is not public, so it is looked up on that class
		// by its three String parameters and made accessible.
		Method search = REFDialogCtrl.class.getDeclaredMethod("search", String.class, String.class, String.class);
		search.setAccessible(true);
		List<String[]> rows = (List<String[]>) search.invoke(f.get(verifier), "T", "ALP", "");
		// Exactly one row means T2 was left out. The row's first two cells are the code and the
		// short name.
		assertEquals(1, rows.size());
		assertEquals("T1", rows.get(0)[0]);
		assertEquals("ALPHA", rows.get(0)[1]);
	}
}
