/*
 * Drives the balance data export screen: it builds the panel, wires its events, sets defaults and
 * handles the Excel button. A click validates the month, copies every control into a
 * BalanceDataGetterCondition, asks the server-side manager's getExcel for a map of name to file
 * bytes and opens a preview for each entry. Two listeners keep the detail item box checked only
 * while the sub item box is checked. The protected factory and name methods let a subclass supply
 * another condition, manager class or title.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Map;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.define.ForeignAmount;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceDataExportManager;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceDataGetterCondition;

/**
 * 残高資料出力
 */
public class GL0000BalanceDataExportPanelCtrl extends TController {

	/** メイン画面 */
	protected GL0000BalanceDataExportPanel mainView = null;

	/**
	 * 起動処理
	 */
	public void start() {

		// The view must exist before listeners are added and defaults set, and it is shown last;
		// any exception on the way goes to errorHandler.
		try {

			createMainView();
			addMainViewEvent();
			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	@Override
	public GL0000BalanceDataExportPanel getView() {
		return mainView;
	}

	/**
	 * メイン画面作成
	 */
	protected void createMainView() {
		mainView = new GL0000BalanceDataExportPanel();
	}

	/**
	 * メイン画面イベント追加
	 */
	protected void addMainViewEvent() {

		// Excel出力
		mainView.btnExcel.addActionListener(new ActionListener() {

			// btnExcel_Click catches its own exceptions, so the cursor is restored to the default
			// after a failed export as well.
			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 補助科目チェック
		mainView.chkSubItem.addItemListener(new ItemListener() {

			// Unchecking the sub item box also clears the detail item box. The DESELECTED event
			// that this fires on chkDetailItem does nothing, so the two listeners do not loop.
			public void itemStateChanged(ItemEvent e) {

				if (e.getStateChange() != ItemEvent.SELECTED) {
					mainView.chkDetailItem.setSelected(false);
				}
			}
		});

		// 内訳科目
		mainView.chkDetailItem.addItemListener(new ItemListener() {

			// Checking the detail item box also checks the sub item box, so a detail item
			// selection never exists without a sub item selection.
			public void itemStateChanged(ItemEvent e) {

				if (e.getStateChange() == ItemEvent.SELECTED) {
					mainView.chkSubItem.setSelected(true);
				}
			}
		});
	}

	/**
	 * メイン画面初期化
	 */
	protected void initMainView() {

		// The detail count starts at 0 and accepts only positive input.
		mainView.ctrlDetailCount.setNumber(0);
		mainView.ctrlDetailCount.setPositiveOnly();

		mainView.chkItem.setSelected(true);
		// The item box is always checked and then locked via the overridden setEnabled, so the
		// item level is always part of the condition.
		mainView.chkItem.setEnabled(false);
		mainView.chkBSOnly.setSelected(true);
		// The month defaults to the first date of the company's closed period, which already
		// passes the isClosed check in isInputCorrect.
		mainView.ctrlYM.setValue(getCompany().getFiscalPeriod().getFirstDateOfClosedPeriod());
	}

	/**
	 * 帳票印刷（Excel）
	 */
	protected void btnExcel_Click() {

		// If validation fails, the method returns before any server request is made.
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 検索条件
			BalanceDataGetterCondition condition = getSearchCondition();

			condition.setTitle(getTitleName());

			// Excelデータ取得
			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>) request(getManagerClass(), "getExcel", condition);

			// A null map means there is nothing to export; an empty map shows no message and
			// simply opens nothing.
			if (map == null) {
				showMessage(this.mainView, "I00022");
				return;
			}

			boolean isFirst = true;

			// Each entry becomes its own preview file named from the title, an underscore and the
			// entry key; for example, a title "A(B)" and a key "X" give "A B _X.xls".
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				TPrinter printer = new TPrinter();
				printer.preview((byte[]) entry.getValue(), avoid(getTitleName()) + "_" + entry.getKey() + ".xls");

				// The one-second pause comes only after the first file is opened; later files
				// follow with no delay.
				if (isFirst) {
					Thread.sleep(1000);
					isFirst = false;
				}
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * タイトル名の括弧を空白に置き換える
	 * 
	 * @param titleName タイトル名
	 * @return 置換後のタイトル名
	 */
	protected String avoid(String titleName) {
		// Each parenthesis becomes a space, so the length does not change; the escapes are needed
		// because replaceAll takes a regular expression.
		return titleName.replaceAll("\\(", " ").replaceAll("\\)", " ");
	}

	/**
	 * @return タイトル名
	 */
	protected String getTitleName() {
		return getWord("C11724");
	}

	/**
	 * @return マネージャークラス
	 */
	protected Class getManagerClass() {
		return BalanceDataExportManager.class;
	}

	/**
	 * 検索条件生成
	 * 
	 * @return 検索条件
	 */
	protected BalanceDataGetterCondition getSearchCondition() {
		BalanceDataGetterCondition condition = createCondition();

		condition.setYm(mainView.ctrlYM.getValue());
		// intValue drops any fractional part and gives 0 for the default value set in
		// initMainView.
		condition.setDetailCount(mainView.ctrlDetailCount.getBigDecimal().intValue());

		// 集計条件

		condition.setBSOnly(mainView.chkBSOnly.isSelected());

		// 科目
		condition.setItem(mainView.chkItem.isSelected());
		// 補助
		condition.setSubItem(mainView.chkSubItem.isSelected());
		// 内訳
		condition.setDetailItem(mainView.chkDetailItem.isSelected());
		// 部門
		condition.setDepartment(mainView.chkDepartment.isSelected());
		// 取引先
		condition.setCustomer(mainView.chkCustomer.isSelected());
		// 従業員
		condition.setEmployee(mainView.chkEmployee.isSelected());
		// 管理1
		condition.setManagement1(mainView.chkManagement1.isSelected());
		// 管理2
		condition.setManagement2(mainView.chkManagement2.isSelected());
		// 管理3
		condition.setManagement3(mainView.chkManagement3.isSelected());
		// 管理4
		condition.setManagement4(mainView.chkManagement4.isSelected());
		// 管理5
		condition.setManagement5(mainView.chkManagement5.isSelected());
		// 管理6
		condition.setManagement6(mainView.chkManagement6.isSelected());

		// 外貨額
		condition.setForeignAmount((ForeignAmount) mainView.ctrlForeignAmount.getSelected());
		// The book number is copied even while the book selector is hidden.
		condition.setBookNo(mainView.ctrlBookSelector.getAccountBook());

		return condition;
	}

	/**
	 * @return 検索条件
	 */
	protected BalanceDataGetterCondition createCondition() {
		return new BalanceDataGetterCondition();
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:OK
	 */
	protected boolean isInputCorrect() {

		// 決算期からのチェック
		if (!mainView.ctrlYM.isClosed()) {
			// Only the first failing check is reported; focus goes back to the month text so the
			// user can correct it.
			showMessage("I00450");
			mainView.ctrlYM.requestTextFocus();
			return false;
		}

		// 基準が決済日か伝票日付かのチェック
		if (!mainView.ctrlYM.isSettlementDate()) {
			showMessage("W01154");
			mainView.ctrlYM.requestTextFocus();
			return false;
		}

		return true;
	}

}
