/*
 * Turns a list of fixed-asset ledger rows into a LedgerBook of header and detail objects, then
 * renders it as a document and returns its bytes. getReport calls getBook, which loads the
 * company's fixed-asset control info once from the Seasar container and passes it to getHeader and
 * getDetail for every row. A new header is added only when a detail row's three management codes
 * differ from those of the last detail row; summary rows never add a header or move those
 * remembered codes. Output type 0 picks the per-asset layout and fills asset fields; any other
 * value picks the asset-kind grouped layout and fills only kind code and name.
 */
package jp.co.zaltefen.trans2.fa.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.util.AssetDivision;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.fa.model.util.FaLedger;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産元帳汎用帳票Logic
 */
public class FA0100LedgerReportLogic extends TModel {

	/**
	 * Language key passed to every MessageUtil and DateUtil lookup and to the layout constructors,
	 * so all labels in one report share one language.
	 */
	protected String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public FA0100LedgerReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * FA0100一覧表レポートを取得する
	 * 
	 * @param ledData
	 * @param cond
	 * @param company
	 * @return byte[]
	 * @throws Exception
	 */
	public byte[] getReport(List<FaLedger> ledData, FaLedgerSearchCondition cond, Company company) throws Exception {

		// 帳票値のラベル値設定
		LedgerBook book = getBook(ledData, cond, company);

		// The same output-type test decides which fields getDetail fills, so the layout chosen
		// here must match what getBook put into the book.
		if (cond.getOutputType() == 0) {
			// 汎用帳票のインスタンスの生成
			FA0100LedgerReport layout = new FA0100LedgerReport(this.lang, false);

			// ListのデータからExcel/PDF作成
			layout.createDocument(book);

			// Excel/PDFのバイナリを返す
			return layout.getBinary();
		} else {
			// 汎用帳票のインスタンスの生成
			FA0100LedgerGroupByAssetKindReport layout = new FA0100LedgerGroupByAssetKindReport(this.lang, false);

			// ListのデータからExcel/PDF作成
			layout.createDocument(book);

			// Excel/PDFのバイナリを返す
			return layout.getBinary();
		}
	}

	/**
	 * 帳票値のラベル値設定
	 * 
	 * @param ledData
	 * @param cond
	 * @param company
	 * @return LedgerBook
	 * @throws Exception
	 */
	protected LedgerBook getBook(List<FaLedger> ledData, FaLedgerSearchCondition cond, Company company) throws Exception {

		// The control manager is fetched from the global container, so the container must be
		// initialised before a report is built.
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// 固定資産管理情報
		FaControllInfoManager fm = (FaControllInfoManager) s2Container.getComponent(FaControllInfoManager.class);
		// Looked up once per report and reused for every header and summary row to resolve
		// management-angle names.
		FaControll faControll = fm.getFaControllInfo(cond.getKaiCode());

		LedgerBook book = new LedgerBook();
		// Maximum row count handed to the book; this class never counts rows itself.
		book.setMaxRowCount(14);

		// Start as null so the first detail row never matches: String.equals(null) is false, so
		// that row always opens a header.
		String before_KNR_CODE_1 = null;
		String before_KNR_CODE_2 = null;
		String before_KNR_CODE_3 = null;

		// ヘッダデータ/明細データの検索
		for (FaLedger fa : ledData) {

			// Only detail rows can open a header; summary rows are appended under the header that
			// is already current.
			if(fa.getROW_TYPE() == FaLedger.ROW_TYPE_DETAIL){
				
				// A change in any one of the three codes, compared with nulls turned into non-null
				// values, is enough to start a new header.
				if (!Util.avoidNull(fa.getKNR_CODE_1()).equals(before_KNR_CODE_1)
				   || !Util.avoidNull(fa.getKNR_CODE_2()).equals(before_KNR_CODE_2)
				   || !Util.avoidNull(fa.getKNR_CODE_3()).equals(before_KNR_CODE_3)){

					// ヘッダデータ編集
					book.addHeader(getHeader(fa, cond, company, faControll));
				}
			}

			// 明細部分
			book.addDetail(getDetail(fa, cond, company, faControll));
			
			// 改ページ時利用の為に管理コードを変数に保持
			if(fa.getROW_TYPE() == FaLedger.ROW_TYPE_DETAIL){
				// Updated after the detail is added, so the next row is compared against this one;
				// summary rows skip this and leave the previous codes in place.
				before_KNR_CODE_1 = Util.avoidNull(fa.getKNR_CODE_1());
				before_KNR_CODE_2 = Util.avoidNull(fa.getKNR_CODE_2());
				before_KNR_CODE_3 = Util.avoidNull(fa.getKNR_CODE_3());
			}

		}
		
		return book;
		
	}

	/**
	 * 帳票値のラベル値設定
	 * 
	 * @param data
	 * @param cond
	 * @param company
	 * @param faControll
	 * @return FA0100LedgerReportHeader
	 */
	protected FA0100LedgerReportHeader getHeader(FaLedger data, FaLedgerSearchCondition cond, Company company,
		FaControll faControll) {

		// Header labels come from the search condition and company; only the book number, book
		// name and management codes come from the row.
		FA0100LedgerReportHeader header = new FA0100LedgerReportHeader();

		// タイトル
		header.setTitle("C04195");
		// 会社情報
		header.setKaiName(Util.avoidNull(company.getName()));
		// 計上日
		header.setDenDate("(" + MessageUtil.getWord(lang, "C00606") + "：" + DateUtil.toYMString(cond.getDenDate()) + " )");
		// 出力単位
		header.setOuputUnit(MessageUtil.getWord(lang, cond.getOutputTypeChar()));
		// 増減
		header.setIncDec(MessageUtil.getWord(lang, cond.getIncDecChar()));
		// 台帳
		header.setBookNo(Integer.toString(data.getBOOK_NO()) + " " + Util.avoidNull(data.getBOOK_NAME()));

		// 管理項目1
		if (FaManagementAngle.NONE != cond.getManagementAngleSearchConditions().get(0).getAngle()) {

			// The caption is the angle's name translated for the language; an angle of NONE leaves
			// caption, code and name null for that slot.
			header.setKnr1Caption(MessageUtil.getWord(lang,
				FaManagementAngle.getName(cond.getManagementAngleSearchConditions().get(0).getAngle(),
					company,
					faControll)));
			// Codes are copied through avoidNull like the comparison in getBook, so the header
			// shows the same values that decided the break.
			header.setKnr1Code(Util.avoidNull(data.getKNR_CODE_1()));
			header.setKnr1Name(Util.avoidNull(data.getKNR_NAME_1()));
		}
		// 管理項目2
		if (FaManagementAngle.NONE != cond.getManagementAngleSearchConditions().get(1).getAngle()) {

			// Requires the condition list to hold at least three entries, because indexes 0 to 2
			// are read without a size check.
			header.setKnr2Caption(MessageUtil.getWord(lang,
				FaManagementAngle.getName(cond.getManagementAngleSearchConditions().get(1).getAngle(),
					company,
					faControll)));
			header.setKnr2Code(Util.avoidNull(data.getKNR_CODE_2()));
			header.setKnr2Name(Util.avoidNull(data.getKNR_NAME_2()));
		}

		// 管理項目3
		if (FaManagementAngle.NONE != cond.getManagementAngleSearchConditions().get(2).getAngle()) {

			header.setKnr3Caption(MessageUtil.getWord(lang,
				FaManagementAngle.getName(cond.getManagementAngleSearchConditions().get(2).getAngle(),
					company,
					faControll)));
			header.setKnr3Code(Util.avoidNull(data.getKNR_CODE_3()));
			header.setKnr3Name(Util.avoidNull(data.getKNR_NAME_3()));
		}

		// 機軸通貨による出力時
		String curCode = "";
		// Only KEY selects the key currency; every other currency type falls back to the
		// functional currency.
		if (cond.getCurrencyType() == CurrencyType.KEY) {
			// getDetail uses this same choice for decimal places, so the code shown here and the
			// precision of the amounts agree.
			curCode = company.getAccountConfig().getKeyCurrency().getCode();
		} else {
			curCode = company.getAccountConfig().getFunctionalCurrency().getCode();
		}

		// 通貨
		header.setKeyCurrency(curCode);

		return header;
	}

	/**
	 * 明細データの編集
	 * 
	 * @param data
	 * @param cond
	 * @param company
	 * @param faControll
	 * @return FA0100LedgerReportDetail
	 */
	protected FA0100LedgerReportDetail getDetail(FaLedger data, FaLedgerSearchCondition cond, Company company,
		FaControll faControll) {

		FA0100LedgerReportDetail detail = new FA0100LedgerReportDetail();

		// 明細行
		if(data.getROW_TYPE() == FaLedger.ROW_TYPE_DETAIL){
			// Any row type other than ROW_TYPE_DETAIL, including the three management sums, is
			// marked as a sum row.
			detail.setRowType(FA0100LedgerReportDetail.RowType.detail);
		}else{
			detail.setRowType(FA0100LedgerReportDetail.RowType.sum);
		}

		if (data.getROW_TYPE() == FaLedger.ROW_TYPE_DETAIL) {

			// Type 0 fills the per-asset columns; any other type fills only asset kind code and
			// name, which the grouped layout shows.
			if (cond.getOutputType() == 0) {
	
				// 資産管理番号値
				detail.setAssetNo(Util.avoidNull(data.getASSET_NO()));
				// 枝番
				detail.setAssetSubNo(Util.avoidNull(data.getASSET_SUB_NO()));
				// 資産名
				detail.setAssetName(Util.avoidNull(data.getASSET_NAME()));
				// 資産区分
				if (AssetDivision.BODY.value == data.getASSET_KBN()) {
					// BODY gets one fixed label; every other division value gets the second label.
					detail.setAssetKbn(MessageUtil.getWord(lang, "C00495"));
				} else {
					detail.setAssetKbn(MessageUtil.getWord(lang, "C04098"));
				}
				// 取得年月日
				detail.setAcqDate(DateUtil.toYMDString(lang, data.getSYUTOKU_DATE()));
				// 企業会計年月
				detail.setTransactDate(DateUtil.toYMDString(data.getTRANSACT_DATE()));
				// 取引区分
				detail.setTransactKbn(MessageUtil.getShortWord(lang, FaConst.getTradeName(data.getTRANSACT_KBN())));
				// 数量
				if (data.getQUANTITY() != null) {
					// Formatted to 4 decimals; a null quantity leaves the field null instead of
					// showing a number.
					detail.setQuantity(NumberFormatUtil.formatNumber(data.getQUANTITY(), 4));
				}
				// 単位名
				detail.setUnitName(Util.avoidNull(data.getUNIT_NAME()));
				// 使用状況
				detail.setUseKbn(MessageUtil.getWord(lang, FaConst.getUseKbnName(data.getUSE_KBN())));
	
				// 償却方法
				int depr_METHOD = data.getDEPR_METHOD();
				detail.setDeprMethod(MessageUtil.getWord(lang, DeprMethod.getDeprMethodName(depr_METHOD)));
	
				// 耐用年数
				BigDecimal estimated_LIFE = data.getESTIMATED_LIFE();
				// The estimated life and its changed value are both passed with the method, and
				// the method decides how they become one string.
				BigDecimal change_ESTIMATED_LIFE = data.getCHANGE_ESTIMATED_LIFE();
	
				// The detail is new, so the buffer is created here and holds only this one string.
				detail.appendEstimatedLifeForPDF(FaConst.getEstiatedLifeString(depr_METHOD,
					estimated_LIFE,
					change_ESTIMATED_LIFE,
					lang));
	
				// 償却率
				if (data.getDEPR_RATE() != null) {
					// Null rates stay null; otherwise the BigDecimal text is used as is, with no
					// precision applied.
					detail.setDeprRate(data.getDEPR_RATE().toString());
				}
	
				// 自治体名
				detail.setCityName(Util.avoidNull(data.getCITY_NAME()));
	
				// 申告償却方法
				if (data.getSINKOKUKBN() == 0) {
					// 未選択時
					detail.setSinkokuDeprKind(MessageUtil.getWord(lang, "C02099"));
	
				} else {
					// A SINKOKUKBN of 0 always shows the fixed not-selected word, whatever
					// DEPR_KIND holds; only other values look up the kind name.
					detail.setSinkokuDeprKind(MessageUtil.getWord(lang, FaConst.getDeprKindName(data.getDEPR_KIND())));
				}
	
			} else {
	
				// 資産種類コード
				detail.setAssetKindCode(Util.avoidNull(data.getASSETKIND_CODE()));
				// 資産種類名
				detail.setAssetKindName(Util.avoidNull(data.getASSETKIND_NAME()));
			}

		} else {

			// 資産名
			String knrKbnChar = "";
			// The sum level picks which condition slot, 0, 1 or 2, names the subtotal; a row type
			// matching none of them leaves the name empty.
			if (data.getROW_TYPE() == FaLedger.ROW_TYPE_KNR1_SUM) {
				knrKbnChar = MessageUtil.getWord(lang, FaManagementAngle.getName(cond.getManagementAngleSearchConditions()
					.get(0)
					.getAngle(),
					company,
					faControll));

			} else if (data.getROW_TYPE() == FaLedger.ROW_TYPE_KNR2_SUM) {
				knrKbnChar = MessageUtil.getWord(lang, FaManagementAngle.getName(cond.getManagementAngleSearchConditions()
					.get(1)
					.getAngle(),
					company,
					faControll));

			} else if (data.getROW_TYPE() == FaLedger.ROW_TYPE_KNR3_SUM) {
				knrKbnChar = MessageUtil.getWord(lang, FaManagementAngle.getName(cond.getManagementAngleSearchConditions()
					.get(2)
					.getAngle(),
					company,
					faControll));
			}

			// For example, a level-1 sum whose angle word is "Dept" gives " * Dept" plus the
			// C01899 word plus "* ".
			detail.setAssetName(" * " + knrKbnChar + MessageUtil.getWord(lang, "C01899") + "* ");
		}

		// Decimal places follow the same currency choice as the header, so amounts match the
		// currency code shown there.
		int dec = 0;
		// 機軸通貨による出力時
		if (cond.getCurrencyType() == CurrencyType.KEY) {
			// Applied to every amount below on both detail and sum rows; null amounts pass through
			// DecimalUtil.avoidNull before formatting.
			dec = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
		} else {
			dec = company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
		}
		// 取得金額
		detail.setSyutokuCost(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getSYUTOKU_COST()), dec));
		// 残存価額
		detail.setSalvageAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getSALVAGE_AMOUNT()), dec));
		// 圧縮記帳金額
		detail.setAssyukuAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getASSYUKU_SYUTOKU_RESV()),
			dec));
		// 償却限度金額
		detail.setDeprLimAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getDEPR_LIM_AMOUNT()), dec));
		// 期首簿価合計
		detail.setBeginBokaCost(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getBEGIN_BOKA_COST()), dec));
		// 現存金額
		detail.setNowAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getNOW_AMOUNT()), dec));
		// 累計償却金額
		detail.setDeprAssureCost(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getDEPR_ASSURE_COST()), dec));
		// 取得価格改訂額
		detail.setRevCost(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getREV_COST()), dec));
		// 当該事業償却（今年）
		detail.setYtdDeprAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getYTD_DEPR_AMOUNT()), dec));
		// 当該事業償却（累計）
		detail.setLtdDeprAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getLTD_DEPR_AMOUNT()), dec));
		// 当該事業減損（今年）
		detail.setYtdGensonAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getYTD_GENSON_AMOUNT()),
			dec));
		// 当該事業減損（累計）
		detail.setLtdGensonAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(data.getLTD_GENSON_AMOUNT()),
			dec));

		return detail;
	}

}
