package jp.co.zaltefen.trans2.pe.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.pe.define.SlipKindType;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * PE0030: an agency payable (PE6) of 12,500 to PXV saved, loaded for modify with its values and
 * payment shown, copied and deleted.
 */
class Pe0030RealSlipReadBackScreenTest {

	@Test
	void payableIsModifiedCopiedAndDeleted() throws Exception {
		Screen s = new Screen("pe-slips");
		try {
			Pe0010SlipReadBackScreenTest.data(s);
			PE0030AgencyRealSlipPanel p = Screen.f(s.open("PE0030"), "mainView");
			Screen.click(p.pnlDensyu.getRadioButton(SlipKindType.PE6));
			Screen.set(p, "ctrlSlipDate", "2026/04/08");
			Screen.set(p, "ctrlDepartment", "PXD");
			Screen.set(p, "ctrlCustomer", "PXV");
			Screen.set(p, "ctrlCurrency", "JPY");
			Screen.set(p, "ctrlPaymentSetting", "1");
			Screen.set(p, "ctrlPaymentMethod", "PXH");
			Screen.set(p, "ctrlBankAccount", "PXB");
			Screen.set(p.ctrlPaymentDay.calendar, "2026/04/30");
			Screen.set(p.ctrlSlipRemark.name, "PX REAL");
			Pe0020EstimateReadBackScreenTest.amount(p, 0, "12500");
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));

			Pe0010SlipReadBackScreenTest.pick(p, "btnModify", "PX REAL", 1);
			StringBuilder shown = new StringBuilder();
			for (String f : new String[] { "ctrlDepartment", "ctrlCustomer", "ctrlCurrency", "ctrlPaymentMethod", "ctrlBankAccount" }) {
				shown.append(Pe0010SlipReadBackScreenTest.code(p, f)).append(' ');
			}
			assertEquals("PXD PXV JPY PXH PXB ", shown.toString());
			assertEquals("PXE 12500", Pe0020EstimateReadBackScreenTest.amounts(p));
			Screen.set(p.ctrlSlipRemark.name, "PX REAL 2");
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));

			Pe0010SlipReadBackScreenTest.pick(p, "btnCopy", "PX REAL 2", 1);
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
			String slips = "SELECT COUNT(*) FROM GL_SWK_HDR WHERE SWK_TEK = 'PX REAL 2' AND SWK_HOH_CODE = 'PXH' AND SWK_CBK_CODE = 'PXB'";
			assertEquals("[[2]]", String.valueOf(s.sql(slips)));
			Pe0010SlipReadBackScreenTest.pick(p, "btnModify", "PX REAL 2", 2);
			assertTrue(Screen.press(p, "btnDelete", null, null).contains("I00013"));
			assertEquals("[[1]]", String.valueOf(s.sql(slips)));
		} finally {
			s.close();
		}
	}
}
