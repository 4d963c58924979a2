/*
 * Produces the in-house overseas remittance list as a report or as a spreadsheet from one search
 * condition. getReport and getExcel follow the same path. getData fetches rows through
 * AbroadRemittanceAdjustmentCheckListLogic, getBook wraps them in a book with one header and one
 * detail per row, and a layout built for the user's language renders that book to bytes. An empty
 * or null result yields null instead of a file, so callers must handle null.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.entity.AbroadRemittanceAdjustmentCheckList;
import jp.co.zaltefen.trans2.ap.excel.AbroadRemittanceCheckListExcel;
import jp.co.zaltefen.trans2.ap.report.AbroadRemittanceCheckListLayout;
import jp.co.zaltefen.trans2.model.TModel;

public class AbroadRemittanceCheckListManagerImpl extends TModel implements AbroadRemittanceCheckListManager {

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListManager#getReport(jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListCondition)
	 */
	@Override
	public byte[] getReport(AbroadRemittanceCheckListCondition condition) throws TException {
		List<AbroadRemittanceAdjustmentCheckList> list = getData(condition);
		// The check comes before the layout is built, so when there are no rows no layout is
		// created and null is returned.
		if (list == null || list.isEmpty()) {
			return null;
		}

		AbroadRemittanceCheckListLayout layout = new AbroadRemittanceCheckListLayout(getUser().getLanguage());

		return layout.getReport(getBook(list, condition));
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListManager#getExcel(jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListCondition)
	 */
	@Override
	public byte[] getExcel(AbroadRemittanceCheckListCondition condition) throws TException {
		// Unlike getReport, every exception here is wrapped in a new TException, including a
		// TException thrown by getData.
		try {
			List<AbroadRemittanceAdjustmentCheckList> list = getData(condition);
			if (list == null || list.isEmpty()) {
				return null;
			}

			AbroadRemittanceCheckListExcel layout = new AbroadRemittanceCheckListExcel(getUser().getLanguage());

			return layout.getExcel(getBook(list, condition));
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 伝票情報取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	protected List<AbroadRemittanceAdjustmentCheckList> getData(AbroadRemittanceCheckListCondition condition)
		throws TException {
		try {
			// Any failure in the component lookup or in the query is rethrown wrapped in
			// TException.
			AbroadRemittanceAdjustmentCheckListLogic logic = (AbroadRemittanceAdjustmentCheckListLogic) getComponent(AbroadRemittanceAdjustmentCheckListLogic.class);
			return logic.getDetailData(condition);

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 帳票ファイルの読み込みと部品の設置
	 * @param list
	 * @param condition
	 * @return
	 */
	protected AbroadRemittanceCheckListBook getBook(List<AbroadRemittanceAdjustmentCheckList> list,
		AbroadRemittanceCheckListCondition condition) {

		AbroadRemittanceCheckListBook book = new AbroadRemittanceCheckListBook();

		// 条件のセット
		book.setCondition(condition);

		// 型の最大行数のセット
		book.setMaxRowCount(30);

		// ヘッダ＆明細のセット
		for (int i = 0; i < list.size(); i++) {
			AbroadRemittanceAdjustmentCheckList bean = list.get(i);

			// ヘッダ
			if (i == 0) {
				// The header is added inside the loop only when i == 0. A book therefore gets
				// exactly one header, placed before the first detail, and only when the list has
				// at least one row.
				book.addHeader(getHeader(condition));
			}

			// 明細
			book.addDetail(getDetail(bean));
		}

		return book;
	}

	/**
	 * ヘッダの作成
	 * @return AbroadRemittanceCheckListHeader レイアウトヘッダ情報
	 */
	protected AbroadRemittanceCheckListHeader getHeader(AbroadRemittanceCheckListCondition condition) {

		AbroadRemittanceCheckListHeader header = new AbroadRemittanceCheckListHeader();

		header.setTitle("C02626");// 海外送金リスト（社内用）
		header.setCompanyCode(getCompanyCode());// 会社コード
		header.setCompanyName(getCompany().getName());// 会社名
		header.setPayDateFrom(condition.getSihaDateFrom());// 送金日付From
		header.setPayDateTo(condition.getSihaDateTo());// 送金日付To
		// The base currency is the company's key currency code, the same value that getDetail puts
		// into keyCurCode on every row.
		header.setBaseCur(getCompany().getAccountConfig().getKeyCurrency().getCode());

		return header;
	}

	/**
	 * 明細設定
	 * @return AbroadRemittanceCheckListDetail レイアウト明細情報
	 */
	protected AbroadRemittanceCheckListDetail getDetail(AbroadRemittanceAdjustmentCheckList bean) {

		AbroadRemittanceCheckListDetail detail = new AbroadRemittanceCheckListDetail();

		// Text columns pass through Util.avoidNull, amounts through DecimalUtil.avoidNull and
		// digit counts through Util.avoidNullAsInt, while the date is copied with no wrapper.
		detail.setAccpNo(Util.avoidNull(bean.getUDJ_UTK_NO()));// UDJ_UTK_NO
		detail.setPayDate(bean.getADJ_DEN_DATE());// ADJ_DEN_DATE
		detail.setBankName(Util.avoidNull(bean.getBNK_NAME_S()));// BNK_NAME_S
		detail.setBranchName(Util.avoidNull(bean.getBNK_STN_NAME_S()));// BNK_STN_NAME_S
		// The deposit kind is stored as the text returned by getDepositType, not as the raw code.
		detail.setDepositType(getDepositType(Util.avoidNull(bean.getCBK_YKN_KBN())));// CBK_YKN_KBN

		detail.setAccountNo(Util.avoidNull(bean.getCBK_YKN_NO()));// CBK_YKN_NO
		detail.setSchePayCurCode(Util.avoidNull(bean.getADJ_PLN_CUR_CODE()));// ADJ_PLN_CUR_CODE
		detail.setSchePayAmtFrgnCur(DecimalUtil.avoidNull(bean.getADJ_PLN_IN_KIN()));// ADJ_PLN_IN_KIN

		detail.setSchePayDecimalPoint(Util.avoidNullAsInt(bean.getDEC_KETAPLN()));// DEC_KETAPLN
		detail.setSchePayAmt(DecimalUtil.avoidNull(bean.getADJ_PLN_KIN()));// ADJ_PLN_KIN
		detail.setCurCode(Util.avoidNull(bean.getADJ_ACT_CUR_CODE()));// ADJ_ACT_CUR_CODE
		// The rate's digit count is never set in this method, so the detail keeps its default of
		// 4.
		detail.setCurRate(DecimalUtil.avoidNull(bean.getADJ_ACT_RATE()));// ADJ_ACT_RATE

		detail.setPayAmtFrgnCur(DecimalUtil.avoidNull(bean.getADJ_ACT_IN_KIN()));// ADJ_ACT_IN_KIN
		detail.setPayDecimalPoint(Util.avoidNullAsInt(bean.getDEC_KETA()));// DEC_KETA
		detail.setPayAmt(DecimalUtil.avoidNull(bean.getADJ_ACT_KIN()));// ADJ_ACT_KIN
		detail.setExchGainAndLoss(DecimalUtil.avoidNull(bean.getADJ_EXC_KIN()));// ADJ_EXC_KIN

		detail.setKeyCurCode(getCompany().getAccountConfig().getKeyCurrency().getCode()); // 基軸通貨コード
		detail.setKeyDecimalPoint(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()); // 基軸通貨小数点以下桁数

		return detail;
	}

	/**
	 * 預金種目の変換
	 * @param code
	 * @return
	 */
	protected String getDepositType(String code) {

		// The codes "1" to "4" each map to a word code that is fetched with getWord and passed to
		// StringUtil.leftBX with 6. For example, "2" gives leftBX(getWord("C00397"), 6), while "9"
		// or an empty string goes to Util.avoidNull.
		String retStr = "";

		// 預金種目
		if ("1".equals(code)) {
			retStr = StringUtil.leftBX(getWord("C00463"), 6);
		} else if ("2".equals(code)) {
			retStr = StringUtil.leftBX(getWord("C00397"), 6);
		} else if ("3".equals(code)) {
			retStr = StringUtil.leftBX(getWord("C00045"), 6);
		} else if ("4".equals(code)) {
			retStr = StringUtil.leftBX(getWord("C00368"), 6);
		} else {
			retStr = Util.avoidNull(code);
		}

		return retStr;
	}
}
