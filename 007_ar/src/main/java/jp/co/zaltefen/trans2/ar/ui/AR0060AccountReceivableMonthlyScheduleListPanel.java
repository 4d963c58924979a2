/*
 * Lays out the monthly collection schedule screen, with preview and Excel buttons in the header
 * and a date field, department selector and slip-state selector stacked in the body. The fields
 * are public so that the controller can read their values and attach listeners.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 回収予定管理表画面
 * 
 */
public class AR0060AccountReceivableMonthlyScheduleListPanel extends TMainPanel {

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** 出力日付 */
	public TSlipDate dtSlipDate;

	/** 部門 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 伝票状態選択 */
	public TSlipStateSelector ctrlSlipStateSelector;

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TPanel#initComponents()
	 */
	@Override
	public void initComponents() {

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		dtSlipDate = new TSlipDate(2);
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlSlipStateSelector = new TSlipStateSelector();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TPanel#allocateComponents()
	 */
	@Override
	public void allocateComponents() {

		// The header buttons start 30 pixels from the left.
		int x = 30;

		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// Places the Excel button 5 pixels past the preview button's right edge.
		x += btnPreview.getWidth() + 5;

		// Excel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// A null layout makes the setLocation calls below absolute positions.
		pnlBody.setLayout(null);
		x = 40;
		int y = 10;

		// 出力日付
		dtSlipDate.setLabelSize(100);
		dtSlipDate.setLangMessageID("C10028");
		// The date field sits 25 pixels left of the other body controls, at x = 15.
		dtSlipDate.setLocation(x - 25, y);
		pnlBody.add(dtSlipDate);

		// Each control is placed 10 pixels below the bottom of the one above it.
		y = dtSlipDate.getY() + dtSlipDate.getHeight() + 10;

		// 部門
		ctrlDepartmentOrganizationUnit.setLocation(x, y);
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		y = ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 10;

		// 伝票状態選択
		ctrlSlipStateSelector.setLocation(x, y);
		pnlBody.add(ctrlSlipStateSelector);

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TPanel#setTabIndex()
	 */
	@Override
	public void setTabIndex() {

		// Sets the tab order to date, department, slip state, preview, then Excel, numbered 1 to
		// 5.
		int i = 1;

		// 出力日付
		dtSlipDate.setTabControlNo(i++);

		// 部門
		ctrlDepartmentOrganizationUnit.setTabControlNo(i++);

		// 伝票状態選択
		ctrlSlipStateSelector.setTabControlNo(i++);

		// プレビュー
		btnPreview.setTabControlNo(i++);

		// Excel
		btnExcel.setTabControlNo(i++);
	}
}
