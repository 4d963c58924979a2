/*
 * Builds the slip check list. Slips are fetched through SlipManager with a SlipCondition derived
 * from the check list condition, or they are supplied by the caller, and are then turned into a
 * JournalizingCheckListBook. get(List) walks the slips in order and opens a new header whenever
 * the input department, input employee, account book or currency type differs from the previous
 * slip. For each detail line it adds a group of rows, then adds a base currency sum row, one sum
 * row per foreign currency and a blank row. The header grouping relies on the sort order that
 * toSlipCondition requests.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListDetail.RowType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 伝票チェックリスト
 */
public class JournalizingCheckListDaoImpl extends TModel implements JournalizingCheckListDao {

	/**
	 * Returns null when no slips match, and in that case no condition is attached.
	 */
	@Override
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition) throws TException {
		SlipCondition sc = toSlipCondition(condition);

		SlipManager manager = (SlipManager) getComponent(SlipManager.class);

		List<Slip> list = manager.getSlip(sc);

		JournalizingCheckListBook book = get(list);
		if (book != null) {
			book.setCondition(condition);
		}

		return book;
	}

	/**
	 * 条件変換
	 * 
	 * @param condition 検索条件
	 * @return SlipCondition
	 */
	public SlipCondition toSlipCondition(JournalizingCheckListCondition condition) {

		SlipCondition sc = new SlipCondition();

		// The company must be set; department and employee are optional and are left unset when
		// null.
		sc.setCompanyCode(condition.getCompany().getCode());
		sc.setSlipNoFrom(condition.getSlipNoFrom());
		sc.setSlipNoTo(condition.getSlipNoTo());
		sc.setRequestDateFrom(condition.getInputDateFrom());
		sc.setRequestDateTo(condition.getInputDateTo());
		sc.setSlipDateFrom(condition.getSlipDateFrom());
		sc.setSlipDateTo(condition.getSlipDateTo());
		if (condition.getInputDepartment() != null) {
			sc.setRequestDeptCode(condition.getInputDepartment().getCode());
		}
		if (condition.getInputEmployee() != null) {
			sc.setRequestEmpCode(condition.getInputEmployee().getCode());
		}

		// A null or empty state list is not passed on, while a null slip type list is replaced
		// below with an empty list.
		if (condition.getSlipStates() != null && !condition.getSlipStates().isEmpty()) {
			sc.setSlipStateList(condition.getSlipStates());
		}

		sc.setSlipTypeList(condition.getSlipTypes());
		if (condition.getSlipTypes() == null) {
			sc.setSlipTypeList(new LinkedList<>());
		}

		// Only IFRS selects the BOTH and IFRS books; any other value, null included, selects BOTH
		// and OWN.
		if (AccountBook.IFRS == condition.getAccountBook()) {
			sc.setAccountBook(new AccountBook[] { AccountBook.BOTH, //
					AccountBook.IFRS });
		} else {
			sc.setAccountBook(new AccountBook[] { AccountBook.BOTH, //
					AccountBook.OWN });
		}

		// 伝票番号配列が指定されている場合
		if (condition.getSlipNoList() != null && !condition.getSlipNoList().isEmpty()) {
			sc.setSlipNoList(condition.getSlipNoList().toArray(new String[condition.getSlipNoList().size()]));
		}

		sc.setCurrencyType(condition.getCurrencyType());

		// This order puts slips of the same department and employee next to each other, so
		// get(List) adds one header per run of slips instead of one per slip.
		sc.addOrder("SWK_IRAI_DEP_CODE");
		sc.addOrder("SWK_IRAI_EMP_CODE");
		sc.addOrder("SWK_DEN_DATE");
		sc.addOrder("SWK_DEN_NO");
		sc.addOrder("SWK_GYO_NO");

		return sc;
	}

	/**
	 * インスタンス生成
	 * 
	 * @return インスタンス
	 */
	protected JournalizingCheckListBook createBook() {
		return new JournalizingCheckListBook();
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListDao#get(jp.co
	 * .ais.trans2.gl.model.journalizing.JournalizingCheckListCondition,
	 * java.util.List)
	 */
	@Override
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition, List<Slip> slips) throws TException {
		// Supplied slips are used in the caller's order; if they are unsorted, a new header
		// appears at each change of department or employee.
		JournalizingCheckListBook book = get(slips);
		if (book != null) {
			book.setCondition(condition);
		}
		return book;
	}

	/**
	 * 伝票チェックリスト情報を取得
	 * 
	 * @param slips 伝票情報
	 * @return 伝票チェックリスト情報
	 * @throws TException
	 */
	public JournalizingCheckListBook get(List<Slip> slips) throws TException {

		// An empty or null slip list yields null rather than an empty book, so callers must check
		// for null.
		if (slips == null || slips.isEmpty()) {
			return null;
		}

		JournalizingCheckListBook book = createBook();

		// 最大行数を設定
		book.setMaxRowCount(35);

		// These hold the keys of the previous slip. They start as null, and String.equals(null) is
		// false, so the first slip always opens a header.
		String inputDepartmentCode = null;
		String inputEmployeeCode = null;
		AccountBook accountBook = null;
		CurrencyType currencyType = null;

		for (Slip slip : slips) {

			// For example, slips keyed department 10/employee 1, then 10/1, then 20/1 produce two
			// headers: one before the first slip and one before the third.
			if (!Util.avoidNull(slip.getHeader().getSWK_IRAI_DEP_CODE()).equals(inputDepartmentCode)
				|| !Util.avoidNull(slip.getHeader().getSWK_IRAI_EMP_CODE()).equals(inputEmployeeCode)
				|| slip.getAccountBook() != accountBook || slip.getCurrencyType() != currencyType) {
				book.addHeader(getHeader(slip));
			}

			// Each detail line gives three rows, and the first line also gets a slip header row. A
			// slip with two lines therefore adds groups of four and three rows, each group handed
			// over as one list to addDetailsWhenNoSpaceThenNewPage.
			for (int i = 0; i < slip.getDetails().size(); i++) {

				List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();

				// ヘッダ行
				if (i == 0) {
					details.add(getSlipHeaderRow(slip));
				}

				// 明細行
				details.add(getSlipDetailRow(slip, slip.getDetails().get(i), RowType.detail1));
				details.add(getSlipDetailRow(slip, slip.getDetails().get(i), RowType.detail2));
				details.add(getSlipDetailRow(slip, slip.getDetails().get(i), RowType.detail3));

				book.addDetailsWhenNoSpaceThenNewPage(details);
			}

			// 基軸取引通貨のサマリー行
			book.addDetail(getSlipSumRow(slip));

			// 外貨サマリー行
			Currency[] currencyList = slip.getForeignCurrencyList();

			// The debit and credit arrays are read by the same index as the currency list, so they
			// must be at least as long as it.
			if (currencyList != null) {
				BigDecimal[] debitList = slip.getDebitForeignAmountList();
				BigDecimal[] creditList = slip.getCreditForeignAmountList();

				for (int currencyCount = 0; currencyCount < currencyList.length; currencyCount++) {
					book.addDetail(getSlipForeignSumRow(currencyList[currencyCount], debitList[currencyCount],
						creditList[currencyCount]));
				}
			}

			// 伝票単位の空行
			JournalizingCheckListDetail blank = new JournalizingCheckListDetail();
			// A blank row closes every slip, after its sum rows.
			blank.setBlank(true);
			book.addDetail(blank);

			// Stored as null-avoided values so they can be compared against the next slip.
			inputDepartmentCode = Util.avoidNull(slip.getHeader().getSWK_IRAI_DEP_CODE());
			inputEmployeeCode = Util.avoidNull(slip.getHeader().getSWK_IRAI_EMP_CODE());
			accountBook = slip.getAccountBook();
			currencyType = slip.getCurrencyType();
		}

		return book;
	}

	/**
	 * ヘッダ情報作成
	 * 
	 * @param slip 伝票データ
	 * @return ヘッダ
	 */
	protected JournalizingCheckListHeader getHeader(Slip slip) {
		JournalizingCheckListHeader header = new JournalizingCheckListHeader();
		// Values are copied as they are, without avoidNull, so a null code on the slip replaces
		// the header's empty-string default.
		header.setInputDepCode(slip.getHeader().getSWK_IRAI_DEP_CODE());
		header.setInputDepName(slip.getHeader().getSWK_IRAI_DEP_NAME());
		header.setInputEmployeeCode(slip.getHeader().getSWK_IRAI_EMP_CODE());
		header.setInputEmployeeName(slip.getHeader().getSWK_IRAI_EMP_NAME());
		header.setAccountBook(slip.getAccountBook());
		header.setCurrencyType(slip.getCurrencyType());
		return header;
	}

	/**
	 * ヘッダレコード
	 * 
	 * @param slip 伝票
	 * @return JournalizingCheckListDetail
	 */
	protected JournalizingCheckListDetail getSlipHeaderRow(Slip slip) {
		JournalizingCheckListDetail row = new JournalizingCheckListDetail();
		row.setRowType(RowType.header);
		row.setSlipHeader(slip.getHeader());
		return row;
	}

	/**
	 * 明細行
	 * 
	 * @param slip 伝票
	 * @param slipDetail 伝票明細情報
	 * @param rowType 行種別
	 * @return JournalizingCheckListDetail
	 */
	protected JournalizingCheckListDetail getSlipDetailRow(Slip slip, SWK_DTL slipDetail, RowType rowType) {
		JournalizingCheckListDetail row = new JournalizingCheckListDetail();
		row.setRowType(rowType);
		row.setSlipDetail(slipDetail);
		// The slip's base currency must be set, because its code and decimal places are read here
		// and in getSlipSumRow.
		row.setKeyCurrencyCode(slip.getBaseCurrency().getCode());
		row.setKeyDecimalPoint(slip.getBaseCurrency().getDecimalPoint());
		return row;
	}

	/**
	 * 基軸通貨のサマリ行
	 * 
	 * @param slip 伝票
	 * @return サマリ行
	 */
	protected JournalizingCheckListDetail getSlipSumRow(Slip slip) {
		JournalizingCheckListDetail row = new JournalizingCheckListDetail();
		row.setRowType(RowType.sum);

		row.setKeyCurrencyCode(slip.getBaseCurrency().getCode());
		row.setKeyDecimalPoint(slip.getBaseCurrency().getDecimalPoint());

		row.setDebitSumAmount(slip.getDebitKeyAmount());
		row.setCreditSumAmount(slip.getCreditKeyAmount());

		return row;
	}

	/**
	 * 外貨サマリ行
	 * 
	 * @param currency 通貨
	 * @param debitAmount 借方金額
	 * @param creditAmount 貸方金額
	 * @return 外貨サマリ行
	 */
	protected JournalizingCheckListDetail getSlipForeignSumRow(Currency currency, BigDecimal debitAmount,
		BigDecimal creditAmount) {
		JournalizingCheckListDetail row = new JournalizingCheckListDetail();
		// Foreign rows fill the sum currency fields rather than the key currency ones, so their
		// key decimal point stays at its default of 0.
		row.setRowType(RowType.foreignCurSum);

		row.setDebitSumAmount(debitAmount);
		row.setCreditSumAmount(creditAmount);

		row.setSumCurrencyCode(currency.getCode());
		row.setSumDecimalPoint(currency.getDecimalPoint());

		return row;
	}

}
