package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDetailItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.model.ui.TSubItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.tc.model.ui.TCItemReference;

/**
 * Main panel for the settlement slip. Only the layout of the その他 area is shown here; its
 * components must already be created before allocateOtherComponents runs, or the first call on
 * them throws.
 */
public class TC0010SettlementSlipPanel extends TMainPanel {

	/** 明細右エリア */
	public TPanel pnlDetailRight;

	/** その他エリア 数量パネル */
	public TPanel pnlNumOther;

	/** その他エリアパネル */
	public TPanel pnlOther;

	/** その他エリアボタンパネル */
	public TPanel pnlOtherBtn;

	/** その他エリアTCパネル */
	public TPanel pnlTc;

	/** その他エリアの行追加 */
	public TButton btnOtherRowAdd;

	/** その他エリアの行削除 */
	public TButton btnOtherRowDel;

	/** その他エリアの行を先頭へ移動 */
	public TButton btnRowOtherTop;

	/** その他エリアの行を1行上へ移動 */
	public TButton btnRowOtherUp;

	/** その他エリアの行を1行下へ移動 */
	public TButton btnRowOtherDown;

	/** その他エリアの行を末尾へ移動 */
	public TButton btnRowOtherUnder;

	/** その他エリア：船 */
	public TVesselReference ctrlOtherVessel;

	/** その他エリア 借方合計金額 */
	public TNumericField numOtherDr;

	/** その他エリア 借方数量決算合計 */
	public TLabelNumericField ctrlOtherDrUsd;

	/** その他エリア 貸方合計金額 */
	public TNumericField numOtherCr;

	/** その他エリア 貸方数量決算合計 */
	public TNumericField numOtherCrUsd;

	/** その他エリア 借方消費税合計 */
	public TLabelNumericField numOtherDrTax;

	/** その他エリア 貸方消費税合計 */
	public TNumericField numOtherCrTax;

	/** その他エリア 借方消費税（基軸）合計 */
	public TNumericField numOtherDrBaseTax;

	/** その他エリア 貸方消費税（基軸）合計 */
	public TNumericField numOtherCrBaseTax;

	/** その他エリア : TC */
	public TCItemReference btnTC;

	/** その他エリア：AR */
	public TButton btnAR;

	/** その他エリア：AP */
	public TButton btnAP;

	/** その他エリア：BS */
	public TButton btnBS;

	/** その他エリア：科目 */
	public TItemReference btnOtherKmkCode;

	/** その他エリア：補助 */
	public TSubItemReference btnOtherHkmCode;

	/** その他エリア：内訳 */
	public TDetailItemReference btnOtherUkmCode;

	/** その他エリア：取引先 */
	public TCustomerReference btnOtherTriCode;

	/** その他エリア：税区分 */
	public TTaxReference btnOtherTax;

	/** その他エリア：管理1 */
	public TManagement1Reference ctrlOtherMng1;

	/** その他エリア：管理2 */
	public TManagement2Reference ctrlOtherMng2;

	/** その他エリア：管理3 */
	public TManagement3Reference ctrlOtherMng3;

	/** その他エリア：管理4 */
	public TManagement4Reference ctrlOtherMng4;

	/** その他エリア：管理5 */
	public TManagement5Reference ctrlOtherMng5;

	/** その他エリア：管理6 */
	public TManagement6Reference ctrlOtherMng6;

	/** その他行エリアラベル */
	public TLabel lblOther;

	/** その他エリア一覧 */
	public TTable ssOtherTbl;

	/**
	 * その他エリアコンポーネントを配置する.
	 */
	protected void allocateOtherComponents() {
		// その他パネル
		TPanel pnlDetailOther = new TPanel();
		// The その他 area is a grid: the button row at gridy 0, the TC column (gridx 0) and the table
		// panel (gridx 1) at gridy 1, and the totals strip at gridy 2.
		TGuiUtil.setComponentSize(pnlDetailOther, new Dimension(1200, 320));
		pnlDetailOther.setLayout(new GridBagLayout());

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 0.5;
		gc.weighty = 0.5;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(0, 0, 0, 0);
		// gc is reset before every add. GridBagLayout copies the constraints when a component is
		// added, so later edits to gc do not move components already placed.
		pnlDetailRight.add(pnlDetailOther, gc);

		// 数量
		pnlNumOther.setLayout(null);
		TGuiUtil.setComponentSize(pnlNumOther, new Dimension(1024, 50));

		int x = 400;

		int y = 0;

		// Label and field sizes are set before setLocation and before the next x is read, because
		// the width of this control is what places numOtherCrUsd.
		ctrlOtherDrUsd.setLabelSize(100);
		ctrlOtherDrUsd.setFieldSize(90);
		ctrlOtherDrUsd.setLangMessageID("CTC0081");
		ctrlOtherDrUsd.setLocation(x, y);
		pnlNumOther.add(ctrlOtherDrUsd);

		x = ctrlOtherDrUsd.getX() + ctrlOtherDrUsd.getWidth();
		TGuiUtil.setComponentSize(numOtherCrUsd, new Dimension(90, 20));
		numOtherCrUsd.setLocation(x, y);
		pnlNumOther.add(numOtherCrUsd);

		// The 75 px gap separates the quantity pair from the amount pair. For example, if
		// numOtherCrUsd sits at x = 590, numOtherDr goes to 590 + 90 + 75 = 755 and numOtherCr to
		// 845.
		x = numOtherCrUsd.getX() + numOtherCrUsd.getWidth() + 75;
		TGuiUtil.setComponentSize(numOtherDr, new Dimension(90, 20));
		numOtherDr.setLocation(x, y);
		pnlNumOther.add(numOtherDr);

		x = numOtherDr.getX() + numOtherDr.getWidth();
		TGuiUtil.setComponentSize(numOtherCr, new Dimension(90, 20));
		numOtherCr.setLocation(x, y);
		pnlNumOther.add(numOtherCr);

		// The second row starts at the bottom edge of ctrlOtherDrUsd, and its label column is
		// aligned under it.
		y = ctrlOtherDrUsd.getY() + ctrlOtherDrUsd.getHeight();
		x = ctrlOtherDrUsd.getX();
		numOtherDrTax.setLabelSize(100);
		numOtherDrTax.setFieldSize(90);
		numOtherDrTax.setLangMessageID("CTC0036");
		numOtherDrTax.setLocation(x, y);
		pnlNumOther.add(numOtherDrTax);

		x = numOtherDrTax.getX() + numOtherDrTax.getWidth();
		TGuiUtil.setComponentSize(numOtherCrTax, new Dimension(90, 20));
		numOtherCrTax.setLocation(x, y);
		pnlNumOther.add(numOtherCrTax);

		// The base-currency tax pair lines up under numOtherDr and numOtherCr, not after
		// numOtherCrTax.
		x = numOtherDr.getX();
		TGuiUtil.setComponentSize(numOtherDrBaseTax, new Dimension(90, 20));
		numOtherDrBaseTax.setLocation(x, y);
		pnlNumOther.add(numOtherDrBaseTax);

		x = numOtherDrBaseTax.getX() + numOtherDrBaseTax.getWidth();
		TGuiUtil.setComponentSize(numOtherCrBaseTax, new Dimension(90, 20));
		numOtherCrBaseTax.setLocation(x, y);
		pnlNumOther.add(numOtherCrBaseTax);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		pnlDetailOther.add(pnlNumOther, gc);

		// その他の追加・削除
		TGuiUtil.setComponentSize(pnlOtherBtn, new Dimension(1024, 25));
		pnlOtherBtn.setLayout(new GridBagLayout());

		btnOtherRowAdd.setLangMessageID("C01073"); // 追加
		TGuiUtil.setComponentSize(btnOtherRowAdd, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 30, 0, 0);
		pnlOtherBtn.add(btnOtherRowAdd, gc);

		btnOtherRowDel.setLangMessageID("C01071"); // 削除
		TGuiUtil.setComponentSize(btnOtherRowDel, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(btnOtherRowDel, gc);

		// For these reference controls only the disabled button shows; the code and name fields
		// are hidden.
		btnOtherKmkCode.btn.setEnabled(false);
		btnOtherKmkCode.code.setVisible(false);
		btnOtherKmkCode.name.setVisible(false);
		TGuiUtil.setComponentSize(btnOtherKmkCode.btn, new Dimension(60, 20));
		gc = new GridBagConstraints();
		// Kmk, Hkm, Ukm and Tri share the delete button's cell (1,0) and are spread out only by
		// their left insets. Each inset is the previous one plus 60 (70, 130, 190, 250), matching
		// the 60 px buttons. Resizing a button means shifting every later inset.
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 70, 0, 0);
		pnlOtherBtn.add(btnOtherKmkCode, gc);

		btnOtherHkmCode.btn.setEnabled(false);
		btnOtherHkmCode.code.setVisible(false);
		btnOtherHkmCode.name.setVisible(false);
		TGuiUtil.setComponentSize(btnOtherHkmCode.btn, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 130, 0, 0);
		pnlOtherBtn.add(btnOtherHkmCode, gc);

		btnOtherUkmCode.btn.setEnabled(false);
		btnOtherUkmCode.code.setVisible(false);
		btnOtherUkmCode.name.setVisible(false);
		TGuiUtil.setComponentSize(btnOtherUkmCode.btn, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 190, 0, 0);
		pnlOtherBtn.add(btnOtherUkmCode, gc);

		btnOtherTriCode.btn.setEnabled(false);
		btnOtherTriCode.code.setVisible(false);
		btnOtherTriCode.name.setVisible(false);
		// Tri is 70 px wide, so this cell reaches 320 px from its left edge.
		TGuiUtil.setComponentSize(btnOtherTriCode.btn, new Dimension(70, 20));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 250, 0, 0);
		pnlOtherBtn.add(btnOtherTriCode, gc);

		btnOtherTax.btn.setLangMessageID("C00286");
		TGuiUtil.setComponentSize(btnOtherTax.btn, new Dimension(70, 20));
		btnOtherTax.btn.setEnabled(false);
		btnOtherTax.code.setVisible(false);
		btnOtherTax.name.setVisible(false);
		// No gridx or gridy is set here, so both stay RELATIVE and the buttons from here on line
		// up to the right in the order they are added. Only the .btn part is added, not the whole
		// reference control.
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(btnOtherTax.btn, gc);

		ctrlOtherVessel.btn.setLangMessageID("C00922");
		ctrlOtherVessel.btn.setEnabled(false);
		ctrlOtherVessel.code.setVisible(false);
		ctrlOtherVessel.name.setVisible(false);
		TGuiUtil.setComponentSize(ctrlOtherVessel.btn, new Dimension(70, 20));
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 10, 0, 0);
		pnlOtherBtn.add(ctrlOtherVessel.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng1.btn, new Dimension(70, 20));
		ctrlOtherMng1.btn.setEnabled(false);
		ctrlOtherMng1.code.setVisible(false);
		ctrlOtherMng1.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng1.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng2.btn, new Dimension(70, 20));
		ctrlOtherMng2.btn.setEnabled(false);
		ctrlOtherMng2.code.setVisible(false);
		ctrlOtherMng2.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng2.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng3.btn, new Dimension(70, 20));
		ctrlOtherMng3.btn.setEnabled(false);
		ctrlOtherMng3.code.setVisible(false);
		ctrlOtherMng3.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng3.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng4.btn, new Dimension(70, 20));
		ctrlOtherMng4.btn.setEnabled(false);
		ctrlOtherMng4.code.setVisible(false);
		ctrlOtherMng4.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng4.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng5.btn, new Dimension(70, 20));
		ctrlOtherMng5.btn.setEnabled(false);
		ctrlOtherMng5.code.setVisible(false);
		ctrlOtherMng5.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng5.btn, gc);

		TGuiUtil.setComponentSize(ctrlOtherMng6.btn, new Dimension(70, 20));
		ctrlOtherMng6.btn.setEnabled(false);
		ctrlOtherMng6.code.setVisible(false);
		ctrlOtherMng6.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlOtherBtn.add(ctrlOtherMng6.btn, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		pnlDetailOther.add(pnlOtherBtn, gc);

		// TCボタン
		TGuiUtil.setComponentSize(pnlTc, new Dimension(130, 200));
		pnlTc.setLayout(new GridBagLayout());

		// The label, TC, AR, AP and BS all sit in cell (0,0) anchored NORTHWEST. Their top insets
		// decide the vertical order.
		lblOther.setText(getWord("CTC0066"));
		TGuiUtil.setComponentSize(lblOther, new Dimension(75, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(0, 10, 0, 0);
		pnlTc.add(lblOther, gc);

		btnTC.btn.setLangMessageID("C11475");
		TGuiUtil.setComponentSize(btnTC.btn, new Dimension(90, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		// The top insets 50, 70, 90 and 110 step by 20, the button height, so these buttons stack
		// with no gap. Changing a height means changing every later inset.
		gc.insets = new Insets(50, 5, 3, 0);
		pnlTc.add(btnTC.btn, gc);

		btnAR.setLangMessageID("C01080");
		TGuiUtil.setComponentSize(btnAR, new Dimension(90, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(70, 5, 3, 0);
		pnlTc.add(btnAR, gc);

		btnAP.setLangMessageID("C01084");
		TGuiUtil.setComponentSize(btnAP, new Dimension(90, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(90, 5, 3, 0);
		pnlTc.add(btnAP, gc);

		btnBS.setLangMessageID("C04291");
		TGuiUtil.setComponentSize(btnBS, new Dimension(90, 20));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(110, 5, 3, 0);
		pnlTc.add(btnBS, gc);

		TGuiUtil.setComponentSize(btnRowOtherTop, new Dimension(20, 20));
		TGuiUtil.setComponentSize(btnRowOtherUp, new Dimension(20, 20));
		TGuiUtil.setComponentSize(btnRowOtherDown, new Dimension(20, 20));
		TGuiUtil.setComponentSize(btnRowOtherUnder, new Dimension(20, 20));

		// The icons are loaded as resources relative to TAppletMain, not to this class.
		btnRowOtherTop.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowTop.png"));
		btnRowOtherUp.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowUp.png"));
		btnRowOtherDown.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowDown.png"));
		btnRowOtherUnder.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowUnder.png"));

		gc = new GridBagConstraints();
		gc.insets = new Insets(0, 2, 0, 0);
		gc.anchor = GridBagConstraints.NORTHEAST;
		gc.gridx = 1;
		gc.gridy = 0;

		// The four move buttons share cell (1,0), stacked by top insets 10, 30, 50 and 70, which
		// match their 20 px height. Reusing one gc works because each add copies it.
		gc.insets = new Insets(10, 2, 0, 0);
		pnlTc.add(btnRowOtherTop, gc);
		gc.insets = new Insets(30, 2, 0, 0);
		pnlTc.add(btnRowOtherUp, gc);
		gc.insets = new Insets(50, 2, 0, 0);
		pnlTc.add(btnRowOtherDown, gc);
		gc.insets = new Insets(70, 2, 0, 0);
		pnlTc.add(btnRowOtherUnder, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlDetailOther.add(pnlTc, gc);

		// その他明細
		pnlOther.setLayout(new BoxLayout(pnlOther, BoxLayout.X_AXIS));
		// The table panel has a fixed 700x312 size. Its weight 1 and fill BOTH in pnlDetailOther
		// give it the extra space, while pnlTc keeps its own size.
		TGuiUtil.setComponentSize(pnlOther, new Dimension(700, 312));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.WEST;
		// pnlOther uses BoxLayout, so the table is added without constraints. gc applies only to
		// pnlOther's own placement on the next line.
		pnlOther.add(ssOtherTbl);
		pnlDetailOther.add(pnlOther, gc);
	}

}
