/*
 * Lays out a panel with a run button, a settlement-stage date control, a book combo box and a
 * read-only state field. initComponents creates the four controls, allocateComponents places them,
 * and setTabIndex orders them, so initComponents must run first. The run button goes on the header
 * with F9, and the inputs sit in the body at fixed coordinates.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans2.common.model.ui.TBookComboBox;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateSettlementStage;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * 為替評価伝票発生パネル
 */
public class GL0410EvaluationSlipPanel extends TMainPanel {

	/** 実行ボタン */
	public TButton btnExecute;

	/** 会計帳簿 */
	public TBookComboBox ctrlBookComboBox;

	/** 決算修正段階 */
	public TSlipDateSettlementStage ctrlSlipDateSettlementStage;

	/** 伝票状態 */
	public TLabelField ctrlSlipState;

	/**
	 * コンポーネント初期化処理
	 */
	@Override
	public void initComponents() {

		btnExecute = new TButton();

		ctrlBookComboBox = new TBookComboBox();

		ctrlSlipDateSettlementStage = new TSlipDateSettlementStage();

		ctrlSlipState = new TLabelField();
	}

	/**
	 * コンポーネント配置処理
	 */
	@Override
	public void allocateComponents() {

		int x = 30;

		btnExecute.setLangMessageID("C00218");
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		btnExecute.setSize(25, 110);
		btnExecute.setLocation(x, 10);
		pnlHeader.add(btnExecute);

		// パネル
		pnlBody.setLayout(null);

		// pnlBody uses a null layout, so each control keeps its absolute position. The rows are 30
		// px apart at y 10, 40 and 70.
		ctrlSlipDateSettlementStage.setLocation(40, 10);
		pnlBody.add(ctrlSlipDateSettlementStage);

		ctrlBookComboBox.setLabelSize(60);
		ctrlBookComboBox.setLocation(40, 40);
		pnlBody.add(ctrlBookComboBox);

		ctrlSlipState.setLabelText(getWord("C01069"));
		ctrlSlipState.setFieldSize(100);
		ctrlSlipState.setLocation(0, 70);
		ctrlSlipState.setEditable(false);
		pnlBody.add(ctrlSlipState);
	}

	/**
	 * TABキー押下時のコンポーネントの移動順序
	 */
	@Override
	public void setTabIndex() {
		// Tab order starts at 1 with the two inputs, and the run button comes last, after them.
		int i = 1;

		ctrlSlipDateSettlementStage.setTabControlNo(i++);
		ctrlBookComboBox.setTabControlNo(i++);
		btnExecute.setTabControlNo(i++);
	}

}
