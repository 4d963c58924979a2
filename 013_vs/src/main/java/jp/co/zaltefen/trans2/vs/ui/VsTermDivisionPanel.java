/*
 * Shows the term division as three radio buttons in one ButtonGroup, so at most one can be
 * selected. setTermDivision selects a value and narrows the choice: REDEEMABLE disables short and
 * long, and any other value disables redeemable. getTermDivision reads the selection back,
 * checking long and then short, and otherwise returns REDEEMABLE.
 */
package jp.co.zaltefen.trans2.vs.ui;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;

/**
 * 漎券に関する長短区分
 */
public class VsTermDivisionPanel extends TTitlePanel {

	/** 長短区分チェック用ボタングループ */
	ButtonGroup termBtnGrp;

	/** 短チェック */
	TRadioButton rdoShort;

	/** 長チェック */
	TRadioButton rdoLong;

	/** 償還可能チェック */
	TRadioButton rdoRedeemable;

	/** コンストラクタ */
	public VsTermDivisionPanel() {
		// The components are created before layout because allocateComponents sizes and places
		// them.
		super();
		this.initComponents();
		this.allocateComponents();
	}

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {

		rdoShort = new TRadioButton();
		rdoLong = new TRadioButton();
		rdoRedeemable = new TRadioButton();
		termBtnGrp = new ButtonGroup();

		termBtnGrp.add(rdoShort);
		termBtnGrp.add(rdoLong);
		termBtnGrp.add(rdoRedeemable);

	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {

		this.setSize(220, 60);
		titleLabel.setText("長短区分");

		rdoShort.setSize(50, 20);
		rdoShort.setLocation(10, 10);
		rdoShort.setText(TermDivision.SHORT.name);
		add(rdoShort);

		rdoLong.setSize(50, 20);
		// Each button sits 5 pixels after the previous one: short at x=10 (width 50), long at 65,
		// redeemable at 120 (width 100), ending at 220, the panel width.
		rdoLong.setLocation(rdoShort.getX() + rdoShort.getWidth() + 5, 10);
		rdoLong.setText(TermDivision.LONG.name);
		add(rdoLong);

		rdoRedeemable.setSize(100, 20);
		rdoRedeemable.setLocation(rdoLong.getX() + rdoLong.getWidth() + 5, 10);
		rdoRedeemable.setText(TermDivision.REDEEMABLE.name);
		add(rdoRedeemable);
	}

	/**
	 * チェックしている長短区分を返す
	 * 
	 * @return TermDivision
	 */
	public TermDivision getTermDivision() {
		if (rdoLong.isSelected()) {
			return TermDivision.LONG;
		}
		if (rdoShort.isSelected()) {
			return TermDivision.SHORT;
		}
		// Also returned when no button is selected.
		return TermDivision.REDEEMABLE;
	}

	/**
	 * 長短区分を選択し、選択できない区分のボタンを無効にする
	 * 
	 * @param division
	 */
	public void setTermDivision(TermDivision division) {
		// The division must not be null, because equals is called on it.
		if (division.equals(TermDivision.LONG)) {
			rdoLong.setSelected(true);
		} else if (division.equals(TermDivision.SHORT)) {
			rdoShort.setSelected(true);
		} else if (division.equals(TermDivision.REDEEMABLE)) {
			rdoRedeemable.setSelected(true);
		}
		// This only disables buttons; setEnabled is the way to enable them again.
		if (division.equals(TermDivision.REDEEMABLE)) {
			rdoLong.setEnabled(false);
			rdoShort.setEnabled(false);
		} else {
			rdoRedeemable.setEnabled(false);
		}

	}

	/**
	 * Enableフラグを設定します
	 * 
	 * @param enabled Enableの時true
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// Enables or disables the three radio buttons without calling super.setEnabled, so the
		// panel's own enabled state is unchanged.
		rdoLong.setEnabled(enabled);
		rdoShort.setEnabled(enabled);
		rdoRedeemable.setEnabled(enabled);
	}
}
