/*
 * Lays out the ship item master list screen: a header row of six function buttons on F1 to F6, a
 * search box with a from/to item range and a check box, and a table whose columns are the SC
 * constants. initComponents creates the controls. allocateComponents places them and finishes by
 * building the table columns through initSpreadSheet, so creation must come first. setTabIndex
 * then numbers the focus order. The logged-in company's account configuration decides whether the
 * detail item columns get a visible width. The panel itself loads no data and handles no events.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.model.ui.TShipItemReferenceRange;

/**
 * マスタ登録
 */
public class SC0070ShipItemMasterPanel extends TMainPanel {

	/**
	 * 列の種類
	 */
	public static enum SC {
		/** コード */
		code,
		/** 名称 */
		name,
		/** 略称 */
		names,
		/** 本船 科目コード */
		shipItemCode,
		/** 本船 科目名称 */
		shipItemName,
		/** 本船補助 コード */
		shipHItemCode,
		/** 本船補助 名称 */
		shipHItemName,
		/** 本船内訳 コード */
		shipUItemCode,
		/** 本船内訳 名称 */
		shipUItemName,
		/** 出船時経費 科目コード */
		sailOPItemCode,
		/** 出船時経費 科目名称 */
		sailOPItemName,
		/** 出船時経費補助 コード */
		sailOPHItemCode,
		/** 出船時経費補助 名称 */
		sailOPHItemName,
		/** 出船時経費内訳 コード */
		sailOPUItemCode,
		/** 出船時経費内訳 名称 */
		sailOPUItemName,
		/** 売買 科目コード */
		sellItemCode,
		/** 売買 科目名称 */
		sellItemName,
		/** 売買補助 コード */
		sellHItemCode,
		/** 売買補助 名称 */
		sellHItemName,
		/** 売買内訳 コード */
		sellUItemCode,
		/** 売買内訳 名称 */
		sellUItemName,
		/** 勘定科目Gコード */
		grpCode,
		/** 勘定科目G */
		grpName,
		/** 契約区分 */
		agreementType
	}

	/** 新規ボタン */
	public TImageButton btnNew;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 修正ボタン */
	public TImageButton btnModify;

	/** コピーボタン */
	public TImageButton btnCopy;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** EXCELボタン */
	public TImageButton btnExcel;

	/** 検索条件パネル */
	public TPanel pnlSearchCondition;

	/** Label */
	public TLabel lblBegin;

	/** Label */
	public TLabel lblEnd;

	/** 船舶設備コード範囲 */
	public TShipItemReferenceRange ctrlShipItem;

	/** 対処区間終了を出力 */
	public TCheckBox chkOutputTermEnd;

	/** スプレッド */
	public TTable tbl;

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 */
	public SC0070ShipItemMasterPanel(Company company) {
		// Only hands the company to TMainPanel; initSpreadSheet reads the company from TLoginInfo
		// rather than from this argument.
		super(company);
	}

	/**
	 * コンポーネントの生成
	 */
	@Override
	public void initComponents() {
		// Every field used later is created here, while the two body sub-panels are created as
		// locals in allocateComponents.
		btnNew = new TImageButton(IconType.NEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnExcel = new TImageButton(IconType.EXCEL);
		pnlSearchCondition = new TPanel();
		lblBegin = new TLabel();
		lblEnd = new TLabel();
		ctrlShipItem = new TShipItemReferenceRange();
		chkOutputTermEnd = new TCheckBox();
		tbl = new TTable();
	}

	/**
	 * コンポーネントの配置
	 */
	@Override
	public void allocateComponents() {
		// x is the running left edge of the next header button: each button is placed at x, then x
		// grows by that button's width plus a 5 px gap, so the buttons line up left to right in
		// this order starting at 30.
		int x = 30;

		// ヘッダーパネル
		// 新規ボタン
		btnNew.setLangMessageID("C00303");
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);
		x += btnNew.getWidth() + 5;

		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		x += btnSearch.getWidth() + 5;

		// 修正ボタン
		btnModify.setLangMessageID("C00481");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);
		// Registers the modify button for the table's selection changes; it is the only button
		// tied to the table here.
		tbl.addSpreadSheetSelectChange(btnModify);
		x += btnModify.getWidth() + 5;

		// コピーボタン
		btnCopy.setLangMessageID("C00459");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);
		x += btnCopy.getWidth() + 5;

		// 削除ボタン
		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);
		x += btnDelete.getWidth() + 5;

		// EXCELボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		// The Excel button is last, so x is not advanced after it, and its size is given as 130
		// where the others use 110.
		pnlHeader.add(btnExcel);

		// ボディパネル
		// 検索条件の領域
		TPanel pnlBodyTop = new TPanel();
		pnlBodyTop.setLayout(null);
		// The top area gets a fixed height of 115, and because its constraints fill only
		// horizontally with no weights, the table area below takes any extra space.
		TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(0, 115));

		// GridBagLayoutの設定
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;

		pnlBody.add(pnlBodyTop, gc);

		// 検索条件パネルの配置
		pnlSearchCondition.setLayout(null);
		// The search condition box is a null-layout panel at (30, 10) in the top area, and its
		// labels, range control and check box use its own coordinates.
		pnlSearchCondition.setLangMessageID("C01060");

		// 表示位置の指定
		pnlSearchCondition.setLocation(30, 10);
		pnlSearchCondition.setSize(450, 80);

		pnlBodyTop.add(pnlSearchCondition);

		// 上詰にする為の位置決め
		lblBegin.setLocation(30, 20);
		lblBegin.setLangMessageID("C01013");
		lblBegin.setSize(30, 20);
		pnlSearchCondition.add(lblBegin);

		lblEnd.setLocation(30, 40);
		lblEnd.setLangMessageID("C00260");
		lblEnd.setSize(30, 20);
		pnlSearchCondition.add(lblEnd);

		// 船舶設備コード範囲
		ctrlShipItem.setLocation(70, 20);
		// Both ends of the range get the same button text ID.
		ctrlShipItem.ctrlShipItemReferenceFrom.btn.setLangMessageID("CSC030");
		ctrlShipItem.ctrlShipItemReferenceTo.btn.setLangMessageID("CSC030");
		pnlSearchCondition.add(ctrlShipItem);

		// 対処区間終了を出力
		chkOutputTermEnd.setLangMessageID("C11089");
		// The check box x comes from the range control's right edge plus 40, so moving or resizing
		// the range control moves the check box too.
		chkOutputTermEnd.setLocation(ctrlShipItem.getX() + ctrlShipItem.getWidth() + 40, 70);
		chkOutputTermEnd.setSize(0, 0);
		pnlSearchCondition.add(chkOutputTermEnd);

		// スプレッド
		TPanel pnlBodyButtom = new TPanel();
		pnlBodyButtom.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		// A fresh constraints object with gridy 1 puts the table area under the search area, and
		// weights of 1 with fill BOTH let it grow with the panel.
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyButtom, gc);

		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		// The same constraints object is reused for the table inside the bottom panel, with its
		// gridy of 1 and weights carried over, adding margins of 10 px top and bottom and 30 px
		// left and right.
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBodyButtom.add(tbl, gc);

		// スプレッドの初期化
		initSpreadSheet();
	}

	/**
	 * スプレッドの初期化
	 */
	protected void initSpreadSheet() {
		// Adds exactly one column per SC constant, in the enum's declaration order, each with a
		// header message ID and a width.
		tbl.addColumn(SC.code, "CSC099", 150);
		tbl.addColumn(SC.name, "CSC100", 200);
		tbl.addColumn(SC.names, "CSC101", 150);
		tbl.addColumn(SC.shipItemCode, "CSC102", 150);
		tbl.addColumn(SC.shipItemName, "CSC103", 200);
		tbl.addColumn(SC.shipHItemCode, "CSC104", 150);
		tbl.addColumn(SC.shipHItemName, "CSC105", 200);
		// The account config is read once; when detail items are off, the three pairs of detail
		// columns are still added but with width -1, so the column set and order stay the same
		// either way.
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();
		if (ac.isUseDetailItem()) {
			tbl.addColumn(SC.shipUItemCode, "CSC106", 150);
			tbl.addColumn(SC.shipUItemName, "CSC107", 200);
		} else {
			tbl.addColumn(SC.shipUItemCode, "CSC106", -1);
			tbl.addColumn(SC.shipUItemName, "CSC107", -1);
		}
		tbl.addColumn(SC.sailOPItemCode, "CSC108", 150);
		tbl.addColumn(SC.sailOPItemName, "CSC109", 200);
		tbl.addColumn(SC.sailOPHItemCode, "CSC110", 150);
		tbl.addColumn(SC.sailOPHItemName, "CSC111", 200);
		if (ac.isUseDetailItem()) {
			tbl.addColumn(SC.sailOPUItemCode, "CSC112", 150);
			tbl.addColumn(SC.sailOPUItemName, "CSC113", 200);
		} else {
			tbl.addColumn(SC.sailOPUItemCode, "CSC112", -1);
			tbl.addColumn(SC.sailOPUItemName, "CSC113", -1);
		}
		tbl.addColumn(SC.sellItemCode, "CSC114", 150);
		tbl.addColumn(SC.sellItemName, "CSC115", 200);
		tbl.addColumn(SC.sellHItemCode, "CSC116", 150);
		tbl.addColumn(SC.sellHItemName, "CSC117", 200);
		if (ac.isUseDetailItem()) {
			tbl.addColumn(SC.sellUItemCode, "CSC118", 150);
			tbl.addColumn(SC.sellUItemName, "CSC119", 200);
		} else {
			tbl.addColumn(SC.sellUItemCode, "CSC118", -1);
			tbl.addColumn(SC.sellUItemName, "CSC119", -1);
		}
		tbl.addColumn(SC.grpCode, "CSC120", 150);
		tbl.addColumn(SC.grpName, "CSC121", 200);
		// The agreement type column is added last with width -1 and is the only column given a
		// fourth argument, false.
		tbl.addColumn(SC.agreementType, "CSC122", -1, false);

	}

	/**
	 * タブインデックスの設定
	 */
	@Override
	public void setTabIndex() {

		// Unlike the dialog, numbering here starts at 0; the range control, check box and table
		// come first, then the header buttons from left to right.
		int i = 0;

		ctrlShipItem.setTabControlNo(i++);
		chkOutputTermEnd.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
