/*
 * Checks two ways of taking back an employee payment in the in-memory database that the test
 * classes share. In the first, AP0090 settles slip EP91 into a payment slip and then deletes it.
 * In the second, AP0100 accepts slip EP92 and AP0400 cancels that acceptance. The setup inserts
 * the flow test's master rows and settlement slips, passed through own so their codes are
 * distinct, and the teardown removes both slips. state reads the three header columns that every
 * check compares, and slipCondition builds the search that both AP0090 calls take.
 */
package jp.co.zaltefen.trans2.ep;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.Payment;
import jp.co.zaltefen.trans2.ep.model.payment.PaymentDataSearchCondition;

/** Undoing employee payments: AP0090's slip settle and slip delete, AP0400's acceptance cancel. */
class EpPaymentCancelTest {

	/**
	 * Both tests share this controller, so each one sets its program code before it makes its
	 * requests.
	 */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// H2 runs in Oracle mode, which accepts the flow test's FROM DUAL insert, and
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while the JVM runs.
		System.setProperty("db.url", "jdbc:h2:mem:ep-payment;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// The department row is guarded by NOT EXISTS, so it is inserted only once, whichever
		// class runs first.
		for (String sql : EpPaymentFlowTest.MASTERS) {
			conn.createStatement().executeUpdate(own(sql));
		}
		// Each test works on its own slip, so neither test depends on the other's outcome or
		// order.
		conn.createStatement().executeUpdate(own(EpPaymentFlowTest.settlement("EP91")));
		conn.createStatement().executeUpdate(own(EpPaymentFlowTest.settlement("EP92")));
		DBUtil.endRequest(true);
	}

	/** The payment flow's rows under this class's own codes (the test classes share one database) */
	static String own(String sql) {
		// For example, 'C90' becomes 'C91', 'EMP90' becomes 'EMP91' and 'E90' becomes 'E91', and
		// the bank and branch pair '0001', '001' becomes '0009', '009'. The slip numbers are
		// untouched because 'EP91' and 'EP92' do not end in 90'.
		return sql.replace("90'", "91'").replace("'0001', '001'", "'0009', '009'");
	}

	/** The two slips leave: the flow test counts the payments to accept */
	@AfterAll
	static void tearDown() throws Exception {
		// Only the two settlement headers are deleted, and the master rows under the 91 codes
		// stay.
		DBUtil.getConnection().createStatement().executeUpdate("DELETE FROM AP_SWK_HDR WHERE SWK_DEN_NO IN ('EP91', 'EP92')");
		DBUtil.endRequest(true);
	}

	/** @return SWK_UTK_NO, SWK_KESAI_KBN and SWK_SIHA_DEN_NO of the slip */
	static Object[] state(String slipNo) throws Exception {
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT SWK_UTK_NO, SWK_KESAI_KBN, SWK_SIHA_DEN_NO FROM AP_SWK_HDR WHERE SWK_DEN_NO = '" + slipNo + "'");
		// The test fails here if the slip is missing.
		assertTrue(rs.next());
		// JDBC getInt gives 0 for a NULL status column.
		Object[] state = { rs.getString(1), rs.getInt(2), rs.getString(3) };
		DBUtil.endRequest(true);
		return state;
	}

	/** The condition AP0090 builds for the selected slip */
	static PaymentDataSearchCondition slipCondition(String slipNo, boolean remake) {
		PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
		condition.setCompany(TLoginInfo.getCompany());
		condition.setDoExclusive(true);
		condition.setForMakeSlip(true);
		condition.setForRemakeSlip(remake);
		condition.addSlipNo(slipNo);
		return condition;
	}

	/** AP0090: settling the slip accepts it and makes its payment slip; deleting takes both back */
	@Test
	void aPaymentSlipIsMadeAndDeleted() throws Exception {
		ctrl.setProgramCode("AP0090");
		// With TRUE the call returns PDF bytes, and a PDF's first four bytes are %PDF.
		byte[] pdf = (byte[]) ctrl.request(EpPaymentManager.class, "makeAutoSlips", slipCondition("EP91", false), Boolean.TRUE);
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));
		Object[] made = state("EP91");
		// The one settle call sets all three columns: the accept number, the FINISHING_PAYMENT
		// status and the payment slip number.
		assertNotNull(made[0]);
		assertEquals(PaymentStatus.FINISHING_PAYMENT.getPaymentStatus(), made[1]);
		assertNotNull(made[2]);

		// The delete takes the same slip condition, but with the remake flag set.
		ctrl.request(EpPaymentManager.class, "delete", slipCondition("EP91", true));
		Object[] undone = state("EP91");
		assertNull(undone[0]);
		assertEquals(PaymentStatus.USUAL.getPaymentStatus(), undone[1]);
		assertNull(undone[2]);
		// The payment slip recorded in made[2] must also be gone from the header table.
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DEN_NO = '" + made[2] + "'");
		rs.next();
		assertEquals(0, rs.getInt(1));
		DBUtil.endRequest(true);
	}

	/** AP0400: an accepted payment is listed for cancel and goes back to unaccepted */
	@Test
	@SuppressWarnings("unchecked")
	void anAcceptanceIsCancelled() throws Exception {
		ctrl.setProgramCode("AP0100");
		PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
		condition.setCompany(TLoginInfo.getCompany());
		condition.addSlipNo("EP92");
		List<Payment> payments = (List<Payment>) ctrl.request(EpPaymentManager.class, "get", condition);
		assertEquals(1, payments.size());
		// close writes the accept number onto EP92's header, and state reads it back.
		ctrl.request(EpPaymentManager.class, "close", payments);
		String acceptNo = (String) state("EP92")[0];
		assertNotNull(acceptNo);

		ctrl.setProgramCode("AP0400");
		PaymentDataSearchCondition cancel = new PaymentDataSearchCondition();
		cancel.setCompany(TLoginInfo.getCompany());
		// The search lists acceptances that have no payment slip, in cancel mode.
		cancel.setMakedPaymentAutoSlip(false);
		cancel.setForCancel(true);
		Payment accepted = null;
		// Rows from other classes in the shared database are skipped, and if nothing matches,
		// accepted stays null and the next assert fails.
		for (Payment p : (List<Payment>) ctrl.request(EpPaymentManager.class, "getApCtl", cancel)) {
			if (acceptNo.equals(p.getAcceptNo())) {
				accepted = p;
			}
		}
		assertNotNull(accepted);
		ctrl.request(EpPaymentManager.class, "cancel", accepted);
		Object[] undone = state("EP92");
		assertNull(undone[0]);
		assertEquals(PaymentStatus.USUAL.getPaymentStatus(), undone[1]);
		// The same listing, run after the cancel, must no longer carry the accept number.
		for (Payment p : (List<Payment>) ctrl.request(EpPaymentManager.class, "getApCtl", cancel)) {
			assertNotEquals(acceptNo, p.getAcceptNo());
		}
	}
}
