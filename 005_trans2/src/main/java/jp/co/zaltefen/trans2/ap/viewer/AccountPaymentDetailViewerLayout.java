/*
 * Builds the Swing screen for a payables balance detail ledger: read-only header fields that echo
 * the extraction condition, and a table of detail and total rows. init reads the condition from
 * the book and derives the two group column titles from its first two management angles. It also
 * decides which sub-name column shows, then creates the components, places them in the viewer's
 * panels and creates the controller. drawHeader and drawDetail both read the condition held in the
 * condition field, so init must run before either of them.
 */
package jp.co.zaltefen.trans2.ap.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBook;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookDetail;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookDetail.RowType;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookHeader;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.TAlignControllCellRenderer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 買掛残高照会レイアウト
 */
public class AccountPaymentDetailViewerLayout extends TViewerLayout {

	/** 表示タイプ1の名称 */
	protected String group1Title;

	/** 表示タイプ1の副項目名称 */
	protected String group1SubTitle;

	/** 表示タイプ2の名称 */
	protected String group2Title;

	/** 表示タイプ2の副項目名称 */
	protected String group2SubTitle;

	/** 事業部コード */
	protected TLabelField ctrlDepartmentCode;

	/** 事業部名称 */
	protected TTextField ctrlDepartmentName;

	/** 組織 */
	protected TLabelField ctrlOrganizationCode;

	/** 部門コード */
	protected TLabelField ctrlDepCode;

	/** 更新モード */
	protected TLabelField ctrlUpdate;

	/** 伝票日付 */
	protected TLabelPopupCalendar ctrlSlipDateFrom;

	/** 外部内部 */
	protected TLabelField soto;

	/** 表 */
	protected TTable tbl;

	/** 抽出条件保持 */
	protected AccountPaymentBalanceDetailBookGetterCondition condition;

	/** コントローラ */
	protected AccountPaymentDetailViewerController controller;

	/** ドリルダウンボタン */
	public TButton btnDrillDown;

	/** 1つ目の表示タイプの副科目名を表示するか **/
	protected boolean isVisibleGroup1SubName = false;

	/** 2つ目の表示タイプの副科目名を表示するか **/
	protected boolean isVisibleGroup2SubName = false;

	/**
	 * 列名称を集約
	 */
	protected enum SC {
		/** グループ */
		group1Code,
		/** グループ */
		group1Name,
		/** グループ副科目 */
		group1SubName,
		/** グループ */
		group2Code,
		/** グループ */
		group2Name,
		/** グループ副科目 */
		group2SubName,
		/** 通貨 */
		currencyCode,
		/** 請求金額 */
		billAmount,
		/** 支払日 */
		payDate,
		/** 伝票日付 */
		slipDate,
		/** 仕訳伝票番号 */
		slipNo,
		/** 請求番号 */
		billNo,
		/** 行タイプ(非表示フィールド) */
		rowType;
	}

	/**
	 * @param viewer
	 */
	public void init(TFrameViewer viewer) {

		// 抽出条件の保持
		condition = ((AccountPaymentBalanceDetailBook) getBook()).getCondition();

		// 各表示タイプには最低2つ表示タイプが必要
		ManagementAngle m1 = condition.getManagementAngleSearchConditions().get(0).getManagementAngle();
		// Both get(0) and get(1) are read, so the condition list must hold at least two management
		// angle conditions.
		ManagementAngle m2 = condition.getManagementAngleSearchConditions().get(1).getManagementAngle();

		// 表示タイプの表示名
		group1Title = getManagementName(m1, condition.getCompany());
		// The titles must be set before initComponent runs, because the column headers are built
		// by appending words to them.
		group2Title = getManagementName(m2, condition.getCompany());
		// These are empty strings unless the angle is CUSTOMER.
		group1SubTitle = getManagementSubName(m1);
		group2SubTitle = getManagementSubName(m2);

		// 取引先設定時は副科目を表示
		isVisibleGroup1SubName = m1 == ManagementAngle.CUSTOMER;

		// 1つ目の表示タイプが取引先以外の場合は2つ目の表示タイプの副科目を表示
		isVisibleGroup2SubName = !isVisibleGroup1SubName;

		// コンポーネントの初期化/配置
		initComponent();
		// initComponent must come first: allocateComponent configures and places the objects it
		// creates. The controller is created only after the layout is complete.
		allocateComponent(viewer);

		// コントローラ
		controller = new AccountPaymentDetailViewerController(viewer);
	}

	/**
	 * 列名称
	 * 
	 * @param angle
	 * @param company
	 * @return 列名称
	 */
	protected String getManagementName(ManagementAngle angle, Company company) {

		// CUSTOMER gets a fixed word. Every other angle is named by ManagementAngle.getName using
		// the company. A null angle throws NullPointerException at this switch.
		switch (angle) {
			case CUSTOMER:
				// 仕入先
				return getWord("C01690");
			default:
				return ManagementAngle.getName(angle, company);
		}
	}

	/**
	 * 副科目列名称
	 * 
	 * @param angle
	 * @return 副科目列名称
	 */
	protected String getManagementSubName(ManagementAngle angle) {

		// Only CUSTOMER has a sub-name. Otherwise an empty string is returned, so the header of
		// that sub-name column becomes just the appended word.
		switch (angle) {
			case CUSTOMER:
				return getWord("C00209");
			default:
				return "";
		}
	}

	/**
	 * コンポーネントを初期化
	 * 
	 */
	protected void initComponent() {

		// ドリルダウンボタン
		btnDrillDown = new TButton();

		// ヘッダー
		ctrlDepartmentCode = new TLabelField();
		// These are only created here. Their values come later from drawHeader.
		ctrlDepartmentName = new TTextField();
		ctrlOrganizationCode = new TLabelField();
		ctrlDepCode = new TLabelField();
		ctrlUpdate = new TLabelField();
		ctrlSlipDateFrom = new TLabelPopupCalendar();
		soto = new TLabelField();

		// 集計表
		tbl = new TTable();
		tbl.setRowLabelNumber(false);

		tbl.setRowHeight(35);

		// addRow takes a positional list, so this column order must match the order in which
		// drawDetail adds values. Both kinds of row add exactly 13 values, one per column.
		tbl.addColumn(SC.group1Code, group1Title + getWord("C00174"), 100);
		tbl.addColumn(SC.group1Name, group1Title + getWord("C00518"), 200);
		// The two visibility flags are complements, so exactly one of the two sub-name columns is
		// shown.
		tbl.addColumn(SC.group1SubName, group1SubTitle + getWord("C00518"), 200, isVisibleGroup1SubName);
		tbl.addColumn(SC.group2Code, group2Title + getWord("C00174"), 100);
		tbl.addColumn(SC.group2Name, group2Title + getWord("C00518"), 200);
		tbl.addColumn(SC.group2SubName, group2SubTitle + getWord("C00518"), 200, isVisibleGroup2SubName);

		tbl.addColumn(SC.currencyCode, getWord("C00371"), 60, SwingConstants.CENTER);
		tbl.addColumn(SC.billAmount, getWord("C00123"), 150, SwingConstants.RIGHT);
		tbl.addColumn(SC.payDate, getWord("C01100"), 100, SwingConstants.CENTER);
		tbl.addColumn(SC.slipDate, getWord("C00599"), 100, SwingConstants.CENTER);
		tbl.addColumn(SC.slipNo, getWord("C00605"), 100);
		tbl.addColumn(SC.billNo, getWord("C01708"), 200);
		// This hidden column carries the RowType object of each row.
		tbl.addColumn(SC.rowType, "", -1, false);

		// The renderer goes on whichever of group2SubName or group2Name is visible, which is where
		// drawDetail writes total titles.
		TAlignControllCellRenderer totalRenderer = new TAlignControllCellRenderer(tbl);
		totalRenderer.setHorizontalAlignment(SwingConstants.LEFT);
		// drawDetail picks the column with the same test and casts its renderer, so the two
		// choices must stay in step.
		tbl.getColumn(isVisibleGroup2SubName ? SC.group2SubName : SC.group2Name).setCellRenderer(totalRenderer);
	}

	/**
	 * コンポーネント配置
	 * 
	 * @param viewer
	 * 
	 */
	protected void allocateComponent(TFrameViewer viewer) {

		// ドリルダウン
		btnDrillDown.setLangMessageID("C10017");
		// F11 triggers the drill-down button.
		btnDrillDown.setShortcutKey(KeyEvent.VK_F11);

		// Preferred, maximum and minimum are all set to the same size, which keeps the button at
		// 110 by 25.
		btnDrillDown.setPreferredSize(new Dimension(110, 25));
		btnDrillDown.setMaximumSize(new Dimension(110, 25));
		btnDrillDown.setMinimumSize(new Dimension(110, 25));

		// In the top panel, the EAST anchor and full weights push the button to the right edge,
		// with a 10-pixel right inset.
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 10);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;
		viewer.pnlTopAdd.add(btnDrillDown, gc);

		// ヘッダーの配置
		viewer.pnlHeader.setLayout(null);
		// With a null layout and a fixed 80-pixel height, every header control is placed by
		// absolute coordinates in rows at y 10, 30 and 50.
		viewer.pnlHeader.setPreferredSize(new Dimension(0, 80));
		viewer.pnlHeader.setMaximumSize(new Dimension(0, 80));
		viewer.pnlHeader.setMinimumSize(new Dimension(0, 80));
		viewer.pnlHeader.setBackground(new Color(250, 250, 250));

		// 事業部
		ctrlDepartmentCode.setEditable(false);
		ctrlDepartmentCode.setOpaque(false);
		ctrlDepartmentCode.getField().setOpaque(false);
		ctrlDepartmentCode.setLabelSize(75);
		ctrlDepartmentCode.setFieldSize(80);
		ctrlDepartmentCode.setLangMessageID("C00467");
		ctrlDepartmentCode.setLocation(10, 10);
		viewer.pnlHeader.add(ctrlDepartmentCode);

		// 事業部名称
		ctrlDepartmentName.setEditable(false);
		ctrlDepartmentName.setOpaque(false);
		ctrlDepartmentName.setSize(150, 20);
		// The name field starts where the code field ends: 10 + its width. That width must already
		// be set by setLabelSize and setFieldSize above.
		ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
		viewer.pnlHeader.add(ctrlDepartmentName);

		// 組織
		ctrlOrganizationCode.setEditable(false);
		ctrlOrganizationCode.setOpaque(false);
		ctrlOrganizationCode.getField().setOpaque(false);
		ctrlOrganizationCode.setFieldSize(230);
		ctrlOrganizationCode.setLabelSize(75);
		ctrlOrganizationCode.setLangMessageID("C00335");
		ctrlOrganizationCode.setLocation(10, 30);
		viewer.pnlHeader.add(ctrlOrganizationCode);

		// 部門コード
		ctrlDepCode.setEditable(false);
		ctrlDepCode.setOpaque(false);
		ctrlDepCode.getField().setOpaque(false);
		ctrlDepCode.setFieldSize(175);
		ctrlDepCode.setLabelSize(75);
		ctrlDepCode.setLangMessageID("C00904");
		ctrlDepCode.setLocation(325, 30);
		viewer.pnlHeader.add(ctrlDepCode);

		// 外部
		soto.setEditable(false);
		soto.setOpaque(false);
		soto.getField().setOpaque(false);
		soto.setFieldSize(175);
		soto.setLabelSize(75);
		soto.setLangMessageID("C10016");
		soto.setLocation(325, 50);
		viewer.pnlHeader.add(soto);

		// 更新モード
		ctrlUpdate.setEditable(false);
		ctrlUpdate.setOpaque(false);
		ctrlUpdate.getField().setOpaque(false);
		ctrlUpdate.setFieldSize(230);
		ctrlUpdate.setLabelSize(75);
		ctrlUpdate.setLangMessageID("C01069");
		ctrlUpdate.setLocation(10, 50);
		viewer.pnlHeader.add(ctrlUpdate);

		// 伝票日付
		ctrlSlipDateFrom.setEditable(false);
		ctrlSlipDateFrom.setOpaque(false);
		ctrlSlipDateFrom.setLabelSize(75);
		// The width is 150 plus the calendar button's width plus a 5-pixel gap.
		ctrlSlipDateFrom.setSize(150 + ctrlSlipDateFrom.getCalendarSize() + 5, 20);
		ctrlSlipDateFrom.setLocation(288, 10);
		ctrlSlipDateFrom.setLangMessageID("C00599");
		viewer.pnlHeader.add(ctrlSlipDateFrom);

		// 表の配置
		viewer.pnlDetail.setLayout(new GridBagLayout());

		// Sorting is turned off, so rows stay in the order drawDetail adds them. The
		// right-alignment entries in the renderer are keyed by row index.
		tbl.setSortOff();
		tbl.setTableKeyName("AccountReceivableDetail");
		// The drill-down button is tied to selection changes in the table.
		tbl.addSpreadSheetSelectChange(btnDrillDown);

		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(0, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;
		// The table fills the whole detail panel in both directions, inside 20-pixel side margins.
		viewer.pnlDetail.add(tbl, gc);
	}

	/**
	 * ヘッダー描画
	 * 
	 * @param header
	 */
	public void drawHeader(LedgerSheetHeader header) {
		// The header passed in must be an AccountPaymentBalanceDetailBookHeader, or the cast
		// throws ClassCastException.
		AccountPaymentBalanceDetailBookHeader h = (AccountPaymentBalanceDetailBookHeader) header;

		// 事業部コード
		ctrlDepartmentCode.setValue(h.getDepartmentCode());
		// 事業部名称
		ctrlDepartmentName.setValue(h.getDepartmentName());

		// 組織
		ctrlOrganizationCode
			.setValue(condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());

		// 部門の下部も表示
		if (condition.getDepartmentOutputCondition().isIncludeUnderDepartment()) {
			// 含む
			ctrlDepCode.setValue(getWord("C00461"));
		} else {
			// 含まない
			ctrlDepCode.setValue(getWord("C00460"));
		}

		// 伝票日付
		ctrlSlipDateFrom.setValue(condition.getSlipDate());

		// 承認未済を含む場合
		if (condition.isApprove() && !condition.isEntry()) {
			// The two flags give four cases. Each case joins its words with a full-width space,
			// and every case ends with the same word.
			ctrlUpdate.setValue(getWord("C01168") + "　" + getWord("C00169"));
	
		// 未更新モードの場合
		} else if (condition.isEntry() && !condition.isApprove()) {
			ctrlUpdate.setValue(getWord("C01258") + "　" + getWord("C00169"));
	
		// 承認未済と未更新両方の場合
		} else if (condition.isApprove() && condition.isEntry()) {
			ctrlUpdate.setValue(getWord("C01258") + "　" + getWord("C01168") + "　" + getWord("C00169"));
	
		} else {
			ctrlUpdate.setValue(getWord("C00169"));
		}

		// 内部/外部
		ManagementAngleSearchCondition c = condition.getManagementAngleSearchConditions().get(0);
		// The first angle decides the value here, just as it decides isVisibleGroup1SubName in
		// init.
		if (ManagementAngle.CUSTOMER == c.getManagementAngle()) {
			// 外部
			soto.setValue(getWord("C00408"));
		} else {
			// 内部
			soto.setValue(getWord("C00077"));
		}
	}

	/**
	 * 表の描画
	 * 
	 * @param detail
	 * @throws TException
	 */
	public void drawDetail(List<LedgerSheetDetail> detail) throws TException {

		// 表の初期化
		tbl.removeRow();
		// The table is emptied and restored before it is refilled, so repeated calls do not pile
		// up rows.
		tbl.restoreTable();

		TableColumn column = isVisibleGroup2SubName ? tbl.getColumn(SC.group2SubName) : tbl.getColumn(SC.group2Name);
		TAlignControllCellRenderer tcr = (TAlignControllCellRenderer) column.getCellRenderer();
		// Row alignments registered by an earlier draw are cleared. Otherwise they would apply to
		// the wrong rows after a redraw.
		tcr.clear();

		// キー通貨のコードを取得
		String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		int i = 0;
		// Rows that are neither detailLower nor one of the four total types add no table row by
		// themselves.
		while (i < detail.size()) {
			AccountPaymentBalanceDetailBookDetail row = (AccountPaymentBalanceDetailBookDetail) detail.get(i);

			// 明細行のとき
			if (RowType.detailLower == row.getRowType()) {
				// Each detailLower row is paired with the row just before it, which supplies its
				// codes, currency, dates, slip number and foreign amount. A detailLower row at
				// index 0 would make get(-1) throw.
				AccountPaymentBalanceDetailBookDetail preRow = (AccountPaymentBalanceDetailBookDetail) detail
					.get(i - 1);

				List<Object> list = new ArrayList<Object>();

				list.add(preRow.getGroup1Code());
				list.add(row.getGroup1Name());
				list.add(row.getGroup1SubName());
				list.add(preRow.getGroup2Code());
				list.add(row.getGroup2Name());
				list.add(row.getGroup2SubName());
				// The currency cell is formatted with the key currency of the company.
				list.add(FormatUtil.currencyFormat(keyCurrency, preRow.getCurrencyCode()));

				// 金額は必ず基軸通貨が入っている
				String billKeyAmount = NumberFormatUtil.formatNumber(row.getAmount(), row.getDecimalPoint());

				// 外貨換算前金額
				String billAmount = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
						FormatUtil.foreingAmountFormat(keyCurrency, preRow.getCurrencyCode(),
								preRow.getInAmount(), preRow.getDecimalPoint()),
						billKeyAmount });

				// The amount cell is right-aligned HTML built from two strings: the pre-conversion
				// amount of the previous row, then the key-currency amount of this row.
				list.add(billAmount);
				list.add(DateUtil.toYMDString(preRow.getPayDate()));
				list.add(DateUtil.toYMDString(preRow.getSlipDate()));
				list.add(preRow.getSlipNo());
				list.add(row.getBillNo());
				list.add(row.getRowType());

				// 行のデータを追加
				tbl.addRow(list);

			} else if (RowType.group1Sum == row.getRowType() || RowType.group2Sum == row.getRowType()
				|| RowType.departmentSum == row.getRowType() || RowType.allSum == row.getRowType()) {
				// 合計行のとき

				List<Object> list = new ArrayList<Object>();

				// Total rows leave group1Code, group1Name, group1SubName and group2Code blank.
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				
				// The title is chosen by row type. For example, a group2Sum row with a group2Title
				// of T becomes "<" + T + the total word + ">".
				String title = "";
				if (RowType.group2Sum == row.getRowType()) {
					title = "<" + group2Title + getWord("C01899") + ">";
					
				} else if (RowType.group1Sum == row.getRowType()){
					title = "<" + group1Title + getWord("C01899") + ">";
					
				} else if (RowType.departmentSum == row.getRowType()) {
					title = "<" + getWord("C02506") + ">";
					
				} else if (RowType.allSum == row.getRowType()) {
					title = "<" + getWord("C01787") + ">";
				}
				// The title lands in group2Name when group2SubName is hidden, and in group2SubName
				// otherwise. Either way it is the column that carries the total renderer.
				if (isVisibleGroup1SubName) {
					list.add(title);
					list.add("");
				} else {
					list.add("");
					list.add(title);
				}
				
				// A total in the key currency shows its amount. A total in any other currency
				// shows its inAmount, formatted by foreingAmountFormat. Both use an empty first
				// string so the number sits in the second slot, as in detail rows.
				if (keyCurrency.equals(row.getCurrencyCode())) {
					list.add(row.getCurrencyCode());
					list.add(StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
							"",
							NumberFormatUtil.formatNumber(row.getAmount(), row.getDecimalPoint())}));

				} else {
					list.add(row.getCurrencyCode());
					list.add(StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
							"",
							FormatUtil.foreingAmountFormat(row.getInAmount(), row.getDecimalPoint())}));
				}

				// These blanks fill payDate, slipDate, slipNo and billNo.
				list.add("");
				list.add("");
				list.add("");
				list.add("");

				list.add(row.getRowType());
				tbl.addRow(list);

				// The index of the row just added is registered for right alignment. For example,
				// when the table holds 5 rows after addRow, index 4 is registered.
				tcr.addHorizontalAlignmentRow(SwingConstants.RIGHT, new int[] { tbl.getRowCount() - 1 });
			}

			// The index advances for every row, whatever its type.
			i++;
		}
	}
}
