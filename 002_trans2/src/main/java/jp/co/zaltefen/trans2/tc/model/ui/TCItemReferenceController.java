/*
 * Drives the TC item reference field and its search dialog. A code typed into the field is looked
 * up through TCItemManager's getWithoutJoin. The dialog lists items through getWithoutJoinList,
 * using one TCItemCondition that init creates and callers may replace. Settling a dialog row
 * rechecks that the item exists, copies its code and short name into the field, and notifies the
 * callback listeners before the dialog closes.
 */
package jp.co.zaltefen.trans2.tc.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager;

/**
 * TCItemReferenceコントローラ
 */
public class TCItemReferenceController extends TReferenceController {

	/** 一覧検索条件 */
	protected TCItemCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field 関連づいているコンポーネント
	 */
	public TCItemReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 初期化
	 */
	@Override
	public void init() {
		super.init();
		initSearchCondition();
	}

	/**
	 * @return 一覧検索条件
	 */
	protected TCItemCondition getCondition() {
		return this.condition;
	}

	/**
	 * @param condition 一覧検索条件
	 */
	protected void setCondition(TCItemCondition condition) {
		this.condition = condition;
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
	}

	/**
	 * 検索条件生成
	 * 
	 * @return 検索条件
	 */
	protected TCItemCondition createSearchCondition() {
		// Returns the existing condition itself, not a copy, when one is set. Values written by
		// btnSearch_Click therefore stay in it, and range limits set from outside are kept.
		if (condition == null) {
			return new TCItemCondition();
		}
		return condition;
	}

	/**
	 * フィールドチェックに使用
	 * 
	 * @param comp
	 * @return boolean
	 */
	@Override
	public boolean code_Verify(JComponent comp) {
		// An empty code clears the entity and the displayed name, and the field passes
		// verification.
		if (Util.isNullOrEmpty(field.getCode())) {
			super.entity = null;
			field.name.setText(null);
			return true;
		}

		// An unchanged code passes without a new lookup and keeps the entity found earlier.
		if (!field.code.isValueChanged()) {
			return true;
		}

		super.entity = getInputtedEntity();

		if (super.entity != null) {
			field.name.setText(getEntity().getTCItemNames());
			return true;
		}

		field.name.setText(null);

		// When no item is found, the field rejects the code only if existence checking is on. In
		// that case it shows the message, takes back focus and clears its remembered text.
		if (super.checkExist) {
			showMessage(field, "I00123");
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}
		return true;
	}

	/**
	 * @return entity
	 */
	@Override
	protected TCItem getInputtedEntity() {
		try {
			// 入力値取得
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}
			// 条件ごとに取得
			TCItem bean = getTCItem(field.getCode());
			if (bean != null) {
				// 存在する場合
				return bean;
			}

		} catch (Exception e) {
			// Lookup errors go to the error handler and the method returns null, which code_Verify
			// treats as not found.
			errorHandler(e);
		}
		return null;
	}

	/**
	 * 検索処理
	 */
	@Override
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);
			// 一覧リセット
			dialog.tbl.removeRow();

			// The range bounds are read from the controller's condition, which is the same object
			// as cond whenever a condition is already set.
			TCItemCondition cond = createSearchCondition();
			cond.setCompanyCode(getCompanyCode());
			// 入力値を設定
			cond.setItemLikeCode(dialog.code.getText());
			cond.setItemLikeNames(dialog.names.getText());
			cond.setItemLikeNamek(dialog.namek.getText());
			cond.setTCItemCodeFrom(condition.getTCItemCodeFrom());
			cond.setTCItemCodeTo(condition.getTCItemCodeTo());
			
			List<TCItem> list = getList(cond);
			if (list != null && !list.isEmpty()) {
				// 検索結果
				for (TCItem bean : list) {
					// The first cell holds the TCItem itself, and getSelectedEntity reads it back
					// from the bean column.
					dialog.tbl.addRow(new Object[] { bean, bean.getTCItemCode(),
					        bean.getTCItemNames(), bean.getTCItemNamek() });
				}
				dialog.btnSettle.setEnabled(true);
				dialog.tbl.setRowSelection(0);
			} else {
				// 検索結果なし
				if (isCheckExist()) {
					showMessage(dialog, "I00022");
				}
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 関連エンティティの配列を取得します。
	 * 
	 * @param tCItemCondition
	 * @return エンティティの配列
	 */
	@SuppressWarnings("unchecked")
	protected List<TCItem> getList(TCItemCondition tCItemCondition) {
		try {
			// After any error has been reported this returns null, which btnSearch_Click treats
			// the same as an empty result.
			List<TCItem> list = (List<TCItem>) request(getModelClass(), "getWithoutJoinList", tCItemCondition);
			return list;
		} catch (Exception e) {
			errorHandler(e);
		}
		return null;
	}

	/**
	 * TCItemを取得します。
	 * 
	 * @param tCItemCode
	 * @return TCItem
	 */
	protected TCItem getTCItem(String tCItemCode) {
		TCItem item = null;

		try {
			// The lookup uses the controller's company code and the exact typed code. Any failure
			// is reported and yields null.
			item = (TCItem) request(getModelClass(), "getWithoutJoin", getCompanyCode(), tCItemCode);
		} catch (Exception e) {
			errorHandler(e);
		}
		return item;

	}

	/**
	 * 処理対象のModelクラスを返します。
	 * 
	 * @return Modelクラス
	 */
	protected Class getModelClass() {
		return TCItemManager.class;
	}

	/**
	 * ダイアログの選択ボタンが押された場合
	 */
	@Override
	public void btnSettle_Click() {
		try {
			// 選択行取得
			entity = getSelectedEntity();

			if (entity == null) {
				return;
			}

			// 存在チェック
			if (!isExist((TCItem) entity)) {
				return;
			}

			// 値を設定
			field.code.setText(getEntity().getTCItemCode());
			field.name.setText(getEntity().getTCItemNames());

			// Every listener receives all three callbacks. TCItemReferenceRange relies on after()
			// to pass bounds between its two fields.
			if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
				for (TCallBackListener cl : callBackListenerList) {
					cl.after();
					cl.after(entity != null);
					cl.afterVerify(entity != null);
				}
			}

			field.code.pushOldText();

			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 取得対象のEntityを返します。
	 *
	 * @return selectedEntity
	 */
	@Override
	protected TCItem getSelectedEntity() {
		return (TCItem) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * ボタンキャプション取得
	 * 
	 * @return Caption
	 */
	@Override
	public String getButtonCaption() {
		return null;
	}

	/**
	 * Dialog名取得
	 * 
	 * @return Caption
	 */
	@Override
	public String getDialogCaption() {
		return "C11492";
	}

	/**
	 * キーフィールド名取得
	 * 
	 * @return Field名
	 */
	@Override
	public String getTableKeyName() {
		return null;
	}

	/**
	 * 未指定時に返されるオブジェクトを返します。
	 * 
	 * @return オブジェクト
	 */
	@Override
	public Object getUnspecifiedEntity() {
		return null;
	}

	/**
	 * @return TCItem
	 */
	@Override
	public TCItem getEntity() {
		return (TCItem) super.getEntity();
	}

	/**
	 * TCItemの存在チェック
	 * 
	 * @param item
	 * @return boolean true:存在<br>false:存在しない
	 */
	protected boolean isExist(TCItem item) {
		try {
			if (item != null) {
				// The manager is asked with the item's own company code and item code. A null item
				// or a false answer shows the not-found message.
				if ((Boolean) request(getModelClass(), "isExist", item.getCompanyCode(), item.getTCItemCode())) {
					return true;
				}
			}
			showMessage(dialog, "I00022");
			return false;
		} catch (Exception e) {
			// On a request error the item is treated as existing, so the selection goes ahead
			// after the error is reported.
			errorHandler(e);
			return true;
		}
	}

}
