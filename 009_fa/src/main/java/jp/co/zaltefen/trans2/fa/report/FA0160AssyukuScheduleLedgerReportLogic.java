/*
 * Turns ledger search rows into report bytes. getReport has getBook build a LedgerBook, then
 * passes that book to FA0160AssyukuScheduleLedgerReport for rendering. getBook walks the rows in
 * list order. It adds a header each time the asset number differs from the previous row's, and a
 * detail for every row. getHeader fills the per-asset fields and getDetail formats the amount
 * columns by row type and transaction category. Both take the currency from the same condition
 * value, and the stored language drives every word lookup.
 */
package jp.co.zaltefen.trans2.fa.report;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaAssyukuScheduleLedger;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssyukuScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 固定資産・消却予定簿 ロジック
 */
public class FA0160AssyukuScheduleLedgerReportLogic extends TModel {
	
	/** 言語 */
	protected String lang;
	
	/**
	 * コンストラクター
	 * @param lang 言語
	 */
	public FA0160AssyukuScheduleLedgerReportLogic(String lang) {
		// The language is fixed for the object's life. It is used by every MessageUtil lookup and
		// is also passed to the report layout in getReport.
		this.lang = lang;
	}
	
	/**
	 * 帳票データ取得
	 * @param beanList 表示データ
	 * @param condition 抽出条件
	 * @param company 会社
	 * @return 帳票データ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaAssyukuScheduleLedger> beanList, FaAssyukuScheduleLedgerSearchCondition condition,
		Company company) throws Exception {
		
		// 帳簿一覧取得
		LedgerBook book = this.getBook(beanList, condition, company);
		
		// 帳簿→帳票データ
		FA0160AssyukuScheduleLedgerReport layout = new FA0160AssyukuScheduleLedgerReport(lang);

		// The layout renders the book built just above, and its bytes are returned unchanged.
		byte[] data = layout.getReport(book);

		// 帳簿出力
		return data;
	}
	
	/**
	 * 帳簿データ取得
	 * @param beanList 検索結果
	 * @param condition 検索条件
	 * @param company 会社
	 * @return 帳簿
	 */
	protected LedgerBook getBook(List<FaAssyukuScheduleLedger> beanList, FaAssyukuScheduleLedgerSearchCondition condition,
		Company company) {

		LedgerBook book = new LedgerBook();
		
		// 37 is the row limit handed to the book; how it is applied is decided inside LedgerBook.
		book.setMaxRowCount(37);

		// Starts as null so that the first row always gets a header: the non-null asset number
		// compared with null is never equal. An empty beanList yields a book with no headers and
		// no details.
		String flagAssetNo = null;

		// ヘッダのデータを取得
		for (FaAssyukuScheduleLedger bean : beanList) {

			// 資産番号ごとにヘッダ取得
			if (!Util.avoidNull(bean.getASSET_NO()).equals(flagAssetNo)) {
				// Headers follow runs of equal adjacent asset numbers, so the input order matters.
				// For example, rows for assets A, A, B, A give three headers (A, B, A) and four
				// details.
				book.addHeader(this.getHeader(bean, condition, company));
			}

			// 明細を追加
			book.addDetail(this.getDetail(bean, condition, company));

			// After avoidNull, a null asset number and an empty one compare equal, so such rows
			// fall into the same run.
			flagAssetNo = Util.avoidNull(bean.getASSET_NO());
		}

		return book;
	}
	
	/**
	 * ヘッダ取得
	 * @param bean 固定資産帳簿データ
	 * @param condition 抽出条件
	 * @param company 会社
	 * @return ヘッダ
	 */
	protected FA0160AssyukuScheduleLedgerReportHeader getHeader(FaAssyukuScheduleLedger bean,
		FaAssyukuScheduleLedgerSearchCondition condition, Company company) {
		
		FA0160AssyukuScheduleLedgerReportHeader header = new FA0160AssyukuScheduleLedgerReportHeader();
		header.setTitle(MessageUtil.getWord(lang, "C11258")); // 消却予定簿
		
		// 会社名
		header.setKaiName(Util.avoidNull(company.getName()));
		
		// 日付(From)
		if (!Util.isNullOrEmpty(condition.getDenDateFrom())) {
			// The period is shown as year-month only and is set only when given. Otherwise the
			// header keeps its empty default.
			header.setDateFrom(DateUtil.toYMString(condition.getDenDateFrom()));
		}
		
		// 日付(To)
		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {
			header.setDateTo(DateUtil.toYMString(condition.getDenDateTo()));
		}
		
		// Each value has null replaced by empty and is then run through getWord in the report
		// language before it is stored.
		header.setAssetKindCode(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_ASSETKIND_CODE())));//資産種別コード
		header.setAssetKindName(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_ASSETKIND_NAME())));//資産種別名
		header.setKnrDepCode(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_KNR_DEP_CODE())));//管理部門コード
		header.setKnrDepName(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_KNR_DEP_NAME())));//管理部門名
		header.setBookName(MessageUtil.getWord(lang, Util.avoidNull(bean.getBOOK_NAME())));//帳簿名
		// 枝番がある場合は「番号-枝番」で表示
		String assetNo = Util.avoidNull(bean.getTRUE_ASSET_NO());
		// Example: asset number "A100" with sub number "02" becomes "A100-02", and with an empty
		// sub number it stays "A100". Unlike the names around it, this value is not run through
		// getWord.
		if(!Util.isNullOrEmpty(bean.getTRUE_ASSET_SUB_NO())){
			assetNo = assetNo + "-" + bean.getTRUE_ASSET_SUB_NO();
		}
		header.setTrueAssetNo(assetNo);//指定資産番号
		header.setTrueAssetName(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_ASSET_NAME())));//指定資産名
		header.setTrueConsCode(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_CONS_CODE())));//指定建設コード
		header.setTrueConsName(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_CONS_NAME())));//指定建設名
		header.setTrueDetCode(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_DET_CODE())));//指定明細コード
		header.setTrueDetName(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_DET_NAME())));//指定明細名
		header.setTrueAssetGroupCode(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_ASSET_GRP_CODE())));//指定資産グループコード
		header.setTrueAssetGroupName(MessageUtil.getWord(lang, Util.avoidNull(bean.getTRUE_ASSET_GRP_NAME())));//指定資産グループ名
		header.setTrueDeprMethod(MessageUtil.getWord(lang, DeprMethod.getDeprMethodName(bean.getTRUE_DEPR_METHOD())));//指定償却方法
		// The header is new, so this append is the only one and lazily creates the buffer. The
		// formatting rules live in FaConst.
		header.appendTrueEstimatedLife(FaConst.getEstiatedLifeString(bean.getDEPR_METHOD(), bean.getTRUE_ESTIMATED_LIFE(), bean.getTRUE_CHANGE_ESTIMATED_LIFE(), lang));//指定耐用年数
		if(bean.getTRUE_DEPR_RATE() != null){
			header.setTrueDeprRate(bean.getTRUE_DEPR_RATE().toString());//指定償却率
		}
		if(bean.getTRUE_SYUTOKU_DATE() != null){
			header.setTrueSyutokuDate(DateUtil.toYMDString(bean.getTRUE_SYUTOKU_DATE()));//指定取得年月日
		}
		if(bean.getTRUE_DEPR_DATE() != null){
			header.setTrueDeprDate(DateUtil.toYMDString(bean.getTRUE_DEPR_DATE()));//指定償却開始年月日
		}
		// A terminate year of 0 is treated as absent and leaves the field empty. The year is also
		// omitted unless the condition asks for it.
		if(condition.isCalculateTrueAssetTerminateNendo() && bean.getTRUE_ASSET_TERMINATE_NENDO() != 0){
			header.setTrueAssetDeprTerminateNendo(Integer.toString(bean.getTRUE_ASSET_TERMINATE_NENDO()));//指定償却終了年度
		}
		
		// The KEY currency type selects the key currency and any other type selects the functional
		// currency. getDetail uses the same rule for decimal places, so the header's currency code
		// matches the detail formatting.
		Currency currency = condition.getCurrencyType() == CurrencyType.KEY ? company.getAccountConfig().getKeyCurrency() :
			company.getAccountConfig().getFunctionalCurrency();
		header.setKeyCurrency(currency.getCode());
		
		return header;
	}
	
	/**
	 * 明細取得
	 * @param bean データ
	 * @param condition 抽出条件
	 * @param company 会社
	 * @return 明細
	 */
	protected FA0160AssyukuScheduleLedgerReportDetail getDetail(FaAssyukuScheduleLedger bean,
		FaAssyukuScheduleLedgerSearchCondition condition, Company company) {
		
		FA0160AssyukuScheduleLedgerReportDetail detail = new FA0160AssyukuScheduleLedgerReportDetail();
		
		// Every amount in this detail is formatted to this many decimals. For example, a decimal
		// point of 2 gives two fractional digits.
		int decKeta = condition.getCurrencyType() == CurrencyType.KEY ?
				company.getAccountConfig().getKeyCurrency().getDecimalPoint() :
				company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
		
		// Rows whose type matches neither branch keep the default detail row type and receive only
		// the three amounts set after the branches.
		if (bean.getROW_TYPE() == FaAssyukuScheduleLedger.ROW_TYPE_DETAIL){
			
			detail.setRowType(FA0160AssyukuScheduleLedgerReportDetail.RowType.detail);
			detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()));//資産番号
			detail.setAssetSubNo(Util.avoidNull(bean.getASSET_SUB_NO()));//枝番
			detail.setAssetName(Util.avoidNull(bean.getASSET_NAME()));//資産名
			detail.setTransactKbn(MessageUtil.getShortWord(lang, FaConst.getTradeName(bean.getTRANSACT_KBN())));//取引区分
			
			if(bean.getTRANSACT_DATE() != null){
				// For category 1 the shown date is the depreciation date. TRANSACT_DATE only
				// decides whether any date is shown.
				if (1 == bean.getTRANSACT_KBN()) {
					detail.setTransactDate(DateUtil.toYMDString(bean.getDEPR_DATE()));//償却日
				} else {
					detail.setTransactDate(DateUtil.toYMDString(bean.getTRANSACT_DATE()));//消却日
				}
			}
			detail.setDeprMethod(MessageUtil.getWord(lang, DeprMethod.getDeprMethodName(bean.getDEPR_METHOD())));//償却方法名
			if (bean.getESTIMATED_LIFE() != null) {
				detail.appendEstimatedLife(bean.getESTIMATED_LIFE().toString());//耐用年数
				// Example: life 10 with changed life 8 gives "10(8)". A changed life that is null
				// or zero gives just "10".
				if (bean.getCHANGE_ESTIMATED_LIFE() != null && bean.getCHANGE_ESTIMATED_LIFE().compareTo(BigDecimal.ZERO) != 0) {
					detail.appendEstimatedLife("(" + bean.getCHANGE_ESTIMATED_LIFE() + ")");
				}
			}
			
			// Columns are filled by transaction category. Category 0 gets the cost and the opening
			// book value, categories 1 to 5 get the in-period change, and categories 0 and 1 get
			// the annual and year-to-date depreciation. Other columns stay empty strings.
			if(bean.getSYUTOKU_COST() != null && bean.getTRANSACT_KBN() == 0){
				detail.setAssyukuCost(NumberFormatUtil.formatNumber(bean.getSYUTOKU_COST(), decKeta));//当期消却額
			}
			
			if(bean.getINC_DEC_SYUTOKU_COST() != null &&
				(1 == bean.getTRANSACT_KBN() ||
					4 == bean.getTRANSACT_KBN() ||
					5 == bean.getTRANSACT_KBN() ||
					2 == bean.getTRANSACT_KBN() ||
					3 == bean.getTRANSACT_KBN())){
				detail.setIncDecAssyukuCost(NumberFormatUtil.formatNumber(bean.getINC_DEC_SYUTOKU_COST(), decKeta));//当期中増減消却額
			}
			
			if(bean.getBEGIN_COST() != null && bean.getTRANSACT_KBN() == 0){
				detail.setBeginAssyukuBoka(NumberFormatUtil.formatNumber(bean.getBEGIN_COST(), decKeta));//期首消却簿価
			}
			
			if(bean.getANN_DEPR_AMOUNT() != null && (1 == bean.getTRANSACT_KBN() || bean.getTRANSACT_KBN() == 0)){
				detail.setAnnDeprAmount(NumberFormatUtil.formatNumber(bean.getANN_DEPR_AMOUNT(), decKeta));//当期償却金額
			}
			if(bean.getYTD_DEPR_AMOUNT() != null && (1 == bean.getTRANSACT_KBN() || bean.getTRANSACT_KBN() == 0)){
				detail.setYtdDeprAmount(NumberFormatUtil.formatNumber(bean.getYTD_DEPR_AMOUNT(), decKeta));//当期償却累計金額
			}
			
		}else if (1 == bean.getROW_TYPE()){//年度集計行の場合
			
			// A sum row puts its label in the asset name column: the year-month from getYm with
			// month 12, followed by the word C10657.
			detail.setRowType(FA0160AssyukuScheduleLedgerReportDetail.RowType.sum);
			if(bean.getAFTER_SYUTOKU_COST() != null){
				detail.setAfterAssyukuCost(NumberFormatUtil.formatNumber(bean.getAFTER_SYUTOKU_COST(), decKeta));//当期消却費
			}
			if (bean.getBEGIN_COST() != null) {
				detail.setBeginAssyukuBoka(NumberFormatUtil.formatNumber(bean.getBEGIN_COST(), decKeta));//期首消却簿価
			}
			
			// 年度表示フーマット
			detail.setAssetName(getYm(bean.getNENDO(), company.getFiscalPeriod().getMonthBeginningOfPeriod(), 12) +
				MessageUtil.getWord(lang,"C10657"));//計
			
			if(bean.getANN_DEPR_AMOUNT() != null){
				detail.setAnnDeprAmount(NumberFormatUtil.formatNumber(bean.getANN_DEPR_AMOUNT(), decKeta));//当期償却金額
			}
			if(bean.getYTD_DEPR_AMOUNT() != null){
				detail.setYtdDeprAmount(NumberFormatUtil.formatNumber(bean.getYTD_DEPR_AMOUNT(), decKeta));//当期償却累計金額
			}
		}
		
		// These three amounts are set for detail rows, sum rows and any other row type alike,
		// whenever they are non-null.
		if(bean.getINC_DEC_BOKA_AMOUNT() != null){
			detail.setIncDecAssyukuBoka(NumberFormatUtil.formatNumber(bean.getINC_DEC_BOKA_AMOUNT(), decKeta));//当期中増減消却簿価
		}
		if(bean.getNOW_AMOUNT() != null){
			detail.setNowAssyukuBoka(NumberFormatUtil.formatNumber(bean.getNOW_AMOUNT(), decKeta));//期末消却簿価
		}
		if(bean.getLTD_DEPR_AMOUNT() != null){
			detail.setLtdDeprAmount(NumberFormatUtil.formatNumber(bean.getLTD_DEPR_AMOUNT(), decKeta));//期末償却累計金額
		}
		
		return detail;
	}
	
	
	/**
	 * 年度月度を表す文字列を返します。
	 * 
	 * @param nendo 年度
	 * @param kisyuMonth 期首月
	 * @param tukido 月度
	 * @return 年度月度
	 */
	protected String getYm(int nendo, int kisyuMonth, int tukido) {

		// 期首で指定年の1日を設定
		Date date = DateUtil.getDate(nendo, kisyuMonth, 1);

		// 月度-1ヶ月を加算
		date = DateUtil.addMonth(date, tukido - 1);

		// Month tukido of the fiscal year that starts in month kisyuMonth of year nendo. Example:
		// nendo 2020, kisyuMonth 4, tukido 12 gives 1 April 2020 plus 11 months, which is March
		// 2021. So the sum-row label is the last month of that fiscal year.
		return DateUtil.toYMString(date);
	}
}
