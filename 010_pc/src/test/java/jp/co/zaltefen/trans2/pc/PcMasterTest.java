/*
 * Tests the consolidation masters against an H2 in-memory database in Oracle mode: a rate goes
 * through entry, get, modify, Excel export and delete; a rate is copied through the edit dialog; a
 * group company goes through entry, modify and delete; the policy is saved and read back; and an
 * automatic-journal slot is filled. Every request goes through the one shared controller as a
 * manager class, a method name and arguments. The rows persist across tests, so the tests keep
 * apart by key: USD rates are deleted at the end, while EUR rates and the GC1 company belong to
 * their own tests.
 */
package jp.co.zaltefen.trans2.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.RateType;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.difine.AutoJournalItemAccount;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanySearchCondition;
import jp.co.zaltefen.trans2.pc.model.consolidatedcompany.ConsolidatedCompanyPolicyManager;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.journal.AutoJournalItem;
import jp.co.zaltefen.trans2.pc.model.journal.AutoJournalItemManager;
import jp.co.zaltefen.trans2.pc.model.journal.AutoJournalItemSearchCondition;
import jp.co.zaltefen.trans2.pc.model.rate.PcRate;
import jp.co.zaltefen.trans2.pc.model.rate.PcRateManager;
import jp.co.zaltefen.trans2.pc.model.rate.PcRateSearchCondition;
import jp.co.zaltefen.trans2.pc.ui.MPC0220RateMasterDialog;
import jp.co.zaltefen.trans2.pc.ui.MPC0220RateMasterPanelCtrl;

/** Consolidation masters: MPC0220 rates, MPC0010 policy, MPC0210 automatic journal items. */
class PcMasterTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	/**
	 * Runs once before the tests, because each request below needs the login it makes. The URL
	 * names an H2 in-memory database that DB_CLOSE_DELAY=-1 keeps open until the JVM exits. Each
	 * test class uses its own database name, so their seed data stays apart.
	 */
	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:pc-master;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
	}

	/**
	 * Builds a condition for ZTF with the same currency as both source and target, and with both
	 * the company and the settlement flags set, so a rate of either type matches.
	 * rateCopiedThroughTheEntryDialogUnderANewDate reuses it and only swaps the currency codes to
	 * EUR.
	 */
	static PcRateSearchCondition usd() {
		PcRateSearchCondition c = new PcRateSearchCondition();
		c.setCompanyCode("ZTF");
		c.setCurrencyCodeFrom("USD");
		c.setCurrencyCodeTo("USD");
		c.setCompanyRate(true);
		c.setSettlementRate(true);
		return c;
	}

	@Test
	void rateEntryFindModifyExcelDelete() throws Exception {
		PcRate rate = new PcRate();
		rate.setCompanyCode("ZTF");
		rate.setRateType(RateType.COMPANY);
		Currency cur = new Currency();
		cur.setCode("USD");
		rate.setCurrency(cur);
		rate.setTermFrom(DateUtil.toYMDDate("2026/04/01"));
		rate.setCurrencyRate(new BigDecimal("150.25"));
		// The row is keyed by company, COMPANY type, USD and the term start; modify and delete
		// below reuse this same object, so they address the same row.
		ctrl.request(PcRateManager.class, "entry", rate);

		List<PcRate> list = ctrl.request(PcRateManager.class, "get", usd());
		assertEquals(1, list.size());
		// BigDecimal.equals also compares scale, so 150.25 and 150.250 would be unequal; compareTo
		// returning 0 compares the value only.
		assertEquals(0, new BigDecimal("150.25").compareTo(list.get(0).getCurrencyRate()));

		rate.setCurrencyRate(new BigDecimal("151"));
		// Only the rate changes from 150.25 to 151; the key fields are untouched, so get still
		// returns the one row.
		ctrl.request(PcRateManager.class, "modify", rate);
		list = ctrl.request(PcRateManager.class, "get", usd());
		assertEquals(0, new BigDecimal("151").compareTo(list.get(0).getCurrencyRate()));

		byte[] xls = ctrl.request(PcRateManager.class, "getExcel", usd());
		// HSSFWorkbook parses only the binary .xls format and throws on other bytes, so this
		// checks the format and that at least one sheet exists, not the cell contents.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getNumberOfSheets() > 0);

		ctrl.request(PcRateManager.class, "delete", rate);
		list = ctrl.request(PcRateManager.class, "get", usd());
		// The empty result confirms the delete and leaves no USD rate behind for later runs of
		// usd().
		assertTrue(list.isEmpty());
	}

	@Test
	void rateCopiedThroughTheEntryDialogUnderANewDate() throws Exception {
		PcRate rate = new PcRate();
		rate.setCompanyCode("ZTF");
		rate.setRateType(RateType.SETTLEMENT);
		Currency cur = new Currency();
		cur.setCode("EUR");
		rate.setCurrency(cur);
		rate.setTermFrom(DateUtil.toYMDDate("2026/06/01"));
		rate.setCurrencyRate(new BigDecimal("162.5"));
		// The EUR SETTLEMENT rate of 162.5 stays in the database, because the copy below needs a
		// source row and the two-row count depends on it.
		ctrl.request(PcRateManager.class, "entry", rate);

		// [copy]: the dialog opened with the row's values, its begin date changed, then [settle]
		MPC0220RateMasterPanelCtrl screen = new MPC0220RateMasterPanelCtrl();
		// Both views are built first, as the screen does, before initEditView fills the dialog
		// that is read back from the editView field.
		call(screen, "createMainView");
		call(screen, "createEditView");
		// Mode is a nested type, so it is looked up by its binary name with '$'.
		Class<?> mode = Class.forName(MPC0220RateMasterPanelCtrl.class.getName() + "$Mode");
		Method init = MPC0220RateMasterPanelCtrl.class.getDeclaredMethod("initEditView", mode, PcRate.class);
		init.setAccessible(true);
		// Index 2 of Mode's constants is the mode opened here; reordering Mode's constants would
		// make the test open a different mode.
		init.invoke(screen, mode.getEnumConstants()[2], rate);
		java.lang.reflect.Field f = MPC0220RateMasterPanelCtrl.class.getDeclaredField("editView");
		f.setAccessible(true);
		MPC0220RateMasterDialog dialog = (MPC0220RateMasterDialog) f.get(screen);
		// Index 1 is expected for the SETTLEMENT rate entered above, so this check depends on the
		// order of the combo's items.
		assertEquals(1, dialog.cboRateType.getSelectedIndex());
		assertEquals(0, new BigDecimal("162.5").compareTo(dialog.ctrlRate.getBigDecimal()));
		// A new begin date makes the saved copy a second row, not a replacement of the source row.
		dialog.dtBeginDate.setValue(DateUtil.toYMDDate("2026/07/01"));
		call(screen, "btnSettle_Click");

		PcRateSearchCondition c = usd();
		c.setCurrencyCodeFrom("EUR");
		c.setCurrencyCodeTo("EUR");
		List<PcRate> list = ctrl.request(PcRateManager.class, "get", c);
		// The source row at its original start plus the copy at the new start gives 2 rows, and
		// the copy keeps the type and the 162.5 rate.
		assertEquals(2, list.size());
		for (PcRate r : list) {
			assertEquals(RateType.SETTLEMENT, r.getRateType());
			assertEquals(0, new BigDecimal("162.5").compareTo(r.getCurrencyRate()));
		}
	}

	@Test
	void groupCompanyEnteredIsFoundModifiedAndDeleted() throws Exception {
		PcCompany co = new PcCompany();
		co.setCompanyCode("ZTF");
		co.setCode("GC1");
		co.setName("Group one");
		co.setNames("G1");
		// GC1 is used only by this test, and the test deletes it at the end, so a repeated run
		// starts from no GC1 row.
		ctrl.request(PcCompanyManager.class, "entry", co);
		PcCompanySearchCondition c = new PcCompanySearchCondition();
		c.setCompanyCode("ZTF");
		c.setCode("GC1");
		List<PcCompany> list = ctrl.request(PcCompanyManager.class, "get", c);
		assertEquals(1, list.size());
		assertEquals("Group one", list.get(0).getName());

		co.setName("Group 1");
		ctrl.request(PcCompanyManager.class, "modify", co);
		list = ctrl.request(PcCompanyManager.class, "get", c);
		assertEquals("Group 1", list.get(0).getName());

		ctrl.request(PcCompanyManager.class, "delete", co);
		list = ctrl.request(PcCompanyManager.class, "get", c);
		assertTrue(list.isEmpty());
	}

	/** Calls a protected method of the screen's controller, as its button does */
	static void call(Object target, String name) throws Exception {
		// getDeclaredMethod finds only no-argument methods declared on the target's own class, not
		// inherited ones, and setAccessible lets the protected method be called. An exception
		// thrown inside the method arrives wrapped in InvocationTargetException.
		Method m = target.getClass().getDeclaredMethod(name);
		m.setAccessible(true);
		m.invoke(target);
	}

	@Test
	void policySavedIsWhatTheScreensRead() throws Exception {
		// The policy is read through ConsolidatedCompanyPolicyManager and read back through
		// PcCompanyManager.getAccountConfig, so the test shows that the two managers see the same
		// saved values.
		PcAccountConfig conf = ctrl.request(ConsolidatedCompanyPolicyManager.class, "get", "ZTF");
		conf.setUseSegment1(true);
		conf.setSegment1Name("SEG1");
		conf.setSettlementType(SettlementTerm.QUARTER);
		ctrl.request(ConsolidatedCompanyPolicyManager.class, "entry", conf);

		PcAccountConfig read = ctrl.request(PcCompanyManager.class, "getAccountConfig", "ZTF");
		assertTrue(read.isUseSegment1());
		assertEquals("SEG1", read.getSegment1Name());
		assertEquals(SettlementTerm.QUARTER, read.getSettlementTerm());
	}

	@Test
	void autoJournalSlotTakesItemAndCompany() throws Exception {
		AutoJournalItemSearchCondition c = new AutoJournalItemSearchCondition();
		c.setCompanyCode("ZTF");
		List<AutoJournalItem> list = ctrl.request(AutoJournalItemManager.class, "get", c);
		// The count of 4 is the number of slots the login's ZTF data already holds; the test
		// inserts none.
		assertEquals(4, list.size());

		// Only the first slot is changed, and the read below looks it up by
		// PREVIOUS_EARNING_CARRIED_FORWARD, so the test relies on that slot being listed first.
		AutoJournalItem bean = list.get(0);
		PcItem item = new PcItem();
		item.setCode("K100");
		bean.setItem(item);
		PcCompany company = new PcCompany();
		company.setCode("ZTF");
		bean.setPcCompany(company);
		ctrl.request(AutoJournalItemManager.class, "entry", bean);

		// This get overload takes the company code and an account constant rather than a search
		// condition, and returns one item instead of a list.
		AutoJournalItem read = ctrl.request(AutoJournalItemManager.class, "get", "ZTF",
			AutoJournalItemAccount.PREVIOUS_EARNING_CARRIED_FORWARD);
		assertEquals("K100", read.getItem().getCode());
		assertEquals("ZTF", read.getPcCompany().getCode());
	}
}
