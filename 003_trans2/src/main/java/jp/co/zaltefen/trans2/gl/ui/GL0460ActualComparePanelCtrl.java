/*
 * Drives a balance comparison screen: it builds the panel, wires its buttons, date fields and
 * comparison radio buttons, and turns the panel's inputs into a BalanceCompareGetterCondition sent
 * to the model class from getModelClass. start must run first, because every handler reads and
 * writes the shared mainView field that it creates. Search, preview and Excel follow one path:
 * isInputCorrect validates, getCondition builds a fresh condition, request calls the model method
 * "get", "getReport" or "getExcel", and the result is shown in a viewer or handed to TPrinter.
 * changedCompreItem keeps the comparison date range in step with the slip date range and the
 * chosen comparison type.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl;
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectUnit;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.define.CompareType;
import jp.co.zaltefen.trans2.gl.model.balance.ActualCompareManager;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareBook;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetterCondition;
import jp.co.zaltefen.trans2.gl.viewer.ActualCompareViewerLayout;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * 残高対比較リスト(GL0460)
 */
public class GL0460ActualComparePanelCtrl extends TController implements IManagementCtrl {

	/** 予算を使用するか。 */
	protected static boolean isUseBudget = ClientConfig.isFlagOn("trans.GL0460.use.BG");


	/** 画面 */
	protected GL0460ActualComparePanel mainView = null;


	/**
	 * 画面起動
	 */
	public void start() {
		// Order matters: initMainView reads components of the panel that createMainView builds,
		// and any exception from either step goes to errorHandler, so the panel is never made
		// visible.
		try {
			// 画面作成
			createMainView();

			// 画面初期化
			initMainView();

			// 画面を表示する
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until createMainView has run.
		return mainView;
	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		// Each call replaces mainView, so any earlier panel and its listeners are no longer
		// reachable from this controller.
		mainView = new GL0460ActualComparePanel();

		// Listeners need the panel's components, so they are attached only after construction.
		addMainViewEvent();
	}

	/**
	 * イベント登録
	 */
	protected void addMainViewEvent() {
		// 検索ボタン押下
		mainView.btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each click handler catches Exception itself, so the default cursor is restored
				// both after a normal run and after a handled error.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビュー
		mainView.btnPreview.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// EXCEL
		mainView.btnExcel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 伝票日付From変更
		mainView.ctrlSlipDateRange.dateFrom.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent c) {
				// Only a changed From date recalculates the comparison range, so moving focus
				// through an unchanged field leaves it as it is.
				if (mainView.ctrlSlipDateRange.dateFrom.isValueChanged2()) {
					changedCompreItem();
				}
				// Always returning true lets focus leave even when the field is invalid; input
				// errors are reported later by isInputCorrect.
				return true;// 入力エラー時フォーカス移動を許可するならtrue
			}
		});

		// 伝票日付To変更
		mainView.ctrlSlipDateRange.dateTo.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent c) {
				if (mainView.ctrlSlipDateRange.dateTo.isValueChanged2()) {
					changedCompreItem();
				}
				return true;// 入力エラー時フォーカス移動を許可するならtrue
			}
		});

		// One listener is shared by all four comparison radio buttons.
		ItemListener itemListener = new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// Deselection events are ignored, so the recalculation runs for the newly chosen
				// button only.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					changedCompreItem();
				}
			}
		};

		// 比較項目選択
		mainView.rdoCompareBeforeYear.addItemListener(itemListener);
		mainView.rdoCompareBeforeTerm.addItemListener(itemListener);
		mainView.rdoCompareTerm.addItemListener(itemListener);
		// The budget button gets the listener even when initMainView hides it.
		mainView.rdoCompareBudget.addItemListener(itemListener);
	}

	/**
	 * Searchボタン押下
	 */
	protected void btnSearch_Click() {
		try {
			// 画面からの入力条件チェック
			if (!isInputCorrect()) {
				return;
			}

			// 条件設定
			BalanceCompareGetterCondition condition = getCondition();
			// getCondition returns a new object each time, so the page row number is set
			// explicitly here; the preview path leaves it unset.
			condition.setPageRowNo(0);

			// 検索
			BalanceCompareBook book = (BalanceCompareBook) request(getModelClass(), "get", condition);

			// 該当データなし
			if (book == null || book.isEmpty()) {
				// A null or empty book shows message I00022 and no viewer is opened.
				showMessage(mainView, "I00022");
				return;
			}

			// タイトル設定
			book.setTitle(getWord("C11857"));

			// Viewer構築
			ActualCompareViewerLayout layout = getViewerLayout();
			// The layout receives the same condition that produced the book.
			layout.setCondition(condition);

			TViewer viewer = TViewerFactory.getViewer();
			viewer.show(book, layout);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ビューアレイアウト
	 * 
	 * @return ActualCompareViewerLayout
	 */
	protected ActualCompareViewerLayout getViewerLayout() {
		// Overridable hook; a subclass can supply its own layout without changing btnSearch_Click.
		return new ActualCompareViewerLayout();
	}

	/**
	 * 画面内容初期化.
	 */
	protected void initMainView() {

		// 伝票日付
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		// The slip range starts as the whole current period.
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

		// 期間比較（伝票日付Fromの前月）
		Date dates = DateUtil.addMonth(mainView.ctrlSlipDateRange.getValueFrom(), -1);
		// Both ends of the comparison range start at the same date, one month before the slip From
		// date.
		mainView.ctrlTermRange.setValue(dates, dates);

		// 比較項目選択
		mainView.rdoCompareBeforeYear.setSelected(true);

		// 通貨選択
		mainView.ctrlCurrencySelector.rdoFalse.doClick();

		// 科目体系
		mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

		// 予算を使用するか。
		if (!isUseBudget) {
			// With budget comparison off, its radio button and budget type control are hidden.
			mainView.rdoCompareBudget.setVisible(false);
			mainView.ctrlBudgetType.setVisible(false);
			// The compare panel shrinks by the width of both hidden controls, e.g. 600 - 100 - 150
			// = 350.
			int w = mainView.pnlCompare.getWidth() - mainView.rdoCompareBudget.getWidth()
				- mainView.ctrlBudgetType.getWidth();

			TGuiUtil.setComponentWidth(mainView.pnlCompare, w);
		}

		// 管理(複数)
		mainView.ctrlManagementSelectMultiUnit.setSaveKey(getManagementSaveKey());
		// The save key is set first so that the restore reads the settings stored under this
		// program code.
		restoreManagementSetting();
	}

	/**
	 * 保存・復元KEY.
	 * 
	 * @return プログラムコード
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#getManagementSaveKey()
	 */
	public String getManagementSaveKey() {
		// The program code is the key, so saved management settings are kept per screen.
		return getProgramCode();
	}

	/**
	 * 管理ﾌｧｲﾙ復元.
	 * 
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#restoreManagementSetting()
	 */
	public void restoreManagementSetting() {
		// Delegates to the multi-unit management control, which holds the key set in initMainView.
		mainView.ctrlManagementSelectMultiUnit.restoreManagementSetting();
	}

	/**
	 * 管理ﾌｧｲﾙ保存.
	 * 
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#saveManagementSetting()
	 */
	public void saveManagementSetting() {
		// Saving also delegates to the control under the same key.
		mainView.ctrlManagementSelectMultiUnit.saveManagementSetting();
	}

	/**
	 * プレビューボタン押下
	 */
	protected void btnPreview_Click() {
		try {
			// 画面からの入力条件チェック
			if (!isInputCorrect()) {
				return;
			}

			// 印刷確認
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件設定
			BalanceCompareGetterCondition condition = getCondition();

			// 検索
			byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

			// 該当データなし
			if (data == null || data.length == 0) {
				// A null or zero-length byte array means no data and shows message I00022.
				showMessage(mainView, "I00022");
				return;
			}

			// ﾌﾟﾚﾋﾞｭｰ
			TPrinter printer = new TPrinter();
			// The file name is the word C11857 with a .pdf extension.
			printer.preview(data, getWord("C11857") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン押下
	 */
	protected void btnExcel_Click() {
		try {
			// 画面からの入力条件チェック
			if (!isInputCorrect()) {
				return;
			}

			// 印刷確認
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件設定
			BalanceCompareGetterCondition condition = getCondition();
			// Unlike preview, Excel output resets the page row number to 0.
			condition.setPageRowNo(0);

			// 検索
			byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

			// 該当データなし
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// ﾌﾟﾚﾋﾞｭｰ
			TPrinter printer = new TPrinter();
			// The same preview call is used, with an .xls file name.
			printer.preview(data, getWord("C11857") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 比較項目変更
	 */
	protected void changedCompreItem() {
		// フィールド 入力不可
		mainView.ctrlTermRange.setEditable(false);
		// Both controls are locked first and only the branch for the selected type unlocks its
		// own, so switching away from term or budget comparison locks them again.
		mainView.ctrlBudgetType.setEnabled(false);
		if (mainView.rdoCompareBeforeYear.isSelected()) {
			// 前年対比
			Date dateFrom = DateUtil.addYear(mainView.ctrlSlipDateRange.dateFrom.getValue(), -1);
			// Previous-year comparison shifts both slip dates back one year.
			Date dateTo = DateUtil.addYear(mainView.ctrlSlipDateRange.dateTo.getValue(), -1);
			mainView.ctrlTermRange.setValue(dateFrom, dateTo);
		} else if (mainView.rdoCompareBeforeTerm.isSelected()) {
			// 前期対比
			int month = DateUtil.getMonthCount(mainView.ctrlSlipDateRange.dateFrom.getValue(),//
				mainView.ctrlSlipDateRange.dateTo.getValue());
			// The month count plus one is the shift; if getMonthCount gives 2, both ends move back
			// 3 months.
			month++;

			Date dateFrom = DateUtil.addMonth(mainView.ctrlSlipDateRange.dateFrom.getValue(), -month);
			Date dateTo = DateUtil.addMonth(mainView.ctrlSlipDateRange.dateTo.getValue(), -month);
			mainView.ctrlTermRange.setValue(dateFrom, dateTo);
		} else if (mainView.rdoCompareTerm.isSelected()) {
			// 期間比較
			mainView.ctrlTermRange.setEditable(true);
		} else if (mainView.rdoCompareBudget.isSelected()) {
			// 予算対比
			mainView.ctrlBudgetType.setEnabled(true);
			// Budget comparison uses the slip range itself as the comparison range.
			Date dateFrom = mainView.ctrlSlipDateRange.dateFrom.getValue();
			Date dateTo = mainView.ctrlSlipDateRange.dateTo.getValue();
			mainView.ctrlTermRange.setValue(dateFrom, dateTo);
		}
	}

	/**
	 * modelクラスを取得.
	 * 
	 * @return BusinessActionモデルクラス
	 */
	protected Class getModelClass() {
		// All three request calls use this class; subclasses can override it to target another
		// model.
		return ActualCompareManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:入力OK
	 */
	protected boolean isInputCorrect() {
		// 伝票日付
		// 伝票日付From
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// Checks run in order and stop at the first failure, which shows its message, focuses
			// the field and returns false.
			showMessage(mainView, "I00037", "C10859");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 伝票日付To
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(mainView, "I00037", "C10860");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// 伝票日付From <= To
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// A From date later than the To date is rejected with both field words in the message.
			showMessage(mainView, "I00090", "C10859", "C10860");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 対象期間が会計期間を跨る場合
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// A slip range that crosses a fiscal year is rejected.
			showMessage(mainView, "I00162", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 科目体系
		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			showMessage(mainView, "I00037", "C00609");
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}

		// 必須管理比較未入力チェック
		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			// The first management unit must be filled in; focus goes to the combo box of unit 0.
			showMessage(mainView, "I00180");
			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0)).cbo
				.requestFocus();
			return false;
		}
		// 同一管理比較重複チェック
		int index = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		// A negative index means no duplicated management angle; otherwise it picks the unit to
		// focus.
		if (index >= 0) {
			showMessage(mainView, "I00181");

			TManagementSelectUnit vSelectUnit = (TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits
				.get(index);
			vSelectUnit.cbo.requestFocus();
			return false;
		}

		// The returned index is negative when every management range is in order; otherwise it
		// names the unit whose range fails.
		index = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		if (index >= 0) {
			TManagementSelectUnit vSelectUnit = (TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits
				.get(index);
			// The management angle name fills both placeholders of message I00196.
			String name = ManagementAngle.getName(vSelectUnit.getManagementAngle(), getCompany());
			showMessage(mainView, "I00196", name, name);
			// 管理詳細
			vSelectUnit.getReferenceRangeUnit().getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}

		// 決算段階
		if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
			showMessage(mainView, "I00037", "C00718");
			// An invalid settlement stage returns focus to the settlement level field.
			mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
			return false;
		}

		// Previous-year comparison needs no check beyond the ones above.
		if (mainView.rdoCompareBeforeYear.isSelected()) {
			// 前年対比
		} else if (mainView.rdoCompareBeforeTerm.isSelected()) {

			FiscalPeriod fPeriod = getCompany().getFiscalPeriod();
			int month = DateUtil.getMonthCount(mainView.ctrlSlipDateRange.dateFrom.getValue(),//
				mainView.ctrlSlipDateRange.dateTo.getValue());
			month++;

			Date dateFrom = DateUtil.addMonth(mainView.ctrlSlipDateRange.dateFrom.getValue(), -month);
			// The comparison range runs from From minus the shift to one month before From,
			// matching getCondition, and both ends must fall in the same fiscal year.
			Date dateTo = DateUtil.addMonth(mainView.ctrlSlipDateRange.dateFrom.getValue(), -1);

			// 前期対比
			String ym = DateUtil.toYMString(dateFrom) + getWord("C01333") + DateUtil.toYMString(dateTo);

			// 指定期間が会計年度跨る場合
			if (fPeriod.getFiscalYear(dateFrom) != fPeriod.getFiscalYear(dateTo)) {
				// The word C11858 is put before the period text shown in message I00162.
				ym = getWord("C11858") + ym;
				showMessage(mainView, "I00162", ym);
				mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
				return false;
			}
		} else if (mainView.rdoCompareTerm.isSelected()) {
			// 期間比較

			// フィールド未入力
			// 期間From
			if (Util.isNullOrEmpty(mainView.ctrlTermRange.dateFrom.getValue())) {
				// Term fields are required only when term comparison is selected.
				showMessage(mainView, "I00037", "C11859");
				mainView.ctrlTermRange.dateFrom.requestTextFocus();
				return false;
			}

			// 期間To
			if (Util.isNullOrEmpty(mainView.ctrlTermRange.dateTo.getValue())) {
				showMessage(mainView, "I00037", "C11860");
				mainView.ctrlTermRange.dateTo.requestTextFocus();
				return false;
			}

			// 期間From <= To
			if (!mainView.ctrlTermRange.isSmallerFrom()) {
				showMessage(mainView, "I00090", "C11859", "C11860");
				mainView.ctrlTermRange.dateFrom.requestTextFocus();
				return false;
			}

			// 対象期間が会計期間を跨る場合
			if (mainView.ctrlTermRange.isOverFiscalYear()) {
				// The comparison range gets the same fiscal-year check as the slip range.
				showMessage(mainView, "I00162", "C11858");
				mainView.ctrlTermRange.dateFrom.requestTextFocus();
				return false;
			}
		} else if (mainView.rdoCompareBudget.isSelected()) {
			// 予算対比

			// 項目未入力
			if (Util.isNullOrEmpty(mainView.ctrlBudgetType.getSelectedItemValue())) {
				// Budget comparison needs a budget type.
				showMessage(mainView, "I00041", "C11861");
				mainView.ctrlBudgetType.requestTextFocus();
				return false;
			}
		}

		// Reached only when every check for the selected comparison type has passed.
		return true;
	}

	/**
	 * 検索条件の取得
	 * 
	 * @return BalanceCompareGetterCondition
	 */
	protected BalanceCompareGetterCondition getCondition() {

		// A new condition is built on each call, so settings such as the page row number never
		// carry over between clicks.
		BalanceCompareGetterCondition condition = new BalanceCompareGetterCondition();
		condition.setCompany(getCompany());

		// 基本条件
		// 伝票日付From
		condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
		// 伝票日付To
		condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());

		// 部門取得
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());

		// 科目体系
		condition.setItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());

		// 科目レベル
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());

		// 管理複数選択
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit//
			.getManagementAngleSearchConditions());

		// 伝票状態
		// 入力伝票選択している
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());

		// 承認済み伝票選択している
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// 決算段階
		condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());

		// 通貨
		// 通貨別
		condition.setByCurrency(mainView.ctrlCurrencySelector.rdoTrue.isSelected());
		// 通貨コード
		condition.setCurrency(mainView.ctrlCurrencySelector.currencyReference.getEntity());

		// 会計帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

		// 通貨区分
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		// 比較項目選択
		if (mainView.rdoCompareBeforeYear.isSelected()) {
			// 前年対比
			condition.setCompareType(CompareType.BeforeYear);
			// 比較伝票日付From
			condition.setCompareDateFrom(DateUtil.addYear(condition.getDateFrom(), -1));
			// 比較伝票日付To
			condition.setCompareDateTo(DateUtil.addYear(condition.getDateTo(), -1));
		} else if (mainView.rdoCompareBeforeTerm.isSelected()) {
			// 前期対比
			condition.setCompareType(CompareType.BeforeTerm);

			// Same arithmetic as isInputCorrect: the shift is the month count plus one, and the
			// comparison To date is one month before the slip From date.
			int month = DateUtil.getMonthCount(condition.getDateFrom(), condition.getDateTo());
			month++;

			// 比較伝票日付From
			condition.setCompareDateFrom(DateUtil.addMonth(condition.getDateFrom(), -month));
			// 比較伝票日付To
			condition.setCompareDateTo(DateUtil.addMonth(condition.getDateFrom(), -1));
		} else if (mainView.rdoCompareTerm.isSelected()) {
			// 期間比較
			condition.setCompareType(CompareType.Term);
			// 比較伝票日付From
			condition.setCompareDateFrom(mainView.ctrlTermRange.getValueFrom());
			// 比較伝票日付To
			condition.setCompareDateTo(mainView.ctrlTermRange.getValueTo());
		} else if (mainView.rdoCompareBudget.isSelected()) {
			// 予算対比
			condition.setCompareType(CompareType.Budget);
			// 予算タイプ
			condition.setBudgetTypeCode(Util.avoidNull(mainView.ctrlBudgetType.getSelectedItemValue()));
			// 比較伝票日付From
			condition.setCompareDateFrom(condition.getDateFrom());
			// 比較伝票日付To
			condition.setCompareDateTo(condition.getDateTo());
		}

		// If no comparison button is selected, the compare type and comparison dates are left
		// unset.
		return condition;
	}

}
