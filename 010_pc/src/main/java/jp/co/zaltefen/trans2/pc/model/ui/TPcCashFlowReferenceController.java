/*
 * Drives the cash flow item reference. initSearchCondition builds a search condition carrying the
 * login company code. Lookups by typed code and dialog searches clone it, add their own filters
 * and request a list from PcCashFlowItemManager through getList. A found item fills the entity,
 * code and short name. A failed request goes to errorHandler and reads as no result.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItem;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItemManager;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItemSearchCondition;

/**
 * キャッシュフロー項目検索 単一選択フィールドコントローラ
 */
public class TPcCashFlowReferenceController extends TReferenceController {
	/** 条件 */
	protected PcCashFlowItemSearchCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field フィールド
	 */
	public TPcCashFlowReferenceController(TReference field) {
		super(field);
	}

	@Override
	public void init() {
		super.init();

		initSearchCondition();
	}

	/**
	 * PcCashFlowItemSearchConditionのインスタンスを取得する。
	 * 
	 * @return インスタンス
	 */
	protected PcCashFlowItemSearchCondition createSearchCondition() {
		return new PcCashFlowItemSearchCondition();
	}

	/**
	 * 条件の初期化を行う。
	 */
	protected void initSearchCondition() {
		this.condition = createSearchCondition();

		// This company code sits on the condition that each search clones.
		this.condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#code_Verify(JComponent)
	 */
	@Override
	public boolean code_Verify(JComponent comp) {

		// An empty code is accepted and clears the entity and the displayed name.
		if (Util.isNullOrEmpty(field.getCode())) {
			entity = null;
			field.name.setText(null);
			return true;
		}

		// An unchanged value keeps the current entity and skips the server lookup.
		if (!field.code.isValueChanged()) {
			return true;
		}

		entity = getInputtedEntity();

		if (entity != null) {
			field.name.setText(getEntity().getCflNameS());
			return true;
		} else {
			field.name.setText(null);

			// With checkExist on, an unknown code shows I00123, returns focus to the code box and
			// returns false. Otherwise an unknown code is accepted with a blank name.
			if (checkExist) {
				showMessage(field, "I00123");
				field.code.requestFocus();
				field.code.clearOldText();
				return false;
			}
			return true;
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#btnSearch_Click()
	 */
	@Override
	public void btnSearch_Click() {

		try {
			// Settle stays disabled unless rows are loaded, so an empty result leaves nothing to
			// confirm.
			dialog.btnSettle.setEnabled(false);

			dialog.tbl.removeRow();

			PcCashFlowItemSearchCondition param = getCondition().clone();
			// The dialog's code, names and namek boxes become the Like filters on the cloned
			// condition.
			param.setCflCodeLike(dialog.code.getText());
			param.setCflNamesLike(dialog.names.getText());
			param.setCflNamekLike(dialog.namek.getText());

			List<PcCashFlowItem> list = getList(param);

			// With no rows, message I00051 appears only when isCheckExist is on, and settle stays
			// disabled.
			if (list == null || list.isEmpty()) {
				if (isCheckExist()) {
					showMessage(dialog, "I00051");
				}
				return;
			}

			for (PcCashFlowItem bean : list) {
				// Column 0 holds the bean itself; getSelectedEntity reads it back through
				// TReferenceDialog.SC.bean.
				dialog.tbl.addRow(new Object[] { bean, bean.getCflCode(), bean.getCflNameS(), bean.getCflNameK() });
			}

			dialog.btnSettle.setEnabled(true);
			// Row 0 exists here, since the empty case returned above.
			dialog.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#btnSettle_Click()
	 */
	@Override
	public void btnSettle_Click() {

		try {
			// Entity取得
			entity = getSelectedEntity();

			// With no row selected the field keeps its old value, but the dialog still closes.
			if (entity != null) {

				field.code.setText(getEntity().getCflCode());
				field.name.setText(getEntity().getCflNameS());

				// Callback listeners run only after a real selection, once the code and name are
				// filled.
				if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
					for (TCallBackListener listener : callBackListenerList) {
						listener.after();
					}
				}

				// Called after setText, so it acts on the newly chosen code.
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
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getInputtedEntity()
	 */
	@Override
	protected PcCashFlowItem getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			PcCashFlowItemSearchCondition param = getCondition().clone();
			param.setCflCode(field.getCode());
			// The range bounds from the stored condition are cleared, so only the exact code
			// decides the match.
			param.setCflCodeFrom(null);
			param.setCflCodeTo(null);

			List<PcCashFlowItem> list = getList(param);

			if (list == null || list.isEmpty()) {
				return null;
			}

			// When several items come back, the first one is used.
			return list.get(0);

		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getSelectedEntity()
	 */
	@Override
	protected PcCashFlowItem getSelectedEntity() {
		return (PcCashFlowItem) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * @return condition
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getCondition()
	 */
	protected PcCashFlowItemSearchCondition getCondition() {
		return this.condition;
	}

	/**
	 * キャッシュフロー項目リストを取得する。
	 * 
	 * @param param 条件
	 * @return キャッシュフロー項目リスト
	 */
	@SuppressWarnings("unchecked")
	protected List<PcCashFlowItem> getList(PcCashFlowItemSearchCondition param) {

		try {
			List<PcCashFlowItem> list = (List<PcCashFlowItem>) request(getModelClass(), "get", param);
			return list;

		} catch (Exception ex) {
			// Errors are reported and turned into null, which callers treat the same as an empty
			// result.
			errorHandler(ex);
			return null;
		}
	}
	
	/**
	 * @return 取得エンティティ
	 */
	@Override
	public PcCashFlowItem getEntity(){
		return (PcCashFlowItem) super.getEntity();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getModelClass()
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected Class getModelClass() {
		return PcCashFlowItemManager.class;
	}

	/**
	 * ダイアログキャプション取得
	 * 
	 * @return キャプションのメッセージID
	 */
	@Override
	public String getDialogCaption() {
		return "C02539";
	}

	/**
	 * @return フィールドのクラス名 + loginUser.getCode()
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getTableKeyName()
	 */
	@Override
	public String getTableKeyName() {
		// For a TPcCashFlowReference field and user code U01 this gives TPcCashFlowReferenceU01,
		// so the key differs per user.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ボタンのキャプションを取得します。
	 * 
	 * @return caption
	 */
	public String getButtonCaption() {
		return "C02539";
	}

	/**
	 * コード列の幅取得
	 * 
	 * @return コード列の幅
	 */
	@Override
	public int getCodeColumnSize() {
		return 180;
	}

	/**
	 * 略称列の幅取得
	 * 
	 * @return 略称列の幅
	 */
	@Override
	public int getNamekColumnSize() {
		return 200;
	}

	/**
	 * 未指定
	 * 
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController # getUnspecifiedEntity()
	 */
	@Override
	public PcCashFlowItem getUnspecifiedEntity() {
		// Builds an item straight from the field's current code and name text, with no server
		// lookup.
		PcCashFlowItem item = new PcCashFlowItem();
		item.setCflCode(field.code.getText());
		item.setCflNameS(field.name.getText());
		return item;
	}

}
