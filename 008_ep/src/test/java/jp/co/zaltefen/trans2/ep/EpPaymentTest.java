/*
 * Covers small pieces of the employee expense module, each against rows or objects it sets up
 * itself. The setup adds two transfer methods, E3 with internal code '03' and E1 with '01', and
 * two acceptances, '1' and '2', whose rows for employee EMP1 use E3 and E1. The tests then read
 * the automatic-journal account, map data divisions to slip kinds, and list acceptances.
 */
package jp.co.zaltefen.trans2.ep;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.Payment;
import jp.co.zaltefen.trans2.ep.model.payment.PaymentDataSearchCondition;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/** Employee expenses: the slip entry's account (AP0020), slip kinds, the payment list (AP0190/AP0200). */
class EpPaymentTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// This is the same URL as the other classes, so these rows join the shared database.
		System.setProperty("db.url", "jdbc:h2:mem:ep-payment;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// Acceptance '1' is tied to method E3 and acceptance '2' to method E1, which makes the two
		// differ only in the method's internal code.
		String[] rows = {
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'E3', 'E3', '03')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'E1', 'E1', '01')",
			"INSERT INTO AP_CTL_EP (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE) VALUES ('ZTF', '1', 'SIN', DATE '2026-02-25')",
			"INSERT INTO AP_CTL_EP (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE) VALUES ('ZTF', '2', 'SIN', DATE '2026-02-20')",
			"INSERT INTO AP_SFR_DAT (KAI_CODE, SFR_UTK_NO, SFR_HOH_CODE, SFR_EMP_CODE) VALUES ('ZTF', '1', 'E3', 'EMP1')",
			"INSERT INTO AP_SFR_DAT (KAI_CODE, SFR_UTK_NO, SFR_HOH_CODE, SFR_EMP_CODE) VALUES ('ZTF', '2', 'E1', 'EMP1')" };
		for (String sql : rows) {
			conn.createStatement().executeUpdate(sql);
		}
		DBUtil.endRequest(true);
	}

	/** AP0020 starts from the employee-payment account of the automatic journal items */
	@Test
	void employeePaymentAccount() throws Exception {
		AutoJornalAccount a = (AutoJornalAccount) ctrl.request(SlipManager.class, "getAutoJornalAccount", "ZTF",
			AutoJornalAccountType.EMPLOYEE_PAYMENT);
		// 2100 is also the item code of the flow test's settlement slip and of its method E90.
		assertEquals("2100", a.getItemCode());
	}

	/** Data divisions of AP slips: 21 advance and 22 settlement are employee slips, 23 a purchase */
	@Test
	void slipKinds() {
		SWK_HDR hdr = new SWK_HDR();
		// The slip kind is derived from the system and data division together, here for system
		// 'AP'.
		hdr.setSWK_SYS_KBN("AP");
		hdr.setSWK_DATA_KBN("21");
		assertEquals(SlipKind.EMPLOYEE, hdr.getSlipKind());
		hdr.setSWK_DATA_KBN("22");
		assertEquals(SlipKind.EMPLOYEE, hdr.getSlipKind());
		hdr.setSWK_DATA_KBN("23");
		assertEquals(SlipKind.PURCHASE, hdr.getSlipKind());
		// SlipKind.get maps a code on its own, so 23 gives PURCHASE and 31 gives SALES.
		assertEquals(SlipKind.PURCHASE, SlipKind.get("23"));
		assertEquals(SlipKind.SALES, SlipKind.get("31"));
	}

	/** AP0190: accept numbers that pay an employee by an unpaid-kind method */
	@Test
	void paymentList() throws Exception {
		PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
		condition.setCompany(TLoginInfo.getCompany());
		List<Payment> list = (List<Payment>) ctrl.request(EpPaymentManager.class, "getApCtl", condition);
		// Only acceptance '1' is expected, the one tied to E3 with code '03'. Acceptance '2', tied
		// to E1 with '01', is left out.
		assertEquals(1, list.size());
		assertEquals("1", list.get(0).getAcceptNo());
	}
}
