/*
 * Builds a one-sheet Excel workbook that lists journal slips line by line. createReport first lays
 * out the columns, then writes one row per slip-detail entry, and getExcel returns the workbook
 * bytes. The column set depends on the company's AccountConfig: detail items, management items 1
 * to 6 and non-accounting items 1 to 3 appear only when switched on. The same checks are repeated
 * when each row is filled, so headings and cells stay aligned. Header rows in the detail stream
 * write no cells; their slip header is held and reused for the detail rows that follow. Subclasses
 * keep this whole layout and override only getSheetName to rename the sheet.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListBook;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListDetail;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 伝票日記帳 Excel作成
 */
public class JournalizingCheckListExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public JournalizingCheckListExcel(String lang) {
		super(lang);
	}

	/**
	 * Excel作成
	 * 
	 * @param book 帳票
	 * @return Excelバイナリ
	 * @throws TException
	 */
	public byte[] getExcel(JournalizingCheckListBook book) throws TException {
		// Runs createReport and then getBinary. Any exception from either, including a TException,
		// is wrapped in a new TException, so callers always see that one type.
		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * シート名
	 * 
	 * @return シート名
	 */
	protected String getSheetName() {
		// Subclasses override this to give the same layout a different sheet title. createReport
		// reads it once, when it adds the sheet.
		return getWord("C01091"); // 伝票日記帳
	}

	/**
	 * 帳票作成
	 * 
	 * @param book 帳票
	 * @throws TException
	 */
	public void createReport(JournalizingCheckListBook book) throws TException {

		JournalizingCheckListCondition condition = book.getCondition();

		// All columns and rows below go into this one sheet, however many ledger sheets the book
		// holds.
		TExcelSheet sheet = this.addSheet(getSheetName());

		// This AccountConfig decides both which optional columns are added here and which optional
		// cells each row writes. If the two sets of checks ever differ, every later cell lands
		// under the wrong heading.
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// 列幅を固定指定
		sheet.addColumn(getWord("C10947"), 4200);// 起票部門コード
		// Widths come in a few sizes: 4200 for codes and short fields, 8400 for names, 16800 for
		// the two descriptions, 6000 for amounts and rates, and 3000 for currency. Each row must
		// add its cells in the same order as these addColumn calls.
		sheet.addColumn(getWord("C10948"), 8400);// 起票部門名称
		sheet.addColumn(getWord("C01712"), 4200);// 起票者コード
		sheet.addColumn(getWord("C11052"), 8400);// 起票者名称
		sheet.addColumn(getWord("C00599"), 4200);// 伝票日付
		sheet.addColumn(getWord("C00605"), 8400);// 伝票番号
		sheet.addColumn(getWord("C01652"), 4200);// 摘要コード
		sheet.addColumn(getWord("C00569"), 16800);// 摘要
		sheet.addColumn(getWord("C01178"), 8400);// 請求書番号
		sheet.addColumn(getWord("C00837"), 4200);// 伝票種別コード
		sheet.addColumn(getWord("C00838"), 8400);// 伝票種別名称
		sheet.addColumn(getWord("C01069"), 4200);// 状態
		sheet.addColumn(getWord("C01618"), 4200);// 更新回数
		sheet.addColumn(getWord("C01643"), 4200);// 承認社員コード
		sheet.addColumn(getWord("C01560"), 4200);// 行摘要コード
		sheet.addColumn(getWord("C00119"), 16800);// 行摘要
		sheet.addColumn(getWord("C00698"), 4200);// 部門コード
		sheet.addColumn(getWord("C00723"), 8400);// 部門名称
		// Account headings join the company's configured item label with the generic code or name
		// word, so the heading text follows each company's own naming.
		sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200);// 勘定科目コード
		sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400);// 勘定科目名称
		sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200);// 補助科目コード
		sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400);// 補助科目名称
		// Detail-item columns exist only when the company uses detail items. The row loop repeats
		// this check before it writes the matching two cells.
		if (ac.isUseDetailItem()) {
			sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200);// 内訳科目コード
			sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400);// 内訳科目名称
		}
		sheet.addColumn(getWord("C00371"), 3000);// 通貨
		sheet.addColumn(getWord("C00556"), 6000);// レート
		sheet.addColumn(getWord("C00431"), 4200);// 発生日
		sheet.addColumn(getWord("C01814"), 6000);// 借方金額(外貨)
		sheet.addColumn(getWord("C01815"), 6000);// 貸方金額(外貨)
		sheet.addColumn(getWord("C00080"), 6000);// 借方金額
		sheet.addColumn(getWord("C00068"), 6000);// 貸方金額
		sheet.addColumn(getWord("C10957"), 6000);// 借方消費税額(外貨)
		sheet.addColumn(getWord("C10958"), 6000);// 貸方消費税額(外貨)
		sheet.addColumn(getWord("C01640"), 6000);// 借方消費税額
		sheet.addColumn(getWord("C01641"), 6000);// 貸方消費税額
		sheet.addColumn(getWord("C01813"), 4200);// 消費税コード
		sheet.addColumn(getWord("C10952"), 8400);// 消費税名称
		sheet.addColumn(getWord("C00786"), 4200);// 取引先コード
		sheet.addColumn(getWord("C00830"), 8400);// 取引先名称
		sheet.addColumn(getWord("C00697"), 4200);// 社員コード
		sheet.addColumn(getWord("C00807"), 8400);// 社員名称
		// Each enabled management item adds a code column and a name column. With only items 1 and
		// 3 enabled, four columns appear here and item 2 leaves no gap.
		if (ac.isUseManagement1()) {
			sheet.addColumn(ac.getManagement1Name() + getWord("C00174"), 4200);// 管理1コード
			sheet.addColumn(ac.getManagement1Name() + getWord("C00518"), 8400);// 管理1名称
		}
		if (ac.isUseManagement2()) {
			sheet.addColumn(ac.getManagement2Name() + getWord("C00174"), 4200);// 管理2コード
			sheet.addColumn(ac.getManagement2Name() + getWord("C00518"), 8400);// 管理2名称
		}
		if (ac.isUseManagement3()) {
			sheet.addColumn(ac.getManagement3Name() + getWord("C00174"), 4200);// 管理3コード
			sheet.addColumn(ac.getManagement3Name() + getWord("C00518"), 8400);// 管理3名称
		}
		if (ac.isUseManagement4()) {
			sheet.addColumn(ac.getManagement4Name() + getWord("C00174"), 4200);// 管理4コード
			sheet.addColumn(ac.getManagement4Name() + getWord("C00518"), 8400);// 管理4名称
		}
		if (ac.isUseManagement5()) {
			sheet.addColumn(ac.getManagement5Name() + getWord("C00174"), 4200);// 管理5コード
			sheet.addColumn(ac.getManagement5Name() + getWord("C00518"), 8400);// 管理5名称
		}
		if (ac.isUseManagement6()) {
			sheet.addColumn(ac.getManagement6Name() + getWord("C00174"), 4200);// 管理6コード
			sheet.addColumn(ac.getManagement6Name() + getWord("C00518"), 8400);// 管理6名称
		}
		// Each non-accounting item gets a single column, headed by its configured name alone.
		if (ac.isUseNotAccounting1()) {
			sheet.addColumn(ac.getNonAccounting1Name(), 8400);// 非会計1
		}
		if (ac.isUseNotAccounting2()) {
			sheet.addColumn(ac.getNonAccounting2Name(), 8400);// 非会計2
		}
		if (ac.isUseNotAccounting3()) {
			sheet.addColumn(ac.getNonAccounting3Name(), 8400);// 非会計3
		}

		// Declared outside both loops so that the held slip header lasts from one detail entry to
		// the next.
		TExcelRow excelRow = null;
		SWK_HDR wkSlipHeader = null;

		for (LedgerSheet ledgerSheet : book.getSheet()) {
			// The input department and input employee cells of every row come from this
			// per-ledger-sheet header, not from the slip.
			JournalizingCheckListHeader header = (JournalizingCheckListHeader) ledgerSheet.getHeader();

			for (LedgerSheetDetail line : ledgerSheet.getDetail()) {
				JournalizingCheckListDetail detail = (JournalizingCheckListDetail) line;

				// Header rows only store their slip header and add no sheet row. Each detail1 row
				// adds one row, and any other row type is skipped. A detail1 row therefore needs a
				// header row earlier in the stream.
				if (detail.getRowType() == JournalizingCheckListDetail.RowType.header) {

					// 伝票ヘッダを保持
					wkSlipHeader = detail.getSlipHeader();

				} else if (detail.getRowType() == JournalizingCheckListDetail.RowType.detail1) {

					excelRow = sheet.addRow();// 行追加

					excelRow.addCell(header.getInputDepCode());// 起票部門
					excelRow.addCell(header.getInputDepName());
					excelRow.addCell(header.getInputEmployeeCode());
					excelRow.addCell(header.getInputEmployeeName());

					excelRow.addCell(wkSlipHeader.getSWK_DEN_DATE());// 伝票日付
					excelRow.addCell(wkSlipHeader.getSWK_DEN_NO());// 伝票番号
					excelRow.addCell(wkSlipHeader.getSWK_TEK_CODE());// 摘要コード
					excelRow.addCell(wkSlipHeader.getSWK_TEK());// 摘要
					excelRow.addCell(wkSlipHeader.getSWK_SEI_NO());// 請求書番号
					excelRow.addCell(wkSlipHeader.getSWK_DEN_SYU());// 伝票種別
					excelRow.addCell(wkSlipHeader.getSWK_DEN_SYU_NAME());// 伝票種別名
					// SlipState turns the update division code into a word code, and getWord then
					// translates that into the report language.
					excelRow.addCell(getWord(SlipState.getSlipStateName(wkSlipHeader.getSWK_UPD_KBN())));// 状態
					excelRow.addCell(wkSlipHeader.getSWK_UPD_CNT());// 更新回数
					excelRow.addCell(wkSlipHeader.getSWK_SYO_EMP_CODE());// 承認社員

					SWK_DTL wkSlipDetail = detail.getSlipDetail();

					excelRow.addCell(wkSlipDetail.getSWK_GYO_TEK_CODE());// 行摘要コード
					excelRow.addCell(wkSlipDetail.getSWK_GYO_TEK());// 行摘要
					excelRow.addCell(wkSlipDetail.getSWK_DEP_CODE());// 部門コード
					excelRow.addCell(wkSlipDetail.getSWK_DEP_NAME());// 部門略称
					excelRow.addCell(wkSlipDetail.getSWK_KMK_CODE());// 勘定科目コード
					excelRow.addCell(wkSlipDetail.getSWK_KMK_NAME());// 勘定科目名称
					excelRow.addCell(wkSlipDetail.getSWK_HKM_CODE());// 補助科目コード
					excelRow.addCell(wkSlipDetail.getSWK_HKM_NAME());// 補助科目名称
					if (ac.isUseDetailItem()) {
						excelRow.addCell(wkSlipDetail.getSWK_UKM_CODE());// 内訳科目コード
						excelRow.addCell(wkSlipDetail.getSWK_UKM_NAME());// 内訳科目名称
					}
					// Currency and rate are formatted against the key currency code carried on the
					// detail, using the row's own currency code and rate.
					excelRow.addCell(FormatUtil.currencyFormat(detail.getKeyCurrencyCode(),
						wkSlipDetail.getSWK_CUR_CODE()), 0);// 通貨

					excelRow.addCell(FormatUtil.rateDecimalFormat(detail.getKeyCurrencyCode(),
						wkSlipDetail.getSWK_CUR_CODE(), wkSlipDetail.getSWK_CUR_RATE()),
						FormatUtil.getRateDecimalPoint());// レート

					excelRow.addCell(wkSlipDetail.getHAS_DATE());// 発生年月日
					// The four amount pairs are written as debit/credit pairs. A debit line fills
					// the first cell of each pair and blanks the second, and a credit line does
					// the reverse. Both branches add exactly eight cells, matching the eight
					// amount columns.
					if (wkSlipDetail.isDR()) {
						excelRow.addCell(FormatUtil.foreingAmountDecimalFormat(detail.getKeyCurrencyCode(),
							wkSlipDetail.getSWK_CUR_CODE(), wkSlipDetail.getSWK_IN_KIN()),
							wkSlipDetail.getCUR_DEC_KETA());
						excelRow.addCell("");
						// Base-currency amounts use the key decimal point from the detail, while
						// foreign amounts use the row currency's digit count.
						excelRow.addCell(wkSlipDetail.getSWK_KIN(), detail.getKeyDecimalPoint());
						excelRow.addCell("");
						excelRow.addCell(FormatUtil.foreingAmountDecimalFormat(detail.getKeyCurrencyCode(),
							wkSlipDetail.getSWK_CUR_CODE(), wkSlipDetail.getSWK_IN_ZEI_KIN()),
							wkSlipDetail.getCUR_DEC_KETA());
						excelRow.addCell("");
						excelRow.addCell(wkSlipDetail.getSWK_ZEI_KIN(), detail.getKeyDecimalPoint());
						excelRow.addCell("");
					} else {
						excelRow.addCell("");
						excelRow.addCell(FormatUtil.foreingAmountDecimalFormat(detail.getKeyCurrencyCode(),
							wkSlipDetail.getSWK_CUR_CODE(), wkSlipDetail.getSWK_IN_KIN()),
							wkSlipDetail.getCUR_DEC_KETA());
						excelRow.addCell("");
						excelRow.addCell(wkSlipDetail.getSWK_KIN(), detail.getKeyDecimalPoint());
						excelRow.addCell("");
						excelRow.addCell(FormatUtil.foreingAmountDecimalFormat(detail.getKeyCurrencyCode(),
							wkSlipDetail.getSWK_CUR_CODE(), wkSlipDetail.getSWK_IN_ZEI_KIN()),
							wkSlipDetail.getCUR_DEC_KETA());
						excelRow.addCell("");
						excelRow.addCell(wkSlipDetail.getSWK_ZEI_KIN(), detail.getKeyDecimalPoint());
					}

					// Tax, customer and employee cells follow the amounts in the same order as
					// their columns.
					excelRow.addCell(wkSlipDetail.getSWK_ZEI_CODE());// 消費税コード
					excelRow.addCell(wkSlipDetail.getSWK_ZEI_NAME());// 消費税名称
					excelRow.addCell(wkSlipDetail.getSWK_TRI_CODE());// 取引先コード
					excelRow.addCell(wkSlipDetail.getSWK_TRI_NAME());// 取引先名称
					excelRow.addCell(wkSlipDetail.getSWK_EMP_CODE());// 社員コード
					excelRow.addCell(wkSlipDetail.getSWK_EMP_NAME());// 社員名
					// Management and non-accounting cells repeat the column-building checks in the
					// same order, which keeps each value under its own heading.
					if (ac.isUseManagement1()) {
						excelRow.addCell(wkSlipDetail.getSWK_KNR_CODE_1());// 管理1コード
						excelRow.addCell(wkSlipDetail.getSWK_KNR_NAME_1());// 管理1略称
					}
					if (ac.isUseManagement2()) {
						excelRow.addCell(wkSlipDetail.getSWK_KNR_CODE_2());// 管理2コード
						excelRow.addCell(wkSlipDetail.getSWK_KNR_NAME_2());// 管理2略称
					}
					if (ac.isUseManagement3()) {
						excelRow.addCell(wkSlipDetail.getSWK_KNR_CODE_3());// 管理3コード
						excelRow.addCell(wkSlipDetail.getSWK_KNR_NAME_3());// 管理3略称
					}
					if (ac.isUseManagement4()) {
						excelRow.addCell(wkSlipDetail.getSWK_KNR_CODE_4());// 管理4コード
						excelRow.addCell(wkSlipDetail.getSWK_KNR_NAME_4());// 管理4略称
					}
					if (ac.isUseManagement5()) {
						excelRow.addCell(wkSlipDetail.getSWK_KNR_CODE_5());// 管理5コード
						excelRow.addCell(wkSlipDetail.getSWK_KNR_NAME_5());// 管理5略称
					}
					if (ac.isUseManagement6()) {
						excelRow.addCell(wkSlipDetail.getSWK_KNR_CODE_6());// 管理6コード
						excelRow.addCell(wkSlipDetail.getSWK_KNR_NAME_6());// 管理6略称
					}
					if (ac.isUseNotAccounting1()) {
						excelRow.addCell(wkSlipDetail.getSWK_HM_1());// 非会計1
					}
					if (ac.isUseNotAccounting2()) {
						excelRow.addCell(wkSlipDetail.getSWK_HM_2());// 非会計2
					}
					if (ac.isUseNotAccounting3()) {
						excelRow.addCell(wkSlipDetail.getSWK_HM_3());// 非会計3
					}

				}

			}

		}

	}

}
