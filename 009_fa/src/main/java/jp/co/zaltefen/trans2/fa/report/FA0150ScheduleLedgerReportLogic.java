/*
 * Turns schedule ledger rows into report bytes. getReport builds a LedgerBook from the rows,
 * creates the report layout for the language given at construction, renders the book into it and
 * returns the binary. getBook walks the rows in list order and starts a new header only when the
 * asset number differs from the previous row's, so rows of one asset must be adjacent; every row
 * also becomes one detail. getHeader and getDetail format amounts with the decimal places of the
 * key or functional currency chosen in the search condition, and they look up display words in the
 * stored language. getYm builds the year-month label shown on sum rows.
 */
package jp.co.zaltefen.trans2.fa.report;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans2.fa.logic.info.FaScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;

public class FA0150ScheduleLedgerReportLogic extends TModel {

	/**
	 * Language used for every MessageUtil.getWord lookup and for the layout built in getReport.
	 */
	protected String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public FA0150ScheduleLedgerReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * レポートを取得
	 * 
	 * @param foundList 検索結果
	 * @param condition 検索条件
	 * @param cmpMstBean 会社マスタ
	 * @return レポート情報
	 * @throws Exception
	 */
	public byte[] getReport(List<FaScheduleLedger> foundList, FaScheduleLedgerSearchCondition condition,
			Company cmpMstBean) throws Exception {

		// 帳票用pojo取得
		LedgerBook book = getBook(foundList, condition, cmpMstBean);

		// レイアウトの取得
		FA0150ScheduleLedgerReport layout = createLayout(lang, false);

		// 帳票の作成
		layout.createDocument(book);

		// The binary is read only after createDocument has rendered the book into the layout.
		return layout.getBinary();
	}

	/**
	 * @param langage
	 * @param isDebug
	 * @return 帳票IO
	 * @throws TException
	 */
	protected FA0150ScheduleLedgerReport createLayout(String langage, boolean isDebug) throws TException {
		// Factory kept separate so it can be overridden. getReport always passes false for
		// isDebug.
		return new FA0150ScheduleLedgerReport(langage, isDebug);
	}

	/**
	 * LedgerBookを取得する
	 * 
	 * @param foundList
	 * @param condition
	 * @param cmpMstBean
	 * @return LedgerBook
	 */
	protected LedgerBook getBook(List<FaScheduleLedger> foundList, FaScheduleLedgerSearchCondition condition,
			Company cmpMstBean) {

		LedgerBook book = new LedgerBook();
		// Sets a maximum row count of 37 on the book, the same for every report.
		book.setMaxRowCount(37);

		// String.equals(null) is false, so the first row always opens a header.
		String assetNo = null;
		for (FaScheduleLedger bean : foundList) {

			// 資産番号が変わったらヘッダを追加する
			if (!Util.avoidNull(bean.getASSET_NO()).equals(assetNo)) {
				// The header is built from the first row of each asset. Only adjacent changes
				// count, so assets ordered A, A, B, A produce three headers.
				book.addHeader(getHeader(bean, cmpMstBean, condition));
			}

			book.addDetail(getDetail(bean, condition, cmpMstBean));
			// The asset number is remembered only after the detail is added, so the next row is
			// compared against this one.
			assetNo = Util.avoidNull(bean.getASSET_NO());
		}

		return book;
	}

	/**
	 * 帳票ﾍｯﾀﾞｰﾎﾟｼﾞｼｮﾝ作成
	 * 
	 * @param bean
	 * @param cmpMstBean
	 * @param condition
	 * @return FA0150ScheduleLedgerReportHeader
	 */
	protected FA0150ScheduleLedgerReportHeader getHeader(FaScheduleLedger bean, Company cmpMstBean,
			FaScheduleLedgerSearchCondition condition) {

		FA0150ScheduleLedgerReportHeader header = new FA0150ScheduleLedgerReportHeader();
		header.setTitle(MessageUtil.getWord(lang, "C10656"));
		// The title and company name are identical in every header; only the values taken from the
		// row differ per asset.
		header.setKaiName(Util.avoidNull(cmpMstBean.getName()));

		if (!Util.isNullOrEmpty(condition.getDenDateFrom())) {
			header.setDateFrom(DateUtil.toYMString(condition.getDenDateFrom()));
		}
		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {
			header.setDateTo(DateUtil.toYMString(condition.getDenDateTo()));
		}

		header.setAssetKindCode(Util.avoidNull(bean.getTRUE_ASSETKIND_CODE()));
		header.setAssetKindName(Util.avoidNull(bean.getTRUE_ASSETKIND_NAME()));
		header.setKnrDepCode(Util.avoidNull(bean.getTRUE_KNR_DEP_CODE()));
		header.setKnrDepName(StringUtil.leftBX(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_KNR_DEP_NAME())),
				20));
		header.setBookName(MessageUtil.getWord(lang, Util.avoidNull(bean.getBOOK_NAME())));
		String trueAssetNo = Util.avoidNull(bean.getTRUE_ASSET_NO());
		// An empty or null sub-number leaves the bare asset number. Otherwise it is joined with a
		// hyphen.
		if (!Util.isNullOrEmpty(bean.getTRUE_ASSET_SUB_NO())) {
			trueAssetNo += "-" + bean.getTRUE_ASSET_SUB_NO();
		}
		header.setTrueAssetNo(trueAssetNo);

		header.setTrueAssetName(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_ASSET_NAME())));
		header.setTrueConsCode(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_CONS_CODE())));
		header.setTrueConsName(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_CONS_NAME())));
		header.setTrueDetCode(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_DET_CODE())));
		header.setTrueDetName(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_DET_NAME())));
		header.setTrueAssetGroupCode(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_ASSET_GRP_CODE())));
		header.setTrueAssetGroupName(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_ASSET_GRP_NAME())));
		header.setTrueDeprMethod(MessageUtil.getWord(lang, DeprMethod.getDeprMethodName(bean.getTRUE_DEPR_METHOD())));

		// The header buffer is new at this point, so this single append forms the whole
		// estimated-life text.
		header.appendTrueEstimatedLife(FaConst.getEstiatedLifeString(
			bean.getDEPR_METHOD(),
			bean.getTRUE_ESTIMATED_LIFE(),
			bean.getTRUE_CHANGE_ESTIMATED_LIFE(),
			lang));

		if (bean.getTRUE_DEPR_RATE() != null) {
			header.setTrueDeprRate(bean.getTRUE_DEPR_RATE().toString());
		}
		if (bean.getTRUE_SYUTOKU_DATE() != null) {
			header.setTrueSyutokuDate(DateUtil.toYMDString(bean.getTRUE_SYUTOKU_DATE()));
		}
		if (bean.getTRUE_DEPR_DATE() != null) {
			header.setTrueDeprDate(DateUtil.toYMDString(bean.getTRUE_DEPR_DATE()));
		}

		// 通貨
		Currency currency;
		// Any currency type other than KEY falls through to the functional currency.
		if (condition.getCurrencyType() == CurrencyType.KEY) { // 基軸通貨
			currency = cmpMstBean.getAccountConfig().getKeyCurrency();
		} else { // 機能通貨
			currency = cmpMstBean.getAccountConfig().getFunctionalCurrency();
		}
		if (bean.getTRUE_DEPR_LIMIT_AMOUNT() != null) {
			header.setTrueDeprLimitAmount(NumberFormatUtil.formatNumber(bean.getTRUE_DEPR_LIMIT_AMOUNT(),
					currency.getDecimalPoint()));
		}

		// 償却終了年度
		if (condition.isCalculateTrueAssetTerminateNendo() && bean.getTRUE_ASSET_TERMINATE_NENDO() != 0) {
			header.setTrueAssetDeprTerminateNendo(Integer.toString(bean.getTRUE_ASSET_TERMINATE_NENDO()));
		}

		// The currency code is shown through a word lookup and uses the same currency chosen
		// above.
		header.setKeyCurrency(MessageUtil.getWord(lang, currency.getCode()));

		return header;
	}

	/**
	 * 帳票ﾃﾞｨﾃｰﾙ作成
	 * 
	 * @param bean
	 * @param condition
	 * @param cmpMstBean
	 * @return FA0150ScheduleLedgerReportDetail
	 */
	protected FA0150ScheduleLedgerReportDetail getDetail(FaScheduleLedger bean, FaScheduleLedgerSearchCondition condition,
			Company cmpMstBean) {

		FA0150ScheduleLedgerReportDetail detail = new FA0150ScheduleLedgerReportDetail();

		// 金額の小数点桁数
		int decKeta;
		if (condition.getCurrencyType() == CurrencyType.KEY) { // 基軸通貨
			decKeta = cmpMstBean.getAccountConfig().getKeyCurrency().getDecimalPoint();
		} else { // 機能通貨
			decKeta = cmpMstBean.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
		}

		if (bean.getROW_TYPE() == FaScheduleLedger.ROW_TYPE_DETAIL) { // 明細

			detail.setRowType(FA0150ScheduleLedgerReportDetail.RowType.detail);

			detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()));
			detail.setAssetSubNo(Util.avoidNull(bean.getASSET_SUB_NO()));
			detail.setAssetName(Util.avoidNull(bean.getASSET_NAME()));
			detail.setTransactKbn(MessageUtil.getWord(lang, FaConst.getTradeName(bean.getTRANSACT_KBN())));
			if (bean.getTRANSACT_DATE() != null) {
				// For transaction type 1 the depreciation date is printed instead, even though
				// only the transaction date was checked for null.
				if (1 == bean.getTRANSACT_KBN()) {
					// 取引区分が1の場合は償却日付を表示する
					detail.setTransactDate(DateUtil.toYMDString(bean.getDEPR_DATE()));
				} else {
					detail.setTransactDate(DateUtil.toYMDString(bean.getTRANSACT_DATE()));
				}
			}
			detail.setDeprMethod(MessageUtil.getWord(lang, DeprMethod.getDeprMethodName(bean.getDEPR_METHOD())));

			if (bean.getESTIMATED_LIFE() != null) {

				// A life of 10 with a changed life of 8 prints "10(8)". A zero or null change
				// prints just "10".
				detail.appendEstimatedLife(bean.getESTIMATED_LIFE().toString());

				if (bean.getCHANGE_ESTIMATED_LIFE() != null
						&& bean.getCHANGE_ESTIMATED_LIFE().compareTo(BigDecimal.ZERO) != 0) {
					detail.appendEstimatedLife("(" + bean.getCHANGE_ESTIMATED_LIFE() + ")");
				}
			}

			// 取引区分が0の場合は取得価格を出力
			if (bean.getSYUTOKU_COST() != null && bean.getTRANSACT_KBN() == 0) {
				detail.setSyutokuCost(NumberFormatUtil.formatNumber(bean.getSYUTOKU_COST(), decKeta));
			}

			// 取得価格増減
			if (bean.getINC_DEC_SYUTOKU_COST() != null) {
				// 取引区分が1,4,5,2,3,17の時に出力
				if (1 == bean.getTRANSACT_KBN() || 4 == bean.getTRANSACT_KBN()
						|| 5 == bean.getTRANSACT_KBN() || 2 == bean.getTRANSACT_KBN()
						|| 3 == bean.getTRANSACT_KBN() || 17 == bean.getTRANSACT_KBN()) {
					detail.setIncDecSyutokuCost(NumberFormatUtil.formatNumber(bean.getINC_DEC_SYUTOKU_COST(), decKeta));
				}

			}

			// 期首償却残高は取引区分が0のときだけ
			if (bean.getBEGIN_COST() != null && bean.getTRANSACT_KBN() == 0) {
				detail.setBeginCost(NumberFormatUtil.formatNumber(bean.getBEGIN_COST(), decKeta));
			}

			// 月数
			detail.setDeprMonth(Integer.toString(bean.getDEPR_MONTH()));

			// 償却基礎金額
			if (bean.getBASE_COST() != null && //
					(1 == bean.getTRANSACT_KBN() || bean.getTRANSACT_KBN() == 0)) {
				detail.setBaseCost(NumberFormatUtil.formatNumber(bean.getBASE_COST(), decKeta));
			}

			// 年間償却額
			if (bean.getANN_DEPR_AMOUNT() != null && //
					(1 == bean.getTRANSACT_KBN() || bean.getTRANSACT_KBN() == 0)) {
				detail.setAnnDeprAmount(NumberFormatUtil.formatNumber(bean.getANN_DEPR_AMOUNT(), decKeta));
			}

			// 当期償却累計額
			if (bean.getYTD_DEPR_AMOUNT() != null && //
					(1 == bean.getTRANSACT_KBN() || bean.getTRANSACT_KBN() == 0)) {
				detail.setYtdDeprAmount(NumberFormatUtil.formatNumber(bean.getYTD_DEPR_AMOUNT(), decKeta));
			}

		} else if (1 == bean.getROW_TYPE()) { // 合計

			detail.setRowType(FA0150ScheduleLedgerReportDetail.RowType.sum);

			// 変動後取得価格
			if (bean.getAFTER_SYUTOKU_COST() != null) {
				detail.setAfterSyutokuCost(NumberFormatUtil.formatNumber(bean.getAFTER_SYUTOKU_COST(), decKeta));
			}

			// 期首償却残高
			if (bean.getBEGIN_COST() != null) {
				detail.setBeginCost(NumberFormatUtil.formatNumber(bean.getBEGIN_COST(), decKeta));
			}

			// 年月
			detail.setAssetName(getYm(bean.getNENDO(), cmpMstBean.getFiscalPeriod().getMonthBeginningOfPeriod(), 12)
					+ MessageUtil.getWord(lang, "C10657"));

			// 年間償却額
			if (bean.getANN_DEPR_AMOUNT() != null) {
				detail.setAnnDeprAmount(NumberFormatUtil.formatNumber(bean.getANN_DEPR_AMOUNT(), decKeta));
			}

			// 当期償却累計額
			if (bean.getYTD_DEPR_AMOUNT() != null) {
				detail.setYtdDeprAmount(NumberFormatUtil.formatNumber(bean.getYTD_DEPR_AMOUNT(), decKeta));
			}

		}

		// 帳簿価額増減
		if (bean.getINC_DEC_BOKA_AMOUNT() != null) {
			detail.setIncDecBokaCost(NumberFormatUtil.formatNumber(bean.getINC_DEC_BOKA_AMOUNT(), decKeta));
		}

		// 期末償却残高
		if (bean.getNOW_AMOUNT() != null) {
			detail.setNowAmount(NumberFormatUtil.formatNumber(bean.getNOW_AMOUNT(), decKeta));
		}

		// 累計償却額
		if (bean.getLTD_DEPR_AMOUNT() != null) {
			detail.setLtdDeprAmount(NumberFormatUtil.formatNumber(bean.getLTD_DEPR_AMOUNT(), decKeta));
		}

		return detail;
	}

	/*
	 * 表示用に年と月の編集をする
	 * @param nendo
	 * @param kisyuMonth
	 * @param tukido
	 * @return 表示用文字列
	 */
	protected String getYm(int nendo, int kisyuMonth, int tukido) {

		// The month count is one-based: passing 1 keeps the beginning month, and 12 moves forward
		// 11 months.
		Date date = DateUtil.getDate(nendo, kisyuMonth, 1);
		date = DateUtil.addMonth(date, (tukido - 1));

		// Only the year and month are returned, so the day of 1 used above never shows.
		return DateUtil.toYMString(date);
	}

}
