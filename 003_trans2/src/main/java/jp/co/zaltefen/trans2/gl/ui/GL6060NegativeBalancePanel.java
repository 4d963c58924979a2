/*
 * Lays out a screen with three header buttons and a body split into two vertical halves. The upper
 * half holds a date control, add, modify and delete buttons, and the tblConvert list. The lower
 * half holds a label, a detail button and the tblBalanceList list. initComponents must run first,
 * because allocateComponents and setTabIndex use the fields it creates. allocateComponents ends by
 * calling initSpreadSheet, which builds both tables' columns from the login company's
 * AccountConfig. Columns for detail-item and management levels that the config marks unused get
 * width -1.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.ui.TUIManager;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 残高マイナス振替
 */

public class GL6060NegativeBalancePanel extends TMainPanel {

	// 検索
	public TImageButton btnSearch;

	// プレビュー
	public TImageButton btnPreview;

	// 精算
	public TImageButton btnSettle;

	/** ボディヘッダー */
	public TPanel pnlBodyHeader;

	/** 基準日 */
	public TSlipDate ctrlSlipDate;

	/** 振替元一覧ラベル */
	public TLabel lblConvert;

	/** 追加 */
	public TButton btnAdd;

	/** 修正 */
	public TButton btnModify;

	/** 削除 */
	public TButton btnDelete;

	/** 振替元一覧 */
	public TTable tblConvert;

	/** 残高 */
	public TPanel pnlTotal1;

	/** 残高ラベル */
	public TLabel lblBalance;

	/** 詳細設定 */
	public TButton btnEditDetail;

	/** 残高一覧 */
	public TTable tblBalanceList;

	/**
	 * スプレッドシートのヘッダーのenum
	 */
	public enum BALANCE_SC {
		/** Bean */
		Bean,
		/** 選択 */
		Check,
		/** 項目コード */
		ItemCode,
		/** 項目名称 */
		ItemName,
		/** 内訳項目コード */
		SubItemCode,
		/** 内訳項目名称 */
		SubItemName,
		/** 補助項目コード */
		DetailItemCode,
		/** 補助項目名称 */
		DetailItemName,
		/** 通貨 */
		Currency,
		/** 残高 */
		Balance,
		/** 取引先コード */
		CustomerCode,
		/** 取引先名称 */
		CustomerName,
		/** 社員コード */
		EmployeeCode,
		/** 社員名称 */
		EmployeeName,
		/** 管理1コード */
		Management1Code,
		/** 管理1名称 */
		Management1Name,
		/** 管理2コード */
		Management2Code,
		/** 管理2名称 */
		Management2Name,
		/** 管理3コード */
		Management3Code,
		/** 管理3名称 */
		Management3Name,
		/** 管理4コード */
		Management4Code,
		/** 管理4名称 */
		Management4Name,
		/** 管理5コード */
		Management5Code,
		/** 管理5名称 */
		Management5Name,
		/** 管理6コード */
		Management6Code,
		/** 管理6名称 */
		Management6Name
	}

	/**
	 * スプレッドシートのヘッダーのenum
	 */
	public enum CONVERT_SC {
		/** Bean */
		Bean,
		/** 選択 */
		Check,
		/** 項目(元)コード */
		FromItemCode,
		/** 項目(元)名称 */
		FromItemName,
		/** 内訳項目(元)コード */
		FromSubItemCode,
		/** 内訳項目(元)名称 */
		FromSubItemName,
		/** 補助項目(元)コード */
		FromDetailItemCode,
		/** 補助項目(元)名称 */
		FromDetailItemName,
		/** 記号 */
		Mark,
		/** 項目(先)コード */
		ToItemCode,
		/** 項目(先)名称 */
		ToItemName,
		/** 内訳項目(先)コード */
		ToSubItemCode,
		/** 内訳項目(先)名称 */
		ToSubItemName,
		/** 補助項目(先)コード */
		ToDetailItemCode,
		/** 補助項目(先)名称 */
		ToDetailItemName;
	}

	/**
	 * コンポーネント初期化
	 */
	@Override
	public void initComponents() {

		// Creates every field component. allocateComponents and setTabIndex dereference these
		// fields, so they need this method to have run first.
		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnSettle = new TImageButton(IconType.SETTLE);

		pnlBodyHeader = new TPanel();

		ctrlSlipDate = new TSlipDate(2);
		lblConvert = new TLabel();
		btnAdd = new TButton();
		btnModify = new TButton();
		btnDelete = new TButton();
		tblConvert = new TTable();

		pnlTotal1 = new TPanel();
		lblBalance = new TLabel();
		btnEditDetail = new TButton();
		tblBalanceList = new TTable();
	}

	/**
	 * コンポーネント配置
	 */
	@Override
	public void allocateComponents() {
		// コンポントの配置設定
		TPanel pnlUp = new TPanel(new GridBagLayout());
		TPanel pnlDown = new TPanel(new GridBagLayout());

		pnlBody.setLayout(new BorderLayout());

		// x and y are absolute positions inside pnlHeader. Each button is placed at the previous
		// button's x plus its width plus a gap.
		int x = 30;
		int y = 10;

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 130);
		btnSearch.setLocation(x, y);

		pnlHeader.add(btnSearch);

		// Worked example: x starts at 30, so preview begins at 30 + search width + 230, leaving a
		// wide gap. Settle follows 5 pixels after preview.
		x += btnSearch.getWidth() + 230;
		btnPreview.setLangMessageID("C10019");
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, y);
		// Preview and settle start disabled. Nothing in this class enables them.
		btnPreview.setEnabled(false);
		btnPreview.setShortcutKey(KeyEvent.VK_F4);

		pnlHeader.add(btnPreview);

		x += btnPreview.getWidth() + 5;
		btnSettle.setLangMessageID("C11808");
		btnSettle.setSize(25, 130);
		btnSettle.setLocation(x, y);
		btnSettle.setEnabled(false);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);

		pnlHeader.add(btnSettle);

		// ボディヘッダー
		pnlBodyHeader.setLayout(null);
		// A null layout means the children below keep the absolute positions set on them. The
		// panel is given a 0 by 35 size, and its width comes from the HORIZONTAL fill.
		TGuiUtil.setComponentSize(pnlBodyHeader, new Dimension(0, 35));

		// gc is the inherited constraints object, used as it stands with only fill changed. Fresh
		// constraints are built for each later row, so changes there do not alter this row.
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlUp.add(pnlBodyHeader, gc);

		// 基準日
		x = 5;
		// Positions restart at 5 because these controls live in pnlBodyHeader, which has its own
		// coordinate space.
		y = 10;

		ctrlSlipDate.setLabelSize(135);
		ctrlSlipDate.setLangMessageID("C11809");
		ctrlSlipDate.setLocation(x, y);

		pnlBodyHeader.add(ctrlSlipDate);

		// 追加
		x += ctrlSlipDate.getWidth() + 360;
		// Add sits 360 pixels past the date control's right end. Modify and delete follow with no
		// gap, each shifted by the previous button's width.
		btnAdd.setEnterFocusable(true);
		btnAdd.setLangMessageID("C11810");
		btnAdd.setSize(20, 75);
		btnAdd.setLocation(x, y);

		pnlBodyHeader.add(btnAdd);

		// 修正
		x += btnAdd.getWidth();
		btnModify.setLangMessageID("C11811");
		btnModify.setSize(20, 75);
		btnModify.setLocation(x, y);

		pnlBodyHeader.add(btnModify);

		// 削除
		x += btnModify.getWidth();
		btnDelete.setLangMessageID("C11812");
		btnDelete.setSize(20, 75);
		btnDelete.setLocation(x, y);

		pnlBodyHeader.add(btnDelete);

		// 振替元リスト
		gc = new GridBagConstraints();
		// gridy 1 puts the list under the header row, with fill BOTH and a 30-pixel inset on the
		// left and right.
		gc.gridy = 1;
		gc.insets = new Insets(0, 30, 0, 30);
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 0.5;
		gc.anchor = GridBagConstraints.NORTHWEST;

		pnlUp.add(tblConvert, gc);

		// 残高
		pnlTotal1.setLayout(null);
		TGuiUtil.setComponentSize(pnlTotal1, new Dimension(0, 35));

		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;

		pnlDown.add(pnlTotal1, gc);

		// 残高ラベル
		x = 30;
		// Coordinates restart for pnlTotal1, which is also an absolute-layout panel.
		y = 10;

		lblBalance.setLangMessageID("C11729");
		lblBalance.setSize(300, 20);
		lblBalance.setLocation(x, y);

		pnlTotal1.add(lblBalance);

		// 詳細
		x = btnDelete.getX() + btnDelete.getWidth() - 110;
		btnEditDetail.setLangMessageID("C11813");
		btnEditDetail.setSize(20, 110);
		btnEditDetail.setLocation(x, y);

		pnlTotal1.add(btnEditDetail);

		// 残高リスト
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.insets = new Insets(0, 30, 0, 30);
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		// The balance list takes weighty 1 within pnlDown, so it absorbs the lower half's spare
		// height beneath the fixed 35-pixel row.
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.NORTHWEST;

		pnlDown.add(tblBalanceList, gc);

		// 上段（振替元一覧）、下段（残高一覧）を表示するためのスプリットペイン
		JSplitPane spBody = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, pnlUp, pnlDown);
		spBody.setOpaque(false);

		// Each half keeps at least 150 pixels of height, which limits how far the divider can
		// move.
		pnlUp.setMinimumSize(new Dimension(0, 150));
		pnlDown.setMinimumSize(new Dimension(0, 150));
		// A resize weight of 1.0 gives all extra height to the upper half when the pane grows. The
		// divider starts 200 pixels from the top.
		spBody.setResizeWeight(1.0);
		spBody.setDividerLocation(200);

		TUIManager.switchMaximumMode(spBody);

		pnlBody.add(spBody, BorderLayout.CENTER);

		// Columns are built last. initSpreadSheet wires row selection to btnModify and
		// btnEditDetail, so those buttons must already exist.
		initSpreadSheet();
	}

	/**
	 * Tabインデックスの設定
	 */
	@Override
	public void setTabIndex() {

		// タブ順序制御
		int i = 1;
		// Numbering starts at 1 and covers the body controls top to bottom. The three header
		// buttons come last in tab order.
		ctrlSlipDate.setTabControlNo(i++);
		btnAdd.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		tblConvert.setTabControlNo(i++);
		btnEditDetail.setTabControlNo(i++);
		tblBalanceList.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
	}

	/**
	 * スプレッドシート初期化
	 */
	protected void initSpreadSheet() {

		// The AccountConfig is read once. Every item header and every optional column width below
		// comes from it, so the tables reflect the company set in TLoginInfo when this runs.
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// These widths are shared by every code and name column. For levels the config marks
		// unused, they are replaced by -1, the same width the Bean column gets.
		int codeWidth = 90;
		int nameWidth = 110;
		int detailItemCodeWidth = ac.isUseDetailItem() ? codeWidth : -1;
		int detailItemNameWidth = ac.isUseDetailItem() ? nameWidth : -1;

		// 名称ヘッダ
		String itemName = ac.getItemName() + getWord("C00518");// {0}名称
		String subItemName = ac.getSubItemName() + getWord("C00518");// {0}名称
		String detailItemName = ac.getDetailItemName() + getWord("C00518");// {0}名称

		// 振替(先)コードヘッダ
		String oppoItemCode = getWord("C01942") + ac.getItemName();
		// Destination code headers put the word for C01942 in front of the same names. Destination
		// name headers build on itemName and the other name headers, so they carry both the prefix
		// and the suffix.
		String oppoSubItemCode = getWord("C01942") + ac.getSubItemName();
		String oppoDetailItemCode = getWord("C01942") + ac.getDetailItemName();

		// 振替(先)名称ヘッダ
		String oppoItemName = getWord("C01942") + itemName;
		String oppoSubItemName = getWord("C01942") + subItemName;
		String oppoDetailItemName = getWord("C01942") + detailItemName;

		TTable tbl = tblConvert;
		// Columns are added in CONVERT_SC order, from Bean through ToDetailItemName. The Bean
		// column gets an empty header.
		tbl.addColumn(CONVERT_SC.Bean, "", -1);												// Bean
		tbl.addColumn(CONVERT_SC.Check, getWord("C11818"), 45, TCheckBox.class);			// 選択
		tbl.addColumn(CONVERT_SC.FromItemCode, ac.getItemName(), codeWidth);				// 項目(元)コード
		tbl.addColumn(CONVERT_SC.FromItemName, itemName, nameWidth);						// 項目(元)名称
		tbl.addColumn(CONVERT_SC.FromSubItemCode, ac.getSubItemName(), codeWidth);			// 内訳項目(元)コード
		tbl.addColumn(CONVERT_SC.FromSubItemName, subItemName, nameWidth);					// 内訳項目(元)名称
		// Source and destination detail-item columns use the same two width variables, so they
		// show or drop out together.
		tbl.addColumn(CONVERT_SC.FromDetailItemCode, ac.getDetailItemName(), detailItemCodeWidth);// 補助項目(元)コード
		tbl.addColumn(CONVERT_SC.FromDetailItemName, detailItemName, detailItemNameWidth);	// 補助項目(元)名称
		// The Mark column has no header text, is 25 wide and is centered.
		tbl.addColumn(CONVERT_SC.Mark, "", 25, SwingConstants.CENTER);						// 記号
		tbl.addColumn(CONVERT_SC.ToItemCode, oppoItemCode, codeWidth);						// 項目(先)コード
		tbl.addColumn(CONVERT_SC.ToItemName, oppoItemName, nameWidth);						// 項目(先)名称
		tbl.addColumn(CONVERT_SC.ToSubItemCode, oppoSubItemCode, codeWidth);				// 内訳項目(先)コード
		tbl.addColumn(CONVERT_SC.ToSubItemName, oppoSubItemName, nameWidth);				// 内訳項目(先)名称
		tbl.addColumn(CONVERT_SC.ToDetailItemCode, oppoDetailItemCode, detailItemCodeWidth);// 補助項目(先)コード
		tbl.addColumn(CONVERT_SC.ToDetailItemName, oppoDetailItemName, detailItemNameWidth);// 補助項目(先)名称

		tbl.addSpreadSheetSelectChange(btnModify);	// 行が選択された場合fireActionPerformedイベント発火するボタンを設定

		// Each management level has its own flag. For example, with isUseManagement3 false, both
		// Management3 columns get -1 while the other levels keep 90 and 110.
		int manage1CodeWidth = ac.isUseManagement1() ? codeWidth : -1;
		int manage1NameWidth = ac.isUseManagement1() ? nameWidth : -1;
		int manage2CodeWidth = ac.isUseManagement2() ? codeWidth : -1;
		int manage2NameWidth = ac.isUseManagement2() ? nameWidth : -1;
		int manage3CodeWidth = ac.isUseManagement3() ? codeWidth : -1;
		int manage3NameWidth = ac.isUseManagement3() ? nameWidth : -1;
		int manage4CodeWidth = ac.isUseManagement4() ? codeWidth : -1;
		int manage4NameWidth = ac.isUseManagement4() ? nameWidth : -1;
		int manage5CodeWidth = ac.isUseManagement5() ? codeWidth : -1;
		int manage5NameWidth = ac.isUseManagement5() ? nameWidth : -1;
		int manage6CodeWidth = ac.isUseManagement6() ? codeWidth : -1;
		int manage6NameWidth = ac.isUseManagement6() ? nameWidth : -1;

		// The tbl variable is reused for the balance list. That list shares the item, sub-item and
		// detail-item headers built above, then adds currency, balance, customer, employee and six
		// management pairs in BALANCE_SC order.
		tbl = tblBalanceList;
		tbl.addColumn(BALANCE_SC.Bean, "", -1); 											// Bean
		tbl.addColumn(BALANCE_SC.Check, getWord("C11818"), 45, TCheckBox.class);			// 選択
		tbl.addColumn(BALANCE_SC.ItemCode, ac.getItemName(), codeWidth);					// 項目コード
		tbl.addColumn(BALANCE_SC.ItemName, itemName, nameWidth);							// 項目名称
		tbl.addColumn(BALANCE_SC.SubItemCode, ac.getSubItemName(), codeWidth);				// 内訳項目コード
		tbl.addColumn(BALANCE_SC.SubItemName, subItemName, nameWidth);						// 内訳項目名称
		tbl.addColumn(BALANCE_SC.DetailItemCode, ac.getDetailItemName(), detailItemCodeWidth);// 補助項目コード
		tbl.addColumn(BALANCE_SC.DetailItemName, detailItemName, detailItemNameWidth);		// 補助項目名称
		// Currency is a narrow centered column and balance is right-aligned at 110. Customer and
		// employee columns always get the shared widths, whatever the config says.
		tbl.addColumn(BALANCE_SC.Currency, getWord("C01372"), 30, SwingConstants.CENTER);	// 通貨
		tbl.addColumn(BALANCE_SC.Balance, getWord("C11817"), 110, SwingConstants.RIGHT);	// 残高
		tbl.addColumn(BALANCE_SC.CustomerCode, getWord("C00786"), codeWidth);				// 取引先コード
		tbl.addColumn(BALANCE_SC.CustomerName, getWord("C00830"), nameWidth);				// 取引先名称
		tbl.addColumn(BALANCE_SC.EmployeeCode, getWord("C00697"), codeWidth);				// 社員コード
		tbl.addColumn(BALANCE_SC.EmployeeName, getWord("C00807"), nameWidth);				// 社員名称
		tbl.addColumn(BALANCE_SC.Management1Code, ac.getManagement1Name(), manage1CodeWidth);	// 管理1コード
		tbl.addColumn(BALANCE_SC.Management1Name
			, ac.getManagement1Name() + getWord("C00518"), manage1NameWidth);				// 管理1名称
		tbl.addColumn(BALANCE_SC.Management2Code, ac.getManagement2Name(), manage2CodeWidth);	// 管理2コード
		tbl.addColumn(BALANCE_SC.Management2Name
			, ac.getManagement2Name() + getWord("C00518"), manage2NameWidth);				// 管理2名称
		tbl.addColumn(BALANCE_SC.Management3Code, ac.getManagement3Name(), manage3CodeWidth);	// 管理3コード
		tbl.addColumn(BALANCE_SC.Management3Name
			, ac.getManagement3Name() + getWord("C00518"), manage3NameWidth);				// 管理3名称
		tbl.addColumn(BALANCE_SC.Management4Code, ac.getManagement4Name(), manage4CodeWidth);	// 管理4コード
		tbl.addColumn(BALANCE_SC.Management4Name
			, ac.getManagement4Name() + getWord("C00518"), manage4NameWidth);				// 管理4名称
		tbl.addColumn(BALANCE_SC.Management5Code, ac.getManagement5Name(), manage5CodeWidth);	// 管理5コード
		tbl.addColumn(BALANCE_SC.Management5Name
			, ac.getManagement5Name() + getWord("C00518"), manage5NameWidth);				// 管理5名称
		tbl.addColumn(BALANCE_SC.Management6Code, ac.getManagement6Name(), manage6CodeWidth);	// 管理6コード
		tbl.addColumn(BALANCE_SC.Management6Name
			, ac.getManagement6Name() + getWord("C00518"), manage6NameWidth);				// 管理6名称

		tbl.addSpreadSheetSelectChange(btnEditDetail);	// 行が選択された場合fireActionPerformedイベント発火するボタンを設定
	}

}
