/*
 * Runs the full life of two direct-method cash-flow items under program MG0410. item builds each
 * bean; a title with no account and an input item on K1 are entered and read back in code order.
 * The input item's normal-balance flag is then changed and checked, the narrowed search is
 * exported to Excel, and the item is deleted until the same search returns nothing.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItemManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * Direct method cash flow items (MG0410): a title and an input item on an account are entered,
 * found with their kind and account, modified, put to Excel and deleted (the program runs the
 * direct method edition of the item master, not MG0400's).
 */
class GlDirectCashFlowItemJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * Every name field takes the code itself. A null account leaves the Item unset, which is the
	 * case used for the title. Both the add flag and the normal-balance flag start true.
	 */
	static CashFlowItem item(String code, CashFlowItem.SumType type, String account) {
		CashFlowItem bean = new CashFlowItem();
		bean.setCompanyCode("ZTF");
		bean.setCflCode(code);
		bean.setCflName(code);
		bean.setCflNameS(code);
		bean.setCflNameK(code);
		bean.setSumType(type);
		if (account != null) {
			Item item = new Item();
			item.setCode(account);
			bean.setItem(item);
		}
		bean.setAdd(true);
		bean.setNormalBalance(true);
		return bean;
	}

	@Test
	@SuppressWarnings("unchecked")
	void directItemsAreEnteredFoundModifiedListedAndDeleted() throws Exception {
		TController ctrl = open("MG0410");
		ctrl.request(CashFlowItemManager.class, "entry", item("XD1", CashFlowItem.SumType.title, null));
		CashFlowItem input = item("XD2", CashFlowItem.SumType.input, "K1");
		ctrl.request(CashFlowItemManager.class, "entry", input);

		CashFlowItemSearchCondition c = new CashFlowItemSearchCondition();
		c.setCompanyCode("ZTF");
		c.setCflCodeFrom("XD1");
		c.setCflCodeTo("XD2");
		List<CashFlowItem> found = (List<CashFlowItem>) ctrl.request(CashFlowItemManager.class, "get", c);
		// The range XD1 to XD2 must return both items, with the title first and the input item
		// second, holding account K1.
		assertEquals(2, found.size());
		assertEquals(CashFlowItem.SumType.title, found.get(0).getSumType());
		assertEquals(CashFlowItem.SumType.input, found.get(1).getSumType());
		assertEquals("K1", found.get(1).getItem().getCode());

		input.setNormalBalance(false);
		ctrl.request(CashFlowItemManager.class, "modify", input);
		// The condition keeps its range and also carries the code XD2. get then answers only the
		// modified row, which is read at index 0, and that same condition drives the Excel export.
		c.setCflCode("XD2");
		assertFalse(((List<CashFlowItem>) ctrl.request(CashFlowItemManager.class, "get", c)).get(0).isNormalBalance());
		assertXls((byte[]) ctrl.request(CashFlowItemManager.class, "getExcel", c));

		// After the delete, the same XD2 condition must find nothing.
		ctrl.request(CashFlowItemManager.class, "delete", input);
		assertTrue(((List<?>) ctrl.request(CashFlowItemManager.class, "get", c)).isEmpty());
	}
}
