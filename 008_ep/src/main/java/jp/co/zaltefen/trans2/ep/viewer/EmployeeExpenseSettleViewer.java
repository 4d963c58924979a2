/*
 * Lays out and fills a Swing viewer for an employee expense settlement ledger. init reads the
 * search condition from the book, builds the components, places them on the frame's panels, sets
 * the tab order and then creates the controller. drawHeader and drawDetail are called with ledger
 * data to fill the two header labels and rebuild the table. Each table row is a 15-value list
 * whose order has to match the column order set in initComponent. The condition's isSortEmp flag
 * decides which columns are flagged and which value the second header label shows.
 */
package jp.co.zaltefen.trans2.ep.viewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSearchCondition;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSlipBook;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSlipDetail;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSlipHeader;

/**
 * [社員経費精算用ビューア]
 */
public class EmployeeExpenseSettleViewer extends TViewerLayout {

	/** ドリルダウン */
	public TButton btnDrillDown;

	/** 部門タイトル */
	public TLabel lblDeptTitle;

	/** 部門情報 */
	public TLabel lblDeptDetail;

	/** 社員(支払日)タイトル */
	public TLabel lblEmplTitle;

	/** 社員(支払日)情報 */
	public TLabel lblEmplDetail;

	/** テーブル */
	public TTable tblList;

	/** 検索条件 */
	protected EmployeeExpenseSettleSearchCondition condition;

	/** コントローラー */
	protected EmployeeExpenseSettleViewerCtrl controller;

	/**
	 * テーブルのカラム
	 */
	protected enum SC {
		/** 社員コード */
		SWK_EMP_CODE,
		/** 社員名 */
		SWK_EMP_NAME,
		/** 支払日 */
		SWK_SIHA_DATE,
		/** 経費金額 */
		SWK_KEIHI_KIN,
		/** 相殺額金額 */
		SWK_IN_KARI_KIN,
		/** 精算額金額 */
		SWK_KARI_KIN,
		/** 入力金額 */
		SWK_IN_SIHA_KIN,
		/** 支払額 */
		SWK_SIHA_KIN,
		/** 決済状況 */
		SWK_KESAI_KBN,
		/** 更新区分 */
		SWK_UPD_KBN,
		/** 伝票日付 */
		SWK_DEN_DATE,
		/** 仮払伝票日付 */
		KARI_DEN_DATE,
		/** 伝票番号 */
		SWK_DEN_NO,
		/** 請求書番号 */
		SWK_SEI_NO,
		/** 摘要 */
		SWK_TEK,
		/** データEntity保持用 */
		ENTITY
	}

	/**
	 * 初期化
	 * 
	 * @param frame
	 */
	@Override
	public void init(TFrameViewer frame) {

		// 検索条件
		condition = ((EmployeeExpenseSettleSlipBook) getBook()).getCondition();

		// The condition must already be set here, because initComponent and allocateComponent both
		// read isSortEmp. Components must exist before allocateComponent places them.
		initComponent();

		allocateComponent(frame);

		setTabIndex(frame);

		// Created last because the controller constructor adds a listener to btnDrillDown, which
		// initComponent has to have created first.
		controller = new EmployeeExpenseSettleViewerCtrl(frame);
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponent() {

		btnDrillDown = new TButton();
		lblDeptTitle = new TLabel();
		lblDeptDetail = new TLabel();
		lblEmplTitle = new TLabel();
		lblEmplDetail = new TLabel();

		// テーブル
		tblList = new TTable();
		// 行ラベル
		tblList.setRowLabelNumber(false);
		// 高さ
		tblList.setRowHeight(35);

		// The last boolean is the inverse of isSortEmp for the code and name columns and equals
		// isSortEmp for the payment date column, so exactly one of these two groups gets true.
		tblList.addColumn(SC.SWK_EMP_CODE, "C00697", 120, !condition.isSortEmp()); // 社員
		tblList.addColumn(SC.SWK_EMP_NAME, "C00807", 120, !condition.isSortEmp()); // 社員名
		tblList.addColumn(SC.SWK_SIHA_DATE, "C01098", 120, SwingConstants.CENTER, condition.isSortEmp()); // 支払日
		tblList.addColumn(SC.SWK_KEIHI_KIN, "C04251", 220, SwingConstants.RIGHT); // 経費金額

		tblList.addColumn(SC.SWK_IN_KARI_KIN, "C11820", 220, SwingConstants.RIGHT); // 相殺額金額(入力通貨)
		tblList.addColumn(SC.SWK_KARI_KIN, "C11821", 220, SwingConstants.RIGHT); // 精算額金額(基軸)
		tblList.addColumn(SC.SWK_IN_SIHA_KIN, "C11822", 220, SwingConstants.RIGHT); // 入力金額(入力通貨)
		tblList.addColumn(SC.SWK_SIHA_KIN, "C11823", 220, SwingConstants.RIGHT); // 支払額(基軸)

		tblList.addColumn(SC.SWK_KESAI_KBN, "C10214", 120, SwingConstants.CENTER); // 決済状況
		tblList.addColumn(SC.SWK_UPD_KBN, "C01069", 120, SwingConstants.CENTER); // 更新区分
		tblList.addColumn(SC.SWK_DEN_DATE, "C00599", 120, SwingConstants.CENTER); // 伝票日付
		tblList.addColumn(SC.KARI_DEN_DATE, "C04249", 120, SwingConstants.CENTER); // 仮払伝票日付

		// Columns are added in the same order as the SC constants and as the values drawDetail
		// appends to each row; reordering one without the others shifts every cell.
		tblList.addColumn(SC.SWK_DEN_NO, "C00605", 150); // 伝票番号
		tblList.addColumn(SC.SWK_SEI_NO, "C01178", 150); // 請求書No.
		tblList.addColumn(SC.SWK_TEK, "C00569", 400); // 摘要

		// The ENTITY column has zero width and a false flag, and drawDetail appends no value for
		// it.
		tblList.addColumn(SC.ENTITY, "", 0, false);

	}

	/**
	 * コンポーネント配置
	 * 
	 * @param viewer
	 */
	protected void allocateComponent(TFrameViewer viewer) {

		GridBagConstraints gc = new GridBagConstraints();

		/** ドリルダウン **/

		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
		btnDrillDown.setPreferredSize(new Dimension(130, 25));
		btnDrillDown.setMaximumSize(new Dimension(110, 25));
		btnDrillDown.setMinimumSize(new Dimension(110, 25));

		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;
		viewer.pnlTopAdd.add(btnDrillDown, gc);

		/** 条件表示 **/

		// ヘッダ
		viewer.pnlHeader.setLayout(null);
		// With a null layout, each header label below is shown only because it gets an explicit
		// setSize and setLocation.
		viewer.pnlHeader.setPreferredSize(new Dimension(0, 100));
		viewer.pnlHeader.setMaximumSize(new Dimension(0, 100));
		viewer.pnlHeader.setMinimumSize(new Dimension(0, 100));

		// 部門名
		lblDeptTitle.setSize(120, 25);
		lblDeptTitle.setHorizontalAlignment(SwingConstants.LEFT);
		lblDeptTitle.setLangMessageID(getWord("C00863") + " ： ");
		lblDeptTitle.setLocation(30, 10);
		viewer.pnlHeader.add(lblDeptTitle);

		// 部門情報
		lblDeptDetail.setSize(350, 25);
		lblDeptDetail.setLocation(100, 10);
		viewer.pnlHeader.add(lblDeptDetail);

		// 社員名
		lblEmplTitle.setSize(120, 25);

		// The trailing spaces differ per caption so the colon lines up with the fixed-position
		// detail label at x=100.
		if (condition.isSortEmp()) {
			lblEmplTitle.setLangMessageID(getWord("C00246") + "         ： ");
		} else {
			lblEmplTitle.setLangMessageID(getWord("C01098") + "    ： ");
		}
		lblEmplTitle.setHorizontalAlignment(SwingConstants.LEFT);
		lblEmplTitle.setLocation(30, 30);
		viewer.pnlHeader.add(lblEmplTitle);

		// 社員名情報
		lblEmplDetail.setSize(350, 25);
		lblEmplDetail.setLocation(100, 30);
		viewer.pnlHeader.add(lblEmplDetail);

		/** テーブル **/

		viewer.pnlDetail.setLayout(new GridBagLayout());

		tblList.setSortOff();
		tblList.addSpreadSheetSelectChange(btnDrillDown);

		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(0, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;

		viewer.pnlDetail.add(tblList, gc);

	}

	/**
	 * ヘッダ描画
	 * 
	 * @param header
	 */
	public void drawHeader(LedgerSheetHeader header) {

		EmployeeExpenseSettleSlipHeader h = (EmployeeExpenseSettleSlipHeader) header;

		// avoidNull keeps a missing code or name from being rendered as text.
		lblDeptDetail.setText(Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));

		// The second header line follows the grouping: employee code and name when sorting by
		// employee, otherwise the payment date.
		if (condition.isSortEmp()) {
			lblEmplDetail.setText(Util.avoidNull(h.getEmployeeCode()) + " " + Util.avoidNull(h.getEmployeeName()));
		} else {
			lblEmplDetail.setText(DateUtil.toYMDString(h.getSihaDate()));
		}

	}

	/**
	 * 明細描画
	 * 
	 * @param details
	 */
	public void drawDetail(List<LedgerSheetDetail> details) throws TException {

		// 基軸の通貨・小数点を取得
		String keyCurrencyCode = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();
		// Base-currency amounts are formatted with this decimal count, while input-currency
		// amounts use each row's own count.
		int keyDecimalPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

		// mainテーブルクリア
		tblList.removeRow();
		// Existing rows are cleared first so redrawing, for example on a page change, replaces
		// rather than appends.
		tblList.restoreTable();

		try {
			for (LedgerSheetDetail detail : details) {

				EmployeeExpenseSettleSlipDetail d = (EmployeeExpenseSettleSlipDetail) detail;

				// 行種別
				if (d.getRowType().equals(EmployeeExpenseSettleSlipDetail.ROW_TYPE.DETAIL)) {
					// Only DETAIL rows become table rows; other row types are skipped.
					List<Object> list = new ArrayList<Object>();
					list.add(d.getSWK_EMP_CODE());
					list.add(d.getEMP_NAME());
					list.add(DateUtil.toYMDString(d.getSWK_SIHA_DATE()));
					list.add(NumberFormatUtil.formatNumber(d.getSWK_KEIHI_KIN(), keyDecimalPoint));
					// 相殺額：入力通貨 = 相殺データ区分=21 ⇒ 0固定
					if (d.getSWK_DATA_KBN().equals("21")) {
						// Rows whose SWK_DATA_KBN is "21" show a literal "0" offset, whatever the
						// stored amount or currency.
						list.add("0");
						// 相殺額：入力通貨 = 入力通貨 = 基軸通貨 ⇒ 表示なし
					} else if (Util.avoidNull(d.getKARI_CUR_CODE()).equals(keyCurrencyCode)) {
						// Left blank when the advance currency equals the base currency, since the
						// base-currency column already shows that amount.
						list.add("");
						// 上記以外 ⇒ 相殺額/通貨の小数点を表示
					} else {
						// The advance's own decimal count is used, because the input currency can
						// differ from the base currency.
						list.add(NumberFormatUtil.formatNumber(d.getKARI_IN_KARI_KIN(), d.getKARI_DEC_KETA()));
					}
					// 精算額：基軸
					// 相殺データ区分=21 ⇒ 0固定
					// 上記以外 ⇒ 基軸の小数点で表示
					if (d.getSWK_DATA_KBN().equals("21")) {
						list.add("0");
					} else {
						list.add(NumberFormatUtil.formatNumber(d.getKARI_KARI_KIN(), keyDecimalPoint));
					}
					// 支払額：入力通貨
					// 入力通貨=基軸の通貨 ⇒ 表示なし
					// 相殺データ区分=21 ⇒ 仮払通貨の小数点で表示
					// 上記以外 ⇒ 支払通貨の小数点で表示
					if (Util.avoidNull(d.getSIHA_KARI_CUR_CODE()).equals(keyCurrencyCode)) {
						// This currency check runs before the "21" check, so a "21" row in base
						// currency is blank here, unlike the offset column, where "21" wins.
						list.add("");
					} else if (d.getSWK_DATA_KBN().equals("21")) {
						// For a "21" row in a foreign currency, the amount is formatted with the
						// advance currency's decimal count rather than the payment's.
						list.add(NumberFormatUtil.formatNumber(d.getSIHA_IN_SIHA_KIN(), d.getSIHA_KARI_DEC_KETA()));
					} else {
						list.add(NumberFormatUtil.formatNumber(d.getSIHA_IN_SIHA_KIN(), d.getSIHA_DEC_KETA()));
					}
					// 支払額：基軸
					list.add(NumberFormatUtil.formatNumber(d.getSIHA_SIHA_KIN(), keyDecimalPoint));
					// The status code is first mapped to a word ID, and getWord then turns it into
					// display text.
					list.add(getWord(PaymentStatus.getPaymentStatusName(d.getSWK_KESAI_KBN())));
					list.add(getWord(SlipState.getSlipStateName(d.getSWK_UPD_KBN())));
					list.add(DateUtil.toYMDString(d.getSWK_DEN_DATE()));
					list.add(DateUtil.toYMDString(d.getKARI_DEN_DATE()));
					list.add(d.getSWK_DEN_NO());
					list.add(d.getSWK_SEI_NO());
					list.add(d.getSWK_TEK());
					// The list holds 15 values in SC order, from SWK_EMP_CODE to SWK_TEK.
					tblList.addRow(list);
				}
			}
		} catch (Exception e) {
			// Any failure, including a detail of the wrong class, reaches the caller as a
			// TException.
			throw new TException(e);
		}
	}

	/**
	 * タブインデックス設定
	 * 
	 * @param viewer
	 */
	public void setTabIndex(TFrameViewer viewer) {
		// Tab numbers run 0 to 6, from the paging controls through drill-down to close.
		int i = 0;
		viewer.btnFirst.setTabControlNo(i++);
		viewer.btnPrev.setTabControlNo(i++);
		viewer.btnNext.setTabControlNo(i++);
		viewer.btnLast.setTabControlNo(i++);
		viewer.currentPage.setTabControlNo(i++);
		btnDrillDown.setTabControlNo(i++);
		viewer.btnClose.setTabControlNo(i++);
	}

}
