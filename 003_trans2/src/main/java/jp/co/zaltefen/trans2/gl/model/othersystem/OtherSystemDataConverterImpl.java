/*
 * Validates a CSV file of journal rows sent from another system and turns the rows that pass into
 * OtherSystemData beans. toOtherSystemData reads the file row by row. For each row, checkCsvData
 * runs format checks, then checkExists and checkDetail look up master records, and only rows with
 * no error reach mapping. Every failure goes into the shared errorContents holder through
 * addError. After the cross-row check in checkOtherSystemData, the holder is thrown if it holds
 * anything, so callers get either the full list or every message at once. Master lookups go
 * through per-instance TreeMap caches keyed by codes joined with SEP, and several public or
 * protected methods return fixed values that subclasses can override to add or skip checks.
 */
package jp.co.zaltefen.trans2.gl.model.othersystem;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.file.TCsvFileReader;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl;
import jp.co.zaltefen.trans2.define.AutoJournalDivision;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.ReservationDivsion;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.define.TransferDivision;
import jp.co.zaltefen.trans2.gl.define.ColumnType;
import jp.co.zaltefen.trans2.gl.define.OtherSystemDataType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.employee.EmployeeManager;
import jp.co.zaltefen.trans2.model.employee.EmployeeSearchCondition;
import jp.co.zaltefen.trans2.model.item.APType;
import jp.co.zaltefen.trans2.model.item.ARType;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.program.SystemDivision;
import jp.co.zaltefen.trans2.model.program.SystemDivisionManager;
import jp.co.zaltefen.trans2.model.remark.Remark;
import jp.co.zaltefen.trans2.model.remark.RemarkManager;
import jp.co.zaltefen.trans2.model.remark.RemarkSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * 他システムデータコンバータ
 */
public class OtherSystemDataConverterImpl extends TModel implements OtherSystemDataConverter {

	/** 最大値 */
	public static final BigDecimal MAX_VALUE = new BigDecimal("9999999999999.9999");

	/** 最小値 */
	public static final BigDecimal MIN_VALUE = new BigDecimal("-9999999999999.9999");

	/** コード連結用セパレータ */
	public static final String SEP = "<>";

	/**
	 * Collects every error of one run. It is null until toOtherSystemData first runs, so addError
	 * and the check methods throw a NullPointerException if called before that. It is replaced at
	 * the start of each run and thrown at the end when it is not empty.
	 */
	public TErroneousOtherSystemDataException errorContents = null;

	/**
	 * Time of the current run, read once per toOtherSystemData call and stamped on every
	 * ErrorContent that addError creates.
	 */
	public Date takenInDate = null;

	/**
	 * Company cache keyed by the bare company code. Null results are stored too, so an unknown
	 * code is queried only once; that is why the getters test containsKey rather than a null
	 * value.
	 */
	public Map<String, Company> mapCompany = new TreeMap<String, Company>();

	/**
	 * System division cache keyed as company code, SEP, division code; for example company "C1"
	 * and division "S1" give "C1<>S1".
	 */
	public Map<String, SystemDivision> mapSystemDivision = new TreeMap<String, SystemDivision>();

	/**
	 * Slip type cache with the same two-part key. checkExists fills it under the row's company and
	 * checkDetail under the posting company.
	 */
	public Map<String, SlipType> mapSlipType = new TreeMap<String, SlipType>();

	/**
	 * Department cache keyed by company and department code; each entry holds the first search hit
	 * or null.
	 */
	public Map<String, Department> deptMap = new TreeMap<String, Department>();

	/**
	 * Item cache keyed by company, item, sub item and detail item codes joined with SEP. Item
	 * "100" with empty sub and detail codes under company "C1" gives "C1<>100<><>".
	 */
	public Map<String, Item> itemMap = new TreeMap<String, Item>();

	/**
	 * Remark cache keyed by company and remark code.
	 */
	public Map<String, Remark> remarksMap = new TreeMap<String, Remark>();

	/**
	 * Currency cache keyed by company and currency code; each entry holds the first search hit or
	 * null.
	 */
	public Map<String, Currency> curMap = new TreeMap<String, Currency>();

	/**
	 * Employee cache keyed by company and employee code.
	 */
	public Map<String, Employee> empMap = new TreeMap<String, Employee>();

	/**
	 * Customer cache keyed by company and customer code.
	 */
	public Map<String, Customer> triMap = new TreeMap<String, Customer>();

	/**
	 * Payment setting cache with a three-part key of company, customer and setting code.
	 */
	public Map<String, PaymentSetting> tjkMap = new TreeMap<String, PaymentSetting>();

	/**
	 * Payment method cache. checkDetail can look up the same method twice for one row, in the
	 * paymentMethod and bankAccountCode cases, and the second read comes from here.
	 */
	public Map<String, PaymentMethod> hohMap = new TreeMap<String, PaymentMethod>();

	/**
	 * Bank account cache keyed by company and account code.
	 */
	public Map<String, BankAccount> cbkMap = new TreeMap<String, BankAccount>();

	/**
	 * Per-row flag set by checkCsvData when the company code is not found. checkExists and
	 * checkDetail read it to return false without adding a second message.
	 */
	public boolean isCompanyCodeError = false;

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemDataConverter#toOtherSystemData(java.io.File)
	 */
	@Override
	public List<? extends OtherSystemData> toOtherSystemData(File file)
		throws TErroneousOtherSystemDataException, Exception {

		// A new error holder is created per call. The lookup caches are not cleared between calls,
		// and isCompanyCodeError is reset for each row.
		errorContents = createErroeousOtherSystemDataException();

		// One timestamp for the whole run, so all errors of the file carry the same taken-in time.
		takenInDate = Util.getCurrentDate();

		List<OtherSystemData> list = new ArrayList<OtherSystemData>();

		TCsvFileReader reader = new TCsvFileReader(file);

		// CSV row number used in messages. It is incremented before each read, so the first row is
		// 1.
		int i = 0;

		while (true) {

			i++;

			List<String> row = reader.readLineToColumnList();

			// A null row marks the end of the file.
			if (row == null) {
				break;
			}

			// A row is mapped only when every check passed. Its errors are recorded either way and
			// reading continues, so one call reports the errors of all rows.
			if (checkCsvData(row, i)) {
				list.add(mapping(row));
			}
		}

		TCsvFileReader.close(reader);

		// The cross-row checks see mapped rows only, so a rejected row takes no part in the
		// slip-number and accept-date comparisons.
		checkOtherSystemData(list);

		// Any error, from one row or from the cross-row check, makes the whole file fail: the
		// holder is thrown and no list is returned. For example, 100 rows with one bad cell yield
		// the exception, not 99 beans.
		if (errorContents.getErrorList() != null && errorContents.getErrorList().size() > 0) {
			throw errorContents;
		}

		return list;
	}

	/**
	 * @return TErroneousOtherSystemDataException
	 */
	public TErroneousOtherSystemDataException createErroeousOtherSystemDataException() {
		// Factory hook called at the start of each run; a subclass can return its own holder.
		return new TErroneousOtherSystemDataException();
	}

	/**
	 * 1行分チェック
	 * 
	 * @param list
	 * @param row
	 * @return 1行分チェック
	 * @throws TException
	 */
	public boolean checkCsvData(List<String> list, int row) throws TException {

		// A wrong column count ends the row at once with a single message carrying the expected
		// count, because every later check reads cells by column ordinal.
		if (list.size() != OtherSystemDataType.values().length) {
			addError(row, getMessage("I00295", new Object[] { OtherSystemDataType.values().length }));
			return false;
		}

		// 追加チェック
		if (!addonCheck(list, row)) {
			// A false from the hook ends the row without any message from this method and without
			// the format or master checks.
			return false;
		}

		boolean detailHasNoError = true;

		// Reset for each row, so an unknown company on one row does not block the next.
		isCompanyCodeError = false;

		OtherSystemDataType colCompany = OtherSystemDataType.companyCode;

		// An empty company code skips this block. The required-column check below reports it only
		// if that column is marked must.
		if (!Util.isNullOrEmpty(list.get(colCompany.ordinal()))) {

			Company company = getCompany(list.get(OtherSystemDataType.companyCode.ordinal()));

			if (company == null) {

				// For an unknown company, the message gets "C00053" as its label argument in place
				// of a column name.
				addError(row, getMessage("I00306", new Object[] { row, colCompany.ordinal() + 1, "C00053",
						list.get(colCompany.ordinal()) }));

				detailHasNoError = false;

				// This flag is reset at the start of each row. With an unknown company code,
				// checkExists and checkDetail return false for this row, and it is not mapped.
				isCompanyCodeError = true;

			} else {

				// 会社コードチェック
				if (!checkCompanyCode(list.get(colCompany.ordinal()))) {
					// A known company that differs from getCompanyCode() is rejected too, but the
					// flag stays false, so checkExists and checkDetail still run for this row.
					addError(row, getMessage("I00297", new Object[] { row, colCompany.ordinal() + 1,
							list.get(colCompany.ordinal()), getCompanyCode() }));
					detailHasNoError = false;
				}
			}
		}

		// Each column is tested against every rule for its type. The loop never stops early, so
		// one row can produce several messages.
		for (OtherSystemDataType col : OtherSystemDataType.values()) {

			// チェックをしない場合
			if (isSkipCsvDataCheck(list, row, col)) {
				// isSkipCsvDataCheck returns false here, so no column is skipped unless a subclass
				// overrides it.
				continue;
			}

			// 必須チェック
			if (col.must && Util.isNullOrEmpty(list.get(col.ordinal()))) {
				// An empty required column gets a message, and the other rules for the same column
				// still run.
				addError(row, getMessage("I00298", new Object[] { row, col.ordinal() + 1, col.name }));
				detailHasNoError = false;
			}

			// 文字列型 長さチェック
			int valueLenth = list.get(col.ordinal()).getBytes().length;
			// Length is counted in bytes of the platform default charset, not in characters, so a
			// non-ASCII character can count as several bytes against col.length.
			if (valueLenth > col.length) {
				addError(row, getMessage("I00299",
						new Object[] { row, col.ordinal() + 1, col.name, valueLenth, col.length }));
				detailHasNoError = false;
			}

			// 半角文字チェック
			if (ColumnType.HalfCharOrNumberOrMark.equals(col.type)) {
				// Columns typed HalfCharOrNumberOrMark reject any full-size character.
				if (StringUtil.containsFullSize(list.get(col.ordinal()))) {
					addError(row, getMessage("I00300", new Object[] { row, col.ordinal() + 1, col.name,
							list.get(col.ordinal()) }));
					detailHasNoError = false;
				}
			}

			// 半角数字チェック
			if (ColumnType.HalfCharOrNumber.equals(col.type)) {
				// Columns typed HalfCharOrNumber must pass StringUtil.isHalfCharOrNumber as a
				// whole.
				if (!StringUtil.isHalfCharOrNumber(list.get(col.ordinal()))) {
					addError(row, getMessage("I00301", new Object[] { row, col.ordinal() + 1, col.name,
							list.get(col.ordinal()) }));
					detailHasNoError = false;
				}
			}

			// 数値チェック
			if (ColumnType.Number.equals(col.type)) {
				// The Number, Amount and Date helpers add their own messages, so here only the row
				// flag is updated.
				if (!checkNumber(list, row, col)) {
					detailHasNoError = false;
				}
			}

			// 金額チェック
			if (ColumnType.Amount.equals(col.type)) {
				if (!checkAmount(list, row, col)) {
					detailHasNoError = false;
				}
			}

			// 日付チェック
			if (ColumnType.Date.equals(col.type)) {
				// Date-typed columns use YMD mode, which needs an 8-character value.
				if (!checkDate(list, row, col, true)) {
					detailHasNoError = false;
				}
			}

			// 追加チェック
			if (!addonDetailCheck(col, list, row)) {
				// Per-column hook that returns true here; a false marks the row as failed and the
				// loop goes on.
				detailHasNoError = false;
			}
		}

		// 存在チェック
		if (!checkExists(list, row)) {
			// The master checks run even after format failures, so one row can report both kinds
			// of error together.
			detailHasNoError = false;
		}

		// マスタチェック
		if (!checkDetail(list, row)) {
			detailHasNoError = false;
		}

		// True only if no step above cleared the flag.
		return detailHasNoError;
	}

	/**
	 * 非会計チェック
	 * 
	 * @param list
	 * @param row
	 * @param col
	 * @param div
	 * @return 非会計チェック
	 */
	public boolean checkNonAccounting(List<String> list, int row, OtherSystemDataType col, NonAccountingDivision div) {

		// The kind that the posting company configures for this non-accounting column picks the
		// check: NUMBER, an 8-character date, or a 12-character date-time.
		switch (div) {
			case NUMBER:
				return checkNumber(list, row, col);
			case YMD_DATE:
				return checkDate(list, row, col, true);
			case YMDHM_DATE:
				return checkDate(list, row, col, false);
			default:
				break;
		}

		// Any other kind is accepted without a check.
		return true;
	}

	/**
	 * 数値チェック
	 * 
	 * @param list
	 * @param row
	 * @param col
	 * @return 数値チェック
	 */
	public boolean checkNumber(List<String> list, int row, OtherSystemDataType col) {

		// Empty values pass. Whether the column is required is decided by the must check in
		// checkCsvData.
		if (Util.isNullOrEmpty(list.get(col.ordinal()))) {
			return true;
		}

		// Full-size digits are rejected even when Util.isNumber alone would accept the text.
		if (!StringUtil.containsFullSize(list.get(col.ordinal())) && Util.isNumber(list.get(col.ordinal()))) {
			return true;
		}

		// "C02160" is passed as the expected-type label of the message.
		addError(row, getMessage("I00302", new Object[] { row, col.ordinal() + 1, col.name, "C02160",
				list.get(col.ordinal()) }));

		return false;
	}

	/**
	 * 日付チェック
	 * 
	 * @param list
	 * @param row
	 * @param col
	 * @param isYMD
	 * @return 日付チェック
	 */
	public boolean checkDate(List<String> list, int row, OtherSystemDataType col, boolean isYMD) {

		String checkDate = list.get(col.ordinal());

		if (!Util.isNullOrEmpty(checkDate)) {

			boolean hasDateError = false;

			int size = checkDate.length();

			// A length gate runs before parsing: YMD mode needs exactly 8 characters and date-time
			// mode exactly 12. A 12-character value in YMD mode fails here and is never parsed.
			if (8 != size && isYMD) {
				hasDateError = true;
			}

			if (12 != size && !isYMD) {
				hasDateError = true;
			}

			if (!hasDateError) {

				try {

					if (isYMD) {
						// Both modes pass the text to DateUtil.toDate, and a ParseException marks
						// the value as invalid.
						DateUtil.toDate(checkDate);
					} else {
						DateUtil.toDate(checkDate);
					}

				} catch (ParseException e) {
					hasDateError = true;
				}
			}

			if (hasDateError) {

				// The message label depends on the mode: "C00446" for dates and "C02906" for
				// date-times.
				if (isYMD) {
					addError(row, getMessage("I00302", new Object[] { row, col.ordinal() + 1, col.name, "C00446",
							checkDate }));
				} else {
					addError(row, getMessage("I00302", new Object[] { row, col.ordinal() + 1, col.name, "C02906",
							checkDate }));
				}

				return false;
			}
		}

		// Empty values pass here as well.
		return true;
	}

	/**
	 * 金額チェック
	 * 
	 * @param list
	 * @param row
	 * @param col
	 * @return 金額チェック
	 */
	public boolean checkAmount(List<String> list, int row, OtherSystemDataType col) {

		if (Util.isNullOrEmpty(list.get(col.ordinal()))) {
			return true;
		}

		// The text must contain no full-size characters and must be numeric before it is
		// converted.
		if (!StringUtil.containsFullSize(list.get(col.ordinal())) && Util.isNumber(list.get(col.ordinal()))) {

			BigDecimal val = DecimalUtil.toBigDecimal(list.get(col.ordinal()));

			// 整数部13桁、小数部４桁まで
			if (val.compareTo(MAX_VALUE) == 1) {
				// The bounds are inclusive: 9999999999999.9999 passes, while 10000000000000 is
				// above MAX_VALUE and fails. Only magnitude is compared, so digits past the fourth
				// decimal place are not flagged here.
				addError(row, getMessage("I00303", new Object[] { row, col.ordinal() + 1, col.name,
						NumberFormatUtil.formatNumber(MAX_VALUE, 4), NumberFormatUtil.formatNumber(val, 4) }));
				return false;
			} else if (val.compareTo(MIN_VALUE) == -1) {
				// The same check on the lower side against MIN_VALUE, with both values formatted
				// to four decimals in the message.
				addError(row, getMessage("I00303", new Object[] { row, col.ordinal() + 1, col.name,
						NumberFormatUtil.formatNumber(MIN_VALUE, 4), NumberFormatUtil.formatNumber(val, 4) }));
				return false;
			}

			return true;
		}

		// Non-numeric text gets the same type message and "C02160" label as in checkNumber.
		addError(row, getMessage("I00302", new Object[] { row, col.ordinal() + 1, col.name, "C02160",
				list.get(col.ordinal()) }));

		return false;

	}

	/**
	 * 会社コードチェック
	 * 
	 * @param companyCode
	 * @return 会社コードチェック
	 */
	public boolean checkCompanyCode(String companyCode) {
		// Exact, case-sensitive comparison with the company code from getCompanyCode() of the base
		// model.
		return getCompanyCode().equals(companyCode);
	}

	/**
	 * 存在チェック
	 * 
	 * @param list
	 * @param row
	 * @return 存在チェック
	 * @throws TException
	 */
	public boolean checkExists(List<String> list, int row) throws TException {

		String csvCompanyCode = list.get(OtherSystemDataType.companyCode.ordinal());

		// No message is added for an empty or flagged company; an unknown company was already
		// reported by checkCsvData.
		if (Util.isNullOrEmpty(csvCompanyCode) || isCompanyCodeError) {
			return false;
		}

		// 他システム区分コードの確認
		String csvSystemTypeCode = list.get(OtherSystemDataType.systemTypeCode.ordinal());
		// 伝票種別コードの確認
		String csvSlipType = list.get(OtherSystemDataType.slipType.ordinal());

		// These lookups use the row's own company code, not the posting company.
		SystemDivision systemDivision = getSystemDivision(csvCompanyCode, csvSystemTypeCode);

		OtherSystemDataType col = OtherSystemDataType.systemTypeCode;

		// Each failure returns at once, so this method adds at most one message per row.
		if (systemDivision == null) {
			addError(row, getMessage("I00306", new Object[] { row, col.ordinal() + 1, col.name, csvSystemTypeCode }));
			return false;
		}

		SlipType slipType = getSlipType(csvCompanyCode, csvSlipType);

		col = OtherSystemDataType.slipType;

		if (slipType == null) {
			addError(row, getMessage("I00306", new Object[] { row, col.ordinal() + 1, col.name, csvSlipType }));
			return false;
		}

		// The slip type must also be marked for other-system use.
		if (!slipType.isAnotherSystemDivision()) {
			addError(row, getMessage("I00304", new Object[] { row, col.ordinal() + 1, csvSlipType }));
			return false;
		}

		return true;
	}

	/**
	 * マスタチェック
	 * 
	 * @param list
	 * @param row
	 * @return マスタチェック
	 * @throws TException
	 */
	public boolean checkDetail(List<String> list, int row) throws TException {

		boolean hasNoError = true;
		// This company was cached by checkCsvData, so no new query is made.
		Company company = getCompany(list.get(OtherSystemDataType.companyCode.ordinal()));

		// An unknown company was already reported in checkCsvData.
		if (company == null || isCompanyCodeError) {
			return false;
		}

		// 計上会社コード取得
		Company kCompany = Util.isNullOrEmpty(list.get(OtherSystemDataType.kCompanyCode.ordinal())) ? company
				: getCompany(list.get(OtherSystemDataType.kCompanyCode.ordinal()));

		// 計上会社が取得できない場合
		if (kCompany == null) {
			// An unknown posting-company code returns true here. An empty one uses the row's own
			// company. None of the per-column checks below run for an unknown code.
			return true;
		}

		// 伝票種別
		SlipType slipType = getSlipType(kCompany.getCode(), list.get(OtherSystemDataType.slipType.ordinal()));

		// 伝票種別が無い場合
		if (slipType == null) {
			// The slip type is looked up again under the posting company. If it is missing there,
			// the row fails without a message from this method.
			return false;
		}

		// 伝票番号チェック
		OtherSystemDataType colSlipNo = OtherSystemDataType.slipNo;
		String slipNo = list.get(colSlipNo.ordinal());

		// A slip number that already exists for the posting company is rejected, but only for slip
		// types where isExists actually queries.
		if (isExists(slipType, kCompany.getCode(), slipNo)) {
			addError(row, getMessage("I00305",
					new Object[] { row, colSlipNo.ordinal() + 1, colSlipNo.name, slipNo }));
			hasNoError = false;
		}

		// 品目チェック
		// 品目コード
		String itemCode = list.get(OtherSystemDataType.itemCode.ordinal());
		// 補助科目コード
		String subItemCode = list.get(OtherSystemDataType.subItemCode.ordinal());
		// 内訳科目コード
		String detailItemCode = list.get(OtherSystemDataType.detailItemCode.ordinal());

		// 品目名
		String itemNames = kCompany.getAccountConfig().getItemName();

		// 補助科目名
		if (!Util.isNullOrEmpty(subItemCode)) {
			// Builds the label used in item errors from the posting company's configured names,
			// for example the item name, "-", and the sub item name.
			itemNames += "-" + kCompany.getAccountConfig().getSubItemName();
		}
		// 内訳科目
		if (!Util.isNullOrEmpty(detailItemCode) && kCompany.getAccountConfig().isUseDetailItem()) {
			// The detail-item name is added only when the company uses detail items, while the
			// detail code below is added whenever it is present.
			itemNames += "-" + kCompany.getAccountConfig().getDetailItemName();
		}

		String itemCodes = itemCode;

		if (!Util.isNullOrEmpty(subItemCode)) {
			itemCodes += "-" + subItemCode;
		}
		if (!Util.isNullOrEmpty(detailItemCode)) {
			itemCodes += "-" + detailItemCode;
		}

		// For item "100", sub item "01" and no detail item, the codes part reads "100-01" inside
		// 「item names：codes」.
		String errorItemMessage = "「" + itemNames + "：" + itemCodes + "」";

		// Looked up once before the loop and reused by the itemCode case.
		Item item = getItem(kCompany.getCode(), itemCode, subItemCode, detailItemCode);

		// 送り側のCSVの伝票行
		String rowNo = list.get(OtherSystemDataType.rowNo.ordinal());
		// Row number "1" marks the first line of a slip; several cases below apply only to that
		// line.
		boolean isHeader = "1".equals(rowNo);

		// 伝票区分
		DataDivision dataDivision = DataDivision.getDataDivision(slipType.getDataType());

		// A second pass over all columns for rules that need master data. Columns without a case
		// are ignored, and each case uses break to stop at its first failure.
		for (OtherSystemDataType col : OtherSystemDataType.values()) {

			// isSkipDetailCheck returns false here, so every case runs unless a subclass overrides
			// it.
			if (isSkipDetailCheck(list, row, col)) {
				continue;
			}

			switch (col) {

				case slipRemarkCode:
					// 伝票備考
					if (!Util.isNullOrEmpty(list.get(col.ordinal()))) {

						// Slip remarks are searched with the slip-remark flag set; an empty code
						// is allowed.
						Remark slipRemark = getRemark(kCompany.getCode(), list.get(col.ordinal()), true);

						if (slipRemark == null) {
							addError(row, getMessage("I00306",
									new Object[] { row, col.ordinal() + 1, col.name, list.get(col.ordinal()) }));
							hasNoError = false;
							break;
						}
					}

					break;
				case dependDepartmentCode:
					// 依頼部門
					if (Util.isNullOrEmpty(list.get(col.ordinal()))) {
						// The requesting department is required on every row and must exist for
						// the posting company.
						addError(row, getMessage("I00298", new Object[] { row, col.ordinal() + 1, col.name }));
						hasNoError = false;
						break;
					}

					if (getDepartment(kCompany.getCode(), list.get(col.ordinal())) == null) {
						addError(row, getMessage("I00306",
								new Object[] { row, col.ordinal() + 1, col.name, list.get(col.ordinal()) }));
						hasNoError = false;
						break;
					}

					break;
				case receptionDepartmentCode:
					// 受付部門
					if (!Util.isNullOrEmpty(list.get(col.ordinal()))
							&& getDepartment(kCompany.getCode(), list.get(col.ordinal())) != null) {
						// A reception department that is present and known is kept as it is.
						break;
					}

					// 受付部門CDがない場合は依頼部門CDをコピー
					list.set(col.ordinal(), list.get(OtherSystemDataType.dependDepartmentCode.ordinal()));
					break;
				case itemCode:
					// 品目
					if (Util.isNullOrEmpty(list.get(col.ordinal()))) {
						addError(row, getMessage("I00298", new Object[] { row, col.ordinal() + 1, col.name }));
						hasNoError = false;
						break;
					}

					// 品目設定内容のチェック
					if (!checkItemError(item, itemCode, subItemCode, detailItemCode)) {
						// checkItemError returns whether the lookup found an item, so after this
						// point item is not null.
						addError(row, getMessage("I00307",
								new Object[] { row, col.ordinal() + 1, errorItemMessage }));
						hasNoError = false;
						break;
					}

					// 品目チェック
					if (isHeader) {
						// 借方
						if (DataDivision.ACCOUNT.equals(dataDivision) && !APType.DEBIT.equals(item.getApType())) {

							// On a slip's first line, an ACCOUNT slip needs an item whose AP type
							// is DEBIT (label "C02118"), and a CREDIT_SLIP needs AR type AR (label
							// "C02120").
							addError(row, getMessage("I00308", new Object[] { row, col.ordinal() + 1, "C02118",
									errorItemMessage }));

							hasNoError = false;
							break;
						}

						// 債権
						if (DataDivision.CREDIT_SLIP.equals(dataDivision) && !ARType.AR.equals(item.getArType())) {

							addError(row, getMessage("I00308", new Object[] { row, col.ordinal() + 1, "C02120",
									errorItemMessage }));

							hasNoError = false;
							break;
						}
					}

					break;
				case rowRemarkCode:
					// 行備考
					if (!Util.isNullOrEmpty(list.get(col.ordinal()))) {

						// Row remarks are searched with the row-remark flag set; an empty code is
						// allowed.
						Remark rowRemark = getRemark(kCompany.getCode(), list.get(col.ordinal()), false);

						if (rowRemark == null) {

							addError(row, getMessage("I00306",
									new Object[] { row, col.ordinal() + 1, col.name, list.get(col.ordinal()) }));

							hasNoError = false;
							break;
						}
					}

					break;
				case rate:
					// レート
					String rate = list.get(col.ordinal());

					if (!Util.isNullOrEmpty(rate) && !Util.isNumber(rate)) {
						// Non-numeric rate text is not examined further here.
						break;
					}

					// isCheckRateNullOrZero returns false here, so an empty rate passes. A
					// subclass that returns true makes empty and zero rates fail as missing.
					if (isCheckRateNullOrZero()) {
						// レートがnullまたは0の場合
						if (DecimalUtil.isNullOrZero(rate)) {
							addError(row, getMessage("I00298", new Object[] { row, col.ordinal() + 1, col.name }));
							hasNoError = false;
							break;
						}
					} else {

						// レートが未入力の場合
						if (Util.isNullOrEmpty(rate)) {
							break;
						}
					}

					// From here the rate is numeric text; with the default hook, "0" also reaches
					// this point.
					BigDecimal nmRate = DecimalUtil.toBigDecimal(rate);

					// キー通貨の場合
					if (company.getAccountConfig().getKeyCurrency().getCode().equals(
							list.get(OtherSystemDataType.currencyCode.ordinal())) && !DecimalUtil.equals(nmRate, BigDecimal.ONE)) {

						// When the row's currency equals the key currency of the row's company
						// (not the posting company), the rate must equal one; for example, a rate
						// of 2 in the key currency fails.
						addError(row, getMessage("I00310", new Object[] { row, col.ordinal() + 1 }));

						hasNoError = false;
						break;
					}

					// Negative rates fail, while zero does not.
					if (nmRate.signum() == -1) {

						addError(row, getMessage("I00309",
								new Object[] { row, col.ordinal() + 1, col.name }));

						hasNoError = false;
					}

					break;
				case dc:
					// 貸借区分
					String dc = Util.avoidNull(list.get(col.ordinal()));

					// The value after Util.avoidNull must be numeric and a known Dc code. The
					// message lists the valid codes in the login language.
					if (!Util.isNumber(dc) || Dc.getDc(Integer.parseInt(dc)) == null) {

						addError(row, getMessage("I00311", new Object[] { row, col.ordinal() + 1, col.name, dc,
								Dc.getCodeAndNames(getLoginLanguage()) }));

						hasNoError = false;
						break;
					}

					break;
				case taxType:
					// 税計算区分
					String taxCalcType = Util.avoidNull(list.get(col.ordinal()));

					// The same code-list check for the tax calculation type.
					if (!Util.isNumber(taxCalcType) || TaxCalcType.get(Integer.parseInt(taxCalcType)) == null) {

						addError(row, getMessage("I00311", new Object[] { row, col.ordinal() + 1, col.name,
								taxCalcType, TaxCalcType.getCodeAndNames(getLoginLanguage()) }));

						hasNoError = false;
						break;
					}

					break;
				// Each of the three non-accounting columns is checked by the kind that the posting
				// company configures for it.
				case nonAccountDetail1:
					// 非会計１
					if (!checkNonAccounting(list, row, col, kCompany.getAccountConfig().getNonAccounting1())) {
						hasNoError = false;
					}

					break;
				case nonAccountDetail2:
					// 非会計２
					if (!checkNonAccounting(list, row, col, kCompany.getAccountConfig().getNonAccounting2())) {
						hasNoError = false;
					}

					break;
				case nonAccountDetail3:
					// 非会計３
					if (!checkNonAccounting(list, row, col, kCompany.getAccountConfig().getNonAccounting3())) {
						hasNoError = false;
					}

					break;
				case autoJournalDivision:
					// 自動仕訳区分

					// CSVの自動仕訳区分
					String autoJournalDivision = Util.avoidNull(list.get(col.ordinal()));

					// The same code-list check for the auto journal division.
					if (!Util.isNumber(autoJournalDivision)
						|| AutoJournalDivision.get(Integer.parseInt(autoJournalDivision)) == null) {

						addError(row, getMessage("I00311", new Object[] { row, col.ordinal() + 1,
								col.name, autoJournalDivision, AutoJournalDivision.getCodeAndNames(getLoginLanguage()) }));

						hasNoError = false;
						break;
					}

					break;
				// Delegated to checkAccountCompanyCode with the posting company resolved above.
				case kCompanyCode:
					// 計上会社
					if (!checkAccountCompanyCode(list, row, kCompany, col)) {
						hasNoError = false;
					}

					break;
				// Approver code and approval time are required only when the slip type's journal
				// interface division is APPROVE.
				case approverCode:
				case approveDate:

					// 承認者コード、日時
					if (Util.isNullOrEmpty(list.get(col.ordinal())) && SlipState.APPROVE.equals(slipType.getJounalIfDivision())) {
						addError(row, getMessage("I00298",
								new Object[] { row, col.ordinal() + 1, col.name }));

						hasNoError = false;
						break;
					}
					break;
				// The payment day is required on the first line of EMP_KARI, EXPENCE and ACCOUNT
				// slips.
				case paymentDay:
					// 仕訳明細の１行目のみ以下の項目は必須
					if (Util.isNullOrEmpty(list.get(col.ordinal())) && isHeader
						&& (DataDivision.EMP_KARI.equals(dataDivision)
						|| DataDivision.EXPENCE.equals(dataDivision)
						|| DataDivision.ACCOUNT.equals(dataDivision))) {

						addError(row, getMessage("I00298",
								new Object[] { row, col.ordinal() + 1, col.name }));
						hasNoError = false;
					}

					break;
				case paymentMethod:

					// For the same three data types on the first line, the payment method is
					// required and must exist for the posting company. Other lines and types are
					// not checked.
					if (isHeader && (DataDivision.EMP_KARI.equals(dataDivision)
						|| DataDivision.EXPENCE.equals(dataDivision)
					|| DataDivision.ACCOUNT.equals(dataDivision))) {

						if (Util.isNullOrEmpty(list.get(col.ordinal()))) {
							addError(row, getMessage("I00298",
									new Object[] { row, col.ordinal() + 1, col.name }));
							hasNoError = false;
							break;
						}

						// 支払方法の存在チェック
						if (getPaymentMethod(kCompany.getCode(), list.get(col.ordinal())) == null) {
							addError(row, getMessage("I00306",
									new Object[] { row, col.ordinal() + 1, col.name, list.get(col.ordinal()) }));
							hasNoError = false;
						}
					}

					break;
				case reservationDivsion:

					// Only the first line is checked. ACCOUNT slips require a value, and a
					// non-empty value must be a known ReservationDivsion code for any data type.
					if (isHeader) {
						// 仕訳明細の１行目のみ以下の項目は必須
						if (DataDivision.ACCOUNT.equals(dataDivision) && Util.isNullOrEmpty(list.get(col.ordinal()))) {
							addError(row, getMessage("I00298", new Object[] { row, col.ordinal() + 1, col.name }));
							hasNoError = false;
							break;
						}

						if (!Util.isNullOrEmpty(list.get(col.ordinal()))) {
							// 予定実績区分
							String reservationDivsion = Util.avoidNull(list.get(col.ordinal()));

							if (!Util.isNumber(reservationDivsion)
								|| ReservationDivsion.get(Integer.parseInt(reservationDivsion)) == null) {

								addError(row, getMessage("I00311", new Object[] { row, col.ordinal() + 1,
										col.name, reservationDivsion, ReservationDivsion.getCodeAndNames(getLoginLanguage()) }));

								hasNoError = false;
								break;
							}
						}
					}

					break;
				// The receive day is required on the first line of CREDIT_SLIP slips.
				case receiveDay:
					// 仕訳明細の1行目のみ以下の項目は必須
					if (isHeader && Util.isNullOrEmpty(list.get(col.ordinal())) && DataDivision.CREDIT_SLIP.equals(dataDivision)) {
						addError(row, getMessage("I00298", new Object[] { row, col.ordinal() + 1, col.name }));
						hasNoError = false;
						break;
					}
					break;
				case bankAccountCode:
					// On the first line of ACCOUNT or CREDIT_SLIP slips, the bank account is
					// required and must exist. For ACCOUNT, a payment method that is found and is
					// not a bank-account kind skips this; an empty or unknown method does not.
					if (isHeader && (DataDivision.ACCOUNT.equals(dataDivision)
						|| DataDivision.CREDIT_SLIP.equals(dataDivision))) {

						if (DataDivision.ACCOUNT.equals(dataDivision)) {
							// 支払区分チェック
							PaymentMethod paymentMethod = getPaymentMethod(kCompany.getCode(),
									list.get(OtherSystemDataType.paymentMethod.ordinal()));

							if (paymentMethod!=null) {
								if (!PaymentKind.isBankAccountPayment(paymentMethod.getPaymentKind())) {
									break;
								}
							}
						}

						if (Util.isNullOrEmpty(list.get(col.ordinal()))) {
							// 必須入力です。
							addError(row, getMessage("I00298", new Object[] { row, col.ordinal() + 1, col.name }));

							hasNoError = false;
							break;
						}

						// 自社口座の存在チェック
						if (getBankAccount(kCompany.getCode(), list.get(col.ordinal())) == null) {
							// 存在しないコードです。
							addError(row, getMessage("I00306",
									new Object[] { row, col.ordinal() + 1, col.name, list.get(col.ordinal()) }));

							hasNoError = false;
						}
					}

					break;
				// Checked on every line whatever the data type: the value after Util.avoidNull
				// must be numeric and a known TransferDivision code.
				case transferDivision:
					// CSVの振込区分
					String transferDivision = Util.avoidNull(list.get(col.ordinal()));

					if (!Util.isNumber(transferDivision)
						|| TransferDivision.get(Integer.parseInt(transferDivision)) == null) {

						addError(row, getMessage("I00311", new Object[] { row, col.ordinal() + 1,
								col.name, transferDivision, TransferDivision.getCodeAndNames(getLoginLanguage()) }));

						hasNoError = false;
						break;
					}

					break;

			}
		}

		// False if any case failed. The reception department cell of the row list may have been
		// changed along the way.
		return hasNoError;
	}

	/**
	 * 計上会社コードチェック
	 * 
	 * @param list
	 * @param row
	 * @param company
	 * @param col
	 * @return 計上会社コードチェック
	 * @throws TException
	 */
	protected boolean checkAccountCompanyCode(List<String> list, int row, Company company, OtherSystemDataType col)
		throws TException {

		// The checks below run only when the column holds a code other than that of the company
		// passed in; an empty value or the same code passes.
		String kCompanyCode = list.get(col.ordinal());

		// 会社と異なる計上会社コードが入力されている場合
		if (!Util.isNullOrEmpty(kCompanyCode) && !company.getCode().equals(kCompanyCode)) {

			// 計上会社コードの有無の確認
			Company kCompany = getCompany(kCompanyCode);
			// The other company must exist.
			if (kCompany == null) {

				addError(row, getMessage("I00306",
						new Object[] { row, col.ordinal() + 1, col.name, list.get(col.ordinal()) }));

				return false;
			}

			// グループ会社勘定を使用しているかどうか
			if (!kCompany.getAccountConfig().isUseGroupAccount()) {

				// The other company must use group accounts.
				addError(row, getMessage("I00312",
						new Object[] { row, col.ordinal() + 1, col.name, list.get(col.ordinal()) }));

				return false;
			}

			// グループ会計有りの場合
			if (TSlipDetailPanelCtrl.isGroupAccounting()) {
				// When TSlipDetailPanelCtrl reports group accounting, differing key currencies are
				// allowed.
				return true;
			}

			// 同一キー通貨チェック
			String currencyCode = company.getAccountConfig().getKeyCurrency().getCode();
			String kCurrencyCode = kCompany.getAccountConfig().getKeyCurrency().getCode();

			// Otherwise both companies need the same key currency code, and the message shows both
			// codes.
			if (!kCurrencyCode.equals(currencyCode)) {

				addError(row, getMessage("I00313", new Object[] { row, col.ordinal() + 1, col.name,
						list.get(col.ordinal()), kCurrencyCode, currencyCode }));

				return false;
			}
		}

		return true;
	}

	/**
	 * チェックをしない場合はtrue
	 * 
	 * @param list
	 * @param row
	 * @param col
	 * @return チェックをしない場合はtrue
	 */
	public boolean isSkipCsvDataCheck(List<String> list, int row, OtherSystemDataType col) {
		// Returns false here, so no column is skipped. A subclass can override it to exempt
		// columns from the format checks in checkCsvData.
		return false;
	}

	/**
	 * チェックをしない場合はtrue
	 * 
	 * @param list
	 * @param row
	 * @param col
	 * @return チェックをしない場合はtrue
	 */
	public boolean isSkipDetailCheck(List<String> list, int row, OtherSystemDataType col) {
		// Returns false here; a subclass can override it to exempt columns from the master checks
		// in checkDetail.
		return false;
	}

	/**
	 * @return rateをnullチェック、0チェックをするかどうか。
	 */
	protected boolean isCheckRateNullOrZero() {
		// False here: checkDetail lets an empty rate pass and does not flag a zero rate.
		return false;
	}

	/**
	 * 品目設定内容のチェック
	 * 
	 * @param item
	 * @param itemCode
	 * @param subItemCode
	 * @param detailItemCode
	 * @return boolean
	 */
	public boolean checkItemError(Item item, String itemCode, String subItemCode, String detailItemCode) {

		// 半角文字以外が含まれている場合も品目の有無で判定
		if (StringUtil.containsFullSize(itemCode) || StringUtil.containsFullSize(subItemCode)
			|| StringUtil.containsFullSize(detailItemCode)) {

			// Both branches give the same answer: true exactly when the lookup found an item.
			return item != null;
		}

		if (item == null) {
			return false;
		}

		return true;
	}

	/**
	 * 存在チェック
	 * 
	 * @param slipType
	 * @param companyCode
	 * @param slipNo
	 * @return 存在チェック
	 * @throws TException
	 */
	public boolean isExists(SlipType slipType, String companyCode, String slipNo) throws TException {

		// For slip types with isTakeNewSlipNo set, false is returned without a query. Otherwise
		// OtherSystemServiceManager is asked whether the company already has this slip number.
		if (!slipType.isTakeNewSlipNo()) {
			OtherSystemServiceManager manager = getComponent(OtherSystemServiceManager.class);
			return manager.isExists(companyCode, slipNo);
		}

		return false;
	}

	/**
	 * 同一伝票番号内、CSV同一の値かどうかチェック
	 * 
	 * @param list
	 */
	public void checkOtherSystemData(List<? extends OtherSystemData> list) {

		// An empty file, or one whose rows were all rejected, produces one message with row 0.
		if (list == null || list.size() == 0) {
			addError(0, getMessage("I00296", new Object[] {}));
			return;
		}

		// The first mapped row's accept date is the reference that every later row must equal.
		Date acceptDate = list.get(0).getAcceptDate();

		Map<String, String> mapSlipNoAndType = new HashMap<String, String>();

		// Counts mapped rows only, so after a rejected row this number is lower than the CSV row
		// number. For example, with CSV row 2 rejected, CSV row 3 is reported as 2.
		int row = 0;

		for (OtherSystemData data : list) {

			row++;

			String slipNo = data.getSlipNo();

			// The first slip type seen for a slip number is kept, and later rows with that number
			// and a different type get a message.
			String slipType = mapSlipNoAndType.get(slipNo);

			if (!Util.isNullOrEmpty(slipType)) {

				if (!slipType.equals(data.getSlipTypeCode())) {
					// These errors carry the bean and slip number. Their row argument is 0, and
					// the counter appears only inside the message.
					addError(data, slipNo, 0, getMessage("I00314", new Object[] { row,
							OtherSystemDataType.slipType.ordinal() + 1, OtherSystemDataType.slipType.name }));
				}

			} else {
				mapSlipNoAndType.put(slipNo, data.getSlipTypeCode());
			}

			// Date.equals compares to the millisecond, so any difference in the parsed accept date
			// is reported.
			if (!acceptDate.equals(data.getAcceptDate())) {
				addError(data, slipNo, 0, getMessage("I00314", new Object[] { row,
						OtherSystemDataType.acceptDate.ordinal() + 1, OtherSystemDataType.acceptDate.name }));
			}
		}
	}

	/**
	 * @param companyCode
	 * @return 会社
	 * @throws TException
	 */
	public Company getCompany(String companyCode) throws TException {

		if (Util.isNullOrEmpty(companyCode)) {
			return null;
		}

		// containsKey rather than a null test, so a cached miss is also returned without a new
		// query.
		if (mapCompany.containsKey(companyCode)) {
			return mapCompany.get(companyCode);
		}

		CompanyManager manager = getComponent(CompanyManager.class);
		Company bean = manager.get(companyCode);
		// Stored even when null.
		mapCompany.put(companyCode, bean);
		return bean;
	}

	/**
	 * 
	 * @param companyCode
	 * @param systemDivisionCode
	 * @return system div
	 * @throws TException
	 */
	public SystemDivision getSystemDivision(String companyCode, String systemDivisionCode) throws TException {

		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(systemDivisionCode)) {
			return null;
		}

		String key = companyCode + SEP + systemDivisionCode;

		if (mapSystemDivision.containsKey(key)) {
			return mapSystemDivision.get(key);
		}

		// A miss is stored as null like a hit, so each pair is queried once per converter
		// instance.
		SystemDivisionManager manager = getComponent(SystemDivisionManager.class);
		SystemDivision bean = manager.get(companyCode, systemDivisionCode);
		mapSystemDivision.put(key, bean);
		return bean;
	}

	/**
	 * 
	 * @param companyCode
	 * @param slipTypeCode
	 * @return slip type
	 * @throws TException
	 */
	public SlipType getSlipType(String companyCode, String slipTypeCode) throws TException {

		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(slipTypeCode)) {
			return null;
		}

		// Same two-part key format as for system divisions.
		String key = companyCode + SEP + slipTypeCode;

		if (mapSlipType.containsKey(key)) {
			return mapSlipType.get(key);
		}

		SlipTypeManager manager = getComponent(SlipTypeManager.class);
		SlipType bean = manager.get(companyCode, slipTypeCode);
		mapSlipType.put(key, bean);
		return bean;
	}

	/**
	 * @param companyCode
	 * @param departmentCode
	 * @return 部門
	 * @throws TException
	 */
	public Department getDepartment(String companyCode, String departmentCode) throws TException {

		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(departmentCode)) {
			return null;
		}

		String key = companyCode + SEP + departmentCode;

		if (deptMap.containsKey(key)) {
			return deptMap.get(key);
		}

		// The search uses company and code; the first hit, if any, is cached and returned.
		DepartmentSearchCondition condition = new DepartmentSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(departmentCode);

		Department bean = null;
		DepartmentManager manager = getComponent(DepartmentManager.class);
		List<Department> list = manager.get(condition);

		if (list != null && list.size() > 0) {
			bean = list.get(0);
		}

		deptMap.put(key, bean);
		return bean;
	}

	/**
	 * @param companyCode
	 * @param itemCode
	 * @param subCode
	 * @param detailCode
	 * @return 品目
	 * @throws TException
	 */
	public Item getItem(String companyCode, String itemCode, String subCode, String detailCode) throws TException {

		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(itemCode)) {
			return null;
		}

		// Sub and detail codes are part of the key as given, so different sub items of one item
		// are cached separately.
		String key = companyCode + SEP + itemCode + SEP + subCode + SEP + detailCode;

		if (itemMap.containsKey(key)) {
			return itemMap.get(key);
		}

		ItemManager manager = getComponent(ItemManager.class);
		Item bean = manager.getItem(companyCode, itemCode, subCode, detailCode);
		itemMap.put(key, bean);
		return bean;
	}

	/**
	 * @param companyCode
	 * @param remarkCode
	 * @param isSlipRemark
	 * @return 備考
	 * @throws TException
	 */
	public Remark getRemark(String companyCode, String remarkCode, boolean isSlipRemark) throws TException {

		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(remarkCode)) {
			return null;
		}

		String key = companyCode + SEP + remarkCode;

		if (remarksMap.containsKey(key)) {
			return remarksMap.get(key);
		}

		RemarkSearchCondition condition = new RemarkSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(remarkCode);
		// The two flags are always set opposite, so a search asks for either slip remarks or row
		// remarks.
		condition.setSlipRemark(isSlipRemark);
		condition.setSlipRowRemark(!isSlipRemark);

		Remark bean = null;
		RemarkManager manager = getComponent(RemarkManager.class);
		List<Remark> list = manager.get(condition);

		if (list != null && list.size() > 0) {
			bean = list.get(0);
		}

		remarksMap.put(key, bean);
		return bean;
	}

	/**
	 * @param companyCode
	 * @param currencyCode
	 * @return 通貨
	 * @throws TException
	 */
	public Currency getCurrency(String companyCode, String currencyCode) throws TException {

		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(currencyCode)) {
			return null;
		}

		String key = companyCode + SEP + currencyCode;

		if (curMap.containsKey(key)) {
			return curMap.get(key);
		}

		// Same cache-and-first-hit pattern as getDepartment.
		CurrencySearchCondition condition = new CurrencySearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(currencyCode);

		Currency bean = null;
		CurrencyManager manager = getComponent(CurrencyManager.class);
		List<Currency> list = manager.get(condition);

		if (list != null && list.size() > 0) {
			bean = list.get(0);
		}

		curMap.put(key, bean);
		return bean;
	}

	/**
	 * @param companyCode
	 * @param employeeCode
	 * @return 社員クラス
	 * @throws TException
	 */
	public Employee getEmployee(String companyCode, String employeeCode) throws TException {

		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(employeeCode)) {
			return null;
		}

		String key = companyCode + SEP + employeeCode;

		if (empMap.containsKey(key)) {
			return empMap.get(key);
		}

		// Same cache-and-first-hit pattern, searching employees by company and code.
		EmployeeSearchCondition condition = new EmployeeSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(employeeCode);

		Employee bean = null;
		EmployeeManager manager = getComponent(EmployeeManager.class);
		List<Employee> list = manager.get(condition);

		if (list != null && list.size() > 0) {
			bean = list.get(0);
		}

		empMap.put(key, bean);
		return bean;
	}

	/**
	 * @param companyCode
	 * @param customerCode
	 * @return 取引先
	 * @throws TException
	 */
	public Customer getCustomer(String companyCode, String customerCode) throws TException {

		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(customerCode)) {
			return null;
		}

		String key = companyCode + SEP + customerCode;

		if (triMap.containsKey(key)) {
			return triMap.get(key);
		}

		// Same cache-and-first-hit pattern, searching customers by company and code.
		CustomerSearchCondition condition = new CustomerSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(customerCode);

		Customer bean = null;
		CustomerManager manager = getComponent(CustomerManager.class);
		List<Customer> list = manager.get(condition);

		if (list != null && list.size() > 0) {
			bean = list.get(0);
		}

		triMap.put(key, bean);
		return bean;
	}

	/**
	 * @param companyCode
	 * @param customerCode
	 * @param paymentSettingCode
	 * @return 支払設定
	 * @throws TException
	 */
	public PaymentSetting getPaymentSetting(String companyCode, String customerCode, String paymentSettingCode)
		throws TException {

		// All three codes are needed; if any is empty, null is returned and nothing is cached.
		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(customerCode)
			|| Util.isNullOrEmpty(paymentSettingCode)) {
			return null;
		}

		String key = companyCode + SEP + customerCode + SEP + paymentSettingCode;

		if (tjkMap.containsKey(key)) {
			return tjkMap.get(key);
		}

		PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCustomerCode(customerCode);
		condition.setCode(paymentSettingCode);

		PaymentSetting bean = null;
		PaymentSettingManager manager = getComponent(PaymentSettingManager.class);
		List<PaymentSetting> list = manager.get(condition);

		if (list != null && list.size() > 0) {
			bean = list.get(0);
		}

		tjkMap.put(key, bean);
		return bean;
	}

	/**
	 * @param companyCode
	 * @param paymentMethodCode
	 * @return 支払方法
	 * @throws TException
	 */
	public PaymentMethod getPaymentMethod(String companyCode, String paymentMethodCode) throws TException {

		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(paymentMethodCode)) {
			return null;
		}

		String key = companyCode + SEP + paymentMethodCode;

		if (hohMap.containsKey(key)) {
			return hohMap.get(key);
		}

		// Same cache-and-first-hit pattern, searching payment methods by company and code.
		PaymentMethodSearchCondition condition = new PaymentMethodSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(paymentMethodCode);

		PaymentMethod bean = null;
		PaymentMethodManager manager = getComponent(PaymentMethodManager.class);
		List<PaymentMethod> list = manager.get(condition);

		if (list != null && list.size() > 0) {
			bean = list.get(0);
		}

		hohMap.put(key, bean);
		return bean;
	}

	/**
	 * @param companyCode
	 * @param bankAccountCode
	 * @return 銀行口座
	 * @throws TException
	 */
	public BankAccount getBankAccount(String companyCode, String bankAccountCode) throws TException {

		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(bankAccountCode)) {
			return null;
		}

		String key = companyCode + SEP + bankAccountCode;

		if (cbkMap.containsKey(key)) {
			return cbkMap.get(key);
		}

		// Same cache-and-first-hit pattern, searching bank accounts by company and code.
		BankAccountSearchCondition condition = new BankAccountSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(bankAccountCode);

		BankAccount bean = null;
		BankAccountManager manager = getComponent(BankAccountManager.class);
		List<BankAccount> list = manager.get(condition);

		if (list != null && list.size() > 0) {
			bean = list.get(0);
		}

		cbkMap.put(key, bean);
		return bean;
	}

	/**
	 * csvデータを他システムデータにマッピング
	 * 
	 * @param list
	 * @return 他システムデータ
	 * @throws ParseException
	 */
	public OtherSystemData mapping(List<String> list) throws ParseException {

		// Cells are read by position with a running index, so this sequence has to follow the
		// declaration order of OtherSystemDataType, which the checks use as ordinals.
		OtherSystemData bean = createOtherSystemData();

		// ○会社コード
		int i = 0;
		bean.setCompanyCode(list.get(i++));
		// ○伝票日付
		bean.setSlipDate(list.get(i++));
		// ○伝票番号
		bean.setSlipNo(list.get(i++));
		// ○送り側のCSVの伝票行
		bean.setRowNo(list.get(i++));
		// ○受付部門
		bean.setReceptionDepartmentCode(list.get(i++));
		// ○伝票備考
		bean.setSlipRemarkCode(list.get(i++));
		// ○伝票備考名
		bean.setSlipRemark(list.get(i++));
		// ○承認者コード
		bean.setApproverCode(list.get(i++));
		// ○承認日時
		bean.setApproveDate(list.get(i++));
		// ○起票者
		bean.setDependCode(list.get(i++));
		// ○依頼部門
		bean.setDependDepartmentCode(list.get(i++));
		// ○起票日時
		bean.setDependDate(list.get(i++));
		// ○他システム区分
		bean.setSystemTypeCode(list.get(i++));
		// ○伝票種別
		bean.setSlipTypeCode(list.get(i++));
		// ○状態
		bean.setSlipState(DecimalUtil.toBigDecimal(list.get(i++)));
		// ○締め区分
		bean.setClosingDivision(DecimalUtil.toBigDecimal(list.get(i++)));
		// ○品目コード
		bean.setItemCode(list.get(i++));
		// ○補助科目コード
		bean.setSubItemCode(list.get(i++));
		// ○内訳科目コード
		bean.setDetailItemCode(list.get(i++));
		// ○部門コード
		bean.setDepartmentCode(list.get(i++));
		// ○得意先コード
		bean.setCustomerCode(list.get(i++));
		// ○従業員コード
		bean.setEmployeeCode(list.get(i++));
		// ○通貨コード
		bean.setCurrencyCode(list.get(i++));
		// ○レート
		String rate = list.get(i++);

		// An empty rate becomes null rather than a converted value.
		if (Util.isNullOrEmpty(rate)) {
			bean.setRate(null);
		} else {
			bean.setRate(DecimalUtil.toBigDecimal(rate));
		}

		// ○貸借区分
		bean.setDc(DecimalUtil.toBigDecimal(list.get(i++)));
		// ○消費税計算区分
		bean.setTaxType(DecimalUtil.toBigDecimal(list.get(i++)));
		// ○消費税額
		bean.setTaxAmount(DecimalUtil.toBigDecimal(list.get(i++)));
		// ○税区分
		bean.setTaxCode(list.get(i++));
		// ○行備考
		bean.setRowRemarkCode(list.get(i++));
		// ○行備考名
		bean.setRowRemark(list.get(i++));
		// ○管理項目1
		bean.setManagement1Code(list.get(i++));
		// ○管理項目2
		bean.setManagement2Code(list.get(i++));
		// ○管理項目3
		bean.setManagement3Code(list.get(i++));
		// ○管理項目4
		bean.setManagement4Code(list.get(i++));
		// ○管理項目5
		bean.setManagement5Code(list.get(i++));
		// ○管理項目6
		bean.setManagement6Code(list.get(i++));
		// ○非会計項目1
		bean.setNonAccountDetail1(list.get(i++));
		// ○非会計項目2
		bean.setNonAccountDetail2(list.get(i++));
		// ○非会計項目3
		bean.setNonAccountDetail3(list.get(i++));
		// ○自動仕訳区分
		bean.setAutoJournalDivision(list.get(i++));
		// ○起票日
		bean.setIssuerDay(list.get(i++));
		// ○品目（相手科目）
		bean.setPartnerItemCode(list.get(i++));
		// ○補助科目（相手科目）
		bean.setPartnerSubItemCode(list.get(i++));
		// ○内訳科目（相手科目）
		bean.setPartnerDetailItemCode(list.get(i++));
		// ○部門（相手科目）
		bean.setPartnerDepartmentCode(list.get(i++));
		// ○計上会社
		bean.setKCompanyCode(list.get(i++));

		// An empty posting company falls back to the row's company, the same way checkDetail
		// resolves it.
		if (Util.isNullOrEmpty(bean.getKCompanyCode())) {
			bean.setKCompanyCode(bean.getCompanyCode());
		}

		// ○証憑№
		bean.setEvidenceNo(list.get(i++));
		// ○金額
		bean.setAmount(DecimalUtil.toBigDecimal(list.get(i++)));
		// ○入力金額
		bean.setInputAmount(DecimalUtil.toBigDecimal(list.get(i++)));
		// ○支払区分
		bean.setPaymentDivision(list.get(i++));
		// ○支払日付
		bean.setPaymentDay(list.get(i++));
		// ○支払方法
		bean.setPaymentMethod(list.get(i++));
		// ○予定実績区分
		bean.setReservationDivsion(list.get(i++));
		// ○支払条件
		bean.setPaymentSettingCode(list.get(i++));
		// ○入金予定日
		bean.setReceiveDay(list.get(i++));
		// ○受入日
		bean.setAcceptDate(DateUtil.toDate(list.get(i++)));
		// ○自社銀行口座
		bean.setBankAccountCode(list.get(i++));
		// ○振込区分
		bean.setTransferDivision(list.get(i++));
		// ○入力消費税
		bean.setInputTaxAmount(DecimalUtil.toBigDecimal(list.get(i++)));

		// If the accept-date cell does not parse, DateUtil.toDate throws a ParseException before
		// this point, and it passes out of toOtherSystemData.
		return bean;
	}

	/**
	 * 他システムデータ生成
	 * 
	 * @return 他システムデータ
	 */
	public OtherSystemData createOtherSystemData() {
		// Factory hook that a subclass can override to return its own bean type.
		return new OtherSystemData();
	}

	/**
	 * エラー追加
	 * 
	 * @param row
	 * @param msg
	 */
	public void addError(int row, String msg) {
		// Row-level errors carry no bean and an empty slip number.
		addError(null, "", row, msg);
	}

	/**
	 * エラー追加
	 * 
	 * @param dd
	 * @param slipNo
	 * @param row
	 * @param msg
	 */
	public void addError(OtherSystemData dd, String slipNo, int row, String msg) {
		// ErrorContent is an inner class, so it is created through the current errorContents
		// instance, and every entry gets the run's takenInDate.
		TErroneousOtherSystemDataException.ErrorContent content = errorContents.new ErrorContent(dd, takenInDate,
				slipNo, row, msg);

		errorContents.addErrorContent(content);
	}

	/**
	 * 追加チェック
	 * 
	 * @param list
	 * @param row
	 * @return true スルー
	 */
	public boolean addonCheck(List<String> list, int row) {
		// Returns true here; a false ends checkCsvData for the row before any other check.
		return true;
	}

	/**
	 * 追加明細チェック
	 * 
	 * @param col
	 * @param list
	 * @param row
	 * @return スルー
	 */
	public boolean addonDetailCheck(OtherSystemDataType col, List<String> list, int row) {
		// Returns true here; a false marks the row as failed, but the remaining columns are still
		// checked.
		return true;
	}

	/**
	 * クライアント言語取得
	 * 
	 * @return language
	 */
	protected String getLoginLanguage() {
		// Code lists in messages use the logged-in user's language, or the server's system
		// language when there is no user.
		if (getUser() != null) {
			return getUser().getLanguage();
		}

		return ServerConfig.getSystemLanguageCode();
	}

}
