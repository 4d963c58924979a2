/*
 * Drives a search-then-edit screen for the base information of a security. The search button
 * builds a condition from the company code and an ID range, asks the server for matching
 * securities, lists them in the panel table, and enables the edit button only when rows come back.
 * The edit button opens a new dialog, fetches the selected security from the server while taking
 * an exclusion on it, and fills the dialog from that data. The fetched security stays in
 * editedSecurities so that settle, back or window-close can release that same exclusion. Settle
 * validates the input, sends the rebuilt base info, releases the exclusion, hides the dialog and
 * re-runs the search.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TWindowListener;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.vs.difine.AmortizedCostMethod;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.entity.VsBaseInfo;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.logic.ValuableSecuritiesGetter;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;
import jp.co.zaltefen.trans2.vs.manager.baseInfoEdit.BaseInfoEditManager;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.excluding.ExcludedData;
import jp.co.zaltefen.trans2.vs.model.excluding.VsExcludingManager;

/**
 * 証券基本情報編集コントローラ
 * 
 */
public class VS0080BaseInfoEditPanelCtrl extends TController {

	/** 編集対処漎券　*/
	ValuableSecurities editedSecurities;

	/** 親mainView */
	protected VS0080BaseInfoEditPanel mainView = null;

	/** 子mainView */
	protected VS0080BaseInfoEditDialog editView = null;

	/**
	 * 初期化する。
	 */
	public void start() {

		// The view and its listeners are created before initMainView, so the edit button is
		// already disabled when the panel first becomes visible.
		try {

			createMainView();

			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return mainView
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 親mainView
	 */
	protected void createMainView() {

		mainView = new VS0080BaseInfoEditPanel();

		addMainViewEvent();
	}

	/**
	 * 親mainViewイベント
	 */
	protected void addMainViewEvent() {

		// 編集ボタン
		mainView.btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// The handler catches its own exceptions, so the cursor reset on the next line is
				// always reached.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnEdit_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 親mainView起動の時、初期化する
	 */
	protected void initMainView() {

		// 検索→編集ボタン先disable
		setMainButtonEnabled(false);
	}

	/**
	 * 編集ボタンクリック
	 */
	protected void btnEdit_Click() {

		try {

			// 子mainViewを起動
			createEditView();

			// The fetch has its own try so that a refused exclusion or a failed request returns
			// before the dialog is filled or shown; in that case editedSecurities keeps its
			// previous value.
			try {

				// 編集対象漎券排他チック
				editedSecurities = getSelectedSecuritiesAndExclude();

			} catch (Exception e) {
				errorHandler(e);
				return;

			}

			// 画面項目を取得した基本情報
			setFieledsValue(editedSecurities);

			// A null reference centres the dialog on the screen.
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 検索ボタンクリック
	 */
	protected void btnSearch_Click() {
		try {

			// The table is cleared and editing is disabled first, so a rejected, empty or failed
			// search leaves no stale row that could be edited.
			mainView.tbl.removeRow();
			setMainButtonEnabled(false);

			if (!isInputCorrectWhenSearch()) {
				return;
			}

			// 画面入力項目
			VsSearchCondition condition = new VsSearchCondition();
			// 会社コード
			condition.setCompanyCode(getCompanyCode());
			// 漎場ID 開始
			condition.setVsIDFrom(mainView.vsRefRange.getCodeFrom());
			// 漎場ID 終了
			condition.setVsIDTo(mainView.vsRefRange.getCodeTo());

			// サーバ検索
			@SuppressWarnings("unchecked")
			List<ValuableSecurities> list = (List<ValuableSecurities>) request(ValuableSecuritiesGetter.class, "get",
				new Object[] { condition });

			// A null result and an empty result both show message I00022 and leave the edit button
			// disabled.
			if (list == null || list.isEmpty()) {
				showMessage(mainView.getParentFrame(), "I00022");
				return;
			}

			// 検索結果を一覧に表示する
			for (ValuableSecurities vs : list) {
				mainView.tbl.addRow(getRowData(vs));
			}

			// 編集ボタンをenableにする
			setMainButtonEnabled(true);

			// 最初行を選択する
			mainView.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 子mainViewの項目に値を設定する
	 * 
	 * @param selected
	 */
	private void setFieledsValue(ValuableSecurities selected) {

		VsBook book = selected.getBook(1);
		// 基本情報
		VsBaseInfo baseInfo = book.getBaseInfo();

		// 漎券ID
		editView.securitiesIDField.setValue(baseInfo.getVsID());
		// The ID, category and currency are shown locked; the name, brokerage company, department,
		// term division and remarks stay editable.
		editView.securitiesIDField.setEditable(false);

		// 漎券名
		editView.securitiesNameField.setValue(baseInfo.getName());

		// 漎券区分
		SecuritiesCategory securitiesKind = baseInfo.getSecuritiesKind();
		editView.securitiesCategoryRef.setEntity(securitiesKind);
		editView.securitiesCategoryRef.setEditable(false);

		// 償還日
		editView.redemptionDateFeild.setValue(baseInfo.getRedemptionDate());
		// The redemption date is editable only when the category's amortized cost method is not
		// None, and checkInputedValue requires a date only in that case.
		editView.redemptionDateFeild.setEditable(!securitiesKind.getAmortizedCostMethod()
			.equals(AmortizedCostMethod.None));

		// 取扱漎券会社
		editView.brokerageCompanyRef.setEntity(baseInfo.getBrokerageCompany());

		// 部門
		editView.departmentRef.setEntity(baseInfo.getDepartment());

		// 通貨
		editView.currencyRef.setEntity(baseInfo.getTradeCurrency());
		editView.currencyRef.setEditable(false);

		// 長短区分
		editView.termDisision.setTermDivision(baseInfo.getTermDivision());

		// 備考_1
		editView.remarksField_1.setValue(baseInfo.getRemarks_1());

		// 備考_2
		editView.remarksField_2.setValue(baseInfo.getRemarks_2());

		// 備考_3
		editView.remarksField_3.setValue(baseInfo.getRemarks_3());

		// 備考_4
		editView.remarksField_4.setValue(baseInfo.getRemarks_4());

	}

	/**
	 * @return ValuableSecurities
	 * @throws TException
	 */
	private ValuableSecurities getSelectedSecuritiesAndExclude() throws TException {

		// 選択された行から基本情報を取得
		VsBook selectedBase = (VsBook) mainView.tbl.getSelectedRowValueAt(VS0080BaseInfoEditPanel.SC.entity);

		// 検索条件
		VsSearchCondition condition = new VsSearchCondition();
		// 会社コード
		condition.setCompanyCode(selectedBase.getBaseInfo().getCompanyCode());
		// 漎券ID
		condition.setVsID(selectedBase.getBaseInfo().getVsID());

		// サーバと通信（排他チック + 除外料処理後の漎券データを取得）
		ValuableSecurities result = (ValuableSecurities) request(VsExcludingManager.class, "getExcludedVsData",
			new Object[] { condition });

		// Returns the server's data for the selected row's company code and ID; a TException from
		// request propagates to btnEdit_Click, which then skips the dialog.
		return result;
	}

	/**
	 * 子mainViewを作成
	 */
	protected void createEditView() {

		// A new dialog is built on every edit, so field values and listeners never carry over from
		// a previous edit.
		editView = new VS0080BaseInfoEditDialog(getCompany(), mainView.getParentFrame(), true);

		// 初期化
		initEditView();

		// イベント
		addEditViewEvent();
	}

	/**
	 * 子mainViewイベント
	 */
	protected void addEditViewEvent() {

		// ×クリック時イベント
		editView.addWindowListener(new TWindowListener(editView) {

			// Closing with the window frame releases the exclusion before the default close
			// handling runs.
			public void windowClosing(WindowEvent evt) {
				// 排他を解除
				releaseExclusion();
				super.windowClosing(evt);
			}
		});

		// 決定ボタン
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 戻るボタン
		editView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 子mainView起動の時、初期化する
	 */
	protected void initEditView() {
		editView.setTitle("編集画面");
	}

	/**
	 * 決定ボタンクリック
	 */
	protected void btnSettle_Click() {

		try {

			// 入力項目チック
			if (!checkInputedValue()) {
				// On invalid input the method returns before any request is made; the exclusion is
				// kept and the dialog stays open for correction.
				return;
			}

			// The finally block releases the exclusion whether or not the edit succeeds; an error
			// is reported, and the flow still hides the dialog and searches again.
			try {

				// 基本情報
				VsBaseInfo baseInfo = createBaseInfo();

				request(BaseInfoEditManager.class, "editBaseInfo", new Object[] { baseInfo });
				showMessage("正常に処理を実行しました。");

			} catch (Exception e) {
				errorHandler(e);

			} finally {

				// 排他解除
				releaseExclusion();

			}

			// view消し
			editView.setVisible(false);

			// 今一番選択された行番号
			int selectedRow = mainView.tbl.getSelectedRow();

			// 再検索
			btnSearch_Click();

			// 再選択
			if (selectedRow >= 0) {
				// The row index was read before the search because btnSearch_Click clears the
				// table and selects row 0; the old selection is restored only when a row had been
				// selected.
				mainView.tbl.setRowSelection(selectedRow);
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力項目チック
	 * 
	 * @return true 正常
	 */
	private boolean checkInputedValue() {

		// 漎券名
		if (editView.securitiesNameField.isEmpty()) {
			// The checks run in the order name, brokerage company, department, redemption date;
			// the first failure shows its message, focuses that field and returns false.
			showMessage("銘柄を入力して下さい。");
			editView.securitiesNameField.requestFocus();
			return false;
		}

		// 取扱漎券会社
		if (editView.brokerageCompanyRef.getCode().isEmpty()) {
			showMessage("取扱証券会社を選択してください。");
			editView.brokerageCompanyRef.btn.requestFocus();
			return false;
		}

		// 部門
		if (editView.departmentRef.getCode().isEmpty()) {
			showMessage("部門を選択してください。");
			editView.departmentRef.btn.requestFocus();
			return false;
		}

		// 償還日
		if (editView.redemptionDateFeild.isEditable() && editView.redemptionDateFeild.getValue() == null) {
			showMessage("償還日を入力して下さい。");
			editView.redemptionDateFeild.requestFocus();
			return false;
		}

		return true;

	}

	/**
	 * 基本情報を作成
	 * 
	 * @return VsBaseInfo
	 */
	private VsBaseInfo createBaseInfo() {

		// The company code comes from the controller rather than from the edited security; every
		// other value is read back from the dialog fields.
		VsBaseInfo baseInfo = new VsBaseInfo();

		// 会社コード
		baseInfo.setCompanyCode(getCompanyCode());
		// 漎券ID
		baseInfo.setVsID(editView.securitiesIDField.getValue());
		// 漎券名
		baseInfo.setName(editView.securitiesNameField.getValue());
		// 漎券区分
		baseInfo.setSecuritiesKind(editView.securitiesCategoryRef.getEntity());
		// 取扱漎券会社
		baseInfo.setBrokerageCompany(editView.brokerageCompanyRef.getEntity());
		// 通貨
		baseInfo.setTradeCurrency(editView.currencyRef.getEntity());
		// 部門
		baseInfo.setDepartment(editView.departmentRef.getEntity());
		// 長短区分
		baseInfo.setTermDivision(editView.termDisision.getTermDivision());
		// 償還日
		baseInfo.setRedemptionDate(editView.redemptionDateFeild.getValue());
		// 備考_1
		baseInfo.setRemarks_1(editView.remarksField_1.getValue());
		// 備考_2
		baseInfo.setRemarks_2(editView.remarksField_2.getValue());
		// 備考_3
		baseInfo.setRemarks_3(editView.remarksField_3.getValue());
		// 備考_4
		baseInfo.setRemarks_4(editView.remarksField_4.getValue());

		return baseInfo;

	}

	/**
	 * 戻るボタンクリック
	 */
	protected void btnClose_Click() {

		// 排他解除
		releaseExclusion();

		// view消し
		editView.setVisible(false);
	}

	/**
	 * 排他解除
	 */
	private void releaseExclusion() {

		// 漎券データ
		VsBaseInfo baseInfo = editedSecurities.getBaseInfo();

		// 排他解対象
		ExcludedData target = new ExcludedData(baseInfo.getCompanyCode(), baseInfo.getVsID());

		// A failed release is reported through errorHandler and not rethrown, so the callers still
		// go on to close or hide the dialog.
		try {

			request(VsExcludingManager.class, "releaseExclusion", new Object[] { target });

		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 漎券データをmainpanelの行へ変更
	 * 
	 * @param vs
	 * @return row
	 */
	private List<Object> getRowData(ValuableSecurities vs) {

		// The row is built from the first book in the list; the book itself goes last so that
		// getSelectedRowValueAt(SC.entity) can return it for editing.
		VsBook book = vs.getBookList().get(0);
		List<Object> list = new ArrayList<Object>();

		// 漎券ID
		list.add(book.getBaseInfo().getVsID());
		// 1. 漎券名
		list.add(book.getBaseInfo().getName());
		// 2. 漎券区分コード
		list.add(book.getBaseInfo().getSecuritiesKind().getCode());
		// 3. 漎券区分
		list.add(book.getBaseInfo().getSecuritiesKind().getName());
		// 4. 取引区分
		list.add(book.getCurrentTrade().getTRADE_KBN().name);
		// 5. 約定日
		list.add(DateUtil.toYMDString(book.getCurrentTrade().getTRANSACT_DATE()));
		// entity
		list.add(book);

		return list;
	}

	/**
	 * 親mainView操作ボタンをセット
	 * 
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {

		// Only the edit button is affected; the search button stays enabled.
		mainView.btnEdit.setEnabled(bln);

	}

	/**
	 * 検索範囲チェック
	 * 
	 * @return true 正常
	 */
	protected boolean isInputCorrectWhenSearch() {

		// 漎券ID
		if (!mainView.vsRefRange.isSmallerFrom()) {
			// When isSmallerFrom reports false, message I00068 is shown and focus moves to the
			// From field.
			showMessage(editView, "I00068");
			mainView.vsRefRange.getFieldFrom().requestFocus();
			return false;
		}

		return true;
	}
}
