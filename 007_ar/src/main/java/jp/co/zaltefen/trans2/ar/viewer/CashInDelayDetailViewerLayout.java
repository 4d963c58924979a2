/*
 * Builds the preview screen for a ledger of billed, paid-in and unpaid amounts per management
 * item. The screen has a drill-down button in the top bar, a department label in the header and a
 * table in the detail panel. init reads the search condition from the book, derives the two
 * management-item prefixes used in column and total titles, builds and places the components, then
 * creates the controller. drawHeader fills the department label, and drawDetail rebuilds the table
 * from ledger detail rows, pairing each lower row with the row just before it. The column order
 * set in initComponent is the order every row list in drawDetail must follow.
 */
package jp.co.zaltefen.trans2.ar.viewer;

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
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailBook;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailDetail;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailDetail.RowType;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailHeader;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.ManagementAngle;

/**
 * 項目未入金期毎残高明細表の帳票プレビュー画面のレイアウトクラス
 * 
 */
public class CashInDelayDetailViewerLayout extends TViewerLayout {

	/** 部門(ラベル) */
	protected TLabel lblDepartmentTitle;

	/** 部門(ラベル) */
	protected TLabel lblDepartment;

	/** テーブル */
	protected TTable tbl;

	/** ドリルダウンボタン */
	public TButton btnDrillDown;

	/** 第1管理コード/名の接頭語 */
	protected String group1Title;

	/** 第2管理コード/名の接頭語 */
	protected String group2Title;

	/**
	 * テーブルの列定義
	 * 
	 * 
	 */
	protected enum SC {

		/** 第1管理コード */
		group1Code,

		/** 第1管理コード名 */
		group1Name,

		/** 第2管理コード */
		group2Code,

		/** 第2管理コード名 */
		group2Name,

		/** 伝票日付 */
		slipDate,

		/** 伝票番号 */
		slipNo,

		/** 証憑番号 */
		voucherNo,

		/** 摘要コード */
		remarkCode,

		/** 摘要名 */
		remark,

		/** 社員コード */
		employeeCode,

		/** 社員名 */
		employeeName,

		/** 未入金発生日付 */
		cashInDate,

		/** 入金日付 */
		cashInSlipDate,

		/** 入金伝票番号 */
		cashInSlipNo,

		/** 通貨コード */
		currencyCode,

		/** 請求金額 */
		billAmount,

		/** 入金金額 */
		cashInAmount,

		/** 未入金額 */
		delayAmount,

		/** 行種別(hidden) */
		rowType
	};

	/** 検索条件 */
	protected CashInDelayDetailGetterCondition condition;

	/** コントローラ */
	protected CashInDelayDetailViewerController controller;

	/**
	 * @see jp.co.zaltefen.trans2.common.viewer.TViewerLayout#init(jp.co.zaltefen.trans2.common.viewer.TFrameViewer)
	 */
	public void init(TFrameViewer viewer) {

		// 条件を取得
		condition = ((CashInDelayDetailBook) getBook()).getCondition();

		// ラベル名設定
		group1Title = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
			.getManagementAngle(), condition.getCompany()));

		// Both prefixes come from the first and second entries of the condition's management-angle
		// search conditions, so that list must hold at least two entries. They must be set before
		// initComponent, whose column headers concatenate them.
		group2Title = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
			.getManagementAngle(), condition.getCompany()));

		// コンポーネント初期化・配置
		initComponent();
		// Components are created before placement, because allocateComponent configures and adds
		// the fields that initComponent assigns. The controller is created last, once the viewer's
		// panels hold them.
		allocateComponent(viewer);

		// コントローラー
		controller = new CashInDelayDetailViewerController(viewer);
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponent() {

		btnDrillDown = new TButton();

		lblDepartmentTitle = new TLabel();
		lblDepartment = new TLabel();

		// テーブル
		tbl = new TTable();
		tbl.setRowLabelNumber(false);

		tbl.setRowHeight(35);

		// Code and name headers are the management-item prefix plus a shared word, so the first
		// and third columns differ only by prefix.
		tbl.addColumn(SC.group1Code, group1Title + getWord("C00174"), 100); // 第1管理コード
		tbl.addColumn(SC.group1Name, group1Title + getWord("C00518"), 200); // 第1管理コード名
		tbl.addColumn(SC.group2Code, group2Title + getWord("C00174"), 100); // 第2管理コード
		tbl.addColumn(SC.group2Name, group2Title + getWord("C00518"), 200); // 第2管理コード名

		// Date columns are centred and amount columns right-aligned. Columns must stay in SC
		// order, since drawDetail fills each row positionally.
		tbl.addColumn(SC.slipDate, getWord("C00598"), 100, SwingConstants.CENTER); // 伝票日付
		tbl.addColumn(SC.slipNo, getWord("C10384"), 100); // 伝票番号
		tbl.addColumn(SC.voucherNo, getWord("C01178"), 100);// 証憑番号
		tbl.addColumn(SC.remarkCode, getWord("C00564"), 100);// 摘要コード
		tbl.addColumn(SC.remark, getWord("C00384"), 100);// 摘要名

		tbl.addColumn(SC.employeeCode, getWord("C00697"), 100);// 社員コード
		tbl.addColumn(SC.employeeName, getWord("C00807"), 100);// 社員名

		tbl.addColumn(SC.cashInDate, getWord("C01273"), 100, SwingConstants.CENTER); // 未入金発生日付
		tbl.addColumn(SC.cashInSlipDate, getWord("C11291"), 100, SwingConstants.CENTER); // 入金日付
		tbl.addColumn(SC.cashInSlipNo, getWord("C10391"), 100);// 入金伝票番号

		tbl.addColumn(SC.currencyCode, getWord("C00371"), 60, SwingConstants.CENTER); // 通貨コード
		tbl.addColumn(SC.billAmount, getWord("C01689"), 150, SwingConstants.RIGHT); // 請求金額
		tbl.addColumn(SC.cashInAmount, getWord("C10126"), 150, SwingConstants.RIGHT); // 入金金額
		tbl.addColumn(SC.delayAmount, getWord("C10397"), 150, SwingConstants.RIGHT); // 未入金額
		// rowType is a column of width -1 that is not shown; it carries each row's RowType and is
		// added last in every row list.
		tbl.addColumn(SC.rowType, "", -1, false);
	}

	/**
	 * コンポーネント配置
	 * 
	 * @param viewer
	 */
	protected void allocateComponent(TFrameViewer viewer) {

		// ----------------- 上部のボタン ---------------------

		// ドリルダウンボタン
		btnDrillDown.setLangMessageID("C10017"); // ドリルダウン
		// F11 triggers the drill-down button. Setting the preferred, maximum and minimum sizes all
		// to 110x25 keeps the button at a fixed size.
		btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
		btnDrillDown.setPreferredSize(new Dimension(110, 25));
		btnDrillDown.setMaximumSize(new Dimension(110, 25));
		btnDrillDown.setMinimumSize(new Dimension(110, 25));

		// ドリルダウンボタン
		GridBagConstraints gc = new GridBagConstraints();
		// With weightx 1 and anchor EAST, the button sits at the right edge of the top panel, 10
		// pixels in from it.
		gc.insets = new Insets(0, 0, 0, 10);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;
		viewer.pnlTopAdd.add(btnDrillDown, gc);

		// --------------- ヘッダ ---------------------------

		viewer.pnlHeader.setLayout(null);
		// The header panel has a null layout, so children are placed only by explicit setSize and
		// setLocation. The fixed height of 50 fits a 25-pixel label placed at y 10.
		viewer.pnlHeader.setPreferredSize(new Dimension(0, 50));
		viewer.pnlHeader.setMaximumSize(new Dimension(0, 50));
		viewer.pnlHeader.setMinimumSize(new Dimension(0, 50));

		// 部門ラベル
		lblDepartmentTitle.setSize(100, 25);
		lblDepartmentTitle.setHorizontalAlignment(SwingConstants.RIGHT);
		lblDepartmentTitle.setText(getWord("C00467") + " ： ");
		// The title spans x 30 to 130, which is where lblDepartment starts, so the two labels sit
		// side by side.
		lblDepartmentTitle.setLocation(30, 10);
		viewer.pnlHeader.add(lblDepartmentTitle);

		// 部門
		lblDepartment.setSize(300, 25);
		lblDepartment.setLocation(130, 10);
		viewer.pnlHeader.add(lblDepartment);

		// --------------- 中身 ---------------------------

		viewer.pnlDetail.setLayout(new GridBagLayout());

		// With sorting off, the table keeps the order of the detail list, in which each lower row
		// sits right after the row it pairs with.
		tbl.setSortOff();
		// Registers the drill-down button with the table's selection change.
		tbl.addSpreadSheetSelectChange(btnDrillDown);
		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		// fill BOTH with weight 1 lets the table take all of pnlDetail apart from 20-pixel side
		// margins and a 10-pixel bottom margin.
		gc.insets = new Insets(0, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;
		viewer.pnlDetail.add(tbl, gc);
	}

	/**
	 * ヘッダ情報描画
	 * 
	 * @param header ヘッダ情報
	 */
	public void drawHeader(LedgerSheetHeader header) {
		// The cast requires a CashInDelayDetailHeader; any other header type throws
		// ClassCastException.
		CashInDelayDetailHeader h = (CashInDelayDetailHeader) header;

		// avoidNull is applied separately to code and name before they are joined with a space.
		lblDepartment.setText(Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));
	}

	/**
	 * 明細行描画
	 * 
	 * @param detail 明細
	 * @throws TException
	 */
	public void drawDetail(List<LedgerSheetDetail> detail) throws TException {

		// Rows are removed and the table restored before redrawing, so repeated calls replace the
		// content rather than append to it.
		tbl.removeRow();
		tbl.restoreTable();

		// The key currency code of the condition's company; FormatUtil compares it with each row's
		// currency code.
		String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		for (int i = 0; i < detail.size(); i++) {

			CashInDelayDetailDetail row = (CashInDelayDetailDetail) detail.get(i);

			// A detailLower row takes codes, dates, slip data and foreign amounts from the row
			// before it, and takes names, voucher number and key-currency amounts from itself. It
			// therefore must never be at index 0, where get(i - 1) throws
			// IndexOutOfBoundsException.
			if (RowType.detailLower == row.getRowType()) {

				CashInDelayDetailDetail preRow = (CashInDelayDetailDetail) detail.get(i - 1);

				List<Object> list = new ArrayList<Object>();
				list.add(preRow.getGroup1Code());// 第1管理コード
				list.add(row.getGroup1Name());// 第1管理コード名
				list.add(preRow.getGroup2Code());// 第2管理コード
				list.add(row.getGroup2Name());// 第2管理コード名

				list.add(DateUtil.toYMDString(preRow.getSlipDate()));// 伝票日付
				list.add(preRow.getSlipNo());// 伝票番号
				list.add(row.getVoucherNo());// 証憑番号
				list.add(preRow.getRemarkCode());// 摘要コード
				list.add(preRow.getRemark());// 摘要名

				list.add(preRow.getEmployeeCode());// 社員コード
				list.add(preRow.getEmployeeName());// 社員名

				list.add(DateUtil.toYMDString(preRow.getCashInDate()));// 請求日付
				// Payment date and payment slip number stay blank here; they appear on cashInLower
				// rows instead.
				list.add("");// 入金日付
				list.add("");// 入金伝票番号

				// 通貨
				list.add(FormatUtil.currencyFormat(keyCurrency, preRow.getCurrencyCode()));

				// 請求金額
				String billKeyAmount = NumberFormatUtil.formatNumber(row.getBillAmount(), row.getDecimalPoint());
				// Each amount cell stacks two right-aligned strings. The first is the
				// foreign-currency amount from preRow, formatted by FormatUtil against the key
				// currency with preRow's decimal point. The second is the key-currency amount from
				// this row, formatted with this row's decimal point.
				String billAmount = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
						FormatUtil.foreingAmountFormat(keyCurrency, preRow.getCurrencyCode(), preRow.getBillAmount(),
								preRow.getDecimalPoint()),
						billKeyAmount });

				list.add(billAmount);

				// 入金金額
				String cashInKeyAmount = NumberFormatUtil.formatNumber(row.getCashInAmount(), row.getDecimalPoint());
				String cashInAmount = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
						FormatUtil.foreingAmountFormat(keyCurrency, preRow.getCurrencyCode(), preRow.getCashInAmount(),
								preRow.getDecimalPoint()),
						cashInKeyAmount });

				list.add(cashInAmount);

				// 未入金残高
				String delayKeyAmount = NumberFormatUtil.formatNumber(row.getDelayAmount(), row.getDecimalPoint());
				String delayAmount = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
						FormatUtil.foreingAmountFormat(keyCurrency, preRow.getCurrencyCode(), preRow.getDelayAmount(),
								preRow.getDecimalPoint()),
						delayKeyAmount });

				list.add(delayAmount);
				// The RowType goes last, into the hidden rowType column, making 19 entries to
				// match SC.
				list.add(row.getRowType());

				tbl.addRow(list);

			} else if (RowType.cashInLower == row.getRowType()) {

				// The same pairing rule applies: the preceding row supplies payment date, slip
				// number, currency and foreign amount, so a cashInLower row must not be first
				// either.
				CashInDelayDetailDetail preRow = (CashInDelayDetailDetail) detail.get(i - 1);

				List<Object> list = new ArrayList<Object>();
				list.add("");// 第1管理コード
				list.add("");// 第1管理コード名
				list.add("");// 第2管理コード
				list.add("");// 第2管理コード名

				list.add("");// 伝票日付
				list.add("");// 伝票番号
				list.add("");// 証憑番号
				list.add("");// 摘要コード
				list.add("");// 摘要名

				list.add("");// 社員コード
				list.add("");// 社員名

				list.add("");// 請求日付
				list.add(DateUtil.toYMDString(preRow.getCashInSlipDate()));// 入金日付
				list.add(preRow.getCashInSlipNo());// 入金伝票番号

				// 通貨
				list.add(FormatUtil.currencyFormat(keyCurrency, preRow.getCurrencyCode()));

				// 請求金額
				list.add("");

				// 入金金額
				String cashInKeyAmount = NumberFormatUtil.formatNumber(row.getCashInAmount(), row.getDecimalPoint());
				// Only the payment amount is filled on this row; the bill and unpaid columns stay
				// empty.
				String cashInAmount = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
						FormatUtil.foreingAmountFormat(keyCurrency, preRow.getCurrencyCode(), preRow.getCashInAmount(),
								preRow.getDecimalPoint()),
						cashInKeyAmount });

				list.add(cashInAmount);

				// 未入金残高
				list.add("");
				list.add(row.getRowType());
				tbl.addRow(list);

			} else if (RowType.group1Sum == row.getRowType() || RowType.group12Sum == row.getRowType()
					|| RowType.departmentSum == row.getRowType() || RowType.allSum == row.getRowType()) {

				// Total rows leave the first 13 columns blank (group1Code through cashInSlipDate)
				// and put the title into the 14th column, cashInSlipNo.
				List<Object> list = new ArrayList<Object>();
				list.add("");// 第1管理コード
				list.add("");// 第1管理コード名
				list.add("");// 第2管理コード
				list.add("");// 第2管理コード名

				list.add("");// 伝票日付
				list.add("");// 伝票番号
				list.add("");// 証憑番号
				list.add("");// 摘要コード
				list.add("");// 摘要名

				list.add("");// 社員コード
				list.add("");// 社員名
				list.add("");// 請求日付
				list.add("");// 入金日付

				// 合計行の名称や、設定される項目は条件によって異なる
				String title = "";

				// 第2管理小計の場合、「<管理項目名 +合計>」を出力
				if (RowType.group12Sum == row.getRowType()) {
					// Titles are bracketed. For example, group12Sum uses the second prefix plus
					// the word C01899, while group1Sum uses the first prefix with the same word.
					title = "<" + group2Title + getWord("C01899") + ">";

				} else if (RowType.group1Sum == row.getRowType()) {
					// 第1管理小計
					title = "<" + group1Title + getWord("C01899") + ">";
				} else if (RowType.departmentSum == row.getRowType()) {
					// 部門小計
					title = "<" + getWord("C02506") + ">";
				} else if (RowType.allSum == row.getRowType()) {
					// 合計
					title = "<" + getWord("C01787") + ">";
				}

				list.add(title);

				// Total rows show their own currency code unformatted, and each amount as a single
				// value using only their own decimal point.
				list.add(row.getCurrencyCode());

				// 請求金額
				list.add(NumberFormatUtil.formatNumber(row.getBillAmount(), row.getDecimalPoint()));

				// 入金金額
				list.add(NumberFormatUtil.formatNumber(row.getCashInAmount(), row.getDecimalPoint()));

				// 未入金残高
				list.add(NumberFormatUtil.formatNumber(row.getDelayAmount(), row.getDecimalPoint()));

				list.add(row.getRowType());
				// A row whose type matches none of the three branches adds nothing to the table.
				tbl.addRow(list);
			}
		}

	}
}
