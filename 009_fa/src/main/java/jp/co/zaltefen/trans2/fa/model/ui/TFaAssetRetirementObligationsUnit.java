/*
 * Lays out, in a GridBagLayout, three labelled numeric fields for an asset retirement obligation
 * estimate, its present value and the discount rate, with a percent sign after the rate. The
 * constructor builds the components first and only then creates the controller. The controller's
 * constructor formats these fields and attaches verifiers to them through the getters, so this
 * order must be kept. Other code reaches the fields and the controller only through the getters.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;

public class TFaAssetRetirementObligationsUnit extends TPanel {

	// 資産除去債務(見積)	assetRetirementObligations
	// 資産除去債務(現在価値)	discountedAssetRetirementObligations
	// 割引率／限界利息率(%)	discountRate

	/**
	 * 資産除去債務(見積)
	 */
	protected TLabelNumericField assetRetirementObligations;

	/**
	 * 資産除去債務(現在価値)
	 */
	protected TLabelNumericField discountedAssetRetirementObligations;

	/**
	 * 割引率
	 */
	protected TLabelNumericField discountRate;

	/** 
	 * 割引率の%表示
	 */
	protected TLabel lblPercent;



	/** コントローラ */
	protected TFaAssetRetirementObligationsUnitCtrl ctrl;

	/**
	 * モジュールの初期化
	 */
	public TFaAssetRetirementObligationsUnit() {
		// The components must exist before createController, because the controller's constructor
		// reads the fields through the getters straight away.
		initComponents();
		ctrl = createController();
	}

	/**
	 * コントローラの作成。サブクラスでオーバーライドするとコントローラを切り替えられる
	 * @return TFaAssetRetirementObligationsUnitCtrl インスタンス
	 */
	protected TFaAssetRetirementObligationsUnitCtrl createController() {
		// This runs from the superclass constructor, before any subclass field initializers, so an
		// override must not depend on its own fields.
		return new TFaAssetRetirementObligationsUnitCtrl(this);
	}

	/**
	 * コンポーネント定義
	 */
	protected void initComponents() {

		setLayout(new GridBagLayout());

		// 資産除去債務(見積)	
		assetRetirementObligations = new TLabelNumericField();
		assetRetirementObligations.setLabelSize(120);
		assetRetirementObligations.setLangMessageID("C10829");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The estimate and present value are stacked in column 0, rows 0 and 1; the rate goes in
		// column 1, row 0.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(assetRetirementObligations, gridBagConstraints);

		// 資産除去債務(現在価値)	
		discountedAssetRetirementObligations = new TLabelNumericField();
		discountedAssetRetirementObligations.setLabelSize(120);
		discountedAssetRetirementObligations.setLangMessageID("C10830");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(discountedAssetRetirementObligations, gridBagConstraints);

		// 割引率／限界利息率(%)	
		discountRate = new TLabelNumericField();
		discountRate.setLabelSize(120);
		discountRate.setFieldSize(50);
		discountRate.setLangMessageID("C10831");
		// The format shows three decimals, so 5 is displayed as 5.000; at most six characters can
		// be typed.
		discountRate.setMaxLength(6);
		discountRate.setNumericFormat("##0.000");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(discountRate, gridBagConstraints);

		// 割引率フィールドの横に%を表示する
		lblPercent = new TLabel();
		lblPercent.setLangMessageID("C01335");
		// The same 12x20 size is set as minimum, preferred and maximum, so the layout can neither
		// stretch nor squeeze the label.
		lblPercent.setMaximumSize(new Dimension(12, 20));
		lblPercent.setMinimumSize(new Dimension(12, 20));
		lblPercent.setPreferredSize(new Dimension(12, 20));
		// The rate field's constraints are reused, so the label shares column 1, row 0. The left
		// inset of 200 places it past the rate's 120-wide label and 50-wide field.
		gridBagConstraints.insets = new Insets(5, 200, 0, 0);
		add(lblPercent, gridBagConstraints);

	}

	/**
	 * 資産除去債務(見積)フィールドを取得する
	 * @return  資産除去債務(見積)フィールド
	 */
	public TLabelNumericField getAssetRetirementObligationsField() {
		return assetRetirementObligations;
	}
	/**
	 * 資産除去債務(現在価値)フィールドを取得する
	 * @return  資産除去債務(現在価値)フィールド
	 */
	public TLabelNumericField getDiscountedAssetRetirementObligationsField() {
		return discountedAssetRetirementObligations;
	}
	/**
	 * 割引率／限界利息率フィールドを取得する
	 * @return  割引率フィールド
	 */
	public TLabelNumericField getDiscountRateField() {
		return discountRate;
	}

	/**
	 * コントローラの取得
	 * @return　コントローラ
	 */
	public TFaAssetRetirementObligationsUnitCtrl getController() {
		return ctrl;
	}

}
