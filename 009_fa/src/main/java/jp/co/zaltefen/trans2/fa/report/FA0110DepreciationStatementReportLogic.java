/*
 * Turns depreciation statement rows into a paged ledger book and renders it to report bytes, using
 * one of two layouts chosen by the condition's output type. getReport asks getBook for the book.
 * getBook fetches the company's fixed-asset control info once, then walks the rows in list order:
 * it adds a header whenever a detail row's three classification codes differ from those of the
 * last detail row, and it adds a detail for every row. getHeader fills the page heading fields,
 * and getDetail maps one row to formatted strings according to its row type.
 */
package jp.co.zaltefen.trans2.fa.report;

import java.util.List;

import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationStatementSearchCondition;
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
 * 固定減価償却台帳レポート ロジック
 */
public class FA0110DepreciationStatementReportLogic extends TModel {

	/** 言語 */
	protected String lang;

	/**
	 * コンストラクタ
	 *
	 * @param lang 言語
	 */
	public FA0110DepreciationStatementReportLogic(String lang) {
		// The language is used for every word lookup in getHeader and getDetail, and it is also
		// passed to whichever layout renders the book.
		this.lang = lang;
	}

	/**
	 * PDF出力用バイナリデータ取得
	 *
	 * @param dataList 出力データ
	 * @param condition 検索条件
	 * @param company 会社情報
	 * @return バイナリ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDepreciationStatement> dataList, FaDepreciationStatementSearchCondition condition,
		Company company) throws Exception {

		// The book is built in the same way for both layouts; only the renderer differs.
		LedgerBook book = getBook(dataList, condition, company);

		// Output type 0 gives the per-asset layout and any other value gives the asset-kind
		// layout. getDetail makes the same test to decide whether to fill the asset columns or the
		// asset-kind columns.
		if (condition.getOutputType() == 0) {
			// 資産種別Gでないとき
			FA0110DepreciationStatementReport layout = new FA0110DepreciationStatementReport(lang, false);
			layout.createDocument(book);
			return layout.getBinary();
		} else {
			// 資産種別Gするとき
			FA0110DepreciationStatementGroupByAssetKindReport layout = new FA0110DepreciationStatementGroupByAssetKindReport(
				lang, false);
			layout.createDocument(book);
			return layout.getBinary();
		}
	}

	/**
	 * 帳票に渡すLedgerBookクラスを作成
	 *
	 * @param dataList 出力データ
	 * @param condition 検索条件
	 * @param company 会社情報
	 * @return 帳票データ
	 * @throws Exception
	 */
	protected LedgerBook getBook(List<FaDepreciationStatement> dataList, FaDepreciationStatementSearchCondition condition,
		Company company) throws Exception {

		// The control info is looked up once per book and handed to every getHeader and getDetail
		// call, which use it to name the management angles.
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		FaControllInfoManager fm = (FaControllInfoManager) s2Container.getComponent(FaControllInfoManager.class);
		FaControll faControll = fm.getFaControllInfo(condition.getKaiCode());

		LedgerBook book = new LedgerBook();

		// 1ページの最大行数
		book.setMaxRowCount(22);

		// These hold the codes of the last detail row. Because they start as null, the first
		// detail row compares unequal and opens the first header.
		String knr1 = null;
		String knr2 = null;
		String knr3 = null;

		// Row order matters. Charge and subtotal rows never open a header or update the remembered
		// codes, so they stay under the header of the detail row that came before them.
		for (FaDepreciationStatement bean : dataList) {

			// ヘッダ出力
			if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL && (!Util.avoidNull(bean.getKNR_CODE_1()).equals(knr1) || !Util.avoidNull(
				bean.getKNR_CODE_2()).equals(knr2) || !Util.avoidNull(bean.getKNR_CODE_3()).equals(knr3))) {

				// For example, detail rows with codes (A,X,1), (A,X,1), (A,Y,1) produce one header
				// before the first row and another before the third.
				book.addHeader(getHeader(bean, condition, company, faControll));
			}

			book.addDetail(getDetail(bean, condition, company, faControll));

			// The codes are remembered only after this row's header and detail have been added, so
			// the comparison always looks at the previous detail row.
			if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL) {
				knr1 = Util.avoidNull(bean.getKNR_CODE_1());
				knr2 = Util.avoidNull(bean.getKNR_CODE_2());
				knr3 = Util.avoidNull(bean.getKNR_CODE_3());
			}
		}

		return book;
	}

	/**
	 * @param bean bean
	 * @param condition 検索条件
	 * @param company 会社情報
	 * @param faControll 固定資産コントロール情報
	 * @return ヘッダ情報
	 */
	protected FA0110DepreciationStatementReportHeader getHeader(FaDepreciationStatement bean,
		FaDepreciationStatementSearchCondition condition, Company company, FaControll faControll) {

		FA0110DepreciationStatementReportHeader header = new FA0110DepreciationStatementReportHeader();

		header.setTitle(MessageUtil.getWord(lang, "C04187")); // 固定減価償却台帳
		header.setKaiName(Util.avoidNull(company.getName()));
		// Only the year and month of the condition date are shown, wrapped in parentheses after
		// the label word.
		header.setDenDate("(" + MessageUtil.getWord(lang, "C00606") + "：" + DateUtil.toYMString(condition.getDenDate()) + " )");
		header.setOuputUnit(MessageUtil.getWord(lang, condition.getOutputTypeChar()));
		// The book number and book name are joined by a single space, so book 3 prints as "3"
		// followed by a space and its name.
		header.setBookNo(Integer.toString(bean.getBOOK_NO()) + " " + Util.avoidNull(bean.getBOOK_NAME()));

		// Each of the three levels gets a caption, code and name only when its angle is not NONE.
		// Otherwise those header fields stay null.
		if (FaManagementAngle.NONE != condition.getManagementAngleAt(0).getAngle()) {
			header.setKnr1Caption(MessageUtil.getWord(lang,
				FaManagementAngle.getName(condition.getManagementAngleAt(0).getAngle(), company, faControll)));
			header.setKnr1Code(Util.avoidNull(bean.getKNR_CODE_1()));
			header.setKnr1Name(Util.avoidNull(bean.getKNR_NAME_1()));
		}
		if (FaManagementAngle.NONE != condition.getManagementAngleAt(1).getAngle()) {
			header.setKnr2Caption(MessageUtil.getWord(lang,
				FaManagementAngle.getName(condition.getManagementAngleAt(1).getAngle(), company, faControll)));
			header.setKnr2Code(Util.avoidNull(bean.getKNR_CODE_2()));
			header.setKnr2Name(Util.avoidNull(bean.getKNR_NAME_2()));
		}
		if (FaManagementAngle.NONE != condition.getManagementAngleAt(2).getAngle()) {
			header.setKnr3Caption(MessageUtil.getWord(lang,
				FaManagementAngle.getName(condition.getManagementAngleAt(2).getAngle(), company, faControll)));
			header.setKnr3Code(Util.avoidNull(bean.getKNR_CODE_3()));
			header.setKnr3Name(Util.avoidNull(bean.getKNR_NAME_3()));
		}

		// The KEY currency type selects the key currency, and every other type selects the
		// functional currency. getDetail uses the same rule to choose the number of decimal
		// places.
		String curCode = condition.getCurrencyType() == CurrencyType.KEY ? company.getAccountConfig()
			.getKeyCurrency().getCode() : company.getAccountConfig().getFunctionalCurrency().getCode();
		header.setKeyCurrency(curCode);

		return header;
	}

	/**
	 * @param bean bean
	 * @param condition 検索条件
	 * @param company 会社情報
	 * @param faControll 固定資産コントロール情報
	 * @return 明細情報
	 */
	protected FA0110DepreciationStatementReportDetail getDetail(FaDepreciationStatement bean,
		FaDepreciationStatementSearchCondition condition, Company company, FaControll faControll) {

		FA0110DepreciationStatementReportDetail detail = new FA0110DepreciationStatementReportDetail();

		if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL) {
			detail.setRowType(FA0110DepreciationStatementReportDetail.RowType.detail);

			// With output type 0 only the asset-level columns are filled, and otherwise only the
			// asset-kind code and name are filled.
			if (condition.getOutputType() == 0) {
				detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()));

				// A non-empty sub number replaces the value set just above, so asset "100" with
				// sub "2" becomes "100-2".
				if (Util.isNullOrEmpty(bean.getASSET_SUB_NO())) {
					detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()));
				} else {
					detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()) + "-" + Util.avoidNull(bean.getASSET_SUB_NO()));
				}

				detail.setAssetName(Util.avoidNull(bean.getASSET_NAME()));
				detail.setAcqDate(DateUtil.toYMDString(bean.getSYUTOKU_DATE()));
				// Each detail is a new object, so this first append creates the buffer.
				detail.appendEstimatedLifeForPDF(FaConst.getEstiatedLifeString(bean.getDEPR_METHOD(),
					bean.getESTIMATED_LIFE(), bean.getCHANGE_ESTIMATED_LIFE(), lang));
				detail.setDeprMethod(MessageUtil.getShortWord(lang, DeprMethod.getDeprMethodName(bean
					.getDEPR_METHOD())));

				// When there is no rate, the rate column stays null rather than holding an empty
				// string.
				if (bean.getDEPR_RATE() != null) {
					detail.setDeprRate(bean.getDEPR_RATE().toString());
				}

				detail.setTransactDate(DateUtil.toYMDString(bean.getTRANSACT_DATE()));// 取引日付
				detail.setTransactKbn(MessageUtil.getShortWord(lang, FaConst.getTradeName(bean.getTRANSACT_KBN())));
			} else {
				detail.setAssetKindCode(Util.avoidNull(bean.getASSETKIND_CODE()));
				detail.setAssetKindName(Util.avoidNull(bean.getASSETKIND_NAME()));
			}

		} else if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_CHARGE_DEP_DETAIL) { // 内部科目明細
			// Charge rows indent the department code and name with two full-width spaces and put
			// the allocation rate in the rate column. A null rate is treated as zero, formatted to
			// one decimal place and followed by "%".
			detail.setRowType(FA0110DepreciationStatementReportDetail.RowType.detailCharge);// 内部行種別
			detail.setAssetNo("　　" + Util.avoidNull(bean.getCHARGE_DEP_CODE())); // 部門コード
			detail.setAssetName("　　" + Util.avoidNull(bean.getCHARGE_DEP_NAME()));// 部門名称
			detail.setDeprRate(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getCHARGE_RATE()), 1) + "%"); // 内部科目配賦率
		} else {

			// Any row type other than detail or charge is rendered as a subtotal. If it is none of
			// the three level-sum types, knrKbnChar stays empty and the label carries only the
			// subtotal word.
			detail.setRowType(FA0110DepreciationStatementReportDetail.RowType.sum);

			String knrKbnChar = "";

			if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_KNR1_SUM) {
				knrKbnChar = MessageUtil.getWord(lang,
					FaManagementAngle.getName(condition.getManagementAngleAt(0).getAngle(), company, faControll));
			} else if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_KNR2_SUM) {
				knrKbnChar = MessageUtil.getWord(lang,
					FaManagementAngle.getName(condition.getManagementAngleAt(1).getAngle(), company, faControll));
			} else if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_KNR3_SUM) {
				knrKbnChar = MessageUtil.getWord(lang,
					FaManagementAngle.getName(condition.getManagementAngleAt(2).getAngle(), company, faControll));
			}

			// The label is the level's angle name followed by the subtotal word, set between
			// asterisks.
			detail.setAssetName(" * " + knrKbnChar + MessageUtil.getWord(lang, "C01899") + "* "); // 小計
		}

		// 小数点以下桁数
		int dec = condition.getCurrencyType() == CurrencyType.KEY ? company.getAccountConfig().getKeyCurrency()
			.getDecimalPoint() : company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();

		// Charge rows skip the opening, movement, closing and impairment columns, so those fields
		// stay null for them.
		if (bean.getROW_TYPE() != FaDepreciationStatement.ROW_TYPE_CHARGE_DEP_DETAIL) {
			detail.setBeginSyutokuCost(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getBEGIN_SYUTOKU_COST()),
				dec));
			detail.setBeginBokaCost(NumberFormatUtil.formatNumber(
				DecimalUtil.avoidNull(bean.getBEGIN_BOKA_COST()), dec));
			detail.setBeginLtdDeprAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getBEGIN_LTD_DEPR_AMOUNT()),
				dec));
			detail.setBeginLtdGensonAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean
				.getBEGIN_LTD_GENSON_AMOUNT()), dec));
			detail.setIncSyutokuCost(NumberFormatUtil.formatNumber(
				DecimalUtil.avoidNull(bean.getINC_SYUTOKU_COST()), dec));
			detail.setIncBokaCost(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getINC_BOKA_COST()), dec));
			detail.setDecSyutokuCost(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getDEC_SYUTOKU_COST()),
				dec));
			detail.setDecBokaCost(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getDEC_BOKA_COST()), dec));
			detail.setEndSyutokuCost(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getEND_SYUTOKU_COST()),
				dec));
			detail.setEndBokaCost(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getEND_BOKA_COST()), dec));
			detail.setEndLtdDeprAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getEND_LTD_DEPR_AMOUNT()),
				dec));
			detail.setEndLtdGensonAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean
				.getEND_LTD_GENSON_AMOUNT()), dec));
			detail.setYtdGensonAmount(NumberFormatUtil.formatNumber(
				DecimalUtil.avoidNull(bean.getYTD_GENSON_AMOUNT()), dec));
		}

		// Every row type, charge rows included, gets the period and year-to-date depreciation. A
		// null amount is formatted as zero using the same decimal places as the other columns.
		detail.setPerDeprAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getPER_DEPR_AMOUNT()), dec));
		detail.setYtdDeprAmount(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getYTD_DEPR_AMOUNT()), dec));

		return detail;
	}
}
