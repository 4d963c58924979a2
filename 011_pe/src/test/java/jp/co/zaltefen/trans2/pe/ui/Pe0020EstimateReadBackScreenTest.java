package jp.co.zaltefen.trans2.pe.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * PE0020: an estimate of 12,500 (port item PXE) saved, loaded for modify with its values shown,
 * cancelled once posted (Cancel then offering it no more; the cancel slip loaded again and
 * deleted), copied and deleted.
 */
class Pe0020EstimateReadBackScreenTest {

	/** Types the amount into the detail table's amount cell of the row (as its editor commits it). */
	static void amount(PESlipHeaderPanel p, final int row, final String v) throws Exception {
		final JTable t = Screen.table(p.pnlSlipDetail.tblDetail);
		final int col = t.convertColumnIndexToView(PESlipDetailPanel.DETAIL_SC.amount.ordinal());
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				t.setValueAt(new BigDecimal(v), row, col);
			}
		});
		Screen.idle();
	}

	/** The item code and amount of the detail rows that carry an amount. */
	static String amounts(PESlipHeaderPanel p) throws Exception {
		StringBuilder b = new StringBuilder();
		for (java.util.List<Object> r : Screen.rows(p.pnlSlipDetail, "tblDetail")) {
			if (r.get(PESlipDetailPanel.DETAIL_SC.amount.ordinal()) != null) {
				b.append(r.get(PESlipDetailPanel.DETAIL_SC.itemCode.ordinal())).append(' ')
					.append(r.get(PESlipDetailPanel.DETAIL_SC.amount.ordinal()));
			}
		}
		return b.toString();
	}

	@Test
	void estimateIsModifiedCancelledCopiedAndDeleted() throws Exception {
		Screen s = new Screen("pe-slips");
		try {
			Pe0010SlipReadBackScreenTest.data(s);
			PESlipHeaderPanel p = Screen.field(s.open("PE0020"), "mainView");
			Screen.set(p, "ctrlSlipDate", "2026/04/07");
			Screen.set(p, "ctrlDepartment", "PXD");
			Screen.set(p, "ctrlCustomer", "PXV");
			Screen.set(p, "ctrlCurrency", "JPY");
			Screen.set(p.ctrlSlipRemark.name, "PX ESTIMATE");
			amount(p, 0, "12500");
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));

			Pe0010SlipReadBackScreenTest.pick(p, "btnModify", "PX ESTIMATE", 1);
			assertEquals("[PXD, PXV, JPY]", "[" + Pe0010SlipReadBackScreenTest.code(p, "ctrlDepartment") + ", "
				+ Pe0010SlipReadBackScreenTest.code(p, "ctrlCustomer") + ", " + Pe0010SlipReadBackScreenTest.code(p, "ctrlCurrency") + "]");
			assertEquals("PXE 12500", amounts(p));
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));

			// the estimate posted (GL0060), then cancelled by a PE3 slip of the opposite amount
			s.exec("UPDATE GL_SWK_HDR SET SWK_UPD_KBN = 4 WHERE SWK_TEK = 'PX ESTIMATE'");
			s.exec("UPDATE SWK_DTL SET SWK_UPD_KBN = 4 WHERE SWK_DEN_NO IN (SELECT SWK_DEN_NO FROM GL_SWK_HDR WHERE SWK_TEK = 'PX ESTIMATE')");
			Pe0010SlipReadBackScreenTest.pick(p, "btnCancel", "PX ESTIMATE", 1);
			assertEquals("PXE -12500", amounts(p));
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
			assertEquals("[[PE2, 4], [PE3, 1]]", String.valueOf(s.sql("SELECT SWK_DEN_SYU, SWK_UPD_KBN FROM GL_SWK_HDR"
				+ " WHERE SWK_TEK = 'PX ESTIMATE' ORDER BY 1")));
			// the cancelled estimate is offered no more
			Screen.click(p, "btnCancel");
			Dialog search = Screen.modal();
			Screen.set(Screen.field(search, "txtSlipRemarks"), "PX ESTIMATE");
			assertTrue(Screen.press(search, "btnSearch", (String) null).contains("I00022"));
			Screen.click(search, "btnCancel");
			// the cancel slip loaded for deletion, deleted
			Pe0010SlipReadBackScreenTest.pick(p, "btnCancelDelete", "PX ESTIMATE", 1);
			assertEquals("PXE -12500", amounts(p));
			assertTrue(Screen.press(p, "btnDelete", null, null).contains("I00013"));
			assertEquals("[[PE2, 4]]", String.valueOf(s.sql("SELECT SWK_DEN_SYU, SWK_UPD_KBN FROM GL_SWK_HDR WHERE SWK_TEK = 'PX ESTIMATE'")));

			Screen.set(p, "ctrlSlipDate", "2026/04/07");
			Pe0010SlipReadBackScreenTest.pick(p, "btnCopy", "PX ESTIMATE", 1);
			Screen.set(p.ctrlSlipRemark.name, "PX ESTIMATE COPY");
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
			String copies = "SELECT COUNT(*) FROM GL_SWK_HDR WHERE SWK_TEK = 'PX ESTIMATE COPY'";
			assertEquals("[[1]]", String.valueOf(s.sql(copies)));
			Pe0010SlipReadBackScreenTest.pick(p, "btnModify", "PX ESTIMATE COPY", 1);
			assertTrue(Screen.press(p, "btnDelete", null, null).contains("I00013"));
			assertEquals("[[0]]", String.valueOf(s.sql(copies)));
		} finally {
			s.close();
		}
	}
}
