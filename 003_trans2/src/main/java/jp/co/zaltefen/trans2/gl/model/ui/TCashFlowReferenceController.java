/*
 * Resolves a cash-flow item code typed into the lookup field by calling the manager's get method,
 * and runs a search dialog with code, short-name and long-name filters. init must run first,
 * because it builds the shared condition holding the logged-in company code. Searches and direct
 * lookups work on clones of that condition. Verification is skipped when the code box value is
 * unchanged, and a dialog pick copies the code and short name into the field and notifies the
 * callback listeners.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItemManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItemSearchCondition;

/**
 * キャッシュフロー項目参照Controller
 */
public class TCashFlowReferenceController extends TReferenceController {
	
	/** 検索条件 */
	protected CashFlowItemSearchCondition condition;
	
	/**
	 * コンストラクター
	 * @param field
	 */
	public TCashFlowReferenceController(TReference field) {
		super(field);
	}
	
	/**
	 * 初期化
	 */
	@Override
	public void init() {
		super.init();
		
		// 検索条件
		initSearchCondition();
	}
	
	/**
	 * 検索条件インスタンス生成
	 * @return 検索条件
	 */
	protected CashFlowItemSearchCondition createSearchCondition() {
		return new CashFlowItemSearchCondition();
	}
	
	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		this.condition = createSearchCondition();
		this.condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}
	
	/**
	 * 変更確定時のチェック
	 * @param comp
	 * @return true:OK/false:NG
	 */
	@Override
	public boolean code_Verify(JComponent comp) {
		if (Util.isNullOrEmpty(field.getCode())) {
			entity = null;
			field.name.setText(null);
			return true;
		}

		// An unchanged code returns at once, keeping the entity and name from the previous verify
		// without another manager call.
		if (!field.code.isValueChanged()) {
			return true;
		}

		entity = getInputtedEntity();

		if (entity != null) {
			// Only the name box is updated; the code stays exactly as typed.
			field.name.setText(getEntity().getCflNameS());
			return true;
		}

		field.name.setText(null);

		// With checkExist on, an unknown code fails verification and focus stays in the code box;
		// with it off, the code is accepted with a blank name.
		if (checkExist) {
			super.showMessage(field, "I00123");
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

		return true;
	}
	
	/**
	 * 検索ボタンイベント
	 */
	@Override
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);

			// テーブルの初期化
			dialog.tbl.removeRow();

			// Works on a clone, so the dialog's like-filters never stay on the shared condition
			// that getInputtedEntity also clones.
			CashFlowItemSearchCondition param = getCondition().clone();
			param.setCflCodeLike(dialog.code.getText());
			param.setCflNamesLike(dialog.names.getText());
			param.setCflNamekLike(dialog.namek.getText());

			List<CashFlowItem> list = getList(param);

			if (list == null || list.isEmpty()) {
				if(isCheckExist()){
					super.showMessage(dialog,"I00051");
				}
				
				return;
			}

			// データを追加
			for (CashFlowItem bean : list) {
				// Column order is bean, code, short name, long name; the leading bean is what
				// getSelectedEntity reads back.
				dialog.tbl.addRow(new Object[]{
						bean,
						bean.getCflCode(),
						bean.getCflNameS(),
						bean.getCflNameK()
				});
			}

			dialog.btnSettle.setEnabled(true);

			// 1行目を選択
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ダイアログの確定時
	 */
	@Override
	public void btnSettle_Click() {
		try {
			this.entity = getSelectedEntity();

			if (this.entity != null) {
				field.code.setText(getEntity().getCflCode());
				field.name.setText(getEntity().getCflNameS());

				// Listeners are notified only when a row was selected, only through after(), and
				// before the old text is pushed.
				if (callBackListenerList == null || callBackListenerList.isEmpty()) {
					// 処理なし
				} else {
					for (TCallBackListener listener : callBackListenerList) {
						listener.after();
					}
				}

				field.code.pushOldText();
			}

			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}
	
	/**
	 * コードからデータを取得
	 * @return データ
	 */
	protected CashFlowItem getInputtedEntity() {
		try {
			if(Util.isNullOrEmpty(field.getCode())){
				return null;
			}
			
			CashFlowItemSearchCondition param = getCondition().clone();
			param.setCflCode(field.getCode());
			// Range bounds from a paired field are dropped, so an exact code outside the range
			// still resolves.
			param.setCflCodeFrom(null);
			param.setCflCodeTo(null);
			
			List<CashFlowItem> list = getList(param);
			
			if(list == null || list.isEmpty()){
				return null;
			}
			
			return list.get(0);
		} catch (Exception e) {
			errorHandler(e);
		}
		
		return null;
	}

	/**
	 * 選択されたデータを取得
	 * @return 選択されたキャッシュフロー項目
	 */
	protected CashFlowItem getSelectedEntity() {
		return (CashFlowItem) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}
	
	/**
	 * 検索条件取得
	 * @return 検索条件
	 */
	protected CashFlowItemSearchCondition getCondition() {
		return this.condition;
	}
	
	/**
	 * キャッシュフロー項目リスト取得
	 * @param param 検索条件
	 * @return キャッシュフロー項目リスト
	 */
	protected List<CashFlowItem> getList(CashFlowItemSearchCondition param) {
		try {
			@SuppressWarnings("unchecked")
			List<CashFlowItem> list = (List<CashFlowItem>) request(getModelClass(), "get", param);
			return list;
		} catch (Exception ex) {
			errorHandler(ex);
		}
		return null;
	}

	/**
	 * @return Entity
	 */
	@Override
	public CashFlowItem getEntity() {
		return (CashFlowItem) super.getEntity();
	}

	/**
	 * @return model
	 */
	@Override
	protected Class getModelClass() {
		return CashFlowItemManager.class;
	}

	/**
	 * @return ダイアログ名称
	 */
	@Override
	public String getDialogCaption() {
		return getWord("C00872");
	}

	/**
	 * ダイアログ推測コード
	 * @return TableKey名称
	 */
	@Override
	public String getTableKeyName() {
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ダイアログのボタン名称
	 * @return ボタン名称
	 */
	@Override
	public String getButtonCaption() {
		return getWord("C00872");
	}
	
	/**
	 * ダイアログのコードのテーブル幅
	 * @return コードのテーブル幅
	 */
	@Override
	public int getCodeColumnSize() {
		return 150;
	}
	
	/**
	 * @return CashFlowItem
	 */
	@Override
	public CashFlowItem getUnspecifiedEntity() {
		// Wraps whatever the code and name boxes hold, putting the name into the short name,
		// without checking that the code exists.
		CashFlowItem param = new CashFlowItem();
		param.setCflCode(field.code.getText());
		param.setCflNameS(field.name.getText());
		return param;
	}

}
