/*
 * Drives a master-maintenance screen for Purpose records: a main panel holds a code-range search,
 * a result table and six buttons, and a dialog edits one record. Search, load, save, delete and
 * Excel export all go through request(...) against PurposeManager, naming the server method as a
 * string. Each New, Modify or Copy click rebuilds editView with createEditView, then initEditView
 * stores the mode field that btnSettle_Click and isDialogInputCheck later read. The dialog has tab
 * 0 for the login company's accounts and tab 1 for a group company's transfer accounts, which is
 * enabled only while a company code is set.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.define.UseTransfer;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeSearchCondition;
import jp.co.zaltefen.trans2.lm.ui.ML0020PurposeMasterPanel.SC;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 借入用途マスタ入力画面
 */
public class ML0020PurposeMasterPanelCtrl extends TController {

	/** 借入用途マスタ入力画面 */
	protected ML0020PurposeMasterPanel mainView = null;

	/** 借入用途マスタ明細画面 */
	protected ML0020PurposeMasterDialog editView = null;

	/** 画面で作業中の借入用途マスタ明細画面モード(NEW：新規、MODIFY：変更、COPY:複写） */
	protected Mode mode = null;

	/** ===== 画面モード =====*/
	protected enum Mode {

		/** 新規 */
		NEW,

		/** 変更 */
		MODIFY,

		/** 複写 */
		COPY
	}

	// ===================================================================================

	/**
	 * 画面を起動する
	 */
	public void start() {

		// Startup order matters: createMainView must run first because initMainView and setVisible
		// both dereference mainView. If any step throws, errorHandler reports it and the panel is
		// never made visible, so a half-built screen is not shown.
		try {

			createMainView();
			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	public TPanelBusiness getPanel() {
		// Returns null until start() has run createMainView, because mainView is only assigned
		// there.
		return mainView;
	}

	/**
	 * コンポーネント生成
	 */
	protected void createMainView() {
		// The panel is built for the login company from getCompany(); addMainViewEvent runs after
		// the assignment because every listener it registers reads mainView fields such as btnNew
		// and tbl.
		mainView = new ML0020PurposeMasterPanel(getCompany());

		addMainViewEvent();
	}

	/**
	 * コンポーネントのイベント登録
	 */
	protected void addMainViewEvent() {

		// [新 規]ボタン
		mainView.btnNew.addActionListener(new ActionListener() {

			// Each of the six button listeners has this shape: wait cursor, handler, default
			// cursor. The handlers catch Exception themselves and report through errorHandler, so
			// the reset line is reached on ordinary failures; the handler runs on the AWT event
			// thread, so the screen stays blocked until it returns.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnNew_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// [検 索]ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			// Search clears the table and disables buttons inside the handler, so even a rejected
			// code range leaves an empty table while the wait cursor shows.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// [変 更]ボタン
		mainView.btnModify.addActionListener(new ActionListener() {

			// Modify re-reads the selected record from the server before the dialog opens, and the
			// wait cursor covers that round trip.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnModify_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// [複 写]ボタン
		mainView.btnCopy.addActionListener(new ActionListener() {

			// Copy takes the same fetch-then-open path as Modify, but initEditView leaves the
			// purpose code editable so a new code can be typed.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopy_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// [削 除]ボタン
		mainView.btnDelete.addActionListener(new ActionListener() {

			// The delete confirmation is shown from inside btnDelete_Click, so the wait cursor is
			// already set while the user answers it.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// [E x c e l]ボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			// The Excel confirmation also appears inside the handler, after the wait cursor is
			// set; the server call and the preview both run before the cursor is reset.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

	}

	/**
	 * 画面の表示項目
	 */
	protected void initMainView() {

		// Modify, Copy and Delete start disabled because each of them reads the selected table row
		// through getSelectedPurpose, and the table has no rows until a search or a save adds one.
		setMainButtonEnabled(false);

		// 画面起動時の列幅設定
		mainView.tbl.restoreTable();
	}

	/**
	 * 新規登録ボタンを押下
	 */
	protected void btnNew_Click() {

		// A fresh dialog is built on every New click, so nothing typed in an earlier dialog
		// carries over.
		try {
			createEditView();

			// The bean is null here; the NEW branch of initEditView only sets the title and never
			// reads it, then setGrpCmpData finds an empty company code and disables tab 1.
			initEditView(Mode.NEW, null);

			// 画面の表示位置
			editView.setLocationRelativeTo(null);

			// The dialog is placed before it is shown; createEditView has already registered every
			// listener, so the dialog is live as soon as it appears.
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 検索ボタンを押下
	 */
	protected void btnSearch_Click() {

		try {
			// Rows are removed and the three row buttons disabled before the range check, so a
			// rejected range or an empty result never leaves stale rows from an earlier search
			// selectable.
			mainView.tbl.removeRow();
			setMainButtonEnabled(false);

			// 入力チェック
			if (!isPanelInputCheck()) {
				// A failed range check has already shown its message and moved focus, so the
				// handler just stops with an empty table.
				return;
			}

			// The condition carries the login company code plus the begin and end codes typed in
			// the two reference fields.
			PurposeSearchCondition condition = getSearchCondition();

			List<Purpose> list = getSearchPurpose(condition);

			// A null list and an empty list are treated the same: one information message and no
			// row buttons enabled.
			if (list == null || list.isEmpty()) {
				// 該当データはありません
				showMessage(mainView, "I00022");
				return;
			}

			// One table row per Purpose, in the order the server returned them; getRowData
			// flattens each bean into a fixed-length row array.
			for (Purpose bean : list) {
				mainView.tbl.addRow(getRowData(bean));
			}

			// Buttons are enabled only after at least one row exists, and row 0 is selected right
			// away so Modify, Copy and Delete have a target without another click.
			setMainButtonEnabled(true);
			// 1行目を選択状態にする
			mainView.tbl.setRowSelection(0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索パネル内の入力チェック
	 * 
	 * @return 入力チェックOK：true
	 */
	protected boolean isPanelInputCheck() {

		// 開始コードと終了コードの大小関係を判定する
		if (!Util.isSmallerThen(mainView.useReferBegin.getCode(), mainView.useReferEnd.getCode())) {
			// このコードからコードまでは指定できません
			showMessage(editView, "I00068");
			// Reached when Util.isSmallerThen rejects the pair of codes from the two range fields;
			// focus goes to the begin field so the user corrects the lower bound first.
			mainView.useReferBegin.requestTextFocus();
			return false;
		}

		// Only this single ordering rule is checked; any other range input passes and goes
		// straight into the search condition.
		return true;
	}

	/**
	 * 変更ボタンを押下
	 */
	protected void btnModify_Click() {

		// getSelectedPurpose re-reads the record from the server; if that returns null it throws a
		// TException, which lands in errorHandler, so no dialog is opened for a vanished record.
		try {

			// 選択行の各列の情報を取得
			Purpose bean = getSelectedPurpose();

			// The dialog is built only after the fetch succeeds, so a failed fetch creates no
			// dialog at all.
			createEditView();

			// 変更を作成
			initEditView(Mode.MODIFY, bean);

			// 画面の表示位置
			editView.setLocationRelativeTo(null);

			// By now initEditView has filled every field from the fetched bean and locked the
			// purpose code, so only the other fields can be changed.
			editView.setVisible(true);

		} catch (Exception e) {
			// Server and lookup failures, including the TException raised for a missing record,
			// are all reported here.
			errorHandler(e);
		}
	}

	/**
	 * 複写ボタンを押下
	 */
	protected void btnCopy_Click() {

		// Same flow as Modify; the difference lies in initEditView, where COPY keeps the purpose
		// code editable and the save later goes through entry rather than modify.
		try {

			// 選択行の各列の情報を取得
			Purpose bean = getSelectedPurpose();

			// Built after the fetch, as in Modify, so a missing record opens nothing.
			createEditView();

			// COPY pre-fills every field from the fetched bean; because the code stays editable
			// and isDialogInputCheck runs its duplicate check in COPY mode, saving without
			// changing the code is rejected.
			initEditView(Mode.COPY, bean);

			// 画面の表示位置
			editView.setLocationRelativeTo(null);

			// The copied dialog opens with the source record's values already in place.
			editView.setVisible(true);

		} catch (Exception e) {
			// Any failure in fetching or preparing the copy is reported here, and no dialog is
			// shown.
			errorHandler(e);
		}
	}

	/**
	 * 削除ボタンを押下
	 */
	protected void btnDelete_Click() {

		// Order of steps: confirm, re-read the selected record, delete on the server, then drop
		// the table row. If the server delete throws, the catch skips the row removal, so the
		// table still shows the record.
		try {

			// 「削除します。よろしいですか？」
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
				// FocusButton.NO makes the No button the focused default, so a stray Enter does
				// not delete.
				return;
			}

			// 選択行の各列の情報を取得
			Purpose bean = getSelectedPurpose();

			// The bean passed to delete is the server's fresh copy from setupPurpose, not the
			// object stored in the table row.
			deletePurpose(bean);

			// Only the selected row is removed; the rest of the table is not searched again.
			mainView.tbl.removeSelectedRow();

			// When the last row goes (for example one row before the delete, zero after it), the
			// row buttons are disabled because getSelectedPurpose would have no row to read.
			if (mainView.tbl.getRowCount() == 0) {
				// 0件の場合
				setMainButtonEnabled(false);
			}

		} catch (Exception e) {
			// Failures in the re-read or in the delete land here with the table left unchanged.
			errorHandler(e);
		}
	}

	/**
	 * Excelボタンを押下
	 */
	protected void btnExcel_Click() {

		// Export does not depend on the table: it builds a new condition from the current range
		// fields, and it skips isPanelInputCheck, so the range is sent as typed.
		try {
			// 「Excelに出力します」
			if (!showConfirmMessage(mainView, "Q00011")) {
				// Declining the confirmation ends the handler before any server call.
				return;
			}

			// 検索条件を作成
			PurposeSearchCondition condition = getSearchCondition();
			// The user's language is added only for the export; the table search in
			// btnSearch_Click sends no language.
			condition.setLang(super.getUser().getLanguage());

			// EJB呼び出し
			byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

			// A null result and a zero-length byte array both count as no data, and no preview
			// opens.
			if (data == null || data.length == 0) {
				// 該当データはありません
				showMessage(mainView, "I00022");
				return;
			}

			// The server's bytes go straight to TPrinter.preview; the file name is the word for
			// code C11343 followed by the .xls extension.
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C11343") + ".xls");// 借入用途マスタ

		} catch (Exception e) {
			// Errors from the server call or from the preview are reported here.
			errorHandler(e);
		}

	}

	/**
	 * 借入用途マスタ明細画面を生成
	 */
	protected void createEditView() {

		// A new dialog instance is created on each open, owned by the main panel's parent frame;
		// the company code and the parent frame are the only inputs taken from the main view.
		editView = new ML0020PurposeMasterDialog(getCompany(), mainView.getParentFrame(), true);

		// The group-company reference starts locked; the group checkbox listener unlocks it only
		// while that box is ticked.
		editView.ctrlCompanyReference.btn.setEnabled(false);
		editView.ctrlCompanyReference.code.setEditable(false);

		// 会社検索コンディションの設定
		editView.ctrlCompanyReference.getSearchCondition().setGroupAccountOnly();
		// The company lookup is narrowed by setGroupAccountOnly and excludes the login company's
		// own code, so the group company picked here cannot be the login company.
		editView.ctrlCompanyReference.getSearchCondition().setExcludeCompanyCode(getCompanyCode());

		// 借入用途マスタ区分コンボボックス設定
		editView.cboGroupKbn.getComboBox().addTextValueItem(UseGroup.EQUIPMENT, getWord(UseGroup.getName(UseGroup.EQUIPMENT)));
		// Four entries are added in this order: EQUIPMENT, OPERATING, BBC, ELSE; each stores the
		// UseGroup constant as the value and its translated word as the text, which
		// getInputedPurpose casts back to UseGroup.
		editView.cboGroupKbn.getComboBox().addTextValueItem(UseGroup.OPERATING, getWord(UseGroup.getName(UseGroup.OPERATING)));
		editView.cboGroupKbn.getComboBox().addTextValueItem(UseGroup.BBC, getWord(UseGroup.getName(UseGroup.BBC)));
		editView.cboGroupKbn.getComboBox().addTextValueItem(UseGroup.ELSE, getWord(UseGroup.getName(UseGroup.ELSE)));

		// 消費税は初期状態で編集不可
		editView.ctrlTaxOfInterestExpense.setEditable(false);
		// All eight interest tax controls (own and transfer, normal and close, expense and income)
		// start locked; they open only when an interest account's item allows sales or purchase
		// taxation, in a callback below or in initEditView.
		editView.ctrlCloseTaxOfInterestExpense.setEditable(false);
		editView.ctrlTaxOfInterestIncome.setEditable(false);
		editView.ctrlCloseTaxOfInterestIncome.setEditable(false);
		editView.ctrlTransferTaxOfInterestIncome.setEditable(false);
		editView.ctrlTransferCloseTaxOfInterestIncome.setEditable(false);
		editView.ctrlTransferTaxOfInterestExpense.setEditable(false);
		editView.ctrlTransferCloseTaxOfInterestExpense.setEditable(false);

		// The four partner item controls are cleared and their item references locked until the
		// matching checkbox is ticked; isDialogInputCheck only requires these codes while the
		// reference is editable.
		editView.ctrlPartnerItem.clear();
		editView.ctrlPartnerItem.ctrlItemReference.setEditable(false);
		editView.ctrlRepayPartnerItem.clear();
		editView.ctrlRepayPartnerItem.ctrlItemReference.setEditable(false);

		editView.ctrlTransferPartnerItem.clear();
		editView.ctrlTransferPartnerItem.ctrlItemReference.setEditable(false);
		editView.ctrlTransferRepayPartnerItem.clear();
		editView.ctrlTransferRepayPartnerItem.ctrlItemReference.setEditable(false);

		// Listeners are attached only after all the defaults above are set, so none of these clear
		// and lock calls can trigger them.
		addEditViewEvent();
	}

	/**
	 * 借入用途マスタ明細画面のイベント登録
	 */
	protected void addEditViewEvent() {

		// [閉じる]ボタン
		editView.btnClose.addActionListener(new ActionListener() {

			// Closing only hides the dialog; the instance is discarded on the next New, Modify or
			// Copy because createEditView builds a new one.
			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// [確定]ボタン
		editView.btnSettle.addActionListener(new ActionListener() {

			// Settle validates, saves and then hides the dialog itself; on a failed check or a
			// server error the dialog stays up with the user's input intact.
			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// [グループ会計]チェックボックス
		editView.ctrlGroup.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Ticking the box unlocks the company reference; unticking it clears the chosen
				// company and resets the transfer tab, so no group data survives once the box is
				// off.
				if (editView.ctrlGroup.isSelected()) {
					// コントロールの編集可否をTRUEとする
					editView.ctrlCompanyReference.btn.setEnabled(true);
					editView.ctrlCompanyReference.code.setEditable(true);

				} else {
					// コントロールの編集可否をFALSEとする
					editView.ctrlCompanyReference.btn.setEnabled(false);
					// The code field is locked again before it is cleared, so the user cannot type
					// a new company while the box is off.
					editView.ctrlCompanyReference.code.setEditable(false);

					// 既存の情報をクリア
					editView.ctrlCompanyReference.code.setValue(null);
					// Code and name are both cleared, so setGrpCmpData next sees an empty code.
					editView.ctrlCompanyReference.name.setValue(null);

					// With the code now empty, setGrpCmpData disables tab 1 and returns to tab 0;
					// transfer account values are not cleared here, but getInputedPurpose ignores
					// them while the box is off.
					setGrpCmpData();

					// Tab 0 is selected again even though setGrpCmpData has already done so, so
					// the user is never left on the now-disabled tab.
					editView.tab.setSelectedIndex(0);
				}
			}
		});

		// 会社参照コントロールのコールバックリスナー
		editView.ctrlCompanyReference.addCallBackListener(new TCallBackListener() {

			public void after(boolean result) {

				// A successful company lookup first enables and relabels tab 1 through
				// setGrpCmpData, then setTransferClearCode blanks every transfer field and points
				// its search at the new company, so no account picked for a previous company
				// remains.
				if (result) {
					// The wait cursor covers the relabelling and the reset of every transfer
					// control, which touches many components.
					editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					// 子画面の初期化
					setGrpCmpData();

					setTransferClearCode();
					editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				} else {
					// A failed lookup only matters when the code is now empty: tab 1 is disabled
					// and tab 0 shown. A failed lookup with text still in the field leaves the tab
					// state as it was.
					if (Util.isNullOrEmpty(editView.ctrlCompanyReference.getCode())) {
						editView.tab.setEnabledAt(1, false);
						editView.tab.setSelectedIndex(0);
					}
				}
			}
		});

		// 支払利息 取引科目のコールバックリスナー
		editView.ctrlInterestExpense.addCallBackListener(new TCallBackListener() {

			public void after(boolean result) {

				// Tax controls are opened only when the lookup succeeded, an entity is present,
				// and its preferred item allows sales or purchase taxation. Example: sales false
				// and purchase true opens both tax fields with hasSales=false and
				// hasPurcharse=true in their search conditions.
				if (result && editView.ctrlInterestExpense.getEntity() != null) {
					// The taxation flags and the default tax code come from getPreferedItem of the
					// chosen entity, so the rule follows the most detailed item the control
					// resolves to.
					Item item = editView.ctrlInterestExpense.getEntity().getPreferedItem();

					// 消費税区分処理（売上／仕入で片方でもTRUEだったら活性）
					if (item.isUseSalesTaxation() || item.isUsePurchaseTaxation()) {
						editView.ctrlTaxOfInterestExpense.setEditable(true);
						// 利息科目に従属する科目の消費税をGetする。なければNULL
						editView.ctrlTaxOfInterestExpense.setEntity(item.getConsumptionTax());
						editView.ctrlTaxOfInterestExpense.getSearchCondition().setHasSales(item.isUseSalesTaxation());
						editView.ctrlTaxOfInterestExpense.getSearchCondition().setHasPurcharse(item.isUsePurchaseTaxation());
						editView.ctrlTaxOfInterestExpense.refleshEntity();

						// The close tax control gets the same default tax and the same sales and
						// purchase flags as the normal one, so the two always open together.
						editView.ctrlCloseTaxOfInterestExpense.setEditable(true);

						// 利息科目に従属する科目の消費税をGetする。なければNULL
						editView.ctrlCloseTaxOfInterestExpense.setEntity(item.getConsumptionTax());
						editView.ctrlCloseTaxOfInterestExpense.getSearchCondition().setHasSales(item.isUseSalesTaxation());
						editView.ctrlCloseTaxOfInterestExpense.getSearchCondition().setHasPurcharse(item.isUsePurchaseTaxation());
						editView.ctrlCloseTaxOfInterestExpense.refleshEntity();
					} else {
						// For an item with no taxation, both tax controls are emptied before being
						// locked, so no stale tax code stays; isDialogInputCheck skips locked tax
						// fields because it tests isEditable first.
						editView.ctrlTaxOfInterestExpense.clear();
						editView.ctrlCloseTaxOfInterestExpense.clear();
						editView.ctrlTaxOfInterestExpense.setEditable(false);
						editView.ctrlCloseTaxOfInterestExpense.setEditable(false);
					}
				} else {
					// A failed lookup or a missing entity takes the same path as an untaxed item:
					// both tax fields are cleared and locked.
					editView.ctrlTaxOfInterestExpense.clear();
					editView.ctrlCloseTaxOfInterestExpense.clear();
					editView.ctrlTaxOfInterestExpense.setEditable(false);
					editView.ctrlCloseTaxOfInterestExpense.setEditable(false);
				}
			}

		});

		// 受取利息 取引科目のコールバックリスナー
		editView.ctrlInterestIncome.addCallBackListener(new TCallBackListener() {

			public void after(boolean result) {

				// Same rule as the interest expense callback, applied to the interest income
				// account and its normal and close tax controls.
				if (result && editView.ctrlInterestIncome.getEntity() != null) {
					Item item = editView.ctrlInterestIncome.getEntity().getPreferedItem();

					// 消費税区分処理（売上／仕入で片方でもTRUEだったら活性）
					if (item.isUseSalesTaxation() || item.isUsePurchaseTaxation()) {
						editView.ctrlTaxOfInterestIncome.setEditable(true);

						// 利息科目に従属する科目の消費税をGetする。なければNULL
						editView.ctrlTaxOfInterestIncome.setEntity(item.getConsumptionTax());
						editView.ctrlTaxOfInterestIncome.getSearchCondition().setHasSales(item.isUseSalesTaxation());
						editView.ctrlTaxOfInterestIncome.getSearchCondition().setHasPurcharse(item.isUsePurchaseTaxation());
						editView.ctrlTaxOfInterestIncome.refleshEntity();

						editView.ctrlCloseTaxOfInterestIncome.setEditable(true);

						// 利息科目に従属する科目の消費税をGetする。なければNULL
						editView.ctrlCloseTaxOfInterestIncome.setEntity(item.getConsumptionTax());
						editView.ctrlCloseTaxOfInterestIncome.getSearchCondition().setHasSales(item.isUseSalesTaxation());
						editView.ctrlCloseTaxOfInterestIncome.getSearchCondition().setHasPurcharse(item.isUsePurchaseTaxation());
						editView.ctrlCloseTaxOfInterestIncome.refleshEntity();
					} else {
						// An untaxed income item empties and locks both income tax controls.
						editView.ctrlTaxOfInterestIncome.clear();
						editView.ctrlCloseTaxOfInterestIncome.clear();
						editView.ctrlTaxOfInterestIncome.setEditable(false);
						editView.ctrlCloseTaxOfInterestIncome.setEditable(false);
					}
				} else {
					// A failed or empty income lookup also leaves both income tax controls empty
					// and locked.
					editView.ctrlTaxOfInterestIncome.clear();
					editView.ctrlCloseTaxOfInterestIncome.clear();
					editView.ctrlTaxOfInterestIncome.setEditable(false);
					editView.ctrlCloseTaxOfInterestIncome.setEditable(false);
				}
			}

		});

		// 振替 受取利息 取引科目のコールバックリスナー
		editView.ctrlTransferInterestIncome.addCallBackListener(new TCallBackListener() {

			public void after(boolean result) {

				// Same rule for the transfer tab's interest income account; the company code of
				// these tax controls' search conditions is set elsewhere, in setTransferClearCode
				// or initEditView.
				if (result && editView.ctrlTransferInterestIncome.getEntity() != null) {
					Item item = editView.ctrlTransferInterestIncome.getEntity().getPreferedItem();

					// 消費税区分処理（売上／仕入で片方でもTRUEだったら活性）
					if (item.isUseSalesTaxation() || item.isUsePurchaseTaxation()) {
						editView.ctrlTransferTaxOfInterestIncome.setEditable(true);

						// 利息科目に従属する科目の消費税をGetする。なければNULL
						editView.ctrlTransferTaxOfInterestIncome.setEntity(item.getConsumptionTax());
						editView.ctrlTransferTaxOfInterestIncome.getSearchCondition().setHasSales(item.isUseSalesTaxation());
						editView.ctrlTransferTaxOfInterestIncome.getSearchCondition().setHasPurcharse(
							item.isUsePurchaseTaxation());
						editView.ctrlTransferTaxOfInterestIncome.refleshEntity();

						editView.ctrlTransferCloseTaxOfInterestIncome.setEditable(true);

						// 利息科目に従属する科目の消費税をGetする。なければNULL
						editView.ctrlTransferCloseTaxOfInterestIncome.setEntity(item.getConsumptionTax());
						editView.ctrlTransferCloseTaxOfInterestIncome.getSearchCondition().setHasSales(item.isUseSalesTaxation());
						editView.ctrlTransferCloseTaxOfInterestIncome.getSearchCondition().setHasPurcharse(
							item.isUsePurchaseTaxation());
						editView.ctrlTransferCloseTaxOfInterestIncome.refleshEntity();
					} else {
						// An untaxed transfer income item empties and locks both transfer income
						// tax controls.
						editView.ctrlTransferTaxOfInterestIncome.clear();
						editView.ctrlTransferCloseTaxOfInterestIncome.clear();
						editView.ctrlTransferTaxOfInterestIncome.setEditable(false);
						editView.ctrlTransferCloseTaxOfInterestIncome.setEditable(false);
					}
				} else {
					// A failed or empty lookup on the transfer income account clears and locks its
					// two tax controls.
					editView.ctrlTransferTaxOfInterestIncome.clear();
					editView.ctrlTransferCloseTaxOfInterestIncome.clear();
					editView.ctrlTransferTaxOfInterestIncome.setEditable(false);
					editView.ctrlTransferCloseTaxOfInterestIncome.setEditable(false);
				}
			}
		});

		// 振替 支払利息 取引科目のコールバックリスナー
		editView.ctrlTransferInterestExpense.addCallBackListener(new TCallBackListener() {

			public void after(boolean result) {

				// Same rule for the transfer tab's interest expense account and its normal and
				// close tax controls.
				if (result && editView.ctrlTransferInterestExpense.getEntity() != null) {
					Item item = editView.ctrlTransferInterestExpense.getEntity().getPreferedItem();

					// 消費税区分処理（売上／仕入で片方でもTRUEだったら活性）
					if (item.isUseSalesTaxation() || item.isUsePurchaseTaxation()) {
						editView.ctrlTransferTaxOfInterestExpense.setEditable(true);
						// 利息科目に従属する科目の消費税をGetする。なければNULL
						editView.ctrlTransferTaxOfInterestExpense.setEntity(item.getConsumptionTax());
						editView.ctrlTransferTaxOfInterestExpense.getSearchCondition().setHasSales(item.isUseSalesTaxation());
						editView.ctrlTransferTaxOfInterestExpense.getSearchCondition().setHasPurcharse(
							item.isUsePurchaseTaxation());
						editView.ctrlTransferTaxOfInterestExpense.refleshEntity();

						editView.ctrlTransferCloseTaxOfInterestExpense.setEditable(true);

						// 利息科目に従属する科目の消費税をGetする。なければNULL
						editView.ctrlTransferCloseTaxOfInterestExpense.setEntity(item.getConsumptionTax());
						editView.ctrlTransferCloseTaxOfInterestExpense.getSearchCondition().setHasSales(
							item.isUseSalesTaxation());
						editView.ctrlTransferCloseTaxOfInterestExpense.getSearchCondition().setHasPurcharse(
							item.isUsePurchaseTaxation());
						editView.ctrlTransferCloseTaxOfInterestExpense.refleshEntity();
					} else {
						// An untaxed transfer expense item empties and locks both transfer expense
						// tax controls.
						editView.ctrlTransferTaxOfInterestExpense.clear();
						editView.ctrlTransferCloseTaxOfInterestExpense.clear();
						editView.ctrlTransferTaxOfInterestExpense.setEditable(false);
						editView.ctrlTransferCloseTaxOfInterestExpense.setEditable(false);
					}
				} else {
					// A failed or empty transfer expense lookup clears and locks the two transfer
					// expense tax controls.
					editView.ctrlTransferTaxOfInterestExpense.clear();
					editView.ctrlTransferCloseTaxOfInterestExpense.clear();
					editView.ctrlTransferTaxOfInterestExpense.setEditable(false);
					editView.ctrlTransferCloseTaxOfInterestExpense.setEditable(false);
				}
			}
		});

		// 取引先（AIT）科目区分 チェック動作 ＝ TRUE の場合科目参照を活性
		editView.chkUsePartnerItem.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {

				// Ticking unlocks only the item reference; unticking clears the whole partner item
				// group and relocks it, so getInputedPurpose then reads an empty entity and
				// isDialogInputCheck skips the field.
				if (editView.chkUsePartnerItem.isSelected()) {
					// コントロールの編集可否をTRUEとする
					editView.ctrlPartnerItem.ctrlItemReference.setEditable(true);
				} else {
					// clear runs before the lock so the emptied value is what remains in the
					// control.
					editView.ctrlPartnerItem.clear();
					editView.ctrlPartnerItem.ctrlItemReference.setEditable(false);
				}
			}
		});

		// 返済取引先（AIT）科目区分 チェック動作 ＝ TRUE の場合科目参照を活性
		editView.chkUseRepayPartnerItem.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Same unlock and clear-and-lock rule for the repayment partner item on tab 0.
				if (editView.chkUseRepayPartnerItem.isSelected()) {
					// コントロールの編集可否をTRUEとする
					editView.ctrlRepayPartnerItem.ctrlItemReference.setEditable(true);
				} else {
					// Clearing before locking leaves the repayment partner item empty while the
					// box is off.
					editView.ctrlRepayPartnerItem.clear();
					editView.ctrlRepayPartnerItem.ctrlItemReference.setEditable(false);
				}
			}
		});

		// 取引先(AIT)科目区分 チェック動作 ＝ TRUE の場合科目参照を活性
		editView.chkTransferUsePartnerItem.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {

				// Same rule for the transfer tab's partner item.
				if (editView.chkTransferUsePartnerItem.isSelected()) {
					// コントロールの編集可否をTRUEとする
					editView.ctrlTransferPartnerItem.ctrlItemReference.setEditable(true);
				} else {
					// The transfer partner item is emptied before being locked.
					editView.ctrlTransferPartnerItem.clear();
					editView.ctrlTransferPartnerItem.ctrlItemReference.setEditable(false);
				}
			}
		});

		// 返済取引先(AIT)科目区分 チェック動作 ＝ TRUE の場合科目参照を活性
		editView.chkTransferUseRepayPartnerItem.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Same rule for the transfer tab's repayment partner item.
				if (editView.chkTransferUseRepayPartnerItem.isSelected()) {
					// コントロールの編集可否をTRUEとする
					editView.ctrlTransferRepayPartnerItem.ctrlItemReference.setEditable(true);
				} else {
					// The transfer repayment partner item is emptied before being locked.
					editView.ctrlTransferRepayPartnerItem.clear();
					editView.ctrlTransferRepayPartnerItem.ctrlItemReference.setEditable(false);
				}
			}

		});

		// 契約区分 ラジオボタン
		for (TRadioButton rdo : editView.ctrlContractType.radios) {

			// Every radio of the contract type control gets its own listener; changedContractType
			// reads the selected type itself, so it does not matter which radio's state change
			// fired.
			rdo.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					// Both the deselected and the newly selected radio can report a change, so
					// changedContractType may run twice in a row; applying the same labels again
					// gives the same result.
					changedContractType();
				}
			});
		}

	}

	/**
	 * グループ会社の表示・非表示処理
	 */
	protected void setGrpCmpData() {

		// Tab 1 follows the company code: an empty code disables it and moves to tab 0, any other
		// code enables it and relabels the transfer controls from that company's settings.
		if (Util.isNullOrEmpty(editView.ctrlCompanyReference.getCode())) {
			editView.tab.setEnabledAt(1, false);
			editView.tab.setSelectedIndex(0);
		} else {
			editView.tab.setEnabledAt(1, true);
			// setTransferName reads the company entity, not the code, and returns without change
			// when the entity is null.
			setTransferName();
		}
	}

	/**
	 * 契約区分変更による利息に関する表記変更 ※クライアントのみ
	 */
	protected void changedContractType() {

		// The panel captions of the nine own-company accounts are rewritten from the selected
		// contract type; isDialogInputCheck later puts these same captions into its messages.
		ContractType type = editView.ctrlContractType.getContractType();

		// With no type selected, the captions keep their current text.
		if (type == null) {
			return;
		}

		// LOAN and the other two types swap some captions: under LOAN the interest expense panel
		// shows the word for C00235 and the income panel C00022, while CREDIT and LEASE reverse
		// them. CREDIT and LEASE differ only in the two borrowing captions. Every case gives the
		// long-short panel C02809.
		switch (type) {

		// ローンの場合
			case LOAN:

				// 短期借入金
				editView.pnlShortTermBorrowedMoney.setLangMessageID(getWord("C02807"));
				// 長期借入金
				editView.pnlLongTermBorrowedMoney.setLangMessageID(getWord("C02808"));
				// 長短振替
				editView.pnlLongShortTransFer.setLangMessageID(getWord("C02809"));

				// 支払利息
				editView.pnlInterestExpense.setLangMessageID(getWord("C00235"));
				// 受取利息
				editView.pnlInterestIncome.setLangMessageID(getWord("C00022"));
				// 前払い利息
				editView.pnlPaymentOnDeliveryInterest.setLangMessageID(getWord("C02810"));
				// 未払い利息
				editView.pnlPreviousReputationInterest.setLangMessageID(getWord("C02811"));

				// 未収利息
				editView.pnlUnpaidInterest.setLangMessageID(getWord("C02812"));
				// 前受利息
				editView.pnlDeferredInterest.setLangMessageID(getWord("C02890"));

				// グループ会計
				editView.ctrlGroup.setEnabled(true);

				// Under LOAN the group checkbox is enabled but its ticked state is left as it was.
				break;

			// クレジットの場合
			case CREDIT:

				// 短期借入金
				editView.pnlShortTermBorrowedMoney.setLangMessageID(getWord("C10580"));
				// 長期借入金
				editView.pnlLongTermBorrowedMoney.setLangMessageID(getWord("C10581"));
				// 長短振替
				editView.pnlLongShortTransFer.setLangMessageID(getWord("C02809"));

				// 支払利息
				editView.pnlInterestExpense.setLangMessageID(getWord("C00022"));
				// 受取利息
				editView.pnlInterestIncome.setLangMessageID(getWord("C00235"));
				// 前払い利息
				editView.pnlPaymentOnDeliveryInterest.setLangMessageID(getWord("C02811"));
				// 未払い利息
				editView.pnlPreviousReputationInterest.setLangMessageID(getWord("C02810"));

				// 未収利息
				editView.pnlUnpaidInterest.setLangMessageID(getWord("C02890"));
				// 前受利息
				editView.pnlDeferredInterest.setLangMessageID(getWord("C02812"));

				// グループ会計
				editView.ctrlGroup.setEnabled(false);
				// CREDIT disables and unticks group accounting, so any ItemEvent from unticking
				// reaches the group listener's reset branch.
				editView.ctrlGroup.setSelected(false);

				// Leaves the switch after the CREDIT captions and the group lock.
				break;

			// リースの場合
			case LEASE:

				// 短期借入金
				editView.pnlShortTermBorrowedMoney.setLangMessageID(getWord("CLM0382"));
				// 長期借入金
				editView.pnlLongTermBorrowedMoney.setLangMessageID(getWord("CLM0383"));
				// 長短振替
				editView.pnlLongShortTransFer.setLangMessageID(getWord("C02809"));

				// 支払利息
				editView.pnlInterestExpense.setLangMessageID(getWord("C00022"));
				// 受取利息
				editView.pnlInterestIncome.setLangMessageID(getWord("C00235"));
				// 前払い利息
				editView.pnlPaymentOnDeliveryInterest.setLangMessageID(getWord("C02811"));
				// 未払い利息
				editView.pnlPreviousReputationInterest.setLangMessageID(getWord("C02810"));

				// 未収利息
				editView.pnlUnpaidInterest.setLangMessageID(getWord("C02890"));
				// 前受利息
				editView.pnlDeferredInterest.setLangMessageID(getWord("C02812"));

				// グループ会計
				editView.ctrlGroup.setEnabled(false);
				// LEASE locks and unticks group accounting in the same way as CREDIT.
				editView.ctrlGroup.setSelected(false);

				// Leaves the switch after the LEASE captions and the group lock.
				break;

			// Any other contract type leaves the captions and the group checkbox unchanged.
			default:
				break;
		}
	}

	/**
	 * 科目の合計／見出しにかかわらず選択可能とする
	 */
	public void setKmkSumKbn() {

		// 当社画面
		{
			// 短期借入金
			editView.ctrlShortTermBorrowedMoney.getSearchCondition().getItemCondition().setSumItem(false);
			// Writes false into both the sum-item and title-item flags of each item search
			// condition: nine own-company controls, then nine transfer controls, then four partner
			// item controls, 22 in all. It dereferences editView, so it can run only after
			// createEditView.
			editView.ctrlShortTermBorrowedMoney.getSearchCondition().getItemCondition().setTitleItem(false);
			// 長期借入金
			editView.ctrlLongTermBorrowedMoney.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlLongTermBorrowedMoney.getSearchCondition().getItemCondition().setTitleItem(false);
			// 長短振替
			editView.ctrlLongShortTransFer.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlLongShortTransFer.getSearchCondition().getItemCondition().setTitleItem(false);
			// 支払利息
			editView.ctrlInterestExpense.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlInterestExpense.getSearchCondition().getItemCondition().setTitleItem(false);
			// 受取利息
			editView.ctrlInterestIncome.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlInterestIncome.getSearchCondition().getItemCondition().setTitleItem(false);
			// 前払利息
			editView.ctrlPaymentOnDeliveryInterest.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlPaymentOnDeliveryInterest.getSearchCondition().getItemCondition().setTitleItem(false);
			// 未払利息
			editView.ctrlUnpaidInterest.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlUnpaidInterest.getSearchCondition().getItemCondition().setTitleItem(false);
			// 前受利息
			editView.ctrlPreviousReputationInterest.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlPreviousReputationInterest.getSearchCondition().getItemCondition().setTitleItem(false);
			// 未収利息
			editView.ctrlDeferredInterest.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlDeferredInterest.getSearchCondition().getItemCondition().setTitleItem(false);
		}

		// 振替画面
		{

			// 短期借入金
			editView.ctrlTransferShortTermBorrowedMoney.getSearchCondition().getItemCondition().setSumItem(false);
			// The transfer tab's nine account controls get the same two flags as the own-company
			// block above.
			editView.ctrlTransferShortTermBorrowedMoney.getSearchCondition().getItemCondition().setTitleItem(false);
			// 長期借入金
			editView.ctrlTransferLongTermBorrowedMoney.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlTransferLongTermBorrowedMoney.getSearchCondition().getItemCondition().setTitleItem(false);
			// 長短振替
			editView.ctrlTransferLongShortTransFer.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlTransferLongShortTransFer.getSearchCondition().getItemCondition().setTitleItem(false);
			// 支払利息
			editView.ctrlTransferInterestExpense.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlTransferInterestExpense.getSearchCondition().getItemCondition().setTitleItem(false);
			// 受取利息
			editView.ctrlTransferInterestIncome.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlTransferInterestIncome.getSearchCondition().getItemCondition().setTitleItem(false);
			// 前払利息
			editView.ctrlTransferPaymentOnDeliveryInterest.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlTransferPaymentOnDeliveryInterest.getSearchCondition().getItemCondition().setTitleItem(false);
			// 未払利息
			editView.ctrlTransferUnpaidInterest.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlTransferUnpaidInterest.getSearchCondition().getItemCondition().setTitleItem(false);
			// 前受利息
			editView.ctrlTransferPreviousReputationInterest.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlTransferPreviousReputationInterest.getSearchCondition().getItemCondition().setTitleItem(false);
			// 未収利息
			editView.ctrlTransferDeferredInterest.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlTransferDeferredInterest.getSearchCondition().getItemCondition().setTitleItem(false);
		}

		// 取引先科目コントロール（当社／振替）
		{
			// 取引先科目
			editView.ctrlPartnerItem.getSearchCondition().getItemCondition().setSumItem(false);
			// The two own-company partner controls and the two transfer partner controls get the
			// same two flags.
			editView.ctrlPartnerItem.getSearchCondition().getItemCondition().setTitleItem(false);
			// 返済取引先科目
			editView.ctrlRepayPartnerItem.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlRepayPartnerItem.getSearchCondition().getItemCondition().setTitleItem(false);

			// 取引先科目（振替）
			editView.ctrlTransferPartnerItem.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlTransferPartnerItem.getSearchCondition().getItemCondition().setTitleItem(false);
			// 返済取引先科目（振替）
			editView.ctrlTransferRepayPartnerItem.getSearchCondition().getItemCondition().setSumItem(false);
			editView.ctrlTransferRepayPartnerItem.getSearchCondition().getItemCondition().setTitleItem(false);
		}
	}

	/**
	 * グループ会社のコントロールに検索条件をセット
	 */
	protected void setTransferClearCode() {

		// 会社参照で選択された会社で絞りこむ
		String grpKaiCode = editView.ctrlCompanyReference.getCode();

		// グループ会社コードがセットされてない場合、ログイン会社にする
		if (Util.isNullOrEmpty(grpKaiCode)) {
			// With no group company picked the transfer searches fall back to the login company's
			// code, so the lookups still have a company to search.
			grpKaiCode = super.getCompanyCode();
		}

		// 得意先
		Customer customerBean = new Customer();
		// Customer, bank account and department are each replaced with a new empty bean, which
		// removes any selection made for a previously chosen company.
		editView.ctrlCustomerReference.setEntity(customerBean);

		// 口座
		BankAccount bankBean = new BankAccount();
		editView.ctrlBankAccountReference.setEntity(bankBean);

		// 部門
		Department depBean = new Department();
		editView.ctrlDepartmentReference.setEntity(depBean);

		// 得意先
		editView.ctrlCustomerReference.getSearchCondition().setCompanyCode(grpKaiCode);

		// 取引銀行
		editView.ctrlBankAccountReference.getSearchCondition().setCompanyCode(grpKaiCode);

		// 部門
		editView.ctrlDepartmentReference.getSearchCondition().setCompanyCode(grpKaiCode);

		// 科目
		// グループ会社配下全てにクリア
		Item item = new Item();

		// 短期借入金
		setCompanyData(editView.ctrlTransferShortTermBorrowedMoney, grpKaiCode);
		// For each transfer account, setCompanyData scopes the item, sub-item and detail searches
		// to the group company, then the control is blanked with the empty Item created above.
		editView.ctrlTransferShortTermBorrowedMoney.setEntity(item);
		// 長期借入金
		setCompanyData(editView.ctrlTransferLongTermBorrowedMoney, grpKaiCode);
		editView.ctrlTransferLongTermBorrowedMoney.setEntity(item);
		// 長短振替
		setCompanyData(editView.ctrlTransferLongShortTransFer, grpKaiCode);
		editView.ctrlTransferLongShortTransFer.setEntity(item);
		// 支払利息
		setCompanyData(editView.ctrlTransferInterestExpense, grpKaiCode);
		editView.ctrlTransferInterestExpense.setEntity(item);
		// 受取利息
		setCompanyData(editView.ctrlTransferInterestIncome, grpKaiCode);
		editView.ctrlTransferInterestIncome.setEntity(item);
		// 前払利息
		setCompanyData(editView.ctrlTransferPaymentOnDeliveryInterest, grpKaiCode);
		editView.ctrlTransferPaymentOnDeliveryInterest.setEntity(item);
		// 前受利息
		setCompanyData(editView.ctrlTransferPreviousReputationInterest, grpKaiCode);
		editView.ctrlTransferPreviousReputationInterest.setEntity(item);
		// 未払利息
		setCompanyData(editView.ctrlTransferUnpaidInterest, grpKaiCode);
		editView.ctrlTransferUnpaidInterest.setEntity(item);
		// 未収利息
		setCompanyData(editView.ctrlTransferDeferredInterest, grpKaiCode);
		editView.ctrlTransferDeferredInterest.setEntity(item);

		// 消費税
		ConsumptionTax tax = new ConsumptionTax();
		// Each transfer tax control's search is scoped to the group company, then the control is
		// set to an empty ConsumptionTax; locking is left to the account callbacks.
		editView.ctrlTransferTaxOfInterestExpense.getSearchCondition().setCompanyCode(grpKaiCode);
		editView.ctrlTransferTaxOfInterestExpense.setEntity(tax);
		editView.ctrlTransferTaxOfInterestIncome.getSearchCondition().setCompanyCode(grpKaiCode);
		editView.ctrlTransferTaxOfInterestIncome.setEntity(tax);
		editView.ctrlTransferCloseTaxOfInterestExpense.getSearchCondition().setCompanyCode(grpKaiCode);
		editView.ctrlTransferCloseTaxOfInterestExpense.setEntity(tax);
		editView.ctrlTransferCloseTaxOfInterestIncome.getSearchCondition().setCompanyCode(grpKaiCode);
		editView.ctrlTransferCloseTaxOfInterestIncome.setEntity(tax);

		// 取引先科目
		setCompanyData(editView.ctrlTransferPartnerItem, grpKaiCode);
		// The transfer partner and repayment partner items are scoped and blanked the same way as
		// the account controls.
		editView.ctrlTransferPartnerItem.setEntity(item);
		// 返済取引先科目
		setCompanyData(editView.ctrlTransferRepayPartnerItem, grpKaiCode);
		editView.ctrlTransferRepayPartnerItem.setEntity(item);
	}

	/**
	 * 振替画面用の科目項目名を選択された社のものに変更
	 */
	protected void setTransferName() {

		// Relabels the 11 transfer account controls with the chosen company's names for item,
		// sub-item and detail item, and shows or hides the detail row from that company's setting.
		Company cmpBean = editView.ctrlCompanyReference.getEntity();
		if (cmpBean == null) {
			// Without a resolved company entity there are no names to apply, so the controls keep
			// their current labels and sizes.
			return;
		}
		String kmkName = cmpBean.getAccountConfig().getItemName();// 科目名称
		String hkmName = cmpBean.getAccountConfig().getSubItemName();// 補助科目名称
		String ukmName = cmpBean.getAccountConfig().getDetailItemName();// 内訳科目名称
		boolean useDetailItem = cmpBean.getAccountConfig().isUseDetailItem();// 内訳科目使用有無

		// 「内訳科目」の使用により画面をリサイズ
		int width = editView.ctrlTransferUnpaidInterest.getWidth();
		// Width is taken from ctrlTransferUnpaidInterest and reused for all 11 controls. Example:
		// useDetailItem true gives a height of 60 with the detail row shown, false gives 40 with
		// it hidden.
		int height = useDetailItem ? 60 : 40;// 内訳科目Visible：高さ60 / Invisible：高さ：40

		// 内訳科目のVisible
		editView.ctrlTransferUnpaidInterest.ctrlDetailItemReference.setVisible(useDetailItem);
		editView.ctrlTransferPaymentOnDeliveryInterest.ctrlDetailItemReference.setVisible(useDetailItem);
		editView.ctrlTransferInterestExpense.ctrlDetailItemReference.setVisible(useDetailItem);
		editView.ctrlTransferDeferredInterest.ctrlDetailItemReference.setVisible(useDetailItem);
		editView.ctrlTransferPreviousReputationInterest.ctrlDetailItemReference.setVisible(useDetailItem);
		editView.ctrlTransferInterestIncome.ctrlDetailItemReference.setVisible(useDetailItem);
		editView.ctrlTransferLongShortTransFer.ctrlDetailItemReference.setVisible(useDetailItem);
		editView.ctrlTransferLongTermBorrowedMoney.ctrlDetailItemReference.setVisible(useDetailItem);
		editView.ctrlTransferShortTermBorrowedMoney.ctrlDetailItemReference.setVisible(useDetailItem);
		editView.ctrlTransferPartnerItem.ctrlDetailItemReference.setVisible(useDetailItem);
		editView.ctrlTransferRepayPartnerItem.ctrlDetailItemReference.setVisible(useDetailItem);

		// Each control is resized to the shared width and the height chosen above, so the rows
		// line up whether or not the detail row is shown.
		editView.ctrlTransferUnpaidInterest.setSize(width, height);
		editView.ctrlTransferPaymentOnDeliveryInterest.setSize(width, height);
		editView.ctrlTransferInterestExpense.setSize(width, height);
		editView.ctrlTransferDeferredInterest.setSize(width, height);
		editView.ctrlTransferPreviousReputationInterest.setSize(width, height);
		editView.ctrlTransferInterestIncome.setSize(width, height);
		editView.ctrlTransferLongShortTransFer.setSize(width, height);
		editView.ctrlTransferLongTermBorrowedMoney.setSize(width, height);
		editView.ctrlTransferShortTermBorrowedMoney.setSize(width, height);
		editView.ctrlTransferPartnerItem.setSize(width, height);
		editView.ctrlTransferRepayPartnerItem.setSize(width, height);

		// ボタンの表記
		editView.ctrlTransferShortTermBorrowedMoney.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferShortTermBorrowedMoney.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferShortTermBorrowedMoney.ctrlDetailItemReference.btn.setText(ukmName);
		editView.ctrlTransferLongTermBorrowedMoney.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferLongTermBorrowedMoney.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferLongTermBorrowedMoney.ctrlDetailItemReference.btn.setText(ukmName);
		editView.ctrlTransferLongShortTransFer.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferLongShortTransFer.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferLongShortTransFer.ctrlDetailItemReference.btn.setText(ukmName);
		editView.ctrlTransferInterestIncome.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferInterestIncome.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferInterestIncome.ctrlDetailItemReference.btn.setText(ukmName);
		editView.ctrlTransferPreviousReputationInterest.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferPreviousReputationInterest.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferPreviousReputationInterest.ctrlDetailItemReference.btn.setText(ukmName);
		editView.ctrlTransferDeferredInterest.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferDeferredInterest.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferDeferredInterest.ctrlDetailItemReference.btn.setText(ukmName);
		editView.ctrlTransferInterestExpense.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferInterestExpense.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferInterestExpense.ctrlDetailItemReference.btn.setText(ukmName);
		editView.ctrlTransferPaymentOnDeliveryInterest.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferPaymentOnDeliveryInterest.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferPaymentOnDeliveryInterest.ctrlDetailItemReference.btn.setText(ukmName);
		editView.ctrlTransferUnpaidInterest.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferUnpaidInterest.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferUnpaidInterest.ctrlDetailItemReference.btn.setText(ukmName);
		editView.ctrlTransferPartnerItem.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferPartnerItem.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferPartnerItem.ctrlDetailItemReference.btn.setText(ukmName);
		editView.ctrlTransferRepayPartnerItem.ctrlItemReference.btn.setText(kmkName);
		editView.ctrlTransferRepayPartnerItem.ctrlSubItemReference.btn.setText(hkmName);
		editView.ctrlTransferRepayPartnerItem.ctrlDetailItemReference.btn.setText(ukmName);

		// タイトルの更新
		editView.ctrlTransferShortTermBorrowedMoney.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferShortTermBorrowedMoney.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferShortTermBorrowedMoney.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
		editView.ctrlTransferLongTermBorrowedMoney.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferLongTermBorrowedMoney.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferLongTermBorrowedMoney.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
		editView.ctrlTransferLongShortTransFer.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferLongShortTransFer.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferLongShortTransFer.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
		editView.ctrlTransferInterestIncome.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferInterestIncome.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferInterestIncome.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
		editView.ctrlTransferPreviousReputationInterest.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferPreviousReputationInterest.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferPreviousReputationInterest.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
		editView.ctrlTransferDeferredInterest.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferDeferredInterest.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferDeferredInterest.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
		editView.ctrlTransferInterestExpense.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferInterestExpense.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferInterestExpense.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
		editView.ctrlTransferPaymentOnDeliveryInterest.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferPaymentOnDeliveryInterest.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferPaymentOnDeliveryInterest.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
		editView.ctrlTransferUnpaidInterest.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferUnpaidInterest.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferUnpaidInterest.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
		editView.ctrlTransferPartnerItem.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferPartnerItem.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferPartnerItem.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
		editView.ctrlTransferRepayPartnerItem.ctrlItemReference.setFixedDialogCaption(kmkName);
		editView.ctrlTransferRepayPartnerItem.ctrlSubItemReference.setFixedDialogCaption(hkmName);
		editView.ctrlTransferRepayPartnerItem.ctrlDetailItemReference.setFixedDialogCaption(ukmName);
	}

	/**
	 * 借入用途マスタ明細画面の初期化
	 * 
	 * @param modeKbn
	 * @param bean
	 */
	protected void initEditView(Mode modeKbn, Purpose bean) {

		// 借入用途マスタ明細画面モード(NEW：新規、MODIFY：変更、COPY:複写）の設定
		mode = modeKbn;

		// The mode set just above stays in the field after the dialog closes; btnSettle_Click uses
		// it to choose entry or modify, and isDialogInputCheck uses it to decide whether to look
		// for a duplicate code.
		if (Mode.NEW == mode) {
			// 新規登録
			editView.setTitle(getWord("C01698"));

		} else if (Mode.MODIFY == mode || Mode.COPY == mode) {
			// MODIFY locks the code and calls setEditMode, so the record's key cannot change; COPY
			// keeps the code editable.
			if (Mode.MODIFY == mode) {
				// 変更
				editView.setTitle(getWord("C00977"));

				// テキストボックスは編集不可
				editView.ctrlPurposeCode.setEditable(false);
				// Reached only in MODIFY, after the code field has been locked.
				editView.setEditMode();
			} else {
				// 複写
				editView.setTitle(getWord("C01738"));
			}

			// 用途コード
			editView.ctrlPurposeCode.setValue(bean.getCode());

			// 用途名称
			editView.ctrlPurposeName.setValue(bean.getName());

			// 用途略称
			editView.ctrlPurposeNames.setValue(bean.getNames());

			// 検索用名称
			editView.ctrlPurposeSearchName.setValue(bean.getNamek());

			// 借入用途マスタ区分
			editView.cboGroupKbn.getComboBox().setSelectedItemValue(bean.getUseGroup());

			// 短期借入金 取引科目
			editView.ctrlShortTermBorrowedMoney.setEntity(bean.getUseShort());
			// 長期借入金 取引科目
			editView.ctrlLongTermBorrowedMoney.setEntity(bean.getUseLong());
			// 長短振替 取引科目
			editView.ctrlLongShortTransFer.setEntity(bean.getUseShortLong());
			// 支払利息 取引科目
			editView.ctrlInterestExpense.setEntity(bean.getUseInterestDue());
			// The expense tax fields follow the same taxation rule as the expense callback,
			// applied to the stored account, so a freshly loaded record shows the same lock state
			// as one just picked.
			Item item = bean.getUseInterestDue().getPreferedItem();
			// 消費税区分処理（売上／仕入で片方でもTRUEだったら活性）
			if (!item.isUseSalesTaxation() && !item.isUsePurchaseTaxation()) {
				// 非活性で変更
				editView.ctrlTaxOfInterestExpense.setEditable(false);
				// Locked tax fields are not loaded, so a tax code stored on an untaxed account is
				// not shown.
				editView.ctrlCloseTaxOfInterestExpense.setEditable(false);
			} else {
				// A taxed account opens both expense tax fields before the stored tax codes are
				// placed in them.
				editView.ctrlTaxOfInterestExpense.setEditable(true);
				editView.ctrlCloseTaxOfInterestExpense.setEditable(true);

				// 消費税をセット
				editView.ctrlTaxOfInterestExpense.setEntity(bean.getUseInterestDueTax());
				// The stored normal and close expense taxes are loaded as saved; unlike the
				// callback, the item's default tax is not applied.
				editView.ctrlCloseTaxOfInterestExpense.setEntity(bean.getUseCloseInterestDueTax());
			}
			// 受取利息 取引科目
			editView.ctrlInterestIncome.setEntity(bean.getUseInterestEarn());
			// The income tax fields follow the same rule, using the stored income account's
			// preferred item.
			item = bean.getUseInterestEarn().getPreferedItem();
			// 消費税区分処理（売上／仕入で片方でもTRUEだったら活性）
			if (!item.isUseSalesTaxation() && !item.isUsePurchaseTaxation()) {
				// 非活性で変更
				editView.ctrlTaxOfInterestIncome.setEditable(false);
				// An untaxed income account keeps both income tax fields locked and empty.
				editView.ctrlCloseTaxOfInterestIncome.setEditable(false);
			} else {
				editView.ctrlTaxOfInterestIncome.setEditable(true);
				editView.ctrlCloseTaxOfInterestIncome.setEditable(true);

				// 消費税をセット
				editView.ctrlTaxOfInterestIncome.setEntity(bean.getUseInterestEarnTax());
				// The stored normal and close income taxes are loaded only for a taxed account.
				editView.ctrlCloseTaxOfInterestIncome.setEntity(bean.getUseCloseInterestEarnTax());
			}
			// 前払利息 取引科目
			editView.ctrlPaymentOnDeliveryInterest.setEntity(bean.getUsePrepaid());
			// 未払利息 取引科目
			editView.ctrlUnpaidInterest.setEntity(bean.getUseAccrued());
			// 前受利息 取引科目
			editView.ctrlPreviousReputationInterest.setEntity(bean.getUseDeferred());
			// 未収利息 取引科目
			editView.ctrlDeferredInterest.setEntity(bean.getUseReceivable());

			// The contract type is set after the accounts and before the group section, so any
			// relabelling or unticking done by changedContractType happens before ctrlGroup is set
			// from the stored transfer flag.
			editView.ctrlContractType.setContractType(bean.getContractType());

			// 取引先区分の有無
			editView.chkUsePartnerItem.setSelected(bean.isUsePartnerType());
			// 返済取引先区分の有無
			editView.chkUseRepayPartnerItem.setSelected(bean.isUseRepayPartnerType());

			// 取引先科目
			editView.ctrlPartnerItem.setEntity(bean.getPartnerItem());
			// 返済取引先科目
			editView.ctrlRepayPartnerItem.setEntity(bean.getRepayPartnerItem());

			// グループ会計（当社画面の情報）
			if (bean.getUseTransfer() == UseTransfer.HAS_TRANSFER) {

				// 会社コード
				String grpKaiCode = bean.getCmpBean().getCode();

				// グループ会社ありチェックを付ける
				editView.ctrlGroup.setSelected(true);
				// 会社コード
				editView.ctrlCompanyReference.setEntity(bean.getCmpBean());

				// 得意先
				editView.ctrlCustomerReference.getSearchCondition().setCompanyCode(grpKaiCode);
				// Each group reference's search is scoped to the stored group company before its
				// stored value is placed, the same order setTransferClearCode uses.
				editView.ctrlCustomerReference.setEntity(bean.getCustomerBean());

				// 口座
				editView.ctrlBankAccountReference.getSearchCondition().setCompanyCode(grpKaiCode);
				// The bank account search is scoped to the group company before the stored account
				// is loaded.
				editView.ctrlBankAccountReference.setEntity(bean.getBankBean());

				// 部門
				editView.ctrlDepartmentReference.getSearchCondition().setCompanyCode(grpKaiCode);
				// The department search is scoped to the group company before the stored
				// department is loaded.
				editView.ctrlDepartmentReference.setEntity(bean.getDepBean());

				// 科目
				// 短期借入金
				setCompanyData(editView.ctrlTransferShortTermBorrowedMoney, grpKaiCode);
				// setCompanyData scopes the three account levels to the group company before each
				// stored transfer account is loaded.
				editView.ctrlTransferShortTermBorrowedMoney.setEntity(bean.getGrpShort());
				// 長期借入金
				setCompanyData(editView.ctrlTransferLongTermBorrowedMoney, grpKaiCode);
				editView.ctrlTransferLongTermBorrowedMoney.setEntity(bean.getGrpLong());
				// 長短振替
				setCompanyData(editView.ctrlTransferLongShortTransFer, grpKaiCode);
				editView.ctrlTransferLongShortTransFer.setEntity(bean.getGrpShortLong());
				// 支払利息
				setCompanyData(editView.ctrlTransferInterestExpense, grpKaiCode);
				editView.ctrlTransferInterestExpense.setEntity(bean.getGrpInterestDue());
				// 受取利息
				setCompanyData(editView.ctrlTransferInterestIncome, grpKaiCode);
				editView.ctrlTransferInterestIncome.setEntity(bean.getGrpInterestEarn());

				// 消費税
				editView.ctrlTransferTaxOfInterestIncome.getSearchCondition().setCompanyCode(grpKaiCode);
				// All four transfer tax searches are scoped to the group company here, before the
				// income and expense tax rules decide which of them to unlock.
				editView.ctrlTransferCloseTaxOfInterestIncome.getSearchCondition().setCompanyCode(grpKaiCode);
				editView.ctrlTransferTaxOfInterestExpense.getSearchCondition().setCompanyCode(grpKaiCode);
				editView.ctrlTransferCloseTaxOfInterestExpense.getSearchCondition().setCompanyCode(grpKaiCode);
				// The transfer income tax lock follows the stored group interest income account's
				// preferred item.
				item = bean.getGrpInterestEarn().getPreferedItem();
				// 消費税区分処理（売上／仕入で片方でもTRUEだったら活性）
				if (!item.isUseSalesTaxation() && !item.isUsePurchaseTaxation()) {
					// 非活性で変更
					editView.ctrlTransferTaxOfInterestIncome.setEditable(false);
					// An untaxed group income account leaves both transfer income tax fields
					// locked.
					editView.ctrlTransferCloseTaxOfInterestIncome.setEditable(false);
				} else {
					editView.ctrlTransferTaxOfInterestIncome.setEditable(true);
					editView.ctrlTransferCloseTaxOfInterestIncome.setEditable(true);

					// 消費税をセット
					editView.ctrlTransferTaxOfInterestIncome.setEntity(bean.getGrpInterestEarnTax());
					// The stored group income taxes are loaded only when the fields are unlocked.
					editView.ctrlTransferCloseTaxOfInterestIncome.setEntity(bean.getGrpCloseInterestEarnTax());
				}

				// 前払利息
				setCompanyData(editView.ctrlTransferPaymentOnDeliveryInterest, grpKaiCode);
				// The remaining transfer accounts are scoped and loaded in the same way.
				editView.ctrlTransferPaymentOnDeliveryInterest.setEntity(bean.getGrpPrepaid());
				// 前受利息
				setCompanyData(editView.ctrlTransferPreviousReputationInterest, grpKaiCode);
				editView.ctrlTransferPreviousReputationInterest.setEntity(bean.getGrpDeferred());
				// 未払利息
				setCompanyData(editView.ctrlTransferUnpaidInterest, grpKaiCode);
				editView.ctrlTransferUnpaidInterest.setEntity(bean.getGrpAccrued());
				// 未収利息
				setCompanyData(editView.ctrlTransferDeferredInterest, grpKaiCode);
				editView.ctrlTransferDeferredInterest.setEntity(bean.getGrpReceivable());

				// 消費税
				item = bean.getGrpInterestDue().getPreferedItem();
				// 消費税区分処理（売上／仕入で片方でもTRUEだったら活性）
				if (!item.isUseSalesTaxation() && !item.isUsePurchaseTaxation()) {
					// 非活性で変更
					editView.ctrlTransferTaxOfInterestExpense.setEditable(false);
					// An untaxed group expense account leaves both transfer expense tax fields
					// locked.
					editView.ctrlTransferCloseTaxOfInterestExpense.setEditable(false);
				} else {
					// A taxed group expense account unlocks both transfer expense tax fields
					// before loading them.
					editView.ctrlTransferTaxOfInterestExpense.setEditable(true);
					editView.ctrlTransferCloseTaxOfInterestExpense.setEditable(true);

					// 消費税をセット
					editView.ctrlTransferTaxOfInterestExpense.setEntity(bean.getGrpInterestDueTax());
					// The stored group expense taxes are loaded as saved.
					editView.ctrlTransferCloseTaxOfInterestExpense.setEntity(bean.getGrpCloseInterestDueTax());

				}

				// 取引先区分の有無
				editView.chkTransferUsePartnerItem.setSelected(bean.isUseGrpPartnerType());
				// 返済取引先区分の有無
				editView.chkTransferUseRepayPartnerItem.setSelected(bean.isUseGrpRepayPartnerType());

				// 取引先科目
				setCompanyData(editView.ctrlTransferPartnerItem, grpKaiCode);
				// The transfer partner items are loaded after their checkboxes above, and scoped
				// to the group company like the account controls.
				editView.ctrlTransferPartnerItem.setEntity(bean.getUseGrpPartnerItem());
				// 返済取引先科目
				setCompanyData(editView.ctrlTransferRepayPartnerItem, grpKaiCode);
				// The transfer repayment partner item is scoped and loaded last in the group
				// section.
				editView.ctrlTransferRepayPartnerItem.setEntity(bean.getUseGrpRepayPartnerItem());
			} else {
				// グループ会社ありチェックを外す
				editView.ctrlGroup.setSelected(false);
			}
		}

		// Runs for every mode: NEW and records without transfer end with tab 1 disabled, while a
		// HAS_TRANSFER record enables it and relabels its controls from the stored company.
		setGrpCmpData();
	}

	/**
	 * 会社コードをセット ※クライアントのみ
	 * 
	 * @param ctrlItem
	 * @param kaiCode
	 */
	protected void setCompanyData(TItemGroup ctrlItem, String kaiCode) {

		// 会社コードをセット
		ctrlItem.getSearchCondition().getItemCondition().setCompanyCode(kaiCode);
		// The same company code goes into the item, sub-item and detail-item search conditions, so
		// all three lookup levels of one control search a single company.
		ctrlItem.getSearchCondition().getSubItemCondition().setCompanyCode(kaiCode);
		ctrlItem.getSearchCondition().getDetailItemCondition().setCompanyCode(kaiCode);
	}

	/**
	 * 借入用途マスタ明細画面の確定ボタンを押下
	 */
	protected void btnSettle_Click() {

		// Steps in order: validate, build the bean, send it to the server, update the table, hide
		// the dialog. An exception at any point skips btnClose_Click, so the dialog stays open
		// with the input intact.
		try {

			// 入力チェック
			if (!isDialogInputCheck()) {
				// A failed check has already shown its message and moved focus to the field at
				// fault.
				return;
			}

			// 画面で作業中をbeanに格納
			Purpose bean = getInputedPurpose();

			// NEW and COPY both create a record through the server's entry method; no row is
			// touched before the request succeeds.
			if (Mode.NEW == mode || Mode.COPY == mode) {
				// 登録処理
				request(getModelClass(), "entry", new Object[] { bean });

				// The new row is built from the dialog's bean, not read back from the server, and
				// row 0 is then selected whether or not it is the new row.
				mainView.tbl.addRow(getRowData(bean));
				// Enables the row buttons in case this save put the first row into an empty table.
				setMainButtonEnabled(true);
				// 1行目を選択状態にする
				mainView.tbl.setRowSelection(0);

			} else if (Mode.MODIFY == mode) {
				// 変更処理
				request(getModelClass(), "modify", new Object[] { bean });

				// MODIFY rewrites the selected row in place from the dialog's bean, so the row
				// keeps its position.
				mainView.tbl.modifySelectedRow(getRowData(bean));

			}

			// The dialog is hidden only after the server call and the table update have both
			// succeeded.
			btnClose_Click();

		} catch (Exception e) {
			// Validation lookups, server errors and row-building failures all end here, with the
			// dialog still shown.
			errorHandler(e);
		}
	}

	/**
	 * 明細画面の閉じるボタンを押下
	 */
	protected void btnClose_Click() {
		// Hides without clearing anything; the next New, Modify or Copy replaces editView
		// completely.
		editView.setVisible(false);
	}

	/**
	 * インプットコンポーネントの値を検索条件に格納
	 * 
	 * @return PurposeSearchCondition
	 */
	protected PurposeSearchCondition getSearchCondition() {

		// Each call builds a new condition; this one is used for the table search and for the
		// Excel export.
		PurposeSearchCondition condition = new PurposeSearchCondition();

		// The company comes from the login company, so results are limited to the company the user
		// is signed in to.
		condition.setCompanyCode(getCompany().getCode());
		condition.setCodeFrom(mainView.useReferBegin.getCode());
		// Both range codes are passed as typed; empty values are passed on unchanged.
		condition.setCodeTo(mainView.useReferEnd.getCode());

		return condition;
	}

	/**
	 * model取得
	 * 
	 * @return
	 */
	protected Class getModelClass() {
		// request(...) is invoked with this class and a method name string: getAdvanced,
		// setupPurpose, entry, modify, delete or getExcel.
		return PurposeManager.class;
	}

	/**
	 * 明細画面で作業中の借入用途マスタbeanを取得
	 * 
	 * @return Purpose
	 */
	protected Purpose getInputedPurpose() {

		// The four group tax fields are set before anything else; one of the two branches below
		// overwrites each of them, so none of them is left null.
		Purpose bean = new Purpose();
		bean.setGrpInterestDueTax(new ConsumptionTax());
		bean.setGrpInterestEarnTax(new ConsumptionTax());
		bean.setGrpCloseInterestDueTax(new ConsumptionTax());
		bean.setGrpCloseInterestEarnTax(new ConsumptionTax());

		// The owner company is always the login company, never the group company chosen in the
		// dialog.
		bean.setCompanyCode(super.getCompanyCode());

		// 用途コード
		bean.setCode(editView.ctrlPurposeCode.getValue());

		// 用途名称
		bean.setName(editView.ctrlPurposeName.getValue());

		// 用途略称
		bean.setNames(editView.ctrlPurposeNames.getValue());

		// 検索用名称
		bean.setNamek(editView.ctrlPurposeSearchName.getValue());

		// 借入用途マスタ区分
		bean.setUseGroup((UseGroup) editView.cboGroupKbn.getComboBox().getSelectedItemValue());

		// 短期借入金 取引科目
		bean.setUseShort(editView.ctrlShortTermBorrowedMoney.getEntity());
		// 長期借入金 取引科目
		bean.setUseLong(editView.ctrlLongTermBorrowedMoney.getEntity());
		// 長短振替 取引科目
		bean.setUseShortLong(editView.ctrlLongShortTransFer.getEntity());
		// 支払利息 取引科目
		bean.setUseInterestDue(editView.ctrlInterestExpense.getEntity());
		// 受取利息 取引科目
		bean.setUseInterestEarn(editView.ctrlInterestIncome.getEntity());
		// 前払利息 取引科目
		bean.setUsePrepaid(editView.ctrlPaymentOnDeliveryInterest.getEntity());
		// 未払利息 取引科目
		bean.setUseAccrued(editView.ctrlUnpaidInterest.getEntity());
		// 前受利息 取引科目
		bean.setUseDeferred(editView.ctrlPreviousReputationInterest.getEntity());
		// 未収利息 取引科目
		bean.setUseReceivable(editView.ctrlDeferredInterest.getEntity());
		// 消費税
		bean.setUseInterestDueTax(avoidNull(editView.ctrlTaxOfInterestExpense.getEntity()));
		// avoidNull replaces a missing tax entity, for example from a locked tax field, with an
		// empty ConsumptionTax, so getRowData can read its code and name.
		bean.setUseInterestEarnTax(avoidNull(editView.ctrlTaxOfInterestIncome.getEntity()));
		bean.setUseCloseInterestDueTax(avoidNull(editView.ctrlCloseTaxOfInterestExpense.getEntity()));
		bean.setUseCloseInterestEarnTax(avoidNull(editView.ctrlCloseTaxOfInterestIncome.getEntity()));

		// 会社コード
		bean.setCompanyCode(super.getCompanyCode());

		// グループ会社有
		bean.setUseTransfer(editView.ctrlGroup.isSelected() ? UseTransfer.HAS_TRANSFER : UseTransfer.NO_TRANSFER);

		// 会社コード
		Company cmpBean = new Company();
		// The company bean is built from the reference's code and short name even when the group
		// box is off, in which case both are the cleared values.
		cmpBean.setCode(editView.ctrlCompanyReference.getCode());
		cmpBean.setNames(editView.ctrlCompanyReference.getNames());
		bean.setCmpBean(cmpBean);

		// 契約区分
		bean.setContractType(editView.ctrlContractType.getContractType());

		// 取引先区分
		bean.setPartnerType(editView.chkUsePartnerItem.isSelected());
		// 取引先科目
		bean.setPartnerItem(editView.ctrlPartnerItem.getEntity());
		// 返済取引先区分
		bean.setRepayPartnerType(editView.chkUseRepayPartnerItem.isSelected());
		// 返済取引先科目
		bean.setRepayPartnerItem(editView.ctrlRepayPartnerItem.getEntity());

		// With the group box on, the transfer controls are read; customer, bank account and
		// department are sent as new beans that carry only their codes.
		if (editView.ctrlGroup.isSelected()) {

			// 得意先
			Customer customerBean = new Customer();
			// Only the code is copied into the new customer bean.
			customerBean.setCode(editView.ctrlCustomerReference.getCode());
			bean.setCustomerBean(customerBean);

			// 口座
			BankAccount bankBean = new BankAccount();
			bankBean.setCode(editView.ctrlBankAccountReference.getCode());
			bean.setBankBean(bankBean);

			// 部門
			Department depBean = new Department();
			depBean.setCode(editView.ctrlDepartmentReference.getCode());
			bean.setDepBean(depBean);

			// 短期借入金
			bean.setGrpShort(editView.ctrlTransferShortTermBorrowedMoney.getEntity());
			// 長期借入金
			bean.setGrpLong(editView.ctrlTransferLongTermBorrowedMoney.getEntity());
			// 長短振替
			bean.setGrpShortLong(editView.ctrlTransferLongShortTransFer.getEntity());
			// 受取利息
			bean.setGrpInterestEarn(editView.ctrlTransferInterestIncome.getEntity());
			// 前受利息
			bean.setGrpDeferred(editView.ctrlTransferPreviousReputationInterest.getEntity());
			// 未収利息
			bean.setGrpReceivable(editView.ctrlTransferDeferredInterest.getEntity());
			// 支払利息
			bean.setGrpInterestDue(editView.ctrlTransferInterestExpense.getEntity());
			// 前払利息
			bean.setGrpPrepaid(editView.ctrlTransferPaymentOnDeliveryInterest.getEntity());
			// 未払利息
			bean.setGrpAccrued(editView.ctrlTransferUnpaidInterest.getEntity());
			// 消費税
			bean.setGrpInterestDueTax(avoidNull(editView.ctrlTransferTaxOfInterestExpense.getEntity()));
			// The four transfer tax fields go through avoidNull as well, so a locked transfer tax
			// becomes an empty object rather than null.
			bean.setGrpInterestEarnTax(avoidNull(editView.ctrlTransferTaxOfInterestIncome.getEntity()));
			bean.setGrpCloseInterestDueTax(avoidNull(editView.ctrlTransferCloseTaxOfInterestExpense.getEntity()));
			bean.setGrpCloseInterestEarnTax(avoidNull(editView.ctrlTransferCloseTaxOfInterestIncome.getEntity()));

			// 取引先区分
			bean.setUseGrpPartnerType(editView.chkTransferUsePartnerItem.isSelected());
			// 取引先科目
			bean.setUseGrpPartnerItem(editView.ctrlTransferPartnerItem.getEntity());
			// 返済取引先区分
			bean.setUseGrpRepayPartnerType(editView.chkTransferUseRepayPartnerItem.isSelected());
			// 返済取引先科目
			bean.setUseGrpRepayPartnerItem(editView.ctrlTransferRepayPartnerItem.getEntity());

		} else {

			// 得意先
			bean.setCustomerBean(new Customer());

			// 口座
			bean.setBankBean(new BankAccount());

			// 部門
			bean.setDepBean(new Department());

			// 短期借入金
			bean.setGrpShort(new Item());
			// 長期借入金
			bean.setGrpLong(new Item());
			// 長短振替
			bean.setGrpShortLong(new Item());
			// 受取利息
			bean.setGrpInterestEarn(new Item());
			// 前受利息
			bean.setGrpDeferred(new Item());
			// 未収利息
			bean.setGrpReceivable(new Item());
			// 支払利息
			bean.setGrpInterestDue(new Item());
			// 前払利息
			bean.setGrpPrepaid(new Item());
			// 未払利息
			bean.setGrpAccrued(new Item());
			// 消費税
			bean.setGrpInterestDueTax(new ConsumptionTax());
			// With the group box off, each group field gets an empty object and the two partner
			// flags false, so no group field in the bean is null whatever the transfer tab still
			// shows.
			bean.setGrpInterestEarnTax(new ConsumptionTax());
			bean.setGrpCloseInterestDueTax(new ConsumptionTax());
			bean.setGrpCloseInterestEarnTax(new ConsumptionTax());

			// 取引先区分
			bean.setUseGrpPartnerType(false);
			// 取引先科目
			bean.setUseGrpPartnerItem(new Item());
			// 返済取引先区分
			bean.setUseGrpRepayPartnerType(false);
			// 返済取引先科目
			bean.setUseGrpRepayPartnerItem(new Item());

		}

		return bean;
	}

	/**
	 * 消費税がNULLの場合はNewする
	 * 
	 * @param tax
	 * 
	 * @return ConsumptionTax
	 */
	protected ConsumptionTax avoidNull(ConsumptionTax tax) {
		// A null tax becomes a new empty ConsumptionTax; any other value is returned as it is.
		if (tax == null) {
			return new ConsumptionTax();
		}

		return tax;
	}

	/**
	 * 行の値を取得する
	 * 
	 * @param bean
	 * @return 行の値
	 */
	protected Object[] getRowData(Purpose bean) {
		// The row has a fixed length of 168; each cell index is the ordinal() of the matching
		// column constant, and cells that are never written stay null.
		Object[] row = new Object[168];

		row[SC.USE_CODE.ordinal()] = bean.getCode();
		row[SC.USE_NAME.ordinal()] = bean.getName();
		row[SC.USE_NAME_S.ordinal()] = bean.getNames();
		row[SC.USE_NAME_K.ordinal()] = bean.getNamek();
		// The contract type and use-group columns hold translated words looked up from the enum
		// names, not the enum values.
		row[SC.USE_CONTRACT_KBN.ordinal()] = getWord(ContractType.getName(bean.getContractType()));
		row[SC.USE_GROUP_KBN.ordinal()] = getWord(UseGroup.getName(bean.getUseGroup()));

		// 短期借入金 取引科目
		row[SC.USE_SHORT_KMK_CODE.ordinal()] = bean.getUseShort().getCode();
		// Each account fills six cells: code and name for the item, the sub-item and the detail
		// item, all read from the same entity.
		row[SC.USE_SHORT_KMK_NAME.ordinal()] = bean.getUseShort().getName();
		// 短期借入金 補助科目
		row[SC.USE_SHORT_HKM_CODE.ordinal()] = bean.getUseShort().getSubItemCode();
		row[SC.USE_SHORT_HKM_NAME.ordinal()] = bean.getUseShort().getSubItemName();
		// 短期借入金 内訳科目
		row[SC.USE_SHORT_UKM_CODE.ordinal()] = bean.getUseShort().getDetailItemCode();
		row[SC.USE_SHORT_UKM_NAME.ordinal()] = bean.getUseShort().getDetailItemName();

		// 長期借入金 取引科目
		row[SC.USE_LONG_KMK_CODE.ordinal()] = bean.getUseLong().getCode();
		row[SC.USE_LONG_KMK_NAME.ordinal()] = bean.getUseLong().getName();
		// 長期借入金 補助科目
		row[SC.USE_LONG_HKM_CODE.ordinal()] = bean.getUseLong().getSubItemCode();
		row[SC.USE_LONG_HKM_NAME.ordinal()] = bean.getUseLong().getSubItemName();
		// 長期借入金 内訳科目
		row[SC.USE_LONG_UKM_CODE.ordinal()] = bean.getUseLong().getDetailItemCode();
		row[SC.USE_LONG_UKM_NAME.ordinal()] = bean.getUseLong().getDetailItemName();

		// 長短振替 取引科目
		row[SC.USE_LONG_SHORT_KMK_CODE.ordinal()] = bean.getUseShortLong().getCode();
		row[SC.USE_LONG_SHORT_KMK_NAME.ordinal()] = bean.getUseShortLong().getName();
		// 長短振替 補助科目
		row[SC.USE_LONG_SHORT_HKM_CODE.ordinal()] = bean.getUseShortLong().getSubItemCode();
		row[SC.USE_LONG_SHORT_HKM_NAME.ordinal()] = bean.getUseShortLong().getSubItemName();
		// 長短振替 内訳科目
		row[SC.USE_LONG_SHORT_UKM_CODE.ordinal()] = bean.getUseShortLong().getDetailItemCode();
		row[SC.USE_LONG_SHORT_UKM_NAME.ordinal()] = bean.getUseShortLong().getDetailItemName();

		// 受取利息 取引科目
		row[SC.USE_INTEREST_EARN_KMK_CODE.ordinal()] = bean.getUseInterestEarn().getCode();
		row[SC.USE_INTEREST_EARN_KMK_NAME.ordinal()] = bean.getUseInterestEarn().getName();
		// 受取利息 補助科目
		row[SC.USE_INTEREST_EARN_HKM_CODE.ordinal()] = bean.getUseInterestEarn().getSubItemCode();
		row[SC.USE_INTEREST_EARN_HKM_NAME.ordinal()] = bean.getUseInterestEarn().getSubItemName();
		// 受取利息 内訳科目
		row[SC.USE_INTEREST_EARN_UKM_CODE.ordinal()] = bean.getUseInterestEarn().getDetailItemCode();
		row[SC.USE_INTEREST_EARN_UKM_NAME.ordinal()] = bean.getUseInterestEarn().getDetailItemName();

		// 前受利息 取引科目
		row[SC.USE_DEFERRED_KMK_CODE.ordinal()] = bean.getUseDeferred().getCode();
		row[SC.USE_DEFERRED_KMK_NAME.ordinal()] = bean.getUseDeferred().getName();
		// 前受利息 補助科目
		row[SC.USE_DEFERRED_HKM_CODE.ordinal()] = bean.getUseDeferred().getSubItemCode();
		row[SC.USE_DEFERRED_HKM_NAME.ordinal()] = bean.getUseDeferred().getSubItemName();
		// 前受利息 内訳科目
		row[SC.USE_DEFERRED_UKM_CODE.ordinal()] = bean.getUseDeferred().getDetailItemCode();
		row[SC.USE_DEFERRED_UKM_NAME.ordinal()] = bean.getUseDeferred().getDetailItemName();

		// 未収利息 取引科目
		row[SC.USE_RECEIVABLE_KMK_CODE.ordinal()] = bean.getUseReceivable().getCode();
		row[SC.USE_RECEIVABLE_KMK_NAME.ordinal()] = bean.getUseReceivable().getName();
		// 未収利息 補助科目
		row[SC.USE_RECEIVABLE_HKM_CODE.ordinal()] = bean.getUseReceivable().getSubItemCode();
		row[SC.USE_RECEIVABLE_HKM_NAME.ordinal()] = bean.getUseReceivable().getSubItemName();
		// 未収利息 内訳科目
		row[SC.USE_RECEIVABLE_UKM_CODE.ordinal()] = bean.getUseReceivable().getDetailItemCode();
		row[SC.USE_RECEIVABLE_UKM_NAME.ordinal()] = bean.getUseReceivable().getDetailItemName();

		// 支払利息 取引科目
		row[SC.USE_INTEREST_DUE_KMK_CODE.ordinal()] = bean.getUseInterestDue().getCode();
		row[SC.USE_INTEREST_DUE_KMK_NAME.ordinal()] = bean.getUseInterestDue().getName();
		// 支払利息 補助科目
		row[SC.USE_INTEREST_DUE_HKM_CODE.ordinal()] = bean.getUseInterestDue().getSubItemCode();
		row[SC.USE_INTEREST_DUE_HKM_NAME.ordinal()] = bean.getUseInterestDue().getSubItemName();
		// 支払利息 内訳科目
		row[SC.USE_INTEREST_DUE_UKM_CODE.ordinal()] = bean.getUseInterestDue().getDetailItemCode();
		row[SC.USE_INTEREST_DUE_UKM_NAME.ordinal()] = bean.getUseInterestDue().getDetailItemName();

		// 前払利息 取引科目
		row[SC.USE_PREPAID_KMK_CODE.ordinal()] = bean.getUsePrepaid().getCode();
		row[SC.USE_PREPAID_KMK_NAME.ordinal()] = bean.getUsePrepaid().getName();
		// 前払利息 補助科目
		row[SC.USE_PREPAID_HKM_CODE.ordinal()] = bean.getUsePrepaid().getSubItemCode();
		row[SC.USE_PREPAID_HKM_NAME.ordinal()] = bean.getUsePrepaid().getSubItemName();
		// 前払利息 内訳科目
		row[SC.USE_PREPAID_UKM_CODE.ordinal()] = bean.getUsePrepaid().getDetailItemCode();
		row[SC.USE_PREPAID_UKM_NAME.ordinal()] = bean.getUsePrepaid().getDetailItemName();

		// 未払利息 取引科目
		row[SC.USE_ACCRUED_KMK_CODE.ordinal()] = bean.getUseAccrued().getCode();
		row[SC.USE_ACCRUED_KMK_NAME.ordinal()] = bean.getUseAccrued().getName();
		// 未払利息 補助科目
		row[SC.USE_ACCRUED_HKM_CODE.ordinal()] = bean.getUseAccrued().getSubItemCode();
		row[SC.USE_ACCRUED_HKM_NAME.ordinal()] = bean.getUseAccrued().getSubItemName();
		// 未払利息 内訳科目
		row[SC.USE_ACCRUED_UKM_CODE.ordinal()] = bean.getUseAccrued().getDetailItemCode();
		row[SC.USE_ACCRUED_UKM_NAME.ordinal()] = bean.getUseAccrued().getDetailItemName();

		// 消費税
		row[SC.USE_TAX_DUE_CODE.ordinal()] = bean.getUseInterestDueTax().getCode();
		// Tax columns read code and name directly; beans built by getInputedPurpose never hold
		// null taxes, thanks to avoidNull.
		row[SC.USE_TAX_DUE_NAME.ordinal()] = bean.getUseInterestDueTax().getName();
		row[SC.USE_CLOSE_TAX_DUE_CODE.ordinal()] = bean.getUseCloseInterestDueTax().getCode();
		row[SC.USE_CLOSE_TAX_DUE_NAME.ordinal()] = bean.getUseCloseInterestDueTax().getName();
		row[SC.USE_TAX_EARN_CODE.ordinal()] = bean.getUseInterestEarnTax().getCode();
		row[SC.USE_TAX_EARN_NAME.ordinal()] = bean.getUseInterestEarnTax().getName();
		row[SC.USE_CLOSE_TAX_EARN_CODE.ordinal()] = bean.getUseCloseInterestEarnTax().getCode();
		row[SC.USE_CLOSE_TAX_EARN_NAME.ordinal()] = bean.getUseCloseInterestEarnTax().getName();

		// 取引先 科目区分
		row[SC.USE_AIT_KMK_KBN.ordinal()] = bean.isUsePartnerType() ? getWord("CLM0290") : getWord("CLM0291");

		// 取引先 科目がNULLだったらセットしない
		if (!Util.isNullOrEmpty(bean.getPartnerItem())) {
			// 取引先 科目
			row[SC.USE_AIT_KMK_CODE.ordinal()] = bean.getPartnerItem().getCode();
			// Partner item cells are written only when Util.isNullOrEmpty rejects the item;
			// otherwise those six cells stay null.
			row[SC.USE_AIT_KMK_NAME.ordinal()] = bean.getPartnerItem().getName();
			// 取引先 補助科目
			row[SC.USE_AIT_HKM_CODE.ordinal()] = bean.getPartnerItem().getSubItemCode();
			row[SC.USE_AIT_HKM_NAME.ordinal()] = bean.getPartnerItem().getSubItemName();
			// 取引先 内訳科目
			row[SC.USE_AIT_UMKMCODE.ordinal()] = bean.getPartnerItem().getDetailItemCode();
			row[SC.USE_AIT_UMKMNAME.ordinal()] = bean.getPartnerItem().getDetailItemName();
		}

		// 返済取引先 科目区分
		row[SC.USE_REP_AIT_KMK_KBN.ordinal()] = bean.isUseRepayPartnerType() ? getWord("CLM0290") : getWord("CLM0291");

		// 返済取引先 科目がNULLだったらセットしない
		if (!Util.isNullOrEmpty(bean.getRepayPartnerItem())) {
			// 返済取引先 科目
			row[SC.USE_REP_AIT_KMK_CODE.ordinal()] = bean.getRepayPartnerItem().getCode();
			// The repayment partner item cells follow the same rule and stay null when the item is
			// empty.
			row[SC.USE_REP_AIT_KMK_NAME.ordinal()] = bean.getRepayPartnerItem().getName();
			// 返済取引先 補助科目
			row[SC.USE_REP_AIT_HKM_CODE.ordinal()] = bean.getRepayPartnerItem().getSubItemCode();
			row[SC.USE_REP_AIT_HKM_NAME.ordinal()] = bean.getRepayPartnerItem().getSubItemName();
			// 返済取引先 内訳科目
			row[SC.USE_REP_AIT_UKM_CODE.ordinal()] = bean.getRepayPartnerItem().getDetailItemCode();
			row[SC.USE_REP_AIT_UKM_NAME.ordinal()] = bean.getRepayPartnerItem().getDetailItemName();
		}

		// グループ会計の有無
		row[SC.GRP_KN_KBN.ordinal()] = getWord(UseTransfer.getName(bean.getUseTransfer()));

		// グループ会計がある場合
		if (bean.isGroupTransfer()) {

			// 会社コード
			row[SC.GRP_KAI_CODE.ordinal()] = bean.getCmpBean().getCode();
			// 会社名称
			row[SC.GRP_KAI_NAME.ordinal()] = bean.getCmpBean().getName();

			// 得意先コード
			row[SC.GRP_LMH_TRI_CODE.ordinal()] = bean.getCustomerBean().getCode();
			// 得意先名称
			row[SC.GRP_LMH_TRI_NAME.ordinal()] = bean.getCustomerBean().getName();

			// 口座コード
			row[SC.GRP_LMH_KOZA_CODE.ordinal()] = bean.getBankBean().getCode();
			// 口座名称
			row[SC.GRP_LMH_KOZA_NAME.ordinal()] = bean.getBankBean().getName();

			// 部門コード
			row[SC.GRP_LMH_BMN_CODE.ordinal()] = bean.getDepBean().getCode();
			// 部門名称
			row[SC.GRP_LMH_BMN_NAME.ordinal()] = bean.getDepBean().getName();

			// 短期借入金 取引科目
			row[SC.GRP_SHORT_KMK_CODE.ordinal()] = bean.getGrpShort().getCode();
			// Group columns are filled only when isGroupTransfer is true; for a record without
			// transfer every group cell stays null.
			row[SC.GRP_SHORT_KMK_NAME.ordinal()] = bean.getGrpShort().getName();
			// 短期借入金 補助科目
			row[SC.GRP_SHORT_HKM_CODE.ordinal()] = bean.getGrpShort().getSubItemCode();
			row[SC.GRP_SHORT_HKM_NAME.ordinal()] = bean.getGrpShort().getSubItemName();
			// 短期借入金 内訳科目
			row[SC.GRP_SHORT_UKM_CODE.ordinal()] = bean.getGrpShort().getDetailItemCode();
			row[SC.GRP_SHORT_UKM_NAME.ordinal()] = bean.getGrpShort().getDetailItemName();

			// 長期借入金 取引科目
			row[SC.GRP_LONG_KMK_CODE.ordinal()] = bean.getGrpLong().getCode();
			row[SC.GRP_LONG_KMK_NAME.ordinal()] = bean.getGrpLong().getName();
			// 長期借入金 補助科目
			row[SC.GRP_LONG_HKM_CODE.ordinal()] = bean.getGrpLong().getSubItemCode();
			row[SC.GRP_LONG_HKM_NAME.ordinal()] = bean.getGrpLong().getSubItemName();
			// 長期借入金 内訳科目
			row[SC.GRP_LONG_UKM_CODE.ordinal()] = bean.getGrpLong().getDetailItemCode();
			row[SC.GRP_LONG_UKM_NAME.ordinal()] = bean.getGrpLong().getDetailItemName();

			// 長短振替 取引科目
			row[SC.GRP_LONG_SHORT_KMK_CODE.ordinal()] = bean.getGrpShortLong().getCode();
			row[SC.GRP_LONG_SHORT_KMK_NAME.ordinal()] = bean.getGrpShortLong().getName();
			// 長短振替 補助科目
			row[SC.GRP_LONG_SHORT_HKM_CODE.ordinal()] = bean.getGrpShortLong().getSubItemCode();
			row[SC.GRP_LONG_SHORT_HKM_NAME.ordinal()] = bean.getGrpShortLong().getSubItemName();
			// 長短振替 内訳科目
			row[SC.GRP_LONG_SHORT_UKM_CODE.ordinal()] = bean.getGrpShortLong().getDetailItemCode();
			row[SC.GRP_LONG_SHORT_UKM_NAME.ordinal()] = bean.getGrpShortLong().getDetailItemName();

			// 受取利息 取引科目
			row[SC.GRP_INTEREST_EARN_KMK_CODE.ordinal()] = bean.getGrpInterestEarn().getCode();
			row[SC.GRP_INTEREST_EARN_KMK_NAME.ordinal()] = bean.getGrpInterestEarn().getName();
			// 受取利息 補助科目
			row[SC.GRP_INTEREST_EARN_HKM_CODE.ordinal()] = bean.getGrpInterestEarn().getSubItemCode();
			row[SC.GRP_INTEREST_EARN_HKM_NAME.ordinal()] = bean.getGrpInterestEarn().getSubItemName();
			// 受取利息 内訳科目
			row[SC.GRP_INTEREST_EARN_UKM_CODE.ordinal()] = bean.getGrpInterestEarn().getDetailItemCode();
			row[SC.GRP_INTEREST_EARN_UKM_NAME.ordinal()] = bean.getGrpInterestEarn().getDetailItemName();

			// 前受利息 取引科目
			row[SC.GRP_DEFERRED_KMK_CODE.ordinal()] = bean.getGrpDeferred().getCode();
			row[SC.GRP_DEFERRED_KMK_NAME.ordinal()] = bean.getGrpDeferred().getName();
			// 前受利息 補助科目
			row[SC.GRP_DEFERRED_HKM_CODE.ordinal()] = bean.getGrpDeferred().getSubItemCode();
			row[SC.GRP_DEFERRED_HKM_NAME.ordinal()] = bean.getGrpDeferred().getSubItemName();
			// 前受利息 内訳科目
			row[SC.GRP_DEFERRED_UKM_CODE.ordinal()] = bean.getGrpDeferred().getDetailItemCode();
			row[SC.GRP_DEFERRED_UKM_NAME.ordinal()] = bean.getGrpDeferred().getDetailItemName();

			// 未収利息 取引科目
			row[SC.GRP_RECEIVABLE_KMK_CODE.ordinal()] = bean.getGrpReceivable().getCode();
			row[SC.GRP_RECEIVABLE_KMK_NAME.ordinal()] = bean.getGrpReceivable().getName();
			// 未収利息 補助科目
			row[SC.GRP_RECEIVABLE_HKM_CODE.ordinal()] = bean.getGrpReceivable().getSubItemCode();
			row[SC.GRP_RECEIVABLE_HKM_NAME.ordinal()] = bean.getGrpReceivable().getSubItemName();
			// 未収利息 内訳科目
			row[SC.GRP_RECEIVABLE_UKM_CODE.ordinal()] = bean.getGrpReceivable().getDetailItemCode();
			row[SC.GRP_RECEIVABLE_UKM_NAME.ordinal()] = bean.getGrpReceivable().getDetailItemName();

			// 支払利息 取引科目
			row[SC.GRP_INTEREST_DUE_KMK_CODE.ordinal()] = bean.getGrpInterestDue().getCode();
			row[SC.GRP_INTEREST_DUE_KMK_NAME.ordinal()] = bean.getGrpInterestDue().getName();
			// 支払利息 補助科目
			row[SC.GRP_INTEREST_DUE_HKM_CODE.ordinal()] = bean.getGrpInterestDue().getSubItemCode();
			row[SC.GRP_INTEREST_DUE_HKM_NAME.ordinal()] = bean.getGrpInterestDue().getSubItemName();
			// 支払利息 内訳科目
			row[SC.GRP_INTEREST_DUE_UKM_CODE.ordinal()] = bean.getGrpInterestDue().getDetailItemCode();
			row[SC.GRP_INTEREST_DUE_UKM_NAME.ordinal()] = bean.getGrpInterestDue().getDetailItemName();

			// 前払利息 取引科目
			row[SC.GRP_PREPAID_KMK_CODE.ordinal()] = bean.getGrpPrepaid().getCode();
			row[SC.GRP_PREPAID_KMK_NAME.ordinal()] = bean.getGrpPrepaid().getName();
			// 前払利息 補助科目
			row[SC.GRP_PREPAID_HKM_CODE.ordinal()] = bean.getGrpPrepaid().getSubItemCode();
			row[SC.GRP_PREPAID_HKM_NAME.ordinal()] = bean.getGrpPrepaid().getSubItemName();
			// 前払利息 内訳科目
			row[SC.GRP_PREPAID_UKM_CODE.ordinal()] = bean.getGrpPrepaid().getDetailItemCode();
			row[SC.GRP_PREPAID_UKM_NAME.ordinal()] = bean.getGrpPrepaid().getDetailItemName();

			// 未払利息 取引科目
			row[SC.GRP_ACCRUED_KMK_CODE.ordinal()] = bean.getGrpAccrued().getCode();
			row[SC.GRP_ACCRUED_KMK_NAME.ordinal()] = bean.getGrpAccrued().getName();
			// 未払利息 補助科目
			row[SC.GRP_ACCRUED_HKM_CODE.ordinal()] = bean.getGrpAccrued().getSubItemCode();
			row[SC.GRP_ACCRUED_HKM_NAME.ordinal()] = bean.getGrpAccrued().getSubItemName();
			// 未払利息 内訳科目
			row[SC.GRP_ACCRUED_UKM_CODE.ordinal()] = bean.getGrpAccrued().getDetailItemCode();
			row[SC.GRP_ACCRUED_UKM_NAME.ordinal()] = bean.getGrpAccrued().getDetailItemName();

			// 消費税
			row[SC.GRP_TAX_DUE_CODE.ordinal()] = bean.getGrpInterestDueTax().getCode();
			// The group tax columns read the four group taxes, which getInputedPurpose always sets
			// to non-null objects.
			row[SC.GRP_TAX_DUE_NAME.ordinal()] = bean.getGrpInterestDueTax().getName();
			row[SC.GRP_CLOSE_TAX_DUE_CODE.ordinal()] = bean.getGrpCloseInterestDueTax().getCode();
			row[SC.GRP_CLOSE_TAX_DUE_NAME.ordinal()] = bean.getGrpCloseInterestDueTax().getName();
			row[SC.GRP_TAX_EARN_CODE.ordinal()] = bean.getGrpInterestEarnTax().getCode();
			row[SC.GRP_TAX_EARN_NAME.ordinal()] = bean.getGrpInterestEarnTax().getName();
			row[SC.GRP_CLOSE_TAX_EARN_CODE.ordinal()] = bean.getGrpCloseInterestEarnTax().getCode();
			row[SC.GRP_CLOSE_TAX_EARN_NAME.ordinal()] = bean.getGrpCloseInterestEarnTax().getName();

			// 取引先（AIT）科目区分
			row[SC.GRP_AIT_KMK_KBN.ordinal()] = bean.isUseGrpPartnerType() ? getWord("CLM0290") : getWord("CLM0291");

			// 取引先 科目がNULLだったらセットしない
			if (!Util.isNullOrEmpty(bean.getUseGrpPartnerItem())) {
				// 取引先 科目
				row[SC.GRP_AIT_KMK_CODE.ordinal()] = bean.getUseGrpPartnerItem().getCode();
				// The group partner item's six cells are written only when the item is not empty.
				row[SC.GRP_AIT_KMK_NAME.ordinal()] = bean.getUseGrpPartnerItem().getName();
				// 取引先 補助科目
				row[SC.GRP_AIT_HKM_CODE.ordinal()] = bean.getUseGrpPartnerItem().getSubItemCode();
				row[SC.GRP_AIT_HKM_NAME.ordinal()] = bean.getUseGrpPartnerItem().getSubItemName();
				// 取引先 内訳科目
				row[SC.GRP_AIT_UKM_CODE.ordinal()] = bean.getUseGrpPartnerItem().getDetailItemCode();
				row[SC.GRP_AIT_UKM_NAME.ordinal()] = bean.getUseGrpPartnerItem().getDetailItemName();
			}

			// 返済取引先（AIT）科目区分
			row[SC.GRP_REP_AIT_KMK_KBN.ordinal()] = bean.isUseGrpRepayPartnerType() ? getWord("CLM0290")
				: getWord("CLM0291");

			// 返済取引先 科目がNULLだったらセットしない
			if (!Util.isNullOrEmpty(bean.getUseGrpRepayPartnerItem())) {
				// 返済取引先 科目
				row[SC.GRP_REP_AIT_KMK_CODE.ordinal()] = bean.getUseGrpRepayPartnerItem().getCode();
				// The group repayment partner item's six cells follow the same rule.
				row[SC.GRP_REP_AIT_KMK_NAME.ordinal()] = bean.getUseGrpRepayPartnerItem().getName();
				// 返済取引先 補助科目
				row[SC.GRP_REP_AIT_HKM_CODE.ordinal()] = bean.getUseGrpRepayPartnerItem().getSubItemCode();
				row[SC.GRP_REP_AIT_HKM_NAME.ordinal()] = bean.getUseGrpRepayPartnerItem().getSubItemName();
				// 返済取引先 内訳科目
				row[SC.GRP_REP_AIT_UKM_CODE.ordinal()] = bean.getUseGrpRepayPartnerItem().getDetailItemCode();
				row[SC.GRP_REP_AIT_UKM_NAME.ordinal()] = bean.getUseGrpRepayPartnerItem().getDetailItemName();
			}

		}

		// bean
		row[SC.bean.ordinal()] = bean;

		// The bean cell written just above lets getSelectedPurpose recover the Purpose from any
		// row, including rows added after a save.
		return row;
	}

	/**
	 * 変更、複写、削除ボタンの活性制御
	 * 
	 * @param bool
	 */
	protected void setMainButtonEnabled(boolean bool) {
		// The three row-bound buttons are always switched together; New, Search and Excel are not
		// affected.
		mainView.btnModify.setEnabled(bool);
		mainView.btnCopy.setEnabled(bool);
		mainView.btnDelete.setEnabled(bool);
	}

	/**
	 * 画面の明細部に表示する借入用途マスタを取得
	 * 
	 * @param condition
	 * @return 借入用途マスタ(List)
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<Purpose> getSearchPurpose(PurposeSearchCondition condition) throws Exception {

		// getAdvanced serves both the table search and the duplicate-code check in
		// isDialogInputCheck; the cast assumes the server returns a list of Purpose.
		List<Purpose> list = (List<Purpose>) request(getModelClass(), "getAdvanced", new Object[] { condition });
		return list;
	}

	/**
	 * テーブルで選択行に表示する借入用途マスタを取得
	 * 
	 * @return 借入用途マスタ
	 * @throws Exception
	 */
	protected Purpose getSelectedPurpose() throws Exception {

		// 選択行の情報取得
		Purpose bean = (Purpose) mainView.tbl.getSelectedRowValueAt(SC.bean);
		// The row's bean is only a key: setupPurpose returns the server's current copy, so Modify,
		// Copy and Delete work on fresh data.
		Purpose beanPurpose = (Purpose) request(getModelClass(), "setupPurpose", new Object[] { bean });

		// 取得できない場合はエラー
		if (beanPurpose == null) {
			// A null reply, for example when the record no longer exists on the server, becomes a
			// TException carrying message code I00193 for the caller's errorHandler.
			throw new TException("I00193");
		}

		// The server's copy is returned, not the bean held in the table row.
		return beanPurpose;
	}

	/**
	 * 借入用途マスタを削除する
	 * 
	 * @param bean
	 * @throws Exception
	 */
	protected void deletePurpose(Purpose bean) throws Exception {
		// Only the server record is deleted; btnDelete_Click removes the table row afterwards.
		request(getModelClass(), "delete", new Object[] { bean });
	}

	/**
	 * 借入用途マスタ明細画面の入力チェックを行う
	 * 
	 * @return 入力チェック結果
	 * @throws Exception
	 */
	protected boolean isDialogInputCheck() throws Exception {

		// 借入用途コード
		if (Util.isNullOrEmpty(editView.ctrlPurposeCode.getValue())) {
			// 「借入用途コードを入力して下さい
			showMessage(editView, "I00037", "C00650");

			// Checks run in a fixed order and the first failure shows one message, moves focus and
			// returns false, so a single Settle click reports at most one problem.
			editView.ctrlPurposeCode.requestTextFocus();
			return false;
		}
		// 重複チェックが必要かを判定
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// 万が一重複したコードという場合を想定する
			PurposeSearchCondition condition = new PurposeSearchCondition();
			// The duplicate check searches the login company by the exact code typed; it runs only
			// for NEW and COPY, since MODIFY locks the code.
			condition.setCompanyCode(getCompany().getCode());
			condition.setCode(editView.ctrlPurposeCode.getValue());

			List<Purpose> list = getSearchPurpose(condition);
			// Any match at all rejects the code; a null list counts as no match.
			if (list != null && !list.isEmpty()) {
				// 「入力されたコードは既に登録されています」
				showMessage(editView, "I00084");

				editView.ctrlPurposeCode.requestTextFocus();
				return false;
			}
		}

		// 借入用途名称
		if (Util.isNullOrEmpty(editView.ctrlPurposeName.getValue())) {
			// 「借入用途名称を入力して下さい」
			showMessage(editView, "I00037", "C02806");

			// Name, short name and search name are each required in turn, with focus sent to the
			// first empty one.
			editView.ctrlPurposeName.requestTextFocus();
			return false;
		}

		// 借入用途略称
		if (Util.isNullOrEmpty(editView.ctrlPurposeNames.getValue())) {
			// 「借入用途略称を入力して下さい」
			showMessage(editView, "I00037", "C01877");

			editView.ctrlPurposeNames.requestTextFocus();
			return false;
		}

		// 検索用名称
		if (Util.isNullOrEmpty(editView.ctrlPurposeSearchName.getValue())) {
			// 「検索用名称を入力して下さい」
			showMessage(editView, "I00037", "C01878");

			editView.ctrlPurposeSearchName.requestTextFocus();
			return false;
		}

		// グループ
		if (editView.ctrlGroup.isSelected() && Util.isNullOrEmpty(editView.ctrlCompanyReference.getCode())) {
			// 「会社コードを入力して下さい」
			showMessage(editView, "I00037", "C10583");

			// The group box needs a company code; whether that code resolves to a company is
			// checked again further down.
			editView.ctrlCompanyReference.requestTextFocus();
			return false;
		}

		// 科目名称
		String kmkName = Util.avoidNull(super.getCompany().getAccountConfig().getItemName());
		// 補助科目名称
		String hkmName = Util.avoidNull(super.getCompany().getAccountConfig().getSubItemName());
		// 内訳科目名称
		String ukmName = Util.avoidNull(super.getCompany().getAccountConfig().getDetailItemName());

		// 当社画面
		// 短期借入金 取引科目
		if (Util.isNullOrEmpty(editView.ctrlShortTermBorrowedMoney.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			// The message label is built from getWord on the panel's current lang message ID, set
			// by changedContractType, followed by the login company's item name, so the wording
			// follows the selected contract type.
			showMessage(editView, "I00037", getWord(editView.pnlShortTermBorrowedMoney.getLangMessageID()) + kmkName);

			editView.ctrlShortTermBorrowedMoney.ctrlItemReference.requestTextFocus();
			// The tab is switched to 0 before the message, so the field that gets focus is on
			// screen.
			return false;
		}
		// 短期借入金 補助科目
		if (editView.ctrlShortTermBorrowedMoney.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlShortTermBorrowedMoney.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			// A sub-item is required only while its code field is editable; the control manages
			// that editability, and a locked field is never required.
			showMessage(editView, "I00037", getWord(editView.pnlShortTermBorrowedMoney.getLangMessageID()) + hkmName);

			editView.ctrlShortTermBorrowedMoney.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		// 短期借入金 内訳科目
		if (editView.ctrlShortTermBorrowedMoney.ctrlDetailItemReference.isVisible()
			&& editView.ctrlShortTermBorrowedMoney.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlShortTermBorrowedMoney.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			// A detail item is required only while its reference is both visible and editable.
			showMessage(editView, "I00037", getWord(editView.pnlShortTermBorrowedMoney.getLangMessageID()) + ukmName);

			editView.ctrlShortTermBorrowedMoney.ctrlDetailItemReference.requestTextFocus();
			return false;
		}

		// 長期借入金 取引科目
		if (Util.isNullOrEmpty(editView.ctrlLongTermBorrowedMoney.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlLongTermBorrowedMoney.getLangMessageID()) + kmkName);

			editView.ctrlLongTermBorrowedMoney.ctrlItemReference.requestTextFocus();
			return false;
		}
		// 長期借入金 補助科目
		if (editView.ctrlLongTermBorrowedMoney.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlLongTermBorrowedMoney.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlLongTermBorrowedMoney.getLangMessageID()) + hkmName);

			editView.ctrlLongTermBorrowedMoney.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		// 長期借入金 内訳科目
		if (editView.ctrlLongTermBorrowedMoney.ctrlDetailItemReference.isVisible()
			&& editView.ctrlLongTermBorrowedMoney.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlLongTermBorrowedMoney.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlLongTermBorrowedMoney.getLangMessageID()) + ukmName);

			editView.ctrlLongTermBorrowedMoney.ctrlDetailItemReference.requestTextFocus();
			return false;
		}

		// 長短振替 取引科目
		if (Util.isNullOrEmpty(editView.ctrlLongShortTransFer.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			// The long-short account uses the fixed word C02809 rather than the panel caption;
			// changedContractType gives that panel C02809 for every type, so the text is the same.
			showMessage(editView, "I00037", getWord("C02809") + kmkName);

			editView.ctrlLongShortTransFer.ctrlItemReference.requestTextFocus();
			return false;
		}
		// 長短振替 補助科目
		if (editView.ctrlLongShortTransFer.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlLongShortTransFer.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord("C02809") + hkmName);

			editView.ctrlLongShortTransFer.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		// 長短振替 内訳科目
		if (editView.ctrlLongShortTransFer.ctrlDetailItemReference.isVisible()
			&& editView.ctrlLongShortTransFer.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlLongShortTransFer.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord("C02809") + ukmName);

			editView.ctrlLongShortTransFer.ctrlDetailItemReference.requestTextFocus();
			return false;
		}

		// 支払利息 取引科目
		if (Util.isNullOrEmpty(editView.ctrlInterestExpense.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlInterestExpense.getLangMessageID()) + kmkName);

			editView.ctrlInterestExpense.ctrlItemReference.requestTextFocus();
			return false;
		}
		// 支払利息 補助科目
		if (editView.ctrlInterestExpense.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlInterestExpense.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlInterestExpense.getLangMessageID()) + hkmName);

			editView.ctrlInterestExpense.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		// 支払利息 内訳科目
		if (editView.ctrlInterestExpense.ctrlDetailItemReference.isVisible()
			&& editView.ctrlInterestExpense.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlInterestExpense.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlInterestExpense.getLangMessageID()) + ukmName);

			editView.ctrlInterestExpense.ctrlDetailItemReference.requestTextFocus();
			return false;
		}
		// 支払利息 消費税
		if (editView.ctrlTaxOfInterestExpense.isEditable() && Util.isNullOrEmpty(editView.ctrlTaxOfInterestExpense.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			// The tax field is required only while editable, that is while the interest account
			// allows taxation; the message joins the panel caption, CLM0390 and C00286.
			showMessage(editView, "I00037", getWord(editView.pnlInterestExpense.getLangMessageID()) + getWord("CLM0390")
				+ getWord("C00286"));

			editView.ctrlTaxOfInterestExpense.requestTextFocus();
			return false;
		}
		// 支払利息 決済消費税
		if (editView.ctrlCloseTaxOfInterestExpense.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlCloseTaxOfInterestExpense.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			// The close tax uses the same rule, with C11327 in the last part of the message.
			showMessage(editView, "I00037", getWord(editView.pnlInterestExpense.getLangMessageID()) + getWord("CLM0390")
				+ getWord("C11327"));

			editView.ctrlCloseTaxOfInterestExpense.requestTextFocus();
			return false;
		}

		// 受取利息 取引科目
		if (Util.isNullOrEmpty(editView.ctrlInterestIncome.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlInterestIncome.getLangMessageID()) + kmkName);

			editView.ctrlInterestIncome.ctrlItemReference.requestTextFocus();
			return false;
		}
		// 受取利息 補助科目
		if (editView.ctrlInterestIncome.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlInterestIncome.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlInterestIncome.getLangMessageID()) + hkmName);

			editView.ctrlInterestIncome.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		// 受取利息 内訳科目
		if (editView.ctrlInterestIncome.ctrlDetailItemReference.isVisible()
			&& editView.ctrlInterestIncome.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlInterestIncome.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlInterestIncome.getLangMessageID()) + ukmName);

			editView.ctrlInterestIncome.ctrlDetailItemReference.requestTextFocus();
			return false;
		}
		// 受取利息 消費税
		if (editView.ctrlTaxOfInterestIncome.isEditable() && Util.isNullOrEmpty(editView.ctrlTaxOfInterestIncome.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			// Income tax fields follow the same editable-only rule as the expense tax fields.
			showMessage(editView, "I00037", getWord(editView.pnlInterestIncome.getLangMessageID()) + getWord("CLM0390")
				+ getWord("C00286"));

			editView.ctrlTaxOfInterestIncome.requestTextFocus();
			return false;
		}
		// 受取利息 決済消費税
		if (editView.ctrlCloseTaxOfInterestIncome.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlCloseTaxOfInterestIncome.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlInterestIncome.getLangMessageID()) + getWord("CLM0390")
				+ getWord("C11327"));

			editView.ctrlCloseTaxOfInterestIncome.requestTextFocus();
			return false;
		}

		// 前払利息 取引科目
		if (Util.isNullOrEmpty(editView.ctrlPaymentOnDeliveryInterest.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlPaymentOnDeliveryInterest.getLangMessageID()) + kmkName);

			editView.ctrlPaymentOnDeliveryInterest.ctrlItemReference.requestTextFocus();
			return false;
		}
		// 前払利息 補助科目
		if (editView.ctrlPaymentOnDeliveryInterest.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlPaymentOnDeliveryInterest.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlPaymentOnDeliveryInterest.getLangMessageID()) + hkmName);

			editView.ctrlPaymentOnDeliveryInterest.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		// 前払利息 内訳科目
		if (editView.ctrlPaymentOnDeliveryInterest.ctrlDetailItemReference.isVisible()
			&& editView.ctrlPaymentOnDeliveryInterest.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlPaymentOnDeliveryInterest.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlPaymentOnDeliveryInterest.getLangMessageID()) + ukmName);

			editView.ctrlPaymentOnDeliveryInterest.ctrlDetailItemReference.requestTextFocus();
			return false;
		}

		// 前受利息 取引科目
		if (Util.isNullOrEmpty(editView.ctrlPreviousReputationInterest.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlPreviousReputationInterest.getLangMessageID()) + kmkName);

			editView.ctrlPreviousReputationInterest.ctrlItemReference.requestTextFocus();
			return false;
		}
		// 前受利息 補助科目
		if (editView.ctrlPreviousReputationInterest.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlPreviousReputationInterest.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlPreviousReputationInterest.getLangMessageID()) + hkmName);

			editView.ctrlPreviousReputationInterest.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		// 前受利息 内訳科目
		if (editView.ctrlPreviousReputationInterest.ctrlDetailItemReference.isVisible()
			&& editView.ctrlPreviousReputationInterest.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlPreviousReputationInterest.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlPreviousReputationInterest.getLangMessageID()) + ukmName);

			editView.ctrlPreviousReputationInterest.ctrlDetailItemReference.requestTextFocus();
			return false;
		}

		// 未払利息 取引科目
		if (Util.isNullOrEmpty(editView.ctrlUnpaidInterest.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlUnpaidInterest.getLangMessageID()) + kmkName);

			editView.ctrlUnpaidInterest.ctrlItemReference.requestTextFocus();
			return false;
		}
		// 未払利息 補助科目
		if (editView.ctrlUnpaidInterest.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlUnpaidInterest.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlUnpaidInterest.getLangMessageID()) + hkmName);

			editView.ctrlUnpaidInterest.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		// 未払利息 内訳科目
		if (editView.ctrlUnpaidInterest.ctrlDetailItemReference.isVisible()
			&& editView.ctrlUnpaidInterest.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlUnpaidInterest.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlUnpaidInterest.getLangMessageID()) + ukmName);

			editView.ctrlUnpaidInterest.ctrlDetailItemReference.requestTextFocus();
			return false;
		}

		// 未収利息 取引科目
		if (Util.isNullOrEmpty(editView.ctrlDeferredInterest.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlDeferredInterest.getLangMessageID()) + kmkName);

			editView.ctrlDeferredInterest.ctrlItemReference.requestTextFocus();
			return false;
		}
		// 未収利息 補助科目
		if (editView.ctrlDeferredInterest.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlDeferredInterest.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlDeferredInterest.getLangMessageID()) + hkmName);

			editView.ctrlDeferredInterest.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		// 未収利息 内訳科目
		if (editView.ctrlDeferredInterest.ctrlDetailItemReference.isVisible()
			&& editView.ctrlDeferredInterest.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlDeferredInterest.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord(editView.pnlDeferredInterest.getLangMessageID()) + ukmName);

			editView.ctrlDeferredInterest.ctrlDetailItemReference.requestTextFocus();
			return false;
		}

		// 取引先科目
		if (editView.ctrlPartnerItem.ctrlItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlPartnerItem.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			// Partner item fields are required only while editable, which holds only while the
			// matching checkbox is ticked.
			showMessage(editView, "I00037", getWord("C00001") + getWord("CLM0390") + kmkName);

			editView.ctrlPartnerItem.ctrlItemReference.requestTextFocus();
			return false;
		}
		if (editView.ctrlPartnerItem.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlPartnerItem.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord("C00001") + getWord("CLM0390") + hkmName);

			editView.ctrlPartnerItem.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		if (editView.ctrlPartnerItem.ctrlDetailItemReference.isVisible()
			&& editView.ctrlPartnerItem.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlPartnerItem.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord("C00001") + getWord("CLM0390") + ukmName);

			editView.ctrlPartnerItem.ctrlDetailItemReference.requestTextFocus();
			return false;
		}

		// 返済取引先科目
		if (editView.ctrlRepayPartnerItem.ctrlItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlRepayPartnerItem.ctrlItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			// The repayment partner message puts C00483 before the same words used for the partner
			// item.
			showMessage(editView, "I00037", getWord("C00483") + getWord("C00001") + getWord("CLM0390") + kmkName);

			editView.ctrlRepayPartnerItem.ctrlItemReference.requestTextFocus();
			return false;
		}
		if (editView.ctrlRepayPartnerItem.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlRepayPartnerItem.ctrlSubItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord("C00483") + getWord("C00001") + getWord("CLM0390") + hkmName);

			editView.ctrlRepayPartnerItem.ctrlSubItemReference.requestTextFocus();
			return false;
		}
		if (editView.ctrlRepayPartnerItem.ctrlDetailItemReference.isVisible()
			&& editView.ctrlRepayPartnerItem.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(editView.ctrlRepayPartnerItem.ctrlDetailItemReference.getCode())) {
			// 「当社画面の「{0}」を入力して下さい」
			editView.tab.setSelectedIndex(0);
			showMessage(editView, "I00037", getWord("C00483") + getWord("C00001") + getWord("CLM0390") + ukmName);

			editView.ctrlRepayPartnerItem.ctrlDetailItemReference.requestTextFocus();
			return false;
		}

		// 以下、グループ会社画面

		if (editView.ctrlGroup.isSelected()) {

			// グループ会計がONでも会社が確定していない可能性があるので再度確認
			if (editView.ctrlCompanyReference.getEntity() == null) {
				// 「会社コードを入力して下さい」
				showMessage(editView, "I00037", "C10583");

				// A typed code may not have resolved to a company, so the entity itself is
				// checked; the code after this reads that entity's account settings.
				editView.ctrlCompanyReference.requestTextFocus();
				return false;
			}

			// 得意先
			if (Util.isNullOrEmpty(editView.ctrlCustomerReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				// Customer, bank account and department on tab 1 are required once group
				// accounting is on.
				showMessage(editView, "I00037", "C10582");

				editView.ctrlCustomerReference.requestTextFocus();
				return false;
			}

			// 取引銀行
			if (Util.isNullOrEmpty(editView.ctrlBankAccountReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", "C11329");

				editView.ctrlBankAccountReference.requestTextFocus();
				return false;
			}

			// 部門
			if (Util.isNullOrEmpty(editView.ctrlDepartmentReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", "C00863");

				editView.ctrlDepartmentReference.requestTextFocus();
				return false;
			}

			// 科目名称
			String grpKmkName = Util.avoidNull(editView.ctrlCompanyReference.getEntity().getAccountConfig()
				.getItemName());
			// 補助科目名称
			String grpHkmName = Util.avoidNull(editView.ctrlCompanyReference.getEntity().getAccountConfig()
				.getSubItemName());
			// 内訳科目名称
			String grpUkmName = Util.avoidNull(editView.ctrlCompanyReference.getEntity().getAccountConfig()
				.getDetailItemName());

			// 短期借入金 取引科目
			if (Util.isNullOrEmpty(editView.ctrlTransferShortTermBorrowedMoney.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				// Group messages use fixed word codes, not panel captions, together with the group
				// company's own item names, read from the entity confirmed above.
				showMessage(editView, "I00037", getWord("C10580") + grpKmkName);

				editView.ctrlTransferShortTermBorrowedMoney.ctrlItemReference.requestTextFocus();
				return false;
			}
			// 短期借入金 補助科目
			if (editView.ctrlTransferShortTermBorrowedMoney.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferShortTermBorrowedMoney.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C10580") + grpHkmName);

				editView.ctrlTransferShortTermBorrowedMoney.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			// 短期借入金 内訳科目
			if (editView.ctrlTransferShortTermBorrowedMoney.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferShortTermBorrowedMoney.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferShortTermBorrowedMoney.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C10580") + grpUkmName);

				editView.ctrlTransferShortTermBorrowedMoney.ctrlDetailItemReference.requestTextFocus();
				return false;
			}

			// 長期借入金 取引科目
			if (Util.isNullOrEmpty(editView.ctrlTransferLongTermBorrowedMoney.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				showMessage(editView, "I00037", getWord("C10581") + grpKmkName);

				// Here the tab switches after the message, so the message is shown before tab 1
				// comes up.
				editView.tab.setSelectedIndex(1);
				editView.ctrlTransferLongTermBorrowedMoney.ctrlItemReference.requestTextFocus();
				return false;
			}
			// 長期借入金 補助科目
			if (editView.ctrlTransferLongTermBorrowedMoney.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferLongTermBorrowedMoney.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C10581") + grpHkmName);

				editView.ctrlTransferLongTermBorrowedMoney.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			// 長期借入金 内訳科目
			if (editView.ctrlTransferLongTermBorrowedMoney.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferLongTermBorrowedMoney.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferLongTermBorrowedMoney.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C10581") + grpUkmName);

				editView.ctrlTransferLongTermBorrowedMoney.ctrlDetailItemReference.requestTextFocus();
				return false;
			}

			// 長短振替 取引科目
			if (Util.isNullOrEmpty(editView.ctrlTransferLongShortTransFer.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02809") + grpKmkName);

				editView.ctrlTransferLongShortTransFer.ctrlItemReference.requestTextFocus();
				return false;
			}
			// 長短振替 補助科目
			if (editView.ctrlTransferLongShortTransFer.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferLongShortTransFer.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02809") + grpHkmName);

				editView.ctrlTransferLongShortTransFer.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			// 長短振替 内訳科目
			if (editView.ctrlTransferLongShortTransFer.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferLongShortTransFer.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferLongShortTransFer.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02809") + grpUkmName);

				editView.ctrlTransferLongShortTransFer.ctrlDetailItemReference.requestTextFocus();
				return false;
			}

			// 受取利息 取引科目
			if (Util.isNullOrEmpty(editView.ctrlTransferInterestIncome.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00022") + grpKmkName);

				editView.ctrlTransferInterestIncome.ctrlItemReference.requestTextFocus();
				return false;
			}
			// 受取利息 補助科目
			if (editView.ctrlTransferInterestIncome.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferInterestIncome.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00022") + grpHkmName);

				editView.ctrlTransferInterestIncome.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			// 受取利息 内訳科目
			if (editView.ctrlTransferInterestIncome.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferInterestIncome.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferInterestIncome.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00022") + grpUkmName);

				editView.ctrlTransferInterestIncome.ctrlDetailItemReference.requestTextFocus();
				return false;
			}
			// 受取利息 消費税
			if (editView.ctrlTransferTaxOfInterestIncome.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferTaxOfInterestIncome.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				// The transfer tax messages are single word codes, C11388 to C11391, with no item
				// name added.
				showMessage(editView, "I00037", "C11388");

				editView.ctrlTransferTaxOfInterestIncome.requestTextFocus();
				return false;
			}
			// 受取利息 決済消費税
			if (editView.ctrlTransferCloseTaxOfInterestIncome.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferCloseTaxOfInterestIncome.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", "C11389");

				editView.ctrlTransferCloseTaxOfInterestIncome.requestTextFocus();
				return false;
			}

			// 支払利息 取引科目
			if (Util.isNullOrEmpty(editView.ctrlTransferInterestExpense.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00235") + grpKmkName);

				editView.ctrlTransferInterestExpense.ctrlItemReference.requestTextFocus();
				return false;
			}
			// 支払利息 補助科目
			if (editView.ctrlTransferInterestExpense.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferInterestExpense.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00235") + grpHkmName);

				editView.ctrlTransferInterestExpense.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			// 支払利息 内訳科目
			if (editView.ctrlTransferInterestExpense.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferInterestExpense.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferInterestExpense.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00235") + grpUkmName);

				editView.ctrlTransferInterestExpense.ctrlDetailItemReference.requestTextFocus();
				return false;
			}
			// 支払利息 消費税
			if (editView.ctrlTransferTaxOfInterestExpense.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferTaxOfInterestExpense.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", "C11390");

				editView.ctrlTransferTaxOfInterestExpense.requestTextFocus();
				return false;
			}
			// 支払利息 決済消費税
			if (editView.ctrlTransferCloseTaxOfInterestExpense.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferCloseTaxOfInterestExpense.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", "C11391");

				editView.ctrlTransferCloseTaxOfInterestExpense.requestTextFocus();
				return false;
			}

			// 前受利息 取引科目
			if (Util.isNullOrEmpty(editView.ctrlTransferPreviousReputationInterest.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				// The remaining transfer accounts use the same three checks: item always, sub-item
				// when editable, detail when visible and editable.
				showMessage(editView, "I00037", getWord("C02811") + grpKmkName);

				editView.ctrlTransferPreviousReputationInterest.ctrlItemReference.requestTextFocus();
				return false;
			}
			// 前受利息 補助科目
			if (editView.ctrlTransferPreviousReputationInterest.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferPreviousReputationInterest.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02811") + grpHkmName);

				editView.ctrlTransferPreviousReputationInterest.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			// 前受利息 内訳科目
			if (editView.ctrlTransferPreviousReputationInterest.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferPreviousReputationInterest.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferPreviousReputationInterest.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02811") + grpUkmName);

				editView.ctrlTransferPreviousReputationInterest.ctrlDetailItemReference.requestTextFocus();
				return false;
			}

			// 前払利息 取引科目
			if (Util.isNullOrEmpty(editView.ctrlTransferPaymentOnDeliveryInterest.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02810") + grpKmkName);

				editView.ctrlTransferPaymentOnDeliveryInterest.ctrlItemReference.requestTextFocus();
				return false;
			}
			// 前払利息 補助科目
			if (editView.ctrlTransferPaymentOnDeliveryInterest.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferPaymentOnDeliveryInterest.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02810") + grpHkmName);

				editView.ctrlTransferPaymentOnDeliveryInterest.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			// 前払利息 内訳科目
			if (editView.ctrlTransferPaymentOnDeliveryInterest.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferPaymentOnDeliveryInterest.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferPaymentOnDeliveryInterest.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02810") + grpUkmName);

				editView.ctrlTransferPaymentOnDeliveryInterest.ctrlDetailItemReference.requestTextFocus();
				return false;
			}

			// 未収利息 取引科目
			if (Util.isNullOrEmpty(editView.ctrlTransferDeferredInterest.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02890") + grpKmkName);

				editView.ctrlTransferDeferredInterest.ctrlItemReference.requestTextFocus();
				return false;
			}
			// 未収利息 補助科目
			if (editView.ctrlTransferDeferredInterest.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferDeferredInterest.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02890") + grpHkmName);

				editView.ctrlTransferDeferredInterest.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			// 未収利息 内訳科目
			if (editView.ctrlTransferDeferredInterest.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferDeferredInterest.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferDeferredInterest.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02890") + grpUkmName);

				editView.ctrlTransferDeferredInterest.ctrlDetailItemReference.requestTextFocus();
				return false;
			}

			// 未払利息 取引科目
			if (Util.isNullOrEmpty(editView.ctrlTransferUnpaidInterest.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02812") + grpKmkName);

				editView.ctrlTransferUnpaidInterest.ctrlItemReference.requestTextFocus();
				return false;
			}
			// 未払利息 補助科目
			if (editView.ctrlTransferUnpaidInterest.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferUnpaidInterest.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02812") + grpHkmName);

				editView.ctrlTransferUnpaidInterest.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			// 未払利息 内訳科目
			if (editView.ctrlTransferUnpaidInterest.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferUnpaidInterest.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferUnpaidInterest.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C02812") + grpUkmName);

				editView.ctrlTransferUnpaidInterest.ctrlDetailItemReference.requestTextFocus();
				return false;
			}

			// 取引先科目
			if (editView.ctrlTransferPartnerItem.ctrlItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferPartnerItem.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				// Transfer partner items are required only while their references are editable, as
				// on tab 0.
				showMessage(editView, "I00037", getWord("C00001") + getWord("CLM0390") + grpKmkName);

				editView.ctrlTransferPartnerItem.ctrlItemReference.requestTextFocus();
				return false;
			}
			if (editView.ctrlTransferPartnerItem.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferPartnerItem.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00001") + getWord("CLM0390") + grpHkmName);

				editView.ctrlTransferPartnerItem.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			if (editView.ctrlTransferPartnerItem.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferPartnerItem.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferPartnerItem.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00001") + getWord("CLM0390") + grpUkmName);

				editView.ctrlTransferPartnerItem.ctrlDetailItemReference.requestTextFocus();
				return false;
			}

			// 返済取引先科目
			if (editView.ctrlTransferRepayPartnerItem.ctrlItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferRepayPartnerItem.ctrlItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00483") + getWord("C00001") + getWord("CLM0390") + grpKmkName);

				editView.ctrlTransferRepayPartnerItem.ctrlItemReference.requestTextFocus();
				return false;
			}
			if (editView.ctrlTransferRepayPartnerItem.ctrlSubItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferRepayPartnerItem.ctrlSubItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00483") + getWord("C00001") + getWord("CLM0390") + grpHkmName);

				editView.ctrlTransferRepayPartnerItem.ctrlSubItemReference.requestTextFocus();
				return false;
			}
			if (editView.ctrlTransferRepayPartnerItem.ctrlDetailItemReference.isVisible()
				&& editView.ctrlTransferRepayPartnerItem.ctrlDetailItemReference.code.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlTransferRepayPartnerItem.ctrlDetailItemReference.getCode())) {
				// 「グループ会計社の「{0}」を入力して下さい」
				editView.tab.setSelectedIndex(1);
				showMessage(editView, "I00037", getWord("C00483") + getWord("C00001") + getWord("CLM0390") + grpUkmName);

				editView.ctrlTransferRepayPartnerItem.ctrlDetailItemReference.requestTextFocus();
				return false;
			}

		}

		// Reached only when every check above has passed, and with the group box off none of the
		// tab 1 checks ran.
		return true;
	}
}
