/*
 * Lays out a payment screen with search and execute buttons, a TSlipPrintStopCheck, and a
 * TPaymentControlTable filtered by an ApCtlParameter. initComponents creates all four fields,
 * which stay null until it runs. allocateComponents puts the buttons in the header and the check
 * above the table in the body, and setTabIndex orders them.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * AP0161 外国払自動伝票発生データ作成画面
 */
public class AP0161ExPaymentAutoSlipMakePanel extends TMainPanel {

	/** 検索 */
	TImageButton btnSearch;

	/** 実行 */
	TButton btnExecution;

	/** 対象一覧 */
	TPaymentControlTable ukeTbl;

	/** 伝票印刷停止チェック */
	TSlipPrintStopCheck ctrlPrintStop;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントロール
	 */
	public AP0161ExPaymentAutoSlipMakePanel(AP0161ExPaymentAutoSlipMakePanelCtrl ctrl) {
		super(ctrl.getCompany());
	}

	/**
	 * 親フレーム取得
	 * 
	 * @return 親フレーム
	 */
	@Override
	public Frame getParentFrame() {
		// Returns the parent frame from TMainPanel unchanged.
		return super.getParentFrame();
	}

	/**
	 * 各コンポーネント初期化
	 */
	@Override
	public void initComponents() {
		// 検索ボタン
		btnSearch = new TImageButton(IconType.SEARCH);

		btnExecution = new TButton();

		ApCtlParameter param = new ApCtlParameter();
		// Filters by this panel's company code and LikeSihaID G, sorted by CNT_UTK_NO. The values
		// given to setTableDateDiv, setFbDateDiv, setAutDateDiv and setGsFbDateDiv are used as
		// they stand.
		param.setKaiCode(company.getCode());
		param.setLikeSihaID("G");
		param.setTableDateDiv(1);
		param.addSort("CNT_UTK_NO");
		param.setFbDateDiv(2);
		param.setAutDateDiv(1);
		param.setGsFbDateDiv(2);

		ukeTbl = new TPaymentControlTable(param);

		ctrlPrintStop = new TSlipPrintStopCheck();
	}

	/**
	 * コンポーネント配置
	 */
	@Override
	public void allocateComponents() {
		int x = 30;

		// 検索(ＳＦ１)
		btnSearch.setSize(25, 110);
		btnSearch.setLangMessageID("C00155"); // 表示
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// The execute button starts 5 pixels past the search button's right edge, as given by
		// getWidth.
		x = x + btnSearch.getWidth() + 5;

		// 実行(ＳＦ８)
		btnExecution.setSize(25, 110);
		btnExecution.setLangMessageID("C00218"); // 実行
		btnExecution.setShortcutKey(KeyEvent.VK_F8);
		btnExecution.setLocation(x, 10);
		pnlHeader.add(btnExecution);

		{
			// 伝票印刷停止チェック
			gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			// gridy 0 puts the print-stop check in the first body row, above the table at gridy 1.
			gc.gridy = 0;
			gc.insets = new Insets(10, 30, 0, 10);
			pnlBody.add(ctrlPrintStop, gc);
		}

		// 対象一覧
		ukeTbl.setMaximumSize(new Dimension(400, 600));
		ukeTbl.setMinimumSize(new Dimension(400, 600));
		ukeTbl.setPreferredSize(new Dimension(400, 600));
		gc = new GridBagConstraints();
		// fill VERTICAL keeps the width at 400, while weighty 1 lets the table take spare height,
		// anchored top-left.
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(5, 30, 10, 10);
		pnlBody.add(ukeTbl, gc);

	}

	/**
	 * TABインデックス設定
	 */
	@Override
	public void setTabIndex() {
		int i = 1;
		// Tab order runs search, execute, the print-stop check, then the table, so here the table
		// comes last.
		btnSearch.setTabControlNo(i++);
		btnExecution.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);
		ukeTbl.setTabControlNo(i++);
	}
}
