/*
 * Builds a slip search screen with conditions for date range, managing department, employee,
 * payment method and a print-stop check, plus a multi-select result table and search, modify,
 * delete and settle buttons. initComponents creates every control and then defines the table's
 * columns, so it must run before allocateComponents and setTabIndex, which use those fields.
 * allocateComponents lays the buttons out left to right in pnlHeader. It puts the conditions in a
 * fixed-size sub-panel in the first grid row of pnlBody, with the table below filling the
 * remaining space. The SC constants key the table columns in the order initSpread adds them.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TEmployeeReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 社員支払方法マスタパネル
 */
public class AP0090EmployeePaymentMethodPanel extends TMainPanel {

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 振込予定・指定ボタン(ダイアログ) */
	public TImageButton btnModify;

	/** 振込予定・指定削除 */
	public TImageButton btnSlipDelete;

	/** 伝票消込 */
	public TImageButton btnSlipSettle;

	/** 起票日 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 部門組織（管理部門）参照 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 社員コード */
	public TEmployeeReference ctrlEmp;

	/** 支払方法参照 */
	public TPaymentMethodReference ctrlPaymentMethod;

	/** 印刷済チェック */
	public TSlipPrintStopCheck ctrlPrintStop;

	/** スプレッド */
	public TTable tbl;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {

		// 作成
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnSlipDelete = new TImageButton(IconType.DELETE);
		btnSlipSettle = new TImageButton(IconType.SETTLE);

		ctrlSlipDateRange = new TSlipDateRange();
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlEmp = new TEmployeeReference();
		ctrlPaymentMethod = new TPaymentMethodReference();
		ctrlPrintStop = new TSlipPrintStopCheck();
		tbl = new TTable();

		// Must follow the creation of tbl, since initSpread calls methods on it.
		initSpread();
	}

	/**
	 * スプレッド初期化
	 */
	protected void initSpread() {
		// Lets the user select several rows at once, including ranges that are not next to each
		// other.
		tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// 0: 伝票Entity
		tbl.addColumn(SC.entity, "", -1, false);

		// 1: 社員名
		tbl.addColumn(SC.employeeNames, "C00246", 100);

		// 2: 伝票番号
		tbl.addColumn(SC.slipNo, "C00605", 100);

		// 3: 発生日
		tbl.addColumn(SC.slipDate, "C00598", 100, SwingConstants.CENTER);

		// 4: 摘要
		tbl.addColumn(SC.slipRemark, "C00569", 250);

		// 5: 支払方法
		tbl.addColumn(SC.paymentMethodNames, "C02920", 100);

		// 6: 口座
		tbl.addColumn(SC.bankAccount, "C02621", 200);

		// 7: 支払金額
		tbl.addColumn(SC.paymentAmount, "C00229", 100, SwingConstants.RIGHT);

		// 8: 振込予定日
		tbl.addColumn(SC.paymentDate, "C01098", 100, SwingConstants.CENTER);

		// 9: 支払状態
		tbl.addColumn(SC.paymentStatus, "C10214", 70, SwingConstants.CENTER);

	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {
		// x is the running left edge for header buttons. Each button is placed at x, and then x
		// moves to 10 pixels past that button's right edge. The search button starts at 30, and
		// the next button starts at its X plus its width plus 10.
		int x = 30;

		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		x = btnSearch.getX() + btnSearch.getWidth() + 10;

		// 修正ボタン
		btnModify.setLangMessageID("C00481");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);
		// Registers btnModify with the table's selection-change hook, which ties that button to
		// row selection.
		tbl.addSpreadSheetSelectChange(btnModify);
		x = btnModify.getX() + btnModify.getWidth() + 10;

		// 削除ボタン
		btnSlipDelete.setLangMessageID("C03217");
		btnSlipDelete.setShortcutKey(KeyEvent.VK_F5);
		btnSlipDelete.setSize(25, 130);
		btnSlipDelete.setLocation(x, 10);
		pnlHeader.add(btnSlipDelete);
		x = btnSlipDelete.getX() + btnSlipDelete.getWidth() + 10;

		// 伝票消込ボタン
		btnSlipSettle.setLangMessageID("C03053");
		btnSlipSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSlipSettle.setSize(25, 130);
		btnSlipSettle.setLocation(x, 10);
		pnlHeader.add(btnSlipSettle);

		// 検索条件
		TPanel pnlBodyTop = new TPanel();
		// With no layout manager, children keep the positions set by the setLocation calls below,
		// inside the 400 by 260 size set next.
		pnlBodyTop.setLayout(null);

		TGuiUtil.setComponentSize(pnlBodyTop, 400, 260);

		// A fresh constraints object leaves gridy at its default. The conditions panel therefore
		// takes the first row and stretches horizontally. gc is reused below for the table.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		// 計上日
		x = 30;
		// Controls are stacked downward from y 20. Each one starts 5 pixels below the bottom of
		// the one above, and every step reads the actual height of the control above it.
		int y = 20;
		ctrlSlipDateRange.setLocation(x, y);
		pnlBodyTop.add(ctrlSlipDateRange);

		// 管理部門
		y += ctrlSlipDateRange.getHeight() + 5;
		ctrlDepartmentOrganizationUnit.setLocation(x, y);
		pnlBodyTop.add(ctrlDepartmentOrganizationUnit);

		// 社員
		y += ctrlDepartmentOrganizationUnit.getHeight() + 5;
		ctrlEmp.setLocation(x, y);
		pnlBodyTop.add(ctrlEmp);

		// 支払方法
		y += ctrlEmp.getHeight() + 5;
		ctrlPaymentMethod.setLocation(x, y);
		pnlBodyTop.add(ctrlPaymentMethod);

		// チェック
		x = ctrlDepartmentOrganizationUnit.getX() + ctrlDepartmentOrganizationUnit.getWidth() + 10;
		// y is not advanced here, so the check shares the payment method's row. It is placed 10
		// pixels to the right of the department control's right edge.
		ctrlPrintStop.setLocation(x, y);
		pnlBodyTop.add(ctrlPrintStop);

		// スプレッド
		gc.gridy = 1;
		// Moves to the second grid row. Weights of 1 make the table take all extra width and
		// height, and insets keep 10 pixels above and below it and 30 at each side.
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBody.add(tbl, gc);

	}

	/**
	 * タブインデックスのセット
	 */
	public void setTabIndex() {
		// Tab numbers start at 1 and increase in this order: conditions, then the table, then the
		// buttons. Inserting a control here shifts the numbers of every control after it.
		int i = 1;
		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
		ctrlEmp.setTabControlNo(i++);
		ctrlPaymentMethod.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnSlipDelete.setTabControlNo(i++);
		btnSlipSettle.setTabControlNo(i++);
	}

	/**
	 * SpreadColum
	 */
	public enum SC {
		/** sc 伝票Entity */
		entity,
		/** sc 社員名 */
		employeeNames,
		/** sc 伝票番号 */
		slipNo,
		/** sc 発生日 */
		slipDate,
		/** sc 摘要 */
		slipRemark,
		/** sc 支払方法 */
		paymentMethodNames,
		/** sc 口座 */
		bankAccount,
		/** sc 支払金額 */
		paymentAmount,
		/** sc 振込予定日 */
		paymentDate,
		/** sc 支払状態 */
		paymentStatus;
	}
}
