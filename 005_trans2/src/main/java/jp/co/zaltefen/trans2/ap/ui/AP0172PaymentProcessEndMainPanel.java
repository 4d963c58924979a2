/*
 * Builds the payment-process-end screen, with search and execute buttons above a payment control
 * table. initComponents creates the parts and fixes the table's query parameter,
 * allocateComponents places them, and setTabIndex orders focus. The other two methods use the
 * fields that initComponents assigns, so it must run first.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 支払処理終了画面
 */
public class AP0172PaymentProcessEndMainPanel extends TMainPanel {

	/** 表示ボタン */
	TImageButton btnSearch;

	/** 実行ボタン */
	TButton btnExecution;

	/** 伝票一覧表ｺﾝｸﾞﾘｯﾄﾞ */
	TPaymentControlTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public AP0172PaymentProcessEndMainPanel(AP0172PaymentProcessEndMainPanelCtrl ctrl) {
		super(ctrl.getCompany());
	}

	/**
	 * 画面コンポーネント配置
	 */
	public void allocateComponents() {
		// x is the running left edge in the header; it advances by the search button's width plus
		// a 5-pixel gap, so execute sits just to its right.
		int x = 30; // コンポーネント表示座標

		// 表示ボタン
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		pnlHeader.add(btnSearch);
		x += btnSearch.getWidth() + 5;

		// 実行ボタン
		btnExecution.setSize(25, 110);
		btnExecution.setLocation(x, 10);
		btnExecution.setLangMessageID("C00218");
		btnExecution.setShortcutKey(KeyEvent.VK_F8);
		pnlHeader.add(btnExecution);

		// 伝票一覧
		ssJournal.setMaximumSize(new Dimension(400, 600));
		ssJournal.setMinimumSize(new Dimension(400, 600));
		ssJournal.setPreferredSize(new Dimension(400, 600));
		// The table has a fixed 400 by 600 size, fills vertically, is anchored top-left in the
		// body, and has insets of 5 top, 30 left, 10 bottom and 10 right.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(5, 30, 10, 10);
		pnlBody.add(ssJournal, gc);

	}

	/**
	 * 部品初期化
	 */
	public void initComponents() {
		// This parameter fixes what the table loads: the login company, the "G" method filter and
		// fixed division values, sorted by CNT_UTK_NO.
		ApCtlParameter param = new ApCtlParameter();
		// 集計区分
		param.setTableDateDiv(1);
		// 会社コード
		param.setKaiCode(company.getCode());
		// 支払方法分類ID
		param.setLikeSihaID("G");
		// FB日付区分
		param.setFbDateDiv(2);
		// 出荷日FB日付区分
		param.setGsFbDateDiv(2);
		// 出発日FB日付区分
		param.setAutDateDiv(2);
		// 終了区分
		param.setEndDateDiv(1);
		// ソート：受頭番号
		param.setSort("CNT_UTK_NO");
		// 伝票一覧表ｺﾝｸﾞﾘｯﾄ
		ssJournal = new TPaymentControlTable(param);

		// 実行ボタン
		btnExecution = new TButton();

		// 表示ボタン
		btnSearch = new TImageButton(IconType.SEARCH);
	}

	/**
	 * タブオーダー設定
	 */
	@Override
	public void setTabIndex() {
		// Focus runs from the table to search and then to execute.
		ssJournal.setTabControlNo(1);
		btnSearch.setTabControlNo(2);
		btnExecution.setTabControlNo(3);
	}

}
