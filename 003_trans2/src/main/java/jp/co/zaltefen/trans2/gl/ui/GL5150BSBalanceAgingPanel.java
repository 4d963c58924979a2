/*
 * Builds a balance aging parameter screen with search, preview and Excel buttons in the header.
 * The body stacks a slip date, a department organization unit, an item range unit and a customer
 * reference vertically with 10-pixel gaps, then an output panel with two radio buttons and a slip
 * state selector side by side. initComponents creates the controls, allocateComponents places them
 * with absolute coordinates, and setTabIndex numbers them, so initComponents must run first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TItemReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * (GL5150)BS残高エージングリストパラメータパネル
 */
public class GL5150BSBalanceAgingPanel extends TMainPanel {

	/**
	 * Header button bound to F1.
	 */
	public TImageButton btnSearch;

	public TImageButton btnPreview;

	public TImageButton btnExcel;

	/** 伝票年月日 */
	public TSlipDate dtSlipDate;

	/** 部門組織 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 取引先範囲指定 */
	public TCustomerReference ctrlCustomerReference;

	/** 出力項目 */
	public TTitlePanel pnlOutput;

	/** 集約 */
	public TRadioButton rdoOutputSummary;

	/** 明細 */
	public TRadioButton rdoOutputDetail;

	/** 伝票状態選択 */
	public TSlipStateSelector ctrlSlipStateSelector;

	/** 品目範囲指定 */
	public TItemReferenceRangeUnit ctrlItemReferenceRangeUnit;

	/**
	 * 初期化
	 */
	public void initComponents() {

		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		dtSlipDate = new TSlipDate();
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlCustomerReference = new TCustomerReference();
		pnlOutput = new TTitlePanel();
		rdoOutputSummary = new TRadioButton();
		rdoOutputDetail = new TRadioButton();
		// The group is only a local variable, but Swing stores it on each button's model, so the
		// two radio buttons stay mutually exclusive. Neither is selected here.
		ButtonGroup bgOutput = new ButtonGroup();
		bgOutput.add(rdoOutputSummary);
		bgOutput.add(rdoOutputDetail);
		ctrlSlipStateSelector = new TSlipStateSelector();
		ctrlItemReferenceRangeUnit = new TItemReferenceRangeUnit(true, true);
	}

	/**
	 * レイアウト
	 */
	public void allocateComponents() {

		// Running left edge of the header buttons; it advances by each button's width plus 5.
		int x = 30;

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x += btnSearch.getWidth() + 5;

		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		x += btnPreview.getWidth() + 5;

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// Null layout: body positions are absolute, and each one is derived from the bounds of the
		// control placed before it.
		pnlBody.setLayout(null);
		x = 40;
		int y = 10;

		dtSlipDate.setLabelSize(90);
		dtSlipDate.setLangMessageID("CAG045");
		// The date sits 5 pixels left of the 40-pixel column and gets a 90-pixel label.
		dtSlipDate.setLocation(x - 5, y);
		pnlBody.add(dtSlipDate);

		// Each following control starts 10 pixels below the bottom of the previous one, so the
		// placement order fixes the vertical order.
		y = dtSlipDate.getY() + dtSlipDate.getHeight() + 10;
		ctrlDepartmentOrganizationUnit.setLocation(x, y);
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		y = ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 10;
		ctrlItemReferenceRangeUnit.setLocation(x, y);
		pnlBody.add(ctrlItemReferenceRangeUnit);

		pnlBody.add(ctrlItemReferenceRangeUnit);

		y = ctrlItemReferenceRangeUnit.getY() + ctrlItemReferenceRangeUnit.getHeight() + 10;
		ctrlCustomerReference.setLocation(x, y);
		pnlBody.add(ctrlCustomerReference);

		y = ctrlCustomerReference.getY() + ctrlCustomerReference.getHeight() + 10;
		pnlOutput.setLangMessageID("C10257");
		// 75 pixels tall to hold the two radio buttons at inner Y 5 and 30.
		pnlOutput.setSize(140, 75);
		pnlOutput.setLocation(x, y);
		pnlBody.add(pnlOutput);

		rdoOutputSummary.setLangMessageID("C00255");
		rdoOutputSummary.setLocation(15, 5);
		rdoOutputSummary.setSize(80, 20);
		pnlOutput.add(rdoOutputSummary);

		rdoOutputDetail.setLangMessageID("C00516");
		rdoOutputDetail.setLocation(15, 30);
		rdoOutputDetail.setSize(80, 20);
		pnlOutput.add(rdoOutputDetail);

		// The slip state selector shares the output panel's Y and starts 10 pixels right of it: 40
		// + 140 + 10 = 190.
		x = pnlOutput.getX() + pnlOutput.getWidth() + 10;
		ctrlSlipStateSelector.setLocation(x, y);
		pnlBody.add(ctrlSlipStateSelector);
	}

	/**
	 * Tab順の設定
	 */
	public void setTabIndex() {

		// Tab order follows the layout from top to bottom and ends with the three header buttons.
		int i = 1;

		dtSlipDate.setTabControlNo(i++);
		ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
		ctrlItemReferenceRangeUnit.setTabControlNo(i++);
		ctrlCustomerReference.setTabControlNo(i++);
		rdoOutputSummary.setTabControlNo(i++);
		rdoOutputDetail.setTabControlNo(i++);
		ctrlSlipStateSelector.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
