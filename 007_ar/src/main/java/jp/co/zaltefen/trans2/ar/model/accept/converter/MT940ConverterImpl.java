/*
 * Converts a text file holding one or more MT940 bank statements into deposit detail records, one
 * for each credit entry. toDepositDataDetails splits the file into statement blocks at ":20:"
 * lines, wraps and parses each with the Prowide conversion service, and skips blocks that lack a
 * required tag. It then checks the opening balance (60F), the entries (61 with their paired 86)
 * and the closing balance (62F), and maps credit entries into details. Errors collect in one
 * shared exception, stamped with the instance fields set by init and initData, so init must run
 * first and initData before each statement's checks. Any collected error throws, and no details
 * come back for that file.
 */
package jp.co.zaltefen.trans2.ar.model.accept.converter;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import com.prowidesoftware.swift.model.SwiftMessage;
import com.prowidesoftware.swift.model.field.Field61;
import com.prowidesoftware.swift.model.field.Field86;
import com.prowidesoftware.swift.io.ConversionService;
import com.prowidesoftware.swift.io.IConversionService;
import com.prowidesoftware.swift.model.mt.mt9xx.MT940;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.file.TFileReader;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;

public class MT940ConverterImpl extends TController implements Converter {

	/**
	 * Collects every validation message for the current file. init replaces it, and it is thrown
	 * once its error list is non-empty.
	 */
	protected TErroneousCashInDataException err = null;

	/**
	 * Per-file cache of lookups keyed by IBAN; a null value records a lookup that found no
	 * account.
	 */
	protected Map<String, BankAccount> mapBankAccount = null;

	/**
	 * Per-file cache of whether a currency code exists for the company; failed lookups are stored
	 * as false.
	 */
	protected Map<String, Boolean> mapCurrency = null;

	protected String fileName = null;

	protected Date inputDate = null;

	protected MT940 mt940 = null;

	/**
	 * Taken from field 25 and written into every error entry, so messages name the account they
	 * concern.
	 */
	protected String ibanCode = null;

	protected String statementNumber = null;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public List<DepositDataDetail> toDepositDataDetails(TFile file) throws TErroneousCashInDataException {
		List<DepositDataDetail> details = new ArrayList<DepositDataDetail>();

		init(file);

		try {
			List<String> fins = getFileContent(file);

			// Errors are tested after each statement, so the first statement with problems stops
			// the loop and later statements are not checked.
			for (String fin : fins) {

				IConversionService srv = new ConversionService();
				SwiftMessage sm = srv.getMessageFromFIN(fin);

				MT940 bean = new MT940(sm);

				// A statement missing a required tag is skipped and adds no error entry.
				if (isFileNull(bean)) {
					continue;
				}

				this.initData(bean);

				check();

				if (err.getErrorList() != null && err.getErrorList().size() > 0) {
					throw err;
				}

				details.addAll(convertToDetail());
			}

		} catch (TErroneousCashInDataException e) {
			// Rethrown as is, so the generic handler below does not add a second entry for errors
			// already collected.
			throw e;
		} catch (Exception e) {
			// Parse, read or mapping failures become a single W01148 entry that carries the
			// exception text, and the shared exception is then thrown.
			String message = getMessage("W01148") + e;
			addErrorContent(message);
			e.printStackTrace();
			throw err;
		}

		// A file that yields no credit entries, for example one with only debits or only skipped
		// blocks, gets an I00022 entry, so the throw below fires and an empty list is never
		// returned.
		if (details.isEmpty()) {
			String message = getMessage("I00022");
			addErrorContent(message);
		}

		if (err.getErrorList() != null && err.getErrorList().size() > 0) {
			throw err;
		}

		return details;
	}

	/**
	 * Returns true when any of fields 20, 25, 28C, 60F, 62F or 64 is absent, or when the 61 or 86
	 * list is null or empty, so a statement with no entries is skipped.
	 */
	protected boolean isFileNull(MT940 bean) {

		boolean result = false;

		if (bean.getField20() == null) {
			return result = true;
		}

		if (bean.getField25() == null) {
			return result = true;
		}

		if (bean.getField28C() == null) {
			return result = true;
		}

		if (bean.getField60F() == null) {
			return result = true;
		}

		if (bean.getField61() == null || bean.getField61().isEmpty()) {
			return result = true;
		}

		if (bean.getField86() == null || bean.getField86().isEmpty()) {
			return result = true;
		}

		if (bean.getField62F() == null) {
			return result = true;
		}

		if (bean.getField64() == null) {
			return result = true;
		}

		return result;

	}

	/**
	 * Must run before any check, because addErrorContent dereferences err and reads fileName and
	 * inputDate.
	 */
	protected void init(TFile file) {
		err = createErroneousCashInDataException();
		mapBankAccount = new HashMap<String, BankAccount>();
		mapCurrency = new HashMap<String, Boolean>();

		this.fileName = file.getFileName();
		this.inputDate = file.getInputDate();

	}

	protected void initData(MT940 bean) {
		this.mt940 = bean;

		// Later lookups and error entries use these values; they are set again for each statement.
		this.ibanCode = Util.avoidNullNT(mt940.getField25().getComponent1());
		this.statementNumber = Util.avoidNullNT(mt940.getField28C().getComponent1());
	}

	protected void check() {

		checkHeader();
		checkDetail();
		checkFooter();

		// Runs last because it reads the account that checkHeaderBankAccount placed in
		// mapBankAccount.
		checkBankAccountCurrency();
	}

	protected void checkHeader() {
		checkHeaderBankAccount();
		checkHeaderDc();
		checkHeaderDate();
		checkHeaderCurrency();
		checkHeaderAmount();
	}

	protected void checkHeaderBankAccount() {
		// Besides checking, this lookup fills mapBankAccount, which checkBankAccountCurrency and
		// setupHeader depend on.
		if (getBankAccountCode(ibanCode) == null) {
			addErrorContent(getMessage("I00256", "C00857", ibanCode));
		}
	}

	protected void checkHeaderDc() {
		// The credit/debit mark of the opening balance must be exactly "C" or "D".
		String dc = mt940.getField60F().getComponent1();
		if (!isDc(dc)) {
			addErrorContent(getWord("C11382"), getMessage("I00367"));
		}
	}

	protected void checkHeaderDate() {
		if (!isY2MDDate(mt940.getField60F().getComponent2())) {
			addErrorContent(getWord("C11382"), getMessage("I00368"));
		}
	}

	protected void checkHeaderCurrency() {
		if (!isExistsCurrency(mt940.getField60F().getComponent3())) {
			addErrorContent(getWord("C11382"), getMessage("I00369", "C00665"));
		}
	}

	protected void checkHeaderAmount() {
		if (!isNumber(mt940.getField60F().getComponent4())) {
			addErrorContent(getWord("C11382"), getMessage("I00370", "C00123"));
		}
	}

	protected void checkDetail() {
		List<Field61> listField61 = mt940.getField61();
		List<Field86> listField86 = mt940.getField86();

		checkDetailSize(listField61, listField86);

		// Only credit entries are checked; debit rows are passed over, and the reported row is the
		// zero-based index in the 61 list.
		for (int row = 0; row < listField61.size(); row++) {
			Field61 field61 = listField61.get(row);

			if (isDepositData(field61)) {
				Field86 field86 = null;
				// Field 86 is paired with field 61 by position in its list.
				if (row < listField86.size()) {
					field86 = listField86.get(row);
				}

				checkDetailDate(row, field61);
				checkDetailEntryDate(row, field61);
				checkDetailDc(row, field61);
				checkDetailAccountOwner(row, field86);
			}
		}
	}

	protected void checkDetailSize(List<Field61> listField61, List<Field86> listField86) {
		if (listField61.size() != listField86.size()) {
			addErrorContent(getWord("C11383"), getMessage("I00288", ":61:", ":86:"));
		}
	}

	protected void checkDetailDate(int row, Field61 field61) {
		if (!isY2MDDate(field61.getComponent1())) {
			addErrorContent(row, getWord("C11383"), getMessage("I00395", "C00431", "YYMMDD"));
		}
	}

	protected void checkDetailEntryDate(int row, Field61 field61) {
		// The entry date has only month and day, so "00" is put in front to reuse the YYMMDD
		// parser; "0315" becomes "000315".
		if (!isY2MDDate("00" + Util.avoidNullNT(field61.getComponent2()))) {
			addErrorContent(row, getWord("C11383"), getMessage("I00395", "C10724", "MMDD"));
		}
	}

	protected void checkDetailDc(int row, Field61 field61) {
		String dc = field61.getComponent3();
		if (!isDc(dc)) {
			addErrorContent(row, getWord("C11383"), getMessage("I00367"));
		}
	}

	protected void checkDetailAmount(int row, Field61 field61) {
		if (!isNumber(field61.getComponent5())) {
			addErrorContent(row, getWord("C11383"), getMessage("I00370", "C00123"));
		}
	}

	protected void checkDetailAccountOwner(int row, Field86 field86) {
		// The first component of field 86 must be non-empty, because setupField86 stores it as the
		// bank name.
		if (Util.isNullOrEmpty(field86.getComponent1())) {
			addErrorContent(row, getWord("C11383"), getMessage("I00002", "C00408"));
		}
	}

	protected void checkFooter() {
		checkFooterDc();
		checkFooterDate();
		checkFooterCurrency();
		checkFooterAmount();
	}

	protected void checkFooterDc() {
		String dc = mt940.getField62F().getComponent1();
		if (!isDc(dc)) {
			addErrorContent(getWord("C11381"), getMessage("I00367"));
		}
	}

	protected void checkFooterDate() {
		if (!isY2MDDate(mt940.getField62F().getComponent2())) {
			addErrorContent(getWord("C11381"), getMessage("I00368"));
		}
	}

	protected void checkFooterCurrency() {
		if (!isExistsCurrency(mt940.getField62F().getComponent3())) {
			addErrorContent(getWord("C11381"), getMessage("I00369", "C00665"));
		}
	}

	protected void checkFooterAmount() {
		if (!isNumber(mt940.getField62F().getComponent4())) {
			addErrorContent(getWord("C11381"), getMessage("I00370", "C00123"));
		}
	}

	/**
	 * Compares the opening currency first and the closing currency second with the account
	 * currency, and reports only the first mismatch; an EUR header against a USD account gives
	 * I00366 followed by "EUR、USD".
	 */
	protected void checkBankAccountCurrency() {

		String headerCurrencyCode = Util.avoidNullNT(mt940.getField60F().getComponent3());
		String footerCurrencyCode = Util.avoidNullNT(mt940.getField62F().getComponent3());

		BankAccount bankAccount = mapBankAccount.get(ibanCode);
		if (bankAccount == null) {
			// errorが既に存在してます。
			return;
		}

		String currencyCode = bankAccount.getCurrencyCode();

		if (!headerCurrencyCode.equals(currencyCode)) {
			addErrorContent(getWord("C11381"), getMessage("I00366") + headerCurrencyCode + "、" + currencyCode);
			return;
		} else if (!footerCurrencyCode.equals(currencyCode)) {
			addErrorContent(getWord("C11381"), getMessage("I00366") + footerCurrencyCode + "、" + currencyCode);
			return;
		}

	}

	protected boolean isDc(String dc) {
		if (!"C".equals(dc) && !"D".equals(dc)) {
			return false;
		}
		return true;
	}

	protected boolean isY2MDDate(String value) {
		try {
			DateUtil.toY2MDDateYYMMDDString(value);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	protected boolean isNumber(String value) {
		try {
			// MT940 amounts use a comma as the decimal mark, so "1234,56" is checked as "1234.56".
			// A null value throws inside the try and yields false.
			DecimalUtil.toBigDecimal(value.replaceAll(",", "."));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected boolean isExistsCurrency(String value) {
		// Each code is queried once per file; later calls read the cached boolean.
		String key = Util.avoidNullNT(value);
		if (mapCurrency.containsKey(key)) {
			return mapCurrency.get(key);
		} else {
			try {
				CurrencySearchCondition condition = new CurrencySearchCondition();
				condition.setCompanyCode(getCompanyCode());
				condition.setCode(key);

				List<Currency> list = (List<Currency>) request(CurrencyManager.class, "get", new Object[] { condition });
				boolean isExists = false;
				if (list != null && !list.isEmpty()) {
					isExists = true;
				}
				mapCurrency.put(key, isExists);
				return isExists;
			} catch (Exception e) {
				e.printStackTrace();
				// A failed query is cached as false, so the same code is not retried within the
				// file.
				mapCurrency.put(key, false);
				return false;
			}
		}
	}

	protected List<DepositDataDetail> convertToDetail() throws Exception {
		List<DepositDataDetail> details = new ArrayList<DepositDataDetail>();

		List<Field61> listField61 = mt940.getField61();
		List<Field86> listField86 = mt940.getField86();

		// Uses the same credit-only filter and pairing by position as checkDetail, so only entries
		// that passed validation are mapped.
		for (int i = 0; i < listField61.size(); i++) {
			Field61 field61 = listField61.get(i);
			if (isDepositData(field61)) {
				Field86 field86 = null;
				if (i < listField86.size()) {
					field86 = listField86.get(i);
				}
				DepositDataDetail detail = mapping(field61, field86);
				if (detail != null) {
					details.add(detail);
				}
			}
		}
		return details;
	}

	/**
	 * 入金かチェックする.
	 * 
	 * @param field61
	 * @return boolean
	 */
	protected boolean isDepositData(Field61 field61) {
		boolean result = false;

		result = "C".equals(field61.getComponent3());

		return result;
	}

	/**
	 * Combines values common to the statement with the entry amount and the 86 text into one
	 * detail.
	 */
	protected DepositDataDetail mapping(Field61 field61, Field86 field86) throws Exception {
		DepositDataDetail detail = createDepositDataDetail();

		setupHeader(detail);
		setupField61(detail, field61);
		setupField86(detail, field86);

		return detail;
	}

	protected DepositDataDetail createDepositDataDetail() {
		return new DepositDataDetail();
	}

	protected void setupHeader(DepositDataDetail detail) throws Exception {
		// 会社CD
		detail.setCompanyCode(getCompanyCode());
		// The cash date is the opening balance date, while the currency comes from the closing
		// balance; checkBankAccountCurrency has already required both to match the account
		// currency.
		detail.setCashDate(DateUtil.toY2MDDateYYMMDDString(mt940.getField60F().getComponent2()));

		Currency currency = new Currency();
		currency.setCode(mt940.getField62F().getComponent3());
		detail.setCurrency(currency);
		detail.setBankAccountCode(getBankAccountCode(ibanCode));
	}

	protected void setupField61(DepositDataDetail detail, Field61 field61) {
		// Converts the comma decimal mark the same way isNumber does, so an amount that passed the
		// check parses here.
		detail.setAmount(new BigDecimal(field61.getComponent5().replaceAll(",", ".")));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected String getBankAccountCode(String iBanCode) {
		// Only a cached non-null account counts as a hit; a cached miss falls through and queries
		// again.
		if (mapBankAccount.containsKey(iBanCode)) {
			BankAccount bankAccount = mapBankAccount.get(iBanCode);
			if (bankAccount != null) {
				return bankAccount.getCode();
			}
		}

		BankAccountSearchCondition condition = new BankAccountSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setIBanCode(iBanCode);

		try {
			String bankAccountCode = null;
			BankAccount bankAccount = (BankAccount) request(BankAccountManager.class, "getBankAccount",
					new Object[] { condition });

			if (bankAccount != null) {
				bankAccountCode = bankAccount.getCode();
			}

			// Misses are stored as null, which checkBankAccountCurrency reads as an error already
			// reported.
			mapBankAccount.put(iBanCode, bankAccount);
			return bankAccountCode;

		} catch (TException e) {
			// A TException is printed and null returned without caching, so checkHeaderBankAccount
			// reports the account as not found.
			e.printStackTrace();
		}
		return null;
	}

	protected void setupField86(DepositDataDetail detail, Field86 field86) {
		detail.setBankName(field86.getComponent1());
	}

	/**
	 * ファイルのデータを抽出する
	 * 
	 * @param file
	 * @return List<String>
	 * @throws IOException
	 */
	protected List<String> getFileContent(TFile file) throws IOException {
		TFileReader reader = new TFileReader(file);

		List<String> result = new ArrayList<String>();
		StringBuilder fin = new StringBuilder();
		String oneLine = "";
		boolean isFirst = true;

		while ((oneLine = reader.readLine()) != null) {

			if (!isFirst) {
				if (oneLine.startsWith(":20:")) {
					result.add(addTag(fin.toString()));
					fin = new StringBuilder();
				}
			}

			fin.append(oneLine);
			fin.append("\n");

			if (oneLine.startsWith(":20:")) {
				isFirst = false;
			}
		}
		reader.close();

		result.add(addTag(fin.toString()));

		return result;
	}

	/**
	 * Wraps the statement lines in "{4:" and "-}" so the conversion service reads them as the text
	 * block of a FIN message.
	 */
	protected String addTag(String value) {
		StringBuilder fin = new StringBuilder();
		fin.append("{4:");
		fin.append("\n");
		fin.append(value);
		fin.append("-}");
		fin.append("\n");
		return fin.toString();
	}

	protected TErroneousCashInDataException createErroneousCashInDataException() {
		return new TErroneousCashInDataException();
	}

	/**
	 * A message without a field gets an empty field name and row 0.
	 */
	protected void addErrorContent(String message) {
		addErrorContent("", message);
	}

	protected void addErrorContent(String field, String message) {
		addErrorContent(0, field, message);
	}

	protected void addErrorContent(int row, String field, String message) {
		// Row 0 is used for header, footer and file-level errors as well as for the first entry,
		// and each entry carries the current IBAN and statement number.
		TErroneousCashInDataException.ErrorContent e = err.new ErrorContent(null, this.inputDate, row, this.ibanCode,
				this.statementNumber, field, message);
		e.setFileName(this.fileName);
		err.addErrorContent(e);

	}
}
