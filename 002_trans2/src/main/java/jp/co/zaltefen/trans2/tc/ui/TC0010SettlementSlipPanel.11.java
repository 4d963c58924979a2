package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * Settlement slip panel. This part builds the brokerage footer: totals, balance and loss rows, row
 * and vessel buttons, and the brokerage detail table.
 */
public class TC0010SettlementSlipPanel extends TMainPanel {

	/** 仕訳詳細パネル */
	public TPanel pnlBodyBody;

	/** 伝票フッター部 */
	public TPanel pnlFoot;

	/** ブローカレッジペイン */
	public TPanel pnlFootDetail;

	/** ブローカレッジ処理ペイン */
	public TPanel pnlFootSS;

	/** ブローカレッジ仕訳行登録ボタン */
	public TButton btnFootRowAdd;

	/** ブローカレッジ仕訳行削除ボタン */
	public TButton btnFootRowDel;

	/** 船コントロール */
	public TVesselReference ctrlBrokerageVessel;

	/** ブローカーコントロール */
	public TCustomerReference ctrlBroker;

	/** ブローカーラベル */
	public TLabel lblBrokerage;

	/**
	 * Caption for the rate column (CTC0005), 75 px wide like numBalanceRate.
	 */
	public TLabel lblRate;

	/** ブローカレッジ管理コントロール1 */
	public TManagement1Reference ctrlBrokerageMng1;

	/** ブローカレッジ管理コントロール2 */
	public TManagement2Reference ctrlBrokerageMng2;

	/** ブローカレッジ管理コントロール3 */
	public TManagement3Reference ctrlBrokerageMng3;

	/** ブローカレッジ管理コントロール4 */
	public TManagement4Reference ctrlBrokerageMng4;

	/** ブローカレッジ管理コントロール5 */
	public TManagement5Reference ctrlBrokerageMng5;

	/** ブローカレッジ管理コントロール6 */
	public TManagement6Reference ctrlBrokerageMng6;

	/** ラベル */
	public TLabel lblCr, lblCrUsd, lblDr, lblDrUsd;

	/** 差引残 貸方金額(外貨） */
	public TNumericField numBalanceCr;

	/** 差引残 貸方金額(基軸通貨外貨） */
	public TNumericField numBalanceCrUsd;

	/** 差引残 借方金額(外貨） */
	public TNumericField numBalanceDr;

	/** 差引残 借方金額(USD） */
	public TLabelNumericField ctrlBalanceDrUsd;

	/** 差引残 為替レート */
	public TNumericField numBalanceRate;

	/** 合計額 貸方額 */
	public TNumericField numTotalCr;

	/** 合計額 貸方額(USD） */
	public TNumericField numTotalCrUsd;

	/** 合計額 借方額 */
	public TNumericField numTotalDr;

	/** 合計額 借方額(USD） */
	public TLabelNumericField ctrlTotalDrUsd;

	/** 合計額 借方消費税 */
	public TLabelNumericField numTotalDrTax;

	/** 合計額 貸方消費税 */
	public TNumericField numTotalCrTax;

	/** 合計額 借方基準消費税 */
	public TNumericField numTotalDrBaseTax;

	/** 合計額 貸方基準消費税 */
	public TNumericField numTotalCrBaseTax;

	/** 損失額 */
	public TNumericField numLossCr;

	/** 損失USD */
	public TLabelNumericField ctrlLossDr;

	/** 仕訳詳細テーブル */
	public TTable ssBrokerageTbl;

	/**
	 * 伝票フッター部のコントロールを生成
	 */
	protected void allocateBrokerageComponents() {

		// 7行目

		int footX = 459;
		int footY = 5;
		// 合計
		// 金額
		pnlFoot.setLayout(null);
		// pnlFoot has no layout manager, so every child is placed with setLocation and sized
		// explicitly. The fixed 1400x110 is the only size the GridBag parent gets for this panel,
		// and anything placed below 110 px is cut off.
		TGuiUtil.setComponentSize(pnlFoot, new Dimension(1400, 110));

		int x = 503;
		int y = footY;
		lblDrUsd.setBorder(BorderFactory.createEtchedBorder());
		lblDrUsd.setHorizontalAlignment(SwingConstants.CENTER);
		lblDrUsd.setText(getWord("CTC0072"));
		lblDrUsd.setLocation(x, y);
		pnlFoot.add(lblDrUsd);
		TGuiUtil.setComponentSize(lblDrUsd, new Dimension(91, 20));

		lblCrUsd.setBorder(BorderFactory.createEtchedBorder());
		lblCrUsd.setHorizontalAlignment(SwingConstants.CENTER);
		lblCrUsd.setText(getWord("CTC0073"));
		// Each x is the previous component's x plus its width, so a component's size must be set
		// before the next one reads getWidth. The header row runs 503-594, 594-685, 685-760,
		// 760-851 and 851-942.
		x = lblDrUsd.getX() + lblDrUsd.getWidth();
		lblCrUsd.setLocation(x, y);
		pnlFoot.add(lblCrUsd);
		TGuiUtil.setComponentSize(lblCrUsd, new Dimension(91, 20));

		lblRate.setBorder(BorderFactory.createEtchedBorder());
		lblRate.setHorizontalAlignment(SwingConstants.CENTER);
		lblRate.setText(getWord("CTC0005"));
		x = lblCrUsd.getX() + lblCrUsd.getWidth();
		lblRate.setLocation(x, y);
		pnlFoot.add(lblRate);
		TGuiUtil.setComponentSize(lblRate, new Dimension(75, 20));

		// 会計パラメータ：基軸通貨取得
		String currencyCode = company.getAccountConfig().getKeyCurrency().getCode();

		lblDr.setBorder(BorderFactory.createEtchedBorder());
		lblDr.setHorizontalAlignment(SwingConstants.CENTER);
		lblDr.setText(getWord("CTC0074") + "(" + currencyCode + ")");
		x = lblRate.getX() + lblRate.getWidth();
		lblDr.setLocation(x, y);
		pnlFoot.add(lblDr);
		TGuiUtil.setComponentSize(lblDr, new Dimension(91, 20));

		lblCr.setBorder(BorderFactory.createEtchedBorder());
		lblCr.setHorizontalAlignment(SwingConstants.CENTER);
		lblCr.setText(getWord("CTC0075") + "(" + currencyCode + ")");
		x = lblDr.getX() + lblDr.getWidth();
		lblCr.setLocation(x, y);
		pnlFoot.add(lblCr);
		TGuiUtil.setComponentSize(lblCr, new Dimension(91, 20));

		// 8行目

		footY = lblCr.getY() + lblCr.getHeight() + 2;
		// This control is sized only through setLabelSize and setFieldSize, and the next x is read
		// from its getWidth.
		ctrlTotalDrUsd.setLangMessageID("CTC0076");
		ctrlTotalDrUsd.setLabelSize(40);
		ctrlTotalDrUsd.setFieldSize(90);
		ctrlTotalDrUsd.setLocation(footX, footY);
		pnlFoot.add(ctrlTotalDrUsd);

		footX = ctrlTotalDrUsd.getX() + ctrlTotalDrUsd.getWidth();
		numTotalCrUsd.setLocation(footX, footY);
		pnlFoot.add(numTotalCrUsd);
		TGuiUtil.setComponentSize(numTotalCrUsd, new Dimension(90, 20));

		// The extra 75 equals the width of lblRate. This leaves the rate column empty in the
		// totals row, so numTotalDr and numTotalCr come after it, as lblDr and lblCr do in the
		// header.
		footX = numTotalCrUsd.getX() + numTotalCrUsd.getWidth() + 75;
		numTotalDr.setLocation(footX, footY);
		pnlFoot.add(numTotalDr);
		TGuiUtil.setComponentSize(numTotalDr, new Dimension(90, 20));

		footX = numTotalDr.getX() + numTotalDr.getWidth();
		numTotalCr.setLocation(footX, footY);
		pnlFoot.add(numTotalCr);
		TGuiUtil.setComponentSize(numTotalCr, new Dimension(90, 20));

		// 9行目

		footX = ctrlTotalDrUsd.getX();
		footY = ctrlTotalDrUsd.getY() + ctrlTotalDrUsd.getHeight();
		// 左端
		numTotalDrTax.setLangMessageID("CTC0036");
		numTotalDrTax.setLabelSize(40);
		numTotalDrTax.setFieldSize(90);
		numTotalDrTax.setLocation(footX, footY);
		pnlFoot.add(numTotalDrTax);

		footX = numTotalDrTax.getX() + numTotalDrTax.getWidth();
		TGuiUtil.setComponentSize(numTotalCrTax, new Dimension(90, 20));
		numTotalCrTax.setLocation(footX, footY);
		pnlFoot.add(numTotalCrTax);

		// The base-tax fields take numTotalDr's x, so they stack under the base-currency totals
		// rather than following the tax pair.
		footX = numTotalDr.getX();
		TGuiUtil.setComponentSize(numTotalDrBaseTax, new Dimension(90, 20));
		numTotalDrBaseTax.setLocation(footX, footY);
		pnlFoot.add(numTotalDrBaseTax);

		footX = numTotalDrBaseTax.getX() + numTotalDrBaseTax.getWidth();
		TGuiUtil.setComponentSize(numTotalCrBaseTax, new Dimension(90, 20));
		numTotalCrBaseTax.setLocation(footX, footY);
		pnlFoot.add(numTotalCrBaseTax);

		// 10行目

		footX = 279;
		footY = numTotalDrTax.getY() + numTotalDrTax.getHeight();
		ctrlBalanceDrUsd.setLangMessageID("CTC0068");
		ctrlBalanceDrUsd.setLabelSize(220);
		ctrlBalanceDrUsd.setFieldSize(90);
		ctrlBalanceDrUsd.setLocation(footX, footY);
		pnlFoot.add(ctrlBalanceDrUsd);

		footX = ctrlBalanceDrUsd.getX() + ctrlBalanceDrUsd.getWidth();
		TGuiUtil.setComponentSize(numBalanceCrUsd, new Dimension(90, 20));
		numBalanceCrUsd.setLocation(footX, footY);
		pnlFoot.add(numBalanceCrUsd);

		footX = numBalanceCrUsd.getX() + numBalanceCrUsd.getWidth();
		// The width of 75 matches lblRate in the header row.
		TGuiUtil.setComponentSize(numBalanceRate, new Dimension(75, 20));
		numBalanceRate.setLocation(footX, footY);
		pnlFoot.add(numBalanceRate);

		footX = numBalanceRate.getX() + numBalanceRate.getWidth();
		TGuiUtil.setComponentSize(numBalanceDr, new Dimension(90, 20));
		numBalanceDr.setLocation(footX, footY);
		pnlFoot.add(numBalanceDr);

		footX = numBalanceDr.getX() + numBalanceDr.getWidth();
		numBalanceCr.setLocation(footX, footY);
		pnlFoot.add(numBalanceCr);
		TGuiUtil.setComponentSize(numBalanceCr, new Dimension(90, 20));

		// 11行目

		footX = numBalanceCrUsd.getX() + 5;
		footY = ctrlBalanceDrUsd.getY() + ctrlBalanceDrUsd.getHeight();
		ctrlLossDr.setLangMessageID("CTC0077");
		ctrlLossDr.setLabelSize(155);
		ctrlLossDr.setFieldSize(90);
		ctrlLossDr.setLocation(footX, footY);
		pnlFoot.add(ctrlLossDr);

		footX = ctrlLossDr.getX() + ctrlLossDr.getWidth();
		numLossCr.setLocation(footX, footY);
		pnlFoot.add(numLossCr);
		TGuiUtil.setComponentSize(numLossCr, new Dimension(90, 20));

		// gridy 2, 3 and 4 stack the totals footer, the button row and the detail pane from top to
		// bottom in pnlBodyBody.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.anchor = GridBagConstraints.WEST;
		pnlBodyBody.add(pnlFoot, gc);

		// 3行目

		// ブローカレッジの船、ブローカー
		TPanel pnlBrokerageUpper = new TPanel();
		TGuiUtil.setComponentSize(pnlBrokerageUpper, new Dimension(1400, 25));
		pnlBrokerageUpper.setLayout(new GridBagLayout());

		// 船品繰行追加ボタン
		btnFootRowAdd.setLangMessageID("C01073");
		btnFootRowAdd.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnFootRowAdd, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 90, 0, 0);
		pnlBrokerageUpper.add(btnFootRowAdd, gc);

		// 船品繰行削除ボタン
		btnFootRowDel.setLangMessageID("C01071");
		btnFootRowDel.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnFootRowDel, new Dimension(60, 20));
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		// The 710 px right inset on the delete button pushes the vessel and management buttons
		// toward the right end of the 1400 px row.
		gc.insets = new Insets(0, 0, 0, 710);
		pnlBrokerageUpper.add(btnFootRowDel, gc);

		ctrlBrokerageVessel.btn.setLangMessageID("C00922");
		TGuiUtil.setComponentSize(ctrlBrokerageVessel.btn, new Dimension(70, 20));
		// Only the button of each reference control is added to the panel. Its code and name
		// fields are hidden, and the six management buttons below are also disabled.
		ctrlBrokerageVessel.code.setVisible(false);
		ctrlBrokerageVessel.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageVessel.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng1.btn, new Dimension(70, 20));
		ctrlBrokerageMng1.btn.setEnabled(false);
		ctrlBrokerageMng1.code.setVisible(false);
		ctrlBrokerageMng1.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng1.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng2.btn, new Dimension(70, 20));
		ctrlBrokerageMng2.btn.setEnabled(false);
		ctrlBrokerageMng2.code.setVisible(false);
		ctrlBrokerageMng2.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng2.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng3.btn, new Dimension(70, 20));
		ctrlBrokerageMng3.btn.setEnabled(false);
		ctrlBrokerageMng3.code.setVisible(false);
		ctrlBrokerageMng3.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng3.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng4.btn, new Dimension(70, 20));
		ctrlBrokerageMng4.btn.setEnabled(false);
		ctrlBrokerageMng4.code.setVisible(false);
		ctrlBrokerageMng4.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng4.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng5.btn, new Dimension(70, 20));
		ctrlBrokerageMng5.btn.setEnabled(false);
		ctrlBrokerageMng5.code.setVisible(false);
		ctrlBrokerageMng5.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng5.btn, gc);

		TGuiUtil.setComponentSize(ctrlBrokerageMng6.btn, new Dimension(70, 20));
		ctrlBrokerageMng6.btn.setEnabled(false);
		ctrlBrokerageMng6.code.setVisible(false);
		ctrlBrokerageMng6.name.setVisible(false);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBrokerageUpper.add(ctrlBrokerageMng6.btn, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 3;
		gc.anchor = GridBagConstraints.WEST;
		pnlBodyBody.add(pnlBrokerageUpper, gc);

		// ブローカレッジ明細

		TGuiUtil.setComponentSize(pnlFootDetail, new Dimension(1024, 300));
		pnlFootDetail.setLayout(new GridBagLayout());

		// 1行目

		lblBrokerage.setLangMessageID("C10569");
		TGuiUtil.setComponentSize(lblBrokerage, new Dimension(75, 20));
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlFootDetail.add(lblBrokerage, gc);

		ctrlBroker.btn.setLangMessageID("CTC0078");
		ctrlBroker.btn.setMargin(new Insets(0, 0, 0, 0));
		ctrlBroker.btn.setEnabled(false);
		TGuiUtil.setComponentSize(ctrlBroker.btn, new Dimension(80, 20));

		// gc is reused from lblBrokerage, so the broker button shares grid cell 0,0 with the
		// label. The top inset of 40 keeps it below the label instead of over it.
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(40, 0, 0, 0);
		pnlFootDetail.add(ctrlBroker.btn, gc);

		// 2行目
		pnlFootSS.setLayout(new BoxLayout(pnlFootSS, BoxLayout.X_AXIS));
		TGuiUtil.setComponentSize(pnlFootSS, new Dimension(700, 300));

		// gridx and gridy stay RELATIVE, so the table pane is placed right after the last added
		// component, beside the label and button cell, and spans two rows.
		gc = new GridBagConstraints();
		gc.gridheight = 2;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.insets = new Insets(0, 10, 0, 0);
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.WEST;
		pnlFootSS.add(ssBrokerageTbl);
		pnlFootDetail.add(pnlFootSS, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 4;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 10, 0, 0);
		pnlBodyBody.add(pnlFootDetail, gc);
	}
}
