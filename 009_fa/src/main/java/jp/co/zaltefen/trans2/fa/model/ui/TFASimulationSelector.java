/*
 * Builds a small panel with two radio buttons, include and exclude, for the JE->FA linkage
 * setting. The constructor creates the buttons, lays them out, groups them and selects exclude.
 * Callers read the choice through isInclude or isExclude.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;

/**
 * JE->FA連動
 */
public class TFASimulationSelector extends TTitlePanel {

	/** JE->FA連動：含む */
	public TRadioButton rdoInclude;

	/** JE->FA連動：除く */
	public TRadioButton rdoExclude;

	/**
	 * コンストラクタ
	 */
	public TFASimulationSelector() {
		// The no-argument form shows the standard title panel.
		this(true);
	}

	/**
	 * コンストラクタ
	 * @param titleFlag title表示有無
	 */
	public TFASimulationSelector(boolean titleFlag) {
		// The buttons must exist before allocateComponents sizes and adds them, and exclude is
		// selected only after both are grouped.
		initComponents();
		allocateComponents(titleFlag);
		rdoExclude.setSelected(true);
	}

	/**
	 * 初期化
	 */
	public void initComponents() {
		rdoInclude = new TRadioButton();
		rdoExclude = new TRadioButton();
	}

	/**
	 * 画面割り当て
	 * @param titleFlag title表示有無
	 */
	public void allocateComponents(boolean titleFlag) {

		// Without a title, the caption moves into a titled border, the title panel is hidden and
		// the main panel is made transparent.
		if (titleFlag) {
			setLangMessageID("C11335");// JE->FA連動
		} else {
			setBorder(TBorderFactory.createTitledBorder(TModelUIUtil.getWord("C11335")));
			titlePanel.setVisible(false);
			mainPanel.setOpaque(false);
		}

		setSize(110, 80);
		TGuiUtil.setComponentSize(this, getSize());

		rdoInclude.setLangMessageID("C00461");// 含む
		rdoInclude.setSize(80, 20);
		// Each button sits 25 pixels below the one before it; without the title row both move up
		// by 5.
		rdoInclude.setLocation(15, titleFlag ? 5 : 0);
		add(rdoInclude);

		rdoExclude.setLangMessageID("C00460");// 除く
		rdoExclude.setSize(80, 20);
		rdoExclude.setLocation(15, titleFlag ? 30 : 25);
		add(rdoExclude);

		// Grouping makes the buttons mutually exclusive, so once exclude is preselected, exactly
		// one of isInclude and isExclude is true.
		ButtonGroup bg = new ButtonGroup();
		bg.add(rdoInclude);
		bg.add(rdoExclude);
	}

	/**
	 * タブの設定
	 * @param cnt
	 */
	public void setTabControlNo(int cnt) {
		// Both buttons share one tab control number.
		rdoInclude.setTabControlNo(cnt);
		rdoExclude.setTabControlNo(cnt);
	}

	/**
	 * @return 含む
	 */
	public boolean isInclude() {
		return rdoInclude.isSelected();
	}

	/**
	 * @return 除く
	 */
	public boolean isExclude() {
		return rdoExclude.isSelected();
	}

}
