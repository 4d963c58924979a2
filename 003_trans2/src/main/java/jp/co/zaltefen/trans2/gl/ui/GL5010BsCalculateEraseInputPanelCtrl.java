/*
 * Lists posted journal lines that match the search criteria and lets the user tick lines, by hand
 * or by automatic debit/credit matching. It then registers or deletes a settlement for the ticked
 * set through a manager class called by method name. start builds the panel, wires the listeners
 * and lays out the table. Every action handler reads rows back through getRowBean and
 * isRowChecked, which depend on row cells being added in SC order. eraseNo and slipNo are captured
 * in doSearch and sent by doDelete and doSettle, then cleared. The keys object is created in
 * initMainView, so the dialog and doAutoErase need start to have run first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.gui.table.TBaseCellRenderer;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.slip.BsCalculateEraseSlipManager;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.security.TCodeExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 自動消込/過不足精算
 */

public class GL5010BsCalculateEraseInputPanelCtrl extends TController implements TExclusive
{

	// 貸借バランスチェックを行う(I00197 貸借がバランスしません。)
	protected static boolean isCheckKeyBalance = ClientConfig.isFlagOn("trans.GL5010.check.key.balance");

	/** メイン画面 */
	protected GL5010BsCalculateEraseInputPanel mainView = null;

	/** 自動消込設定画面 */
	protected GL5010AutoEraseSettingDialog setting = null;

	/** 消込No */
	protected String eraseNo = "";

	/** 精算前の伝票No */
	protected String slipNo = "";

	/** 自動消込のキー設定 */
	protected AutoEraseKey keys = null;

	/**
	 * スプレッドの列
	 */
	protected enum SC {
		/** 支払先コード */
		CUSTOMER_CODE,
		/** 支払先名 */
		CUSTOMER_NAME,
		/** 伝票番号 */
		SLIP_NO,
		/** 伝票日付 */
		SLIP_DATE,
		/** 行摘要 */
		SlIP_GYOTEK,
		/** 補助科目 */
		SUB_ITEM_NAME,
		/** 部門コード */
		DEP_CODE,
		/** 部門名 */
		DEP_NAME,
		/** 管理1 */
		MANEGEMENT1_NAME,
		/** 管理2 */
		MANEGEMENT2_NAME,
		/** 管理3 */
		MANEGEMENT3_NAME,
		/** 管理4 */
		MANEGEMENT4_NAME,
		/** 管理5 */
		MANEGEMENT5_NAME,
		/** 管理6 */
		MANEGEMENT6_NAME,
		/** HM1 */
		HM_1,
		/** 通貨コード */
		CUR_CODE,
		/** 入力金額 */
		INPUT_AMOUNT,
		/** 消し込みレート */
		RATE,
		/** 借方計上金額 */
		DEBIT_AMOUNT,
		/** 貸方計上金額 */
		CREDIT_AMOUNT,
		/** チェックボックス */
		CHK_BOX,
		/** SWK_DTLクラス */
		BEAN, ;
	}

	/**
	 * 画面表示処理
	 */
	public void start() {
		// An exception from building or initialising the panel goes to errorHandler; if it happens
		// before setVisible, the panel is not shown.
		try {
			// メイン画面作成
			createMainView();

			// メイン画面初期化
			initMainView();

			// メイン画面表示
			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * TPanelBusiness取得
	 * 
	 * @return TPanelBusiness
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until createMainView has assigned mainView.
		return mainView;
	}

	/**
	 * メイン画面作成
	 */
	protected void createMainView() {

		// メイン画面
		mainView = new GL5010BsCalculateEraseInputPanel(getCompany());

		// イベントの登録
		addMainViewEvent();

	}

	/**
	 * メイン画面初期化
	 */
	protected void initMainView() {

		// コントロールに初期値を設定
		mainView.dtEraseSlipDate.initSlipDate();
		mainView.dtSlipDate.clear();

		// ヘッダーボタン
		setHeaderButtonEnabled(false);

		// The same account configuration drives the reference visibility, the table columns and
		// the number formats below.
		AccountConfig config = getCompany().getAccountConfig();

		// 管理1～6の出力制御項目を設定に応じて制御
		mainView.ctrlManage1Ref.setVisible(config.isUseManagement1());
		mainView.ctrlManage2Ref.setVisible(config.isUseManagement2());
		mainView.ctrlManage3Ref.setVisible(config.isUseManagement3());
		mainView.ctrlManage4Ref.setVisible(config.isUseManagement4());
		mainView.ctrlManage5Ref.setVisible(config.isUseManagement5());
		mainView.ctrlManage6Ref.setVisible(config.isUseManagement6());

		// One checkbox component serves the whole CHK_BOX column, so this listener fires for a
		// tick change on any row.
		TCheckBox chk = new TCheckBox();

		chk.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// A repaint is needed because CellRenderer colours each row from isRowChecked, so
				// a changed tick must redraw the row's other cells; the totals then follow the new
				// tick set.
				mainView.tbl.repaint();
				calculateTotal();
			}
		});

		// スプレッド初期化
		initSpread(config, chk);

		// 金額欄のフォーマット設定
		String format = NumberFormatUtil.makeNumberFormat(config.getKeyCurrency().getDecimalPoint());
		// Input-amount totals always get a two-decimal format, while the key-amount totals use the
		// key currency's decimal places.
		String formatIn = NumberFormatUtil.makeNumberFormat(2);

		mainView.ctrlDebitInputAmount.setNumericFormat(formatIn);
		mainView.ctrlDebitAmount.setNumericFormat(format);
		mainView.ctrlCreditInputAmount.setNumericFormat(formatIn);
		mainView.ctrlCreditAmount.setNumericFormat(format);
		mainView.ctrlInputDifference.setNumericFormat(formatIn);
		mainView.ctrlDifference.setNumericFormat(format);

		// The table is still empty here, so this sets all six total fields to zero.
		calculateTotal();

		// 自動消し込み時のキー設定を初期化
		keys = new AutoEraseKey();
	}

	/**
	 * スプレッド初期化
	 * 
	 * @param config
	 */
	protected void initSpread(AccountConfig config, TCheckBox chk) {

		// 支払先コード
		mainView.tbl.addColumn(SC.CUSTOMER_CODE, getWord("C00786"), 100);

		// 支払先名
		mainView.tbl.addColumn(SC.CUSTOMER_NAME, getWord("C00787"), 150);

		// 伝票番号
		mainView.tbl.addColumn(SC.SLIP_NO, getWord("C00605"), 125);

		// 伝票日付
		mainView.tbl.addColumn(SC.SLIP_DATE, getWord("C00599"), 75, SwingConstants.CENTER);

		// 明細摘要
		mainView.tbl.addColumn(SC.SlIP_GYOTEK, getWord("C00119"), 550);

		// 補助科目
		String columnName = config.getSubItemName() + getWord("C00548");
		// The header is the company's configured sub-item name followed by a fixed word.
		mainView.tbl.addColumn(SC.SUB_ITEM_NAME, columnName, 150);

		// 部門CD
		mainView.tbl.addColumn(SC.DEP_CODE, getWord("C00698"), 100);

		// 部門名
		mainView.tbl.addColumn(SC.DEP_NAME, getWord("C00724"), 150);

		// 管理1
		columnName = config.getManagement1Name();
		// A management column that is not in use still gets added, with width -1. This keeps each
		// column's model index equal to its SC ordinal, which getRowBean and isRowChecked rely on.
		mainView.tbl.addColumn(SC.MANEGEMENT1_NAME, columnName, (config.isUseManagement1() ? 150 : -1));

		// 管理2
		columnName = config.getManagement2Name();
		mainView.tbl.addColumn(SC.MANEGEMENT2_NAME, columnName, (config.isUseManagement2() ? 150 : -1));

		// 管理3
		columnName = config.getManagement3Name();
		mainView.tbl.addColumn(SC.MANEGEMENT3_NAME, columnName, (config.isUseManagement3() ? 150 : -1));

		// 管理4
		columnName = config.getManagement4Name();
		mainView.tbl.addColumn(SC.MANEGEMENT4_NAME, columnName, (config.isUseManagement4() ? 150 : -1));

		// 管理5
		columnName = config.getManagement5Name();
		mainView.tbl.addColumn(SC.MANEGEMENT5_NAME, columnName, (config.isUseManagement5() ? 150 : -1));

		// 管理6
		columnName = config.getManagement6Name();
		mainView.tbl.addColumn(SC.MANEGEMENT6_NAME, columnName, (config.isUseManagement6() ? 150 : -1));

		// 非会計1
		columnName = config.getNonAccounting1Name();
		// The non-accounting column follows the same rule, getting 110 when in use and -1
		// otherwise.
		mainView.tbl.addColumn(SC.HM_1, columnName, (config.isUseNotAccounting1() ? 110 : -1), SwingConstants.CENTER);

		// 通貨
		mainView.tbl.addColumn(SC.CUR_CODE, getWord("C00665"), 70, SwingConstants.CENTER);

		// 入力金額
		mainView.tbl.addColumn(SC.INPUT_AMOUNT, getWord("C01129"), 120, SwingConstants.RIGHT);

		// 消し込みレート
		mainView.tbl.addColumn(SC.RATE, getWord("C00556"), 120, SwingConstants.RIGHT);

		// 借方計上金額
		mainView.tbl.addColumn(SC.DEBIT_AMOUNT, getWord("C00080"), 120, SwingConstants.RIGHT);

		// 貸方計上金額
		mainView.tbl.addColumn(SC.CREDIT_AMOUNT, getWord("C00068"), 120, SwingConstants.RIGHT);

		// 選択
		mainView.tbl.addColumn(SC.CHK_BOX, getWord("C00324"), 40, chk);

		// SlipDetailBean
		mainView.tbl.addColumn(SC.BEAN, "", -1);

		// セルレンダラ
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) mainView.tbl.getColumnModel();

		// The custom renderer goes on every column except the last two, CHK_BOX and BEAN, so those
		// keep whatever rendering addColumn gave them.
		for (int i = 0; i < columnModel.getColumnCount() - 2; i++) {
			// The alignment is read back from the value each addColumn call set, so text columns
			// stay at the default and amounts stay right-aligned in the red/black renderer.
			int alignment = mainView.tbl.getTableColumnAt(i).getHorizontalAlign();
			GL5010BsCalculateEraseInputPanelCtrl.CellRenderer renderer = new GL5010BsCalculateEraseInputPanelCtrl.CellRenderer(
				mainView.tbl, alignment);
			// Each column gets its own renderer instance because the alignment is fixed in the
			// constructor.
			columnModel.getColumn(i).setCellRenderer(renderer);
		}

		// 幅復元
		mainView.tbl.restoreComponent();
	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {
		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			// Each button handler sets the wait cursor, runs its action synchronously on the event
			// thread, then restores the default cursor. Passing true here makes an empty result
			// show its message.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doSearch(true);
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// キー条件ボタン
		mainView.btnKeySetting.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				showKeySetting();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 自動消込ボタン
		mainView.btnAutoErase.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doAutoErase();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ドリルダウンボタン
		mainView.btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doDrillDown();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 一括削除ボタン
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doDelete();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// 一括精算の登録
		mainView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doSettle();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 明細のボタン制御
		mainView.tbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				// Interim events while a selection is still being adjusted are skipped. Drill-down
				// is enabled only while some row is selected.
				if (e.getValueIsAdjusting()) return;
				mainView.btnDrillDown.setEnabled((mainView.tbl.getSelectedRow() >= 0));

			}
		});

		// 過不足精算NoCtrl
		mainView.ctrlEraseNoRef.addCallBackListener(new TCallBackListener() {

			// When the erase-number reference reports a change, the item group is refilled from
			// that entity or unlocked.
			public void after() {
				changedEraseNo();
			}
		});
	}

	/**
	 * 検索処理
	 */
	public void doSearch(boolean isViewMsg) {
		try {
			// isInputRight shows its own message and moves focus, so this only needs to stop.
			if (!isInputRight()) {
				return;
			}

			// 画面の一覧情報削除
			mainView.tbl.removeRow();

			// 検索条件取得
			SlipCondition condition = getCondition();
			// getDetails is called by name through request. The unchecked cast assumes the manager
			// returns a list of SWK_DTL, and a null result is handled like an empty one.
			List<SWK_DTL> list = (List<SWK_DTL>) request(getManagerClass(), "getDetails", condition);

			// The table was already emptied above, so calculateTotal here sets every total to
			// zero.
			if (list == null || list.isEmpty()) {

				if (isViewMsg) {
					// 検索データなし
					showMessage(mainView, "I00022");
				}

				setHeaderButtonEnabled(false);
				calculateTotal();
				return;
			}

			// 科目が未設定の場合
			if (mainView.ctrlTItemGroup.getEntity() == null) {
				// 科目を取得し科目欄に設定する。
				mainView.ctrlTItemGroup.ctrlItemReference.setCode(list.get(0).getSWK_KMK_CODE());
				// When the search ran by erase number alone, the first returned line's item code
				// fills the item reference. The refreshed reference entity then becomes the
				// group's entity, so later searches and checks see an item.
				mainView.ctrlTItemGroup.refleshEntity();
				mainView.ctrlTItemGroup.setEntity(mainView.ctrlTItemGroup.ctrlItemReference.getEntity());
			}

			// スプレッドに設定
			for (SWK_DTL bean : list) {
				// getRow ticks a row when its bean already has a SWK_KESI_DEN_NO.
				mainView.tbl.addRow(getRow(bean));
			}

			// 過不足決済NoをReferenceの情報から取得する。
			eraseNo = mainView.ctrlEraseNoRef.getCode();
			// The eraseNo and slipNo captured here are what doDelete and doSettle later send. They
			// must be set before setHeaderButtonEnabled, which enables delete only when eraseNo is
			// non-empty. slipNo is the reference entity's SWK_SOUSAI_DEN_NO, or empty when there
			// is no entity.
			SWK_DTL entity = mainView.ctrlEraseNoRef.getEntity();
			slipNo = (entity == null ? "" : Util.avoidNull(entity.getSWK_SOUSAI_DEN_NO()));

			// 画面を操作させる。
			setHeaderButtonEnabled(true);

			// 一行目を選択する。
			mainView.tbl.setRowSelection(0);

			// 金額再計算
			calculateTotal();

			// 過不足決済日付を取得し設定する。
			if (Util.isNullOrEmpty(eraseNo)) {
				// Without an erase number, the settlement date keeps whatever value it already
				// had.
				return;
			}

			// The first line with a non-empty SWK_SOUSAI_DATE sets the settlement date field, and
			// the loop stops there.
			for (SWK_DTL bean : list) {
				if (!Util.isNullOrEmpty(bean.getSWK_SOUSAI_DATE())) {

					mainView.dtEraseSlipDate.setValue(bean.getSWK_SOUSAI_DATE());
					// 過不足決済日にフォーカスを設定する
					mainView.dtEraseSlipDate.requestTextFocus();
					return;
				}
			}
		} catch (Exception e) {
			// On failure the buttons are disabled, and the totals are recomputed over whatever
			// rows were added before the exception.
			errorHandler(e);

			setHeaderButtonEnabled(false);
			calculateTotal();

			// 過不足決済Noにフォーカスを設定する
			mainView.ctrlEraseNoRef.requestTextFocus();
		}

	}

	/**
	 * 精算済み伝票明細のList<Object>を取得
	 * 
	 * @param bean SWK_DTL
	 * @return List<Object>
	 */
	protected List<Object> getRow(SWK_DTL bean) {
		// 精算済みのため、チェックつけておく
		List<Object> list = setRow(bean, !Util.isNullOrEmpty(bean.getSWK_KESI_DEN_NO()));
		// Rows whose line already has a SWK_KESI_DEN_NO start ticked; all others start unticked.
		return list;
	}

	/**
	 * 精算済み伝票明細のList<Object>を取得
	 * 
	 * @param bean SWK_DTL
	 * @param isChecked
	 * @return List<Object>
	 */
	protected List<Object> getRow(SWK_DTL bean, boolean isChecked) {
		// doAutoErase uses this overload to force the tick on for matched rows.
		List<Object> list = setRow(bean, isChecked);
		return list;
	}

	/**
	 * SWK_DTLをスプレッド行表記用に整える
	 * 
	 * @param bean
	 * @param isChecked
	 * @return list
	 */
	protected List<Object> setRow(SWK_DTL bean, boolean isChecked) {

		// Values are added in exact SC ordinal order. Inserting or moving one without the matching
		// SC entry and addColumn call shifts every later column, including the CHK_BOX flag and
		// the bean that isRowChecked and getRowBean read back.
		List<Object> list = new LinkedList<Object>();
		AccountConfig config = getCompany().getAccountConfig();

		list.add(bean.getSWK_TRI_CODE());
		list.add(bean.getSWK_TRI_NAME_S());
		list.add(bean.getSWK_DEN_NO());
		list.add(DateUtil.toYMDString(bean.getSWK_DEN_DATE()));
		list.add(bean.getSWK_GYO_TEK());
		list.add(bean.getSWK_HKM_NAME_S());
		list.add(bean.getSWK_DEP_CODE());
		list.add(bean.getSWK_DEP_NAME_S());
		list.add(bean.getSWK_KNR_NAME_S_1());
		list.add(bean.getSWK_KNR_NAME_S_2());
		list.add(bean.getSWK_KNR_NAME_S_3());
		list.add(bean.getSWK_KNR_NAME_S_4());
		list.add(bean.getSWK_KNR_NAME_S_5());
		list.add(bean.getSWK_KNR_NAME_S_6());
		list.add(bean.getSWK_HM_1());
		list.add(bean.getSWK_CUR_CODE());
		// The input amount uses the line's own currency decimals, and the rate always uses four
		// decimals.
		list.add(NumberFormatUtil.formatNumber(bean.getSWK_IN_KIN(), bean.getCUR_DEC_KETA()));
		list.add(NumberFormatUtil.formatNumber(bean.getSWK_CUR_RATE(), 4));
		// The debit and credit key amounts use the key currency's decimal places, matching the
		// total fields' format.
		list.add(NumberFormatUtil.formatNumber(bean.getDebitKeyAmount(), config.getKeyCurrency().getDecimalPoint()));
		list.add(NumberFormatUtil.formatNumber(bean.getCreditKeyAmount(), config.getKeyCurrency().getDecimalPoint()));
		// The tick is stored as a Boolean because isRowChecked casts the cell straight to Boolean.
		list.add(isChecked);
		// The bean itself is the last cell, read back by getRowBean for totals, matching and
		// settlement.
		list.add(bean);

		return list;
	}

	/**
	 * キー表示
	 */
	public void showKeySetting() {

		// 設定画面を作成
		createKeySetting();

		// Passing null to setLocationRelativeTo centres the dialog on the screen. A fresh dialog
		// is built on every call, with its checkboxes restored from keys.
		setting.setLocationRelativeTo(null);

		// 自動消し込みのメニューを表示します。
		setting.setVisible(true);
	}

	/**
	 * 自動消込処理
	 */
	public void doAutoErase() {

		// 借方行
		List<SWK_DTL> debitList = new ArrayList<SWK_DTL>();
		// 貸方行
		List<SWK_DTL> creditList = new ArrayList<SWK_DTL>();

		// Only unticked rows are candidates; rows that are already ticked are never re-paired.
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
			// 未チェック行のみ消し込み対象
			if (!isRowChecked(i)) {

				// 伝票情報をクローン
				SWK_DTL bean = getRowBean(i);
				SWK_DTL addBean = bean.clone();

				// The clone's SWK_GYO_NO is overwritten with the table row index, so a match can
				// be mapped back to the row it came from.
				addBean.setSWK_GYO_NO(i);

				// Any line whose DC is not Dc.DEBIT goes to the credit list.
				if (addBean.getDC().equals(Dc.DEBIT)) {
					debitList.add(addBean);
				} else {
					creditList.add(addBean);
				}
			}

		}

		SWK_DTL removeData = null;
		SWK_DTL bean = null;

		// 借方行／貸方行での一致をチェック
		for (SWK_DTL credit : creditList) {
			removeData = null;

			for (SWK_DTL debit : debitList) {
				// 一致していればレコードセット
				if (isAgreeKey(debit, credit)) {

					removeData = debit;

					// 借方行の情報を行更新
					bean = getRowBean(debit.getSWK_GYO_NO());
					mainView.tbl.modifyRow(debit.getSWK_GYO_NO(), getRow(bean, true));

					// 貸方行の情報を行更新
					bean = getRowBean(credit.getSWK_GYO_NO());
					mainView.tbl.modifyRow(credit.getSWK_GYO_NO(), getRow(bean, true));

					break;
				}
			}

			// 一致した行は除外
			if (!Util.isNullOrEmpty(removeData)) {
				debitList.remove(removeData);
			}
		}

		// 再計算
		calculateTotal();
	}

	/**
	 * ドリルダウン処理
	 */
	public void doDrillDown() {

		try {
			// 伝票番号を取得
			String selectedSlipNo = (String) mainView.tbl.getSelectedRowValueAt(SC.SLIP_NO);
			// The slip number comes from the selected row's SLIP_NO cell, which setRow filled from
			// SWK_DEN_NO.
			TDrillDown drillDown = new TDrillDown();

			// 選択した伝票のドリルダウン画面表示
			drillDown.show(getCompanyCode(), selectedSlipNo);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * キー項目がすべて一致すればtrue
	 * 
	 * @param debit
	 * @param credit
	 * @return boolean
	 */
	protected boolean isAgreeKey(SWK_DTL debit, SWK_DTL credit) {

		// Every enabled check must pass; one mismatch clears agree. String keys are compared after
		// Util.avoidNull on both sides, and the amounts are compared after DecimalUtil.avoidNull.
		boolean result = true;
		boolean agree = true;

		// 1.通貨コード
		if (isCheckKeyBalance == false && !(Util.avoidNull(debit.getSWK_CUR_CODE()).equals(
			Util.avoidNull(credit.getSWK_CUR_CODE())))) {
			// Currency is a key only when matching on input amounts, with isCheckKeyBalance off.
			agree = false;
		}

		// 2.入力金額
		if (isCheckKeyBalance == false
			&& !(DecimalUtil.avoidNull(debit.getSWK_IN_KIN()).compareTo(DecimalUtil.avoidNull(credit.getSWK_IN_KIN())) == 0)) {
			// BigDecimal.compareTo ignores scale, so 100.0 and 100.00 count as the same input
			// amount.
			agree = false;
		}

		// 2'.計上金額
		if (isCheckKeyBalance == true
			&& !(DecimalUtil.avoidNull(debit.getSWK_KIN()).compareTo(DecimalUtil.avoidNull(credit.getSWK_KIN())) == 0)) {
			// With isCheckKeyBalance on, SWK_KIN is compared instead, and currency and input
			// amount are not checked at all.
			agree = false;
		}

		// 3.部門
		if (keys.isKeyDepartment()
			&& !(Util.avoidNull(debit.getSWK_DEP_CODE()).equals(Util.avoidNull(credit.getSWK_DEP_CODE())))) {
			// The remaining keys apply only when the matching flag in keys is set by the settings
			// dialog.
			agree = false;
		}

		// 4.支払先
		if (keys.isKeyCustomer()
			&& !(Util.avoidNull(debit.getSWK_TRI_CODE()).equals(Util.avoidNull(credit.getSWK_TRI_CODE())))) {
			agree = false;
		}

		// 5.明細摘要
		if (keys.isKeyRemarks()
			&& !(Util.avoidNull(debit.getSWK_GYO_TEK_CODE()).equals(Util.avoidNull(credit.getSWK_GYO_TEK_CODE())))) {
			agree = false;
		}

		// 6.非会計1
		if (keys.isKeyHm1() && !(Util.avoidNull(debit.getSWK_HM_1()).equals(Util.avoidNull(credit.getSWK_HM_1())))) {
			agree = false;
		}

		// 7.管理1
		if (keys.isKeyManagement1()
			&& !(Util.avoidNull(debit.getSWK_KNR_CODE_1()).equals(Util.avoidNull(credit.getSWK_KNR_CODE_1())))) {
			agree = false;
		}
		// 8.管理2
		if (keys.isKeyManagement2()
			&& !(Util.avoidNull(debit.getSWK_KNR_CODE_2()).equals(Util.avoidNull(credit.getSWK_KNR_CODE_2())))) {
			agree = false;
		}

		// 9.管理3
		if (keys.isKeyManagement3()
			&& !(Util.avoidNull(debit.getSWK_KNR_CODE_3()).equals(Util.avoidNull(credit.getSWK_KNR_CODE_3())))) {
			agree = false;
		}

		// 10.管理4
		if (keys.isKeyManagement4()
			&& !(Util.avoidNull(debit.getSWK_KNR_CODE_4()).equals(Util.avoidNull(credit.getSWK_KNR_CODE_4())))) {
			agree = false;
		}

		// 11.管理5
		if (keys.isKeyManagement5()
			&& !(Util.avoidNull(debit.getSWK_KNR_CODE_5()).equals(Util.avoidNull(credit.getSWK_KNR_CODE_5())))) {
			agree = false;
		}

		// 12.管理6
		if (keys.isKeyManagement6()
			&& !(Util.avoidNull(debit.getSWK_KNR_CODE_6()).equals(Util.avoidNull(credit.getSWK_KNR_CODE_6())))) {
			agree = false;
		}

		// Returns true only if no check above cleared agree.
		if (agree) {
			return result;
		} else {
			result = false;
			return result;
		}
	}

	/**
	 * 一括削除
	 */
	public void doDelete() {

		try {
			String slipNumberMsg = getWord("C10922") + ":" + eraseNo;
			// FocusButton.NO starts the confirmation with focus on No. The message includes the
			// erase number that will be deleted.
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007", slipNumberMsg)) {
				return;
			}

			// リクエスト
			request(getManagerClass(), "delete", slipNo, eraseNo);

			// 正常終了メッセージ
			showMessage(mainView, "I00013");

			// 画面の入力を初期化
			mainView.tbl.removeRow();
			// After a delete the screen is reset. eraseNo is cleared before
			// setHeaderButtonEnabled, so the delete button stays disabled until another search by
			// erase number.
			mainView.ctrlEraseNoRef.clear();
			mainView.ctrlTItemGroup.ctrlItemReference.setEditable(true);
			eraseNo = "";
			slipNo = "";
			setHeaderButtonEnabled(false);
			calculateTotal();

			// フォーカス制御
			mainView.dtSlipDate.requestTextFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 一括精算処理
	 */
	public void doSettle() {

		try {
			// The settlement date's closing checks run first, before rows are gathered.
			if (!checkInput()) {
				return;
			}

			// selectedlist holds the bean objects stored in the ticked rows, and that is what the
			// manager receives.
			List<SWK_DTL> selectedlist = new LinkedList<SWK_DTL>();
			String curCode = "";
			boolean isCurOne = true;
			// 選択されていない行を除外
			for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

				if (isRowChecked(i)) {

					SWK_DTL bean = getRowBean(i);

					// 初期化
					if (Util.isNullOrEmpty(curCode)) {
						// curCode is seeded from the first ticked row with a non-empty currency.
						// Any later ticked row with a different code clears isCurOne.
						curCode = bean.getSWK_CUR_CODE();
					}

					// 通貨の整合性をチェック
					if (!curCode.equals(bean.getSWK_CUR_CODE())) {
						isCurOne = false;
					}

					selectedlist.add(bean);
				}
			}

			// 選択行が2行未満なら終了
			if (selectedlist.size() < 2) {
				showMessage(mainView, "I00083");
				return;
			}

			// 貸借差額が「過不足金額」となるため、貸借差額のチェックが必要
			if ((isCheckKeyBalance == false)
				&& (isCurOne && (mainView.ctrlInputDifference.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0))) {
				showMessage(mainView, "I00242");
				return;
			}

			// 貸借がバランスしていません。
			// 計上金額でのチェックをする場合には、貸借バランスチェック
			if (isCheckKeyBalance && !DecimalUtil.isZero(mainView.ctrlDifference.getBigDecimal())) {
				showMessage(mainView, "I00197", "C00576");
				return;
			}

			// 選択したデータの伝票日付と過不足精算日の比較チェック
			if (!checkSlipDate(selectedlist)) {
				// checkSlipDate shows its own message and moves focus before returning false.
				return;
			}

			// 処理をしてもよいか確認
			if (!showConfirmMessage(mainView, "Q00004")) {
				return;
			}

			// リクエスト
			request(getManagerClass(), "entry", slipNo, eraseNo, mainView.dtEraseSlipDate.getValue(), selectedlist);

			// 正常終了メッセージ
			showMessage(mainView, "I00008");

			// 画面の入力を初期化
			if (Util.isNullOrEmpty(eraseNo)) {

				// For a new settlement, the search is rerun without the no-data message to refresh
				// the list. When an existing erase number was settled, the screen is cleared the
				// same way as after a delete.
				doSearch(false);

			} else {

				mainView.tbl.removeRow();
				mainView.ctrlEraseNoRef.clear();
				mainView.ctrlTItemGroup.ctrlItemReference.setEditable(true);
				eraseNo = "";
				slipNo = "";
				setHeaderButtonEnabled(false);
				calculateTotal();

				// フォーカス制御
				mainView.dtSlipDate.requestTextFocus();
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 選択したデータの伝票日付と過不足精算日の比較チェック
	 * 
	 * @return true:選択したデータの日付が全て過不足精算日より前
	 */
	protected boolean checkSlipDate(List<SWK_DTL> selectedlist) {

		// 過不足精算日
		Date eraseSlipDate = mainView.dtEraseSlipDate.getValue();

		// 選択したデータの伝票日付と過不足精算日の比較チェック
		for (SWK_DTL dtl : selectedlist) {

			// 伝票日付
			Date slipDate = dtl.getSWK_DEN_DATE();

			// 伝票日付が過不足精算日より前でない場合、メッセージ表示
			if (slipDate != null && eraseSlipDate != null && !Util.isSmallerThenByYMD(slipDate, eraseSlipDate)) {
				// This message call passes no parent component, unlike most calls in this class.
				showMessage("I00451");
				// フォーカスを当てる
				mainView.dtEraseSlipDate.requestTextFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * 過不足精算日の確認
	 * 
	 * @return false:NG
	 */
	protected boolean checkInput() {

		boolean result = true;

		// 過不足精算日の計上締めチェック
		if (mainView.dtEraseSlipDate.isPriorOver()) {
			// The prior-over check runs before the closed check, and only the first failing one is
			// reported.
			showMessage("W00138");
			mainView.dtEraseSlipDate.requestFocus();
			return false;
		}
		if (mainView.dtEraseSlipDate.isClosed()) {
			showMessage("W00139");
			mainView.dtEraseSlipDate.requestFocus();
			return false;
		}

		return result;
	}

	/**
	 * 自動消込設定画面で使用するコンポーネント作成
	 */
	protected void createKeySetting() {

		// A new dialog is created on every call, with the main view's parent frame as its owner.
		setting = new GL5010AutoEraseSettingDialog(getCompany(), mainView.getParentFrame(), true);

		addKeySettingEvent();

		initSetting();
	}

	/**
	 * イベント追加
	 */
	protected void addKeySettingEvent() {

		// 一括消込の登録
		setting.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setting.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Registering in the dialog only stores the key choices in keys and hides the
				// dialog; matching runs later through doAutoErase.
				doSettingSettle();
				setting.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる
		setting.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setting.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doClose();
				setting.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 設定
	 */
	protected void initSetting() {

		AccountConfig config = getCompany().getAccountConfig();

		// 管理1～6の出力制御項目を設定に応じて制御
		setting.chkManagement1.setVisible(config.isUseManagement1());
		setting.chkManagement2.setVisible(config.isUseManagement2());
		setting.chkManagement3.setVisible(config.isUseManagement3());
		setting.chkManagement4.setVisible(config.isUseManagement4());
		setting.chkManagement5.setVisible(config.isUseManagement5());
		setting.chkManagement6.setVisible(config.isUseManagement6());
		setting.chkHm1.setVisible(config.isUseNotAccounting1());

		// 前回までの設定を復元
		setting.chkDepartment.setSelected(keys.isKeyDepartment());
		setting.chkCustomer.setSelected(keys.isKeyCustomer());
		setting.chkRowRemark.setSelected(keys.isKeyRemarks());
		setting.chkHm1.setSelected(keys.isKeyHm1());
		setting.chkManagement1.setSelected(keys.isKeyManagement1());
		setting.chkManagement2.setSelected(keys.isKeyManagement2());
		setting.chkManagement3.setSelected(keys.isKeyManagement3());
		setting.chkManagement4.setSelected(keys.isKeyManagement4());
		setting.chkManagement5.setSelected(keys.isKeyManagement5());
		setting.chkManagement6.setSelected(keys.isKeyManagement6());
	}

	/**
	 * 一括消し込み登録
	 */
	protected void doSettingSettle() {

		// The dialog is hidden first; the choices are then copied from its checkboxes, which keep
		// their state after hiding.
		setting.setVisible(false);

		// 選択されたものを保存。非表示の管理項目はキーにしない
		keys.setKeyDepartment(setting.chkDepartment.isSelected());
		keys.setKeyCustomer(setting.chkCustomer.isSelected());
		keys.setKeyRemarks(setting.chkRowRemark.isSelected());
		keys.setKeyHm1(setting.chkHm1.isSelected());
		// A hidden management checkbox is stored as false, so matching never uses a management
		// item the company does not use.
		keys.setKeyManagement1((setting.chkManagement1.isVisible()) ? setting.chkManagement1.isSelected() : false);
		keys.setKeyManagement2((setting.chkManagement2.isVisible()) ? setting.chkManagement2.isSelected() : false);
		keys.setKeyManagement3((setting.chkManagement3.isVisible()) ? setting.chkManagement3.isSelected() : false);
		keys.setKeyManagement4((setting.chkManagement4.isVisible()) ? setting.chkManagement4.isSelected() : false);
		keys.setKeyManagement5((setting.chkManagement5.isVisible()) ? setting.chkManagement5.isSelected() : false);
		keys.setKeyManagement6((setting.chkManagement6.isVisible()) ? setting.chkManagement6.isSelected() : false);
	}

	/**
	 * 設定画面を閉じる
	 */
	protected void doClose() {

		// Closing without registering leaves keys unchanged.
		setting.setVisible(false);
	}

	/**
	 * 過不足決済Noフォーカスアウト時の処理
	 */
	protected void changedEraseNo() {

		// With no entity, the item group is cleared and made editable. With an entity, the item is
		// looked up from the line's item, sub-item and detail-item codes and locked, so the search
		// uses the erase number's item.
		SWK_DTL dtl = mainView.ctrlEraseNoRef.getEntity();

		if (dtl == null) {

			mainView.ctrlTItemGroup.clear();
			mainView.ctrlTItemGroup.ctrlItemReference.setEditable(true);

		} else {
			mainView.ctrlTItemGroup.clear();

			try {
				// 科目取得
				Item item = (Item) request(ItemManager.class, "getItem", getCompanyCode(), dtl.getSWK_KMK_CODE(), dtl
					.getSWK_HKM_CODE(), dtl.getSWK_UKM_CODE());

				mainView.ctrlTItemGroup.setEntity(item);
				mainView.ctrlTItemGroup.ctrlItemReference.setEditable(false);

			} catch (TException e) {
				// Only TException is caught here; in that case the item group stays cleared.
				errorHandler(e);
			}
		}

	}

	/**
	 * 使用Managerクラス取得
	 * 
	 * @return Managerクラス
	 */
	protected Class getManagerClass() {
		// Every request in this class goes through this method, so a subclass can point all of
		// them at a different manager.
		return BsCalculateEraseSlipManager.class;
	}

	/**
	 * 画面入力チェック
	 * 
	 * @return true:入力OK
	 */
	protected boolean isInputRight() {

		// Without an erase number, both a slip date and an item are required. With an erase
		// number, neither is checked.
		if (Util.isNullOrEmpty(mainView.ctrlEraseNoRef.getCode()) && Util.isNullOrEmpty(mainView.dtSlipDate.getValue())) {

			// 伝票日付を入力してください。
			super.showMessage(mainView, "I00243");
			// 伝票日付にフォーカスを設定する
			mainView.dtSlipDate.requestTextFocus();
			return false;

		} else if (Util.isNullOrEmpty(mainView.ctrlEraseNoRef.getCode())
			&& Util.isNullOrEmpty(mainView.ctrlTItemGroup.getEntity())) {
			// 科目を入力してください。
			super.showMessage(mainView, "I00002", getCompany().getAccountConfig().getItemName());
			// 科目にフォーカスを設定する
			mainView.ctrlTItemGroup.requestFocus();
			return false;

		} else if ((mainView.cmbSort1.getSelectedIndex() == mainView.cmbSort2.getSelectedIndex())
			&& (mainView.cmbSort1.getSelectedIndex() != 0)) {
			// 同一項目で複数ソートは出来ません。
			super.showMessage(mainView, "I00076");
			// ソートフォーカス
			mainView.cmbSort1.requestTextFocus();
			return false;

		} else if ((mainView.cmbSort2.getSelectedIndex() == mainView.cmbSort3.getSelectedIndex())
			&& (mainView.cmbSort2.getSelectedIndex() != 0)) {
			// 同一項目で複数ソートは出来ません。
			super.showMessage(mainView, "I00076");
			// ソートフォーカス
			mainView.cmbSort2.requestTextFocus();
			return false;

		} else if ((mainView.cmbSort1.getSelectedIndex() == mainView.cmbSort3.getSelectedIndex())
			&& (mainView.cmbSort1.getSelectedIndex() != 0)) {
			// 同一項目で複数ソートは出来ません。
			super.showMessage(mainView, "I00076");
			// ソートフォーカス
			mainView.cmbSort1.requestTextFocus();
			return false;

		}

		return true;
	}

	/**
	 * SlipConditionを生成して返す
	 *
	 * @return SlipCondition
	 */
	protected SlipCondition createCondition() {
		// A subclass can override this to supply a different condition subtype.
		SlipCondition condition = new SlipCondition();
		return condition;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return SlipCondition
	 */
	protected SlipCondition getCondition() {
		SlipCondition condition = createCondition();
		condition.setCompanyCode(getCompany().getCode());
		// The slip date is passed as an upper bound (setSlipDateTo), and only lines in
		// SlipState.UPDATE are requested.
		condition.setSlipDateTo(mainView.dtSlipDate.getValue());
		condition.setSlipNo(mainView.ctrlEraseNoRef.getCode());
		condition.addSlipState(SlipState.UPDATE);

		// 科目
		Item bean = mainView.ctrlTItemGroup.getEntity();
		// Without an item entity, no item codes are set on the condition.
		if (bean != null) {
			condition.setItemCode(bean.getCode());
			condition.setSubItemCode(bean.getSubItemCode());
			condition.setDetailItemCode(bean.getDetailItemCode());
		}

		condition.setDepartmentCode(mainView.ctrlDepartmentRef.getCode());
		condition.setCustmorCode(mainView.ctrlCustomerRef.getCode());
		condition.setManegement1Code(mainView.ctrlManage1Ref.getCode());
		condition.setManegement2Code(mainView.ctrlManage2Ref.getCode());
		condition.setManegement3Code(mainView.ctrlManage3Ref.getCode());
		condition.setManegement4Code(mainView.ctrlManage4Ref.getCode());
		condition.setManegement5Code(mainView.ctrlManage5Ref.getCode());
		condition.setManegement6Code(mainView.ctrlManage6Ref.getCode());

		// Sorts the user chose come first, in combo order, and empty selections add nothing.
		String sort = mainView.cmbSort1.getSelectedSort();
		if (!Util.isNullOrEmpty(sort)) {
			condition.addOrder(sort);

		}

		sort = mainView.cmbSort2.getSelectedSort();
		if (!Util.isNullOrEmpty(sort)) {
			condition.addOrder(sort);
		}

		sort = mainView.cmbSort3.getSelectedSort();
		if (!Util.isNullOrEmpty(sort)) {
			condition.addOrder(sort);
		}

		// These fixed orders follow the user's sorts and end with slip number and line number.
		// This keeps the table order fixed for a given set of lines, which decides doAutoErase's
		// pairings.
		condition.addOrder("SWK_HKM_CODE");
		condition.addOrder("SWK_DEP_CODE");
		condition.addOrder("SWK_KNR_CODE_1");
		condition.addOrder("SWK_KNR_CODE_2");
		condition.addOrder("SWK_KNR_CODE_3");
		condition.addOrder("SWK_KNR_CODE_4");
		condition.addOrder("SWK_KNR_CODE_5");
		condition.addOrder("SWK_KNR_CODE_6");
		condition.addOrder("SWK_IN_KIN");
		condition.addOrder("SWK_DC_KBN");
		condition.addOrder("SWK_DEN_NO");
		condition.addOrder("SWK_GYO_NO");
		return condition;
	}

	/**
	 * 実借方、実貸方、差額の合計値を再計算
	 */
	protected void calculateTotal() {

		// Only ticked rows are summed, and each difference is debit minus credit. For example, a
		// ticked debit key amount of 1000 and credit of 800 show a difference of 200.
		BigDecimal debitIn = BigDecimal.ZERO;
		BigDecimal debit = BigDecimal.ZERO;
		BigDecimal CreditIn = BigDecimal.ZERO;
		BigDecimal Credit = BigDecimal.ZERO;

		// 再計算処理
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

			boolean isChecked = isRowChecked(i);

			if (isChecked) {
				SWK_DTL bean = getRowBean(i);
				debitIn = debitIn.add(bean.getDebitInputAmount());
				debit = debit.add(bean.getDebitKeyAmount());
				CreditIn = CreditIn.add(bean.getCreditInputAmount());
				Credit = Credit.add(bean.getCreditKeyAmount());
			}

		}

		// 各金額コントロールに設定
		mainView.ctrlDebitInputAmount.getField().setValue(debitIn);
		mainView.ctrlDebitAmount.setValue(debit);
		mainView.ctrlCreditInputAmount.getField().setValue(CreditIn);
		mainView.ctrlCreditAmount.setValue(Credit);
		// doSettle reads these difference fields for its balance checks, so the totals must be
		// recalculated after every tick change.
		mainView.ctrlInputDifference.getField().setValue(debitIn.subtract(CreditIn));
		mainView.ctrlDifference.setValue(debit.subtract(Credit));
	}

	/**
	 * 単位明細取得
	 * 
	 * @param row 行
	 * @return SWK_DTL
	 */
	protected SWK_DTL getRowBean(int row) {
		// The SC ordinal is the model index because rows are built in SC order.
		// convertColumnIndexToView turns it into the column's current view position before the
		// cell is read.
		int col = mainView.tbl.table.convertColumnIndexToView(SC.BEAN.ordinal());
		return (SWK_DTL) mainView.tbl.getValueAt(row, col);
	}

	/**
	 * 指定行のチェックをチェック。
	 * 
	 * @param row 行
	 * @return true：チェックあり
	 */
	protected boolean isRowChecked(int row) {
		int col = mainView.tbl.table.convertColumnIndexToView(SC.CHK_BOX.ordinal());
		// The cell must hold a Boolean; setRow always stores one.
		return (Boolean) mainView.tbl.getValueAt(row, col);
	}

	/**
	 * ボタンの制御を行う
	 * 
	 * @param isEnabled true:使用可能
	 */
	protected void setHeaderButtonEnabled(boolean isEnabled) {

		mainView.btnKeySetting.setEnabled(isEnabled);
		mainView.btnAutoErase.setEnabled(isEnabled);
		mainView.btnDrillDown.setEnabled(isEnabled);

		// Delete is enabled only when the buttons are being enabled and an erase number was
		// captured.
		if (isEnabled && !Util.isNullOrEmpty(eraseNo)) {
			mainView.btnDelete.setEnabled(isEnabled);
		} else {
			mainView.btnDelete.setEnabled(false);
		}

		// Settle is enabled together with the other header buttons.
		mainView.btnSettle.setEnabled(isEnabled);

	}

	/**
	 * グリッドのセルレンダラークラス
	 */
	public class CellRenderer extends TBaseCellRenderer {

		/**
		 * コンストラクタ
		 * 
		 * @param table テーブル
		 * @param alignment 位置
		 */
		public CellRenderer(TTable table, int alignment) {
			super(table);
			// Each renderer keeps the alignment it was built with for every cell in its column.
			setHorizontalAlignment(alignment);
		}

		/**
		 * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
		 *      java.lang.Object, boolean, boolean, int, int)
		 */
		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {

			// setValue shows the cell's value as its text.
			super.setValue(value);

			super.setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));
			// Ticked rows are drawn red and unticked rows black, using the outer controller's
			// isRowChecked with the view row index.
			super.setForeground((isRowChecked(row) ? Color.RED : Color.BLACK));

			return this;
		}
	}

	/**
	 * 自動消し込み用のKey情報
	 */
	public class AutoEraseKey extends TransferBase {

		/** 部門コード */
		protected boolean keyDepartment = false;

		/** 支払先 */
		boolean keyCustomer = false;

		/** 明細摘要 */
		boolean keyRemarks = false;

		/** 非会計1 */
		boolean keyHm1 = false;

		/** 管理1 */
		boolean keyManagement1 = false;

		/** 管理2 */
		boolean keyManagement2 = false;

		/** 管理3 */
		boolean keyManagement3 = false;

		/** 管理4 */
		boolean keyManagement4 = false;

		/** 管理5 */
		boolean keyManagement5 = false;

		/** 管理6 */
		boolean keyManagement6 = false;

		/**
		 * @return keyDepartment
		 */
		public boolean isKeyDepartment() {
			// Every key starts false, so until the dialog's register button is used, isAgreeKey
			// compares only the amount, plus the currency when isCheckKeyBalance is off.
			return this.keyDepartment;
		}

		/**
		 * @param keyDepartment 設定する keyDepartment
		 */
		public void setKeyDepartment(boolean keyDepartment) {
			this.keyDepartment = keyDepartment;
		}

		/**
		 * @return keyCustomer
		 */
		public boolean isKeyCustomer() {
			return this.keyCustomer;
		}

		/**
		 * @param keyCustomer 設定する keyCustomer
		 */
		public void setKeyCustomer(boolean keyCustomer) {
			this.keyCustomer = keyCustomer;
		}

		/**
		 * @return keyManagement1
		 */
		public boolean isKeyManagement1() {
			return this.keyManagement1;
		}

		/**
		 * @param keyManagement1 設定する keyManagement1
		 */
		public void setKeyManagement1(boolean keyManagement1) {
			this.keyManagement1 = keyManagement1;
		}

		/**
		 * @return keyManagement2
		 */
		public boolean isKeyManagement2() {
			return this.keyManagement2;
		}

		/**
		 * @param keyManagement2 設定する keyManagement2
		 */
		public void setKeyManagement2(boolean keyManagement2) {
			this.keyManagement2 = keyManagement2;
		}

		/**
		 * @return keyManagement3
		 */
		public boolean isKeyManagement3() {
			return this.keyManagement3;
		}

		/**
		 * @param keyManagement3 設定する keyManagement3
		 */
		public void setKeyManagement3(boolean keyManagement3) {
			this.keyManagement3 = keyManagement3;
		}

		/**
		 * @return keyManagement4
		 */
		public boolean isKeyManagement4() {
			return this.keyManagement4;
		}

		/**
		 * @param keyManagement4 設定する keyManagement4
		 */
		public void setKeyManagement4(boolean keyManagement4) {
			this.keyManagement4 = keyManagement4;
		}

		/**
		 * @return keyManagement5
		 */
		public boolean isKeyManagement5() {
			return this.keyManagement5;
		}

		/**
		 * @param keyManagement5 設定する keyManagement5
		 */
		public void setKeyManagement5(boolean keyManagement5) {
			this.keyManagement5 = keyManagement5;
		}

		/**
		 * @return keyManagement6
		 */
		public boolean isKeyManagement6() {
			return this.keyManagement6;
		}

		/**
		 * @param keyManagement6 設定する keyManagement6
		 */
		public void setKeyManagement6(boolean keyManagement6) {
			this.keyManagement6 = keyManagement6;
		}

		/**
		 * @return keyRemarks
		 */
		public boolean isKeyRemarks() {
			return this.keyRemarks;
		}

		/**
		 * @param keyRemarks 設定する keyRemarks
		 */
		public void setKeyRemarks(boolean keyRemarks) {
			this.keyRemarks = keyRemarks;
		}

		/**
		 * @return keyHm1
		 */
		public boolean isKeyHm1() {
			return this.keyHm1;
		}

		/**
		 * @param keyHm1 設定する keyHm1
		 */
		public void setKeyHm1(boolean keyHm1) {
			this.keyHm1 = keyHm1;
		}

	}

	/**
	 * 全ロック解除
	 */
	public void unlockAll() {
		try {
			// Asks the manager to release all locks. A failure is reported through errorHandler
			// and is not rethrown.
			request(getManagerClass(), "unlockAll");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	public TExclusiveControlMethod getExclusiveControlMethod() {
		// 排他の前、必要あれば保険としてUnlockしてみる
		unlockAll();

		// unlockAll runs every time the exclusive method is requested, before a code-based method
		// is built from the program info.
		return new TCodeExclusiveControlMethod(getProgramInfo());
	}

}
