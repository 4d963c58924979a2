/*
 * Lays out a screen with header buttons for search, preview and Excel, a titled panel holding two
 * mutually exclusive radio buttons, and a payment control table below it. initComponents
 * constructs the table with its query parameters already set. The body uses absolute positioning,
 * so each component's place comes from explicit coordinates. The fields are package-private, so
 * only classes in this package can reach them.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

public class AP0280PaymentDetailPanel extends TMainPanel {

	/** 照会ボタン */
	TImageButton btnSearch;
	/** 出力ボタン */
	TImageButton btnExcel;
	/** プレビューボタン */
	TImageButton btnPreview;

	/** ラジオボタングループ */
	ButtonGroup btngrpFormDivision;

	/** パネル */
	TTitlePanel pnlFormDivision;
	/** 事業所用 */
	TRadioButton inOffice;
	/** 支店保存用 */
	TRadioButton inOfficeSave;

	/** 支払伝票インプット（支払案内書）テーブル */
	TPaymentControlTable ssJournal;

	/**
	 * コンストラクター
	 * 
	 * @param ctrl 支払案内書出力（一覧・プレビュー用）
	 */
	public AP0280PaymentDetailPanel(AP0280PaymentDetailPanelCtrl ctrl) {
		// The company comes from the controller passed in; the constructor keeps no reference to
		// the controller.
		super(ctrl.getCompany());
	}

	/**
	 * 部品の初期化処理
	 */
	public void initComponents() {

		// ラジオボタングループ
		btngrpFormDivision = new ButtonGroup();

		// ボタン
		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		// パネル
		pnlFormDivision = new TTitlePanel();

		// ラジオボタン
		inOffice = new TRadioButton();
		inOfficeSave = new TRadioButton();

		// テーブルパラメータ生成
		ApCtlParameter parameter = new ApCtlParameter();
		// テーブル区分
		parameter.setTableDateDiv(1);
		// The table parameter takes the company code from TLoginInfo, not from the company passed
		// to the constructor.
		parameter.setKaiCode(TLoginInfo.getCompany().getCode());
		parameter.setLikeSihaID("G");
		// ソート条件
		// １．支払日
		parameter.addSort("CNT_CUR_SIHA_DATE");
		// ２．伝票番号
		parameter.addSort("CNT_UTK_NO");

		// 支払伝票インプット（支払案内書）テーブル
		ssJournal = new TPaymentControlTable(parameter);
	}

	/**
	 * 部品の配置をする.
	 */
	public void allocateComponents() {
		// Header buttons are placed left to right from x = 30, each one after the previous
		// button's width plus 5 px.
		int x = 30;

		// 照会ボタン
		btnSearch.setSize(25, 110);
		btnSearch.setLangMessageID("C00155"); // 抽出
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// プレビューボタン
		x += btnSearch.getWidth() + 5;
		btnPreview.setSize(25, 130);
		btnPreview.setLangMessageID("C10019"); // プレビュー
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// 出力ボタン
		x += btnPreview.getWidth() + 5;
		btnExcel.setSize(25, 130);
		btnExcel.setLangMessageID("C01545"); // EXCEL
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// 本体パネルは絶対配置
		pnlBody.setLayout(null);

		// パネル
		pnlFormDivision.setLangMessageID("C10257"); // 帳票出力区分
		pnlFormDivision.setSize(320, 50);
		pnlFormDivision.setLocation(28, 10);
		pnlBody.add(pnlFormDivision);

		// ラジオボタン
		inOffice.setLangMessageID("C10220"); // 事業所用
		inOffice.setSize(100, 20);
		inOffice.setLocation(40, 5);
		pnlFormDivision.add(inOffice);
		// Both radio buttons share one ButtonGroup, which makes them mutually exclusive; this
		// class selects neither.
		btngrpFormDivision.add(inOffice);

		inOfficeSave.setLangMessageID("C10221"); // 支店保存用
		inOfficeSave.setSize(150, 20);
		inOfficeSave.setLocation(150, 5);
		pnlFormDivision.add(inOfficeSave);
		btngrpFormDivision.add(inOfficeSave);

		// 支払伝票インプット（支払案内書）テーブル
		ssJournal.setSize(400, 600);
		// The table sits 5 px below the form division panel: with that panel at y 10 and 50 high,
		// the table starts at y 65.
		ssJournal.setLocation(30, pnlFormDivision.getY() + pnlFormDivision.getHeight() + 5);
		pnlBody.add(ssJournal);
	}

	/**
	 * タブオーダーをする.
	 */
	public void setTabIndex() {

		// The tab order differs from the header layout: search, both radio buttons, the table,
		// then preview and Excel.
		int i = 1;
		
		// 照会ボタン
		btnSearch.setTabControlNo(i++);
		
		// ラジオボタン
		inOffice.setTabControlNo(i++);
		inOfficeSave.setTabControlNo(i++);
		
		// 支払伝票インプット（支払案内書）テーブル
		ssJournal.setTabControlNo(i++);
		
		// プレビューボタン
		btnPreview.setTabControlNo(i++);
		// Excelボタン
		btnExcel.setTabControlNo(i++);
	}
	
}
