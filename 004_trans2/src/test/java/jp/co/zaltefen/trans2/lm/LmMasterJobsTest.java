/*
 * Runs the loan settings and loan purpose masters end to end against an in-memory H2 database,
 * calling manager methods by class and method name through the shared TController. setUp points
 * the database property at that database and logs in as company ZTF before any request. The
 * settings test saves one company's settings twice and reads them back, first through
 * LmInfoManager and then through the settings servlet's find action. The purpose test takes one
 * purpose through entry, search, full read, modify, Excel export and delete, so it leaves no
 * purpose behind.
 */
package jp.co.zaltefen.trans2.lm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.define.UseTransfer;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeSearchCondition;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/** ML0010 (loan settings) and ML0020 (loan purposes) through their models. */
class LmMasterJobsTest {

	/**
	 * Static, so both tests send their requests through the same controller instance.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// The name lm-master keeps this class's rows apart from the other classes' databases.
		// DB_CLOSE_DELAY=-1 keeps the in-memory data for the life of the JVM even when connections
		// close, and MODE=Oracle lets H2 accept Oracle SQL. The property is set before the login
		// so it is already in place when the login runs.
		System.setProperty("db.url", "jdbc:h2:mem:lm-master;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
	}

	@Test
	void settingsAreSavedAndReadBack() throws Exception {
		LM_CTL_MST ctl = new LM_CTL_MST();
		ctl.setKAI_CODE("ZTF");
		ctl.setLM_KNR_KBN_2(true);
		ctl.setSettlementBaseDateType(SettlementBaseDateType.PAYMENT_ACTUAL_DATE);
		ctl.setSettlementInterestFraction(ExchangeFraction.ROUND_UP);
		// The first entry has only LM_KNR_KBN_2 set. The second entry, for the same company code,
		// adds LM_KNR_KBN_1 and must update the stored row, since the read below expects both true
		// and LM_KNR_KBN_3 still false.
		ctrl.request(LmInfoManager.class, "entry", ctl);
		ctl.setLM_KNR_KBN_1(true);
		ctrl.request(LmInfoManager.class, "entry", ctl);

		// get takes the company code alone as its key.
		LM_CTL_MST read = ctrl.request(LmInfoManager.class, "get", "ZTF");
		assertTrue(read.isLM_KNR_KBN_1());
		assertTrue(read.isLM_KNR_KBN_2());
		assertFalse(read.isLM_KNR_KBN_3());
		assertEquals(SettlementBaseDateType.PAYMENT_ACTUAL_DATE, read.getSettlementBaseDateType());
		assertEquals(ExchangeFraction.ROUND_UP, read.getSettlementInterestFraction());

		// LM0010 reads the same settings at start through its settings servlet
		ctrl.addSendValues("flag", "find");
		// The same row is read through the older servlet path, where the send values choose its
		// find action and the company. request reports success as a boolean, and getErrorMessage
		// becomes the assertion message on failure.
		ctrl.addSendValues("kaiCode", "ZTF");
		assertTrue(ctrl.request("ML0010BorrowedMoneyBasicsSetMstServlet"), ctrl.getErrorMessage());
		jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST dto = (jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST) ctrl
			.getResultDto(jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST.class);
		assertTrue(dto.isLM_KNR_KBN_2());
		// The servlet's DTO comes from the older entity package and holds the settlement base date
		// type as its raw value in LM_STD_DAY, so the enum's value field is compared.
		assertEquals(SettlementBaseDateType.PAYMENT_ACTUAL_DATE.value, dto.getLM_STD_DAY());
	}

	/**
	 * Builds an Item carrying only its code, enough for the later check that a stored item
	 * reference reads back with code 8100.
	 */
	static Item item(String code) {
		Item i = new Item();
		i.setCode(code);
		return i;
	}

	/** A purpose without group transfer, as the edit dialog builds it. */
	static Purpose purpose(String code) {
		// Every use-side item reference points at 8100. Each group-side item and tax is an empty
		// bean rather than null, in line with UseTransfer.NO_TRANSFER.
		Purpose p = new Purpose();
		p.setCompanyCode("ZTF");
		p.setCode(code);
		p.setName("SHIP LOAN");
		p.setNames("SHIP");
		p.setNamek("SHIP");
		p.setUseGroup(UseGroup.EQUIPMENT);
		p.setUseTransfer(UseTransfer.NO_TRANSFER);
		p.setUseShort(item("8100"));
		p.setUseLong(item("8100"));
		p.setUseShortLong(item("8100"));
		p.setUseInterestDue(item("8100"));
		p.setUseInterestEarn(item("8100"));
		p.setUsePrepaid(item("8100"));
		p.setUseAccrued(item("8100"));
		p.setUseDeferred(item("8100"));
		p.setUseReceivable(item("8100"));
		p.setUseInterestDueTax(new ConsumptionTax());
		p.setUseInterestEarnTax(new ConsumptionTax());
		p.setUseCloseInterestDueTax(new ConsumptionTax());
		p.setUseCloseInterestEarnTax(new ConsumptionTax());
		p.setCmpBean(new Company());
		p.setContractType(ContractType.LOAN);
		p.setPartnerItem(new Item());
		p.setRepayPartnerItem(new Item());
		p.setCustomerBean(new Customer());
		p.setBankBean(new BankAccount());
		p.setDepBean(new Department());
		p.setGrpShort(new Item());
		p.setGrpLong(new Item());
		p.setGrpShortLong(new Item());
		p.setGrpInterestEarn(new Item());
		p.setGrpDeferred(new Item());
		p.setGrpReceivable(new Item());
		p.setGrpInterestDue(new Item());
		p.setGrpPrepaid(new Item());
		p.setGrpAccrued(new Item());
		p.setGrpInterestDueTax(new ConsumptionTax());
		p.setGrpInterestEarnTax(new ConsumptionTax());
		p.setGrpCloseInterestDueTax(new ConsumptionTax());
		p.setGrpCloseInterestEarnTax(new ConsumptionTax());
		p.setUseGrpPartnerItem(new Item());
		p.setUseGrpRepayPartnerItem(new Item());
		return p;
	}

	@Test
	void purposeIsEnteredEditedExportedAndDeleted() throws Exception {
		// The search over company ZTF and contract type LOAN must find exactly the purpose just
		// entered, so any other LOAN purpose of ZTF in this database would break the size check.
		ctrl.request(PurposeManager.class, "entry", purpose("P1"));
		PurposeSearchCondition cond = new PurposeSearchCondition();
		cond.setCompanyCode("ZTF");
		cond.setContractType(ContractType.LOAN);
		List<Purpose> list = ctrl.request(PurposeManager.class, "getAdvanced", cond);
		assertEquals(1, list.size());

		// setupPurpose takes the search entry and returns the full purpose. Its UseLong item code
		// of 8100 shows the item references were stored.
		Purpose full = ctrl.request(PurposeManager.class, "setupPurpose", list.get(0));
		assertEquals("8100", full.getUseLong().getCode());
		// modify gets a freshly built purpose with the same company and code, not the one read
		// back; only the name differs, and the get by ZTF and P1 must then return the new name.
		Purpose edited = purpose("P1");
		edited.setName("BANK LOAN");
		ctrl.request(PurposeManager.class, "modify", edited);
		Purpose read = ctrl.request(PurposeManager.class, "get", "ZTF", "P1");
		assertEquals("BANK LOAN", read.getName());

		// The workbook constructor throws on bytes that are not a valid .xls file, so building it
		// is the format check.
		byte[] xls = ctrl.request(PurposeManager.class, "getExcel", cond);
		new HSSFWorkbook(new ByteArrayInputStream(xls));

		// The delete is checked by the same search coming back empty.
		ctrl.request(PurposeManager.class, "delete", read);
		assertTrue(((List<?>) ctrl.request(PurposeManager.class, "getAdvanced", cond)).isEmpty());
	}
}
