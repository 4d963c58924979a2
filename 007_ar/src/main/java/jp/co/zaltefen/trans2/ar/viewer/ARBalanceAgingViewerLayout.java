/*
 * Builds and fills the AR aging balance viewer screen. init reads the condition from the book,
 * builds the controls and table columns, places them on the viewer's panels, and creates the
 * controller last. The condition's book type decides whether the four slip and invoice columns and
 * the drill-down button appear. drawHeader fills the read-only header controls from the header and
 * the condition. drawDetail clears the table and refills it, adding cell values in exactly the
 * order initComponent registers columns, and ends each row with a hidden row type that the
 * controller reads.
 */
package jp.co.zaltefen.trans2.ar.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingBook;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingCondition;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingCondition.BookType;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingDetail;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingDetail.RowType;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingHeader;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;

/**
 * AR残高年齢表ビューアレイアウト
 */
public class ARBalanceAgingViewerLayout extends TViewerLayout {

	/** テーブル列 */
	public enum SC {

		/**
		 * Declaration order here is not the display order; initComponent registers columns by key
		 * and puts input-currency amounts before key-currency ones.
		 */
		CUSTOMER_CODE,

		CUSTOMER_NAME,

		OFFICE_NAME,

		CURRENCY_CODE,

		DEN_NO,

		DEN_DATE,

		SEI_NO,

		SEI_DATE,

		BALANCE_SUM,

		BALANCE_0_15,

		BALANCE_16_30,

		BALANCE_31_60,

		BALANCE_61_90,

		BALANCE_91_,

		BALANCE_IN_SUM,

		BALANCE_IN_0_15,

		BALANCE_IN_16_30,

		BALANCE_IN_31_60,

		BALANCE_IN_61_90,

		BALANCE_IN_91_,

		ROW_TYPE
	}

	/** ドリルダウンボタン */
	public TButton btnDrillDown;

	/** 部門コード */
	protected TLabelField ctrlDepartmentCode;

	/** 部門名 */
	protected TTextField ctrlDepartmentName;

	/** 組織 */
	protected TLabelField ctrlOrganizationCode;

	/** 下位部門 */
	protected TLabelField ctrlDepCode;

	/** 更新 */
	protected TLabelField ctrlUpdate;

	/** 伝票日付 */
	protected TLabelPopupCalendar ctrlSlipDate;

	/** セパレータ */
	protected JSeparator sep;

	/** テーブル */
	protected TTable tbl;

	/** 条件 */
	protected ARBalanceAgingCondition condition;

	/** コントローラ */
	protected ARBalanceAgingViewerLayoutController controller;

	/**
	 * @see jp.co.zaltefen.trans2.common.viewer.TViewerLayout#init(jp.co.zaltefen.trans2.common.viewer.TFrameViewer)
	 */
	@Override
	public void init(TFrameViewer viewer) {

		// The condition must be set before initComponent and allocateComponent, since both branch
		// on its book type.
		condition = ((ARBalanceAgingBook) getBook()).getCondition();

		initComponent();
		allocateComponent(viewer);
		// Created last because the controller reads btnDrillDown from this layout through the
		// viewer, and the button is null until initComponent runs.
		controller = new ARBalanceAgingViewerLayoutController(viewer, condition);
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponent() {

		// ctrl初期化
		btnDrillDown = new TButton();

		ctrlDepartmentCode = new TLabelField();

		ctrlDepartmentName = new TTextField();

		ctrlOrganizationCode = new TLabelField();

		ctrlDepCode = new TLabelField();

		ctrlUpdate = new TLabelField();

		ctrlSlipDate = new TLabelPopupCalendar();

		sep = new JSeparator();

		tbl = new TTable();
		// Columns are registered in display order, and drawDetail must add each row's values in
		// this same sequence.
		tbl.addColumn(SC.CUSTOMER_CODE, getWord("CAG023"), 60);// 売掛先コード
		tbl.addColumn(SC.CUSTOMER_NAME, getWord("CAG043"), 150);// 名称
		tbl.addColumn(SC.OFFICE_NAME, getWord("CAG044"), 150);// 営業所名
		tbl.addColumn(SC.CURRENCY_CODE, getWord("CAG025"), 60, JLabel.CENTER);// 通貨

		// Detail時のみ
		if (condition.getBookType() == BookType.DETAIL) {
			// Only the detail book gets these four columns, so a detail row has 21 cells and a
			// list row has 17.
			tbl.addColumn(SC.DEN_NO, getWord("CAG026"), 100, JLabel.LEFT);// 伝票
			tbl.addColumn(SC.DEN_DATE, getWord("CAG027"), 100, JLabel.CENTER);// 伝票日付
			tbl.addColumn(SC.SEI_NO, getWord("CAG028"), 100, JLabel.LEFT);// 請求
			tbl.addColumn(SC.SEI_DATE, getWord("CAG024"), 100, JLabel.CENTER);// 請求日付
		}
		// 金額項目はBookTypeに関係なくすべて一緒

		tbl.addColumn(SC.BALANCE_IN_SUM, getWord("CAG031"), 120, JLabel.RIGHT); // 合計(入力通貨)
		tbl.addColumn(SC.BALANCE_IN_0_15, getWord("CAG037"), 120, JLabel.RIGHT); // 0-15日(入力通貨)
		tbl.addColumn(SC.BALANCE_IN_16_30, getWord("CAG038"), 120, JLabel.RIGHT); // 16-30日(入力通貨)
		tbl.addColumn(SC.BALANCE_IN_31_60, getWord("CAG039"), 120, JLabel.RIGHT); // 31-60日(入力通貨)
		tbl.addColumn(SC.BALANCE_IN_61_90, getWord("CAG040"), 120, JLabel.RIGHT); // 61-90日(入力通貨)
		tbl.addColumn(SC.BALANCE_IN_91_, getWord("CAG041"), 120, JLabel.RIGHT); // 91日以上(入力通貨)
		tbl.addColumn(SC.BALANCE_SUM, getWord("CAG030"), 120, JLabel.RIGHT); // 合計(基軸通貨)
		tbl.addColumn(SC.BALANCE_0_15, getWord("CAG032"), 120, JLabel.RIGHT); // 0-15日(基軸通貨)
		tbl.addColumn(SC.BALANCE_16_30, getWord("CAG033"), 120, JLabel.RIGHT); // 16-30日(基軸通貨)
		tbl.addColumn(SC.BALANCE_31_60, getWord("CAG034"), 120, JLabel.RIGHT); // 31-60日(基軸通貨)
		tbl.addColumn(SC.BALANCE_61_90, getWord("CAG035"), 120, JLabel.RIGHT); // 61-90日(基軸通貨)
		tbl.addColumn(SC.BALANCE_91_, getWord("CAG036"), 120, JLabel.RIGHT); // 91日以上(基軸通貨)

		// This is the trailing column, with an empty title and width -1, and it holds each row's
		// RowType so the controller can tell detail rows from summary rows.
		tbl.addColumn(SC.ROW_TYPE, "", -1, false);
	}

	/**
	 * コンポーネント配置
	 * 
	 * @param viewer
	 */
	protected void allocateComponent(TFrameViewer viewer) {

		// btn
		btnDrillDown.setLangMessageID("C10017");
		// F11 triggers the same action as clicking the button.
		btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
		btnDrillDown.setPreferredSize(new Dimension(110, 25));
		btnDrillDown.setMaximumSize(new Dimension(110, 25));
		btnDrillDown.setMinimumSize(new Dimension(110, 25));

		// pnlTopAdd
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 10);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;

		// Only the detail book shows the button; in list mode it is still created and tied to
		// table selection but not added, and the controller adds no listener.
		if (condition.getBookType() == BookType.DETAIL) {
			viewer.pnlTopAdd.add(btnDrillDown, gc);
		}

		// header
		viewer.pnlHeader.setLayout(null);
		// With a null layout every control needs an explicit location, and the fixed height of 80
		// fits the three rows placed at y 10, 30 and 50.
		viewer.pnlHeader.setPreferredSize(new Dimension(0, 80));
		viewer.pnlHeader.setMaximumSize(new Dimension(0, 80));
		viewer.pnlHeader.setMinimumSize(new Dimension(0, 80));
		viewer.pnlHeader.setBackground(new Color(250, 250, 250));

		// 部門コード
		ctrlDepartmentCode.setEditable(false);
		ctrlDepartmentCode.setOpaque(false);
		ctrlDepartmentCode.getField().setOpaque(false);
		ctrlDepartmentCode.setLabelSize(75);
		ctrlDepartmentCode.setFieldSize(80);
		ctrlDepartmentCode.setLangMessageID("CAG013");
		ctrlDepartmentCode.setLocation(10, 10);
		viewer.pnlHeader.add(ctrlDepartmentCode);

		// 部門名
		ctrlDepartmentName.setEditable(false);
		ctrlDepartmentName.setOpaque(false);
		ctrlDepartmentName.setSize(150, 20);
		// The name field starts where the code control ends: 10 plus that control's width, on the
		// same row.
		ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
		viewer.pnlHeader.add(ctrlDepartmentName);

		// 組織
		ctrlOrganizationCode.setEditable(false);
		ctrlOrganizationCode.setOpaque(false);
		ctrlOrganizationCode.getField().setOpaque(false);
		ctrlOrganizationCode.setFieldSize(230);
		ctrlOrganizationCode.setLabelSize(75);
		ctrlOrganizationCode.setLangMessageID("CAG012");
		ctrlOrganizationCode.setLocation(10, 30);
		viewer.pnlHeader.add(ctrlOrganizationCode);

		// 下位部門
		ctrlDepCode.setEditable(false);
		ctrlDepCode.setOpaque(false);
		ctrlDepCode.getField().setOpaque(false);
		ctrlDepCode.setFieldSize(175);
		ctrlDepCode.setLabelSize(75);
		ctrlDepCode.setLangMessageID("CAG016");
		ctrlDepCode.setLocation(325, 30);
		viewer.pnlHeader.add(ctrlDepCode);

		// 更新
		ctrlUpdate.setEditable(false);
		ctrlUpdate.setOpaque(false);
		ctrlUpdate.getField().setOpaque(false);
		ctrlUpdate.setFieldSize(230);
		ctrlUpdate.setLabelSize(75);
		ctrlUpdate.setLangMessageID("CAG019");
		ctrlUpdate.setLocation(10, 50);
		viewer.pnlHeader.add(ctrlUpdate);

		// 伝票日付
		ctrlSlipDate.setEditable(false);
		ctrlSlipDate.setOpaque(false);
		ctrlSlipDate.setLabelSize(75);
		// The width is 150 for label and field, plus the calendar button's size, plus a 5 gap.
		ctrlSlipDate.setSize(150 + ctrlSlipDate.getCalendarSize() + 5, 20);
		ctrlSlipDate.setLocation(288, 10);
		ctrlSlipDate.setLangMessageID("CAG045");
		viewer.pnlHeader.add(ctrlSlipDate);

		// detail
		viewer.pnlDetail.setLayout(new GridBagLayout());

		// table
		tbl.setSortOff();

		String title = "";
		if (condition.getBookType() == BookType.DETAIL) {
			title = "ARAgingDetail";
		} else {
			title = "ARAgingList";
		}
		// Each book type uses a different table key, so the detail table and the list table are
		// restored under separate names.
		tbl.setTableKeyName(title);

		// Links the drill-down button to table selection changes.
		tbl.addSpreadSheetSelectChange(btnDrillDown);

		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		gc.gridy = 1;
		gc.insets = new Insets(10, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;

		viewer.pnlDetail.add(tbl, gc);

		// Called only after the table has its columns, key name and place in the panel.
		tbl.restoreTable();
	}

	/**
	 * ヘッダー描画
	 * 
	 * @param header
	 * @see jp.co.zaltefen.trans2.common.viewer.TViewerLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	public void drawHeader(LedgerSheetHeader header) {

		// The cast fails with ClassCastException unless the header is an ARBalanceAgingHeader.
		ARBalanceAgingHeader h = (ARBalanceAgingHeader) header;

		ctrlDepartmentCode.setValue(h.getDepartmentCode());
		ctrlDepartmentName.setValue(h.getDepartmentNameS());
		ctrlOrganizationCode.setValue(condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());

		// The subordinate-department field shows CAG017 when subordinate departments are included
		// and CAG018 otherwise.
		if (condition.getDepartmentOutputCondition().isIncludeUnderDepartment()) {
			ctrlDepCode.setValue(getWord("CAG017"));
		} else {
			ctrlDepCode.setValue(getWord("CAG018"));
		}
		ctrlSlipDate.setValue(condition.getSlipDate());

		// Four cases: approve only gives CAG021 and CAG022, entry only gives CAG020 and CAG022,
		// both gives CAG020, CAG021 and CAG022, and neither gives CAG022 alone, with words joined
		// by a full-width space.
		if (condition.isApprove() && !condition.isEntry()) {
			ctrlUpdate.setValue(getWord("CAG021") + "　" + getWord("CAG022"));
		} else if (condition.isEntry() && !condition.isApprove()) {
			ctrlUpdate.setValue(getWord("CAG020") + "　" + getWord("CAG022"));
		} else if (condition.isApprove() && condition.isEntry()) {
			ctrlUpdate.setValue(getWord("CAG020") + "　" + getWord("CAG021") + "　" + getWord("CAG022"));
		} else {
			ctrlUpdate.setValue(getWord("CAG022"));
		}

	}

	/**
	 * 明細描画
	 * 
	 * @param detail
	 * @see jp.co.zaltefen.trans2.common.viewer.TViewerLayout#drawDetail(java.util.List)
	 */
	@Override
	public void drawDetail(List<LedgerSheetDetail> detail) {

		// tableの中身を一旦全部なくす
		tbl.removeRow();
		// Rows are removed first so a redraw never appends to old data, and then the stored table
		// settings are applied again.
		tbl.restoreTable();

		// 基軸通貨の小数点は会社key通貨の小数点
		int keyDecPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

		// An empty detail list leaves the table with no rows.
		for (int i = 0; i < detail.size(); i++) {

			ARBalanceAgingDetail row = (ARBalanceAgingDetail) detail.get(i);

			List<Object> list = new ArrayList<Object>();

			// 明細の場合、ここだけは空
			if (row.getRowType() == RowType.SUMMARY) {
				// Only SUMMARY rows show customer code, name and office, and other rows get empty
				// strings so every row keeps the same cell count.
				list.add(row.getCustomerCode());
				list.add(row.getCustomerNameS());
				list.add(row.getOfficeName());
			} else {
				list.add("");
				list.add("");
				list.add("");
			}
			list.add(row.getCurrencyCode());

			// 合計のみは空
			if (condition.getBookType() == BookType.DETAIL) {
				// The outer check keeps the row length in step with the columns; within a detail
				// book only DETAIL rows fill slip and invoice values, and other rows get four
				// empty strings.
				if (row.getRowType() == RowType.DETAIL) {
					list.add(row.getDenNo());
					// DateUtil turns each date into a year-month-day string.
					list.add(DateUtil.toYMDString(row.getDenDate()));
					list.add(row.getSeiNo());
					list.add(DateUtil.toYMDString(row.getSeiDate()));
				} else {
					list.add("");
					list.add("");
					list.add("");
					list.add("");
				}
			}

			// Input-currency amounts use the row's own decimal places, while key-currency amounts
			// below use keyDecPoint from the company's key currency.
			list.add(NumberFormatUtil.formatNumber(row.getBalanceInSum(), row.getDecimalPoint()));// 合計(入力通貨)
			list.add(NumberFormatUtil.formatNumber(row.getBalanceIn0_15(), row.getDecimalPoint())); // 0-15日(入力通貨)
			list.add(NumberFormatUtil.formatNumber(row.getBalanceIn16_30(), row.getDecimalPoint())); // 16-30日(入力通貨)
			list.add(NumberFormatUtil.formatNumber(row.getBalanceIn31_60(), row.getDecimalPoint())); // 31-60日(入力通貨)
			list.add(NumberFormatUtil.formatNumber(row.getBalanceIn61_90(), row.getDecimalPoint())); // 61-90日(入力通貨)
			list.add(NumberFormatUtil.formatNumber(row.getBalanceIn91_(), row.getDecimalPoint())); // 91日以上(入力通貨)

			list.add(NumberFormatUtil.formatNumber(row.getBalanceSum(), keyDecPoint));// 合計(基軸通貨)
			list.add(NumberFormatUtil.formatNumber(row.getBalance0_15(), keyDecPoint)); // 0-15日(基軸通貨)
			list.add(NumberFormatUtil.formatNumber(row.getBalance16_30(), keyDecPoint)); // 16-30日(基軸通貨)
			list.add(NumberFormatUtil.formatNumber(row.getBalance31_60(), keyDecPoint)); // 31-60日(基軸通貨)
			list.add(NumberFormatUtil.formatNumber(row.getBalance61_90(), keyDecPoint)); // 61-90日(基軸通貨)
			list.add(NumberFormatUtil.formatNumber(row.getBalance91_(), keyDecPoint)); // 91日以上(基軸通貨)

			// The RowType enum itself is stored, not text, because the controller casts this cell
			// back to RowType.
			list.add(row.getRowType());
			tbl.addRow(list);
		}
	}
}
