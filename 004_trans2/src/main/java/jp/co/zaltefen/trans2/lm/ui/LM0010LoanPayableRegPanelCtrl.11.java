package jp.co.zaltefen.trans2.lm.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import javax.swing.SwingConstants;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * 借入情報(未払計上)登録パネルコントローラ
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

	/** 画面 */
	protected LM0010LoanPayableRegPanel panel;

	/** 基軸通貨の小数点 */
	protected int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

	/** 元金情報のロング・ショート区分 */
	protected int longShortKbnOriginal = 1;

	/** スワップ品借入情報のロング・ショート区分 */
	protected int longShortKbnSwapBorrowed = 1;

	/** スワップ品貸付情報のロング・ショート区分 */
	protected int longShortKbnSwapLoan = 1;

	/** スワップ貸付品の通貨変更時の処理 */
	protected void changedSwapLCurrency() {

		// 編集中の値を確定
		panel.ssSwapLDtl.commitEdit(true);

		// スワップ貸付品の小数点
		int digit = panel.ctrlSwapLExchange.getDigit();

		// 返済額の小数点設定
		panel.ctrlSwapLoanNo1Refundment.setDecimalPoint(digit);
		panel.ctrlSwapLoanLastInningRefundment.setDecimalPoint(digit);
		panel.ctrlSwapLoanAfter2TimesRefundment.setDecimalPoint(digit);

		// 明細-金額セルの小数点設定
		JCStringCellEditor editor = (JCStringCellEditor) panel.styleSwapL.getCellEditor();
		((TNumericPlainDocument) editor.getDocument()).setDecimalPoint(digit);
		// Columns 7 and 14 are restyled so the editor's new decimal point applies to them.
		panel.ssSwapLDtl.setCellStyle(-997, 7, panel.styleSwapL);
		panel.ssSwapLDtl.setCellStyle(-997, 14, panel.styleSwapL);

		// 小数点リセット
		int[] cols = { 7, 8, 9, 14, 15 };
		// Columns 7, 8, 9, 14 and 15 are the amounts (borrowed, repaid, balance, interest, total)
		// and follow the currency's digits. The rate in column 10 keeps its 6 decimals.
		JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
		Vector<Vector> cells = ds.getCells();
		for (int row = 0; row < ds.getNumRows(); row++) {
			boolean statusRepay = ((TCheckBox) panel.ssSwapLDtl.getComponent(row, 2)).isSelected();
			// Only rows with the repay box checked (column 2) may edit the repaid amount in column
			// 8. setTableDs applies the same rule when it loads the table.
			panel.ssSwapLDtl.setCellStyle(row, 8, statusRepay ? panel.styleSwapL : panel.styleNotEdit);// 返金時のみ返金額を編集可能

			Vector<String> cell = cells.get(row);
			for (int column : cols) {
				// An empty cell stays empty instead of being formatted as zero.
				cell.set(column, Util.isNullOrEmpty(cell.get(column)) ? ""
						: NumberFormatUtil.formatNumber(cell.get(column), Integer.valueOf(digit)));
			}
		}
		ds.setCells(cells);
		// The cells are written back and the data source is reset so the table shows the
		// reformatted values.
		panel.ssSwapLDtl.resetDataSource(ds);
	}

	/**
	 * 各明細テーブルに設定
	 * @param dtoList 明細リスト
	 * @param scrKbn 画面区分
	 */
	protected void setTableDs(List<LM_LOAN_DTL> dtoList, int scrKbn) {

		TTable tblLoan;
		int digit;
		CellStyleModel style;

		// 前提条件纏め
		switch (scrKbn) {
			// 元金情報の場合
			case 1:
				tblLoan = panel.ssPrincipalDtl;
				digit = panel.ctrlExchange.getDigit();
				style = panel.stylePrincipal;
				break;

			// スワップ借入品の場合
			case 3:
				tblLoan = panel.ssSwapBDtl;
				digit = panel.ctrlSwapBExchange.getDigit();
				style = panel.styleSwapB;
				break;

			// スワップ貸付品の場合
			case 5:
				tblLoan = panel.ssSwapLDtl;
				digit = panel.ctrlSwapLExchange.getDigit();
				style = panel.styleSwapL;
				break;

			// その他（存在しない）
			default:
				// Any other screen code falls back to the principal table with the base currency
				// digits and a non-editable style.
				tblLoan = panel.ssPrincipalDtl;
				digit = baseDigit;
				style = panel.styleNotEdit;
				break;
		}

		Vector<Vector> cells = new Vector<Vector>(dtoList.size());

		for (LM_LOAN_DTL record : dtoList) {
			Vector<String> colum = new Vector<String>(17);
			colum.add(0, String.valueOf(record.getLMD_SEQ_NO()));
			// Columns 1 to 4 stay blank. They hold the check boxes that are attached after the
			// data source is set.
			colum.add(1, "");
			colum.add(2, "");
			colum.add(3, "");
			colum.add(4, "");
			colum.add(5, DateUtil.toYMDString(record.getLMD_SIHA_DATE()));
			colum.add(6, DateUtil.toYMDString(record.getLMD_BNK_DATE()));
			colum.add(7, formatNumber(record.getLMD_KARI_KIN(), digit));
			colum.add(8, formatNumber(record.getLMD_HEN_KIN(), digit));
			colum.add(9, formatNumber(record.getLMD_ZAN_KIN(), digit));
			// The rate always uses 6 decimals, whatever the currency.
			colum.add(10, formatNumber(record.getLMD_RATE(), 6));
			colum.add(11, DateUtil.toYMDString(record.getLMD_STR_DATE()));
			colum.add(12, DateUtil.toYMDString(record.getLMD_END_DATE()));
			colum.add(13, String.valueOf(record.getLMD_DAYS()));
			colum.add(14, formatNumber(record.getLMD_INTEREST_KIN(), digit));
			colum.add(15, formatNumber(record.getLMD_TOTAL_KIN(), digit));
			colum.add(16, DateUtil.toYMDString(record.getLMD_DEN_DATE()));
			colum.add(17, Util.avoidNull(record.getLMD_DEN_NO()));
			cells.add(colum);
		}

		JCEditableVectorDataSource ds = new JCEditableVectorDataSource();
		ds.setCells(cells);
		// 18 columns, indices 0 to 17. getTableDs reads the same indices back.
		ds.setNumColumns(18);
		ds.setNumRows(cells.size());
		tblLoan.setDataSource(ds);

		// テーブルの有効化設定
		tblLoan.setEnabled(true);

		for (int i = 0; i < cells.size(); i++) {
			// 増加
			TCheckBox increseCheckBox = new TCheckBox();
			increseCheckBox.setOpaque(false);
			increseCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			increseCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 1, increseCheckBox);

			// 返金
			TCheckBox repayCheckBox = new TCheckBox();
			repayCheckBox.setOpaque(false);
			repayCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			// The repay box gets listener kind 2, and the other three boxes get kind 1.
			repayCheckBox.addItemListener(getItemListener(scrKbn, 2));
			tblLoan.setComponent(i, 2, repayCheckBox);

			// 利払い
			TCheckBox interestCheckBox = new TCheckBox();
			interestCheckBox.setOpaque(false);
			interestCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			interestCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 3, interestCheckBox);

			// 計算処理の再計算
			TCheckBox reCalCheckBox = new TCheckBox();
			reCalCheckBox.setOpaque(false);
			reCalCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			reCalCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 4, reCalCheckBox);

		}

		// Selection is set in a second pass, after every row has all four check boxes.
		for (int i = 0; i < cells.size(); i++) {

			boolean increse = false;
			// Only the value 1 checks the increase, repay and interest boxes. getTableDs writes 1
			// or 2 back, so any other stored value loads unchecked and is saved as 2.
			if (1 == dtoList.get(i).getLMD_INT_KBN()) {
				increse = true;
			}

			boolean repay = false;
			if (1 == dtoList.get(i).getLMD_OUT_KBN()) {
				repay = true;

				// 返金額セルを編集可能にする
				tblLoan.setCellStyle(i, 8, style);
			} else {
				// 返金額セルを編集不可にする
				tblLoan.setCellStyle(i, 8, panel.styleNotEdit);
			}

			boolean interest = false;
			if (1 == dtoList.get(i).getLMD_INTEREST_KBN()) {
				interest = true;
			}

			boolean reCal = false;
			// The stored calculation flag is inverted against the check box: 0 means the
			// recalculate box is checked. getTableDs writes 0 back when checked and 1 when not.
			if (dtoList.get(i).getLMD_CALC_FLG() == 0) {
				reCal = true;
			}

			((TCheckBox) tblLoan.getComponent(i, 1)).setSelected(increse);
			((TCheckBox) tblLoan.getComponent(i, 2)).setSelected(repay);
			((TCheckBox) tblLoan.getComponent(i, 3)).setSelected(interest);
			((TCheckBox) tblLoan.getComponent(i, 4)).setSelected(reCal);

		}

		switch (scrKbn) {
			// 元金情報の場合
			case 1:

				// With no details, the delete and recalculate buttons are disabled. The reset
				// button is left as it was.
				if (dtoList.size() == 0) {
					panel.btnBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnBreakDownDetailsRecomputation.setEnabled(false);
				} else {
					panel.btnBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnBreakDownDetailsRecomputation.setEnabled(true);
					// When any detail row or the header already has a slip number, reset and
					// delete-all are disabled.
					if (checkSlipData(dtoList) || !Util.isNullOrEmpty(panel.DenNo.getValue())) {
						panel.btnBreakDownDetailsReset.setEnabled(false);
						panel.btnBreakDownAllDetailsDeletion.setEnabled(false);
					} else {
						panel.btnBreakDownDetailsReset.setEnabled(true);
						panel.btnBreakDownAllDetailsDeletion.setEnabled(true);
					}
				}
				break;

			// スワップ借入品の場合
			case 3:

				if (dtoList.size() == 0) {
					panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setEnabled(false);
				} else {
					panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setEnabled(true);
					if (checkSlipData(dtoList) || !Util.isNullOrEmpty(panel.DenNoSwapB.getValue())) {
						panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(false);
						panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(false);
					} else {
						panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(true);
						panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(true);
					}
				}
				break;

			// スワップ品貸付の場合
			case 5:

				if (dtoList.size() == 0) {
					panel.btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnSwapLoanDetailsBreakDownDetailsRecomputation.setEnabled(false);
				} else {
					panel.btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnSwapLoanDetailsBreakDownDetailsRecomputation.setEnabled(true);
					if (checkSlipData(dtoList) || !Util.isNullOrEmpty(panel.DenNoSwapL.getValue())) {
						panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(false);
						panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					} else {
						panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(true);
						panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(true);
					}
				}
				break;
		}
	}

	/**
	 * 仕訳のチェックを行います。(仕訳が登録されているかチェック)
	 * @param list
	 * @return false:未 True:済
	 */
	protected boolean checkSlipData(List<LM_LOAN_DTL> list) {
		// Returns true as soon as one row has a slip number. An empty list returns false.
		for (LM_LOAN_DTL loanDtl : list) {
			if (!Util.isNullOrEmpty(loanDtl.getLMD_DEN_NO())) {
				return true;
			}
		}
		return false;

	}

	/**
	 * 各明細テーブルから設定
	 * @param scrKbn 画面区分
	 * @return dtoList
	 * @throws ParseException 
	 * @throws NumberFormatException 
	 * 
	 */
	protected List<LM_LOAN_DTL> getTableDs(int scrKbn) throws NumberFormatException, ParseException {

		TTable tblLoan;
		int principalKbn;

		// 前提条件纏め
		switch (scrKbn) {
			// 元金情報の場合
			case 1:
				tblLoan = panel.ssPrincipalDtl;
				// Screen codes 1, 3 and 5 map to principal kinds 1, 2 and 3.
				principalKbn = 1;
				break;

			// スワップ借入品の場合
			case 3:
				tblLoan = panel.ssSwapBDtl;
				principalKbn = 2;
				break;

			// スワップ貸付品の場合
			case 5:
				tblLoan = panel.ssSwapLDtl;
				principalKbn = 3;
				break;

			// その他（存在しない）
			default:
				tblLoan = panel.ssPrincipalDtl;
				principalKbn = 1;
				break;
		}
		// テーブルのデータソース
		TableDataModel model = tblLoan.getDataSource();

		List<LM_LOAN_DTL> list = new LinkedList<LM_LOAN_DTL>();

		for (int i = 0; i < model.getNumRows(); i++) {
			LM_LOAN_DTL dtl = new LM_LOAN_DTL();
			// 増加
			boolean increseStatus = ((TCheckBox) tblLoan.getComponent(i, 1)).isSelected();
			// 返金
			boolean decreseStatus = ((TCheckBox) tblLoan.getComponent(i, 2)).isSelected();
			// 利払い
			boolean interestStatus = ((TCheckBox) tblLoan.getComponent(i, 3)).isSelected();
			// 計算処理の再計算
			boolean reCalStatus = ((TCheckBox) tblLoan.getComponent(i, 4)).isSelected();

			if (increseStatus) {
				dtl.setLMD_INT_KBN(1);
			} else {
				dtl.setLMD_INT_KBN(2);
			}

			if (decreseStatus) {
				dtl.setLMD_OUT_KBN(1);
			} else {
				dtl.setLMD_OUT_KBN(2);
			}

			if (interestStatus) {
				dtl.setLMD_INTEREST_KBN(1);
			} else {
				dtl.setLMD_INTEREST_KBN(2);
			}

			if (reCalStatus) {
				dtl.setLMD_CALC_FLG(0);
			} else {
				dtl.setLMD_CALC_FLG(1);
			}

			// An empty sequence number or day count makes Integer.valueOf throw
			// NumberFormatException. The method declares this so the caller can handle it.
			dtl.setLMD_SEQ_NO(Integer.valueOf(model.getTableDataItem(i, 0).toString()));
			dtl.setLMD_SIHA_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 5).toString()));
			dtl.setLMD_BNK_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 6).toString()));
			dtl.setLMD_KARI_KIN(getBigDecimalFromString(model.getTableDataItem(i, 7).toString()));
			dtl.setLMD_HEN_KIN(getBigDecimalFromString(model.getTableDataItem(i, 8).toString()));
			dtl.setLMD_ZAN_KIN(getBigDecimalFromString(model.getTableDataItem(i, 9).toString()));
			dtl.setLMD_RATE(getBigDecimalFromString(model.getTableDataItem(i, 10).toString()));
			dtl.setLMD_STR_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 11).toString()));
			dtl.setLMD_END_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 12).toString()));
			dtl.setLMD_DAYS(Integer.valueOf(model.getTableDataItem(i, 13).toString()));
			dtl.setLMD_INTEREST_KIN(getBigDecimalFromString(model.getTableDataItem(i, 14).toString()));
			dtl.setLMD_TOTAL_KIN(getBigDecimalFromString(model.getTableDataItem(i, 15).toString()));
			dtl.setLMD_DEN_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 16).toString()));
			dtl.setLMD_DEN_NO(model.getTableDataItem(i, 17).toString());

			// The loan number, principal kind and company code come from the header and login, not
			// from the table.
			dtl.setLMD_KARI_NO(panel.ctrlBorrowingNo.getValue());
			dtl.setLMD_CAPITAL_KBN(principalKbn);
			dtl.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());

			list.add(dtl);
		}

		return list;
	}

	protected BigDecimal getBigDecimalFromString(String string) {
		BigDecimal bigDecimal;
		if (Util.isNullOrEmpty(string)) {
			// A null or empty cell counts as zero.
			bigDecimal = BigDecimal.ZERO;
		} else {
			// Grouping commas are removed before parsing, so "1,234.50" becomes 1234.50.
			String plainString = Util.avoidNull(string).trim().replace(",", "");
			bigDecimal = new BigDecimal(plainString);
		}
		return bigDecimal;
	}

	/**
	 * 選択された情報を元に登録/更新処理を行う。
	 *
	 * @param header 選択タブのインデックス
	 */
	protected void doSubmit(int header) {
		try {
			// 入力チェック
			if (!checkPanel(header)) {
				return;
			}
			// 確認メッセージ
			if (!confilmData(header)) {
				return;
			}
			switch (header) {
				case 0:
					// 元金情報
					if (panel.getTabCondition().getPriHeaderTab() == 3) {
						doUpdate(header);
						// The swap headers are filled from the principal only while both swap
						// header tabs are still in state 1.
						if (getSwapKbn() == 1
								&& panel.getTabCondition().getSwapBHeaderTab() == 1
								&& panel.getTabCondition().getSwapLHeaderTab() == 1) {
							((LoanInfo) panel.getSwapMap().get(2)).setBaseLoan(panel
									.getPrincipalInfo().getBaseLoan());
							((LoanInfo) panel.getSwapMap().get(3)).setBaseLoan(panel
									.getPrincipalInfo().getBaseLoan());
							// Setting both swap headers to 2 lets them be registered next, using
							// the principal's base loan.
							panel.getTabCondition().setSwapBHeaderTab(2);
							panel.getTabCondition().setSwapLHeaderTab(2);
							setSwapBHeader();
							setSwapLHeader();
							setSwapUseMode(true);// スワップタグ設定
						}
					} else {
						getPrincipalHeaderData();
						LoanInfo info = panel.getPrincipalInfo();
						info.setBaseLoan(resetLongShortKbn(0, -1, info.getBaseLoan()));
						if (insertLoanInfo(info)) {
							// After a successful insert, the principal header moves to 3, so later
							// submits go through doUpdate.
							panel.getTabCondition().setPriHeaderTab(3);
							panel.getTabCondition().setPriDetailTab(2);
							setWriteMode(false);
							if (getSwapKbn() == 1) {
								((LoanInfo) panel.getSwapMap().get(2)).setBaseLoan(info
										.getBaseLoan());
								((LoanInfo) panel.getSwapMap().get(3)).setBaseLoan(info.getBaseLoan());
								panel.getTabCondition().setSwapBHeaderTab(2);
								panel.getTabCondition().setSwapLHeaderTab(2);
								setSwapBHeader();
								setSwapLHeader();
								setSwapUseMode(true);// スワップタグ設定
							}
							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);
							showMessage(panel, "I00008", new Object[0]);
						}
					}
					break;
				case 2:
					// スワップ借入品情報
					if (panel.getTabCondition().getSwapBHeaderTab() == 3) {
						doUpdate(header);
					} else {
						getSwapBHeaderData();
						LoanInfo infoB = panel.getSwapBrowInfo();
						infoB.setBaseLoan(resetLongShortKbn(0, -1, infoB.getBaseLoan()));
						if (insertLoanInfo(infoB)) {
							panel.getTabCondition().setSwapBHeaderTab(3);
							panel.getTabCondition().setSwapBDetailTab(2);
							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);
							showMessage(panel, "I00008", new Object[0]);
						}
					}
					break;
				case 4:
					// スワップ貸付品情報
					if (panel.getTabCondition().getSwapLHeaderTab() == 3) {
						doUpdate(header);
					} else {
						getSwapLHeaderData();
						LoanInfo infoL = panel.getSwapLaonInfo();
						infoL.setBaseLoan(resetLongShortKbn(0, -1, infoL.getBaseLoan()));
						if (insertLoanInfo(infoL)) {
							panel.getTabCondition().setSwapLHeaderTab(3);
							panel.getTabCondition().setSwapLDetailTab(2);
							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);
							showMessage(panel, "I00008", new Object[0]);
						}
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			// Any exception from checking, inserting or updating is reported here and is not
			// rethrown.
			errorHandler(panel, e);
		}
	}

	/**
	 * 選択されたタブの借入情報を更新する
	 *
	 * @param header 選択タブのインデックス
	 * @throws ParseException
	 * @throws NumberFormatException
	 * @throws TException
	 * @throws IOException
	 */
	protected void doUpdate(int header)
			throws NumberFormatException, ParseException, IOException, TException {

		// For any other header, this empty LoanInfo goes through the key-currency and update
		// steps.
		LoanInfo info = new LoanInfo();

		switch (header) {
			case 0:
				getPrincipalHeaderData();
				info = panel.getPrincipalInfo();
				// Tab index 0, 2 and 4 maps to screen code 1, 3 and 5 for reading the detail
				// table.
				info.setPaticulars(setUpdateData(getTableDs(1), true));
				// The long/short code comes from this controller's field, which starts at 1, and
				// overrides the header's value.
				info.getBaseLoan().setLONG_SHORT_KBN(longShortKbnOriginal);
				break;
			case 2:
				getSwapBHeaderData();
				info = panel.getSwapBrowInfo();
				info.setPaticulars(setUpdateData(getTableDs(3), true));
				info.getBaseLoan().setLONG_SHORT_KBN(longShortKbnSwapBorrowed);
				break;
			case 4:
				getSwapLHeaderData();
				info = panel.getSwapLaonInfo();
				info.setPaticulars(setUpdateData(getTableDs(5), true));
				info.getBaseLoan().setLONG_SHORT_KBN(longShortKbnSwapLoan);
				break;
			default:
				break;
		}

		// キー通貨情報を設定
		setKeyCurrencyData(info);

		updateLoanInfo(info);
	}

}
