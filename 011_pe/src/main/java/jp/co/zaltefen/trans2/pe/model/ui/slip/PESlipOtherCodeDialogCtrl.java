/*
 * Drives the other-code dialog: it builds the dialog, wires its callbacks and limits the item
 * lookups to the slip date. After show() returns, it exposes the chosen company, department and
 * item. A company other than the login company is accepted only when exactly two transfer configs
 * exist between the two companies. Such a company unlocks the department and keeps the item locked
 * until a department is resolved, which then filters the item search. Choosing the login company
 * clears the department and drops that filter. The option field records whether Enter passed
 * checkInput.
 */
package jp.co.zaltefen.trans2.pe.model.ui.slip;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.TransferConfig;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemGroupSearchCondition;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;

public class PESlipOtherCodeDialogCtrl extends TController {
	
	/** 入力されていない事を意味する */
	public static int OPTION_NO = 0;
	/** 入力されている事を意味する */
	public static int OPTION_OK = 1;
	
	/**
	 * Stays OPTION_NO unless Enter passes checkInput. Cancel only hides the dialog, so show() then
	 * returns OPTION_NO.
	 */
	protected int option = OPTION_NO;
	
	/** ダイアログ */
	protected PESlipOtherCodeDialog dialog;
	
	/** 会社マスタ設定情報 */
	protected AccountConfig ac = getCompany().getAccountConfig();
	
	/** カスタマイズ拡張 配賦マスタ 伝票メイン */
	protected PortControl peCtrl = null;
	
	/** 予算か */
	protected boolean isEstimate = false;
	
	/** 伝票計上日 */
	protected Date validDate = null;
	
	/**
	 * Order matters here. isEstimate is set before createDialog, because the dialog lays itself
	 * out from it. validDate is set before clearInput, which reaches setCondition through
	 * setCompany.
	 */
	public PESlipOtherCodeDialogCtrl(TPanel mainView, boolean isEstimate, PortControl ctrl, Date slipDate) {
		// 予算か
		this.isEstimate = isEstimate;
		// 配賦マスタ コントローラ
		peCtrl = ctrl;
		
		// ダイアログ生成
		dialog = createDialog(mainView);
		
		this.validDate = slipDate;
		
		// イベント追加
		addEvent();
		
		// Resets the fields and selects the login company, which also applies the slip-date search
		// conditions.
		clearInput();
		
		// 画面初期化処理
		initDialogView();
	}
	
	/**
	 * ダイアログ生成
	 * 
	 * @param mainView
	 * @return 仕訳配賦マスタダイアログ
	 */
	protected PESlipOtherCodeDialog createDialog(TPanel mainView) {
		return new PESlipOtherCodeDialog(mainView, getCompany(), isEstimate);
	}

	/**
	 * イベント追加
	 */
	protected void addEvent() {
		
		// 会社
		dialog.ctrlKCompany.addCallBackListener(new TCallBackListener() {

			@Override
			public boolean afterVerify(boolean result) {
				// A failed verification stops here, and the company is not applied.
				if (!result) {
					return false;
				}
				// A false from changedCompany is passed back to the reference control, for example
				// when the transfer configs do not match.
				return changedCompany();
			}
		});
		
		// 部門
		dialog.ctrlDepartment.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				changedDepartment();
			}
		});
		
		// 入力ボタン押下
		dialog.btnEnter.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				
				// On the first missing field, checkInput focuses it and shows a message. The
				// dialog stays open with option unchanged.
				if (!checkInput()) {
					// 未入力があります。
					return;
				}
				
				option = OPTION_OK;
				// 閉じる
				dialog.setVisible(false);
			}
		});
		
		
		// 閉じるボタン
		dialog.btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
			}
		});
	}
	
	/**
	 * 入力項目クリア
	 */
	public void clearInput() {
		
		dialog.ctrlKCompany.clear();
		dialog.ctrlDepartment.clear();
		
		// 予算の場合は、会社、部門の入力を拒否する。
		dialog.ctrlKCompany.setVisible(!isEstimate);
		// Estimate mode hides company and department. The company still gets the login company
		// below, so checkInput's company test passes. The department stays non-editable, so its
		// test is skipped.
		dialog.ctrlDepartment.setVisible(!isEstimate);
		
		// 初期表示は自社を表示させる。
		setCompany(getCompany());
		
		// グループ会計使用時のみ変更可能とする。
		dialog.ctrlKCompany.setEditable(ac.isUseGroupAccount());
		
		// Outside estimate mode, the company lookup is limited to group-accounting companies.
		if (!dialog.isEstimate) {
			// グループ会計対象会社のみ
			dialog.ctrlKCompany.getSearchCondition().setGroupAccountOnly();
		}
		
		dialog.ctrlItem.ctrlItemReference.setEditable(true);
		
		setCondition();
		
		// 初期フォーカス
		if (isEstimate) {
			dialog.ctrlItem.ctrlItemReference.code.requestFocus();
		} else {
			dialog.ctrlKCompany.code.requestFocus();
		}
	}

	/**
	 * 画面初期化処理
	 */
	protected void initDialogView() {
		try {
			// Repeats the focus request later on the event queue, after the events pending at
			// construction. Any exception from scheduling is ignored.
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					if (dialog.isEstimate) {
						dialog.ctrlItem.ctrlItemReference.code.requestFocus();
					} else {
						dialog.ctrlKCompany.code.requestFocus();	
					}
				}
			});
		} catch (Exception e) {
			// エラーは無視
		}
	}
	

	/**
	 * 入力値チェック
	 * 
	 * @return result true:エラー無し
	 */
	protected boolean checkInput() {
		
		// 会社
		if (dialog.ctrlKCompany.isEmpty()) {
			dialog.ctrlKCompany.requestFocus();
			showMessage(dialog, "I00037", dialog.ctrlKCompany.btn.getText());
			return false;
		}
		// 部門
		if (dialog.ctrlDepartment.isEditable() && dialog.ctrlDepartment.isEmpty()) {
			// The department is required only while it is editable, which setCompany allows only
			// for a company other than the login company.
			dialog.ctrlDepartment.code.requestFocus();
			// 部門を入力してください。
			showMessage(dialog, "I00037", dialog.ctrlDepartment.btn.getText());
			return false;
		}
		// 費目
		if (dialog.ctrlItem.ctrlItemReference.isEmpty()) {
			dialog.ctrlItem.ctrlItemReference.code.requestFocus();
			showMessage(dialog, "I00037", dialog.ctrlItem.ctrlItemReference.btn.getText());
			return false;
		}
		// 補助
		if (dialog.ctrlItem.ctrlSubItemReference.code.isEditable()) {
			// The sub item is required only while its code field is editable.
			if (dialog.ctrlItem.ctrlSubItemReference.isEmpty()) {
				dialog.ctrlItem.ctrlSubItemReference.code.requestFocus();
				showMessage(dialog, "I00037", dialog.ctrlItem.ctrlSubItemReference.btn.getText());
				return false;
			}
		}
		// 内訳
		if (ac.isUseDetailItem()) {
			// Uses the login company's config (ac), not the selected company's, to decide whether
			// detail items are checked.
			if (dialog.ctrlItem.ctrlDetailItemReference.code.isEditable()) {
				if (dialog.ctrlItem.ctrlDetailItemReference.isEmpty()) {
					dialog.ctrlItem.ctrlDetailItemReference.code.requestFocus();
					showMessage(dialog, "I00037", dialog.ctrlItem.ctrlDetailItemReference.btn.getText());
					return false;
				}
			}
		}
		
		// Example: other company, department set, item set, sub item not editable, detail items
		// off, so the result is true.
		return true;
	}
	
	/**
	 * 検索条件を設定
	 */
	protected void setCondition() {

		// 費目群の検索条件
		ItemGroupSearchCondition condition = dialog.ctrlItem.getSearchCondition();
		
		// 費目条件
		ItemSearchCondition itemCon = condition.getItemCondition();
		// Each of the three conditions is taken from the item group, or created if it is absent,
		// and then given the slip date as its valid term.
		if (itemCon == null) {
			itemCon = new ItemSearchCondition();
		}
		itemCon.setValidTerm(validDate);
		
		// 補助条件
		SubItemSearchCondition subCon = condition.getSubItemCondition();
		if (subCon == null) {
			subCon = new SubItemSearchCondition();
		}
		subCon.setValidTerm(validDate);
		
		// 内訳条件
		DetailItemSearchCondition detailCon = condition.getDetailItemCondition();
		if (detailCon == null) {
			detailCon = new DetailItemSearchCondition();
		}
		detailCon.setValidTerm(validDate);
		
		// Writing the conditions back is what makes newly created instances reach the item group;
		// existing ones are simply set again.
		condition.setItemCondition(itemCon);
		condition.setSubItemCondition(subCon);
		condition.setDetailItemCondition(detailCon);
	}
	
	/**
	 * ダイアログを表示する
	 * @return 選択状態
	 */
	public int show() {
		// ダイアログ表示
		dialog.setVisible(true);
		
		// Returns option as the button handlers left it by the time setVisible(true) returns.
		return option;
	}
	
	/**
	 * 確定会社を返す
	 * @return 確定会社
	 */
	public Company getKCompany() {
		return dialog.ctrlKCompany.getEntity();
	}
	
	/**
	 * 部門コードを返す
	 * @return 部門コード
	 */
	public String getDepartmentCode() {
		return dialog.ctrlDepartment.getCode();
	}
	
	/**
	 * 部門を返す
	 * @return 部門
	 */
	public Department getDepartment() {
		return dialog.ctrlDepartment.getEntity();
	}
	
	/**
	 * 費目を返す
	 * @return 費目
	 */
	public Item getItem() {
		return dialog.ctrlItem.getEntity();
	}

	/**
	 * 外貨フラグをセット
	 *
	 * @param useForeignCurrency
	 */
	public void setUseForeignCurrency(boolean useForeignCurrency) {

		// 費目群の検索条件
		ItemGroupSearchCondition condition = dialog.ctrlItem.getSearchCondition();
		
		// 費目条件
		ItemSearchCondition itemCon = condition.getItemCondition();
		// Assumes all three conditions exist. setCondition stores them during construction, via
		// clearInput.
		itemCon.setUseForeignCurrency(useForeignCurrency);
		
		// 補助条件
		SubItemSearchCondition subCon = condition.getSubItemCondition();
		subCon.setUseForeignCurrency(useForeignCurrency);
		
		// 内訳条件
		DetailItemSearchCondition detailCon = condition.getDetailItemCondition();
		detailCon.setUseForeignCurrency(useForeignCurrency);
	}

	/**
	 * 会社変更時イベント
	 * 
	 * @return false:処理終了
	 */
	protected boolean changedCompany() {

		try {

			// 未入力の場合は自社を設定
			if (dialog.ctrlKCompany.isEmpty()) {
				// Empty input falls back to the login company instead of failing.
				dialog.ctrlKCompany.setEntity(getCompany());
			}

			// 選択された会社のEntity取得
			Company company = dialog.ctrlKCompany.getEntity();

			if (company == null) {
				// No entity for the entered code ends processing with false.
				return false;
			} else {
				String code = company.getCode();

				// Switching back to the login company needs no transfer check.
				if (!getCompanyCode().equals(code)) {

					// 振替設定が揃っていない場合は変更不可
					if (!isAppropriateCompanyReplace()) {
						// Refuses the switch: shows I00054, returns focus to the code and returns
						// false without calling setCompany.
						showMessage("I00054");
						dialog.ctrlKCompany.code.requestFocus();
						dialog.ctrlKCompany.code.clearOldText();
						return false;
					}

				}

				setCompany(company);
			}

		} catch (TException ex) {
			// A TException is handed to errorHandler, and the method still returns true.
			errorHandler(ex);
		}
		return true;
	}

	/**
	 * 会社が変更可能かチェック.
	 * 
	 * @return true:可能/false:不可
	 * @throws TException
	 */
	protected boolean isAppropriateCompanyReplace() throws TException {

		String kCompanyCode = dialog.ctrlKCompany.getCode();

		// ログイン会社と選択会社の振替設定取得
		List<TransferConfig> list = (List<TransferConfig>) request(CompanyManager.class, "getTransferConfig",
			getCompanyCode(), kCompanyCode);

		if (list == null) {

			return false;
		}

		// Exactly two transfer configs are required. Null, one or three give false.
		if (list.size() == 2) {

			return true;
		}
		return false;
	}

	/**
	 * 選択された会社を設定し、画面の表示を切り替える
	 * 
	 * @param kcompany
	 */
	protected void setCompany(Company kcompany) {

		dialog.ctrlKCompany.setEntity(kcompany);
		dialog.ctrlKCompany.code.pushOldText();

		// 会社コードの変更に伴う処理
		AccountConfig kconf = kcompany.getAccountConfig();
		// The labels come from the selected company's config, so checkInput messages name the
		// fields in that company's terms.
		dialog.ctrlItem.ctrlItemReference.btn.setText(kconf.getItemName());
		dialog.ctrlItem.ctrlSubItemReference.btn.setText(kconf.getSubItemName());
		dialog.ctrlItem.ctrlDetailItemReference.btn.setText(kconf.getDetailItemName());
		dialog.ctrlItem.ctrlDetailItemReference.setFixedDialogCaption(kconf.getDetailItemName());

		// ログイン会社以外が選択された場合
		boolean isKCompany = !getCompanyCode().equals(kcompany.getCode());

		// isKCompany is true for a company other than the login one. The department then opens,
		// and the item stays locked until setDepartment finds a department.
		dialog.ctrlDepartment.setEditable(isKCompany);
		dialog.ctrlItem.ctrlItemReference.setEditable(!isKCompany);

		// Both lookups are filtered by the selected company's code before setCondition re-applies
		// the slip date.
		dialog.ctrlDepartment.getSearchCondition().setCompanyCode(kcompany.getCode());
		dialog.ctrlItem.getSearchCondition().setCompanyCode(kcompany.getCode());

		// 汎用参照の条件をセットする。
		setCondition();

		// Visibility follows the selected company's config, whereas the dialog layout used the
		// login company's.
		dialog.ctrlItem.ctrlDetailItemReference.setVisible(kconf.isUseDetailItem());

		// 選択された会社に応じて表示内容を変更
		if (isKCompany) {
			// 部門を再取得する。
			dialog.ctrlDepartment.refleshEntity();

			// 部門変更後イベント
			changedDepartment();

		} else {
			// ログイン会社が選択された場合は部門をクリアする。
			dialog.ctrlDepartment.clear(); // 部門

			// 部門条件を解除して費目を再取得
			dialog.ctrlItem.getSearchCondition().setDepartmentCode(null);
			// For the login company, the department is cleared and its filter removed before the
			// item is re-fetched.
			dialog.ctrlItem.refleshEntity();
		}
	}

	/**
	 * 部門変更後イベント
	 */
	protected void changedDepartment() {

		// 部門のEntity取得
		Department department = dialog.ctrlDepartment.getEntity();

		// The department is null when none is resolved; setDepartment then clears the item group
		// and locks the item.
		setDepartment(department);
	}

	/**
	 * 部門に応じて費目の入力状態を設定.
	 * 
	 * @param department
	 */
	protected void setDepartment(Department department) {

		if (department == null) {
			// 部門未選択の場合は、費目,補助,内訳を初期化する。
			dialog.ctrlItem.clear();
			dialog.ctrlItem.ctrlItemReference.setEditable(false); // 費目
			return;
		}

		// With a department, the item opens and is re-fetched under that department's code.
		dialog.ctrlItem.ctrlItemReference.setEditable(true);

		// 部門を費目の検索条件にセット
		dialog.ctrlItem.getSearchCondition().setDepartmentCode(department.getCode());
		// 再取得
		dialog.ctrlItem.refleshEntity();
	}
}
