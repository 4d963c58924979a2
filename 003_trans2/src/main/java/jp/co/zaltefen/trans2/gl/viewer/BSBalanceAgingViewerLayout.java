/*
 * Builds and fills a Swing screen for a balance aging report: a read-only header describing the
 * search condition, and a table of balances split into age bands in both transaction currency and
 * key currency. init reads the condition from the book, creates the components, places them on the
 * viewer's panels, and then creates the controller with the same viewer and condition. The
 * condition's book type decides whether the document and invoice columns and the drill-down button
 * appear. drawDetail must therefore add cells in exactly the order initComponent added columns.
 * drawHeader and drawDetail write header and detail data into the controls built here.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingBook;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingHeader;

/**
 * 残高年齢表画面クラス
 */
public class BSBalanceAgingViewerLayout extends TViewerLayout {

	/**
	 * Column keys passed to the table's addColumn. Display order comes from the addColumn calls,
	 * not from this declaration order: transaction-currency columns are shown before key-currency
	 * ones.
	 */
	public static enum SC {
		/** 取引先コード */
		CUSTOMER_CODE,
		/** 取引先名称 */
		CUSTOMER_NAME,
		/** 事業所名称 */
		OFFICE_NAME,
		/** 通貨コード */
		CURRENCY_CODE,
		/** 伝票番号 */
		DEN_NO,
		/** 伝票日付 */
		DEN_DATE,
		/** 請求番号 */
		SEI_NO,
		/** 請求日付 */
		SEI_DATE,
		/** 本通貨合計 */
		BALANCE_SUM,
		/** 本通貨０−１５ */
		BALANCE_0_15,
		/** 本通貨１６−３０ */
		BALANCE_16_30,
		/** 本通貨３１−６０ */
		BALANCE_31_60,
		/** 本通貨６１−９０ */
		BALANCE_61_90,
		/** 本通貨９１− */
		BALANCE_91_,
		/** 通貨合計 */
		BALANCE_IN_SUM,
		/** 通貨０−１５ */
		BALANCE_IN_0_15,
		/** 通貨１６−３０ */
		BALANCE_IN_16_30,
		/** 通貨３１−６０ */
		BALANCE_IN_31_60,
		/** 通貨６１−９０ */
		BALANCE_IN_61_90,
		/** 通貨９１− */
		BALANCE_IN_91_,
		/** 行タイプ */
		ROW_TYPE,
	}

	/** ドリルダウンボタン */
	public TButton btnDrillDown;

	/** 部門コード */
	protected TLabelField ctrlDepartmentCode;

	/** 部門名称 */
	protected TTextField ctrlDepartmentName;

	/** 科目コード */
	protected TLabelField ctrlKmkCode;

	/** 科目名称 */
	protected TTextField ctrlKmkName;

	/** 組織 */
	protected TLabelField ctrlOrganizationCode;

	/** 部門区分 */
	protected TLabelField ctrlDepCode;

	/** 更新状態 */
	protected TLabelField ctrlUpdate;

	/** 伝票日付 */
	protected TLabelPopupCalendar ctrlSlipDate;

	/** セパレータ */
	protected JSeparator sep;

	/** 一覧 */
	protected TTable tbl;

	/** 検索条件 */
	protected BSBalanceAgingCondition condition;

	/** コントローラ */
	protected BSBalanceAgingViewerController controller;

	/**
	 * 初期化
	 * 
	 * @param viewer
	 */
	public void init(TFrameViewer viewer) {
		// Read first, because initComponent and allocateComponent both branch on the condition's
		// book type. The cast fails with ClassCastException if the book is any other type.
		condition = ((BSBalanceAgingBook) getBook()).getCondition();
		initComponent();
		allocateComponent(viewer);

		// Created last, after all components exist and are placed. It shares this layout's
		// condition object.
		controller = new BSBalanceAgingViewerController(viewer, condition);
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponent() {

		// Every call replaces the component fields with new instances.
		btnDrillDown = new TButton();
		ctrlDepartmentCode = new TLabelField();
		ctrlDepartmentName = new TTextField();
		ctrlKmkCode = new TLabelField();
		ctrlKmkName = new TTextField();
		ctrlOrganizationCode = new TLabelField();
		ctrlDepCode = new TLabelField();
		ctrlUpdate = new TLabelField();
		ctrlSlipDate = new TLabelPopupCalendar();
		sep = new JSeparator();
		tbl = new TTable();

		// Each call passes a column key, a header word, a width and an optional alignment. The
		// order here is the cell order drawDetail must follow.
		tbl.addColumn(SC.CUSTOMER_CODE, getWord("CAG023"), 60);
		tbl.addColumn(SC.CUSTOMER_NAME, getWord("CAG043"), 150);
		tbl.addColumn(SC.OFFICE_NAME, getWord("CAG044"), 150);
		tbl.addColumn(SC.CURRENCY_CODE, getWord("CAG025"), 60, SwingConstants.CENTER);
		// Only the DETAIL book type adds these four columns. A summary book has 4 + 12 + 1 = 17
		// columns, and a detail book has 21.
		if (condition.getBookType() == BSBalanceAgingCondition.BookType.DETAIL) {
			tbl.addColumn(SC.DEN_NO, getWord("CAG026"), 100, SwingConstants.LEFT);
			tbl.addColumn(SC.DEN_DATE, getWord("CAG027"), 100, SwingConstants.CENTER);
			tbl.addColumn(SC.SEI_NO, getWord("CAG028"), 100, SwingConstants.LEFT);
			tbl.addColumn(SC.SEI_DATE, getWord("CAG029"), 100, SwingConstants.CENTER);
		}
		tbl.addColumn(SC.BALANCE_IN_SUM, getWord("CAG031"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_IN_0_15,  getWord("CAG037"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_IN_16_30, getWord("CAG038"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_IN_31_60, getWord("CAG039"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_IN_61_90, getWord("CAG040"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_IN_91_,   getWord("CAG041"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_SUM, getWord("CAG030"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_0_15,  getWord("CAG032"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_16_30, getWord("CAG033"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_31_60, getWord("CAG034"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_61_90, getWord("CAG035"), 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.BALANCE_91_,   getWord("CAG036"), 120, SwingConstants.RIGHT);
		
		// Added last, with width -1 and a false flag. It matches the row type that drawDetail
		// appends as the final cell of every row.
		tbl.addColumn(SC.ROW_TYPE, "", -1, false);
	}

	/**
	 * コンポーネント配置
	 * 
	 * @param viewer
	 */
	protected void allocateComponent(TFrameViewer viewer) {

		btnDrillDown.setLangMessageID("C10017");
		// F11 triggers the button. The preferred, maximum and minimum sizes are all 110x25, so the
		// layout cannot resize it.
		btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
		btnDrillDown.setPreferredSize(new Dimension(110, 25));
		btnDrillDown.setMaximumSize(new Dimension(110, 25));
		btnDrillDown.setMinimumSize(new Dimension(110, 25));

		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 10);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;

		// In a non-DETAIL book the button is still created and linked to table selection below,
		// but it is never added to a panel.
		if (condition.getBookType() == BSBalanceAgingCondition.BookType.DETAIL) {
			viewer.pnlTopAdd.add(btnDrillDown, gc);
		}

		// With a null layout, every header control is placed by absolute coordinates. The fixed
		// 80-pixel height fits three rows at y 10, 30 and 50.
		viewer.pnlHeader.setLayout(null);
		viewer.pnlHeader.setPreferredSize(new Dimension(0, 80));
		viewer.pnlHeader.setMaximumSize(new Dimension(0, 80));
		viewer.pnlHeader.setMinimumSize(new Dimension(0, 80));
		viewer.pnlHeader.setBackground(new Color(250, 250, 250));

		ctrlDepartmentCode.setEditable(false);
		ctrlDepartmentCode.setOpaque(false);
		ctrlDepartmentCode.getField().setOpaque(false);
		ctrlDepartmentCode.setLabelSize(75);
		ctrlDepartmentCode.setFieldSize(80);
		ctrlDepartmentCode.setLangMessageID("CAG013");
		ctrlDepartmentCode.setLocation(10, 10);

		viewer.pnlHeader.add(ctrlDepartmentCode);
		ctrlDepartmentName.setEditable(false);
		ctrlDepartmentName.setOpaque(false);
		ctrlDepartmentName.setSize(150, 20);
		// x is the code control's x plus its current width, so the label and field size setters
		// above must run before this line.
		ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);

		viewer.pnlHeader.add(ctrlDepartmentName);
		ctrlOrganizationCode.setEditable(false);
		ctrlOrganizationCode.setOpaque(false);
		ctrlOrganizationCode.getField().setOpaque(false);
		ctrlOrganizationCode.setFieldSize(230);
		ctrlOrganizationCode.setLabelSize(75);
		ctrlOrganizationCode.setLangMessageID("CAG012");
		ctrlOrganizationCode.setLocation(10, 30);

		viewer.pnlHeader.add(ctrlOrganizationCode);
		ctrlDepCode.setEditable(false);
		ctrlDepCode.setOpaque(false);
		ctrlDepCode.getField().setOpaque(false);
		ctrlDepCode.setFieldSize(175);
		ctrlDepCode.setLabelSize(75);
		ctrlDepCode.setLangMessageID("CAG016");
		// Sits on the second row at fixed x 325, to the right of the organization control.
		ctrlDepCode.setLocation(325, 30);

		viewer.pnlHeader.add(ctrlDepCode);
		ctrlUpdate.setEditable(false);
		ctrlUpdate.setOpaque(false);
		ctrlUpdate.getField().setOpaque(false);
		ctrlUpdate.setFieldSize(230);
		ctrlUpdate.setLabelSize(75);
		ctrlUpdate.setLangMessageID("CAG019");
		ctrlUpdate.setLocation(10, 50);

		viewer.pnlHeader.add(ctrlUpdate);
		ctrlKmkCode.setEditable(false);
		ctrlKmkCode.setOpaque(false);
		ctrlKmkCode.getField().setOpaque(false);
		ctrlKmkCode.setLabelSize(75);
		ctrlKmkCode.setFieldSize(80);
		ctrlKmkCode.setLangMessageID("C00077");
		// Placed 5 pixels to the right of the update-state control on the third row.
		ctrlKmkCode.setLocation(ctrlUpdate.getX() + ctrlUpdate.getWidth() + 5, 50);

		viewer.pnlHeader.add(ctrlKmkCode);
		ctrlKmkName.setEditable(false);
		ctrlKmkName.setOpaque(false);
		ctrlKmkName.setSize(150, 20);
		ctrlKmkName.setLocation(ctrlKmkCode.getX() + ctrlKmkCode.getWidth(), 50);

		viewer.pnlHeader.add(ctrlKmkName);
		ctrlSlipDate.setEditable(false);
		ctrlSlipDate.setOpaque(false);
		ctrlSlipDate.setLabelSize(75);
		// Width is 150 plus the calendar size plus 5.
		ctrlSlipDate.setSize(150 + ctrlSlipDate.getCalendarSize() + 5, 20);
		// First row at fixed x 288, to the right of the department name.
		ctrlSlipDate.setLocation(288, 10);
		ctrlSlipDate.setLangMessageID("CAG045");

		viewer.pnlHeader.add(ctrlSlipDate);
		viewer.pnlDetail.setLayout(new GridBagLayout());
		// With sorting off, rows keep the order drawDetail adds them in. That order matters
		// because only the first KMKSUM row carries the total label.
		tbl.setSortOff();

		String title = "";
		// The table key name differs by book type, so each book type gets its own name.
		if (condition.getBookType() == BSBalanceAgingCondition.BookType.DETAIL) {
			title = getWord("CAG047");
		} else {
			title = getWord("CAG046");
		}
		tbl.setTableKeyName(title);
		
		// Connects the drill-down button to the table's selection changes.
		tbl.addSpreadSheetSelectChange(btnDrillDown);

		gc = new GridBagConstraints();
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.gridy = 1;
		gc.insets = new Insets(10, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;

		viewer.pnlDetail.add(tbl, gc);

		// Called after the table has been added to the detail panel.
		tbl.restoreTable();

	}

	/**
	 * 画面ヘッダ描画
	 * 
	 * @param header ヘッダ
	 */
	public void drawHeader(LedgerSheetHeader header) {

		// Fails with ClassCastException unless the header is a BSBalanceAgingHeader.
		BSBalanceAgingHeader h = (BSBalanceAgingHeader) header;

		ctrlDepartmentCode.setValue(h.getDepartmentCode());
		ctrlDepartmentName.setValue(h.getDepartmentNameS());
		ctrlKmkCode.setValue(h.getKmkCode());
		ctrlKmkName.setValue(h.getKmkNameS());
		// The organization, department-range, slip-date and update-state values come from the
		// condition, not from the header.
		ctrlOrganizationCode.setValue(condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());

		// The include-under-department flag chooses which of two words is shown.
		if (condition.getDepartmentOutputCondition().isIncludeUnderDepartment()) {
			ctrlDepCode.setValue(getWord("CAG017"));
		} else {
			ctrlDepCode.setValue(getWord("CAG018"));
		}

		ctrlSlipDate.setValue(condition.getSlipDate());

		// The approve and entry flags select among four labels, each ending with CAG022 and joined
		// by two spaces. Approve only gives CAG021 then CAG022. Entry only gives CAG020 then
		// CAG022. Both give CAG020, CAG021, CAG022. Neither gives CAG022 alone.
		if (condition.isApprove() && !condition.isEntry()) {
			ctrlUpdate.setValue(getWord("CAG021") + "  " + getWord("CAG022"));
		} else if (condition.isEntry() && !condition.isApprove()) {
			ctrlUpdate.setValue(getWord("CAG020") + "  " + getWord("CAG022"));
		} else if (condition.isApprove() && condition.isEntry()) {
			ctrlUpdate.setValue(getWord("CAG020") + "  " + getWord("CAG021") + "  " + getWord("CAG022"));
		} else {
			ctrlUpdate.setValue(getWord("CAG022"));
		}
	}

	/**
	 * 画面明細へ描画
	 * 
	 * @param detail 明細情報
	 */
	public void drawDetail(List<LedgerSheetDetail> detail) {

		// Clears the previous rows before refilling, so repeated calls do not accumulate rows.
		tbl.removeRow();
		tbl.restoreTable();
		
		// The key currency's decimal places format every key-currency amount. Transaction-currency
		// amounts use each row's own decimal point instead.
		int keyDecPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		
		// Set to false after the first KMKSUM row, so only that row shows the total word. For rows
		// SUMMARY, DETAIL, KMKSUM, KMKSUM, the third row shows it and the fourth is blank in that
		// cell.
		boolean total = true;

		for (int i = 0; i < detail.size(); i++) {

			BSBalanceAgingDetail row = (BSBalanceAgingDetail) detail.get(i);

			List<Object> list = new ArrayList<Object>();
			
			// The first three cells hold customer code, customer name and office name for SUMMARY
			// rows only. Other row types get blanks or the total word, so every row still has
			// three leading cells.
			if (row.getRowType() == BSBalanceAgingDetail.RowType.SUMMARY) {
				list.add(row.getCustomerCode());
				list.add(row.getCustomerNameS());
				list.add(row.getOfficeName());
			} else if (row.getRowType() == BSBalanceAgingDetail.RowType.KMKSUM) {
				list.add("");
				list.add("");
				if (total) {
					list.add(getWord("CAG048"));	// 合計
					total = false;
				} else {
					list.add("");
				}
			} else {
				list.add("");
				list.add("");
				list.add("");
			}
			list.add(row.getCurrencyCode());

			// In a DETAIL book, four cells are always added to stay aligned with the extra
			// columns. Only DETAIL rows fill them, and the dates are formatted through DateUtil.
			if (condition.getBookType() == BSBalanceAgingCondition.BookType.DETAIL) {
				if (row.getRowType() == BSBalanceAgingDetail.RowType.DETAIL) {
					list.add(row.getDenNo());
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
			
			// Transaction-currency sum and age bands, in the same order as their columns, each
			// formatted with the row's decimal point.
			list.add(NumberFormatUtil.formatNumber(row.getBalanceInSum(), row.getDecimalPoint()));
			list.add(NumberFormatUtil.formatNumber(row.getBalanceIn0_15(), row.getDecimalPoint()));
			list.add(NumberFormatUtil.formatNumber(row.getBalanceIn16_30(), row.getDecimalPoint()));
			list.add(NumberFormatUtil.formatNumber(row.getBalanceIn31_60(), row.getDecimalPoint()));
			list.add(NumberFormatUtil.formatNumber(row.getBalanceIn61_90(), row.getDecimalPoint()));
			list.add(NumberFormatUtil.formatNumber(row.getBalanceIn91_(), row.getDecimalPoint()));
			// Key-currency sum and age bands, formatted with the key currency's decimal places.
			list.add(NumberFormatUtil.formatNumber(row.getBalanceSum(), keyDecPoint));
			list.add(NumberFormatUtil.formatNumber(row.getBalance0_15(), keyDecPoint));
			list.add(NumberFormatUtil.formatNumber(row.getBalance16_30(), keyDecPoint));
			list.add(NumberFormatUtil.formatNumber(row.getBalance31_60(), keyDecPoint));
			list.add(NumberFormatUtil.formatNumber(row.getBalance61_90(), keyDecPoint));
			list.add(NumberFormatUtil.formatNumber(row.getBalance91_(), keyDecPoint));

			// Last cell, matching the ROW_TYPE column added last.
			list.add(row.getRowType());

			// The cell count must equal the column count: 17 in a summary book, 21 in a detail
			// book.
			tbl.addRow(list);
		}
	}
}
