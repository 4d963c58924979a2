/*
 * Builds a report parameter screen with preview and Excel buttons in the header, and in the body a
 * slip date, three check boxes grouped in a titled panel, an item range unit and a management
 * reference unit. initComponents creates every control, allocateComponents places them with
 * absolute coordinates, and setTabIndex numbers them for keyboard traversal. The last two methods
 * dereference the fields without null checks, so initComponents must have run before either of
 * them.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TItemReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * (GL5140)BS決算換算差額リスト(パラメータ画面)
 */
public class GL5140BsCalculateErateListPanel extends TMainPanel {

	/**
	 * Header button bound to F7; the controller attaches the PDF preview action to it.
	 */
	public TImageButton btnPreview;

	/**
	 * Header button bound to F9; the controller attaches the Excel output action to it.
	 */
	public TImageButton btnExcel;

	/** 伝票年月日 */
	public TSlipDate ctrlSlipDate;

	/** 消し込み区分 */
	public TTitlePanel pnlEraseDivision;

	/** 未消し込み */
	public TCheckBox chkNotErased;

	/** 消し込み済み */
	public TCheckBox chkErased;

	/** 翌期消し込み済み */
	public TCheckBox chkNextErased;

	/** 品目 */
	public TItemReferenceRangeUnit ctrlItemReferenceRangeUnit;

	/** 管理参照 */
	public TManagementSelectUnit ctrlManagementSelectUnit;

	/**
	 * 初期化
	 */
	public void initComponents() {

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlSlipDate = new TSlipDate(2);
		pnlEraseDivision = new TTitlePanel();
		chkNotErased = new TCheckBox();
		chkErased = new TCheckBox();
		chkNextErased = new TCheckBox();
		ctrlItemReferenceRangeUnit = new TItemReferenceRangeUnit(true, true);
		ctrlManagementSelectUnit = new TManagementSelectUnit(true);
	}

	/**
	 * レイアウト
	 */
	public void allocateComponents() {

		// x is the running left edge of the header buttons: each button is placed at x, then x
		// advances by that button's width plus a 5-pixel gap.
		int x = 30;
		int buttonWidth = 130;

		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, buttonWidth);
		btnPreview.setLocation(x, 10);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnPreview);

		x += btnPreview.getWidth() + 5;

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, buttonWidth);
		btnExcel.setLocation(x, 10);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnExcel);

		// With a null layout every body child keeps exactly the bounds set here, so each position
		// below is computed from the bounds of a control placed earlier.
		pnlBody.setLayout(null);

		int y = 20;
		ctrlSlipDate.setLangMessageID("C00606");
		ctrlSlipDate.setLocation(40, y);
		pnlBody.add(ctrlSlipDate);

		pnlEraseDivision.setLangMessageID("C01173");
		pnlEraseDivision.setSize(365, 50);
		// Reads the slip date's current Y and height, so the date control must already be located;
		// the panel sits 10 pixels below it.
		pnlEraseDivision.setLocation(40, ctrlSlipDate.getY() + ctrlSlipDate.getHeight() + 10);

		pnlBody.add(pnlEraseDivision);

		// Coordinates are reset because the check boxes are added to pnlEraseDivision and are
		// therefore relative to that panel, not to the body.
		x = 10;
		y = 5;
		int xWidth = 100;

		chkNotErased.setSize(xWidth, 20);
		chkNotErased.setLangMessageID("C01319");
		chkNotErased.setLocation(x, y);
		pnlEraseDivision.add(chkNotErased);

		// Each check box starts where the previous one ends: x is 10, then 10 + 100 = 110, then
		// 110 + 130 = 240.
		x += chkNotErased.getWidth();
		xWidth = 130;

		chkErased.setSize(xWidth, 20);
		chkErased.setLangMessageID("C01260");
		chkErased.setLocation(x, y);
		pnlEraseDivision.add(chkErased);

		x += chkErased.getWidth();

		chkNextErased.setSize(xWidth, 20);
		chkNextErased.setLangMessageID("C11618");
		chkNextErased.setLocation(x, y);
		pnlEraseDivision.add(chkNextErased);

		// Back to body coordinates at the same left column (40) as the controls above, 10 pixels
		// below the erase panel.
		x = 40;
		y = pnlEraseDivision.getY() + pnlEraseDivision.getHeight() + 10;
		ctrlItemReferenceRangeUnit.setLocation(x, y);
		pnlBody.add(ctrlItemReferenceRangeUnit);

		pnlBody.add(ctrlItemReferenceRangeUnit);

		y = ctrlItemReferenceRangeUnit.getY() + ctrlItemReferenceRangeUnit.getHeight() + 10;
		ctrlManagementSelectUnit.setLocation(x, y);
		// Offsets the inner reference range inside the management unit, not inside the body.
		ctrlManagementSelectUnit.getReferenceRangeUnit().setLocation(15, 30);
		pnlBody.add(ctrlManagementSelectUnit);
	}

	/**
	 * Tab順の設定
	 */
	public void setTabIndex() {

		// Numbers start at 1 in reading order: date, the three check boxes, the two units, then
		// the two header buttons last.
		int i = 1;
		ctrlSlipDate.setTabControlNo(i++);
		chkNotErased.setTabControlNo(i++);
		chkErased.setTabControlNo(i++);
		chkNextErased.setTabControlNo(i++);
		ctrlItemReferenceRangeUnit.setTabControlNo(i++);
		ctrlManagementSelectUnit.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
