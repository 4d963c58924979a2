/*
 * Turns a list of annual depreciation rows into report bytes. getReport has getBook build a
 * LedgerBook, then hands it to one of two renderers chosen by the condition's output type. getBook
 * walks the rows in list order. It adds one detail entry per row, for detail and subtotal rows
 * alike, and adds a new header whenever a detail row's three management-axis codes differ from
 * those of the previous detail row. getHeader fills in the page-level labels, and getDetail
 * formats each row's amounts with the decimal places of the currency the condition selects. The
 * lang field picks the language of the message lookups.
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
import jp.co.zaltefen.trans2.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans2.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却詳細計算表に関する帳票出力ロジック
 */
public class FA0130AnnualDepreciationReportLogic extends TModel {

	/** 言語 */
	protected String lang = null;

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public FA0130AnnualDepreciationReportLogic(String lang) {
		// The language is kept for the object's lifetime and used by every MessageUtil lookup and
		// by the renderer passed from getReport.
		this.lang = lang;
	}

	/**
	 * 引数に詳細計算表一覧を渡すことにより、
	 * <br>出力形態に応じた帳票のバイナリ情報を返す。
	 *
	 * @param faAnnualDepreciationList 償却詳細計算表データリスト
	 * @param condition 検索条件
	 * @param company 会社情報
	 * @return byte[]
	 * @throws Exception 
	 */
	public byte[] getReport(List<FaAnnualDepreciation> faAnnualDepreciationList,
			FaAnnualDepreciationSearchCondition condition, Company company) throws Exception {

		// The book is built once, before the layout is chosen, so both renderers receive the same
		// headers and details.
		LedgerBook book = getBook(faAnnualDepreciationList, condition, company);

		// Output type 0 selects the per-asset layout; any other value selects the layout grouped
		// by asset kind. getDetail makes the same test to decide which columns to fill, so the two
		// must stay in step.
		if (condition.getOutputType() == 0) {
			FA0130AnnualDepreciationReport report = new FA0130AnnualDepreciationReport(lang, false);
			report.createDocument(book);
			return report.getBinary();
		} else {
			FA0130AnnualDepreciationGroupByAssetKindReport report = new FA0130AnnualDepreciationGroupByAssetKindReport(lang, false);
			report.createDocument(book);
			return report.getBinary();
		}
	}

	/**
	 * LedgerBookを作成する
	 * 
	 * @param faAnnualDepreciationList 償却詳細計算表データリスト
	 * @param condition 検索条件
	 * @param company 会社情報
	 * @return LedgerBook
	 * @throws Exception
	 */
	protected LedgerBook getBook(List<FaAnnualDepreciation> faAnnualDepreciationList,
			FaAnnualDepreciationSearchCondition condition, Company company) throws Exception {

		// 管理区分コンテナを取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// The control-info manager is looked up by class from the application-wide Seasar2
		// container rather than injected.
		FaControllInfoManager fm = (FaControllInfoManager) s2Container.getComponent(FaControllInfoManager.class);
		// The company's control info is fetched once here and passed to every getHeader and
		// getDetail call, where it is needed to resolve axis names.
		FaControll faControll = fm.getFaControllInfo(condition.getKaiCode());

		//出力
		LedgerBook book = new LedgerBook();
		book.setMaxRowCount(22);

		// 最終行の管理軸を保持 (既にHeader出力したかの判断に使用)
		String wkKnr1 = null;
		// All three start as null. equals(null) is false, so the first detail row always gets a
		// header.
		String wkKnr2 = null;
		String wkKnr3 = null;

		// Subtotal rows never add a header and never update the tracked codes. Example: for rows
		// D(A,X), D(A,X), subtotal, D(A,Y), headers go before the first and fourth rows only. Rows
		// that are not grouped by axis codes get an extra header at every change.
		for (FaAnnualDepreciation bean : faAnnualDepreciationList) {
			//明細行のみヘッダ出力
			if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_DETAIL) {
				// 最終行の管理軸情報と異なるときのみヘッダ出力

				if (!Util.avoidNull(bean.getKNR_CODE_1()).equals(wkKnr1)
						|| !Util.avoidNull(bean.getKNR_CODE_2()).equals(wkKnr2)
						|| !Util.avoidNull(bean.getKNR_CODE_3()).equals(wkKnr3)) {
					//ヘッダ情報を設定
					book.addHeader(getHeader(bean, condition, company, faControll));
				}
			}

			//明細情報を設定
			FA0130AnnualDepreciationReportDetail detail = getDetail(bean, condition, company, faControll);
			// The detail is added after any header for its row, so each group's header comes
			// before its first row in the book.
			book.addDetail(detail);

			// Only detail rows update the tracked codes, so a subtotal between two rows with equal
			// codes does not cause a repeated header.
			if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_DETAIL) {
				// 最終行をセット
				wkKnr1 = Util.avoidNull(bean.getKNR_CODE_1());
				wkKnr2 = Util.avoidNull(bean.getKNR_CODE_2());
				wkKnr3 = Util.avoidNull(bean.getKNR_CODE_3());
			}
		}
		// An empty list yields a book with no headers and no details.
		return book;
	}

	/**
	 * ヘッダ情報を取得する。
	 * @param bean 償却詳細計算表データ
	 * @param condition 検索条件
	 * @param company 会社情報
	 * @param faControll 資産モデル
	 * @return ヘッダ情報
	 */
	protected FA0130AnnualDepreciationReportHeader getHeader(FaAnnualDepreciation bean,
			FaAnnualDepreciationSearchCondition condition,
			Company company,
			FaControll faControll) {

		// Each header is built in full, but only the book number and the axis codes and names
		// depend on the row. All other fields come from the condition and the company.
		FA0130AnnualDepreciationReportHeader header = new FA0130AnnualDepreciationReportHeader();

		header.setTitle(getWord("C10658"));
		header.setKaiName(Util.avoidNull(company.getName()));
		// The slip date is wrapped as "(" + label + full-width colon + date + " )", with a space
		// before the closing parenthesis.
		header.setDenDate("("+ MessageUtil.getWord(lang, "C10305") + "：" + DateUtil.toYString(condition.getDenDate()) + " )"); //伝票日付
		header.setOuputUnit(MessageUtil.getWord(lang, condition.getOutputTypeChar()));
		// 償却帳簿
		header.setBookNo(Integer.toString(bean.getBOOK_NO()) + " " + Util.avoidNull(bean.getBOOK_NAME()));

		// 管理軸1の軸名を設定
		if (FaManagementAngle.NONE != condition.getManagementAngleAt(0).getAngle()) {
			// Condition slots 0, 1 and 2 feed knr1, knr2 and knr3. For a slot set to NONE, that
			// axis's caption, code and name stay null in the header.
			header.setKnr1Caption(MessageUtil.getWord(lang, FaManagementAngle.getName(condition.getManagementAngleAt(0).getAngle(),
					company, faControll)));
			header.setKnr1Code(Util.avoidNull(bean.getKNR_CODE_1()));
			header.setKnr1Name(Util.avoidNull(bean.getKNR_NAME_1()));
		}

		// 管理軸2の軸名を設定
		if (FaManagementAngle.NONE != condition.getManagementAngleAt(1).getAngle()) {
			header.setKnr2Caption(MessageUtil.getWord(lang, FaManagementAngle.getName(condition.getManagementAngleAt(1).getAngle(),
					company, faControll)));
			header.setKnr2Code(Util.avoidNull(bean.getKNR_CODE_2()));
			header.setKnr2Name(Util.avoidNull(bean.getKNR_NAME_2()));
		}

		// 管理軸3の軸名を設定
		if (FaManagementAngle.NONE != condition.getManagementAngleAt(2).getAngle()) {
			header.setKnr3Caption(MessageUtil.getWord(lang, FaManagementAngle.getName(condition.getManagementAngleAt(2).getAngle(),
					company, faControll)));
			header.setKnr3Code(Util.avoidNull(bean.getKNR_CODE_3()));
			header.setKnr3Name(Util.avoidNull(bean.getKNR_NAME_3()));
		}

		// 表示通貨選択によって基軸通貨 or 機能通貨を設定
		String curCode = "";
		// CurrencyType.KEY selects the key currency and any other type selects the functional
		// currency. getDetail makes the same choice for decimal places, so the header symbol and
		// the digits shown agree.
		if (condition.getCurrencyType() == CurrencyType.KEY) {
			curCode = company.getAccountConfig().getKeyCurrency().getCode();
		} else {
			curCode = company.getAccountConfig().getFunctionalCurrency().getCode();
		}
		header.setKeyCurrency(curCode);
		// The month the company's fiscal period begins is stored on every header.
		header.setKisyu(company.getFiscalPeriod().getMonthBeginningOfPeriod());
		return header;
	}

	/**
	 * 明細情報を取得する。
	 * @param bean 償却詳細計算表データ
	 * @param condition 検索条件
	 * @param company 会社情報
	 * @param faControll 資産モデル
	 * @return 明細情報
	 */
	protected FA0130AnnualDepreciationReportDetail getDetail(FaAnnualDepreciation bean,
			FaAnnualDepreciationSearchCondition condition,
			Company company,
			FaControll faControll) {

		// Decimal places follow the currency chosen by the condition. For example, a currency with
		// two decimal places gives decKeta = 2 for every amount in the row.
		int decKeta = 0;
		if (condition.getCurrencyType() == CurrencyType.KEY) {
			// 表示通貨選択によって基軸通貨 or 機能通貨の小数点桁数を設定
			decKeta = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
		} else {
			decKeta = company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
		}
		FA0130AnnualDepreciationReportDetail detail = new FA0130AnnualDepreciationReportDetail();

		// 明細行・合計行判定用
		if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_DETAIL) {
			// Only ROW_TYPE_DETAIL counts as a detail row; every other row type, including any not
			// among the three axis subtotals, is marked as a sum.
			detail.setRowType(FA0130AnnualDepreciationReportDetail.RowType.detail);
		} else {
			detail.setRowType(FA0130AnnualDepreciationReportDetail.RowType.sum);
		}

		//表題
		if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_DETAIL) {
			// 明細
			if (condition.getOutputType() == 0) {
				// The per-asset columns are filled only for output type 0. Otherwise only the
				// asset-kind code and name are set, and the per-asset fields stay unset.
				detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()));
				detail.setAssetSubNo(Util.avoidNull(bean.getASSET_SUB_NO()));
				detail.setAssetName(Util.avoidNull(bean.getASSET_NAME()));
				detail.setAcqDate(DateUtil.toYMDString(bean.getSYUTOKU_DATE()));
				detail.appendEstimatedLifeForPDF(FaConst.getEstiatedLifeString(bean.getDEPR_METHOD(), bean.getESTIMATED_LIFE(), bean
					.getCHANGE_ESTIMATED_LIFE(), lang));
				detail.setDeprMethod(getWord(DeprMethod.getDeprMethodName(bean.getDEPR_METHOD())));

				// A null depreciation rate leaves the rate unset instead of printing the text
				// "null".
				if (bean.getDEPR_RATE() != null) {
					detail.setDeprRate(bean.getDEPR_RATE().toString());
				}

				detail.setTransactDate(DateUtil.toYMDString(bean.getTRANSACT_DATE()));
				detail.setTransactKbn(MessageUtil.getShortWord(lang, FaConst.getTradeName(bean.getTRANSACT_KBN())));
			} else {
				detail.setAssetKindCode(Util.avoidNull(bean.getASSETKIND_CODE()));
				detail.setAssetKindName(Util.avoidNull(bean.getASSETKIND_NAME()));
			}

		} else {
			// 小計
			String knrKbnChar = "";
			// The subtotal label takes the axis name matching the row type. A sum row of any other
			// type leaves knrKbnChar empty, giving " * " followed directly by the C01899 word.
			if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_KNR1_SUM) {
				// 管理軸1の小計
				knrKbnChar = MessageUtil.getWord(lang, FaManagementAngle.getName(condition.getManagementAngleAt(0).getAngle(), company,
					faControll));
			} else if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_KNR2_SUM) {
				// 管理軸2の小計
				knrKbnChar = MessageUtil.getWord(lang, FaManagementAngle.getName(condition.getManagementAngleAt(1).getAngle(), company,
					faControll));
			} else if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_KNR3_SUM) {
				// 管理軸3の小計
				knrKbnChar = MessageUtil.getWord(lang, FaManagementAngle.getName(condition.getManagementAngleAt(2).getAngle(), company,
					faControll));
			}
			// Subtotal rows carry only this label and the amounts. For example, an axis named Dept
			// gives " * Dept" + C01899 word + "* ".
			detail.setAssetName(" * " + knrKbnChar + MessageUtil.getWord(lang, "C01899") + "* ");
		}

		// 月別償却額、年間償却額、期末簿価
		detail.setDeprCost1(formatNumber(bean.getDEPR_COST_1(), decKeta));
		// All twelve monthly amounts, the annual amount and the period-end book value go through
		// formatNumber with the same decKeta, so every column of a row shows the same number of
		// decimals.
		detail.setDeprCost2(formatNumber(bean.getDEPR_COST_2(), decKeta));
		detail.setDeprCost3(formatNumber(bean.getDEPR_COST_3(), decKeta));
		detail.setDeprCost4(formatNumber(bean.getDEPR_COST_4(), decKeta));
		detail.setDeprCost5(formatNumber(bean.getDEPR_COST_5(), decKeta));
		detail.setDeprCost6(formatNumber(bean.getDEPR_COST_6(), decKeta));
		detail.setDeprCost7(formatNumber(bean.getDEPR_COST_7(), decKeta));
		detail.setDeprCost8(formatNumber(bean.getDEPR_COST_8(), decKeta));
		detail.setDeprCost9(formatNumber(bean.getDEPR_COST_9(), decKeta));
		detail.setDeprCost10(formatNumber(bean.getDEPR_COST_10(), decKeta));
		detail.setDeprCost11(formatNumber(bean.getDEPR_COST_11(), decKeta));
		detail.setDeprCost12(formatNumber(bean.getDEPR_COST_12(), decKeta));
		detail.setYearDeprCost(formatNumber(bean.getYEAR_DEPR_COST(), decKeta));
		detail.setEndBokaCost(formatNumber(bean.getEND_BOKA_COST(), decKeta));

		return detail;
	}

	/**
	 * 数値を指定の小数点以下桁数でフォーマットする。
	 * @param value 設定する値
	 * @param decKeta 小数点以下表示桁数
	 * @return フォーマット済み文字列
	 */
	protected String formatNumber(BigDecimal value, int decKeta) {
		// Every amount column is routed through this method, so the rule for null amounts and for
		// formatting lives in one place.
		return NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(value), decKeta);
	}
}
