/*
 * Titled panel holding two check boxes, one above the other. Each getter reports one box's state,
 * and isOneSelected combines the two.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;

/**
 * 処理区分選択
 */
public class TProcessDivisionSelector extends TTitlePanel {

	/** 明細書印刷 */
	public TCheckBox chkConfirmationDetailsPrint;

	/** データ更新 */
	public TCheckBox chkDateTrayCase;

	/**
	 * コンストラクタ
	 */
	public TProcessDivisionSelector() {
		initComponents();
		allocateComponents();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {

		chkConfirmationDetailsPrint = new TCheckBox();
		chkDateTrayCase = new TCheckBox();
	}

	/**
	 * コンポーネント配置
	 */
	protected void allocateComponents() {

		// The panel has a fixed size of 160 by 80 with a titled caption, and the boxes start at
		// offset (10, 5).
		setSize(160, 80);
		setLangMessageID("C02829");

		int px = 10;
		int py = 5;

		chkConfirmationDetailsPrint.setLangMessageID("C02816"); // 明細書印刷
		chkConfirmationDetailsPrint.setLocation(px, py);
		chkConfirmationDetailsPrint.setSize(140, 20);
		add(chkConfirmationDetailsPrint);

		// The second box sits below the first with a 5-pixel gap: 5 + 20 + 5 = 30, since the first
		// box is 20 high.
		py += chkConfirmationDetailsPrint.getHeight() + 5;

		chkDateTrayCase.setLangMessageID("C02817"); // データ更新
		chkDateTrayCase.setSize(140, 20);
		chkDateTrayCase.setLocation(px, py);
		add(chkDateTrayCase);
	}

	/**
	 * TabIndexをセットする。
	 * 
	 * @param tabControlNo
	 */
	public void setTabControlNo(int tabControlNo) {
		// Both boxes share the same tab number.
		chkConfirmationDetailsPrint.setTabControlNo(tabControlNo);
		chkDateTrayCase.setTabControlNo(tabControlNo);
	}

	/**
	 * 明細書印刷が選択されているか
	 * 
	 * @return true:選択
	 */
	public boolean isJournalPrint() {
		return this.chkConfirmationDetailsPrint.isSelected();
	}

	/**
	 * データ更新が選択されているか
	 * 
	 * @return true:選択
	 */
	public boolean isDataUpdate() {
		return this.chkDateTrayCase.isSelected();
	}

	/**
	 * いずれかが選択されているか
	 * 
	 * @return true:いずれかが選択
	 */
	public boolean isOneSelected() {

		// Returns false only when both boxes are unchecked.
		if (!isDataUpdate() && !isJournalPrint()) {
			return false;
		}

		return true;
	}
}
