/*
 * Lays out a payment screen with a search button, an execute button and a TPaymentControlTable
 * whose rows are chosen by an ApCtlParameter built in initComponents. The three fields stay null
 * until initComponents runs. allocateComponents then places them and setTabIndex orders them,
 * while the controller reads them directly.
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
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * AP0152 外国払振込データ作成画面
 */
public class AP0152ExternalPayFBDataMakePanel extends TMainPanel {

	/** 検索 */
	TImageButton btnSearch;

	/** 実行 */
	TButton btnExecution;

	/** 対象一覧 */
	TPaymentControlTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントロール
	 */
	public AP0152ExternalPayFBDataMakePanel(AP0152ExternalPayFBDataMakePanelCtrl ctrl) {
		super(ctrl.getCompany());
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

		// The execute button starts 5 pixels to the right of the search button's right edge, using
		// the width that getWidth reports after setSize.
		x = x + btnSearch.getWidth() + 5;

		// 実行(ＳＦ８)
		btnExecution.setSize(25, 110);
		btnExecution.setLangMessageID("C00218"); // 実行
		btnExecution.setShortcutKey(KeyEvent.VK_F8);
		btnExecution.setLocation(x, 10);
		pnlHeader.add(btnExecution);

		// 対象一覧
		ssJournal.setMaximumSize(new Dimension(400, 600));
		// Because fill is VERTICAL only, the width stays at 400; weighty 1 lets the table take
		// spare height, anchored top-left.
		ssJournal.setMinimumSize(new Dimension(400, 600));
		ssJournal.setPreferredSize(new Dimension(400, 600));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(5, 30, 10, 10);
		pnlBody.add(ssJournal, gc);
	}

	/**
	 * 各コンポーネント初期化
	 */
	@Override
	public void initComponents() {

		ApCtlParameter param = new ApCtlParameter();
		param.setTableDateDiv(0);
		// Filters by the logged-in company's code, LikeSihaID G and FbDataOnly, sorted by
		// CNT_UTK_NO; the division values are passed as they stand.
		param.setKaiCode(TLoginInfo.getCompany().getCode());
		param.setLikeSihaID("G");
		param.setKakuteiDateDiv(2);
		param.setAutDateDiv(1);
		param.addSort("CNT_UTK_NO");
		param.setFbDataOnly(true);

		// 対象（テーブル）
		ssJournal = new TPaymentControlTable(param);

		// 検索ボタン
		btnSearch = new TImageButton(IconType.SEARCH);

		// 実行
		btnExecution = new TButton();

	}

	/**
	 * TABインデックス設定
	 */
	@Override
	public void setTabIndex() {
		// Tab order runs table, then search, then execute.
		int i = 1;
		ssJournal.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnExecution.setTabControlNo(i++);

	}

}
