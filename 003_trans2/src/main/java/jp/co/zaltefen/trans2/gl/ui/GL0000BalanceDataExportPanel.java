/*
 * Builds the balance data export screen: a header Excel button, a first row with the month, detail
 * count and BS-only box, then a box of aggregation checkboxes beside the foreign amount radios and
 * the book selector. initComponents creates every control, allocateComponents and
 * allocateConditionComponents place them by absolute coordinates, and setTabIndex numbers them in
 * one sequence. The company's AccountConfig from TLoginInfo supplies the checkbox labels and
 * decides which optional boxes and the book selector are shown. The controls are public fields so
 * that a controller can read and wire them.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioTitlePanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.define.ForeignAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 科目残高出力画面
 * 
 */
public class GL0000BalanceDataExportPanel extends TMainPanel {

	/** EXCEL */
	public TImageButton btnExcel;

	/** 決済年月 */
	public TSlipDate ctrlYM;

	/** 明細件数 */
	public TLabelNumericField ctrlDetailCount;

	/** BSのみ */
	public TCheckBox chkBSOnly;

	/** 集計条件 */
	public TTitlePanel pnlSum;

	/** 科目 */
	public TCheckBox chkItem;

	/** 補助科目 */
	public TCheckBox chkSubItem;

	/** 内訳科目(チェック時、補助科目もチェック) */
	public TCheckBox chkDetailItem;

	/** 部門 */
	public TCheckBox chkDepartment;

	/** 取引先 */
	public TCheckBox chkCustomer;

	/** 従業員 */
	public TCheckBox chkEmployee;

	/** 管理1 */
	public TCheckBox chkManagement1;

	/** 管理2 */
	public TCheckBox chkManagement2;

	/** 管理3 */
	public TCheckBox chkManagement3;

	/** 管理4 */
	public TCheckBox chkManagement4;

	/** 管理5 */
	public TCheckBox chkManagement5;

	/** 管理6 */
	public TCheckBox chkManagement6;

	/** 外貨額 */
	public TEnumRadioTitlePanel<ForeignAmount> ctrlForeignAmount;

	/** 会計帳簿 */
	public TBookSelector ctrlBookSelector;

	/**
	 * Every control is created here, and the layout and tab-order methods dereference these
	 * fields, so this must run before them or they fail with NullPointerException.
	 */
	@Override
	public void initComponents() {
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlYM = new TSlipDate(2);
		ctrlDetailCount = new TLabelNumericField();
		chkBSOnly = new TCheckBox();
		pnlSum = new TTitlePanel();
		// chkItem is an anonymous subclass so that disabling it only stops clicks from toggling
		// it.
		chkItem = new TCheckBox() {

			// Only the button model's enabled flag changes; super.setEnabled is not called, so the
			// component-level enabled flag that JComponent keeps stays as it was.
			@Override
			public void setEnabled(boolean b) {
				// ボタンモデルの有効状態のみ切り替える
				model.setEnabled(b);
			}
		};
		chkSubItem = new TCheckBox();
		chkDetailItem = new TCheckBox();
		chkDepartment = new TCheckBox();
		chkCustomer = new TCheckBox();
		chkEmployee = new TCheckBox();
		chkManagement1 = new TCheckBox();
		chkManagement2 = new TCheckBox();
		chkManagement3 = new TCheckBox();
		chkManagement4 = new TCheckBox();
		chkManagement5 = new TCheckBox();
		chkManagement6 = new TCheckBox();
		ctrlForeignAmount = new TEnumRadioTitlePanel(1, 5, 9);
		ctrlBookSelector = new TBookSelector();
	}

	/**
	 * The Excel button goes into the header panel at (30, 10) with F6 as its shortcut; all
	 * condition controls go into the body via allocateConditionComponents.
	 */
	@Override
	public void allocateComponents() {

		int x = 30;
		int y = 10;

		// btnExcel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, y);
		pnlHeader.add(btnExcel);

		// With a null layout nothing is positioned automatically, so every body control below
		// needs an explicit location and a non-zero size or it will not appear.
		pnlBody.setLayout(null);

		allocateConditionComponents();
	}

	/**
	 * コンポーネントを配置します。
	 */
	protected void allocateConditionComponents() {

		// パネルサイズ
		TGuiUtil.setComponentSize(pnlBody, new Dimension(800, 580));

		// 一行目
		int x = 20;
		// The first row starts at (20, 10); each later control's x is the previous control's x
		// plus its current width, so these widths must already be set when they are read.
		int y = 10;

		// ctrlYM
		ctrlYM.setLabelSize(75);
		ctrlYM.setLangMessageID("C10230");
		ctrlYM.setLocation(x, y);
		pnlBody.add(ctrlYM);

		x += ctrlYM.getWidth();

		// ctrlDetailCount
		ctrlDetailCount.setLabelSize(90);
		ctrlDetailCount.setFieldSize(35);
		ctrlDetailCount.setLangMessageID("C11720");
		ctrlDetailCount.setLocation(x, y);
		pnlBody.add(ctrlDetailCount);

		x += ctrlDetailCount.getWidth() + 10;

		// chkBSOnly
		chkBSOnly.setSize(110, 20);
		chkBSOnly.setLangMessageID("C11721");
		chkBSOnly.setLocation(x, y);
		pnlBody.add(chkBSOnly);

		// 集計条件
		x = ctrlYM.getX();
		// The second row starts at the left edge of ctrlYM, 5 px below its bottom.
		y = ctrlYM.getY() + ctrlYM.getHeight() + 5;
		
		pnlSum.setLangMessageID("C11722");
		// The aggregation box is 235 by 160, which fits the two columns of 20 px high checkboxes
		// placed inside it below.
		TGuiUtil.setComponentSize(pnlSum, 235, 160);
		pnlSum.setLocation(x, y);
		pnlBody.add(pnlSum);

		// 外貨建額
		x += pnlSum.getWidth() + 5;
		
		ctrlForeignAmount.setLangMessageID("C11723");
		ctrlForeignAmount.addRadioButton(ForeignAmount.YES, 120);
		ctrlForeignAmount.addRadioButton(ForeignAmount.NO, 120);
		ctrlForeignAmount.setLocation(x, y);
		pnlBody.add(ctrlForeignAmount);
		
		// The book selector sits in the same column as the foreign amount panel, 5 px below it.
		y += ctrlForeignAmount.getHeight() + 5;

		// ctrlBookSelector
		ctrlBookSelector.setLocation(x, y);
		pnlBody.add(ctrlBookSelector);

		// From here the coordinates are relative to pnlSum, because the checkboxes are added to it
		// rather than to pnlBody.
		x = 15;
		y = 10;

		// 各勘定設定
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// chkItem
		chkItem.setSize(110, 20);
		chkItem.setLangMessageID(ac.getItemName());
		chkItem.setLocation(x, y);
		pnlSum.add(chkItem);

		// Each box is 20 px high, so the left column's tops are 10, 30, 50, 70, 90 and 110, and
		// the last box ends at 130 inside the 160 px box.
		y += chkItem.getHeight();

		// chkSubItem
		chkSubItem.setSize(110, 20);
		chkSubItem.setLangMessageID(ac.getSubItemName());
		chkSubItem.setLocation(x, y);
		pnlSum.add(chkSubItem);

		y += chkSubItem.getHeight();

		// chkDetailItem
		chkDetailItem.setSize(110, 20);
		chkDetailItem.setLangMessageID(ac.getDetailItemName());
		chkDetailItem.setLocation(x, y);
		pnlSum.add(chkDetailItem);

		y += chkDetailItem.getHeight();

		// chkDepartment
		chkDepartment.setSize(110, 20);
		chkDepartment.setLangMessageID("C00467");
		chkDepartment.setLocation(x, y);
		pnlSum.add(chkDepartment);

		y += chkDepartment.getHeight();

		// chkCustomer
		chkCustomer.setSize(110, 20);
		chkCustomer.setLangMessageID("C00408");
		chkCustomer.setLocation(x, y);
		pnlSum.add(chkCustomer);

		y += chkCustomer.getHeight();

		// chkEmployee
		chkEmployee.setSize(110, 20);
		chkEmployee.setLangMessageID("C00246");
		chkEmployee.setLocation(x, y);
		pnlSum.add(chkEmployee);

		// The right column starts at the left column's right edge (15 + 110 = 125) and at the same
		// top as chkItem, so each management box lines up with a left-column box.
		x = chkItem.getX() + chkItem.getWidth();
		y = chkItem.getY();

		// chkManagement1
		chkManagement1.setSize(110, 20);
		chkManagement1.setLangMessageID(ac.getManagement1Name());
		chkManagement1.setLocation(x, y);
		pnlSum.add(chkManagement1);

		y += chkManagement1.getHeight();

		// chkManagement2
		chkManagement2.setSize(110, 20);
		chkManagement2.setLangMessageID(ac.getManagement2Name());
		chkManagement2.setLocation(x, y);
		pnlSum.add(chkManagement2);

		y += chkManagement2.getHeight();

		// chkManagement3
		chkManagement3.setSize(110, 20);
		chkManagement3.setLangMessageID(ac.getManagement3Name());
		chkManagement3.setLocation(x, y);
		pnlSum.add(chkManagement3);

		y += chkManagement3.getHeight();

		// chkManagement4
		chkManagement4.setSize(110, 20);
		chkManagement4.setLangMessageID(ac.getManagement4Name());
		chkManagement4.setLocation(x, y);
		pnlSum.add(chkManagement4);

		y += chkManagement4.getHeight();

		// chkManagement5
		chkManagement5.setSize(110, 20);
		chkManagement5.setLangMessageID(ac.getManagement5Name());
		chkManagement5.setLocation(x, y);
		pnlSum.add(chkManagement5);

		y += chkManagement5.getHeight();

		// chkManagement6
		chkManagement6.setSize(110, 20);
		chkManagement6.setLangMessageID(ac.getManagement6Name());
		chkManagement6.setLocation(x, y);
		pnlSum.add(chkManagement6);

		y += chkManagement6.getHeight();

		// Visibility is set after every box has its fixed position, so a hidden box leaves an
		// empty slot and the others do not move up.
		chkDetailItem.setVisible(ac.isUseDetailItem());

		chkManagement1.setVisible(ac.isUseManagement1());
		chkManagement2.setVisible(ac.isUseManagement2());
		chkManagement3.setVisible(ac.isUseManagement3());
		chkManagement4.setVisible(ac.isUseManagement4());
		chkManagement5.setVisible(ac.isUseManagement5());
		chkManagement6.setVisible(ac.isUseManagement6());

		// The book selector is shown only when the account config's isUseIfrs flag is set.
		ctrlBookSelector.setVisible(ac.isUseIfrs());
	}

	/**
	 * Numbers run from 1 to 18 in this order, with hidden controls still taking a number and the
	 * header Excel button last.
	 */
	@Override
	public void setTabIndex() {

		int i = 1;
		ctrlYM.setTabControlNo(i++);
		ctrlDetailCount.setTabControlNo(i++);
		chkBSOnly.setTabControlNo(i++);
		chkItem.setTabControlNo(i++);
		chkSubItem.setTabControlNo(i++);
		chkDetailItem.setTabControlNo(i++);
		chkDepartment.setTabControlNo(i++);
		chkCustomer.setTabControlNo(i++);
		chkEmployee.setTabControlNo(i++);
		chkManagement1.setTabControlNo(i++);
		chkManagement2.setTabControlNo(i++);
		chkManagement3.setTabControlNo(i++);
		chkManagement4.setTabControlNo(i++);
		chkManagement5.setTabControlNo(i++);
		chkManagement6.setTabControlNo(i++);
		ctrlForeignAmount.setTabControlNo(i++);
		ctrlBookSelector.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
