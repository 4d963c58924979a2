/*
 * Dialog for choosing voyages by date, vessel and a voyage-start range, with a results table and a
 * settle or close footer. The constructor hands company and frame to TDialog, centers on the
 * parent, and then calls initSpread. initSpread reads company and calls tblVoyage.addColumn, so
 * both must already be set when the constructor reaches it. allocateComponents shrinks the
 * inherited header and separator to zero. It then lays out pnlBody as a top panel of criteria and
 * buttons, the voyage table, and a bottom panel with a second date range and the settle and close
 * buttons.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 航海編集画面
 * 
 */
public class GL0510VoyageEditDialog extends TDialog {

	/**
	 * コンポーネント定義
	 */
	/** 計上日（ルート計上日） */
	public TSlipDate ctrlBaseDate;

	/** 管理1(船) */
	public TManagement1Reference ctrlManagement1;

	/** 範囲指定(航海開始日付) */
	public TLabelPopupCalendar ctrlHeaderBeginDate;

	/** 範囲指定(航海開始日付～) */
	public TLabelPopupCalendar ctrlHeaderEndDate;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** Excel出力ボタン */
	public TImageButton btnExcel;

	/** 航海一覧 ラベル */
	public TLabel lblVoyage;

	/** パネル上部 */
	public TPanel pnlBodyTop;

	/** 航海一覧 */
	public TTable tblVoyage;

	/** 範囲指定(航海開始日付～) */
	public TPopupCalendar ctrlFooterBeginDate;

	/** 範囲指定(航海開始日付～～) */
	public TPopupCalendar ctrlFooterEndDate;

	/** 決定ボタン */
	public TImageButton btnSettle;

	/** 閉じるボタン */
	public TButton btnCancel;

	/** Endラベル */
	public TLabel lblEnd;

	/** パネル下部 */
	public TPanel pnlBodyBottom;

	/**
	 * Column keys of tblVoyage, added in this order by initSpread. ENTITY carries a row's object
	 * and has no visible header.
	 */
	public enum VOY {

		/** 船CD */
		VESSEL_CODE,
		/** 船名 */
		VESSEL_NAME,
		/** 航CD */
		VOYAGE_CODE,
		/** 航名 */
		VOYAGE_NAME,
		/** 航海開始日 */
		BEGIN_DATE,
		/** 航海最終日 */
		END_DATE,
		/* 以下各テーブル全て非表示 */
		/** Entityの保持 */
		ENTITY;

	}

	/**
	 * コンストラクタ。
	 * 
	 * @param company 会社情報
	 * @param parentFrame 親
	 * @param modal モーダル
	 */
	public GL0510VoyageEditDialog(Company company, Frame parentFrame, boolean modal) {
		super(company, parentFrame, modal);
		super.setLocationRelativeTo(parentFrame);
		// Runs after super so that company is available for the column headers.
		initSpread();
	}

	@Override
	public void initComponents() {
		pnlBodyTop = new TPanel();
		ctrlBaseDate = new TSlipDate();
		lblEnd = new TLabel();
		ctrlManagement1 = new TManagement1Reference();
		ctrlHeaderBeginDate = new TLabelPopupCalendar(5);
		ctrlHeaderEndDate = new TLabelPopupCalendar(5);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnExcel = new TImageButton(IconType.EXCEL);
		lblVoyage = new TLabel();
		// pnlBody
		tblVoyage = new TTable();
		pnlBodyBottom = new TPanel();
		ctrlFooterBeginDate = new TPopupCalendar(5);
		ctrlFooterEndDate = new TPopupCalendar(5);
		btnSettle = new TImageButton(IconType.SETTLE);
		btnCancel = new TButton();
	}

	@Override
	public void allocateComponents() {
		// set pnlBody
		{
			// Must come before the positioning below, which uses getWidth() for right alignment.
			// With 670, the search button lands at x = 420 and the settle button at x = 540.
			this.setSize(670, 550);
			this.setLangMessageID("C11598");

			// Zero size removes the inherited header and separator from view without removing them
			// from the dialog.
			TGuiUtil.setComponentSize(pnlHeader, 0, 0);
			TGuiUtil.setComponentSize(sep, 0, 0);

			int x = 0, y = 0;

			{
				// 上部パネル
				gc = new GridBagConstraints(); // GridBagConstraintsの設定
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.gridx = 0;
				gc.gridy = 0;
				pnlBodyTop.setLayout(null);
				TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(400, 100));
				pnlBody.add(pnlBodyTop, gc);

				x = 10;
				y = 15;

				// 計上日
				ctrlBaseDate.setLangMessageID("C00598");
				// A 60-pixel label width here and on the range start control keeps the two rows'
				// input fields aligned.
				ctrlBaseDate.setLabelSize(60);
				ctrlBaseDate.setLocation(x, y);
				pnlBodyTop.add(ctrlBaseDate);

				x += ctrlBaseDate.getWidth() + 5;
				// ～
				lblEnd.setLangMessageID("C01317");
				lblEnd.setSize(20, 20);
				lblEnd.setLocation(x, y);
				pnlBodyTop.add(lblEnd);

				x += lblEnd.getWidth() + 10;

				// 管理1(船)
				ctrlManagement1.setLocation(x, y);
				pnlBodyTop.add(ctrlManagement1);

				x = 10;
				// Second row: x resets to the left margin of 10, and y moves down by the date
				// control's height plus 5.
				y += ctrlBaseDate.getHeight() + 5;

				// 範囲指定
				ctrlHeaderBeginDate.setLangMessageID("C11570");
				ctrlHeaderBeginDate.setLabelSize(60);
				ctrlHeaderBeginDate.setLocation(x, y);
				pnlBodyTop.add(ctrlHeaderBeginDate);

				x += ctrlHeaderBeginDate.getWidth() + 5;

				// (航海開始日付～)
				ctrlHeaderEndDate.setLangMessageID(getWord("C01333") + getWord("C11572"));
				ctrlHeaderEndDate.setLabelSize(55);
				ctrlHeaderEndDate.setLocation(x, y);
				pnlBodyTop.add(ctrlHeaderEndDate);

				x = 10;
				y += ctrlHeaderBeginDate.getHeight() + 15;

				// 航海一覧 ラベル
				lblVoyage.setLangMessageID("C11599");
				lblVoyage.setSize(200, 20);
				lblVoyage.setLocation(x, y);
				pnlBodyTop.add(lblVoyage);

				// Buttons are right-aligned against the dialog width, 670 - 250 = 420. Excel
				// follows at 420 + search width + 10.
				x = getWidth() - 250;

				// 検索ボタン
				btnSearch.setLangMessageID("C11564");  
				btnSearch.setShortcutKey(KeyEvent.VK_F1);
				btnSearch.setSize(25, 110);
				btnSearch.setLocation(x, y);
				pnlBodyTop.add(btnSearch);

				x += btnSearch.getWidth() + 10;

				// Excel出力ボタン
				btnExcel.setLangMessageID("C01545");  
				btnExcel.setShortcutKey(KeyEvent.VK_F9);
				btnExcel.setSize(25, 110);
				btnExcel.setLocation(x, y);
				pnlBodyTop.add(btnExcel);
			}
			{
				// 上側テーブル
				gc = new GridBagConstraints();
				gc.fill = GridBagConstraints.BOTH;
				gc.gridx = 0;
				gc.gridy = 2;
				gc.weightx = 0.5;
				gc.weighty = 1;
				// Only the left and right insets of 10 are applied, so the table touches the
				// panels above and below.
				gc.insets = new Insets(0, 10, 0, 10);
				pnlBody.add(tblVoyage, gc);
			}
			{
				// 下部パネル
				gc = new GridBagConstraints(); // GridBagConstraintsの設定
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.gridx = 0;
				gc.gridy = 3;
				// weightx 1 lets the bottom panel stretch across the full body width.
				gc.weightx = 1;
				pnlBodyBottom.setLayout(null);
				TGuiUtil.setComponentSize(pnlBodyBottom, new Dimension(700, 90));
				pnlBody.add(pnlBodyBottom, gc);

				// The footer range starts at a fixed x of 410. The end calendar follows with no
				// gap, at 410 plus the begin calendar's width.
				x = 410;
				y = 2;

				// 範囲指定(航海)
				ctrlFooterBeginDate.setLocation(x, y);
				pnlBodyBottom.add(ctrlFooterBeginDate);

				x += ctrlFooterBeginDate.getWidth();

				// 範囲指定(航海～)
				ctrlFooterEndDate.setLocation(x, y);
				pnlBodyBottom.add(ctrlFooterEndDate);

				x = getWidth() - 130;
				// The settle button sits in the row below the footer calendars. The close button
				// stacks under it at y + height + 5.
				y += ctrlFooterBeginDate.getHeight() + 5;

				// 決定ボタン
				btnSettle.setLangMessageID("C01746");  
				btnSettle.setShortcutKey(KeyEvent.VK_F2);
				btnSettle.setSize(25, 110);
				btnSettle.setLocation(x, y);
				btnSettle.setEnterFocusable(true);
				pnlBodyBottom.add(btnSettle);

				y += btnSettle.getHeight() + 5;

				// 閉じるボタン
				btnCancel.setLangMessageID("C00405");
				btnCancel.setShortcutKey(KeyEvent.VK_F12);
				btnCancel.setSize(25, 110);
				btnCancel.setLocation(x, y);
				btnCancel.setForClose(true);
				pnlBodyBottom.add(btnCancel);
			}
		}
	}

	/**
	 * 航海一覧の列を設定する
	 */
	public void initSpread() {
		// The client flag chooses which account level names the voyage columns. When it is on,
		// management 2 names them; when it is off, management 3 does.
		boolean useMng2 = ClientConfig.isFlagOn("trans.GL0510.use.knr2");

		// 科目体系取得
		String mng1 = company.getAccountConfig().getManagement1Name();
		String mng2 = useMng2 ? company.getAccountConfig().getManagement2Name() : company.getAccountConfig().getManagement3Name();
		
		{
			// Code headers are the management name plus the word C00174. The voyage code column is
			// added with -1 and false, the same arguments as the hidden ENTITY column.
			tblVoyage.addColumn(VOY.VESSEL_CODE, mng1 + getWord("C00174") , 70);// 船CD
			tblVoyage.addColumn(VOY.VESSEL_NAME, mng1, 180);// 船名
			tblVoyage.addColumn(VOY.VOYAGE_CODE, mng2 + getWord("C00174"), -1, false);// 航CD
			tblVoyage.addColumn(VOY.VOYAGE_NAME, mng2, 120);// 航名
			tblVoyage.addColumn(VOY.BEGIN_DATE, getWord("C11570"), 110,
					SwingConstants.CENTER);
			tblVoyage.addColumn(VOY.END_DATE, getWord("C11572"), 110,
					SwingConstants.CENTER);
			tblVoyage.addColumn(VOY.ENTITY, "", -1, false); // 非表示カラム
		}
		
	}

	@Override
	public void setTabIndex() {
		// パネル上部
		int i = 0;
		// Numbers run from 0 to 9: the top criteria and buttons, then the footer calendars, settle
		// and close. lblEnd and tblVoyage get no number.
		ctrlBaseDate.setTabControlNo(i++);
		ctrlManagement1.setTabControlNo(i++);
		ctrlHeaderBeginDate.setTabControlNo(i++);
		ctrlHeaderEndDate.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
		// パネル下部
		ctrlFooterBeginDate.setTabControlNo(i++);
		ctrlFooterEndDate.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
	}
}
