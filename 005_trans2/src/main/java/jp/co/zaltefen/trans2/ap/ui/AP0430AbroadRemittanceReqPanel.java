/*
 * Builds the overseas-remittance request screen: a search, a preview and an Excel button in the
 * header, and a payment-control list in the body. The list is created from a fixed query parameter
 * in initComponents, so it has to exist before allocateComponents sizes and places it. The
 * controller reads the list's rows and selection.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * AP0430のViewクラス
 */
public class AP0430AbroadRemittanceReqPanel extends TMainPanel {

	/** 検索ボタン */
	TImageButton btnSearch;

	/** EXCELボタン */
	TImageButton btnExcel;

	/** プレビューボタン */
	TImageButton btnPreview;

	/** 支払） コントロールシステム隔日一覧 */
	TPaymentControlTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param controller
	 */
	public AP0430AbroadRemittanceReqPanel(AP0430AbroadRemittanceReqPanelCtrl controller) {
		// The company comes from the controller, so the controller must already be set up when
		// this view is built.
		super(controller.getCompany());
	}

	/**
	 * コンポーネントの生成・設定を行います。
	 */
	public void initComponents() {

		// The parameter is fully filled in before the table is constructed from it, because it is
		// passed only to the table's constructor.
		ApCtlParameter param = new ApCtlParameter();
		// 集計日付区分は1: 隔日
		param.setTableDateDiv(1);
		// Restricts the list to the logged-in company's code.
		param.setKaiCode(TLoginInfo.getCompany().getCode());
		param.setLikeSihaID("G");
		param.setKakuteiDateDiv(2);
		param.setAutDateDiv(1);
		// 支払日付 昇順
		param.addSort("CNT_CUR_SIHA_DATE");
		param.addSort("CNT_UTK_NO");
		ssJournal = new TPaymentControlTable(param);

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		btnSearch = new TImageButton(IconType.SEARCH);
	}

	/**
	 * コンポーネントの配置を行います。
	 */
	public void allocateComponents() {

		int x = 30;

		// 検索ボタン
		btnSearch.setSize(25, 110);
		btnSearch.setLangMessageID("C00155"); // 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// Places each button after the previous one's width with a 5-pixel gap.
		x = x + btnSearch.getWidth() + 5;

		// プレビューボタン
		btnPreview.setSize(25, 130);
		btnPreview.setLangMessageID("C10019"); // プレビュー
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		x = x + btnPreview.getWidth() + 5;

		// EXCELボタン
		btnExcel.setSize(25, 130);
		btnExcel.setLangMessageID("C01545"); // EXCEL
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// スプレッドシート
		ssJournal.setMaximumSize(new Dimension(400, 600));

		ssJournal.setMinimumSize(new Dimension(400, 600));
		ssJournal.setPreferredSize(new Dimension(400, 600));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.weightx = 1.0d;
		gc.weighty = 1.0;
		gc.insets = new Insets(5, 30, 10, 10);
		pnlBody.add(ssJournal, gc);

	}

	/**
	 * タブ遷移順の設定を行います。
	 */
	public void setTabIndex() {
		// 検索ボタン
		btnSearch.setTabControlNo(1);
		// スプレッド
		ssJournal.setTabControlNo(2);
		// プレビューボタン
		btnPreview.setTabControlNo(3);
		// EXCELボタン
		btnExcel.setTabControlNo(4);
	}
}
